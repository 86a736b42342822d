/*
 * Shows the certificate-check home screen and routes taps to the company, personal, pending or
 * result screens. Each click resolves its target through RouterMap.MAP by the target class name,
 * then calls route; a missing mapping throws, and the catch prints it. Each time the screen
 * becomes visible, onStart calls getCertificateInfo. If that fails, the two entry cards are shown.
 * If it succeeds, a single status card is shown instead, with text and a click target chosen by
 * status.
 */
package com.drasarex.asset.ui.aboutme.certificateCheck

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.widget.SimpleTitleView
import com.noober.background.view.BLConstraintLayout
import com.drasarex.asset.R
import com.drasarex.asset.databinding.ActivityCertificateCheckHomeBinding
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.utils.TimeFormatUtil
import com.drasarex.asset.widget.base.BaseAssetActivity

/**
 * Both onInitView and initData are empty, so all setup happens in initListener and onStart.
 */
class CertificateCheckHomeActivity : BaseAssetActivity() {

    /**
     * This is the first access to binding, so the lazy delegate inflates the layout here.
     */
    override fun onCreateRootView(): View {
        return binding.root
    }

    override fun onInitView(savedInstanceState: Bundle?) {

    }

    override fun initListener() {
        // The left button of the title bar closes this screen.
        binding.stvCertificateHomeTitle.setOnLeftClick {
            finish()
        }

        // If the route lookup fails, the exception is printed and the tap does nothing.
        binding.glCompanyStatus.setOnClickListener {
            try {
                val path = RouterMap.MAP[CompanyCertificateCheckActivity::class.java.name]
                    ?: throw Throwable("class ${CompanyCertificateCheckActivity::class.java.name} has't ARouter")
                // Both entry cards pass type 0, while the failed-status card below passes type 1
                // to the same screens.
                route(path, *arrayOf("type" to 0), callback = null, requestCode = -1)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        binding.glPersonStatus.setOnClickListener {
            try {
                val path = RouterMap.MAP[PersonCertificationCheckActivity::class.java.name]
                    ?: throw Throwable("class ${PersonCertificationCheckActivity::class.java.name} has't ARouter")
                route(
                    path,
                    *arrayOf(
                        "type" to 0
                    ),
                    callback = null,
                    requestCode = -1
                )
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun initData() {

    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart rather than initData, so the status is fetched again whenever the
        // user comes back from one of the routed screens.
        getCertificateInfo {
            // The err block only makes the entry cards visible and leaves glCertificateStatus as
            // it was.
            it.dispose(err = {
                binding.glCompanyStatus.visibility =
                    View.VISIBLE
                binding.glPersonStatus.visibility =
                    View.VISIBLE
            }) {
                // On success the status card replaces both entry cards, so the user cannot start a
                // new check from here.
                binding.glCertificateStatus.visibility =
                    View.VISIBLE
                binding.glCompanyStatus.visibility = View.GONE
                binding.glPersonStatus.visibility = View.GONE

                // For any status other than 1, 2 or 3, status_string stays unset and no new click
                // listener is attached. A listener set by an earlier onStart stays in place.
                when (it.status) {
                    1 -> {
                        it.status_string = "待审核"
                        // Status 1 (pending review) opens DocumentationCheckingActivity with no
                        // extras.
                        binding.glCertificateStatus.setOnClickListener {
                            try {
                                val path = RouterMap.MAP[DocumentationCheckingActivity::class.java.name]
                                    ?: throw Throwable("class ${DocumentationCheckingActivity::class.java.name} has't ARouter")
                                route(path, *arrayOf<Pair<String, Any>>(), callback = null, requestCode = -1)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    }
                    2 -> {
                        it.status_string = "认证完成"

                        // Status 2 (certification complete) opens CertificateInfoActivity with no
                        // extras.
                        binding.glCertificateStatus.setOnClickListener {
                            try {
                                val path = RouterMap.MAP[CertificateInfoActivity::class.java.name]
                                    ?: throw Throwable("class ${CertificateInfoActivity::class.java.name} has't ARouter")
                                route(path, *arrayOf<Pair<String, Any>>(), callback = null, requestCode = -1)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    }
                    3 -> {
                        it.status_string = "认证失败"
                        // The click parameter is named v, so it still refers to the fetched bean.
                        // When identify_type is 1, the tap reopens the personal screen. Any other
                        // value reopens the company screen.
                        binding.glCertificateStatus.setOnClickListener { v ->
                            if (it.identify_type == 1) {
                                try {
                                    val path = RouterMap.MAP[PersonCertificationCheckActivity::class.java.name]
                                        ?: throw Throwable("class ${PersonCertificationCheckActivity::class.java.name} has't ARouter")
                                    route(
                                        path,
                                        *arrayOf(
                                            "type" to 1
                                        ),
                                        callback = null,
                                        requestCode = -1
                                    )
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            } else {
                                try {
                                    val path = RouterMap.MAP[CompanyCertificateCheckActivity::class.java.name]
                                        ?: throw Throwable("class ${CompanyCertificateCheckActivity::class.java.name} has't ARouter")
                                    route(
                                        path,
                                        *arrayOf(
                                            "type" to 1
                                        ),
                                        callback = null,
                                        requestCode = -1
                                    )
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }

                // create_time is multiplied by 1000 before it is formatted, so a value of 1700
                // reaches TimeFormatUtil.format as 1700000.
                it.create_time_string =
                    "时间:${TimeFormatUtil.format(it.create_time * 1000, TimeFormatUtil.FORMAT_LONG)}"
                // The bean is assigned last, so the layout binds the status_string and
                // create_time_string values filled in above.
                binding.bean = it
            }
        }
    }

    /**
     * Declared after its users, but the lazy delegate only inflates on first access, so the
     * declaration order is harmless.
     */
    private val binding: ActivityCertificateCheckHomeBinding by lazy {
        getDataBinding(R.layout.activity_certificate_check_home)
    }
}
