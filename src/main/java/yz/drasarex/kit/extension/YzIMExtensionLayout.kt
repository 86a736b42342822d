/*
 * A chat input bar that switches an EditText between the soft keyboard, an emoji panel and a
 * plugin panel shown in extensionLayout, and shows a send button instead of the plugin button
 * while the field holds text. Construction inflates the layout, hands the EditText to
 * ExtensionManager and then wires listeners, registering this view as ExtensionManager's change
 * listener. Keyboard height reports come through KeyboardUtils on the Activity window; they update
 * isVisibilityKeyboard and close any open panel. Each panel button carries two tags: its default
 * icon, and a marker saying it currently shows the keyboard icon, so tapping it again returns to
 * the keyboard.
 */
package yz.drasarex.kit.extension

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils

import java.lang.ref.WeakReference

import kotlin.properties.Delegates

import org.jetbrains.anko.sdk27.coroutines.onClick

import yz.drasarex.kit.R

class YzIMExtensionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), View.OnClickListener, TextWatcher,
    KeyboardUtils.OnSoftInputChangedListener, View.OnTouchListener,
    ExtensionChangeListener {
    /**
     * Fallback icon id used by clearButtonTag when a button has no TAG_IMAGE tag.
     */
    private var UNKNOWN_IMAGE = 0
    private var extensionFunctionLayout: LinearLayout? = null
    private var extensionFunctionEdit: EditText? = null
    internal var extensionLayout: FrameLayout? = null

    //表情按钮
    private var extensionFunctionEmoji: ImageView? = null
    //功能按钮
    private var extensionFunctionPlugin: ImageView? = null
    //发送按钮
    private var extensionFunctionSend: View? = null
    internal var extensionListener: IExtensionListener? = null

    /**
     * Existing resource ids are used as view tag keys; KEYBORD is the marker value, and "" means
     * the button shows its own icon.
     */
    private val TAG_IMAGE = R.id.expand_activities_button
    private val TAG_KEYBORD = R.id.expanded_menu
    private val KEYBORD = "keybord"
    private val KEYBOARD_IMAGE = R.mipmap.kit_yz_keyboard //键盘的图标， 需要有一张对应的图。

    //用来判断是功能按钮还是发送按钮的展示
    private var isTextInputStatus: Boolean = false

    /**
     * Holds the emoji and plugin buttons in that order; clearButtonTag and the constructor iterate
     * over it.
     */
    private val extensionButtons = java.util.ArrayList<ImageView?>()

    /**
     * Converted to pixels once at construction, for example 288dp at density 3 gives 864px.
     */
    private val extensionLayoutHeight = SizeUtils.dp2px(288f)

    /**
     * The listener is notified only when the value flips, together with whether extensionLayout is
     * VISIBLE at that moment.
     */
    private var isVisibilityKeyboard by Delegates.observable(false) { prop, oldValue, newValue ->
        if (oldValue != newValue) {
            extensionListener?.onExtensionChange(
                newValue,
                this.extensionLayout?.visibility == View.VISIBLE
            )
        }
    }

    /**
     * The order matters: initListener needs the views that initView looks up.
     */
    init {
        initView()
        initExtensionLayout()
        initListener()
    }

    private fun initView() {
        // Keyboard tracking is registered only when the context is itself an Activity; any other
        // context leaves onSoftInputChanged uncalled.
        if (context is Activity) {
            bindingRoot(context as Activity)
        }
        val gView = LayoutInflater.from(context).inflate(R.layout.kit_extension_layout, this)
        extensionFunctionLayout = gView.findViewById(R.id.extension_function_layout)
        extensionFunctionEdit = gView.findViewById(R.id.extension_function_edit)
        extensionFunctionEmoji = gView.findViewById(R.id.extension_function_emoji)
        extensionFunctionPlugin = gView.findViewById(R.id.extension_function_plugin)
        extensionFunctionSend = gView.findViewById(R.id.extension_function_send)
        extensionLayout = gView.findViewById(R.id.extension_layout)

        extensionLayout?.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, extensionLayoutHeight)
        extensionLayout?.startLayoutAnimation()
        extensionFunctionLayout?.startLayoutAnimation()
        (extensionLayout?.parent as? LinearLayout)?.startLayoutAnimation()

        // Each button's default icon is stored under TAG_IMAGE so that clearButtonTag can restore
        // it later.
        extensionFunctionEmoji?.setTag(
            TAG_IMAGE,
            R.mipmap.kit_conversation_input_box_expression
        )

        extensionFunctionPlugin?.setTag(TAG_IMAGE, R.mipmap.kit_conversation_input_box_extend)

        extensionButtons.clear()
        extensionButtons.add(extensionFunctionEmoji)
        extensionButtons.add(extensionFunctionPlugin)

        extensionButtons.forEach { it?.setTag(TAG_KEYBORD, "") }
        showInitStatus()
    }

    /**
     * Restores the button icons, picks send or plugin from the current text length and hides the
     * panel.
     */
    fun showInitStatus() {
        clearButtonTag()
        val textLen = extensionFunctionEdit?.text?.length ?: 0
        initTextInputStatus(textLen > 0)
        extensionLayout?.visibility = View.GONE
    }

    /**
     * This skips the visibility updates when the state has not changed, since onTextChanged calls
     * here on every edit.
     */
    private fun changeTextInputStatus(currentIsTextInputStatus: Boolean) {
        if (currentIsTextInputStatus == isTextInputStatus) {
            return
        }
        initTextInputStatus(currentIsTextInputStatus)
    }

    private fun initTextInputStatus(initStatus: Boolean) {
        isTextInputStatus = initStatus
        if (isTextInputStatus) {
            extensionFunctionPlugin?.visibility = GONE
            extensionFunctionSend?.visibility = VISIBLE
        } else {
            extensionFunctionPlugin?.visibility = VISIBLE
            extensionFunctionSend?.visibility = GONE
        }
    }

    fun showEmojiStatus(v: View) {
        showExtension("emoji")
        addKeybordTag(v as? ImageView)
    }

    /**
     * Puts the cursor at the end of the text, for example at 2 for "hi", then closes the panel,
     * opens the soft input and restores both icons.
     */
    fun showKeyboardStatus() {
        extensionFunctionEdit?.requestFocus()
        with(extensionFunctionEdit?.text?.length ?: 0) {
            if (this > 0) {
                extensionFunctionEdit?.setSelection(this)
            }
        }
        ExtensionManager.closeExtension(extensionLayout)
        KeyboardUtils.showSoftInput()
        clearButtonTag()
    }

    fun showPluginStatus(v: View) {
        showExtension("plugin")
        addKeybordTag(v as? ImageView)
    }

    private fun initExtensionLayout() {
        ExtensionManager.init(extensionFunctionEdit)
    }

    private fun initListener() {
        extensionFunctionEmoji?.setOnClickListener(this)
        extensionFunctionPlugin?.setOnClickListener(this)
        extensionFunctionSend?.setOnClickListener(this)
        extensionFunctionEdit?.addTextChangedListener(this)
        extensionFunctionEdit?.setOnTouchListener(this)
        // Tapping the field closes an open panel; closeExtension returns early when the panel is
        // already GONE.
        extensionFunctionEdit?.onClick { closeExtension() }
        ExtensionManager.setExtensionChangeListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.extension_function_emoji, R.id.extension_function_plugin -> {
                when {
                    // The keyboard marker is checked first, so a button showing the keyboard icon
                    // leads back to the keyboard, whichever button it is.
                    v.getTag(TAG_KEYBORD) == KEYBORD -> {
                        showKeyboardStatus()
                    }
                    v?.id == R.id.extension_function_emoji -> {
                        showEmojiStatus(v)
                    }
                    v?.id == R.id.extension_function_plugin -> {
                        showPluginStatus(v)
                    }
                }
            }

            R.id.extension_function_send -> {
                // Empty text sends nothing. After sending, the field is cleared, which runs
                // onTextChanged and brings the plugin button back.
                val content: String = extensionFunctionEdit?.text?.toString() ?: return
                if (content.isNullOrEmpty()) {
                    return
                }
                extensionListener?.onSendClickListener(v, content)
                extensionFunctionEdit?.setText("")
            }

        }
    }

    fun setOnExtensionListener(listener: IExtensionListener) {
        this.extensionListener = listener
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        changeTextInputStatus(!(s == null || s.isEmpty()))
        extensionListener?.onTypingMonitor(s)
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Focus is requested on ACTION_DOWN. Returning false lets the EditText's normal touch and
     * click handling continue.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v?.id == R.id.extension_function_edit && event?.action == MotionEvent.ACTION_DOWN) {
            if (v?.isFocused == false) {
                v?.requestFocus()
            }
        }
        return false
    }

    /**
     * If the keyboard is up, it is hidden first and the panel is shown 200ms later; otherwise the
     * panel opens at once.
     */
    fun showExtension(key: String) {
        if (isVisibilityKeyboard) {
            extensionFunctionEdit?.let { KeyboardUtils.hideSoftInput(it) }
            postDelayed({
                ExtensionManager.showExtension(extensionLayout, key)
            }, 200)
        } else {
            ExtensionManager.showExtension(extensionLayout, key)
        }
    }

    /**
     * Does nothing if the panel is already GONE; otherwise it closes the panel and resets the
     * buttons and the send/plugin state.
     */
    private fun closeExtension() {
        if (extensionLayout?.visibility == View.GONE) {
            return
        }
        ExtensionManager.closeExtension(extensionLayout)
        showInitStatus()
    }

    fun clearButtonTag() {
        extensionButtons.forEach { b ->
            b?.setTag(TAG_KEYBORD, "")
            // A button without an Int TAG_IMAGE gets UNKNOWN_IMAGE (0).
            b?.setImageResource(b?.getTag(TAG_IMAGE) as? Int ?: UNKNOWN_IMAGE)
        }
    }

    /**
     * Clearing first ensures at most one button carries the keyboard marker and icon.
     */
    fun addKeybordTag(v: ImageView?) {
        clearButtonTag()
        v?.setTag(TAG_KEYBORD, KEYBORD)
        v?.setImageResource(KEYBOARD_IMAGE)
    }

    /**
     * Held weakly so this view does not keep the window reachable.
     */
    private var window: WeakReference<Window>? = null

    /**
     * Unregisters from the previously bound window before registering on the new one; a null
     * activity leaves nothing registered.
     */
    fun bindingRoot(activity: Activity?) {
        window?.get()?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        window = WeakReference(activity?.window)
        window?.let { w ->
            w.get()?.let {
                KeyboardUtils.registerSoftInputChangedListener(it, this)
            }
        }
    }

    /**
     * Any positive height counts as the keyboard being open, and opening it closes the panel.
     */
    override fun onSoftInputChanged(height: Int) {
        isVisibilityKeyboard = height > 0
        if (height > 0) {
            closeExtension()
        }
    }

    /**
     * Callbacks for typing, combined keyboard and panel visibility, and non-empty send requests.
     */
    interface IExtensionListener {
        fun onTypingMonitor(s: CharSequence?)

        fun onExtensionChange(isVisibilityKeyboard: Boolean, isVisibilityExtendsion: Boolean)

        fun onSendClickListener(view: View, text: String)
    }

    /**
     * The keyboard is hidden only when it is tracked as visible; the panel is then closed.
     */
    fun closeExtensionAndKeybord() {
        if (isVisibilityKeyboard) {
            extensionFunctionEdit?.let { KeyboardUtils.hideSoftInput(it) }
        }
        closeExtension()
    }

    /**
     * Forwards only real visibility flips, paired with the current keyboard state; visibilityKey
     * is not used.
     */
    override fun onExtensionChange(
        isOldVisibility: Boolean,
        isNewVisibility: Boolean,
        visibilityKey: String
    ) {
        if (isOldVisibility == isNewVisibility) {
            return
        }
        extensionListener?.onExtensionChange(isVisibilityKeyboard, isNewVisibility)
    }
}
