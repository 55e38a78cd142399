/*
 * Builds a launch form in a RecyclerView, with rows for the item being put up (a product or an
 * NFT), for up to three wanted exchange products, and for a free-launch checkbox. Every row reads
 * and writes one shared LaunchInfo. Amount watchers, the voucher dialog, the editor and the
 * checkbox push changes into it, and validate checks it as a whole, scrolling to the first
 * incomplete row on request. The editing flag turns on error highlighting during binding and falls
 * back to false once a silent validate passes. launchInfo must be set before holders are created,
 * because their constructors read it for input limits and list items.
 */
package com.pelnomex.QPP.design.market.launch.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.DividerItemDecoration;
import com.raltarex.widget.recyclerviews.load.RecyclerViewForLoaded;
import com.google.android.material.button.MaterialButton;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.launch.LaunchInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.design.alert.dialog.EditorOptionsDialog;
import com.pelnomex.QPP.design.alert.dialog.transervoucher.SelectVoucherDialog;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorOptions;
import com.pelnomex.QPP.design.market.launch.CommodityLaunchActivity;
import com.pelnomex.QPP.design.market.launch.selector.ExchangeCommoditySelectorActivity;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.TagType;
import com.pelnomex.QPP.others.CashierInputFilter;
import com.pelnomex.QPP.utils.EditorHelper;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.NumberFormatUtils;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.ProductUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


import androidx.core.content.ContextCompat;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import spans.SpanBuilder;
import spans.SpannableHelper;
import uiutils.ScreenUtils;
import uiutils.ColorUtils;
import uiutils.KeyboardUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;
import android.view.LayoutInflater;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

/**
 * Rows are placed by position rather than by item content. The holder classes are non-static, so
 * each one reads and writes the adapter's launchInfo, editing flag and voucher selection directly.
 */
public class PutListAdapter extends SimpleListAdapter<PutListAdapter.ItemType> {

    /**
     * While true, binding and updateButtons highlight missing input. The add button switches it
     * off, and so does any check where validate(false) passes.
     */
    public boolean editing = false;
    /**
     * Shared state for every row; assign it before any holder is created, because holder
     * constructors read it.
     */
    public LaunchInfo launchInfo;
    public FreeChargeListener listener;
    /**
     * Raw list of the bought vouchers chosen for the launch, shared by validate and
     * PutProductHolder; if it is empty, a bought tag-type product fails validation.
     */
    public final ArrayList selectedVouchers = new ArrayList();
    public final MemberPresenter dialogHost;
    /**
     * Reference text for the voucher content editor; a non-empty value that differs from the
     * current content sends the edit through a comparison dialog.
     */
    public String originalContent;

    public PutListAdapter(MemberPresenter dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type is the row's position itself, so row 0 is the put-product card, row 1 the
        // wanted list, row 2 the checkbox and row 3 NONE, whatever the stored item is.
        return ItemType.values()[position].ordinal();
    }

