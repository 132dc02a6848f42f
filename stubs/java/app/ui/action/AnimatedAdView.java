/* Stand-in for a piece of the Alliance SSP ad SDK decompiled into the tree under a project name: the members the tree calls. */
package app.ui.action;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alliance.ssp.ad.bean.Shake;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An animated interaction widget (shake, slide) put over an ad: its view, animation and click actions. */
public class AnimatedAdView {
    public Context context;
    public ViewGroup container;
    public int type;
    public Shake shake;
    public Object listener;
    public Function0<Unit> callback;
    public View contentView;
    public View animatedView;
    public final ClickHolder clickHolder = new ClickHolder();
    public ClickCallback clickCallback;
    public final Animator animator = new Animator();
    public final Animator controller = animator;
    public final ClickAction clickAction = new ClickAction();

    public static class ClickHolder {
        public Runnable action;
    }

    public interface ClickCallback {
        void onClick();
    }

    /** The widget's animation: play() and start() run it. */
    public static class Animator {
        public int runs;

        public void play() {
            runs++;
        }

        public void start() {
            runs++;
        }
    }

    /** The widget's click: it runs the click holder's action. */
    public class ClickAction {
        public void perform() {
            if (clickHolder.action != null) clickHolder.action.run();
        }
    }

    /** Builds the widget's view into its container; a tap on it (the tree's app.ad.task.ClickDispatcher kind 1)
     *  does what the interaction does (the callback). */
    public static void init(AnimatedAdView view) {
        if (view.container != null && view.context != null) {
            view.contentView = new View(view.context);
            view.animatedView = view.contentView;
            view.container.addView(view.contentView);
            view.clickHolder.action = () -> {
                if (view.callback != null) view.callback.invoke();
            };
            view.contentView.setOnClickListener(new app.ad.task.ClickDispatcher(view, 1));
        }
    }
}
