package com.video.photo.videotophoto212.ads;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that showed ads. The ad network is stood in for by AdManager.
 */
public class MyBaseActivityWithAds extends AppCompatActivity {
}
