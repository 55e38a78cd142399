package com.pelnomex.QPP.design.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.pelnomex.QPP.R;
import com.pelnomex.QPP.apis.beans.ItemData;
import com.pelnomex.QPP.beans.link.extend.LinkInfoVendorShowing;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.products.Product;
import com.pelnomex.QPP.database.bean.products.Voucher;
import com.pelnomex.QPP.design.alert.dialog.ProductCardDialog;
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.hidden.HiddenVoucherSelectFragment;
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.hidden.HiddenVoucherTabsDialog;
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.physical.PhysicalVoucherDialog;
import com.pelnomex.QPP.design.alert.dialog.usevoucher.list.physical.PhysicalVoucherSelectFragment;
import com.pelnomex.QPP.design.contents.product.ProductInfoActivity;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter;
import com.pelnomex.QPP.enums.TagState;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelnomex.QPP.beans.qrcode.QrCode;
import com.pelnomex.QPP.enums.ScannerState;
import com.pelnomex.QPP.exceptions.DexException;
import com.pelnomex.QPP.exceptions.SocketException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.callback.RefreshView;
import app.dialog.DialogManager;
import app.dialog.DialogShowRequest;
import app.product.view.ProductInfoView;
import app.scan.ScanResultView;
import app.state.ScanStateHolder;
import stubserver.StubServer;
import voucher.VoucherDialogItem;

/** An account's vouchers of an item, as the server keeps them: the voucher list and a voucher opened through a partner's card. */
@RunWith(RobolectricTestRunner.class)
public class TagListParentActivityTest {
    static final long OWNER = 886912345678L;
    private StubServer server;

    @Before
    public void start() throws Exception {
        ViewRecorder.fresh();
        server = ViewRecorder.server();
    }

    @After
    public void stop() {
        ViewRecorder.fresh();
        server.stop();
    }

    /** The owner's physical voucher item, made through the server, with two vouchers its console issued to the owner. */
    Product voucherItem() throws Exception {
        ViewRecorder.online(OWNER);
        long id = ViewRecorder.made(OWNER, "Ticket").getId();
        Map<String, String> vouchers = new LinkedHashMap<>();
        vouchers.put("A1", "Coffee");
        vouchers.put("A2", "Tea");
        server.vouchers(id, OWNER, vouchers);
        DataBase.edit().writeOrUpdateProduct(Product.create(new Gson().fromJson(
                "{\"id\":" + id + ",\"name\":\"Ticket\",\"category\":201,\"creatorId\":" + OWNER + ",\"forbidden\":0}", ItemData.class)));
        return DataBase.edit().getProductWithDetails(id);
    }

