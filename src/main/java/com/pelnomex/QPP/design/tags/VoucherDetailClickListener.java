/*
 * Opens the detail screen for a tapped voucher row. It reads the voucher from the row's view tag,
 * which is set during binding, and passes the product id and the voucher's key, content and state
 * value as extras. The activity is started for a result with request code 10008 through
 * AppExitHelper.
 */
package com.pelnomex.QPP.design.tags;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.design.contents.product.custom.gash.FunOneTicketDetailActivity;
import com.pelnomex.QPP.utils.AppExitHelper;

public final class VoucherDetailClickListener implements View.OnClickListener {

    public final TagListFragment.TagListAdapter.VoucherViewHolder holder;

    public VoucherDetailClickListener(TagListFragment.TagListAdapter.VoucherViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        TagListFragment.TagListAdapter adapter = holder.getAdapter();
        // Rechecks the activity flag even though the listener is added only in that case.
        if (adapter.getOuterFragment().isFunOneTicketActivity) {
            Voucher voucher = (Voucher) holder.itemView.getTag();
            TagListFragment fragment = adapter.getOuterFragment();
            long productId = fragment.productId;
            FragmentActivity activity = fragment.getActivity();
            // A detached fragment has no activity, and the tap is then ignored.
            if (activity != null) {
                Intent intent = new Intent(activity, FunOneTicketDetailActivity.class);
                intent.putExtra("product_id", productId);
                intent.putExtra("voucher_key", voucher.getKey());
                intent.putExtra("voucher_content", voucher.getContent());
                intent.putExtra("voucher_state", voucher.getState().getValue());
                AppExitHelper.startIntentForResult(fragment, intent, 10008);
            }
        }
    }
}
