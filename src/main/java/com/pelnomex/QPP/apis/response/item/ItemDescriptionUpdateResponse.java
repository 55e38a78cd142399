/*
 * Adds nothing to ApiResponse; the outcome comes only from inherited fields.
 */
package com.pelnomex.QPP.apis.response.item;

import com.pelnomex.QPP.apis.response.ApiResponse;

public class ItemDescriptionUpdateResponse extends ApiResponse {

}
