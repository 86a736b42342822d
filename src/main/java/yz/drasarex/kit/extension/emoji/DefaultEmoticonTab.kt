/*
 * Supplies the default emoji tab: a seven-column grid of emoji images plus a backspace button,
 * both acting on the edit text returned by ExtensionManager. Emoji data is read once from two
 * parallel array resources into a static map keyed by each emoji's description string, and the
 * grid list is built from that map's values. Tapping an item inserts its description text at the
 * cursor, drawn as its image. encodingEmoticonRes uses the same map to turn matched text back into
 * an image resource.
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

class DefaultEmoticonTab : BaseEmoticonTab() {

    /**
     * Matches one bracketed run with no brackets inside it; in "[[ab]]" only "[ab]" matches. A new
     * Regex is built on each read.
     */
    override val mRegex: Regex
        get() = Regex("\\[[^\\[\\]]+\\]")

    override val tabIcon: Int
        get() = R.mipmap.kit_hiahiahia


    /**
     * Span count of the grid, so items wrap after seven per row.
     */
    private val column = 7

    /**
     * Created on first use for each tab instance; EmojiBean items are drawn by
     * DefaultEmoticonBinder.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(EmojiBean::class.java, DefaultEmoticonBinder())
        }
    }


    override fun getView(context: Context): View {

        val view = LayoutInflater.from(context).inflate(R.layout.kit_layout_ext_default_emoji_tab, null)

        val recyclerView = view.findViewById<RecyclerView>(R.id.kit_default_emoji_recyclerView)
        val backspace = view.findViewById<ImageView>(R.id.kit_default_emoji_backspace)
        val gridLayoutManager = GridLayoutManager(context, column)

        recyclerView.layoutManager = gridLayoutManager

        // The items are the shared static list, so every tab instance shows the same list object.
        adapter.items = getCacheEmojis(context)

        recyclerView.adapter = adapter

        backspace.setOnClickListener {
            delCode()
        }

        return view
    }

    /**
     * 删除字符
     */
    private fun delCode() {
        // Sends a DEL press and release, so the edit text deletes just as it would for that key;
        // nothing happens when no edit text is set.
        ExtensionManager.getEditText()?.let { editText ->
            val down =
                KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            val up = KeyEvent(
                KeyEvent.ACTION_UP,
                KeyEvent.KEYCODE_DEL
            )
            editText.onKeyDown(KeyEvent.KEYCODE_DEL, down)
            editText.onKeyUp(KeyEvent.KEYCODE_DEL, up)
        }

    }


    override fun encodingEmoticonRes(context: Context, text: String): Int? {
        // The lookup needs the whole matched text, for example "[ab]", to equal a resolved
        // description string exactly; any other text gives null.
        val bean = getCacheEmoticons(context)[text]
        return bean?.resId
    }

    companion object {
        private val cacheEmoticon = HashMap<String, EmojiBean>()
        private val cacheEmojiBean = arrayListOf<EmojiBean>()

        /**
         * Filled once from the map values, so the order follows HashMap iteration, not array
         * position; later calls return the same list.
         */
        fun getCacheEmojis(context: Context): ArrayList<EmojiBean> {
            if (cacheEmojiBean.isEmpty()) {
                getCacheEmoticons(context).let { cacheEmojiBean.addAll(it.values) }
            }
            return cacheEmojiBean
        }

        /**
         * 默认表情
         */
        fun getCacheEmoticons(context: Context): Map<String, EmojiBean> {
            // Resources are loaded only while the map is still empty.
            if (cacheEmoticon.isEmpty()) {
                initEmojiIcon(context)
            }
            return cacheEmoticon
        }

        /**
         * Reads two parallel typed arrays: entry i of the description array is a string resource
         * and entry i of the other array is an image resource.
         */
        private fun initEmojiIcon(context: Context) {
            val descId = context.resources.getIdentifier("kit_custom_emoji_desc", "array", context.packageName)
            val descList = context.resources.obtainTypedArray(descId)

            val resIdId = context.resources.getIdentifier("kit_custom_emoji_resid", "array", context.packageName)
            val resIdList = context.resources.obtainTypedArray(resIdId)

            // 图片命名需与code配置一一对应
            if (descList.length() != resIdList.length()) {
                // Both arrays are recycled before the throw, so a length mismatch leaves no typed
                // array open.
                descList.recycle()
                resIdList.recycle()
                throw RuntimeException("EmojikitCustomUtils init fail.")
            }
            cacheEmoticon.clear()
            // code is the array position, and entries that are not resources give -1 ids. The key
            // is the resolved description string, so a repeated description replaces the earlier
            // bean.
            for (index in 0 until descList.length()) {
                val bean = EmojiBean().apply {
                    code = index
                    resId = resIdList.getResourceId(index, -1)
                    strId = descList.getResourceId(index, -1)
                }
                cacheEmoticon[context.resources.getString(bean.strId)] = bean
            }
            descList.recycle()
            resIdList.recycle()
        }
    }

    /**
     * An inner class, so each binder belongs to one tab instance.
     */
    inner class DefaultEmoticonBinder : ItemViewBinder<EmojiBean, DefaultEmoticonBinder.ViewHolder>() {
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val emojiIv: ImageView = itemView.findViewById(R.id.item_emoji_iv)
        }


        override fun onBindViewHolder(holder: ViewHolder, item: EmojiBean) {
            holder.emojiIv.setImageResource(item.resId)
            // Inserts a span from createSimpleImageSpan at selectionStart, so the field holds the
            // description text while showing the image.
            holder.emojiIv.setOnClickListener {
                ExtensionManager.getEditText()?.let { editText ->
                    editText.text.insert(
                        // 光标所在位置插入文字
                        editText.selectionStart,
                        EmojiUtils.createSimpleImageSpan(it.context, it.resources.getString(item.strId), item.resId)
                    )
                }
            }
        }

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            return ViewHolder(inflater.inflate(R.layout.kit_item_kit_custom_emoji_tab, parent, false))
        }
    }

}
