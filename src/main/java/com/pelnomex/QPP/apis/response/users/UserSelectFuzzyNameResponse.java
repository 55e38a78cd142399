/*
 * Holds a list of UserData results and reports its size.
 */
package com.pelnomex.QPP.apis.response.users;

import com.pelnomex.QPP.apis.beans.UserData;
import com.pelnomex.QPP.apis.response.ApiResponse;

import java.util.ArrayList;

public class UserSelectFuzzyNameResponse extends ApiResponse {

    private ArrayList<UserData> userList = new ArrayList<>();

    public int getSize() {
        // A null list counts as size 0 instead of throwing.
        return null != userList ? userList.size() : 0;
    }

    public ArrayList<UserData> getUserDataList() {
        return userList;
    }

}
