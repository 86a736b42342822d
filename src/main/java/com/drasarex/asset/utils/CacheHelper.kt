/*
 * Keeps one string and its save time through preference delegates given the MD5 of fileName.
 * getCache returns the string only until cacheTime (seven days by default) after the last save,
 * and null otherwise. The generic overloads convert through Gson.
 */
package com.drasarex.asset.utils

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.util.preference

class CacheHelper(private val fileName: String, private val cacheTime: Long = 7 * 24 * 60 * 60 * 1000L) {

    private var cacheData:String by preference("cacheData","", EncryptUtils.encryptMD5ToString(fileName))
    private var saveTime:Long by preference("saveTime",0L,EncryptUtils.encryptMD5ToString(fileName))

    fun getCache():String?{
        if (System.currentTimeMillis() >  saveTime+cacheTime){
            return null
        }
        return cacheData
    }

    inline fun <reified T>getCache_2():T{
        return GsonUtils.getGson().fromJson<T>(getCache(),object : TypeToken<T>() {}.type)
    }

    fun setCache(data: String,isCache:Boolean = false){
        // Passing isCache = true makes the call write nothing.
        if (!isCache){
            cacheData = data
            saveTime = System.currentTimeMillis()
        }
    }

    fun <T> setCache(data:T,isCache:Boolean = false){
        val json = GsonUtils.getGson().toJson(data)
        setCache(json,isCache)
    }
}
