/*
 * Drives the showing of an interstitial ad on a Looper. While the owning InterstitialAdCore is not
 * loaded, each message reposts itself to poll for the material. Once it is loaded, a message
 * builds the ad view, shows it in a dialog and wires its listeners. The handler keeps no state of
 * its own: it reads and writes the owner's fields throughout, from views and screen positions to
 * download state. After any show attempt, whether it failed early, broke off or reached the
 * dialog, onShowComplete is called on the owner.
 */
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yystv.www.R;
import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.Shake;
import com.alliance.ssp.ad.manager.AdErrorInfo;

import app.callback.ResultDispatcher2;
import app.ui.click3.ClickHandler;
import display.DisplayUtils;
import app.notify.AdDatabaseHelper;
import app.notify.AdImageLoader;
import app.notify.AdInfoEntry;
import app.notify.FileUtils;
import app.adinfo.ui.ClickDispatcher;
import app.adinfo.ui.ClickDispatcher2;
import app.ad.task.RunnableDispatcher;
import ad.util.ActivityRefs;
import ad.util.DeviceInfoUtils;
import ad.util.GestureTracker;
import ad.util.ImageLoader;
import app.ui.action.AnimatedAdView;
import app.ui.action.SixElementController;

import java.io.File;
import java.lang.ref.WeakReference;

public final class InterstitialHandler extends Handler {

  /**
   * This is the ad whose fields every message reads and fills. It is fixed at construction.
   */
  public final InterstitialAdCore owner;

  public InterstitialHandler(InterstitialAdCore ad, Looper looper) {
    super(looper);
    owner = ad;
  }

