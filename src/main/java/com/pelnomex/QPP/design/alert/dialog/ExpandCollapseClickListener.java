/*
 * Dispatches clicks by route number to an authority row, a scanner voucher toggle, an NFT item
 * expander or a market order row. The scanner route flips the count label's selected state and
 * shows the voucher list exactly when the label becomes selected. The NFT route animates the
 * holder's container height between zero and a remembered open height. It uses the container's tag
 * to store that height between clicks.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.pelnomex.QPP.design.alert.dialog.scan.ScannerPunchTicketDialogAdapter;
import com.pelnomex.QPP.design.contents.nft.adapter.NftItemHolder;
import com.pelnomex.QPP.design.market.center.MarketCenterActivity;
import com.pelnomex.QPP.utils.HeightAnimationListener;

// Shared click listener; route selects which target handles the click.
public final class ExpandCollapseClickListener implements View.OnClickListener {
    public final int route;
    public final Object target;

    public ExpandCollapseClickListener(Object target, int route) {
        this.route = route;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (route) {

            case 0:
                AuthorityListDialogAdapter.AuthorityAdapter.AuthorityViewHolder.dispatchClick(
                        (AuthorityListDialogAdapter.AuthorityAdapter.AuthorityViewHolder) target, view);
                break;

            case 1:
                ScannerPunchTicketDialogAdapter adapter = (ScannerPunchTicketDialogAdapter) target;
                boolean selected = adapter.countText.isSelected();
                adapter.countText.setSelected(!selected);
                // Example: an unselected label becomes selected and the list turns VISIBLE; the
                // next click deselects it and sets the list to GONE.
                adapter.vouchersList.setVisibility(!selected ? View.VISIBLE : View.GONE);

                break;

            case 2: {
                NftItemHolder holder = (NftItemHolder) target;

                View container = holder.container;
                if (container != null) {
                    // The expanded height is remembered in the tag while the view is open
                    if (container.getHeight() != 0) {
                        container.setTag(Integer.valueOf(container.getHeight()));
                    }
                    // Blocks taps on the title while the height animates; this method does not
                    // enable it again.
                    if (holder.titleView != null) {
                        holder.titleView.setClickable(false);
                    }
                    // The tag must already hold an Integer when the container starts at height 0,
                    // or unboxing the null tag throws. Example: open at 240px, the tag is set to
                    // 240 and the animation runs from 240 to 0. On the next click the height is 0,
                    // the tag still reads 240, and the animation runs from 0 to 240.
                    int openHeight = (int) ((Integer) container.getTag());
                    AnimatorListenerAdapter animatorListenerAdapter = holder.animationListener;
                    boolean closed = container.getHeight() == 0;
                    ValueAnimator valueAnimator = new ValueAnimator();
                    if (closed) {
                        valueAnimator.setIntValues(0, openHeight);
                    } else {
                        valueAnimator.setIntValues(openHeight, 0);
                    }
                    valueAnimator.setInterpolator(new AccelerateInterpolator());
                    valueAnimator.addUpdateListener(new HeightAnimationListener(container));
                    valueAnimator.addListener(animatorListenerAdapter);
                    valueAnimator.start();
                }
                return;
            }

            default:
                ((MarketCenterActivity.MarketOrderListAdapter.OrderViewHolder) target).onClick(view);
                break;
        }
    }
}
