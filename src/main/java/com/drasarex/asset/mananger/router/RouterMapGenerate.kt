/*
 * Standalone JVM entry point that turns the ARouter docs JSON, produced by kapt for the debug
 * build, into RouterMap.java. The generated MAP maps each class name to its route path, which
 * Router.kt uses for lookups. Paths are relative, so it must run with the working directory at the
 * project root. The input path uses backslash separators.
 */
package com.drasarex.asset.mananger.router

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.util.println
import java.io.File

/**
 * 自动生成RouterMap
 */
object RouterMapGenerate {
    @JvmStatic
    fun main(args: Array<String>) {
        //路由收集文件位置
        val filePathName =
            "${File("").absolutePath}\\app\\build\\generated\\source\\kapt\\debug\\com\\alibaba\\android\\arouter\\docs\\arouter-map-of-app.json"
        val infoFile = File(filePathName)
        // The JSON exists only after a build has run the annotation processor.
        if (!infoFile.exists()) {
            println("请先编译一遍项目，以便生成路由文档")
            return
        }
        try {
            //收集的路由信息
            val json = infoFile.readText()
            // The code expects each top-level value to be a list of route entries with
            // description, className and path keys. A null parse result ends the run without
            // writing anything.
            val data: Map<String, Any> = Gson().fromJson(json, object : TypeToken<Map<String, Any>>() {}.type) ?: return
            //动态生成的路由映射表
            val mapFilePathName = "app/src/main/java/" + RouterMapGenerate.javaClass.`package`!!.name.replace(".", "/") + "/RouterMap.java"
            val mapFile = File(mapFilePathName)
            val mapText = buildString {
                append("""
                |
                |package ${RouterMapGenerate.javaClass.`package`!!.name};
                |
                |import java.util.Collections;
                |import java.util.HashMap;
                |import java.util.Map;
                |
                |/**
                | * 动态生成的路由映射表
                | * @author Sample Author
                | * @date ${TimeUtils.getNowString()}
                | */
                |public class RouterMap {
                |    public static final Map<String,String> MAP;
                |
                |    static {
                |        Map<String,String> aMap = new HashMap<>();
                |
                """.trimMargin("|"))
                appendln()
                // Each entry becomes a description comment followed by one put call. A missing key
                // is written as the text "null".
                data.values.forEach { values ->
                    (values as List<Map<String, Any?>>).forEach { value ->
                        append("        //${value["description"]}")
                        appendln()
                        append("        aMap.put(\"${value["className"]}\", \"${value["path"]}\");")
                        appendln()
                    }
                }
                // Wrapping the map makes it read-only once the static block finishes.
                append("""
                |        MAP = Collections.unmodifiableMap(aMap);
                |    }
                |}
                """.trimMargin("|"))
                appendln()
            }
            // writeText replaces any existing RouterMap.java completely.
            mapFile.writeText(mapText)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
