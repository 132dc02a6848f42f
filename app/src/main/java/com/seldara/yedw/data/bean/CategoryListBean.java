/*
 * Holds the category list of the book API, filled by Gson from JSON with the male and female lists
 * of MaleBean. Each MaleBean may carry nested sub-categories in its woman list, so the tree can be
 * as deep as the JSON. MaleBean is Parcelable so a category and all its sub-categories can travel
 * in a Parcel. Both lists start empty, so a fresh object reads as an empty list rather than null
 * until a setter replaces it.
 */
package com.seldara.yedw.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The category list of the book API: the male and the female categories. */
public class CategoryListBean {
    public List<MaleBean> male = new ArrayList<>();
    public List<MaleBean> female = new ArrayList<>();

    public List<MaleBean> getMale() { return male; }
    public void setMale(List<MaleBean> male) { this.male = male; }
    public List<MaleBean> getFemale() { return female; }
    public void setFemale(List<MaleBean> female) { this.female = female; }

    /** One category: its name, its book count, and its sub-categories (each naming its major). */
    public static class MaleBean implements Parcelable {
        private String name;
        /**
         * The JSON key is "bookCount", not "count"; renaming the field does not change what Gson
         * reads.
         */
        @SerializedName("bookCount")
        private int count;
        private String major;
        private ArrayList<MaleBean> woman = new ArrayList<>();

        /**
         * Builds a category by hand: major stays null and woman stays an empty list.
         */
        public MaleBean(String name, int count) {
            this.name = name;
            this.count = count;
        }

        /**
         * Reads the fields in the order writeToParcel writes them (name, count, major, woman); if
         * one side changes order, values shift into the wrong fields. createTypedArrayList
         * rebuilds each sub-category through CREATOR, which recurses into its own woman list.
         */
        protected MaleBean(Parcel in) {
            name = in.readString();
            count = in.readInt();
            major = in.readString();
            woman = in.createTypedArrayList(CREATOR);
        }

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getCount() { return count; }
        public String getMajor() { return major; }
        public void setMajor(String major) { this.major = major; }
        public ArrayList<MaleBean> getWoman() { return woman; }
        public void setWoman(ArrayList<MaleBean> woman) { this.woman = woman; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeInt(count);
            dest.writeString(major);
            // Each sub-category is written by its own writeToParcel, so the nested tree is written
            // depth first and read back the same way.
            dest.writeTypedList(woman);
        }

        @Override
        public int describeContents() { return 0; }

        /**
         * Parcel reads MaleBean through this field, including the nested woman lists.
         */
        public static final Creator<MaleBean> CREATOR = new Creator<MaleBean>() {
            @Override
            public MaleBean createFromParcel(Parcel in) { return new MaleBean(in); }

            @Override
            public MaleBean[] newArray(int size) { return new MaleBean[size]; }
        };
    }
}
