package com.pelnomex.QPP.design.basic.views.extend.activites.editor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What EditorActivity edits: its title, hint and length limit, the text it starts from, and the
 * editor kind (an EditorHelper.EditorKind ordinal) that comes back with the result.
 */
public final class EditorOptions implements Parcelable {

    public String title;
    public String textHint;
    public int textMaxSize;
    public String text;
    public int kind;

    public EditorOptions() {
    }

    private EditorOptions(Parcel in) {
        title = in.readString();
        textHint = in.readString();
        textMaxSize = in.readInt();
        text = in.readString();
        kind = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(textHint);
        dest.writeInt(textMaxSize);
        dest.writeString(text);
        dest.writeInt(kind);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EditorOptions> CREATOR = new Creator<EditorOptions>() {
        @Override
        public EditorOptions createFromParcel(Parcel in) {
            return new EditorOptions(in);
        }

        @Override
        public EditorOptions[] newArray(int size) {
            return new EditorOptions[size];
        }
    };
}
