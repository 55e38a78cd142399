package com.pelnomex.QPP.design.basic.presenters;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Assert;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;

import com.pelnomex.QPP.connection.sockets.ReconnectTask;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.connection.sockets.SocketHelper;
import com.pelnomex.QPP.connection.sockets.SocketManger;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.ContactInfo;
import com.pelnomex.QPP.database.bean.DeleteInfo;
import com.pelnomex.QPP.database.bean.chat.ChatInfo;
import com.pelnomex.QPP.database.bean.nfts.NftTransactionInfo;
import com.pelnomex.QPP.database.bean.transactions.TransactionInfo;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.database.bean.user.User;
import com.pelnomex.QPP.design.launch.presenters.LaunchPresenter;
import com.pelnomex.QPP.enums.UserStatus;
import com.pelnomex.QPP.utils.CryptUtils;
import com.pelnomex.QPP.utils.DataBaseCompat;
import com.pelnomex.QPP.utils.KeyCryptoUtils;

import stubserver.StubServer;

/**
 * A screen for presenter tests: one object implementing the given view interfaces, recording each
 * call as "method" with its first argument. Waits run the main looper, where results arrive.
 */
public final class ViewRecorder {
    public final LinkedBlockingQueue<Object[]> calls = new LinkedBlockingQueue<>();
    public final Object view;

