/*
 * Holds a tree of configuration values as plain mutable fields. A top-level object carries scalar
 * settings plus references to six nested static classes, and each of those is again only fields
 * with getters and setters. Nothing here validates, clamps or defaults a value beyond Java's own
 * defaults, so an unset int reads 0, a boolean reads false, and an object or string reads null.
 * Callers that step into a nested getter must therefore handle null. Beyond accessors, the only
 * behaviour is a toString summary and Parcelable support on OwnProbabilityBean, whose write and
 * read sequences must keep the same field order.
 */
package com.seldara.yedw.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor and are
 * filled in through setters; every nested reference starts as null until its setter runs.
 */
public class ConfigBean {

    /**
     * Of all the values held here, only this one can travel through a Parcel by itself, because
     * OwnProbabilityBean implements Parcelable while ConfigBean and the other nested classes do
     * not.
     */
    private OwnProbabilityBean ownProbability;

    private AdShowControl adShowControl;

    private int drainageVersion;

    private int drainageTimes;

    private boolean drainageOpen;

    private AdConfigBean adConfig;

    private AdClickBean adClick;

    private int guideLimitCount;

    private String url;

    private String sms1;

    private boolean smsOpen;

    /**
     * Kept as text rather than a number, so any conversion to a duration or time happens in the
     * code that reads it; a null, empty or non-numeric string passes through here unchanged.
     */
    private String backRefreshTime;

    /**
     * Same handling as backRefreshTime: stored and returned as raw text with no parsing or
     * checking.
     */
    private String insertRefreshTime;

    private AdProbabilityBean adProbability;

    private AdProviderRatios adProviderRatios;

    /**
     * Returns null when setProviderRatios was never called, since no other code in this class
     * assigns the field.
     */
    public AdProviderRatios getAdProviderRatios() {
        return adProviderRatios;
    }

    /**
     * This is the only writer of adProviderRatios. It stores the caller's object by reference, so
     * later changes made to that object show through getAdProviderRatios.
     */
    public void setProviderRatios(AdProviderRatios adProviderRatios) {
        this.adProviderRatios = adProviderRatios;
    }

    public AdProbabilityBean getAdProbability() {
        return adProbability;
    }

    public void setAdProbability(AdProbabilityBean adProbability) {
        this.adProbability = adProbability;
    }

    public AdClickBean getAdClick() {
        return adClick;
    }

    public void setAdClick(AdClickBean adClick) {
        this.adClick = adClick;
    }

    /**
     * Returns null until setOwnProbability is called; check for null before reading any page or
     * guide string from it.
     */
    public OwnProbabilityBean getOwnProbability() {
        return ownProbability;
    }

    public void setOwnProbability(OwnProbabilityBean ownProbability) {
        this.ownProbability = ownProbability;
    }

    public AdShowControl getAdShowControl() {
        return adShowControl;
    }

    public void setAdShowControl(AdShowControl adShowControl) {
        this.adShowControl = adShowControl;
    }

    public int getDrainageVersion() {
        return drainageVersion;
    }

    public void setDrainageVersion(int drainageVersion) {
        this.drainageVersion = drainageVersion;
    }

    public int getGuideLimitCount() {
        return guideLimitCount;
    }

    public void setGuideLimitCount(int guideLimitCount) {
        this.guideLimitCount = guideLimitCount;
    }

    public int getDrainageTimes() {
        return drainageTimes;
    }

    public void setDrainageTimes(int drainageTimes) {
        this.drainageTimes = drainageTimes;
    }

    public boolean isDrainageOpen() {
        return drainageOpen;
    }

    public void setDrainageOpen(boolean drainageOpen) {
        this.drainageOpen = drainageOpen;
    }

