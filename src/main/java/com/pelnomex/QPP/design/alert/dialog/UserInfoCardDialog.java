package com.pelnomex.QPP.design.alert.dialog;

import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.pelnomex.QPP.beans.LastLoginResult;
import com.pelnomex.QPP.beans.trade.Target;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.utils.PhotoLoader;
import com.pelnomex.QPP.utils.StringResourcesKt;

import app.dialog.ConfigurableDialogFragment;

/**
 * User card with photo, names, last login result, and close and trade buttons. With autoFavorite,
 * trading also favorites a user who is not yet a favorite.
 */
public final class UserInfoCardDialog extends ConfigurableDialogFragment.DialogConfig {
    public final MemberPresenter presenter;
    public final User user;
    public final boolean autoFavorite;

    public UserInfoCardDialog(MemberPresenter presenter, User user, boolean autoFavorite) {
        this.presenter = presenter;
        this.user = user;
        this.autoFavorite = autoFavorite;
    }

    @Override
    public final int getLayoutRes() {
        return 2131493062;
    }

    @Override
    public final void onViewReady(View view) {
        ShapeableImageView thumbnail = view.findViewById(2131296899);
        ImageView verifyIcon = view.findViewById(2131296974);
        TextView loginNameText = view.findViewById(2131297653);
        TextView displayNameText = view.findViewById(2131297691);
        Button closeButton = view.findViewById(2131296429);
        Button tradeButton = view.findViewById(2131296437);

        LinearLayoutCompat lastResultLayout = view.findViewById(2131297076);
        TextView lastResultText = lastResultLayout.findViewById(2131297632);
        ImageView lastResultIcon = lastResultLayout.findViewById(2131296957);

        // The row is shown only for a non-empty message; text and icon then share one color.
        LastLoginResult lastResult = user.getLastLoginResult();
        if( lastResult != null && !TextUtils.isEmpty(lastResult.getMsg())){
            lastResultLayout.setVisibility(View.VISIBLE);

            lastResultText.setText(lastResult.getMsg());
            int color = lastResult.getTextColor(getHostActivity());
            lastResultText.setTextColor(color);
            lastResultIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        PhotoLoader.loadPhoto(user.getPhoto(), thumbnail);

        if (user.isOfficial()) {
            verifyIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so the layout does not shift.
            verifyIcon.setVisibility(View.INVISIBLE);
        }

        loginNameText.setText(user.getDisplayNameNew());

        closeButton.setOnClickListener(new DialogClickListener(this, 0));
        tradeButton.setOnClickListener(new UserCardClickListener(this, 0));

        // Public-ID users show a label and the public ID joined by a space. Everyone else shows
        // the phone.
        if (user.getTradeUserKind() == Target.Kind.PUBLIC_ID) {
            displayNameText.setText(StringResourcesKt.format("%1$s %2$s",
                    StringResourcesKt.getLocalizedString(2131821233),
                    user.getDisplayPublicID()));
        } else {
            displayNameText.setText(user.getDisplayPhone());
        }
    }
}
