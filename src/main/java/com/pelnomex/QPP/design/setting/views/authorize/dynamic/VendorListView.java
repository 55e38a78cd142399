package com.pelnomex.QPP.design.setting.views.authorize.dynamic;

import com.pelnomex.QPP.database.bean.Vendor;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.List;

import app.callbacks.BaseCallback;

/**
 * View contract for VendorListActivity. It receives a load error or the full list of authorized
 * vendors.
 */
public interface VendorListView extends BaseCallback {

    /**
     * Callbacks for error when loading vendors
     *
     * @param e The exception occurred when loading vendors
     */
    void onLoadError(DexException e);

    /**
     * Callbacks for show authorized vendors
     *
     * @param vendors The vendors in vendor bean
     */
    void showVendors(List<Vendor> vendors);
}
