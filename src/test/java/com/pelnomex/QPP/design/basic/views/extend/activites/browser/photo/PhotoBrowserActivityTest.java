/*
 * Checks that a picture tapped in a chat message opens the photo browser on that same picture,
 * using the server the rule gives each test. Two PNGs of opposite shapes are stored on that
 * server, and another account's device sends the owner a picture message naming both. The owner's
 * room then lists the message, and a tap on the second picture's card starts a screen whose intent
 * is built into the browser. The browser must end up showing a wide image, and only the second
 * stored picture is wide.
 */
package com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnomex.QPP.R;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.chat.room.ChatRoomActivity;
import com.pelnomex.QPP.enums.MsgType;
import com.pelnomex.QPP.enums.UserStatus;

import java.io.ByteArrayOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics make the bitmaps really encode to PNG and decode back, so the shown drawable's
 * width and height come from the stored pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoBrowserActivityTest {
    /**
     * Each test gets the server this rule gives. The stored files and the message below live only
     * as long as the test does.
     */
    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** The second (wide) of a chat message's two pictures, tapped in the room, is shown from the server's storage. */
    @Test
    public void tappedChatPictureIsShown() throws Exception {
        long a = 886911111111L, b = 886922222222L;
        // Picture a is 10 by 30 (tall) and b is 30 by 10 (wide), so the shape of the shown image
        // alone tells which one the browser loaded.
        for (String name : new String[]{"a", "b"}) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(name.equals("a") ? 10 : 30, name.equals("a") ? 30 : 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            // Stored under the same Chat/ names that the message's links end in.
            ViewRecorder.running.file("Chat/" + name + ".png", png.toByteArray());
        }
        ViewRecorder.online(a);
        try (ViewRecorder.Device other = new ViewRecorder.Device(b)) {
            // The notice is addressed to the owner and typed as a picture message. The JSON lists
            // a's link first and b's second, so position 1 in the room's picture list is b.
            PacketBuffer message = PacketBuffer.createNotice(1);
            message.writeLong(a);
            message.writeByte(MsgType.MEDIA_PIC.getValue());
            message.writeString("{\"photos\":[\"http://127.0.0.1:18080/storage/Chat/a.png\",\"http://127.0.0.1:18080/storage/Chat/b.png\"]}");
            other.send(message);
            // Waits for the server's 201/1 answer before the device closes, so the room opened
            // next has the message to load.
            other.await(201, 1);
        }
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChatRoomActivity.class).putExtra("chat_room_id", User.createWithRandomName(b, UserStatus.NONE).getChatRoomID())).setup().get();
        // The room and its messages arrive asynchronously. Until the one message is listed, there
        // is no row to tap.
        ViewRecorder.until(() -> room.room != null && room.chatAdapter.items.size() == 1);
        // An exact measure and layout make the RecyclerView bind its rows. Without them,
        // findViewHolderForAdapterPosition finds no holder for the message or its pictures.
        room.messageList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        room.messageList.layout(0, 0, 480, 800);
        RecyclerView pictures = room.messageList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_recycler);
        // Position 1 is the second link in the message, picture b.
        pictures.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.photo_card).performClick();
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PhotoBrowserActivity browser = Robolectric.buildActivity(PhotoBrowserActivity.class, opened).setup().get();
        // The browser's content view holds the ImageView as its first child.
        ImageView photo = (ImageView) ((android.view.ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0);
        // The picture loads from the server asynchronously, so the test waits for a drawable
        // before reading its size.
        ViewRecorder.until(() -> photo.getDrawable() != null);
        assertTrue(photo.getDrawable().getIntrinsicWidth() > photo.getDrawable().getIntrinsicHeight()); // b, wide; a is tall
    }
}
