package com.example.android.lib_common.router;

/**
 * 路由路径常量
 */

public class RouterPaths {
    /**
     * 主页面模块和登录模块常量
     */
    public final static String mainActivity = "/main/MainActivity";
    /**
     * ARouter takes the first segment as the group, so each path needs a leading slash and at
     * least two levels.
     */
    public final static String secondActivity = "/main/SecondActivity";
    public final static String newsListActivity = "/main/NewsListActivity";
    public final static String checkCredentialsActivity = "/main/CheckCredentialsActivity";

    /**
     * LoginInterceptor lets this path, and the main, second and select-city paths, through without
     * a token, comparing against these constants.
     */
    public final static String loginActivity = "/login/LoginActivity";
    /**
     * 求职模块常量
     */
    public final static String resumeActivity = "/job/ResumeActivity";
    public final static String firstEntryActivity = "/job/FirstEntryActivity";
    public final static String goHomeActivity = "/job/GoHomeActivity";
    public final static String workPhotoListActivity = "/job/WorkPhotoListActivity";
    public final static String myEmploymentActivity = "/job/MyEmploymentActivity";
    /**
     * 学习模块常量
     */
    public final static String goStudyActivity = "/study/GoStudyActivity";
    public final static String coursePaymentActivity = "/study/CoursePaymentActivity";
    public final static String doEvaluationActivity = "/study/DoEvaluationActivity";
    /**
     * 我的模块常量
     */
    public final static String messageActivity = "/mine/MessageActivity";
    public final static String selectCityActivity = "/mine/SelectCityActivity";
    public final static String chooseDateActivity = "/mine/ChooseDateActivity";
    public final static String emptyPeriodActivity = "/mine/EmptyPeriodActivity";
    public final static String payActivity = "/mine/PayActivity";
    public final static String orderDetailActivity = "/mine/OrderDetailActivity";

}
