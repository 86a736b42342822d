/*
 * Shows a bottom popup listing the banks in bankData with a search box that filters them by name.
 * Tapping a row closes the popup and posts a BankSelect event to EventBus. searchs is the one list
 * the adapter draws from, and the text watcher refills it in place and then notifies the adapter.
 * The full list is loaded in init, before the adapter is attached. Showing the popup first hides
 * the soft keyboard of the top activity.
 */
package com.drasarex.asset.popup

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.BankInfo
import com.drasarex.asset.bean.BankSelect
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.BasePopupWindow

/**
 * @描述:银行搜索
 **/
class AddBankPopup(val context: Context, val bankData: ArrayList<BankInfo>) : BasePopupWindow(context) {
        /**
         * Backs the adapter, so it is cleared and refilled rather than reassigned. A new list
         * would not reach the adapter, which keeps this instance.
         */
        var searchs = arrayListOf<BankInfo>()

        /**
         * Created on first use in init. Each row shows bank_name, and tapping ll_parent dismisses
         * the popup before posting BankSelect with that row's item.
         */
        val adapter: RecyclerAdapter<BankInfo> by lazy {
            object : RecyclerAdapter<BankInfo>(R.layout.item_add_bank, searchs) {
                override fun bindViewHolder(viewHoder: ViewHoder?, item: BankInfo, position: Int) {
                    viewHoder?.setTextString(R.id.tv_show_bank_info, item.bank_name)
                    viewHoder?.setItemViewClick(R.id.ll_parent) {
                        dismiss()
                        EventBus.getDefault().post(BankSelect(item))
                    }
                }
            }
        }

        init {
            setPopupGravity(Gravity.BOTTOM)
            val recyclerView = findViewById<RecyclerView>(R.id.rv_bank_list)
            // Copies every bank in so the full list shows before any text is typed.
            searchs.addAll(bankData)
            initListener()
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context)
        }

        private fun initListener() {
            var tvBack = findViewById<TextView>(R.id.tv_back)
            var et = findViewById<EditText>(R.id.tv_search_bank_info)
            var clean = findViewById<ImageView>(R.id.iv_search_cl)
            tvBack.setOnClickListener {
                this.dismiss()
            }
            // Setting empty text fires afterTextChanged, which restores the full list.
            clean.setOnClickListener {
                et.setText("")
            }
            et.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // Rebuilds the results on every edit. Empty text brings back all of bankData, and
                // anything else keeps banks whose bank_name contains the text, matching case. For
                // example, "Bank" keeps "City Bank" but drops "city bank".
                override fun afterTextChanged(p0: Editable?) {
                    val text = p0.toString()
                    searchs.clear()
                    if (text != null && text.isEmpty()) {
                        searchs.addAll(bankData)
                    } else {
                        searchs.addAll(bankData.filter { it.bank_name.contains(text) })
                    }
                    adapter.notifyDataSetChanged()
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })
        }

    /**
     * The keyboard is hidden before the popup appears.
     */
    override fun showPopupWindow() {
        KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity())
        super.showPopupWindow()
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_add_bank)
    }


}
