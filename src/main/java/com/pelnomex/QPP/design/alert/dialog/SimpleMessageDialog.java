/*
 * Shows the text held in message with one close button that dismisses the dialog.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelnomex.QPP.R;

import app.dialog.ConfigurableDialogFragment;

//只有一個按鈕的訊息對話框
public final class SimpleMessageDialog extends ConfigurableDialogFragment.DialogConfig
{
    /**
     * Must be set before onViewReady, which copies it into the text view once; later changes are
     * not shown.
     */
    public String message;

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_alert;
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final void onViewReady(View contentView)
    {
        TextView messageView = contentView.findViewById(R.id.messageView);
        Button okButton = contentView.findViewById(R.id.closeButton);
        messageView.setText(message);
        okButton.setOnClickListener(new DispatchClickListener(this, 0));
    }

    public void onClick(View triggerView){
        // Only closeButton acts; any other id is ignored, and no case follows it to fall through
        // into.
        switch (triggerView.getId()){
            default: break;
            case R.id.closeButton:
                dismissDialog();
        }
    }

}
