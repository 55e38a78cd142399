/*
 * Screen that shows one NFT and takes the address it should be exported to. initViews reads
 * nft_key from the host intent, binds the views, wires the listeners and starts a background load;
 * showExportInfo then stores the ExportInfo, fills the name, fees and photo, and copies in any
 * address already typed. Each address edit clears the error styling and, once exportInfo exists,
 * stores the text and validates it in the background. showDexError turns error codes into field,
 * warning or dialog feedback, and setLoading(true) hands exportInfo to TradeStateHolder before
 * dispatching action 1.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.nfts.ExportInfo;
import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.alert.dialog.InfoDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.BasePresenterFragment;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import org.apache.commons.lang3.StringUtils;

import app.callback.MainView;
import androidx.core.content.ContextCompat;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.result.ActivityRequestResult;
import app.state.TradeStateHolder;
import app.trade.BasePresenter2;
import app.trade2.ExportDetailSource;
import app.trade2.ExportInfoSubscriber;
import app.trade2.SketchSubscriber;
import app.trade2.ExportValidator;
import app.trade2.ProductPresenter;

public class NftExportAddressFragment extends BasePresenterFragment<MemberPresenter> implements ExportInfoView {

    /**
     * Bound by initViews and null before it runs; the watcher and listeners read these views.
     */
    public ShapeableImageView nftImage;
    public TextView nftName;
    public FrameLayout addressContainer;
    public PasteAwareEditText addressInput;
    public View clearButton;
    public View pasteButton;
    public View warningView;
    public TextView addressErrorText;

    public TextView remainFeeText;
    public TextView exportFeeText;

    public Button submitButton;

    /**
     * Null until showExportInfo runs; afterTextChanged skips validation while it is null.
     */
    public ExportInfo exportInfo;

    // 当前操作资产的id
    public String nftKey = "";

    /**
     * Set by showExportInfo and read by ClickActionListener branch 0, which opens the photo
     * browser only when it is non-null.
     */
    public Photo photo;


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_nft_export;
    }

    @Override
    public final void onActivityResult(ActivityRequestResult result) {
        switch (result.requestCode) {
            case 10025:
                final Intent data = result.data;
                // A cancelled scan or an empty result leaves the current address untouched.
                if (result.resultCode == Activity.RESULT_OK && data != null) {
                    final String address = data.getStringExtra("extras_scan_nft_address");
                    if (!StringUtils.isEmpty(address)) {
                        // setText fires addressWatcher, so a scanned address is stored and
                        // validated just like a typed one.
                        addressInput.setText(address);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPageShown() {
        presenter.setAppBarVisible(true);
        if (presenter.getView() instanceof MainView) {
            ((MainView) presenter.getView()).setTabIndex(0);
        }
    }

    @Override
    public final void initViews() {
        if (getHostIntent() != null) {
            nftKey = getHostIntent().getStringExtra("nft_key");
        }

        nftImage = (ShapeableImageView) findView(R.id.nft_export_image);

        nftName = (TextView) findView(R.id.nft_export_name);
        remainFeeText = (TextView) findView(R.id.nft_export_remain_fee);
        exportFeeText = (TextView) findView(R.id.nft_export_fee_text);

        addressErrorText = (TextView) findView(R.id.nft_export_address_error);
        addressContainer = (FrameLayout) findView(R.id.nft_export_address_container);
        addressInput = (PasteAwareEditText) findView(R.id.nft_export_address_input);

        warningView = findView(R.id.nft_export_warning);

        pasteButton = findView(R.id.nft_export_paste);

        clearButton = findView(R.id.nft_export_clear);

        submitButton = (Button) findView(R.id.nft_export_submit);

        // The fee shows "-" until showExportInfo replaces it with the loaded value.
        exportFeeText.setText(String.format(getString(R.string.nft_export_fee), "-"));

        submitButton.setOnClickListener(new NavigationClickListener(this, 0));

        clearButton.setOnClickListener(new ActivityLaunchClickListener(this, 0));

        pasteButton.setOnClickListener(new ScanLaunchClickListener(this, 0));

        nftImage.setOnClickListener(new ClickActionListener(this, 0));

        // Registered after all views are bound, because afterTextChanged touches several of them.
        addressInput.addTextChangedListener(addressWatcher);

        addressInput.setOnFocusChangeListener(focusListener);

        // 加载NFT以及链的信息
        // The load starts only after every view is bound, since showExportInfo writes into them.
        final ProductPresenter productPresenter = presenter.repository;
        productPresenter.showViewLoading();
        BasePresenter2.subscribeInBackground(new ExportDetailSource(productPresenter, nftKey), new SketchSubscriber(productPresenter, 0));
    }


    @Override
    public final void showDexError(DexException error) {
        switch (error.getErrorCode()) {
            // -38 and -39 both mark the address field and show the message; only -39 also shows
            // warningView, while -38 hides it.
            case -38:
            case -39: {
                // This selector replaces the one focusListener sets, so setSelected(true) below
                // draws with it until the next focus change restores the name selector.
                addressContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_round_edit_simple));

                addressContainer.setSelected(true);
                addressErrorText.setText(error.getMessage());
                addressErrorText.setVisibility(View.VISIBLE);

                warningView.setVisibility(error.getErrorCode() == -39 ? View.VISIBLE : View.GONE);
                break;
            }
            case -2: {
                // -2 shows an InfoDialog in the child fragment manager under the tag
                // "INTENT_ERROR".
                final DialogShowRequest request = DialogManager.forFragmentManager(getChildFragmentManager());
                request.adapter = new InfoDialog(presenter);
                request.show("INTENT_ERROR");
                break;
            }
            case -40:
                // -40 marks both fee texts instead of the address field; other codes change
                // nothing.
                remainFeeText.setSelected(true);
                exportFeeText.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    public final void setLoading(boolean loading) {
        if (loading) {
            // Stored in the shared holder before dispatchAction(1), so the holder already has it
            // during that call.
            TradeStateHolder.getInstance().exportInfo = this.exportInfo;
            presenter.dispatchAction(1);
        } else {
            warningView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showExportInfo(ExportInfo block) {
        // Kept before the fields are filled, so later edits and setLoading see the newest info.
        this.exportInfo = block;
        // An address typed before the info came is kept for the check on submit.
        block.setExportAddress(addressInput.getText().toString());
        final NFT nftInfo = block.getNft();
        final ChainDepositInfo blockchainInfo = block.getDepositInfo();
        nftName.setText(nftInfo.getName());
        remainFeeText.setText(blockchainInfo.getDisplayRemainFueCostAmount());
        exportFeeText.setText(blockchainInfo.getDisplayExportFee());

        // 加载图片
        photo = nftInfo.getPhoto();
        ProductUtils.loadNftPhoto(nftInfo, nftImage, true);
    }

    public final TextWatcher addressWatcher = new TextWatcher() {
        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
            //样式的变化和隐藏警告
            warningView.setVisibility(View.GONE);
            // The clear and paste buttons alternate: empty text shows paste and hides clear, and
            // any text does the reverse; INVISIBLE keeps their layout space.
            clearButton.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
            pasteButton.setVisibility(s.length() != 0 ? View.INVISIBLE : View.VISIBLE);
            addressErrorText.setVisibility(View.GONE);
            addressContainer.setSelected(false);

            // Edits made before the info loads only reset the UI; showExportInfo later copies
            // whatever text is there by then.
            if (exportInfo == null) {
                return;
            }
            // The shared ExportInfo is updated first, then each edit passes a new ExportValidator
            // and ExportInfoSubscriber to subscribeInBackground.
            exportInfo.setExportAddress(s.toString());
            // 验证地址有效性
            final ProductPresenter productPresenter = presenter.repository;
            BasePresenter2.subscribeInBackground(new ExportValidator(exportInfo, productPresenter, false),
                    new ExportInfoSubscriber(exportInfo, productPresenter, false));
        }

    };

    public final View.OnFocusChangeListener focusListener = (v, hasFocus) -> {
        // Every focus change restores the name selector, replacing the one showDexError set, and
        // the selected state follows focus.
        addressContainer.setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.selector_round_edit_name));
        addressContainer.setSelected(hasFocus);
    };

    @Override
    public final void onOwnerLoaded(Owner owner) {
        final ProductPresenter productPresenter = presenter.repository;
        // Repeats the initViews load for the same nftKey, showing the loading state first.
        productPresenter.showViewLoading();
        BasePresenter2.subscribeInBackground(new ExportDetailSource(productPresenter, nftKey), new SketchSubscriber(productPresenter, 0));
    }


    @Override
    public void onTopLeftButtonPressed(View view) {
        super.onTopLeftButtonPressed(view);
        // After the superclass handling, the host activity is finished only while the fragment is
        // attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

}
