/*
 * Turns a popup's View click into a call of the abstract onClick(QuickPopup, View). The click
 * first passes through ClickAspect's aroundClick, along with an AspectJ join point that describes
 * it.
 */
package razerdp.widget;

import android.view.View;

import com.drasarex.aspectj.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description: 点击 交由 ClickAspect 处理
 */
public abstract class OnQuickPopupClickListenerWrapper implements View.OnClickListener {

    QuickPopup mQuickPopup;

    public abstract void onClick(QuickPopup quickPopup, View v);

    static {
        initJoinPoints();
    }


    /**
     * Has no initializer, so the value set by the static block above survives class
     * initialization; one instance serves every click.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    private static void initJoinPoints() {
        Factory factory = new Factory("OnQuickPopupClickListenerWrapper.java", OnQuickPopupClickListenerWrapper.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "razerdp.widget.OnQuickPopupClickListenerWrapper", "android.view.View", "v", "", "void"), 14);
    }


    /**
     * Target body for the around call: forwards to the subclass with the popup stored in
     * mQuickPopup.
     */
    static final void onClick_aroundBody0(OnQuickPopupClickListenerWrapper wrapper, View v, JoinPoint point) {
        wrapper.onClick(wrapper.mQuickPopup, v);
    }



    @Deprecated
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPointStaticPart, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // Argument order matches onClick_aroundBody0: wrapper, view, join point.
            Object[] args = {this, v, point};
            aspect.aroundClick(new OnQuickPopupClickListenerWrapper$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
