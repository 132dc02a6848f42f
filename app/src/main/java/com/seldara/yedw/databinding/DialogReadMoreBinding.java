/*
 * Holds the seven action-row views of the reader's more-options dialog, each looked up from the
 * root given to bind. The rows are plain Views, so any view type with those ids works.
 */
package com.seldara.yedw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yystv.www.R;

/** View binding of dialog_read_more (hand-written): the seven action rows. */
public final class DialogReadMoreBinding implements ViewBinding {
    private final View rootView;
    public final View llChangeSource;
    public final View llDetail;
    public final View llChapter;
    public final View llBookmark;
    public final View llRefresh;
    public final View llAddBookmark;
    public final View llDownload;

    /**
     * findViewById is used without checks, so a row whose id is missing stays null. The root is
     * not cast, so any View can be passed.
     */
    private DialogReadMoreBinding(View rootView) {
        this.rootView = rootView;
        llChangeSource = rootView.findViewById(R.id.ll_change_source);
        llDetail = rootView.findViewById(R.id.ll_detail);
        llChapter = rootView.findViewById(R.id.ll_chapter);
        llBookmark = rootView.findViewById(R.id.ll_bookmark);
        llRefresh = rootView.findViewById(R.id.ll_refresh);
        llAddBookmark = rootView.findViewById(R.id.ll_add_bookmark);
        llDownload = rootView.findViewById(R.id.ll_download);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReadMoreBinding bind(@NonNull View view) {
        return new DialogReadMoreBinding(view);
    }
}
