/*
 * Wraps one staff member's id and name so it can travel between Android components as a
 * Parcelable. The id and name are written to a Parcel in a fixed order and read back through the
 * Parcel constructor, which CREATOR uses. toString returns the name run through
 * StringCapUtil.CapWords, never the id.
 */
package com.melrivel.personnel.model.submodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrivel.personnel.util.StringCapUtil;

public class StaffData implements Parcelable {

    private Integer staff_id;
    private String staff_name;

    public StaffData(Integer staff_id, String staff_name) {
        this.staff_id = staff_id;
        this.staff_name = staff_name;
    }

    /**
     * Reads the int before the string, matching the order writeToParcel writes them, so the two
     * methods must change together.
     */
    public StaffData(Parcel in) {
        staff_id = in.readInt();
        staff_name = in.readString();
    }

    public static final Creator<StaffData> CREATOR = new Creator<StaffData>() {
        @Override
        public StaffData createFromParcel(Parcel in) {
            return new StaffData(in);
        }

        @Override
        public StaffData[] newArray(int size) {
            return new StaffData[size];
        }
    };

    public Integer getStaff_id() {
        return staff_id;
    }

    public String getStaff_name() {
        return staff_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt takes a primitive int, so the Integer field is unboxed here and must hold a
        // value before the object is parcelled.
        dest.writeInt(staff_id);
        dest.writeString(staff_name);
    }

    @Override
    public String toString() {
        return StringCapUtil.CapWords(staff_name);
    }
}
