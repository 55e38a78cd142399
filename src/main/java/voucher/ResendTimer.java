/*
 * Drives the resend countdown of one VoucherDialogItem. Start hides the resend layout and disables
 * the button, and each tick writes the remaining time on the button. Finish restores both and
 * sends the product id in a packet built with code 81.
 */
package voucher;

import android.view.View;

import app.trade.BasePresenter2;
import app.trade.SocketCallback;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.StringResourcesKt;
import timer.RxTimer;

import java.util.concurrent.TimeUnit;

/**
 *  重发计时器
 */
public final class ResendTimer extends RxTimer {

  private final VoucherDialogItem item;

  public ResendTimer(VoucherDialogItem item) {
    super(60L, null);
    this.item = item;
  }

  @Override public void start() {
    // Reads the item's views directly, so onViewReady must have bound them before start is called.
    item.resendLayout.setVisibility(View.GONE);
    item.resendButton.setEnabled(false);
    super.start();
  }

  @Override public void onFinish() {
    item.resendLayout.setVisibility(View.VISIBLE);
    item.resendButton.setEnabled(true);
    item.resendButton.setText(StringResourcesKt.getLocalizedString(R.string.voucher_resend));
    MemberPresenter presenter = item.presenter;
    long productId = item.productId;
    BasePresenter2 repository = presenter.repository;
    // Shows the loading view and sends the same code-81 packet with productId that
    // VoucherDialogItem.onDismissed sends.
    repository.showViewLoading();
    PacketBuffer buffer = PacketBuffer.createResponse(81);
    buffer.writeLong(productId);
    SocketHelper.sendPacket(buffer, new SocketCallback(repository, 1));
  }

  @Override public void onTick(Long time) {
    // Treats time as seconds: 75 gives 1 minute and 75 % 60 = 15, shown as 01:15 after the item's
    // prefix.
    item.resendButton.setText(String.format(item.timeFormat,
        TimeUnit.SECONDS.toMinutes(time), time % TimeUnit.MINUTES.toSeconds(1))
    );
  }
}
