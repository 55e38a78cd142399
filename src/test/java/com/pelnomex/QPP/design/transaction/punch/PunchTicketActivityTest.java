package com.pelnomex.QPP.design.transaction.punch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelnomex.QPP.apis.UserApi;
import com.pelnomex.QPP.apis.request.user.UserInsertInfoBody;
import com.pelnomex.QPP.beans.comprehensive.PunchTicketNotice;
import com.pelnomex.QPP.connection.sockets.PacketBuffer;
import com.pelnomex.QPP.design.alert.dialog.punchticket.PunchTicketDialog;
import com.pelnomex.QPP.design.alert.dialog.punchticket.PunchTicketDialog2;
import com.pelnomex.QPP.design.alert.dialog.punchticket.PunchTicketFragment;
import com.pelnomex.QPP.design.alert.dialog.scan.ScannerPunchTicketDialogAdapter;
import com.pelnomex.QPP.design.basic.presenters.ViewRecorder;
import com.pelnomex.QPP.design.qrcode.MyQrcodeActivity;
import com.pelnomex.QPP.design.transaction.asktrade.AskTradeActivityTest;
import com.pelnomex.QPP.enums.ScannerState;
import com.raltarex.retrofit.DexRetrofit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import androidx.appcompat.app.AppCompatActivity;
import app.dialog.ConfigurableDialogFragment;
import app.state.ScanStateHolder;

@RunWith(RobolectricTestRunner.class)
public class PunchTicketActivityTest {
    static final long HOLDER = 886987654321L, PUNCHER = 886912345678L;

    @Rule
    public final TestRule server = ViewRecorder.serverPerTest();

