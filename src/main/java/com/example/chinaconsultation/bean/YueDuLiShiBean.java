/*
 * Gson target for a reading-history list, each entry with an id, a title, a single image string, a
 * category name, and a synopsis.
 */
package com.example.chinaconsultation.bean;

import java.util.List;

public class YueDuLiShiBean {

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
        private int id;
        private String title;
        private String image_input;
        private String cate_name;
        /**
         * A short text read as given; nothing here shortens or formats it.
         */
        private String synopsis;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage_input() {
            return image_input;
        }

        public String getCate_name() {
            return cate_name;
        }

        public String getSynopsis() {
            return synopsis;
        }
    }
}
