/*
 * Shows a two-column grid of secondary service types, parsed from a JSON string passed in the
 * fragment arguments, with advertisements placed in as full-width rows. The shared otherServices
 * list is the adapter's item list and the source the span lookup reads, so each change to it shows
 * up after a notify. Tapping a service opens ServiceDetailActivity2 with its typeId through the
 * router map, and tapping an advertisement routes to its url. Advertisements are merged in each
 * time refreshAdvertisementData is called.
 */
package com.drasarex.asset.ui.serve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.adapter.DividerItemDecoration
import com.wellanix.framework.fragment.NoLazyFragment
import com.drasarex.asset.R
import com.drasarex.asset.bean.AdvertiseBean
import com.drasarex.asset.bean.ServiceTypeCheckSecondaryData
import com.drasarex.asset.databinding.ItemListAdBinding
import com.drasarex.asset.databinding.ItemServiceHomeBinding
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.mananger.router.routeFromUri
import com.drasarex.asset.ui.adapter.BaseBinder
import com.drasarex.asset.widget.base.BaseAssetFragment
import me.drakeet.multitype.MultiTypeAdapter
import org.jetbrains.anko.sdk27.coroutines.onClick

@NoLazyFragment
class ServiceInnerDetailFragment : BaseAssetFragment(), IAdvertisementRefresh {


    /**
     * Lazy, so the adapter is built on first use and binds to the otherServices instance itself,
     * not to a copy of its contents.
     */
    private val apt by lazy {
        MultiTypeAdapter().also {
            it.register(ServiceTypeCheckSecondaryData::class.java, BaseBinder<ItemServiceHomeBinding, ServiceTypeCheckSecondaryData>(R.layout.item_service_home)
                .setOnBind { itemBinding, item, position ->
                    itemBinding.root.onClick {
                        try {
                            // The route path is looked up by the target class name; if it is
                            // missing, the thrown error is caught below and the tap does nothing.
                            val path = RouterMap.MAP[ServiceDetailActivity2::class.java.name]
                                ?: throw Throwable("class " + ServiceDetailActivity2::class.java.name + " has't ARouter")
                            path.route("typeId" to item.id, callback = null, requestCode = -1) { postcard -> postcard }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            )
            it.register(AdvertiseBean::class.java, BaseBinder<ItemListAdBinding, AdvertiseBean>(R.layout.item_list_ad)
                .setOnBind { itemBinding, item, position ->
                    itemBinding.root.onClick {
                        routeFromUri(item.url)
                    }
                }
            )
            it.items = otherServices
        }
    }
    var datas = ""

    /**
     * Removing from the end keeps the remaining indices valid, and clearing old ads first stops
     * repeated refreshes from stacking duplicates.
     */
    override fun refreshAdvertisementData(advertisements: List<Any>) {
        for (index in otherServices.size - 1 downTo 0) {
            val any = otherServices[index]
            if (any is AdvertiseBean) {
                otherServices.remove(any)
            }
        }
        // Place each advertisement after every six services
        for ((index, any) in advertisements.withIndex()) {
            // The ad at index i goes to position 6*(i+1)+i, so ads land at 6, 13, 20 (each earlier
            // ad shifts the next slot by one). With 8 services and two ads, the first goes to 6,
            // the second's slot 13 is past the size of 9, so it is appended and the loop stops,
            // dropping any later ads.
            if (otherServices.size < 6 * (index + 1) + index) {
                otherServices.add(any)
                break
            }
            otherServices.add(6 * (index + 1) + index, any)
        }
        apt.notifyDataSetChanged()
    }

    override fun onCreatRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            = R.layout.fragment_service_inner_detail

    val otherServices = arrayListOf<Any>()
    override fun onInitView(savedInstanceState: Bundle?) {
        // Reads the JSON that getInstance stored under "data".
        datas = arguments?.getString("data", "") as String
        GsonUtils.getGson().fromJson<List<ServiceTypeCheckSecondaryData>>(datas, object : TypeToken<List<ServiceTypeCheckSecondaryData>>() {}.type)?.forEach {
            otherServices.add(it)
        }

        view!!.findViewById<RecyclerView>(R.id.rv_service_list).let {
            it.adapter = apt

            val layoutManager = GridLayoutManager(it.context, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Ads span both columns, services take one.
                override fun getSpanSize(position: Int)
                        = if (otherServices.getOrNull(position) is AdvertiseBean) 2 else 1
            }
            it.layoutManager = layoutManager
            it.addItemDecoration(DividerItemDecoration(17f))
        }
    }

    companion object {
        /**
         * Builds the fragment with the service JSON in its arguments for onInitView to parse.
         */
        fun getInstance(datas: String) = ServiceInnerDetailFragment().apply {
            arguments = bundleOf("data" to datas)
        }
    }
}
