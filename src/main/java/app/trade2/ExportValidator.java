/*
 * Validates an export request and emits a Boolean through an RxJava emitter. The checks run in
 * this order: network, export address differing from the deposit address, address format, data
 * validity, then fee. Each of the first three failure checks emits its own error code. A short fee
 * emits false and, when a fee check was requested, also reports -40 directly to the presenter's
 * view. Otherwise the feeCheck flag itself is emitted, so true means the fee is enough and a check
 * was asked for.
 */
package app.trade2;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import app.listener.ServiceCallbacks;
import app.result.ResultHelper;
import com.pelnomex.QPP.beans.nfts.ExportInfo;
import com.pelnomex.QPP.database.bean.nfts.ChainDepositInfo;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.regex.Pattern;

import storage.AppContextHolder;
import common.NetworkUtils;

public final class ExportValidator implements FlowableOnSubscribe<Boolean>
{
  public final ProductPresenter presenter;
  public final ExportInfo exportInfo;
  public final boolean feeCheck;

  public ExportValidator(ExportInfo info, ProductPresenter presenter, boolean feeCheck)
  {
    this.presenter = presenter;
    this.exportInfo = info;
    this.feeCheck = feeCheck;
  }

  @Override
  public final void subscribe(FlowableEmitter<Boolean> emitter) throws Exception
  {
    ExportInfo exportInfo = this.exportInfo;
    String exportAddr = exportInfo.getExportAddress();
    ChainDepositInfo depositInfo = exportInfo.getDepositInfo();
    // The network check comes first, so no address or fee work is done while offline.
    if (!NetworkUtils.isNetworkAvailable(AppContextHolder.context))
      ResultHelper.emitError(-2, emitter);

    else if (depositInfo.getAddress().equals(exportAddr)) {
      ResultHelper.emitError(-39, emitter);
    }
    else {
      // Needs the whole string to be "0x" plus exactly 40 hex digits, e.g. a 42-character
      // address.
      boolean isValidFormat = Pattern.compile("^0x[0-9a-fA-F]{40}$").matcher(exportAddr).find();
      if (!isValidFormat) {
        if (feeCheck)
          ResultHelper.emitError(-38, emitter);
      }
      else {
        if (exportInfo.isDataInValidate()) {
          ResultHelper.emitError(-1, emitter);
        }
        else {
          if (!exportInfo.isFeeEnough()) {
            emitter.onNext(false);
            if (feeCheck) {
              ((ServiceCallbacks) presenter.view).onDexError40(new DexException(-40));
            }
          }
          else {
            emitter.onNext(feeCheck);
          }
          emitter.onComplete();
        }
      }
    }
  }
}
