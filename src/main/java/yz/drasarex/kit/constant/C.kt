/*
 * Holds app-wide constants in one singleton: preference and entry names, intent extra keys, tags,
 * a page size and a request code.
 */
package yz.drasarex.kit.constant

object C {
    /**
     * Declared var, unlike most others, so code can overwrite this default height at runtime and
     * later readers see the new value.
     */
    var SOFTINPUT_HEIGHT = 772
    var SOFTINPUT_KEY = "softinput_key"
    val PAGE_SIZE = 20

    val CHOOSE_REQUEST = 207

    val COMMON_LANGUAGE_SP = "common_language_sp"

    val COMMON_LANGUAGE_KEY = "common_language_key"
    val USER_TO_CHAT_SP = "user_to_chat_sp"

    val DIALOG_FROM_TAG = "dialog_from_tag"
    //    常用语activity
    val COMMON_LANGUAGE_LIST_ACTIVITY = "common_language_list_activity"

    //    消息列表activity
    val MESSAGE_LIST_ACTIVITY = "message_list_activity"
    val COMMON_LANGUAGE_CONTENT = "common_language_content"

    val COMMON_LANGUAGE_INDEX = "common_language_index"
//    需要获取用户的id
    val TO_USER_ID = "to_user_id"

    //   需要获取用户名
    val TO_USER_NAME = "to_user_name"

    val EXCESS_DATA = "excess_data"
}
