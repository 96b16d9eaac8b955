/*
 * Gson target for a list of comments, each with the commenter's avatar and nickname, the text, and
 * the time it was added.
 */
package com.example.chinaconsultation.bean;

import java.util.List;

public class PingJiaBean {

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
        private String avatar;
        private String nickname;
        private String content;
        /**
         * Kept as the server's string; it is not parsed into a date here.
         */
        private String add_time;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getAdd_time() {
            return add_time;
        }
    }
}
