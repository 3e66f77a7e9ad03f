/*
 * Holds a server response with a string code, an int httpStatus, a message and a nested DataBean
 * of payment parameters. The fields are public and also have getters and setters, and nothing here
 * validates them.
 */
package com.synevex.baby.ui.bean;

public class WechatBean {

    public String code;
    public DataBean data;
    public int httpStatus;
    public String msg;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setHttpStatus(int httpStatus) {
        this.httpStatus = httpStatus;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Payment fields, all kept as strings exactly as set.
     */
    public static class DataBean {

        public String sign;
        public String mchId;
        /**
         * The getter and setter keep the underscore, so the bean property is named "prepay_id".
         */
        public String prepay_id;
        /**
         * Kept as a string and never converted to a number here.
         */
        public String timeStamp;
        public String appId;
        public String nonceStr;
        public String deviceInfo;

        public String getAppId() {
            return appId;
        }

        public String getDeviceInfo() {
            return deviceInfo;
        }

        public String getMchId() {
            return mchId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getSign() {
            return sign;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setDeviceInfo(String deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        public void setMchId(String mchId) {
            this.mchId = mchId;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }
    }
}
