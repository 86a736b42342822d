/*
 * Keeps a list of pending popup notices in memory and mirrors it as JSON in a preference, so
 * notices outlive process restarts until they expire or run out of shows. The single instance is
 * built through getInstance. Construction reloads the cached list and prunes it. addQueue stores a
 * new notice and shows it at once if its target page is on screen. checkShowInActivityOrFragment
 * is the common display path: it picks the notices bound to a page's class name, shows the due
 * ones, updates their remaining counts and then rewrites the cache.
 */
package com.zenvotro.lib_push.queue

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.reflect.TypeToken
import com.zenvotro.lib_push.PlaqueNotice
import com.zenvotro.lib_push.PlaqueType
import com.zenvotro.lib_push.ui.YzImgPushPopup
import com.zenvotro.lib_push.ui.YzTextPushPopup
import com.zenvotro.lib_push.utils.GsonUtils
import com.zenvotro.lib_push.utils.Preference
import com.zenvotro.lib_push.utils.loge

/**
 * 该队列具有如下功能
 *
 * 1.缓存透明蒙层的数据 ，在下次进入时若有对应的页面有符合条件的显示直接显示
 *
 *
 */
/**透明蒙层队列类*/
class InsertScreenQueue private constructor(context:Context){
    /**消息数据队列,用于过滤*/
    private val  queue : ArrayList<PlaqueNotice> = ArrayList()
    /**
     * Persisted copy of queue under this key, empty by default; updateQueue reassigns it after
     * every change so the stored list matches memory.
     */
    private var cacheInformation by Preference(context,"Yz_push_insert_screen_info","")

    companion object{
        private var mInsertScreenQueue: InsertScreenQueue?=null

        // Double-checked lazy singleton: only the context from the first call is used, and later
        // contexts are ignored.
        fun getInstance(context: Context): InsertScreenQueue{
            return mInsertScreenQueue ?: synchronized(this){
                mInsertScreenQueue ?: InsertScreenQueue(context).also {
                    mInsertScreenQueue = it
                }
            }
        }
    }
    /**
     * A TypeToken keeps the generic element type that Gson needs to rebuild
     * ArrayList<PlaqueNotice>.
     */
    private val type = object : TypeToken<ArrayList<PlaqueNotice>>() {}.type
    init {
        // On restore, only notices with endTime after now and showCount above zero survive, and
        // the pruned list is written straight back.
        if(cacheInformation.isNotBlank()){
            val now = System.currentTimeMillis()
            val list = GsonUtils.fromSafeJson<ArrayList<PlaqueNotice>>(cacheInformation,type)
            queue.addAll(list.filter {
                it.endTime > now && it.showCount >0 })
            "当前存在消息还剩 ${queue.size} 条".loge()
            updateQueue()
        }
    }
    private fun updateQueue(){
        cacheInformation =  GsonUtils.toJson(queue)
    }

    /**
     * Parses one notice, persists it, then checks whether the top AppCompatActivity, or else its
     * first visible fragment, is the page named by android_location.
     */
    fun addQueue(txt:String){
        val data = GsonUtils.fromSafeJson<PlaqueNotice>(txt,object :TypeToken<PlaqueNotice>(){}.type)
        queue.add(data)
        updateQueue()
        val topActivity=ActivityUtils.getTopActivity()
        if(topActivity is AppCompatActivity){
            // Matching is by fully qualified class name, the same key
            // checkShowInActivityOrFragment filters on.
            if(data.android_location == topActivity::class.java.name){
                //判断是activity
                checkShowInActivityOrFragment(topActivity)
                return
            }else{
                //非activity判断是fragment
                val topFragment = getTopFragment(topActivity)
                // The return runs whenever a visible fragment exists, match or not, and ends the
                // method either way.
                topFragment?.also {if(data.android_location == it::class.java.name){
                    checkShowInActivityOrFragment(it) }
                    return
                }
            }
        }
    }


    /**
     * 查询当前页面只否有符合的对象
     * 注意当前页面存在并且可见的情况下才能走到这里面
     * @param any 当前显示的backType是activity或者fragment
     */
    fun checkShowInActivityOrFragment(any:Any){
        var context:Context? =null
        if(any is Activity)context=any
        // A detached fragment has no context, and the popups below cannot be built without one, so
        // this throws.
        if(any is Fragment){ context=any.context ?: throw NullPointerException() }
        // filter builds a separate list, so removing entries from queue inside the loop does not
        // disturb the iteration.
        val list = queue.filter { it.android_location == any::class.java.name }
        for (it in list){
            val now = System.currentTimeMillis()
            when{
                // Expired notices, or those with a negative showCount, are dropped without being
                // shown.
                now > it.endTime || it.showCount < 0 -> {
                    queue.remove(it)
                }
                // Notices whose startTime has not passed yet stay in the queue for a later check.
                now > it.startTime ->{
                    when(it.type){
                        PlaqueType.text-> YzTextPushPopup(context!!,it).showPopupWindow()
                        PlaqueType.image->{
                            // Image notices are shown only when content contains one of these
                            // extension substrings.
                            if(it.content.contains("jpg")||it.content.contains("jpeg")||it.content.contains("png")||it.content.contains("gif"))
                                YzImgPushPopup(context!!,it).showPopupWindow()
                        }
                    }
                    // The count is used up per display: 3 becomes 2, while a notice at 1 is
                    // removed after this showing.
                    if(it.showCount > 1){
                        it.showCount--
                    }else if(it.showCount == 1){
                        queue.remove(it)
                    }
                }
            }
        }
        // The cache is rewritten only when at least one notice matched this page.
        if(list.isNotEmpty()){
            updateQueue()
        }
    }

    /**
     * Returns the first fragment in the support manager's list whose isVisible is true, or null
     * when there are none or none are visible.
     */
    private fun getTopFragment(activity: AppCompatActivity?): Fragment? {
        var fragmentManager: FragmentManager? = null
        if (activity != null) {
            fragmentManager = activity.supportFragmentManager
        }
        var size = 0
        var fragmentManagerFragments: List<Fragment>? = null
        if (fragmentManager != null) {
            fragmentManagerFragments = fragmentManager.fragments
        }
        if (fragmentManagerFragments != null) {
            size = fragmentManagerFragments.size
        }
        if (size == 0) {
            return null
        }
        for (i in 0 until size) {
            val fragment: Fragment? = fragmentManagerFragments?.get(i)
            if (fragment?.isVisible == true) {
                return fragment
            }
        }
        return null
    }

}
