/*
 * Lets the user pick the format and quality of saved images and keeps both in PrefsHelper under
 * "format_image", "quality_image" and "quality_image_2". onCreate binds the views, wires the
 * clicks and shows the stored choices in two labels. Tapping a row opens a dialog whose radio
 * group reports to onCheckedChanged, which writes the pick into the format, quality and
 * qualityValue fields. The dialog's OK button then saves those fields and refreshes the label,
 * while Cancel only closes the dialog. Quality is stored as the localized label text, and format
 * as "jpg" or "png".
 */
package com.video.photo.videotophoto212.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.video.photo.videotophoto212.ads.MyBaseActivityWithAds;
import com.video.photo.videotophoto212.prefs.PrefsHelper;
import com.video.photo.videotophoto212.utils.DialogUtils;
import com.video.photo.videotophoto687.R;

public class SetUpActivity extends MyBaseActivityWithAds implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Compression value for the quality pick, 100, 70 or 40; only onCheckedChanged sets it, and
     * the quality OK button saves it as "quality_image_2".
     */
    int qualityValue;
    RadioGroup formatGroup, qualityGroup;
    RadioButton highRadio, mediumRadio, lowRadio, jpgRadio, pngRadio;
    LinearLayout settingLayout;
    /**
     * Working copies of the current choice: the radio listener overwrites them as the user clicks,
     * and only the OK buttons persist them.
     */
    String quality, format;
    ImageView backImage;
    TextView formatText, qualityText;
    RelativeLayout formatLayout, qualityLayout;
    TextView formatOkView, formatCancelView, qualityCancelView, qualityOkView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_up);
        // Views are bound first because the listener and label steps that follow both read these
        // fields.
        bindViews();
        setListeners();
        loadSettings();
    }
    private void loadSettings(){
        // The quality default is the localized high label, so a fresh install shows high; a stored
        // label that matches none of the three leaves qualityText as the layout set it.
        quality = PrefsHelper.loadString(this,
                "quality_image", this.getResources().getString(R.string.high));
        format = PrefsHelper.loadString(getApplication(),
                "format_image", "jpg");
        if (quality.equals(getResources().getString(R.string.high))) {
            qualityText.setText(getResources().getString(R.string.high));
        } else if (quality.equals(getResources().getString(R.string.medium))) {
            qualityText.setText(getResources().getString(R.string.medium));
        } else if (quality.equals(getResources().getString(R.string.low))) {
            qualityText.setText(getResources().getString(R.string.low));
        }
        // Any stored format other than "jpg" is shown as PNG.
        if (format.equals("jpg")) {
            formatText.setText(getResources().getString(R.string.JPG));
        }else {
            formatText.setText(getResources().getString(R.string.PNG));
        }
    }
    private void bindViews(){
        backImage = findViewById(R.id.imgBackSetting);
        settingLayout = findViewById(R.id.lnSetting);
        qualityText = findViewById(R.id.txtDoPhanGiai);
        formatText = findViewById(R.id.txtFormatImage);
        formatLayout = findViewById(R.id.rlFormatImage);
        qualityLayout = findViewById(R.id.rlQualityImage);
    }
    private void setListeners(){
        formatLayout.setOnClickListener(this);
        backImage.setOnClickListener(this);
        qualityLayout.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        // A new Dialog is built on every click, the back button included, though only the two row
        // cases fill and show it.
        Dialog dialog = new Dialog(this);
        switch (view.getId()){
            case R.id.rlFormatImage:
                dialog.setContentView(R.layout.dialog_setup_image_fomat_image);
                formatOkView = dialog.findViewById(R.id.txtOkeFormatImage);
                formatCancelView = dialog.findViewById(R.id.txtCancelFormatImage);
                formatGroup = dialog.findViewById(R.id.rdgFormat);
                jpgRadio = dialog.findViewById(R.id.rdJPG);
                pngRadio = dialog.findViewById(R.id.rdPNG);
                // The listener is attached before the stored choice is checked, so setChecked
                // fires onCheckedChanged and fills format even if the user taps OK without
                // changing anything.
                formatGroup.setOnCheckedChangeListener(this);
                format = PrefsHelper.loadString(getApplication(), "format_image", "jpg");
                if (format.equals("jpg")) {
                    jpgRadio.setChecked(true);
                }else {
                    pngRadio.setChecked(true);
                }
                formatOkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Saves whatever onCheckedChanged last wrote into format, then sets the
                        // row label to match.
                        PrefsHelper.saveString(getApplication(), "format_image", format);
                        if (format.equals("jpg")) {
                            formatText.setText(getResources().getString(R.string.JPG));
                        }else {
                            formatText.setText(getResources().getString(R.string.PNG));
                        }
                        dialog.cancel();
                    }
                });
                formatCancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel writes nothing to prefs; the next time this dialog opens, format
                        // is reloaded from prefs first.
                        dialog.cancel();
                    }
                });
                DialogUtils.showDialog(dialog);
                break;
            case R.id.imgBackSetting:
                finish();
                break;
            case R.id.rlQualityImage:
                dialog.setContentView(R.layout.dialog_setup_image_quality);
                // Here the dialog is shown before its views are looked up; the lookups still work
                // because setContentView has already run.
                DialogUtils.showDialog(dialog);
                qualityOkView = dialog.findViewById(R.id.txtOkeQuality);
                qualityGroup = dialog.findViewById(R.id.rdgQuality);
                highRadio = dialog.findViewById(R.id.rdHigh);
                mediumRadio = dialog.findViewById(R.id.rdMedium);
                lowRadio = dialog.findViewById(R.id.rdLow);

                // Set before a button is checked, so the check below runs onCheckedChanged and
                // sets both quality and qualityValue; a stored medium label, for example, yields
                // quality medium and qualityValue 70.
                qualityGroup.setOnCheckedChangeListener(this);
                // When no quality is stored, this falls back to the field's current value, which
                // loadSettings filled.
                quality = PrefsHelper.loadString(getApplication(),
                        "quality_image",
                        quality);

                if (quality.equals(getResources().getString(R.string.high))) {
                    highRadio.setChecked(true);
                } else if (quality.equals(getResources().getString(R.string.medium))) {
                    mediumRadio.setChecked(true);
                } else if (quality.equals(getResources().getString(R.string.low))) {
                    lowRadio.setChecked(true);
                } else {
                    // A label of no current choice (one saved in another language) shows as high.
                    highRadio.setChecked(true);
                }
                qualityOkView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Stores the label under one key and its number under another, both taken
                        // from what onCheckedChanged last set.
                        PrefsHelper.saveString(getApplication(),
                                "quality_image",
                                quality);

                        PrefsHelper.saveInt(getApplication(),
                                "quality_image_2",
                                qualityValue);
                        if (quality.equals(getResources().getString(R.string.high))) {
                            qualityText.setText(getResources().getString(R.string.high));
                        } else if (quality.equals(getResources().getString(R.string.medium))) {
                            qualityText.setText(getResources().getString(R.string.medium));
                        } else if (quality.equals(getResources().getString(R.string.low))) {
                            qualityText.setText(getResources().getString(R.string.low));
                        }
                        dialog.cancel();
                    }
                });
                qualityCancelView = dialog.findViewById(R.id.txtCancelQuality);
                qualityCancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancel saves nothing and leaves the label unchanged; the next open
                        // reloads quality from prefs.
                        dialog.cancel();
                    }
                });
                break;
        }
    }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The checked id is read back from the group; an id matching no case leaves the fields as
        // they were.
        int radioButtonID = radioGroup.getCheckedRadioButtonId();
        // One listener serves both dialogs, so the group's id decides which fields change.
        switch (radioGroup.getId()){
            case R.id.rdgFormat:
                if (radioButtonID == R.id.rdJPG) {
                    format = "jpg";
                } else if (radioButtonID == R.id.rdPNG) {
                    format = "png";
                }
                break;
            case R.id.rdgQuality:
                // Quality label plus the matching compression value
                if (radioButtonID == R.id.rdHigh) {
                    quality = getResources().getString(R.string.high);
                    qualityValue = 100;
                } else if (radioButtonID == R.id.rdMedium) {
                    quality = getResources().getString(R.string.medium);
                    qualityValue = 70;
                } else if (radioButtonID == R.id.rdLow) {
                    quality = getResources().getString(R.string.low);
                    qualityValue = 40;
                }
                break;
        }

    }
}