    public ViewRecorder(Class<?>... types) {
        view = Proxy.newProxyInstance(getClass().getClassLoader(), types, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "view";
            }
            calls.add(new Object[]{method.getName(), args == null ? null : args[0]});
            Class<?> r = method.getReturnType();
            return r == boolean.class ? (Object) Boolean.FALSE : r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : null;
        });
    }

    /** The first argument of the next call of the named method, failing after 40 s (a first login waits for the server's inventory push). */
    public Object await(String method) throws Exception {
        long end = System.currentTimeMillis() + 40000;
        java.util.List<Object> other = new java.util.ArrayList<>();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Object[] call = calls.poll(20, TimeUnit.MILLISECONDS);
            if (call != null && call[0].equals(method)) {
                return call[1];
            }
            if (call != null) other.add(call[0] + "(" + call[1] + ")");
        }
        SocketManger manager = SocketHelper.getInstance().manager;
        throw new AssertionError("no call of " + method + "; calls " + other + ", login " + ServerHelper.getInstance().loginStatus
                + ", socket " + manager.state + ", waiting " + manager.serverConfig.current.packets.keySet());
    }

    /** Runs the main looper until the condition holds, failing after 30 s (a loaded machine's login takes more than 10 s). */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            Assert.assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The server stand-in on the ports that res/values/arrays.xml gives the app. One test JVM on
     * this machine holds those ports at a time (a lock file, kept until the JVM ends in the system
     * properties that every sandbox's class loader shares), so an app under test never reaches
     * another build's stand-in.
     */
    public static StubServer server() throws Exception {
        synchronized (System.getProperties()) {
            if (!System.getProperties().containsKey("qpp.ports.lock")) {
                java.io.File file = new java.io.File(System.getProperty("java.io.tmpdir"), "qpp-stub-ports.lock");
                System.getProperties().put("qpp.ports.lock", new java.io.RandomAccessFile(file, "rw").getChannel().lock());
            }
        }
        return current = new StubServer(18001, 18080);
    }

    /** The stand-in that server() started last, for its console (the SMS codes it sent). */
    public static StubServer current;

    /**
     * For a test class's {@code @Rule}: each test begins as a new install beside the stand-in from
     * server(); after it the app is cleared again and the stand-in stopped.
     */
    /** The stand-in that serverPerTest() started for the running test, for its console calls. */
    public static StubServer running;

    public static TestRule serverPerTest() {
        return new ExternalResource() {
            private StubServer server;

            @Override
            protected void before() throws Throwable {
                fresh();
                server = running = server();
            }

            @Override
            protected void after() {
                fresh();
                server.stop();
            }
        };
    }

    /**
     * The app as a new install meets it: the singletons that outlive one test's application (the
     * socket, its listeners, the session, the database and the screens' broadcast listeners) are cleared, as logout clears them.
     * connected() then joins this test's stand-in anew; after a class, the next one starts clean.
     */
    public static void fresh() {
        SocketManger manager = SocketHelper.getInstance().manager;
        // the screens stop first (setActive(false)), so no join's ack starts a login; one already started (its ack task,
        // the owner it reads, its steps to the gate, a reply it awaits) ends on the link it began on, within 10 s, before
        // the account goes: else it goes on into the next test's login ('in progress' refusals) with an owner read too late
        manager.listeners.forEach(listener -> listener.enabled = false);
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end && (ServerHelper.getInstance().retrieveMyInfo && !manager.serverConfig.current.packets.isEmpty()
                || Thread.getAllStackTraces().values().stream().anyMatch(stack -> java.util.Arrays.stream(stack).anyMatch(e -> e.getClassName().startsWith(SocketManger.class.getName() + "$")
                || e.getClassName().matches("app\\.trade2\\.(ConnectionModel|FcmTokenProvider|OwnerLoginGate|OwnerUpdateOnSubscribe).*")))); ) {
            shadowOf(Looper.getMainLooper()).idle();
            java.util.concurrent.locks.LockSupport.parkNanos(20000000);
        }
        // a heartbeat tick or reconnect task already under way when disconnect() disposes the heartbeat still
        // sees NONE and connects, to the next test's stand-in: disconnect until, once none runs, none has
        do {
            manager.disconnect();
            while (Thread.getAllStackTraces().values().stream().anyMatch(stack -> java.util.Arrays.stream(stack).anyMatch(e -> e.getClassName().equals(ReconnectTask.class.getName())
                    || e.getClassName().startsWith(SocketManger.class.getName() + "$") && e.getMethodName().equals("accept")))) {
                Thread.yield();
            }
        } while (manager.state != SocketManger.State.NONE || manager.disposables != null);
        manager.listeners.clear();
        DataBase.edit().clearAll();
        ServerHelper.getInstance().reset();
        ServerHelper.getInstance().securityCode = ""; // a code an earlier test entered: the app lock asks again, as after the app left
        ServerHelper.getInstance().syncStates.clear();
        // an earlier test's screens are gone, as their onDestroy takes them off the broadcast lists
        app.state.SyncBroadcastManager.getInstance().listeners.clear();
        app.state.LanguageNotifier.getInstance().listeners.clear();
        app.state.ThemeBroadcastManager.getInstance().listeners.clear();
        app.state.ToggleManager.getInstance().listeners.clear();
        app.dialog.DialogManager.instance = null; // nor are their dialogs on the stack, where a tag of theirs would be dismissed again
        try { // the helper keeps the first test's preferences (the last tab saved): the next getInstance takes this test's, as a new install's
            java.lang.reflect.Field preferences = app.preference.PreferenceHelper.class.getDeclaredField("instance");
            preferences.setAccessible(true);
            preferences.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A signed-in owner in the database, with its key stored as registration stores it. */
    public static Owner signedIn(long id) {
        Owner owner = DataBaseCompat.getOrCreateOwner(); // a new install's owner, with the system products
        owner.setUser(User.createWithRandomName(id, UserStatus.NONE));
        owner.setContact(ContactInfo.create(id));
        owner.setTransactionInfo(TransactionInfo.create(id));
        owner.setNftTransactionInfo(NftTransactionInfo.create(id));
        owner.setDeleteInfo(DeleteInfo.create(id));
        owner.setChatListInfo(ChatInfo.create(id));
        owner.setStatus(Owner.Status.ON_USING);
        owner.setPrivateKey("N:" + KeyCryptoUtils.encryptPrivateKey(CryptUtils.generateKeyPair(null), "acmeco::", String.valueOf(id)));
        // the push token a device keeps from its first login; without it each login waits on Firebase's token task, which
        // fails here only after a while, and a login so held past fresh() writes back its old owner and signs the next test's link in as it
        owner.setFCMToken("token-" + id);
        Assert.assertTrue(DataBase.edit().writeOrUpdateOwner(owner));
        return owner;
    }

    /**
     * Until the app's socket has joined the stand-in's service; first what the manifest's Firebase
     * provider does on a device.
     */
    public static void connected() throws Exception {
        com.google.firebase.FirebaseApp.initializeApp(org.robolectric.RuntimeEnvironment.getApplication());
        SocketHelper.getInstance().manager.connect();
        until(() -> SocketHelper.getInstance().manager.isConnected());
    }

    /** A signed-in owner and a launch screen whose presenter logs it in once the socket joins the stand-in. */
    public static LaunchPresenter launching(long id, ViewRecorder screen) throws Exception {
        signedIn(id);
        LaunchPresenter presenter = new LaunchPresenter();
        presenter.attachView(screen.view);
        connected();
        return presenter;
    }

    /** Types the digits into a PIN field, then lets the screen's background work report back. */
    public static void type(EditText field, String digits) throws InterruptedException {
        for (char c : digits.toCharArray()) {
            field.getText().append(String.valueOf(c));
        }
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(25);
        }
    }

    /**
     * For a test class's {@code @ClassRule}, where the app's own start joins the stand-in: server()
     * runs before the first test's application connects, and after the class the app is cleared by
     * fresh(), so that the next class's application connects afresh, and the stand-in stopped.
     */
    public static TestRule serverPerClass() {
        return new ExternalResource() {
            private StubServer server;

            @Override
            protected void before() throws Throwable {
                try {
                    fresh(); // what an earlier class left (an owner it wrote, its socket) is gone, as for each test of serverPerTest()
                } catch (IllegalArgumentException noDataBaseYet) {
                    // the first class of this run: no application has opened the database, so nothing was left
                }
                server = server();
            }

            @Override
            protected void after() {
                fresh();
                server.stop();
            }
        };
    }

    /** A signed-in owner whom the launch screen's presenter has logged in over the stand-in. */
    public static void online(long id) throws Exception {
        launching(id, new ViewRecorder(launch.LaunchView.class));
        until(() -> ServerHelper.getInstance().loginStatus == ServerHelper.LoginStatus.ONLINE);
    }

    /** An item that the signed-in owner makes from a sketch through the purchase dialog's confirmation (socket 243). */
    public static com.pelnomex.QPP.database.bean.products.Product made(long owner, String name) throws Exception {
        return made(owner, name, com.pelnomex.QPP.enums.ProductKind.UNKNOWN, 0);
    }

    /**
     * Another account's device beside the app under test: a second link to the stand-in on the app's
     * port, signed in by ASK_QUESTION, sending packets framed as the app frames them (join service 1,
     * sequence from 1) and reading the data packets the server sends it.
     */
    public static final class Device implements AutoCloseable {
        private final java.net.Socket socket;
        private final java.io.DataInputStream in;
        private int sequence = 1;

        public Device(long userId) throws Exception {
            socket = new java.net.Socket("127.0.0.1", 18001);
            socket.setSoTimeout(50);
            in = new java.io.DataInputStream(socket.getInputStream());
            frame(new byte[]{31, 0, 1});
            com.pelnomex.QPP.connection.sockets.PacketBuffer login = com.pelnomex.QPP.connection.sockets.PacketBuffer.createRequest(14, 14);
            login.writeLong(userId);
            send(login);
            await(14, 0);
        }

        public void send(com.pelnomex.QPP.connection.sockets.PacketBuffer packet) throws java.io.IOException {
            byte[] data = packet.writeBuffer.toByteArray(), head = {30, 0, 1, (byte) (sequence >> 8), (byte) sequence};
            sequence++;
            byte[] payload = java.util.Arrays.copyOf(head, head.length + data.length);
            System.arraycopy(data, 0, payload, head.length, data.length);
            frame(payload);
        }

        /**
         * The body of the next data packet of this protocol (and sub) that the server sends, while the app's main looper
         * runs; others are passed over.
         */
        public com.pelnomex.QPP.connection.sockets.PacketBuffer await(int protocol, int sub) throws java.io.IOException {
            long end = System.currentTimeMillis() + 30000;
            while (true) {
                Assert.assertTrue("no packet " + protocol + "_" + sub, System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                byte[] head = new byte[3];
                try {
                    in.readFully(head);
                } catch (java.net.SocketTimeoutException e) {
                    continue;
                }
                byte[] f = new byte[(head[0] & 0xff) << 16 | (head[1] & 0xff) << 8 | head[2] & 0xff];
                socket.setSoTimeout(5000);
                in.readFully(f);
                socket.setSoTimeout(50);
                int p = f.length > 5 && f[0] == 30 ? f[5] & 0xff : -1, at = p == 200 || p == 201 ? 7 : 6;
                if (p == protocol && (at == 6 || (f[6] & 0xff) == sub)) {
                    return new com.pelnomex.QPP.connection.sockets.PacketBuffer(com.pelnomex.QPP.connection.sockets.ProtocolNumber.create(p, sub),
                            0, 0, java.util.Arrays.copyOfRange(f, at + 8, f.length));
                }
            }
        }

        private void frame(byte[] payload) throws java.io.IOException {
            socket.getOutputStream().write(new byte[]{(byte) (payload.length >> 16), (byte) (payload.length >> 8), (byte) payload.length});
            socket.getOutputStream().write(payload);
        }

        @Override
        public void close() throws java.io.IOException {
            socket.close();
        }
    }

    /** An item that the signed-in owner makes as made() makes it, in the given amount, which the owner then holds. */
    public static com.pelnomex.QPP.database.bean.products.Product made(long owner, String name, long amount) throws Exception {
        return made(owner, name, com.pelnomex.QPP.enums.ProductKind.UNKNOWN, amount);
    }

    /** As made(owner, name), of the given kind and amount (a sketch has none of either until its maker picks them). */
    public static com.pelnomex.QPP.database.bean.products.Product made(long owner, String name, com.pelnomex.QPP.enums.ProductKind kind, long amount) throws Exception {
        com.pelnomex.QPP.database.bean.sketchs.Sketch sketch = DataBase.edit().createSketch(owner);
        sketch.setName(name);
        sketch.setKind(kind);
        sketch.setAmount(amount);
        java.io.File photo = java.io.File.createTempFile("sketch", ".png");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        sketch.setPhoto(android.net.Uri.fromFile(photo).toString());
        current.grant(owner, 0, 800); // the coins a paid creation costs, which the app checks before it asks
        ViewRecorder screen = new ViewRecorder(previewing.PreviewView.class, app.trade3.TradeView.class);
        com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter presenter = new com.pelnomex.QPP.design.basic.presenters.extend.MemberPresenter();
        presenter.attachView(screen.view);
        android.view.View confirm = new android.view.View(org.robolectric.RuntimeEnvironment.getApplication());
        confirm.setId(com.pelnomex.QPP.R.id.confirmButton);
        new com.pelnomex.QPP.design.alert.dialog.SketchPurchaseDialog(presenter, sketch).onClick(confirm);
        long id = ((com.pelnomex.QPP.beans.create.CreateResult) screen.await("onCreateResult")).getId();
        presenter.onStop(); // the making screen is left: the launch screen's presenter is again the one that logs in on a join
        return DataBase.edit().getProduct(id);
    }
}
