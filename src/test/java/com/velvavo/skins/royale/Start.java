/*
 * Follows the app from its launcher intent for up to five screens. Each activity is built with the
 * intent that led to it, the test waits until that activity starts the next one, and then its
 * visible views are printed. The config comes from stubs/config/config.json, and Picasso's
 * provider is set up so pictures can load.
 */
package com.velvavo.skins.royale;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/** Starts the app in its host as a device would, with the config server's stand-in, and prints each screen it reaches. */
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        serve(Map.of("/config.json", Files.readAllBytes(Paths.get("stubs/config/config.json"))));
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Ends when a screen starts nothing within runUntil's ten seconds, which leaves intent
        // null, or after five screens.
        for (int screens = 0; intent != null && screens < 5; screens++) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            runUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
            intent = shadowOf(activity).getNextStartedActivity();
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "");
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Ids above 0x7f000000 belong to the app's package and print by name. Other views print
        // only if their class is outside android and com.android, but their children are visited
        // either way.
        if (view.getId() > 0x7f000000) {
            System.out.println(indent + view.getResources().getResourceEntryName(view.getId()) + " (" + view.getClass().getSimpleName() + ")" + text);
        } else if (!view.getClass().getName().matches("(com\\.)?android\\..*")) {
            System.out.println(indent + "(" + view.getClass().getName() + ")" + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
