/*
 * Opens a document, given by path and type, in a Tencent TBS reader view placed inside the
 * layout's frame. onInitView builds the reader and checks the file type with preOpen, then either
 * shows the file or closes the screen. onDestroy stops the reader and releases it.
 */
package com.drasarex.asset.ui.other

import android.os.Bundle
import android.widget.FrameLayout

import com.blankj.utilcode.util.PathUtils
import com.wellanix.framework.fragment.RouterAutoInject
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.widget.SimpleTitleView
import com.tencent.smtt.sdk.TbsReaderView
import com.drasarex.asset.R
import com.drasarex.asset.databinding.ActivityFileReaderBinding
import com.drasarex.asset.widget.base.BaseAssetActivity

import java.io.File

@RouterAutoInject
class FileReaderActivity : BaseAssetActivity() {

    /**
     * Exposed as a plain JVM field so the route injector can assign it directly.
     */
    @JvmField
    var filePath: String = ""

    @JvmField
    var fileType: String = ""

    private lateinit var frameLayout: FrameLayout
    private lateinit var titleView: SimpleTitleView
    private var tbsReaderView: TbsReaderView? = null
    /**
     * The binding is inflated on first use, which happens when onCreateRootView returns its root.
     */
    private val binding: ActivityFileReaderBinding by lazy {
        getDataBinding<ActivityFileReaderBinding>(R.layout.activity_file_reader)
    }

    override fun onCreateRootView(): Any {
        return binding.root
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        frameLayout = binding.frameLayout
        titleView = binding.generalTitle
        val bundle = Bundle()
        bundle.putString("filePath", filePath)
        // The reader's scratch directory is a folder named temp under the app's external documents
        // path.
        bundle.putString("tempPath", File(PathUtils.getExternalAppDocumentsPath(), "temp").absolutePath)
        // Reader callback actions are ignored
        tbsReaderView = TbsReaderView(this) { _, _, _ -> }
        // preOpen decides whether the reader can handle fileType. If it cannot, the activity
        // finishes without adding any view.
        if (tbsReaderView!!.preOpen(fileType, false)) {
            tbsReaderView!!.openFile(bundle)
            frameLayout.addView(tbsReaderView)
        } else {
            finish()
        }
    }

    override fun initListener() {
        titleView.setOnLeftClick {
            onBackPressed()
        }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the reader before clearing the reference lets it release the open file.
        tbsReaderView!!.onStop()
        tbsReaderView = null
    }
}
