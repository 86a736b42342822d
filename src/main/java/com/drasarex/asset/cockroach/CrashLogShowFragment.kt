/*
 * Lists saved crash log files as expandable entries, newest first. onInitView starts a one-shot
 * background thread that lists and reads every file in the crash directory into Log items. It then
 * posts them to the UI thread to fill crashLogs and refresh the adapter. Tapping a title flips
 * that item's isShow flag to expand or collapse its content. The delete action removes the whole
 * directory and empties the list, so crashLogs is the one list that the adapter, the reader and
 * the delete handler all work on.
 */
package com.drasarex.asset.cockroach

import android.graphics.Color
import android.os.Bundle
import android.os.HandlerThread
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.FileUtils
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.Log
import com.drasarex.asset.widget.base.BaseAssetFragment

import java.io.File
import java.io.IOException

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.sdk27.coroutines.onClick

class CrashLogShowFragment : BaseAssetFragment() {

    /**
     * Backing list shared with the adapter. The reader thread reads the logs, and they are added
     * and the adapter notified on the UI thread.
     */
    val crashLogs = arrayListOf<Log>()
    /**
     * Built lazily on first use and bound to crashLogs itself, so a later add or clear on that
     * list shows up once the adapter is notified.
     */
    private val mAdapter by lazy {
        object : RecyclerAdapter<Log>(R.layout.item_crash_log, crashLogs) {
            override fun bindViewHolder(viewHoder: ViewHoder, item: Log, position: Int) {
                viewHoder.setTextString(R.id.tv_title, item.title)

                // isShow 0 means collapsed, so the content view is hidden and its text cleared;
                // any other value shows the full file text.
                viewHoder.setViewVisible(R.id.tv_content, if (item.isShow == 0) View.GONE else View.VISIBLE)
                viewHoder.setTextString(R.id.tv_content, if (item.isShow == 0) "" else item.content)

                viewHoder.setItemViewClick(R.id.tv_title, object : ItemClick {
                    override fun itemclick(position: Int) {
                        // Toggles between 0 and 1 on the bound item, and notifyItemChanged rebinds
                        // only the tapped row.
                        item.isShow = if (item.isShow == 0) 1 else 0
                        notifyItemChanged(position)
                    }
                })
            }
        }
    }

    /**
     * Builds the screen in code: a vertical black layout with a header row on top and the list
     * filling the rest.
     */
    override fun onCreatRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        return LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(-1, -1)
            backgroundColor = Color.BLACK
            orientation = LinearLayout.VERTICAL

            linearLayout {
                layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                orientation = LinearLayout.HORIZONTAL

                textView {
                    // Weight 1 lets the title take all leftover width in the row, which pushes the
                    // delete label to the right edge.
                    layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 1.0f).apply {
                        gravity = Gravity.CENTER
                    }
                    setPadding(10, 10, 10, 10)
                    text = "崩溃历史记录"
                    textColor = Color.WHITE
                    textSize = 20f
                }
                textView {
                    layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                    setPadding(10, 10, 10, 10)
                    text = "删除"
                    textColor = Color.WHITE
                    textSize = 20f
                    onClick {

                        // If the directory is missing or deletion fails, the handler returns and
                        // the list keeps its items. It is cleared only after the files are gone,
                        // so the list stays in step with the disk.
                        val crashLogDir = SaveCrashLogUtils.crashLogDir(context)
                        if (!FileUtils.isDir(crashLogDir)) {
                            return@onClick
                        }
                        if (!FileUtils.delete(crashLogDir)) {
                            return@onClick
                        }
                        crashLogs.clear()
                        mAdapter.notifyDataSetChanged()

                    }
                }
            }

            // Creates the RecyclerView with no theme override and adds it to the enclosing
            // LinearLayout.
            ankoView(::RecyclerView, 0) {
                id = R.id.recyclerview
                layoutParams = LinearLayout.LayoutParams(-1, -1)
                adapter = mAdapter
                layoutManager = LinearLayoutManager(context)
                val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                divider.setDrawable(resources.getDrawable(R.drawable.list_divider_horizontal, null))
                addItemDecoration(divider)
            }

        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Directory listing and file reads run on their own looper thread, keeping disk I/O off
        // the UI thread; the thread ends once they are read.
        object : HandlerThread("crash_log_read") {
            override fun onLooperPrepared() {
                super.onLooperPrepared()
                readFileList()
                quit()
            }
        }.start()
    }

    /**
     * Runs on the reader thread, so it only collects data here and leaves every change to
     * crashLogs to the UI thread.
     */
    private fun readFileList() {
        val crashLogDir = SaveCrashLogUtils.crashLogDir(context!!)
        // A blank path means there is no directory to list, so nothing is posted and the list
        // stays empty.
        if (crashLogDir.isBlank()) {
            return
        }
        val file = File(crashLogDir)
        // listFiles returns null when the path is not a readable directory, so an empty array is
        // used and the loop below does nothing.
        val listFiles = arrayListOf(*(file.listFiles() ?: arrayOf<File>()))
        // newest first
        listFiles.sortWith(Comparator { o1, o2 -> o2.lastModified().compareTo(o1.lastModified()) })
        val logs = arrayListOf<Log>()
        // One IOException ends the loop, but the logs read before it are still posted and shown.
        try {
            for (f in listFiles) {
                logs.add(Log(f, f.name, f.readText()))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The logs were read off the main thread; the list the adapter shows changes on the UI
        // thread, if the screen is still there.
        activity?.runOnUiThread {
            crashLogs.addAll(logs)
            mAdapter.notifyDataSetChanged()
        }
    }

}
