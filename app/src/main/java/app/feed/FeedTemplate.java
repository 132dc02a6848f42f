/*
 * Builds, inside the constructor, an Android view tree of empty LinearLayout and FrameLayout
 * placeholders for one feed item, with styleFlag choosing among six arrangements and any other
 * value building nothing. The root gets an absolute pixel size from dpToPx applied to
 * screenWidth-based dp values. Everything inside the root is split by LinearLayout weights, made
 * with createLayout (a box with zero size on the weighted axis) or createColumn (a vertically
 * centred column). Styles 1 and 5 share buildCompactLayout, while styles 2, 3 and 6 call
 * buildImageOverlay to make a transparent frame with small frames pinned to its corners and bottom
 * edge. Later code can fill the placeholders through public fields; which fields are set depends
 * on the style, hasFeedbackBar and showExtra, and the rest stay null.
 */
package app.feed;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import ui.AssetReader;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;


public final class FeedTemplate {
    /**
     * Read by every builder: dpToPx scales by its display density, createLayout and createColumn
     * return null when it is null, and FrameLayouts are constructed from it directly.
     */
    public Context context;
    public FrameLayout bottomBarFrame;
    public FrameLayout bottomFrame;
    public FrameLayout bottomRightFrame;
    /**
     * Read only by style 4, where the value 2 lays out two image slots and any other value lays
     * out three.
     */
    public int layoutMode;
    public FrameLayout logoFrame;
    public ViewGroup logoView;
    /**
     * When true, every style adds 0.1 × screenWidth dp to the root height and appends a bar of
     * weight 36 whose middle column becomes dislikeLayout; for example, style 2 at width 360 grows
     * from 270 to 306 dp.
     */
    public boolean hasFeedbackBar;
    public FrameLayout imageFrame;
    /**
     * Treated as a dp value: it is converted with dpToPx for the root width and scaled by fixed
     * fractions for heights and overlay frames, so at 360 a full-width row of 12 + 336 + 12 weight
     * units gives about 1 dp per unit.
     */
    public int screenWidth;
    /**
     * Styles 2, 4 and 6 compare it against the root height in pixels × 0.9 / 16; when it reaches
     * that figure, both the title row weight and the root height grow by 25.
     */
    public int textLimit;
    /**
     * Selects the constructor branch: 1 and 5 build the compact side-by-side layout, 2, 3, 4 and 6
     * build full-width variants, and anything else leaves every view field null.
     */
    public int styleFlag;
    public LinearLayout rootLayout;
    /**
     * Image slots are used by style 4 only; C stays null when layoutMode is 2.
     */
    public LinearLayout imageLayoutA;
    public LinearLayout imageLayoutB;
    public LinearLayout imageLayoutC;
    /**
     * Set only by style 6 when showExtra is true.
     */
    public LinearLayout extraLayout;
    public LinearLayout descriptionLayout;
    public LinearLayout textColumn;
    public FrameLayout overlayFrame;
    public LinearLayout titleArea;
    public LinearLayout footerLayout;
    /**
     * Set only when hasFeedbackBar is true, to the centred 336-weight column inside the bar.
     */
    public LinearLayout dislikeLayout;

    public FrameLayout spareFrameA;
    public FrameLayout spareFrameB;

