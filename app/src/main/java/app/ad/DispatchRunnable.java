/*
 * Runs one of several unrelated UI actions chosen by kind, so one Runnable type can be posted for
 * each. The target must be the type its kind expects, or the cast throws ClassCastException. Kind
 * 0 hands a loaded express feed ad to the host's load listener, 1 moves a fragment's pager to its
 * current index, 2 hides a fast scroller's bar, and 3 refreshes an adapter.
 */
package app.ad;

import androidx.viewpager2.widget.ViewPager2;

import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener;
import com.seldara.yedw.ui.main.fenlei.RankAllTypeCategoryFragment;
import com.seldara.yedw.ui.widget.recycler.scroller.FastScroller;
import com.seldara.yedw.widget.recycler.refresh.RefreshRecyclerViewAdapter;

public final class DispatchRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public DispatchRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
      {
          RewardVideoAd re = (RewardVideoAd) target;
        ((SAExpressFeedAdLoadListener) re.loadListener).onExpressFeedAdLoad(re.expressFeedAd);
        break;
      }
      
      case 1:
      {
          RankAllTypeCategoryFragment fragment = (RankAllTypeCategoryFragment) target;
        RankAllTypeCategoryFragment.Companion companion = RankAllTypeCategoryFragment.Companion;
        ViewPager2 viewPager2 = fragment.getBinding().viewPager;
        int i = fragment.currentIndex;
        // Passing false switches pages without smooth-scroll animation.
        viewPager2.setCurrentItem(i, false);
        break;
      }
      
      case 2:
      {
          FastScroller.hideScrollbar((FastScroller) target);
        break;
      }
      
      case 3:
      {
          ((RefreshRecyclerViewAdapter) target).notifyDataSetChanged();
        break;
      }
      
      default:
      {
        // kind 4: progressview's own label-placing lambda (its private members): dropped.
        break;
      }
    }
  }
}
