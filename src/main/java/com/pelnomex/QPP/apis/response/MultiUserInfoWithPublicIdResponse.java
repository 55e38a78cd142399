/*
 * Response holding a list of User objects, created only through the factory, which marks it OK.
 */
package com.pelnomex.QPP.apis.response;

import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.exceptions.ApiException;

import java.util.List;

public class MultiUserInfoWithPublicIdResponse extends ApiResponse {
    private List<User> users;

    public static MultiUserInfoWithPublicIdResponse create(final List<User> users) {
        MultiUserInfoWithPublicIdResponse response = new MultiUserInfoWithPublicIdResponse();

        // The list is kept by reference, not copied.
        response.users = users;
        // Sets OK explicitly, which matches the inherited default.
        response.errorCode = ApiException.ErrorCode.OK;

        return response;
    }
}
