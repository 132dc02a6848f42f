/*
 * Serves as both an observer action and a camera option matcher. As an action it drives a seek
 * listener by kind: kind 1 brackets a state change, and any other kind resets state. Option
 * matching ignores kind and forwards to the builder's static a.
 */
package app.callback;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.impl.Config;

import event.ObserverRegistry;

import player.OnSeekProcessedListener;

public final class OptionDispatcher implements Config.OptionMatcher, ObserverRegistry.Action {

    public final int kind;

    public final Object first;

    public final Object second;

    public OptionDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // event.ObserverRegistry.Action
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                OnSeekProcessedListener onSeekProcessedListener = (OnSeekProcessedListener) obj;
                // The before call always precedes the after call on the same listener.
                onSeekProcessedListener.beforeStateChange();
                onSeekProcessedListener.afterStateChange();
                return;
            default:
                ((OnSeekProcessedListener) obj).onStateReset();
                return;
        }
    }

    @Override // androidx.camera.core.impl.Config.OptionMatcher
    public final boolean onOptionMatched(Config.Option option) {
        // first must be the builder and second the Config; the boolean that a returns is passed
        // back to the caller unchanged.
        return CaptureRequestOptions.Builder.a((CaptureRequestOptions.Builder) this.first, (Config) this.second, option);
    }
}
