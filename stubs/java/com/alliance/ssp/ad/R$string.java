/* Stand-in for the Alliance SSP ad SDK's string resources (com.alliance.ssp.ad.R$string, read under that top-level name):
   each id points at the app's own string of the same name. */
package com.alliance.ssp.ad;

public final class R$string {
    public static final int nm_cancel = com.yystv.www.R.string.nm_cancel;
    public static final int nm_download = com.yystv.www.R.string.nm_download;
    public static final int nm_reward_video_count_down_tip = com.yystv.www.R.string.nm_reward_video_count_down_tip;
    public static final int nm_reward_video_close_tip = com.yystv.www.R.string.nm_reward_video_close_tip;
    public static final int nm_abandon = com.yystv.www.R.string.nm_abandon;
    public static final int nm_continue = com.yystv.www.R.string.nm_continue;
}
