/*
 * Shows one publication's details (identify photo, possessor, kind, inventory, publisher, active
 * time and annotations) and lets the user edit the annotations, revoke the publication, or replace
 * or remove its individual image. onContentCreated binds the views, reads the product and user ids
 * from the intent, shows loading and starts a background load. showData stores the resulting
 * PublicationInfo, and every later click, dialog and request reads it. Annotation edits and
 * revokes go out as socket packets. Image replacement and removal are ItemApi calls run on the io
 * scheduler and observed on the main thread. Revoke, update and remove first open a
 * PublicationActionDialog, so the action itself runs from that dialog's confirm button.
 */
package com.pelnomex.QPP.design.publish.details;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.raltarex.retrofit.DexRetrofit;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.ItemApi;
import com.pelnomex.QPP.apis.request.item.ItemDeleteIndividualImageBody;
import com.pelnomex.QPP.apis.request.item.ItemUpdateIndividualImageBody;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.PublicationInfo;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.EditorOptionsDialog;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.basic.views.extend.activites.SimplePhotoPickActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorOptions;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorState;
import com.pelnomex.QPP.design.contents.user.UserInfoActivity;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.EditorHelper;
import com.pelnomex.QPP.utils.ItemPhotoLoader;
import com.pelnomex.QPP.utils.PhotoLoadListener;
import com.pelnomex.QPP.utils.PhotoLoader;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableDoOnEach;
import io.reactivex.schedulers.Schedulers;

import app.trade2.IdentifyCardPhotoUpdateSubscriber;
import app.trade2.IdentifyPhotoTimestampResetConsumer;
import app.trade2.ImageUpdateHandler;
import app.trade2.ItemDeleteCallback;
import app.trade2.ProductPresenter;
import app.trade2.PublicationInfoLoader;
import app.trade2.PublicationSocketCallback;
import app.trade2.PublicationSubscriber;
import app.trade2.TradeInputSubscriber;

import storage.AppContextHolder;

import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.trade.BasePresenter2;
import com.pelnomex.QPP.utils.StringResourcesKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

public class PublicationInfoActivity extends SimplePhotoPickActivity<MemberPresenter> implements PublicationInfoView {
    /**
     * Static entry point into the private onClick, so code outside the activity can send a view
     * click through the same id dispatch the listeners use.
     */
    public static void dispatchClick(PublicationInfoActivity target, View view) {
        target.onClick(view);
    }

    public static final int DEFAULT_CODE = 0;

    public ImageView photoView;
    public ImageView identifyPhotoView;
    public TextView nameText;
    public View possessorView;
    public ImageView possessorAvatar;
    public View officialBadge;
    public TextView possessorNameText;
    public TextView possessorIdText;
    public TextView kindText;
    public TextView inventoryText;
    public LinearLayout publisherLayout;
    public TextView publisherText;
    public TextView activeTimeText;
    public TextView annotationsText;
    public TextView annotationsEditButton;
    public TextView revokeButton;
    public TextView updateButton;
    public TextView removeButton;

    /**
     * Editor text that has not been saved yet. onEditorResult sets it, onClick passes it to the
     * discard dialog, and a successful save resets it to an empty string.
     */
    public String annotations = "";
    /**
     * True only when the editor came back without RESULT_OK but with its selected flag set,
     * meaning there are unsaved edits the user may want back.
     */
    public boolean annotationsEdited = false;

    /**
     * Null until showData runs. Every onClick branch and every dialog action dereferences it, so
     * these need the load to have finished.
     */
    public PublicationInfo publicationInfo;

