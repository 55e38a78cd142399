/*
 * Generic view that adds delivery of a Data value, or a DexException in its place, to
 * ProgressView's progress calls.
 */
package app.callback;

import com.pelnomex.QPP.exceptions.DexException;

public interface DataView<Data> extends ProgressView
{
    void showData(Data data);

    void showDataError(DexException digException);
}
