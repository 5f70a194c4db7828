package com.lanvedor;

/** A place the nearby search found: its name, its address or neighbourhood, and where it is. */
public class PlaceInfo {
    public final String name;
    public final String vicinity;
    public final double latitude;
    public final double longitude;

    public PlaceInfo(String name, String vicinity, double latitude, double longitude) {
        this.name = name;
        this.vicinity = vicinity;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
