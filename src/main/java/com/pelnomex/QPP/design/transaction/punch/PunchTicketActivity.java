/*
 * Shows the owner and the product of a scanned QR code as a two-row list, and on creation sends
 * that code's identifiers to the server over the shared socket. The scanned code is read once from
 * the ScanStateHolder singleton into qrCode. Both the request built in onContentCreated and the
 * row view holders read that field, so it has to be set before the list binds. Server outcomes
 * arrive through the view callbacks, and most of them open the same result dialog through
 * DialogManager. A success instead opens a hint dialog that hands the notice back to the presenter
 * once it is dismissed.
 */
package com.pelnomex.QPP.design.transaction.punch;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.beans.link.extend.LinkInfoComprehensive;
import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.punchticket.PunchTicketResultDialog;
import com.pelnomex.QPP.design.alert.dialog.punchticket.PunchTicketHintDialog;
import com.pelnomex.QPP.design.alert.dialog.scan.ScannerPunchTicketDialogAdapter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.PhotoLoader;
import com.pelnomex.QPP.utils.ProductUtils;

import java.util.Arrays;



import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import app.state.ScanStateHolder;
import uiutils.ColorUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;
import android.view.LayoutInflater;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

/**
 * Implements both the package's PunchTicketView and app.callback.PunchTicketView; each override
 * below serves whichever of the two interfaces declares it.
 */
public class PunchTicketActivity extends ConnectConsoleActivity<MemberPresenter> implements PunchTicketView, app.callback.PunchTicketView {

    public static final int DEFAULT_CODE = 0;

    /**
     * Set once in onContentCreated from ScanStateHolder. TargetViewHolder and ProductViewHolder
     * dereference it on every bind, so a null here fails as soon as a row is bound.
     */
    public QrCode qrCode;
    public RecyclerView recyclerView;

    @Override
    public final void showQrCode(QrCode qrCodePreciously) {
        // Opens the scanner dialog for the given code and passes it the activity's presenter; the
        // string given to show names the dialog.
        DialogShowRequest transaction = DialogManager.forActivity(this);
        transaction.adapter = new ScannerPunchTicketDialogAdapter(qrCodePreciously, presenter);
        transaction.show("ScannerPunchTicketDialogAdapter");
    }

    @Override
    public final void showPunchTicketError(DexException exception) {
        DialogShowRequest transaction = DialogManager.forActivity(this);
        // Shows the exception's message in the result dialog. Failure, retry, time error and
        // pending-without-canceler reuse this dialog and this name, and showTime uses it without a
        // message.
        transaction.adapter = new PunchTicketResultDialog(presenter, exception.getMessage());
        transaction.show("PunchTicketStateDialogAdapter");
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.act_punch_ticket;
    }

    @Override
    public final String getTitleText() {
        return StringResourcesKt.getLocalizedString(R.string.str_punch_ticket);
    }

    @Override
    public final void showPunchTicketSuccess(PunchTicketNotice e) {
        DialogShowRequest transaction = DialogManager.forActivity(this);
        // The hint dialog is built with true and has its dismiss action overridden. The action
        // closes the dialog first and then passes the same notice to presenter.replyPunchTicket,
        // so the reply is made only when that action runs.
        transaction.adapter = new PunchTicketHintDialog(true) {
            @Override
            public final void onDismissAction() {
                dismissDialog();
                // Qualified with PunchTicketActivity.this so that the activity's presenter is used
                // and not a same-named member of the anonymous dialog subclass.
                PunchTicketActivity.this.presenter.replyPunchTicket(e);
            }
        };
        transaction.show("PunchTicketWaitDialogAdapter");
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);

        initTopBar();
        // Read before the adapter is attached, because the holders use qrCode when they bind. If
        // no code was stored, the connected branch below fails at qrCode.getAppLinkInfo().
        qrCode = ScanStateHolder.getInstance().qrCode;
        recyclerView = findViewById(R.id.recycler_view);
        // Vertical and not reversed, so the target row appears above the product row.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        PunchTicketAdapter adapter = new PunchTicketAdapter();
        recyclerView.setAdapter(adapter);

