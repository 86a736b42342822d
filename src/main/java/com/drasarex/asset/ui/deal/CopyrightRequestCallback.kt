package com.drasarex.asset.ui.deal

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.youth.banner.Banner
import com.drasarex.asset.R
import com.drasarex.asset.bean.DealCopyRightDetailGroupData
import com.drasarex.asset.bean.Request
import com.drasarex.asset.mananger.net.GeneralApiUtil
import com.drasarex.asset.utils.GlideEngine

class CopyrightRequestCallback internal constructor(
    private val activity: CopyrightTransferActivity): (String, Request<DealCopyRightDetailGroupData>,Boolean) -> Unit {

    override fun invoke(source: String, data: Request<DealCopyRightDetailGroupData>, flag: Boolean){
        data.dispose(
            {
                activity.sm.showErrorStatus()
            },
            {
                activity.sm.showEmptyStatus()
            },
            {
                activity.binding.setBean(it.detail)
                activity.binding.setWorker(it.staff)
                activity.initWorkerData(it)

                // isCollect is stored before showCollectState reads it back, so the collect view
                // shows the value just received.
                activity.isCollect = it.is_collect
                showCollectState(activity.isCollect, activity.findViewById(R.id.tv_copyright_collect))
                activity.collectId = it.collect_id
                activity.initpriceData(it.detail)
                activity.initRecommend(it.recommend)
                activity.initExplain()
                GeneralApiUtil.addHistory(
                    activity.lifecycle,
                    it.detail.id,
                    it.detail.solesn,
                    "6"
                )

                // The banner and its tap preview are set up only when main_img is non-null; an
                // empty list still updates the banner.
                val mainImg = it.detail.main_img
                mainImg?.let { list ->
                    activity.findViewById<Banner>(R.id.banner_copyright).update(list)
                    // Tapping a banner image opens a full-screen preview of all images
                    activity.findViewById<Banner>(R.id.banner_copyright).setOnBannerListener { position ->
                        val localMedias = ArrayList<LocalMedia>()
                        list.forEach {
                            // Each URL becomes a LocalMedia with a generic image MIME type, so the
                            // tapped position indexes the same order as the banner.
                            localMedias.add(LocalMedia().apply { path = it; mimeType = "image/*" })
                        }
                        PictureSelector.create(activity)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, localMedias)
                    }
                }
            })
    }
    
}
