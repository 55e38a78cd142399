/*
 * Drives a two-row edit screen: row 0 shows the item being put up (a product or an NFT) and row 1
 * lists the products wanted in exchange, each with an editable amount. All holders and nested
 * adapters read and write the outer adapter's launchInfo and editEnabled fields, so launchInfo
 * must be assigned before the list creates its holders, because the holder constructors read it
 * directly. The nested exchange list turns typed amounts into long values on each product, and its
 * remove button and the add button change launchInfo and refresh the row title. The add button
 * hands off to a selector activity whose result comes back to the host activity.
 */
package com.pelnomex.QPP.design.market.launch.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.DividerItemDecoration;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.google.android.material.button.MaterialButton;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.ExpirationDate;
import com.pelnomex.QPP.beans.launch.LaunchInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.market.launch.selector.ExchangeCommoditySelectorActivity;
import com.pelnomex.QPP.enums.MarketType;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.others.CashierInputFilter;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.ProductUtils;

import java.text.MessageFormat;
import java.util.List;


import uiutils.ScreenUtils;
import uiutils.KeyboardUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;
import android.view.LayoutInflater;

/**
 * 其中包括两个item，第一项用以展示本次打包内容，第二项用以展示期待兑换的商品
 */
public class EditPutListAdapter extends SimpleListAdapter<EditPutListAdapter.ItemType> {
    /**
     * Constant order fixes the row order, because a row's view type is its position's ordinal;
     * NONE sits last so the item count can leave it out.
     */
    public enum ItemType {
        ITEM_TYPE_PUT_PRODUCT, ITEM_TYPE_WANT_TO_EXCHANGE, NONE;

        /**
         * Scans linearly and falls back to NONE for an unknown ordinal, for example 7, which sends
         * onCreateViewHolder to its default branch.
         */
        public static ItemType findByOrdinal(int ordinal) {
            for (ItemType item : ItemType.values()) {
                if (item.ordinal() == ordinal) {
                    return item;
                }
            }

            return NONE;
        }
    }

    // 数据引用
    public LaunchInfo launchInfo;
    // 是否初次编辑
    public boolean editEnabled = false;

    /**
     * Three constants minus NONE gives a fixed count of 2, whatever launchInfo holds.
     */
    @Override
    public final int getItemCount() {
        return ItemType.values().length - 1;
    }

    /**
     * Position 0 maps to ITEM_TYPE_PUT_PRODUCT (ordinal 0) and position 1 to
     * ITEM_TYPE_WANT_TO_EXCHANGE (ordinal 1), so the view type always equals the position.
     */
    @Override
    public final int getItemViewType(int position) {
        return ItemType.values()[position].ordinal();
    }

