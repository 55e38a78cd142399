package com.pelnomex.QPP.design.basic.views.extend.activites.editor;

/**
 * An editor's result as the screen that started it gets it: the text, whether it was changed,
 * the editor kind and the activity result code.
 */
public final class EditorState {

    public String label;

    public boolean selected;

    public int mode;

    public int state;
}
