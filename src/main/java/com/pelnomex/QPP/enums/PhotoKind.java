/*
 * Names photo kinds by number and builds an "Image" plus number string from it. parse returns the
 * first constant, in declaration order, whose string appears anywhere inside the given text, and
 * NONE otherwise.
 */
package com.pelnomex.QPP.enums;

public enum PhotoKind {

    NONE(0),
    PHOTO(1),
    WALLPAPER(2),
    IDENTIFY_CARD(1),
    ;

    int value;

    PhotoKind(int num) {
        value = num;
    }

    public static PhotoKind parse(String value) {

        for(PhotoKind tempValue : PhotoKind.values()){
            if(value.contains(tempValue.getValue()))
                return tempValue;
        }

        return PhotoKind.NONE;
    }

    public int getNum(){
        return value;
    }

    public String getValue(){
        return "Image" + value;
    }
}
