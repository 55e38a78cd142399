/*
 * Picks the API server to use and rewraps response bodies. reset loads the server list from
 * resources and picks a first server. switchShunt then draws servers at random without repeats
 * until all have been used, then refills the pool. getShunt returns the current pick.
 */
package app.network;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.raltarex.retrofit.AbstractShuntManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import com.pelnomex.QPP.R;

/**
 * Custom API server shunt strategy.
 */
public final class ServerShuntManager extends AbstractShuntManager {
    public String currentShunt;
    public ArrayList<String> shunts = new ArrayList<>();
    public String[] serverUrls;

    @Override
    public String getShunt() {
        return currentShunt;
    }

    @Override
    public void switchShunt() {
        // Refill the pool once every server has been used, then pick one at random
        if (shunts.size() == 0) {
            // serverUrls is set only in reset, so reset must run before the first switch. With an
            // empty list, the index is always 0 and remove throws IndexOutOfBoundsException.
            Collections.addAll(shunts, serverUrls);
        }
        // The index falls in 0..size-1. With 3 servers left and a random value of 0.7, the index
        // is 2.
        int s = (int) (Math.random() * (double) shunts.size());
        currentShunt = shunts.remove(s);
    }

    @Override
    public void reset(Context context) {
        // Clearing the pool first means the refreshed list is used as soon as switchShunt runs.
        shunts.clear();
        String[] list;
        Resources resources = context.getResources();
        if (resources != null) {
            list = resources.getStringArray(R.array.server_shunts);
        } else {
            list = new String[0];
        }
        serverUrls = list;
        switchShunt();
        Log.e("ServerShunt", "API Server 切換至 " + currentShunt);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // 保存 response-body.
        ResponseBody responseBody = response.body();
        // string() reads the whole body and consumes it, so a fresh body must be built before the
        // response is returned.
        String responseBodyString = responseBody.string();
        // 關閉舊的 response-body
        responseBody.close();
        // 將 response.body.string() 構造成一個新的 response 對象
        Response.Builder responseBuilder = response.newBuilder();
        // The rebuilt body is always labelled as UTF-8 JSON, whatever the server sent.
        responseBuilder.body(ResponseBody.create(MediaType.get("application/json; charset=utf-8"), responseBodyString));
        return responseBuilder.build();
    }
}
