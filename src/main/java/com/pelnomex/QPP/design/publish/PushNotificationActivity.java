/*
 * Screen for composing a push notification about one product, whose id comes from the launching
 * intent's "product_id" extra (0 when absent). On creation it wires the views and starts loading
 * the product: ProductSocketSource runs on the io scheduler, and RoomSubscriber receives the
 * results on the Android main thread. The activity implements ProductView, so showData stores the
 * product and fills the header, while showDataError shows an error dialog. The title is typed in
 * place and the body text is edited in EditorActivity, which hands back its result through
 * onEditorResult. Submit opens ProductInfoDialog only once a title, a body and a loaded product
 * are all present.
 */
package com.pelnomex.QPP.design.publish;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.design.alert.dialog.ErrorDialog;
import com.pelnomex.QPP.design.alert.dialog.EditorOptionsDialog;
import com.pelnomex.QPP.design.alert.dialog.ProductInfoDialog;
import com.pelnomex.QPP.design.alert.dialog.ResultDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorOptions;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorState;
import com.pelnomex.QPP.design.publish.list.PublicationListActivity;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;
import com.pelnomex.QPP.utils.EditorHelper;
import com.pelnomex.QPP.utils.MiscUtils;
import com.pelnomex.QPP.utils.ProductUtils;
import com.pelnomex.QPP.widget.PasteAwareEditText;

import productcallback.ProductView;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.trade2.ProductPresenter;
import app.trade2.ProductSocketSource;
import app.trade2.RoomSubscriber;

import io.reactivex.Flowable;


import io.reactivex.BackpressureStrategy;


