package app.ad;

import androidx.viewpager2.widget.ViewPager2;

import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener;
import com.seldara.yedw.ui.main.fenlei.RankAllTypeCategoryFragment;
import com.seldara.yedw.ui.widget.recycler.scroller.FastScroller;
import com.seldara.yedw.widget.recycler.refresh.RefreshRecyclerViewAdapter;
import com.skydoves.progressview.ProgressView;

public final class DispatchRunnable implements Runnable {
  public final int kind;
  public final Object target;

  public DispatchRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    // The kind selects how target is cast, so a mismatched pair throws ClassCastException.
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
        // Passing false jumps straight to the page without the smooth-scroll animation.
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
          ProgressView progressView = (ProgressView) target;
        int i = ProgressView.P;
        float k = progressView.getLabelView().getWidth();
        // Place the label inside the bar if it fits, otherwise just after its end
        if (progressView.getLabelSpace() + k < progressView.c(progressView.v)) {
          float k2 = progressView.c(progressView.v) - progressView.getLabelView().getWidth() - progressView.getLabelSpace();
          if (progressView.getLabelConstraints() == fc.e_2.ALIGN_PROGRESS) {
            progressView.getLabelView().setTextColor(progressView.getLabelColorInner());
            if (progressView.d()) {
              progressView.getLabelView().setY(k2);
            } else {
              progressView.getLabelView().setX(k2);
            }
          }
        } else {
          float c = progressView.c(progressView.v);
          float k3 = progressView.getLabelSpace() + c;
          if (progressView.getLabelConstraints() == fc.e_2.ALIGN_PROGRESS) {
            progressView.getLabelView().setTextColor(progressView.getLabelColorOuter());
            if (progressView.d()) {
              progressView.getLabelView().setY(k3);
            } else {
              progressView.getLabelView().setX(k3);
            }
          }
        }
        break;
      }
    }
  }
}
