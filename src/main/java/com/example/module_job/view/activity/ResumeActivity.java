/*
 * Shows a résumé-filling screen whose sections are filled from one presenter response and reloaded
 * after edits. initView asks the presenter for the résumé through requestInvite, and the answer
 * arrives in showInviteStatus. That method stores userType and introInfo, sets the completion
 * ratio, fills each section and calls updateSectionState to switch each section between its empty
 * card and its filled card. The add and edit links open editor screens. A RESULT_OK return, or a
 * "refreshResume" event, runs the same reload. The authentication link calls requestSendInvite,
 * and showInviteResult answers it by opening a dialog with the returned title and URL.
 */
package com.example.module_job.view.activity;

import com.example.android.lib_common.base.AppConfig;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.model.CertificateSettings;
import com.example.android.lib_common.model.HealthCheckInfo;
import com.example.android.lib_common.model.InfoPair;
import com.example.android.lib_common.model.LinkInfo;
import com.example.android.lib_common.model.PersonProfile;
import com.example.android.lib_common.model.RatioInfo;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.model.SkillsAndServices;
import com.example.android.lib_common.model.WorkImages;
import com.example.android.lib_common.model.WorkTypeInfo;
import com.example.android.lib_common.model.WorkerProfile;
import com.example.android.lib_common.utils.ExperienceFormatter;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.view.dialog.ImageBrowserDialog;
import com.example.android.lib_common.widget.CircularProgressView;
import com.example.module_job.R2;
import com.example.module_job.contract.JobInviteContract;
import com.example.module_job.presenter.OfferPresenter;
import com.example.module_job.view.adapter.BasicInfoAdapter;
import com.example.module_job.view.adapter.ResumeCredentialAdapter;
import com.example.module_job.view.adapter.WorkPhotoAdapter;
import com.example.module_job.view.dialog.ResumeCertificationDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.huiteng.netexpand.base.BasePresenter;
import com.welnobex.aunt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Registered under a router path so other modules can open it by that path. It acts as the View2
 * side of the invite contract, and OfferPresenter calls back into showInviteStatus and
 * showInviteResult.
 */
@Route(path = "/job/ResumeActivity")
public class ResumeActivity extends BaseActivity<JobInviteContract.View2, OfferPresenter> implements JobInviteContract.View2 {

    @BindView(2131493210)
    NestedScrollView nvResume;

    /**
     * Intro section: add link, edit link, empty-state card (cvAddIntro) and filled card
     * (cvIntroEd). updateSectionState toggles these four together, and every later section follows
     * the same four-view pattern.
     */
    @BindView(2131493412)
    TextView tvAddIntro;
    @BindView(2131493448)
    TextView tvEditIntro;
    @BindView(R.layout.fra_course_anthology)
    CardView cvAddIntro;
    @BindView(R.layout.fra_work_type)
    CardView cvIntroEd;


    @BindView(2131493411)
    TextView tvAddInf;
    @BindView(2131493447)
    TextView tvEditInf;
    @BindView(2131493280)
    RecyclerView rvInf;
    @BindView(R.layout.fra_coupon)
    CardView cvAddInf;
    @BindView(R.layout.fra_work_list)
    CardView cvInfEd;


    @BindView(2131493413)
    TextView tvAddPhoto;
    @BindView(2131493449)
    TextView tvEditPhoto;
    @BindView(2131493283)
    RecyclerView rvPhoto;
    @BindView(R.layout.fra_course_data)
    CardView cvAddPhoto;
    @BindView(com.example.module_job.R.layout.fragment_media_selection)
    CardView cvPhotoEd;


    @BindView(2131493410)
    TextView tvAddCred;
    @BindView(2131493446)
    TextView tvEditCred;
    @BindView(2131493278)
    RecyclerView rvCred;
    @BindView(R.layout.foot_evaluation)
    CardView cvAddCred;
    @BindView(R.layout.fra_study_type)
    CardView cvCredEd;

    @BindView(2131493409)
    TextView tvAddCert;
    @BindView(2131493445)
    TextView tvEditCert;
    @BindView(2131493425)
    TextView tvCertHealthy;

