/*
 * View callbacks for a screen showing one publication's PublicationInfo: it receives data through
 * DataView, and gets separate callbacks for deletion, loading state, load and delete failures, and
 * request errors.
 */
package com.pelnomex.QPP.design.publish.details;

import com.pelnomex.QPP.database.bean.products.PublicationInfo;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;

import app.callback.DataView;

public interface PublicationInfoView extends DataView<PublicationInfo> {

  void onDeleted();

  void setLoading(boolean loading);

  void onLoadFailed(SocketException exception);

  void onDeleteFailed(SocketException exception);

  void onRequestError(DexException exception);
}
