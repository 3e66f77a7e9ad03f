/*
 * Holds a server response whose data is a single int. Being Serializable, it can be put into
 * Intent extras or a Bundle whole.
 */
package com.synevex.baby.ui.bean;

import java.io.Serializable;

public class YjBean implements Serializable {

    public String code;
    /**
     * Defaults to 0 when never set, so an unset value reads the same as a real 0.
     */
    public int data;
    public int httpStatus;
    public String msg;

    public String getCode() {
        return code;
    }

    public int getData() {
        return data;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(int data) {
        this.data = data;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
