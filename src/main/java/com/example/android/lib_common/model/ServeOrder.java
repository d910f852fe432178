/*
 * Holds one service order as flat fields: ids for the serve, order and contract, the item and
 * cycle, several times, customer and server contact data, and two status fields. Every date and
 * time is a String, and so is status_code, so no parsing, ordering or validation happens here;
 * callers compare or format these values as text. The fields carry no serialization annotations,
 * so reflection-based mapping matches their underscore names while the accessors use camel case.
 */
package com.example.android.lib_common.model;

import java.io.Serializable;

public class ServeOrder implements Serializable {

    /**
     * The ids are Strings, so values with leading zeros or letters keep their exact form.
     */
    private String serve_id;

    private String order_id;

    private String contract_id;

    private String serve_item;

    /**
     * The only numeric field in the record; a missing value reads as 0.
     */
    private int serve_cycle;

    /**
     * The plain time fields and the real_ prefixed ones are held separately. Nothing here checks
     * that a start comes before its end, or that either one is set.
     */
    private String due_dt;

    private String serve_start;

    private String serve_end;

    private String user_name;

    private String user_phone;

    private String address;

    private String real_sign_dt;

    /**
     * Separate from user_phone. Both setters take any String, so swapping the two values would go
     * unnoticed.
     */
    private String server_phone;

    /**
     * status_code and serve_status are independent; setting one does not update the other.
     */
    private String status_code;

    private String serve_status;

    private String real_start_dt;

    private String real_end_dt;

    private String appointment_desc;

    public String getServeId() {
        return serve_id;
    }

    public void setServeId(String serve_id) {
        this.serve_id = serve_id;
    }

    public String getOrderId() {
        return order_id;
    }

    public void setOrderId(String order_id) {
        this.order_id = order_id;
    }

    public String getContractId() {
        return contract_id;
    }

    public void setContractId(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getServeItem() {
        return serve_item;
    }

    public void setServeItem(String serve_item) {
        this.serve_item = serve_item;
    }

    public int getServeCycle() {
        return serve_cycle;
    }

    public void setServeCycle(int serve_cycle) {
        this.serve_cycle = serve_cycle;
    }

    public String getDueDt() {
        return due_dt;
    }

    public void setDueDt(String due_dt) {
        this.due_dt = due_dt;
    }

    public String getServeStart() {
        return serve_start;
    }

    public void setServeStart(String serve_start) {
        this.serve_start = serve_start;
    }

    public String getServeEnd() {
        return serve_end;
    }

    public void setServeEnd(String serve_end) {
        this.serve_end = serve_end;
    }

    public String getUserName() {
        return user_name;
    }

    public void setUserName(String user_name) {
        this.user_name = user_name;
    }

    public String getUserPhone() {
        return user_phone;
    }

    public void setUserPhone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRealSignDt() {
        return real_sign_dt;
    }

    public void setRealSignDt(String real_sign_dt) {
        this.real_sign_dt = real_sign_dt;
    }

    public String getServerPhone() {
        return server_phone;
    }

    public void setServerPhone(String server_phone) {
        this.server_phone = server_phone;
    }

    public String getStatusCode() {
        return status_code;
    }

    public void setStatusCode(String status_code) {
        this.status_code = status_code;
    }

    public String getServeStatus() {
        return serve_status;
    }

    public void setServeStatus(String serve_status) {
        this.serve_status = serve_status;
    }

    public String getRealStartDt() {
        return real_start_dt;
    }

    public void setRealStartDt(String real_start_dt) {
        this.real_start_dt = real_start_dt;
    }

    public String getRealEndDt() {
        return real_end_dt;
    }

    public void setRealEndDt(String real_end_dt) {
        this.real_end_dt = real_end_dt;
    }

    public String getAppointmentDesc() {
        return appointment_desc;
    }

    public void setAppointmentDesc(String appointment_desc) {
        this.appointment_desc = appointment_desc;
    }
}
