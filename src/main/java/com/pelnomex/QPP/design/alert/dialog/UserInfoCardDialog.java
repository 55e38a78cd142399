/*
 * Fills a user info card from a single user: avatar, official badge, display name, an optional
 * last-login message tinted by its result, and either a labeled public id or a phone number. The
 * close and trade buttons use the shared click listeners with kind 0. Those listeners read
 * `presenter`, `user` and `autoFavorite` back from this dialog.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.LastLoginResult;
import com.pelnomex.QPP.beans.trade.Target;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.PhotoLoader;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.dialog.ConfigurableDialogFragment;

public final class UserInfoCardDialog extends ConfigurableDialogFragment.DialogConfig {
    public final MemberPresenter presenter;
    public final User user;
    /**
     * When true, starting a trade from this card also adds the user to favorites, provided the
     * user is not one already.
     */
    public final boolean autoFavorite;

    public UserInfoCardDialog(MemberPresenter presenter, User user, boolean autoFavorite) {
        this.presenter = presenter;
        this.user = user;
        this.autoFavorite = autoFavorite;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.user_info_card_dialog;
    }

    @Override
    public final void onViewReady(View view) {
        ShapeableImageView thumbnail = view.findViewById(R.id.thumbnail_2);
        ImageView verifyIcon = view.findViewById(R.id.verify_icon);
        TextView loginNameText = view.findViewById(R.id.login_name_text);
        TextView displayNameText = view.findViewById(R.id.display_name_text);
        Button closeButton = view.findViewById(R.id.primary_button);
        Button tradeButton = view.findViewById(R.id.dialog_click_router_view);

        LinearLayoutCompat lastResultLayout = view.findViewById(R.id.last_result_layout);
        TextView lastResultText = lastResultLayout.findViewById(R.id.last_result_text);
        ImageView lastResultIcon = lastResultLayout.findViewById(R.id.last_result_icon);

        // The result row is made visible only for a non-null result with a non-empty message.
        // Otherwise it keeps the visibility set in the layout.
        LastLoginResult lastResult = user.getLastLoginResult();
        if( lastResult != null && !TextUtils.isEmpty(lastResult.getMsg())){
            lastResultLayout.setVisibility(View.VISIBLE);

            lastResultText.setText(lastResult.getMsg());
            // A single color, taken from the result for the host activity, tints both the text and
            // the icon. `SRC_IN` keeps the icon's shape and replaces its colors with this one.
            int color = lastResult.getTextColor(getHostActivity());
            lastResultText.setTextColor(color);
            lastResultIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        PhotoLoader.loadPhoto(user.getPhoto(), thumbnail);

        if (user.isOfficial()) {
            verifyIcon.setVisibility(View.VISIBLE);
        } else {
            // `INVISIBLE` rather than `GONE`, so a non-official user's card still reserves the
            // badge's space.
            verifyIcon.setVisibility(View.INVISIBLE);
        }

        loginNameText.setText(user.getDisplayNameNew());

        closeButton.setOnClickListener(new DialogClickListener(this, 0));
        tradeButton.setOnClickListener(new UserCardClickListener(this, 0));

        // A public-id user gets the localized label and the id joined by a space through "%1$s
        // %2$s"; for example, label L and id 123 become "L 123". Every other user kind shows the
        // phone number instead.
        if (user.getTradeUserKind() == Target.Kind.PUBLIC_ID) {
            displayNameText.setText(StringResourcesKt.format("%1$s %2$s",
                    StringResourcesKt.getLocalizedString(R.string.trade_preview_dialog_adapter_string),
                    user.getDisplayPublicID()));
        } else {
            displayNameText.setText(user.getDisplayPhone());
        }
    }
}
