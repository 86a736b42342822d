/*
 * Keeps the signed-in user's profile in one preference file, with each property reading and
 * writing its own key through a `preference` delegate. `saveUserData` copies a `UserInfoBean` into
 * these properties by reflection, pairing each bean field with the delegate field of the same
 * name. `clearUserData` uses reflection too, resetting each `Preference` delegate to its default.
 * `isLogin` and `checkLogin` decide on `token` alone.
 */
package com.drasarex.asset.utils

import com.blankj.utilcode.util.ActivityUtils
import com.wellanix.framework.util.Preference
import com.wellanix.framework.util.preference
import com.drasarex.asset.bean.UserInfoBean
import com.drasarex.asset.ui.aboutme.login.LoginActivity

object UserConfig {

    /**
     * A plain in-memory flag: it is not persisted and `clearUserData` does not reset it.
     */
    var phoneSoter = false

    // 保存用户数据的文件名
    private var userFileName = "c04e34d445e31a2159c1bfeb882ba212"

    /**
     * An empty token is read as signed out by `isLogin`.
     */
    var token: String by preference("mToken", "", userFileName)
    var id: String by preference("mUserId", "", userFileName)
    var user_login: String by preference("mUserLogin", "", userFileName)
    var user_nicename: String by preference("mUserNiceName", "", userFileName)
    var user_qq: String by preference("mUserQq", "", userFileName)
    var avatar: String by preference("mUserAvatar", "", userFileName)
    var mobile: String by preference("mUserMobile", "", userFileName)
    var available: String by preference("mUserAvailable", "", userFileName)
    var freeze: String by preference("mUserFreeze", "", userFileName)
    var img: String by preference("mUserImg", "", userFileName)

    /**
     * This default is 1, not 0, so clearing stores 1 here, as it does for `user_status` and
     * `authentication`.
     */
    var user_group: Int by preference("mUserGroup", 1, userFileName)

    var is_vip: Int by preference("mUserIsVip", 0, userFileName)
    var user_status: Int by preference("mUserStatus", 1, userFileName)
    var user_email: String by preference("mUserEmail", "", userFileName)
    var collect_count: Int by preference("mUserCollectCount", 0, userFileName)
    var coupon_count: Int by preference("mUserCouponCont", 0, userFileName)
    var patent_count: Int by preference("mUserPatentCount", 0, userFileName)
    var copyright_count: Int by preference("mUserCopyrightCount", 0, userFileName)
    var brand_count: Int by preference("mUserBrandCount", 0, userFileName)

    // 个性化推荐开关
    var is_individualization: Boolean by preference("mIsIndividualization", true, userFileName)
    var history_count: Int by preference("mUserHistoryCount", 0, userFileName)
    var total_extend: String by preference("mUserTotalExtend", "", userFileName)

    var is_pay_pass: Int by preference("mIsPayPass", 0, userFileName)

    var is_user_pass: Int by preference("mIsUserPass", 0, userFileName)

    var authentication: Int by preference("mIsUserAuthentication", 1, userFileName)
    var device_token: String by preference("device_token", "", userFileName)
    var uuid: String by preference("uuid", "", userFileName)


    /**
     * 保存用户数据
     */
    fun saveUserData(userBean: UserInfoBean?) {
        // A null bean leaves every stored value unchanged.
        if (userBean == null) return

        UserInfoBean::class.java.let { claz ->
            claz.declaredFields.forEach { field ->
                try {
                    // The bean field name must equal the property name, so bean field `token`
                    // pairs with `token$delegate`; without such a delegate the lookup throws and
                    // is skipped below.
                    val name = field.name
                    //反射获取属性委托代理变量
                    val delegateField =
                        UserConfig::class.java.getDeclaredField("$name\$delegate")
                    field.isAccessible = true
                    // Null bean values are not written, so a partial bean keeps the values already
                    // stored for those keys.
                    val fieldValue: Any? = field.get(userBean)
                    // 修改有值部分数据
                    fieldValue?.let {
                        delegateField.isAccessible = true
                        (delegateField[UserConfig] as? Preference<*>)?.setValueFromAny(it)
                        delegateField.isAccessible = false
                    }
                    field.isAccessible = false

                } catch (e: Exception) {
                    // 没有对应委托的字段直接跳过
                }
            }
        }
    }

    /**
     * 清除配置文件中的用户数据（不删除文件）
     */
    private fun clearUserData() {
        UserConfig::class.java.let { claz ->
            claz.declaredFields.forEach { field ->
                if (field.type == Preference::class.java) {
                    field.isAccessible = true
                    (field.get(UserConfig) as? Preference<*>)?.apply {
                        // A delegate with a null default is left as it is.
                        default?.let { setValueFromAny(it) }
                    }
                    field.isAccessible = false
                }
            }
        }

    }

    /**
     * 退出或销毁账户清除数据
     */
    fun clearData() {
        token = ""
        clearUserData()
    }

    /**
     * 是否已登录
     */
    fun isLogin() = !token.isNullOrBlank()

    /**
     * 检查是否登录，没登录就跳到登录页面
     */
    fun checkLogin(callback: () -> Unit) =
        if (isLogin()) {
            // The callback runs only when signed in; otherwise the login screen opens on the top
            // activity and false is returned without calling it.
            callback()
            true
        } else {
            ActivityUtils.getTopActivity().let {
                LoginActivity.startActivity(it)
            }
            false
        }

    /**
     * 手机号脱敏
     */
    fun getSecurityMobile(): String {

        var str = ""
        try {
            val ss = StringBuilder()

            // For "13812345678" this gives "138****5678"; with 4 to 6 digits the parts overlap, so
            // "12345" gives "123****2345". Shorter input throws, and the empty string is returned.
            str = ss.append(mobile.substring(0, 3)).append("****")
                .append(mobile.substring(mobile.length - 4))
                .toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return str
    }
}
