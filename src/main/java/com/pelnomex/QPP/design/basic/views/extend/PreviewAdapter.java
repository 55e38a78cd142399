/*
 * Builds a read-only preview list for one sketch, where each outer row is a CreateItem whose
 * numeric value doubles as the RecyclerView view type. onCreateViewHolder turns that value back
 * into the matching SketchHolder subclass. After the base bind, every SketchHolder receives the
 * adapter's sketch through bindSketch, which titles the row and fills its text from one sketch
 * field. Multi-value fields (per-language links and directions, external link fields,
 * questionnaire topics and their options) use a RecyclerView as the row itself, fed by an inner
 * adapter that reads the same outer sketch. The free-use row reads the remaining free quota,
 * writes the choice into the sketch and reports it through ConsoleCallback.
 */
package com.pelnomex.QPP.design.basic.views.extend;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.PaddingItemDecoration;
import com.pelnomex.QPP.database.bean.products.DescriptionInfo;
import com.pelnomex.QPP.database.bean.products.ExternalLink;
import com.pelnomex.QPP.database.bean.products.LinkInfo;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.TextData;
import com.pelnomex.QPP.database.bean.products.Topic;
import com.pelnomex.QPP.database.bean.products.VoteInfo;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.sketchs.Sketch;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.create.CreateItemHelper;
import com.pelnomex.QPP.enums.Language;
import com.pelnomex.QPP.enums.ProductKind;
import com.pelnomex.QPP.enums.SystemProductKind;
import com.pelnomex.QPP.others.ClickableSpanData;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import uiutils.ColorUtils;
import spans.SpanBuilder;
import spans.SpannableHelper;

/**
 * Holders and adapters declared as inner (non-static) classes reach presenter, sketch and console
 * through PreviewAdapter.this, so only this adapter instance can create them. Static holders see
 * only the sketch handed to bindSketch.
 */
public class PreviewAdapter extends SimpleListAdapter<CreateItemHelper.CreateItem> {

    /**
     * Handed to MiscUtils.linkifyUrls when per-language texts are shown, so URLs in those texts
     * become clickable spans tied to this presenter.
     */
    public final MemberPresenter presenter;
    /**
     * The single sketch that every row and nested list reads. It is fixed at construction, so
     * previewing a different sketch needs a new adapter.
     */
    public final Sketch sketch;
    /**
     * Optional and set from outside. UseFreeHolder casts it to ConsoleCallback, so the activity
     * stored here must implement that interface. It must be set before the free-use row is
     * created, or the initial free-use state is not reported.
     */
    public ConnectConsoleActivity console;

    public PreviewAdapter(MemberPresenter presenter, Sketch sketch) {
        this.presenter = presenter;
        this.sketch = sketch;
    }