    @BindView(2131493426)
    TextView tvCertPhysical;
    @BindView(com.example.module_job.R.layout.expand_button)
    CardView cvAddCert;
    @BindView(R.layout.fra_study_list)
    CardView cvCertEd;

    @BindView(2131493414)
    TextView tvAddSkill;
    @BindView(2131493450)
    TextView tvEditSkill;
    @BindView(R.layout.dialog_course_buy)
    ChipGroup chipGroupSkill;
    @BindView(R.layout.dialog_card_holder)
    ChipGroup chipGroupService;
    @BindView(R.layout.fra_course_exercise)
    CardView cvAddSkill;
    @BindView(com.example.module_job.R.layout.fragment_preview_item)
    CardView cvSkillEd;

    @BindView(2131493415)
    TextView tvAddWork;
    @BindView(2131493451)
    TextView tvEditWork;
    @BindView(2131493499)
    TextView tvWork;
    @BindView(2131493504)
    TextView tvWorkNumber;
    @BindView(2131493509)
    TextView tvWorkYear;
    @BindView(2131493503)
    TextView tvWorkInfo;
    @BindView(2131493505)
    TextView tvWorkPhoto;
    @BindView(com.example.module_job.R.layout.fra_job)
    CardView cvAddWork;
    @BindView(R.layout.fragment_study)
    CardView cvWorkEd;
    @BindView(2131493421)
    TextView tvAuthentication;
    @BindView(2131493467)
    TextView tvPercentage;
    @BindView(2131493472)
    TextView tvExplain;
    @BindView(R.layout.dialog_go_home)
    CircularProgressView circularProgressView;
    /**
     * Copied from the response's approve status before any section is laid out. updateSectionState
     * hides three edit links when it is 20, only rows of a user whose type is 10 can be edited,
     * and it is passed to BasicInfoAdapter and to SelfIntroductionActivity.
     */
    private int userType;
    /**
     * Null until the first response arrives, so onViewClicked opens the intro editor with default
     * values in that case.
     */
    private WorkerProfile introInfo;
    /**
     * Rebuilt by fillBasicInfo in a fixed row order. onActivityResult writes to positions 0 and 2
     * by index, so that order must not change.
     */
    private List<InfoPair> basicInfoItems;
    private BasicInfoAdapter basicInfoAdapter;
    /**
     * Each editor opened for a result uses a different code so onActivityResult can tell the
     * returns apart. requestBasicInfo is used from the row listener in fillBasicInfo, not from
     * onViewClicked.
     */
    private final int requestEditWork = 1001;
    private final int requestBasicInfo = 1002;
    private final int requestIntroduction = 1003;
    private final int requestIdentity = 1004;
    private final int requestSkill = 1005;
    private final int requestPhoto = 1006;

    /**
     * Full image URLs in the same order as the photo list, so an adapter position can be passed
     * straight to the image browser.
     */
    private ArrayList<Object> imageUrls = new ArrayList<>();   //查看大图
    private WorkPhotoAdapter workPhotoAdapter;

    private ResumeCredentialAdapter credentialAdapter;


    @Override
    protected OfferPresenter createPresenter() {
        // Delegates to the protected newPresenter so a subclass can supply another presenter.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return com.example.module_job.R.layout.activity_resume;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText("填简历");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("查看简历");
        // Turning off nested scrolling in the three lists lets the outer NestedScrollView scroll
        // the whole page as one.
        rvInf.setNestedScrollingEnabled(false);
        rvPhoto.setNestedScrollingEnabled(false);
        rvCred.setNestedScrollingEnabled(false);

    }

    @Override
    protected void initView() {

        // First load, sent with empty parameters. The result comes back through showInviteStatus.
        HashMap<String, String> params = new HashMap<>();
        presenter.requestInvite(params);

    }

