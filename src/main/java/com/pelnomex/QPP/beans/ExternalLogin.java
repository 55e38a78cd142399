/*
 * Snapshots an external login. It keeps the chosen User, values copied from a LinkInfoLogin
 * (partner, pid, serial number, vendor tag, token, app link and display texts) and whether to
 * close the app afterwards. When no user is held, the getters fall back to defaults: uid -1, kind
 * NORMAL and an empty display name.
 */
package com.pelnomex.QPP.beans;

import android.text.TextUtils;

import com.pelnomex.QPP.beans.link.extend.LinkInfoLogin;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.enums.UserKind;

import java.io.Serializable;

public class ExternalLogin implements Serializable {

    private User user;
    private long partner;
    private long pid;
    private int serialNumber;
    private String vendorTag;
    private String token;
    private boolean isCloseApp;
    private String appUniversalLink;
    private String displayText;
    private String displayResultText;

    /**
     * linkInfoLogin must not be null, since every copied value is read from it; user may be null.
     */
    public static ExternalLogin create(User user, LinkInfoLogin linkInfoLogin, boolean isCloseApp) {
        ExternalLogin externalLogin = new ExternalLogin();
        externalLogin.user = user;
        externalLogin.partner = linkInfoLogin.getPartner();
        externalLogin.pid = linkInfoLogin.getPid();
        externalLogin.serialNumber = linkInfoLogin.getSerialNumber();
        externalLogin.vendorTag = linkInfoLogin.getVendorTag();
        externalLogin.token = linkInfoLogin.getToken();
        externalLogin.isCloseApp = isCloseApp;
        externalLogin.appUniversalLink = linkInfoLogin.getAppUniversalLink();
        externalLogin.displayText = linkInfoLogin.getDisplayText();
        externalLogin.displayResultText = linkInfoLogin.getDisplayResultText();

        return externalLogin;
    }

    public String getAppUniversalLink() {
        return appUniversalLink;
    }

    public String getDisplayResultText() {
        return displayResultText;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getDisplayUserName() {
        // Display text from the link takes priority over any name built from the user.
        if (!TextUtils.isEmpty(displayText)) {
            return displayText;
        }
        if (user == null) {
            return "";
        } else {
            long uid = user.getId();
            String userName = user.getDisplayNameNew();
            // A uid up to 10000 shows the name alone; a larger uid is prefixed, so uid 12345 with
            // name "Name" gives "12345 Name".
            String displayName = uid <= 10000 ? userName : uid + " " + userName;
            return displayName;
        }
    }

    public long getPartner() {
        return partner;
    }

    public long getPid() {
        return pid;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public String getToken() {
        return token;
    }

    public long getUid() {
        return user != null ? user.getId() : -1;
    }

    public User getUser() {
        return user;
    }

    public UserKind getUserKind() {
        return user != null ? user.getUserKind() : UserKind.NORMAL;
    }

    public String getVendorTag() {
        return vendorTag;
    }

    public boolean isCloseApp() {
        return isCloseApp;
    }

}
