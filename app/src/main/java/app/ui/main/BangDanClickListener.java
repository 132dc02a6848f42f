/*
 * Handles a click on a ranking tab row for one of two fragments, and mode chooses which: mode 0
 * drives JingXuanFeMaleFragment and any other value drives JingXuanMaleFragment. When the clicked
 * row's RQBean is not already checked, the row's current adapter position picks a JSON asset. Its
 * parsed CustomBookBean list replaces the fragment's customBooks, and the books at the indices
 * that randomDistinct returns go to the fragment's bangDanAdapter. Only after that swap are the
 * check flags of the fragment's tab list reset to match the clicked name and the tab adapter fully
 * refreshed. All state the click changes lives in the fragment, so the listener holds only
 * references.
 */
package app.ui.main;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import assetio.AssetReader;

import com.seldara.yedw.App;
import com.seldara.yedw.base.BaseFragment;
import com.seldara.yedw.data.bean.CustomBookBean;
import com.seldara.yedw.data.bean.RQBean;
import com.seldara.yedw.ui.adapter.BangDanAdapter;
import com.seldara.yedw.ui.main.jingxuan.JingXuanFeMaleFragment;
import com.seldara.yedw.ui.main.jingxuan.JingXuanMaleFragment;
import com.drake.brv.BindingAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;

/**
 * 点击事件
 */
public final class BangDanClickListener implements View.OnClickListener {
    /**
     * 控制模式
     */
    public final int mode;
    /**
     * Holds the RQBean of the bound row; it is read through element at click time.
     */
    public final Ref.ObjectRef item;
    /**
     * Cast at click time to JingXuanFeMaleFragment or JingXuanMaleFragment according to mode. A
     * mismatched fragment therefore fails with a ClassCastException only when a row is clicked,
     * not when the listener is built.
     */
    public final BaseFragment fragment;
    /**
     * Kept so the position used is the row's position at click time, not the one it had when it
     * was bound.
     */
    public final BindingAdapter.BindingViewHolder holder;
    /**
     * The tab list's adapter, which is refreshed after the check flags change. The picked books go
     * to the fragment's bangDanAdapter, not to this adapter.
     */
    public final BindingAdapter adapter;

