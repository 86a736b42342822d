/*
 * Sets up the chat kit once per process: init takes the single DrasarexIM from SingletonHolder,
 * registers global SmartRefreshLayout header and footer builders, and then stores the Context that
 * getContext hands back later. The companion's setters store listeners and swipe-menu settings in
 * DrasarexContext.instance rather than in DrasarexIM, so they are separate from init. The two
 * nested interfaces declare the callbacks for clicks and long clicks on conversation rows,
 * messages and portraits.
 */
package yz.drasarex.kit

import android.content.Context
import android.view.View
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import kotlin.jvm.JvmStatic
import yz.drasarex.im.bean.ImUserBean
import yz.drasarex.im.message.Message
import yz.drasarex.kit.bean.ConversationBean
import yz.drasarex.kit.bean.UIConversation
import yz.drasarex.kit.view.swiperecyclerview.SwipeMenuItem

class DrasarexIM private constructor(){

    companion object{
        fun init(context: Context){

            // SmartRefreshLayout keeps one static header creator and one static footer creator, so
            // calling init again just replaces the builders registered before.
            SingletonHolder.mDrasarexIM.initRefresh()
            SingletonHolder.mDrasarexIM.mContext = context
        }

        /**
         * These setters write through DrasarexContext.instance, so DrasarexContext.init must first
         * have run with a non-null context or they throw.
         */
        fun setConversationListBehaviorListener(listener: ConversationListBehaviorListener?){
            DrasarexContext.instance.mConversationListBehaviorListener = listener
        }

        fun setConversationClickListener(listener: ConversationClickListener?){
            DrasarexContext.instance.mConversationClickListener = listener
        }

        /**未完成**/
        @Deprecated("未完成")
        @JvmStatic
        @JvmName("addMenuItem")
        fun addMenuItem(menuItem:SwipeMenuItem){
            // Appends on every call; nothing here checks whether the item is already in the list.
            DrasarexContext.instance.menuItemList.add(menuItem)
        }

        /**未完成**/
        @Deprecated("未完成")
        @JvmStatic
        @JvmName("setOnMenuItemClickListener")
        fun setOnMenuItemClickListener(onMenuItemClickListener: DrasarexContext.OnSwipMenuItemClickListener){
            DrasarexContext.instance.onSwipMenuItemClickListener = onMenuItemClickListener
        }

    }

    class SingletonHolder{
        companion object{
            /**
             * Created once when the companion is loaded; the private constructor keeps
             * construction inside DrasarexIM.
             */
            var mDrasarexIM = DrasarexIM()
        }
    }

    /**
     * Stays null until init runs, and each later init call overwrites it.
     */
    var mContext:Context? = null


    fun getContext():Context?{
        return mContext
    }

    /**
     * Row clicks and long clicks receive the whole UIConversation, while the portrait callbacks
     * receive only the conversation type and target id.
     */
    interface ConversationListBehaviorListener{


        fun onConversationClick(
            context: Context,
            view: View,
            uiConversation: UIConversation): Boolean


        fun onConversationLongClick(
            context: Context,
            view: View,
            uiConversation: UIConversation): Boolean


        /**
         * 当点击头像时执行的方法
         */
        fun onConversationPortraitClick(
            context: Context,
            conversationType: ConversationBean.ConversationType,
            targetId: String): Boolean


        /**
         * 当长按头像时执行的方法
         */
        fun onConversationPortraitLongClick(
            context: Context,
            conversationType: ConversationBean.ConversationType,
            targetId: String): Boolean

    }

    /**
     * Unlike the list listener, the portrait callbacks here also receive the ImUserBean of the
     * clicked user along with the target id.
     */
    interface ConversationClickListener{

        /**
         * 当点击消息时的回调
         */
        fun onMessageClick(context: Context, view: View, message: Message): Boolean

        /**
         * 当长按消息时的回调
         */
        fun onMessageLongClick(context: Context, view: View, message: Message): Boolean

        /**
         * 点击链接时的回调
         */
        fun onMessageLinkClick(context: Context, link: String, message: Message): Boolean

        /**
         * 当点击头像时执行的方法
         */
        fun onUserPortraitClick(context: Context,
                                conversationType: ConversationBean.ConversationType,
                                userbean: ImUserBean, targetId: String):Boolean

        /**
         * 当长按头像时执行的方法
         */
        fun onUserPortraitLongClick(context: Context,
                                    conversationType: ConversationBean.ConversationType,
                                    userbean: ImUserBean, targetId: String):Boolean

    }

    /**
     * Only registers the builders; the lambdas run later, each time a SmartRefreshLayout without
     * its own header or footer needs one.
     */
    private fun initRefresh(){
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setDisableContentWhenRefresh(false)//是否在刷新的时候禁止列表的操作
            layout.setEnableAutoLoadMore(false)
            // This is a static field, so each header built overwrites the text for every
            // ClassicsHeader, not just this one.
            ClassicsHeader.REFRESH_HEADER_UPDATE = "上次更新时间：yyyy-MM-dd HH:mm:ss"
            // Translate moves the header along with the content as it is pulled; the finish
            // animation lasts 100 ms.
            ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate).setFinishDuration(100)
        }
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            layout.setDisableContentWhenLoading(false)//是否在加载的时候禁止列表的操作
            // The header builder turns auto load more off and this footer builder turns it on, so
            // the value that holds depends on which builder the layout runs last.
            layout.setEnableAutoLoadMore(true)
            ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate).setFinishDuration(100)
        }
    }

}
