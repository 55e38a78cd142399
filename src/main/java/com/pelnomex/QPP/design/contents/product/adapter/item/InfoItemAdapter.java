/*
 * Fills a product's detail list, one row per InfoItem, whose value doubles as the RecyclerView
 * view type. onCreateViewHolder turns that value back into an InfoItem and picks an inner holder
 * class. The payload bind styles each row's padding and background by product kind and position,
 * then calls the holder's bind with the adapter's product. Question rows instead take a Topic
 * chosen by offset from the end of the list and hold a nested OptionAdapter of VoteInfo items.
 * Option taps change the vote flags and the shared answering field, then push the answer state
 * back to ProductInfoActivity. The public fields, product above all, are read during binding, so
 * they must be set before rows are bound.
 */
package com.pelnomex.QPP.design.contents.product.adapter.item;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import uiutils.ColorUtils;
import com.raltarex.others.PaddingItemDecoration;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.ExpirationDate;
import com.pelnomex.QPP.database.bean.products.IdentifyCard;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Questionnaire;
import com.pelnomex.QPP.database.bean.products.Topic;
import com.pelnomex.QPP.database.bean.products.VoteInfo;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;
import com.pelnomex.QPP.design.contents.product.ProductInfoActivity;
import com.pelnomex.QPP.design.contents.user.UserInfoActivity;
import com.pelnomex.QPP.design.tags.TagListParentActivity;
import com.pelnomex.QPP.enums.DataState;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.ProductSubKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.enums.TagState;
import com.pelnomex.QPP.others.ClickableSpanData;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.ProductRules;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.widget.numberprogressbar.NumberProgressBar;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import spans.SpanBuilder;
import spans.SpannableHelper;
import android.view.LayoutInflater;

public class InfoItemAdapter extends SimpleListAdapter<InfoItemHelper.InfoItem> {

    /**
     * Every row reads this product, and the payload bind uses it without a null check, so it must
     * be set before the list is shown.
     */
    public Product product;
    /**
     * Only the ticket-state row reads it, and it shows the state's title.
     */
    public TagState tagState;
    /**
     * The ticket-number row shows it in square brackets; for example "7" becomes "[7]", and null
     * becomes "[null]" through String.format.
     */
    public String ticketNum;
    /**
     * The ticket-info row shows this text unchanged.
     */
    public String ticketInfo;
    /**
     * While true, question labels for topics with no voted option are drawn selected, and option
     * taps recount votes. OptionItemHolder.onClick sets it false once the count of voted options
     * reaches the number of topics.
     */
    public boolean answering;
    /**
     * Option taps update this activity's answer-state view and info adapter. The whole answering
     * update is skipped while it is null.
     */
    public ProductInfoActivity productActivity;
    /**
     * The nested option lists of all questions share this pool. Each QuestionHolder reads it in
     * its constructor, so it must be assigned before the first question row is created.
     */
    public RecyclerView.RecycledViewPool viewPool;
    /**
     * The link and description rows pass it to MiscUtils.linkifyUrls so their clickable spans can
     * act on a tap.
     */
    public MemberPresenter memberPresenter;

    @Override
    public final int getItemViewType(int position) {
        // onCreateViewHolder maps this value back through InfoItem.findByValue, so the two methods
        // must agree on the encoding.
        return getItem(position).getValue();
    }

