/*
 * Drives the home screen: each tile either opens a dialog or shows an ad and then starts the
 * library, settings or video folder screen. The dialogs are the about info and a choice between
 * recording a new video and picking one from the library. Recording goes through the system camera
 * app with VIDEO_CAPTURE_REQUEST, and onActivityResult turns the returned URI into a path for
 * TakeAPhotoActivity. That is the same screen ListFolderVideoActivity opens. On creation it
 * requests whichever storage and camera permissions are not yet granted and creates a folder named
 * .SnapImage.
 */
package com.video.photo.videotophoto212.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.video.photo.videotophoto212.ads.AdCallback;
import com.video.photo.videotophoto212.ads.AdManager;
import com.video.photo.videotophoto212.ads.MyBaseMainActivity;
import com.video.photo.videotophoto212.utils.DialogUtils;
import com.video.photo.videotophoto212.utils.FileUtils;
import com.video.photo.videotophoto687.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends MyBaseMainActivity implements View.OnClickListener {
    private LinearLayout settingLayout, libraryLayout;
    private LinearLayout newVideoLayout;
    private LinearLayout videoLibraryLayout;
    private LinearLayout exportLayout;
    private RelativeLayout rateLayout;
    private RelativeLayout aboutLayout;
    private RelativeLayout shareLayout;
    private TextView websiteText;
    private TextView emailText;
    private String email = "";
    private Dialog dialog;
    private Button okButton;
    private File snapFolder;
    /**
     * Must match the check in onActivityResult for a recorded video to be forwarded.
     */
    private static final int VIDEO_CAPTURE_REQUEST = 101;
    /**
     * Used by requestCameraPermission and checked in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 200;
    /**
     * checkPermissions uses this code, so its replies do not match the PERMISSION_REQUEST_CAMERA
     * branch in onRequestPermissionsResult.
     */
    private int permissionRequestCode = 100;

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_main);
        // findViews must come before setupClicks, which attaches listeners to the views it found.
        findViews ();
        setupClicks ();
        checkPermissions ();

    }
    private void setupClicks ( ) {

        exportLayout.setOnClickListener (this);
        aboutLayout.setOnClickListener (this);
        rateLayout.setOnClickListener (this);
        shareLayout.setOnClickListener (this);
        libraryLayout.setOnClickListener (this);
        settingLayout.setOnClickListener (this);
        // Folder creation happens alongside listener setup, so it runs on every onCreate.
        snapFolder = FileUtils.createFolder ("/.SnapImage");
        FileUtils.createDirectory (snapFolder);
    }

    private void findViews ( ) {
        exportLayout = findViewById (R.id.lnTrietXuat);
        aboutLayout = findViewById (R.id.rlAbout);
        rateLayout = findViewById (R.id.rlRate);
        shareLayout = findViewById (R.id.rlShare);
        libraryLayout = findViewById (R.id.lnLibrary);
        settingLayout = findViewById (R.id.lnSetting);
    }

    @Override
    public void onClick ( View view ) {
        // A fresh Dialog is made on every click, but only the about and export cases fill and show
        // it.
        dialog = new Dialog (this, R.style.BackgroundDialog);
        switch (view.getId ()) {
            case R.id.rlAbout:
                dialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
                dialog.setContentView (R.layout.dialog_information_hdp);
                DialogUtils.showDialog (dialog);
                // These views are looked up from the content view set above, after the dialog is
                // shown.
                okButton = dialog.findViewById (R.id.btOkeInformation);
                websiteText = dialog.findViewById (R.id.txtWebside);
                emailText = dialog.findViewById (R.id.txtEmail);
                okButton.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick ( View v ) {
                        dialog.cancel ();
                    }
                });
                emailText.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick ( View v ) {
                        DialogUtils.sendEmail (MainActivity.this, email);
                        dialog.cancel ();
                    }
                });
                websiteText.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick ( View v ) {
                        // Opens the URL from the url_name string resource in whatever app handles
                        // ACTION_VIEW; this dialog stays open.
                        Intent intent = new Intent (Intent.ACTION_VIEW, Uri.parse (getString (R.string.url_name)));
                        startActivity (intent);
                    }
                });
                break;
            case R.id.lnLibrary:
                // LibraryActivity starts only from the ad callback, so nothing opens until
                // AdManager calls back, whatever result value it passes.
                AdManager.showAd(new AdCallback () {
                    @Override
                    public void onAdResult(Object object, int result) {
                        Intent intent1 = new Intent (MainActivity.this, LibraryActivity.class);
                        startActivity (intent1);
                    }
                });
                break;
            case R.id.lnSetting:

                AdManager.showAd(new AdCallback () {
                    @Override
                    public void onAdResult(Object object, int result) {
                        Intent intent = new Intent (getApplicationContext (), SetUpActivity.class);
                        intent.addFlags (Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity (intent);
                    }
                });

                break;
            case R.id.lnTrietXuat:
                dialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
                dialog.setContentView (R.layout.dialog_trietxuat);
                newVideoLayout = dialog.findViewById (R.id.lnNewVideo);
                videoLibraryLayout = dialog.findViewById (R.id.lnVideoLibrary);
                newVideoLayout.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick ( View v ) {
                            // The recorder answers through onActivityResult with
                            // VIDEO_CAPTURE_REQUEST; the dialog is closed right after launching
                            // it.
                            Intent takeVIdeoIntent = new Intent (MediaStore.ACTION_VIDEO_CAPTURE);
                            startActivityForResult (takeVIdeoIntent, VIDEO_CAPTURE_REQUEST);
                            dialog.cancel ();
                    }
                });
                videoLibraryLayout.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick ( View v ) {
                        // The dialog is closed first, and the folder list opens only from the ad
                        // callback.
                        dialog.cancel ();
                        AdManager.showAd(new AdCallback () {
                            @Override
                            public void onAdResult(Object object, int result) {
                                Intent intent = new Intent (MainActivity.this, ListFolderVideoActivity.class);
                                intent.setFlags (Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity (intent);
                            }
                        });

                    }
                });
                // Shown only after both choice listeners are set, so either option works from the
                // first tap.
                DialogUtils.showDialog (dialog);
                break;
            case R.id.rlRate:
                // Rating and sharing go straight to DialogUtils without an ad.
                DialogUtils.rateApp (this);
                break;
            case R.id.rlShare:
                DialogUtils.shareApp (this);
                break;

        }
    }

    private void requestCameraPermission ( ) {
        // Asks only for the camera, under PERMISSION_REQUEST_CAMERA, unlike checkPermissions,
        // which bundles all missing ones under permissionRequestCode.
        ActivityCompat.requestPermissions (MainActivity.this, new String[]{Manifest.permission.CAMERA},
                PERMISSION_REQUEST_CAMERA);
    }

    private void showConfirmAlert ( String message, DialogInterface.OnClickListener onClickListener ) {
        // OK runs the given listener, while Cancel has no listener and just closes the alert.
        AlertDialog.Builder builder = new AlertDialog.Builder (this);
        builder.setMessage (message)
                .setPositiveButton ("OK", onClickListener)
                .setNegativeButton ("Cancel", null)
                .create ()
                .show ();
    }

    private void checkPermissions ( ) {

        int permission1 = ActivityCompat.checkSelfPermission (this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permission2 = ActivityCompat.checkSelfPermission (this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permission3 = ActivityCompat.checkSelfPermission (this, Manifest.permission.CAMERA);
        List<String> listRequest = new ArrayList<> ();

        // Each permission not yet granted is added, e.g. with only the camera missing the request
        // holds a single entry.
        if (permission1 != PackageManager.PERMISSION_GRANTED) {
            listRequest.add (Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permission2 != PackageManager.PERMISSION_GRANTED) {
            listRequest.add (Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (permission3 != PackageManager.PERMISSION_GRANTED) {
            listRequest.add (Manifest.permission.CAMERA);

        }
        String[] request = null;
        if (!listRequest.isEmpty ()) {
            request = listRequest.toArray (new String[listRequest.size ()]);
        }
        // Nothing is requested when all three are granted, so the system prompt appears only for
        // missing ones.
        if (request != null && request.length > 0) {
            ActivityCompat.requestPermissions (this, request, permissionRequestCode);
        }
    }

    @Override
    protected void onActivityResult ( int requestCode, int resultCode, @Nullable Intent data ) {
        super.onActivityResult (requestCode, resultCode, data);
        // Only a finished recording is forwarded; a cancelled one returns a code other than
        // RESULT_OK and is ignored. data.getData() holds the recorded video's URI, which is
        // converted to a file path.
        if (requestCode == VIDEO_CAPTURE_REQUEST && resultCode == RESULT_OK) {

            Intent intent = new Intent (MainActivity.this, TakeAPhotoActivity.class);
            intent.putExtra ("KEY_INTENT_DETAIL_FOLDER", FileUtils.getPathFromUri (MainActivity.this, data.getData ()));
            startActivity (intent);
        }


    }

    @Override
    public void onRequestPermissionsResult ( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults ) {
        super.onRequestPermissionsResult (requestCode, permissions, grantResults);
        // Only replies to PERMISSION_REQUEST_CAMERA with a non-empty result array reach this
        // branch, which reads the first result and does nothing further.
        if (requestCode == PERMISSION_REQUEST_CAMERA && grantResults.length > 0) {
            int grantResult = grantResults[0];
        }

    }
}
