package com.jalbetra.fut.cardbuilder.tools;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Turns an image Uri into a file path: a file Uri gives its own path, a content Uri the path that
 * the media store holds for it.
 */
public class ImageFilePath {

    /**
     * Gives null when the resolver returns no cursor or no row. The scheme check ignores case, and
     * a Uri without a scheme goes to the resolver.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // The try closes the cursor on every path, including when it is null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