    /**
     * The two-argument bind runs first and this method works afterwards, so its styling and data
     * win over whatever that bind sets. Payloads are ignored, and every bind redoes the whole row.
     */
    @Override
    public final void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, final int position, @NonNull final List<Object> payloads) {
        final Product product = this.product;
        onBindViewHolder(holder, position);

        if (holder instanceof InfoItemViewHolder) {
            final InfoItemViewHolder itemHolder = (InfoItemViewHolder) holder;
            final View view = holder.itemView;
            final View contentLayout = itemHolder.contentLayout;
            final View itemView = itemHolder.itemView;
            final ProductKind productKind = product.getKind();
            final ProductSubKind productSubKind = product.getSubKind();

            if (productSubKind == ProductSubKind.CUSTOM_SPECIAL_CARD_V2) {
                if (contentLayout != null) {
                    contentLayout.setBackgroundColor(Color.TRANSPARENT);
                }
                final Context context = view.getContext();
                final int topPadding = context.getResources().getDimensionPixelSize(R.dimen.custom_special_card_v2_info_margin_top);
                final int bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.custom_special_card_v2_item_margin_bottom);
                // For the special-card subkind, only the first row gets top padding and only the
                // last row gets bottom padding. For example, with 5 rows, position 0 gets the top
                // and position 4 the bottom; a single-row list gets both.
                view.setPadding(0, position == 0 ? topPadding : 0, 0,
                        position == getItemCount() - 1 ? bottomPadding : 0);
            } else if (productKind == ProductKind.PHYSICAL_VOUCHER && productSubKind == ProductSubKind.OR_CODE_OR_SPECIAL_CARD) {
                final int h = view.getContext().getResources().getDimensionPixelSize(R.dimen.product_info_item_padding_vertical);
                view.setPadding(0, position == 0 ? h : 0, 0, 0);
                if (contentLayout != null) {
                    contentLayout.setBackgroundColor(Color.TRANSPARENT);
                }
            } else if (position == 0) {
                if (holder instanceof KindItemHolder) {
                    if (contentLayout != null) {
                        contentLayout.setBackgroundResource(R.drawable.bg_product_radius);
                    }
                } else if (holder instanceof DeadLineItemHolder) {
                    final int color = ColorUtils.resolveColor(itemView.getContext(), R.attr.chat_room_activity_background_color);
                    if (contentLayout != null) {
                        contentLayout.setBackgroundColor(color);
                    }
                }
            } else {
                final int color = ColorUtils.resolveColor(itemView.getContext(), R.attr.info_item_adapter_resolve_color);
                if (contentLayout != null) {
                    contentLayout.setBackgroundColor(color);
                }
            }
            // Row-specific data is bound last, after the shared styling, through each holder's
            // bind override.
            itemHolder.bind(product);
        } else if (holder instanceof QuestionHolder) {
            final Questionnaire questionnaire = product.getQuestionnaire();
            final List<Topic> topics = questionnaire.getTopics();
            // Question rows are taken to be the last topics.size() rows, so the topic index is the
            // position minus the rows before them. For example, 10 rows and 3 topics map positions
            // 7, 8 and 9 to indexes 0, 1 and 2.
            final int index = position - (getItemCount() - topics.size());
            final QuestionHolder questionHolder = (QuestionHolder) holder;
            final Topic topic = topics.get(index);
            final TextView titleLabel = questionHolder.titleLabel;
            final TextView indexLabel = questionHolder.indexLabel;

            final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) questionHolder.container.getLayoutParams();
            final Context context = questionHolder.itemView.getContext();
            // Only the first question has no top margin; every later one is spaced from the one
            // before it.
            params.topMargin = index == 0
                    ? 0 : context.getResources().getDimensionPixelSize(R.dimen.info_item_adapter_dimen);
            // Stored on the holder so each option row can use it as its progress bar maximum.
            questionHolder.totalVoteNum = topic.getTotalVoteNum();
            // Questions are numbered from 1, so index 0 shows "Q1".
            indexLabel.setText("Q" + (index + 1));
            titleLabel.setText(topic.getTitle());

            // While answering, a question with none of its options voted is highlighted by
            // selecting both labels. As soon as any option is voted, its labels are deselected.
            if (this.answering) {
                boolean notVoted = true;
                for (final VoteInfo voteInfo : topic.getVoteInfoList()) {
                    if (voteInfo.isVoted()) {
                        notVoted = false;
                        break;
                    }
                }
                indexLabel.setSelected(notVoted);
                titleLabel.setSelected(notVoted);
            } else {
                indexLabel.setSelected(false);
                titleLabel.setSelected(false);
            }

            // Replaces the nested list's items with this topic's options, which OptionAdapter then
            // binds one by one.
            questionHolder.optionAdapter.setItems(topic.getVoteInfoList());
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType) {
        // Several item kinds share one holder class: DescriptionItemHolder serves directions and
        // QA description, and TagItemHolder serves QR code, serial and amount. Some holders get a
        // fixed value text colour here instead of in bind.
        final InfoItemHelper.InfoItem infoItem = InfoItemHelper.InfoItem.findByValue(viewType);
        switch (infoItem) {
            case ITEM_KIND:
                return new KindItemHolder(parent);
            case ITEM_ACTION_NAME:
                return new ActionNameItemHolder(parent);
            case ITEM_CREATOR:
                return new CreatorItemHolder(parent);
            case ITEM_LINK:
                return new LinkItemHolder(parent);
            case ITEM_DIRECTIONS:
            case ITEM_QA_DESCRIPTION:
                return new DescriptionItemHolder(parent);
            case ITEM_QRCODE:
            case ITEM_SERIAL:
            case ITEM_AMOUNT:
                return new TagItemHolder(parent);
            case ITEM_CREATE_TIME:
                final InfoItemViewHolder createTimeItemHolder = new CreateTimeItemHolder(parent);
                createTimeItemHolder.setValueTextColor(R.attr.exchange_commodity_confirm_dialog_adapter_or_attr);
                return createTimeItemHolder;
            case ITEM_CIRCULATION:
                return new CirculationItemHolder(parent);
            case ITEM_SENDER:
                return new SenderItemHolder(parent);
            case ITEM_ACTIVE_TIME:
                final InfoItemViewHolder activeTimeItemHolder = new ActiveTimeItemHolder(parent);
                activeTimeItemHolder.setValueTextColor(R.attr.exchange_commodity_confirm_dialog_adapter_or_attr);
                return activeTimeItemHolder;
            case ITEM_EXPIRE_TIME:
                return new ExpireTimeItemHolder(parent);
            case ITEM_EXPIRATION:
                final InfoItemViewHolder expirationItemHolder = new ExpirationItemHolder(parent);
                expirationItemHolder.setValueTextColor(R.attr.exchange_commodity_confirm_dialog_adapter_or_attr);
                return expirationItemHolder;
            case ITEM_DEAD_LINE:
                return new DeadLineItemHolder(parent);
            case ITEM_ANNOTATIONS:
                final InfoItemViewHolder annotationsItemHolder = new AnnotationsItemHolder(parent);
                annotationsItemHolder.setValueTextColor(R.attr.info_item_adapter_value_text_color);
                if (annotationsItemHolder.valueView != null) {
                    annotationsItemHolder.valueView.setAutoLinkMask(0);
                }
                return annotationsItemHolder;
            case ITEM_QA_TITLE:
                return new QaTitleItemHolder(parent);
            case ITEM_QUESTION:
                // Question rows are inflated directly rather than through InfoItemViewHolder, and
                // are filled by the QuestionHolder branch of onBindViewHolder, not by a bind
                // method.
                return new QuestionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.info_item_adapter, parent, false));
            case ITEM_TICKET_NUM:
                return new TicketNumItemHolder(parent);
            case ITEM_TICKET_INFO:
                return new TicketInfoItemHolder(parent);
            case ITEM_TICKET_STATE:
                return new TicketStateItemHolder(parent);
            // Any InfoItem not listed above becomes a collapsed hidden row; this includes the
            // option item type, which only the nested OptionAdapter uses.
            default:
                return new HiddenItemHolder(parent);
        }
    }

    public final class KindItemHolder extends InfoItemViewHolder {

        @Override
        public final void bind(final Product product) {
            super.bind(product);
            final ProductKind kind = product.getKind();
            final View itemView = this.itemView;
            final Resources resources = itemView.getResources();
            final int paddingTop;
            // Questionnaires use a dedicated top padding. Other kinds use the horizontal dimension
            // as top padding when this is the first row and the vertical one otherwise; bottom and
            // side padding are the same for all kinds.
            switch (kind) {
                case QUESTIONNAIRE:
                    paddingTop = resources.getDimensionPixelSize(R.dimen.product_info_item_padding_vertical_qa);
                    break;
                default:
                    final int adapterPosition = getAdapterPosition();
                    paddingTop = adapterPosition == 0
                            ? resources.getDimensionPixelSize(R.dimen.product_info_item_padding_horizontal)
                            : resources.getDimensionPixelSize(R.dimen.product_info_item_padding_vertical);
                    break;
            }
            final int paddingBottom = resources.getDimensionPixelSize(R.dimen.product_info_item_padding_vertical);
            final int paddingHorizontal = resources.getDimensionPixelSize(R.dimen.product_info_item_padding_horizontal);
            if (contentLayout != null) {
                contentLayout.setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom);
            }

            setValueDrawables(product.getDisplayIconResForInfo(), 0);

            final String displayKindValueForInfo = product.getDisplayKindValueForInfo();
            // For the coin system kind, the kind's display name is appended after the value, and
            // only that name is coloured. For example, value "100" and name "N" build "100 N" with
            // "N" in the span colour.
            if (product.getSystemProductKind() == SystemProductKind.QPP_COIN) {
                final String displayName = product.getKind().getDisplayName();
                final SpanBuilder spanText = SpannableHelper.from(itemView.getContext()).build(displayKindValueForInfo + " " + displayName, displayName);
                spanText.foregroundColor = ColorUtils.resolveColor(itemView.getContext(), R.attr.product_info_dialog_foreground_color);
                setValueText(spanText.create());
            } else {
                setValueText(displayKindValueForInfo);
            }
        }

        public KindItemHolder(ViewGroup parent) {
            super(parent);
        }
    }

    /**
     * Shows the creator's name on one line, with the official icon when the creator is official
     * and a right arrow, and opens the creator's profile on tap.
     */
    public final class CreatorItemHolder extends InfoItemViewHolder {
    /**
     * A static entry point that forwards to the private click handler, so outside code can trigger
     * the same action as a tap.
     */
    public static void handleClick(CreatorItemHolder target, View view) {
        target.onClick(view);
    }


        private void onClick(final View view) {
            // The user comes from the tag set in bind, so a tap opens the creator of the most
            // recently bound product.
            final User user = (User) view.getTag();
            // The adapter's attached context is cast to Activity; when it is null, no screen is
            // started.
            final Activity activity = (Activity) InfoItemAdapter.this.getAttachedContext();
            if (activity != null) {
                UserInfoActivity.startWithUser(activity, user);
            }
        }

        @Override
        public final void bind(final Product product) {
            super.bind(product);
            final User creator = product.getCreator();
            // Kept on the row so onClick can reach the creator without holding the product.
            itemView.setTag(creator);
            setValueText(creator.getDisplayProductInfoName());
            setValueDrawables(creator.isOfficial()
                    ? R.drawable.icon_official_small : 0, R.drawable.icon_selection_arrow_right_normal);
        }

        public CreatorItemHolder(ViewGroup parent) {
            super(parent);
            // Auto-linking is turned off so the name is not turned into links. The colour and the
            // one-line limit are set once here because bind never changes them.
            if (valueView != null) {
                valueView.setAutoLinkMask(0);
            }
            setValueTextColor(R.attr.exchange_error_dialog_foreground_color_span);
            if (valueView != null) {
                valueView.setMaxLines(1);
            }

            itemView.setOnClickListener(this::onClick);
        }
    }

    /**
     * Shows the product's display link as clickable text, built from the product's LinkInfo.
     */
    public final class LinkItemHolder extends InfoItemViewHolder {

        @Override
        public final void bind(final Product product) {
            super.bind(product);
            // Orientation 1 is used only for products that are not self-made and are a fun-one
            // ticket; all other products use 0.
            setLayoutOrientation(!product.isSelfMade() && product.isFunOneTicket() ? 1 : 0);
            final String link = product.getDisplayLink();
            final MemberPresenter memberPresenter = InfoItemAdapter.this.memberPresenter;
            final LinkInfo linkInfo = product.getLinkInfo();
            // The span data is marked as a link-info link and carries the LinkInfo, so linkifyUrls
            // can handle the tap through memberPresenter.
            final ClickableSpanData linkData = new ClickableSpanData();
            linkData.linkType = ClickableSpanData.LinkType.TYPE_LINK_INFO;
            linkData.text = link;
            linkData.linkInfo = linkInfo;
            final CharSequence charSequence = MiscUtils.linkifyUrls(memberPresenter, linkData);
            setValueText(charSequence);
        }

        public LinkItemHolder(final ViewGroup parent) {
            super(parent);
        }
    }

    /**
     * Uses the same orientation rule as LinkItemHolder, and passes the description through
     * linkifyUrls so links inside it become clickable.
     */
    public final class DescriptionItemHolder extends InfoItemViewHolder {

        @Override
        public final void bind(final Product product) {
            super.bind(product);
            setLayoutOrientation(!product.isSelfMade() && product.isFunOneTicket() ? 1 : 0);
            final String displayDescription = product.getDisplayDescription();
            final CharSequence value = MiscUtils.linkifyUrls(memberPresenter,
                    ClickableSpanData.create(displayDescription));
            setValueText(value);
        }

        public DescriptionItemHolder(ViewGroup parent) {
            super(parent);
        }
    }

    public final class TagItemHolder extends InfoItemViewHolder {

        /**
         * Opens the tag list on the account page for the adapter's product field, which is the
         * same product the payload bind passes to bind.
         */
        private void onClick(final View v) {
            TagListParentActivity.start((Activity) itemView.getContext(), product,
                    TagListParentActivity.PageType.ACCOUNT);
        }

        @Override
        public final void bind(final Product product) {
            super.bind(product);
            setValueText(product.getDisplayTagsInfo());
            // The row is tappable, with its icon shown, only when the product has a physical tag
            // and is not self-made. In every other case the icon is hidden and clicking is turned
            // off, so the listener set in the constructor does not fire on a tap.
            if (ProductRules.hasPhysicalTag(product)) {
                final View clickIcon = this.iconView;
                final int visibility = product.isSelfMade() ? View.GONE : View.VISIBLE;
                if (clickIcon != null) {
                    clickIcon.setVisibility(visibility);
                }
                itemView.setClickable(!product.isSelfMade());
            } else {
                final View clickIcon = this.iconView;
                if (clickIcon != null) {
                    clickIcon.setVisibility(View.GONE);
                }
                itemView.setClickable(false);
            }
        }

        public TagItemHolder(ViewGroup parent) {
            super(parent);
            itemView.setOnClickListener(this::onClick);
        }
    }

    public final class CreateTimeItemHolder extends InfoItemViewHolder {

        @Override
        public final void bind(final Product product) {
            super.bind(product);
            setValueText(product.getDisplayCreateTime());
        }

        public CreateTimeItemHolder(ViewGroup parent) {
            super(parent);
        }
    }

    /**
     * Reads the circulation text from the product's identify card.
     */
    public final class CirculationItemHolder extends InfoItemViewHolder {

        @Override
        public final void bind(final Product product) {
            super.bind(product);
            final IdentifyCard identifyCard = product.getIdentifyCard();
            final String displayCirculation = identifyCard.getDisplayCirculation();
            setValueText(displayCirculation);
        }

        public CirculationItemHolder(ViewGroup parent) {
            super(parent);
        }
    }

    /**
     * Works like CreatorItemHolder, but for the identify card's publisher: it shows the name and
     * official icon and opens the publisher's profile on tap.
     */
    public final class SenderItemHolder extends InfoItemViewHolder {
    public static void handleClick(SenderItemHolder target, View view) {
        target.onClick(view);
    }


        private void onClick(final View view) {
            final User user = (User) view.getTag();
            final Activity activity = (Activity) InfoItemAdapter.this.getAttachedContext();
            if (activity != null) {
                UserInfoActivity.startWithUser(activity, user);
            }
        }

        @Override
        public final void bind(final Product product) {
            super.bind(product);
            final IdentifyCard identifyCard = product.getIdentifyCard();
            setValueText(identifyCard.getDisplayPublisherName());
            final User publisher = identifyCard.getPublisher();
            // Kept on the row so onClick can open this publisher's profile.
            itemView.setTag(publisher);
            setValueDrawables(publisher.isOfficial()
                    ? R.drawable.icon_official_small : 0, R.drawable.icon_selection_arrow_right_normal);
        }

        public SenderItemHolder(ViewGroup parent) {
            super(parent);
            if (valueView != null) {
                valueView.setAutoLinkMask(0);
            }
            setValueTextColor(R.attr.exchange_error_dialog_foreground_color_span);
            if (valueView != null) {
                valueView.setMaxLines(1);
            }

            itemView.setOnClickListener(this::onClick);
        }
    }

    public final class ActiveTimeItemHolder extends InfoItemViewHolder {

        @Override
        public final void bind(final Product product) {
            super.bind(product);
            final IdentifyCard identifyCard = product.getIdentifyCard();
            final String displayActiveTime = identifyCard.getDisplayActiveTime();
            setValueText(displayActiveTime);
        }

        public ActiveTimeItemHolder(ViewGroup parent) {
            super(parent);
        }
    }

    public final class ExpireTimeItemHolder extends InfoItemViewHolder {

        @Override
        public final void bind(final Product product) {
            super.bind(product);
            final String displayExpirationDate = product.getDisplayExpirationDate();
            setValueText(displayExpirationDate);
            final ExpirationDate expirationDate = product.getExpirationDate();

            // The colour is recomputed on every bind, so a recycled holder never keeps the expired
            // colour from an earlier product.
            setValueTextColor(expirationDate.isOverExpiration()
                    ? R.attr.confirm_dialog_message_color_2 : R.attr.exchange_commodity_confirm_dialog_adapter_or_attr);
        }

        public ExpireTimeItemHolder(ViewGroup parent) {
            super(parent);
        }
    }

    /**
     * Shows the same date text as ExpireTimeItemHolder, but keeps the fixed colour given to it in
     * onCreateViewHolder.
     */
    public final class ExpirationItemHolder extends InfoItemViewHolder {

        @Override
        public final void bind(final Product product) {
            super.bind(product);
            final String displayExpirationDate = product.getDisplayExpirationDate();
            setValueText(displayExpirationDate);
        }

        public ExpirationItemHolder(ViewGroup parent) {
            super(parent);
        }
    }

    /**
     * Shows the questionnaire's deadline, with its vote state in the subtitle and its total votes
     * in the extra view.
     */
    public final class DeadLineItemHolder extends InfoItemViewHolder {

        @Override
        public final void bind(final Product product) {
            super.bind(product);
            final Questionnaire questionnaire = product.getQuestionnaire();
            final Questionnaire questionnaire1 = product.getQuestionnaire();
            final DataState dataState = questionnaire1.getDataState();
            final Questionnaire.VoteState voteState = questionnaire1.getVoteState();

            // With no data (DataState.NONE), both the state and the vote count show "-". Otherwise
            // they show the vote state's name and the total vote number.
            if (subtitleView != null) {
                final String stateText = dataState == DataState.NONE ? "-" : voteState.getName();
                subtitleView.setText(stateText);
            }
            if (extraView != null) {
                final String voteNumText = dataState != DataState.NONE ? product.getDisplayQuestionTotalVoteNum() : "-";
                extraView.setText(voteNumText);
            }

            final String displayExpirationDate = product.getDisplayExpirationDate();
            final ExpirationDate expirationDate = product.getExpirationDate();
            // An expired vote state replaces the date with a localized string. The colour still
            // follows the product's expiration date, not the vote state.
            final String text = questionnaire.getVoteState() == Questionnaire.VoteState.EXPIRED
                    ? StringResourcesKt.getLocalizedString(R.string.info_item_adapter_string) : displayExpirationDate;
            setValueText(text);
            setValueTextColor(expirationDate.isOverExpiration() ? R.attr.confirm_dialog_message_color_2 : R.attr.exchange_commodity_confirm_dialog_adapter_or_attr);
        }

        public DeadLineItemHolder(final ViewGroup parent) {
            super(parent);
        }
    }

    /**
     * Shows the identify card's annotations; auto-linking for this row is turned off in
     * onCreateViewHolder.
     */
    public final class AnnotationsItemHolder extends InfoItemViewHolder {
        @Override
        public final void bind(final Product product) {
            super.bind(product);
            final IdentifyCard identifyCard = product.getIdentifyCard();
            final String annotations = identifyCard.getAnnotations();
            setValueText(annotations);
        }

        public AnnotationsItemHolder(ViewGroup parent) {
            super(parent);
        }
    }

    /**
     * Has no bind override, so it shows only what the base holder binds.
     */
    public final class QaTitleItemHolder extends InfoItemViewHolder {

        public QaTitleItemHolder(ViewGroup parent) {
            super(parent);
        }
    }

    /**
     * Shows the product name as the row value.
     */
    public final class ActionNameItemHolder extends InfoItemViewHolder {

        @Override
        public final void bind(final Product product) {
            super.bind(product);
            setValueText(product.getName());
        }

        public ActionNameItemHolder(ViewGroup parent) {
            super(parent);
        }
    }

    /**
     * Shows the adapter's ticketInfo, not anything from the product.
     */
    public final class TicketInfoItemHolder extends InfoItemViewHolder {

        @Override
        public final void bind(Product product) {
            super.bind(product);
            setValueText(ticketInfo);
        }

        public TicketInfoItemHolder(final ViewGroup parent) {
            super(parent);
        }
    }

    public final class TicketNumItemHolder extends InfoItemViewHolder {

        @Override
        public final void bind(Product product) {
            super.bind(product);
            // The default locale is passed for formatting, but the value is a string, so only the
            // brackets are added.
            final String text = String.format(Locale.getDefault(), "[%s]", ticketNum);
            setValueText(text);
            setValueTextColor(R.attr.info_item_adapter_value_text_color);
        }

        public TicketNumItemHolder(final ViewGroup parent) {
            super(parent);
        }
    }

    /**
     * Shows the title of the adapter's tagState, so tagState must be set before this row is bound.
     */
    public final class TicketStateItemHolder extends InfoItemViewHolder {

        @Override
        public final void bind(final Product product) {
            super.bind(product);
            setValueText(tagState.getTitle());
        }

        public TicketStateItemHolder(final ViewGroup parent) {
            super(parent);
        }
    }

    /**
     * Holds one question: the index and title labels and a nested vertical list of its options.
     */
    public final class QuestionHolder extends RecyclerView.ViewHolder {

        public final LinearLayout container;
        public final TextView indexLabel;
        public final TextView titleLabel;
        public final OptionAdapter optionAdapter;
        /**
         * Set from the topic on each bind; every option row reads it as its progress bar maximum.
         */
        public int totalVoteNum;

        public QuestionHolder(final @NonNull View itemView) {
            super(itemView);

            this.container = itemView.findViewById(R.id.container_2);
            this.indexLabel = itemView.findViewById(R.id.index_label);
            this.titleLabel = itemView.findViewById(R.id.title_label);
            final RecyclerView optionLayout = itemView.findViewById(R.id.option_layout);
            final Context context = optionLayout.getContext();
            optionLayout.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // The adapter's shared pool lets option views be reused across questions. It is read
            // now, so viewPool must be assigned before this holder is created.
            optionLayout.setRecycledViewPool(viewPool);

            final int spacing = optionLayout.getContext().getResources().getDimensionPixelSize(R.dimen.product_info_item_qa_child_decoration_size);
            // Adds spacing between option rows through the item decoration.
            optionLayout.addItemDecoration(new PaddingItemDecoration(0, 0, spacing));

            // Each question owns its own option adapter, and onBindViewHolder replaces its items
            // for each topic.
            optionAdapter = new OptionAdapter();
            optionLayout.setAdapter(optionAdapter);
        }

        /**
         * Lists one topic's VoteInfo options; every position reports the same view type.
         */
        public class OptionAdapter extends SimpleListAdapter<VoteInfo> {

            @Override
            public final int getItemViewType(int position) {
                return InfoItemHelper.InfoItem.ITEM_QUESTION_OPTION.getValue();
            }

            /**
             * Decides whether vote counts are shown. They always show for self-made or expired
             * questionnaires and for BEFORE_VOTE. For AFTER_VOTE they show once the questionnaire
             * is voted or voting has ended, and for END_VOTE only once it has ended. For example,
             * an in-progress AFTER_VOTE questionnaire that is not voted shows "?".
             */
            @Override
            public final void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, final int position, @NonNull final List<Object> payloads) {
                onBindViewHolder(holder, position);
                if (holder instanceof OptionItemHolder) {
                    final OptionItemHolder optionHolder = (OptionItemHolder) holder;
                    final VoteInfo voteInfo = getItem(position);
                    Questionnaire questionnaire = product.getQuestionnaire();

                    final Questionnaire.VoteState voteState = questionnaire.getVoteState();
                    final boolean isSelfMade = product.isSelfMade();
                    if (isSelfMade || voteState == Questionnaire.VoteState.EXPIRED) {
                        optionHolder.bindOption(voteInfo, true);
                    } else {
                        switch (questionnaire.getType()) {
                            case BEFORE_VOTE:
                                optionHolder.bindOption(voteInfo, true);
                                break;
                            case AFTER_VOTE:
                                optionHolder.bindOption(voteInfo, questionnaire.isVoted() || voteState == Questionnaire.VoteState.ENDED);
                                break;
                            case END_VOTE:
                                optionHolder.bindOption(voteInfo, voteState == Questionnaire.VoteState.ENDED);
                                break;
                        }
                    }
                }
            }

            @NonNull
            @Override
            public final RecyclerView.ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, final int viewType) {
                if (viewType == InfoItemHelper.InfoItem.ITEM_QUESTION_OPTION.getValue()) {
                    return new OptionItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.info_item_adapter_2, parent, false));
                }
                // This branch is not reached, because getItemViewType always returns the option
                // type.
                return null;
            }

            /**
             * One option row: a checkbox while voting is possible, plain text otherwise, plus a
             * result row with a progress bar and a vote count.
             */
            public final class OptionItemHolder extends RecyclerView.ViewHolder {
    /**
     * A static entry point that forwards to the private click handler, so outside code can trigger
     * the same action as a tap.
     */
    public static void handleClick(OptionItemHolder target, View view) {
        target.onClick(view);
    }


                public final LinearLayout optionContainer;
                public final TextView optionText;
                public final CheckBox optionCheck;
                public final LinearLayout resultRow;
                public final NumberProgressBar progressBar;
                public final TextView votesText;

                /**
                 * A tap on the checkbox or its container makes this option the only voted one in
                 * its topic. Then, while answering, the voted options across every topic are
                 * recounted.
                 */
                private void onClick(final View v) {
                    final VoteInfo voteInfo = getItem(getAdapterPosition());

                    final int viewId = v.getId();
                    if (viewId == R.id.info_item_adapter_view || viewId == R.id.info_item_adapter_view_2) {
                        // Tapping the option that is already voted and checked returns at once, so
                        // nothing is redrawn and the answering check below is skipped.
                        if (voteInfo.isVoted() && this.optionCheck.isChecked()) {
                            return;
                        }
                        // Every option in this topic is cleared first, so at most one stays voted
                        // per topic.
                        for (final VoteInfo voteInfo1 : items) {
                            voteInfo1.setVoted(false);
                        }
                        voteInfo.setVoted(true);
                        // Redraws every option so the previously voted one loses its check.
                        notifyDataSetChanged();
                    }

                    final InfoItemAdapter infoAdapter = InfoItemAdapter.this;
                    if (infoAdapter.answering && infoAdapter.productActivity != null) {
                        final List<Topic> topics = infoAdapter.product.getQuestionnaire().getTopics();
                        // For example, with 3 topics and a vote in two of them, count is 2 and
                        // answering stays true; a vote in the third makes count 3 and ends
                        // answering.
                        int count = 0;
                        final Iterator<Topic> topicIterator = topics.iterator();
                        while (topicIterator.hasNext()) {
                            final Iterator<VoteInfo> voteIterator = topicIterator.next().getVoteInfoList().iterator();
                            while (voteIterator.hasNext()) {
                                if (voteIterator.next().isVoted()) {
                                    ++count;
                                }
                            }
                        }
                        // Answering ends once the voted options are at least as many as the topics
                        infoAdapter.answering = topics.size() > count;
                        final ProductInfoActivity productActivity = InfoItemAdapter.this.productActivity;
                        // The activity's answer-state view is visible only while answering.
                        productActivity.mAnswerStateTV.setVisibility(InfoItemAdapter.this.answering ? View.VISIBLE : View.GONE);
                        final List<Topic> questionTopics = productActivity.mProduct.getQuestionnaire().getTopics();
                        // Redraws every question row, starting at the first question row's index,
                        // so each title's highlight follows the new answering state.
                        productActivity.mInfoItemAdapter.notifyItemRangeChanged(productActivity.mInfoItemAdapter.indexOfItem(InfoItemHelper.InfoItem.ITEM_QUESTION), questionTopics.size());
                    }
                }

                /**
                 * Voting is allowed only when the product is not self-made, the questionnaire is
                 * not voted and the vote state is IN_PROGRESS. In that case the option appears as
                 * a tappable checkbox; otherwise it is plain text and nothing is clickable.
                 */
                public final void bindOption(final VoteInfo voteInfo, final boolean showNum) {
                    InfoItemAdapter infoItemAdapter = InfoItemAdapter.this;
                    Questionnaire questionnaire = infoItemAdapter.product.getQuestionnaire();
                    questionnaire.getType();
                    final Questionnaire.VoteState voteState = questionnaire.getVoteState();

                    final boolean ableToVote = !infoItemAdapter.product.isSelfMade()
                            && !questionnaire.isVoted() && voteState == Questionnaire.VoteState.IN_PROGRESS;
                    optionText.setVisibility(ableToVote ? View.GONE : View.VISIBLE);
                    optionCheck.setVisibility(ableToVote ? View.VISIBLE : View.GONE);
                    // The result row also appears once the questionnaire is voted, even when
                    // showNum is false.
                    resultRow.setVisibility(showNum || questionnaire.isVoted() ? View.VISIBLE : View.GONE);
                    // Only the option the user voted, in a voted questionnaire that is not
                    // self-made, gets the highlight colour.
                    optionText.setTextColor(ColorUtils.resolveColor(optionCheck.getContext(),
                            infoItemAdapter.product.isSelfMade() || !questionnaire.isVoted() || !voteInfo.isVoted()
                                    ? R.attr.exchange_commodity_confirm_dialog_adapter_or_attr : R.attr.info_item_adapter_value_text_color));

                    String name = voteInfo.getName();
                    if (ableToVote) {
                        optionCheck.setText(name);
                    } else {
                        optionText.setText(name);
                    }
                    optionText.setClickable(ableToVote);
                    optionCheck.setClickable(ableToVote);
                    optionContainer.setClickable(ableToVote);
                    progressBar.setEnabled(showNum);

                    // Without counts the bar is drawn full at 100 of 100 and disabled. With
                    // counts, for example, 12 votes out of 48 fills a quarter of the bar.
                    final int maxValue = showNum ?
                            QuestionHolder.this.totalVoteNum : 100;
                    final int currentValue = showNum ? voteInfo.getVoteNum() : 100;
                    progressBar.setMax(maxValue);
                    progressBar.setProgress(currentValue);

                    votesText.setEnabled(showNum);
                    // The text is the localized label, a space, then the count or "?".
                    // MessageFormat groups digits, so 1234 votes shows as "1,234" in an English
                    // locale.
                    String format = StringResourcesKt.getLocalizedString(R.string.info_item_adapter_format);
                    String text = MessageFormat.format("{0} {1}", format,
                            showNum ? voteInfo.getVoteNum() : "?");
                    votesText.setText(text);

                    // The check state is set only when the checkbox is the visible control.
                    if (ableToVote) {
                        optionCheck.setChecked(voteInfo.isVoted());
                    }
                }

                public OptionItemHolder(@NonNull View itemView) {
                    super(itemView);
                    this.optionContainer = itemView.findViewById(R.id.info_item_adapter_view_2);
                    this.optionText = itemView.findViewById(R.id.login_name_text);
                    this.optionCheck = itemView.findViewById(R.id.info_item_adapter_view);
                    this.resultRow = itemView.findViewById(R.id.result_row);
                    this.progressBar = itemView.findViewById(R.id.progress_bar_2);
                    this.votesText = itemView.findViewById(R.id.votes_text);

                    // Both the container and the checkbox send taps to onClick, and their ids are
                    // the ones onClick checks.
                    optionContainer.setOnClickListener(this::onClick);
                    optionCheck.setOnClickListener(this::onClick);
                }
            }
        }
    }
}