    /** The screen sends the scanned code (201_61); the server's notice (200_61) brings the wait dialog for the holder's pick. */
    @Test
    public void punchReachesTheServerWhoseNoticeShowsTheWaitDialog() throws Exception {
        long item = AskTradeActivityTest.scanned(ScannerState.PUNCH_TICKET);
        PunchTicketActivity screen = Robolectric.buildActivity(PunchTicketActivity.class).setup().get();
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag("PunchTicketWaitDialogAdapter") != null);
        PunchTicketNotice notice = ScanStateHolder.getInstance().punchTicketNotice;
        assertEquals(item, notice.getPid());
        assertEquals(HOLDER, notice.getTargetUid());
    }

    /**
     * The holder's pick (62, from the holder's phone) shows the puncher the picked vouchers; its punch (63) shows the
     * puncher the punch's success and tells the holder's phone the keys punched.
     */
    @Test
    public void theHoldersPickReachesThePuncherWhosePunchReachesTheHolder() throws Exception {
        AskTradeActivityTest.scanned(ScannerState.PUNCH_TICKET);
        try (Phone holder = new Phone(HOLDER)) {
            PunchTicketActivity screen = Robolectric.buildActivity(PunchTicketActivity.class).setup().get();
            PacketBuffer asked = holder.read(200 + 61);
            assertEquals(1, asked.readByte());
            PacketBuffer pick = PacketBuffer.createRequest(62, 62); // as PunchTicketClickListener writes it
            pick.writeLong(asked.readLong());
            pick.writeLong(asked.readLong());
            pick.writeLong(asked.readLong());
            pick.writeStringList(Arrays.asList("K-1", "K-2"));
            holder.send(pick);

            ScannerPunchTicketDialogAdapter card = (ScannerPunchTicketDialogAdapter) shown(screen, "ScannerPunchTicketDialogAdapter");
            assertEquals(2, card.vouchersList.getAdapter().getItemCount());
            card.actionButton.performClick();
            assertTrue(((PunchTicketDialog2) shown(screen, "PunchTicketStateDialogAdapter")).punchMode);
            PacketBuffer punched = holder.read(200 + 63);
            assertEquals(1, punched.readByte());
            punched.readLong();
            assertEquals(Arrays.asList("K-1", "K-2"), punched.readStringList());
        }
    }

    /**
     * The puncher's code (201_61, from the puncher's phone) opens the holder's voucher pick on their QR page; closing it
     * calls the punch off (201_60): the holder's page closes and the puncher's phone learns who called it off.
     */
    @Test
    public void aPunchOpensTheHoldersPickWhoseCloseCallsItOff() throws Exception {
        ViewRecorder.online(PUNCHER);
        DexRetrofit.asApi(UserApi.class).insertUserInfo(UserInsertInfoBody.create("Al", "", true)).blockingFirst();
        ViewRecorder.fresh();
        ViewRecorder.online(HOLDER);
        long item = ViewRecorder.made(HOLDER, "Lamp").getId();
        MyQrcodeActivity page = Robolectric.buildActivity(MyQrcodeActivity.class).setup().get();
        ViewRecorder.until(() -> page.otpView.getText().toString().matches("OTP: \\d+"));
        try (Phone puncher = new Phone(PUNCHER)) {
            PacketBuffer punch = PacketBuffer.createNotice(61); // as PunchTicketActivity writes it
            punch.writeLong(item);
            punch.writeLong(HOLDER);
            punch.writeInt(Integer.parseInt(page.otpView.getText().toString().replace("OTP: ", "")));
            puncher.send(punch);

            assertEquals(1, puncher.read(200 + 61).readByte()); // the puncher's own notice: the holder was told
            ViewRecorder.until(() -> page.getSupportFragmentManager().findFragmentByTag("MY_QRCODE") != null);
            ConfigurableDialogFragment dialog = (ConfigurableDialogFragment) page.getSupportFragmentManager().findFragmentByTag("MY_QRCODE");
            assertEquals(PUNCHER, ((PunchTicketDialog) dialog.config).notice.getTargetUid());
            ViewRecorder.until(() -> dialog.getChildFragmentManager().findFragmentByTag(PunchTicketDialog.class.getName()) != null);
            ((PunchTicketFragment) dialog.getChildFragmentManager().findFragmentByTag(PunchTicketDialog.class.getName())).closeButton.performClick();

            ViewRecorder.until(page::isFinishing);
            PacketBuffer off = puncher.read(200 + 60);
            assertEquals(1, off.readByte());
            assertEquals(HOLDER, off.readLong());
        }
    }

    static Object shown(AppCompatActivity screen, String tag) throws Exception {
        ViewRecorder.until(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((ConfigurableDialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).config;
    }

    /** The other party's phone: its own link to the stand-in, signed in (ASK_QUESTION), written and read as the app's packets. */
    static final class Phone implements AutoCloseable {
        final Socket socket;
        final DataInputStream in;
        final OutputStream out;
        int sequence = 1;

        Phone(long uid) throws Exception {
            socket = new Socket("127.0.0.1", 18001);
            socket.setSoTimeout(50);
            in = new DataInputStream(socket.getInputStream());
            out = socket.getOutputStream();
            frame(new byte[]{31, 0, 9}); // join service 9
            PacketBuffer login = PacketBuffer.createRequest(14, 14);
            login.writeLong(uid);
            send(login);
            read(14);
        }

        void send(PacketBuffer packet) throws IOException {
            byte[] data = packet.writeBuffer.toByteArray(), payload = new byte[5 + data.length];
            payload[0] = 30;
            payload[2] = 9;
            payload[3] = (byte) (sequence >> 8);
            payload[4] = (byte) sequence++;
            System.arraycopy(data, 0, payload, 5, data.length);
            frame(payload);
        }

        void frame(byte[] payload) throws IOException {
            out.write(new byte[]{(byte) (payload.length >> 16), (byte) (payload.length >> 8), (byte) payload.length});
            out.write(payload);
        }

        /** The body of the next data packet of the protocol (200 + x for 200_x), while the app's main looper runs. */
        PacketBuffer read(int protocol) throws Exception {
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                byte[] payload;
                try {
                    byte[] head = new byte[3];
                    in.readFully(head);
                    payload = new byte[(head[0] & 0xff) << 16 | (head[1] & 0xff) << 8 | head[2] & 0xff];
                    socket.setSoTimeout(5000);
                    in.readFully(payload);
                    socket.setSoTimeout(50);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                int at = 6, p = payload.length > 5 ? payload[5] & 0xff : -1;
                if (p == 200) p += payload[at++] & 0xff;
                if (payload[0] == 30 && p == protocol) return new PacketBuffer(null, 0, 0, Arrays.copyOfRange(payload, at + 8, payload.length));
            }
            throw new AssertionError("no packet " + protocol);
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }
}
