/*
 * Shows the user's verified identity details fetched from "api/user/getAuthInfo", with a personal
 * layout of three photos or a company layout of one photo, chosen by identify_type. The fetched
 * bean is bound to the layout, and each photo opens a full-screen preview through
 * createPictureSelector. The change link routes to CompanyCertificateCheckActivity. A separate
 * service lookup wires the contact button to the returned staff member's QQ. Photo and link
 * listeners exist only after the request succeeds.
 */
package com.drasarex.asset.ui.aboutme.certificateCheck

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.wellanix.framework.glide.setImageUrl
import com.wellanix.framework.net.get
import com.wellanix.framework.util.Util
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.widget.SimpleTitleView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.drasarex.asset.R
import com.drasarex.asset.bean.CertificateHome
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ActivityCertificateInfoBinding
import com.drasarex.asset.mananger.net.GeneralApiUtil
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.utils.GlideEngine
import com.drasarex.asset.widget.base.BaseAssetActivity

class CertificateInfoActivity : BaseAssetActivity() {
    /**
     * Inflated once, on first access; onCreateRootView returns its root as the screen's view.
     */
    private val binding: ActivityCertificateInfoBinding by lazy {
        getDataBinding(R.layout.activity_certificate_info)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
    }

    /**
     * Set from the intent extra "type" by the injector class, and stays 0 when the extra is
     * absent.
     */
    @JvmField
    @Autowired
    var type:Int =0

    override fun onCreateRootView(): View {
        return binding.root
    }

    override fun initListener() {
        findViewById<SimpleTitleView>(R.id.stv_certificate_info_title).setOnLeftClick {
            finish()
        }
    }

    override fun initData() {
        // The title, photos and change link stay unset until this request returns; the callback's
        // first and third arguments are ignored.
        get<Request<CertificateHome>>("api/user/getAuthInfo") { _, data, _ ->
            data.dispose { certificate ->
                //实名认证信息
                val title = if (certificate.identify_type == 1) getString(R.string.certificate_person_type)
                else getString(R.string.certificate_company_type)
                findViewById<SimpleTitleView>(R.id.stv_certificate_info_title).titleText = title
                // Registers a callback that sets the same title again whenever the title view
                // reports a change.
                findViewById<SimpleTitleView>(R.id.stv_certificate_info_title).change {
                    findViewById<SimpleTitleView>(R.id.stv_certificate_info_title).titleText = title
                }
            // Hands the whole bean to data binding, so the layout's bound fields fill from it.
            binding.bean = certificate
                // Personal case: the front, back and handheld images come from picture_1,
                // picture_2 and picture_3 in that order.
                if (certificate.identify_type==1){
                    findViewById<ImageView>(R.id.img_front).setImageUrl(certificate.picture_1)

                    findViewById<ImageView>(R.id.img_front).setOnClickListener {
                        createPictureSelector(certificate.picture_1)
                    }

                    findViewById<ImageView>(R.id.img_behind).setImageUrl(certificate.picture_2)

                    findViewById<ImageView>(R.id.img_behind).setOnClickListener {
                        createPictureSelector(certificate.picture_2)
                    }


                    findViewById<ImageView>(R.id.img_handheld).setImageUrl(certificate.picture_3)

                    findViewById<ImageView>(R.id.img_handheld).setOnClickListener {
                        createPictureSelector(certificate.picture_3)
                    }
                }else{
                    // Company case: only img_front is used, showing company_identify, so
                    // img_behind and img_handheld get no image or listener here.
                    findViewById<ImageView>(R.id.img_front).setImageUrl(certificate.company_identify)

                    findViewById<ImageView>(R.id.img_front).setOnClickListener {
                        createPictureSelector(certificate.company_identify)
                    }

                }
                findViewById<TextView>(R.id.tv_change_info).setOnClickListener{
                    route<CompanyCertificateCheckActivity>()
                }
            }
        }
        // Runs separately from the request above and is tied to the activity lifecycle, so the
        // contact button has no action until a staff member is returned.
        GeneralApiUtil.getRandomService(lifecycle) {
            staff -> findViewById<TextView>(R.id.tv_connect_service).setOnClickListener {
            Util.contactFromQq(staff.qq)
            }
        }
    }

    /**
     * Previews one remote image as item 0 of a one-item list, with download disabled and Glide
     * loading it; the wildcard mimeType makes the previewer treat the path as an image.
     */
    fun createPictureSelector(path:String){
        PictureSelector.create(this)
            .themeStyle(R.style.picture_default_style)
            .isNotPreviewDownload(true)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .openExternalPreview(
                0, arrayListOf(
                    LocalMedia().apply { this.path = path; mimeType = "image/*" }
                )
            )
    }


}
