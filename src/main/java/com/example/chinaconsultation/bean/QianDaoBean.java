/*
 * Gson target for a reply whose data holds an int now_status and a list of strings.
 */
package com.example.chinaconsultation.bean;

import java.util.List;

public class QianDaoBean {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int now_status;
        /**
         * Filled as plain strings, in the order the reply gives them.
         */
        private List<String> list;

        public int getNow_status() {
            return now_status;
        }

        public List<String> getList() {
            return list;
        }
    }
}
