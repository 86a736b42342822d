/*
 * Keeps user records, each a targetId with a name and an avatar, in one local SQLite table named
 * userInfo, which is also the database file name. Callers obtain the shared helper from
 * getInstance and then insert, update, look up or wipe records through its methods. Each method
 * runs its work inside Anko's use block, which opens the database for that block. Writes never
 * store SQL NULL for name or avatar, since missing values are written as empty strings, so reads
 * can turn each column into a String directly.
 */
package yz.drasarex.kit

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.jetbrains.anko.db.MapRowParser
import org.jetbrains.anko.db.ManagedSQLiteOpenHelper
import org.jetbrains.anko.db.PRIMARY_KEY
import org.jetbrains.anko.db.TEXT
import org.jetbrains.anko.db.UNIQUE
import org.jetbrains.anko.db.createTable
import org.jetbrains.anko.db.delete
import org.jetbrains.anko.db.insert
import org.jetbrains.anko.db.parseList
import org.jetbrains.anko.db.parseOpt
import org.jetbrains.anko.db.select

class UserInfoDatabaseOpenHelper constructor(ctx: Context) : ManagedSQLiteOpenHelper(ctx, TABLE_NAME, null, 1) {

    companion object {
        val TABLE_NAME = "userInfo"

        /**
         * Lazily created singleton; it is guarded only by the synchronized getInstance.
         */
        private var instance: UserInfoDatabaseOpenHelper? = null

        @Synchronized
        fun getInstance(ctx: Context): UserInfoDatabaseOpenHelper {
            if (instance == null) {
                // Holding the application context keeps a short-lived context such as an Activity
                // from being retained by the static instance.
                instance = UserInfoDatabaseOpenHelper(ctx.applicationContext)
            }
            return instance!!
        }
    }

    override fun onCreate(db: SQLiteDatabase) {
        // targetId is the primary key, so at most one row exists per id; name and avatar are free
        // text.
        db.createTable(
            TABLE_NAME, false,
            "targetId" to TEXT + PRIMARY_KEY + UNIQUE,
            "name" to TEXT,
            "avatar" to TEXT)
    }

    fun insertData(data: YzUserInfo): Boolean {
        var bool = false
        this@UserInfoDatabaseOpenHelper.use {
            // Anko's insert returns the new row id, or -1 when the insert fails, for example on a
            // duplicate targetId, so that case yields false.
            bool = -1.toLong() != insert(
                TABLE_NAME,
                "targetId" to data.targetId,
                "name" to (data.name ?: ""),
                "avatar" to (data.avatar ?: ""))
        }
        return bool
    }

    /**
     * Only the columns passed as non-null are changed; with both null nothing runs, and an unknown
     * targetId matches no row and changes nothing.
     */
    fun updateData(targetId: String, name: String? = null, avatar: String? = null) {
        this@UserInfoDatabaseOpenHelper.use {
            if (name != null && avatar != null) {
                execSQL("update $TABLE_NAME set name = ? , avatar = ?  where targetId = ?", arrayOf<Any?>(name, avatar, targetId))
            } else if (name == null && avatar != null) {
                execSQL("update $TABLE_NAME set avatar = ?  where targetId = ?", arrayOf<Any?>(avatar, targetId))
            } else if (name != null && avatar == null) {
                execSQL("update $TABLE_NAME set name = ?  where targetId = ?", arrayOf<Any?>(name, targetId))
            }
        }
    }

    /**
     * Returns null when no row matches; the returned targetId is the argument, not the column
     * value.
     */
    fun selectData(targetId: String): YzUserInfo? {
        return this@UserInfoDatabaseOpenHelper.use {
            val parser = object : MapRowParser<YzUserInfo> {
                override fun parseRow(columns: Map<String, Any?>): YzUserInfo {
                    return YzUserInfo(
                        targetId,
                        columns["name"].toString(),
                        columns["avatar"].toString()
                    )
                }
            }
            // limit(0, 1) asks for at most one row at offset 0, which is what parseOpt needs to
            // yield a single optional result.
            select(TABLE_NAME)
                .whereSimple("targetId = ?", targetId)
                .limit(0, 1)
                .exec { parseOpt(parser) }
        }
    }

