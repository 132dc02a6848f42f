/*
 * Routes a view click to one of five screen actions chosen by mode, casting owner and holder to
 * the types that branch expects. Each branch reads state from the owner (an adapter, dialog or
 * config screen), then toggles a selection set or writes settings. It then reports back through
 * the owner's callback, a method on the owner or an event. The caller must pair mode with matching
 * objects at construction, because a mismatch only fails as a ClassCastException when the click
 * arrives.
 */
package app.ui.click;

import android.speech.tts.TextToSpeech;
import android.view.View;


import events.EventPoster;

import com.seldara.yedw.base.adapter.ItemViewHolder;
import com.seldara.yedw.data.entities.BookSource;
import com.seldara.yedw.ui.book.local.ImportBookAdapter;
import com.seldara.yedw.ui.book.read.config.SpeakEngineDialog;
import com.seldara.yedw.ui.book.source.manage.BookSourceAdapter;
import com.seldara.yedw.ui.config.CheckSourceConfig;
import com.seldara.yedw.ui.font.FontAdapter;
import com.google.gson.Gson;
import com.yystv.www.R;

import common.BookCheckItem;
import utils.JsonFactory;
import types.checker.ToastUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import model.SelectItem;

import prefs.AppPreferences;

import sourcecheck.SourceCheckManager;

