/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): only the members the app calls. */
package com.alliance.ssp.ad.api;

public class SAAllianceAdParams {
    private String posId;
    private boolean mute;
    private int imageAcceptedWidth;

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setImageAcceptedWidth(int width) {
        this.imageAcceptedWidth = width;
    }

    public int getImageAcceptedWidth() {
        return imageAcceptedWidth;
    }

    public int getImageAcceptedHeight() {
        return 0;
    }

    public int getExpressViewAcceptedWidth() {
        return -1;
    }

    public int getExpressViewAcceptedHeight() {
        return -2;
    }

    public float getBidFloor() {
        return 0f;
    }

    public int getAdCount() {
        return 1;
    }

    public String getSid() {
        return "";
    }

    public String getSectionid() {
        return "";
    }

    public int getSpostype() {
        return 0;
    }
}
