/*
 * Lists the users held in an ExchangeAuthorityResult and lets the user pick one as the exchange
 * target. onViewReady builds a vertical RecyclerView from authorityResult.getAuthorityUsers(), so
 * authorityResult must be set before the view is created. A tap on a row gets the User back from
 * the name view's tag and writes its id into that same result object. It then opens an
 * AmountInputDialog built from presenter and the result, and dismisses this dialog. The row holder
 * reaches both fields through the outer dialog instance.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltarex.others.PaddingItemDecoration;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.beans.exchange.ExchangeAuthorityResult;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.design.basic.views.extend.SimpleListAdapter;

import app.dialog.ConfigurableDialogFragment;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import uiutils.ScreenUtils;

import java.util.List;
import android.view.LayoutInflater;

public final class AuthorityListDialogAdapter extends ConfigurableDialogFragment.DialogConfig {
    public ExchangeAuthorityResult authorityResult;
    public MemberPresenter presenter;
    public AuthorityAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public final void setSize(int width, int height) {
        // The width and height passed in are ignored. Width comes from a dimension resource and
        // height wraps the content. With no host activity, nothing is applied.
        Context activity = getHostActivity();
        //width 设置当前界面大小
        if (activity != null) {
            width = activity.getResources().getDimensionPixelSize(R.dimen.action_dialog_base_apply_layout_params_3);
            applyLayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.authority_list_dialog_adapter;
    }

    @Override
    public final void onViewReady(
            @NonNull View rootView
    ) {
        recyclerView = rootView.findViewById(R.id.recycler_view_2);
        Button cancelButton = rootView.findViewById(R.id.cancel_button_2);
        cancelButton.setOnClickListener(new RouterClickListener(this, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), RecyclerView.VERTICAL, false));

        Context context = rootView.getContext();
        int space = context.getResources().getDimensionPixelSize(R.dimen.virtual_treasure_authority_space);
        PaddingItemDecoration decoration = new PaddingItemDecoration(0, 0, space);
        recyclerView.addItemDecoration(decoration);

        // The adapter is attached before its items are set. The rows come straight from the user
        // list on authorityResult.
        adapter = new AuthorityAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setItems(authorityResult.getAuthorityUsers());
    }

    public class AuthorityAdapter extends SimpleListAdapter<User> {

        @NonNull
        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.authority_list_dialog_adapter_2, parent, false);
            return new AuthorityViewHolder(view);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            // The two-argument bind runs first, then the name is filled in. A holder of any other
            // type gets only that base bind.
            onBindViewHolder(holder, position);
            User user = getItem(position);

            if (holder instanceof AuthorityViewHolder) {
                final TextView nameView = ((AuthorityViewHolder)holder).nameView;
                // Holders are recycled, so the tag is rewritten on every bind. onClick reads it
                // back, and a stale tag would send the wrong user's id.
                nameView.setTag(user);
                nameView.setText(user.getDisplayName());
            }
        }

        public final class AuthorityViewHolder extends RecyclerView.ViewHolder {
            public final TextView nameView;

            public AuthorityViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.name_view);
                nameView.setOnClickListener(new ExpandCollapseClickListener(this, 0));
            }

            private void onClick(View view) {
                User user = (User)view.getTag();
                AuthorityListDialogAdapter outer = AuthorityListDialogAdapter.this;
                // The id is set before the next dialog is built, and the same result object is
                // passed on, so AmountInputDialog sees the chosen target.
                outer.authorityResult.setExchangeTarget(user.getId());

                AppCompatActivity activity = (AppCompatActivity)ScreenUtils.getActivity(view.getContext());
                DialogShowRequest request = DialogManager.forActivity(activity);
                request.adapter = new AmountInputDialog(outer.presenter, outer.authorityResult);
                request.show("VirtualTreasureInputAmountDialogAdapter");

                // This dialog is dismissed only after the amount dialog's show request has been
                // made.
                outer.dismissDialog();
            }

            /**
             * Static entry point that forwards to the private onClick, for callers outside the
             * holder.
             */
            public static void dispatchClick(AuthorityViewHolder holder, View view) {
                holder.onClick(view);
            }
        }
    }
}
