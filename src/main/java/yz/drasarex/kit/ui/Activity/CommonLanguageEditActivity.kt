/*
 * Edits one common phrase that arrives in the intent together with its list position, and returns
 * the edited text and the same position to the caller. A TextWatcher limits the text to 200
 * characters, updates the character count on every change, and enables the save button only while
 * the text is non-empty. Saving sets result code 1 and finishes the activity, matching request
 * code 1 used by startEditActivity.
 */
package yz.drasarex.kit.ui.Activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Toast
import kotlinx.android.synthetic.main.kit_activity_common_language_edit.*
import org.jetbrains.anko.textColor
import yz.drasarex.kit.R
import yz.drasarex.kit.base.BaseImActivity
import yz.drasarex.kit.constant.C

class CommonLanguageEditActivity : BaseImActivity() {
    private val content by lazy { intent.getStringExtra(C.COMMON_LANGUAGE_CONTENT) }
    /**
     * The index defaults to 0 when the extra is missing, and it is sent back untouched so the
     * caller knows which entry the new text belongs to.
     */
    private val index by lazy { intent.getIntExtra(C.COMMON_LANGUAGE_INDEX, 0) }

    override fun setLayoutId() = R.layout.kit_activity_common_language_edit

    override fun initData() {
        content_et.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val editStart: Int = content_et.selectionStart
                val editEnd: Int = content_et.selectionEnd
                // Example: typing one character at the end of a 200-character text gives a length
                // of 201 with the selection at 201, so delete(200, 201) removes the typed
                // character and the length returns to 200.
                if (s != null && s.length > 200) {
                    val toast: Toast= Toast.makeText(this@CommonLanguageEditActivity,getString(R.string.kit_you_have_exceed_limited), Toast.LENGTH_SHORT)
                    toast.show()
                    s.delete(editStart -1, editEnd)
                    // setText fires the watcher again, but the length is then 200, so this branch
                    // does not repeat.
                    content_et.setText(s)
                    content_et.setSelection(200)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // The count follows every change, including the trimming done in
                    // afterTextChanged.
                    count_tv.text=getString(R.string.kit_text_current_count,s.length)
                }
                save_btn.textColor=getColor(if (TextUtils.isEmpty(s)) R.color.kit_color_text_no_sel_gray else R.color.kit_color_text_black)
                // The button is enabled only while there is text, so an empty phrase cannot be
                // saved.
                save_btn.isEnabled=!TextUtils.isEmpty(s)
            }


        })
        save_btn.setOnClickListener {
            val intent = Intent()
            intent.putExtra(C.COMMON_LANGUAGE_CONTENT, content_et.text.toString())
            intent.putExtra(C.COMMON_LANGUAGE_INDEX,index)
            // Result code 1, along with the content and index extras, is what the calling activity
            // receives for a saved edit.
            setResult(1, intent)
            Toast.makeText(this@CommonLanguageEditActivity,getString(R.string.kit_save_success), Toast.LENGTH_SHORT).show()
            finish()
        }
    }


    override fun initView() {
        content_et.setText(content)
        count_tv.text=getString(R.string.kit_text_current_count,content.length)
        // The button starts disabled and is enabled only by onTextChanged when the text is
        // non-empty.
        save_btn.isEnabled=false
    }

    companion object{
        fun startEditActivity(cxt: Activity, content:String, position:Int) {
            val intent = Intent(cxt, CommonLanguageEditActivity::class.java)
            intent.putExtra(C.COMMON_LANGUAGE_CONTENT, content )
            intent.putExtra(C.COMMON_LANGUAGE_INDEX, position  )
            // Request code 1 lets the caller's onActivityResult match this edit screen.
            cxt.startActivityForResult(intent, 1)
        }
    }
}
