package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Fields other than packaged are matched by their own names; renaming one breaks that match.
 */
public class WechatPayInfo implements Serializable {


    private String flow_order;
    private String appid;
    private String mch_id;
    private String nonce_str;
    private String sign;
    private String prepay_id;
    /**
     * package is a Java keyword, so the field is named packaged and Gson maps the JSON key
     * "package" onto it.
     */
    @SerializedName("package")
    private String packaged;
    /**
     * Held as a String; nothing here converts it to a number.
     */
    private String timestamp;
    private String params;

    public String getFlowOrder() {
        return flow_order;
    }

    public void setFlowOrder(String flow_order) {
        this.flow_order = flow_order;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMchId() {
        return mch_id;
    }

    public void setMchId(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getNonceStr() {
        return nonce_str;
    }

    public void setNonceStr(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPrepayId() {
        return prepay_id;
    }

    public void setPrepayId(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getPackaged() {
        return packaged;
    }

    public void setPackaged(String packaged) {
        this.packaged = packaged;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
