/*
 * Abstract activity base that acts on results from child screens by request code. For several
 * codes it passes a successful result upward by setting its own result and finishing. Code 10038
 * loads the chosen product off the main thread and ends in onProductSelected. Code 10045 reads the
 * shared NftFilterHolder in a posted task and ends in onFilterChanged. Code 10015 turns the
 * returned extras into an EditorState for onEditorResult.
 */
package com.pelnomex.QPP.design.basic.views.extend.activites;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.callbacks.ProductView;

import com.pelnomex.QPP.apis.subscribers.SimpleSubscriber;
import com.pelnomex.QPP.beans.filter.NftFilter;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorState;
import com.pelnomex.QPP.design.contents.nft.NFTInfoActivity;
import com.pelnomex.QPP.design.contents.product.ProductInfoActivity;
import com.pelnomex.QPP.design.market.center.MarketCenterActivity;
import com.pelnomex.QPP.design.transaction.selector.users.FavoriteUserSelectorActivity;
import com.pelnomex.QPP.design.transaction.trade.TradeActivity;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.state.NftFilterHolder;
import uiutils.ActivityUtils;

/**
 * Routes activity results by request code. Codes not listed here go to the superclass. Listener
 * callbacks reach the current fragment only when it implements ProductView.
 */
public abstract class RequestCodeConsoleActivity extends FixOrCompatActivity implements ProductView {

    @Override
    public void onProductSelected(Product product) {
        Fragment fragment = ActivityUtils.getCurrentFragment(this);
        if (fragment instanceof ProductView) {
            ((ProductView) fragment).onProductSelected(product);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result here is passed on, without data, and the screen finishes only when this is
        // a TradeActivity. Every other case does nothing.
        if (requestCode == 10009) {
            if (resultCode == Activity.RESULT_OK) {
                if (this instanceof TradeActivity) {
                    setResult(resultCode);
                    finish();
                }
            }
        } else if (requestCode == 10040 ||
                requestCode == 10041) {
            if (resultCode == Activity.RESULT_OK) {
                // For 10040 outside the product and NFT info screens, the result and its data are
                // passed on and the screen finishes. 10041, or 10040 inside those info screens,
                // falls to the else branch.
                if (requestCode == 10040
                        && !(this instanceof ProductInfoActivity)
                        && !(this instanceof NFTInfoActivity)
                ) {
                    setResult(resultCode, data);
                    finish();
                } else {
                    // Inside MarketCenterActivity the orders reload. Elsewhere
                    // MarketCenterActivity is opened only when the market_center extra is true.
                    // Example: 10041 returning OK to ProductInfoActivity with market_center true
                    // starts MarketCenterActivity without finishing this screen.
                    boolean clear = this instanceof MarketCenterActivity;
                    if (data != null && data.getBooleanExtra("market_center", false) && !clear) {
                        Intent intent = new Intent(this, MarketCenterActivity.class);
                        startActivity(intent);
                    } else if (clear) {
                        MarketCenterActivity activity = (MarketCenterActivity) this;
                        activity.reloadOrders();
                    }
                }
            }
        } else if (requestCode == 10042) {
            //  Nothing to do here.
        } else if (requestCode == 10023) {
            // Result 3 finishes only a FavoriteUserSelectorActivity, and sets no result. An OK
            // result is passed on and finishes any subclass.
            if (resultCode == 3) {
                if (this instanceof FavoriteUserSelectorActivity) {
                    finish();
                }
            } else if (resultCode == Activity.RESULT_OK) {
                setResult(resultCode);
                finish();
            }
        } else if (requestCode == 10015) {
            // Runs for any result code, not only OK, because the code is stored as state for the
            // receiver to check. Missing extras default to a null label, mode 0 and modified
            // false.
            if (data != null) {
                String label = data.getStringExtra("editor_result");
                int mode = data.getIntExtra("editor_request_code",0);
                boolean modified = data.getBooleanExtra("editor_modified", false);

                EditorState result = new EditorState();
                result.label = label;
                result.selected = modified;
                result.mode = mode;
                result.state = resultCode;

                onEditorResult(result);
            }
        } else if (requestCode == 10020 ||
                requestCode == 10022) {
            // For 10020 and 10022, only OK is passed on before finishing. Other results are
            // ignored.
            if(resultCode == Activity.RESULT_OK) {
                setResult(resultCode);
                finish();
            }
        } else if(requestCode == 10038) {
            if(resultCode == Activity.RESULT_OK && data != null) {
                // A missing extra yields id 0, which is still looked up.
                long productId = data.getLongExtra("product_id", 0);
                // The database read runs on the io scheduler, and the product is delivered on the
                // main thread, where onProductSelected forwards it to the current fragment.
                Flowable
                        .create(new ProductFetcher(productId), BackpressureStrategy.BUFFER)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber() {
                            @Override
                            public final void onSuccess(Object result) {
                                // SimpleSubscriber hands over an Object, so it is cast back to the
                                // type ProductFetcher emits.
                                Product product = (Product) result;
                                onProductSelected(product);
                            }
                        });
            }
        } else if(requestCode == 10045) {
            if (resultCode == Activity.RESULT_OK) {
                //  Handle nft filter
                postDelayedTask(
                        () -> {
                            NftFilterHolder holder = NftFilterHolder.getInstance();
                            // When no filter has been set yet, one is created from an empty list
                            // and kept in the shared holder for later calls.
                            if (holder.nftFilter == null) {
                                holder.nftFilter = NftFilter.create(new ArrayList<>());
                            }

                            NftFilter filter = holder.nftFilter;
                            onFilterChanged(filter);
                        }
                        , 0
                );
            }
        } else {
            // Any request code not matched above goes to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onEditorResult(EditorState result) {
        // Unlike onFilterChanged, this is not final, so subclasses may replace the forwarding.
        Fragment fragment = ActivityUtils.getCurrentFragment(this);
        if(fragment instanceof ProductView) {
            ((ProductView)fragment).onEditorResult(result);
        }
    }

    @Override
    public final void onFilterChanged(NftFilter filter) {
        Fragment fragment = ActivityUtils.getCurrentFragment(this);
        if (fragment instanceof ProductView) {
            ((ProductView) fragment).onFilterChanged(filter);
        }
    }

}
