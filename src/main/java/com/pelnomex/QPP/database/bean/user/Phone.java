/*
 * Stores a phone number and its country code as Realm-persisted strings, and can produce a masked
 * form of the number for display.
 */
package com.pelnomex.QPP.database.bean.user;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Phone extends RealmObject {

    private String phoneNumber;
    private String countryCode;


    public Phone() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCountryCode() {
        return realmGet$countryCode();
    }

    /**
     * Replaces every digit except the last three with '*'; other characters in that prefix are
     * kept. For example, "0912345678" gives "*******678". A null or empty number returns null. A
     * number of one or two characters makes the substring start negative, which throws
     * StringIndexOutOfBoundsException.
     */
    public String getEncodePhoneNumber() {
        if (!TextUtils.isEmpty(realmGet$phoneNumber())) {
            return realmGet$phoneNumber().substring(0, realmGet$phoneNumber().length() - 3).replaceAll("[0-9]", "*") +
                    realmGet$phoneNumber().substring(realmGet$phoneNumber().length() - 3);
        }
        return null;
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public String realmGet$countryCode() {
        return countryCode;
    }

    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    public void realmSet$countryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setCountryCode(String countryCode) {
        realmSet$countryCode(countryCode);
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }
}
