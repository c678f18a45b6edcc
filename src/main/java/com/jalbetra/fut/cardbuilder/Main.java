/*
 * Runs the home screen: a popup lets the user take a photo or pick one from the gallery, each
 * behind a runtime permission check on Android 6 and later. The chosen image goes to UCrop for a
 * crop, the cropped result goes to CutOut, and a successful cut starts Ccreator, with the
 * resulting file paths left in the static selectedImagePath and CropImagePath fields.
 * onActivityResult chains these steps by request code, so each launcher must use the matching
 * code. The camera path depends on createImageFile having set imagePath before the camera starts.
 * Ads are shown through the static AdmobAds instance created in onCreate.
 */
package com.jalbetra.fut.cardbuilder;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.jalbetra.fut.cardbuilder.ads.AdmobAds;
import com.jalbetra.fut.cardbuilder.databinding.MainBinding;
import com.jalbetra.fut.cardbuilder.databinding.ModePopupBinding;
import com.jalbetra.fut.cardbuilder.tools.ImageFilePath;
import com.github.gabrielbb.cutout.CutOut;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class Main extends AppCompatActivity {


    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera capture; UCrop
     * and CutOut results arrive under those libraries' own codes.
     */
    private static final int SELECT_PICTURE = 1, CAMERA_PIC_REQUEST = 2;
    /**
     * Static, and replaced each time this activity is created; onResume and onActivityResult call
     * it, so onCreate must have set it first.
     */
    public static AdmobAds ads;
    public MainBinding mainBinding;
    /**
     * One dialog reused for the photo-source popup; showmode sets a freshly inflated layout into
     * it on each call.
     */
    Dialog mdform;
    /**
     * Storage permissions for the gallery flow; onRequestPermissionsResult compares the returned
     * names with PermissionCam to know which flow to resume.
     */
    String[] Permission;
    String[] PermissionCam;
    public static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Absolute path of the file the camera writes to, set by createImageFile.
     */
    String imagePath;
    /**
     * Static hand-off values: selectedImagePath ends as the cropped file's path, and CropImagePath
     * as the cut-out's path, set before Ccreator is started.
     */
    public static String selectedImagePath;
    public static String CropImagePath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this comes ahead of
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) imagePath = savedInstanceState.getString("imagePath");
        mainBinding = MainBinding.inflate(getLayoutInflater());
        setContentView(mainBinding.getRoot());

        settbcolor();
        mdform = new Dialog(this);
        // From Android 10 only read access is requested; older versions also ask for write access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            Permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        PermissionCam = new String[]{Manifest.permission.CAMERA};
        ads = new AdmobAds(this, mainBinding.adView);

        mainBinding.BtnGdpr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ads.showgdrp(null);
            }
        });
        mainBinding.galbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showmode();
            }
        });

        mainBinding.crbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Main.this, Creation.class));
            }
        });

        mainBinding.mrbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the more-apps address from string resources in whatever app handles
                // ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.play_store_more_apps))));

            }
        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so that the camera's photo is found if this activity is recreated while it runs.
        outState.putString("imagePath", imagePath);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false, so no item selection is consumed here.
        return false;
    }


    /**
     * Builds the URI handed to the camera as EXTRA_OUTPUT: from Android 6 a content URI from the
     * FileProvider whose authority is the package name plus ".provider", which must match the
     * provider declared for the app; below that a plain file URI.
     */
    public Uri getOutputMediaFileUri(File path) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", path);
        } else {
            uri = Uri.fromFile(path);
        }
        return uri;
    }

    /*back Button pressed  */

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {

        // Back is consumed (returns true) and replaced by a quit dialog; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new
                    AlertDialog.Builder(this);

            builder.setTitle(getString(R.string.app_name));
            builder.setIcon(R.drawable.icn);
            builder.setMessage("Are You Sure You Want To Quit?");
            builder.setPositiveButton("Yes", (dialog, which) -> Main.this.finish());

            // Rating first tries the market: scheme and falls back to the web store page when no
            // app can open it, which shows up as ActivityNotFoundException.
            builder.setNegativeButton("Rate App", (dialog, which) -> {
                final String appName = Main.this.getPackageName();
                try {
                    Main.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    Main.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
                }

            });
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A banner and a new interstitial are requested on every resume, so one has been asked for
        // before onActivityResult shows it.
        ads.ShowBanner();
        ads.requestNewInterstitial();
        // The consent button is shown only when the consent info reports the user as in the EEA or
        // of unknown location; INVISIBLE keeps its layout space.
        if (ads.consentInformation.isRequestLocationInEeaOrUnknown()) {
            mainBinding.BtnGdpr.setVisibility(View.VISIBLE);
        } else {
            mainBinding.BtnGdpr.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Popup for choosing the photo source: tmpbtn leads to the camera and cusbtn to the gallery.
     */
    public void showmode() {
        ModePopupBinding modePopupBinding = ModePopupBinding.inflate(getLayoutInflater());
        mdform.setContentView(modePopupBinding.getRoot());
        modePopupBinding.tmpbtn.setOnClickListener(v -> {
            // Below Android 6 permissions are granted at install, so the camera opens directly;
            // from 6 on, the check may open it or ask first. The popup closes either way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkAndrequestPermission(PermissionCam);

            } else {
                OpenCam();
            }
            mdform.dismiss();
        });

        modePopupBinding.cusbtn.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                checkAndrequestPermission(Permission);
            } else {
                OpenGallery();
            }
            mdform.dismiss();
        });
        mdform.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mdform.show();
    }

    /**
     * Opens the gallery or camera when every permission in the array is granted, otherwise asks
     * for them. If any missing permission needs no rationale (first ask, or denied for good), the
     * system request goes out at once; only when all missing ones need a rationale is an
     * explanation dialog shown first. Example: camera missing on first use gives rationale false,
     * so showSettingsButton becomes false and the request is made directly.
     */
    private void checkAndrequestPermission(final String[] Permission) {
        boolean showrequestButton = false;
        boolean showSettingsButton = true;

        for (String aPermission : Permission) {
            if (ContextCompat.checkSelfPermission(Main.this, aPermission) != PackageManager.PERMISSION_GRANTED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(Main.this, aPermission)) {

                    showrequestButton = true;
                    showSettingsButton = false;
                } else {
                    showrequestButton = true;
                }
            }
        }

        if (showrequestButton) {
            if (showSettingsButton) {
                new AlertDialog.Builder(this).setTitle("Permissions Explanation ").setMessage("This App Need Storage permission to open or save pictures to your gallery.").setPositiveButton("Ok ", (dialog, which) -> ActivityCompat.requestPermissions(Main.this, Permission, PERMISSION_REQUEST_CODE)).setCancelable(false).create().show();

            } else {

                ActivityCompat.requestPermissions(Main.this, Permission, PERMISSION_REQUEST_CODE);

            }
        } else {

            // The flow is chosen from the first permission name: the camera array holds only
            // CAMERA, and neither storage permission name contains it.
            if (!Permission[0].toUpperCase().contains("CAMERA")) {
                OpenGallery();
            } else {
                OpenCam();
            }
        }
    }


    /**
     * Acts only on PERMISSION_REQUEST_CODE and only when every requested permission has a result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && permissions.length == grantResults.length) {
            boolean isAllgranted = true;
            String rejected = "";
            boolean showSettingsButton = true;

            // Checking each request Permissions;
            for (int i = 0; i < permissions.length; i++) {

                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // Builds a short list such as "CAMERA/" or
                    // "READ_EXTERNAL_STORAGE/WRITE_EXTERNAL_STORAGE/" for the dialog text.
                    rejected += permissions[i].replace("android.permission.", "").concat("/");
                    isAllgranted = false;
                    // No rationale after a denial means the user chose not to be asked again, so
                    // only the settings screen can grant it.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(Main.this, permissions[i])) {

                        showSettingsButton = false;

                    }

                }

            }

            // if all are Permitted then call your action
            if (isAllgranted) {

                // Re-entering the check, which now finds everything granted, opens the matching
                // camera or gallery flow.
                if (Arrays.equals(permissions, PermissionCam)) {
                    checkAndrequestPermission(PermissionCam);
                } else {
                    checkAndrequestPermission(Permission);
                }

            }

            // if any one or all are denied then go to settings
            else if (!showSettingsButton) {
                new AlertDialog.Builder(this)
                        .setTitle("Permissions Denied")
                        .setMessage("You have forcefully denied some of the required permissions " + "( " + rejected + " )for this action. Please open settings, go to permissions and allow them.")
                        .setPositiveButton("Settings", (dialog, which) -> {
                            // Opens this app's details page in system settings, where the
                            // permission can be switched on.
                            Intent callSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));

                            callSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            startActivity(callSettings);

                        }).setNegativeButton("Cancel", (dialog, which) -> {

                        }).setCancelable(false).create().show();

            } else {
                new AlertDialog.Builder(this).setTitle("Permissions Denied")
                        .setMessage("Are your sure you want to deny this permission ?").setPositiveButton("Re-Try", (dialog, which) -> {
                    // Retry asks for the same array again, picked by whether the first requested
                    // name contains CAMERA.
                    if (permissions[0].contains("CAMERA")) {
                        ActivityCompat.requestPermissions(Main.this, PermissionCam, PERMISSION_REQUEST_CODE);

                    } else {
                        ActivityCompat.requestPermissions(Main.this, Permission, PERMISSION_REQUEST_CODE);

                    }
                    Toast.makeText(Main.this, permissions[0], Toast.LENGTH_LONG).show();
                }).setNegativeButton("I'm Sure , Deny", (dialog, which) -> {

                }).setCancelable(false).create().show();
            }

        }
    }


    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Every step of the chain is handled inside this branch; a result that is not OK at any
        // step only shows an interstitial.
        if (resultCode == Activity.RESULT_OK) {

            // Shared crop settings: round dimmed overlay and PNG output, with the result capped at
            // 1000 by 1000 pixels below.
            UCrop.Options options = new UCrop.Options();
            options.setCircleDimmedLayer(true);
            options.setCompressionFormat(Bitmap.CompressFormat.PNG);

            if (requestCode == SELECT_PICTURE && data != null) {
                // The crop always writes to the same cache file named after the package, so each
                // crop replaces the previous one.
                UCrop.of(data.getData(), Uri.fromFile(new File(getCacheDir(), getPackageName())))
                        .withMaxResultSize(1000, 1000).withOptions(options)
                        .start(Main.this);
            }
            if (requestCode == CAMERA_PIC_REQUEST) {
                // imagePath was set by createImageFile before the camera started; onCreate restores
                // it if this activity was recreated meanwhile.
                selectedImagePath = imagePath;
                UCrop.of(Uri.fromFile(new File(selectedImagePath)), Uri.fromFile(new File(getCacheDir(), getPackageName()))).withMaxResultSize(1000, 1000).withOptions(options).start(Main.this);

            }
            // The crop's output goes on to CutOut with the crop step turned off, because UCrop
            // already cropped it.
            if (requestCode == UCrop.REQUEST_CROP) {
                // The path is resolved for later use, while CutOut is given the URI itself.
                Uri croppedUri = UCrop.getOutput(data);
                selectedImagePath = ImageFilePath.getPath(this, croppedUri);
                CutOut.activity().src(croppedUri).bordered().noCrop().intro().start(this);
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
            }
            // CropImagePath is set before Ccreator starts.
            if (requestCode == CutOut.CUTOUT_ACTIVITY_REQUEST_CODE) {
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Uri cutImage = CutOut.getUri(data);
                        CropImagePath = ImageFilePath.getPath(this, cutImage);
                        startActivity(new Intent(this, Ccreator.class));
                        ads.ShowInterstitial();
                        break;
                    case CutOut.CUTOUT_ACTIVITY_RESULT_ERROR_CODE:
                        Exception ex = CutOut.getError(data);
                        break;
                    default:
                        System.out.print("User cancelled the CutOut screen");
                        break;
                }
            }


        } else {
            ads.ShowInterstitial();
        }
    }


    /**
     * Lets the layout draw under a transparent status bar; the layout flags move content behind
     * the bar without hiding it.
     */
    public void settbcolor() {
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        Window win = getWindow();
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        win.setStatusBarColor(Color.TRANSPARENT);

    }

    public void OpenGallery() {
        // The result comes back as SELECT_PICTURE with the picked image's URI in the data intent.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_PICTURE);
    }

    public void OpenCam() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Launches only if some app handles image capture and the target file could be made;
        // otherwise the tap does nothing beyond the logged stack trace.
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File outputPath = null;
            try {
                outputPath = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (outputPath != null) {
                Uri photoURI = getOutputMediaFileUri(outputPath);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
            }
        }

    }

    /**
     * Makes an empty PNG file in the app's external pictures folder, named IMG_ plus a
     * yyyyMMdd_HHmmss timestamp plus the unique digits createTempFile inserts, so two shots in the
     * same second still differ. It records the path in imagePath for onActivityResult.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".png", storageDir);
        imagePath = image.getAbsolutePath();
        return image;
    }
}
