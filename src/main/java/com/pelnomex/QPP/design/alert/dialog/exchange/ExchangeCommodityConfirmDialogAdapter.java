/*
 * Shows a confirmation dialog for a barter: a highlighted summary sentence, a two-row list of both
 * sides of the exchange, and cancel and confirm buttons. onViewReady wires the list and buttons,
 * then hands the CheckBarterResult to ExchangeCommodityAdapter. That adapter binds row 0 with the
 * owner user and the barter product, and row 1 with the seller and either a product or an NFT; row
 * 1 also shows expiration status. Rows whose product has a physical tag list their vouchers
 * through a nested adapter. Confirming shows the presenter's loading state and sends a request
 * packet built from the barter result, while cancelling dismisses the dialog.
 */
package com.pelnomex.QPP.design.alert.dialog.exchange;

import static com.pelnomex.QPP.utils.StringResourcesKt.getLocalizedString;

import android.annotation.SuppressLint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.DividerItemDecoration;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.ExpirationDate;
import com.pelnomex.QPP.beans.market.CheckBarterResult;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.database.bean.nfts.NFT;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TagsInfo;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.ActionClickListener2;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.utils.PhotoLoader;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.ProductUtils;

import app.dialog.ConfigurableDialogFragment;

import java.util.Arrays;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

import app.trade2.ProductPresenter;

import spans.SpanBuilder;
import spans.SpannableHelper;

import app.trade.TradeCallback;

import uiutils.ColorUtils;
import uiutils.ScreenUtils;
import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;
import com.pelnomex.QPP.utils.StringResourcesKt;

public final class ExchangeCommodityConfirmDialogAdapter extends ConfigurableDialogFragment.DialogConfig {
    /**
     * Static entry that forwards a view to the private click handler, so code outside this class
     * can trigger the same cancel or confirm handling.
     */
    public static void onButtonClicked(ExchangeCommodityConfirmDialogAdapter target, View view) {
        target.onClick(view);
    }


   public final MemberPresenter presenter;
   public final CheckBarterResult barterResult;
   /**
    * Assigned in onViewReady, so it is null until the layout is ready.
    */
   public TextView                infoText;

   public ExchangeCommodityConfirmDialogAdapter (MemberPresenter presenter, CheckBarterResult barterResult) {
      this.presenter = presenter;
      this.barterResult = barterResult;
   }

   @Override
   public final int getLayoutRes () { return R.layout.exchange_commodity_confirm_dialog_adapter; }

   @Override
   public final void setSize (int stageWidth, int stageHeight) {
      applyLayoutParams(Math.round(ScreenUtils.getScreenWidth() * 0.872f), Math.round(ScreenUtils.getScreenHeight() * 0.8f));
   }

