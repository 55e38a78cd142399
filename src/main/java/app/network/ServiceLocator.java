package app.network;

import com.pelnomex.QPP.apis.FidoApi;
import com.raltarex.retrofit.DexRetrofit;

/**
 * Hands out the passkey service, made through DexRetrofit like the other APIs.
 */
public final class ServiceLocator {

    public static FidoApi getService() {
        return DexRetrofit.asApi(FidoApi.class);
    }

    public static FidoApi get() {
        return getService();
    }
}
