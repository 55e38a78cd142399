/*
 * Shows a full-screen dialog that offers two text choices for an editor, then opens the editor
 * with the chosen text. onViewReady recovers the editor kind from the stored options to fill in
 * the title and content. It wires the frame, both buttons and the actions layout through
 * ActionClickListener route 0, which calls back into onClick. onClick writes the chosen option
 * into the shared EditorOptions, launches EditorActivity from the host activity and dismisses the
 * dialog.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.ConfigurableDialogFragment;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorOptions;
import com.pelnomex.QPP.utils.EditorHelper;

final public class EditorOptionsDialog extends ConfigurableDialogFragment.DialogConfig {
    public FrameLayout optionsFrame;
    public LinearLayout actionsLayout;
    public TextView titleView;
    public TextView contentView;
    public Button confirmButton;
    public Button cancelButton;

    /**
     * onClick mutates this object, setting its text and then handing the same object to
     * EditorActivity.launch.
     */
    public final EditorOptions editorOptions;

    public final String firstOption;
    public final String secondOption;

    /**
     * The kind ordinal is stored so onViewReady can recover the kind. The other constructor relies on
     * the given options already carrying it.
     */
    public EditorOptionsDialog(EditorHelper.EditorKind editorKind, String firstOption, String secondOption) {
        editorOptions = EditorHelper.createOptions(editorKind);
        editorOptions.kind = editorKind.ordinal();

        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    public EditorOptionsDialog(EditorOptions editorOptions, String firstOption, String secondOption) {
        this.editorOptions = editorOptions;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }

    private void onClick(View view) {
        EditorOptions currentOptions = editorOptions;

        // True only for the cancel button; the confirm button and the frame both launch with
        // firstOption and the flag false. Example: tapping btn_rd_cancel sets text to secondOption
        // and launches with cancelFlag true. Any other id except the actions layout leaves text as
        // it was but still launches and dismisses.
        boolean cancelFlag = false;
        switch (view.getId()) {
            case R.id.btn_rd_confirm:
                currentOptions.text = firstOption;
                break;

            case R.id.btn_rd_cancel:
                currentOptions.text = secondOption;
                cancelFlag = true;
                break;

            case R.id.frameLayout:
                currentOptions.text = firstOption;
                break;
        }
        // Clicks on the actions layout itself keep the dialog open
        if (view.getId() != R.id.actionLayout) {
            // Without a host activity the editor is not opened, but the dialog is still dismissed.
            if (getHostActivity() != null) {
                EditorActivity.launch(getHostActivity(), currentOptions, cancelFlag);
            }

            dismissDialog();
        }
    }

    public static void onViewClick(EditorOptionsDialog dialog, View view) {
        dialog.onClick(view);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.editor_options_dialog;
    }

    @Override
    public final void setSize(int maxWidth, int maxHeight) {
        // Ignores the given limits and always fills the window.
        applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public final void onViewReady(View view) {
        // The kind is resolved first because it supplies both the title and the content strings
        // set below.
        EditorHelper.EditorKind editorKind = EditorHelper.EditorKind.findByOrdinal(editorOptions.kind);
        optionsFrame = view.findViewById(R.id.frameLayout);
        actionsLayout = view.findViewById(R.id.actionLayout);
        titleView = view.findViewById(R.id.tv_rd_title);
        contentView = view.findViewById(R.id.tv_rd_content);
        confirmButton = view.findViewById(R.id.btn_rd_confirm);
        cancelButton = view.findViewById(R.id.btn_rd_cancel);
        titleView.setText(editorKind.getModifiedDialogTitle());
        contentView.setText(editorKind.getModifiedDialogContent());
        optionsFrame.setOnClickListener(new ActionClickListener(this, 0));
        confirmButton.setOnClickListener(new ActionClickListener(this, 0));
        cancelButton.setOnClickListener(new ActionClickListener(this, 0));
        actionsLayout.setOnClickListener(new ActionClickListener(this, 0));
    }
}
