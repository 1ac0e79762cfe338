/*
 * Carries one product record as public fields and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed sequence, and the Parcel constructor
 * reads them back in the same sequence. CREATOR exposes that constructor to the framework, and
 * toString prints every field for logging.
 */
package com.brilano.module.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HotBusinesspro implements Parcelable {

    public int id;
    public String logo;
    public String monthly;
    public int loadday;
    public String information;
    public String applyeligibility;
    public String needmater;
    public String fasttime;
    public String maxperiod;
    public String introduce;
    public int applynum;
    public int makenum;
    public String productname;
    public String loanintro;
    public int hot;
    public String miniloan;
    public String maxloan;
    public String minperiod;
    public String successrate;
    public String organizationintro;
    public int meid;
    public String link;
    public int statustype;
    public String up;
    public String starttime;
    public String endtime;

    /**
     * Leaves every int field at 0 and every String field at null. writeString and readString carry
     * those nulls through a parcel unchanged.
     */
    public HotBusinesspro() {

    }

    /**
     * Unlike the other text fields, up is printed without quotes.
     */
    @Override
    public String toString() {
        return "HotBusinesspro{" +
                "id=" + id +
                ", logo='" + logo + '\'' +
                ", monthly='" + monthly + '\'' +
                ", loadday=" + loadday +
                ", information='" + information + '\'' +
                ", applyeligibility='" + applyeligibility + '\'' +
                ", needmater='" + needmater + '\'' +
                ", fasttime='" + fasttime + '\'' +
                ", maxperiod='" + maxperiod + '\'' +
                ", introduce='" + introduce + '\'' +
                ", applynum=" + applynum +
                ", makenum=" + makenum +
                ", productname='" + productname + '\'' +
                ", loanintro='" + loanintro + '\'' +
                ", hot=" + hot +
                ", miniloan='" + miniloan + '\'' +
                ", maxloan='" + maxloan + '\'' +
                ", minperiod='" + minperiod + '\'' +
                ", successrate='" + successrate + '\'' +
                ", organizationintro='" + organizationintro + '\'' +
                ", meid=" + meid +
                ", link='" + link + '\'' +
                ", statustype=" + statustype +
                ", up=" + up +
                ", starttime='" + starttime + '\'' +
                ", endtime='" + endtime + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these calls is the parcel format. The Parcel constructor must read the same
        // types in the same order. Adding, removing or moving a field here without the matching
        // change there shifts every later value, for example a String being read where an int was
        // written.
        dest.writeInt(this.id);
        dest.writeString(this.logo);
        dest.writeString(this.monthly);
        dest.writeInt(this.loadday);
        dest.writeString(this.information);
        dest.writeString(this.applyeligibility);
        dest.writeString(this.needmater);
        dest.writeString(this.fasttime);
        dest.writeString(this.maxperiod);
        dest.writeString(this.introduce);
        dest.writeInt(this.applynum);
        dest.writeInt(this.makenum);
        dest.writeString(this.productname);
        dest.writeString(this.loanintro);
        dest.writeInt(this.hot);
        dest.writeString(this.miniloan);
        dest.writeString(this.maxloan);
        dest.writeString(this.minperiod);
        dest.writeString(this.successrate);
        dest.writeString(this.organizationintro);
        dest.writeInt(this.meid);
        dest.writeString(this.link);
        dest.writeInt(this.statustype);
        dest.writeString(this.up);
        dest.writeString(this.starttime);
        dest.writeString(this.endtime);
    }

    /**
     * Mirrors writeToParcel field for field. Because it is protected, outside code rebuilds
     * instances through CREATOR.
     */
    protected HotBusinesspro(Parcel in) {
        this.id = in.readInt();
        this.logo = in.readString();
        this.monthly = in.readString();
        this.loadday = in.readInt();
        this.information = in.readString();
        this.applyeligibility = in.readString();
        this.needmater = in.readString();
        this.fasttime = in.readString();
        this.maxperiod = in.readString();
        this.introduce = in.readString();
        this.applynum = in.readInt();
        this.makenum = in.readInt();
        this.productname = in.readString();
        this.loanintro = in.readString();
        this.hot = in.readInt();
        this.miniloan = in.readString();
        this.maxloan = in.readString();
        this.minperiod = in.readString();
        this.successrate = in.readString();
        this.organizationintro = in.readString();
        this.meid = in.readInt();
        this.link = in.readString();
        this.statustype = in.readInt();
        this.up = in.readString();
        this.starttime = in.readString();
        this.endtime = in.readString();
    }

    /**
     * The framework finds this field by name when rebuilding instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<HotBusinesspro> CREATOR = new Parcelable.Creator<HotBusinesspro>() {
        @Override
        public HotBusinesspro createFromParcel(Parcel source) {
            return new HotBusinesspro(source);
        }

        @Override
        public HotBusinesspro[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new HotBusinesspro[size];
        }
    };
}
