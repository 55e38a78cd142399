/*
 * Handles clicks for several screens through one listener, choosing the behaviour by the kind code
 * given at construction and casting target to the matching type. Kind 0 reads the typed transfer
 * amount from the amount dialog and either opens the confirmation dialog or shows the inline
 * error. Kind 1 sends a punch-ticket request for the scanned code, then shows a loading dialog or
 * closes the scanner dialog. Kind 2 and the default case pass the tap on to a list item view, and
 * kind 3 hands it to MarketCenterActivity. The target's type must match the kind, or the cast
 * throws ClassCastException.
 */
package com.pelnomex.QPP.design.alert.dialog.applinktransfer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelnomex.QPP.beans.TransferRequest;
import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.beans.link.AppLinkInfo;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.design.alert.dialog.ProgressDialog;
import com.pelnomex.QPP.design.alert.dialog.scan.ScannerPunchTicketDialogAdapter;
import com.pelnomex.QPP.design.contents.member.CustomSpecialCardActivity;
import com.pelnomex.QPP.design.market.center.MarketCenterActivity;
import com.pelnomex.QPP.design.market.order.ShareOrderActivity;
import com.pelnomex.QPP.utils.NumberFormatUtils;

import java.util.Objects;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.state.ScanStateHolder;
import app.trade.QrCodeSocketSubscriber;
import app.trade2.ProductPresenter;

public final class ActionClickListener implements View.OnClickListener {
		/*
		 *  0: AppLinkAmountDialogAdapter
		 *  1: ScannerPunchTicketDialogAdapter
		 *  2: CustomSpecialCardActivity.BottomViewAdapter.BottomItemHolder
		 *  3: MarketCenterActivity
		 */
		public final int kind;
		/**
		 * Must be an instance of the type that kind selects, because it is cast on every click
		 * without a check.
		 */
		public final Object target;

		public ActionClickListener(Object target, int kind) {
				super();
				this.kind = kind;
				this.target = target;
		}

		@Override
		public void onClick(View v) {
				switch (kind) {
						case 0: {
								AppLinkAmountDialogAdapter adapter = (AppLinkAmountDialogAdapter) target;
                String amountStr = adapter.amountInput.getText().toString();
								// floatPosition was copied from the product when the amount
								// dialog's view was built, so the text is parsed with that
								// product's decimal places.
								Long amount = NumberFormatUtils.parseGroupedLong(adapter.floatPosition, amountStr);
                TransferRequest request = adapter.transferRequest;
                // The amount is stored on the shared request before it is checked, so
                // hasRequestAmount judges the value just typed, even when the error path follows.
                request.setAmount(amount);
								if (request.hasRequestAmount()) {
										FragmentActivity activity = Objects.requireNonNull(adapter.getHostActivity());
										DialogShowRequest req = DialogManager.forFragmentManager(((AppCompatActivity) activity).getSupportFragmentManager());
										req.adapter = new AppLinkConfirmTransferDialogAdapter(request, adapter.presenter);
										req.show("APP_LINK_TRANSFER_PRODUCT_REQUEST");
										// The amount dialog closes only on the valid path, after
										// the confirmation dialog has been asked to show; on the
										// error path it stays open for correction.
										adapter.dismissDialog();
								}
								else {
                    // Deactivating the input and showing the hint mark the error, and
                    // AmountFocusListener undoes both on the next focus change.
                    adapter.amountInput.setActivated(false);
                    adapter.errorText.setVisibility(View.VISIBLE);
								}
								break;
						}
						case 1: {
								ScannerPunchTicketDialogAdapter adapter = (ScannerPunchTicketDialogAdapter) target;
								// Cleared before the early return, so the flag is false even when
								// punching is not enabled for this code.
								adapter.shouldRefresh = false;
								QrCode qrCode = adapter.qrCode;
								if (!qrCode.isEnablePunchTicket()) return;
								// Disabled only once punching is allowed, so a second tap cannot
								// send the same request again.
								v.setEnabled(false);
								ProductPresenter productPresenter = adapter.presenter.repository;
								// Send the punch request matching the scanned code
								switch (qrCode.getScanState()) {
										case PUNCH_TICKET:
												switch (qrCode.getType()) {
														case VOUCHER: {
																productPresenter.showViewLoading();
																// Voucher codes send the code's pid, uid and keys,
																// and QrCodeSocketSubscriber handles the reply while
																// the loading view is already showing.
																PacketBuffer packet = PacketBuffer.createRequest(55, 55);
																packet.writeLong(qrCode.getPid());
																packet.writeLong(qrCode.getUid());
																packet.writeStringList(qrCode.getKeys());
																SocketHelper.sendPacket(packet, new QrCodeSocketSubscriber(productPresenter, qrCode));
																break;
														}
														case APP_LINK: {
																AppLinkInfo appLinkInfo = qrCode.getAppLinkInfo();
																switch (appLinkInfo.getType()) {
																		case COMPREHENSIVE_INFO: {
																				PunchTicketNotice notice = ScanStateHolder.getInstance().punchTicketNotice;
																				// This case depends on a notice stored in
																				// ScanStateHolder: with none stored, no packet is
																				// sent, and when one is sent no subscriber receives
																				// the reply.
																				if (notice != null) {
																						PacketBuffer packet = PacketBuffer.createRequest(63, 63);
																						packet.writeLong(notice.getPid());
																						packet.writeLong(notice.getTargetUid());
																						packet.writeLong(notice.getToken());
																						packet.writeStringList(notice.getVoucherKeys());
																						packet.writeInt(notice.getSerialNum());
																						SocketHelper.sendPacket(packet, null);
																				}
																				break;
																		}
																		default:
																				break;
																}
																break;
														}
														default:
																break;
												}
												break;
										default:
												break;
								}
								// With a live camera session the scanner stays open behind a
								// loading dialog, shown through the host fragment's child manager
								// when one exists and otherwise through the host activity; without
								// a session the scanner dialog is closed.
								if (adapter.cameraSession != null) {
										if (adapter.getParentHostFragment() != null) {
												Fragment hostFragment = adapter.getParentHostFragment();
												DialogShowRequest request = DialogManager.forFragmentManager(Objects.requireNonNull(hostFragment).getChildFragmentManager());
												request.adapter = new ProgressDialog();
												request.show("LOADING_DIALOG");
										}
										else if(adapter.getHostActivity()!=null){
                        DialogShowRequest request = DialogManager.forActivity((AppCompatActivity) adapter.getHostActivity());
												request.adapter = new ProgressDialog();
												request.show("LOADING_DIALOG");
										}
								}
								else {
										adapter.dismissDialog();
								}
								break;
						}
						case 2: {
								((RecyclerView.ViewHolder) this.target).itemView.performClick();
								break;
						}
						case 3: {
								MarketCenterActivity adapter = (MarketCenterActivity) this.target;
								MarketCenterActivity.forwardClick(adapter, v);
								break;
						}
						default:{
								// Any kind other than 0 to 3 is treated as a BarterInfoHolder and
								// passed on the same way as kind 2.
								ShareOrderActivity.ShareHolderAdapter.BarterInfoHolder adapter = (ShareOrderActivity.ShareHolderAdapter.BarterInfoHolder) this.target;
								adapter.itemView.performClick();
						}
				}
		}
}
