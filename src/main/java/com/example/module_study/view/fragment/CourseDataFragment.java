/*
 * Shows a course's material in a WebView built from an HTML string, and below it the course's
 * comments with either an empty-state view or a footer of actions. newInstance packs the HTML, the
 * comments, the comment count and the purchase and comment flags into arguments. initView unpacks
 * them and inflates the empty and footer views, and onVisible loads the page and fills the comment
 * list. The empty-view and footer buttons report back through onClick: writing an evaluation needs
 * a stored user token and a purchase, while listing all evaluations opens a separate screen.
 */
package com.example.module_study.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.android.lib_common.model.CourseDetailBean;
import com.example.android.lib_common.base.BaseFragment;
import com.example.android.lib_common.base.JsInterface;
import com.example.android.lib_common.base.UserPrefs;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.module_study.R;
import com.example.module_study.R2;
import com.example.module_study.view.activity.DoEvaluationActivity;
import com.example.module_study.view.activity.EvaluationActivity;
import com.example.module_study.view.adapter.EvaluationAdapter;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.Serializable;
import java.util.List;

/**
 * 课程资料
 */
public class CourseDataFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R2.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R2.id.web_course)
    WebView webView;
    @BindView(R2.id.rv_evaluation)
    RecyclerView rvEvaluation;
    @BindView(R2.id.tv_view_all)
    TextView tvViewAll;

    @BindView(R2.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R2.id.aVLoadingIndicatorView)
    AVLoadingIndicatorView avLoadingIndicatorView;


    private EvaluationAdapter evaluationAdapter;
    /**
     * Inflated once in initView and handed to each new adapter that showComments builds.
     */
    private View emptyView, footView;
    private AppCompatButton allEvaluationButton, doEvaluationButton;
    /**
     * Holds page markup, not an address: initWebView passes it to loadDataWithBaseURL as the HTML
     * itself.
     */
    private String url;
    /**
     * Decides between the empty view and the footer, whatever number of comments the list actually
     * holds.
     */
    private int commentCount;
    private boolean isBuy;
    private List<CourseDetailBean.CourseComment> comments;
    /**
     * True when the user has already commented, which hides the write-evaluation button in the
     * footer.
     */
    private boolean isComment;

    public static CourseDataFragment newInstance(String url, List<CourseDetailBean.CourseComment> commentListBeans,int commentCount,boolean isBuy,boolean isComment) {
        Bundle bundle = new Bundle();
        // The comment list is cast to Serializable, so callers must pass a serializable List
        // implementation such as ArrayList, or the cast throws ClassCastException.
        bundle.putSerializable("commentListBeans", (Serializable) commentListBeans);
        bundle.putString("url", url);
        bundle.putInt("comment_count",commentCount);
        bundle.putBoolean("is_buy",isBuy);
        bundle.putBoolean("is_comment",isComment);

        CourseDataFragment courseCommentFragment = new CourseDataFragment();
        courseCommentFragment.setArguments(bundle);
        return courseCommentFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_course_data;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, comments and url stay null, commentCount is 0 and both flags are
        // false.
        if (bundle != null) {
            comments = (List<CourseDetailBean.CourseComment>) bundle.getSerializable("commentListBeans");
            url = bundle.getString("url");
            commentCount = bundle.getInt("comment_count",0);
            isBuy = bundle.getBoolean("is_buy",false);
            isComment = bundle.getBoolean("is_comment",false);
        }

        // The parent is passed only so the inflated views get matching layout params; with
        // attachToRoot false, neither view is added to the tree here.
        emptyView = getLayoutInflater().inflate(R.layout.empty_evaluation, (ViewGroup) rvEvaluation.getParent(), false);
        emptyView.findViewById(R.id.bt_go_evaluation).setOnClickListener(this);

        footView = getLayoutInflater().inflate(R.layout.foot_evaluation, (ViewGroup) rvEvaluation.getParent(), false);
        doEvaluationButton = (AppCompatButton) footView.findViewById(R.id.bt_do_evaluation);
        // Both footer buttons and the empty view's button report to this fragment's onClick.
        doEvaluationButton.setOnClickListener(this);
        allEvaluationButton = (AppCompatButton) footView.findViewById(R.id.bt_all_evaluation);
        allEvaluationButton.setOnClickListener(this);

        rvEvaluation.setLayoutManager(new LinearLayoutManager(hostActivity));
        rvEvaluation.setNestedScrollingEnabled(false);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onVisible() {
        // Each call reloads the page and builds a fresh comment adapter.
        initWebView();
        showComments();
    }

    private void showComments() {
        evaluationAdapter = new EvaluationAdapter(R.layout.item_course_evaluation, true);
        rvEvaluation.setAdapter(evaluationAdapter);
        // A count of 0 shows the empty view and hides the view-all link; any other count shows the
        // comments, the link and the footer.
        if (commentCount == 0) {
            evaluationAdapter.setEmptyView(emptyView);
            tvViewAll.setVisibility(View.GONE);
        } else {
            evaluationAdapter.setNewData(comments);
            tvViewAll.setVisibility(View.VISIBLE);
            evaluationAdapter.addFooterView(footView);
            if (commentCount > 0) {
                // For a count of 12 the button reads "查看全部评价12"; a negative count leaves the
                // button's existing text.
                allEvaluationButton.setText("查看全部评价"+commentCount);
            }
            if (isComment){//已经评论
                doEvaluationButton.setVisibility(View.GONE);
            }
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // No cache, and wide viewport plus overview mode fit the content to the view's width.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        scrollView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.addJavascriptInterface(new JsInterface(hostActivity), "JsInterface");
        // With a null base URL the page loads as about:blank, so relative links and images in the
        // markup have no base to resolve against.
        webView.loadDataWithBaseURL(null, url,"text/html","UTF-8",null);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //加载状态
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    mProgressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        avLoadingIndicatorView.hide();
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        avLoadingIndicatorView.show();
                        mProgressBar.setProgress(newProgress);
                        mProgressBar.postInvalidate();
                    }
                }
                super.onProgressChanged(view, newProgress);

            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from following links tapped inside the content.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Restores the hardware drawing that initWebView switched to software for the
                // load.
                scrollView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The empty view's button and the footer's write button both lead to goEvaluate.
        if (id == R.id.bt_go_evaluation) {
            goEvaluate();
        } else if (id == R.id.bt_do_evaluation) {
            goEvaluate();
        } else if (id == R.id.bt_all_evaluation) {
            openActivity(EvaluationActivity.class);

        }
    }

    private void goEvaluate() {
        // An empty token counts as not logged in and opens the login screen through the ARouter
        // path; a logged-in user who has not bought sees a toast instead of the evaluation screen.
        if (TextUtils.isEmpty(UserPrefs.getInstance().getUserToken())) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
        } else {
           if (isBuy){
               openActivity(DoEvaluationActivity.class);
           }else {
               ToastUtils.show(hostActivity, "您还没有购买，不能评价");
           }
        }
    }

    /**
     * The view-all link opens the same EvaluationActivity as the footer's view-all button.
     */
    @OnClick(R2.id.tv_view_all)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_view_all){
            openActivity(EvaluationActivity.class);
        }
    }

    private String wrapHtml(String htmlContent){
        StringBuilder sb = new StringBuilder();
        sb.append("<html><head>") ;
        sb.append("<meta name=viewport content=width=device-width, initial-scale=1.0, " +
                "user-scalable=no> ") ;
        sb.append("<style>img{max-width: 100%; width:auto; height:auto;}</style>");
        sb.append("</head><body>");

        sb.append(htmlContent);
        sb.append("</body></html>") ;
        return sb.toString();
    }

    private String htmlContent="<p>" +
            "<img src=\"http://newsimg-02.ykyzapp.com/top/img/2019/3/30/9/59/1553911143080_6925.jpg\"/>" +
            "<br/></p>" +
            "<p>石家庄海关查获的走私象牙制品。李华摄</p>" +
            "<p>" +
            "<img src=\"http://newsimg-02.ykyzapp.com/top/img/2019/3/30/9/59/1553911143287_2975.jpg\"/>" +
            "<br/></p><p>石家庄海关查获的走私象牙制品。李华摄</p>" +
            "<p>长城网讯(记者张伟通讯员李华刘芳)日前，石家庄海关立案调查两起邮寄渠道走私象牙制品案，查获象牙制品约3.51千克。近1个月来，该关已累计查获3起走私象牙制品案。</p>" +
            "<p>据石家庄海关缉私局办案人员介绍，3月22日，该关在比利时进境的2个邮包中分别查获疑似象牙项链、手镯、折扇等制品56件约1.78千克，餐具、梳妆镜等37件约1.73千克。经专业机构鉴定，上述物品均为现生物种象牙材质制品。目前，案件正在进一步调查中。</p>" +
            "<p>今年以来，石家庄海关严厉打击象牙等濒危物种及其制品走私，密切关注货运、旅检、寄递等各种渠道的走私态势，加强信息共享和联合研判，提升风险布控精准性，提高监管一线查发堵截能力;有针对性地开展情报分析和经营，强化与林业、濒管、公安等部门的联系沟通，适时开展执法联动和反走私综合治理，最大限度遏制象牙等非法贸易行为。</p>" +
            "<p>我国是《濒危野生动植物种国际贸易公约》(CITES)缔约国，根据CITES公约及《中华人民共和国海关法》和《中华人民共和国野生动物保护法》的规定，除有相关准许进出口证明书外，任何贸易方式或者携带、邮寄CITES公约附录中的濒危野生动植物及其制品进出境行为均属违法行为。象牙及其制品属于《濒危野生动植物种国际贸易公约》附录Ⅰ的保护物种，我国自2017年12月31日起全面停止商业性加工销售象牙及其制品，个人非法购买、携带象牙制品入境一旦被海关查获，海关将依法予以没收并追究法律责任，情节严重、构成犯罪的，依法追究刑事责任。</p>" +
            "<p>" +
            "<img src=\"http://newsimg-02.ykyzapp.com/top/img/2019/3/30/9/59/1553911143052_4283.jpg\"/>" +
            "<br/></p>";


}
