/*
 * Shows the NFT page of the selector: a search box above a list of NFTs the user can pick to
 * launch. The adapter is created in initViews, and onResumeRefresh checks its items to ask the
 * presenter for the NFT market only once. Results come back through showData from the
 * NftResultView contract, which fills the adapter and chooses between the list, the empty view and
 * the no-results text. Each change to the query starts a background NftListSource subscription.
 * Tapping a row stores a LaunchInfo for that NFT in the LaunchStateHolder singleton and then
 * starts CommodityLaunchActivity from the host activity.
 */
package com.pelnomex.QPP.design.market.center.selector.fragments;

import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.widget.EmptyView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.launch.LaunchInfo;
import com.pelnomex.QPP.beans.nfts.NftResult;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.market.launch.CommodityLaunchActivity;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.ProductUtils;

import app.trade2.ProductPresenter;
import app.trade2.NftListSource;
import app.trade.BasePresenter2;
import app.account.VendorAuthorizedInfoSubscriber;
import app.state.LaunchStateHolder;
import app.view.BaseListView;

public class CommoditySelectorNftFragment extends BaseListView<MemberPresenter>
                                          implements NftResultView
{
	public SearchView          searchView;
	public FrameLayout         searchContainer;
	public ImageView           clearButton;
	public RecyclerView        resultList;
	public EmptyView           emptyView;
	public TextView            noResultsView;
	public OfferNFTAdapter     adapter;
	
	@Override
	public final int getLayoutId()
	{
		return R.layout.commodity_selector_nft_fragment;
	}
	
	/**
	 * No progress indicator is shown for this list; both progress callbacks do nothing.
	 */
	@Override
	public final void showProgress()
	{
	}

	@Override
	public final void hideProgress()
	{
	}

	@Override
	public final void onResumeRefresh()

	{
		// Load the list only once.
		if (adapter.items == null)
		{
			presenter.loadMarket(MarketType.NFT);
		}
	}
	
	@Override
	public final void showData(final NftResult result)
	{
		adapter.setItems(result.getNftList());
		
		// Three outcomes: an empty result with an empty query shows emptyView; an empty result
		// with a query such as "cat" shows noResultsView; any items show only the list.
		final boolean emptyResult = adapter.isEmpty();
		
		emptyView.setVisibility(emptyResult && TextUtils.isEmpty(searchView.getQuery()) ? View.VISIBLE : View.GONE);
		noResultsView.setVisibility(emptyResult && !TextUtils.isEmpty(searchView.getQuery()) ? View.VISIBLE : View.GONE);
		resultList.setVisibility(emptyResult ? View.GONE : View.VISIBLE);
	}
	
	@Override
	public final void showDataError(final DexException exception)
	{
		// On an error the general empty view is shown whatever the query, and the list is hidden.
		emptyView.setVisibility(View.VISIBLE);
		noResultsView.setVisibility(View.GONE);
		resultList.setVisibility(View.GONE);
	}
	
	@Override
	public final void initViews()
	{
		searchView      = (SearchView) findView(R.id.searchView);
		searchContainer = (FrameLayout) findView(R.id.searchContainer);
		clearButton     = (ImageView) findView(R.id.clearButton);
		resultList      = (RecyclerView) findView(R.id.resultList);
		emptyView       = (EmptyView) findView(R.id.emptyView);
		noResultsView   = (TextView) findView(R.id.noResultsView);
		
		searchView.onActionViewExpanded(); // Keep the search field expanded.
		// Expanding the view requests focus; clearing it stops the field from holding focus when
		// the page first appears.
		searchView.clearFocus();
		
		// setQuery with false empties the text without submitting, but the change still reaches
		// onQueryTextChange, so a search runs for the empty string.
		clearButton.setOnClickListener(view -> searchView.setQuery("", false));
		
		resultList.addItemDecoration(new RecyclerView.ItemDecoration()
		{
			@Override
			public final void getItemOffsets(@NonNull final Rect outRect,
			                                 @NonNull final View view,
			                                 @NonNull final RecyclerView parent,
			                                 @NonNull final RecyclerView.State state)
			{
				// The base call leaves outRect at zero, so rows from index 2 on get no extra
				// spacing.
				super.getItemOffsets(outRect, view, parent, state);
				
				if (parent.getChildAdapterPosition(view) < 2)
				{
					// Top margin only for the first two items.
					outRect.top = CommoditySelectorNftFragment.this.getResources().getDimensionPixelSize(R.dimen.commodity_selector_nft_fragment_top);
				}
			}
		});
		
		// From here on adapter is non-null, which onResumeRefresh and showData depend on.
		resultList.setAdapter(adapter = new OfferNFTAdapter());
		
		searchView.setOnQueryTextFocusChangeListener(focusListener);
		searchView.setOnQueryTextListener(queryListener);
	}
	
	public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener()
	{
		@Override
		public final void onFocusChange(final View view, final boolean hasFocus)
		{
			// The selected state lets the container's background reflect whether the field has
			// focus.
			searchContainer.setSelected(hasFocus);
			
			// The clear button shows while the field is focused or still holds text, so an
			// unfocused field with "abc" keeps it, and an unfocused empty field hides it.
			clearButton.setVisibility(hasFocus || !TextUtils.isEmpty(searchView.getQuery()) ? View.VISIBLE : View.GONE);
		}
	};
	
	public final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener()
	{
		@Override
		public final boolean onQueryTextSubmit(final String s)
		{
			// A submit only drops focus, because searching already happens on every text change;
			// returning false leaves the SearchView's default handling in place.
			searchView.clearFocus();
			return false;
		}
		
		@Override
		public final boolean onQueryTextChange(final String s)
		{
			// The type is fixed to NFT, so each change takes the NFT branch.
			final MarketType type = MarketType.NFT;
			final ProductPresenter repository = presenter.repository;
			
			// Search within this page's market type.
			switch (type)
			{
				case NFT:
					// A new source is built for each change, and it runs in the background with a
					// subscriber built around the presenter's repository.
					BasePresenter2.subscribeInBackground(new NftListSource(s), new VendorAuthorizedInfoSubscriber(repository));
					break;
					
				case PRODUCT:
					repository.loadLaunchProducts(s, false);
					break;
					
				default:
					break;
			}
			
			return false;
		}
	};
	
	/**
	 * Binds NFT rows and keeps each row's NFT on its view tag for the click handler.
	 */
	public class OfferNFTAdapter extends SimpleListAdapter<NFT>
	{
		@Override
		public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int index)
		{
			super.onBindViewHolder(viewHolder, index);
			
			// Holders of any other type keep only what the base class bound.
			if (!(viewHolder instanceof NftOfferViewHolder))
			{
				return;
			}
			
			final NftOfferViewHolder holder = (NftOfferViewHolder) viewHolder;
			final NFT                nft    = this.getItem(index);
			final View               row    = holder.itemView;
			// Rebinding updates the tag, so a recycled row always reports the NFT it now shows.
			row.setTag(nft);
			
			holder.nameText.setText(nft.getName());
			holder.tokenIdText.setText(nft.getTokenID());
			
			// An official publisher gets the badge and its name; any other row shows the publisher
			// ID instead.
			final boolean official = nft.getPublisher().isOfficial();
			holder.officialBadge.setVisibility(official ? View.VISIBLE : View.GONE);
			holder.publisherText.setText(String.valueOf(official
			                                            ? nft.getPublisher().getName()
			                                            : nft.getPublisherID()));
			
			ProductUtils.loadNftPhoto(nft, holder.coverImage, false);
			row.setTag(nft);
		}
		
		@NonNull
		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType)
		{
			// attachToRoot is false because RecyclerView adds the row to the parent itself.
			return new NftOfferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.commodity_selector_nft_fragment_2, parent, false));
		}
		
		public final class NftOfferViewHolder extends RecyclerView.ViewHolder
		{
			public final    ImageView coverImage;
			public final    TextView  nameText;
			public final    ImageView officialBadge;
			public final    TextView  publisherText;
			public final    TextView  tokenIdText;
			
			public NftOfferViewHolder(final View parentView)
			{
				super(parentView);
				
				coverImage = (ImageView) parentView.findViewById(R.id.ivCommodityCover);
				nameText = (TextView) parentView.findViewById(R.id.tvCommodityName);
				officialBadge = (ImageView) parentView.findViewById(R.id.ivOfficialBadge);
				publisherText = (TextView) parentView.findViewById(R.id.tvPublisher);
				tokenIdText = (TextView) parentView.findViewById(R.id.tvTokenId);
				
				// The listener is set once per holder; the item is looked up from the tag when the
				// click happens, not when the holder is bound.
				parentView.setOnClickListener(this::onClick);
			}
			
			private void onClick(final View v)
			{
				final NFT nft = (NFT) itemView.getTag();
				
				final FragmentActivity activity = CommoditySelectorNftFragment.this.getActivity();
				
				final LaunchStateHolder stateHolder = LaunchStateHolder.getInstance();
				// The launch info goes into the singleton before the activity starts, so
				// CommodityLaunchActivity can find it once it opens.
				stateHolder.launchInfo = LaunchInfo.create(nft);
				// Started from the activity, not the fragment, so the result with request code
				// 10040 reaches the host activity's onActivityResult.
				activity.startActivityForResult(new Intent(activity, CommodityLaunchActivity.class), 10040);
			}
		}
	}
}
