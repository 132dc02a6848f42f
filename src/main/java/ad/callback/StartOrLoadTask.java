package ad.callback;

import java.util.LinkedHashMap;
import java.util.List;

import com.google.common.collect.ImmutableList;

import b3.AdSettingsBuilder;

import c3.ExpressFeedListener;

import w7.AdViewHolder2;
import w7.AdViewState;

import w8.AdSlotBuilder;

import x7.AdTrackingGroup;

import d1.AdLogger;
import wc.k;
import x2.AdCache;

/**
 * Mode 0 reports a request start to an ExpressFeedListener. Mode 1 builds the collected slot list
 * and installs it into the holder's tracker.
 */
public final class StartOrLoadTask implements Runnable {
    public final int mode;
    public final Object payload, listener, alias;
    public StartOrLoadTask(AdSettingsBuilder adSettingsBuilder, String adProviderType, String alias) {
        this.mode = 0;
        this.payload = adProviderType;
        this.listener = adSettingsBuilder;
        this.alias = alias;
    }
    /**
     * payload holds the view holder, alias the list builder, and listener the slot to select.
     */
    public StartOrLoadTask(AdViewHolder2 adViewHolder2, ImmutableList.Builder listBuilder, AdSlotBuilder.AdSlot adSlot) {
        this.mode = 1;
        this.payload = adViewHolder2;
        this.alias = listBuilder;
        this.listener = adSlot;
    }
    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                String adProviderType = (String) payload;
                ExpressFeedListener listener = (ExpressFeedListener) this.listener;
                String alias = (String) this.alias;
                k.f(adProviderType, "$adProviderType");
                k.f(listener, "$listener");
                k.f(alias, "$alias");
                AdLogger.info(adProviderType + ": 开始请求");
                listener.onRequestStart(adProviderType);
                LinkedHashMap<String, Integer> linkedHashMap = AdCache.counts;
                return;
            default:
                AdViewHolder2 holder = (AdViewHolder2)this.payload;
                ImmutableList.Builder sink = (ImmutableList.Builder)this.alias;
                AdSlotBuilder.AdSlot slot = (AdSlotBuilder.AdSlot)this.listener;
                AdTrackingGroup trackingGroup = holder.trackingGroup;
                // The list is built only when the task runs, so slots added to the builder up to
                // that moment are included.
                List list = sink.build();
                AdTrackingGroup.Tracker groupBuilder = trackingGroup.tracker;
                AdViewState state = trackingGroup.viewState;
                // On a null view state or tracker these calls throw NullPointerException before
                // any tracker field is written.
                state.getClass();
                groupBuilder.getClass();
                // The tracker keeps its own immutable copy of the built slots.
                groupBuilder.slots = ImmutableList.copyOf(list);
                // On an empty list, firstSlot and selectedSlot keep their earlier values.
                // Otherwise the first built slot becomes firstSlot, and the passed slot becomes
                // selectedSlot even when it is not that first one.
                if (!list.isEmpty()) {
                    AdSlotBuilder.AdSlot slot2 = (AdSlotBuilder.AdSlot) list.get(0);
                    groupBuilder.firstSlot = slot2;
                    // A null slot throws here, so a null selection never reaches the tracker.
                    slot.getClass();
                    groupBuilder.selectedSlot = slot;
                }
                // currentSlot is resolved only while unset, so an existing current slot survives a
                // new slot list.
                if (groupBuilder.currentSlot == null) {
                    groupBuilder.currentSlot = AdTrackingGroup.Tracker.resolveSlot(state, groupBuilder.slots, groupBuilder.firstSlot, groupBuilder.context);
                }
                // The snapshot is taken after the slot fields are set, so update sees them
                // together.
                groupBuilder.update(state.snapshot());
        }
    }
}
