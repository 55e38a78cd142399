package com.pelnomex.QPP.design.basic.views.extend.activites.browser.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

/**
 * Shows one photo over the whole screen; a tap closes it. The photo's data (a URL, bytes or a
 * drawable id) goes to Glide as it is.
 */
public class PhotoBrowserActivity extends AppCompatActivity {

    public static void open(View view, Photo photo) {
        Context context = view.getContext();
        Intent intent = new Intent(context, PhotoBrowserActivity.class);
        intent.putExtra("photo_data", photo.data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        imageView.setOnClickListener(v -> finish());
        setContentView(imageView);
        Glide.with(this).load(getIntent().getSerializableExtra("photo_data")).into(imageView);
    }
}
