/*
 * Builds the bookshelf's more-options popup from a layout and measures the content to size its
 * width. It picks the mode icon according to AdHelper.shouldShowGridIcon and sets the recommend
 * label from a stored preference. Its three rows are routed to click dispatchers built around this
 * popup. The listener passed in is kept in the public listener field.
 */
package app.ui.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.preference.PreferenceManager;

import com.yystv.www.R;

import app.ad.task.ClickDispatcher;
import app.adinfo.ui.ClickHandler;
import app.bookshelf.BookshelfToolHandler;
import app.util.AdHelper;

public final class BookShelfMorePopup extends PopupWindow {
  public static final int mode = 0;
  public Context context;
  public BookShelfMoreListener listener;
  public View contentView;

  public interface BookShelfMoreListener {
    void onImportByLocal();

    void onListMode();

    void onMoreManage();
  }

  @SuppressLint("InflateParams")
  public BookShelfMorePopup(FragmentActivity context, @NonNull BookshelfToolHandler listener) {
    super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    this.context = context;
    this.listener = listener;
    // Inflating with a null parent and measuring with 0, 0, which is UNSPECIFIED in both
    // directions, gives the content's natural width; that width then replaces the MATCH_PARENT
    // width passed to the super constructor.
    contentView = LayoutInflater.from(this.context).inflate(R.layout.pop_book_shelf_more, null);
    contentView.measure(0, 0);
    setWidth(contentView.getMeasuredWidth());
    setContentView(contentView);

    TextView tvMode = contentView.findViewById(R.id.tv_mode);

    ImageView ivMode = contentView.findViewById(R.id.iv_mode);
    if (AdHelper.shouldShowGridIcon(this.context)) {
      Drawable drawable = this.context.getResources().getDrawable(R.drawable.ic_gonggemoshi);
      ivMode.setImageDrawable(drawable);
    } else {
      Drawable drawable = this.context.getResources().getDrawable(R.drawable.ic_liebiaomoshi);
      ivMode.setImageDrawable(drawable);
    }
    // The preference defaults to true, so when nothing has been stored yet the first label is
    // shown.
    if (PreferenceManager.getDefaultSharedPreferences(this.context)
            .getBoolean("enableRecommend", true)) {
      tvMode.setText("关闭推荐");
    }else {
      tvMode.setText("开启推荐");
    }
    contentView
        .findViewById(R.id.ll_import_by_local)
        .setOnClickListener(new ClickDispatcher(this, 22));
    contentView
        .findViewById(R.id.ll_list_mode)
        .setOnClickListener(new app.ui.action.ClickDispatcher(this, 22));
    contentView
        .findViewById(R.id.ll_more_manage)
        .setOnClickListener(new ClickHandler(this, 23));

    // A focusable popup takes focus from the window beneath it, which lets a back press or an
    // outside touch dismiss it.
    setFocusable(true);
    setTouchable(true);
  }
}
