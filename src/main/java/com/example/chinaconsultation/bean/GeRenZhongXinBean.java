/*
 * Gson target for a profile reply: nickname, phone, avatar, and study points, wrapped in status
 * and msg.
 */
package com.example.chinaconsultation.bean;

public class GeRenZhongXinBean {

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
        private String nickname;
        private String phone;
        private String avatar;
        private int study_point;

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getStudy_point() {
            return study_point;
        }
    }
}
