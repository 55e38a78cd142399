/*
 * Base for API responses: holds an error code that starts as OK, reports whether that code counts
 * as valid, and can turn it into an ApiException.
 */
package com.pelnomex.QPP.apis.response;

import com.pelnomex.QPP.exceptions.ApiException;
import com.pelnomex.QPP.exceptions.ApiException.ErrorCode;

import java.io.Serializable;

public abstract class ApiResponse implements Serializable {
    protected ErrorCode errorCode = ErrorCode.OK;

    /**
     * Builds a new exception from the current code on each call, even when that code is OK.
     */
    public ApiException getApiException() {
        return new ApiException(errorCode);
    }

    public ErrorCode getErrorCode() {
        return this.errorCode;
    }

    public int getErrorCodeValue() {
        return this.errorCode.getValue();
    }

    /**
     * 查無資料 counts as valid next to OK; subclasses such as ContactListSelectResponse replace this
     * rule.
     */
    public boolean isValidate() {
        return this.errorCode == ErrorCode.OK
                || this.errorCode == ErrorCode.查無資料;
    }

    public void setErrorCode(ErrorCode errorCode) {
        this.errorCode = errorCode;
    }
}
