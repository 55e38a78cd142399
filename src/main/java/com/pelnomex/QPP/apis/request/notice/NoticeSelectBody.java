/*
 * Base request body for notice queries: the constructor fills the user id and language from the
 * stored owner, so every subclass gets both.
 */
package com.pelnomex.QPP.apis.request.notice;

import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.utils.MiscUtils;

import java.io.Serializable;

public class NoticeSelectBody implements Serializable {
    protected long uid;
    protected String language;


    public NoticeSelectBody() {
        Owner owner = DataBase.edit().getOwner();
        // Without an owner, uid stays 0 and language stays null.
        if (owner != null) {
            uid = owner.getUserID();
            language = MiscUtils.getLanguage().getCustomLanguageValue();
        }
    }

    public static NoticeSelectBody create() {
        return new NoticeSelectBody();
    }
}
