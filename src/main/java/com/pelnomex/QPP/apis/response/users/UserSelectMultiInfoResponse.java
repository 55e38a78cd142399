/*
 * Holds a list of UserData and never hands a null list to callers: the factory starts with an
 * empty list, and the getter replaces a null.
 */
package com.pelnomex.QPP.apis.response.users;

import com.pelnomex.QPP.apis.beans.UserData;
import com.pelnomex.QPP.apis.response.ApiResponse;

import java.util.ArrayList;
import java.util.List;

public class UserSelectMultiInfoResponse extends ApiResponse {

    private List<UserData> userInfos = new ArrayList<>();

    public static UserSelectMultiInfoResponse create() {
        UserSelectMultiInfoResponse response = new UserSelectMultiInfoResponse();
        response.userInfos = new ArrayList<>();

        return response;
    }

    public List<UserData> getUserInfos() {
        if (userInfos == null) {
            // The new list is stored back, so later calls return this same instance and any
            // additions persist.
            userInfos = new ArrayList<>();
        }

        return userInfos;
    }

}