    /**
     * mode 0 expects a JingXuanFeMaleFragment and any other value a JingXuanMaleFragment. adapter
     * must also be a RecyclerView.Adapter, since onClick casts it.
     */
    public BangDanClickListener(Ref.ObjectRef item,
                                BaseFragment fragment,
                                BindingAdapter.BindingViewHolder holder,
                                BindingAdapter adapter, int mode) {
        // Only stores references, and nothing is cast or null-checked until onClick runs.
        this.mode = mode;
        this.item = item;
        this.fragment = fragment;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Any mode other than 0 takes the male branch, so no mode value is left unhandled.
        switch (mode) {
            case 0: {
                Ref.ObjectRef item = this.item;
                JingXuanFeMaleFragment fragment = (JingXuanFeMaleFragment) this.fragment;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.holder;
                RecyclerView.Adapter adapter = (RecyclerView.Adapter) this.adapter;
                // These checks throw if a reference is null. The casts above let null through, so
                // a null item, fragment, holder or adapter surfaces here.
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$this_onBind");
                Intrinsics.checkNotNullParameter(adapter, "$this_setup");
                // Clicking the tab that is already checked does nothing, so its list is not
                // reloaded or reshuffled.
                if (!((RQBean) item.element).isCheck()) {
                    // Read at click time, so it reflects the row's current place in the adapter.
                    int bindingAdapterPosition = holder.getBindingAdapterPosition();
                    JingXuanFeMaleFragment.Companion companion = JingXuanFeMaleFragment.Companion;
                    Context context;
                    AssetManager assets;
                    byte[] bArr;
                    List parseArray;
                    ArrayList picked;
                    BangDanAdapter bangDanAdapter;
                    // Position picks the asset: 0 is female_rq, 1 female_xs and 2 female_lz. Any
                    // other value, including RecyclerView.NO_POSITION (-1) for a row no longer
                    // bound, falls to female_wj.
                    switch (bindingAdapterPosition) {
                        case 0:
                            context = App.instance;
                            // App.instance must be set before any click. checkNotNull throws
                            // otherwise, before any fragment state is touched.
                            Intrinsics.checkNotNull(context);
                            assets = context.getAssets();
                            bArr = AssetReader.readBytes("extraData", File.separator, "female_rq.json", assets,
                                    "App.instance().assets.op\u2026tor}${\"female_rq.json\"}\")");
                            // Decoded explicitly as UTF-8, so the JSON text does not depend on the
                            // device's default charset, then parsed into CustomBookBean objects.
                            parseArray = json.JsonParser.parseArray(new String(bArr, Charsets.UTF_8), CustomBookBean.class);
                            // Throws if parsing returns null, so customBooks is never set to null
                            // on this path.
                            Intrinsics.checkNotNullExpressionValue(parseArray, "parseArray(\n            \u2026ss.java\n                )");
                            // bookList is replaced before picking because the loop reads
                            // fragment.customBooks. Every index returned by randomIndices must
                            // therefore be below parseArray.size().
                            fragment.customBooks = parseArray;
                            // Example: with 20 parsed books, randomDistinct(6, 20) is called. If
                            // it returns indices such as 4, 0 and 17, then customBooks[4],
                            // customBooks[0] and customBooks[17] are added to picked in that
                            // order.
                            picked = new ArrayList<>();
                            for (int i : fragment.randomDistinct(6, parseArray.size())) {
                                picked.add(fragment.customBooks.get(i));
                            }
                            // bangDanAdapter must exist by click time. If it is null, checkNotNull
                            // throws after customBooks has already been replaced, leaving the
                            // shown books and the check flags unchanged.
                            bangDanAdapter = fragment.bangDanAdapter;
                            Intrinsics.checkNotNull(bangDanAdapter);
                            // Only the picked books go to the adapter; the full parsed list stays
                            // in bookList.
                            bangDanAdapter.setData(picked);
                            break;
                        // Same steps as position 0, reading female_xs.json.
                        case 1:
                            context = App.instance;
                            Intrinsics.checkNotNull(context);
                            assets = context.getAssets();
                            bArr = AssetReader.readBytes("extraData", File.separator, "female_xs.json", assets,
                                    "App.instance().assets.op\u2026tor}${\"female_xs.json\"}\")");
                            parseArray = json.JsonParser.parseArray(new String(bArr, Charsets.UTF_8), CustomBookBean.class);
                            Intrinsics.checkNotNullExpressionValue(parseArray, "parseArray(\n            \u2026ss.java\n                )");
                            fragment.customBooks = parseArray;
                            picked = new ArrayList<>();
                            for (int i : fragment.randomDistinct(6, parseArray.size())) {
                                picked.add(fragment.customBooks.get(i));
                            }
                            bangDanAdapter = fragment.bangDanAdapter;
                            Intrinsics.checkNotNull(bangDanAdapter);
                            bangDanAdapter.setData(picked);
                            break;
                        // Same steps again, reading female_lz.json.
                        case 2:
                            context = App.instance;
                            Intrinsics.checkNotNull(context);
                            assets = context.getAssets();
                            bArr = AssetReader.readBytes("extraData", File.separator, "female_lz.json", assets,
                                    "App.instance().assets.op\u2026tor}${\"female_lz.json\"}\")");
                            parseArray = json.JsonParser.parseArray(new String(bArr, Charsets.UTF_8), CustomBookBean.class);
                            Intrinsics.checkNotNullExpressionValue(parseArray, "parseArray(\n            \u2026ss.java\n                )");
                            fragment.customBooks = parseArray;
                            picked = new ArrayList<>();
                            for (int i : fragment.randomDistinct(6, parseArray.size())) {
                                picked.add(fragment.customBooks.get(i));
                            }
                            bangDanAdapter = fragment.bangDanAdapter;
                            Intrinsics.checkNotNull(bangDanAdapter);
                            bangDanAdapter.setData(picked);
                            break;
                        // Reached for position 3 and above as well as for NO_POSITION, so
                        // female_wj.json is also the fallback.
                        default:
                            context = App.instance;
                            Intrinsics.checkNotNull(context);
                            assets = context.getAssets();
                            bArr = AssetReader.readBytes("extraData", File.separator, "female_wj.json", assets,
                                    "App.instance().assets.op\u2026tor}${\"female_wj.json\"}\")");
                            parseArray = json.JsonParser.parseArray(new String(bArr, Charsets.UTF_8), CustomBookBean.class);
                            Intrinsics.checkNotNullExpressionValue(parseArray, "parseArray(\n            \u2026ss.java\n                )");
                            fragment.customBooks = parseArray;
                            picked = new ArrayList<>();
                            for (int i : fragment.randomDistinct(6, parseArray.size())) {
                                picked.add(fragment.customBooks.get(i));
                            }
                            bangDanAdapter = fragment.bangDanAdapter;
                            Intrinsics.checkNotNull(bangDanAdapter);
                            bangDanAdapter.setData(picked);
                            break;
                    }
                    // Runs after the data swap. Each entry's check becomes whether its name equals
                    // the clicked one, so every entry with that name ends up checked, duplicates
                    // included.
                    int size = fragment.topRankItems.size();
                    // size is read once, so the loop relies on topRankItems keeping its length
                    // while flags are set. Example: names A, B, C with B clicked give false, true,
                    // false. Intrinsics.areEqual treats two null names as equal.
                    for (int i = 0; i < size; i++) {
                        List list2 = fragment.topRankItems;
                        ((RQBean) list2.get(i)).setCheck(Intrinsics.areEqual(((RQBean) list2.get(i)).getName(), ((RQBean) item.element).getName()));
                    }
                    // A full refresh is needed because both the previously checked row and the new
                    // one change.
                    adapter.notifyDataSetChanged();
                }
                // Returning here keeps the female branch from running into the male branch below.
                return;
            }
            // Same flow for JingXuanMaleFragment, reading the male_*.json assets.
            default: {
                Ref.ObjectRef item = this.item;
                JingXuanMaleFragment fragment = (JingXuanMaleFragment) this.fragment;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.holder;
                RecyclerView.Adapter adapter = (RecyclerView.Adapter) this.adapter;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$this_onBind");
                Intrinsics.checkNotNullParameter(adapter, "$this_setup");
                // As in the female branch, an already checked tab returns without reloading or
                // reshuffling its books.
                if (!((RQBean) item.element).isCheck()) {
                    // Read at click time, so it reflects the row's current place in the adapter.
                    int bindingAdapterPosition = holder.getBindingAdapterPosition();
                    JingXuanMaleFragment.Companion companion = JingXuanMaleFragment.Companion;
                    Context context;
                    AssetManager assets;
                    byte[] bArr;
                    List parseArray;
                    ArrayList picked;
                    BangDanAdapter bangDanAdapter;
                    // Same mapping as the female branch: 0 rq, 1 xs, 2 lz, and anything else,
                    // NO_POSITION included, wj.
                    switch (bindingAdapterPosition) {
                        case 0:
                            // App.instance must be non-null here, or the click throws before any
                            // state changes.
                            context = App.instance;
                            Intrinsics.checkNotNull(context);
                            assets = context.getAssets();
                            bArr = AssetReader.readBytes("extraData", File.separator, "male_rq.json", assets,
                                    "App.instance().assets.op\u2026rator}${\"male_rq.json\"}\")");
                            parseArray = json.JsonParser.parseArray(new String(bArr, Charsets.UTF_8), CustomBookBean.class);
                            // Throws if parsing returns null, so customBooks never becomes null
                            // here.
                            Intrinsics.checkNotNullExpressionValue(parseArray, "parseArray(\n            \u2026ss.java\n                )");
                            // Must be set before the loop below, which reads fragment.customBooks.
                            fragment.customBooks = parseArray;
                            picked = new ArrayList<>();
                            // Each index returned by randomDistinct(6, size) adds the book at that
                            // index, in the order the indices come back.
                            for (int i : fragment.randomDistinct(6, parseArray.size())) {
                                picked.add(fragment.customBooks.get(i));
                            }
                            // If bangDanAdapter is null, this throws after customBooks has been
                            // replaced, with the shown books and the flags unchanged.
                            bangDanAdapter = fragment.bangDanAdapter;
                            Intrinsics.checkNotNull(bangDanAdapter);
                            bangDanAdapter.setData(picked);
                            break;
                        // Same steps as position 0, reading male_xs.json.
                        case 1:
                            context = App.instance;
                            Intrinsics.checkNotNull(context);
                            assets = context.getAssets();
                            bArr = AssetReader.readBytes("extraData", File.separator, "male_xs.json", assets,
                                    "App.instance().assets.op\u2026rator}${\"male_xs.json\"}\")");
                            parseArray = json.JsonParser.parseArray(new String(bArr, Charsets.UTF_8), CustomBookBean.class);
                            Intrinsics.checkNotNullExpressionValue(parseArray, "parseArray(\n            \u2026ss.java\n                )");
                            fragment.customBooks = parseArray;
                            picked = new ArrayList<>();
                            for (int i : fragment.randomDistinct(6, parseArray.size())) {
                                picked.add(fragment.customBooks.get(i));
                            }
                            bangDanAdapter = fragment.bangDanAdapter;
                            Intrinsics.checkNotNull(bangDanAdapter);
                            bangDanAdapter.setData(picked);
                            break;
                        // Same steps again, reading male_lz.json.
                        case 2:
                            context = App.instance;
                            Intrinsics.checkNotNull(context);
                            assets = context.getAssets();
                            bArr = AssetReader.readBytes("extraData", File.separator, "male_lz.json", assets,
                                    "App.instance().assets.op\u2026rator}${\"male_lz.json\"}\")");
                            parseArray = json.JsonParser.parseArray(new String(bArr, Charsets.UTF_8), CustomBookBean.class);
                            Intrinsics.checkNotNullExpressionValue(parseArray, "parseArray(\n            \u2026ss.java\n                )");
                            fragment.customBooks = parseArray;
                            picked = new ArrayList<>();
                            for (int i : fragment.randomDistinct(6, parseArray.size())) {
                                picked.add(fragment.customBooks.get(i));
                            }
                            bangDanAdapter = fragment.bangDanAdapter;
                            Intrinsics.checkNotNull(bangDanAdapter);
                            bangDanAdapter.setData(picked);
                            break;
                        // Fallback for every other position, so male_wj.json is also used for
                        // NO_POSITION.
                        default:
                            context = App.instance;
                            Intrinsics.checkNotNull(context);
                            assets = context.getAssets();
                            bArr = AssetReader.readBytes("extraData", File.separator, "male_wj.json", assets,
                                    "App.instance().assets.op\u2026rator}${\"male_wj.json\"}\")");
                            parseArray = json.JsonParser.parseArray(new String(bArr, Charsets.UTF_8), CustomBookBean.class);
                            Intrinsics.checkNotNullExpressionValue(parseArray, "parseArray(\n            \u2026ss.java\n                )");
                            fragment.customBooks = parseArray;
                            picked = new ArrayList<>();
                            for (int i : fragment.randomDistinct(6, parseArray.size())) {
                                picked.add(fragment.customBooks.get(i));
                            }
                            bangDanAdapter = fragment.bangDanAdapter;
                            Intrinsics.checkNotNull(bangDanAdapter);
                            bangDanAdapter.setData(picked);
                            break;
                    }
                    // Marks every entry whose name equals the clicked one and clears all others.
                    int size = fragment.rankItems.size();
                    // Uses rankItems, this fragment's tab list, where the female branch uses
                    // topRankItems. Example: names A, B, C with C clicked give false, false, true.
                    for (int i = 0; i < size; i++) {
                        List list2 = fragment.rankItems;
                        ((RQBean) list2.get(i)).setCheck(Intrinsics.areEqual(((RQBean) list2.get(i)).getName(), ((RQBean) item.element).getName()));
                    }
                    // A full refresh is needed because the old and new checked rows both change
                    // and their positions are not tracked here.
                    adapter.notifyDataSetChanged();
                }
                // Both branches return, so nothing runs after the switch.
                return;
            }
        }
    }
}
