/*
 * Maps account UIDs to special system accounts, treating any unlisted UID as NORMAL. Each special
 * account gets a fixed internal name.
 */
package com.pelnomex.QPP.enums;

public enum UserKind {
    SYSTEM(0), QPP_WEB(168), QPP_WEB_BACKSTAGE(169), NFT_SYSTEM(1), DISCARD(969), MARKET(988), NORMAL(-1);

    long value;

    UserKind(long value){
        this.value = value;
    }

    /**
     * -1 matches NORMAL directly. Any other unlisted UID, such as 5, reaches the fallback and also
     * gets NORMAL.
     */
    public static UserKind findTypeByValue(long value){
        for (UserKind mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return UserKind.NORMAL;
    }

    public long getValue(){
        return value;
    }

    public String getName(){
        switch (this){
            case SYSTEM:{
                return "administrator";
            }

            case NFT_SYSTEM:{
                return "nft_administrator";
            }

            case DISCARD:{
                return "discard_administrator";
            }

            case QPP_WEB:{
                return "web_administrator";
            }

            // MARKET, QPP_WEB_BACKSTAGE and NORMAL all get an empty name.
            case MARKET:{
                return "";
            }

            default: return "";
        }
    }
}
