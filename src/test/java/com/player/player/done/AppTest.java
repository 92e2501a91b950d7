/*
 * Robolectric tests that drive the activities through clicks and then check the intent each click
 * starts. menu() sets the firebase.database property so the Firebase stub reads a chosen JSON
 * file, writing target/db.json when given an "active" value, and then builds MeunActivity. click()
 * reports either the started activity's class or the URI being viewed. The tests cover the menu's
 * switch, the rating screen, the chapter list and WebActivity's URL and back button.
 */
package com.player.player.done;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.player.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String CHAP1 = Chap1Activity.class.getName(), TNAKT = TnaktActivity.class.getName();

    /** The menu on an "active" node of the given JSON, or on stubs/database.json. */
    private static MeunActivity menu(String active) throws Exception {
        // The property must be set before the activity starts, because the stub reads it only when
        // its posted read runs.
        System.setProperty("firebase.database", active == null ? "stubs/database.json" : "target/db.json");
        if (active != null) {
            // The value is pasted in as raw text, so "" gives {"complayerplayer":{"active":}},
            // which is not valid JSON.
            Files.writeString(Paths.get("target/db.json"), "{\"complayerplayer\":{\"active\":" + active + "}}");
        }
        return start(MeunActivity.class, null);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that a click opens, or the page it views. */
    private static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Store and web intents name no component, so for those the viewed URI is returned.
        return intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
    }

    /** The README's start: the switch in stubs/database.json is on. */
    @Test
    public void launch() throws Exception {
        MeunActivity gone = Robolectric.buildActivity(MeunActivity.class).create().destroy().get();
        MeunActivity menu = menu(null);
        // The switch in stubs/database.json is on, so the menu shows as enabled and its first
        // button opens the chapter list.
        assertTrue(menu.ok);
        assertFalse(gone.ok);  // destroyed before the data came
        assertEquals(CHAP1, click(menu, R.id.buttonCh1));
    }

    @Test
    public void switchOffOpensRatingUntilRated() throws Exception {
        assertEquals(TNAKT, click(menu(""), R.id.buttonCh1));  // unreadable
        // A JSON null reaches DataSnapshot as JSONObject.NULL, not as a JSONObject, so getValue
        // gives null.
        assertEquals(TNAKT, click(menu("null"), R.id.buttonCh1));  // missing
        // With number 0 the switch is off, so ok stays false and every chapter button leads to the
        // rating screen.
        MeunActivity menu = menu("{\"number\":0,\"packagename\":\"com.example.rated\"}");
        assertFalse(menu.ok);
        assertEquals(TNAKT, click(menu, R.id.buttonCh2));
        TnaktActivity rating = start(TnaktActivity.class, null);
        assertEquals("market://details?id=com.example.rated", click(rating, R.id.buttonRate));
        assertTrue(rating.isFinishing());
        // Once rating has stored "oui", the same menu opens Chap1Activity.
        assertEquals(CHAP1, click(menu, R.id.buttonCh1));
    }

    @Test
    public void pageOpensWebActivityOnIt() {
        Chap1Activity chapter = start(Chap1Activity.class, null);
        ((ListView) chapter.findViewById(R.id.list)).performItemClick(null, 2, 2);
        Intent page = shadowOf(chapter).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(3, page.getIntExtra("result", 0));
    }

    @Test
    public void webActivityLoadsPageOfResultAndBackCloses() {
        for (int result = 0; result < 3; result++) {  // 0: no extra, so page 1
            WebActivity page = start(WebActivity.class, new Intent().putExtra(result == 0 ? "none" : "result", result));
            // Math.max turns result 0 into page 1, so results 0, 1 and 2 load acm_1, acm_1 and
            // acm_2.
            assertEquals("https://media-host.example/acm/acm_" + Math.max(result, 1) + ".html",
                    shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
            // Offline, back closes even pages too
            page.onBackPressed();
            assertTrue(page.isFinishing());
        }
    }
}