  @Override
  public final void handleMessage(Message msg) {
    if (Looper.myLooper() == null) {
      Looper.prepare();
    }
    super.handleMessage(msg);
    InterstitialAdCore owner = this.owner;
    // A loaded owner takes the show path below; an unloaded one falls to the polling branch at the
    // end.
    if (owner.isLoaded) {
      // The block is labelled so the activity checks before showing can jump straight to
      // onShowComplete, skipping all listener wiring.
      show:
      {
        Activity activity = owner.activity;
        // Without ad data or an activity nothing can be built, so the show is reported as failed
        // at once.
        if (owner.adData == null || activity == null) {
          owner.reportFailure("Show failure", "2", "activity is null");
        } else {
          // The activity is held weakly. Both the support check's context and the dialog layout's
          // inflation context are read back through this reference.
          owner.activityRef = new WeakReference<>(activity);
          Context context = ActivityRefs.get(owner.activityRef);
          // isSupported picks, for layout type "2", between the createAdView view and the inflated
          // dialog layout. It also decides later how the dialog window is sized.
          boolean isSupported = DeviceInfoUtils.isSupported(context);
          owner.clickListener = new ClickDispatcher(owner, 3);
          InterstitialAdCore obj = this.owner;
          // Layout "1" always uses createAdView. For a value other than "1" or "2" no view is
          // built here, so adView keeps whatever it already held.
          if (obj.layoutType.equals("1")) {
            View adView = obj.createAdView();
            obj.adView = adView;
          } else if (obj.layoutType.equals("2")) {
            if (isSupported) {
              View adView = obj.createAdView();
              obj.adView = adView;
            } else {
              // The inflated dialog layout fills the owner's view fields. If the context is gone
              // or inflation returns null, adView is set to null and the show fails at the check
              // below.
              Context dialogContext = ActivityRefs.get(obj.activityRef);
              View dialogView = null;
              if (dialogContext != null) {
                LayoutInflater myInflater = LayoutInflater.from(dialogContext);
                View inflate =
                    myInflater.inflate(R.layout.layout_nmssp_ad_interstitial_dialog, null, false);
                if (inflate != null) {
                  // hasDialogLayout later chooses the shorter install label when a finished
                  // download is found.
                  obj.hasDialogLayout = true;
                  obj.gifImage = inflate.findViewById(R.id.xml_interstitial_iv_gif_content);
                  obj.videoContainer =
                      inflate.findViewById(R.id.xml_interstitial_video_content);
                  ImageView videoEndImageView =
                      inflate.findViewById(R.id.xml_interstitial_iv_video_end);
                  obj.closeCountdownView =
                      inflate.findViewById(R.id.xml_interstitial_tv_close_cd);
                  obj.logoView = inflate.findViewById(R.id.xml_interstitial_iv_logo);
                  obj.audioSwitchContainer =
                      inflate.findViewById(R.id.xml_interstitial_iv_audio_switch);
                  obj.sixElementContainer =
                      inflate.findViewById(R.id.xml_interstitial_fl_six_element_container);
                  obj.shakeContainer =
                      inflate.findViewById(R.id.xml_interstitial_fl_shake_container);
                  // The shake animation is set up only when the ad data carries a shake
                  // interaction; otherwise its container is hidden. Setup errors are reported with
                  // code 010 and do not stop the show.
                  if (obj.adData.getInteraction() != null
                      && obj.adData.getInteraction().getShake() != null) {
                    if (obj.adData != null
                        && obj.adData.getInteraction() != null
                        && obj.adData.getInteraction().getShake() != null) {
                      try {
                        RunnableDispatcher runnable =
                            new RunnableDispatcher(obj, 2);
                        AnimatedAdView animatedAdView = new AnimatedAdView();
                        animatedAdView.container = obj.shakeContainer;
                        animatedAdView.type = 3;
                        Shake shake = obj.adData.getInteraction().getShake();
                        animatedAdView.context = dialogContext;
                        animatedAdView.shake = shake;
                        animatedAdView.listener = new ResultDispatcher2(obj, 3);
                        animatedAdView.callback = new ShakeCallback(runnable);
                        AnimatedAdView.init(animatedAdView);
                        obj.shakeAnimator = animatedAdView;
                        obj.resetSensitivity =
                            obj.adData.getInteraction().getShake().getResetSensitivity();
                      } catch (Exception e) {
                        new AdErrorInfo().reportError("004", "NMInterstitialAdImpl 010: " + e.getMessage(), e);
                      }
                    }
                  } else {
                    obj.shakeContainer.setVisibility(View.GONE);
                  }
                  FrameLayout appInfoLayout = inflate.findViewById(R.id.xml_interstitial_fl_app_info);
                  obj.appIconView = inflate.findViewById(R.id.xml_interstitial_iv_app_icon);
                  obj.appNameView = inflate.findViewById(R.id.xml_interstitial_tv_app_name);
                  obj.appIntroView = inflate.findViewById(R.id.xml_interstitial_tv_app_intro);
                  // With no material, the app name, intro and icon views are left as inflated.
                  Material material = obj.material;
                  if (material != null) {
                    // The title goes through truncate with limit 6 and the description with limit
                    // 10. A missing title falls back to a fixed label chosen by whether adType is
                    // 1.
                    if (material.getTitle() != null
                        && !obj.material.getTitle().isEmpty()
                        && obj.appNameView != null) {
                      obj.appNameView.setText(InterstitialAdCore.truncate(obj.material.getTitle(), 6));
                    } else if (obj.adType != 1) {
                      obj.appNameView.setText("查看网页");
                    } else {
                      obj.appNameView.setText("Android 应用");
                    }
                    if (obj.material.getDesc() != null
                        && !obj.material.getDesc().isEmpty()) {
                      if (obj.appIntroView != null) {
                        obj.appIntroView.setText(InterstitialAdCore.truncate(obj.material.getDesc(), 10));
                      }
                    }
                    if (obj.material.getIconurl() != null
                        && !obj.material.getIconurl().isEmpty()
                        && obj.appIconView != null) {
                      String iconUrl = obj.material.getIconurl();
                      // The icon URL is handed to AdImageLoader together with an IconLoadCallback
                      // bound to the owner, instead of being set on the view here. A missing URL
                      // falls back to a drawable chosen by adType.
                      AdImageLoader.getInstance()
                          .loadImage(
                              iconUrl,
                              new InterstitialAdCore.IconLoadCallback(obj));
                    } else if (obj.adType != 1) {
                      obj.appIconView.setImageResource(R.drawable.nmadssp_h5_icon_default);
                    } else {
                      obj.appIconView.setImageResource(R.drawable.nmadssp_app_icon_default);
                    }
                  }
                  obj.progressBar = inflate.findViewById(R.id.progressBar1);
                  obj.downloadButtonText = inflate.findViewById(R.id.downloadButtonText);
                  // Progress starts at 0, and tapping the bar goes to the same clickListener as
                  // the rest of the ad.
                  obj.progressBar.setProgress(0);
                  obj.progressBar.setOnClickListener(obj.clickListener);
                  if (obj.adType != 1) {
                    obj.downloadButtonText.setText("查看");
                  }
                  dialogView = inflate;
                }
              }
              obj.adView = dialogView;
            }
          }
          if (this.owner.adView == null) {
            this.owner.reportFailure("Show failure", "2", "view is null");
          } else {
            InterstitialAdCore adCore = this.owner;
            // adType 1 gets the six-element panel built into sixElementContainer. Any other type
            // hides that container.
            if (adCore.adType == 1) {

              try {
                SixElementController.SixElementBuilder builder =
                    new SixElementController.SixElementBuilder();
                FrameLayout layoutContainer = adCore.sixElementContainer;
                boolean isLandscape = false;
                // If the orientation lookup fails, it falls back to portrait so the panel is still
                // built.
                try {
                  Configuration configuration = activity.getResources().getConfiguration();
                  int ori = configuration.orientation;
                  if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                    isLandscape = true;
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                  isLandscape = false;
                }
                builder.configure(layoutContainer, 1, isLandscape, 31);
                Material material = this.owner.material;
                SixElementController controller = builder.controller;
                controller.activity = activity;
                controller.material = material;
                controller.listener = new InterstitialAdCore.SixElementListener(this.owner);
                builder.build();
              } catch (Exception e) {
                new AdErrorInfo().reportError("004", "NMInterstitialAdImpl 006: " + e.getMessage(), e);
              }
            } else {
              InterstitialAdCore interstitialAdCore = this.owner;
              if (interstitialAdCore.sixElementContainer != null) {
                FrameLayout frameLayout = interstitialAdCore.sixElementContainer;
                frameLayout.setVisibility(View.GONE);
              }
            }
            // Video ads hide the still image and put the player's sound switch and video view into
            // their containers. Image ads hide the video parts and show the image instead.
            if (this.owner.hasVideo) {
              if (this.owner.gifImage != null) {
                ImageView imageView = this.owner.gifImage;
                imageView.setVisibility(View.GONE);
              }
              // The view position and time are recorded for video ads only when a player exists.
              if (owner.videoPlayer != null) {
                try {
                  if (this.owner.audioSwitchContainer != null) {
                    this.owner.audioSwitchContainer.removeAllViews();
                    ViewGroup viewGroup = this.owner.audioSwitchContainer;
                    InterstitialAdCore interstitialAdCore = this.owner;
                    View soundSwitchView = interstitialAdCore.videoPlayer.createSoundSwitch(
                        new InterstitialAdCore.SoundSwitchListener(this.owner));
                    viewGroup.addView(soundSwitchView);
                  }
                  if (this.owner.videoContainer != null) {
                    ViewGroup viewGroup = this.owner.videoContainer;
                    FrameLayout videoView = this.owner.videoPlayer.videoView;
                    if (videoView != null) {
                      viewGroup.addView(videoView);
                    }
                  }
                } catch (Exception e) {
                  new AdErrorInfo().reportError("004", "NMInterstitialAdImpl 005: " + e.getMessage(), e);
                }
                // The view's position in the window is stored on the owner as strings, and
                // clickTime is set to now. For example, a view at (40, 120) gives positionX "40"
                // and positionY "120".
                int[] location = new int[2];
                this.owner.adView.getLocationInWindow(location);
                int x = location[0];
                int y = location[1];
                this.owner.positionX = String.valueOf(x);
                this.owner.positionY = String.valueOf(y);
                this.owner.clickTime = System.currentTimeMillis();
              }
            } else if (this.owner.gifImage != null) {
              this.owner.videoContainer.setVisibility(View.GONE);
              this.owner.audioSwitchContainer.setVisibility(View.GONE);
              this.owner.gifImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
              this.owner.gifImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
              // A non-empty imageUrl is loaded through ImageLoader with factor 0.7. An empty one
              // falls back to the bitmap the owner already holds; errors there are reported with
              // code 004.
              if (this.owner.imageUrl.length() > 0) {
                ImageLoader.loadImage(
                    this.owner.activityRef, this.owner.gifImage, this.owner.imageUrl, 0.7F);
              } else {
                try {
                  this.owner.gifImage.setImageBitmap(this.owner.imageBitmap);
                } catch (Exception e) {
                  new AdErrorInfo().reportError("004", "NMInterstitialAdImpl 004: " + e.getMessage(), e);
                }
              }
              int[] location = new int[2];
              this.owner.adView.getLocationInWindow(location);
              int x = location[0];
              int y = location[1];
              this.owner.positionX = String.valueOf(x);
              this.owner.positionY = String.valueOf(y);
              this.owner.clickTime = System.currentTimeMillis();
            }
            // The dialog has no title bar, and touching outside it does not dismiss it.
            InterstitialAdCore.InterstitialDialog dpDialog =
                new InterstitialAdCore.InterstitialDialog(activity);
            dpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dpDialog.setCanceledOnTouchOutside(false);
            this.owner.dialog = dpDialog;
            Window window = dpDialog.getWindow();
            // Layout "1", and layout "2" on unsupported devices, leave window setup to
            // configureWindow. Layout "2" on supported devices sizes the window itself, and any
            // other layout value leaves the window unconfigured.
            if (this.owner.layoutType.equals("1")) {
              this.owner.configureWindow(window, activity, this.owner.layoutType);
            } else if (this.owner.layoutType.equals("2") && !isSupported) {
              this.owner.configureWindow(window, activity, this.owner.layoutType);
            } else if (this.owner.layoutType.equals("2") && isSupported) {
              Resources resources = activity.getResources();
              DisplayMetrics displayMetrics = resources.getDisplayMetrics();
              int screenWidth = displayMetrics.widthPixels;
              int screenHeight = displayMetrics.heightPixels;
              // Each side is 85% of the screen, truncated: 1080x1920 pixels gives 918x1632. The
              // sizes are also stored on the owner as strings after DisplayUtils.convertPixels.
              int dialogWidth = (int) ((float) screenWidth * 0.85F);
              int dialogHeight = (int) ((float) screenHeight * 0.85F);
              View decorView = window.getDecorView();
              decorView.setPadding(0, 0, 0, 0);
              ColorDrawable colorDrawable = new ColorDrawable(android.graphics.Color.BLACK);
              window.setBackgroundDrawable(colorDrawable);
              window.setLayout(dialogWidth, dialogHeight);
              this.owner.windowWidth = "" + DisplayUtils.convertPixels(dialogWidth);
              this.owner.windowHeight = "" + DisplayUtils.convertPixels(dialogHeight);
              window.setContentView(this.owner.adView);
            }
            try {
              // A finishing or destroyed activity cannot host the dialog, so the show is reported
              // as failed and the block is left before any listener is attached.
              if (activity.isFinishing()) {
                this.owner.reportFailure("Show failure", "2", "activity is null");
                break show;
              }
              if (activity.isDestroyed()) {
                this.owner.reportFailure("Show failure", "2", "activity is null");
                break show;
              }
              this.owner.dialog.show();
            } catch (Exception e) {
              new AdErrorInfo().reportError("004", "NMInterstitialAdImpl 003: " + e.getMessage(), e);
            }
            // The attach-state listener is added after show, so it follows the view from the point
            // the dialog holds it.
            this.owner.adView.addOnAttachStateChangeListener(
                new InterstitialAdCore.AttachStateListener(this.owner));
            // The gesture detector is created once and reused on later shows.
            if (this.owner.gestureDetector == null) {
              this.owner.gestureDetector = new GestureDetector(new GestureTracker(this.owner));
            }
            this.owner.touchListener = new TouchListener(this.owner);
            // Touch handling, and click handling in clickMode 0, go on the express_show_view child
            // when the layout has one, and otherwise on the whole adView.
            View showView = this.owner.adView.findViewById(R.id.express_show_view);
            if (showView != null) {
              showView.setOnTouchListener(this.owner.touchListener);
              if (this.owner.clickMode == 0) {
                ClickDispatcher2 clickDispatcher = new ClickDispatcher2(this.owner, 4);
                showView.setOnClickListener(clickDispatcher);
              }
            } else {
              this.owner.adView.setOnTouchListener(this.owner.touchListener);
              if (this.owner.clickMode == 0) {
                ClickDispatcher2 clickDispatcher = new ClickDispatcher2(this.owner, 4);
                this.owner.adView.setOnClickListener(clickDispatcher);
              }
            }
            // Only layouts with a close countdown view get the close click handler.
            if (this.owner.closeCountdownView != null) {
              ClickHandler closeClickHandler = new ClickHandler(this.owner, 2);
              this.owner.closeCountdownView.setOnClickListener(closeClickHandler);
            }
            // The saved-download check below runs only for adType 1 with a download manager, a
            // context and a non-empty deeplink.
            if (this.owner.material != null && this.owner.material.getDeeplink() != null) {
              String deepLink = this.owner.material.getDeeplink();
              if (this.owner.adType == 1
                  && this.owner.downloadManager != null
                  && context != null
                  && deepLink != null
                  && !deepLink.isEmpty()) {
                String dirPath = context.getExternalCacheDir() + "/nmssp_download/";

                String url = this.owner.material.getDeeplink();
                // The apk name is the part after the last '/' (char 47), so "a/b/app.apk" gives
                // "app.apk". With no '/', lastIndexOf gives -1 and the whole URL is kept.
                String substring = url.substring(url.lastIndexOf(47) + 1, url.length());

                this.owner.apkName = substring;
                AdDatabaseHelper databaseHelper = new AdDatabaseHelper(context);
                try {
                  SQLiteDatabase database = databaseHelper.getWritableDatabase();
                  AdInfoEntry adDBLinkEntity = AdDatabaseHelper.query(database, url);
                  // Only an entry with downloaded bytes matters. An empty file on disk resets the
                  // stored size. A size equal to totalSize sets downloadState 2, fills the
                  // progress bar and shows an install label.
                  if (adDBLinkEntity.downloadedSize > 0) {
                    File file = new File(dirPath, adDBLinkEntity.fileName);
                    try {
                      if (FileUtils.getFileSize(file) == 0L) {
                        // The file is gone, so reset the stored progress
                        adDBLinkEntity.downloadedSize = 0;
                        AdDatabaseHelper.update(database, adDBLinkEntity);
                      } else if (adDBLinkEntity.downloadedSize == adDBLinkEntity.totalSize) {
                        this.owner.downloadState = 2;
                        this.owner.progressBar.setProgress(100);
                        if (this.owner.hasDialogLayout) {
                          this.owner.downloadButtonText.setText("安装");
                        } else {
                          this.owner.downloadButtonText.setText("点击安装");
                        }
                      }
                    } catch (Exception e) {
                      new AdErrorInfo().reportError("004", "NMInterstitialAdImpl 007: " + e.getMessage(), e);
                    }
                  }
                } catch (Exception e) {
                  new AdErrorInfo().reportError("004", "NMInterstitialAdImpl 008: " + e.getMessage(), e);
                } finally {
                  // The helper is closed in finally, so the database is released even when query
                  // or update throws.
                  databaseHelper.close();
                }
              } else if (this.owner.adType != 1 && this.owner.layoutType.equals("1")) {
                if (this.owner.progressBar != null) {
                  this.owner.progressBar.setVisibility(View.GONE);
                }
                if (this.owner.downloadButtonText != null) {
                  this.owner.downloadButtonText.setVisibility(View.GONE);
                }
              }
              // Ads other than adType 1 in layout "2" on supported devices relabel the button.
              // This check runs separately from the branches above, but only when a deeplink
              // exists.
              if (this.owner.adType != 1
                  && this.owner.layoutType.equals("2")
                  && DeviceInfoUtils.isSupported(context)) {
                if (this.owner.downloadButtonText != null) {
                  this.owner.downloadButtonText.setText("查看详情");
                }
              }
            }
          }
        }
      }
      // This runs after every path through the show block that completes normally, including
      // reported failures and breaks.
      this.owner.onShowComplete();
    } else {
      // Poll every 100 ms until the material is ready, giving up after 4 seconds
      InterstitialAdCore adCore = this.owner;
      // Each unloaded tick adds the 100 ms repost delay, so the 40th tick reaches the 4000 ms
      // limit.
      adCore.elapsedMillis += 100;
      if (this.owner.elapsedMillis >= 4000L) {
        // A video ad also reports a timeout with its ad data before loading is cancelled and the
        // failure is sent.
        if (this.owner.hasVideo) {
          this.owner.reportTimeout(this.owner.adData);
        }

        this.owner.cancelLoading();

        this.owner.reportFailure("素材加载超时", "1", "加载超时导致素材不可用");
      } else {
        // Message 0 is reposted after 100 ms through the owner's handler for the next readiness
        // check.
        this.owner.handler.sendEmptyMessageDelayed(0, 100);
      }
    }
  }
}
