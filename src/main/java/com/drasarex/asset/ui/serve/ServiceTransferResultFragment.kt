/*
 * Provides a result screen fragment whose root view comes from a lazily created data binding.
 * Three tabs are kept mutually exclusive through three boolean flags on that binding. The
 * getInstance factory stores a normalized status in the arguments, and the lazy transfer property
 * reads it back. Three string list adapters are also created lazily, each with its own row layout
 * or icon.
 */
package com.drasarex.asset.ui.serve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.wellanix.framework.util.getDataBinding
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.databinding.FragmentServiceTransferResultBinding
import com.drasarex.asset.widget.base.BaseAssetFragment
import org.jetbrains.anko.sdk27.coroutines.onClick

class ServiceTransferResultFragment : BaseAssetFragment() {

    /**
     * Falls back to 0 when there are no arguments, and getInt also gives 0 when the key is absent.
     */
    val transfer: Int by lazy { arguments?.getInt("transfer") ?: 0 }

    /**
     * Created on first access, so every later use, including onCreatRootView, gets the same
     * binding and root view.
     */
    val binding: FragmentServiceTransferResultBinding by lazy {
        getDataBinding<FragmentServiceTransferResultBinding>(R.layout.fragment_service_transfer_result)
    }

    val brandAapter: RecyclerAdapter<String> by lazy {
        object : RecyclerAdapter<String>(R.layout.item_deal_brand, mutableListOf<String>()) {
            override fun bindViewHolder(viewHoder: ViewHoder?, item: String?, position: Int) {

            }
        }
    }

    /**
     * Each row's img_type background is set to icon_patent_1, whatever the item string.
     */
    val copyrightAdapter: RecyclerAdapter<String> by lazy {
        object : RecyclerAdapter<String>(R.layout.item_deal_patent, mutableListOf<String>()) {
            override fun bindViewHolder(viewHoder: ViewHoder?, item: String?, position: Int) {
                viewHoder!!.setBackground(
                    R.id.img_type,
                    resources.getDrawable(R.drawable.icon_patent_1, null)
                )
            }
        }
    }

    /**
     * Each row's img_type background is set to icon_copyright_1; the item and position are
     * ignored.
     */
    val adapter: RecyclerAdapter<String> by lazy {
        object : RecyclerAdapter<String>(R.layout.item_deal_patent, mutableListOf<String>()) {
            override fun bindViewHolder(viewHoder: ViewHoder?, item: String?, position: Int) {
                viewHoder!!.setBackground(
                    R.id.img_type,
                    resources.getDrawable(R.drawable.icon_copyright_1, null)
                )
            }
        }
    }

    override fun onCreatRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    // 初始化View
    override fun onInitView(savedInstanceState: Bundle?) {


        // The platform tab starts selected, and each click handler below keeps exactly one of the
        // three flags true.
        binding.isSelectPlatform = true
        binding.isSelectPrice = false
        binding.isSelectBrand = false

        binding.fstrView1.onClick {
            // This guard skips rewriting the flags when the tab is already selected, so repeated
            // taps change nothing.
            if (!binding.isSelectPlatform) {
                binding.isSelectPlatform = true
                binding.isSelectPrice = false
                binding.isSelectBrand = false
            }
        }
        binding.fstrView2.onClick {
            if (!binding.isSelectPrice) {
                binding.isSelectPlatform = false
                binding.isSelectPrice = true
                binding.isSelectBrand = false
            }
        }
        binding.fstrView3.onClick {
            if (!binding.isSelectBrand) {
                binding.isSelectPlatform = false
                binding.isSelectPrice = false
                binding.isSelectBrand = true
            }
        }


    }


    companion object {

        /**
         * For example, status 2 stores 2, while status 5 or 0 stores 0, so transfer is always 0, 1
         * or 2.
         */
        fun getInstance(status: Int): ServiceTransferResultFragment {
            return ServiceTransferResultFragment().apply {
                arguments = bundleOf(
                    "transfer" to when (status) {
                        1 -> 1
                        2 -> 2
                        else -> 0
                    }
                )
            }
        }
    }
}
