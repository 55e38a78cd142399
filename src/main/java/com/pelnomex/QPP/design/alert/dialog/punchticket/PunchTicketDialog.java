/*
 * Hosts a PunchTicketFragment in a dialog sized to most of the screen, passing it the notice to
 * answer.
 */
package com.pelnomex.QPP.design.alert.dialog.punchticket;

import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.design.alert.dialog.FragmentHostDialog;
import com.pelnomex.QPP.design.basic.presenters.FragmentManagerPresenter;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;

import java.util.HashMap;

import app.callbacks.BaseFragment;

import uiutils.ScreenUtils;

public final class PunchTicketDialog extends FragmentHostDialog<MemberPresenter> {
    public PunchTicketNotice notice;

    @Override public final void setSize(int paddingW, int paddingH) {
        // Paddings are ignored; for example, a 2000 by 1000 pixel screen gives a dialog 1600 high
        // and 900 wide.
        int height = (int) (ScreenUtils.getScreenHeight() * 0.8), width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        applyLayoutParams(width, height);
    }

    /**
     * notice must be assigned before this runs, since its pid becomes the fragment's ticketId.
     * maxSelectable stays 0 until the first voucher page arrives, and notifyOnClose starts true so
     * that closing without confirming replies to the notice.
     */
    @Override public final BaseFragment<MemberPresenter> createFragment() {
        PunchTicketNotice notice = this.notice;
        PunchTicketFragment fragment = new PunchTicketFragment();
        fragment.selectedVouchers = new HashMap<>();
        fragment.maxSelectable = 0;
        fragment.notifyOnClose = true;
        fragment.collapsedLines = 2;
        fragment.notice = notice;
        fragment.ticketId = notice.getPid();

        return fragment;
    }

    public PunchTicketDialog(MemberPresenter presenter) { super(presenter); }
}
