/*
 * Gson target for a reply that lists entries, each with a detail text, a creation time, and study
 * points.
 */
package com.example.chinaconsultation.bean;

import java.util.List;

public class ExpenseCalendarBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String detail;
        private String create_time;
        /**
         * Typed as String here, while ChongZhiJiLuBean and GeRenZhongXinBean declare the
         * same-named field as int.
         */
        private String study_point;

        public String getDetail() {
            return detail;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getStudy_point() {
            return study_point;
        }
    }
}
