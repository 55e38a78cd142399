/*
 * Callback contract for a screen that displays export info, reports a DexException and toggles
 * loading.
 */
package app.listeners;

import com.pelnomex.QPP.beans.nfts.ExportInfo;
import com.pelnomex.QPP.exceptions.DexException;

import app.callbacks.BaseCallback;

public interface ExportInfoView extends BaseCallback {
    void showExportInfo(ExportInfo exportInfo);

    void showDexError(DexException exception);

    void setLoading(boolean loading);

}
