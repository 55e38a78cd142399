/*
 * Draws an on-screen keypad as a RecyclerView grid and writes key presses into the EditText held
 * in target. init reads the column count, key text color and key height from XML, then builds the
 * grid and a KeyAdapter. The adapter maps each KeyItem in keys to a holder chosen by its
 * KeyboardKeyType and tags the holder's view with that item. Number and icon holders send clicks
 * to KeyAdapter.onClick, which appends a digit or deletes the last character. setEnabled and
 * setKeyboardKeys both trigger a full rebind, so the holders pick up the new state or list.
 */
package com.pelnomex.QPP.widget.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;

import java.util.List;

import uiutils.ScreenUtils;

public class CustomKeyboard extends RelativeLayout {

    public interface KeyClickListener {

    }

    /**
     * Must be set by the caller; until then, key presses are ignored.
     */
    public EditText target;
    public RecyclerView keyList;
    /**
     * Read only once, when the GridLayoutManager is built in init, so changing it later has no
     * effect on the grid.
     */
    public int columns = 3;
    public KeyAdapter adapter;
    public List<KeyItem> keys = KeyItem.defaultKeys();
    /**
     * Applied when a number holder is created, so a later change reaches only holders created
     * after it.
     */
    public ColorStateList textColor = ColorStateList.valueOf(Color.WHITE);
    /**
     * -1 means no height was given; initHeight then uses a tenth of the screen width.
     */
    public int keyHeight = -1;

    public CustomKeyboard(Context context) {
        super(context);
        init(null);
    }

    public CustomKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.custom_keyboard, this);

        if (attrs != null) {
            TypedArray ar = getContext().obtainStyledAttributes(attrs, R.styleable.CustomKeyboard);
            // Attribute index 2 sets the columns, index 1 a color state list resource for key
            // text, and index 0 the key height in pixels.
            this.columns = ar.getInteger(2, 3);
            this.textColor = androidx.core.content.ContextCompat.getColorStateList(getContext(), ar.getResourceId(1, R.color.keyboard_key_text_color));
            this.keyHeight = ar.getDimensionPixelSize(0, -1);
            ar.recycle();
        }
        keyList = (RecyclerView) findViewById(R.id.keyList);
        keyList.setLayoutManager(new GridLayoutManager(getContext(), columns));
        adapter = new KeyAdapter();
        keyList.setAdapter(adapter);
    }

    /**
     * 启用键盘点击
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A full rebind is needed because each holder copies the enabled state into its views only
        // in bind.
        adapter.notifyDataSetChanged();
    }

    /**
     * 修改键盘按键
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setKeyboardKeys(List<KeyItem> data) {
        // The list is kept, not copied, so changes to it later show up only after another notify
        // call.
        keys = data;
        adapter.notifyDataSetChanged();
    }

    public void setOnClickKeyboardListener(KeyClickListener listener) {

    }

    /**
     * 按键集合
     */
    public final class KeyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        KeyAdapter() {
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the key type's int value, which onCreateViewHolder turns back into
            // a type.
            return keys.get(position).type.getValue();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            KeyItem key = keys.get(position);
            // onClick reads the KeyItem back from this tag, so the tag must be set on each bind as
            // views are recycled.
            holder.itemView.setTag(key);

            if (holder instanceof KeyViewHolder) {
                ((KeyViewHolder) holder).initHeight();
            }

            if (holder instanceof NumberViewHolder) {
                ((NumberViewHolder) holder).bind(String.valueOf(key.label));
            } else if (holder instanceof IconViewHolder) {
                ((IconViewHolder) holder).bind(key.iconRes);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An unknown value falls back to TYPE_NONE and gets a DefaultViewHolder, which has no
            // click listener.
            KeyboardKeyType type = KeyboardKeyType.findKeyTypeByValue(viewType);
            switch (type) {
                case TYPE_NUMBER:
                    return new NumberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_keyboard_key_number, parent, false));
                case TYPE_FUNCTION:
                case TYPE_DELETE:
                    return new IconViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_keyboard_key_icon, parent, false));
                default:
                    return new DefaultViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_keyboard_key_none, parent, false));
            }
        }

        @Override
        public int getItemCount() {
            // A null list from setKeyboardKeys shows no keys; getItemViewType and onBindViewHolder
            // are then never called.
            if (keys == null)
                return 0;
            return keys.size();
        }

        private CustomKeyboard getKeyboard() {
            return CustomKeyboard.this;
        }

        public void onClick(View v) {
            KeyItem key = (KeyItem) v.getTag();
            if (target == null) {
                return;
            }
            Editable editable = target.getText();
            // Number keys append their label, so "12" becomes "123" after a 3 key; delete removes
            // the last character, "12" becoming "1", and does nothing on empty text; function keys
            // change nothing here.
            switch (key.type) {
                case TYPE_NUMBER:
                    editable.append(String.valueOf(key.label));
                    break;
                case TYPE_DELETE:
                    int count = editable.length();
                    if (count > 0) {
                        editable.delete(count - 1, count);
                    }
                    break;
                case TYPE_FUNCTION:
                default:
                    break;
            }
        }

        /**
         * 数字键
         */
        public final class NumberViewHolder extends KeyViewHolder {

            public final TextView label;

            public NumberViewHolder(View view) {
                super(view);
                label = view.findViewById(R.id.label);
                label.setTextColor(textColor);
                view.setOnClickListener(KeyAdapter.this::onClick);
            }

            void bind(String text) {
                // Reads the keyboard's current enabled state, so disabled keys appear disabled
                // after setEnabled rebinds them.
                boolean enabled = getKeyboard().isEnabled();
                itemView.setEnabled(enabled);
                label.setEnabled(enabled);
                label.setText(text);
            }
        }

        /**
         * 功能键
         */
        public final class IconViewHolder extends KeyViewHolder {
            public final ImageView icon;

            public IconViewHolder(View view) {
                super(view);
                icon = view.findViewById(R.id.icon);
                view.setOnClickListener(KeyAdapter.this::onClick);
            }

            void bind(int iconRes) {
                boolean enabled = getKeyboard().isEnabled();
                itemView.setEnabled(enabled);
                icon.setEnabled(enabled);
                // iconRes must be a valid drawable resource id, since it is resolved through the
                // item view's context.
                icon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), iconRes));
            }
        }

        /**
         * 默认键
         */
        public final class DefaultViewHolder extends KeyViewHolder {

            public DefaultViewHolder(View view) {
                super(view);
            }
        }

        /**
         * 基础键
         */
        public class KeyViewHolder extends RecyclerView.ViewHolder {

            public KeyViewHolder(View view) {
                super(view);
            }

            /**
             * Called on every bind, so a recycled view always gets this keyboard's key height; for
             * example, a 1080-pixel-wide screen with no keyHeight gives 108-pixel keys.
             */
            protected void initHeight() {
                if (getKeyboard().keyHeight != -1) {
                    itemView.getLayoutParams().height = getKeyboard().keyHeight;
                } else {
                    itemView.getLayoutParams().height = ScreenUtils.getScreenWidth() / 10;
                }
            }
        }
    }
}