    /**
     * Returns null until setAdConfig is called, which a caller must check before testing any of
     * the flags inside.
     */
    public AdConfigBean getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(AdConfigBean adConfig) {
        this.adConfig = adConfig;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSmsOpen() {
        return smsOpen;
    }

    public void setSmsOpen(boolean smsOpen) {
        this.smsOpen = smsOpen;
    }

    public String getBackRefreshTime() {
        return backRefreshTime;
    }

    public void setBackRefreshTime(String backRefreshTime) {
        this.backRefreshTime = backRefreshTime;
    }

    public String getInsertRefreshTime() {
        return insertRefreshTime;
    }

    public void setInsertRefreshTime(String insertRefreshTime) {
        this.insertRefreshTime = insertRefreshTime;
    }

    public String getSms1() {
        return sms1;
    }

    public void setSms1(String sms1) {
        this.sms1 = sms1;
    }

    /**
     * Builds a one-line summary for logging. adShowControl and adProviderRatios are not included.
     * None of the nested classes shown override toString, so adConfig, adClick, adProbability and
     * ownProbability print in Object's ClassName@hexHash form rather than as their contents, and
     * an unset one prints as the word null.
     */
    @Override
    public String toString() {
        return "ConfigBean{" +
                "backRefreshTime='" + backRefreshTime + '\'' +
                ", insertRefreshTime='" + insertRefreshTime + '\'' +
                ", guideLimitCount=" + guideLimitCount +
                ", drainageOpen=" + drainageOpen +
                ", smsOpen=" + smsOpen +
                ", drainageTimes=" + drainageTimes +
                ", drainageVersion=" + drainageVersion +
                ", sms1='" + sms1 + '\'' +
                ", url='" + url + '\'' +
                ", adConfig=" + adConfig +
                ", adClick=" + adClick +
                ", adProbability=" + adProbability +
                ", ownProbability=" + ownProbability +
                '}';
    }

    /**
     * Three independent int weights with no rule tying them together. Nothing here makes them add
     * up to a total or rejects negatives, so any normalisation belongs to the reader; for example,
     * 0, 0, 0 is stored as readily as 1, 2, 3.
     */
    public static class AdProviderRatios {
        private int adsks;
        private int adsgdt;
        private int adstaku;

        public int getAdsks() {
            return adsks;
        }

        public void setAdsks(int adsks) {
            this.adsks = adsks;
        }

        public int getAdsgdt() {
            return adsgdt;
        }

        public void setAdsgdt(int adsgdt) {
            this.adsgdt = adsgdt;
        }

        public int getAdstaku() {
            return adstaku;
        }

        public void setAdstaku(int adstaku) {
            this.adstaku = adstaku;
        }
    }

    /**
     * Holds parallel settings for two kinds, reward and inter, each with a counts, a gap and a
     * todayTimes value. The six fields are independent, so changing one kind never touches the
     * other, and unset values read 0.
     */
    public static class AdShowControl {
        private int rewardshowcounts;

        private int intershowcounts;
        private int rewardshowgap;

        private int intershowgap;

        private int rewardtodayTimes;
        private int intertodayTimes;

        public int getRewardshowcounts() {
            return rewardshowcounts;
        }

        public void setRewardshowcounts(int rewardshowcounts) {
            this.rewardshowcounts = rewardshowcounts;
        }

        public int getIntershowcounts() {
            return intershowcounts;
        }

        public void setIntershowcounts(int intershowcounts) {
            this.intershowcounts = intershowcounts;
        }

        public int getRewardshowgap() {
            return rewardshowgap;
        }

        public void setRewardshowgap(int rewardshowgap) {
            this.rewardshowgap = rewardshowgap;
        }

        public int getIntershowgap() {
            return intershowgap;
        }

        public void setIntershowgap(int intershowgap) {
            this.intershowgap = intershowgap;
        }

        public int getRewardtodayTimes() {
            return rewardtodayTimes;
        }

        public void setRewardtodayTimes(int rewardtodayTimes) {
            this.rewardtodayTimes = rewardtodayTimes;
        }

        public int getIntertodayTimes() {
            return intertodayTimes;
        }

        public void setIntertodayTimes(int intertodayTimes) {
            this.intertodayTimes = intertodayTimes;
        }


    }


    /**
     * Flat table of int values, one field per name, each with its own getter and setter. No setter
     * checks range or relation, so a negative or very large value is kept exactly as given, and
     * nothing requires any group of fields to add up to a fixed total.
     */
    public static class AdProbabilityBean {

        /**
         * These field names begin with capital letters. Most setters below therefore take a
         * parameter whose name differs in case and can assign to the field without this.
         */
        private int AD1GuideProbability;
        private int Ad1InsertProbability;
        private int BDBannerProbability;
        private int BDGuideProbability;
        private int BDInsertProbability;
        private int BDPageProbability;
        private int BDSmallPageProbability;
        private int CSJBannerProbability;
        private int CSJGuideProbability;
        private int CSJInsertProbability;
        private int CSJPageProbability;
        private int CSJSmallPageProbability;
        private int KSBannerProbability;
        private int KSGuideProbability;
        private int KSInsertProbability;
        private int KSPageProbability;
        private int SMOPageProbability;
        private int KSSmallPageProbability;

        private int SMOBannerProbability;

        private int SMOGuideProbability;

        private int SMOInsertProbability;

        private int SMOSmallPageProbability;
        private int OWNGuideProbability;
        private int OWNPageProbability;

        public int getAD1GuideProbability() {
            return AD1GuideProbability;
        }

        /**
         * The parameter aD1GuideProbability differs from the field AD1GuideProbability only in
         * case. Java names are case-sensitive, so the bare assignment reaches the field.
         */
        public void setAD1GuideProbability(int aD1GuideProbability) {
            AD1GuideProbability = aD1GuideProbability;
        }

        public int getAd1InsertProbability() {
            return Ad1InsertProbability;
        }

        public void setAd1InsertProbability(int ad1InsertProbability) {
            Ad1InsertProbability = ad1InsertProbability;
        }

        public int getBDBannerProbability() {
            return BDBannerProbability;
        }

        public void setBDBannerProbability(int bDBannerProbability) {
            BDBannerProbability = bDBannerProbability;
        }

        public int getBDGuideProbability() {
            return BDGuideProbability;
        }

        public void setBDGuideProbability(int bDGuideProbability) {
            BDGuideProbability = bDGuideProbability;
        }

        public int getBDInsertProbability() {
            return BDInsertProbability;
        }

        public void setBDInsertProbability(int bDInsertProbability) {
            BDInsertProbability = bDInsertProbability;
        }

        public int getBDPageProbability() {
            return BDPageProbability;
        }

        public void setBDPageProbability(int bDPageProbability) {
            BDPageProbability = bDPageProbability;
        }

        public int getBDSmallPageProbability() {
            return BDSmallPageProbability;
        }

        public void setBDSmallPageProbability(int bDSmallPageProbability) {
            BDSmallPageProbability = bDSmallPageProbability;
        }

        public int getCSJBannerProbability() {
            return CSJBannerProbability;
        }

        public void setCSJBannerProbability(int cSJBannerProbability) {
            CSJBannerProbability = cSJBannerProbability;
        }

        public int getCSJGuideProbability() {
            return CSJGuideProbability;
        }

        public void setCSJGuideProbability(int cSJGuideProbability) {
            CSJGuideProbability = cSJGuideProbability;
        }

        public int getCSJInsertProbability() {
            return CSJInsertProbability;
        }

        public void setCSJInsertProbability(int cSJInsertProbability) {
            CSJInsertProbability = cSJInsertProbability;
        }

        public int getCSJPageProbability() {
            return CSJPageProbability;
        }

        public void setCSJPageProbability(int cSJPageProbability) {
            CSJPageProbability = cSJPageProbability;
        }

        public int getCSJSmallPageProbability() {
            return CSJSmallPageProbability;
        }

        public void setCSJSmallPageProbability(int cSJSmallPageProbability) {
            CSJSmallPageProbability = cSJSmallPageProbability;
        }

        public int getKSBannerProbability() {
            return KSBannerProbability;
        }

        public void setKSBannerProbability(int kSBannerProbability) {
            KSBannerProbability = kSBannerProbability;
        }

        public int getKSGuideProbability() {
            return KSGuideProbability;
        }

        public void setKSGuideProbability(int kSGuideProbability) {
            KSGuideProbability = kSGuideProbability;
        }

        public int getKSInsertProbability() {
            return KSInsertProbability;
        }

        public void setKSInsertProbability(int kSInsertProbability) {
            KSInsertProbability = kSInsertProbability;
        }

        public int getKSPageProbability() {
            return KSPageProbability;
        }

        public void setKSPageProbability(int kSPageProbability) {
            KSPageProbability = kSPageProbability;
        }

        public int getSMOPageProbability() {
            return SMOPageProbability;
        }

        /**
         * Here the parameter has exactly the field's name and shadows it, so this. is what makes
         * the assignment reach the field. Dropping it would assign the parameter to itself and
         * leave the field at its old value.
         */
        public void setSMOPageProbability(int SMOPageProbability) {
            this.SMOPageProbability = SMOPageProbability;
        }

        public int getKSSmallPageProbability() {
            return KSSmallPageProbability;
        }

        public void setKSSmallPageProbability(int kSSmallPageProbability) {
            KSSmallPageProbability = kSSmallPageProbability;
        }

        public int getSMOBannerProbability() {
            return SMOBannerProbability;
        }

        public void setSMOBannerProbability(int sMOBannerProbability) {
            SMOBannerProbability = sMOBannerProbability;
        }

        public int getSMOGuideProbability() {
            return SMOGuideProbability;
        }

        public void setSMOGuideProbability(int sMOGuideProbability) {
            SMOGuideProbability = sMOGuideProbability;
        }

        public int getSMOInsertProbability() {
            return SMOInsertProbability;
        }

        public void setSMOInsertProbability(int sMOInsertProbability) {
            SMOInsertProbability = sMOInsertProbability;
        }

        public int getSMOSmallPageProbability() {
            return SMOSmallPageProbability;
        }

        /**
         * Parameter and field share a name, so the this. qualifier is required for the same reason
         * as in setSMOPageProbability.
         */
        public void setSMOSmallPageProbability(int SMOSmallPageProbability) {
            this.SMOSmallPageProbability = SMOSmallPageProbability;
        }
        public int getOWNGuideProbability() {
            return OWNGuideProbability;
        }

        /**
         * Same shadowing as above: without this., the stored OWNGuideProbability would never
         * change.
         */
        public void setOWNGuideProbability(int OWNGuideProbability) {
            this.OWNGuideProbability = OWNGuideProbability;
        }
        public int getOWNPageProbability() {
            return OWNPageProbability;
        }

        /**
         * Same shadowing as above: the this. qualifier is what updates the field.
         */
        public void setOWNPageProbability(int OWNPageProbability) {
            this.OWNPageProbability = OWNPageProbability;
        }

    }

    /**
     * Six int settings that are stored independently. No relation is enforced among them, for
     * example between guideCenterTop and guideCenterBottom, and each reads 0 until set.
     */
    public static class AdClickBean {
        private int guideClick;
        private int guideCenter;
        private int guideCenterTop;
        private int guideCenterBottom;
        private int guideWith;
        private int guideAllClick;

        public int getGuideClick() {
            return guideClick;
        }

        public void setGuideClick(int guideClick) {
            this.guideClick = guideClick;
        }

        public int getGuideCenter() {
            return guideCenter;
        }

        public void setGuideCenter(int guideCenter) {
            this.guideCenter = guideCenter;
        }

        public int getGuideCenterTop() {
            return guideCenterTop;
        }

        public void setGuideCenterTop(int guideCenterTop) {
            this.guideCenterTop = guideCenterTop;
        }

        public int getGuideCenterBottom() {
            return guideCenterBottom;
        }

        public void setGuideCenterBottom(int guideCenterBottom) {
            this.guideCenterBottom = guideCenterBottom;
        }

        public int getGuideWith() {
            return guideWith;
        }

        public void setGuideWith(int guideWith) {
            this.guideWith = guideWith;
        }

        public int getGuideAllClick() {
            return guideAllClick;
        }

        public void setGuideAllClick(int guideAllClick) {
            this.guideAllClick = guideAllClick;
        }
    }

    /**
     * Boolean switches plus one int count. Each flag is read and written alone, so any rule such
     * as Open gating the other flags must live in the caller. A freshly built instance reports
     * every flag false.
     */
    public static class AdConfigBean {
        private boolean Open;

        private boolean GuideOpen;

        private boolean BookBannerOpen;
        private boolean BookInsertOpen;
        private boolean BookPageOpen;

        private boolean firstOpen;

        private boolean BookInsertPageOpen;

        /**
         * Plain int with no lower or upper bound applied here; reads 0 until setBookInsertTimes is
         * called.
         */
        private int BookInsertTimes;

        public int getBookInsertTimes() {
            return BookInsertTimes;
        }

        public void setBookInsertTimes(int bookInsertTimes) {
            BookInsertTimes = bookInsertTimes;
        }

        public boolean isOpen() {
            return Open;
        }

        public void setOpen(boolean open) {
            Open = open;
        }

        public boolean isGuideOpen() {
            return GuideOpen;
        }

        public void setGuideOpen(boolean guideOpen) {
            GuideOpen = guideOpen;
        }

        public boolean isBookBannerOpen() {
            return BookBannerOpen;
        }

        public void setBookBannerOpen(boolean bookBannerOpen) {
            BookBannerOpen = bookBannerOpen;
        }

        public boolean isBookInsertOpen() {
            return BookInsertOpen;
        }

        public void setBookInsertOpen(boolean bookInsertOpen) {
            BookInsertOpen = bookInsertOpen;
        }

        public boolean isBookPageOpen() {
            return BookPageOpen;
        }

        public void setBookPageOpen(boolean bookPageOpen) {
            BookPageOpen = bookPageOpen;
        }

        public boolean isFirstOpen() {
            return firstOpen;
        }

        public void setFirstOpen(boolean firstOpen) {
            this.firstOpen = firstOpen;
        }

        public boolean isBookInsertPageOpen() {
            return BookInsertPageOpen;
        }

        public void setBookInsertPageOpen(boolean bookInsertPageOpen) {
            BookInsertPageOpen = bookInsertPageOpen;
        }
    }

    /**
     * Six strings that can be carried through an Android Parcel. Their Parcel order is
     * GuideImageUrl, GuideJumpUrl, PageImageUrl, PageJumpUrl, PageTitle, PageDesc, which differs
     * from the declaration order. That sequence is what writeToParcel, readFromParcel and the
     * Parcel constructor all share.
     */
    public static class OwnProbabilityBean implements Parcelable {
        private String PageTitle;
        private String PageDesc;
        private String PageImageUrl;
        private String PageJumpUrl;
        private String GuideImageUrl;

        private String GuideJumpUrl;

        public String getGuideImageUrl() {
            return GuideImageUrl;
        }

        public void setGuideImageUrl(String guideImageUrl) {
            GuideImageUrl = guideImageUrl;
        }

        public String getGuideJumpUrl() {
            return GuideJumpUrl;
        }

        public void setGuideJumpUrl(String guideJumpUrl) {
            GuideJumpUrl = guideJumpUrl;
        }

        public String getPageDesc() {
            return PageDesc;
        }

        public void setPageDesc(String pageDesc) {
            PageDesc = pageDesc;
        }

        public String getPageTitle() {
            return PageTitle;
        }

        public void setPageTitle(String pageTitle) {
            PageTitle = pageTitle;
        }

        public String getPageImageUrl() {
            return PageImageUrl;
        }

        public void setPageImageUrl(String pageImageUrl) {
            PageImageUrl = pageImageUrl;
        }

        public String getPageJumpUrl() {
            return PageJumpUrl;
        }

        public void setPageJumpUrl(String pageJumpUrl) {
            PageJumpUrl = pageJumpUrl;
        }

        /**
         * Returns 0 because the contents are only strings and include no file descriptors, which
         * is the case this flag reports.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the six strings in the fixed order, and the flags argument i is not used.
         * Parcel.writeString accepts null and readString returns it as null, so unset fields come
         * back as null rather than as empty strings.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(this.GuideImageUrl);
            parcel.writeString(this.GuideJumpUrl);
            parcel.writeString(this.PageImageUrl);
            parcel.writeString(this.PageJumpUrl);
            parcel.writeString(this.PageTitle);
            parcel.writeString(this.PageDesc);
        }

        /**
         * The Parcelable contract requires this public static CREATOR field, and unmarshalling
         * looks it up by that name. createFromParcel hands the Parcel to the Parcel constructor,
         * and newArray allocates an array of the requested size whose slots are all null.
         */
        public static final Creator<OwnProbabilityBean> CREATOR = new Creator<OwnProbabilityBean>() {
            @Override
            public OwnProbabilityBean createFromParcel(Parcel in) {
                return new OwnProbabilityBean(in);
            }

            @Override
            public OwnProbabilityBean[] newArray(int size) {
                return new OwnProbabilityBean[size];
            }
        };

        /**
         * Overwrites every field of an existing instance using the same six reads as the Parcel
         * constructor. It is not a method of the Parcelable interface, so it runs only when called
         * directly, and its read order must be edited together with the constructor's and
         * writeToParcel's.
         */
        public void readFromParcel(Parcel parcel) {
            this.GuideImageUrl = parcel.readString();
            this.GuideJumpUrl = parcel.readString();
            this.PageImageUrl = parcel.readString();
            this.PageJumpUrl = parcel.readString();
            this.PageTitle = parcel.readString();
            this.PageDesc = parcel.readString();
        }

        /**
         * Reads in exactly the order that writeToParcel wrote. The Parcel carries no field names,
         * so swapping two reads, for example PageTitle and PageDesc, would put the description
         * into the title without any error, since both are strings.
         */
        public OwnProbabilityBean(Parcel in) {
            this.GuideImageUrl = in.readString();
            this.GuideJumpUrl = in.readString();
            this.PageImageUrl = in.readString();
            this.PageJumpUrl = in.readString();
            this.PageTitle = in.readString();
            this.PageDesc = in.readString();
        }

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit no-argument one.
         * Without it, new OwnProbabilityBean() would not compile, and any reflective creation that
         * expects a no-argument constructor would fail.
         */
        public OwnProbabilityBean() {
        }
    }
}
