package yz.drasarex.kit

import android.content.Context
import android.content.ContextWrapper
import java.lang.ref.WeakReference
import yz.drasarex.kit.interfaces.OnBinderViewlargeListener
import yz.drasarex.kit.view.swiperecyclerview.SwipeMenuBridge
import yz.drasarex.kit.view.swiperecyclerview.SwipeMenuItem

class DrasarexContext(context: Context):ContextWrapper(context) {

    companion object{
        lateinit var instance:DrasarexContext
            private set

        /**
         * A null context is ignored; instance then stays unset and any read of it throws until
         * init gets a non-null one.
         */
        fun init(context:Context?){
            context?.let{ instance = DrasarexContext(context) }
        }
    }

    /**
     * 会话列表点击监听
     */
    internal var mConversationListBehaviorListener: DrasarexIM.ConversationListBehaviorListener? = null
    /**
     * 会话点击监听
     */
    internal var mConversationClickListener: DrasarexIM.ConversationClickListener? = null

    /**
     * 绑定视图监听
     */
    internal var mOnBinderViewlargeListener: OnBinderViewlargeListener? = null

    /**
     * 离线监听
     */
    var onOfflineListeners: (()->Unit)? = null

    /**
     * 上线监听
     */
    var onOnlineListeners: (()->Unit)? = null


    /**
     * 生成一个菜单，通过addMenuItem和setOnMenuItemClickListener配置
     */
    var onSwipMenuItemClickListener: OnSwipMenuItemClickListener? = null
    var menuItemList:ArrayList<SwipeMenuItem> = arrayListOf()

    /**
     * Listeners are held weakly, so this list never keeps them alive; callers must keep their own
     * strong reference.
     */
    private val unreadMessagesClearCalls: ArrayList<WeakReference<UnreadMessagesClearListener>> = ArrayList()

    internal fun setOnBinderViewlargeListener(listener:OnBinderViewlargeListener){
        mOnBinderViewlargeListener = listener
    }

    /**
     * 设置离线状态监听
     */
    fun setOnOfflineListener(onOfflineListener:(()->Unit)){
        // Single slot: a later call replaces the earlier listener.
        onOfflineListeners = onOfflineListener
    }

    /**
     * 设置上线状态监听
     */
    fun setOnOnlineListener(onOnlineListener: (()->Unit)){
        onOnlineListeners = onOnlineListener
    }

    fun interface OnForceOfflineListener{
        fun forceOffline()
    }

    interface OnSwipMenuItemClickListener{
        fun onMenuClick(menuBridge: SwipeMenuBridge?, adapterPosition: Int)
    }

    /**
     * Removing first keeps each listener in the list at most once, so it gets one onClear per
     * unreadMessagesClear call.
     */
    fun addUnreadMessagesClearListener(call:UnreadMessagesClearListener){
        removeUnreadMessagesClearListener(call)
        unreadMessagesClearCalls.add(WeakReference(call))
    }

    fun removeUnreadMessagesClearListener(call: UnreadMessagesClearListener){
        removeInvalidUnreadMessagesClearListener()
        val index = unreadMessagesClearCalls.indexOfFirst { it.get() == call }
        if(index >= 0){
            unreadMessagesClearCalls.removeAt(index)
        }
    }

    fun unreadMessagesClear(targetId: String) {
        // Entries whose listener was collected are skipped here, not removed.
        unreadMessagesClearCalls.forEach { it.get()?.onClear(targetId) }
    }

    private fun removeInvalidUnreadMessagesClearListener(){
        // The list is rebuilt in place because the field is a val; only add and remove prune
        // collected entries.
        val newList = unreadMessagesClearCalls.filter { it.get() != null }
        unreadMessagesClearCalls.clear()
        unreadMessagesClearCalls.addAll(newList)
    }


}
