/*
 * Shows a debug screen for opening a route typed as a URI. It keeps up to 50 past inputs in a disk
 * cache named "RouterJump" under the key "history". The history is loaded on a worker thread into
 * jsonArray, then drawn as tappable rows on the UI thread. Each successful jump appends the input
 * to that same array and writes it back.
 */
package com.drasarex.asset.mananger.dokit.routeJump

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.ConvertUtils
import com.wellanix.framework.util.toast
import com.drasarex.asset.R
import com.drasarex.asset.mananger.dokit.DokitFragment
import com.drasarex.asset.mananger.router.routeFromUri

import kotlin.concurrent.thread

import org.json.JSONArray

class RouterJumpFragment : DokitFragment() {

    /**
     * Filled only once the background load finishes, so any access before then must check that it
     * is initialized.
     */
    lateinit var jsonArray: JSONArray

    override fun onRequestLayout(): Int {
        return R.layout.dokit_fragment_router_jump
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception during setup is printed and swallowed, so the screen stays open even if
        // part of it failed to build.
        try {
            initView()

            initHistoryData()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    private fun initView() {

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }


        requireView().findViewById<Button>(R.id.btn_jump).setOnClickListener {

            val editInput = requireView().findViewById<EditText>(R.id.et_router)
            val input = editInput.text.toString()
            if (input.isBlank()) {
                toast("路由地址不能为空")
                return@setOnClickListener
            }

            // The route is opened before the input is recorded, so a blank input never reaches the
            // history.
            routeFromUri(input)

            saveHistoryData(input)
        }


        // Clears the rows before the async load so the list starts empty until the history
        // arrives.
        requireView().findViewById<LinearLayout>(R.id.ll_history).removeAllViews()
    }


    private fun initHistoryData() {

        thread {
            CacheDiskUtils.getInstance("RouterJump").run {
                jsonArray = getJSONArray("history") ?: JSONArray()
                // The view may already be destroyed by the time the disk read returns, so the rows
                // are built only if it still exists.
                activity?.runOnUiThread {
                    if (view != null) initItemsView()
                }
            }
        }
    }


    private fun initItemsView() {
        requireView().findViewById<LinearLayout>(R.id.ll_history).removeAllViews()

        val height = ConvertUtils.dp2px(35f)
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)

        for (index in 0 until jsonArray.length()) {


            val textView = TextView(requireView().findViewById<LinearLayout>(R.id.ll_history).context).apply {
                this.layoutParams = layoutParams
                gravity = Gravity.CENTER_VERTICAL
                text = jsonArray.get(index).toString()
                // Tapping a history row copies its text into the input field; it does not jump by
                // itself.
                setOnClickListener {
                    requireView().findViewById<EditText>(R.id.et_router)
                        .setText(this.text)
                }
            }
            requireView().findViewById<LinearLayout>(R.id.ll_history).addView(textView)
        }
    }


    private fun saveHistoryData(input: String) {

        // If the history has not loaded yet, the input is not recorded, so an empty array never
        // overwrites the stored one.
        if (!::jsonArray.isInitialized) return

        //删除超出50条的
        while (jsonArray.length() >= 50) {
            jsonArray.remove(0)
        }

        jsonArray.put(input)

        // The on-screen list is not rebuilt here; it shows the new entry only the next time the
        // screen loads.
        CacheDiskUtils.getInstance("RouterJump").apply {
            put("history", jsonArray)
        }
    }
}
