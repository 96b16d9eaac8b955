/*
 * Gson target for the recharge-record reply: a status, a message, and a list of records. Each
 * record has a price, a pay type, a creation time, and study points.
 */
package com.example.chinaconsultation.bean;

import java.util.List;

public class ChongZhiJiLuBean {

    /**
     * ChongZhiJiLuActivity treats 200 as success; for any other value it shows msg.
     */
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
        private String price;
        private int pay_type;
        private String create_time;
        private int study_point;

        public String getPrice() {
            return price;
        }

        public int getPay_type() {
            return pay_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getStudy_point() {
            return study_point;
        }
    }
}
