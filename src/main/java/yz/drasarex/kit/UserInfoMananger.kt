/*
 * Reads and writes user records by target id through the UserInfoDatabaseOpenHelper singleton. It
 * also keeps an in-memory map of custom user infos that takes priority over stored ones. Each
 * database method passes the application context to the helper. optUserInfo and optUserInfoAvatar
 * combine both sources: first the map, then the database, then a fallback.
 */
package yz.drasarex.kit

import android.content.Context

/**
 * 用户信息管理器
 */
object UserInfoMananger {
    /**
     * Lives as long as the process and is keyed by targetId, so a second put for the same id
     * replaces the first. It is not persisted, so it starts empty on each launch.
     */
    private val diyUserInfoMap: HashMap<String, YzDiyUserInfo> = HashMap()

    /**
     * 获取用户
     */
    fun getUserInfo(context: Context?, targetId: String): YzUserInfo? {
        // A null context gives null here; the other methods give an empty map, false or a no-op.
        if (context == null) return null
        return UserInfoDatabaseOpenHelper.getInstance(context.applicationContext)
            .selectData(targetId)
    }

    /**
     * 获取用户头像
     */
    fun getUserAvatars(context: Context?, targetIds: List<String>): Map<String, String> {
        if (context == null) return mapOf()
        return UserInfoDatabaseOpenHelper.getInstance(context.applicationContext)
            .selectAvatars(targetIds)
    }

    fun updateUserInfo(
        context: Context?,
        targetId: String,
        name: String? = null,
        avatar: String? = null
    ) {
        if (context == null) return
        UserInfoDatabaseOpenHelper.getInstance(context.applicationContext)
            .updateData(targetId, name, avatar)
    }

    /**
     * 添加用户信息
     */
    fun addUserInfo(context: Context?, data: YzUserInfo): Boolean {
        if (context == null) return false
        return UserInfoDatabaseOpenHelper.getInstance(context.applicationContext).insertData(data)
    }

    /**
     * 添加/更新用户信息
     *
     * @param data 用户信息
     */
    fun addOrUpdateUserInfo(context: Context?, data: YzUserInfo) {
        if (context == null) return
        UserInfoDatabaseOpenHelper.getInstance(context.applicationContext).addOrUpdateData(data)
    }

    /**
     * 批量添加用户信息
     *
     * @param datas 用户信息
     */
    fun addOrUpdateUserInfos(context: Context?, datas: List<YzUserInfo>) {
        if (context == null) return
        UserInfoDatabaseOpenHelper.getInstance(context.applicationContext)
            .addOrUpdateDatas(datas)
    }

    /**
     * 存储自定义用户信息
     */
    internal fun putDiyUserInfo(data: YzDiyUserInfo) {
        diyUserInfoMap[data.targetId] = data
    }

    /**
     * 获取自定义用户信息
     */
    internal fun getDiyUserInfo(targetId: String): YzDiyUserInfo? {
        return diyUserInfoMap[targetId]
    }

    /**
     * 获取最终的用户信息
     */
    fun optUserInfo(context: Context?, targetId: String): YzDiyUserInfo {
        // A custom entry wins even when a database record exists for the same id.
        getDiyUserInfo(targetId)?.let {
            return it
        }

        // Falls through when the record is missing or toYzDiyUserInfo returns null.
        getUserInfo(context, targetId)?.let {
            it.toYzDiyUserInfo()?.let {
                return it
            }
        }

        // The method never returns null: an unknown id gets an info built from the id and an empty
        // string.
        YzDiyUserInfo(targetId, "").let {
            return it
        }
    }

    /**
     * 获取最终的用户头像
     */
    fun optUserInfoAvatar(context: Context?, targetId: String): Any? {
        // A custom entry with a null avatar does not end the lookup. For example, an entry for "a"
        // with no avatar, plus a stored avatar "x", returns "x".
        getDiyUserInfo(targetId)?.avatar?.let {
            return it
        }
        getUserInfo(context, targetId)?.avatar?.let {
            return it
        }
        // Returns null when neither source has an avatar, including when the context is null.
        return null
    }
}