    /**
     * All eight listeners set in onContentCreated route here, and the branch is chosen by the
     * clicked view's id. Ids not listed fall through and do nothing.
     */
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.publi_info_photo) {
            PhotoBrowserActivity.open(view, publicationInfo.getPhoto());
        } else if (id == R.id.publi_info_identify_photo) {
            PhotoBrowserActivity.open(view, publicationInfo.getIdentifyPhoto());
        } else if (id == R.id.publi_info_possessor_layout) {
            UserInfoActivity.startWithUser(this, publicationInfo.getPossessor());
        } else if (id == R.id.publi_info_publisher_layout) {
            UserInfoActivity.startWithUser(this, publicationInfo.getPublisher());
        } else if (id == R.id.publi_info_annotations_edit_button) {
            // The original text always comes from the stored PublicationInfo and never from the
            // pending annotations field, so the editor or discard dialog can compare the saved
            // value with the pending one.
            String preEditContent = publicationInfo.getAnnotations();
            if (annotationsEdited) {
                // Unsaved edits exist: ask before discarding them
                DialogShowRequest request = DialogManager.forActivity(this);
                request.adapter = new EditorOptionsDialog(EditorHelper.EditorKind.EDIT_PUBLICATION_ANNOTATIONS,
                        preEditContent, annotations);
                request.show("EditorModified");
            } else {
                EditorOptions options = EditorHelper.createOptions(EditorHelper.EditorKind.EDIT_PUBLICATION_ANNOTATIONS);
                options.text = preEditContent;
                EditorActivity.launch(this, options, Boolean.FALSE);
            }
        } else if (id == R.id.publi_info_revoke_button) {
            // Revoke, update and remove only open a confirmation dialog of the matching
            // DialogType. The work happens in PublicationActionDialog.onConfirmClick.
            DialogShowRequest request = DialogManager.forActivity(this);
            request.adapter = new PublicationActionDialog(presenter, DialogType.REVOKE);
            request.show("PublicationInfoInfo");
        } else if (id == R.id.publi_info_update_button) {
            DialogShowRequest request = DialogManager.forActivity(this);
            request.adapter = new PublicationActionDialog(presenter, DialogType.UPDATE);
            request.show("PublicationInfoInfo");
        } else if (id == R.id.publi_info_remove_button) {
            DialogShowRequest request = DialogManager.forActivity(this);
            request.adapter = new PublicationActionDialog(presenter, DialogType.REMOVE);
            request.show("PublicationInfoInfo");
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.publication_info_activity;
    }

    @Override
    public final String getTitleText() {
        return getString(R.string.publication_info_activity_string);
    }

    public final void onSetupComplete() {
    }

    @Override
    public final void onContentCreated(Bundle savedInstanceState) {
        // The superclass runs first, before this activity looks up its own views and wires
        // listeners.
        super.onContentCreated(savedInstanceState);
        photoView = findViewById(R.id.publi_info_photo);
        identifyPhotoView = findViewById(R.id.publi_info_identify_photo);
        nameText = findViewById(R.id.name_text_2);
        possessorView = findViewById(R.id.publi_info_possessor_layout);
        possessorAvatar = findViewById(R.id.possessor_avatar);
        officialBadge = findViewById(R.id.official_badge_2);
        possessorNameText = findViewById(R.id.possessor_name_text);
        possessorIdText = findViewById(R.id.possessor_id_text);
        kindText = findViewById(R.id.kind_text);
        inventoryText = findViewById(R.id.id_view);
        publisherLayout = findViewById(R.id.publi_info_publisher_layout);
        publisherText = findViewById(R.id.publisher_text_2);
        activeTimeText = findViewById(R.id.active_time_text);
        annotationsText = findViewById(R.id.annotations_text);
        annotationsEditButton = findViewById(R.id.publi_info_annotations_edit_button);
        revokeButton = findViewById(R.id.publi_info_revoke_button);
        updateButton = findViewById(R.id.publi_info_update_button);
        removeButton = findViewById(R.id.publi_info_remove_button);
        photoView.setOnClickListener(this::onClick);
        identifyPhotoView.setOnClickListener(this::onClick);
        possessorView.setOnClickListener(this::onClick);
        publisherLayout.setOnClickListener(this::onClick);
        annotationsEditButton.setOnClickListener(this::onClick);
        revokeButton.setOnClickListener(this::onClick);
        updateButton.setOnClickListener(this::onClick);
        removeButton.setOnClickListener(this::onClick);
        // Both ids fall back to 0 when the intent lacks the extra, and the loader is started with
        // that 0.
        long possessorId = getIntent().getLongExtra("extras_user_id", 0L);
        long productId = getIntent().getLongExtra("product_id", 0L);
        ProductPresenter handler = presenter.repository;
        // Loading is shown before the subscription starts, so the loading state covers the whole
        // background fetch.
        handler.showViewLoading();
        BasePresenter2.subscribeInBackground(new PublicationInfoLoader(productId, possessorId), new PublicationSubscriber(handler, 0));
    }

    /**
     * Together with getOutputHeight this gives a 1000 by 600 output size, the same size showData
     * uses to override the identify photo request.
     */
    @Override
    public final int getOutputWidth() {
        return 1000;
    }

    @Override
    public final int getOutputHeight() {
        return 600;
    }

    @Override
    public final boolean isProductCreation() {
        return true;
    }

    @Override
    public final void showData(PublicationInfo data) {
        // The info is stored before any view is filled, so click handlers see the data currently
        // on screen.
        PublicationInfo info = data;
        publicationInfo = info;
        User possessor = info.getPossessor();
        Product product = info.getProduct();

        Photo identifyPhoto = info.getIdentifyPhoto();
        PhotoLoadListener listener = new PhotoLoadListener(identifyPhotoView, info, photoView);
        // Builds a Glide request for the identify photo with cross-fade and a thumbnail at 0.1 of
        // full size, which shows a low resolution version first.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        RequestBuilder<Drawable> request = Glide.with(AppContextHolder.context).load(identifyPhoto.getString());
        request.listener(listener);
        request.transition(DrawableTransitionOptions.withCrossFade(factory));
        request.thumbnail(0.1F);
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        options.override(1000, 600);
        // The cache signature is the photo's key. A new key therefore makes Glide skip the cached
        // image and fetch again, even when the URL string is unchanged.
        options.signature(new ObjectKey(identifyPhoto.getKey()));
        request.apply(options);
        request.into(identifyPhotoView);
        // After the normal load, the same view and listener are handed to ItemPhotoLoader, which
        // may start another load for this photo.
        ItemPhotoLoader.reloadIfRefreshable(identifyPhoto, identifyPhotoView, listener);

        nameText.setText(info.getDisplayName());
        PhotoLoader.setUserPhoto(possessor, possessorAvatar);
        // INVISIBLE rather than GONE keeps the badge's space in the layout, so the name does not
        // shift for non-official possessors.
        officialBadge.setVisibility(possessor.isOfficial() ? View.VISIBLE : View.INVISIBLE);
        possessorNameText.setText(possessor.getDisplayNameNew());
        possessorIdText.setText(String.valueOf(possessor.getId()));
        String kindValue = product.getDisplayKindValueForInfo();
        kindText.setCompoundDrawablesRelativeWithIntrinsicBounds(product.getDisplayIconResForInfo(), 0, 0, 0);
        kindText.setText(kindValue);
        // The inventory line is a fixed string resource followed by the product's inventory kind
        // value.
        String inventoryValue = getString(R.string.custom_special_card_activity_string_2) + product.getDisplayKindValueForInventory();
        inventoryText.setText(inventoryValue);
        publisherText.setText(info.getDisplayPublisherName());
        publisherText.setCompoundDrawablesRelativeWithIntrinsicBounds(info.getPublisher().getVerifyKind().getDrawableRes(),
                0, 0, 0);
        activeTimeText.setText(info.getDisplayActiveTime());
        annotationsText.setText(info.getAnnotations());
        // Remove is enabled only for certified publications. The other buttons stay enabled
        // whatever this value is.
        removeButton.setEnabled(info.isCertified());
    }

    @Override
    public final void onEditorResult(EditorState editorResult) {
        // Example: a cancelled editor that reports selected=true sets the flag and keeps its label
        // as pending text. A RESULT_OK result always clears the flag.
        annotationsEdited = editorResult.state != RESULT_OK && editorResult.selected;
        annotations = editorResult.label;
        // A saved edit is sent at once as packet type 23 with the product id, the possessor id and
        // the new text, written in that order. PublicationSocketCallback receives the reply
        // together with the current info.
        if (editorResult.state == RESULT_OK) {
            MemberPresenter model = presenter;
            PublicationInfo info = publicationInfo;
            String text = editorResult.label;
            ProductPresenter handler = model.repository;
            handler.showViewLoading();
            PacketBuffer packet = PacketBuffer.createResponse(23);
            packet.writeLong(info.getProductID());
            packet.writeLong(info.getPossessorID());
            packet.writeString(text);
            SocketHelper.sendPacket(packet, new PublicationSocketCallback(handler, info));
            // Cleared only after the packet is queued, so a successful save leaves no pending text
            // for the next edit click.
            annotations = "";
        }
    }

    @Override
    public final void setLoading(boolean isSuccess) {
        // The flag only chooses which of two string resources the short toast shows.
        Toast.makeText(this, getString(isSuccess ? R.string.publication_info_activity_make_text : R.string.publication_info_activity_make_text_2), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onRequestError(DexException exception) {
        // Only error code 59 gets a response here, the REVOKED dialog. Any other code is ignored
        // by this method.
        if (exception.getErrorCode() == 59) {
            DialogShowRequest request = DialogManager.forActivity(this);
            request.adapter = new PublicationActionDialog(presenter, DialogType.REVOKED);
            request.show("PublicationInfoInfo");
        }
    }

    @Override
    public final void showDataError(DexException exception) {
        Toast.makeText(this, exception.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onLoadFailed(SocketException exception) {
        // Code -2 gets an ErrorDialog built from the exception alone. Every other code goes to
        // onDeleteFailed, which adds a title string.
        if (exception.getErrorCode() == -2) {
            DialogShowRequest request = DialogManager.forActivity(this);
            request.adapter = new ErrorDialog(exception);
            request.show("PublicationInfoInfo");
        } else {
            onDeleteFailed(exception);
        }
    }

    @Override
    public final void onDeleteFailed(SocketException exception) {

        DialogShowRequest request = DialogManager.forActivity(this);
        request.adapter = new ErrorDialog(exception, getString(R.string.edit_profile_activity_title));
        request.show("PublicationInfoInfo");
    }

    @Override
    public final void onImageLoaded(String key, byte[] imageBytes) {
        // This sends product id, possessor id and raw image bytes to ItemApi. ImageUpdateHandler
        // receives the info for this publication, and the outcome goes to IdentifyCardPhotoUpdateSubscriber.
        MemberPresenter model = presenter;
        PublicationInfo info = publicationInfo;
        ProductPresenter handler = model.repository;
        // Loading is shown before the upload request is built and subscribed.
        handler.showViewLoading();
        Flowable flowable = DexRetrofit.asApi(ItemApi.class)
                .updateIndividualImage(ItemUpdateIndividualImageBody.create(info.getProductID(), info.getPossessorID(), imageBytes));
        // The wrapper runs ImageUpdateHandler on each emitted item before the subscriber sees it.
        // Its error, complete and terminate callbacks are empty. subscribeOn takes effect wherever
        // it sits in the chain, so the request still runs on io.
        new FlowableDoOnEach<>(flowable, new ImageUpdateHandler(info, 0), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new IdentifyCardPhotoUpdateSubscriber(handler, info));
    }

    @Override
    public void onTopLeftButtonPressed(View buttonView) {
        // The superclass handling runs first, then the button acts as back.
        super.onTopLeftButtonPressed(buttonView);
        onBackPressed();
    }

    @Override
    public final void onDeleted() {
        // Returns the intent that started this activity with RESULT_OK, so the caller gets its own
        // extras back, then closes.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * A non-static inner class, so it reads the activity's publicationInfo, presenter and
     * pickImageLauncher directly. The DialogType given at construction decides its texts and its
     * confirm action.
     */
    public final class PublicationActionDialog extends ActionDialogBase<MemberPresenter> {
        public final DialogType dialogType;

        public PublicationActionDialog(MemberPresenter model, DialogType kind) {
            super(model);
            dialogType = kind;
        }

        @Override
        public final boolean showIcon() {
            // Only the REVOKED variant, shown after error 59, displays an icon.
            return dialogType == DialogType.REVOKED;
        }

        /**
         * Common texts are set first, then each case overrides some of them. REVOKED sets and
         * tints the icon, REVOKE sets the title again, and UPDATE swaps the primary button text.
         */
        @Override
        public final void bindContent(View v) {
            setMessage(dialogType.getTitle());
            setTitle(dialogType.getContent());
            setPrimaryText(StringResourcesKt.getLocalizedString(R.string.edit_profile_activity_positive));
            setSecondaryText(dialogType.getCancelText());
            switch (dialogType) {
                case REVOKED:
                    setIconResource(R.drawable.selector_inventory_popup_item_bg);
                    iconView.setImageTintList(v.getContext().getColorStateList(R.color.edit_profile_activity_icon_tint));

                    break;
                case REVOKE:
                    // The REVOKE content string is used as a format pattern, filled with the
                    // possessor's name.
                    setTitle(String.format(dialogType.getContent(),
                            publicationInfo.getPossessor().getName()));
                    break;
                case UPDATE:
                    setPrimaryText(StringResourcesKt.getLocalizedString(R.string.edit_profile_activity_positive_2));
                    break;
                default:
                    break;
            }
        }

        @Override
        public final void onConfirmClick(View v) {
            // The dialog closes before any work starts. For REVOKED and the default case, closing
            // is all that happens.
            dismissDialog();
            switch (dialogType) {
                case REVOKE: {
                    MemberPresenter profileModel = presenter;
                    PublicationInfo info = publicationInfo;
                    ProductPresenter handler = profileModel.repository;
                    handler.showViewLoading();
                    // Revoke sends packet type 24 carrying only the product id and then the
                    // possessor id. ItemDeleteCallback receives the reply.
                    PacketBuffer packet = PacketBuffer.createResponse(24);
                    packet.writeLong(info.getProductID());
                    packet.writeLong(info.getPossessorID());
                    SocketHelper.sendPacket(packet, new ItemDeleteCallback(handler));
                    break;
                }
                case UPDATE:
                    // Opens the image picker for any image MIME type.
                    pickImageLauncher.launch("image/*");
                    break;
                case REMOVE: {
                    MemberPresenter profileModel = presenter;
                    PublicationInfo info = publicationInfo;
                    ProductPresenter handler = profileModel.repository;
                    handler.showViewLoading();
                    // This deletes the individual image for this product and possessor. The result
                    // is handled by IdentifyPhotoTimestampResetConsumer and TradeInputSubscriber.
                    Flowable flowable = DexRetrofit.asApi(ItemApi.class)
                            .deleteIndividualImage(ItemDeleteIndividualImageBody.create(info.getProductID(), info.getPossessorID()));
                    // IdentifyPhotoTimestampResetConsumer sees each item before
                    // TradeInputSubscriber does. The request is subscribed on io and results are
                    // delivered on the main thread.
                    new FlowableDoOnEach<>(flowable, new IdentifyPhotoTimestampResetConsumer(info), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new TradeInputSubscriber(handler, info));

                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * The four dialog variants. REVOKE, UPDATE and REMOVE come from buttons, while REVOKED is
     * opened only by onRequestError for error code 59.
     */
    public enum DialogType {

        REVOKED, REVOKE, UPDATE, REMOVE;

        /**
         * Each constant maps to its own localized string. The default branch is reachable only for
         * a constant not listed here, and it returns an empty string.
         */
        public String getTitle() {
            switch (this) {
                case REVOKED:
                    return StringResourcesKt.getLocalizedString(R.string.edit_profile_activity_title);
                case REVOKE:
                    return StringResourcesKt.getLocalizedString(R.string.edit_profile_activity_title_2);
                case UPDATE:
                    return StringResourcesKt.getLocalizedString(R.string.publication_info_activity_update);
                case REMOVE:
                    return StringResourcesKt.getLocalizedString(R.string.publication_info_activity_remove);
                default:
                    return "";
            }
        }

        public String getContent() {
            switch (this) {
                case REVOKED:
                    return StringResourcesKt.getLocalizedString(R.string.publication_info_activity_revoked);
                case REVOKE:
                    // Two localized strings joined by a newline. REVOKE's bindContent then fills
                    // this text with the possessor's name.
                    return StringResourcesKt.getLocalizedString(R.string.publication_info_activity_revoke) +
                            "\n" +
                            StringResourcesKt.getLocalizedString(R.string.publication_info_activity_string_2);
                case UPDATE:
                    return StringResourcesKt.getLocalizedString(R.string.publication_info_activity_update_2);
                case REMOVE:
                    return StringResourcesKt.getLocalizedString(R.string.publication_info_activity_remove_2);
                default:
                    return "";
            }
        }

        /**
         * REVOKED, whose buttons both only close it, takes the word of REVOKE's and REMOVE's closing button.
         */
        public String getCancelText() {
            switch (this) {
                case REVOKED:
                case REVOKE:
                case REMOVE:
                    return StringResourcesKt.getLocalizedString(R.string.identify_card_dialog_primary_text);
                case UPDATE:
                    // Only UPDATE uses its own negative text. The other three share the string
                    // above.
                    return StringResourcesKt.getLocalizedString(R.string.edit_profile_activity_negative);
                default:
                    return "";
            }
        }
    }

}