   @Override
   public final void onViewReady (View contentView) {
      infoText = contentView.findViewById(R.id.exchange_info);
      RecyclerView recyclerView = contentView.findViewById(R.id.exchange_record_list);
      // The bottom-space decoration gets this same adapter instance, so its last-row check follows
      // this adapter's item count.
      ExchangeCommodityAdapter adapter = new ExchangeCommodityAdapter();
      recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.exchange_market_confirm_dialog_divider)));
      int bottomHeight = ScreenUtils.dpToPx(contentView.getContext(), 32.0);
      recyclerView.addItemDecoration(new BottomSpaceDecoration(adapter, bottomHeight));
      recyclerView.setAdapter(adapter);
      contentView.findViewById(R.id.btn_exchange_confirm_cancel).setOnClickListener(this::onClick);
      contentView.findViewById(R.id.btn_exchange_confirm_sure).setOnClickListener(this::onClick);

      CheckBarterResult data = barterResult;
      // The adapter reports 0 items until barterResult is set. The data is assigned after
      // setAdapter, and notifyDataSetChanged makes the list pick up its two rows.
      adapter.barterResult = data;
      adapter.notifyDataSetChanged();

      FragmentActivity activity = getHostActivity();
      Product product = data.getBarterProduct();
      String productName = product.getName();

      // The "*" prefix is part of the string, and the same prefixed strings are passed both to the
      // format call and to the highlight calls below.
      String productAmount = "*" + product.getDisplayAmount(product.getExchangeAmount());
      String nftName = data.getBarterInfo().getDisplayName();
      String nftAmount = "*" + data.getBarterInfo().getDisplayAmount();
      String text = String.format(getLocalizedString(R.string.exchange_commodity_confirm_dialog_adapter_text_2), productName, productAmount, nftName,
                                  nftAmount
      );
      SpannableStringBuilder message = buildHighlightedText(activity,
                                                            text,
                                                            productName,
                                                            R.attr.custom_result_dialog_adapter_color
      );
      // Each call starts from the previous result and copies its spans back in, so earlier
      // highlights are kept. Names get one color attribute and amounts get another.
      message = buildHighlightedText(activity, message, productAmount, R.attr.preview_checked_listener_text_color);
      message = buildHighlightedText(activity, message, nftName, R.attr.custom_result_dialog_adapter_color);
      message = buildHighlightedText(activity, message, nftAmount, R.attr.preview_checked_listener_text_color);
      infoText.setText(message);
   }

   @SuppressLint("NonConstantResourceId")
   private void onClick (View view) {
      switch (view.getId()) {
         case R.id.btn_exchange_confirm_cancel -> dismissDialog();

         case R.id.btn_exchange_confirm_sure -> {
            ProductPresenter productPresenter = presenter.repository;
            // Loading is shown before the request is sent. This branch does not dismiss the
            // dialog, and the TradeCallback is given the same presenter.
            productPresenter.showViewLoading();

            CheckBarterResult barterResult = this.barterResult;
            Product product = barterResult.getBarterProduct();
            TagsInfo tagsInfo = product.getTagsInfo();
            // 122: barter request
            PacketBuffer packet = PacketBuffer.createRequest(122, 122);
            // Fields are written in this order: barter serial, product id, exchange amount, then
            // the product's tag keys as a string list.
            packet.writeLong(barterResult.getBarterSn());
            packet.writeLong(product.getId());
            packet.writeLong(product.getExchangeAmount());
            packet.writeStringList(tagsInfo.getTagKeys());
            SocketHelper.sendPacket(packet, new TradeCallback(productPresenter));
         }
      }
   }

   public static SpannableStringBuilder buildHighlightedText (FragmentActivity activity,
                                                              CharSequence originText,
                                                              String highlightedText,
                                                              int colorAttr
   ) {
      SpanBuilder spanBuilder = SpannableHelper.from(activity).build(originText.toString(), highlightedText);
      // The color is resolved from a theme attribute of the activity, so it follows the current
      // theme.
      spanBuilder.foregroundColor = ColorUtils.resolveAttrColor(activity, colorAttr);
      SpannableStringBuilder result = spanBuilder.build();
      // Only a Spanned input has spans to copy; the first call gets a plain String from
      // String.format, so it starts with none. Copying at offset 0 relies on the result holding
      // the same text as originText.
      if (originText instanceof Spanned spanned) {
         TextUtils.copySpansFrom(spanned, 0, spanned.length(), Object.class, result, 0);
      }
      return result;
   }

   /**
    * Row kinds keyed by the int the adapter uses as its view type.
    */
   public enum HolderType {
      Self(0),
      Target(1),;

      final int value;

      HolderType (int value) {
         this.value = value;
      }

      /**
       * Any value without a match falls back to Target; for example, 5 gives Target, and only 0
       * gives Self.
       */
      public static HolderType findTypeByValue (int value) {
         return Arrays.stream(HolderType.values())
                      .filter(holderType -> holderType.getValue() == value)
                      .findAny()
                      .orElse(HolderType.Target);
      }

      public int getValue () {
         return value;
      }
   }

   public static final class ExchangeCommodityAdapter extends RecyclerView.Adapter<
         ExchangeCommodityAdapter.SelfCommodityHolder> {

      public        CheckBarterResult barterResult;

      @Override
      public int getItemCount () {
         // Two rows whenever data is present, and zero before barterResult is set.
         return barterResult == null ? 0 : 2;
      }

      @Override
      public int getItemViewType (int position) {
         // The position is used as the view type, so position 0 resolves to Self and position 1 to
         // Target. Because RecyclerView pools holders by view type, the two rows never swap
         // holders.
         return position;
      }

      @Override
      public void onBindViewHolder (@NonNull SelfCommodityHolder holder, int position) {
         // With no data there is nothing for bind to read.
         if (barterResult == null) return;
         holder.bind();
      }

      @NonNull
      @Override
      public SelfCommodityHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
         HolderType type = HolderType.findTypeByValue(viewType);
         // Only Self rows get the plain holder. Target rows get ExpirationCommodityHolder, which
         // adds expiration status, and both inflate the same layout.
         if (type == HolderType.Self) {
            return new SelfCommodityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.exchange_commodity_confirm_dialog_adapter_2, parent, false),
                                           type
            );
         } else {
            return new ExpirationCommodityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.exchange_commodity_confirm_dialog_adapter_2, parent, false),
                                                 type
            );
         }
      }

      /**
       * Inner class, so bind reads the enclosing adapter's barterResult at bind time rather than
       * keeping its own copy.
       */
      public class SelfCommodityHolder extends RecyclerView.ViewHolder {

         public final HolderType    type;
         public final ImageView     avatarView;
         public final TextView      nameView;
         public final ImageView     productImage;
         public final TextView      productName;
         public final TextView      productIdView;
         public final TextView      amountView;
         public final RecyclerView  voucherList;

         public SelfCommodityHolder (View itemView, HolderType type) {
            super(itemView);
            this.type = type;
            avatarView = itemView.findViewById(R.id.exchange_avatar);
            nameView = itemView.findViewById(R.id.exchange_name);
            productImage = itemView.findViewById(R.id.product_image);
            productName = itemView.findViewById(R.id.exchange_product_name);
            productIdView = itemView.findViewById(R.id.exchange_product_id);
            amountView = itemView.findViewById(R.id.exchange_product_amount);
            voucherList = itemView.findViewById(R.id.exchange_voucher_list);
         }

         public void bind () {
            User user;

            // Net effect of these branches: Self rows show the owner user from ServerHelper, and
            // Target rows always show the barter's seller, with or without an NFT.
            if (type == HolderType.Self || barterResult.getBarterInfo().getNft() == null) {
               if (type != HolderType.Target) {
                  user = ServerHelper.getInstance().getOwner().getUser();
               } else {
                  user = barterResult.getBarterInfo().getSeller();
               }
            } else {
               user = barterResult.getBarterInfo().getSeller();
            }

            String symbol = getLocalizedString(R.string.sdk_ask_trade_dialog_adapter_string);
            String content;
            // Self rows show the barter product's display amount for its exchange amount. Target
            // rows show the display amount from the barter info.
            if (type == HolderType.Self) {
               Product product = barterResult.getBarterProduct();
               content = String.valueOf(product.getDisplayAmount(product.getExchangeAmount()));
            } else {
               content = barterResult.getBarterInfo().getDisplayAmount();
            }
            // The localized symbol, a space, then the amount.
            String exchangeAmount = String.format("%1$s %2$s", symbol, content);
            amountView.setText(exchangeAmount);

            PhotoLoader.loadPhoto(user.getPhoto(), avatarView);
            nameView.setText(user.getDisplayNameNew());
            nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                  user.getVerifyKind().getDrawableRes(), 0, 0, 0);
            // Product details are shown for Self rows and for Target rows without an NFT. A Target
            // row with an NFT takes the else branch and shows the NFT instead.
            if (type == HolderType.Self || barterResult.getBarterInfo().getNft() == null) {
               Product product;
               if (type == HolderType.Self) {
                  product = barterResult.getBarterProduct();
               } else {
                  product = barterResult.getBarterInfo().getProduct();
               }
               ProductUtils.loadProductPhoto(product, productImage);
               productName.setText(product.getName());
               ProductKind kind = product.getKind();
               ProductSubKind subKind = product.getSubKind();
               // Hidden vouchers use their sub-kind's icon, and every other kind uses its own
               // drawable.
               productIdView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                     kind == ProductKind.HIDDEN_VOUCHER ?
                     subKind.getIconRes() :
                     kind.getDrawableRes(),
                     0, 0, 0);
               productIdView.setText(String.valueOf(product.getId()));

               // A product with a physical tag starts collapsed: the amount is deselected, the
               // voucher list is hidden, and an expand icon sits at the end of the amount. The
               // click listener receives this holder. The vouchers come from the product's tags
               // for Self and from the barter info for Target.
               if (ProductRules.hasPhysicalTag(product)) {
                  amountView.setSelected(false);
                  voucherList.setVisibility(View.GONE);
                  amountView.setOnClickListener(new ActionClickListener2(this, 1));
                  amountView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.selector_button_expand, 0);
                  SimpleListAdapter<Voucher> tagsInfoAdapter = new TagsInfoAdapter();
                  tagsInfoAdapter.setItems(
                        Objects.equals(type, HolderType.Self) ?
                        barterResult.getBarterProduct().getTagsInfo().getAllVouchers() :
                        barterResult.getBarterInfo().getVouchers()
                  );
                  voucherList.setAdapter(tagsInfoAdapter);

               }
            } else {
               NFT nft = barterResult.getBarterInfo().getNft();
               ProductUtils.loadNftPhoto(nft, productImage, false);
               productName.setText(nft.getName());
               productIdView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_display_nft, 0, 0, 0);
               productIdView.setText(String.format("Token ID: %1$s", nft.getTokenID()));
            }
         }

         public class TagsInfoAdapter extends SimpleListAdapter<Voucher> {

            @Override
            public int getItemCount () {
               return items.size();
            }

            @Override
            public void onBindViewHolder (@NonNull RecyclerView.ViewHolder viewHolder, int position) {
               super.onBindViewHolder(viewHolder, position);
               // Only VoucherHolder rows get text; any other holder type from the parent is left
               // as the parent bound it.
               if (viewHolder instanceof VoucherHolder voucherHolder) {
                  Voucher voucher = items.get(position);
                  // The number comes from indexOf rather than from position, so a voucher equal to
                  // an earlier one shows the earlier one's number.
                  int index = items.indexOf(voucher);
                  // The number is one-based and padded to at least three digits. For example,
                  // index 4 gives "005", while index 1233 gives "1234" because leftPad never
                  // shortens.
                  voucherHolder.indexView.setText(StringUtils.leftPad(String.valueOf(index + 1), 3, "0"));
                  voucherHolder.valueView.setText(voucher.getDisplayValue());
               }
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
               return new VoucherHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.exchange_commodity_confirm_dialog_adapter_3, parent, false));

            }

            public final class VoucherHolder extends RecyclerView.ViewHolder {

               public final TextView indexView;
               public final TextView valueView;

               public VoucherHolder (@NonNull View itemView) {
                  super(itemView);
                  indexView = itemView.findViewById(R.id.voucher_index);
                  valueView = itemView.findViewById(R.id.voucher_value);

               }
            }
         }
      }

      /**
       * Used only for Target rows; it adds expiration status and date views to the shared layout.
       */
      public final class ExpirationCommodityHolder extends SelfCommodityHolder {

         public final TextView statusView;
         public final TextView expirationView;

         public ExpirationCommodityHolder (View itemView, HolderType type) {
            super(itemView, type);
            statusView = itemView.findViewById(R.id.expiration_status);
            expirationView = itemView.findViewById(R.id.exchange_expiration_date);
         }

         @Override
         public void bind () {
            // The base binding runs first, then this chooses the same product that row shows: the
            // barter product for Self, or the barter info's product otherwise.
            super.bind();
            Product barterProduct = type == HolderType.Self ?
                                    barterResult.getBarterProduct() :
                                    barterResult.getBarterInfo().getProduct();
            ExpirationDate expirationDate = barterProduct.getExpirationDate();
            // Status and date are made visible only when the product expires within 7 days or has
            // already expired; otherwise their visibility is left as it was.
            if (expirationDate.isWithin7Days() || expirationDate.isOverExpiration()) {
               statusView.setVisibility(View.VISIBLE);
               expirationView.setVisibility(View.VISIBLE);

               // An expired product gets one status string, and a product within 7 days of expiry
               // gets the other.
               statusView.setText(getLocalizedString(
                     expirationDate.isOverExpiration() ?
                     R.string.exchange_commodity_confirm_dialog_adapter_text_3 :
                     R.string.exchange_commodity_confirm_dialog_adapter_text));
               // The localized label and the display date are joined with no separator.
               String expiration = String.format("%1$s%2$s", getLocalizedString(R.string.exchange_commodity_confirm_dialog_adapter_expiration),
                                                 expirationDate.getDisplayExpirationDate()
               );
               expirationView.setText(expiration);
            }
            // Only expired products have their date recolored, using the color resolved from the
            // theme attribute.
            if (expirationDate.isOverExpiration()) {
               int colorAttr = expirationDate.isOverExpiration() ?
                               R.attr.confirm_dialog_message_color_2 :
                               R.attr.exchange_commodity_confirm_dialog_adapter_or_attr;
               int color = ColorUtils.resolveAttrColor(itemView.getContext(), colorAttr);
               expirationView.setTextColor(color);
            }
         }
      }
   }
}
