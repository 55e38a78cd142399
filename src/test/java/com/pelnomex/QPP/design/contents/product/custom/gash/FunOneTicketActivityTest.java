package com.pelnomex.QPP.design.contents.product.custom.gash;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;

import androidx.core.graphics.ColorUtils;

import app.state.ToggleManager;

import com.pelnomex.QPP.beans.toggles.Toggle;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.contents.product.ProductInfoActivity;
import com.pelnomex.QPP.enums.ProductKind;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class FunOneTicketActivityTest {
    @Rule
    public final TestRule stand = ViewRecorder.serverPerTest();

    /** A held ticket with two vouchers, opened as its item opens it on a 360dp phone: the bar's favourite word shows whole, the unselected tab titles read on the strip. */
    @Test
    public void aHeldTicketsBarFitsAndItsTabTitlesRead() throws Exception {
        FunOneTicketActivity screen = heldTicket();
        ViewRecorder.until(() -> screen.favoriteCheck.getLayout() != null);
        int lines = screen.favoriteCheck.getLineCount();
        assertTrue(lines <= 2 && screen.favoriteCheck.getLayout().getEllipsisCount(lines - 1) == 0);
        SimplePagerTitleView used = (SimplePagerTitleView) screen.navigator.getTitleContainer().getChildAt(1);
        int strip = ((GradientDrawable) screen.indicator.getBackground()).getColor().getDefaultColor();
        assertTrue(ColorUtils.calculateContrast(used.getNormalColor(), strip) >= 3);
    }

    /** Another product's favourite, toggled while the ticket is open, leaves the ticket's favourite box as it was. */
    @Test
    public void anotherProductsFavouriteLeavesTheTicketsBox() throws Exception {
        FunOneTicketActivity screen = heldTicket();
        List<Toggle> seen = new ArrayList<>();
        ToggleManager.getInstance().register(seen::add); // after the screen's listener, so the screen has had each toggle seen here
        screen.presenter.toggleFavoriteProduct(ViewRecorder.made(886912345678L, "Mug", 1));
        ViewRecorder.until(() -> !seen.isEmpty());
        assertFalse(screen.favoriteCheck.isChecked());
    }

    /** The owner, holding a ticket with two vouchers from its maker, opens it as its item opens it. */
    static FunOneTicketActivity heldTicket() throws Exception {
        long maker = 886955555555L, owner = 886912345678L;
        ViewRecorder.online(maker);
        long id = ViewRecorder.made(maker, "Ticket", ProductKind.PHYSICAL_VOUCHER, 2).getId();
        ViewRecorder.running.subcategory(id, 2);
        Map<String, String> vouchers = new LinkedHashMap<>();
        vouchers.put("A1", "Coffee");
        vouchers.put("A2", "Tea");
        ViewRecorder.running.vouchers(id, maker, vouchers);
        ViewRecorder.fresh();
        ViewRecorder.online(owner);
        try (ViewRecorder.Device device = new ViewRecorder.Device(maker)) {
            PacketBuffer trade = PacketBuffer.createResponse(1); // the maker sends both to the owner
            trade.writeLong(id);
            trade.writeLong(owner);
            trade.writeLong(2);
            trade.writeString("");
            trade.writeStringList(Arrays.asList("A1", "A2"));
            trade.writeByte(0);
            trade.writeLong(0);
            trade.writeString("");
            device.send(trade);
            device.await(200, 1);
        }
        ViewRecorder.until(() -> DataBase.edit().getProductWithDetails(id) != null);
        Activity inventory = Robolectric.buildActivity(Activity.class).setup().get();
        ProductInfoActivity.startProductRouted(inventory, DataBase.edit().getProductWithDetails(id), false, null);
        FunOneTicketActivity screen = Robolectric.buildActivity(FunOneTicketActivity.class, shadowOf(inventory).getNextStartedActivity()).setup().get();
        ViewRecorder.until(() -> screen.product != null);
        return screen;
    }
}
