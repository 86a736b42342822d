// Stand-in for Anko (org.jetbrains.anko): only the members this app calls.
package org.jetbrains.anko.db

/** A column type with its modifiers, as written in CREATE TABLE. */
class SqlType internal constructor(private val sql: String) {
    operator fun plus(modifier: SqlTypeModifier): SqlType = SqlType("$sql ${modifier.sql}")
    fun render(): String = sql
}

class SqlTypeModifier internal constructor(internal val sql: String)

val INTEGER: SqlType = SqlType("INTEGER")
val TEXT: SqlType = SqlType("TEXT")

val PRIMARY_KEY: SqlTypeModifier = SqlTypeModifier("PRIMARY KEY")
val AUTOINCREMENT: SqlTypeModifier = SqlTypeModifier("AUTOINCREMENT")
val UNIQUE: SqlTypeModifier = SqlTypeModifier("UNIQUE")

enum class SqlOrderDirection { ASC, DESC }
