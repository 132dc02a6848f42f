/*
 * One click listener class serves three dialogs, picked by type. Type 0 saves the previous and
 * next page key codes from the page key dialog and closes it. Type 1 opens an editor for the HTTP
 * TTS engine of the tapped row. Any other value copies the two bookmark text fields into a
 * bookmark and saves it in a coroutine. owner, binding and dialog are stored as general types and
 * cast per case, so the arguments must match the type or a ClassCastException follows; dialog is
 * typed as View.OnCreateContextMenuListener, which fragments implement.
 */
package app.readconfig.listeners;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldara.yedw.base.adapter.ItemViewHolder;
import com.seldara.yedw.base.adapter.RecyclerAdapter;
import com.seldara.yedw.data.entities.Bookmark;
import com.seldara.yedw.data.entities.HttpTTS;
import com.seldara.yedw.databinding.DialogBookmarkBinding;
import com.seldara.yedw.databinding.DialogPageKeyBinding;
import com.seldara.yedw.ui.book.read.config.HttpTtsEditDialog;
import com.seldara.yedw.ui.book.read.config.SpeakEngineDialog;
import com.seldara.yedw.ui.book.bookmark.BookmarkDialog;

import bookmark.BookmarkSaveBlock;
import types.checker.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import prefs.SharedPrefs;

public final class MultiActionClickListener implements View.OnClickListener {
    public final Object binding;
    public final View.OnCreateContextMenuListener dialog;
    public final Object owner;
    public final int type;

    /**
     * Arguments are owner, binding and dialog, then the type; onClick shows which objects each
     * type expects.
     */
    public MultiActionClickListener(Object owner, Object binding, View.OnCreateContextMenuListener dialog, int i) {
        this.type = i;
        this.owner = owner;
        this.dialog = dialog;
        this.binding = binding;

    }

    @Override
    public final void onClick(View it) {

        switch (this.type) {
            case 0: {
                Context context = (Context) this.owner;
                DialogPageKeyBinding pageKeyBinding = (DialogPageKeyBinding) this.binding;
                PageKeyDialog pageKeyDialog = (PageKeyDialog) this.dialog;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(pageKeyBinding, "$this_run");
                Intrinsics.checkNotNullParameter(pageKeyDialog, "this$0");
                Editable prevText = pageKeyBinding.etPrev.getText();
                // A missing Editable passes null to putString instead of an empty string.
                SharedPrefs.putString(context, "prevKeyCodes", prevText != null ? prevText.toString() : null);
                Editable nextText = pageKeyBinding.etNext.getText();
                SharedPrefs.putString(context, "nextKeyCodes", nextText != null ? nextText.toString() : null);
                // Dismissal comes after both putString calls, so both keys are written before the
                // dialog closes.
                pageKeyDialog.dismiss();
                return;
            }

            case 1: {
                RecyclerAdapter engineAdapter = (SpeakEngineDialog.Adapter) this.owner;
                RecyclerView.ViewHolder holder = (ItemViewHolder) this.binding;
                SpeakEngineDialog speakEngineDialog = (SpeakEngineDialog) this.dialog;
                Intrinsics.checkNotNullParameter(engineAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(speakEngineDialog, "this$1");
                // The row is looked up by layout position and must exist; checkNotNull throws on a
                // null item.
                Object httpTts = engineAdapter.getItemByLayoutPosition(holder.getLayoutPosition());
                Intrinsics.checkNotNull(httpTts);
                long id = ((HttpTTS) httpTts).getId();
                // The editor receives only the engine id, under the "id" argument key, and is
                // shown from the engine dialog.
                HttpTtsEditDialog httpTtsEditDialog = new HttpTtsEditDialog();
                Bundle arguments = new Bundle();
                arguments.putLong("id", id);
                httpTtsEditDialog.setArguments(arguments);
                ToastUtils.showDialog(speakEngineDialog, httpTtsEditDialog);

                return;
            }

            default: {
                Bookmark bookmark = (Bookmark) this.owner;
                DialogBookmarkBinding bookmarkBinding = (DialogBookmarkBinding) this.binding;
                BookmarkDialog bookmarkDialog = (BookmarkDialog) this.dialog;
                Intrinsics.checkNotNullParameter(bookmarkBinding, "$this_run");
                Intrinsics.checkNotNullParameter(bookmarkDialog, "this$0");
                CharSequence bookText = bookmarkBinding.editBookText.getText();
                String content = "";
                String bookTextString;
                // Both text fields fall back to an empty string, so the bookmark gets no null text
                // or content.
                if (bookText == null || (bookTextString = bookText.toString()) == null) {
                    bookTextString = "";
                }
                bookmark.setBookText(bookTextString);
                Editable contentText = bookmarkBinding.editContent.getText();
                if (contentText != null) {
                    String contentString = contentText.toString();
                    if (contentString != null) {
                        content = contentString;
                    }
                }
                bookmark.setContent(content);
                // Saving is handed to BookmarkSaveBlock, launched with the bookmark dialog on the
                // main dispatcher only after both fields are copied in.
                coroutine.AppScope.launch(bookmarkDialog, kotlinx.coroutines.Dispatchers.getMain(), new BookmarkSaveBlock(bookmarkDialog, bookmark, null), 3);
                return;
            }
        }
    }

}
