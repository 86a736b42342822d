/*
 * Holds the active Environment and exposes its settings through getter-only properties, so every
 * read goes to whichever environment is current at that moment. A DevEnvironment is used until
 * configEnvironment replaces it by reflection. The agreement, privacy and logoff addresses are
 * built by appending fixed paths to netUrl, so they follow an environment switch too.
 */
package com.drasarex.asset.utils

object AppConfig {
    const val publicKey =
        "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK0yr2ruXfw1SvkRDOS4Beu4j/+Qz2ln\nNmkbXVE0kHVWSWA5wyb3jkOhD8AFw9hEDSM5tc1CzzipLYiKewy8xA0CAwEAAQ=="

    var environment: Environment = DevEnvironment() //环境配置

    //获取是否打印log状态
    val isShowLog: Boolean
        get() = environment.isShowLog()

    //获取是否拦截crash
    val isShowCrash: Boolean
        get() = environment.isShowCrash()

    //获取是否打印routLog日志状态
    val isShowARouterLog: Boolean
        get() = environment.isSHowARoutLog()

    //获取是否发送报告
    val isSendEmail: Boolean
        get() = environment.isSendEmail()

    val imgUrl: String
        get() = environment.getImgUrl()

    //网络
    val netUrl: String
        get() = environment.getNetUrl()

    //用户协议
    val userAgreement: String
        get() = netUrl + "api/help/2821"

    //用户隐私
    val userPrivacy: String
        get() = netUrl + "api/help/23"

    //用户注销
    val userLogoff: String
        get() = netUrl + "api/help/logoff"

    //品牌注册查询
    val brandRegisterCheck: String
        get() = environment.getBrandRegisterCheck()

    //获取wap域名
    val wapDomain: String
        get() = environment.getWapDomain()

    val signToken: String
        get() = environment.getSignToken()

    val upDataPath: String
        get() = environment.getAppUpDataPath()

    /**
     * Looks up the class named by the Environment package, then name, then "Environment" (for
     * "Dev", <package>.DevEnvironment) and creates it with a no-argument constructor. On any
     * failure the trace is printed and the current environment stays.
     */
    fun configEnvironment(name: String) {
        try {
            val packageName = Environment::class.java.`package`?.name ?: throw Exception("package is not null")
            val className =
                "$packageName." + name + "Environment"
            val classObj = Class.forName(className).newInstance()
            environment = classObj as Environment //配置相关的环境，默认的是开发环境
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 监听友盟推送 sercet
     * @return String
     */
    val umengMessageSercet: String
        get() = environment.getUmengMessageSecret()

    /**
     * 友盟 appKey
     * @return String
     */
    val umengKey: String
        get() = environment.getUmengKey()

    fun apkTag() = "Online"
}
