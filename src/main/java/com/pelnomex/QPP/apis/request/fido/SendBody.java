/*
 * Builds a request body from a User: the display phone gets a "+" prefix and the display name is
 * copied. With no SerializedName annotations, the field names serve as JSON keys.
 */
package com.pelnomex.QPP.apis.request.fido;

import com.pelnomex.QPP.database.bean.user.User;

import java.io.Serializable;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class SendBody implements Serializable {

    private String phoneNumber;
    private String displayName;

    public static SendBody create(User user) {
        SendBody sendBody = new SendBody();
        sendBody.phoneNumber = "+" + user.getDisplayPhone();
        sendBody.displayName = user.getDisplayNameNew();
        return sendBody;
    }
}
