/*
 * Screen for editing the user's profile name, avatar, wallpaper and introduction, built around one
 * ProfileInfo that is also shared through the TradeStateHolder singleton. On creation an existing
 * shared ProfileInfo means an unsaved draft, and a dialog lets the user keep it
 * (bindProfile(true)) or rebuild from the stored user (bindProfile(false)); with no draft, the
 * screen binds straight from the user. The name watcher, editor results and picked images write
 * into profileInfo and enable the top-right save button. Saving runs an Rx chain off the main
 * thread, and showProfileUpdated clears the shared draft; going back keeps it only when it holds
 * changes.
 */
package com.pelnomex.QPP.design.edit.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.ProfileInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.alert.dialog.EditorOptionsDialog;
import com.pelnomex.QPP.design.alert.dialog.RouteClickListener;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.activites.SimplePhotoPickActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorOptions;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorState;
import com.pelnomex.QPP.enums.PhotoKind;
import com.pelnomex.QPP.exceptions.ProfileException;
import com.pelnomex.QPP.utils.EditorHelper;
import com.pelnomex.QPP.utils.PhotoLoader;
import com.pelnomex.QPP.widget.PasteAwareEditText;
import com.pelnomex.QPP.widget.WallPaperView;

import com.bumptech.glide.Glide;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;

import app.state.TradeStateHolder;
import profile.ProfileView;
import app.trade2.OwnerUserSource;
import app.trade2.ProductPresenter;
import app.trade2.TagStateSubscriber;
import app.trade2.ProfileUpdateFunction;


import uiutils.ColorUtils;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

