/*
 * Rx consumer that casts the result to Boolean and unboxes it, so null or a non-Boolean throws,
 * and nothing else uses the value.
 */
package app.launch;

import com.seldara.yedw.ui.welcome.WelcomeActivityNew;

import io.reactivex.functions.Consumer;

public final class WelcomeResultConsumer implements Consumer {
    @Override
    public final void accept(Object result) {
        ((Boolean) result).booleanValue();
        int state = WelcomeActivityNew.DEFAULT_STATE;
    }
}
