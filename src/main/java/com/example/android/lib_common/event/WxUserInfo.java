/*
 * Holds a WeChat user's profile fields, set once through the constructor; openid, nickname and
 * unionid have getters.
 */
package com.example.android.lib_common.event;

import org.json.JSONArray;

/**
 * WeChat user info carried by the "getWXUserInfo" event.
 */
public class WxUserInfo {

    private String openid;
    private String nickname;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    /**
     * Kept as the raw JSON array, not converted into a Java list.
     */
    private JSONArray privilege;
    private String unionid;
    /**
     * Stored as the integer the caller passes; no mapping to a gender is done here.
     */
    private int sex;

    public WxUserInfo(String openid, String nickname, String province, String city, String country,
                      String headimgurl, JSONArray privilege, String unionid, int sex) {
        this.openid = openid;
        this.nickname = nickname;
        this.province = province;
        this.city = city;
        this.country = country;
        this.headimgurl = headimgurl;
        this.privilege = privilege;
        this.unionid = unionid;
        this.sex = sex;
    }

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUnionid() {
        return unionid;
    }
}
