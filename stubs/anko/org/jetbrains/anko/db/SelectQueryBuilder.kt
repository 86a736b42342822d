// Stand-in for Anko (org.jetbrains.anko): only the members this app calls.
package org.jetbrains.anko.db

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

/** A SELECT on one table, built up call by call and run by [exec] or [doExec]. */
class SelectQueryBuilder(private val db: SQLiteDatabase, private val tableName: String) {
    private val columns = mutableListOf<String>()
    private var selection: String? = null
    private var selectionArgs: Array<String>? = null
    private val orderBy = mutableListOf<String>()
    private var limit: String? = null

    /** Adds a result column; with none, every column is selected. */
    fun column(name: String): SelectQueryBuilder {
        columns.add(name)
        return this
    }

    /** A WHERE clause with `?` placeholders bound to [args] in order. */
    fun whereSimple(select: String, vararg args: String): SelectQueryBuilder {
        selection = select
        selectionArgs = arrayOf(*args)
        return this
    }

    /** A WHERE clause used as written. */
    fun whereArgs(select: String): SelectQueryBuilder {
        selection = select
        selectionArgs = null
        return this
    }

    fun orderBy(value: String, direction: SqlOrderDirection = SqlOrderDirection.ASC): SelectQueryBuilder {
        orderBy.add("$value ${direction.name}")
        return this
    }

    /** At most [count] rows, after skipping [offset]. */
    fun limit(offset: Int, count: Int): SelectQueryBuilder {
        limit = "$offset, $count"
        return this
    }

    /** Runs the query; the caller must close the cursor. */
    fun doExec(): Cursor = db.query(
        false,
        tableName,
        if (columns.isEmpty()) null else columns.toTypedArray(),
        selection,
        selectionArgs,
        null,
        null,
        if (orderBy.isEmpty()) null else orderBy.joinToString(", "),
        limit
    )

    /** Runs the query, gives the cursor to [f] and closes it afterwards. */
    fun <T> exec(f: Cursor.() -> T): T = doExec().use { it.f() }
}
