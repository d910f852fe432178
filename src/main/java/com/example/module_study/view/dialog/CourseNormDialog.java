/*
 * Presents a bottom-anchored dialog where the user picks one value per spec group and sees the
 * image and price of the matching goods model. A confirmed choice becomes an OrderRequest for
 * CourseOrderActivity. newInstance stores the spec data, course info and any earlier selection in
 * the arguments, and initView reads them back. initData loads the list, whose adapter reports taps
 * to onNormSelected. Each tap edits chosenItems and reruns updateSelection, which sets currentNorm
 * and the two flags the confirm button checks. On dismiss the selection goes to a static
 * SelectionListener, and onDestroy clears both static listeners.
 */
package com.example.module_study.view.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseDialogFragment;
import com.example.android.lib_common.glide.ImageLoader2;
import com.example.android.lib_common.model.CourseDetailBean.CourseBaseInfo;
import com.example.android.lib_common.model.GoodsModelBean;
import com.example.android.lib_common.model.GoodsModelBean.GoodsModel;
import com.example.android.lib_common.model.GoodsModelBean.GoodsSpec;
import com.example.android.lib_common.model.GoodsModelBean.GoodsSpec.GoodsSpecValue;
import com.example.android.lib_common.model.OrderRequest;
import com.example.android.lib_common.utils.MoneyUtils;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.widget.FontTagHandler;
import com.example.module_study.R;
import com.example.module_study.R2;
import com.example.module_study.view.activity.CourseOrderActivity;
import com.example.module_study.view.activity.GiftBagActivity;
import com.example.module_study.view.adapter.CourseNormAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseNormDialog extends BaseDialogFragment implements CourseNormAdapter.OnNormClickListener {
    @BindView(R2.id.iv_course_img)
    ImageView ivCourseImg;
    @BindView(R2.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.linearLayout1)
    LinearLayout linearLayout1;
    @BindView(R2.id.tv_value)
    TextView tvValue;
    @BindView(R2.id.tv_choose_content)
    TextView tvChooseContent;
    @BindView(R2.id.tv_gift)
    TextView tvGift;
    @BindView(R2.id.ll_gift)
    LinearLayout llGift;
    @BindView(R2.id.rv_norm)
    RecyclerView rvNorm;
    @BindView(R2.id.tv_sure)
    TextView tvSure;
    @BindView( R2.id.constraintLayout)
    ConstraintLayout constraintLayout;
    private GoodsModelBean normBean;
    private CourseBaseInfo baseInfo;
    /**
     * Goods model found by updateSelection; when no model matches, it is left at the last one
     * examined, with at least one match flag false.
     */
    private GoodsModel currentNorm;
    private List<GoodsSpec> normItems;
    private StringBuffer chooseText = new StringBuffer();
    /**
     * Maps each spec group title to its chosen value, so a group holds at most one choice and
     * size() counts the chosen groups.
     */
    private HashMap<String, GoodsSpecValue> chosenItems;
    private StringBuffer selectedText;
    /**
     * Both flags are true only when updateSelection found a model matching the chosen g_model and
     * g_type values; onViewClicked needs both before it builds an order.
     */
    private boolean typeMatched;
    private boolean modelMatched;
    /**
     * Static, so every instance shares it; onDestroy sets it to null, so setListener must be
     * called again for each new dialog.
     */
    private static SelectionListener listener;
    public interface SelectionListener{
        void onSelectionChanged(HashMap<String, GoodsSpecValue> chosenItems);
    }

    /**
     * chosenItems may be null on a first opening; a map from an earlier onSelectionChanged call
     * restores that selection.
     */
    public static CourseNormDialog newInstance(GoodsModelBean normBean, CourseBaseInfo baseInfo, HashMap<String, GoodsSpecValue> chosenItems){
        CourseNormDialog dialog = new CourseNormDialog();
        Bundle args = new Bundle();
        args.putSerializable("courseNormBean",normBean);
        args.putSerializable("base_info",baseInfo);
        args.putSerializable("chooseContent",chosenItems);
        dialog.setArguments(args);
        return dialog;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_course_norm;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null){
            baseInfo = (CourseBaseInfo) arguments.getSerializable("base_info");
            normBean = (GoodsModelBean) arguments.getSerializable("courseNormBean");
            chosenItems = (HashMap<String, GoodsSpecValue>) arguments.getSerializable("chooseContent");
            if (chosenItems != null){
                // Restoring a passed-in selection runs updateSelection here, before initData, so
                // normBean and baseInfo must already have been read from the arguments above.
                updateSelection(chosenItems);
            }else {
                chosenItems = new HashMap<>();
            }
        }
        rvNorm.setNestedScrollingEnabled(false);
        rvNorm.setLayoutManager(new LinearLayoutManager(context));

    }

    @Override
    protected void initData() {
        // The course cover and base price show until every spec group has a choice.
        ImageLoader2.loadRounded(baseInfo.getCoverImg(),10,ivCourseImg);
        // The markup wraps the currency sign and the formatted amount in separate myfont tags
        // sized 36px and 60px; Html.fromHtml passes such unknown tags to the FontTagHandler.
        tvCoursePrice.setText(Html.fromHtml("<myfont  size='36px'>\u00a5  </myfont><myfont  size='60px'>"+
                MoneyUtils.format(baseInfo.getPrice()) +"</myfont>",null,new FontTagHandler("myfont")));
        normItems = normBean.getRetList();
        CourseNormAdapter courseNormAdapter = new CourseNormAdapter(R.layout.item_course_norm,normItems,chosenItems);
        // The adapter's click listener is set through a static method, which is why onDestroy
        // resets it to null.
        CourseNormAdapter.setOnNormClickListener(this);
        rvNorm.setAdapter(courseNormAdapter);
    }

    @OnClick({R2.id.iv_close, R2.id.ll_gift, R2.id.tv_sure})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_close) {
           dismiss();
        } else if (i == R.id.ll_gift) {
            GiftBagActivity.start(activity,true,2,27);
        } else if (i == R.id.tv_sure) {
            // The check goes through the spec list in order, and the first group title missing
            // from chosenItems stops the order with a prompt naming that group.
            for (int j = 0; j < normItems.size(); j++) {
                if (!chosenItems.containsKey(normItems.get(j).getTitle())){
                    ToastUtils.show(context,"请选择"+normItems.get(j).getTitle());
                    return;
                }
            }
            // Even with every group chosen, an order needs a model that matches both the g_model
            // and g_type values; otherwise an error toast shows.
            if ( typeMatched && modelMatched){
                selectedText = new StringBuffer();
                OrderRequest request = new OrderRequest();
                request.setOrderType(1);
                request.setOrderFrom(2);
                request.setGoodsAmountTotal(currentNorm.getPrice());
                request.setOrderAmountTotal(currentNorm.getPrice());
                request.setAddressId(0);
                request.setGoodsId(currentNorm.getId());
                request.setShopId(0);
                request.setGiftPrice(0);
                request.setExistsGiftPrice(0);
                request.setGiftIdList(new ArrayList<>());
                request.setGoodsImg(currentNorm.getUrl());
                request.setGoodsName(baseInfo.getName());
                request.setGoodsType(String.valueOf(baseInfo.getClassedId()));
                // Values are joined in HashMap iteration order, each followed by a full-width
                // semicolon, so the prompt's order need not match the spec list.
                for (Map.Entry<String,GoodsSpecValue> entry:chosenItems.entrySet()){
                    selectedText.append(entry.getValue().getName()).append("；");
                }
                request.setGoodsPrompt("已选："+selectedText.toString());
                request.setGoodsPrice(currentNorm.getPrice());
                request.setGoodsNum(1);
                // dismiss also leads to onDismiss, which reports the selection to the listener.
                dismiss();
                CourseOrderActivity.start(context,request);
            }else {
                ToastUtils.show(context,"商品信息错误");
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener receives the live chosenItems map itself, not a copy.
        if (listener != null){
            listener.onSelectionChanged(chosenItems);
        }
    }

    @Override
    public void onNormSelected(int position, int curPosition) {
        String title = normItems.get(curPosition).getTitle();
        List<GoodsSpecValue> valueList = normItems.get(curPosition).getValueList();
        // containsValue searches every group's chosen value, not only this title's. On a hit this
        // title's entry is removed, so tapping the chosen value again clears the group; tapping
        // another value replaces it through put.
        if (chosenItems.containsValue(valueList.get(position))){
            chosenItems.remove(title);
        }else {
            chosenItems.put(title,valueList.get(position));
        }
        updateSelection(chosenItems);
    }
    private void updateSelection(HashMap<String,GoodsSpecValue> chosenItems){
        // The reused buffer is emptied first so it holds only the current selection; each name is
        // quoted and followed by a space, in HashMap order.
        chooseText.delete(0,chooseText.length());
        for (Map.Entry<String,GoodsSpecValue> entry:chosenItems.entrySet()){
            chooseText.append("“").append(entry.getValue().getName()).append("” ");
        }
        tvChooseContent.setText(chooseText.toString());
        if (chooseText.length() == 0){
            tvValue.setText("请选择");
        }else {
            tvValue.setText("已选：");
        }
        List<GoodsModel> goodsModelList = normBean.getGoodsModelList();
        // Equal sizes mean every spec group has a value, since chosenItems has one key per title.
        if (normBean.getRetList().size() == chosenItems.size()){
            // 所有规格都已选择时，查找型号和类型都匹配的商品
            for (int i = 0;i < goodsModelList.size(); i++) {
                currentNorm = goodsModelList.get(i);
                // Both flags restart as false for each model, so they describe only the model
                // being checked.
                modelMatched = false;
                typeMatched = false;
                String gModel = currentNorm.getGModel();
                String gType = currentNorm.getGType();
                for (Map.Entry<String,GoodsSpecValue> entry:chosenItems.entrySet()){
                    String fieldName = entry.getValue().getFieldName();
                    String fieldValue = entry.getValue().getName();
                    // Only values whose field name is g_model or g_type count. With g_model A and
                    // g_type X chosen and models {A,Y} then {A,X}, the first model sets only
                    // modelMatched. The second matches both, so its image and price show and it
                    // stays as currentNorm.
                    if (fieldName.equals("g_model")){
                        modelMatched = fieldValue.equals(gModel);
                    }else if (fieldName.equals("g_type")){
                        typeMatched = fieldValue.equals(gType);
                    }
                    if (modelMatched&&typeMatched){
                        ImageLoader2.loadRounded(currentNorm.getUrl(),10,ivCourseImg);
                        tvCoursePrice.setText(Html.fromHtml("<myfont  size='36px'>\u00a5  </myfont><myfont  size='60px'>"+
                                MoneyUtils.format(currentNorm.getPrice()) +"</myfont>",null,new FontTagHandler("myfont")));
                        // Returning here leaves currentNorm on the match and both flags true for
                        // the confirm button.
                        return;
                    }
                }
            }
        }else {
            ImageLoader2.loadRounded(baseInfo.getCoverImg(),10,ivCourseImg);
            tvCoursePrice.setText(Html.fromHtml("<myfont  size='36px'>\u00a5  </myfont><myfont  size='60px'>"+
                    MoneyUtils.format(baseInfo.getPrice()) +"</myfont>",null,new FontTagHandler("myfont")));
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.BottomDialogStyle);  // 添加动画
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        layoutParams.width =  WindowManager.LayoutParams.MATCH_PARENT;
        // 高度为屏幕高度的五分之四
        layoutParams.height = windowMetrics[1].intValue() - windowMetrics[1].intValue() / 5;
        constraintLayout.setLayoutParams(layoutParams);
    }
    @Override
    public void onDestroy() {
        // Clearing the static listeners means a later adapter or caller cannot reach this
        // destroyed dialog through them.
        CourseNormAdapter.setOnNormClickListener(null);
        listener = null;
        super.onDestroy();
    }
    public static void setListener(SelectionListener listener){
        CourseNormDialog.listener = listener;
    }
}
