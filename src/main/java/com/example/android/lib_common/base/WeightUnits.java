/*
 * Converts weights stored in kilograms into the unit the user chose and back, rounding to one
 * decimal or to whole numbers. The choice is the int unitsFlag in the units preference file, read
 * again on every call. A flag of 0, or no flag, means kilograms; 1 means pounds at 2.2046 per
 * kilogram; any other value means jin at 2 per kilogram. The display methods multiply, toUnitText
 * and toUnitValue divide to get back to kilograms, and the format helpers only round. A single
 * instance is kept, bound to the application context.
 */
package com.example.android.lib_common.base;

import android.content.Context;

import com.example.android.lib_common.utils.PreferenceHelper;

import java.math.BigDecimal;

/**
 * 重量单位转换
 * **/

public class WeightUnits {

    private static volatile WeightUnits instance;
    /**
     * The application context, so the singleton does not hold on to an activity.
     */
    private Context context ;

    private WeightUnits(Context ctx){

        this.context = ctx.getApplicationContext();

    }

    /**
     * Only the first call's context is used; a context passed on a later call is ignored.
     */
    public static WeightUnits getInstance(Context ctx){
        if(instance == null){
            synchronized (UserPrefs.class){
                if(instance == null){
                    instance = new WeightUnits(ctx);
                }
            }
        }
        return instance;
    }

    private int defaultUnit = 1;

    public void setDefaultUnit(int unit){
        defaultUnit = unit;
    }

    /**
     * 单位简称
     * */
    public String getUnitShort(){
        // Uses the same flag mapping as getUnitName: 0 is kg, 1 is lb and any other value is jin.
        int unit =  new PreferenceHelper(context,"units").getInt("unitsFlag",0);
        if(unit == 0){
            return "kg";
        }
        if(unit == 1){
            return "lb";
        }
        return "斤";
    }

    /**
     * 获取单位
     * **/
    public String getUnitName(){
        int unit =  new PreferenceHelper(context,"units").getInt("unitsFlag",0);
        if(unit == 0){
            return "公斤";
        }
        if(unit == 1){
            return "磅";
        }
        return "斤";
    }

    public int getUnitsFlag() {
        return new PreferenceHelper(context,"units").getInt("unitsFlag",0);
    }

    public Float toDisplayValue(float unitVal) {
        int unit =  new PreferenceHelper(context,"units").getInt("unitsFlag",0);
        // With unit 1, 10 kg becomes 22.046 and is rounded to 22.0; with jin it becomes 20.0.
        if(unit == 1 )unitVal = unitVal*2.2046f;//磅
        else if(unit != 0 )unitVal = unitVal * 2f;//斤
        // The float widens to double and BigDecimal takes its exact binary value, so a half that
        // the float stores slightly low rounds down; for example, 0.35f gives 0.3.
        BigDecimal b = new BigDecimal(new Float(unitVal));
        float f3 = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return f3;
    }

    /**
     * 公制单位转换
     * */
    public String toDisplayText(float unitVal){
        int unit =  new PreferenceHelper(context,"units").getInt("unitsFlag",0);
        if(unit == 1 )unitVal = unitVal*2.2046f;//磅
        else if(unit != 0 )unitVal = unitVal * 2f;//斤
        BigDecimal b = new BigDecimal(new Float(unitVal));
        float f3 = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        // Gives the same number as toDisplayValue(float), as text such as "22.0".
        return  f3 + "";
    }

    /**
     * 公制单位转换<br>
     * @param weight 公制重量
     * @param flag 为1且单位为磅时，先折半换算并保留一位小数，再乘2
     * */
    public String toDisplayText(float weight,int flag){
        // For lb, 100 kg gives 220.4 with flag 1 (half is 110.23, rounded to 110.2, doubled).
        // Otherwise it gives 220.5, as toDisplayText(100) does.
        int unit =  new PreferenceHelper(context,"units").getInt("unitsFlag",0);
        float value = weight;
        if(unit == 1 ) {
            if(flag==1){
                BigDecimal b = new BigDecimal(new Float(weight / 2f * 2.2046f));
                return b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() * 2f + "";
            }
            value = weight*2.2046f;//磅
        } else if(unit != 0 ) {
            value = weight * 2f;//斤
        }

        BigDecimal b = new BigDecimal(new Float(value));
        float f3 = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return f3 + "";
    }

