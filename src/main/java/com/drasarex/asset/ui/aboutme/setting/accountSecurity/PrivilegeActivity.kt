/*
 * Shows whether the camera, microphone and photo-storage permissions are granted, and lets each
 * row open PermissionDetailsActivity for that permission. The status is read again in every
 * onResume, so the flags in the binding are refreshed when the user comes back from another
 * screen.
 */
package com.drasarex.asset.ui.aboutme.setting.accountSecurity

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.PermissionUtils
import com.wellanix.framework.util.getDataBinding
import com.drasarex.asset.R
import com.drasarex.asset.databinding.ActivityPrivilegeBinding
import com.drasarex.asset.widget.base.BaseAssetActivity

import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity

class PrivilegeActivity : BaseAssetActivity() {

    /**
     * Created lazily on first use, so the root view, the listeners and the permission check all
     * share one binding instance.
     */
    private val binding: ActivityPrivilegeBinding by lazy {
        getDataBinding<ActivityPrivilegeBinding>(R.layout.activity_privilege)
    }

    override fun onCreateRootView(): View = binding.root
    override fun onInitView(savedInstanceState: Bundle?) {
        changeStatusBarColor(Color.WHITE)
    }

    override fun initData() {

    }

    override fun initListener() {

        binding.apTitle.setOnLeftClick {
            finish()
        }
        binding.apCamera.onClick {
            // The "type" extra tells the details screen which row was tapped: 0 for camera, 1 for
            // microphone and 2 for photo.
            startActivity<PermissionDetailsActivity>("type" to 0)
        }
        binding.apMicrophone.onClick {
            startActivity<PermissionDetailsActivity>("type" to 1)

        }
        binding.apPhoto.onClick {
            startActivity<PermissionDetailsActivity>("type" to 2)
        }
    }


    override fun onResume() {
        super.onResume()
        // Checking in onResume rather than in initData keeps the shown status current after a
        // permission changes while this screen was in the background.
        checkPermission()
    }

    private fun checkPermission() {
        binding.grantedCameraPermission = PermissionUtils.isGranted(Manifest.permission.CAMERA)
        binding.grantedMicrophonePermission = PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)
        // The photo flag is true only when both the write and the read storage permissions are
        // granted.
        binding.grantedPhotoPermission = PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

    }
}