        // Without a connection the view gets an error; otherwise the scanned code is sent over the socket
        if (!SocketHelper.getInstance().manager.isConnected()) {
            // No packet is sent here; the failure callback is called directly, so the user sees
            // the same result dialog as for a server-reported failure.
            showPunchTicketFailure(new DexException(-64));
        } else {
            // The cast assumes the code's link info is a LinkInfoComprehensive; any other type
            // throws ClassCastException before the packet is built.
            LinkInfoComprehensive appLinkInfo = (LinkInfoComprehensive) qrCode.getAppLinkInfo();
            PacketBuffer packet = PacketBuffer.createNotice(61);
            // Fields are written in a fixed order: the code's pid as a long, the link's uid as a
            // long, then the link's code as an int. The reader has to take them in the same order
            // and widths.
            packet.writeLong(qrCode.getPid());
            packet.writeLong(appLinkInfo.getUid());
            packet.writeInt(appLinkInfo.getCode());
            SocketHelper.sendPacket(packet, null);
        }
    }

    @Override
    public final void showPunchTicketPending(PunchTicketNotice notice) {
        // A canceler notice returns RESULT_OK to the caller and closes the screen. Any other
        // pending notice shows the localized no-punch-ticket text in the result dialog.
        if (notice.isCanceler()) {
            setResult(RESULT_OK);
            finish();
        } else {
            DialogShowRequest transaction = DialogManager.forActivity(this);
            transaction.adapter = new PunchTicketResultDialog(presenter, StringResourcesKt.getLocalizedString(R.string.str_no_punch_ticket));
            transaction.show("PunchTicketStateDialogAdapter");
        }
    }

    @Override
    public final void showPunchTicketFailure(DexException exception) {
        DialogShowRequest transaction = DialogManager.forActivity(this);
        transaction.adapter = new PunchTicketResultDialog(presenter, exception.getMessage());
        transaction.show("PunchTicketStateDialogAdapter");
    }

    @Override
    public final void showPunchTicketRetry(DexException exception) {
        DialogShowRequest transaction = DialogManager.forActivity(this);
        transaction.adapter = new PunchTicketResultDialog(presenter, exception.getMessage());
        transaction.show("PunchTicketStateDialogAdapter");
    }

    @Override
    public final void showTime(long timestamp) {
        DialogShowRequest transaction = DialogManager.forActivity(this);
        // This result-dialog constructor takes only the presenter and no message text.
        transaction.adapter = new PunchTicketResultDialog(presenter);
        transaction.show("PunchTicketStateDialogAdapter");
    }

    @Override
    public void onTopLeftButtonPressed(View v) {
        // The base handling runs first, then the top-left button goes through the normal back
        // path.
        super.onTopLeftButtonPressed(v);
        onBackPressed();
    }

    @Override
    public final void hideProgress() {
        super.hideProgress();
        // On top of the base class handling, also dismisses any dialog shown under the
        // LOADING_DIALOG name.
        DialogManager.dismissByTag("LOADING_DIALOG");
    }

    @Override
    public final void showTimeError(DexException e) {
        DialogShowRequest transaction = DialogManager.forActivity(this);
        transaction.adapter = new PunchTicketResultDialog(presenter, e.getMessage());
        transaction.show("PunchTicketStateDialogAdapter");
    }

    /**
     * Row kinds of the list. Their ordinals also serve as RecyclerView view types, so reordering
     * the constants changes both the row order and the view-type numbers.
     */
    public enum ItemType {
        ITEM_TARGET, ITEM_PRODUCT;

        /**
         * Linear search over the constants. An out-of-range value such as 5 or -1 falls back to
         * ITEM_TARGET instead of throwing.
         */
        public static ItemType findTypeByOrdinal(int ordinal) {
            for (ItemType type : ItemType.values()) {
                if (type.ordinal() == ordinal) {
                    return type;
                }
            }
            return ITEM_TARGET;
        }

        /**
         * Localized heading for each row; any constant not listed gets an empty string.
         */
        public String getDisplayTitle() {
            switch (this) {
                case ITEM_TARGET:
                    return StringResourcesKt.getLocalizedString(R.string.str_punch_ticket_owner_title);
                case ITEM_PRODUCT:
                    return StringResourcesKt.getLocalizedString(R.string.str_punch_ticket_product_owner_title);
                default:
                    return "";
            }
        }
    }

    /**
     * The item list is fixed at construction to every ItemType value, so the list always has
     * exactly two rows.
     */
    public class PunchTicketAdapter extends SimpleListAdapter<ItemType> {
        public PunchTicketAdapter() {
            setItems(Arrays.asList(ItemType.values()));
        }

        @Override
        public final int getItemViewType(int position) {
            // Indexes ItemType.values() by position, so position 1 gives view type 1
            // (ITEM_PRODUCT). This relies on the items matching values() order, as set in the
            // constructor.
            return ItemType.values()[position].ordinal();
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // After the superclass bind, holders of this adapter fill their own views through
            // bind(); holders of any other type are left as the superclass leaves them.
            super.onBindViewHolder(holder, position);
            if (holder instanceof PunchTicketAdapter.BaseViewHolder) {
                ((PunchTicketAdapter.BaseViewHolder) holder).bind();
            }
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Turns the view type back into a constant, and each of the two known types gets its
            // own holder subclass. findTypeByOrdinal maps unknown numbers to ITEM_TARGET.
            ItemType type = ItemType.findTypeByOrdinal(viewType);
            switch (type) {
                case ITEM_TARGET:
                    return new TargetViewHolder(parent);
                case ITEM_PRODUCT:
                    return new ProductViewHolder(parent);
                default:
                    return new BaseViewHolder(parent);
            }
        }

        /**
         * Inflates the shared item_punch_ticket row and keeps references to its five child views.
         * The subclasses fill in name, id, avatar and badge on top of the title and colours set
         * here.
         */
        public class BaseViewHolder extends RecyclerView.ViewHolder {

            public final TextView titleView;
            public final TextView nameView;
            public final TextView idView;
            public final ImageView avatarView;
            public final ImageView badgeView;

            public BaseViewHolder(@NonNull ViewGroup parent) {
                // attachToRoot is false because the RecyclerView attaches the row view itself.
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_punch_ticket, parent, false));
                titleView = itemView.findViewById(R.id.text_view_title);
                nameView = itemView.findViewById(R.id.text_view_name);
                idView = itemView.findViewById(R.id.text_view_identification);
                avatarView = itemView.findViewById(R.id.image_view_avatar);
                badgeView = itemView.findViewById(R.id.image_view_badge);

                ItemType.findTypeByOrdinal(getItemViewType());
            }

            public void bind() {
                // The type is read at bind time and decides the title and text colours. The target
                // row uses the primary text colour for both texts; the product row uses a warning
                // colour for the name and text_content for the id.
                ItemType type = ItemType.findTypeByOrdinal(getItemViewType());
                String title = type.getDisplayTitle();
                titleView.setText(title);

                switch (type) {
                    case ITEM_TARGET:
                        nameView.setTextColor(ColorUtils.getColor(nameView.getContext(), R.attr.e_color_text_primary));
                        idView.setTextColor(ColorUtils.getColor(idView.getContext(), R.attr.e_color_text_primary));
                        break;
                    case ITEM_PRODUCT:
                        nameView.setTextColor(ColorUtils.getColor(nameView.getContext(), R.attr.e_color_text_warning));
                        idView.setTextColor(ColorUtils.getColor(idView.getContext(), R.attr.text_content));
                        break;
                    default:
                        // Any other type hides the whole row.
                        itemView.setVisibility(View.GONE);
                        break;
                }
            }
        }

        /**
         * Fills the row from qrCode's user: display name, numeric id as text, photo, and a badge
         * for official accounts.
         */
        public final class TargetViewHolder extends BaseViewHolder {

            public TargetViewHolder(@NonNull ViewGroup parent) {
                super(parent);
            }

            @Override
            public final void bind() {
                super.bind();
                User user = qrCode.getUser();

                String nickName = user.getDisplayName();
                // Each text and badge view is checked for null, because findViewById returns null
                // when the layout lacks that id. avatarView is passed to the loaders without such
                // a check.
                if (nameView != null) {
                    nameView.setText(nickName);
                }

                String identification = String.valueOf(user.getId());
                if (idView != null) {
                    idView.setText(identification);
                }
                if (idView != null) {
                    // Clears every compound drawable on the id text, so the target row never shows
                    // the kind icon that product rows place there.
                    idView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

                Photo imgUrl = user.getPhoto();
                PhotoLoader.loadPhoto(imgUrl, avatarView);

                boolean isOfficial = user.isOfficial();
                if (badgeView != null) {
                    // The badge is shown only for official users. GONE rather than INVISIBLE also
                    // removes the space it takes in the layout.
                    badgeView.setVisibility(isOfficial ? View.VISIBLE : View.GONE);
                }
            }
        }

        /**
         * Fills the row from qrCode's product: name, photo through ProductUtils, id as text, and
         * an icon to the left of the id.
         */
        public final class ProductViewHolder extends BaseViewHolder {

            public ProductViewHolder(@NonNull ViewGroup parent) {
                super(parent);
            }

            @Override
            public final void bind() {
                super.bind();

                Product product = qrCode.getProduct();
                ProductKind kind = product.getKind();
                ProductSubKind subKind = product.getSubKind();
                String productName = product.getName();
                if (nameView != null) {
                    nameView.setText(productName);
                }

                ProductUtils.loadProductPhoto(product, avatarView);

                String identification = String.valueOf(product.getId());
                if (idView != null) {
                    idView.setText(identification);
                }
                // HIDDEN_VOUCHER rows take the id icon from the sub-kind, and every other kind
                // uses its own drawable. A null kind throws NullPointerException at this switch,
                // and a null sub-kind does the same in the voucher case.
                switch (kind) {
                    case HIDDEN_VOUCHER:
                        int resId = subKind.getIconRes();
                        if (idView != null) {
                            idView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
                        }
                        break;
                    default:
                        resId = kind.getDrawableRes();
                        if (idView != null) {
                            idView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
                        }
                        break;
                }
            }
        }
    }
}
