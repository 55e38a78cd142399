/*
 * Configures a bottom-anchored dialog that shows a QR code for one voucher or a list of physical
 * vouchers. Each constructor fixes the QR content: buildTxKey over the product id and keys for
 * physical vouchers, or the voucher's own content otherwise. onViewReady binds the views, feeds
 * the content to the QR layout, switches views by type, and stores a PunchTicketVerify in the
 * shared holder. For physical vouchers it then sends code 80 and starts the ResendTimer, which
 * reads this item's views and timeFormat. onDismissed sends code 81, disposes the timer and clears
 * the holder.
 */
package voucher;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.beans.qrcode.PunchTicketVerify;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.utils.BitmapLoader;
import com.pelnomex.QPP.widget.QrCodeLayout;

import app.dialog.ConfigurableDialogFragment;
import app.listeners.ViewClickListener;
import app.state.PunchTicketVerifyHolder;
import app.trade.BasePresenter2;
import app.trade.SocketCallback;
import app.trade2.ProductPresenter;
import app.trade2.SocketEventHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VoucherDialogItem extends ConfigurableDialogFragment.DialogConfig {
  public final MemberPresenter presenter;

  public final TagType type;

  public final List<Voucher> vouchers;

  /**
   * Left at 0 when the list constructor gets an empty list; it is written into every packet this
   * item and its timer send.
   */
  public long productId;

  public TextView usedTimeView;

  public TextView statusView;

  public TextView detailView;

  public Button resendButton;

  public View resendLayout;

  public String content = "";

  /**
   * Initialised before resendTimer in field order; ResendTimer.onTick fills its two %02d slots
   * with minutes and seconds.
   */
  public final String timeFormat = StringResourcesKt.getLocalizedString(R.string.custom_special_card_activity_string) + " %02d:%02d";

  //重发二维码计时器
  public final ResendTimer resendTimer = new ResendTimer(this);

  public VoucherDialogItem(Voucher voucher, MemberPresenter presenter) {
    this.presenter = presenter;
    this.type = voucher.getTagType();
    this.vouchers = Collections.singletonList(voucher);
    productId = voucher.getProductId();
    String data;
    // For a physical voucher the key list holds just this one voucher's key.
    if (type == TagType.PHYSICAL_VOUCHER) {
      //实体卡券数据
      ArrayList keys = new ArrayList<>();
      for (Voucher item : vouchers) {
        keys.add(item.getKey());
      }
      data = BitmapLoader.buildTxKey(productId, keys);
    } else {
      data = voucher.getContent();
    }
    content = data;
  }

  public VoucherDialogItem(MemberPresenter presenter, ArrayList<Voucher> vouchers) {
    this.presenter = presenter;
    this.vouchers = vouchers;
    this.type = TagType.PHYSICAL_VOUCHER;
    // An empty list leaves productId at 0 and passes an empty key list to buildTxKey.
    if (vouchers.size() > 0) this.productId = vouchers.get(0).getProductId();
    ArrayList keys = new ArrayList<>();
    for (Voucher voucher : vouchers) {
      keys.add(voucher.getKey());
    }
    this.content = BitmapLoader.buildTxKey(productId, keys);
  }

  //关闭后重置状态
  @Override public void onDismissed() {
    // Runs on every dismissal, whatever the type. It sends code 81 with productId, stops the
    // timer, and resets the shared holder to verifyId -1 with no stored verify.
    BasePresenter2 repository = presenter.repository;
    repository.showViewLoading();

    PacketBuffer buffer = PacketBuffer.createResponse(81);
    buffer.writeLong(productId);
    SocketHelper.sendPacket(buffer, new SocketCallback(repository, 1));

    resendTimer.dispose();

    PunchTicketVerifyHolder holder = PunchTicketVerifyHolder.getInstance();
    holder.verifyId = -1L;
    holder.punchTicketVerify = null;
  }

  @Override public int getThemeResId() {
    return R.style.wheel_picker_dialog_style;
  }

  @Override public int getLayoutRes() {
    return R.layout.voucher_dialog_item;
  }

  /**
   * Ignores its arguments and always asks for full width and wrapped height.
   */
  @Override public void setSize(int width, int height) {
    applyLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override public int getGravity() {
    return Gravity.BOTTOM;
  }

  @Override public void onViewReady(View view) {
    usedTimeView = view.findViewById(R.id.TextView_text);
    statusView = view.findViewById(R.id.TextView_status);
    detailView = view.findViewById(R.id.detail);
    resendButton = view.findViewById(R.id.Button_resend);
    resendLayout = view.findViewById(R.id.Layout_resend);

    ImageView closeIcon = view.findViewById(R.id.ImageView_close);
    QrCodeLayout qrCodeLayout = (QrCodeLayout) findDialogView(R.id.ImageView_qrCode);

    closeIcon.setOnClickListener(new ViewClickListener(this, 7));

    // The close icon and the resend button get listeners built from the same two arguments.
    resendButton.setOnClickListener(new ViewClickListener(this, 7));

    qrCodeLayout.setData(content);

    if (type == TagType.PHYSICAL_VOUCHER) {

      usedTimeView.setVisibility(View.GONE);
      statusView.setVisibility(View.VISIBLE);
      detailView.setVisibility(View.VISIBLE);
      resendButton.setVisibility(View.VISIBLE);

    } else {
      // Index 0 always exists here, because only the single-voucher constructor can produce a
      // non-physical type.
      Voucher voucher = vouchers.get(0);
      usedTimeView.setVisibility(View.VISIBLE);
      usedTimeView.setText(voucher.getDisplayUsedTime());
      statusView.setVisibility(View.GONE);
      detailView.setVisibility(View.GONE);
      resendButton.setVisibility(View.GONE);
    }

    // Stored for every type before any packet is sent; onDismissed is what clears it.
    PunchTicketVerifyHolder.getInstance().punchTicketVerify = PunchTicketVerify.create(productId, vouchers);

    if (type == TagType.PHYSICAL_VOUCHER) verifyVouchers();
  }

  public void verifyVouchers() {
    ProductPresenter repository = presenter.repository;
    repository.showViewLoading();

    // Sends code 80 with productId and every voucher key, then starts the countdown, which keeps
    // the resend button disabled until the timer finishes.
    PacketBuffer buffer = PacketBuffer.createResponse(80);
    buffer.writeLong(productId);
    ArrayList keys = new ArrayList<>();
    for (Voucher voucher : vouchers) {
      keys.add(voucher.getKey());
    }
    buffer.writeStringList(keys);

    SocketHelper.sendPacket(buffer, new SocketEventHandler(repository, 1));

    resendTimer.start();
  }
}
