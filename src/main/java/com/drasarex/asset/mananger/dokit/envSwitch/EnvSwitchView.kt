/*
 * Builds the floating environment switch panel in code: a close icon, a title, a line naming the
 * current environment, and one button per target environment. Each button's tag is the lower-case
 * environment tag. A click saves that tag with EnvSwitchUtils.saveEnv and relaunches the app, so
 * the next start reads it through getRealEnv.
 */
package com.drasarex.asset.mananger.dokit.envSwitch

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.didichuxing.doraemonkit.kit.core.AbsDokitView
import com.didichuxing.doraemonkit.kit.core.DokitViewLayoutParams
import com.didichuxing.doraemonkit.kit.core.DokitViewManager
import com.drasarex.asset.R

class EnvSwitchView : AbsDokitView(), View.OnClickListener {

    override fun onCreate(context: Context?) {
    }

    override fun onCreateView(context: Context?, rootView: FrameLayout?): View? {

        val llContainer = LinearLayout(context)
        llContainer.orientation = LinearLayout.VERTICAL
        llContainer.gravity = Gravity.CENTER_HORIZONTAL
        llContainer.z = 5f
        llContainer.setBackgroundColor(Color.WHITE)
        // With off at 8 dp in pixels, the panel gets 16 dp of side padding and 8 dp at the top and
        // bottom.
        val off = ConvertUtils.dp2px(8f)
        llContainer.setPadding(off * 2, off, off * 2, off)

        val ivClose = ImageView(context)
        ivClose.apply {
            setImageResource(R.drawable.ic_orange_close)
            layoutParams = LinearLayout.LayoutParams(ConvertUtils.dp2px(30f), ConvertUtils.dp2px(30f)).apply {
                gravity = Gravity.RIGHT
            }
            // Closing detaches this panel from DokitViewManager without saving anything.
            setOnClickListener { DokitViewManager.getInstance().detach(this@EnvSwitchView) }
        }
        llContainer.addView(ivClose)

        val tvTips = TextView(context)
        tvTips.apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
            paint.isFakeBoldText = true
            text = "切换环境"
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
        }
        llContainer.addView(tvTips)

        val tvTipsSummary = TextView(context)

        tvTipsSummary.apply {
            setPadding(0, off, 0, off)
            // The current name comes from AppConfig.apkTag, not from the saved tag.
            text = "当前环境是：${EnvSwitchUtils.getCurrentEnvName()}\n点击按钮切换到相应环境，点击后会关闭应用，重启生效"
        }
        llContainer.addView(tvTipsSummary)

        // 测试环境
        val btnDev = Button(context)
        btnDev.apply {
            text = "测试环境"
            // The tag is what gets saved; getRealEnv turns "dev" into DevEnvironment, so it must
            // match an Environment class name.
            tag = "dev"
            setOnClickListener(this@EnvSwitchView)
        }
        llContainer.addView(btnDev)

        val btnPre = Button(context)
        btnPre.apply {
            text = "预发布环境"
            tag = "pre"
            setOnClickListener(this@EnvSwitchView)
        }
        llContainer.addView(btnPre)

        return llContainer
    }

    override fun initDokitViewLayoutParams(params: DokitViewLayoutParams?) {
        // The panel is 300 dp wide, as tall as its content, and placed 200 from the top-left
        // corner.
        params?.run {
            width = ConvertUtils.dp2px(300f)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.TOP or Gravity.LEFT
            x = 200
            y = 200
        }
    }

    override fun onViewCreated(rootView: FrameLayout?) {

    }

    override fun onPause() {

    }

    override fun onClick(v: View?) {
        // Only views with a tag act here, which are the two buttons; the close icon has its own
        // listener.
        v?.tag?.let {
            val env = it.toString()
            // The tag is saved before the relaunch so the restarted app can read it.
            EnvSwitchUtils.saveEnv(env)
            // 重启应用
            AppUtils.relaunchApp(true)
        }
    }

}
