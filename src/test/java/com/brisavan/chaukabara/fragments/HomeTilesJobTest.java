/*
 * Opens the home screen as a logged-in rider before each test, taps home tiles by their category
 * and checks where each tile leads. The destinations are a share chooser, in-app web pages, the
 * browser, or the photo sharing screen whose upload reaches the stub back end.
 */
package com.brisavan.chaukabara.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.brisavan.chaukabara.Activities.NewHomeScreen;
import com.brisavan.chaukabara.Activities.WebViewActivity1;
import com.brisavan.chaukabara.Activities.WebViewClickActivity;
import com.brisavan.chaukabara.AppTest;
import com.brisavan.chaukabara.DigitalBoard.WebViewActivity;
import com.brisavan.chaukabara.R;
import com.brisavan.chaukabara.share.SharingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import backend.BackEnd;

/** The home tiles that invite friends, open web pages and share a photo. */
public class HomeTilesJobTest extends AppTest {
    private static final String WEB = "https://203.0.113.10/app/web/";
    private NewHomeScreen home;

    @Before
    public void openHome() {
        logIn("101", "Ravi", "Sharma", "9000000001");
        home = Robolectric.buildActivity(NewHomeScreen.class).setup().get();
    }

    /**
     * Returns the last URL loaded into the page's webview_list view, which all three web screens
     * are expected to contain.
     */
    private static String loaded(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webview_list)).getLastLoadedUrl();
    }

    @Test
    public void inviteTileSharesItsInviteText() throws Exception {
        tapHomeTile(home, "invite");
        Intent chooser = shadowOf(home).getNextStartedActivity();
        // The invite is a chooser titled with the app name that wraps a plain-text ACTION_SEND
        // carrying the invite text.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(home.getString(R.string.app_name), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Play Chauka Bara with me! Download the app: http://share.example/download", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void webTilesOpenTheirPagesForTheRider() throws Exception {
        tapHomeTile(home, "webview");
        WebViewActivity page = follow(home, WebViewActivity.class);
        // Each in-app page's URL adds the event FAM01, an empty department ID and rider 101 to its
        // page name, joined with &&. The browser tile's URL puts the rider ID first instead.
        assertEquals(WEB + "addPlayer.html?eventID=FAM01&&departmentID=&&riderID=101", loaded(page));

        tapHomeTile(home, "registration");
        WebViewClickActivity registration = follow(home, WebViewClickActivity.class);
        assertEquals("Register Family", ((TextView) registration.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(WEB + "register.html?eventID=FAM01&&departmentID=&&riderID=101", loaded(registration));

        tapHomeTile(home, "webdownload");
        WebViewActivity1 download = follow(home, WebViewActivity1.class);
        assertEquals("Rule Book", ((TextView) download.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(WEB + "rules.html?eventID=FAM01&&departmentID=&&riderID=101", loaded(download));

        tapHomeTile(home, "browser");
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(WEB + "home.html?riderID=101&&eventID=FAM01&&departmentID=", browser.getDataString());
    }

    @Test
    public void sharePhotoTilePostsTheChosenPhotoWithItsCaption() throws Exception {
        tapHomeTile(home, "sharephoto");
        SharingActivity share = follow(home, SharingActivity.class);
        assertEquals("Share a Photo", ((TextView) share.findViewById(R.id.tv_toolbar_name)).getText().toString());
        assertEquals("FAM01", share.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getString("eventID", null));

        // Sharing before a photo is chosen only shows a prompt.
        share.findViewById(R.id.btn_share).performClick();
        assertEquals("Please choose a photo", ShadowToast.getTextOfLatestToast());

        share.findViewById(R.id.btn_pick).performClick();
        // The pick request is answered with RESULT_OK and a file URI of the app's launcher icon as
        // the chosen photo.
        Intent pick = shadowOf(share).getNextStartedActivityForResult().intent;
        Uri photo = Uri.fromFile(new File("src/main/res/drawable/ic_launcher.png").getAbsoluteFile());
        shadowOf(share).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        ((EditText) share.findViewById(R.id.et_caption)).setText("Family game night");
        share.findViewById(R.id.btn_share).performClick();
        // The sharing screen finishing marks the upload as done.
        waitFor("the photo to be shared", share::isFinishing);

        assertEquals("Photo shared", ShadowToast.getTextOfLatestToast());
        Map<String, String> post = BackEnd.requests("Vfinal/sharePhoto.php").get(0);
        assertEquals("101", post.get("rider_id"));
        assertEquals("FAM01", post.get("eventID"));
        // departmentID is sent with the same value as eventID.
        assertEquals("FAM01", post.get("departmentID"));
        assertEquals("Family game night", post.get("caption"));
        // The image field is Base64, and after decoding it must start with the JPEG start marker
        // bytes 0xFF 0xD8. So the chosen PNG was re-encoded as JPEG before the upload.
        byte[] jpeg = Base64.decode(post.get("image"), Base64.DEFAULT);
        assertTrue(jpeg.length > 100 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
    }
}