    /**
     * showExtra is not stored; it only decides whether style 6 puts an extra 32-weight cell at the
     * start of its header row.
     */
    public FeedTemplate(Context context, int screenWidth, int styleFlag, int textLimit, int layoutMode, boolean hasFeedbackBar, boolean showExtra) {
        // Every view field starts null and the chosen branch fills only what its style builds:
        // style 3 never sets titleArea, style 4 never sets the overlay frames, and the default
        // case sets none.
        this.rootLayout = null;
        this.imageFrame = null;
        this.titleArea = null;
        this.textColumn = null;
        this.descriptionLayout = null;
        this.footerLayout = null;
        this.logoView = null;
        this.extraLayout = null;
        this.dislikeLayout = null;
        this.imageLayoutA = null;
        this.imageLayoutB = null;
        this.imageLayoutC = null;
        this.bottomRightFrame = null;
        this.bottomBarFrame = null;
        this.logoFrame = null;
        this.overlayFrame = null;

        this.spareFrameA = null;
        this.spareFrameB = null;

        this.bottomFrame = null;

        // These are assigned before the switch because dpToPx, createLayout, the height formulas
        // and both builder methods read them.
        this.context = context;
        this.screenWidth = screenWidth;
        this.styleFlag = styleFlag;
        this.textLimit = textLimit;
        this.layoutMode = layoutMode;
        this.hasFeedbackBar = hasFeedbackBar;

        switch (styleFlag) {
            case 1:
                // Compact layout with the image box placed before the text box.
                this.buildCompactLayout(true);
                break;
            case 2:
                {
                    // Root height in dp as a fraction of screenWidth; the bar adds 0.10 × width,
                    // which is 36 dp at width 360, the same figure as the bar's weight.
                    float height;
                    if (this.hasFeedbackBar) {
                        height = (float)((double)this.screenWidth * 0.85D);
                    } else {
                        height = (float)((double)this.screenWidth * 0.75D);
                    }

                    // Taller title area when the title would need two lines
                    float titleHeight;
                    // dpToPx returns pixels, so this test depends on density. For example, width
                    // 360, no bar and density 2 give 270 dp → 540 px → 540 × 0.9 / 16 = 30.375, so
                    // a textLimit of 31 or more takes the tall branch and makes the root 295 dp.
                    if ((double)this.dpToPx(height) * 0.9D / 16.0D <= (double)this.textLimit) {
                        height += 25.0F;
                        titleHeight = 49.0F;
                    } else {
                        titleHeight = 24.0F;
                    }

                    // Only the root gets absolute pixel sizes; descendants get 0 on their stacking
                    // axis plus a weight, so they share the root's pixels in proportion.
                    // Orientation 1 is LinearLayout.VERTICAL.
                    LinearLayout root = this.createLayout(this.dpToPx((float)this.screenWidth), 1.0F, this.dpToPx(height), 1);
                    LinearLayout feedbackBar;
                    LinearLayout feedbackContent;
                    if (this.hasFeedbackBar) {
                        // A horizontal row that shares the root height with the content row by
                        // weight, 36 against 296; its opaque light background has zero corner
                        // radii.
                        feedbackBar = this.createLayout(MATCH_PARENT, 36.0F, 0, 0);
                        this.setRoundedBackground(feedbackBar, "#FFF1F5F9", 0.0F, 0.0F, 0.0F, 0.0F);
                        // Spacers of weight 12 on each side of a 336-weight column repeat the
                        // content row's 12/336/12 split, so the bar's content lines up with the
                        // card's content.
                        LinearLayout feedbackStart = this.createLayout(0, 12.0F, MATCH_PARENT, 1);
                        feedbackContent = this.createColumn(336.0F);
                        AssetReader.arrange(feedbackBar, feedbackStart, feedbackContent, this.createLayout(0, 12.0F, MATCH_PARENT, 1));
                    } else {
                        feedbackBar = null;
                        feedbackContent = null;
                    }
                    LinearLayout contentRow = this.createLayout(MATCH_PARENT, 296.0F, 0, 0);
                    root.addView(contentRow);
                    // Added after the content row, so the bar is the root's last child and sits
                    // below the content.
                    if (this.hasFeedbackBar && feedbackBar != null) {
                        root.addView(feedbackBar);
                        this.dislikeLayout = feedbackContent;
                    }
                    LinearLayout leftSpace = this.createLayout(0, 12.0F, MATCH_PARENT, 1);
                    LinearLayout contentColumn = this.createLayout(0, 336.0F, MATCH_PARENT, 1);
                    AssetReader.arrange(contentRow, leftSpace, contentColumn, this.createLayout(0, 12.0F, MATCH_PARENT, 1));
                    LinearLayout topSpace = this.createLayout(MATCH_PARENT, 12.0F, 0, 1);
                    // An opaque black box with 4 dp corners sits behind the image slot; the
                    // FrameLayout added inside fills it and becomes imageFrame.
                    ViewGroup imageBox = this.createLayout(MATCH_PARENT, 224.0F, 0, 1);
                    this.setRoundedBackground(imageBox, "#FF000000", 4.0F, 4.0F, 4.0F, 4.0F);
                    FrameLayout image = new FrameLayout(this.context);
                    image.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
                    imageBox.addView(image);
                    // Called without the bottom-left frame, so logoView here comes from the
                    // 42-weight cell of the bottom row further down.
                    this.buildImageOverlay(false);
                    LinearLayout imageSpace = this.createLayout(MATCH_PARENT, 12.0F, 0, 1);
                    // Vertical weights are 12 top, 224 image, 12 gap, 24 or 49 title, 12 gap, 24
                    // bottom row and 12 bottom, totalling 320 or 345; the 25 extra units match the
                    // 25 dp added to the root height.
                    LinearLayout title = this.createLayout(MATCH_PARENT, titleHeight, 0, 1);
                    LinearLayout titleSpace = this.createLayout(MATCH_PARENT, 12.0F, 0, 1);
                    LinearLayout bottomRow = this.createLayout(MATCH_PARENT, 24.0F, 0, 0);
                    LinearLayout bottomSpace = this.createLayout(MATCH_PARENT, 12.0F, 0, 1);
                    contentColumn.addView(topSpace);
                    contentColumn.addView(imageBox);
                    contentColumn.addView(imageSpace);
                    contentColumn.addView(title);
                    AssetReader.arrange(contentColumn, titleSpace, bottomRow, bottomSpace);
                    // Bottom row cells are 42 logo, 8 gap, 174 text column, 12 gap, 80
                    // description, 6 gap and 20 footer, 342 units sharing the row's width.
                    LinearLayout logo = this.createLayout(0, 42.0F, MATCH_PARENT, 1);
                    LinearLayout logoSpace = this.createLayout(0, 8.0F, MATCH_PARENT, 1);
                    LinearLayout text = this.createColumn(174.0F);
                    LinearLayout textSpace = this.createLayout(0, 12.0F, MATCH_PARENT, 1);
                    LinearLayout description = this.createLayout(0, 80.0F, MATCH_PARENT, 1);
                    LinearLayout footerSpace = this.createLayout(0, 6.0F, MATCH_PARENT, 1);
                    LinearLayout footer = this.createLayout(0, 20.0F, MATCH_PARENT, 1);
                    bottomRow.addView(logo);
                    bottomRow.addView(logoSpace);
                    bottomRow.addView(text);
                    bottomRow.addView(textSpace);
                    AssetReader.arrange(bottomRow, description, footerSpace, footer);
                    this.rootLayout = root;
                    this.imageFrame = image;
                    this.titleArea = title;
                    this.textColumn = text;
                    this.descriptionLayout = description;
                    this.footerLayout = footer;
                    this.logoView = logo;
                    break;
                }
            // Like style 2 but without a title row, so titleArea stays null and the textLimit test
            // is skipped; the root height depends only on the bar.
            case 3:
                {
                    float height;
                    if (this.hasFeedbackBar) {
                        height = (float)((double)this.screenWidth * 0.775D);
                    } else {
                        height = (float)((double)this.screenWidth * 0.675D);
                    }

                    LinearLayout root = this.createLayout(this.dpToPx((float)this.screenWidth), 1.0F, this.dpToPx(height), 1);
                    LinearLayout contentRow = this.createLayout(MATCH_PARENT, 243.0F, 0, 0);
                    LinearLayout feedbackBar;
                    LinearLayout feedbackContent;
                    if (this.hasFeedbackBar) {
                        feedbackBar = this.createLayout(MATCH_PARENT, 36.0F, 0, 0);
                        this.setRoundedBackground(feedbackBar, "#FFF1F5F9", 0.0F, 0.0F, 0.0F, 0.0F);
                        LinearLayout feedbackStart = this.createLayout(0, 12.0F, MATCH_PARENT, 1);
                        feedbackContent = this.createColumn(336.0F);
                        AssetReader.arrange(feedbackBar, feedbackStart, feedbackContent, this.createLayout(0, 12.0F, MATCH_PARENT, 1));
                    } else {
                        feedbackBar = null;
                        feedbackContent = null;
                    }
                    root.addView(contentRow);
                    if (this.hasFeedbackBar && feedbackBar != null) {
                        root.addView(feedbackBar);
                        this.dislikeLayout = feedbackContent;
                    }
                    LinearLayout leftSpace = this.createLayout(0, 12.0F, MATCH_PARENT, 1);
                    LinearLayout contentColumn = this.createLayout(0, 336.0F, MATCH_PARENT, 1);
                    AssetReader.arrange(contentRow, leftSpace, contentColumn, this.createLayout(0, 12.0F, MATCH_PARENT, 1));
                    LinearLayout topSpace = this.createLayout(MATCH_PARENT, 12.0F, 0, 1);
                    ViewGroup imageBox = this.createLayout(MATCH_PARENT, 209.0F, 0, 1);
                    this.setRoundedBackground(imageBox, "#FF000000", 4.0F, 4.0F, 4.0F, 4.0F);
                    FrameLayout image = new FrameLayout(this.context);
                    image.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
                    imageBox.addView(image);
                    this.buildImageOverlay(false);
                    LinearLayout imageSpace = this.createLayout(MATCH_PARENT, 12.0F, 0, 1);
                    LinearLayout bottomRow = this.createLayout(MATCH_PARENT, 24.0F, 0, 0);
                    LinearLayout bottomSpace = this.createLayout(MATCH_PARENT, 12.0F, 0, 1);
                    // Children are added one at a time here, whereas style 2 passes its last three
                    // to AssetReader.arrange; this order of top space, image, gap, bottom row and
                    // bottom space sets the vertical stacking.
                    contentColumn.addView(topSpace);
                    contentColumn.addView(imageBox);
                    contentColumn.addView(imageSpace);
                    contentColumn.addView(bottomRow);
                    contentColumn.addView(bottomSpace);
                    LinearLayout logo = this.createLayout(0, 42.0F, MATCH_PARENT, 1);
                    LinearLayout logoSpace = this.createLayout(0, 8.0F, MATCH_PARENT, 1);
                    LinearLayout text = this.createColumn(174.0F);
                    LinearLayout textSpace = this.createLayout(0, 12.0F, MATCH_PARENT, 1);
                    LinearLayout description = this.createLayout(0, 80.0F, MATCH_PARENT, 1);
                    LinearLayout footerSpace = this.createLayout(0, 6.0F, MATCH_PARENT, 1);
                    LinearLayout footer = this.createLayout(0, 20.0F, MATCH_PARENT, 1);
                    bottomRow.addView(logo);
                    bottomRow.addView(logoSpace);
                    bottomRow.addView(text);
                    bottomRow.addView(textSpace);
                    AssetReader.arrange(bottomRow, description, footerSpace, footer);
                    this.rootLayout = root;
                    this.imageFrame = image;
                    this.textColumn = text;
                    this.descriptionLayout = description;
                    this.footerLayout = footer;
                    this.logoView = logo;
                    break;
                }
            // The title sits above a strip of two or three image slots, so the heights are smaller
            // (0.43 or 0.53 × width) than in the single-image styles.
            case 4:
                {
                    float height;
                    if (this.hasFeedbackBar) {
                        height = (float)((double)this.screenWidth * 0.53D);
                    } else {
                        height = (float)((double)this.screenWidth * 0.43D);
                    }

                    float titleHeight;
                    // Same test on the smaller height. For example, width 360, no bar and density
                    // 3 give 154.8 dp → 464 px → 26.1, so a textLimit of 27 or more picks the tall
                    // title.
                    if ((double)this.dpToPx(height) * 0.9D / 16.0D <= (double)this.textLimit) {
                        height += 25.0F;
                        titleHeight = 49.0F;
                    } else {
                        titleHeight = 24.0F;
                    }

                    LinearLayout root = this.createLayout(this.dpToPx((float)this.screenWidth), 1.0F, this.dpToPx(height), 1);
                    LinearLayout contentRow = this.createLayout(MATCH_PARENT, 181.0F, 0, 0);
                    LinearLayout feedbackBar;
                    LinearLayout feedbackContent;
                    if (this.hasFeedbackBar) {
                        feedbackBar = this.createLayout(MATCH_PARENT, 36.0F, 0, 0);
                        this.setRoundedBackground(feedbackBar, "#FFF1F5F9", 0.0F, 0.0F, 0.0F, 0.0F);
                        LinearLayout feedbackStart = this.createLayout(0, 12.0F, MATCH_PARENT, 1);
                        feedbackContent = this.createColumn(336.0F);
                        AssetReader.arrange(feedbackBar, feedbackStart, feedbackContent, this.createLayout(0, 12.0F, MATCH_PARENT, 1));
                    } else {
                        feedbackBar = null;
                        feedbackContent = null;
                    }
                    root.addView(contentRow);
                    if (this.hasFeedbackBar && feedbackBar != null) {
                        root.addView(feedbackBar);
                        this.dislikeLayout = feedbackContent;
                    }
                    LinearLayout leftSpace = this.createLayout(0, 12.0F, MATCH_PARENT, 1);
                    LinearLayout contentColumn = this.createLayout(0, 336.0F, MATCH_PARENT, 1);
                    AssetReader.arrange(contentRow, leftSpace, contentColumn, this.createLayout(0, 12.0F, MATCH_PARENT, 1));
                    LinearLayout topSpace = this.createLayout(MATCH_PARENT, 12.0F, 0, 1);
                    LinearLayout title = this.createLayout(MATCH_PARENT, titleHeight, 0, 1);
                    LinearLayout titleSpace = this.createLayout(MATCH_PARENT, 12.0F, 0, 1);
                    // This box has no background; each image slot below gets its own black rounded
                    // background instead. The box only holds the FrameLayout image.
                    ViewGroup imageBox = this.createLayout(MATCH_PARENT, 72.0F, 0, 0);
                    FrameLayout image = new FrameLayout(this.context);
                    image.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
                    imageBox.addView(image);
                    // imageRow fills the FrameLayout, where its weight has no effect because
                    // FrameLayout does not use LinearLayout weights; its own children split its
                    // width by weight.
                    LinearLayout imageRow = this.createLayout(MATCH_PARENT, 1.0F, MATCH_PARENT, 0);
                    LinearLayout imageSpace = this.createLayout(MATCH_PARENT, 12.0F, 0, 1);
                    LinearLayout bottomRow = this.createLayout(MATCH_PARENT, 24.0F, 0, 0);
                    LinearLayout bottomSpace = this.createLayout(MATCH_PARENT, 12.0F, 0, 1);
                    contentColumn.addView(topSpace);
                    contentColumn.addView(title);
                    contentColumn.addView(titleSpace);
                    contentColumn.addView(imageBox);
                    AssetReader.arrange(contentColumn, imageSpace, bottomRow, bottomSpace);
                    // Two or three images side by side
                    if (this.layoutMode == 2) {
                        // Two slots: 166 + 4 + 166 = 336, the same as the content column's weight.
                        LinearLayout firstImage = this.createLayout(0, 166.0F, MATCH_PARENT, 1);
                        this.setRoundedBackground(firstImage, "#FF000000", 4.0F, 4.0F, 4.0F, 4.0F);
                        LinearLayout firstGap = this.createLayout(0, 4.0F, MATCH_PARENT, 1);
                        LinearLayout secondImage = this.createLayout(0, 166.0F, MATCH_PARENT, 1);
                        this.setRoundedBackground(secondImage, "#FF000000", 4.0F, 4.0F, 4.0F, 4.0F);
                        AssetReader.arrange(imageRow, firstImage, firstGap, secondImage);
                        this.imageLayoutA = firstImage;
                        this.imageLayoutB = secondImage;
                    } else {
                        // Three slots: 109 × 3 + 4 × 2 = 335, almost the same total as the
                        // two-slot row.
                        LinearLayout firstImage = this.createLayout(0, 109.0F, MATCH_PARENT, 1);
                        this.setRoundedBackground(firstImage, "#FF000000", 4.0F, 4.0F, 4.0F, 4.0F);
                        LinearLayout firstGap = this.createLayout(0, 4.0F, MATCH_PARENT, 1);
                        LinearLayout secondImage = this.createLayout(0, 109.0F, MATCH_PARENT, 1);
                        this.setRoundedBackground(secondImage, "#FF000000", 4.0F, 4.0F, 4.0F, 4.0F);
                        LinearLayout secondGap = this.createLayout(0, 4.0F, MATCH_PARENT, 1);
                        LinearLayout thirdImage = this.createLayout(0, 109.0F, MATCH_PARENT, 1);
                        this.setRoundedBackground(thirdImage, "#FF000000", 4.0F, 4.0F, 4.0F, 4.0F);
                        imageRow.addView(firstImage);
                        imageRow.addView(firstGap);
                        imageRow.addView(secondImage);
                        imageRow.addView(secondGap);
                        imageRow.addView(thirdImage);
                        this.imageLayoutA = firstImage;
                        this.imageLayoutB = secondImage;
                        this.imageLayoutC = thirdImage;
                    }

                    // For this style imageFrame already holds the slot strip, unlike the empty
                    // imageFrame of the other styles.
                    image.addView(imageRow);
                    LinearLayout logo = this.createLayout(0, 42.0F, MATCH_PARENT, 1);
                    LinearLayout logoSpace = this.createLayout(0, 8.0F, MATCH_PARENT, 1);
                    LinearLayout text = this.createColumn(174.0F);
                    LinearLayout textSpace = this.createLayout(0, 12.0F, MATCH_PARENT, 1);
                    LinearLayout description = this.createLayout(0, 80.0F, MATCH_PARENT, 1);
                    LinearLayout footerSpace = this.createLayout(0, 6.0F, MATCH_PARENT, 1);
                    LinearLayout footer = this.createLayout(0, 20.0F, MATCH_PARENT, 1);
                    bottomRow.addView(logo);
                    bottomRow.addView(logoSpace);
                    bottomRow.addView(text);
                    bottomRow.addView(textSpace);
                    AssetReader.arrange(bottomRow, description, footerSpace, footer);
                    this.imageFrame = image;
                    this.rootLayout = root;
                    this.titleArea = title;
                    this.textColumn = text;
                    this.descriptionLayout = description;
                    this.footerLayout = footer;
                    this.logoView = logo;
                }
                break;
            case 5:
                // Same compact layout as style 1, but with the text box before the image box.
                this.buildCompactLayout(false);
                break;
            case 6:
                {
                    float height = (float)(this.hasFeedbackBar ? (double)this.screenWidth * 0.9D : (double)this.screenWidth * 0.8D);

                    float titleHeight;
                    if ((double)this.dpToPx(height) * 0.9D / 16.0D <= (double)this.textLimit) {
                        height += 25.0F;
                        titleHeight = 49.0F;
                    } else {
                        titleHeight = 24.0F;
                    }

                    LinearLayout root = this.createLayout(this.dpToPx((float)this.screenWidth), 1.0F, this.dpToPx(height), 1);
                    LinearLayout contentRow = this.createLayout(MATCH_PARENT, 296.0F, 0, 0);
                    LinearLayout feedbackBar;
                    LinearLayout feedbackContent;
                    if (this.hasFeedbackBar) {
                        feedbackBar = this.createLayout(MATCH_PARENT, 36.0F, 0, 0);
                        this.setRoundedBackground(feedbackBar, "#FFF1F5F9", 0.0F, 0.0F, 0.0F, 0.0F);
                        LinearLayout feedbackStart = this.createLayout(0, 12.0F, MATCH_PARENT, 1);
                        feedbackContent = this.createColumn(336.0F);
                        AssetReader.arrange(feedbackBar, feedbackStart, feedbackContent, this.createLayout(0, 12.0F, MATCH_PARENT, 1));
                    } else {
                        feedbackBar = null;
                        feedbackContent = null;
                    }
                    root.addView(contentRow);
                    if (this.hasFeedbackBar && feedbackBar != null) {
                        root.addView(feedbackBar);
                        this.dislikeLayout = feedbackContent;
                    }
                    LinearLayout leftSpace = this.createLayout(0, 12.0F, MATCH_PARENT, 1);
                    LinearLayout contentColumn = this.createLayout(0, 336.0F, MATCH_PARENT, 1);
                    AssetReader.arrange(contentRow, leftSpace, contentColumn, this.createLayout(0, 12.0F, MATCH_PARENT, 1));
                    LinearLayout topSpace = this.createLayout(MATCH_PARENT, 12.0F, 0, 1);
                    // A horizontal header row above the title; its cells are added after the stack
                    // is assembled, with showExtra deciding the first ones.
                    ViewGroup headerRow = this.createLayout(MATCH_PARENT, 32.0F, 0, 0);
                    LinearLayout headerSpace = this.createLayout(MATCH_PARENT, 12.0F, 0, 1);
                    LinearLayout title = this.createLayout(MATCH_PARENT, titleHeight, 0, 1);
                    LinearLayout titleSpace = this.createLayout(MATCH_PARENT, 12.0F, 0, 1);
                    LinearLayout imageBox = this.createLayout(MATCH_PARENT, 197.0F, 0, 1);
                    this.setRoundedBackground(imageBox, "#FF000000", 4.0F, 4.0F, 4.0F, 4.0F);
                    FrameLayout image = new FrameLayout(this.context);
                    image.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
                    imageBox.addView(image);
                    // With the bottom-left frame: logoView ends up as that overlay frame, because
                    // this branch does not assign logoView afterwards.
                    this.buildImageOverlay(true);
                    LinearLayout bottomSpace = this.createLayout(MATCH_PARENT, 12.0F, 0, 1);
                    contentColumn.addView(topSpace);
                    contentColumn.addView(headerRow);
                    contentColumn.addView(headerSpace);
                    contentColumn.addView(title);
                    AssetReader.arrange(contentColumn, titleSpace, imageBox, bottomSpace);
                    float textSpaceWidth;
                    // The extra cell and its gap take 32 + 12 units, so the text gap shrinks from
                    // 56 to 12. Both cases total 354 (32 + 12 + 192 + 12 + 80 + 6 + 20 and 192 +
                    // 56 + 80 + 6 + 20), so the other cells keep their widths.
                    if (showExtra) {
                        LinearLayout extra = this.createLayout(0, 32.0F, MATCH_PARENT, 1);
                        LinearLayout extraSpace = this.createLayout(0, 12.0F, MATCH_PARENT, 1);
                        headerRow.addView(extra);
                        headerRow.addView(extraSpace);
                        this.extraLayout = extra;
                        textSpaceWidth = 12.0F;
                    } else {
                        textSpaceWidth = 56.0F;
                    }

                    LinearLayout text = this.createColumn(192.0F);
                    LinearLayout textSpace = this.createLayout(0, textSpaceWidth, MATCH_PARENT, 1);
                    // Built with createColumn here, so the description is vertical and vertically
                    // centred, unlike the plain cell the other styles use.
                    LinearLayout description = this.createColumn(80.0F);
                    LinearLayout footerSpace = this.createLayout(0, 6.0F, MATCH_PARENT, 1);
                    LinearLayout footer = this.createLayout(0, 20.0F, MATCH_PARENT, 1);
                    headerRow.addView(text);
                    headerRow.addView(textSpace);
                    headerRow.addView(description);
                    headerRow.addView(footerSpace);
                    headerRow.addView(footer);
                    this.rootLayout = root;
                    this.imageFrame = image;
                    this.titleArea = title;
                    this.textColumn = text;
                    this.descriptionLayout = description;
                    this.footerLayout = footer;
                    break;
                }
            // Unknown styles build no views, so rootLayout stays null.
            default:
                break;
        }

    }

