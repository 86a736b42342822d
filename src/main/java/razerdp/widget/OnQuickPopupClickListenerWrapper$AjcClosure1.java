package razerdp.widget;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs OnQuickPopupClickListenerWrapper's click body when ClickAspect proceeds. The state is
 * {wrapper, view, join point}, as onClick builds it.
 */
public class OnQuickPopupClickListenerWrapper$AjcClosure1 extends AroundClosure {

    public OnQuickPopupClickListenerWrapper$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        OnQuickPopupClickListenerWrapper.onClick_aroundBody0(
                (OnQuickPopupClickListenerWrapper) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
