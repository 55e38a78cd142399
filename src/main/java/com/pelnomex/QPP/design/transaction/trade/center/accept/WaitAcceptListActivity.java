/*
 * Shows the trades waiting for the current user to accept, as one flat list in which date headers
 * and trade rows are interleaved, and keeps that list in step with trade events. Setup builds the
 * adapter around the presenter and asks it to load the waiting trades. Each loaded result replaces
 * the adapter items wholesale, and the same load is repeated when the owner is loaded. Accept and
 * refuse outcomes each open a result dialog whose confirm action goes through finishIfEmpty, so
 * confirming closes the screen once the list has become empty. onTradeChanged and onTradeUpdated
 * edit adapter.items and the matching group's child list together, then send fine-grained change
 * notices.
 */
package com.pelnomex.QPP.design.transaction.trade.center.accept;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;


import app.callbacks.DataChangeListener;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import tradeview.AcceptTradeView;
import app.callback.TradeSearchView;

import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.caches.list.TradeList;
import com.pelnomex.QPP.beans.caches.trade.TradeSearchResult;
import com.pelnomex.QPP.database.bean.safetrade.Trade;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.design.alert.dialog.CustomResultDialogAdapter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.transaction.trade.TradeInputTargetActivity;
import com.pelnomex.QPP.design.transaction.trade.center.book.AcceptBookListActivity;
import com.pelnomex.QPP.exceptions.DexException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.pelnomex.QPP.utils.StringResourcesKt;

