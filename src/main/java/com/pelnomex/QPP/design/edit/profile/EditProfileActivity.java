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
import com.pelnomex.QPP.design.alert.dialog.AvatarClickListener;
import com.pelnomex.QPP.design.alert.dialog.AvatarEditClickListener;
import com.pelnomex.QPP.design.alert.dialog.IntroEditorDialog;
import com.pelnomex.QPP.design.alert.dialog.PersonalInfoClickListener;
import com.pelnomex.QPP.design.alert.dialog.WallPaperClickListener;
import com.pelnomex.QPP.design.alert.dialog.WallPaperEditClickListener;
import com.pelnomex.QPP.design.basic.views.extend.activites.ConnectConsoleActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorActivity;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorOptions;
import com.pelnomex.QPP.design.basic.views.extend.activites.editor.EditorResult;
import com.pelnomex.QPP.enums.PhotoKind;
import com.pelnomex.QPP.exceptions.ProfileException;
import com.pelnomex.QPP.utils.EditorHelper;
import com.pelnomex.QPP.utils.ImageLoader;
import com.pelnomex.QPP.widget.PasteAwareEditText;
import com.pelnomex.QPP.widget.WallPaperView;

import io.reactivex.BackpressureStrategy;

import java.util.LinkedList;

import repository.NameCheckSource;
import app.trade2.ProductPresenter;
import repository.ProfileSaveObserver;
import app.trade2.ProfileUpdateFunction;


import theme.SocketSender;
import com.pelnomex.QPP.utils.StringResourcesKt;
import com.pelnomex.QPP.design.alert.dialog.ActionDialogBase;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

