/*
 * Handles a click by picking one of eight behaviours from the kind given at construction, casting
 * the untyped target to the type each kind expects. Kind 0 sends the NFT export request over the
 * socket for NftExportFragment. The default kind starts a trade from a scanned QR code. The rest
 * clear a search field, dismiss a dialog or forward to a static handler. A target of the wrong
 * type for its kind throws ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelnomex.QPP.beans.nfts.ExportInfo;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.beans.trade.TradeInfo;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.applinktransfer.AppLinkSelectTransferVoucherFragment;
import com.pelnomex.QPP.design.alert.dialog.scan.CameraHintDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.contents.product.adapter.item.InfoItemAdapter;
import com.pelnomex.QPP.design.main.scan.ScanFragment;
import com.pelnomex.QPP.design.market.center.selector.fragments.CommoditySelectorProductFragment;
import com.pelnomex.QPP.design.market.search.fragments.SearchMarketNftFragment;
import com.pelnomex.QPP.design.setting.views.SettingActivity;
import com.pelnomex.QPP.design.transaction.selector.products.SpecifyProductsActivity;
import com.pelnomex.QPP.design.transaction.trade.TradeActivity;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.utils.AppExitHelper;

import app.trade2.ExportSocketCallback;
import app.trade2.ProductPresenter;
import app.state.TradeInfoHolder;

public final class RoutedClickListener implements View.OnClickListener {

    /**
     * Kinds 0 to 6 have their own branches, and any other value takes the default QR code branch.
     */
    public final int kind;
    public final Object target;

    public RoutedClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NftExportFragment fragment = (NftExportFragment) target;
                MemberPresenter presenter = fragment.presenter;
                ExportInfo exportInfo = fragment.exportInfo;

                ProductPresenter repository = presenter.repository;
                // Loading is shown before the request is sent, so it is in place before
                // ExportSocketCallback can hide it.
                repository.showViewLoading();

                // The request carries the NFT key, then the chain type's byte value, then the
                // export address. This write order defines the packet layout.
                PacketBuffer packet = PacketBuffer.createRequest(175, 175);
                packet.writeString(exportInfo.getNftKey());
                packet.writeByte(exportInfo.getChainType().getValue());
                packet.writeString(exportInfo.getExportAddress());

                // The response goes to ExportSocketCallback with the repository and export info,
                // not back to the fragment.
                SocketHelper.sendPacket(packet, new ExportSocketCallback(repository, exportInfo));
                break;
            }
            case 1: {
                AppLinkSelectTransferVoucherFragment.onViewClick((AppLinkSelectTransferVoucherFragment) target, view);
                break;
            }
            case 2: {
                ((CameraHintDialog) target).dismissDialog();
                break;
            }
            case 3: {
                InfoItemAdapter.CreatorItemHolder.handleClick((InfoItemAdapter.CreatorItemHolder) target, view);
                break;
            }
            case 4: {
                CommoditySelectorProductFragment fragment = (CommoditySelectorProductFragment) target;
                // The false flag clears the query without submitting it, and then the clear button
                // is hidden.
                fragment.searchView.setQuery("", false);
                fragment.clearButton.setVisibility(View.GONE);
                break;
            }
            case 5: {
                SearchMarketNftFragment.SearchMarKetNftAdapter.ResultViewHolder.dispatchItemClick((SearchMarketNftFragment.SearchMarKetNftAdapter.ResultViewHolder) target, view);
                break;
            }
            case 6: {
                SettingActivity.handleClick((SettingActivity) target, view);
                break;
            }
            default: {
                ScanFragment.TransferProductDialogConfig adapter = (ScanFragment.TransferProductDialogConfig) target;
                Fragment context = adapter.outer;
                QrCode qrCode = adapter.qrCode;
                User user = qrCode.getUser();

                // A specifying code starts a trade straight from the scanned product. Otherwise
                // the user first picks products in SpecifyProductsActivity, and each path launches
                // with its own request code.
                if (qrCode.isSpecifying()) {
                    TradeInfoHolder store = TradeInfoHolder.getInstance();
                    (store.tradeInfo = TradeInfo.create(user)).setFromWhere("ComprehensiveInfo");
                    TradeInfoHolder.getInstance().tradeInfo.setProduct(qrCode.getProduct());

                    // Launching is skipped when the fragment is detached, but the dialog is still
                    // dismissed below.
                    FragmentActivity activity = context.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, TradeActivity.class);
                        AppExitHelper.startIntentForResult(context, intent, 10023);
                    }
                } else {
                    // 選擇指定商品交易
                    FragmentActivity activity = context.getActivity();
                    if (activity != null) {
                        Intent intent = new Intent(activity, SpecifyProductsActivity.class);
                        intent.putExtra("extras_scanner_type", ScannerState.TRANSFER_COMMODITY);
                        intent.putExtra("extras_user_id", user.getId());
                        AppExitHelper.startIntentForResult(context, intent, 10026);
                    }
                }

                // Runs on both paths, whether or not an activity was started.
                adapter.dismissDialog();
                break;
            }
        }
    }
}
