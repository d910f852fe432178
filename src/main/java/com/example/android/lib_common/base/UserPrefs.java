/*
 * Wraps three preference files, for user, push and general data, behind typed getters and setters.
 * Each call builds a new PreferenceHelper on BaseApplication's instance, so nothing is cached
 * here. clearUserPrefs empties only the user file, so the push registration id and the data file
 * survive it. AppConfig's token interceptor reads the token through getUserToken.
 */
package com.example.android.lib_common.base;

import com.example.android.lib_common.utils.PreferenceHelper;

public class UserPrefs {
    private static final String SP_NAME_USER = "sp_user";
    private static final String SP_NAME_PUSH = "sp_push";
    private static final String SP_NAME_DATA = "sp_data";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile  UserPrefs instance;

    private UserPrefs(){

    }

    public static UserPrefs getInstance(){
        if(instance == null){
            synchronized (UserPrefs.class){
                if(instance == null){
                    instance = new UserPrefs();
                }
            }
        }
        return instance;
    }


    public int getUserId(){
        // Returns 0 when no id has been stored.
        return getPrefs(SP_NAME_USER).getInt("userId",0);
    }

    public void setUserId(int userId){
        getPrefs(SP_NAME_USER).putInt("userId",userId);
    }

    public String getUserToken(){
       return getPrefs(SP_NAME_USER).getString("user_token");
    }

    public void setUserToken(String userToken){
        getPrefs(SP_NAME_USER).putString("user_token",userToken);
    }

    public String getMd5UserId(){
        return getPrefs(SP_NAME_USER).getString("md5_userId");
    }
    public void setMd5UserId(String md5UserId){
        getPrefs(SP_NAME_USER).putString("md5_userId",md5UserId);
    }

    /** The wallet balance (in cents) the login answer carries. */
    public void saveRemainder(int remainder){
        getPrefs(SP_NAME_USER).putInt("remainder",remainder);
    }

    /**
     * The start of the keys of pictures already in the object store ("oss/" when none was stored).
     */
    public String getImageHost(){
        return getPrefs(SP_NAME_DATA).getString("image_host", "oss/");
    }

    public String getBankPwd(){
        return getPrefs(SP_NAME_USER).getString("bank_pwd");
    }

    public void setBankPwd(String pwd){
        getPrefs(SP_NAME_USER).putString("bank_pwd",pwd);
    }

    public String getPushRegistrationId(){
        // Kept in the separate push file, so clearUserPrefs leaves it in place.
        return getPrefs(SP_NAME_PUSH).getString("pushRegistrationID");
    }

    public void setPushRegistrationId(String regId){
        getPrefs(SP_NAME_PUSH).putString("pushRegistrationID",regId);
    }

    public void setNewUser(boolean isNew){
        getPrefs(SP_NAME_USER).putBoolean("is_new",isNew);
    }

    public boolean isNewUser(){
        return getPrefs(SP_NAME_USER).getBoolean("is_new",false);
    }

    public void setBindWx(boolean isBinded){
        getPrefs(SP_NAME_USER).putBoolean("is_bind_wx",isBinded);
    }

    public boolean isBindWx(){
        return getPrefs(SP_NAME_USER).getBoolean("is_bind_wx",false);
    }

    public void setHasBankPwd(boolean hasPwd){
        getPrefs(SP_NAME_USER).putBoolean("has_bank_pwd",hasPwd);
    }

    public boolean hasBankPwd(){
        return getPrefs(SP_NAME_USER).getBoolean("has_bank_pwd",false);
    }

    public void setStudyType(String studyType){
        getPrefs(SP_NAME_DATA).putString("study_type",studyType);
    }

    public String getStudyType(){
       return  getPrefs(SP_NAME_DATA).getString("study_type");
    }

    /**
     * Builds a fresh helper on each call, on BaseApplication's instance, and spName picks the
     * file.
     */
    private PreferenceHelper getPrefs(String spName){
        return new PreferenceHelper(BaseApplication.getInstance(), spName);
    }

    public void clearUserPrefs(){
        // Only the user file is cleared; keys in the push and data files remain.
        new PreferenceHelper(BaseApplication.getInstance(), SP_NAME_USER).clear();
    }
}
