/*
 * Static helpers for screen size, the distance between two points and their midpoint.
 */
package com.jalbetra.fut.cardbuilder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class Utils {

    private static Point pt;

    /**
     * Caches the first measured display size for the life of the process; later calls return that
     * same Point whatever context is passed, and the context must be an Activity because of the
     * cast.
     */
    public static Point getDisplayWidthPixels(Context context) {
        if (pt != null)
            return pt;
        Activity activity = ((Activity) context);
        WindowManager wm = activity.getWindowManager();
        pt = new Point();
        wm.getDefaultDisplay().getSize(pt);
        return pt;
    }

    /**
     * Euclidean distance, e.g. (0,0) to (3,4) gives 5.
     */
    public static double lineSpace(double x, double y, double x2, double y2) {
        double lenX = x - x2;
        double lenY = y - y2;
        return Math.sqrt(lenX * lenX + lenY * lenY);
    }


    /**
     * Averages each axis, e.g. (0,0) and (4,2) give (2,1).
     */
    public static PointD getMidpointCoordinate(double x1, double y1, double x2, double y2) {
        PointD coordinate = new PointD();
        coordinate.set((x1 + x2) / 2, (y1 + y2) / 2);
        return coordinate;
    }
}
