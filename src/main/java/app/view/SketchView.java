package app.view;

import com.pelnomex.QPP.database.bean.sketchs.Sketch;

import app.callbacks.BaseCallback;

/**
 * Receives a sketch loaded for display.
 */
public interface SketchView extends BaseCallback {
    void showSketch(Sketch sketch);
}
