/*
 * Adds nothing to ApiResponse, so only inherited data describes the outcome.
 */
package com.pelnomex.QPP.apis.response.item;

import com.pelnomex.QPP.apis.response.ApiResponse;

public class ItemDeleteIndividualImageResponse extends ApiResponse {
}
