package app.trade;

import io.reactivex.BackpressureStrategy;

public final class ProductListRefresher implements gb.g_2, gb.o_2 {
    public final Object target;

    public ProductListRefresher(Object target) {
        this.target = target;
    }

    @Override
    public Object apply_2(Object obj) throws Exception {
        db.e_2 source = (db.e_2) obj;
        // Every inner flow is routed through ChatRoomNotifier with type 2.
        ChatRoomNotifier notifier = new ChatRoomNotifier(this, 2);
        int bufferSize = db.e_2.a_5;
        return source.f(notifier, false, bufferSize, bufferSize);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The argument is ignored; each call starts a new local sync and does not wait for it.
        db.e_2.a(new LocalSyncSource(), BackpressureStrategy.BUFFER).o(lb.a_2.b).l();
    }
}
