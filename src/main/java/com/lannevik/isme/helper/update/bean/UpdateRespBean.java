/*
 * Holds the update-check reply as four strings: the latest version, whether the update is forced,
 * the prompt text and the package address.
 */
package com.lannevik.isme.helper.update.bean;

/**
 * Reply to the update check (1021). versionNo is compared with the installed versionCode; state "1"
 * makes the update forced.
 */
public class UpdateRespBean {
    /**
     * A string, so parse it to an int before comparing it with versionCode; as text, "10" sorts
     * before "9".
     */
    private String versionNo;// 最新版本号
    private String state;// 1:强制更新 0:可选更新
    private String promptingMsg;// 更新提示
    /**
     * The address of the package file that the download fetches.
     */
    private String downloadAddress;// 安装包地址

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPromptingMsg() {
        return promptingMsg;
    }

    public void setPromptingMsg(String promptingMsg) {
        this.promptingMsg = promptingMsg;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    public void setDownloadAddress(String downloadAddress) {
        this.downloadAddress = downloadAddress;
    }
}
