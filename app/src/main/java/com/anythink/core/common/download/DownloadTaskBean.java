/*
 * Holds the state of one download task as a mutable bean: string identifiers and URLs, integer
 * flags and scene codes, long timestamps and byte counters. Every field has a plain setter and
 * getter that store or return the value unchanged, with no validation, defaulting or copying.
 * Callers therefore keep related fields consistent, such as progress against fileSize or the two
 * timestamps. The class has no synchronization, so a bean shared between threads needs outside
 * coordination. Only isWebViewUaEnabled and toString do more than touch one field.
 */
package com.anythink.core.common.download;

/**
 * download task bean
 */
public final class DownloadTaskBean {
    private String uniqueId;
    private String clickId;
    private String offerId;
    private String requestId;
    private String url;
    private String pkgName;
    private String title;
    private String deeplinkClickAction;
    /**
     * Stored as an int, not a boolean. isWebViewUaEnabled treats only the exact value 1 as
     * enabled, so 0, 2 or -1 all read as disabled.
     */
    private int enableUseWebViewUa;
    private int downloadType;
    private int notificationType;
    /**
     * intOpenSwitch and intOpenTime are separate raw ints. The bean never links them, so a time
     * can be stored while the switch holds any value.
     */
    private int intOpenSwitch;
    private int intOpenTime;
    private String iconUrl;
    private String deeplinkUrl;
    private int offerSourceType;
    private String appName;
    private String dspId;
    private String desc;
    private String filePath;
    private String actionOfferDownloadTk;
    private String placementId;
    /**
     * These three APK flags are raw ints with no boolean helper, unlike enableUseWebViewUa.
     * Callers compare the stored value themselves.
     */
    private int apkVerify;
    private int apkReDownload;
    private int apkAllowInstallInBg;
    private String adSourceId;
    private String networkFirmId;
    /**
     * Both timestamps stay 0 until their setters run. Nothing here checks that the end value is at
     * or after the start value.
     */
    private long downloadStartTimeStamp;
    private long downloadEndTimeStamp;
    /**
     * partCount and enablePartDownload are set separately. A bean may hold a nonzero part count
     * while part download is false, or the reverse.
     */
    private int partCount;
    private boolean enablePartDownload;
    /**
     * Raw int with default 0. The bean defines no named states and accepts any value.
     */
    private int status;
    private int isUploadInstalledAgentEvent;
    private int downloadingScene;
    private int recoverDownloadScene;
    /**
     * The only field with an explicit initializer. A fresh bean returns an empty string here
     * rather than null until the setter runs.
     */
    private String downloadFailedSceneList = "";
    /**
     * progress and fileSize are independent longs. No check keeps progress within 0..fileSize, so
     * a ratio computed from them can pass 1 or divide by a zero fileSize.
     */
    private long progress;
    private long fileSize;
    private long offerCacheTime;

    /**
     * downloadingScene and recoverDownloadScene are separate codes. Setting one leaves the other
     * unchanged.
     */
    public final void setDownloadingScene(int downloadingScene) {
        this.downloadingScene = downloadingScene;
    }

    public final void setRecoverDownloadScene(int recoverDownloadScene) {
        this.recoverDownloadScene = recoverDownloadScene;
    }

