/*
 * Paging body for one user's contact list. create sets uid and start, and raises the page size
 * from the default 50 to 100.
 */
package com.pelnomex.QPP.apis.request.favorites;

import com.pelnomex.QPP.apis.request.LoadMoreBody;

public class ContactListSelectBody extends LoadMoreBody {
    private long uid;

    public static ContactListSelectBody create(long uid, int start){
        ContactListSelectBody listBody = new ContactListSelectBody();

        listBody.uid = uid;
        listBody.start = start;
        listBody.count = 100;

        return listBody;
    }

}
