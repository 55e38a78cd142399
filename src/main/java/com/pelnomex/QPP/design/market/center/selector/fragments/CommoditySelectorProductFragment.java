/*
 * Shows the product page of the selector, with the same layout as the NFT page: a search box, a
 * product list and two empty-state views. The adapter is built in initViews, and onResumeRefresh
 * uses its items to load the product market only once through the presenter. Results arrive in two
 * ways from the ProductSearchView contract: showData passes a full result to setItems, and
 * showProducts passes a list to appendItems. Both then call updateEmptyState. Each query change
 * calls the repository's loadLaunchProducts, and tapping a row hands that product to
 * CommodityLaunchActivity.launchForProduct.
 */
package com.pelnomex.QPP.design.market.center.selector.fragments;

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

import com.raltarex.others.TopSpaceItemDecoration;
import com.raltarex.widget.EmptyView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.SearchProductsResult;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.market.launch.CommodityLaunchActivity;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.text.MessageFormat;
import java.util.List;

import app.trade2.ProductPresenter;
import app.trade2.NftListSource;
import app.trade.BasePresenter2;
import app.account.VendorAuthorizedInfoSubscriber;
import app.view.BaseListView;

public class CommoditySelectorProductFragment extends BaseListView<MemberPresenter>
                                              implements ProductSearchView
{
	public SearchView           searchView;
	public FrameLayout          searchContainer;
	public ImageView            clearButton;
	public RecyclerView         productList;
	public EmptyView            emptyView;
	public TextView             noResultsView;
	public OfferProductAdapter  adapter;
	
	@Override
	public final int getLayoutId()
	{
		return R.layout.commodity_selector_product_fragment;
	}
	
	/**
	 * No progress indicator is shown on this page.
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
			presenter.loadMarket(MarketType.PRODUCT);
		}
	}
	
	/**
	 * An error leaves the list and both empty-state views as they were.
	 */
	@Override
	public final void showDataError(final DexException exception)
	{
	}
	
	@Override
	public final void initViews()
	{
		searchView      = (SearchView) findView(R.id.searchView);
		searchContainer = (FrameLayout) findView(R.id.searchContainer);
		clearButton     = (ImageView) findView(R.id.clearButton);
		productList     = (RecyclerView) findView(R.id.productList);
		emptyView       = (EmptyView) findView(R.id.emptyView);
		noResultsView   = (TextView) findView(R.id.noResultsView);
		
		searchView.onActionViewExpanded(); // Keep the search field expanded.
		// Dropping the focus that expanding requested keeps the field from holding focus when the
		// page appears.
		searchView.clearFocus();
		
		clearButton.setOnClickListener(new app.listeners.RoutedClickListener(this, 4));
		
		productList.setAdapter(adapter = new OfferProductAdapter());
		productList.addItemDecoration(new TopSpaceItemDecoration(R.dimen.commodity_selector_product_fragment_top_space_item_decoratio));
		searchView.setOnQueryTextFocusChangeListener(focusListener);
		searchView.setOnQueryTextListener(queryListener);
	}
	
	@Override
	public final void showData(final SearchProductsResult result)
	{
		// setItems takes the whole result list, unlike showProducts below, which passes its list
		// to appendItems.
		adapter.setItems(result.getResults());
		updateEmptyState(adapter.isEmpty());
	}
	
	@Override
	public final void showProducts(final List<Product> products)
	{
		// The empty check runs on whatever the adapter holds after the append, not only on the new
		// products.
		adapter.appendItems(products);
		updateEmptyState(adapter.isEmpty());
	}
	
	/**
	 * Shared by both result paths: an empty adapter with no query shows emptyView, an empty
	 * adapter with a query shows noResultsView, and otherwise only the list is visible.
	 */
	public final void updateEmptyState(final boolean emptyResult)
	{
		emptyView.setVisibility(emptyResult && TextUtils.isEmpty(searchView.getQuery()) ? View.VISIBLE : View.GONE);
		noResultsView.setVisibility(emptyResult && !TextUtils.isEmpty(searchView.getQuery()) ? View.VISIBLE : View.GONE);
		productList.setVisibility(emptyResult ? View.GONE : View.VISIBLE);
	}
	
	public final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener()
	{
		@Override
		public final void onFocusChange(final View view, final boolean hasFocus)
		{
			searchContainer.setSelected(hasFocus);
			
			// Visible while the field is focused or holds text, so a leftover query can still be
			// cleared after focus moves away.
			clearButton.setVisibility(hasFocus || !TextUtils.isEmpty(searchView.getQuery()) ? View.VISIBLE : View.GONE);
		}
	};
	
	public final SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener()
	{
		@Override
		public final boolean onQueryTextSubmit(final String s)
		{
			// Searching already runs on each change, so a submit only drops focus and returns
			// false to keep the default handling.
			searchView.clearFocus();
			return false;
		}
		
		@Override
		public final boolean onQueryTextChange(final String s)
		{
			// Fixed to PRODUCT, so each change calls loadLaunchProducts with the new text.
			final MarketType type = MarketType.PRODUCT;
			final ProductPresenter repository = presenter.repository;
			
			// Search within this page's market type.
			switch (type)
			{
				case NFT:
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
	 * Binds product rows and stores each row's Product on its view tag for the click handler.
	 */
	public class OfferProductAdapter extends SimpleListAdapter<Product>
	{
		@Override
		public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int index)
		{
			super.onBindViewHolder(viewHolder, index);
			
			if (!(viewHolder instanceof ProductOfferViewHolder))
			{
				return;
			}
			
			final ProductOfferViewHolder holder     = (ProductOfferViewHolder) viewHolder;
			final Product                product    = this.getItem(index);
			final ImageView              coverImage = holder.coverImage;
			final TextView               kindText   = holder.kindText;
			final TextView               amountText = holder.amountText;
			final View                   row        = holder.itemView;
			// The tag is refreshed on every bind, so a click on a recycled row reads the product
			// it now shows.
			row.setTag(product);
			
			final SystemProductKind systemProductKind = product.getSystemProductKind();
			final ProductKind  kind        = product.getKind();
			
			
			// QPP_COIN products use a bundled drawable instead of loading a product photo.
			if (systemProductKind == SystemProductKind.QPP_COIN)
			{ // QPP Coin
				ProductUtils.loadImageById(coverImage, R.drawable.pic_qppcoin_avatar_default);
			}
			else
			{
				ProductUtils.loadProductPhoto(product, coverImage);
			}
			
			holder.nameText.setText(product.getName());
			holder.subNameText.setText(product.getDisplaySubNameForInventory());
			kindText.setText(product.getDisplayKindValueForInventory());
			// The icon goes on the start side only (the zeros clear top, end and bottom):
			// OR_CODE_OR_SPECIAL_CARD rows use their sub-kind icon, and all others use the kind's
			// drawable.
			kindText.setCompoundDrawablesWithIntrinsicBounds(product.getSubKind() == ProductSubKind.OR_CODE_OR_SPECIAL_CARD
			                                                 ? product.getSubKind().getIconRes()
			                                                 : product.getKind().getDrawableRes(), 0, 0, 0);
			
			// INVISIBLE rather than GONE keeps the amount's space, so ID_CARD and QUESTIONNAIRE
			// rows keep the same layout; the text is still set while hidden.
			amountText.setVisibility((kind != ProductKind.ID_CARD && kind != ProductKind.QUESTIONNAIRE)
			                         ? View.VISIBLE
			                         : View.INVISIBLE);
			// Produces text such as "Label: 5", with the localized label as {0} and the product's
			// display amount as {1}.
			amountText.setText(MessageFormat.format("{0}: {1}", StringResourcesKt.getLocalizedString(R.string.sdk_ask_trade_dialog_adapter_string), product.getDisplayAmountWithVoucherCondition()));
		}
		
		@NonNull
		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType)
		{
			return new ProductOfferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.commodity_selector_product_fragment_2, parent, false));
		}
		
		public final class ProductOfferViewHolder extends RecyclerView.ViewHolder
		{
    /**
     * Lets code outside the holder run the same handling as a tap on target's row.
     */
    public static void dispatchClick(ProductOfferViewHolder target, View view) {
        target.onClick(view);
    }

			public final ImageView coverImage;
			public final TextView nameText;
			public final TextView subNameText;
			public final TextView kindText;
			public final TextView amountText;
			
			public ProductOfferViewHolder(final View parentView)
			{
				super(parentView);
				
				coverImage = (ImageView) parentView.findViewById(R.id.ivProductCover);
				nameText = (TextView) parentView.findViewById(R.id.tvProductName);
				subNameText = (TextView) parentView.findViewById(R.id.tvProductSubName);
				kindText = (TextView) parentView.findViewById(R.id.tvProductKind);
				amountText = (TextView) parentView.findViewById(R.id.tvWantProductNumber);
				
				// Bound once per holder; the product is read from the tag at click time.
				parentView.setOnClickListener(this::onClick);
			}
			
			private void onClick(final View view)
			{
				final Product product = (Product) itemView.getTag();
				
				final FragmentActivity activity = CommoditySelectorProductFragment.this.getActivity();
				
				// The product goes straight to launchForProduct, where the NFT page stores its
				// launch info in a singleton.
				CommodityLaunchActivity.launchForProduct(activity, product);
			}
		}
	}
}
