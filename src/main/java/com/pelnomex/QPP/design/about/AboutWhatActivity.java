/*
 * The static start method puts the chosen AboutKind's constant name into the intent. onCreate
 * reads it back and fills a title view and a content view from string resources, and the back view
 * closes the screen.
 */
package com.pelnomex.QPP.design.about;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnomex.QPP.R;

/**
 * Explains one subject to the user: the terms of use, the privacy policy, the cross-border fee
 * or the NFT import. The subject comes in the intent as an AboutKind.
 */
public final class AboutWhatActivity extends AppCompatActivity {

    public static final String EXTRA_KIND = "about_kind";

    /**
     * Each constant pairs the title and body string resources shown for that subject.
     */
    public enum AboutKind {
        TERM_OF_USE(R.string.about_term_of_use_title, R.string.about_term_of_use_content),
        PRIVACY_POLICY(R.string.about_privacy_policy_title, R.string.about_privacy_policy_content),
        CROSS_BORDER_FUE_COST(R.string.about_cross_border_fee_title, R.string.about_cross_border_fee_content),
        IMPORT(R.string.about_import_title, R.string.about_import_content);

        public final int titleRes;
        public final int contentRes;

        AboutKind(int titleRes, int contentRes) {
            this.titleRes = titleRes;
            this.contentRes = contentRes;
        }
    }

    public static void start(Activity activity, AboutKind kind) {
        // A null activity makes start return without doing anything rather than throw.
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, AboutWhatActivity.class).putExtra(EXTRA_KIND, kind.name()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_what);
        String name = getIntent().getStringExtra(EXTRA_KIND);
        // A missing extra falls back to TERM_OF_USE. A name that matches no constant makes valueOf
        // throw IllegalArgumentException, so renaming a constant breaks intents that still carry
        // the old name.
        AboutKind kind = name == null ? AboutKind.TERM_OF_USE : AboutKind.valueOf(name);
        ((TextView) findViewById(R.id.about_title)).setText(kind.titleRes);
        ((TextView) findViewById(R.id.about_content)).setText(kind.contentRes);
        findViewById(R.id.about_back).setOnClickListener(v -> finish());
    }
}
