/*
 * A Runnable whose kind selects one of three actions on its target: notify a credential callback
 * through CredentialProviderPlayServicesImpl, show or hide a voucher row's expand button, or close
 * the target. Any throwable from these is rethrown unchanged by rethrow, so checked exceptions
 * escape run without being declared or wrapped.
 */
package androidx.credentials.playservices;

import androidx.camera.core.s1_2;
import androidx.credentials.CredentialManagerCallback;

import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.physical.PhysicalVoucherSelectFragment;

public final class SwitchedRunnableWithRethrow implements Runnable {

    public final int kind;
    public final Object target;

    public SwitchedRunnableWithRethrow(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    CredentialProviderPlayServicesImpl.$r8$lambda$27hAKj8hhFiHQnNA1lTKsiG_Oxw((CredentialManagerCallback) this.target);
                    return;
                case 1:
                    {
                        PhysicalVoucherSelectFragment.PhysicalVoucherUseAdapter.VoucherViewHolder holder = (PhysicalVoucherSelectFragment.PhysicalVoucherUseAdapter.VoucherViewHolder) this.target;
                        // The expand button's visibility follows the result of m_2.c for the value
                        // text and its current line count.
                        boolean b = com.google.android.play.core.integrity.m_2.c(holder.valueText, holder.valueText.getLineCount());
                        // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden button still
                        // keeps its space in the layout.
                        holder.expandButton.setVisibility((b ? 0 : 4));
                        return;
                    }
                default:
                    ((s1_2)this.target).close();
                    return;
            }
        }
        catch(Throwable throwable0) {
            // Written as a throw so the compiler sees that run ends here; rethrow never returns
            // normally.
            throw rethrow(throwable0);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T erases to Throwable, so this cast cannot fail at runtime and the original object is
        // thrown as it is.
        throw (T) thrown;
    }
}
