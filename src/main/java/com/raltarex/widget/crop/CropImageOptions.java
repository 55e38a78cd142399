package com.raltarex.widget.crop;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in written for this project: the crop settings that SimplePhotoPickActivity hands to
 * CropPhotoActivity, with only the fields that they set and read.
 */
public class CropImageOptions implements Parcelable {
    public CropImageView.CropShape a = CropImageView.CropShape.RECTANGLE;
    public CropImageView.Guidelines d = CropImageView.Guidelines.ON_TOUCH;
    public CropImageView.ScaleType e = CropImageView.ScaleType.FIT_CENTER;
    public boolean h;
    public boolean l;
    public int m;
    public int n;
    public int p;
    public int t;
    public int u;
    public int x;
    public Uri I;
    public int L;
    public int M;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        a = CropImageView.CropShape.values()[in.readInt()];
        d = CropImageView.Guidelines.values()[in.readInt()];
        e = CropImageView.ScaleType.values()[in.readInt()];
        h = in.readInt() != 0;
        l = in.readInt() != 0;
        m = in.readInt();
        n = in.readInt();
        p = in.readInt();
        t = in.readInt();
        u = in.readInt();
        x = in.readInt();
        I = in.readParcelable(Uri.class.getClassLoader());
        L = in.readInt();
        M = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a.ordinal());
        dest.writeInt(d.ordinal());
        dest.writeInt(e.ordinal());
        dest.writeInt(h ? 1 : 0);
        dest.writeInt(l ? 1 : 0);
        dest.writeInt(m);
        dest.writeInt(n);
        dest.writeInt(p);
        dest.writeInt(t);
        dest.writeInt(u);
        dest.writeInt(x);
        dest.writeParcelable(I, flags);
        dest.writeInt(L);
        dest.writeInt(M);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
