// Stand-in for Anko (org.jetbrains.anko): only the members this app calls.
package org.jetbrains.anko.db

import android.database.Cursor
import android.database.sqlite.SQLiteException

private fun Cursor.readRow(): Map<String, Any?> {
    val row = LinkedHashMap<String, Any?>(columnCount)
    for (i in 0 until columnCount) {
        row[getColumnName(i)] = when (getType(i)) {
            Cursor.FIELD_TYPE_NULL -> null
            Cursor.FIELD_TYPE_INTEGER -> getLong(i)
            Cursor.FIELD_TYPE_FLOAT -> getDouble(i)
            Cursor.FIELD_TYPE_BLOB -> getBlob(i)
            else -> getString(i)
        }
    }
    return row
}

/** Every row, in order; closes the cursor. */
fun <T> Cursor.parseList(parser: MapRowParser<T>): List<T> = use {
    val list = ArrayList<T>(count)
    while (moveToNext()) {
        list.add(parser.parseRow(readRow()))
    }
    list
}

/** The only row, or null when there is none; throws when there are more. Closes the cursor. */
fun <T : Any> Cursor.parseOpt(parser: MapRowParser<T>): T? = use {
    when (count) {
        0 -> null
        1 -> {
            moveToFirst()
            parser.parseRow(readRow())
        }
        else -> throw SQLiteException("parseOpt expects at most one row, got $count")
    }
}

/** The only row; throws when there is not exactly one. Closes the cursor. */
fun <T : Any> Cursor.parseSingle(parser: MapRowParser<T>): T = use {
    if (count != 1) throw SQLiteException("parseSingle expects exactly one row, got $count")
    moveToFirst()
    parser.parseRow(readRow())
}

fun <T> SelectQueryBuilder.parseList(parser: MapRowParser<T>): List<T> = exec { parseList(parser) }

fun <T : Any> SelectQueryBuilder.parseOpt(parser: MapRowParser<T>): T? = exec { parseOpt(parser) }

fun <T : Any> SelectQueryBuilder.parseSingle(parser: MapRowParser<T>): T = exec { parseSingle(parser) }