    /** The list of one state, as the voucher's page starts it. */
    TagListFragment list(Product product, TagState state) throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        product.getTagsInfo().add(state);
        TagListParentActivity.start(page, product, TagListParentActivity.PageType.ACCOUNT);
        Intent intent = shadowOf(page).getNextStartedActivity();
        TagListParentActivity screen = Robolectric.buildActivity(TagListParentActivity.class, intent).setup().get();
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("f" + screen.getDataList().indexOf(state)) != null);
        TagListFragment fragment = (TagListFragment) screen.getSupportFragmentManager().findFragmentByTag("f" + screen.getDataList().indexOf(state));
        ViewRecorder.until(() -> fragment.tagsInfo != null);
        return fragment;
    }

    /** The usable tab lists the vouchers the server keeps for the owner, each as its key and content. */
    @Test
    public void listsTheVouchersTheServerKeeps() throws Exception {
        TagListFragment usable = list(voucherItem(), TagState.USABLE);
        assertEquals(2, usable.adapter.itemCount());
        assertEquals("[A1]\nCoffee", usable.adapter.getItem(0).getDisplayValue());
        assertEquals("[A2]\nTea", usable.adapter.getItem(1).getDisplayValue());
        assertEquals(2, usable.tagsInfo.getVoucherTotalSize(TagState.USABLE));
    }

    /** Another item whose console issued a voucher with the same key: its list leaves the first item's stored voucher as it was. */
    @Test
    public void anotherItemsVoucherOfTheSameKeyLeavesThisOne() throws Exception {
        Product ticket = voucherItem();
        list(ticket, TagState.USABLE);
        long pass = ViewRecorder.made(OWNER, "Pass").getId();
        server.vouchers(pass, OWNER, Collections.singletonMap("A1", "Museum"));
        DataBase.edit().writeOrUpdateProduct(Product.create(new Gson().fromJson(
                "{\"id\":" + pass + ",\"name\":\"Pass\",\"category\":201,\"creatorId\":" + OWNER + ",\"forbidden\":0}", ItemData.class)));
        list(DataBase.edit().getProductWithDetails(pass), TagState.USABLE);
        List<Voucher> kept = DataBase.edit().getProductWithDetails(ticket.getId()).getTagsInfo().getVouchersByState(TagState.USABLE);
        assertEquals("[A1]\nCoffee", kept.isEmpty() ? "none" : kept.get(0).getDisplayValue());
    }

    /**
     * A partner's product card opens the owner's first usable voucher (251, then 259): the page
     * shows it opened, and the server keeps it so, out of the usable list.
     */
    @Test
    public void partnersCardOpensAVoucher() throws Exception {
        Product product = voucherItem();
        ViewRecorder page = new ViewRecorder(ProductInfoView.class);
        MemberPresenter presenter = new MemberPresenter();
        presenter.attachView(page.view);
        ProductCardDialog card = new ProductCardDialog();
        card.presenter = presenter;
        card.linkInfo = new LinkInfoVendorShowing(Collections.singletonMap("vendorTag", "shop-7"));
        card.linkInfo.setProduct(product);
        View confirm = new View(RuntimeEnvironment.getApplication());
        confirm.setId(R.id.button_confirm_change);
        ProductCardDialog.dispatchClick(card, confirm);
        Voucher opened = (Voucher) page.await("showUsedVoucher");
        assertEquals("A1", opened.getKey());
        assertEquals(TagState.OPENED, opened.getState());
        TagListFragment usable = list(product, TagState.USABLE);
        assertEquals(1, usable.adapter.itemCount());
        assertEquals("A2", usable.adapter.getItem(0).getKey());
    }

    /**
     * A scan of the owner's shown voucher QR: the server keeps the QR while it is shown (280), the
     * scan's check (254) asks the app showing it, which confirms it (200_56, then 56), and the
     * scanned code is then open to a punch, with its holder. Once the QR is closed (281), the same
     * code is refused. Here the owner, the item's maker, scans the QR it shows.
     */
    @Test
    public void scannedVoucherQrIsConfirmedByTheAppShowingIt() throws Exception {
        TagListFragment usable = list(voucherItem(), TagState.USABLE);
        ViewRecorder shown = new ViewRecorder(RefreshView.class);
        MemberPresenter presenter = new MemberPresenter();
        presenter.attachView(shown.view);
        Scanner scanner = new Scanner();
        presenter.attachView(scanner);
        VoucherDialogItem qr = new VoucherDialogItem(presenter, new ArrayList<>(usable.adapter.items));
        DialogShowRequest request = DialogManager.forActivity((AppCompatActivity) usable.getActivity());
        request.adapter = qr;
        request.show("VoucherUse");
        shown.await("refresh");
        presenter.scanQrCode(qr.content, ScannerState.PUNCH_TICKET, null);
        ViewRecorder.until(() -> !scanner.results.isEmpty());
        QrCode scanned = (QrCode) scanner.results.remove(0);
        assertTrue(scanned.isEnablePunchTicket());
        assertEquals(OWNER, scanned.getUser().getId());

        qr.dismissDialog();
        presenter.scanQrCode(qr.content, ScannerState.PUNCH_TICKET, null);
        ViewRecorder.until(() -> !scanner.results.isEmpty());
        assertTrue(scanner.results.get(0) instanceof Exception);
        assertFalse(ScanStateHolder.getInstance().qrCode.isEnablePunchTicket());
    }

    /** The product page's pick of physical vouchers (PhysicalVoucherDialog) lists the owner's two; checking both enables Confirm. */
    @Test
    public void physicalVoucherPickEnablesConfirmWhenChecked() throws Exception {
        Product product = voucherItem();
        ProductInfoActivity page = Robolectric.buildActivity(ProductInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductInfoActivity.class).putExtra("product_id", product.getId())).setup().get();
        ViewRecorder.until(() -> page.mProduct != null);
        DialogShowRequest request = DialogManager.forFragmentManager(page.getSupportFragmentManager());
        request.adapter = new PhysicalVoucherDialog(page.mProduct, page.presenter);
        request.show("VoucherUse");
        PhysicalVoucherSelectFragment[] pick = new PhysicalVoucherSelectFragment[1];
        ViewRecorder.until(() -> {
            for (Fragment host : page.getSupportFragmentManager().getFragments())
                for (Fragment f : host.getChildFragmentManager().getFragments())
                    if (f instanceof PhysicalVoucherSelectFragment) pick[0] = (PhysicalVoucherSelectFragment) f;
            return pick[0] != null && pick[0].voucherList.getChildCount() == 2;
        });
        assertFalse(pick[0].confirmButton.isEnabled());
        for (int i = 0; i < 2; i++) pick[0].voucherList.getChildAt(i).findViewById(R.id.selectCheckBox).performClick();
        assertEquals(2, pick[0].selectedVouchers.size());
        assertTrue(pick[0].confirmButton.isEnabled());
    }

    /** The hidden voucher pick (HiddenVoucherTabsDialog) lists the owner's two usable vouchers on its first tab; picking one enables Use. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi") // a phone's height, where the sheet holds both rows
    public void hiddenVoucherPickListsTheUsableTab() throws Exception {
        Product product = voucherItem();
        ProductInfoActivity page = Robolectric.buildActivity(ProductInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductInfoActivity.class).putExtra("product_id", product.getId())).setup().get();
        ViewRecorder.until(() -> page.mProduct != null);
        DialogShowRequest request = DialogManager.forFragmentManager(page.getSupportFragmentManager());
        request.adapter = new HiddenVoucherTabsDialog(page.mProduct, page.presenter);
        request.show("HiddenVoucherTabs"); // an earlier test's "VoucherUse" dialog may still be on the stack
        ViewRecorder.until(() -> page.getSupportFragmentManager().findFragmentByTag("f0") instanceof HiddenVoucherSelectFragment
                && ((HiddenVoucherSelectFragment) page.getSupportFragmentManager().findFragmentByTag("f0")).voucherList.findViewHolderForAdapterPosition(1)
                instanceof HiddenVoucherSelectFragment.HiddenVoucherUseAdapter.VoucherViewHolder);
        HiddenVoucherSelectFragment usable = (HiddenVoucherSelectFragment) page.getSupportFragmentManager().findFragmentByTag("f0");
        assertFalse(usable.useButton.isEnabled());
        ((HiddenVoucherSelectFragment.HiddenVoucherUseAdapter.VoucherViewHolder) usable.voucherList.findViewHolderForAdapterPosition(1)).selectArea.performClick();
        assertEquals(1, usable.selectedPosition);
        assertTrue(usable.useButton.isEnabled());
        HiddenVoucherSelectFragment.HiddenVoucherUseAdapter.VoucherViewHolder picked = (HiddenVoucherSelectFragment.HiddenVoucherUseAdapter.VoucherViewHolder) usable.voucherList.findViewHolderForAdapterPosition(1);
        assertTrue(picked.selectArea.isSelected());
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(picked.descriptionText.getCurrentTextColor(),
                ((android.graphics.drawable.GradientDrawable) picked.selectArea.getBackground().getCurrent()).getColor().getDefaultColor()) >= 4.5); // "Tea" on the picked row's green
        ((HiddenVoucherTabsDialog) request.adapter).closeButton.performClick();
        ViewRecorder.until(() -> page.getSupportFragmentManager().findFragmentByTag("HiddenVoucherTabs") == null);
    }

    /** The scanner's page, as the presenter reports a scan to it. */
    public static final class Scanner extends Fragment implements ScanResultView {
        final List<Object> results = new CopyOnWriteArrayList<>();

        @Override
        public void onQrCodeDetected(QrCode code) {
        }

        @Override
        public void onQrCodeScanned(QrCode code) {
            results.add(code);
        }

        @Override
        public void onScanError(DexException e) {
            results.add(e);
        }

        @Override
        public void onScanNetworkError(SocketException e) {
            results.add(e);
        }

        @Override
        public void showProduct(Product product) {
        }
    }
}
