/*
 * Asks the user to accept the terms before an NFT export or import. A checkbox gates the confirm
 * button, the terms link opens the terms page, and all three clickable views share onClick through
 * FuncClickDispatcher kind 0. Confirming records the agreement in the background, starts the
 * export or import screen for a result and closes the dialog.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.account.AgreeNftProvisionTask;
import app.dialog.ConfigurableDialogFragment;
import app.trade.BasePresenter2;
import uiutils.ScreenUtils;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.design.about.AboutWhatActivity;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.nft.export.NftExportParentActivity;
import com.pelnomex.QPP.design.nft.fue.NftImportActivity;
import com.pelnomex.QPP.enums.NftActionType;

//執行NFT處理對話框
public final class NftActionDialog extends ConfigurableDialogFragment.DialogConfig
{
    public final MemberPresenter presenter;
    public final NftActionType actionType;

    /**
     * Assigned in onViewReady; null until the content view exists.
     */
    public Button confirmButton;
    public Button cancelButton;
    public TextView termsLink;
    public CheckBox agreeBox;

    public NftActionDialog(MemberPresenter p, NftActionType type){
        presenter = p;
        actionType = type;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_nft_action;
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final void onViewReady(View contentView)
    {
        termsLink = contentView.findViewById(R.id.termsLink);
        agreeBox = contentView.findViewById(R.id.agreeBox);
        confirmButton = contentView.findViewById(R.id.confirmButton);
        cancelButton = contentView.findViewById(R.id.closeButton);
        // Wrapping the existing text in a SpannableString keeps the layout's text and underlines
        // its full length, from index 0 to length().
        SpannableString str = new SpannableString(termsLink.getText());
        str.setSpan(new UnderlineSpan(), 0, str.length(), 0);
        termsLink.setText(str);
        // Kind 0 makes the dispatcher call back into this dialog's onClick, which then decides by
        // view id.
        termsLink.setOnClickListener(new FuncClickDispatcher(this, 0));
        confirmButton.setOnClickListener(new FuncClickDispatcher(this, 0));
        cancelButton.setOnClickListener(new FuncClickDispatcher(this, 0));
        agreeBox.setOnCheckedChangeListener(checkListener);
    }

    @Override
    public final void setSize(int maxWidth, int maxHeight) {
        // Without a host activity there are no resources to read, so the size is left untouched.
        if(getHostActivity() != null) {
            int width = getHostActivity().getResources().getDimensionPixelSize(R.dimen.largeDialogWidth);
            this.applyLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Created as a field initializer, so it exists before onViewReady attaches it. Whether confirm
     * starts enabled depends on the layout; after that it follows the checkbox.
     */
    public final CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) { //監視狀態
            confirmButton.setEnabled(isChecked);
        }
    };

    public void onClick(View triggerView)
    {
        // The view's context may be a wrapper, so it is unwrapped to get the Activity that starts
        // the next screen.
        Activity activity = ScreenUtils.unwrapActivity(triggerView.getContext());
        switch (triggerView.getId()){
            case R.id.closeButton: dismissDialog(); break;
            case R.id.termsLink: AboutWhatActivity.start(activity, AboutWhatActivity.AboutKind.TERM_OF_USE); break;
            case R.id.confirmButton:
                AgreeNftProvisionTask task = new AgreeNftProvisionTask();
                // The next screen is started right after this call returns.
                BasePresenter2.runInBackground(task);
                NftActionType type = actionType;
                // EXPORT passes the NFT's key with request code 10017; every other action type
                // passes its value to the import screen with 10035.
                switch (type){
                    case EXPORT:
                        NFT nft = type.getNft();
                        Intent exportIntent = new Intent(activity, NftExportParentActivity.class);
                        exportIntent.putExtra("nft_key", nft.getKey());
                        activity.startActivityForResult(exportIntent, 10017);
                        break;
                    default:
                        Intent importIntent = new Intent(activity, NftImportActivity.class);
                        importIntent.putExtra("nft_action_type", type.getValue());
                        activity.startActivityForResult(importIntent, 10035);
                        break;
                }
                // Dismissed after startActivityForResult, so the result goes to the activity, not
                // to this dialog.
                dismissDialog();
                break;
            default: break;
        }
    }
}
