/*
 * A single OnClickListener class serves many screens. Each instance holds a target object and an
 * integer code, and onClick casts the target to the type that code expects and forwards the
 * clicked view to it. Code and target must match at construction: a mismatched pair passes
 * construction and fails with a ClassCastException only when the view is clicked.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.design.basic.views.extend.CreateItemAdapter;
import com.pelnomex.QPP.design.contents.product.ProductInfoActivity;
import com.pelnomex.QPP.design.edit.profile.EditProfileActivity;
import com.pelnomex.QPP.design.main.favorite.fragment.user.UserExpandableAdapter;
import com.pelnomex.QPP.design.main.inventory.InventoryFragment;
import com.pelnomex.QPP.design.market.launch.adapter.EditPutListAdapter;
import com.pelnomex.QPP.design.transaction.selector.users.UserSelectorExpandableAdapter;
import com.pelnomex.QPP.design.alert.dialog.punchticket.PunchTicketHintDialog;

public final class RouteClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Codes 0 to 7 each have their own target type.
     */
    public final int type;
    public final Object target;

    public RouteClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // Branches that call a static dispatcher pass the target and the view explicitly;
                // the others call onClick or toggleExpanded on the target itself.
                SettingAttributeDialogAdapter.SelectStringTypeAdapter.OptionViewHolder.dispatchLabelClick((SettingAttributeDialogAdapter.SelectStringTypeAdapter.OptionViewHolder) target, v);
                break;
            case 1:
                {
                    // Only the view with id btn_cancel closes the hint dialog. Clicks on any other
                    // view given this listener do nothing.
                    PunchTicketHintDialog dialog = (PunchTicketHintDialog) target;
                    if (v.getId() == R.id.btn_cancel) {
                        dialog.dismissDialog();
                    }
                    break;
                }
            case 2:
                ((CreateItemAdapter.KindHolder) target).onClick(v);
                break;
            case 3:
                InventoryFragment.RecentAdapter.RecentViewHolder.onRecentItemClick((InventoryFragment.RecentAdapter.RecentViewHolder) target, v);
                break;
            case 4:
                ((EditPutListAdapter.ClickableHolder) target).onClick(v);
                break;
            case 5:
                UserSelectorExpandableAdapter.GroupViewHolder.handleClick((UserSelectorExpandableAdapter.GroupViewHolder) target, v);
                break;
            case 6:
                ProductInfoActivity.dispatchClick((ProductInfoActivity) target, v);
                break;
            case 7:
                EditProfileActivity.dispatchClick((EditProfileActivity) target, v);
                break;
            // Any code other than 0 to 7 lands here, treating the target as a
            // UserExpandableAdapter.GroupBinder, whose group is expanded or collapsed.
            default:
                ((UserExpandableAdapter.GroupBinder) target).toggleExpanded();
                break;

        }
    }
}
