/*
 * Extends the notice request with one item id. The inherited constructor still fills the user id
 * and language first.
 */
package com.pelnomex.QPP.apis.request.notice;

public class SpecificNoticeSelectBody extends NoticeSelectBody {
    private long itemId;

    public static SpecificNoticeSelectBody create(long itemId) {
        SpecificNoticeSelectBody selectBody = new SpecificNoticeSelectBody();
        selectBody.itemId = itemId;
        return selectBody;
    }
}
