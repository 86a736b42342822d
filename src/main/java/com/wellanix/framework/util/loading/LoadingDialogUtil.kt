/*
 * Creates a CustomProgressDialog on the current top activity, and shows and dismisses dialogs with
 * guards. Contexts whose activity is finishing or destroyed are refused. Exceptions from show or
 * dismiss are printed, not thrown. dismissDialog and dimssDialog behave the same.
 */
package com.wellanix.framework.util.loading

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import com.blankj.utilcode.util.ActivityUtils
import com.wellanix.framework.widget.CustomProgressDialog

/**
 * 加载框的创建、显示与关闭。页面已关闭时不创建也不显示
 */
object LoadingDialogUtil {

    /**
     * 按类型在栈顶页面上创建加载框(未显示)；NONE或没有可用页面时为null
     */
    @JvmStatic
    fun getLoadingDialog(type: LoadingType): Dialog? = when (type) {
        LoadingType.NONE -> null
        // ActivityUtils.getTopActivity may return null, which initCPD turns into null.
        LoadingType.GENERAL -> initCPD(ActivityUtils.getTopActivity())
    }

    /**
     * 创建通用加载框；context为空或页面已关闭时为null
     */
    @JvmStatic
    fun initCPD(context: Context?): CustomProgressDialog? {
        context ?: return null
        if (!isAlive(context)) return null
        return CustomProgressDialog(context)
    }

    @JvmStatic
    fun showDialog(dialog: Dialog?) {
        dialog ?: return
        // An already showing dialog is not shown again, and a dead activity is checked again at
        // show time.
        if (dialog.isShowing || !isAlive(dialog.context)) return
        try {
            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun isShowing(dialog: Dialog?): Boolean = dialog?.isShowing == true

    @JvmStatic
    fun dimssDialog(dialog: Dialog?) {
        // Null, or a dialog that is not showing, does nothing.
        if (!isShowing(dialog)) return
        try {
            dialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun dismissDialog(dialog: Dialog?) = dimssDialog(dialog)

    private fun isAlive(context: Context): Boolean {
        var c: Context? = context
        // Unwraps wrappers such as a dialog's theme context until it reaches an Activity or a
        // non-wrapper. Contexts that are not an Activity count as alive.
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c !is Activity || (!c.isFinishing && !c.isDestroyed)
    }
}
