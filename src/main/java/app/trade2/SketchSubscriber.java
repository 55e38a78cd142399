/*
 * Reports either export details (mode 0) or a prepared sketch (mode 1) to the presenter's view;
 * the request tag given to the superclass follows the same mode.
 */
package app.trade2;

import app.listener.ServiceCallbacks;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.nfts.ExportInfo;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;

/**
 * 取得寄出明細或準備草圖
 */
public final class SketchSubscriber extends SimpleSubscriber {

    public final int mode;
    public final ProductPresenter presenter;

    public SketchSubscriber(ProductPresenter presenter, int mode) {
        super(mode == 1 ? "prepareSketch" : "getExportDetail");
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public final void onSuccess(Object response) {
        switch (mode) {
            case 0: {
                ExportInfo info = (ExportInfo) response;
                ((ServiceCallbacks) presenter.view).onExportInfo(info);
                // Unlike the sketch case, the loading indicator is hidden only after the view has
                // received the export info.
                presenter.hideViewLoading();
                break;
            }
            default: {
                Sketch sketch = (Sketch) response;
                // Loading is hidden first, then the same sketch goes to both view callbacks,
                // onSketchLoaded before onSketchLoaded2.
                presenter.hideViewLoading();
                ((ServiceCallbacks) presenter.view).onSketchLoaded(sketch);
                ((ServiceCallbacks) presenter.view).onSketchLoaded2(sketch);
                break;
            }
        }
    }
}
