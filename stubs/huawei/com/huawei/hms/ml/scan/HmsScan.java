// Stand-in for Huawei's HMS Scan Kit (not served by any registry): only the members this app calls.
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

/** One decoded code, as a scan screen returns it in its result intent. */
public class HmsScan implements Parcelable {

    private final String originalValue;

    public HmsScan(String originalValue) {
        this.originalValue = originalValue;
    }

    protected HmsScan(Parcel in) {
        originalValue = in.readString();
    }

    /** The raw text held by the code. */
    public String getOriginalValue() {
        return originalValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalValue);
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) {
            return new HmsScan(in);
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };
}
