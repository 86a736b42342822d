/*
 * Sets up the app process once at start. onCreate stores the instance in the companion, picks the
 * environment, then configures routing, the phone capability check, title bars, screen adaptation,
 * status pages, the browser core, IM, pull-to-refresh defaults, analytics and push, in that order.
 * Most steps write global or static library state, so the settings reach every screen created
 * later. Order matters where a step depends on an earlier one: the WebView directory comes first,
 * the environment comes before AppConfig flags are read, and IM comes before the refresh defaults.
 */
package com.drasarex.asset.application

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Log
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.wellanix.framework.BaseApplication
import com.wellanix.framework.glide.setImageUrl
import com.wellanix.framework.util.logd
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.logi
import com.wellanix.framework.widget.SimpleTitleView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.tencent.captchasdk.TCaptchaPopupActivity
import com.tencent.smtt.sdk.QbSdk
import com.tencent.soter.wrapper.SoterWrapperApi
import com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback
import com.tencent.soter.wrapper.wrap_callback.SoterProcessNoExtResult
import com.tencent.soter.wrapper.wrap_task.InitializeParam
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.drasarex.asset.bean.CustomMessageBean
import com.drasarex.asset.im.CustomMessageListBinder
import com.drasarex.asset.im.GoodsMessageAdapter
import com.drasarex.asset.im.GoodsMessageContent
import com.drasarex.asset.im.RegisterUserToImService
import com.drasarex.asset.mananger.dokit.DokitUtils
import com.drasarex.asset.mananger.dokit.envSwitch.EnvSwitchUtils
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.mananger.statusMananger.statusView.EmptyView
import com.drasarex.asset.mananger.statusMananger.statusView.LoadingView
import com.drasarex.asset.ui.main.SplashActivity
import com.drasarex.asset.ui.other.SwipeCaptchaActivity
import com.drasarex.asset.utils.AppConfig
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.HeadColors
import com.drasarex.asset.widget.MyRefreshHead
import com.zenvotro.lib_push.NotificationCustomClickListener
import com.zenvotro.lib_push.YzPushCustomAction
import com.zenvotro.lib_push.YzPushHelper
import io.reactivex.plugins.RxJavaPlugins
import me.drakeet.multitype.MultiTypeAdapter
import me.jessyan.autosize.AutoSizeConfig
import org.jetbrains.anko.dip
import yz.drasarex.kit.IRegisterMessageListItem
import yz.drasarex.kit.YzIM

/**
 * The companion field application gives other code this instance; it is lateinit, so reading it
 * before onCreate runs throws.
 */
class YzAssetApplication : BaseApplication() {

    /**
     * Runs while the object is being constructed, before onCreate, so these footer labels are
     * already set when the footer creator in initRefresh builds any ClassicsFooter.
     */
    init {
        ClassicsFooter.REFRESH_FOOTER_PULLING = "上拉加载更多"
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放立即加载"
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "正在刷新..."
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载..."
        ClassicsFooter.REFRESH_FOOTER_FINISH = "加载完成"
        ClassicsFooter.REFRESH_FOOTER_FAILED = "加载失败"
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "没有更多数据了"
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so code run by the later init calls can already use
        // YzAssetApplication.application.
        application = this
        // Must run before anything in this process creates a WebView: on Android P and later,
        // setDataDirectorySuffix throws once WebView has been initialised.
        webviewSetPath(this)
        //初始化环境调试
        AppConfig.configEnvironment(EnvSwitchUtils.getRealEnv())
        // The flags read later from AppConfig, such as isShowARouterLog, umengKey and isShowLog,
        // are read only after configEnvironment has run.
        MultiDex.install(this)
        //DoKit 初始化
        DokitUtils.initKit(this)
        //引入注册
        if (AppConfig.isShowARouterLog) {
            // openLog and openDebug must be called before ARouter.init to take effect, so they are
            // placed inside this branch ahead of init.
            ARouter.openLog() // 打印日志
            ARouter.openDebug() // 开启调试模式
        }
        ARouter.init(this)

        //检测手机
        val canSoter = InitializeParam.InitializeParamBuilder()
            .setScenes(0)
            .build()
        // UserConfig.phoneSoter takes isSuccess only when this callback runs; until then it keeps
        // whatever value it had before.
        SoterWrapperApi.init(this, SoterProcessCallback<SoterProcessNoExtResult> {
            it.logi()
            UserConfig.phoneSoter = it.isSuccess
        }, canSoter)
        //初始化模块配置
        FrameworkConfig.initConfig(this)

        //titleBar 初始设置
        SimpleTitleView.Build.defHeight = dip(44)
        SimpleTitleView.Build.defImagePadding = dip(10)
        // Stored as the default loader, so each title view image is loaded by calling setImageUrl
        // on the view with the url it is given.
        SimpleTitleView.Build.defImageLoad = { view, url -> view.setImageUrl(url) }

        // 设置适配策略：以下 Activity 不参与适配
        AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(SwipeCaptchaActivity::class.java)
            .addCancelAdaptOfActivity(TCaptchaPopupActivity::class.java)
            .addCancelAdaptOfActivity(SplashActivity::class.java)

        // setRun(true) turns on the external adapt manager, so the cancel list built above
        // actually excludes those three activities.
        AutoSizeConfig.getInstance().externalAdaptManager.setRun(true)

        //默认状态页:空页面
        StatusManager.addDefaultEmptyStatus(EmptyView::class.java)
        //默认状态页:加载中
        StatusManager.addDefaultLoadingStatus(LoadingView::class.java)


        //腾讯浏览TBs
        val cb = object : QbSdk.PreInitCallback{
            override fun onCoreInitFinished() {

            }

            // Only logs whether the X5 core loaded; nothing else in start-up waits on this
            // callback.
            override fun onViewInitFinished(isX5: Boolean) {
                "加载内核是否成功:$isX5".loge()
            }
        }
        QbSdk.initX5Environment(this, cb)

        // IM: the kit asks RegisterUserToImService (api/im/createUser) for its token whenever it
        // connects; MainActivity connects at start and on LoginSuccessEvent, LogoutEvent exits.
        // Before initRefresh: the kit sets SmartRefresh defaults of its own, the app's stay.
        initIM()
        //刷新
        initRefresh()
        // Reads the Umeng key and secret from AppConfig, which is why it runs after
        // configEnvironment.
        initUmeng()
        initYzPush()

        // Without a global handler, RxJava rethrows errors it cannot deliver, such as those from
        // disposed streams, and the app crashes; here they are only logged.
        RxJavaPlugins.setErrorHandler { t ->
            this.logd("onRxJavaErrorHandler ---->: $t")
        }
    }

