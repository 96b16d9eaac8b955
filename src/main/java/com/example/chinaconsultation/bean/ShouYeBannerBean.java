/*
 * Reply whose one data object holds both banners and notices. SystemNoticeFragment uses only the
 * notice list, showing each title and content and opening a notice by its w_id.
 */
package com.example.chinaconsultation.bean;

import java.util.List;

public class ShouYeBannerBean {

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
        private List<BannerBean> banner;
        private List<NoticeBean> notice;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public static class BannerBean {
            /**
             * Banner entries pair an image string with a url string.
             */
            private String image_input;
            private String url;

            public String getImage_input() {
                return image_input;
            }

            public String getUrl() {
                return url;
            }
        }

        public static class NoticeBean {
            /**
             * Converted to text and sent as the "id" extra when a notice row is tapped.
             */
            private int w_id;
            private String title;
            private String content;

            public int getW_id() {
                return w_id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
