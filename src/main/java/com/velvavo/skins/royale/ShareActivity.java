/*
 * Shows a skin picked elsewhere: the header and body images are looked up by index in SkinImages
 * and the name is set as text, all read from the launching Intent. A share button sends the name
 * with the app name as plain text through the system chooser.
 */
package com.velvavo.skins.royale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvavo.skins.royale.util.SkinImages;

public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView below, since Android throws if the window feature
        // is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_share);
        // The name is final so the click listener can capture it; missing head or body extras fall
        // back to index 0.
        final String name = getIntent().getStringExtra("name");
        ((ImageView) findViewById(R.id.ivHeader)).setImageResource(SkinImages.headers[getIntent().getIntExtra("head", 0)]);
        ((ImageView) findViewById(R.id.ivBody)).setImageResource(SkinImages.bodies[getIntent().getIntExtra("body", 0)]);
        ((TextView) findViewById(R.id.tvName)).setText(name);

        findViewById(R.id.btnShare).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent send = new Intent(Intent.ACTION_SEND);
                        send.setType("text/plain");
                        // A name of "Gold" would share "Gold - " followed by the app name.
                        send.putExtra(Intent.EXTRA_TEXT, name + " - " + getString(R.string.app_name));
                        startActivity(Intent.createChooser(send, getString(R.string.share)));
                    }
                });
    }
}
