// Stand-in for Anko (org.jetbrains.anko): only the members this app calls.
package org.jetbrains.anko.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * A SQLiteOpenHelper whose [use] opens the writable database, runs a block on it and closes it
 * again when the last block still running (on any thread, or nested) ends.
 */
abstract class ManagedSQLiteOpenHelper(
    ctx: Context,
    name: String?,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteOpenHelper(ctx, name, factory, version) {

    private var openCount = 0
    private var db: SQLiteDatabase? = null

    fun <T> use(f: SQLiteDatabase.() -> T): T {
        try {
            return openDatabase().f()
        } finally {
            closeDatabase()
        }
    }

    @Synchronized
    private fun openDatabase(): SQLiteDatabase {
        val open = db ?: writableDatabase.also { db = it }
        openCount++
        return open
    }

    @Synchronized
    private fun closeDatabase() {
        openCount--
        if (openCount == 0) {
            db?.close()
            db = null
        }
    }
}
