package com.example.chinaconsultation.bean;

import java.util.List;

/**
 * Holds only a data list. It has no status or msg fields, so Gson drops those keys if the reply
 * contains them.
 */
public class HomeVaperBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int read from the "delay" key.
         */
        private int delay;
        private String image_input;
        private String image_input2;

        public int getDelay() {
            return delay;
        }

        public String getImage_input() {
            return image_input;
        }

        public String getImage_input2() {
            return image_input2;
        }
    }
}
