/*
 * Gson target for a list of saved articles, each with an id, a title, an added time, and its
 * images.
 */
package com.example.chinaconsultation.bean;

import java.util.List;

public class ShouCangWenZhangBean {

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
        private String add_time;
        /**
         * A list of image strings here, while ShouYeLieBiaoBean2 and YueDuLiShiBean hold a single
         * string under the same key.
         */
        private List<String> image_input;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public List<String> getImage_input() {
            return image_input;
        }
    }
}
