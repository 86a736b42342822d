// Stand-in for Anko (org.jetbrains.anko): only the members this app calls.
package org.jetbrains.anko.db;

import java.util.Map;

/**
 * Turns one row, given as column name to value (Long, Double, String, byte[] or null), into a T.
 * Declared in Java so that Kotlin implementations may take the row as either
 * {@code Map<String, Any?>} or {@code Map<String, Any>}; the app's parsers use both.
 */
public interface MapRowParser<T> {
    T parseRow(Map<String, Object> columns);
}
