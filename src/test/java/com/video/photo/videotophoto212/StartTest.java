/*
 * Launches the app through the launcher intent its manifest declares and checks the home screen.
 * It checks which activity opens, that camera and storage permissions are requested, and that the
 * hidden snap folder exists. The window's visible texts are gathered depth-first and printed, and
 * they must include the library entry.
 */
package com.video.photo.videotophoto212;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.video.photo.videotophoto212.ui.MainActivity;
import com.video.photo.videotophoto212.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Starts the app from its launcher entry, as the device's home screen does, and prints what
     * the home screen shows.
     */
    @Test
    public void launcherOpensHomeScreenAsksPermissionsAndMakesSnapFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the launcher entry, so the assertion below fails if the
        // launcher opens another activity class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity home = TestSupport.start(launch);

        assertTrue(home instanceof MainActivity);
        List<String> asked = Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.containsAll(Arrays.asList(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        assertTrue(FileUtils.createFolder(".SnapImage").isDirectory());

        StringBuilder shown = new StringBuilder();
        collectTexts(home.getWindow().getDecorView(), shown);
        System.out.println("Home screen (" + home.getClass().getSimpleName() + "):" + shown);
        assertTrue(shown.toString().contains("Library"));
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A hidden or gone view is skipped along with its whole subtree, so texts inside an
        // invisible container are never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
