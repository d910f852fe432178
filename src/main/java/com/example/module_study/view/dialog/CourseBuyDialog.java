/*
 * A purchase dialog shown at the bottom of the screen, where the user picks a class method, a
 * course type, a store for non-zero course types and, when offered, a gift, and then goes on to an
 * order or application screen. newInstance packs the course type, gift mode, banner and any
 * earlier choices into the arguments. initView reads them and fills the two option lists, and
 * initData binds the lists to grids and restores the earlier picks. Every choice is kept in the
 * chooseContent map under fixed keys and shown as text by updateChooseContent, and the map goes to
 * the static listener whenever the dialog is dismissed.
 */
package com.example.module_study.view.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.base.BaseDialogFragment;
import com.example.android.lib_common.glide.ImageLoader2;
import com.example.android.lib_common.model.SelectItem2;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.widget.FontTagHandler;
import com.example.module_study.R;
import com.example.module_study.R2;
import com.example.module_study.view.activity.CourseApplyActivity;
import com.example.module_study.view.activity.CourseOrderActivity;
import com.example.module_study.view.activity.GiftBagActivity;
import com.example.module_study.view.adapter.CourseTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseBuyDialog extends BaseDialogFragment {

    /**
     * onStart sets the content height to h - h/5; with h = 2000 that is 2000 - 400 = 1600, four
     * fifths of h.
     */
    private static final int HEIGHT_DIVISOR=5;
    @BindView(R2.id.iv_course_img)
    ImageView ivCourseImg;
    @BindView(R2.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_choose_content)
    TextView tvChooseContent;
    @BindView(R2.id.ll_gift)
    LinearLayout llGift;
    @BindView(R2.id.tv_class_method)
    TextView tvClassMethod;
    @BindView(R2.id.rv_class_type)
    RecyclerView rvClassType;
    @BindView(R2.id.rv_class_store)
    RecyclerView rvClassStore;
    @BindView(R2.id.ll_class_store)
    LinearLayout llClassStore;
    @BindView(R2.id.tv_sure)
    TextView tvSure;
    @BindView(R2.id.tv_value)
    TextView tvValue;
    @BindView(R2.id.tv_gift)
    TextView tvGift;
    @BindView(R2.id.constraintLayout)
    ConstraintLayout constraintLayout;

    /**
     * Also decides the gift row: 0 hides it, 1 and 2 show it with different captions, and any
     * non-zero value makes a gift pick required before confirming.
     */
    private int gift; //1：首单；2：赠品
    private String bannerImg; //课程banner
    /**
     * Besides the label, type 1 shows the store row and type 0 hides it. Only non-zero types
     * require a store, and confirming opens CourseApplyActivity for any non-zero type.
     */
    private int type; //0:网课  1：面授课
    /**
     * Keys are courseType, storeType and classMethod, and values are the picked names. This same
     * map object is handed to the listener on dismiss.
     */
    private HashMap<String, String> chooseContent; //选择的内容
    /**
     * Set only by onActivityResult and never written to chooseContent, so earlier choices do not
     * restore it.
     */
    private boolean giftSelected; //礼包选中
    /**
     * These flags drive the confirm checks and must change together with the matching
     * chooseContent key.
     */
    private boolean classMethodSelected; //上课方式选中
    private boolean courseTypeSelected; //课程类型选中
    private boolean storeTypeSelected; //门店选中

    private List<SelectItem2> storeList=new ArrayList<>();//门店类型列表
    private List<SelectItem2> courseTypeList=new ArrayList<>();//课程类型列表
    /**
     * Reused buffer that updateChooseContent rebuilds from scratch on each call.
     */
    private StringBuffer chooseContentText =new StringBuffer();//已选内容
    /**
     * Static, so one listener is shared by every instance of this dialog and stays set until it is
     * replaced.
     */
    private static ChooseListener chooseListener;

    /**
     * chooseContent may be null on a first opening; initView then starts an empty map.
     */
    public static CourseBuyDialog newInstance(int type,int gift, String bannerImg, HashMap<String, String> chooseContent) {
        CourseBuyDialog dialog=new CourseBuyDialog();
        Bundle args = new Bundle();
        args.putInt("gift",gift);
        args.putString("bannerImg",bannerImg);
        args.putInt("type",type);
        args.putSerializable("chooseContent",chooseContent);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_course_buy;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if(arguments!=null){
            type=arguments.getInt("type");
            gift=arguments.getInt("gift");
            bannerImg=arguments.getString("bannerImg");
            // Restoring shows the earlier picks as text at once; the matching grid items and flags
            // are set later, in initData.
            chooseContent = (HashMap<String, String>) arguments.getSerializable("chooseContent");
            if (chooseContent!=null){
                updateChooseContent(chooseContent);
            }else {
                chooseContent =new HashMap<>();
            }
        }

        // Any type other than 0 or 1 leaves the layout's default label and store row.
        if (type==0){
            tvClassMethod.setText("网课");
            llClassStore.setVisibility(View.GONE);
        }else if (type==1){
            tvClassMethod.setText("面授课");
            llClassStore.setVisibility(View.VISIBLE);
        }

        if (gift==0){ //无礼包
            llGift.setVisibility(View.GONE);
        }else if (gift==1){ //首单
            llGift.setVisibility(View.VISIBLE);
            tvGift.setText("选择首单礼包");
        }else if (gift==2){ //赠品
            llGift.setVisibility(View.VISIBLE);
            tvGift.setText("选择赠品");
        }

        rvClassStore.setNestedScrollingEnabled(false);
        rvClassType.setNestedScrollingEnabled(false);

        // initData builds its adapters over these lists, so they must be filled before initData
        // runs.
        courseTypeList.add(new SelectItem2("公开课"));
        courseTypeList.add(new SelectItem2("入门课"));

        // Entries with a second string carry a label; calculateSpanSize gives entries with long
        // names or labels more grid columns.
        storeList.add(new SelectItem2("示例科技园B座18层","满500减100"));
        storeList.add(new SelectItem2("杭州店"));
        storeList.add(new SelectItem2("广州店"));
        storeList.add(new SelectItem2("郑州店"));
        storeList.add(new SelectItem2("南京店"));
        storeList.add(new SelectItem2("新乡店","满99减20"));
        storeList.add(new SelectItem2("开封店"));
    }

    @Override
    protected void initData() {
        // The price uses a custom myfont tag that FontTagHandler handles, giving the currency sign
        // and the range different size attributes.
        ImageLoader2.loadRounded(bannerImg,10,ivCourseImg);
        tvCoursePrice.setText(Html.fromHtml("<myfont  size='36px'>¥  </myfont><myfont  size='60px'>0-399</myfont>", null, new FontTagHandler("myfont")));

        CourseTypeAdapter courseTypeAdapter = new CourseTypeAdapter(R.layout.item_course_label, courseTypeList);
        rvClassType.setAdapter(courseTypeAdapter);
        // Four columns; the span lookup lets one item take 1, 2 or all 4 of them.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        setSpanSizeLookup(gridLayoutManager,courseTypeList);
        rvClassType.setLayoutManager(gridLayoutManager);

        CourseTypeAdapter courseStoreAdapter = new CourseTypeAdapter(R.layout.item_course_label, storeList);
        rvClassStore.setAdapter(courseStoreAdapter);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context, 4);
        setSpanSizeLookup(gridLayoutManager2,storeList);
        rvClassStore.setLayoutManager(gridLayoutManager2);

        // Marks restored picks. A grid item, and its flag, is selected only when its name equals
        // the stored value. Any stored classMethod marks the method chip selected without
        // comparing its text.
        if (chooseContent!=null){
            for (Map.Entry<String, String> entry : chooseContent.entrySet()) {
                switch (entry.getKey()) {
                    case "courseType":
                        for (int i = 0; i < courseTypeList.size(); i++) {
                            if (courseTypeList.get(i).getName().equals(entry.getValue())) {
                                courseTypeSelected=true;
                                courseTypeList.get(i).setSelected(true);
                                break;
                            }
                        }
                        courseTypeAdapter.notifyDataSetChanged();
                        break;

                    case "storeType":
                        for (int i = 0; i < storeList.size(); i++) {
                            if (storeList.get(i).getName().equals(entry.getValue())) {
                                storeTypeSelected=true;
                                storeList.get(i).setSelected(true);
                                break;
                            }
                        }
                        courseStoreAdapter.notifyDataSetChanged();
                        break;

                    case "classMethod":
                        classMethodSelected=true;
                        tvClassMethod.setBackgroundResource(R.drawable.bg_shape_fff1e5_2);
                        tvClassMethod.setTextColor(Color.parseColor("#ff7103"));
                        break;
                }
            }
        }

        // Single choice with toggle: tapping the selected item clears it and removes its key, and
        // tapping another item selects it and clears all the others. The whole grid then redraws.
        courseTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i=0;i<courseTypeList.size();i++){
                    if (i==position){
                        if (courseTypeList.get(i).isSelected()){ //已选中
                            courseTypeSelected=false;
                            courseTypeList.get(i).setSelected(false);
                            chooseContent.remove("courseType");
                            updateChooseContent(chooseContent);
                        }else {
                            courseTypeSelected=true;
                            courseTypeList.get(i).setSelected(true);
                            chooseContent.put("courseType",courseTypeList.get(i).getName());
                            updateChooseContent(chooseContent);
                        }
                    }else {
                        courseTypeList.get(i).setSelected(false);
                    }
                }
                courseTypeAdapter.notifyDataSetChanged();
            }
        });

        // Same single-choice toggle as the course type grid, stored under storeType.
        courseStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i=0;i<storeList.size();i++){
                    if (i==position){
                        if (storeList.get(i).isSelected()){ //已选中
                            storeTypeSelected=false;
                            storeList.get(i).setSelected(false);
                            chooseContent.remove("storeType");
                            updateChooseContent(chooseContent);
                        }else {
                            storeTypeSelected=true;
                            storeList.get(i).setSelected(true);
                            chooseContent.put("storeType",storeList.get(i).getName());
                            updateChooseContent(chooseContent);
                        }
                    }else {
                        storeList.get(i).setSelected(false);
                    }
                }
                courseStoreAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so each time the window is pinned to the bottom at full width and
        // the content height is recomputed from windowMetrics.
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(com.example.android.lib_common.R.style.BottomDialogStyle);  //添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        layoutParams.width =ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = windowMetrics[1] - windowMetrics[1] / HEIGHT_DIVISOR;
        constraintLayout.setLayoutParams(layoutParams);
    }

    @OnClick({R2.id.iv_close, R2.id.ll_gift, R2.id.tv_class_method,R2.id.tv_sure})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_close) {
            dismiss();
        } else if (i == R.id.ll_gift) {
            // Opens gift selection with request code 27; the result arrives in onActivityResult.
            GiftBagActivity.start(activity, true, 2, 27);
        } else if (i == R.id.tv_class_method) {
            // The class method is one chip that toggles. Selecting stores its current text under
            // classMethod; deselecting removes the key and restores the unselected style.
            if (!classMethodSelected) {
                chooseContent.put("classMethod", tvClassMethod.getText().toString());
                updateChooseContent(chooseContent);
                classMethodSelected=true;
                tvClassMethod.setBackgroundResource(R.drawable.bg_shape_fff1e5_2);
                tvClassMethod.setTextColor(Color.parseColor("#ff7103"));
            }else {
                chooseContent.remove("classMethod");
                updateChooseContent(chooseContent);
                classMethodSelected=false;
                tvClassMethod.setBackgroundResource(R.drawable.bg_shape_f5f5f5_2);
                tvClassMethod.setTextColor(Color.parseColor("#2d2d2d"));
            }
        }else if (i == R.id.tv_sure) {
            // Checks run in a fixed order, and only the first missing choice is reported. The
            // store check is skipped for type 0, and the gift check when gift is 0.
            if (!classMethodSelected){
                ToastUtils.show(context,"请选择上课方式");
            }else if (!courseTypeSelected){
                ToastUtils.show(context,"请选择课程类型");
            }else if (!storeTypeSelected&&type!=0){
                ToastUtils.show(context,"请选择门店");
            }else if (!giftSelected&&gift!=0){
                if (gift==1){
                    ToastUtils.show(context,"请选择首单礼包");
                }else if (gift==2){
                    ToastUtils.show(context,"请选择赠品");
                }
            }else {
                // Confirming dismisses the dialog, which passes the map to the listener through
                // onDismiss. It then opens the order screen for type 0 or the apply screen
                // otherwise.
                dismiss();
                if (type==0){
                    openActivity(CourseOrderActivity.class);
                }else {
                    openActivity(CourseApplyActivity.class);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 27 is the code the gift row opens GiftBagActivity with; a confirmed pick is the gift.
        if (requestCode == 27 && resultCode == Activity.RESULT_OK) {
            giftSelected = true;
        }
    }

    /**
     * Rebuilds the summary from the map: each value is wrapped in quotes and followed by a space,
     * in HashMap iteration order rather than the order of picks. For example, {classMethod=网课}
     * gives “网课” plus a trailing space. An empty map shows the prompt in tvValue; otherwise
     * tvValue shows the selected label.
     */
    private void updateChooseContent(HashMap<String, String> chooseContent) {
        // 清空StringBuffer
        chooseContentText.delete(0, chooseContentText.length());

        // 遍历并更新StringBuffer
        for (Map.Entry<String, String> entry : chooseContent.entrySet()) {
            chooseContentText.append("“").append(entry.getValue()).append("”").append(" ");
        }
        // 设置新的文本
        tvChooseContent.setText(chooseContentText.toString());
        // 更新tvValue的文本
        if (chooseContentText.length()==0) {
            tvValue.setText("请选择");
        } else {
            tvValue.setText("已选：");
        }
    }

    public static void setChooseListener(ChooseListener listener) {
        chooseListener = listener;
    }

    /**
     * Runs for every dismissal, including the close button, so the listener also receives partial
     * or unchanged choices.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (chooseListener!=null){
            chooseListener.onContentChosen(chooseContent);
        }
    }

    /**
     * The lookup reads the list each time it is asked, so changes to the list show up on the next
     * layout pass.
     */
    private void setSpanSizeLookup(GridLayoutManager gridLayoutManager, List<SelectItem2> list) {
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return calculateSpanSize( position,list);
            }
        });
    }

    /**
     * If name and label are both at most 9 characters, the item takes 1 span when the name is at
     * most 5 and the label at most 6, else 2. Anything longer takes the full 4-span row. For
     * example, 新乡店 (3) with 满99减20 (6) gets 1, while 示例科技园B座18层 (10) gets 4. A null label counts
     * as empty.
     */
    private int calculateSpanSize(int position, List<SelectItem2> list) {
        String name = list.get(position).getName();
        String label = list.get(position).getLabel();
        if (label==null){
            label="";
        }
        if (name.length() <= 9 && label.length() <= 9) {
            if (name.length()<=5&&label.length()<=6){
                return 1;
            }else 
                return 2;
        } else {
            return 4;
        }
    }

    /**
     * Receives the chooseContent map each time the dialog is dismissed.
     */
    public interface ChooseListener {
        void onContentChosen(HashMap<String,String> content);
    }

}
