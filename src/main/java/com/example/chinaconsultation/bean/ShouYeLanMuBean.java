/*
 * Gson target for a list of columns, each with an id and a title. Columns can travel in Intents
 * and Bundles through Parcelable, and they compare by id alone.
 */
package com.example.chinaconsultation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShouYeLanMuBean {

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

    /**
     * A column; two are equal when their ids are, so saved and fetched lists can be compared.
     */
    public static class DataBean implements Parcelable {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public boolean equals(Object o) {
            // The title is ignored, so {3, "A"} equals {3, "B"}. The instanceof check also makes a
            // comparison with null false.
            return o instanceof DataBean && ((DataBean) o).id == id;
        }

        @Override
        public int hashCode() {
            // Returns the id, which matches equals, so equal columns hash alike in sets and maps.
            return id;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes id first and then title. The Parcel constructor below must read them back in
            // this same order, or the fields get swapped values.
            dest.writeInt(this.id);
            dest.writeString(this.title);
        }

        protected DataBean(Parcel in) {
            this.id = in.readInt();
            this.title = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this static CREATOR field to rebuild columns and column arrays from a
         * Parcel.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
