/*
 * Lists the current user's barter assets and returns the one the user taps to the calling
 * activity. On creation, and again on each pull-to-refresh, the activity asks the presenter's
 * repository to load barters for the user id held by ServerHelper. Results come back through the
 * SearchMarketView callbacks: showData replaces the adapter's rows and showSearchCache appends to
 * them. While the adapter holds no items it shows a single placeholder row. Tapping a barter row
 * reads the BarterInfo stored in that row's tag, sets RESULT_OK with its sn under "barter_sn", and
 * finishes the activity.
 */
package com.pelnomex.QPP.design.market.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.SearchMarketView;
import app.trade.BarterPresenter;

import com.raltarex.others.TopSpaceItemDecoration;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.caches.SearchCache;
import com.pelnomex.QPP.beans.caches.SearchMarketCache;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.bean.market.BarterInfo;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.text.MessageFormat;
import android.view.LayoutInflater;

public class ShareOrderActivity extends ConnectConsoleActivity<MemberPresenter>
        implements SearchMarketView {

    public final static int DEFAULT_VALUE = 0;
    public RecyclerViewForLoaded list;
    public ShareHolderAdapter adapter;
    /**
     * Holds the most recent cache passed to showData or showSearchCache; each call overwrites it.
     */
    public SearchMarketCache cache;

    @Override
    public final int getContentLayoutId() {
        return R.layout.activity_share_list;
    }

    @NonNull
    @Override
    public final String getTitleText() {
        return getString( R.string.select_barter );
    }

    @Override
    public final void showContentEmpty() {
        list.showLoadingFooter();
    }

    @Override
    public final void onContentCreated( Bundle savedInstanceState ) {
        super.onContentCreated( savedInstanceState );
        setPageIndex(R.drawable.icon_chat);

        list = findViewById( R.id.recycler_list );

        list.setLoadedView( new View( this )  );
        list.setAdapter( adapter = new ShareHolderAdapter() );
        list.addItemDecoration( new TopSpaceItemDecoration( R.dimen.default_space ) );
        list.setLoadingListener( new RecyclerViewForLoaded.LoadingListener() {

            @Override
            public void onLoadMore() {
            }

            public void onRefresh() {
                BarterPresenter repository = presenter.repository;
                repository.loadBarterListByUser( ServerHelper.getInstance().getUserId() );
            }

        } );
        // Same request as onRefresh, made once when the content is created so the list fills
        // without the user having to refresh.
        BarterPresenter repository = presenter.repository;
        repository.loadBarterListByUser( ServerHelper.getInstance().getUserId() );
    }

    @Override
    public final void setActionEnabled( boolean enable ) {
        // The flag is inverted: enabling actions turns the list's loaded state off, and disabling
        // them turns it on.
        list.setEnableLoaded( !enable );
    }

    @Override
    public final void showContentReady() {
        list.setFooterIdle();
    }

    @Override
    public final void showDataError( DexException e ) {
        list.setFooterIdle();
        // On error the footer goes back to idle and the exception's message appears in a short
        // toast.
        Toast.makeText( this, e.getMessage(), Toast.LENGTH_SHORT ).show();
    }

    @Override
    public final void showData( SearchMarketCache cache ) {
        // showData replaces the rows, while showSearchCache appends them. Both casts throw
        // if the cache is not a SearchMarketCache.
        this.cache = cache;
        // Replaces every row with this result's data list, whereas showSearchCache adds its rows
        // after the existing ones.
        adapter.setItems(this.cache.getResult().getDataList());
    }

    @Override
    public final void showSearchCache( SearchCache cache ) {
        this.cache = ( ( SearchMarketCache ) cache );
        adapter.appendItems(this.cache.getResult().getDataList());
    }

    @Override
    public void onTopRightButtonPressed( View view ) {
        super.onTopRightButtonPressed( view );
        // Closing from the top-right button finishes without calling setResult, so the caller gets
        // the default canceled result with no "barter_sn" extra.
        finish();
    }

    public class ShareHolderAdapter extends SimpleListAdapter<BarterInfo> {
        @Override
        public final int getItemViewType( int position ) {
            // The view type depends on whether the whole list is empty, not on position. It is 0
            // for the lone placeholder row, and 1 for every barter row once at least one item
            // exists.
            return ! isEmpty() ? 1 : 0;
        }

        @Override
        public final void onBindViewHolder(
                @NonNull RecyclerView.ViewHolder holder,
                int position
        ) {
            super.onBindViewHolder( holder, position );
            // Placeholder holders pass through untouched, because only barter rows have fields to
            // fill.
            if ( holder instanceof BarterInfoHolder ) {
                BarterInfoHolder barterHolder = ( ( BarterInfoHolder ) holder );
                BarterInfo barterInfo = getItem( position );
                TextView idView = barterHolder.idView;

                // The item is kept in the row's tag because the click listener is set once, when
                // the holder is created. Reading the tag at click time returns the barter
                // currently bound to this recycled view.
                barterHolder.itemView.setTag( barterInfo );

                ProductUtils.loadBarterPhoto( barterInfo, barterHolder.icon );


                barterHolder.nameView.setText( barterInfo.getDisplayName() );

                // NFTs show their id with a "Token ID:" prefix and other assets show the bare id;
                // for example, id 42 becomes "Token ID:42" or "42".
                idView.setText( barterInfo.isNft()
                        ? ( "Token ID:" + barterInfo.getDisplayID() )
                        : String.valueOf( barterInfo.getDisplayID() )
                );
                // Places the asset's icon resource at the start of the id text; the zeros leave
                // the other three sides without a drawable.
                idView.setCompoundDrawablesWithIntrinsicBounds
                        ( barterInfo.getDisplayIconResource(), 0, 0, 0 );
                // Joins the localized amount label and the value with a colon; for example, a
                // label of Amount and a value of 10 give "Amount: 10".
                barterHolder.amountView.setText( MessageFormat.format( "{0}: {1}",
                        StringResourcesKt.getLocalizedString( R.string.amount ),
                        barterInfo.getDisplayAmount()
                ) );
            }
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder( @NonNull ViewGroup parent, int viewType ) {
            if ( viewType == 1 ) {
                return new BarterInfoHolder( LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_barter_asset, parent, false) );
            } else {
                return new PlaceholderHolder( LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loadmore, parent, false) );
            }
        }

        // an empty list still shows one placeholder row
        @Override
        public final int getItemCount() {
            // This single row gets view type 0 from getItemViewType, so it is created as a
            // PlaceholderHolder.
            if ( isEmpty() ) {
                return 1;
            } else {
                return super.getItemCount();
            }
        }

        public final class PlaceholderHolder extends RecyclerView.ViewHolder {

            public PlaceholderHolder( View itemView ) {
                super( itemView );
            }
        }

        public final class BarterInfoHolder extends RecyclerView.ViewHolder {
            /**
             * Triggers the row's click listener directly, so the bound barter is returned and the
             * activity finishes just as it would on a tap.
             */
            public static void dispatchClick(BarterInfoHolder target, View view) {
                target.itemView.callOnClick();
            }


            public final TextView nameView;
            public final TextView idView;
            public final TextView amountView;
            public final ShapeableImageView icon;

            public BarterInfoHolder(@NonNull View itemView) {
                super(itemView);
                icon = ( ShapeableImageView ) itemView.findViewById( R.id.asset_icon );
                nameView = itemView.findViewById( R.id.asset_name );
                idView = itemView.findViewById( R.id.asset_id );
                amountView = itemView.findViewById( R.id.asset_amount );
                // Set once per holder, before any binding, so every barter row shows its amount
                // line.
                amountView.setVisibility(View.VISIBLE);
                // The tag is only set in onBindViewHolder, so a row must have been bound before
                // this listener can read a BarterInfo from it.
                itemView.setOnClickListener( ( view ) -> {
                    BarterInfo barterInfo = ( BarterInfo ) this.itemView.getTag();
                    Intent resultInfo = new Intent();
                    resultInfo.putExtra( "barter_sn", barterInfo.getSn() );
                    // setResult has to run before finish for the caller to receive this intent.
                    ShareOrderActivity.this.setResult( Activity.RESULT_OK, resultInfo );
                    ShareOrderActivity.this.finish();
                } );
            }
        }
    }
}