    /**
     * Numeric form of toDisplayText(float, int), with the same flag handling.
     */
    public float toDisplayValue(float weight,int flag){
        int unit =  new PreferenceHelper(context,"units").getInt("unitsFlag",0);
        float value = weight;
        if(unit == 1 ) {
            if(flag==1){
                BigDecimal b = new BigDecimal(new Float(weight / 2f * 2.2046f));
                // Rounding happens before doubling, so pound results on this path move in steps of
                // 0.2.
                return b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue() * 2f;
            }
            value = weight*2.2046f;//磅
        } else if(unit != 0 ) {
            value = weight * 2f;//斤
        }

        BigDecimal b = new BigDecimal(new Float(value));
        float f3 = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return f3;
    }

    /**
     * 格式化text
     * **/
    public String toFormattedText(float unitVal){

        // Rounds to one decimal without any unit conversion.
        BigDecimal b = new BigDecimal(new Float(unitVal));
        float f3 = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return f3 + "";
    }

    public Float toFloatValue(float unitVal)  {

        BigDecimal b = new BigDecimal(new Float(unitVal));
        float f3 = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return  f3;
    }

    /**
     * Rounds half away from zero: 2.5 gives 3 and -2.5 gives -3.
     */
    public int toIntValue(float unitVal){
        BigDecimal b = new BigDecimal(unitVal);
        int f3 = b.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        return f3;
    }

    public int toIntValue(double unitVal){
        BigDecimal b = new BigDecimal(unitVal);
        int f3 = b.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        return f3;
    }

    /**
     * 0.7f is stored slightly under 0.7, yet it prints as 0.7 at one decimal and as 1 at none.
     */
    public static void main(String[] args) {
        BigDecimal b = new BigDecimal(new Float(0.7f));
        System.out.println(b.setScale(1, BigDecimal.ROUND_HALF_UP));
        System.out.print(b.setScale(0,BigDecimal.ROUND_HALF_UP));

    }


    /**
     * 转int
     * **/
    public String toIntText(float unitVal) {
        int unit =  new PreferenceHelper(context,"units").getInt("unitsFlag",0);
        if(unit == 1 )unitVal = unitVal*2.2046f;//磅
        else if(unit != 0 )unitVal = unitVal * 2f;//斤
        // With unit 1, 45.4 kg is about 100.09 lb and prints as "100".
        BigDecimal b = new BigDecimal(unitVal);
        int f3 = b.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        return f3 + "";
    }

    /**
     * Same conversion as toIntText, returned as an int.
     */
    public int toConvertedInt(float unitVal){
        int unit =  new PreferenceHelper(context,"units").getInt("unitsFlag",0);
        if(unit == 1 )unitVal = unitVal*2.2046f;//磅
        else if(unit != 0 )unitVal = unitVal * 2f;//斤
        BigDecimal b = new BigDecimal(unitVal);
        int f3 = b.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        return f3;
    }

    /**
     * 换算为公制的文本值<br>
     * @param v    当前单位下的重量
     * */
    public String toUnitText(int v){

        int unit =  new PreferenceHelper(context,"units").getInt("unitsFlag",0);
        float value = v;
        // Divides to undo the display conversion: with unit 1, 100 lb gives 45.36, rounded to
        // 45.4; with jin, 101 gives 50.5.
        if(unit == 1 ) value =  value / 2.2046f;
        else if(unit != 0 ) value =  value / 2f ;
        BigDecimal b = new BigDecimal(value);
        float f3 = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return f3 +"";
    }

    /**
     * 换算为公制的数值
     * */
    public float toUnitValue(int v){
        // Numeric form of toUnitText. A round trip need not return the starting value: 45.4 kg
        // shows as 100.1 lb, and an entry of 100 lb comes back as 45.4.
        int unit =  new PreferenceHelper(context,"units").getInt("unitsFlag",0);
        float value = v;
        if(unit == 1 ) value =  value / 2.2046f;
        else if(unit != 0 ) value =  value / 2f;
        BigDecimal b = new BigDecimal(new Float(value));
        float f3 = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return f3;

    }
}
