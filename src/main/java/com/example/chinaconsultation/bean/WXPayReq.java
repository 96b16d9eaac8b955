/*
 * Gson target for payment request fields nested as data.app_response: app id, partner id, prepay
 * id, nonce string, timestamp, package string, and signature.
 */
package com.example.chinaconsultation.bean;

public class WXPayReq {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private AppResponseBean app_response;

        public AppResponseBean getApp_response() {
            return app_response;
        }

        public static class AppResponseBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * Held as an int, so the reply must give a whole number that fits in an int.
             */
            private int timestamp;
            /**
             * Named packagestr because package is a Java keyword. With no name mapping, Gson fills
             * it only from a key spelled packagestr.
             */
            private String packagestr;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public int getTimestamp() {
                return timestamp;
            }

            public String getPackagestr() {
                return packagestr;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