    public final void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public final void setNetworkFirmId(String networkFirmId) {
        this.networkFirmId = networkFirmId;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public final void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public final void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public final void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setDeeplinkClickAction(String deeplinkClickAction) {
        this.deeplinkClickAction = deeplinkClickAction;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final void setDspId(String dspId) {
        this.dspId = dspId;
    }

    public final void setActionOfferDownloadTk(String actionOfferDownloadTk) {
        this.actionOfferDownloadTk = actionOfferDownloadTk;
    }

    public final void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Overwrites the empty-string default with whatever is passed, null included. After a null is
     * passed, the getter returns null instead of "".
     */
    public final void setDownloadFailedSceneList(String downloadFailedSceneList) {
        this.downloadFailedSceneList = downloadFailedSceneList;
    }

    public final void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public final void setPartCount(int partCount) {
        this.partCount = partCount;
    }

    public final void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public final void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    public final void setIntOpenSwitch(int intOpenSwitch) {
        this.intOpenSwitch = intOpenSwitch;
    }

    public final void setIntOpenTime(int intOpenTime) {
        this.intOpenTime = intOpenTime;
    }

    public final void setEnableUseWebViewUa(int enableUseWebViewUa) {
        this.enableUseWebViewUa = enableUseWebViewUa;
    }

    public final void setOfferSourceType(int offerSourceType) {
        this.offerSourceType = offerSourceType;
    }

    public final void setApkVerify(int apkVerify) {
        this.apkVerify = apkVerify;
    }

    /**
     * Stores the code as given, with no transition rules. Any value may replace any other, in any
     * order.
     */
    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setIsUploadInstalledAgentEvent(int isUploadInstalledAgentEvent) {
        this.isUploadInstalledAgentEvent = isUploadInstalledAgentEvent;
    }

    public final void setApkReDownload(int apkReDownload) {
        this.apkReDownload = apkReDownload;
    }

    public final void setApkAllowInstallInBg(int apkAllowInstallInBg) {
        this.apkAllowInstallInBg = apkAllowInstallInBg;
    }

    public final void setEnablePartDownload(boolean enablePartDownload) {
        this.enablePartDownload = enablePartDownload;
    }

    /**
     * Independent of setDownloadStartTimeStamp. Either may be called first, and a duration
     * computed from them is only meaningful once both are set.
     */
    public final void setDownloadEndTimeStamp(long downloadEndTimeStamp) {
        this.downloadEndTimeStamp = downloadEndTimeStamp;
    }

    /**
     * The value is stored directly. Calling this repeatedly replaces the previous value rather
     * than adding to it.
     */
    public final void setProgress(long progress) {
        this.progress = progress;
    }

    /**
     * A value of 0 is accepted and is also the default, so it cannot distinguish "unknown size"
     * from "set to zero".
     */
    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public final void setOfferCacheTime(long offerCacheTime) {
        this.offerCacheTime = offerCacheTime;
    }

    public final void setDownloadStartTimeStamp(long downloadStartTimeStamp) {
        this.downloadStartTimeStamp = downloadStartTimeStamp;
    }

    public final long getDownloadStartTimeStamp() {
        return downloadStartTimeStamp;
    }

    public final long getDownloadEndTimeStamp() {
        return downloadEndTimeStamp;
    }

    public final int getApkVerify() {
        return apkVerify;
    }

    public final int getStatus() {
        return status;
    }

    public final int getIsUploadInstalledAgentEvent() {
        return isUploadInstalledAgentEvent;
    }

    public final long getProgress() {
        return progress;
    }

    public final long getFileSize() {
        return fileSize;
    }

    public final int getApkReDownload() {
        return apkReDownload;
    }

    public final int getApkAllowInstallInBg() {
        return apkAllowInstallInBg;
    }

    public final long getOfferCacheTime() {
        return offerCacheTime;
    }

    public final String getAppName() {
        return appName;
    }

    public final String getDspId() {
        return dspId;
    }

    public final String getActionOfferDownloadTk() {
        return actionOfferDownloadTk;
    }

    public final String getDesc() {
        return desc;
    }

    public final int getDownloadingScene() {
        return downloadingScene;
    }

    public final int getRecoverDownloadScene() {
        return recoverDownloadScene;
    }

    public final String getDownloadFailedSceneList() {
        return downloadFailedSceneList;
    }

    public final String getPlacementId() {
        return placementId;
    }

    public final String getAdSourceId() {
        return adSourceId;
    }

    public final String getNetworkFirmId() {
        return networkFirmId;
    }

    public final String getFilePath() {
        return filePath;
    }

    /**
     * Returns the stored count whether or not isEnablePartDownload is true. Callers check both
     * when choosing part downloading.
     */
    public final int getPartCount() {
        return partCount;
    }

    public final boolean isEnablePartDownload() {
        return enablePartDownload;
    }

    public final String getUniqueId() {
        return uniqueId;
    }

    public final String getClickId() {
        return clickId;
    }

    public final String getRequestId() {
        return requestId;
    }

    public final String getOfferId() {
        return offerId;
    }

    public final String getUrl() {
        return url;
    }

    public final String getPkgName() {
        return pkgName;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDeeplinkClickAction() {
        return deeplinkClickAction;
    }

    public final int getDownloadType() {
        return downloadType;
    }

    public final int getNotificationType() {
        return notificationType;
    }

    public final int getIntOpenSwitch() {
        return intOpenSwitch;
    }

    public final int getIntOpenTime() {
        return intOpenTime;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    /**
     * The boolean view of enableUseWebViewUa is an exact comparison with 1. For example, a stored
     * 1 gives true, while 2 gives false even though it is nonzero.
     */
    public final boolean isWebViewUaEnabled() {
        return enableUseWebViewUa == 1;
    }

    /**
     * Returns the raw int, so callers that need values other than 0 and 1 can read them here
     * instead of through isWebViewUaEnabled.
     */
    public final int getEnableUseWebViewUa() {
        return enableUseWebViewUa;
    }

    public final int getOfferSourceType() {
        return offerSourceType;
    }

    /**
     * Builds a single-line dump of every field for logging. The field order follows this method,
     * not the declarations. A null field prints as the text null.
     */
    @Override
    public final String toString() {
        // String fields are wrapped in single quotes, except dspId and desc, which are appended
        // unquoted. The first label is spelled uniqueID, so a log search must use that spelling.
        return "DownloadTaskBean{"
                + "uniqueID='" + uniqueId + '\''
                + ", clickId='" + clickId + '\''
                + ", requestId='" + requestId + '\''
                + ", offerId='" + offerId + '\''
                + ", url='" + url + '\''
                + ", pkgName='" + pkgName + '\''
                + ", title='" + title + '\''
                + ", deeplinkClickAction='" + deeplinkClickAction + '\''
                + ", enableUseWebViewUa=" + enableUseWebViewUa
                + ", downloadType=" + downloadType
                + ", notificationType=" + notificationType
                + ", intOpenSwitch=" + intOpenSwitch
                + ", intOpenTime=" + intOpenTime
                + ", apkVerify=" + apkVerify
                + ", apkReDownload=" + apkReDownload
                + ", apkAllowInstallInBg=" + apkAllowInstallInBg
                + ", iconUrl='" + iconUrl + '\''
                + ", deeplinkUrl='" + deeplinkUrl + '\''
                + ", offerSourceType=" + offerSourceType
                + ", appName='" + appName + '\''
                + ", filePath='" + filePath + '\''
                + ", partCount=" + partCount
                + ", enablePartDownload=" + enablePartDownload
                + ", downloadStartTimeStamp=" + downloadStartTimeStamp
                + ", downloadEndTimeStamp=" + downloadEndTimeStamp
                + ", status=" + status
                + ", isUploadInstalledAgentEvent=" + isUploadInstalledAgentEvent
                + ", downloadingScene=" + downloadingScene
                + ", recoverDownloadScene=" + recoverDownloadScene
                + ", downloadFailedSceneList='" + downloadFailedSceneList + '\''
                + ", actionOfferDownloadTk='" + actionOfferDownloadTk + '\''
                + ", placementId='" + placementId + '\''
                + ", adSourceId='" + adSourceId + '\''
                + ", networkFirmId='" + networkFirmId + '\''
                + ", progress=" + progress
                + ", fileSize=" + fileSize
                + ", offerCacheTime=" + offerCacheTime
                + ", dspId=" + dspId
                + ", desc="
                + desc + '}';
    }
}
