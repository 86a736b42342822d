/*
 * Shows one invoice: its fields go to the layout through data binding, and each picture URL
 * becomes a full-width image view in a vertical list. The ARouter injector sets invoice from the
 * "invoice" intent extra. If invoice is null, the binding gets null and no images are added.
 * Tapping an image opens an external preview of all the pictures, starting at the tapped one.
 */
package com.drasarex.asset.ui.aboutme.invoice

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.wellanix.framework.fragment.RouterAutoInject
import com.wellanix.framework.glide.setImageUrl
import com.wellanix.framework.util.getDataBinding
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import com.drasarex.asset.bean.InvoiceBean
import com.drasarex.asset.databinding.ActivityInvoiceDetailsBinding
import com.drasarex.asset.utils.GlideEngine
import com.drasarex.asset.widget.base.BaseAssetActivity
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.sdk27.coroutines.onClick

@RouterAutoInject
class InvoiceDetailsActivity : BaseAssetActivity() {
    /**
     * Inflated on first access; onCreateRootView returns its root, and every later use shares that
     * same binding.
     */
    private val binding by lazy { getDataBinding<ActivityInvoiceDetailsBinding>(R.layout.activity_invoice_details) }

    @JvmField
    var invoice: InvoiceBean? = null

    override fun onCreateRootView(): View = binding.root

    override fun onInitView(savedInstanceState: Bundle?) {
        binding.item = invoice
    }

    override fun initListener() {
        binding.invoiceDetailsTitle.setOnLeftClick {
            finish()
        }
    }

    override fun initData() {
        binding.invoiceDetailsImages.apply {
            // A transparent divider 8dp tall and 1px wide, used only as a vertical gap between
            // images.
            dividerDrawable =
                DrawableCreator.Builder().setSizeHeight(dip(8).toFloat()).setSizeWidth(1f)
                    .setSolidColor(Color.TRANSPARENT).build()
            // Clearing first means a repeated initData call rebuilds the images rather than adding
            // a second set.
            removeAllViews()
            // Every image shares this one params object: full width, 195dp tall.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(195))
            // Built once from the same pics list, so the index of each image matches its position
            // here. It is null only when there are no pics, and then the loop below adds no views.
            val list = invoice?.pics?.map {
                LocalMedia().apply { path = it; mimeType = "image/*" }
            }
            invoice?.pics?.forEachIndexed { index, s ->
                // imageView {} adds the created view to this layout itself
                imageView {
                    this.layoutParams = layoutParams
                    setImageUrl(s, false, 0, 4)
                    onClick {
                        PictureSelector.create(this@InvoiceDetailsActivity)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(index, list!!)
                    }
                }
            }
        }

    }
}