public class EditProfileActivity extends SimplePhotoPickActivity<MemberPresenter>
    implements ProfileView
{
  /**
   * View references filled in onContentCreated; the listener fields below read them, so nothing
   * may use them before that call.
   */
  public ImageView avatarView;
  public WallPaperView wallPaperView;
  public ImageView avatarEditView;
  public ImageView wallPaperEditView;
  public PasteAwareEditText nameEditText;
  public TextView nameCountView;
  public TextView nameHintView;
  public TextView introView;
  public TextView introHintView;
  public MaterialButton personalInfoButton;

  public static final int DEFAULT_VALUE = 0;
  public ProfileInfo profileInfo;
  public User user;
  /**
   * Chooses the target of the next picked image; onConfirmClick sets it before launching the
   * picker, and getOutputWidth, getOutputHeight and onImageLoaded all read it.
   */
  public boolean pickingWallPaper;
  /**
   * Last label returned by the intro editor, kept even when the editor was not confirmed so the
   * dialog path can offer it again.
   */
  public String introValue = "";
  public boolean introDialogMode = false;

  @Override
  public final int getContentLayoutId() { return R.layout.edit_profile_activity; }

  @Override
  public final boolean shouldShowTitle() { return true; }

  @Override
  public final String getTitleText() { return getString(R.string.edit_profile_activity_string); }

  @Override
  public final void onContentCreated(Bundle savedInstanceState) {
    super.onContentCreated(savedInstanceState);
    initTopBar();
    avatarView = findViewById(R.id.iv_profile_avatar);
    avatarEditView = findViewById(R.id.iv_profile_avatar_edit);
    wallPaperView = findViewById(R.id.v_profile_wall_paper);
    wallPaperEditView = findViewById(R.id.iv_profile_wall_paper_edit);
    nameEditText = findViewById(R.id.acetv_name_edit);
    nameCountView = findViewById(R.id.tv_profile_name_count);
    nameHintView = findViewById(R.id.tv_profile_name_hint);
    introView = findViewById(R.id.tv_profile_intro);
    introHintView = findViewById(R.id.tv_profile_intro_hint);
    personalInfoButton = findViewById(R.id.btn_profile_personal_info);

    InputFilter[] nameFilter = new InputFilter[1];
    // The 18-character cap matches the "/18" counter text written by the name watcher and
    // bindProfile.
    nameFilter[0] = new InputFilter.LengthFilter(18);
    nameEditText.setFilters(nameFilter);
    introView.setMovementMethod(ScrollingMovementMethod.getInstance());
    wallPaperView.setOnClickListener(new RouteClickListener(this, 7));
    wallPaperEditView.setOnClickListener(new RouteClickListener(this, 7));
    avatarView.setOnClickListener(new RouteClickListener(this, 7));
    avatarEditView.setOnClickListener(new RouteClickListener(this, 7));
    introView.setOnClickListener(new RouteClickListener(this, 7));
    introHintView.setOnClickListener(new RouteClickListener(this, 7));
    personalInfoButton.setOnClickListener(new RouteClickListener(this, 7));
    // The listener returns true, consuming the touch, whenever the avatar is not clickable, so the
    // click route above fires only while it is.
    avatarView.setOnTouchListener(avatarTouchFilter);
    setTabIndex(0);
    setBadgeCount(0);
    setTopRightButtonEnabled(false);

    // A profile still in the holder was left by an earlier visit, for example through
    // onBackPressed, which keeps it when modified.
    profileInfo = TradeStateHolder.getInstance().profileInfo;
    Owner owner = getOwner();
    user = owner != null ? owner.getUser() : null;

    // The dialog's cancel and confirm both call bindProfile, so in this branch binding waits for
    // the user's choice.
    if (profileInfo != null) {
      DialogShowRequest builder = DialogManager.forActivity(this);
      builder.adapter = new ProfileDialog(presenter, EditDialogType.EditNamePic);
      builder.show("EditProfileActivity");
    } else {
      bindProfile(false);
    }
  }

  /**
   * Opens the matching dialog or screen for the tapped view; ids not listed fall to default and do
   * nothing.
   */
  private void onClick(View view) {
    switch (view.getId()) {
      default:
        return;
      case R.id.iv_profile_avatar:
      case R.id.iv_profile_avatar_edit: {
        DialogShowRequest builder = DialogManager.forActivity(this);
        builder.adapter = new ProfileDialog(presenter, EditDialogType.EditAvatar);
        builder.show("EditProfileActivity");
        break;
      }
      case R.id.v_profile_wall_paper:
      case R.id.iv_profile_wall_paper_edit: {
        DialogShowRequest builder = DialogManager.forActivity(this);
        builder.adapter = new ProfileDialog(presenter, EditDialogType.EditWallPaper);
        builder.show("EditProfileActivity");
        break;
      }
      case R.id.tv_profile_intro_hint:
      case R.id.tv_profile_intro: {
        String value = introView.getText().toString();
        // After an editor closed unconfirmed with a selection (see onEditorResult), the intro
        // opens EditorOptionsDialog with both the shown text and the kept introValue instead of a
        // fresh editor.
        if (!introDialogMode) {
          EditorOptions options = EditorHelper.createOptions(EditorHelper.EditorKind.EDIT_PROFILE_INTRO);
          options.text = value;
          EditorActivity.launch(this, options, Boolean.FALSE);
        } else {
          DialogShowRequest builder = DialogManager.forActivity(this);
          builder.adapter = new EditorOptionsDialog(EditorHelper.EditorKind.EDIT_PROFILE_INTRO, value, introValue);
          builder.show("EditProfileActivity");
        }
        break;
      }
      case R.id.btn_profile_personal_info:
        startActivity(new Intent(this, PersonalInfoSettingActivity.class));
        break;
    }
  }

  /**
   * Static entry point that reaches the private onClick from outside the instance.
   */
  public static void dispatchClick(EditProfileActivity activity, View view) {
    activity.onClick(view);
  }

  @Override
  public final boolean isProductCreation() {
    return true;
  }

  @Override
  public final int getOutputWidth() {
    // Wallpaper output is 2048 x 682, about 3:1, while the avatar is a 600 x 600 square.
    return pickingWallPaper ? 2048 : 600;
  }

  @Override
  public final int getOutputHeight() {
    return pickingWallPaper ? 682 : 600;
  }

  @Override
  public final void onImageLoaded(String uri, byte[] data) {
    if (pickingWallPaper) {
      // The current time in milliseconds gives each picked wallpaper a distinct key, for example
      // "1700000000000".
      String key = String.valueOf(System.currentTimeMillis());
      Photo.DataKind kind = Photo.DataKind.BYTES;
      Photo photo = new Photo();
      photo.key = key;
      photo.kind = kind;
      photo.data = data;
      PhotoLoader.loadWallPaper(photo, wallPaperView);
    } else {
      Glide.with(this).load(data).into(avatarView);
    }
    // The picked bytes are stored under WALLPAPER or PHOTO according to the same flag, so the
    // shown image and the saved one always agree.
    setTopRightButtonEnabled(true);
    profileInfo.putPhoto(pickingWallPaper ? PhotoKind.WALLPAPER : PhotoKind.PHOTO, data);
  }

  @Override
  public final void showProfileError(ProfileException e) {
    // Error code -41 gets the dedicated NameEmpty dialog; any other code shows the exception
    // message in an Error dialog.
    if (e.getErrorCode() != -41) {
      DialogShowRequest builder = DialogManager.forActivity(this);
      builder.adapter = new ProfileDialog(presenter, EditDialogType.Error, e.getMessage());
      builder.show("EditProfileActivity");
    } else {
      DialogShowRequest builder = DialogManager.forActivity(this);
      builder.adapter = new ProfileDialog(presenter, EditDialogType.NameEmpty);
      builder.show("EditProfileActivity");
    }
  }

  @Override
  public final void showProfileUpdated() {
    Toast.makeText(this, getString(R.string.edit_profile_activity_make_text), Toast.LENGTH_SHORT).show();
    // A successful save clears the shared draft so the next visit starts from the user; -1 is the
    // value of Activity.RESULT_OK.
    TradeStateHolder.getInstance().profileInfo = null;
    setResult(-1);
    finish();
  }

  @Override
  public final void  onBackPressed() {
    // An unmodified profile is dropped from the holder, while a modified one stays there, which
    // makes the next onContentCreated offer the EditNamePic dialog.
    if (!profileInfo.isModified()) TradeStateHolder.getInstance().profileInfo = null;
    super.onBackPressed();
  }

  @Override
  public void onTopLeftButtonPressed(View view) {
    super.onTopLeftButtonPressed(view);
    onBackPressed();
  }

  @Override
  public void onTopRightButtonPressed(View view) {
    super.onTopRightButtonPressed(view);
    ProductPresenter repository = presenter.repository;
    // The trimmed name goes to both the source and the update function, and the same list instance
    // is shared by ProfileUpdateFunction and TagStateSubscriber.
    String name = profileInfo.getName().trim();
    LinkedList list = new LinkedList<>();
    // Loading is shown before subscribing; the work runs on the io scheduler and results arrive on
    // the main thread.
    repository.showViewLoading();
    int bufferSize = Flowable.bufferSize();
    Flowable.create(new OwnerUserSource(name), BackpressureStrategy.BUFFER)
        .flatMap(new ProfileUpdateFunction(profileInfo, list, name), false, bufferSize, bufferSize)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new TagStateSubscriber(repository, list));
  }

  public final View.OnTouchListener avatarTouchFilter = (v, event) -> !avatarView.isClickable();

  /**
   * Added only after bindProfile has set the initial text, so loading a name does not count as an
   * edit.
   */
  public final TextWatcher nameTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
      // Any typing clears the empty-name warning state that nameFocusListener may have set.
      nameHintView.setVisibility(View.INVISIBLE);
      nameEditText.setSelected(false);

      nameCountView.setTextColor(ColorUtils.resolveAttrColor(
          nameCountView.getContext(), R.attr.edit_profile_activity_resolve_color));
      nameCountView.setText(s.length() + "/18");

      // The save button is enabled on the first name change, checked before setName marks the name
      // as modified.
      if (!profileInfo.isModified(ProfileInfo.ModifyKind.NAME)) setTopRightButtonEnabled(true);
      profileInfo.setName(s.toString());
    }
  };

  /**
   * On losing focus with a blank or whitespace-only name, clears the field and shows the warning
   * state.
   */
  public final View.OnFocusChangeListener nameFocusListener = (v, hasFocus) -> {
    if (!hasFocus) {
      String text = nameEditText.getText().toString().trim();
      if (TextUtils.isEmpty(text)) {
        // setText fires the watcher first, which hides the hint, so the hint and selection must be
        // set after this call.
        nameEditText.setText("");
        nameHintView.setVisibility(View.VISIBLE);
        nameEditText.setSelected(true);
        nameCountView.setTextColor(ColorUtils.resolveAttrColor(
            v.getContext(), R.attr.edit_profile_activity_resolve_color_2));
      }
    }
  };

  @Override
  public final void onEditorResult(EditorState result) {
    super.onEditorResult(result);
    // An editor closed without saving but with a draft switches the next intro click to
    // EditorOptionsDialog.
    introDialogMode = result.state != RESULT_OK && result.selected;
    introValue = result.label;
    if (result.state == RESULT_OK) {
      introHintView.setVisibility(
          TextUtils.isEmpty(introValue) ? View.VISIBLE : View.GONE);
      introView.setText(introValue);
      profileInfo.setIntroduction(introValue);
      setTopRightButtonEnabled(true);
    }
  }

  /**
   * With defaults false and a known user, profileInfo is rebuilt from the user, dropping any
   * draft; with defaults true the current profileInfo, such as a kept draft, is shown as is.
   */
  public final void bindProfile(boolean defaults) {
    if (!defaults && user != null) {
      profileInfo = ProfileInfo.create(user);
    }

    String name = profileInfo.getName();
    // A blank name falls back to the user's stored name, so the field never starts empty when the
    // user has one.
    if (TextUtils.isEmpty(name.trim())) {
      profileInfo.setName(user.getName());
    }

    // Publishing here is what lets onBackPressed and a later visit find the draft.
    TradeStateHolder.getInstance().profileInfo = profileInfo;
    PhotoLoader.loadPhoto(profileInfo.getPhoto(PhotoKind.PHOTO), avatarView);
    PhotoLoader.loadWallPaper(profileInfo.getPhoto(PhotoKind.WALLPAPER), wallPaperView);
    name = profileInfo.getName();
    nameEditText.setText(name);
    // Set by hand because the watcher that normally updates the counter is attached only at the
    // end of this method.
    nameCountView.setText(name.length() + "/18");
    String introduction = profileInfo.getIntroduction();
    introView.setText(introduction);
    introHintView.setVisibility(TextUtils.isEmpty(introduction) ? View.VISIBLE : View.GONE);
    nameEditText.addTextChangedListener(nameTextWatcher);
    nameEditText.setOnFocusChangeListener(nameFocusListener);
  }

  public enum EditDialogType {
    EditNamePic, EditAvatar, EditWallPaper, NameEmpty, Error
  }

  /**
   * One dialog class for all five EditDialogType cases; each switch picks per-type texts, icon and
   * button actions.
   */
  public final class ProfileDialog extends ActionDialogBase<MemberPresenter> {
    public final EditDialogType dialogType;
    public ProfileDialog(MemberPresenter console, EditDialogType type) {
      super(console);
      dialogType = type;
    }

    public String message = "";

    public ProfileDialog(MemberPresenter console, EditDialogType type, String message) {
      super(console);
      dialogType = type;
      this.message = message;
    }

    @Override
    public final boolean showIcon() {
      // Only the warning types show an icon; the two picture choices alone can be dismissed by
      // tapping outside.
      return dialogType == EditDialogType.NameEmpty
          || dialogType == EditDialogType.Error;
    }

    @Override
    public final boolean isCancelableOnTouchOutside() {
      return dialogType == EditDialogType.EditAvatar
          || dialogType == EditDialogType.EditWallPaper;
    }

    @Override
    public final void bindContent(View view) {
      String title = "";
      switch (dialogType) {
        case Error: title = StringResourcesKt.getLocalizedString(R.string.edit_profile_activity_title); break;
        case EditNamePic:
        case NameEmpty:
          title = StringResourcesKt.getLocalizedString(R.string.edit_profile_activity_title_2); break;
        case EditAvatar: title = StringResourcesKt.getLocalizedString(R.string.edit_profile_activity_title_4); break;
        case EditWallPaper: title = StringResourcesKt.getLocalizedString(R.string.edit_profile_activity_title_3); break;
      }
      // The title strings are passed to setMessage and the content strings to setTitle, as
      // written.
      setMessage(title);

      String content = "";
      switch (dialogType) {
        case NameEmpty: content = StringResourcesKt.getLocalizedString(R.string.edit_profile_activity_content_3); break;
        case EditNamePic: content = StringResourcesKt.getLocalizedString(R.string.edit_profile_activity_content); break;
        case EditAvatar:
        case EditWallPaper: content = StringResourcesKt.getLocalizedString(R.string.edit_profile_activity_content_2); break;
      }
      // Error sets no content here, leaving it empty until the last switch writes its message.
      setTitle(content);

      String positive = "";
      switch (dialogType) {
        case Error:
        case NameEmpty: positive = StringResourcesKt.getLocalizedString(R.string.edit_profile_activity_positive); break;
        case EditNamePic:
        case EditAvatar:
        case EditWallPaper: positive = StringResourcesKt.getLocalizedString(R.string.edit_profile_activity_positive_2); break;
      }
      setPrimaryText(positive);

      String negative = "";
      // Only the three edit types get a secondary button; Error and NameEmpty pass an empty text.
      switch (dialogType) {
        case EditAvatar:
        case EditNamePic:
        case EditWallPaper: negative = StringResourcesKt.getLocalizedString(R.string.edit_profile_activity_negative); break;
      }
      setSecondaryText(negative);

      // Error shows its message, then shares the warning look with NameEmpty
      switch (dialogType) {
        case Error: setTitle(message);
        case NameEmpty:
          setIconResource(R.drawable.selector_inventory_popup_item_bg);
          iconView.setImageTintList(view.getContext().getColorStateList(R.color.edit_profile_activity_icon_tint));
          break;
      }
    }

    @Override
    public final void onCancelClick(View view) {
      switch (dialogType) {
        // Cancelling the draft dialog discards the draft by rebuilding from the user; other types
        // only close.
        case EditNamePic: bindProfile(false); break;
      }
      dismissDialog();
    }

    @Override
    public final void onConfirmClick(View view) {
      switch (dialogType) {
        case EditNamePic: {
          // Keeping the draft binds it as is and enables save, since it already holds unsaved
          // changes.
          bindProfile(true);
          setTopRightButtonEnabled(true);
          break;
        }
        case EditAvatar:
          // The flag is set before launching so the output size and the result slot match the
          // chosen picture.
          pickingWallPaper = false;
          pickImageLauncher.launch("image/*");

          break;
        case EditWallPaper:
          pickingWallPaper = true;
          pickImageLauncher.launch("image/*");

          break;
      }
      dismissDialog();
    }
  }
}