    @Override
    public final int getItemViewType(int position) {
        // The CreateItem's numeric value becomes the view type, so onCreateViewHolder can rebuild
        // the CreateItem from it with findByValue.
        return getItem(position).getValue();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The base bind runs first. Then every SketchHolder gets the adapter's sketch rather than
        // a per-position item, because all rows show parts of that one sketch.
        super.onBindViewHolder(holder, position);
        if (holder instanceof SketchHolder) {
            ((SketchHolder) holder).bindSketch(sketch);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CreateItemHelper.CreateItem item = CreateItemHelper.CreateItem.findByValue(viewType);
        // Each listed CreateItem gets its own holder type. Any value not listed falls through to
        // the EmptyHolder below, which hides the row.
        switch (item) {
            case ITEM_KIND:
                return new ItemKindHolder(parent);
            case ITEM_DIRECTIONS:
                // List rows use a fresh RecyclerView as the whole item view. It has no children
                // when the holder is built, so SketchHolder's root, title and text lookups find
                // nothing. Those fields stay null, and the null checks in the base methods skip
                // them.
                return new DirectionsHolder(new RecyclerView(parent.getContext()));
            case ITEM_WEB_BTN:
                return new OpenButtonHolder(parent);
            case ITEM_LINK:
                return new LinkHolder(new RecyclerView(parent.getContext()));
            case ITEM_EXPIRATION:
                return new ExpirationHolder(parent);
            case ITEM_AMOUNT:
                return new AmountHolder(parent);
            case ITEM_DEADLINE:
                return new DeadlineHolder(parent);
            case ITEM_QUESTIONNAIRE_DISPLAY_RESULT:
                return new QuestionnaireHolder(parent);
            case ITEM_QUESTION:
                return new QAHolder(new RecyclerView(parent.getContext()));
            case ITEM_CHECK_THIRD:
                return new CheckThirdHolder(parent);
            case ITEM_CHECK_SEARCH:
                return new CheckSearchHolder(parent);
            case ITEM_RELATED_LINK:
                return new RelatedLinkHolder(new RecyclerView(parent.getContext()));
            case ITEM_USE_FREE_TIMES:
                // Unlike the other single rows, this one is inflated here from its own layout
                // rather than from item_preview_sketch.
                return new UseFreeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_use_free, parent, false));
            case ITEM_EXPIRATION_DATE:
                return new ExpirationDateHolder(parent);
        }
        return new EmptyHolder(parent);
    }

    /**
     * A preview row: a title and a text, or a whole item view given by the subclass. bindSketch
     * titles the row after its CreateItem; subclasses fill the text.
     */
    public abstract static class SketchHolder extends RecyclerView.ViewHolder {
        /**
         * Any of these may be null when the item view lacks the id, so every use goes through a
         * null check.
         */
        public final View root;
        public final TextView titleView;
        public final TextView textView;

        public SketchHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_sketch, parent, false));
        }

        public SketchHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            titleView = itemView.findViewById(R.id.title);
            textView = itemView.findViewById(R.id.text);
        }

        /**
         * The title depends on both the CreateItem and the sketch's kind. Holders inside nested
         * lists are never given bindSketch by their adapters, so they set their titles in bindItem
         * instead.
         */
        public void bindSketch(Sketch sketch) {
            CreateItemHelper.CreateItem item = CreateItemHelper.CreateItem.findByValue(getItemViewType());
            if (titleView != null && item != null)
                titleView.setText(item.getTitle(sketch.getKind()));
        }

        /**
         * Hook for holders inside nested lists; the nested adapter calls it with the row position.
         * The base version does nothing.
         */
        public void bindItem(int position) {
        }

        /**
         * Null-safe, so holders whose view has no text view, such as list rows, can call it
         * without effect.
         */
        public void bindText(CharSequence text) {
            if (textView != null)
                textView.setText(text);
        }
    }

    public static final class ItemKindHolder extends SketchHolder {
        public ItemKindHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public final void bindSketch(Sketch sketch) {
            super.bindSketch(sketch);
            Resources resources = itemView.getResources();
            ProductKind kind = sketch.getKind();
            // Top padding is twice the vertical dimension. For example, a vertical padding of 8px
            // gives 16px above and 8px below, with the horizontal padding on both sides.
            int topPadding = resources.getDimensionPixelSize(R.dimen.product_info_item_padding_vertical) * 2;
            int bottomPadding = resources.getDimensionPixelSize(R.dimen.product_info_item_padding_vertical);
            int xPadding = resources.getDimensionPixelSize(R.dimen.product_info_item_padding_horizontal);
            if (root != null)
                root.setPadding(xPadding, topPadding, xPadding, bottomPadding);
            int drawableRes = kind.getDrawableRes();
            if (textView != null) {
                // A failure setting the kind's start drawable is only printed, so the kind's
                // display name below is still shown.
                try {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            bindText(kind.getDisplayName());
        }
    }

    /**
     * Nested adapter that lists the per-language texts for one CreateItem, used for links and
     * directions.
     */
    public class LanguageMsgAdapter extends SimpleListAdapter<TextData> {
        public final CreateItemHelper.CreateItem itemType;
        /**
         * True when the last list given to setItems was empty. getItemCount and getItemViewType
         * read this flag instead of the item list.
         */
        public boolean empty = false;

        public LanguageMsgAdapter(CreateItemHelper.CreateItem itemType) {
            this.itemType = itemType;
        }

        @Override
        public final void setItems(List<TextData> items) {
            // The flag is taken from the incoming list, so a later non-empty list clears the
            // placeholder state.
            empty = items.size() == 0;
            super.setItems(items);
        }

        @Override
        public final int getItemCount() {
            // An empty list still shows one placeholder row: zero texts give a count of 1, while
            // three texts give 3.
            return empty ? 1 : super.getItemCount();
        }

        @Override
        public final int getItemViewType(int position) {
            // The placeholder uses type 0 and never reads the empty list. Otherwise each row's
            // type is its language value, and every type gets the same LanguageMsgHolder.
            return empty ? 0 : getItem(position).getLanguage().getValue();
        }

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LanguageMsgHolder(parent);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Nested rows are filled by bindItem with their position; bindSketch is not called on
            // them.
            if (holder instanceof SketchHolder)
                ((SketchHolder) holder).bindItem(position);
        }

        public final class LanguageMsgHolder extends SketchHolder {

            public LanguageMsgHolder(ViewGroup parent) {
                super(parent);
            }

            @Override
            public final void bindItem(int position) {
                CreateItemHelper.CreateItem itemType = LanguageMsgAdapter.this.itemType;
                ProductKind kind = PreviewAdapter.this.sketch.getKind();
                super.bindItem(position);

                String title;
                Language defaultLanguage = null;
                // Placeholder row: only the item's title for the sketch kind, with the text
                // cleared so a recycled holder shows nothing stale.
                if (empty) {
                    title = itemType.getTitle(kind);
                    if (titleView != null)
                        titleView.setText(title);
                    bindText("");
                    return;
                }

                TextData data = getItem(position);
                Language language = data.getLanguage();
                // Only links and directions have a default language. For any other item type
                // defaultLanguage stays null and no suffix is added.
                switch (itemType) {
                    case ITEM_LINK:
                        defaultLanguage = PreviewAdapter.this.sketch.getLinkInfo().getDefaultLanguage();
                        break;
                    case ITEM_DIRECTIONS:
                        defaultLanguage = PreviewAdapter.this.sketch.getDescriptionInfo().getDefaultLanguage();
                        break;
                }

                // The suffix appears only when this row's language equals the sketch's default.
                // With item title T and language display title L, the default row reads
                // "T-L(label)" and the others read "T-L".
                String def = defaultLanguage == null || defaultLanguage != language ? ""
                        : "(" + StringResourcesKt.getLocalizedString(R.string.preview_default_language) + ")";

                title = itemType.getTitle(kind) + "-" + language.getDisplayTitle() + def;
                if (titleView != null)
                    titleView.setText(title);

                String text = data.getText();
                // URLs inside the text are turned into clickable spans bound to the presenter.
                bindText(MiscUtils.linkifyUrls(presenter, ClickableSpanData.create(text)));
            }
        }
    }

    public final class LinkHolder extends SketchHolder {
        public final LanguageMsgAdapter linkAdapter;

        public LinkHolder(@NonNull RecyclerView itemView) {
            // The cast selects the View constructor so the list itself is the item view.
            super((View) itemView);
            // Nested scrolling is turned off and the height wraps its content, so the inner list
            // lays out all its rows inside the outer list instead of scrolling on its own.
            itemView.setNestedScrollingEnabled(false);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
            // Nested list of the sketch's per-language link texts.
            linkAdapter = new LanguageMsgAdapter(CreateItemHelper.CreateItem.ITEM_LINK);
            itemView.setAdapter(linkAdapter);
        }

        @Override
        public final void bindSketch(Sketch sketch) {
            super.bindSketch(sketch);
            LinkInfo linkInfo = sketch.getLinkInfo();
            // Each bind replaces the nested list with the sketch's current link texts, so edits to
            // the sketch show after the row is rebound.
            linkAdapter.setItems(linkInfo.getEditTexts());
        }
    }

    public final class DirectionsHolder extends SketchHolder {
        public final LanguageMsgAdapter directionsAdapter;

        public DirectionsHolder(@NonNull RecyclerView itemView) {
            // Same list-as-row setup as LinkHolder, here for the sketch's per-language directions.
            super((View) itemView);
            itemView.setNestedScrollingEnabled(false);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
            directionsAdapter = new LanguageMsgAdapter(CreateItemHelper.CreateItem.ITEM_DIRECTIONS);
            itemView.setAdapter(directionsAdapter);
        }

        @Override
        public final void bindSketch(Sketch sketch) {
            super.bindSketch(sketch);
            DescriptionInfo descriptionInfo = sketch.getDescriptionInfo();
            // Each bind reloads the directions texts from the sketch into the nested adapter.
            directionsAdapter.setItems(descriptionInfo.getEditTexts());
        }

    }

    public static final class ExpirationHolder extends SketchHolder {

        public ExpirationHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public final void bindSketch(Sketch sketch) {
            super.bindSketch(sketch);
            // Single-value row: the base call sets the title, and the sketch supplies one display
            // string for the text.
            bindText(sketch.getExpirationYear().getDisplayName());
        }
    }

    public static final class OpenButtonHolder extends SketchHolder {

        public OpenButtonHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public final void bindSketch(Sketch sketch) {
            super.bindSketch(sketch);
            // Shows the display name of the open-button type chosen in the sketch.
            bindText(sketch.getOpenButtonInfo().getType().getDisplayName());
        }
    }

    public static final class AmountHolder extends SketchHolder {

        public AmountHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public final void bindSketch(Sketch sketch) {
            super.bindSketch(sketch);
            bindText(sketch.getDisplayAmount());
        }
    }

    public static final class QuestionnaireHolder extends SketchHolder {
        public QuestionnaireHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public final void bindSketch(Sketch sketch) {
            super.bindSketch(sketch);
            // Shows the title of the questionnaire type; the sketch is expected to carry a
            // questionnaire here.
            bindText(sketch.getQuestionnaire().getType().getTitle());
        }
    }

    public static final class DeadlineHolder extends SketchHolder {
        public DeadlineHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public final void bindSketch(Sketch sketch) {
            super.bindSketch(sketch);
            // Shows the questionnaire's expiry time as formatted by the questionnaire itself.
            bindText(sketch.getQuestionnaire().getDisplayCreateExpireTime());
        }
    }

    public static final class CheckThirdHolder extends SketchHolder {

        public CheckThirdHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public final void bindSketch(Sketch sketch) {
            super.bindSketch(sketch);
            // The mapping is inverted: a prohibited sketch shows the "no" text, and an allowed one
            // shows "yes".
            int stringRes = sketch.isProhibit() ? R.string.preview_check_no : R.string.preview_check_yes;
            bindText(StringResourcesKt.getLocalizedString(stringRes));
        }
    }

    public static final class CheckSearchHolder extends SketchHolder {

        public CheckSearchHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public final void bindSketch(Sketch sketch) {
            super.bindSketch(sketch);
            // Searchable maps directly to "yes", the opposite direction from CheckThirdHolder,
            // where prohibit maps to "no".
            int stringRes = sketch.isSearchable() ? R.string.preview_check_yes : R.string.preview_check_no;
            bindText(StringResourcesKt.getLocalizedString(stringRes));
        }
    }

    public static final class ExpirationDateHolder extends SketchHolder {
        public ExpirationDateHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public final void bindSketch(Sketch sketch) {
            super.bindSketch(sketch);
            bindText(sketch.getDisplayExpiration());
        }
    }

    public final class RelatedLinkHolder extends SketchHolder {
        public final RelatedLinkAdapter relatedAdapter;

        public RelatedLinkHolder(@NonNull RecyclerView itemView) {
            super((View) itemView);
            itemView.setNestedScrollingEnabled(false);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
            relatedAdapter = new RelatedLinkAdapter();
            itemView.setAdapter(relatedAdapter);
        }

        @Override
        public final void bindSketch(Sketch sketch) {
            super.bindSketch(sketch);
            // itemLink comes from the sketch passed in, and sketchLink from the adapter's own
            // sketch. PreviewAdapter passes its own sketch to bindSketch, so in this list both are
            // the same link.
            ExternalLink itemLink = sketch.getLinkInfo().getExternalLink();
            ExternalLink sketchLink = PreviewAdapter.this.sketch.getLinkInfo().getExternalLink();
            // The bound link's type picks the rows; the adapter's sketch supplies which fields are filled.
            List<Integer> titles = new ArrayList<>();
            // WEBSITE yields at most one row. APP yields up to four rows in a fixed order:
            // package, download URL, iOS id, then URL scheme. Any other type gives an empty list.
            switch (itemLink.getType()) {
                case WEBSITE:
                    if (!TextUtils.isEmpty(sketchLink.getWebUrl()))
                        titles.add(R.string.preview_link_web_url);
                    break;
                case APP:
                    if (!TextUtils.isEmpty(sketchLink.getPackageName()))
                        titles.add(R.string.preview_link_package_name);
                    if (!TextUtils.isEmpty(sketchLink.getDownloadLinkUrl()))
                        titles.add(R.string.preview_link_download_url);
                    if (!TextUtils.isEmpty(sketchLink.getIosAppID()))
                        titles.add(R.string.preview_link_ios_app_id);
                    if (!TextUtils.isEmpty(sketchLink.getUrlScheme()))
                        titles.add(R.string.preview_link_url_scheme);
                    break;
            }
            relatedAdapter.setItems(titles);
        }

        /**
         * Items are string resource ids; each id names both the row title and the link field that
         * row shows.
         */
        public class RelatedLinkAdapter extends SimpleListAdapter<Integer> {

            @NonNull
            @Override
            public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RelatedLinkItemHolder(parent);
            }

            @Override
            public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if (holder instanceof SketchHolder)
                    ((SketchHolder) holder).bindItem(position);
            }

            @Override
            public final int getItemViewType(int position) {
                // Each row's view type is its string resource id, so an id serves as both the type
                // and the item.
                return RelatedLinkAdapter.this.getItem(position);
            }

            public final class RelatedLinkItemHolder extends SketchHolder {

                public RelatedLinkItemHolder(ViewGroup parent) {
                    super(parent);
                }

                @SuppressLint("NonConstantResourceId")
                @Override
                public final void bindItem(int position) {
                    super.bindItem(position);
                    ExternalLink itemLink = PreviewAdapter.this.sketch.getLinkInfo().getExternalLink();
                    int stringRes = RelatedLinkAdapter.this.getItem(position);
                    String title = StringResourcesKt.getLocalizedString(stringRes);
                    if (titleView != null)
                        titleView.setText(title);

                    String content = null;
                    switch (stringRes) {
                        case R.string.preview_link_web_url:
                            content = itemLink.getWebUrl();
                            break;
                        case R.string.preview_link_package_name:
                            content = itemLink.getPackageName();
                            break;
                        case R.string.preview_link_download_url:
                            content = itemLink.getDownloadLinkUrl();
                            break;
                        case R.string.preview_link_ios_app_id:
                            content = itemLink.getIosAppID();
                            break;
                        case R.string.preview_link_url_scheme:
                            // The URL scheme row overrides its localized title with the literal
                            // "URL Schemes".
                            if (titleView != null)
                                titleView.setText("URL Schemes");
                            content = itemLink.getUrlScheme();
                            break;
                        default:
                            // An id with no matching field returns early, leaving whatever text
                            // the holder already had.
                            return;
                    }
                    bindText(content);
                }
            }
        }
    }

    public static final class EmptyHolder extends SketchHolder {

        public EmptyHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public final void bindSketch(Sketch sketch) {
            super.bindSketch(sketch);
            // GONE hides the row, and a zero height keeps it from taking layout space.
            itemView.setVisibility(View.GONE);
            // The params come from inflating the row with its parent, and only the height is
            // zeroed.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.height = 0;
            itemView.setLayoutParams(params);
        }
    }

    public final class QAHolder extends SketchHolder {

        public QAHolder(@NonNull RecyclerView itemView) {
            super((View) itemView);
            itemView.setNestedScrollingEnabled(false);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            itemView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
            // Spacing between topics comes from the qa decoration dimension via
            // PaddingItemDecoration.
            int height = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.product_info_item_qa_decoration_size);
            itemView.addItemDecoration(new PaddingItemDecoration(0, 0, height));
            QAGroupAdapter groupAdapter = new QAGroupAdapter();
            itemView.setAdapter(groupAdapter);
            // Topics are read from the adapter's sketch once, when the holder is created.
            // bindSketch does not reload them, so later changes to the topics are not shown by
            // rebinding.
            groupAdapter.setItems(PreviewAdapter.this.sketch.getQuestionnaire().getTopics());
        }

        public class QAGroupAdapter extends SimpleListAdapter<Topic> {
            @NonNull
            @Override
            public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_qa, parent, false);
                return new QAItemHolder(view);
            }

            @Override
            public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
                // Overrides the payload form of the bind, first running the base two-argument bind
                // and then filling the topic views. The payloads themselves are not used.
                onBindViewHolder(holder, position);
                if (holder instanceof QAItemHolder) {
                    QAItemHolder aHolder = (QAItemHolder) holder;
                    Topic topic = getItem(position);
                    // Numbering uses the adapter position plus one, so the first topic reads "Q1"
                    // and the third reads "Q3".
                    aHolder.indexText.setText("Q" + (aHolder.getAdapterPosition() + 1));
                    aHolder.titleText.setText(topic.getTitle());
                    // Each topic's vote options fill the nested option list that belongs to this
                    // holder.
                    aHolder.optionAdapter.setItems(topic.getVoteInfoList());
                }
            }

            public final class QAItemHolder extends RecyclerView.ViewHolder {
                public final TextView indexText;
                public final TextView titleText;
                public final OptionAdapter optionAdapter;

                public QAItemHolder(@NonNull View itemView) {
                    super(itemView);
                    indexText = itemView.findViewById(R.id.index_label);
                    titleText = itemView.findViewById(R.id.title_label);
                    // The option list is built once per holder and reused when the holder is
                    // rebound to another topic; only its items change.
                    RecyclerView recyclerView = itemView.findViewById(R.id.option_layout);
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
                    // Option spacing uses the child decoration dimension, separate from the
                    // spacing between topics.
                    int height = recyclerView.getContext().getResources().getDimensionPixelSize(R.dimen.product_info_item_qa_child_decoration_size);
                    recyclerView.addItemDecoration(new PaddingItemDecoration(0, 0, height));
                    optionAdapter = new OptionAdapter();
                    recyclerView.setAdapter(optionAdapter);
                }

                public class OptionAdapter extends SimpleListAdapter<VoteInfo> {

                    @NonNull
                    @Override
                    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        return new OptionItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview_qa_option, parent, false));
                    }

                    @Override
                    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
                        // Same pattern as the topic adapter: base bind first, then the option
                        // text, with payloads ignored.
                        onBindViewHolder(holder, position);
                        if (holder instanceof OptionItemHolder) {
                            OptionItemHolder oHolder = (OptionItemHolder) holder;
                            VoteInfo vote = getItem(position);
                            // If the sketch has no questionnaire, the text is left unchanged.
                            if (PreviewAdapter.this.sketch.getQuestionnaire() != null) {
                                // Each option reads as a bullet "・" followed by its name. The name
                                // is passed as an argument, so it is not parsed as part of the
                                // pattern.
                                oHolder.voteText.setText(MessageFormat.format("・{0}", vote.getName()));
                            }
                        }
                    }

                    public final class OptionItemHolder extends RecyclerView.ViewHolder {
                        public final TextView voteText;

                        public OptionItemHolder(@NonNull View itemView) {
                            super(itemView);
                            voteText = itemView.findViewById(R.id.vote_text);
                        }
                    }
                }
            }
        }
    }

    /**
     * Free-use row: shows the remaining free quota and lets the choice to spend it be stored on
     * the sketch and reported to the console.
     */
    public final class UseFreeHolder extends SketchHolder implements CompoundButton.OnCheckedChangeListener {
        public final CheckBox checkBox;
        /**
         * Remaining amount of the CREATE system product, read once when the holder is built. It
         * stays 0 when that product is not found.
         */
        public long freeAmount = 0;

        public UseFreeHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.use_free_checkbox);
            // The listener is registered before setChecked. With quota above zero, checking the
            // box already runs onCheckedChanged, which sets useFree on the sketch and notifies the
            // console.
            checkBox.setOnCheckedChangeListener(this);
            Product product = ProductUtils.findSystemProduct(SystemProductKind.CREATE);
            if (product != null)
                freeAmount = product.getRemainAmount();
            checkBox.setChecked(freeAmount > 0);
            // With no quota the box is both unchecked and disabled, so the free option cannot be
            // chosen.
            checkBox.setEnabled(freeAmount > 0);
            boolean useFree = freeAmount > 0;
            // This explicit call reports the initial state even when quota is zero. In that case
            // setChecked(false) on an unchecked box does not fire the listener, so without this
            // call the console would never hear of it.
            if (console != null)
                ((ConsoleCallback) console).onFreeUseChanged(useFree);
        }

        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Every toggle writes the choice into the adapter's sketch before telling the console,
            // so the sketch already holds the value when the console reacts.
            PreviewAdapter.this.sketch.setUseFree(isChecked);
            if (console != null)
                ((ConsoleCallback) console).onFreeUseChanged(isChecked);
        }

        @Override
        public final void bindSketch(Sketch sketch) {
            super.bindSketch(sketch);
            // The localized pattern is formatted with the long freeAmount and appended after the
            // use-free label with one space.
            String amount = String.format(StringResourcesKt.getLocalizedString(R.string.preview_free_amount), freeAmount);
            String body = StringResourcesKt.getLocalizedString(R.string.preview_use_free) + " " + amount;
            // The amount substring is passed with the full body so the span builder can target
            // that part. Its colour is then taken from a theme attribute.
            SpanBuilder text = SpannableHelper.from(checkBox.getContext()).build(body, amount);
            text.foregroundColor = ColorUtils.getAttrColor(checkBox.getContext(), R.attr.custom_result_dialog_adapter_color);
            checkBox.setText(text.build());
        }
    }

    /**
     * Implemented by the activity stored in console. It receives the initial free-use state from
     * UseFreeHolder's constructor and then each later toggle.
     */
    public interface ConsoleCallback {
        void onFreeUseChanged(boolean value);
    }

}
