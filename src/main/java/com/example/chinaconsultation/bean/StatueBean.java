/*
 * Holds a reply with an integer ret and a nested data object that carries a single string,
 * android. Both classes expose getters only.
 */
package com.example.chinaconsultation.bean;

public class StatueBean {

    private int ret;
    private DataBean data;

    public int getRet() {
        return ret;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String getAndroid() {
            return android;
        }

        private String android;
    }

}