    /**
     * Sets static SmartRefreshLayout defaults: the initializer, the header creator and the footer
     * creator run for each layout created after this call.
     */
    private fun initRefresh() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)//支持矢量图

        //默认刷新配置
        SmartRefreshLayout.setDefaultRefreshInitializer { context, layout ->
            layout.run {
                setEnableAutoLoadMore(true) //开启页面滚动加载
                setEnableOverScrollDrag(false)//是否启用越界拖动
                setEnableOverScrollBounce(false)//是否启用越界回弹
                setEnableLoadMoreWhenContentNotFull(false)//是否在列表不满一页时候开启上拉加载功能
                setEnableScrollContentWhenRefreshed(true)//刷新完成时是否滚动列表内容
                setEnableScrollContentWhenLoaded(true)//加载完成时是否滚动列表内容
                setEnableFooterFollowWhenNoMoreData(true)//是否在全部加载结束之后Footer跟随内容
                // With the footer height of 45 set below, a rate of 2 limits the footer drag to
                // 90dp.
                setFooterMaxDragRate(2f)//Footer最大拖动高度倍数
                // Damping: a 100px finger drag moves the content 70px.
                setDragRate(0.7f)//拖动比率
                // Header is 110dp, so a trigger rate of 0.5 starts a refresh at a 55dp pull, and a
                // max drag rate of 1.5 caps the pull at 165dp.
                setHeaderHeight(110f)
                setHeaderTriggerRate(0.5f)
                setHeaderMaxDragRate(1.5f)
                setFooterHeight(45f)
                finishRefresh(200)
            }
        }

        //DefaultHeader
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setEnableHeaderTranslationContent(true)
            // The header moves the content down with it because HeaderTranslationContent is
            // enabled just above.
            MyRefreshHead(context, HeadColors.TRANSPARENT_BLUE)
        }
        //DefaultFooter
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setDrawableSize(20f)
                .setFinishDuration(0)
                .setTextSizeTitle(14f)
        }

    }

    /**
     * 设置多进程
     * 非主进程时为 WebView 设置数据目录后缀
     */
    fun webviewSetPath(context: Context) {
        // setDataDirectorySuffix exists only from API 28; below that, the call is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName(context)
            // The main process is named after the package, so only secondary processes (for
            // example "pkg:remote") get their own suffixed data directory.
            if (AppUtils.getAppPackageName() != processName) { //判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName!!)
            }
        }
    }

    /**
     * 获取当前进程名
     *
     * @param context
     * @return 进程名
     */
    fun getProcessName(context: Context?): String? {
        // A null context gives null without querying the system.
        if (context == null) return null
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Finds the running process whose pid matches this one; if none matches, the loop ends and
        // null is returned.
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName
            }
        }
        return null
    }

    private fun initIM() {
        // Must precede the register calls below, which add message types and list items to the kit
        // set up here.
        YzIM.init(this, RegisterUserToImService(this))
        // 商品卡片消息
        YzIM.registerMessageTagsAndAdapter(GoodsMessageContent::class.java, GoodsMessageAdapter::class.java)
        // 消息列表中服务端的消息项 (api/im/index)
        YzIM.registerMessageListItem(object : IRegisterMessageListItem {
            // Each adapter passed in by the kit gets a binder, so rows of type CustomMessageBean
            // are drawn by CustomMessageListBinder.
            override fun registerMessageListItem(adapter: MultiTypeAdapter) {
                adapter.register(CustomMessageBean::class.java, CustomMessageListBinder())
            }
        })
    }

    private fun initUmeng() {
        // Arguments in order: context, app key, channel "app", device type and push secret, all
        // but the channel taken from AppConfig.
        UMConfigure.init(
            this,
            AppConfig.umengKey,
            "app",
            UMConfigure.DEVICE_TYPE_PHONE,
            AppConfig.umengMessageSercet
        )
        //日志
        UMConfigure.setLogEnabled(AppConfig.isShowLog)
        //统计模式 手动设置
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL)
        //开启新同步进程
        UMConfigure.setProcessEvent(true)
    }

    private fun initYzPush() {
        YzPushHelper().init(this)
        // The click listener is set on YzPushHelper itself, not on the instance created on the
        // line above.
        YzPushHelper.setOnNotificationCustomClickListener(YzPushNotifyClickListener())
    }

    class YzPushNotifyClickListener : NotificationCustomClickListener {
        override fun onClick(pushBean: YzPushCustomAction) {
            // Only logs the push's custom field; tapping a notification causes no navigation here.
            Log.e("YzPush", pushBean.custom)
        }
    }

    var isShowRedGifts = "1"

    companion object {
        lateinit var application: YzAssetApplication
    }

    /**
     * Computed on first access, then cached for the life of the process.
     */
    val isDebug by lazy { BaseApplication.isApkInDebug() }
}
