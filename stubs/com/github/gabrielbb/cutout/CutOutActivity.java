// Stand-in for the CutOut library's screen: it writes the chosen image as a PNG in the cache and
// returns its file URI, or the error, the way CutOut.getUri and CutOut.getError read them.
package com.github.gabrielbb.cutout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CutOutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CutOut.CUTOUT_EXTRA_SOURCE);
        File result = new File(getCacheDir(), "cutout_" + System.currentTimeMillis() + ".png");
        try (InputStream in = getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(result)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("Not an image: " + source);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            setResult(RESULT_OK, new Intent().putExtra(CutOut.CUTOUT_EXTRA_RESULT, Uri.fromFile(result)));
        } catch (IOException e) {
            setResult(CutOut.CUTOUT_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CutOut.CUTOUT_EXTRA_RESULT, e));
        }
        // This finishes at once, unlike CutOut's screen, which waits for the user.
        finish();
    }
}
