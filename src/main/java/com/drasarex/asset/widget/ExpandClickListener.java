/*
 * Toggles a MoreTextView between its collapsed and expanded heights on each click, with the tap
 * routed through ClickAspect's around-advice first. onClick builds a join point from the static
 * part set up at class load and packs it, with this listener and the view, into an
 * ExpandClickClosure for the aspect. Running that closure reaches onClickBody, which flips
 * isExpand, rotates the arrow 180 degrees and animates the text height over 350 ms.
 */
package com.drasarex.asset.widget;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;

import com.drasarex.aspectj.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExpandClickListener implements View.OnClickListener {
    final MoreTextView moreTextView;
    /**
     * Starts false, so the first click expands; flipped at the top of every onClickBody.
     */
    boolean isExpand;

    ExpandClickListener(MoreTextView moreTextView) {
        this.moreTextView = moreTextView;
    }


    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickAspect aspectOf = ClickAspect.aspectOf();
            Object[] objects = {this, v, joinPoint};
            aspectOf.aroundClick(new ExpandClickClosure(objects).linkClosureAndJoinPoint(69648));//当前方法
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked ones included, propagates unchanged instead
            // of being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MoreTextView.java", ExpandClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.drasarex.asset.widget.MoreTextView$1",
                "android.view.View", "v", "", "void"), 57);

    }

    static final void onClickBody(ExpandClickListener aThis, View v, JoinPoint joinPoint) {
        aThis.isExpand = !aThis.isExpand;
        // Stops a height animation still running from an earlier click, so the new one starts from
        // the current height.
        aThis.moreTextView.contentView.clearAnimation();
        final int startHeight = aThis.moreTextView.contentView.getHeight();
        final int end;
        if (aThis.isExpand) {
            // This is a delta, not a target height: with line height 40, 5 lines and a start of
            // 156, (40+12)*5-156 = 104 px to grow.
            end = (aThis.moreTextView.contentView.getLineHeight() + 12) * aThis.moreTextView.contentView.getLineCount() - startHeight;
            Log.e("ExpandDebug", aThis.moreTextView.contentView.getLineSpacingExtra() + "");
            RotateAnimation animation = new RotateAnimation(0f, 180,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(350);
            animation.setFillAfter(true);
            aThis.moreTextView.expandView.startAnimation(animation);
        } else {
            // This is negative when shrinking back to maxLine rows, e.g. (40+12)*3-260 = -104.
            end = (aThis.moreTextView.contentView.getLineHeight() + 12) * aThis.moreTextView.maxLine - startHeight;
            RotateAnimation animation = new RotateAnimation(180f, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(350);
            animation.setFillAfter(true);
            aThis.moreTextView.expandView.startAnimation(animation);
        }
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height moves linearly from startHeight to startHeight+end as interpolatedTime
                // goes from 0 to 1.
                aThis.moreTextView.contentView.setHeight((int) (startHeight + end * interpolatedTime));
            }
        };
        a.setDuration(350);
        aThis.moreTextView.contentView.startAnimation(a);
    }
}
