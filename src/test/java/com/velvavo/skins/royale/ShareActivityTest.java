/*
 * Opens ShareActivity with the extras MainActivity sends: head and body as indices into
 * SkinImages, plus a name. It checks that the matching pictures and the name are shown, and that
 * Share starts a chooser wrapping an ACTION_SEND intent whose text includes the name.
 */
package com.velvavo.skins.royale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvavo.skins.royale.util.SkinImages;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShareActivityTest extends AppTest {

    @Test
    public void showsTheSkinMadeAndSharesIt() {
        Intent intent = new Intent(app, ShareActivity.class).putExtra("head", 1).putExtra("body", 0).putExtra("name", "Steve");
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        assertEquals(SkinImages.headers[1], shadowOf(((ImageView) activity.findViewById(R.id.ivHeader)).getDrawable()).getCreatedFromResId());
        assertEquals(SkinImages.bodies[0], shadowOf(((ImageView) activity.findViewById(R.id.ivBody)).getDrawable()).getCreatedFromResId());
        assertEquals("Steve", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());

        activity.findViewById(R.id.btnShare).performClick();
        // The started intent is the chooser; the SEND intent it offers is stored in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Steve"));
    }
}
