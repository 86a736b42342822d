/*
 * Gives every Context a shortcut to the history-browse database helper through its application
 * context.
 */
package com.drasarex.asset.mananger.db

import android.content.Context

val Context.historyBrowseDatabase: HistoryBrowseDatabaseOpenHelper
    get() = HistoryBrowseDatabaseOpenHelper.getInstance(applicationContext)
