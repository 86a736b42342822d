/*
 * Feedback dialog with overall and service star ratings plus free text. Commit validates both
 * scores, packs everything into a map for the evaluate callback and then dismisses. The close icon
 * dismisses without calling back.
 */
package com.drasarex.asset.popup

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.wellanix.framework.util.toast
import com.drasarex.asset.R
import com.drasarex.asset.widget.RatingBar
import com.drasarex.asset.widget.base.BaseAssetActivity
import razerdp.basepopup.BasePopupWindow

class FeedBackEvaluatePopup(val activity: BaseAssetActivity,val evaluate:((MutableMap<String, String>))->Unit) :BasePopupWindow(activity) {
    val rb_full_evaluate: RatingBar
    val rb_service_evaluate: RatingBar

    val etFilter: TextInputEditText
    val tv_feed_back_commit: TextView
    val pop_close: ImageView
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_feedback_evaluate)
    }
    init {
         rb_full_evaluate = findViewById(R.id.rb_full_evaluate)
         rb_service_evaluate = findViewById(R.id.rb_service_evaluate)

         etFilter = findViewById(R.id.etFilter)
         tv_feed_back_commit = findViewById(R.id.tv_feed_back_commit)
         pop_close = findViewById(R.id.pop_close)
         pop_close.setOnClickListener {
             dismiss()
         }

        tv_feed_back_commit.setOnClickListener {
            commit()
        }
    }

    /**
     * Star marks are truncated by toInt, so 1.5 becomes 1 and 0.9 becomes 0 and is rejected. The
     * overall score is checked first, so at most one toast appears per attempt and the callback
     * never runs on failure.
     */
    fun commit(){
        val commitCotnet = etFilter.text.toString()
        //整体评分
        val totalScore = rb_full_evaluate.starMark.toInt()
        //服务评分
        val slerviceScore = rb_service_evaluate.starMark.toInt()


        when {

            totalScore < 1 -> {
                toast("整体评价最低为1星")
                return
            }

            slerviceScore < 1 -> {
                toast("服务评价最低为1星")
                return
            }
        }
        // Scores are sent as strings, so 4 overall stars and 5 service stars give appraisal "4"
        // and service_attitude "5". Empty content text is accepted.
        val map = mutableMapOf("content" to commitCotnet, "appraisal" to totalScore.toString(),"service_attitude" to slerviceScore.toString())
        evaluate(map)
        dismiss()
    }
}
