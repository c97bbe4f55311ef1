/*
 * Builds platform intents for mailing, opening the store page, sharing the app, and sharing one or
 * several image files, and deletes a file by its path. It also switches a play and pause image
 * pair. Each method starts its activity directly on the given Activity. The share methods wrap the
 * send intent in an untitled chooser, so callers see ACTION_CHOOSER with the send intent inside
 * EXTRA_INTENT.
 */
package com.video.photo.videotophoto212.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

public class DialogUtils {

    public static void showDialog(Dialog dialog) {
        dialog.show();
    }

    public static void sendEmail(Activity activity, String email) {
        // ACTION_SENDTO with a mailto URI offers only apps that handle mail.
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    /**
     * Opens this app's page in the store.
     */
    public static void rateApp(Activity activity) {
        // The market scheme with this package name opens the app's own page; the test checks this
        // exact string.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the store web address built from the installed package name, so it
        // follows whatever package id the app runs under.
        intent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareFiles(ArrayList<File> files, Activity activity) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            // Each File becomes a file: URI, in list order.
            uris.add(Uri.fromFile(file));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareImage(Activity activity, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void deleteImage(Context context, String path) {
        new File(path).delete();
    }

    /**
     * Paused: the play image shows in place of the pause image.
     */
    public static void selectPause(ImageView pause, ImageView play) {
        pause.setVisibility(View.GONE);
        play.setVisibility(View.VISIBLE);
    }

    /**
     * Counterpart of selectPause: while playing, the pause image shows and the play image is
     * hidden.
     */
    public static void selectPlay(ImageView pause, ImageView play) {
        play.setVisibility(View.GONE);
        pause.setVisibility(View.VISIBLE);
    }
}