    /**
     * Returns true only when the launch is complete. A product launch needs a positive amount and,
     * for tag-type products, content (self-made) or at least one selected voucher (bought); every
     * launch then needs at least one wanted product, each with a positive exchange amount. With
     * validateAction true and the list attached, the first failed check smooth-scrolls to its row;
     * false gives a silent check.
     */
    public final boolean validate(boolean validateAction) {
        RecyclerView recyclerView = this.recyclerView;
        switch (launchInfo.getType()) {
            case PRODUCT:
                Product product = launchInfo.getProduct();
                if (launchInfo.getAmount() <= 0) {
                    if (recyclerView != null && validateAction) {
                        recyclerView.smoothScrollToPosition(indexOfItem(ItemType.ITEM_TYPE_PUT_PRODUCT));
                    }
                    return false; // 商品数量
                } else if (launchInfo.isSelfMade() && ProductRules.hasTagType(product)
                        && TextUtils.isEmpty(launchInfo.getContent())) {
                    if (recyclerView != null && validateAction) {
                        recyclerView.smoothScrollToPosition(indexOfItem(ItemType.ITEM_TYPE_PUT_PRODUCT));
                    }
                    return false; // 代金券内容
                } else if (!launchInfo.isSelfMade() && ProductRules.hasTagType(product)) {
                    if (selectedVouchers.size() == 0) {
                        if (recyclerView != null && validateAction) {
                            recyclerView.smoothScrollToPosition(indexOfItem(ItemType.ITEM_TYPE_PUT_PRODUCT));
                        }
                        return false; // 可用代金券
                    }
                }
                break;
            default:
                break;
        }

        List<Product> exchangeProducts = launchInfo.getExchangeProducts();
        // An empty wanted list fails even if everything above passed; a non-empty one passes only
        // if no entry has an amount of zero or below.
        if (exchangeProducts.size() > 0) {
            for (int i = 0; i < exchangeProducts.size(); i++) {
                Product product = exchangeProducts.get(i);
                if (product.getExchangeAmount() <= 0) {
                    if (recyclerView != null && validateAction) {
                        recyclerView.smoothScrollToPosition(indexOfItem(ItemType.ITEM_TYPE_WANT_TO_EXCHANGE));
                    }
                    return false; // 期望兑换列表数量
                }
            }
            return true;
        } else {
            if (recyclerView != null && validateAction) {
                recyclerView.smoothScrollToPosition(indexOfItem(ItemType.ITEM_TYPE_WANT_TO_EXCHANGE));
            }
            return false; // 期望兑换列表
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof PutProductHolder) {
            PutProductHolder putProductHolder = (PutProductHolder) holder;
            // 绑定代金券出售
            switch (launchInfo.getType().ordinal()) {
                // This ordinal is handled as a product launch and ordinal 1 as an NFT launch; any
                // other ordinal only gets the name and button refresh after the switch.
                case 2:
                    Product product = launchInfo.getProduct();
                    ImageView imageView = putProductHolder.icon;
                    TextView idView = putProductHolder.idView;
                    // For tag-type products the cards are exclusive: self-made shows the content
                    // editor, bought shows the voucher picker and hides the amount input. Products
                    // without a tag type show only the amount card.
                    putProductHolder.amountCard.setVisibility(!launchInfo.isSelfMade() && ProductRules.hasTagType(product)
                            ? View.GONE
                            : View.VISIBLE);
                    putProductHolder.selfMadeCard
                            .setVisibility(launchInfo.isSelfMade() && ProductRules.hasTagType(product) ? View.VISIBLE
                                    : View.GONE);
                    putProductHolder.purchaseCard
                            .setVisibility(!launchInfo.isSelfMade() && ProductRules.hasTagType(product) ? View.VISIBLE
                                    : View.GONE);
                    putProductHolder.nftCard.setVisibility(View.GONE);

                    ProductUtils.loadProductPhoto(product, imageView);
                    ProductKind kind = product.getKind();
                    // For tag-type products resolveAmount also rewrites amountLabel, so the label
                    // matches the count shown here.
                    String amount = ProductRules.hasTagType(product)
                            ? NumberFormatUtils.formatLongWithSeparators(putProductHolder.resolveAmount(product))
                            : product.getDisplayRemainAmountFullNumber();
                    putProductHolder.remainAmountView.setText(String.format(StringResourcesKt.getLocalizedString(R.string.put_list_adapter_text), amount));

                    idView.setText(launchInfo.getDisplayId());
                    int idDrawable;
                    switch (kind) {
                        case HIDDEN_VOUCHER:
                            idDrawable = product.getSubKind().getIconRes();
                            break;
                        default:
                            idDrawable = kind.getDrawableRes();
                            break;
                    }
                    idView.setCompoundDrawablesWithIntrinsicBounds(idDrawable, 0, 0, 0);

                    // Voucher state is refreshed only after the visibilities above are set,
                    // because this check depends on them.
                    if (putProductHolder.purchaseCard.getVisibility() == View.VISIBLE) {
                        putProductHolder.refreshVouchers();
                    }

                    // With no content yet, a placeholder string is shown in the first attribute
                    // colour, so empty and filled content look different.
                    if (putProductHolder.selfMadeCard.getVisibility() == View.VISIBLE) {
                        String voucherContent = launchInfo.getContent();
                        if (TextUtils.isEmpty(voucherContent)) {
                            voucherContent = StringResourcesKt.getLocalizedString(R.string.put_list_adapter_voucher_content);
                        }
                        TextView button = putProductHolder.editButton;
                        button.setText(voucherContent);
                        button.setTextColor(ColorUtils.resolveColor(button.getContext(),
                                TextUtils.isEmpty(launchInfo.getContent()) ? R.attr.put_list_adapter_resolve_color
                                        : R.attr.put_list_adapter_resolve_color_2));
                    }
                    // This decimal count is passed to parseGroupedLong when the amount watcher
                    // converts typed text into launchInfo's amount.
                    putProductHolder.floatPosition = product.getDefineFloatPosition();

                    MiscUtils.setExpirationText(product.getExpirationDate().getState(),
                            putProductHolder.expirationView, product.getExpirationDate().getDisplayExpirationDate());

                    break;
                // An NFT launch has a fixed amount of one: the amount, self-made and purchase
                // cards are hidden, the NFT card shows 1, and no expiry is shown.
                case 1:
                    ProductUtils.loadNftPhoto(launchInfo.getNft(), putProductHolder.icon, false);
                    putProductHolder.remainAmountView.setVisibility(View.GONE);

                    putProductHolder.amountCard.setVisibility(View.GONE);
                    putProductHolder.selfMadeCard.setVisibility(View.GONE);
                    putProductHolder.purchaseCard.setVisibility(View.GONE);
                    putProductHolder.nftCard.setVisibility(View.VISIBLE);
                    putProductHolder.nftAmountView.setText("1");

                    putProductHolder.idView.setText(MessageFormat.format(
                            "{0}{1}", "Token ID:", launchInfo.getDisplayId()));
                    putProductHolder.idView.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.icon_commoditylist_scan_new_group_normal, 0, 0, 0);

                    // Zero decimals, so any typed text is parsed as a whole number.
                    putProductHolder.floatPosition = 0;
                    putProductHolder.expirationView.setVisibility(View.GONE);

                    putProductHolder.amountLabel.setText(StringResourcesKt.getLocalizedString(R.string.put_list_adapter_text_3));
                    break;
            }
            String name = launchInfo.getDisplayName();
            putProductHolder.nameView.setText(name);

            // Runs last because it reads the card visibilities set above; with editing true it
            // highlights each missing field.
            putProductHolder.updateButtons(editing);

        } else if (holder instanceof WantToExchangeHolder) {
            WantToExchangeHolder wantToExchangeHolder = (WantToExchangeHolder) holder;
            // The nested list is redrawn on every bind so amount edits and removals show, and
            // refreshCount then updates the title and add button.
            wantToExchangeHolder.exchangeAdapter.notifyDataSetChanged();
            wantToExchangeHolder.refreshCount();

            // The add hint appears only in editing mode and only while no wanted product is
            // chosen.
            if (editing) {
                wantToExchangeHolder.addHint
                        .setVisibility(launchInfo.getExchangeProductSize() <= 0 ? View.VISIBLE : View.GONE);
            } else {
                wantToExchangeHolder.addHint.setVisibility(View.GONE);
            }

        } else if (holder instanceof FreeTimeHolder) {
            FreeTimeHolder freeTimeHolder = (FreeTimeHolder) holder;
            // If no free launches are left, the checkbox stays disabled and untouched. setChecked
            // fires onCheckedChanged only when the state really changes, and that callback writes
            // the value back to launchInfo and notifies the listener.
            if (freeTimeHolder.remainAmount > 0) {
                boolean isUse = launchInfo.isUseFreeCharge();
                freeTimeHolder.freeChargeCheck.setChecked(isUse);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each view type inflates its own layout; NONE, or any type findByOrdinal cannot place,
        // ends in null.
        switch (ItemType.findByOrdinal(viewType)) {
            case ITEM_TYPE_PUT_PRODUCT:
                return new PutProductHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.punch_ticket_fragment_2, viewGroup, false));
            case ITEM_TYPE_WANT_TO_EXCHANGE:
                return new WantToExchangeHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.put_list_adapter_3, viewGroup, false));
            case ITEM_TYPE_FREE_TIME:
                return new FreeTimeHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.put_list_adapter, viewGroup, false));
        }
        return null;
    }

    /**
     * The ordinals are also view types and row positions, so the order of the constants matters.
     */
    public static enum ItemType {
        ITEM_TYPE_PUT_PRODUCT,
        ITEM_TYPE_WANT_TO_EXCHANGE,
        ITEM_TYPE_FREE_TIME,
        NONE;

        /**
         * Scans the constants in order; an out-of-range ordinal such as 7 or -1 gives NONE rather
         * than throwing.
         */
        public static ItemType findByOrdinal(int ordinal) {
            for (ItemType value : ItemType.values()) {
                if (value.ordinal() == ordinal) {
                    return value;
                }
            }
            return NONE;
        }
    }

    /**
     * Row listing up to three wanted products in a nested list, with a title that counts them and
     * an add button that opens the selector screen.
     */
    public final class WantToExchangeHolder extends BaseHolder {
        public final MaterialButton addButton;
        public final WantExchangeAdapter exchangeAdapter;
        public final RecyclerViewForLoaded productList;
        public final TextView titleView;
        public final TextView addHint;

        public WantToExchangeHolder(View view) {
            super(view);
            productList = view.findViewById(R.id.product_list_2);
            titleView = view.findViewById(R.id.title_view_2);
            addButton = view.findViewById(R.id.add_button);
            addHint = view.findViewById(R.id.add_hint);
            addButton.setOnClickListener(this::onClick);

            Drawable drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.bg_tag_list_indicator);
            DividerItemDecoration divider = new DividerItemDecoration(drawable);
            divider.includeLast = false;
            productList.addItemDecoration(divider);

            exchangeAdapter = new WantToExchangeHolder.WantExchangeAdapter();
            productList.setAdapter(exchangeAdapter);

            // Items are set only here, so without launchInfo at creation the nested adapter starts
            // empty.
            if (launchInfo != null) {
                exchangeAdapter.setItems(launchInfo.getExchangeProducts());
            }
        }

        /**
         * Whole-row clicks also arrive here through BaseHolder; only the add button does more than
         * clear focus and the keyboard.
         */
        @Override
        public void onClick(View view) {
            super.onClick(view);
            int id = view.getId();
            if (id == R.id.add_button) {
                // Validation highlighting is turned off before the selector opens.
                editing = false;
                // The context must resolve to an AppCompatActivity, or this cast throws.
                ComponentActivity activity = (AppCompatActivity) ScreenUtils.findActivity(view.getContext());

                Intent intent = new Intent(activity, ExchangeCommoditySelectorActivity.class);
                intent.putExtra("product_ids", launchInfo.getFilterProducts());
                // The selector receives getFilterProducts as product_ids, and its result returns
                // through the activity's result callback under request code 10038.
                activity.startActivityForResult(intent, 10038);
            }
        }

        // 刷新兑换列表标题
        public final void refreshCount() {
            // Example: with two wanted products the title ends in （2/3） and the add button stays
            // enabled; at three it is disabled, and at zero the nested list is hidden.
            int exchangeSize = launchInfo.getExchangeProductSize();
            String titleText = StringResourcesKt.getLocalizedString(R.string.put_list_adapter_title_text)
                    + "（" + exchangeSize + "/3）";
            titleView.setText(titleText);
            boolean isAddBtnEnable = exchangeSize < 3;
            addButton.setEnabled(isAddBtnEnable);
            productList.setVisibility(exchangeSize == 0 ? View.GONE : View.VISIBLE);
        }

        /**
         * Adapter for the nested wanted list; each row edits one product's exchange amount in
         * place.
         */
        public class WantExchangeAdapter extends SimpleListAdapter<Product> {
            @Override
            public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if (holder instanceof ExchangeProductHolder) {
                    ExchangeProductHolder productHolder = (ExchangeProductHolder) holder;
                    final Product product = getItem(position);
                    ProductUtils.loadProductPhoto(product, productHolder.icon);
                    productHolder.nameView.setText(product.getName());

                    String idLabel = String.valueOf(product.getId());
                    productHolder.idView.setText(idLabel);
                    // Hidden vouchers show their sub-kind's icon; other kinds use the kind's own
                    // drawable.
                    int idDrawable;
                    if (product.getKind() == ProductKind.HIDDEN_VOUCHER) {
                        idDrawable = product.getSubKind().getIconRes();
                    } else {
                        idDrawable = product.getKind().getDrawableRes();
                    }
                    productHolder.idView.setCompoundDrawablesWithIntrinsicBounds(idDrawable, 0, 0, 0);

                    // 设置数量输入框
                    ProductKind productKind = product.getKind();
                    productHolder.floatPosition = product.getDefineFloatPosition();
                    EditText editText = productHolder.amountInput;
                    TextWatcher textWatcher = productHolder.amountWatcher;

                    // The watcher is detached while filters and text are replaced, so showing the
                    // stored value does not fire afterTextChanged and parse it back into
                    // launchInfo.
                    editText.removeTextChangedListener(textWatcher);
                    switch (productKind) {
                        case VIRTUAL_COIN:
                            int scale = productHolder.floatPosition;
                            // Virtual coins allow decimals. A scale of 6 limits input to ten
                            // integer digits and six decimals; any other scale uses a 14-digit
                            // limit with two decimals, while the filter still gets the scale
                            // itself.
                            CharSequence maxAmount = (scale == 6)
                                    ? "9999999999.999999" : "99999999999999.99";
                            InputFilter[] filter = { new CashierInputFilter(
                                    String.valueOf(maxAmount),
                                    scale,
                                    editText) };
                            editText.setFilters(filter);
                            break;
                        default:
                            // Other kinds take whole numbers only: physically tagged products up
                            // to 50, the rest up to 99999999999999.
                            if (ProductRules.hasPhysicalTag(product)) {
                                productHolder.amountFilters = new InputFilter[] { new CashierInputFilter(
                                        String.valueOf(50), 0, editText) };
                            } else {
                                productHolder.amountFilters = new InputFilter[] { new CashierInputFilter(
                                        String.valueOf(99999999999999L), 0, editText) };
                            }
                            editText.setFilters(productHolder.amountFilters);
                    }

                    long exchangeAmount = product.getExchangeAmount();
                    String faName = NumberFormatUtils.formatDecimalUnlimited(NumberFormatUtils.toScaledDecimal(
                            productHolder.floatPosition, exchangeAmount));
                    // A zero amount is shown as a literal 0; otherwise the stored long is scaled
                    // by floatPosition through toScaledDecimal and formatted without a decimal
                    // limit.
                    editText.setText(product.getExchangeAmount() == 0 ? "0" : faName);
                    // Re-adding the same watcher instance keeps exactly one registration, because
                    // the constructor adds it once and each bind removes it first.
                    editText.addTextChangedListener(textWatcher);

                    // 是否需要显示过期时间
                    MiscUtils.setExpirationText(
                            product.getExpirationDate().getState(),
                            productHolder.expirationView,
                            product.getExpirationDate().getDisplayExpirationDate());

                    // Outside editing mode the hint is always cleared; in it, rows with an amount
                    // of zero or less are flagged.
                    if (editing) {
                        boolean showAmountHint = getItem(position).getExchangeAmount() <= 0;
                        productHolder.updateHint(showAmountHint);
                    } else {
                        productHolder.updateHint(false);
                    }
                }
            }

            @Override
            public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return new ExchangeProductHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.put_list_adapter_2, viewGroup, false));
            }

            /**
             * Row for one wanted product: name, id and expiry, an amount input written straight
             * into launchInfo, a delete button and a missing-amount hint.
             */
            public final class ExchangeProductHolder extends BaseHolder {
                public final ImageView icon;
                public final TextView nameView;
                public final TextView idView;
                public final EditText amountInput;
                public final TextView hintView;
                public final TextView expirationView;
                public InputFilter[] amountFilters;

                /**
                 * Decimal count for parsing typed text; each bind sets it from the product.
                 */
                public int floatPosition = 0;

                public final TextWatcher amountWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        int position = getAbsoluteAdapterPosition();
                        // The row position is used directly as an index into launchInfo's exchange
                        // products, so the nested list must keep that list's order. The null check
                        // skips the write when no product comes back for the position.
                        Product exchangeProduct = launchInfo.getExchangeProduct(position);
                        if (exchangeProduct != null) {
                            String amount = s.toString();
                            long num = NumberFormatUtils.parseGroupedLong(floatPosition, amount);
                            exchangeProduct.setExchangeAmount(num);
                            // Only a positive amount clears the hint; erasing back to zero leaves
                            // it hidden until the next bind in editing mode.
                            if (num > 0) {
                                updateHint(false);
                            }
                        }
                    }
                };

                public ExchangeProductHolder(View view) {
                    super(view);
                    icon = view.findViewById(R.id.icon_2);
                    nameView = view.findViewById(R.id.name_view_2);
                    idView = view.findViewById(R.id.id_view);
                    amountInput = view.findViewById(R.id.amount_input_2);
                    ImageView deleteBtn = view.findViewById(R.id.delete_btn);
                    expirationView = view.findViewById(R.id.expiration_view_2);
                    hintView = view.findViewById(R.id.hint_view);

                    deleteBtn.setOnClickListener(this::onClick);

                    // Registered once here; binding removes and re-adds it around text updates.
                    amountInput.addTextChangedListener(amountWatcher);
                }

                @Override
                public void onClick(View view) {
                    super.onClick(view);
                    int id = view.getId();
                    // The position and item are looked up for any click, including a plain row
                    // click, before the id decides whether anything is removed.
                    int position = getAbsoluteAdapterPosition();
                    Product product = WantExchangeAdapter.this.getItem(position);
                    // Removal goes through launchInfo; the nested list is then redrawn and the
                    // outer title and add button recounted, so deleting one of three reopens the
                    // add slot.
                    if (id == R.id.delete_btn) {
                        launchInfo.removeExchangeProduct(product);
                        WantExchangeAdapter.this.notifyDataSetChanged();
                        refreshCount();
                    }
                }

                /**
                 * setSelected lets the input's state drawables mark the error, and the hint
                 * follows the same flag. While editing, a silent validate recomputes the flag, so
                 * editing ends as soon as the whole form passes and later binds stop showing
                 * hints.
                 */
                public final void updateHint(boolean visibility) {
                    amountInput.setSelected(visibility);
                    hintView.setVisibility(visibility ? View.VISIBLE : View.GONE);
                    if (editing) {
                        editing = !validate(false);
                    }
                }
            }
        }
    }

    /**
     * Checkbox row for using the free launch allowance; its count is read once from the LAUNCHED
     * system product when the holder is created.
     */
    public final class FreeTimeHolder extends BaseHolder implements CompoundButton.OnCheckedChangeListener {
        public final CheckBox freeChargeCheck;
        /**
         * Free launches left at creation time, or 0 if no such system product is found; binding
         * does not refresh it.
         */
        public final long remainAmount;

        public FreeTimeHolder(View view) {
            super(view);
            freeChargeCheck = view.findViewById(R.id.free_charge_check);
            freeChargeCheck.setOnCheckedChangeListener(this);

            Product p = ProductUtils.findSystemProduct(SystemProductKind.LAUNCHED);
            remainAmount = p != null ? p.getRemainAmount() : 0;
            // The label is the title, two spaces, then the formatted total; only the total part
            // gets the highlight colour.
            String title = StringResourcesKt.getLocalizedString(R.string.put_list_adapter_title)
                    + "  ";
            String total = String.format(StringResourcesKt.getLocalizedString(R.string.put_list_adapter_total), remainAmount);
            SpanBuilder span = SpannableHelper.from(freeChargeCheck.getContext()).build(title + total, total);
            span.foregroundColor = ColorUtils.resolveColor(freeChargeCheck.getContext(), R.attr.put_list_adapter_resolve_color_2);
            freeChargeCheck.setText(span.create());

            // At zero the box cannot be toggled, matching the bind step that then leaves its
            // checked state alone.
            freeChargeCheck.setEnabled(remainAmount > 0);
        }

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The choice is saved to launchInfo first. A set listener must be a
            // CommodityLaunchActivity, because it is cast to one to update the charge hint.
            launchInfo.setUseFreeCharge(isChecked);
            if (listener != null) {
                ((CommodityLaunchActivity) listener).updateChargeHint(isChecked);
            }
        }
    }

    /**
     * Row for the item being launched: a product or NFT header and an amount input. Tag-type
     * products also get a content editor (self-made) or a voucher picker (bought) with the chosen
     * vouchers listed below.
     */
    public final class PutProductHolder extends BaseHolder {
        public final RecyclerViewForLoaded voucherList;
        public final TagsAdapter voucherAdapter;

        public final ImageView icon;
        public final CardView amountCard;
        public final CardView nftCard;
        public final CardView selfMadeCard;
        public final TextView nameView;
        public final TextView idView;
        public final TextView remainAmountView;
        public final TextView nftAmountView;
        public final TextView expirationView;
        public final TextView amountLabel;
        public final TextView contentHint;
        public final TextView amountHint;
        public final EditText amountInput;
        public final TextView voucherHint;
        public InputFilter[] amountFilters;

        public final CardView purchaseCard;
        public final TextView voucherButton;

        public final TextView editButton;

        /**
         * voucherIds holds the keys of vouchers in order, and the outer selectedVouchers holds the
         * matching values. The dialog callback rebuilds all three together, and the remove button
         * drops an entry from voucherIds and vouchers by position.
         */
        public final ArrayList voucherIds = new ArrayList();
        public LinkedHashMap<Integer, Voucher> vouchers = new LinkedHashMap<>();

        /**
         * Decimal count the amount watcher passes to parseGroupedLong; binding sets it from the
         * product, or to 0 for an NFT.
         */
        public int floatPosition = 0;

        private final TextWatcher amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String amountText = s.toString();
                long amount = NumberFormatUtils.parseGroupedLong(floatPosition, amountText);
                // Every edit is parsed straight into launchInfo's amount; a positive result reruns
                // updateButtons with the editing flag so the missing-amount hint can clear.
                launchInfo.setAmount(amount);
                if (amount > 0) {
                    updateButtons(editing);
                }
            }
        };

        public PutProductHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon_2);
            nameView = view.findViewById(R.id.name_view_2);
            idView = view.findViewById(R.id.id_view);
            remainAmountView = view.findViewById(R.id.remain_amount_view);
            amountInput = view.findViewById(R.id.amount_input_2);

            amountCard = view.findViewById(R.id.amount_card);
            nftCard = view.findViewById(R.id.nft_card);

            selfMadeCard = view.findViewById(R.id.self_made_card);
            purchaseCard = view.findViewById(R.id.purchase_card);
            nftAmountView = view.findViewById(R.id.nft_amount_view);
            voucherList = view.findViewById(R.id.voucher_list_2);
            amountLabel = view.findViewById(R.id.amount_label);
            voucherButton = view.findViewById(R.id.voucher_button);
            expirationView = view.findViewById(R.id.expiration_view_2);
            editButton = view.findViewById(R.id.edit_button);
            amountHint = view.findViewById(R.id.hint_view);
            contentHint = view.findViewById(R.id.content_hint);
            voucherHint = view.findViewById(R.id.index_label);

            // Both buttons share the holder's onClick, which first clears focus, the keyboard and
            // all highlights.
            editButton.setOnClickListener(this::onClick);
            voucherButton.setOnClickListener(this::onClick);

            // 数量
            amountInput.addTextChangedListener(amountWatcher);

            // The voucher list gets its own adapter and a divider that is not drawn after the last
            // row.
            voucherAdapter = new PutListAdapter.PutProductHolder.TagsAdapter();
            Drawable drawable = ContextCompat.getDrawable(voucherList.getContext(), R.drawable.camera_scan_flashlight_off);
            DividerItemDecoration divider = new DividerItemDecoration(drawable);
            divider.includeLast = false;
            voucherList.addItemDecoration(divider);
            voucherList.setAdapter(voucherAdapter);

            // Input limits are fixed here, at creation, from the launch as it is now; binding does
            // not recompute them.
            if (launchInfo != null) {
                switch (launchInfo.getType()) {
                    case PRODUCT:
                        Product product = launchInfo.getProduct();
                        ProductKind productKind = product.getKind();

                        switch (productKind) {
                            case VIRTUAL_COIN:
                                // A virtual coin allows two decimals, up to the displayed
                                // remaining amount with commas removed: 1,234.50 becomes the limit
                                // 1234.50.
                                InputFilter[] inputFilter = { new CashierInputFilter(
                                        product.getDisplayRemainAmountFullNumber().replaceAll(",", ""),
                                        2, amountInput) };
                                amountInput.setFilters(inputFilter);
                                break;
                            default:

                                if (ProductRules.hasPhysicalTag(product)) {
                                    // Physically tagged products take whole numbers up to the
                                    // smaller of 50 and what is available: 120 left gives 50, 30
                                    // left gives 30. For tag types the count comes from
                                    // resolveAmount, which also sets amountLabel.
                                    amountFilters = new InputFilter[] { new CashierInputFilter(
                                            String.valueOf(Math.min(50, ProductRules.hasTagType(product)
                                                    ? resolveAmount(product)
                                                    : product.getRemainAmount())),
                                            0, amountInput) };
                                } else {
                                    // Other products are limited to their full remaining amount,
                                    // whole numbers only.
                                    amountFilters = new InputFilter[] { new CashierInputFilter(
                                            String.valueOf(product.getRemainAmount()), 0, amountInput) };
                                }

                                amountInput.setFilters(amountFilters);
                                amountInput.setFilters(amountFilters);
                                break;
                        }

                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Lists the chosen vouchers, each with a running index and its display value.
         */
        public class TagsAdapter extends SimpleListAdapter<Voucher> {
            @Override
            public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if (holder instanceof VoucherHolder) {
                    VoucherHolder voucherHolder = (VoucherHolder) holder;
                    Voucher voucher = getItem(position);
                    voucherHolder.valueView.setText(voucher.getDisplayValue());

                    // 编号从1开始，并且显示为3位数
                    int id = position + 1;
                    // Position 0 shows 001 and position 11 shows 012; from 1000 on, the number
                    // simply grows past three digits.
                    String numLabel = String.format("%03d", id);
                    voucherHolder.indexView.setText(numLabel);
                }
            }

            @Override
            public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                return new VoucherHolder(
                        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.chat_room_activity_2, viewGroup, false));
            }

            public final class VoucherHolder extends BaseHolder {
                public final TextView indexView;
                public final TextView valueView;

                public VoucherHolder(View view) {
                    super(view);
                    indexView = view.findViewById(R.id.index_view);
                    valueView = view.findViewById(R.id.title_view_2);
                    Button removeButton = view.findViewById(R.id.remove_button);
                    removeButton.setOnClickListener(this::onClick);
                    removeButton.setVisibility(View.VISIBLE); // the layout hides it for the chat's picture row, which has none
                }

                @Override
                public void onClick(View view) {
                    super.onClick(view);
                    // The adapter position doubles as the index into voucherIds, so this list must
                    // keep the same order as voucherIds.
                    int position = getAbsoluteAdapterPosition();
                    Voucher voucher = TagsAdapter.this.getItem(position);
                    int id = view.getId();
                    if (id == R.id.remove_button) {
                        launchInfo.removeVoucher(voucher);

                        // The map key is read from voucherIds before that entry is dropped, so
                        // these two lines must stay in this order; remove(position) removes by
                        // index because position is an int.
                        vouchers.remove(voucherIds.get(position));
                        voucherIds.remove(position);
                        refreshVouchers();
                    }
                }
            }
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);

            AppCompatActivity activity = (AppCompatActivity) ScreenUtils.findActivity(view.getContext());
            // Any click, even on the row itself, first clears all error highlights, whatever the
            // editing flag.
            updateButtons(false);

            int id = view.getId();
            if (id == R.id.edit_button) {
                // 输入代金券内容
                String voucherContent = launchInfo.getContent();
                String originalContent = PutListAdapter.this.originalContent;
                EditorHelper.EditorKind kind = EditorHelper.EditorKind.EDIT_VOUCHER_TAG;
                EditorOptions options = EditorHelper.createOptions(kind);
                options.kind = kind.ordinal();
                // If an original text exists and the current content differs from it, a dialog
                // offering both texts opens instead of the editor. Otherwise the editor opens with
                // the current content, and only that path sets options.text.
                if (!TextUtils.isEmpty(originalContent) && !originalContent.equals(voucherContent)) {
                    DialogShowRequest request = DialogManager.forActivity(activity);
                    request.adapter = new EditorOptionsDialog(options, voucherContent, originalContent);
                    request.show("EditorModifiedDialogAdapter");
                } else {
                    options.text = voucherContent;
                    EditorActivity.launch(activity, options, Boolean.FALSE);
                }
            } else if (id == R.id.voucher_button) {
                // 选择代金券

                Product product = launchInfo.getProduct();

                // With no product the click does nothing more; the current vouchers map is passed
                // as the dialog's starting selection.
                if (product != null) {
                    SelectVoucherDialog productForVoucherDialog = new SelectVoucherDialog(
                            product, dialogHost, new SelectVoucherDialog.OnVouchersSelectedListener() {
                                @Override
                                public void onVouchersSelected(LinkedHashMap<Integer, Voucher> selected) {
                                    // The selection replaces the map, and the key and value lists
                                    // are rebuilt in the map's insertion order so their indices
                                    // line up.
                                    vouchers = selected;
                                    voucherIds.clear();
                                    selectedVouchers.clear();

                                    for (Map.Entry<Integer, Voucher> entry : selected.entrySet()) {
                                        voucherIds.add(entry.getKey());
                                        selectedVouchers.add(entry.getValue());
                                    }
                                    // launchInfo receives selectedVouchers, then refreshVouchers
                                    // redraws the button and list.
                                    launchInfo.setVouchers(selectedVouchers);
                                    refreshVouchers();
                                }
                            }, vouchers);
                    DialogShowRequest request = DialogManager.forActivity(activity);
                    request.adapter = productForVoucherDialog;
                    request.show("VoucherUse");
                }
            }
        }

        /**
         * Returns how many units a tag-type product can be launched with, and sets amountLabel to
         * match; without a tag type it returns 0 and leaves the label alone. For tag-type ordinals
         * 1 to 3, a self-made product counts its remaining amount and a bought one its usable tag
         * count, under the type's title.
         */
        public final long resolveAmount(Product p) {
            long amount = 0;
            if (ProductRules.hasTagType(p)) {
                TagsInfo tagsInfo = p.getTagsInfo();
                TagType type = p.getTagType();
                switch (type.ordinal()) {
                    case 1:
                    case 2:
                    case 3:
                        amount = p.isSelfMade() ? p.getRemainAmount() : tagsInfo.getUsableSize();
                        amountLabel.setText(type.getTitle());
                        break;
                    // Any other tag type counts the remaining amount under the generic amount
                    // label.
                    default:
                        amount = p.getRemainAmount();
                        amountLabel.setText(StringResourcesKt.getLocalizedString(R.string.put_list_adapter_text_3));
                        break;
                }
            }
            return amount;
        }

        /**
         * Highlights each missing field when updateValidate is true and clears every highlight
         * when false. The voucher sections change only if their card is visible, so card
         * visibility must be set first. A silent validate then ends editing mode once the form
         * passes.
         */
        public final void updateButtons(boolean updateValidate) {
            // 数量
            amountInput.setSelected(updateValidate && launchInfo.getAmount() <= 0);
            amountHint
                    .setVisibility(updateValidate && launchInfo.getAmount() <= 0 ? View.VISIBLE : View.GONE);
            // 代金券（自制）
            if (selfMadeCard.getVisibility() == View.VISIBLE) {
                // Empty or null content counts as missing, the same test validate applies.
                if (updateValidate) {
                    String voucherContent = launchInfo.getContent();
                    editButton.setSelected(TextUtils.isEmpty(voucherContent));
                    contentHint.setVisibility(TextUtils.isEmpty(voucherContent) ? View.VISIBLE : View.GONE);
                } else {
                    editButton.setSelected(false);
                    contentHint.setVisibility(View.GONE);
                }
            }

            // 代金券（购买）
            if (purchaseCard.getVisibility() == View.VISIBLE) {
                // Bought vouchers are missing while selectedVouchers is empty; with a single
                // usable voucher, refreshVouchers fills it from launchInfo.
                if (updateValidate) {
                    voucherButton.setSelected(selectedVouchers.size() == 0);
                    voucherHint
                            .setVisibility(selectedVouchers.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    voucherButton.setSelected(false);
                    voucherHint.setVisibility(View.GONE);
                }
            }

            if (editing) {
                editing = !validate(false);
            }
        }

        /**
         * Redraws the voucher picker from the current selection. resolveAmount is called only for
         * its label side effect. The usable count is the tag info's usable size for tag-type
         * products and the remaining amount for others.
         */
        public final void refreshVouchers() {
            Product product = launchInfo.getProduct();
            TagsInfo tagsInfo = product.getTagsInfo();
            resolveAmount(product);

            long usableSize = ProductRules.hasTagType(product) ? tagsInfo.getUsableSize() : product.getRemainAmount();
            if (usableSize == 1) {
                /*
                 * 代金券没有多种内容的情况下，选择按钮无法点击。代金券的内容和数量提示内容一致
                 */
                voucherList.setVisibility(View.GONE);
                List<Voucher> launchVouchers = launchInfo.getVouchers();
                String voucherTagLabel = "";
                // launchInfo's first voucher replaces the selection, so validate sees exactly one.
                // With none, the button shows an empty label and the selection is left as it was.
                if (launchVouchers.size() > 0) {
                    Voucher voucher = launchVouchers.get(0);
                    selectedVouchers.clear();
                    selectedVouchers.add(voucher);
                    voucherTagLabel = ((Voucher) selectedVouchers.get(0)).getDisplayValue();
                }
                voucherButton.setClickable(false);
                voucherButton.setText(voucherTagLabel);
                voucherButton.setTextColor(
                        ColorUtils.resolveColor(voucherButton.getContext(), R.attr.custom_special_card_activity_text_color_attr_2));
                // Clearing the compound drawables removes the icons the list path sets on the
                // button.
                voucherButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                // Example: three selected vouchers fill the list and the button shows the count
                // format with 3; with none, the list is hidden and the prompt string is shown.
                voucherAdapter.setItems(selectedVouchers);
                voucherList.setVisibility(voucherAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                voucherButton.setClickable(true);
                int selectedSize = selectedVouchers.size();
                voucherButton.setText(selectedSize == 0
                        ? StringResourcesKt.getLocalizedString(R.string.put_list_adapter_text_2)
                        : String.format(StringResourcesKt.getLocalizedString(R.string.put_list_adapter_text_4), selectedSize));
                voucherButton.setTextColor(
                        ColorUtils.resolveColor(voucherButton.getContext(), R.attr.put_list_adapter_resolve_color));
                // The list path shows an end icon and a bottom icon on the button.
                voucherButton.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.icon_receipt_send, R.drawable.selector_actionbar_share);
            }
        }
    }

    /**
     * Every holder here makes its whole item view clickable and routes that to onClick. Subclasses
     * call super first, so any click clears focus in the outer list and hides the soft keyboard
     * before their own handling.
     */
    public abstract class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(View view) {
            super(view);
            view.setOnClickListener(this::onClick);
        }

        public void onClick(View view) {
            recyclerView.clearFocus();
            KeyboardUtils.hideKeyboard(view);

        }
    }

    /**
     * Declares no methods; the adapter casts the listener to CommodityLaunchActivity to use it.
     */
    public interface FreeChargeListener {
    }
}