    fun selectDatas(targetIds: List<String>): List<YzUserInfo> {
        // The early return avoids building "targetId in ()", which SQLite cannot parse.
        if (targetIds.isEmpty()) {
            return emptyList()
        }
        return this@UserInfoDatabaseOpenHelper.use {
            val parser = object : MapRowParser<YzUserInfo> {
                override fun parseRow(columns: Map<String, Any?>): YzUserInfo {
                    return YzUserInfo(
                        columns["targetId"].toString(),
                        columns["name"].toString(),
                        columns["avatar"].toString()
                    )
                }
            }
            // Single quotes are doubled so an id cannot leave its SQL string literal
            select(TABLE_NAME)
                .whereArgs("targetId in ${targetIds.joinToString(",", "(", ")") { "'${it.replace("'", "''")}'" }}")
                .exec { parseList(parser) }
        } ?: emptyList()
    }

    /**
     * Maps each found targetId to its avatar; ids with no row are simply absent, and repeated ids
     * collapse to one key.
     */
    fun selectAvatars(targetIds: List<String>): Map<String, String> {
        if (targetIds.isEmpty()) {
            return emptyMap()
        }
        return this@UserInfoDatabaseOpenHelper.use {
            val map = mutableMapOf<String, String>()
            val parser = object : MapRowParser<String> {
                override fun parseRow(columns: Map<String, Any?>): String {
                    // The parser fills the map as a side effect; the empty string it returns is
                    // discarded by parseList.
                    map[columns["targetId"].toString()] = columns["avatar"].toString()
                    return ""
                }
            }
            // Single quotes are doubled so an id cannot leave its SQL string literal
            select(TABLE_NAME)
                .whereArgs("targetId in ${targetIds.joinToString(",", "(", ")") { "'${it.replace("'", "''")}'" }}")
                .exec { parseList(parser) }
            map
        }
    }

    /**
     * An upsert done as a lookup followed by an insert or an update; unlike updateData, a null
     * name or avatar here overwrites the stored value with an empty string.
     */
    fun addOrUpdateData(data: YzUserInfo) {
        this@UserInfoDatabaseOpenHelper.use {
            val parser = object : MapRowParser<YzUserInfo> {
                override fun parseRow(columns: Map<String, Any?>): YzUserInfo {
                    return YzUserInfo(
                        data.targetId,
                        columns["name"].toString(),
                        columns["avatar"].toString()
                    )
                }
            }
            // The lookup only decides the branch; the parsed record itself is not used further.
            val selectData = select(TABLE_NAME)
                .whereSimple("targetId = ?", data.targetId)
                .limit(0, 1)
                .exec { parseOpt(parser) } ?: null
            if (selectData == null) {
                insert(
                    TABLE_NAME,
                    "targetId" to data.targetId,
                    "name" to (data.name ?: ""),
                    "avatar" to (data.avatar ?: ""))
            } else {
                execSQL("update $TABLE_NAME set name = ? , avatar = ?  where targetId = ?",
                    arrayOf<Any?>(data.name ?: "", data.avatar ?: "", data.targetId))
            }
        }
    }

    /**
     * Runs the same upsert as addOrUpdateData for each item within one use block, without a
     * transaction, so items handled before a failure stay written; an empty list does nothing.
     */
    fun addOrUpdateDatas(datas: List<YzUserInfo>) {
        this@UserInfoDatabaseOpenHelper.use {
            for (data in datas) {
                val parser = object : MapRowParser<YzUserInfo> {
                    override fun parseRow(columns: Map<String, Any?>): YzUserInfo {
                        return YzUserInfo(
                            data.targetId,
                            columns["name"].toString(),
                            columns["avatar"].toString()
                        )
                    }
                }
                val selectData = select(TABLE_NAME)
                    .whereSimple("targetId = ?", data.targetId)
                    .limit(0, 1)
                    .exec { parseOpt(parser) } ?: null
                if (selectData == null) {
                    insert(
                        TABLE_NAME,
                        "targetId" to data.targetId,
                        "name" to (data.name ?: ""),
                        "avatar" to (data.avatar ?: ""))
                } else {
                    execSQL("update $TABLE_NAME set name = ? , avatar = ?  where targetId = ?",
                        arrayOf<Any?>(data.name ?: "", data.avatar ?: "", data.targetId))
                }
            }
        }
    }

    fun delectData() {
        this@UserInfoDatabaseOpenHelper.use {
            // With no where clause every row is removed, while the table itself remains.
            delete(TABLE_NAME)
        }
    }

    /**
     * The schema version is 1 and this hook leaves existing data untouched.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

    }
}
