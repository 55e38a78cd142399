/*
 * Maps any success response to the list fixed at construction and discards the response, so a
 * request chain can end with a list it already holds.
 */
package app.trade;

import io.reactivex.functions.Function;

import com.pelnomex.QPP.apis.response.SuccessResponse;


import java.util.List;

public final class ConstantListMapper implements Function<SuccessResponse, List> {

    public final List list;

    public ConstantListMapper(List list) {
        this.list = list;
    }

    @Override
    public List apply(SuccessResponse response) throws Exception {
        return list;
    }
}