    /**
     * Dispatches on the holder class and dereferences launchInfo without a null check in both
     * branches.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof PutProductHolder) {
            PutProductHolder productHolder = (PutProductHolder) holder;

            MarketType type = launchInfo.getType();
            String name = launchInfo.getDisplayName();

            productHolder.name.setText(name);


            TextView amountText = productHolder.amountText;
            TextView expiryText = productHolder.expiryText;
            View tagsList = productHolder.tagsList;
            TextView valueText = productHolder.valueText;
            TextView productId = productHolder.productId;
            // Only PRODUCT and NFT are handled; any other market type leaves every view but the
            // name as it was.
            switch (type) {
                case PRODUCT: {
                    Product product = launchInfo.getProduct();

                    ProductUtils.loadProductPhoto(product, productHolder.icon);
                    String id = launchInfo.getDisplayId();
                    productId.setText(id);
                    ProductKind kind = product.getKind();
                    MiscUtils.setProductTagTitle(product, valueText);

                    int iconRes;
                    // Hidden vouchers take their icon from the sub-kind, and every other kind uses
                    // its own drawable; this is the same rule the exchange rows apply.
                    if (kind == ProductKind.HIDDEN_VOUCHER) {
                        iconRes = product.getSubKind().getIconRes();
                    } else {
                        iconRes = kind.getDrawableRes();
                    }

                    productId.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);


                    // Uses tagsAdapter, which the holder constructor creates only when this same
                    // check held at creation time, so the product's tag type must not change
                    // between creating and binding the holder.
                    if (ProductRules.hasTagType(product)) {
                        tagsList.setVisibility(View.VISIBLE);
                        List<Voucher> vouchers = launchInfo.getVouchers();
                        productHolder.tagsAdapter.setItems(vouchers);

                        // The amount label shows a voucher count, for example 4 vouchers gives the
                        // list-volume text formatted with 4.
                        String volume = String.format(StringResourcesKt.getLocalizedString(R.string.text_product_volume_list_), vouchers.size());
                        amountText.setText(volume);
                    } else {
                        String amount = launchInfo.getDisplayAmount();
                        amountText.setText(amount);

                        tagsList.setVisibility(View.GONE);
                    }

                    // 格式化过期时间
                    ExpirationDate.State state = product.getExpirationDate().getState();
                    String date = product.getExpirationDate().getDisplayExpirationDate();

                    MiscUtils.setExpirationText(state, expiryText, date);
                    break;
                }
                // The NFT photo is not loaded here, because the holder constructor loads it once.
                case NFT: {
                    launchInfo.getNft();

                    // Concatenates with no space, so a display id of 42 is shown as "Token ID:42".
                    String id = MessageFormat.format("{0}{1}", "Token ID:", launchInfo.getDisplayId());
                    productId.setText(id);
                    productId.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_reward_in_token_kind_24dp, 0, 0, 0);
                    valueText.setText(StringResourcesKt.getLocalizedString(R.string.text_launch_rule_value_));

                    String amount = launchInfo.getDisplayAmount();
                    amountText.setText(amount);

                    // 标签列表是隐藏的
                    tagsList.setVisibility(View.GONE);
                    // 过期时间是隐藏的
                    expiryText.setVisibility(View.GONE);
                    break;
                }
            }
        } else if (holder instanceof WantToExchangeHolder) {
            // Redraws the nested exchange list and recounts the title before the hint is decided.
            WantToExchangeHolder exchangeHolder = (WantToExchangeHolder) holder;

            exchangeHolder.exchangeAdapter.notifyDataSetChanged();
            exchangeHolder.refreshTitle();

            // The hint appears only on a first edit with no exchange products yet: a size of 0
            // shows it, and 1 or more hides it.
            if (editEnabled) {
                boolean isFirstComing = launchInfo.getExchangeProductSize() <= 0;
                exchangeHolder.hintText.setVisibility(isFirstComing ? View.VISIBLE : View.GONE);
            } else {
                exchangeHolder.hintText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inflates one of two layouts by view type; a NONE type reaches the default branch and returns
     * null.
     */
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemType type = ItemType.findByOrdinal(viewType);
        switch (type) {
            case ITEM_TYPE_PUT_PRODUCT: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_put_list_put_product, parent, false);
                return new PutProductHolder(view);
            }

            case ITEM_TYPE_WANT_TO_EXCHANGE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_put_list_want_to_exchange, parent, false);
                return new WantToExchangeHolder(view);
            }

            default:
                break;
        }
        return null;
    }

    /**
     * Base holder whose whole row click runs onClick, so subclasses override onClick and get focus
     * clearing and keyboard hiding first through super.
     */
    public abstract class ClickableHolder extends RecyclerView.ViewHolder {
        public ClickableHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this::onClick);
        }

        /**
         * Clearing focus before hiding the keyboard takes the cursor off any amount input, so the
         * keyboard is not reopened by a still-focused field.
         */
        public void onClick(View view) {
            recyclerView.clearFocus();
            // 点击列表项目的时候，需要清空焦点
            KeyboardUtils.hideKeyboard(view);
        }
    }

    /** 上半部分的 。。。： 今次打包 */
    public final class PutProductHolder extends ClickableHolder {
        public final ImageView icon;
        public final TextView name;
        public final TextView productId;
        public final RecyclerViewForLoaded tagsList;
        public final TagsAdapter tagsAdapter;
        public final TextView valueText;
        public final TextView amountText;
        public final TextView expiryText;

        /**
         * All setup below depends on launchInfo's type and product at creation time; a later
         * change of type is not reflected until a new holder is created.
         */
        public PutProductHolder(@NonNull View view) {
            super(view);
            LinearLayoutCompat tagSwitch = view.findViewById(R.id.component_multi_control_layout);
            this.icon = view.findViewById(R.id.component_product_icon);
            this.name = view.findViewById(R.id.component_product_name);
            this.productId = view.findViewById(R.id.component_product_id);
            this.tagsList = view.findViewById(R.id.component_product_tag_list);
            this.valueText = view.findViewById(R.id.component_product_guarantor);
            this.amountText = view.findViewById(R.id.component_product_inventory);
            this.expiryText = view.findViewById(R.id.component_product_expiry);

            MarketType type = launchInfo.getType();
            switch (type) {
                case PRODUCT: {
                    boolean hasVouchers = ProductRules.hasTagType(launchInfo.getProduct());
                    // Tag-type products start with the tag list shown, so the arrow is marked
                    // selected to match the visibility set in bind.
                    if (hasVouchers) {
                        amountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.d_arrow_right_line_blue_12dp, 0);
                        amountText.setSelected(true);

                        tagsAdapter = new TagsAdapter();
                        Context context = tagsList.getContext();
                        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divides_horizontal_17_separator_line);
                        DividerItemDecoration decoration = new DividerItemDecoration(drawable);
                        decoration.includeLast = false;
                        tagsList.addItemDecoration(decoration);
                        tagsList.setAdapter(tagsAdapter);

                        // Only tag-type products get this toggle listener, so the switch does
                        // nothing for plain products and NFTs.
                        tagSwitch.setOnClickListener(this::onClick);
                    } else {
                        amountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        tagsAdapter = null;
                    }
                    break;
                }
                // The NFT row has no tag list interaction and no amount arrow, and its photo is
                // set here once.
                case NFT: {
                    ProductUtils.loadNftPhoto(launchInfo.getNft(), this.icon, false);

                    amountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    // 禁用标签列表的展示交互
                    tagsAdapter = null;
                    break;
                }
                default: {
                    tagsAdapter = null;
                    break;
                }
            }
        }

        /**
         * Only clicks from the switch layout toggle the list; a whole row click only clears focus
         * through super.
         */
        @Override
        public void onClick(View view) {
            super.onClick(view);

            if (view.getId() == R.id.component_multi_control_layout) {
                // 切换标签的展示/关闭状态
                int visibility = tagsList.getVisibility();
                // Selected means the list is about to be shown: a hidden list becomes visible with
                // the arrow selected, and a visible one collapses with the arrow cleared.
                boolean selected = visibility != View.VISIBLE;
                amountText.setSelected(selected);
                tagsList.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        }

        /**
         * Lists the vouchers of a tag-type product as numbered rows, fed by setItems in the outer
         * bind.
         */
        public class TagsAdapter extends SimpleListAdapter<Voucher> {
            @NonNull
            @Override
            public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fixed_plain_tags, parent, false);
                return new TagHolder(view);
            }

            @Override
            public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if (holder instanceof TagHolder) {
                    final TagHolder tagHolder = (TagHolder) holder;

                    // Pads the one-based position to three digits, so position 0 shows "001" and
                    // position 11 shows "012".
                    String index = String.format("%03d", position + 1);
                    tagHolder.index.setText(index);

                    Voucher voucher = getItem(position);
                    String value = voucher.getDisplayValue();
                    tagHolder.value.setText(value);
                }
            }

            public final class TagHolder extends RecyclerView.ViewHolder {
                public final TextView index;
                public final TextView value;

                public TagHolder(@NonNull View view) {
                    super(view);
                    this.index = view.findViewById(R.id.component_index);
                    this.value = view.findViewById(R.id.component_value);
                }
            }
        }
    }

    /** 下半部分的 。。。： 期望可以换取的商品信息 */
    public final class WantToExchangeHolder extends ClickableHolder {
        public final RecyclerViewForLoaded exchangeList;
        public final WantExchangeAdapter exchangeAdapter;
        public final TextView titleText;
        public final MaterialButton addButton;
        public final TextView hintText;

        /**
         * Wires the add button, the divider and the nested adapter, and seeds the adapter from
         * launchInfo when it is present.
         */
        public WantToExchangeHolder(@NonNull View view) {
            super(view);

            this.exchangeList = view.findViewById(R.id.component_exchange_product_list);
            this.titleText = view.findViewById(R.id.component_value);
            this.addButton = view.findViewById(R.id.component_add_product_btn);
            this.hintText = view.findViewById(R.id.component_hint_exchange_text);

            this.addButton.setOnClickListener(this::onClick);
            Context context = view.getContext();
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divides_horizontal_1_line);
            DividerItemDecoration decoration = new DividerItemDecoration(drawable);
            decoration.includeLast = false;
            this.exchangeList.addItemDecoration(decoration);

            this.exchangeAdapter = new WantExchangeAdapter();
            this.exchangeList.setAdapter(exchangeAdapter);

            // Without launchInfo the nested adapter starts with no items until items are set
            // elsewhere.
            if (launchInfo != null) {
                exchangeAdapter.setItems(launchInfo.getExchangeProducts());
            }
        }

        /**
         * Only the add button opens the selector; other clicks on this row only clear focus.
         */
        @Override
        public void onClick(View view) {
            super.onClick(view);

            int id = view.getId();
            if (id == R.id.component_add_product_btn) {
                // Leaving for the selector ends first-edit mode, so the hint and the amount
                // highlights are no longer shown on later binds.
                editEnabled = false;

                // The resolved context must be an AppCompatActivity, or the cast throws.
                AppCompatActivity activity = (AppCompatActivity) ScreenUtils.resolve(view.getContext());
                LaunchInfo info = launchInfo;

                Intent intent = new Intent(activity, ExchangeCommoditySelectorActivity.class);
                // Passes launchInfo's filter products under "product_ids" to the selector.
                intent.putExtra("product_ids", info.getFilterProducts());
                // The selector's result is delivered to this activity's onActivityResult with
                // request code 10038.
                activity.startActivityForResult(intent, 10038);
            }
        }

        /**
         * Shows the count against a limit of 3, for example 2 products gives the title followed by
         * "（2/3）". The add button stays enabled only below 3, and the list is hidden at 0.
         */
        public final void refreshTitle() {
            String title = StringResourcesKt.getLocalizedString(R.string.text_want_to_exchange_with);

            int exchangeProductSize = launchInfo.getExchangeProductSize();

            String total = title + "（" + exchangeProductSize + "/" + 3 + "）";
            titleText.setText(total);

            this.addButton.setEnabled(exchangeProductSize < 3);
            int visibility = exchangeProductSize == 0 ? View.GONE : View.VISIBLE;
            exchangeList.setVisibility(visibility);
        }

        /**
         * Binds each wanted product with its photo, id, kind icon, expiry and an amount input
         * whose limits depend on the product kind.
         */
        public class WantExchangeAdapter extends SimpleListAdapter<Product> {
            @NonNull
            @Override
            public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_exchange_layout, parent, false);
                return new ExchangeProductHolder(view);
            }

            @Override
            public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if (holder instanceof ExchangeProductHolder) {
                    final ExchangeProductHolder productHolder = (ExchangeProductHolder) holder;

                    Product product = getItem(position);
                    // Precision is set before the text and the watcher are touched, because both
                    // the displayed value and the watcher's parsing use it.
                    productHolder.precision = product.getDefineFloatPosition();
                    ProductUtils.loadProductPhoto(product, productHolder.icon);
                    productHolder.name.setText(product.getName());
                    String productId = String.valueOf(product.getId());
                    TextView idSlot = productHolder.productId;
                    idSlot.setText(productId);

                    ProductKind kind = product.getKind();
                    int iconRes;
                    if (kind == ProductKind.HIDDEN_VOUCHER) {
                        iconRes = product.getSubKind().getIconRes();
                    } else {
                        iconRes = kind.getDrawableRes();
                    }

                    idSlot.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);

                    EditText amountInput = productHolder.amountInput;
                    // Detaching the watcher stops the setText below from firing afterTextChanged
                    // and writing the formatted value back into the product, which a recycled
                    // holder could otherwise do for the wrong row.
                    amountInput.removeTextChangedListener(productHolder.amountWatcher);
                    // Virtual coins accept decimals up to the product's precision; all other kinds
                    // accept whole numbers only.
                    switch (product.getKind()) {
                        case VIRTUAL_COIN:
                            // 积分的格式（设置输入框的过滤器）
                            int precision = productHolder.precision;
                            CashierInputFilter filter;
                            // Six-decimal coins get a smaller integer part, so the cap stays at 17
                            // digits in total in both cases.
                            if (precision == 6) {
                                filter = new CashierInputFilter("9999999999.999999", precision, amountInput);
                            } else {
                                // 两位小数
                                filter = new CashierInputFilter("99999999999999.99", precision, amountInput);
                            }
                            amountInput.setFilters(new InputFilter[]{ filter });
                            break;

                        default:
                            // Products with a physical tag are capped at 50 whole units; all
                            // others are capped at 14 nines.
                            if (ProductRules.hasPhysicalTag(product)) {
                                int maxAmount = 50;
                                productHolder.filters = new InputFilter[]{
                                        new CashierInputFilter(String.valueOf(maxAmount), 0, amountInput)
                                };
                            } else {
                                productHolder.filters = new InputFilter[]{
                                        new CashierInputFilter("99999999999999", 0, amountInput)
                                };
                            }

                            amountInput.setFilters(productHolder.filters);
                            amountInput.setFilters(productHolder.filters);
                            break;
                    }

                    // Converts the stored long to a decimal using the row's precision before
                    // showing it.
                    long toLong = product.getExchangeAmount();
                    String string = NumberFormatUtils.formatDecimalUnlimited(NumberFormatUtils.toScaledDecimal(productHolder.precision, toLong));
                    // A stored amount of 0 is always shown as plain "0", whatever the formatter
                    // would produce.
                    amountInput.setText(product.getExchangeAmount() == 0L ? "0" : string);
                    // Reattached only after the text is set, so only user edits reach the product
                    // from here on.
                    amountInput.addTextChangedListener(productHolder.amountWatcher);

                    ExpirationDate.State state = product.getExpirationDate().getState();
                    String text = product.getExpirationDate().getDisplayExpirationDate();
                    MiscUtils.setExpirationText(state, productHolder.expiryText, text);

                    // 期望换取商品的 ： 输入框【高亮】（只针对于第一次添加的时候）
                    if (editEnabled) {
                        Product element = getItem(position);
                        // On a first edit, rows with no positive amount yet get the error
                        // highlight, for example an amount of 0 is highlighted and 3 is not.
                        boolean highlighted = element.getExchangeAmount() <= 0L;
                        productHolder.setHighlighted(highlighted);
                    } else {
                        productHolder.setHighlighted(false);
                    }
                }
            }

            /**
             * Row holder with a remove button, an amount input and an error label; precision,
             * filters and amountWatcher are per row and are reset on each bind.
             */
            public final class ExchangeProductHolder extends ClickableHolder {
                public final TextView name;
                public final TextView productId;
                public final EditText amountInput;
                public final TextView expiryText;
                public final ImageView icon;
                public final TextView errorText;

                public InputFilter[] filters;

                public ExchangeProductHolder(@NonNull View view) {
                    super(view);
                    this.icon = view.findViewById(R.id.component_product_icon);
                    this.name = view.findViewById(R.id.component_product_name);
                    this.productId = view.findViewById(R.id.component_product_id);
                    this.amountInput = view.findViewById(R.id.component_amount_input);

                    View removeButton = view.findViewById(R.id.component_remove_button);
                    this.expiryText = view.findViewById(R.id.component_product_expiry);
                    this.errorText = view.findViewById(R.id.component_vouchers_error);

                    removeButton.setOnClickListener(this::onClick);
                    // amountWatcher is declared below, but field initializers run before this
                    // constructor body, so it is already non-null here.
                    amountInput.addTextChangedListener(amountWatcher);
                }

                @Override
                public void onClick(View view) {
                    super.onClick(view);

                    // Any click on the row reaches this lookup, but only the remove button changes
                    // data.
                    int position = getAbsoluteAdapterPosition();
                    Product product = getItem(position);

                    int id = view.getId();
                    if (id == R.id.component_remove_button) {
                        // Removes the product from launchInfo, redraws this nested list, then
                        // updates the outer title and add button so the count and the limit of 3
                        // stay in step.
                        launchInfo.removeExchangeProduct(product);
                        notifyDataSetChanged();

                        refreshTitle();
                    }
                }

                /**
                 * The input's selected state and the error label always change together, so one
                 * flag controls both.
                 */
                public final void setHighlighted(boolean show) {
                    amountInput.setSelected(show);
                    errorText.setVisibility(show ? View.VISIBLE : View.GONE);
                }

                /** 支持的小数位数 */
                public int precision = 0;
                /**
                 * Writes each edit straight into the product that launchInfo holds at this row's
                 * adapter position.
                 */
                public final TextWatcher amountWatcher = new TextWatcher() {
                    @Override
                    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public final void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public final void afterTextChanged(Editable s) {
                        // The product is looked up in launchInfo by position, so launchInfo's
                        // exchange list and this adapter's items must share the same order.
                        Product product = launchInfo.getExchangeProduct(getAbsoluteAdapterPosition());
                        if (product == null) {
                            return;
                        }

                        String string = s.toString();
                        // Parses with the row's precision, the same one used to format the
                        // displayed value in bind.
                        long value = NumberFormatUtils.parseGroupedLong(
precision, string);
                        product.setExchangeAmount(value);
                        // The highlight is decided from the amount just entered.
                        setHighlighted(editEnabled && value <= 0L);
                        // A positive amount ends first-edit mode for the whole adapter, so the
                        // hint and the highlights on other rows go away on their next bind.
                        if (value > 0L) {
                            editEnabled = false;
                        }
                    }
                };
            }
        }
    }
}
