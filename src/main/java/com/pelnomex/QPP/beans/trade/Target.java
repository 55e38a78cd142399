package com.pelnomex.QPP.beans.trade;

import com.pelnomex.QPP.database.bean.user.User;

import java.io.Serializable;

public class Target implements Serializable {
    private String phoneNumber;
    private String publicID;
    private User user;
    private Kind kind = Kind.PHONE;

    public static Target create(Kind kind) {
        Target t = new Target();
        t.kind = kind;
        return t;
    }

    public static Target getDefault() {
        return create(Kind.PHONE);
    }

    public Kind getKind() {
        return this.kind;
    }

    public String getPhone() {
        return this.phoneNumber;
    }

    public String getPublicId() {
        return this.publicID;
    }

    public User getUser() {
        return this.user;
    }

    public void setKind(Kind k) {
        this.kind = k;
        if (this.user != null) {
            this.user.setTradeUserKind(k);
        }
    }

    public void setPhone(String p) {
        this.phoneNumber = p;
    }

    public void setPublicID(String id) {
        this.publicID = id;
    }

    public void setUser(User u) {
        this.user = u;
    }

    public enum Kind {
        PUBLIC_ID,
        PHONE,
        CONTACTS,
        ONLY_FAVORITE,
        SCAN;

        public String getAnalyticsName() {
            switch (this) {
                case PHONE:
                    return "PhoneNumber";
                case SCAN:
                    return "ScanAccountInfoQRCode";
                case ONLY_FAVORITE:
                    return "FavoriteUsersOnly";
                case PUBLIC_ID:
                    return "PublicId";
                case CONTACTS:
                    return "Contact";
                default:
                    return "";
            }
        }
    }
}
