/*
 * Item hooks, where ClickDispatcher calls onBind after each list-item click.
 */
package app.base;

import android.view.View;

public interface ItemCallback<T> {
    void onAction();

    void onBind();

    void onRelease();

    View getView();
}