public class WaitAcceptListActivity extends ConnectConsoleActivity<MemberPresenter>
		implements AcceptTradeView, TradeSearchView, DataChangeListener {

	public static final int REQUEST_CODE = 0;

	/**
	 * Created in onContentCreated; every other callback here reads it, so none of them can run
	 * before setup.
	 */
	public WaitAcceptListAdapter adapter;

	@Override
	public int getContentLayoutId() { return R.layout.activity_wait_accept_list; }

	@Override
	public void onContentCreated(final Bundle savedInstanceState) {
		super.onContentCreated(savedInstanceState);
		RecyclerViewForLoaded recyclerView = findViewById(R.id.recycler_view);
		// The adapter gets the presenter so its rows can open the trade action dialog against the
		// same presenter that loads this list.
		adapter = new WaitAcceptListAdapter(getLifecycle(), presenter);

		setTitle(R.string.button_to_rec);
		resetLeftIcons();
		setPageIndex(R.drawable.ic_book);

		recyclerView.setAdapter(adapter);
		presenter.loadWaitAcceptTrades();
	}

	@Override
	public void onTopLeftButtonPressed(final View v) { onBackPressed(); }

	@Override
	public void onTopRightButtonPressed(final View v) {
		startActivity(new Intent(this, AcceptBookListActivity.class));
	}

	/**
	 * The display list replaces the whole item list; the in-place edits in onTradeChanged and
	 * onTradeUpdated work on whatever list this installed.
	 */
	@Override public void onTradeSearchResult(final TradeSearchResult result) { adapter.setItems(result.getDisplayList()); }

	@Override
	public void showAcceptSuccess(final Trade trade) {
		final CustomResultDialogAdapter.CustomResultType resultType =
				CustomResultDialogAdapter.CustomResultType.success;
		final String title = getLocalizedString(R.string.msg_congrats);
		final String message = getLocalizedString(R.string.msg_alert_accepted_success_and_go_refund);
		final String positiveName = getLocalizedString(R.string.button_confirm);
		final String negativeName = getLocalizedString(R.string.button_refund_1);
		final DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
		// The callbacks follow the button labels in order: confirm runs finishIfEmpty, and refund
		// closes every open dialog before opening the trade input screen for this trade's product,
		// without finishing this activity.
		request.adapter = new CustomResultDialogAdapter(resultType, title, message, positiveName, negativeName,
				this::finishIfEmpty, () -> { DialogManager.dismissAll(); TradeInputTargetActivity.start(this, trade.getProduct()); });
		request.show("onAcceptTradeSuccess");
	}

	@Override
	public void showAcceptFailure(final DexException e) {
		final CustomResultDialogAdapter.CustomResultType resultType =
				CustomResultDialogAdapter.CustomResultType.failure;
		final String title = getLocalizedString(R.string.button_receive_failed);
		// The exception's own message becomes the dialog body, so whatever text the failure
		// carries is shown as is.
		final String message = e.getMessage();
		final String positiveName = getLocalizedString(R.string.button_confirm);
		final DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
		request.adapter = new CustomResultDialogAdapter(resultType, title, message, positiveName, this::finishIfEmpty);
		request.show("onAcceptTradeFailed");
	}

	@Override
	public void showRefuseSuccess(final Trade trade) {
		final CustomResultDialogAdapter.CustomResultType resultType =
				CustomResultDialogAdapter.CustomResultType.exclamation;
		final String title = getLocalizedString(R.string.title_attention);
		final String message = getLocalizedString(R.string.msg_alert_refused_success);
		final String positiveButton = getLocalizedString(R.string.button_confirm);
		final DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
		request.adapter = new CustomResultDialogAdapter(resultType, title, message, positiveButton, this::finishIfEmpty);
		request.show("onRefuseTradeSuccess");
	}

	@Override
	public void showRefuseFailure(final DexException e) {
		final CustomResultDialogAdapter.CustomResultType resultType =
				CustomResultDialogAdapter.CustomResultType.failure;
		final String title = getLocalizedString(R.string.button_receive_failed);
		final String message = e.getMessage();
		final String positiveButton = getLocalizedString(R.string.button_confirm);
		final DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
		request.adapter = new CustomResultDialogAdapter(resultType, title, message, positiveButton, this::finishIfEmpty);
		request.show("onRefuseTradeFailed");
	}

	@Override
	public void onOwnerLoaded(final Owner owner) {
		// Repeats the load made at setup, so the list is rebuilt for the newly loaded owner.
		presenter.loadWaitAcceptTrades();
	}

	@Override
	public void onTradeChanged(final Trade trade) {
		// A null item list means nothing has been shown yet, so the event is dropped rather than a
		// list being built here.
		final ArrayList items = adapter.items;
		if(items != null) {
			final String groupTime = trade.getDisplayGroupTime();
			final TradeList group = adapter.findGroupByDate(groupTime);
			if(group == null) {
				// No group for this date yet: insert a new header followed by the trade at the top
				items.add(0, TradeList.create(groupTime, new ArrayList<>(Collections.singletonList(trade))));
				items.add(1, trade);
				if(items.size() == 2) {
					// The list was empty before, so the placeholder row is replaced as a whole.
					adapter.notifyDataSetChanged();
				} else {
					adapter.notifyItemRangeInserted(0, 2);
				}
				return;
			}
			final List<Trade> children = group.getChildItemList();
			// The new trade goes directly under its header and first among the group's children,
			// so both lists keep the same order; e.g. with [H, T1] the header is at 0, the trade
			// lands at 1 and T1 moves to 2.
			final int index = items.indexOf(group) + 1;
			children.add(0, trade);
			items.add(index, trade);
			adapter.notifyItemInserted(index);
		}
	}

	@Override
	public void onTradeUpdated(final Trade trade) {
		final ArrayList items = adapter.items;
		if(items != null) {
			// Trades are matched by midHeight alone; the scan skips headers and stops at the first
			// Trade row with that value.
			final long midHeight = trade.getMidHeight();
			Trade target = null;
			for(int i = 0; i < items.size(); i++) {
				final Object item = items.get(i);
				if(item instanceof Trade && ((Trade) item).getMidHeight() == midHeight) {
					target = (Trade) item;
					break;
				}
			}
			if(target != null) {
				final TradeList group = adapter.findGroupByDate(target.getDisplayGroupTime());
				// The header position is taken before any removal; the header sits above the
				// trade, so removing the trade does not shift it.
				int index = items.indexOf(group);
				final List<Trade> children = group.getChildItemList();
				final int tradeIndex = items.indexOf(target);
				items.remove(target);
				children.remove(target);
				adapter.notifyItemRemoved(tradeIndex);
				// Drop the date header as well once its last trade is gone
				if(children.size() == 0) {
					items.remove(index);
					adapter.notifyItemRemoved(index);
				} else {
					// With the header kept, the refresh starts at the slot the removed trade
					// vacated.
					index = tradeIndex;
				}
				if(index >= 0) {
					// Every row from index to the end is rebound because positions below the
					// removal shifted. Example: [H, T1, T2] losing T1 gives index 1 and a count of
					// 1; [H, T1] losing T1 leaves an empty list, index 0, and getItemCount still
					// reports 1 for the placeholder, so one row is rebound.
					adapter.notifyItemRangeChanged(index, adapter.getItemCount() - index);
				}
			}
		}
	}

	/**
	 * Checks the backing list rather than getItemCount, which never returns 0 because of the
	 * placeholder row. Open dialogs are dismissed first in every case, and the activity closes
	 * only when no header or trade remains.
	 */
	public final void finishIfEmpty() {
		DialogManager.dismissAll();
		if(adapter.items.size() == 0) {
			finish();
		}
	}

	@Override
	public void finish() {
		// Every finish, whether from finishIfEmpty or elsewhere, reports RESULT_OK to the caller.
		setResult(Activity.RESULT_OK);
		super.finish();
	}
}
