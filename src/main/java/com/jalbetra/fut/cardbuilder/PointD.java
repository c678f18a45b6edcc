package com.jalbetra.fut.cardbuilder;

/**
 * A point with double coordinates, as Utils.getMidpointCoordinate gives it.
 */
public class PointD {
    /**
     * Public and mutable; set changes this point in place.
     */
    public double x;
    public double y;

    public void set(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
