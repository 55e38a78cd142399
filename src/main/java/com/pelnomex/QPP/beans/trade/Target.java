/*
 * Holds who a trade is aimed at (a phone number, a public ID or a User) and a Kind saying how that
 * target was chosen, with PHONE as the default. A kind change is passed on to the attached User,
 * if there is one. The nested enum maps each kind to a fixed analytics label.
 */
package com.pelnomex.QPP.beans.trade;

import com.pelnomex.QPP.database.bean.user.User;

import java.io.Serializable;

public class Target implements Serializable {
    private String phoneNumber;
    private String publicID;
    private User user;
    private Kind kind = Kind.PHONE;

    public static Target create(Kind kind) {
        Target target = new Target();
        target.kind = kind;
        return target;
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

    /**
     * Only this method pushes the kind to the user. setUser does not copy the current kind, so a
     * user attached later keeps its own kind until setKind is called again.
     */
    public void setKind(Kind kind) {
        this.kind = kind;
        if (this.user != null) {
            this.user.setTradeUserKind(kind);
        }
    }

    public void setPhone(String phone) {
        this.phoneNumber = phone;
    }

    public void setPublicID(String id) {
        this.publicID = id;
    }

    public void setUser(User user) {
        this.user = user;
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
                    // This branch is only reached by a constant without a case above. Such a
                    // constant gets an empty label.
                    return "";
            }
        }
    }
}
