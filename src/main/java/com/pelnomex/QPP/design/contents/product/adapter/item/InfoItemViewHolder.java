/*
 * Base view holder for one info row. It inflates the shared row layout, looks up its parts, and
 * offers helpers that set the value's text, drawables, colour and layout direction. bind maps the
 * holder's view type back to an InfoItem, sets the title from it and shows the deadline block only
 * for the deadline row; subclasses can extend bind.
 */
package com.pelnomex.QPP.design.contents.product.adapter.item;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.database.bean.products.Product;

import uiutils.ColorUtils;
import android.view.LayoutInflater;

public abstract class InfoItemViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayoutCompat contentLayout;
    public final LinearLayoutCompat deadLineLayout;
    public final TextView titleView;
    public final TextView valueView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView extraView;


    /**
     * Each view is fetched by ID, and an ID missing from the layout leaves its field null, so most
     * helpers below check the field before using it.
     */
    public InfoItemViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.a_rc_info_item, parent, false));
        contentLayout = (LinearLayoutCompat) itemView.findViewById(R.id.ll_cover_vertical);
        deadLineLayout = (LinearLayoutCompat) itemView.findViewById(R.id.ll_dead_line_layout);
        titleView = (TextView) itemView.findViewById(R.id.tv_item_title);
        valueView = (TextView) itemView.findViewById(R.id.tv_item_value);
        iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
        subtitleView = (TextView) itemView.findViewById(R.id.tv_subtitle);
        extraView = (TextView) itemView.findViewById(R.id.tv_extra);
    }

    public final void setValueText(CharSequence text) {
        if (valueView != null) {
            valueView.setText(text);
        }
    }

    public final void setValueDrawables(@DrawableRes int start, @DrawableRes int end) {
        if (valueView != null) {
            try {
                valueView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, 0, end, 0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public final void setValueTextColor(@ColorRes int colorResID) {
        if (valueView != null) {
            try {
                int color = ColorUtils.getColor(itemView.getContext(), colorResID);
                valueView.setTextColor(color);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Unlike the other setters, this one uses contentLayout and valueView without null checks, so
     * both must exist in the layout.
     */
    public final void setLayoutOrientation(int orientation) {
        contentLayout.setOrientation(orientation);
        ViewGroup.LayoutParams valueLP = valueView.getLayoutParams();
        boolean isVertical = orientation != LinearLayoutCompat.HORIZONTAL;
        // A horizontal row gives the value view zero width, while a vertical row stretches it
        // across the row.
        valueLP.width = isVertical ? LinearLayoutCompat.LayoutParams.MATCH_PARENT : 0;

        Resources res = valueView.getContext().getResources();
        // A vertical row pushes the value below the title by twice the gap dimension; the call
        // also resets the other three paddings to zero.
        int topGap = isVertical ? 2 * res.getDimensionPixelSize(R.dimen.dp_info_item_gap) : 0;
        valueView.setPadding(0, topGap, 0, 0);
    }

    public void bind(Product product) {
        // The view type must equal an InfoItem value; an unknown type yields NONE, whose title is
        // the fallback string.
        InfoItemHelper.InfoItem item = InfoItemHelper.InfoItem.findByValue(getItemViewType());
        if (titleView != null) {
            titleView.setText(item.getTitle(product));
        }
        if (deadLineLayout != null) {
            deadLineLayout.setVisibility(item == InfoItemHelper.InfoItem.ITEM_DEAD_LINE
                    ? View.VISIBLE : View.GONE);
        }
    }
}
