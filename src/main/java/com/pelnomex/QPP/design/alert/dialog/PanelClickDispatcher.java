/*
 * Routes a click to one of six targets by an integer kind, casting the stored Object to the type
 * that kind expects; a mismatch throws ClassCastException when clicked.
 */
package com.pelnomex.QPP.design.alert.dialog;

import android.view.View;

import com.pelnomex.QPP.design.basic.views.extend.CreateItemAdapter;
import com.pelnomex.QPP.design.main.inventory.InventoryFragment;
import com.pelnomex.QPP.design.publish.list.PublicationListActivity;
import com.pelnomex.QPP.design.transaction.selector.users.FavoriteUserSelectorActivity;

import uiutils.KeyboardUtils;

//依類型將點擊事件分派給目標
public final class PanelClickDispatcher implements View.OnClickListener
{
    public final Object target;
    public final int kind;

    public PanelClickDispatcher(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View triggerView) {
        switch (kind){
            case 0: ((OptionDialog)target).onClick(triggerView); break;
            case 1: SettingAttributeDialogAdapter.dispatchClick(((SettingAttributeDialogAdapter) target), triggerView); break;
            case 2: ((CreateItemAdapter.NameHolder)target).onClick(triggerView); break;
            case 3: InventoryFragment.onViewClick(((InventoryFragment) target), triggerView); break;
            case 4: FavoriteUserSelectorActivity.dispatchClick((FavoriteUserSelectorActivity) target, triggerView); break;
            // Any kind outside 0 to 4 lands here and resets the search of a
            // PublicationListActivity: empty text, no focus, clear button hidden, keyboard closed.
            default: PublicationListActivity pla = ((PublicationListActivity) target);
                    pla.searchInput.setText("");
                    pla.searchInput.clearFocus();
                    // INVISIBLE keeps the button's space in the layout.
                    pla.clearButton.setVisibility(View.INVISIBLE);
                    KeyboardUtils.hideKeyboard(pla.searchInput);
                    break;
        }
    }
}
