/*
 * Reply of the study request, read by Gson with JSON keys matched to these field names, so
 * renaming a field breaks its mapping. The httpStatus and msg fields feed the shared reply check,
 * and data holds the items in the order the API sends them.
 */
package com.synevex.baby.ui.bean;

import java.util.List;

public class StudyBean {

    public String code;
    public List<DataBean> data;
    public int httpStatus;
    public String msg;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * One study item with its picture and voice URLs and three names; a key missing from the JSON
     * leaves its field null.
     */
    public static class DataBean {

        public String picUrl;
        public String voiceUrl;
        public String cnPinYin;
        public String cnName;
        public String enName;

        public String getPicUrl() {
            return picUrl;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public String getCnPinYin() {
            return cnPinYin;
        }

        public String getCnName() {
            return cnName;
        }

        public String getEnName() {
            return enName;
        }
    }
}
