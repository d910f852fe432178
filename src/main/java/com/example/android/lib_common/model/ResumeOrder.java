/*
 * Gson fills these objects from JSON by matching each @SerializedName key to its private field, so
 * a field can be renamed freely but its key string must stay the backend's. There are no setters
 * and no constructor logic; every value is read through a plain getter that returns the stored
 * value or list reference as is. Lists and nested objects are null when their key is absent, so
 * callers check before use. Java serialization of an instance needs each non-null field's type to
 * be Serializable; the three nested classes here are.
 */
package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The data of many answers of the backend (resume, its parts, service records, ...). Each answer
 * fills the fields it carries; the others stay null or 0.
 */
public class ResumeOrder implements Serializable {

    /**
     * Field names differ from the JSON keys (resume_content becomes resumeContentBean), and only
     * the annotation ties them together, so keep it when renaming.
     */
    @SerializedName("resume_content")
    private ResumeContent resumeContentBean;

    @SerializedName("resume_title")
    private RatioInfo resumeTitleBean;

    @SerializedName("resume_work")
    private WorkTypeInfo resumeWorkBean;

    @SerializedName("resume_inf")
    private PersonProfile resumeInfBean;

    @SerializedName("resume_int")
    private WorkerProfile resumeIntBean;

    @SerializedName("resume_document")
    private HealthCheckInfo resumeDocumentBean;

    @SerializedName("resume_certificate")
    private CertificateSettings resumeCertificateBean;

    @SerializedName("resume_skill")
    private SkillsAndServices resumeSkillBean;

    @SerializedName("resume_work_img")
    private WorkImages resumeWorkImgBean;

    /**
     * Gson rejects a value for an int key that is not a whole number in int range with a syntax
     * exception, which fails the whole parse.
     */
    @SerializedName("approve_status")
    private int approveStatus;

    /**
     * access_token and the later token key are two separate fields; an answer may fill either one,
     * and nothing here copies one into the other.
     */
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("model")
    private int model;

    @SerializedName("page")
    private int page;

    @SerializedName("phone")
    private String phone;

    @SerializedName("date")
    private String date;

    @SerializedName("order_id")
    private String orderId;

    /**
     * Null when the answer has no url_list; an empty JSON array gives an empty list instead.
     */
    @SerializedName("url_list")
    private List<UrlItem> urlList;

    @SerializedName("certificate_date")
    private String certificateDate;

    @SerializedName("certificate_name")
    private String certificateName;

    @SerializedName("certificate_number")
    private String certificateNumber;

    /**
     * Keyed server_info but holds ServeRecord entries; null when absent.
     */
    @SerializedName("server_info")
    private List<ServeRecord> serverInfo;

    /**
     * Money amounts are whole ints, so a fractional value in the JSON fails parsing in the same
     * way as approveStatus.
     */
    @SerializedName("remainder_money")
    private int remainderMoney;

    @SerializedName("no_pay")
    private int noPay;

    @SerializedName("deposit_money")
    private int depositMoney;

    @SerializedName("bank")
    private String bank;

    @SerializedName("card_type")
    private String cardType;

    @SerializedName("code")
    private String code;

    public int getRemainderMoney() {
        return remainderMoney;
    }

    public int getNoPay() {
        return noPay;
    }

    public int getDepositMoney() {
        return depositMoney;
    }

    public String getBank() {
        return bank;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCode() {
        return code;
    }

    @SerializedName("token")
    private String token;

    @SerializedName("is_new")
    private boolean isNew;

    @SerializedName("uid_md5")
    private String uidMd5;

    /**
     * The generic key data maps to a list of NewsItem; an answer whose data is not a JSON array
     * cannot be parsed into this class.
     */
    @SerializedName("data")
    private List<NewsItem> dataList;

    public String getToken() {
        return token;
    }

    public boolean isNew() {
        return isNew;
    }

    public String getUidMd5() {
        return uidMd5;
    }

    public List<NewsItem> getDataList() {
        return dataList;
    }

    public ResumeContent getResumeContentBean() {
        return resumeContentBean;
    }

    public RatioInfo getResumeTitleBean() {
        return resumeTitleBean;
    }

    public WorkTypeInfo getResumeWorkBean() {
        return resumeWorkBean;
    }

    public PersonProfile getResumeInfBean() {
        return resumeInfBean;
    }

    public WorkerProfile getResumeIntBean() {
        return resumeIntBean;
    }

    public HealthCheckInfo getResumeDocumentBean() {
        return resumeDocumentBean;
    }

    public CertificateSettings getResumeCertificateBean() {
        return resumeCertificateBean;
    }

    public SkillsAndServices getResumeSkillBean() {
        return resumeSkillBean;
    }

    public WorkImages getResumeWorkImgBean() {
        return resumeWorkImgBean;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getModel() {
        return model;
    }

    public int getPage() {
        return page;
    }

    public String getPhone() {
        return phone;
    }

    public String getDate() {
        return date;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<UrlItem> getUrlList() {
        return urlList;
    }

    public String getCertificateDate() {
        return certificateDate;
    }

    public String getCertificateName() {
        return certificateName;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public List<ServeRecord> getServerInfo() {
        return serverInfo;
    }

    /** The approve state of the resume, as text. */
    public static class ResumeContent implements Serializable {
        /**
         * Only the status text is mapped; Gson ignores any other key inside resume_content.
         */
        @SerializedName("status_name")
        private String statusName;

        public String getStatusName() {
            return statusName;
        }
    }

    /** One uploaded picture of a certificate. */
    public static class UrlItem implements Serializable {
        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /** One service record of the go-home and employment lists. */
    public static class ServeRecord implements Serializable {
        /**
         * Every value except serveCycle is kept as the string sent, so statusCode is compared as
         * text, not as a number.
         */
        @SerializedName("serve_id")
        private String serveId;

        @SerializedName("serve_item")
        private String serveItem;

        @SerializedName("serve_status")
        private String serveStatus;

        @SerializedName("status_code")
        private String statusCode;

        /**
         * Stays 0 when serve_cycle is missing.
         */
        @SerializedName("serve_cycle")
        private int serveCycle;

        @SerializedName("serve_start")
        private String serveStart;

        @SerializedName("serve_end")
        private String serveEnd;

        @SerializedName("address")
        private String address;

        public String getServeId() {
            return serveId;
        }

        public String getServeItem() {
            return serveItem;
        }

        public String getServeStatus() {
            return serveStatus;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public int getServeCycle() {
            return serveCycle;
        }

        public String getServeStart() {
            return serveStart;
        }

        public String getServeEnd() {
            return serveEnd;
        }

        public String getAddress() {
            return address;
        }
    }
}
