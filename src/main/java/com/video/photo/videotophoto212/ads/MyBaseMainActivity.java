package com.video.photo.videotophoto212.ads;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the home screen. The ad network it served is stood in for by AdManager.
 */
public class MyBaseMainActivity extends AppCompatActivity {
}
