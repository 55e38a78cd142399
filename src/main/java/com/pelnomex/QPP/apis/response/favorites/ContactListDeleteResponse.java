/*
 * Response with no fields of its own; only the inherited error code and its validity rule apply.
 */
package com.pelnomex.QPP.apis.response.favorites;

import com.pelnomex.QPP.apis.response.ApiResponse;

public class ContactListDeleteResponse extends ApiResponse {
}