public class EditProfileActivity extends ConnectConsoleActivity<models.ProfileConsoleModel>
    implements callbacks.ProfileEditorCallback
{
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
  public boolean pickingWallPaper;
  public String introValue = "";
  public boolean introDialogMode = false;

  @Override
  public final int getLayoutId() { return 2131492919; }

  @Override
  public final boolean isTopBarVisible() { return true; }

  @Override
  public final String getTopBarTitle() { return getString(2131821011); }

  @Override
  public final void initContent(Bundle savedInstanceState) {
    super.initContent(savedInstanceState);
    applyTheme();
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

    // Names are capped at 18 characters; the counter texts assume this limit.
    InputFilter[] nameFilter = new InputFilter[1];
    nameFilter[0] = new InputFilter.LengthFilter(18);
    nameEditText.setFilters(nameFilter);
    introView.setMovementMethod(ScrollingMovementMethod.getInstance());
    wallPaperView.setOnClickListener(new WallPaperClickListener(this, 23));
    wallPaperEditView.setOnClickListener(new WallPaperEditClickListener(this, 25));
    avatarView.setOnClickListener(new AvatarEditClickListener(this, 28));
    avatarEditView.setOnClickListener(new AvatarClickListener(this, 20));
    introView.setOnClickListener(new callbacks.IntroClickListener(this, 0));
    introHintView.setOnClickListener(new callbacks.ExchangeClickListener(this, 0));
    personalInfoButton.setOnClickListener(new PersonalInfoClickListener(this, 28));
    avatarView.setOnTouchListener(avatarTouchFilter);
    setTopRightButtonEnabled(false);

    // A draft left in the cache by an earlier visit is offered back through the EditNamePic
    // dialog; otherwise the form is filled from the current user at once.
    profileInfo = cache.ProfileDraftCache.getInstance().profileInfo;
    Owner owner = getOwner();
    user = owner != null ? owner.getUser() : null;

    if (profileInfo != null) {
      DialogShowRequest builder = DialogManager.forActivity(getDialogHost());
      builder.adapter = new ProfileDialog(console, EditDialogType.EditNamePic);
      builder.show("EditProfileActivity");
    } else {
      bindProfile(false);
    }
  }

  private void onClick(View view) {
    switch (view.getId()) {
      default:
        return;
      case R.id.iv_profile_avatar:
      case R.id.iv_profile_avatar_edit: {
        DialogShowRequest builder = DialogManager.forActivity(getDialogHost());
        builder.adapter = new ProfileDialog(console, EditDialogType.EditAvatar);
        builder.show("EditProfileActivity");
        break;
      }
      case R.id.v_profile_wall_paper:
      case R.id.iv_profile_wall_paper_edit: {
        DialogShowRequest builder = DialogManager.forActivity(getDialogHost());
        builder.adapter = new ProfileDialog(console, EditDialogType.EditWallPaper);
        builder.show("EditProfileActivity");
        break;
      }
      case R.id.tv_profile_intro_hint:
      // The hint and the intro text open the same editor.
      case R.id.tv_profile_intro: {
        String value = introView.getText().toString();
        // The full editor is used unless an unsaved draft from it is waiting.
        if (!introDialogMode) {
          EditorOptions options = EditorHelper.createOptions(EditorHelper.EditorKind.EDIT_PROFILE_INTRO);
          options.initialText = value;
          EditorActivity.launch(this, options, Boolean.FALSE);
        } else {
          DialogShowRequest builder = DialogManager.forActivity(getDialogHost());
          builder.adapter = new IntroEditorDialog(EditorHelper.EditorKind.EDIT_PROFILE_INTRO, value, introValue);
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
   * Lets the listener classes outside this class reach the private onClick.
   */
  public static void dispatchClick(EditProfileActivity activity, View view) {
    activity.onClick(view);
  }

  @Override
  public final boolean isPhotoCropEnabled() {
    return true;
  }

  @Override
  public final int getPhotoCropWidth() {
    // The wallpaper is cropped to a wide 2048x682 strip, about 3:1, and the avatar to a 600x600
    // square.
    return pickingWallPaper ? 2048 : 600;
  }

  @Override
  public final int getPhotoCropHeight() {
    return pickingWallPaper ? 682 : 600;
  }

  @Override
  public final void onPhotoSelected(String uri, byte[] data) {
    if (pickingWallPaper) {
      // Each picked wallpaper gets a key from the current time, so the key changes on every pick.
      String key = String.valueOf(System.currentTimeMillis());
      Photo.DataKind kind = Photo.DataKind.BYTES;
      Photo photo = new Photo();
      photo.key = key;
      photo.dataKind = kind;
      photo.data = data;
      ImageLoader.loadWallPaper(photo, wallPaperView);
    } else {
      imaging.ImageRequests.with(this).load(data).into(avatarView);
    }
    setTopRightButtonEnabled(true);
    // The picked bytes go into the draft under the kind the picker was opened for.
    profileInfo.putPhoto(pickingWallPaper ? PhotoKind.WALLPAPER : PhotoKind.PHOTO, data);
  }

  @Override
  public final void onProfileSaveFailed(ProfileException e) {
    // Error code -41 gets the NameEmpty dialog; any other code shows the exception's message in
    // the Error dialog.
    if (e.getErrorCode() != -41) {
      DialogShowRequest builder = DialogManager.forActivity(getDialogHost());
      builder.adapter = new ProfileDialog(console, EditDialogType.Error, e.getMessage());
      builder.show("EditProfileActivity");
    } else {
      DialogShowRequest builder = DialogManager.forActivity(getDialogHost());
      builder.adapter = new ProfileDialog(console, EditDialogType.NameEmpty);
      builder.show("EditProfileActivity");
    }
  }

  @Override
  public final void onProfileSaved() {
    Toast.makeText(this, getString(2131821689), Toast.LENGTH_SHORT).show();
    cache.ProfileDraftCache.getInstance().profileInfo = null;
    // -1 is Activity.RESULT_OK; the draft is cleared first so a saved profile is not offered
    // again.
    setResult(-1);
    finish();
  }

  @Override
  public final void  onBackPressed() {
    // An unchanged draft is dropped, while a modified one stays cached so the next visit offers to
    // restore it.
    if (!profileInfo.isModified()) cache.ProfileDraftCache.getInstance().profileInfo = null;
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
    ProductPresenter repository = console.repository;
    // The trimmed name is checked before the upload runs; the same list is passed to the upload
    // step and to the observer.
    String name = profileInfo.getName().trim();
    LinkedList list = new LinkedList<>();
    repository.onSaveStarted();
    int bufferSize = streams.DataFlow.BUFFER_SIZE;
    // Work runs on the IO scheduler, and the result is delivered on the main thread, where the
    // views are touched.
    streams.DataFlow.create(new NameCheckSource(name), BackpressureStrategy.BUFFER)
        .flatMap(new ProfileUpdateFunction(profileInfo, list, name), false, bufferSize, bufferSize)
        .subscribeOn(background.WorkSchedulers.IO)
        .observeOn(mainthread.MainSchedulers.mainThread())
        .subscribe(new ProfileSaveObserver(repository, list));
  }

  /**
   * Returning true consumes the touch, so the avatar takes no touches while it is not clickable.
   */
  public final View.OnTouchListener avatarTouchFilter = (v, event) -> !avatarView.isClickable();

  public final TextWatcher nameTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
      // Any edit clears the empty-name warning that nameFocusListener may have shown.
      nameHintView.setVisibility(View.INVISIBLE);
      nameEditText.setSelected(false);

      nameCountView.setTextColor(SocketSender.resolveColor(
          nameCountView.getContext(), 2130968647));
      // The counter's 18 matches the LengthFilter set in initContent and the count in bindProfile;
      // change all three together.
      nameCountView.setText(s.length() + "/18");

      // The check runs before setName, so saving is enabled on the first name change only.
      if (!profileInfo.isModified(ProfileInfo.ModifyKind.NAME)) setTopRightButtonEnabled(true);
      profileInfo.setName(s.toString());
    }
  };

  public final View.OnFocusChangeListener nameFocusListener = (v, hasFocus) -> {
    // On focus loss a whitespace-only name is cleared and the warning is shown; a non-empty name
    // is left untrimmed.
    if (!hasFocus) {
      String text = nameEditText.getText().toString().trim();
      if (TextUtils.isEmpty(text)) {
        nameEditText.setText("");
        nameHintView.setVisibility(View.VISIBLE);
        nameEditText.setSelected(true);
        nameCountView.setTextColor(SocketSender.resolveColor(
            v.getContext(), 2130969501));
      }
    }
  };

  @Override
  public final void onEditorResult(EditorResult result) {
    super.onEditorResult(result);
    // An editor closed without saving but with a draft switches the next intro click to
    // IntroEditorDialog.
    introDialogMode = !result.isSaved() && result.hasDraft;
    // introValue is stored even when the result is not saved, so it carries the unsaved draft into
    // that dialog.
    introValue = result.text;
    if (result.isSaved()) {
      introHintView.setVisibility(
          TextUtils.isEmpty(introValue) ? View.VISIBLE : View.GONE);
      introView.setText(introValue);
      profileInfo.setIntroduction(introValue);
      setTopRightButtonEnabled(true);
    }
  }

  /**
   * With defaults false and a known user, profileInfo is rebuilt from the user and any draft is
   * dropped; with defaults true the current profileInfo (the cached draft) is kept as is.
   */
  public final void bindProfile(boolean defaults) {
    if (!defaults && user != null) {
      profileInfo = ProfileInfo.create(user);
    }

    String name = profileInfo.getName();
    // A blank or whitespace-only name falls back to the user's name.
    if (TextUtils.isEmpty(name.trim())) {
      profileInfo.setName(user.getName());
    }

    // The bound profile becomes the draft, so leaving with unsaved changes keeps it for the next
    // visit.
    cache.ProfileDraftCache.getInstance().profileInfo = profileInfo;
    ImageLoader.loadPhoto(profileInfo.getPhoto(PhotoKind.PHOTO), avatarView);
    ImageLoader.loadWallPaper(profileInfo.getPhoto(PhotoKind.WALLPAPER), wallPaperView);
    name = profileInfo.getName();
    nameEditText.setText(name);
    nameCountView.setText(name.length() + "/18");
    String str = profileInfo.getIntroduction();
    introView.setText(str);
    introHintView.setVisibility(TextUtils.isEmpty(str) ? View.VISIBLE : View.GONE);
    // The listeners are attached after setText above, so filling the field does not run
    // nameTextWatcher or enable saving.
    nameEditText.addTextChangedListener(nameTextWatcher);
    nameEditText.setOnFocusChangeListener(nameFocusListener);
  }

  public enum EditDialogType {
    EditNamePic, EditAvatar, EditWallPaper, NameEmpty, Error
  }

  public final class ProfileDialog extends ActionDialogBase<models.ProfileConsoleModel> {
    public final EditDialogType dialogType;
    public ProfileDialog(models.ProfileConsoleModel console, EditDialogType type) {
      super(console);
      dialogType = type;
    }

    public String message = "";

    public ProfileDialog(models.ProfileConsoleModel console, EditDialogType type, String message) {
      super(console);
      dialogType = type;
      this.message = message;
    }

    @Override
    public final boolean isWarning() {
      return dialogType == EditDialogType.NameEmpty
          || dialogType == EditDialogType.Error;
    }

    /**
     * Only the avatar and wallpaper dialogs allow outside cancel; the draft prompt and warnings
     * need a button.
     */
    @Override
    public final boolean allowsOutsideCancel() {
      return dialogType == EditDialogType.EditAvatar
          || dialogType == EditDialogType.EditWallPaper;
    }

    @Override
    public final void onSetup(View view) {
      String title = "";
      switch (dialogType) {
        case Error: title = StringResourcesKt.getLocalizedString(2131821047); break;
        case EditNamePic:
        case NameEmpty:
          title = StringResourcesKt.getLocalizedString(2131821386); break;
        case EditAvatar: title = StringResourcesKt.getLocalizedString(2131821922); break;
        case EditWallPaper: title = StringResourcesKt.getLocalizedString(2131821920); break;
      }
      setTitle(title);

      String content = "";
      // Error gets no content here; its message is set further down.
      switch (dialogType) {
        case NameEmpty: content = StringResourcesKt.getLocalizedString(2131821952); break;
        case EditNamePic: content = StringResourcesKt.getLocalizedString(2131821569); break;
        case EditAvatar:
        case EditWallPaper: content = StringResourcesKt.getLocalizedString(2131821921); break;
      }
      setMessage(content);

      String positive = "";
      switch (dialogType) {
        case Error:
        case NameEmpty: positive = StringResourcesKt.getLocalizedString(2131820835); break;
        case EditNamePic:
        case EditAvatar:
        case EditWallPaper: positive = StringResourcesKt.getLocalizedString(2131822323); break;
      }
      setPositiveText(positive);

      String negative = "";
      // Error and NameEmpty get an empty negative text.
      switch (dialogType) {
        case EditAvatar:
        case EditNamePic:
        case EditWallPaper: negative = StringResourcesKt.getLocalizedString(2131821505); break;
      }
      setNegativeText(negative);

      // Error shows its message, then shares the warning look with NameEmpty
      switch (dialogType) {
        case Error: setMessage(message);
        case NameEmpty:
          setIcon(2131231615);
          setIconTint(2131099906);
          break;
      }
    }

    @Override
    public final void onNegativeClick(View view) {
      switch (dialogType) {
        // Negative on the draft prompt discards the draft by rebuilding from the user; other types
        // only close.
        case EditNamePic: bindProfile(false); break;
      }
      dismissDialog();
    }

    @Override
    public final void onPositiveClick(View view) {
      switch (dialogType) {
        // Positive keeps the restored draft and enables saving at once, since the draft has no
        // fresh edit to enable it.
        case EditNamePic: {
          bindProfile(true);
          setTopRightButtonEnabled(true);
          break;
        }
        case EditAvatar:
          pickingWallPaper = false;
          photoCallback.launch("image/*", null);
          break;
        case EditWallPaper:
          // pickingWallPaper must be set before launching the picker, because the crop size
          // getters and onPhotoSelected read it when the result arrives.
          pickingWallPaper = true;
          photoCallback.launch("image/*", null);
          break;
      }
      dismissDialog();
    }
  }
}