    /**
     * Converts dp to pixels with the context's display density and rounds half up by adding 0.5
     * before the int cast; for example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5. Without a context
     * the value is only truncated, so 12.7 returns 12, unscaled.
     */
    public final int dpToPx(float value) {
        Context context = this.context;
        if (context != null) {
            value = value * context.getResources().getDisplayMetrics().density + 0.5F;
        }
        return (int) value;
    }

    /**
     * Makes a LinearLayout with the given orientation (0 horizontal, 1 vertical) and
     * LayoutParams(width, height, weight); note that weight comes between width and height in the
     * argument list. Callers pass 0 on the parent's stacking axis, so the weight alone sets that
     * size, and MATCH_PARENT on the other axis. Returns null when there is no context.
     */
    public final LinearLayout createLayout(int width, float weight, int height, int orientation) {
        if (this.context == null) {
            return null;
        }
        LinearLayout layout = new LinearLayout(this.context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height, weight);
        layout.setOrientation(orientation);
        layout.setLayoutParams(params);
        return layout;
    }

    /**
     * Gives the view a solid background with per-corner radii given in dp and rounded to pixels by
     * dpToPx. A null view returns before anything is built; a string Color.parseColor cannot read
     * makes it throw IllegalArgumentException.
     */
    public final void setRoundedBackground(ViewGroup view, String color, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        if (view == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        // 0 is GradientDrawable.RECTANGLE.
        drawable.setShape(0);
        drawable.setColor(Color.parseColor(color));
        // setCornerRadii takes eight values, an x and a y radius per corner in the order top-left,
        // top-right, bottom-right, bottom-left; passing the same value twice makes each corner
        // circular.
        drawable.setCornerRadii(new float[]{this.dpToPx(topLeft), this.dpToPx(topLeft), this.dpToPx(topRight), this.dpToPx(topRight), this.dpToPx(bottomRight), this.dpToPx(bottomRight), this.dpToPx(bottomLeft), this.dpToPx(bottomLeft)});
        view.setBackground(drawable);
    }

    /**
     * Builds the short card for styles 1 and 5, with an image box and a text box side by side plus
     * its own overlay of four frames. It overwrites the shared view fields, so calling it again
     * replaces the references to the earlier tree. imageFirst only swaps the image box and the
     * text box.
     */
    public final void buildCompactLayout(boolean imageFirst) {
        float height;
        if (this.hasFeedbackBar) {
            height = (float)((double)this.screenWidth * 0.37D);
        } else {
            height = (float)((double)this.screenWidth * 0.27D);
        }

        // Vertical weights are 12 + 72 + 12 = 96 without the bar and 132 with it; at width 360 the
        // root is 97.2 or 133.2 dp, so one unit is close to 1 dp.
        LinearLayout root = this.createLayout(this.dpToPx((float)this.screenWidth), 1.0F, this.dpToPx(height), 1);
        LinearLayout topSpace = this.createLayout(MATCH_PARENT, 12.0F, 0, 1);
        LinearLayout contentRow = this.createLayout(MATCH_PARENT, 72.0F, 0, 0);
        LinearLayout bottomSpace = this.createLayout(MATCH_PARENT, 12.0F, 0, 1);
        LinearLayout feedbackBar = null;
        LinearLayout feedbackContent;
        if (this.hasFeedbackBar) {
            feedbackBar = this.createLayout(MATCH_PARENT, 36.0F, 0, 0);
            this.setRoundedBackground(feedbackBar, "#FFF1F5F9", 0.0F, 0.0F, 0.0F, 0.0F);
            LinearLayout feedbackStart = this.createLayout(0, 12.0F, MATCH_PARENT, 1);
            feedbackContent = this.createColumn(336.0F);
            AssetReader.arrange(feedbackBar, feedbackStart, feedbackContent, this.createLayout(0, 12.0F, MATCH_PARENT, 1));
        } else {
            feedbackContent = null;
        }

        AssetReader.arrange(root, topSpace, contentRow, bottomSpace);
        if (this.hasFeedbackBar && feedbackBar != null) {
            root.addView(feedbackBar);
            this.dislikeLayout = feedbackContent;
        }

        LinearLayout leftSpace = this.createLayout(0, 12.0F, MATCH_PARENT, 1);
        // Row weights are 12 + 128 + 12 + 196 + 12 = 360, so at width 360 the image box is about
        // 128 dp wide.
        LinearLayout imageBox = this.createLayout(0, 128.0F, MATCH_PARENT, 1);
        this.setRoundedBackground(imageBox, "#FF000000", 4.0F, 4.0F, 4.0F, 4.0F);
        FrameLayout image = new FrameLayout(this.context);
        image.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        imageBox.addView(image);
        FrameLayout overlay = new FrameLayout(this.context);
        overlay.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        // #00000000 has zero alpha, so the overlay itself draws nothing and only its child frames
        // can show.
        overlay.setBackgroundColor(Color.parseColor("#00000000"));
        FrameLayout topLeftFrame = new FrameLayout(this.context);
        // A square frame of 0.045 × width per side, 16.2 dp at width 360, with 2 dp margins;
        // 8388659 is Gravity.START | TOP.
        FrameLayout.LayoutParams topLeftParams = new FrameLayout.LayoutParams(this.dpToPx((float)((double)this.screenWidth * 0.045D)), this.dpToPx((float)((double)this.screenWidth * 0.045D)));
        topLeftParams.gravity = 8388659;
        topLeftParams.setMargins(this.dpToPx(2.0F), this.dpToPx(2.0F), 0, 0);
        topLeftFrame.setLayoutParams(topLeftParams);
        FrameLayout bottomLeftFrame = new FrameLayout(this.context);
        FrameLayout.LayoutParams bottomLeftParams = new FrameLayout.LayoutParams(this.dpToPx((float)((double)this.screenWidth * 0.117D)), this.dpToPx((float)((double)this.screenWidth * 0.05D)));
        // 8388691 is START | BOTTOM with no margins; this frame becomes logoView for the compact
        // styles.
        bottomLeftParams.gravity = 8388691;
        bottomLeftFrame.setLayoutParams(bottomLeftParams);
        FrameLayout bottomRight = new FrameLayout(this.context);
        FrameLayout.LayoutParams bottomRightParams = new FrameLayout.LayoutParams(this.dpToPx((float)((double)this.screenWidth * 0.08D)), this.dpToPx((float)((double)this.screenWidth * 0.03D)));
        // 8388693 is END | BOTTOM, inset 2 dp from the end and 4 dp from the bottom.
        bottomRightParams.gravity = 8388693;
        bottomRightParams.setMargins(0, 0, this.dpToPx(2.0F), this.dpToPx(4.0F));
        bottomRight.setLayoutParams(bottomRightParams);
        FrameLayout bottomBar = new FrameLayout(this.context);
        FrameLayout.LayoutParams bottomBarParams = new FrameLayout.LayoutParams(MATCH_PARENT, this.dpToPx(3.0F));
        // 80 is Gravity.BOTTOM: a full-width 3 dp strip along the lower edge.
        bottomBarParams.gravity = 80;
        bottomBar.setLayoutParams(bottomBarParams);
        overlay.addView(topLeftFrame);
        overlay.addView(bottomLeftFrame);
        overlay.addView(bottomRight);
        overlay.addView(bottomBar);
        // As in buildImageOverlay, the overlay is not attached to a parent here and is reachable
        // only through overlayFrame. This variant has no bottom-centre frame, so bottomFrame stays
        // null for styles 1 and 5.
        this.logoFrame = topLeftFrame;
        this.overlayFrame = overlay;
        this.logoView = bottomLeftFrame;
        this.bottomRightFrame = bottomRight;
        this.bottomBarFrame = bottomBar;
        LinearLayout middleSpace = this.createLayout(0, 12.0F, MATCH_PARENT, 1);
        LinearLayout textBox = this.createLayout(0, 196.0F, MATCH_PARENT, 1);
        LinearLayout rightSpace = this.createLayout(0, 12.0F, MATCH_PARENT, 1);
        contentRow.addView(leftSpace);
        // Image on the left or on the right of the text
        if (imageFirst) {
            AssetReader.arrange(contentRow, imageBox, middleSpace, textBox);
        } else {
            AssetReader.arrange(contentRow, textBox, middleSpace, imageBox);
        }

        contentRow.addView(rightSpace);
        // The text box stacks a 49 title, a 7 gap and an 18 bottom row; the compact styles always
        // use the tall 49 title because they skip the textLimit test.
        LinearLayout title = this.createLayout(MATCH_PARENT, 49.0F, 0, 1);
        LinearLayout titleSpace = this.createLayout(MATCH_PARENT, 7.0F, 0, 1);
        LinearLayout bottomRow = this.createLayout(MATCH_PARENT, 18.0F, 0, 0);
        AssetReader.arrange(textBox, title, titleSpace, bottomRow);
        // Bottom row cells are 118 text, 6 gap, 52 description, 6 gap and 20 footer; their 202
        // units split the text box's width in proportion.
        LinearLayout text = this.createLayout(0, 118.0F, MATCH_PARENT, 1);
        LinearLayout textSpace = this.createLayout(0, 6.0F, MATCH_PARENT, 1);
        LinearLayout description = this.createLayout(0, 52.0F, MATCH_PARENT, 1);
        LinearLayout footerSpace = this.createLayout(0, 6.0F, MATCH_PARENT, 1);
        LinearLayout footer = this.createLayout(0, 20.0F, MATCH_PARENT, 1);
        bottomRow.addView(text);
        bottomRow.addView(textSpace);
        bottomRow.addView(description);
        bottomRow.addView(footerSpace);
        bottomRow.addView(footer);
        this.rootLayout = root;
        this.imageFrame = image;
        this.titleArea = title;
        this.textColumn = text;
        this.descriptionLayout = description;
        this.footerLayout = footer;
    }

    /**
     * A vertical LinearLayout with zero width and MATCH_PARENT height, so it belongs in a
     * horizontal parent where its weight sets its width; gravity 16 is CENTER_VERTICAL. Returns
     * null without a context.
     */
    public final LinearLayout createColumn(float weight) {
        if (this.context == null) {
            return null;
        }
        LinearLayout layout = new LinearLayout(this.context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, MATCH_PARENT, weight);
        layout.setOrientation(1);
        layout.setGravity(16);
        layout.setLayoutParams(params);
        return layout;
    }

    /**
     * Builds a transparent FrameLayout with frames pinned top-left, bottom-right, along the bottom
     * edge and at bottom centre, plus a bottom-left frame when withLogo is true, all sized as
     * fractions of screenWidth. It stores them in the shared fields but does not add the overlay
     * to any parent.
     */
    public final void buildImageOverlay(boolean withLogo) {
        FrameLayout overlay = new FrameLayout(this.context);
        overlay.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        overlay.setBackgroundColor(Color.parseColor("#00000000"));
        FrameLayout topLeftFrame = new FrameLayout(this.context);
        // A square of 0.078 × width with 4 dp margins; for example, 28.08 dp at width 360, which
        // dpToPx at density 2 turns into 56 px.
        FrameLayout.LayoutParams topLeftParams = new FrameLayout.LayoutParams(this.dpToPx((float)((double)this.screenWidth * 0.078D)), this.dpToPx((float)((double)this.screenWidth * 0.078D)));
        topLeftParams.gravity = 8388659;
        topLeftParams.setMargins(this.dpToPx(4.0F), this.dpToPx(4.0F), 0, 0);
        topLeftFrame.setLayoutParams(topLeftParams);
        if (withLogo) {
            FrameLayout logo = new FrameLayout(this.context);
            // 0.117 × 0.05 of the width, about 42 × 18 dp at width 360, inset 8 dp from the start
            // and the bottom edge.
            FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(this.dpToPx((float)((double)this.screenWidth * 0.117D)), this.dpToPx((float)((double)this.screenWidth * 0.05D)));
            logoParams.setMargins(this.dpToPx(8.0F), 0, 0, this.dpToPx(8.0F));
            logoParams.gravity = 8388691;
            logo.setLayoutParams(logoParams);
            overlay.addView(logo);
            // Replaces any logoView set earlier; when withLogo is false, logoView is left as it
            // was.
            this.logoView = logo;
        }

        FrameLayout bottomRight = new FrameLayout(this.context);
        // END | BOTTOM with 8 dp insets, sized at 0.106 × 0.05 of the width.
        FrameLayout.LayoutParams bottomRightParams = new FrameLayout.LayoutParams(this.dpToPx((float)((double)this.screenWidth * 0.106D)), this.dpToPx((float)((double)this.screenWidth * 0.05D)));
        bottomRightParams.gravity = 8388693;
        bottomRightParams.setMargins(0, 0, this.dpToPx(8.0F), this.dpToPx(8.0F));
        bottomRight.setLayoutParams(bottomRightParams);
        FrameLayout bottomBar = new FrameLayout(this.context);
        FrameLayout.LayoutParams bottomBarParams = new FrameLayout.LayoutParams(MATCH_PARENT, this.dpToPx(2.0F));
        bottomBarParams.gravity = 80;
        bottomBar.setLayoutParams(bottomBarParams);
        FrameLayout bottomCenter = new FrameLayout(this.context);
        FrameLayout.LayoutParams bottomCenterParams = new FrameLayout.LayoutParams(this.dpToPx((float)((double)this.screenWidth * 0.4D)), this.dpToPx((float)((double)this.screenWidth * 0.08D)));
        // 81 is BOTTOM | CENTER_HORIZONTAL: a frame 0.4 × 0.08 of the width (144 × 28.8 dp at
        // width 360), raised 5 dp off the bottom.
        bottomCenterParams.gravity = 81;
        bottomCenterParams.setMargins(0, 0, 0, this.dpToPx(5.0F));
        bottomCenter.setLayoutParams(bottomCenterParams);
        // A FrameLayout draws children in the order they were added, so later frames draw on top
        // where they overlap; the optional bottom-left frame was added first.
        overlay.addView(topLeftFrame);
        overlay.addView(bottomRight);
        overlay.addView(bottomBar);
        overlay.addView(bottomCenter);
        this.logoFrame = topLeftFrame;
        this.overlayFrame = overlay;
        this.bottomRightFrame = bottomRight;
        this.bottomBarFrame = bottomBar;
        this.bottomFrame = bottomCenter;
    }
}
