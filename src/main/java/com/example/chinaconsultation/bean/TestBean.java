package com.example.chinaconsultation.bean;

public class TestBean {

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
        private String response;

        public String getResponse() {
            return response;
        }
    }
}
