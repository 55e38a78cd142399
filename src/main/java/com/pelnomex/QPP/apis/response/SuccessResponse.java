/*
 * Response with no payload of its own; its only state is the inherited error code, which is OK by
 * default.
 */
package com.pelnomex.QPP.apis.response;

public class SuccessResponse extends ApiResponse {
}
