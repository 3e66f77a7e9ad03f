/*
 * Holds a server response made of a string code, an int httpStatus, a message and a nested
 * DataBean with account details. The fields are public and also have getters and setters, so
 * callers can use either way. No method here checks or converts values.
 */
package com.synevex.baby.ui.bean;

public class LoginBean {

    public String code;
    /**
     * Stays null when no data was set.
     */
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
     * Account details: payment and new-user flags, nickname, picture, registration and start/end
     * times, and numeric and string user ids.
     */
    public static class DataBean {

        public boolean isPay;
        public boolean isNewUser;
        public String nickName;
        /**
         * Typed as Object, so any value is stored as given.
         */
        public Object userPic;
        /**
         * Times are kept as raw strings; nothing here parses them.
         */
        public String regTime;
        public String startTime;
        public String endTime;
        public int userId;
        public String userCode;

        public String getEndTime() {
            return endTime;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRegTime() {
            return regTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getUserCode() {
            return userCode;
        }

        public int getUserId() {
            return userId;
        }

        public Object getUserPic() {
            return userPic;
        }

        /**
         * Under JavaBean naming, isIsNewUser and setIsNewUser form a property named "isNewUser",
         * matching the field; isIsPay does the same for "isPay".
         */
        public boolean isIsNewUser() {
            return isNewUser;
        }

        public boolean isIsPay() {
            return isPay;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setIsNewUser(boolean isNewUser) {
            this.isNewUser = isNewUser;
        }

        public void setIsPay(boolean isPay) {
            this.isPay = isPay;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRegTime(String regTime) {
            this.regTime = regTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserPic(Object userPic) {
            this.userPic = userPic;
        }
    }
}
