/*
 * Holds a server response whose data is one boolean, read through isData().
 */
package com.synevex.baby.ui.bean.ad;

public class AdControlBean {

    public String code;
    public int httpStatus;
    public String msg;
    /**
     * Defaults to false when never set.
     */
    public boolean data;

    public String getCode() {
        return code;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