    /**
     * Builds one orange, rounded, read-only chip with no close icon. Both the skill group and the
     * service group use it, and tapping a chip shows its text in a toast.
     */
    private Chip createSkillChip(String skillName) {
        Chip chip = new Chip(context);
        chip.setTextAppearance(com.example.module_job.R.style.ClipText);
        chip.setText(skillName);
        chip.setChipCornerRadius(20F);
        chip.setChipBackgroundColor(ColorStateList.valueOf(Color.parseColor("#ff7103")));
        chip.setCloseIconVisible(false);
        chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#ffffff")));
        chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(context, chip.getText().toString());
            }
        });
        return chip;
    }

    /**
     * The add link and the edit link of each section lead to the same place. After
     * updateSectionState makes an add link non-clickable, taps on it no longer arrive here.
     */
    @OnClick({R2.id.tv_authentication, R2.id.tv_edit_work,
            R2.id.tv_add_work, R2.id.tv_edit_inf,
            R2.id.tv_add_inf, R2.id.tv_edit_intro,
            R2.id.tv_add_intro, R2.id.tv_edit_cert,
            R2.id.tv_add_cert, R2.id.tv_edit_cred,
            R2.id.tv_add_cred, R2.id.tv_edit_skill,
            R2.id.tv_add_skill, R2.id.tv_edit_photo, R2.id.tv_add_photo})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.example.module_job.R.id.tv_edit_work || id == com.example.module_job.R.id.tv_add_work) {
            //编辑工种
            openActivityForResult(EditWorkActivity.class, requestEditWork);
        } else if (id == com.example.module_job.R.id.tv_edit_inf || id == com.example.module_job.R.id.tv_add_inf) {
            //编辑身份信息
            openActivityForResult(UploadIdentityActivity.class, requestIdentity);

        } else if (id == com.example.module_job.R.id.tv_edit_intro || id == com.example.module_job.R.id.tv_add_intro) {
            //编辑自我介绍
            if (introInfo != null) {
                // Null avatar or self-evaluation text becomes an empty string. The experience id
                // and family count are passed as stored, with 0 for both when no data has loaded
                // yet.
                SelfIntroductionActivity.start(this, introInfo.getAvatar() != null ? introInfo.getAvatar() : ""
                        , introInfo.getSelfEvaluation() != null ? introInfo.getSelfEvaluation() : ""
                        , introInfo.getExperienceId(), introInfo.getServiceFamilyNum(), userType, requestIntroduction);
            } else {
                // 没有数据，传默认值
                SelfIntroductionActivity.start(this, "", "", 0, 0, userType, requestIntroduction);
            }

        } else if (id == com.example.module_job.R.id.tv_edit_cert || id == com.example.module_job.R.id.tv_add_cert) {
            //编辑证书
            openActivity(UploadCertificatesActivity.class);

        } else if (id == com.example.module_job.R.id.tv_edit_cred || id == com.example.module_job.R.id.tv_add_cred) {
            //编辑资质
            openActivity(UploadCredentialActivity.class);

        } else if (id == com.example.module_job.R.id.tv_edit_skill || id == com.example.module_job.R.id.tv_add_skill) {
            //编辑技能特长
            openActivityForResult(EditSkillActivity.class, requestSkill);

        } else if (id == com.example.module_job.R.id.tv_edit_photo || id == com.example.module_job.R.id.tv_add_photo) {
            //上传照片
            openActivityForResult(WorkPhotoActivity.class, requestPhoto);
        } else if (id == com.example.module_job.R.id.tv_authentication) {
            //认证状态
            HashMap<String, String> params = new HashMap<>();
            // The response comes back in showInviteResult, which opens the certification dialog.
            presenter.requestSendInvite(params);

        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == com.example.module_job.R.id.tv_right) {
            //查看简历
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK is handled, so a cancelled editor leaves the screen unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case requestEditWork:
                    //编辑我的工种结果
                    try {
                        // The new work name is shown at once, and the following reload then brings
                        // in the rest of the résumé. Any failure, such as null data, is caught and
                        // printed.
                        String workName = data.getStringExtra("workName");
                        int workId = data.getIntExtra("workId", 999);
                        //设置我的工种
                        tvWork.setText(workName);
                        //刷新资料
                        HashMap<String, String> params = new HashMap<>();
                        presenter.requestInvite(params);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // These editors return no data that is used here, so the screen simply reloads the
                // whole résumé.
                case requestIntroduction:
                case requestIdentity:
                case requestSkill:
                case requestPhoto:
                    try {
                        HashMap<String, String> params = new HashMap<>();
                        presenter.requestInvite(params);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case requestBasicInfo:
                    //编辑基本信息结果
                    try {
                        // basicType 0 updates row 0 (name) and 1 updates row 2 (birthplace),
                        // matching the "type" extras set in fillBasicInfo. The default of -1
                        // matches neither branch, so only the redraw runs. The item list is null
                        // if base info never loaded, and that failure is caught below.
                        String basicInfo = data.getStringExtra("basicInfo");
                        int basicType = data.getIntExtra("basicType", -1);
                        if (basicType == 0) {
                            basicInfoItems.get(0).setInfoValue(basicInfo);
                        } else if (basicType == 1) {
                            basicInfoItems.get(2).setInfoValue(basicInfo);
                        }
                        basicInfoAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Default presenter factory used by createPresenter.
     */
    protected OfferPresenter newPresenter() {
        return new OfferPresenter();
    }


    /**
     * Fills every section from one response object. Each section getter's result is dereferenced
     * without a null check, so the response must carry all of them.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showInviteStatus(ResumeOrder resumeOrder) {
        String authState = resumeOrder.getResumeContentBean().getStatusName();
        // Set before any updateSectionState call because that method reads userType.
        userType = resumeOrder.getApproveStatus();
        tvAuthentication.setText(authState);

        // 简历百分比
        RatioInfo ratioInfo = resumeOrder.getResumeTitleBean();
        // The same proportion drives the label and the ring. For example, 60 gives "60%" and a
        // progress value of 60.
        tvPercentage.setText(ratioInfo.getProportion() + "%");
        circularProgressView.setProgress(ratioInfo.getProportion());
        tvExplain.setText(Html.fromHtml("<font>"
                + "已有" + ratioInfo.getNumber() + "个阿姨填写简历后找到<big>\n高薪\n</big>"
                + "工作" + "</font>"));

        // 工种信息
        WorkTypeInfo workTypeInfo = resumeOrder.getResumeWorkBean();
        updateSectionState(workTypeInfo.getAllowEdit(), workTypeInfo.getAllowAdd(),
                tvAddWork, cvWorkEd, cvAddWork, tvEditWork);
        // A work type of 0 leaves the current text in place, including a name set just before from
        // an editor result.
        if (workTypeInfo.getWorkType() != 0) {
            tvWork.setText(ExperienceFormatter.getServiceType(workTypeInfo.getWorkType()));
        }

        // 基本信息
        PersonProfile personProfile = resumeOrder.getResumeInfBean();
        updateSectionState(personProfile.getAllowEdit(), personProfile.getAllowAdd(),
                tvAddInf, cvInfEd, cvAddInf, tvEditInf);
        // When base info is absent the list and adapter are left as they were.
        if (personProfile.getBaseInfo() != null) fillBasicInfo(personProfile.getBaseInfo());

        // 自我介绍
        introInfo = resumeOrder.getResumeIntBean();
        updateSectionState(introInfo.getAllowEdit(), introInfo.getAllowAdd(),
                tvAddIntro, cvIntroEd, cvAddIntro, tvEditIntro);

        // Empty or null avatar and evaluation are shown as not uploaded, or hidden, instead of as
        // blank text.
        tvWorkPhoto.setText(introInfo.getAvatar() != null && !TextUtils.isEmpty(introInfo.getAvatar()) ? "已上传" : "未上传");
        tvWorkYear.setText(ExperienceFormatter.getExperienceLabel(introInfo.getExperienceId()));
        // A family count of 0 shows an empty field instead of "0".
        tvWorkNumber.setText(introInfo.getServiceFamilyNum() == 0 ? "" : introInfo.getServiceFamilyNum() + "");
        tvWorkInfo.setText(introInfo.getSelfEvaluation() != null ? introInfo.getSelfEvaluation() : "");
        tvWorkInfo.setVisibility(introInfo.getSelfEvaluation() != null && !TextUtils.isEmpty(introInfo.getSelfEvaluation()) ? View.VISIBLE : View.GONE);

        // 证书
        HealthCheckInfo healthCheckInfo = resumeOrder.getResumeDocumentBean();
        updateSectionState(healthCheckInfo.getAllowEdit(), healthCheckInfo.getAllowAdd(),
                tvAddCert, cvCertEd, cvAddCert, tvEditCert);
        tvCertHealthy.setText(healthCheckInfo.getHealthDocument() ? "已上传" : "未上传");
        tvCertPhysical.setText(healthCheckInfo.getMedicalExamination() ? "已上传" : "未上传");

        // 资质
        CertificateSettings certificateSettings = resumeOrder.getResumeCertificateBean();
        updateSectionState(certificateSettings.getAllowEdit(), certificateSettings.getAllowAdd(),
                tvAddCred, cvCredEd, cvAddCred, tvEditCred);

        // A new adapter is built on each refresh that has certificates. An empty or null list
        // leaves any earlier adapter in place.
        List<CertificateSettings.Certificate> certs = certificateSettings.getCertificates();
        if (certs != null && certs.size() > 0) {
            rvCred.setLayoutManager(new LinearLayoutManager(context));
            credentialAdapter = new ResumeCredentialAdapter(com.example.module_job.R.layout.item_resume_cred, certs);
            rvCred.setAdapter(credentialAdapter);
        }

        // 技能特长
        SkillsAndServices skillsAndServices = resumeOrder.getResumeSkillBean();
        updateSectionState(skillsAndServices.getAllowEdit(), skillsAndServices.getAllowAdd(),
                tvAddSkill, cvSkillEd, cvAddSkill, tvEditSkill);

        List<SkillsAndServices.Skill> skillList = skillsAndServices.getMasterSkills();
        // Clearing the group first keeps repeated refreshes from stacking duplicate chips. The
        // service group below does the same.
        chipGroupSkill.removeAllViews();
        if (skillList != null && skillList.size() > 0) {
            for (SkillsAndServices.Skill skill : skillList) {
                chipGroupSkill.addView(createSkillChip(skill.getName()));
            }
        }


        List<SkillsAndServices.ServiceItem> serviceList = skillsAndServices.getServiceContent();
        chipGroupService.removeAllViews();
        if (serviceList != null && serviceList.size() > 0) {
            for (SkillsAndServices.ServiceItem service : serviceList) {
                chipGroupService.addView(createSkillChip(service.getName()));
            }
        }

        // 工作照片
        WorkImages workImages = resumeOrder.getResumeWorkImgBean();
        updateSectionState(workImages.getAllowEdit(), workImages.getAllowAdd(),
                tvAddPhoto, cvPhotoEd, cvAddPhoto, tvEditPhoto);

        List<WorkImages.WorkImage> imgList = workImages.getWorkimages();
        // The horizontal layout manager is always set, but an adapter is attached only when there
        // are images.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhoto.setLayoutManager(linearLayoutManager);   //横向布局
        if (imgList != null && imgList.size() > 0) {
            workPhotoAdapter = new WorkPhotoAdapter(com.example.module_job.R.layout.item_work_photo, imgList);
            rvPhoto.setAdapter(workPhotoAdapter);

            // Cleared so that a refresh does not append to the old URLs. Each URL is the base URL,
            // a slash and the image location, so a location "a/b.jpg" becomes baseUrl/a/b.jpg.
            imageUrls.clear();
            for (WorkImages.WorkImage image : imgList) {
                imageUrls.add(AppConfig.baseUrl + "/" + image.getLocation());
            }

            // Opens the image browser at the tapped position over the full URL list.
            workPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //查看大图
                    ImageBrowserDialog.newInstance(position, imageUrls).show(getSupportFragmentManager(), "imageVideoBrowserDialog");
                }
            });
        }
    }

    /**
     * Answer to requestSendInvite, shown as a dialog built from the link's title and URL.
     */
    @Override
    public void showInviteResult(LinkInfo linkInfo) {
        String cert_url = linkInfo.getUrl();
        ResumeCertificationDialog.newInstance(linkInfo.getTitle(), cert_url)
                .show(getSupportFragmentManager(), "ResumeCertificationDialog");
    }

    /**
     * Builds eight label/value rows in a fixed order, then attaches a new adapter that is also
     * given userType. A true gender becomes "男" and false becomes "女", and the zodiac and
     * constellation codes are turned into text by ExperienceFormatter.
     */
    private void fillBasicInfo(PersonProfile.BaseInfo baseInfo) {
        basicInfoItems = new ArrayList<>();
        basicInfoItems.add(new InfoPair("姓名", baseInfo.getActualName()));
        basicInfoItems.add(new InfoPair("性别", baseInfo.getGender() ? "男" : "女"));
        basicInfoItems.add(new InfoPair("籍贯", baseInfo.getBirthplace()));
        basicInfoItems.add(new InfoPair("民族", baseInfo.getNationality()));
        basicInfoItems.add(new InfoPair("出生日期", baseInfo.getBirth()));
        basicInfoItems.add(new InfoPair("属相", ExperienceFormatter.getZodiacAnimal(baseInfo.getZodiac())));
        basicInfoItems.add(new InfoPair("星座", ExperienceFormatter.getConstellation(baseInfo.getConstellation())));
        basicInfoItems.add(new InfoPair("手机号", baseInfo.getPhone()));

        rvInf.setLayoutManager(new LinearLayoutManager(context));
        basicInfoAdapter = new BasicInfoAdapter(com.example.module_job.R.layout.item_basic_info, basicInfoItems, userType);
        rvInf.setAdapter(basicInfoAdapter);

        basicInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reacts only to taps on a row's value when userType is 10. It reads the same
                // row's label view to decide which editor to open. requireNonNull turns a missing
                // row view into an immediate NullPointerException.
                if (view.getId() == com.example.module_job.R.id.tv_value && userType == 10) {
                    String cur = Objects.requireNonNull((TextView) adapter.getViewByPosition(rvInf, position, com.example.module_job.R.id.tv_key))
                            .getText().toString();
                    // Only the name row (type 0) and birthplace row (type 1) open
                    // UpdateInfoActivity. Taps on other rows do nothing.
                    if (cur.equals("姓名")) {
                        Intent intent = new Intent(context, UpdateInfoActivity.class);
                        intent.putExtra("type", 0);
                        startActivityForResult(intent, requestBasicInfo);
                    } else if (cur.equals("籍贯")) {
                        Intent intent = new Intent(context, UpdateInfoActivity.class);
                        intent.putExtra("type", 1);
                        startActivityForResult(intent, requestBasicInfo);
                    }
                }
            }
        });
    }


    /**
     * content picks which card shows: the filled card and edit link when true, the empty card when
     * false. add decides whether the add link is usable, shown at alpha 0.4 and non-clickable when
     * false.
     */
    private void updateSectionState(boolean content, boolean add, TextView tv, CardView cover, CardView cvAdd, TextView edit) {
        if (add) {
            tv.setAlpha(1.0f);
            tv.setClickable(true);
        } else {
            tv.setAlpha(0.4f);
            tv.setClickable(false);
        }
        if (content) {
            cover.setVisibility(View.VISIBLE);
            cvAdd.setVisibility(View.GONE);
            edit.setVisibility(View.VISIBLE);
        } else {
            cover.setVisibility(View.GONE);
            cvAdd.setVisibility(View.VISIBLE);
            edit.setVisibility(View.GONE);
        }

        // Every call applies this after setting its own edit link. Even when a later call makes
        // tvEditCert visible, that same call hides it again when userType is 20, so the three
        // links end up hidden.
        if (userType == 20) {
            tvEditInf.setVisibility(View.GONE);
            tvEditCred.setVisibility(View.GONE);
            tvEditCert.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread. Another screen can post "refreshResume" to make this one reload the
     * whole résumé.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onEventMessage(EventMessage eventMessage) {
        if (eventMessage.getMessage().equals("refreshResume")) {
            HashMap<String, String> params = new HashMap<>();
            presenter.requestInvite(params);
        }
    }

}