/**
 * Single click listener shared by several screens. mode picks the branch and fixes what owner and
 * holder must be: 0 is ImportBookAdapter with ItemViewHolder, 1 is SpeakEngineDialog with
 * TextToSpeech.EngineInfo, 2 is BookSourceAdapter with ItemViewHolder, 3 is CheckSourceConfig with
 * SourceCheckManager, 4 is FontAdapter with BookCheckItem (any other value did the banner
 * library's own item click, dropped).
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * 控制模式
     */
    public final int mode;
    /**
     * The screen object that the branch acts on; its runtime type must match mode.
     */
    public final Object owner;
    /**
     * Per-click context whose type depends on mode: a view holder, a text-to-speech engine entry,
     * the check manager or a font item.
     */
    public final Object holder;

    public ActionClickListener(int mode, Object owner, Object holder) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Any mode outside 0 to 4 falls to default, and the click then does nothing.
        switch (mode) {
            case 0: {
                ImportBookAdapter _this = (ImportBookAdapter) owner;
                ItemViewHolder holder = (ItemViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // The position is read when the click happens, not when the row was bound, so the
                // item matches the row's current place; a null item skips the branch entirely.
                BookCheckItem item = (BookCheckItem) _this.getItem(holder.getLayoutPosition());
                if (item != null) {
                    // Directories are opened through the callback and never join the selection.
                    if (item.isDirectory) {
                        _this.callBack.openDirectory(item);
                    } else {
                        Object supA = item.name;
                        // A name found in lockedNames makes the click a no-op; this check uses
                        // item.name, while selectedItems holds item.toString().
                        if (!_this.lockedNames.contains(supA)) {
                            // 选中
                            if (!_this.selectedItems.contains(item.toString())) {
                                _this.selectedItems.add(item.toString());
                            } else { // 取消选中
                                _this.selectedItems.remove(item.toString());
                            }
                            // 刷新选中视图
                            _this.notifyItemChanged(holder.getLayoutPosition(), Boolean.TRUE);
                            // Runs after the set has changed, so the callback sees the updated
                            // selection; the refresh just before it passes TRUE as a payload for
                            // that single row.
                            _this.callBack.onSelectionChanged();
                        }
                    }
                }
                return;
            }
            case 1: {
                SpeakEngineDialog _this = (SpeakEngineDialog) owner;
                TextToSpeech.EngineInfo engine = (TextToSpeech.EngineInfo) this.holder;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                // The engine's label and name are wrapped in a SelectItem and serialized to JSON,
                // and selectEngine receives that JSON string.
                Gson gson = JsonFactory.getGson();
                String label = engine.label;
                // Only label is checked for null; name goes into the JSON as it is.
                Intrinsics.checkNotNullExpressionValue(label, "engine.label");
                String name = engine.name;
                String json = gson.toJson(new SelectItem(label, name));
                Intrinsics.checkNotNullExpressionValue(json, "GSON.toJson(SelectItem(engine.label, engine.name))");
                SpeakEngineDialog.selectEngine(_this, json);
                return;
            }
            case 2: {
                BookSourceAdapter _this = (BookSourceAdapter) owner;
                ItemViewHolder holder = (ItemViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                BookSource item = (BookSource) _this.getItem(holder.getLayoutPosition());
                if (item != null) {
                    // Toggles membership of the BookSource object itself, so contains and remove
                    // rely on BookSource equality; unlike mode 0, no row refresh is requested,
                    // only the callback.
                    if (_this.selectedSources.contains(item)) {
                        _this.selectedSources.remove(item);
                    } else {
                        _this.selectedSources.add(item);
                    }
                    _this.callBack.onSelectionChanged();
                }
                return;
            }
            case 3: {
                CheckSourceConfig _this = (CheckSourceConfig) owner;
                SourceCheckManager checkManager = (SourceCheckManager) this.holder;

                Intrinsics.checkNotNullParameter(_this, "this$0");
                Intrinsics.checkNotNullParameter(checkManager, "$this_run");
                // Blank text is rejected first, then a value of zero or less; text that is not a
                // whole number makes Long.parseLong throw NumberFormatException out of onClick.
                String toStr = String.valueOf(_this.getBinding().checkSourceTimeout.getText());
                if (StringsKt.isBlank(toStr)) {
                    ToastUtils.showToast(_this, _this.getString(R.string.timeout) + _this.getString(R.string.cannot_empty));
                } else if (Long.parseLong(toStr) <= 0) {
                    ToastUtils.showToast(_this, _this.getString(R.string.timeout) + _this.getString(R.string.less_than) + "0" + _this.getString(R.string.seconds));
                } else {
                    // 校验时间
                    SourceCheckManager.timeout = Long.parseLong(toStr) * 1000;
                    // 校验模块
                    SourceCheckManager.checkSearch = _this.getBinding().checkSearch.isChecked();
                    // Each check box state is copied into a static field of SourceCheckManager, so
                    // the settings are shared across the process rather than kept on checkManager.
                    SourceCheckManager.checkDiscovery = _this.getBinding().checkDiscovery.isChecked();
                    SourceCheckManager.checkInfo = _this.getBinding().checkInfo.isChecked();
                    SourceCheckManager.checkCategory = _this.getBinding().checkCategory.isChecked();
                    SourceCheckManager.checkContent = _this.getBinding().checkContent.isChecked();
                    // 本地化
                    AppPreferences config = AppPreferences.INSTANCE;
                    // The static fields are assigned first and each preference is written from
                    // them, so storage gets the converted value: entering 30 seconds persists 30 *
                    // 1000 = 30000 under checkSourceTimeout.
                    AppPreferences.putLong("checkSourceTimeout", SourceCheckManager.timeout);
                    AppPreferences.putBoolean("checkSearch", SourceCheckManager.checkSearch);
                    AppPreferences.putBoolean("checkDiscovery", SourceCheckManager.checkDiscovery);
                    AppPreferences.putBoolean("checkInfo", SourceCheckManager.checkInfo);
                    AppPreferences.putBoolean("checkCategory", SourceCheckManager.checkCategory);
                    AppPreferences.putBoolean("checkContent", SourceCheckManager.checkContent);

                    // The checkSource event carries SourceCheckManager.summary() and is posted
                    // before the screen is dismissed; after any rejected input the screen stays
                    // open and shows a toast instead.
                    EventPoster.post(_this, "checkSource", SourceCheckManager.summary());

                    _this.dismiss();
                }
                return;
            }
            case 4: {
                FontAdapter _this = (FontAdapter) owner;
                BookCheckItem item = (BookCheckItem) this.holder;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // The font item was fixed when this listener was created, so the callback receives
                // that item, not one looked up by position.
                _this.callBack.onFontSelect(item);
                return;
            }
            default: {
                // The banner library's own item-click lambda (its internals, no served version has it): dropped.
            }
        }
    }
}
