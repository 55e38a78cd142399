/*
 * Response carrying a list of contacts, with a helper that extracts their uids and a validity
 * check based on the list rather than on the error code.
 */
package com.pelnomex.QPP.apis.response.favorites;

import com.pelnomex.QPP.apis.beans.Contact;
import com.pelnomex.QPP.apis.response.ApiResponse;

import java.util.ArrayList;
import java.util.List;

public class ContactListSelectResponse extends ApiResponse {
    private ArrayList<Contact> contactList;

    public ContactListSelectResponse() {
        // Starts empty so that getUserIDS and getContactList have a list to work on when nothing
        // else fills it.
        contactList = new ArrayList<>();
    }

    public List<Contact> getContactList() {
        return contactList;
    }

    /**
     * Builds a new list of uids in contact order, so changes to the result do not touch the
     * contacts.
     */
    public List<Long> getUserIDS() {
        List<Long> tmp = new ArrayList<>();
        for (Contact contact : contactList) {
            tmp.add(contact.getUid());
        }
        return tmp;
    }

    @Override
    public boolean isValidate() {
        // Ignores the error code, so a response that is OK but has no contacts counts as invalid,
        // and a non-empty list counts as valid even with an error code set.
        return contactList != null && contactList.size() > 0;
    }
}
