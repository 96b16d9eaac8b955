/*
 * Gson target for one item's detail: id, title, type, comment and collect flags, added time,
 * content, two url strings, a share url, a category name, and images. Everything sits in one data
 * object inside status and msg.
 */
package com.example.chinaconsultation.bean;

import java.util.List;

public class TuiJianXiangQingBean {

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
        private int id;
        private String title;
        private int type;
        private int is_comment;
        private int is_collect_status;
        private String add_time;
        private String content;
        /**
         * Two separate url strings are kept: url and v_url, each filled from its own key.
         */
        private String url;
        private String v_url;
        private String share_url;
        /**
         * Read from the "cart_name" key, while the list beans use "cate_name".
         */
        private String cart_name;
        private List<String> image_input;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public int getIs_collect_status() {
            return is_collect_status;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getV_url() {
            return v_url;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getCart_name() {
            return cart_name;
        }

        public List<String> getImage_input() {
            return image_input;
        }
    }
}
