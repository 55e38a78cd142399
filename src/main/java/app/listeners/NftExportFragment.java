/*
 * Shows the final confirmation page for exporting an NFT and reports the outcome in a dialog. Each
 * time the page is shown, it reads the pending export info from the shared TradeStateHolder and
 * fills the address, name, fee and cover views. The confirm button's enabled state follows the
 * agree checkbox through ToggleCheckListener. Its click goes to RoutedClickListener kind 0, which
 * sends the export request. Results come back through showError and showExportResult, which open
 * an ErrorDialog or an ExportConfirmDialog under one shared fragment tag.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.nfts.ExportInfo;
import com.pelnomex.QPP.beans.nfts.ExportResult;
import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.BasePresenterFragment;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.IntentHelper;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.callback.MainView;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.state.TradeStateHolder;
import uiutils.ColorUtils;

public class NftExportFragment extends BasePresenterFragment<MemberPresenter> implements NftExportView {

    /**
     * Set in onPageShown and read by RoutedClickListener kind 0 when confirm is clicked, so it
     * must be filled before that click.
     */
    public ExportInfo exportInfo;
    public TextView addressText;                   // 輸出錢包地址
    public ShapeableImageView avatar;           // 商品封面
    public TextView nameText;                     // 商品名稱
    public TextView remainFeeText;         // 預存 NFT 手續費餘額
    public TextView exportFeeText;            // 需要收取的手續費
    public CheckBox agreeCheckBox;           // 勾選
    public Button confirmButton;                   // 確認輸出

    /**
     * Kind 0 copies the checkbox state onto confirmButton's enabled flag.
     */
    public final ToggleCheckListener checkListener = new ToggleCheckListener(this, 0);

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_nft_export_confirm_info;
    }

    @Override
    public final void initViews() {
        addressText = findView(R.id.feedbackTitle);
        avatar = findView(R.id.experienceInfoImage);
        nameText = findView(R.id.nicknameText);
        remainFeeText = findView(R.id.dexCostAmount);
        exportFeeText = findView(R.id.bit2DotcomRate);
        agreeCheckBox = findView(R.id.experienceFee);
        confirmButton = findView(R.id.btnCitizenship);

        // RoutedClickListener kind 0 builds the export packet from this fragment's exportInfo.
        // ViewClickListener kind 0 ignores this fragment and opens the NFT photo taken from
        // TradeStateHolder.
        confirmButton.setOnClickListener(new RoutedClickListener(this, 0));
        agreeCheckBox.setOnCheckedChangeListener(checkListener);

        avatar.setOnClickListener(new ViewClickListener(this, 0));
    }

    @Override
    public final void onPageShown() {
        TradeStateHolder store = TradeStateHolder.getInstance();
        // Reloaded on every showing, so a new pending export in the shared holder replaces the
        // previous one. The export info, its NFT and its deposit info must be non-null, or the
        // calls below throw NullPointerException.
        exportInfo = store.exportInfo;
        NFT nft = exportInfo.getNft();
        ChainDepositInfo depositInfo = exportInfo.getDepositInfo();

        presenter.setAppBarVisible(true);

        // Only a host view that implements MainView has its tab index reset to 0.
        if (presenter.getView() instanceof MainView) {
            ((MainView) presenter.getView()).setTabIndex(0);
        }

        addressText.setText(exportInfo.getExportAddress());
        nameText.setText(nft.getName());
        remainFeeText.setText(depositInfo.getDisplayRemainFueCostAmount());
        exportFeeText.setText(depositInfo.getDisplayExportFee());

        ProductUtils.loadNftPhoto(nft, avatar, true);
    }

    @Override
    public final boolean handleBackPressed() {
        // Unchecking the box first disables the confirm button through checkListener, and only
        // then is presenter action 0 dispatched.
        agreeCheckBox.setChecked(false);
        presenter.dispatchAction(0);
        return false;
    }

    @Override
    public void onTopLeftButtonPressed(View view) {
        super.onTopLeftButtonPressed(view);
        // The top-left button goes through the same checkbox reset and presenter action as a back
        // press.
        handleBackPressed();
    }

    @Override
    public final void showError(SocketException error) {
        int errorCode = error.getErrorCode();

        // Error code -2 gets a plain ErrorDialog. Any other code gets the failure variant of
        // ExportConfirmDialog, which shows the error message as its title.
        if (errorCode == -2) {
            DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
            request.adapter = new ErrorDialog(error);
            request.show("ConfirmExportInfoFragment");
        } else {
            DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
            request.adapter = new ExportConfirmDialog(presenter, error);
            request.show("ConfirmExportInfoFragment");
        }

    }

    @Override
    public final void showExportResult(ExportResult result) {
        DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());

        request.adapter = new ExportConfirmDialog(presenter, result.getUrl());
        request.show("ConfirmExportInfoFragment");

        // The host activity's result is set to OK only while the fragment is still attached to an
        // activity.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    /**
     * 顯示輸出結果窗口(成功或失敗)
     */
    public final class ExportConfirmDialog extends ActionDialogBase<MemberPresenter> {

        /**
         * Holds the result URL in the success variant and is empty in the failure variant. The
         * detail field holds the error message only in the failure variant.
         */
        public final String message;
        public String detail = "";
        /**
         * Drives every choice in the dialog. Success makes it non-cancelable and keeps the primary
         * button, while failure allows cancel and hides the primary button.
         */
        public final boolean success;

        public ExportConfirmDialog(@NonNull MemberPresenter presenter, String url) {
            super(presenter);
            this.success = true;
            this.message = url;
        }

        public ExportConfirmDialog(@NonNull MemberPresenter presenter, SocketException error) {
            super(presenter);
            this.message = "";
            this.success = false;
            this.detail = error.getMessage();
        }

        @Override
        public final boolean isCancelable() {
            return !success;
        }

        @Override
        public final void onConfirmClick(View view) {
            // Both buttons dismiss the dialog and then finish the host activity if it is still
            // attached, so the export flow ends either way.
            dismissDialog();

            Activity activity = NftExportFragment.this.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public final void onCancelClick(View view) {
            dismissDialog();

            // Only the success variant opens the result URL in a browser before finishing. In the
            // failure variant the secondary button just closes.
            if (success) {
                // open the export result page
                IntentHelper.openUrlInBrowser(NftExportFragment.this.getContext(), message);
            }

            Activity activity = NftExportFragment.this.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public final boolean showIcon() {
            return true;
        }

        @Override
        public final boolean hidePrimaryButton() {
            return !success;
        }

        @Override
        public final void bindContent(View view) {
            // Every visual choice follows success. For example, a failure shows the fail icon, the
            // error text color, the error detail as title and a confirm secondary button.
            int messageRes = success ? R.string.nft_export_retry_message : R.string.some_error_happened;
            int textColor = success ? R.attr.nameTextColor : R.attr.errorTextColor;
            int iconRes = success ? R.mipmap.normal_dialog_icon : R.mipmap.fail_dialog_icon;

            setIconResource(iconRes);
            setMessage(StringResourcesKt.getLocalizedString(messageRes));
            setMessageColor(ColorUtils.getColor(view.getContext(), textColor));

            setTitle(success ? StringResourcesKt.getLocalizedString(R.string.registered) : detail);

            setSecondaryBackground(success ? R.mipmap.normal_button_background : R.mipmap.fail_button_background);
            setSecondaryTextColor(success ? R.color.nickNameColorSpecial : R.color.food_qrcode_green);

            setSecondaryText(StringResourcesKt.getLocalizedString(success ? R.string.add_to_chrome_wallet : R.string.confirm));
            setPrimaryText(StringResourcesKt.getLocalizedString(R.string.confirm));
        }
    }
}
