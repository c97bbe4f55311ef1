/*
 * Checks the home and settings screens under Robolectric. The about dialog's links and close
 * button, the rate and share intents, and the screens each entry opens are checked first. Then
 * format and quality choices are shown to be saved to PrefsHelper only on OK and shown again when
 * settings reopen. Activities are not really launched. Robolectric records each started intent,
 * and each nextStarted call takes one off that record.
 */
package com.video.photo.videotophoto212;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import com.video.photo.videotophoto212.prefs.PrefsHelper;
import com.video.photo.videotophoto212.ui.LibraryActivity;
import com.video.photo.videotophoto212.ui.ListFolderVideoActivity;
import com.video.photo.videotophoto212.ui.MainActivity;
import com.video.photo.videotophoto212.ui.SetUpActivity;
import com.video.photo.videotophoto687.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeAndSettingsTest {
    private MainActivity home;

    @Before
    public void startHome() {
        // setup runs create, start and resume, so views exist and clicks reach their handlers.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent nextStarted() {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void aboutDialogMailsWebsiteAndCloses() {
        home.findViewById(R.id.rlAbout).performClick();
        // The dialog is read back as the latest one Robolectric saw shown.
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());

        about.findViewById(R.id.txtWebside).performClick();
        Intent web = nextStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The website entry opens ACTION_VIEW on exactly the url_name string resource.
        assertEquals(home.getString(R.string.url_name), web.getDataString());

        about.findViewById(R.id.btOkeInformation).performClick();
        // The OK button dismisses the dialog.
        assertFalse(about.isShowing());

        // The dialog is opened again because it was closed; for mail only the mailto scheme is
        // checked, not the address.
        home.findViewById(R.id.rlAbout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtEmail).performClick();
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void rateOpensStorePageOfThisApp() {
        home.findViewById(R.id.rlRate).performClick();
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Same form as DialogUtils.rateApp builds: the market scheme with this package name.
        assertEquals("market://details?id=" + home.getPackageName(), rate.getDataString());
    }

    @Test
    public void shareSendsStoreLinkThroughChooser() {
        home.findViewById(R.id.rlShare).performClick();
        Intent chooser = nextStarted();
        // Sharing goes through a chooser whose inner intent is the plain-text send.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Checked by substring, so only the details query with this package name is fixed, not the
        // host.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + home.getPackageName()));
    }

    @Test
    public void entriesOpenLibrarySettingsAndVideoSources() {
        home.findViewById(R.id.lnLibrary).performClick();
        assertEquals(LibraryActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.lnSetting).performClick();
        assertEquals(SetUpActivity.class.getName(), nextStarted().getComponent().getClassName());

        // lnTrietXuat opens a source dialog: one entry opens ListFolderVideoActivity, the other
        // asks the camera for a video.
        home.findViewById(R.id.lnTrietXuat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lnVideoLibrary).performClick();
        assertEquals(ListFolderVideoActivity.class.getName(), nextStarted().getComponent().getClassName());

        home.findViewById(R.id.lnTrietXuat).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lnNewVideo).performClick();
        // The camera intent is started for a result, so it is found through
        // getNextStartedActivityForResult, not nextStarted.
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
    }

    private SetUpActivity openSettings() throws Exception {
        home.findViewById(R.id.lnSetting).performClick();
        // Returns the settings screen that the click started, as a running activity.
        return TestSupport.startNext(home);
    }

    private static String label(SetUpActivity settings, int id) {
        // Reads a label's shown text for comparison.
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    @Test
    public void formatAndQualityAreSavedOnOkAndShownAgain() throws Exception {
        SetUpActivity settings = openSettings();
        settings.findViewById(R.id.rlFormatImage).performClick();
        Dialog format = ShadowDialog.getLatestDialog();
        format.findViewById(R.id.rdPNG).performClick();
        // OK saves the chosen PNG.
        format.findViewById(R.id.txtOkeFormatImage).performClick();

        settings.findViewById(R.id.rlQualityImage).performClick();
        Dialog quality = ShadowDialog.getLatestDialog();
        quality.findViewById(R.id.rdMedium).performClick();
        quality.findViewById(R.id.txtOkeQuality).performClick();

        Context app = settings.getApplicationContext();
        // Saved values: the format as lower-case png, the quality as its label Medium, and under
        // quality_image_2 the number 70; the defaults passed here apply only if nothing was saved.
        assertEquals("png", PrefsHelper.loadString(app, "format_image", "jpg"));
        assertEquals("Medium", PrefsHelper.loadString(app, "quality_image", ""));
        assertEquals(70, PrefsHelper.getInt(app, "quality_image_2", 0));
        // The screen's own labels show upper-case PNG and the quality name.
        assertEquals("PNG", label(settings, R.id.txtFormatImage));
        assertEquals("Medium", label(settings, R.id.txtDoPhanGiai));

        settings.findViewById(R.id.imgBackSetting).performClick();
        // Back finishes the screen, and a new instance shows the saved values when it starts.
        assertTrue(settings.isFinishing());
        SetUpActivity reopened = openSettings();
        assertEquals("PNG", label(reopened, R.id.txtFormatImage));
        assertEquals("Medium", label(reopened, R.id.txtDoPhanGiai));
    }

    @Test
    public void cancelLeavesSavedFormatAndQuality() throws Exception {
        SetUpActivity settings = openSettings();
        settings.findViewById(R.id.rlFormatImage).performClick();
        Dialog format = ShadowDialog.getLatestDialog();
        format.findViewById(R.id.rdPNG).performClick();
        format.findViewById(R.id.txtCancelFormatImage).performClick();
        // Cancel closes the dialog without saving the radio choice.
        assertFalse(format.isShowing());

        settings.findViewById(R.id.rlQualityImage).performClick();
        Dialog quality = ShadowDialog.getLatestDialog();
        quality.findViewById(R.id.rdLow).performClick();
        quality.findViewById(R.id.txtCancelQuality).performClick();

        // With nothing saved, the reads fall back to the defaults passed here, and the labels show
        // the screen's own starting values JPG and High.
        assertEquals("jpg", PrefsHelper.loadString(settings, "format_image", "jpg"));
        assertEquals(100, PrefsHelper.getInt(settings, "quality_image_2", 100));
        assertEquals("JPG", label(settings, R.id.txtFormatImage));
        assertEquals("High", label(settings, R.id.txtDoPhanGiai));
    }
}
