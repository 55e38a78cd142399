package sketchedit;

import com.pelnomex.QPP.database.bean.sketchs.Sketch;

import app.callbacks.BaseCallback;

/**
 * The sketch editor, handed the sketch it edits once it is loaded.
 */
public interface EditSketchView extends BaseCallback {

    void onSketchLoaded(Sketch sketch);
}
