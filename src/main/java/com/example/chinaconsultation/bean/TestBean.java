/*
 * Holds one string read from data.response.
 */
package com.example.chinaconsultation.bean;

public class TestBean {

    private DataBean data;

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
