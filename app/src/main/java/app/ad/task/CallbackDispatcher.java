/*
 * Routes callbacks from three listener interfaces to one target object whose type depends on which
 * callback fires and, for activity results, on kind. dispatchAction always casts target to an
 * AccountStore and onItemClick always casts it to a SubAllTypeCategoryFragment, so kind is read
 * only in onActivityResult. There, kinds 1 to 4 select a permission screen, a speech engine
 * dialog, a book source screen or a file picker screen, and every other value selects the replace
 * rule screen. Whoever builds an instance must pair kind with a target of the matching type, or
 * the cast throws ClassCastException.
 */
package app.ad.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.permission.PermissionActivity;
import app.permission.PermissionDispatcher;
import app.permission.PermissionResultListener;
import app.readconfig.listeners.SpeakImportLocalBlock;
import app.readconfig.listeners.SpeakImportLocalFailure;
import app.readconfig.listeners.SpeakImportLocalSuccess;
import app.ui.action.CheckableItem;

import com.seldara.yedw.base.BaseListAdapter;
import com.seldara.yedw.base.BaseViewModel;
import com.seldara.yedw.ui.association.ImportBookSourceDialog;
import com.seldara.yedw.ui.book.read.config.SpeakEngineDialog;
import com.seldara.yedw.ui.book.read.config.SpeakEngineViewModel;
import com.seldara.yedw.ui.book.search.SearchActivity;
import com.seldara.yedw.ui.book.source.manage.BookSourceActivity;
import com.seldara.yedw.ui.document.HandleFileActivity;
import com.seldara.yedw.ui.document.HandleFileContract;
import com.seldara.yedw.ui.main.fenlei.SubAllTypeCategoryFragment;
import com.seldara.yedw.ui.replace.ReplaceRuleActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import coroutine.AppScope;

import kotlin.Unit;

import util.DialogUtils;

import utils.UriHelper;

/**
 * Both fields are final, so the pairing of target and kind is fixed once the instance is built.
 */
public final class CallbackDispatcher implements CheckableItem.OnItemSelectedListener, ActivityResultCallback, BaseListAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispatchAction(int action, boolean fromUser) {
        AccountStore store = (AccountStore) this.target;
        // State is set to 1 before the switch for every action, unknown ones included. Actions 1
        // and 5 take the same path and set it to 1 again only when tryStart succeeds with the
        // fromUser flag.
        store.setState(1);
        switch (action) {
            case 1:
                if (store.tryStart("user", fromUser)) {
                    store.setState(1);
                }
                break;
            case 2:
                store.pause();
                // After pausing, the pending task is removed and the callback gets event code 2,
                // the same as the action number. Action 3 does the same with stop and code 3.
                store.removeTask(store.pendingTask);
                store.callback.onEvent(2, null);
                break;
            case 3:
                store.stop();
                store.removeTask(store.pendingTask);
                store.callback.onEvent(3, null);
                break;
            case 4:
                store.release();
                break;
            case 5:
                if (store.tryStart("user", fromUser)) {
                    store.setState(1);
                }
                break;
        }
    }

    @Override
    public final void onItemClick(int position) {
        SubAllTypeCategoryFragment fragment = (SubAllTypeCategoryFragment) this.target;
        Context requireContext = fragment.requireContext();
        // The position indexes dataList directly, so it must lie within the list's current bounds.
        // The item's name becomes the search query.
        SearchActivity.Companion.start(requireContext, fragment.dataList.get(position).getName(), Boolean.TRUE);
    }

    @Override
    public final void onActivityResult(Object value) {
        // handled stays null unless kind 4 delivers a URI, and that decides whether the file
        // screen closes without a result.
        Unit handled = null;
        switch (kind) {
            case 1: {
                PermissionActivity activity = (PermissionActivity) this.target;
                // A retry is forwarded only if a permission request is pending, and the activity
                // finishes in either case.
                PermissionResultListener callback = PermissionDispatcher.INSTANCE.getCurrentRequest();
                if (callback != null) {
                    callback.onRetry();
                }
                activity.finish();
                break;
            }
            case 2: {
                SpeakEngineDialog dialog = (SpeakEngineDialog) this.target;
                HandleFileContract.Result result = (HandleFileContract.Result) value;
                Uri uri = result.uri;
                // A null URI leaves the dialog unchanged. Otherwise the import block is launched
                // on the view model, and the success and failure handlers are attached to the
                // returned coroutine after the launch.
                if (uri != null) {
                    SpeakEngineViewModel viewModel = (SpeakEngineViewModel) dialog.viewModel.getValue();
                    AppScope coroutine = BaseViewModel.launch(viewModel, null, null, new SpeakImportLocalBlock(viewModel, uri, null), 3);
                    SpeakImportLocalSuccess onSuccess = new SpeakImportLocalSuccess(viewModel, null);
                    coroutine.success = new AppScope.Callback<>(null, onSuccess);
                    SpeakImportLocalFailure onError = new SpeakImportLocalFailure(viewModel, null);
                    coroutine.error = new AppScope.Callback<>(null, onError);
                }
                break;
            }
            case 3: {
                BookSourceActivity activity = (BookSourceActivity) this.target;
                String text = (String) value;
                // Null text skips the dialog, and any text opens the import dialog with false as
                // its second argument.
                if (text != null) {
                    DialogUtils.showDialog(activity, new ImportBookSourceDialog(text, false));
                }
                break;
            }
            case 4: {
                HandleFileActivity activity = (HandleFileActivity) this.target;
                Uri uri = (Uri) value;
                if (uri != null) {
                    // Only content scheme URIs receive a persistable grant, which keeps access
                    // across device restarts. Other schemes are passed on without one.
                    if (UriHelper.isContentScheme(uri)) {
                        // read and write access
                        activity.getContentResolver().takePersistableUriPermission(uri, 3);
                    }
                    Intent intent = new Intent().setData(uri);
                    activity.deliverResult(intent);
                    handled = Unit.INSTANCE;
                }
                // With a null URI nothing was delivered, so the activity closes itself.
                if (handled == null) {
                    activity.finish();
                }
                break;
            }
            default: {
                ReplaceRuleActivity activity = (ReplaceRuleActivity) this.target;
                ActivityResult result = (ActivityResult) value;
                // -1 is Activity.RESULT_OK. Only then is OK passed on to this activity's caller
                // and the rule id, which may be null, posted on the RULE_REFRESH bus.
                if (result.getResultCode() == -1) {
                    activity.setResult(-1);
                    Integer ruleId = activity.ruleId;
                    LiveEventBus.get("RULE_REFRESH").post(ruleId);
                }
                break;
            }
        }
    }
}
