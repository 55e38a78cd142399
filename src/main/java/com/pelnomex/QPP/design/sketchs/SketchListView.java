/*
 * Callback that hands the loaded sketches to the sketch list screen.
 */
package com.pelnomex.QPP.design.sketchs;

import com.pelnomex.QPP.database.bean.sketchs.Sketch;

import java.util.List;

import app.callbacks.BaseCallback;

public interface SketchListView extends BaseCallback {

    void showSketches(List<Sketch> items);
}
