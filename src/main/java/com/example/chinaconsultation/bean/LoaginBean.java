/*
 * Login reply. SplashActivity checks status and, on 200, reads data.token.
 */
package com.example.chinaconsultation.bean;

public class LoaginBean {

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
        /**
         * Saved by SplashActivity and sent back as the "token" header on each TestIModel post.
         */
        private String token;

        public String getToken() {
            return token;
        }
    }
}
