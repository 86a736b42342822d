/*
 * Builds a StatusManager around a content view. Any loading, error or empty view the caller leaves
 * null is replaced by a default. The default empty view depends on the page type, and any name a
 * status view sends through the manager reaches the optional string callback.
 */
package com.drasarex.asset.ui.defWidget

import android.content.Context
import android.view.View

import com.drasarex.asset.R
import com.drasarex.asset.mananger.statusMananger.StatusClickListener
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.mananger.statusMananger.StatusView

class DefPageUtils {
companion object {
    /****************************************************
     * 获取到一个默认的 页面 框架，就是默认的错误  loading  但是几种
     * @param context  context
     * loadingView StatusView
     * errorView StatusView
     * noData StatusView
     * statusclick callbak
     *  ****************************************************/
    fun  getDefPage(type:DefPageType, context: Context, view:View,
                        loadingView: StatusView?=null,
                        errorView: StatusView?=null,
                        noData: StatusView?=null,
                        statusclick: ((String) -> Unit)?=null): StatusManager {
        //初始化基类的错误
        val mLoadingView :StatusView =loadingView?: LoadingStatusView()
        val mErrorView :StatusView =errorView?: LoadErrorStatusView()
        val mNoDateView:StatusView=
        when(type){
            // Only SEARACH gets a SearchNoDataStatusView. Every other type gets a NoDataStatusView
            // with its own icon, and a non-null noData overrides all of them.
            DefPageType.SEARACH->noData?: SearchNoDataStatusView(R.drawable.icon_search_no_data)
            DefPageType.ORDER->noData?: NoDataStatusView(R.drawable.icon_order_no_data)
            DefPageType.DISCOUNT->noData?: NoDataStatusView(R.drawable.icon_discount_no_data)
            DefPageType.DETAIL->noData?: NoDataStatusView(R.drawable.icon_no_data)
            DefPageType.PATH->noData?: NoDataStatusView(R.drawable.icon_path_no_data)
            DefPageType.COLLECT->noData?: NoDataStatusView(R.drawable.icon_collect_no_data)

        }
        var smb = StatusManager.Builder(context).setContentStatus(view).
                setLoadingStatus(mLoadingView)
                .setErrorStatus(mErrorView).setEmptyStatus(mNoDateView).setOnClick(object : StatusClickListener {
                    // A null statusclick turns clicks into a no-op. The name is whatever the
                    // status view sent, such as LoadErrorStatusView.LOAD_ERROR_RELOAD.
                    override fun click(name: String) {
                        statusclick?.invoke(name)
                    }
                }).builder()

        return smb

    }
}


}
