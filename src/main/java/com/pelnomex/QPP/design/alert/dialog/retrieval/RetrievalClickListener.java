/*
 * One click listener shared by several screens: type picks the action and decides how target is
 * cast. A type paired with the wrong kind of target fails with ClassCastException when clicked.
 * Types 0 to 4 dismiss a trade detail's host dialog, forward to one of two list holders, clear a
 * search box, or dispatch to a push notification screen. Any other value treats target as a
 * UserFavoriteFragment.
 */
package com.pelnomex.QPP.design.alert.dialog.retrieval;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialog.ConfigurableDialogFragment;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;

import com.pelnomex.QPP.design.alert.dialog.ShareChoiceDialog;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.CreateItemAdapter;
import com.pelnomex.QPP.design.main.favorite.fragment.user.UserFavoriteFragment;
import com.pelnomex.QPP.design.market.launch.adapter.EditPutListAdapter;
import com.pelnomex.QPP.design.publish.PushNotificationActivity;
import com.pelnomex.QPP.design.transaction.trade.center.book.AcceptBookListActivity;

public final class RetrievalClickListener implements View.OnClickListener {

  public final Object target;
  /**
   * Fixed at construction; onClick switches on it to pick the branch.
   */
  public final int type;

  public RetrievalClickListener(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (type) {
      case 0:
        TradeDetailFragment tdf = (TradeDetailFragment) target;

        Fragment parentFragment = tdf.getParentFragment();
        // Dismisses only when the fragment sits inside a ConfigurableDialogFragment; otherwise the
        // click does nothing.
        if (parentFragment instanceof ConfigurableDialogFragment) {
          ((ConfigurableDialogFragment) parentFragment).dismiss();
        }
        break;
      case 1:
        ((CreateItemAdapter.QuestionHolder) target).onClick(v);
        break;
      case 2:
        ((EditPutListAdapter.WantToExchangeHolder) target).onClick(v);
        break;
      case 3:
        AcceptBookListActivity activity = (AcceptBookListActivity) target;
        // The query text is cleared first, then focus is dropped from the box.
        activity.searchEdit.setText("");
        activity.searchEdit.clearFocus();
        break;
      case 4:
        PushNotificationActivity.dispatchClick((PushNotificationActivity) target, v);
        break;
      // Any type outside 0 to 4, including a negative one, lands here.
      default:
        UserFavoriteFragment uff = (UserFavoriteFragment) target;
        // With contacts permission, the prompt is hidden and the users reload with contacts. Without it, a
        // share-choice dialog is shown with the tag "UserFragment".
        if (uff.hasContactsPermission()) {
          uff.permissionLayout.setVisibility(View.GONE);
          ((MemberPresenter) uff.presenter).loadContacts(true);
        } else {
          DialogShowRequest request = DialogManager.forFragmentManager(uff.getChildFragmentManager());
          request.adapter = new ShareChoiceDialog(uff.presenter);
          request.show("UserFragment");
        }
    }
  }
}
