/*
 * Builds a BaseAdapter that shows ContractBean rows with the item_contract layout and sends every
 * button tap in a row to the owning ContractFragment. Each invoke creates a new empty list and a
 * new adapter, so callers sharing one factory do not share data. All seven clickable views call
 * isShowPop with the bound bean, which leaves the choice of response to the fragment.
 */
package com.drasarex.asset.ui.aboutme.contract

import com.wellanix.framework.adapter.BaseAdapter
import com.drasarex.asset.R
import com.drasarex.asset.bean.ContractBean
import com.drasarex.asset.databinding.ItemContractBinding
import org.jetbrains.anko.sdk27.coroutines.onClick

class ContractAdapterFactory constructor(private var fragment: ContractFragment) :
        () -> BaseAdapter<ContractBean, ItemContractBinding> {

    override fun invoke(): BaseAdapter<ContractBean, ItemContractBinding> {
            val list = arrayListOf<ContractBean>()
            val adapter=BaseAdapter<ContractBean,ItemContractBinding>(R.layout.item_contract,list)
            // Listeners are set again on every bind, so a recycled row reports the bean it
            // currently shows.
            adapter.onBind { itemBingding, _, data ->
                itemBingding.itemIdCheck.onClick {
                    fragment.isShowPop(data)
                }
                itemBingding.itemAgainIdCheck.onClick {
                    fragment.isShowPop(data)
                }
                itemBingding.itemSignContract.onClick {
                    fragment.isShowPop(data)
                }
                itemBingding.itemCheckContract.onClick {
                    fragment.isShowPop(data)
                }
                itemBingding.itemUploadCer.onClick {
                    fragment.isShowPop(data)
                }
                itemBingding.itemConfirm.onClick {
                    fragment.isShowPop(data)
                }
                itemBingding.itemWait.onClick {
                    fragment.isShowPop(data)
                }
            }
            return adapter
    }
}
