// Stand-in for the CutOut library (background removal is more than any served package does): its
// activity writes the chosen image as a PNG and returns it through the same result API.
package com.github.gabrielbb.cutout;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CutOut {
    public static final int CUTOUT_ACTIVITY_REQUEST_CODE = 368;
    public static final int CUTOUT_ACTIVITY_RESULT_ERROR_CODE = 3680;
    static final String CUTOUT_EXTRA_SOURCE = "CUTOUT_EXTRA_SOURCE";
    static final String CUTOUT_EXTRA_RESULT = "CUTOUT_EXTRA_RESULT";

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    public static Uri getUri(Intent data) {
        return data.getParcelableExtra(CUTOUT_EXTRA_RESULT);
    }

    public static Exception getError(Intent data) {
        return (Exception) data.getSerializableExtra(CUTOUT_EXTRA_RESULT);
    }

    /** The stand-in removes no background, so border, crop and intro have nothing to act on. */
    public static final class ActivityBuilder {
        private Uri source;

        public ActivityBuilder src(Uri source) {
            this.source = source;
            return this;
        }

        public ActivityBuilder bordered() {
            return this;
        }

        public ActivityBuilder noCrop() {
            return this;
        }

        public ActivityBuilder intro() {
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CutOutActivity.class).putExtra(CUTOUT_EXTRA_SOURCE, source);
            activity.startActivityForResult(intent, CUTOUT_ACTIVITY_REQUEST_CODE);
        }
    }
}
