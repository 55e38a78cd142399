package app.trade2;

import app.account.AccountPresenter;
import com.pelnomex.QPP.connection.sockets.ServerHelper;
import com.pelnomex.QPP.database.DataBase;
import com.pelnomex.QPP.database.bean.user.Owner;
import com.pelnomex.QPP.exceptions.DexException;

public class ReconnectFunction implements gb.o_2 {
    public final ConnectionModel loginFlow;

    public ReconnectFunction(AccountPresenter loginFlow)
    {
        this.loginFlow = loginFlow;
    }

    @Override
    public Object apply_2(Object o) throws Exception
    {
        final Owner owner = DataBase.edit().getOwner();
        // Throws DexException when the connection is already online or the owner is not verified.
        if (ServerHelper.getInstance().loginStatus == ServerHelper.LoginStatus.ONLINE || !owner.isVerified())
            throw new DexException("當前已連線，不需要進行連線流程");

        // The login gate runs with the stored connection info and the owner read above.
        db.e_2 ownerFlowable = db.e_2.h(ServerHelper.getInstance().connectionInfo);
        return ownerFlowable
                .f(new OwnerLoginGate(loginFlow, owner, true), false, db.e_2.a_5, db.e_2.a_5)
                .j(lb.a_2.b);
    }
}
