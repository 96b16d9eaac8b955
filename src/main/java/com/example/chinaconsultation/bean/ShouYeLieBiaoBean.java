/*
 * Gson target for list items: an id, a title, an int type, pay fields, images, a category name, an
 * added time, visit and comment counts, a collect flag, and a share url. Every field except the
 * collect flag is read-only after parsing.
 */
package com.example.chinaconsultation.bean;

import java.util.List;

public class ShouYeLieBiaoBean {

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
        private int type;
        private int is_pay;
        /**
         * An int, unlike the string prices in ChongZhiJiLuBean.
         */
        private int pay_money;
        /**
         * Gson fills this field only from a JSON key spelled exactly show_tyshow_typepe.
         */
        private int show_tyshow_typepe;
        private List<String> image_input;
        private String cate_name;
        private String add_time;
        private int visit;
        private int comment_num;
        /**
         * Read from the "iscollectstatus" key; the setter below lets it change after parsing.
         */
        private int iscollectstatus;
        private String share_url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public int getPay_money() {
            return pay_money;
        }

        public int getShow_tyshow_typepe() {
            return show_tyshow_typepe;
        }

        public List<String> getImage_input() {
            return image_input;
        }

        public String getCate_name() {
            return cate_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public int getVisit() {
            return visit;
        }

        public int getComment_num() {
            return comment_num;
        }

        public int getIscollectstatus() {
            return iscollectstatus;
        }

        /**
         * The only setter in this bean, so an item already shown in a list can have its collect
         * flag updated in place without fetching the list again.
         */
        public void setIscollectstatus(int iscollectstatus) {
            this.iscollectstatus = iscollectstatus;
        }

        public String getShare_url() {
            return share_url;
        }
    }
}
