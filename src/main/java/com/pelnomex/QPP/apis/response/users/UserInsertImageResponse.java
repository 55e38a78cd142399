/*
 * Declares a response type that adds no fields or behaviour to ApiResponse.
 */
package com.pelnomex.QPP.apis.response.users;

import com.pelnomex.QPP.apis.response.ApiResponse;

public class UserInsertImageResponse extends ApiResponse {

}
