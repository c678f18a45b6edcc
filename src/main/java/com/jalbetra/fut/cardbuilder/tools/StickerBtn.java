/*
 * A matrix maps the picture onto the view, and each gesture works by changing it. ACTION_DOWN
 * chooses the mode: a touch on the handle snapshots the matrix, centre, distance and angle for
 * ZOOM, and a touch on the picture starts DRAG. ACTION_MOVE then applies that mode. onDraw draws
 * the picture through the matrix, with the handle at the mapped bottom-right corner, c[4] and
 * c[5].
 */
package com.jalbetra.fut.cardbuilder.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalbetra.fut.cardbuilder.PointD;
import com.jalbetra.fut.cardbuilder.Utils;

/**
 * Carries a picture on the card. Dragging the picture moves it; dragging the handle at its
 * bottom-right corner scales it and turns it about its centre. The handle shows while the sticker
 * is being edited; a touch outside the picture ends the edit.
 */
public class StickerBtn extends View {

    private static final int NONE = 0, DRAG = 1, ZOOM = 2;
    private final Matrix matrix = new Matrix();
    private final Matrix startMatrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels, set once in the constructor; it is used both to draw the handle and to
     * hit-test it.
     */
    private final float handleRadius;
    private Bitmap bitmap;
    private boolean inEdit;
    private int mode = NONE;
    /**
     * lastX and lastY are used only in DRAG. mid, startDistance and startAngle are set on a handle
     * press and used only in ZOOM.
     */
    private float lastX, lastY;
    private PointD mid;
    private double startDistance, startAngle;

    public StickerBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleRadius = 12 * getResources().getDisplayMetrics().density;
        handlePaint.setColor(Color.WHITE);
    }

    /** Shows the picture at half the display's width, in the top-left corner, in edit. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // The scale is half the display width divided by the bitmap width. With a 320 px display,
        // a 100x50 bitmap scales by 1.6 to 160x80.
        float scale = Utils.getDisplayWidthPixels(getContext()).x / 2f / bitmap.getWidth();
        matrix.setScale(scale, scale);
        inEdit = true;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    /** The picture's corners on the view, clockwise from top-left, as x, y pairs. */
    private float[] corners() {
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    /**
     * The point is mapped back through the inverted matrix, so the test follows the picture even
     * when it is scaled or turned. If the matrix cannot be inverted, inverse stays the identity.
     */
    private boolean onPicture(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= bitmap.getWidth() && point[1] <= bitmap.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            float[] c = corners();
            canvas.drawCircle(c[4], c[5], handleRadius, handlePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // The handle is checked before the picture and only while editing, so a press on
                // the handle scales rather than drags.
                if (inEdit && Utils.lineSpace(x, y, c[4], c[5]) <= handleRadius) {
                    mode = ZOOM;
                    // The midpoint of the top-left and bottom-right corners is the picture's
                    // centre, whatever the rotation.
                    mid = Utils.getMidpointCoordinate(c[0], c[1], c[4], c[5]);
                    startDistance = Utils.lineSpace(mid.x, mid.y, x, y);
                    startAngle = Math.atan2(y - mid.y, x - mid.x);
                    startMatrix.set(matrix);
                } else if (onPicture(x, y)) {
                    mode = DRAG;
                    lastX = x;
                    lastY = y;
                    setInEdit(true);
                } else {
                    mode = NONE;
                    setInEdit(false);
                    // Returning false on ACTION_DOWN means this view gets no more events from the
                    // gesture, so the touch passes to the views beneath.
                    return false;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (mode == ZOOM) {
                    // The scale is the current distance divided by the starting distance. Moving
                    // the handle from an offset of (80,40) to (40,20) gives 0.5.
                    float scale = (float) (Utils.lineSpace(mid.x, mid.y, x, y) / startDistance);
                    // The rotation is the change in angle from the centre. Going from (40,20) to
                    // (-20,40) is a quarter turn clockwise on screen.
                    float degrees = (float) Math.toDegrees(Math.atan2(y - mid.y, x - mid.x) - startAngle);
                    // Rebuilding from the snapshot on every move keeps errors from adding up
                    // across move events.
                    matrix.set(startMatrix);
                    matrix.postScale(scale, scale, (float) mid.x, (float) mid.y);
                    matrix.postRotate(degrees, (float) mid.x, (float) mid.y);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger ends the gesture but leaves inEdit as it was, so the handle
                // stays visible.
                mode = NONE;
                return true;
        }
        return true;
    }
}
