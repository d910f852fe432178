package com.example.android.lib_common.utils;

/**
 * Labels for the ids the backend sends in the résumé and the orders. An unknown id gives "".
 */
public class ExperienceFormatter {

    private static final String[] ZODIAC_ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final String[] CONSTELLATIONS = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

    /**
     * 工作年限: 1 一年以下, 2 1-3年, 3 3-5年, 4 5年以上.
     */
    public static String getExperienceLabel(int experienceId) {
        switch (experienceId) {
            case 1:
                return "1年以下";
            case 2:
                return "1-3年";
            case 3:
                return "3-5年";
            case 4:
                return "5年以上";
            default:
                return "";
        }
    }

    /**
     * 服务类型, by the work-type ids of the résumé.
     */
    public static String getServiceType(int workType) {
        switch (workType) {
            case 1:
                return "月嫂";
            case 5:
                return "育婴早教";
            case 10:
                return "催乳";
            case 15:
                return "产康";
            case 20:
                return "小儿推拿";
            case 25:
                return "保姆护工";
            default:
                return "";
        }
    }

    /**
     * 属相 1..12, from 鼠 to 猪.
     */
    public static String getZodiacAnimal(int zodiac) {
        return zodiac >= 1 && zodiac <= 12 ? ZODIAC_ANIMALS[zodiac - 1] : "";
    }

    /**
     * 星座 1..12, from 白羊座 to 双鱼座.
     */
    public static String getConstellation(int constellation) {
        return constellation >= 1 && constellation <= 12 ? CONSTELLATIONS[constellation - 1] : "";
    }

    /**
     * 订单状态: 1 待付款, 2 已付款, 3 已取消.
     */
    public static String getPayStatus(int orderStatus) {
        switch (orderStatus) {
            case 1:
                return "待付款";
            case 2:
                return "已付款";
            case 3:
                return "已取消";
            default:
                return "";
        }
    }
}
