/*
 * Callback implemented by the create screen to receive a loaded sketch.
 */
package com.pelnomex.QPP.design.create;

import com.pelnomex.QPP.database.bean.sketchs.Sketch;

import app.callbacks.BaseCallback;

public interface CreateProductView extends BaseCallback {

    void onSketchLoaded(Sketch sketch);
}
