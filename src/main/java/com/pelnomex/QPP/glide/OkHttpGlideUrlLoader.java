/*
 * Lets Glide load GlideUrl models as InputStreams over a supplied OkHttpClient. The nested factory
 * keeps the client and builds a loader that uses it. Each load wraps the url in an
 * OkHttpStreamFetcher, which performs the request with that client.
 */
package com.pelnomex.QPP.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;

public final class OkHttpGlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    public final OkHttpClient client;

    public OkHttpGlideUrlLoader(@NonNull OkHttpClient client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // The url itself becomes the cache key, and width, height and options are ignored, so
        // every requested size of one url gets the same fetcher setup.
        return new LoadData<>(model, new OkHttpStreamFetcher(client, model));
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        // Accepts every GlideUrl without inspecting it.
        return true;
    }

    public static final class OkHttpGlideUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {

        public final OkHttpClient client;

        public OkHttpGlideUrlLoaderFactory(@NonNull OkHttpClient client) {
            this.client = client;
        }

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpGlideUrlLoader(client);
        }

        @Override
        public void teardown() {

        }
    }

}
