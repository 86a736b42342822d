/*
 * Provides the default emoticon tab: a seven-column grid of emoji images and a backspace button.
 * Tapping an emoji inserts an image span into the EditText held by ExtensionManager, and the
 * backspace button sends a delete key press to that same field. Emoji data is read once from three
 * typed-array resources into caches in the companion object. Those caches are a map keyed by each
 * emoji's description string and a list of the same beans for the grid. getView and
 * encodingEmoticonRes both read through these caches, so whichever runs first pays the loading
 * cost.
 */
package yz.drasarex.kit.extension.emoji

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter
import yz.drasarex.kit.R
import yz.drasarex.kit.bean.EmojiBean
import yz.drasarex.kit.extension.ExtensionManager

/**
 * 默认表情库
 */
//当前类 主要管理查询全部表情
class CurrencyEmoticonTab : BaseEmoticonTab() {
    /**
     * Number of grid columns, so 28 emojis fill exactly 4 rows.
     */
    private val column = 7

    override val tabIcon get() = yz.drasarex.kit.R.drawable.kit_yz_tab_emoji

    override val mRegex: Regex
        get() {
            // A new Regex is built on each read. It matches one or more non-tilde characters
            // between tildes, so "~ab~" matches but "~~" does not.
            return Regex("~[^~]+~")
        }

    /**
     * 获取ContentView
     */
    override fun getView(context: Context): View {
        val tabView = LayoutInflater.from(context).inflate(R.layout.kit_layout_ext_default_emoji_tab, null)
        //recyclerView
        val recyclerView: RecyclerView = tabView.findViewById(R.id.kit_default_emoji_recyclerView)
        val backspace: ImageView = tabView.findViewById(R.id.kit_default_emoji_backspace)
        val layoutManager = GridLayoutManager(context, column)
        recyclerView.layoutManager = layoutManager
        // The items come from the companion cache, which is filled on first use.
        adapter.items = getCacheEmojis(context)
        recyclerView.adapter = adapter

        backspace.setOnClickListener {
            delCode()
        }
        return tabView
    }

    /**
     * 编码表情
     */
    override fun encodingEmoticonRes(context: Context, text: String): Int? {
        // Looks the text up by its description string and returns null when the text is not a
        // known description. The call also triggers the one-time resource load if it has not run
        // yet.
        return getCacheEmoticons(context)[text]?.resId
    }

    private val adapter: MultiTypeAdapter by lazy {
        val adapter = MultiTypeAdapter()
        adapter.register(EmojiBean::class.java, DefaultEmoticonBinder())
        adapter
    }


    private inner class DefaultEmoticonBinder : ItemViewBinder<EmojiBean, DefaultEmoticonBinder.ViewHolder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            val root = inflater.inflate(R.layout.kit_item_kit_custom_emoji_tab, parent, false)
            return ViewHolder(root)
        }

        override fun onBindViewHolder(holder: ViewHolder, item: EmojiBean) {
            holder.emojiIv.setImageResource(item.resId)
            holder.emojiIv.setOnClickListener { view ->
                ExtensionManager.getEditText()?.run {
                    // Inserts the span at the selection start and leaves any selected text in
                    // place. With no EditText from ExtensionManager, the tap does nothing.
                    this.text.insert(
                        this.selectionStart,
                        EmojiUtils.createSimpleImageSpan(view.context, view.resources.getString(item.strId), item.resId)
                    )
                }
            }
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val emojiIv: ImageView = itemView.findViewById(R.id.item_emoji_iv)

        }
    }

    /**
     * 删除表情
     */
    internal fun delCode() {
        // A DOWN then UP pair of delete key events is passed to the EditText so it performs its
        // own deletion, as the hardware key would. Nothing happens when no EditText is set.
        val keyDown = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        val keyUp = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
        ExtensionManager.getEditText()?.run {
            this.onKeyDown(KeyEvent.KEYCODE_DEL, keyDown)
            this.onKeyUp(KeyEvent.KEYCODE_DEL, keyUp)
        }
    }

    companion object {
        //全部表情
        private val cacheEmoticon = HashMap<String, EmojiBean>()
        private val cacheEmojiBean = arrayListOf<EmojiBean>()//用于列表展示


        /**
         * 获取全部Emoji
         */
        fun getCacheEmojis(context: Context): ArrayList<EmojiBean> {
            // Filled once from the map's values, so grid order follows HashMap iteration rather
            // than resource array order.
            if (cacheEmojiBean.isEmpty()) {
                cacheEmojiBean.addAll(getCacheEmoticons(context).values)
            }
            return cacheEmojiBean
        }

        /**
         * 获取全部表情数据
         */
        fun getCacheEmoticons(context: Context): Map<String, EmojiBean> {
            // Loads only while the map is empty. If the resources yield no entries, every call
            // retries the load.
            if (cacheEmoticon.isEmpty()) {
                initEmojiIcon(context)
            }
            return cacheEmoticon
        }

        private fun initEmojiIcon(context: Context) {
            //通过typeArray 获取定义好的 整型数组，这个数组里面存放的是 定义好的 array 的地址
            val emojiCodes =
                context.resources.obtainTypedArray(
                    context.resources.getIdentifier(
                        "kit_yz_emoji_res",
                        "array",
                        context.packageName
                    )
                )
            val emojiDescription =
                context.resources.obtainTypedArray(
                    context.resources.getIdentifier(
                        "kit_yz_emoji_description",
                        "array",
                        context.packageName
                    )
                )
            val emojiRes =
                context.resources.obtainTypedArray(
                    context.resources.getIdentifier(
                        "kit_yz_emoji_res",
                        "array",
                        context.packageName
                    )
                )
            if (emojiDescription.length() != emojiRes.length() && emojiCodes.length() != emojiDescription.length()) {

                emojiCodes.recycle()
                emojiDescription.recycle()
                emojiRes.recycle()
                throw RuntimeException("CurrencyEmoticonTab init fail.")
            }

            // Iteration follows the description array's length, and each bean takes the entries at
            // the same index from the other arrays.
            for (index in 0 until emojiDescription.length()) {
                val emojiBean = EmojiBean()
                emojiBean.code = emojiCodes.getResourceId(index, -1)
                emojiBean.resId = emojiRes.getResourceId(index, -1)
                emojiBean.strId = emojiDescription.getResourceId(index, -1)
                // Keyed by the resolved description text, so when two emojis share a description
                // only the later bean is kept. A missing entry gives id -1, for which getString
                // throws Resources.NotFoundException.
                cacheEmoticon[context.resources.getString(emojiBean.strId)] = emojiBean
            }
            // Recycled after reading so the TypedArray storage is released.
            emojiCodes.recycle()
            emojiDescription.recycle()
            emojiRes.recycle()
        }
    }


}
