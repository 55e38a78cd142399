/*
 * Carries crop settings between screens as a Parcelable. The Parcel constructor must read the
 * fields in the order writeToParcel writes them, enums as ordinals and booleans as 0 or 1; a field
 * added or moved on one side shifts every later read.
 */
package com.raltarex.widget.crop;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in written for this project: the crop settings that SimplePhotoPickActivity hands to
 * CropPhotoActivity, with only the fields that they set and read.
 */
public class CropImageOptions implements Parcelable {
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public CropImageView.ScaleType scaleType = CropImageView.ScaleType.FIT_CENTER;
    public boolean h;
    public boolean l;
    public int m;
    public int n;
    public int p;
    public int t;
    public int u;
    public int x;
    public Uri outputUri;
    public int outputRequestWidth;
    public int outputRequestHeight;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        // Ordinals index back into values(), so reordering these CropImageView enums changes what
        // a parcel reads back, and an ordinal past the end throws.
        cropShape = CropImageView.CropShape.values()[in.readInt()];
        guidelines = CropImageView.Guidelines.values()[in.readInt()];
        scaleType = CropImageView.ScaleType.values()[in.readInt()];
        // Any non-zero int reads as true, matching the 1 or 0 written.
        h = in.readInt() != 0;
        l = in.readInt() != 0;
        m = in.readInt();
        n = in.readInt();
        p = in.readInt();
        t = in.readInt();
        u = in.readInt();
        x = in.readInt();
        // Uri's class loader rebuilds the nested Uri; a null outputUri reads back as null.
        outputUri = in.readParcelable(Uri.class.getClassLoader());
        outputRequestWidth = in.readInt();
        outputRequestHeight = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cropShape.ordinal());
        dest.writeInt(guidelines.ordinal());
        dest.writeInt(scaleType.ordinal());
        dest.writeInt(h ? 1 : 0);
        dest.writeInt(l ? 1 : 0);
        dest.writeInt(m);
        dest.writeInt(n);
        dest.writeInt(p);
        dest.writeInt(t);
        dest.writeInt(u);
        dest.writeInt(x);
        dest.writeParcelable(outputUri, flags);
        dest.writeInt(outputRequestWidth);
        dest.writeInt(outputRequestHeight);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags.
        return 0;
    }

    /**
     * The framework reads this static CREATOR to rebuild options from a parcel and to make arrays
     * of them.
     */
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
