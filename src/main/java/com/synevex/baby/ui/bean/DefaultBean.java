/*
 * Gson fills these public fields by matching JSON keys to field names; data stays a raw string,
 * and code, msg and httpStatus are what ApiResponseChecker.check reads.
 */
package com.synevex.baby.ui.bean;

public class DefaultBean {

    public String code;
    public String data;
    public int httpStatus;
    public String msg;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public String getMsg() {
        return msg;
    }
}
