/*
 * Keeps a local SQLite table of browsed goods, each row holding a goods id, an integer type, a
 * JSON payload and a millisecond timestamp. One shared helper opens it, and every method runs
 * inside Anko's use block, which opens the database and closes it when done. addData writes or
 * refreshes rows, getData reads them newest first in pages, getDataCount counts them and
 * delectData clears them.
 */
package com.drasarex.asset.mananger.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.drasarex.asset.utils.weeOfToday
import org.jetbrains.anko.db.AUTOINCREMENT
import org.jetbrains.anko.db.INTEGER
import org.jetbrains.anko.db.MapRowParser
import org.jetbrains.anko.db.ManagedSQLiteOpenHelper
import org.jetbrains.anko.db.PRIMARY_KEY
import org.jetbrains.anko.db.SqlOrderDirection
import org.jetbrains.anko.db.TEXT
import org.jetbrains.anko.db.createTable
import org.jetbrains.anko.db.delete
import org.jetbrains.anko.db.insert
import org.jetbrains.anko.db.parseList
import org.jetbrains.anko.db.parseOpt
import org.jetbrains.anko.db.parseSingle
import org.jetbrains.anko.db.select

/**
 * TABLENAME is passed as the database name too, so the file and the table share it; schema version
 * is 1.
 */
class HistoryBrowseDatabaseOpenHelper(ctx: Context) : ManagedSQLiteOpenHelper(ctx, TABLENAME, null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.createTable(TABLENAME, false,
                Pair("id", INTEGER + PRIMARY_KEY + AUTOINCREMENT),
                Pair("goodsId", TEXT),
                Pair("type", INTEGER),
                Pair("json", TEXT),
                Pair("time", INTEGER)
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        private var instance: HistoryBrowseDatabaseOpenHelper? = null
        /**
         * Synchronized so concurrent first calls still create one helper; the application context
         * keeps it from holding an activity.
         */
        @Synchronized
        fun getInstance(ctx: Context): HistoryBrowseDatabaseOpenHelper {
            if (instance == null) {
                instance = HistoryBrowseDatabaseOpenHelper(ctx.applicationContext)
            }
            return instance!!
        }

        private const val TABLENAME = "HistoryBrowse"
    }

    // An entry for the same goods and type seen today only gets its time refreshed; otherwise a new row is inserted.
    fun addData(type: Int, goodsId: String, json: String) {
        use {
            // Returns each row's column map unchanged so the row id can be read back below.
            val parsers = object : MapRowParser<Map<String, Any>> {
                override fun parseRow(columns: Map<String, Any>): Map<String, Any> {
                    return columns
                }
            }
            // parseOpt gives null for no match and fails on several, so addData relies on keeping
            // at most one matching row since weeOfToday.
            val result: Map<String, Any>? = select(TABLENAME)
                    .whereSimple("(time >= ?) and (goodsId = ?) and (type = ?)", weeOfToday.toString(), goodsId, type.toString())
                    .parseOpt(parsers)
            if (result == null) {
                insert(TABLENAME, "goodsId" to goodsId, "type" to type, "json" to json, "time" to System.currentTimeMillis())
                println("插入数据成功")
            } else {
                // Only time changes; the stored json stays the first one written.
                execSQL("update $TABLENAME set time = ${System.currentTimeMillis()} where id = ${result["id"]}")
                println("修改数据成功")
            }
        }
    }

    fun getData(type: Int, page: Int, size: Int = 20): List<Map<String, Any>> {
        return use {
            val result: List<Map<String, Any>> = select(TABLENAME)
                    .whereSimple("(type = ?)", type.toString())
                    .orderBy("time", SqlOrderDirection.DESC)
                    .limit((page - 1) * size, size)
                    .parseList(object : MapRowParser<Map<String, Any>> {
                        override fun parseRow(columns: Map<String, Any>): Map<String, Any> {
                            return columns
                        }
                    })
            result

        }
    }

    fun getDataCount():Int{
        return use {
            val result: Int = select(TABLENAME)
                    .column("count(*) columnCount")
                    .parseSingle(object : MapRowParser<Int> {
                        override fun parseRow(columns: Map<String, Any>): Int {
                            // An unparsable count falls back to 0.
                            val columnCount =  columns["columnCount"].toString().toIntOrNull()?:0

                            return columnCount
                        }
                    })
            result
        }
    }

    fun delectData() {
        use {
            // No where clause, so every row is removed.
            delete(TABLENAME)
        }
    }
}
