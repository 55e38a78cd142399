/*
 * Opens the photo browser for a user's photo when a view is clicked; VendorCardDialog attaches it
 * to the vendor's photo.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.Photo;
import com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo.PhotoBrowserActivity;

//點擊頭像開啟照片瀏覽
public final class ProfilePhotoClickListener implements View.OnClickListener
{
    public final View anchor;
    public final User user;

    public ProfilePhotoClickListener(View view, User user){
        anchor = view;
        this.user = user;
    }

    /**
     * The photo is read when clicked and the browser opens from the stored anchor, not from
     * triggerView.
     */
    @Override
    public final void onClick(View triggerView) {
        Photo photo = user.getPhoto();
        PhotoBrowserActivity.open(anchor, photo);
    }
}
