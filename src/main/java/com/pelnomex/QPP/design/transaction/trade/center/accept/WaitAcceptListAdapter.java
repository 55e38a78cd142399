/*
 * Renders the waiting-accept list: a flat list in which date-header objects and trade objects are
 * interleaved, plus a single empty placeholder row when that list has nothing. A view type is
 * chosen per item (header, trade or empty), and each type maps to its own holder. Trade rows carry
 * their Trade as the row view's tag and open a trade action dialog bound to the presenter passed
 * in at construction. findGroupByDate lets the activity locate a header when it edits the list in
 * place.
 */
package com.pelnomex.QPP.design.transaction.trade.center.accept;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import binders.BaseViewHolder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import binders.AdapterAwareBinder;
import binders.ItemDataBinder;

import com.raltarex.widget.EmptyView;
import com.raltarex.widget.recyclerviews.expandablerecycleradapter.adapter.AbstractExpandableAdapter;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.caches.list.TradeList;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.retrieval.TradeActionDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.ProductUtils;

import spans.SpanBuilder;
import spans.SpannableHelper;

import uiutils.ColorUtils;
import uiutils.ScreenUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

public class WaitAcceptListAdapter extends AbstractExpandableAdapter {

	  /**
	   * Handed to every trade action dialog opened from a row, so actions there go through the
	   * same presenter as the activity's list.
	   */
	  public final MemberPresenter presenter;

	  public WaitAcceptListAdapter(final Lifecycle lifecycle, MemberPresenter presenter) {
		    super(lifecycle);
		    this.presenter = presenter;
	  }
	
	  /**
	   * Linear scan of the flat list for the first header whose display date equals the given
	   * string. It returns null when items is null or no header matches, and the activity treats
	   * null as the cue to create a new group.
	   */
	  public TradeList findGroupByDate(final String date) {
		    if(items != null) {
			      for(int i = 0; i < items.size(); i++) {
				        final Object item = items.get(i);
				        if(item instanceof TradeList) {
					          final TradeList tradeList = (TradeList) item;
					          if(tradeList.getDisplayDate().equals(date)) {
						            return tradeList;
					          }
				        }
			      }
		    }
		    return null;
	  }

	  @Override
	  public int getItemCount() {
		    final int itemCount = super.getItemCount();
		    // Reports one row for an empty list so the placeholder has a position; e.g. 0 items
		    // gives 1 and 3 items gives 3. Code that needs the true size must read items directly.
		    return itemCount == 0 ? 1 : itemCount;
	  }

	  @Override
	  public int getItemViewType(final int position) {
		    // A null item gets type 2, and createItemBinder sends that, like any type other than 0
		    // or 1, to the empty view holder.
		    final Object item = getItem(position);
		    if(item == null) {
			      return 2;
		    } else if(item instanceof TradeList) {
			      return 0;
		    }
		    return 1;
	  }

	  @NonNull
	  @Override
	  public BaseViewHolder createItemBinder(final int itemType) {
		    switch(itemType) {
			      case 0:
			        return new TradeListHeaderHolder();
			      case 1:
			        return new TradeItemHolder();
			      default:
		            return new EmptyViewHolder();
		    }
	  }

	  /**
	   * Non-static so its click handler can reach the adapter's presenter.
	   */
	  public final class TradeItemHolder extends ItemDataBinder {
    /**
     * Static entry point that forwards a click on view to the given holder's private handler.
     */
    public static void bindClick(TradeItemHolder target, View view) {
        target.onClick(view);
    }


		    public View rootView;
		    public TextView nameText;
		    public TextView titleText;
	        public TextView amountText;
		    public ImageView productImage;

		    @Override
		    public int getLayoutId() { return R.layout.item_holder_trade_search_item_in_trade_list; }

		    @Override
		    public void onCreateView(final View view) {
			      rootView = view;
		        titleText = view.findViewById(R.id.title_content);
		        nameText = view.findViewById(R.id.product_name);
		        productImage = view.findViewById(R.id.product_photo);
		        amountText = view.findViewById(R.id.pro_price);
			      view.setOnClickListener(v -> onClick(v));
		    }

		    private void onClick(final View v) {
			      // The trade comes from the tag set in bindData, so a recycled row acts on the
			      // trade it currently shows.
			      final Trade trade = (Trade) rootView.getTag();
			      final Activity activity = ScreenUtils.findActivity(v.getContext());
			      // When the context does not resolve to an AppCompatActivity no dialog is shown,
			      // since the request needs a support fragment manager.
			      if(activity instanceof AppCompatActivity) {
				        final AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
				        final DialogShowRequest request =
						        DialogManager.forFragmentManager(appCompatActivity.getSupportFragmentManager());
				        request.adapter = new TradeActionDialog(trade, presenter);
				        request.show("TradeDetailAdapter");
			      }
		    }

		    @Override
		    public void bindData(final Object data, final View root, final int position) {
			      final Trade trade = (Trade) data;
			      root.setTag(trade);

			      final User sender = trade.getSender();
			      final Product product = trade.getProduct();
			      ProductUtils.loadProductPhoto(product, productImage);

			      // Official senders are shown by display name and everyone else by phone number.
			      // The sender text is passed to the span builder separately from the full title,
			      // and the builder's foreground colour is resolved from the theme's primary text
			      // attribute.
			      final String senderInfo =
					          sender.isOfficial() ? sender.getDisplayNameNew() : sender.getDisplayPhone();
			      final String title =
					          String.format("%1$s: %2$s", getLocalizedString(R.string.msg_sender), senderInfo);
			      final SpanBuilder builder =
					          SpannableHelper.from(root.getContext()).build(title, String.valueOf(senderInfo));
			      builder.foregroundColor = ColorUtils.resolveColor(root.getContext(), R.attr.text_color_primary);
			      titleText.setText(builder.build());

			      // 商品名称
			      nameText.setText(product.getName());

                  // 金额
				  amountText.setText(String.format("%1$s: %2$s", getLocalizedString(R.string.msg_amount), trade.getDisplayAmountDetail()));
			}
	  }

	  public static final class TradeListHeaderHolder extends AdapterAwareBinder {

		    public TextView dateText;

		    @Override
		    public int getLayoutId() { return R.layout.item_holder_trade_list_date; }

		    @Override
		    public void onCreateView(final View view) {
			      dateText = view.findViewById(R.id.date_text);
		    }

		    @Override
		    public void bindData(final Object data, final View root, final int position) {
			      final TradeList tradeList = (TradeList) data;
			      // Records the bound position and item in fields inherited from
			      // AdapterAwareBinder.
			      this.position = position;
			      item = tradeList;
			      dateText.setText(tradeList.getDisplayDate());
		    }

		    @Override
		    public void setExpandState(final boolean selected) {}
	  }

	  /**
	   * The icon and text are set once when the view is created, so onBound has nothing to
	   * refresh.
	   */
	  public static final class EmptyViewHolder extends BaseViewHolder {

		    @Override
		    public int getLayoutId() { return R.layout.item_holder_empty_view; }

		    @Override
		    public void onCreateView(final View view) {
			      final EmptyView emptyView = view.findViewById(R.id.empty_view);
			      emptyView.setImageDrawable(R.drawable.ic_book_100dp);
			      emptyView.setText(getLocalizedString(R.string.empty_trade));
		    }

		    @Override
		    public void onBound() {}
	  }
}