public class PushNotificationActivity extends ConnectConsoleActivity<MemberPresenter>
    implements ProductView {
    /**
     * Static entry point that lets outside code trigger the private click handler on a given
     * activity instance.
     */
    public static void dispatchClick(PushNotificationActivity target, View view) {
        target.onClick(view);
    }

  public ImageView productImage;
  public TextView productName;
  public TextView kindText;
  public TextView circulationText;
  public PasteAwareEditText titleEdit;
  public PasteAwareEditText noteEdit;
  public TextView titleError;
  public TextView contentText;
  public TextView emptyHint;
  public TextView contentError;
  public Button submitButton;

  /**
   * Read from the intent in onContentCreated and reused when opening the circulation list.
   */
  public long productId;
  /**
   * Latest trimmed editor text, stored on every editor result whether or not it was confirmed; it
   * is offered as the unsaved version when the editor is reopened.
   */
  public String draftContent = "";
  /**
   * Stays null until showData runs; submit does nothing while it is null.
   */
  public Product product;

  public final TitleFocusListener titleFocusListener = new TitleFocusListener();

  /**
   * Gaining focus clears the title's error state (selected flag and message) that a failed submit
   * set.
   */
  private final class TitleFocusListener implements View.OnFocusChangeListener {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
      if (hasFocus) {
        titleEdit.setSelected(false);
        titleError.setVisibility(View.GONE);
      }
    }
  }

  public final ContentFocusListener contentFocusListener = new ContentFocusListener();

  /**
   * Gaining focus only clears the note field's selected flag.
   */
  private final class ContentFocusListener implements View.OnFocusChangeListener {
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
      if (hasFocus) {
        noteEdit.setSelected(false);
      }
    }
  }

  @Override
  public final void onContentCreated(Bundle savedInstanceState) {
    super.onContentCreated(savedInstanceState);

    productId = getIntent().getLongExtra("product_id", 0L);

    setTabIndex(0);

    productImage = findViewById(R.id.push_notification_product_photo_image_view);
    productName = findViewById(R.id.push_notification_product_name_text_view);
    kindText = findViewById(R.id.push_notification_product_kind_text_view);
    circulationText = findViewById(R.id.push_notification_product_circulation_text_view);
    titleEdit = findViewById(R.id.push_notification_title_text_input_edit_text);

    noteEdit = findViewById(R.id.push_notification_content_text_input_edit_text);
    titleError = findViewById(R.id.push_notification_title_error_text_view);
    contentText = findViewById(R.id.push_notification_content_text_view);
    emptyHint = findViewById(R.id.push_notification_content_empty_hint_text_view);
    contentError = findViewById(R.id.push_notification_content_error_text_view);
    submitButton = findViewById(R.id.push_notification_submit_button);
    final InputFilter[] filters = new InputFilter[1];
    // Caps the title at 20 characters as it is typed or pasted.
    filters[0] = new InputFilter.LengthFilter(20);
    titleEdit.setFilters(filters);
    circulationText.setOnClickListener(this::onClick);
    contentText.setOnClickListener(this::onClick);
    emptyHint.setOnClickListener(this::onClick);
    submitButton.setOnClickListener(this::onClick);

    titleEdit.setOnFocusChangeListener(titleFocusListener);
    noteEdit.setOnFocusChangeListener(contentFocusListener);

    // Load the product in the background and deliver it on the main thread
    final ProductPresenter productPresenter = presenter.repository;
    // The presenter is put into its loading state before the load subscription starts.
    productPresenter.showViewLoading();
    Flowable.create(new ProductSocketSource(productId), BackpressureStrategy.BUFFER)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new RoomSubscriber(productPresenter, 1));
  }

  @Override
  public final int getContentLayoutId() {
    return R.layout.activity_push_notification;
  }

  @Override
  @NonNull
  public final String getTitleText() {
    return getString(R.string.title_push_notification);
  }

  @Override
  public void onTopLeftButtonPressed(@NonNull View v) {
    super.onTopLeftButtonPressed(v);
    onBackPressed();
  }

  /**
   * Confirmed body text, set only when the editor returns RESULT_OK; null until then, which submit
   * treats as empty.
   */
  public String content;
  /**
   * True when the editor was left without confirming, the result is marked selected and its text
   * is non-empty; the next tap on the body then asks what to do instead of reopening the editor.
   */
  public boolean editing = false;

  @Override
  public final void onEditorResult(@NonNull EditorState state) {
    super.onEditorResult(state);

    final String content = state.label.trim();
    // Example: cancelling with state.selected true and text "hi" sets editing to true, while
    // cancelling with blank text sets it to false.
    editing = state.state != RESULT_OK && state.selected && !content.isEmpty();
    draftContent = content;

    if (state.state == RESULT_OK) {
      this.content = content;
      // The hint is shown only when the confirmed text is empty.
      emptyHint.setVisibility(TextUtils.isEmpty(content) ? View.VISIBLE : View.GONE);
      if (this.content.isEmpty()) {
        // An empty result writes three newlines instead of clearing the view, so the body area
        // keeps its height of several lines.
        contentText.setText("\n\n\n");
      } else {
        contentText.setText(this.content);
      }
      contentError.setVisibility(View.GONE);
      contentText.setSelected(false);
    }
  }

  private void onClick(@NonNull View v) {
    switch (v.getId()) {
      case R.id.push_notification_submit_button:
        titleEdit.getText();
        // A blank title is cleared, so the emptiness check below also rejects a title made only of
        // spaces.
        if (TextUtils.isEmpty(titleEdit.getText().toString().trim())) {
          titleEdit.setText("");
          titleEdit.setSelected(true);
          titleError.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(content)) {
          contentText.setSelected(true);
          contentError.setVisibility(View.VISIBLE);
        }
        // The error branches above do not return early, so the user sees both errors at once, and
        // the dialog opens only if every check passes here.
        if (!TextUtils.isEmpty(titleEdit.getText()) &&
            !TextUtils.isEmpty(content) &&
            product != null) {

          final DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
          final String title = titleEdit.getText().toString();
          // The body is read from the text view, which by now shows the confirmed content because
          // content must be non-empty to get here.
          final String contentValue = contentText.getText().toString();
          final String note = noteEdit.getText().toString();
          final ProductInfoDialog dialog = new ProductInfoDialog();
          dialog.product = product;
          dialog.remark1 = title;
          dialog.remark2 = contentValue;
          dialog.presenter = presenter;
          // A blank note becomes an empty string; otherwise the trimmed note is passed through
          // MiscUtils.toHttpsUrl.
          dialog.tags = !TextUtils.isEmpty(note.trim()) ? MiscUtils.toHttpsUrl(note.trim()) : "";
          request.adapter = dialog;
          request.show("");

        }
        break;
      case R.id.push_notification_content_empty_hint_text_view:
      case R.id.push_notification_content_text_view:
        // With no pending unconfirmed edit, the editor opens on the confirmed text; otherwise a
        // dialog offers both the confirmed text and the draft.
        if (!editing) {
          final EditorOptions options = EditorHelper.createOptions(
              EditorHelper.EditorKind.EDIT_PUSH_NOTIFICATION_CONTENT);

          options.text = content;

          EditorActivity.launch(
              this,
              options,
              Boolean.FALSE);

        } else {
          final DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
          request.adapter = new EditorOptionsDialog(
              EditorHelper.EditorKind.EDIT_PUSH_NOTIFICATION_CONTENT,
              content,
              draftContent);
          request.show("EditorModified");
        }
        break;

      case R.id.push_notification_product_circulation_text_view:
        // Opens the push-notification list for the same product, using request code 10012.
        final Intent intent = new Intent(this, PublicationListActivity.class);
        intent.putExtra("product_id", productId);
        intent.putExtra("extras_product_id_list_type",
            PublicationListActivity.ListType.PUSH_NOTIFICATION_LIST);
        startActivityForResult(intent, 10012);
        break;
    }
  }

  @Override
  public final void showData(Product product) {
    this.product = product;
    // Stores the product before filling the header, which is what allows submit to proceed.
    ProductUtils.loadProductPhoto(product, productImage);
    productName.setText(product.getName());
    final String kind = product.getDisplayKindValueForInfo();
    // Only the start drawable is set, from the product's display icon; the other three sides get
    // 0, meaning no drawable.
    kindText.setCompoundDrawablesRelativeWithIntrinsicBounds(
        product.getDisplayIconResForInfo(),
        0,
        0,
        0);
    kindText.setText(kind);
    circulationText.setText(product.getIdentifyCard().getDisplayCirculation());
  }

  /**
   * Shows a socket failure in an error dialog, under the same tag that the data-error path uses.
   */
  public final void onSocketError(SocketException exception) {
    final DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
    request.adapter = new ErrorDialog(exception);
    request.show("PushNotificationActivity");
  }

  @Override
  public final void showDataError(DexException exception) {
    final DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
    request.adapter = new ErrorDialog(exception);
    request.show("PushNotificationActivity");
  }

  /**
   * Shows a ResultDialog bound to the presenter, under this activity's tag.
   */
  public final void showConfirmDialog() {

    final DialogShowRequest request = DialogManager.forFragmentManager(getSupportFragmentManager());
    request.adapter = new ResultDialog(presenter);
    request.show("PushNotificationActivity");
  }

}
