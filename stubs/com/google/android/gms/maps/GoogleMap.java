/*
 * Stand-in for Google Play services' GoogleMap, which no registry serves: a plain placeholder with
 * only the types that the app's code names. The map itself is Google Play services' to draw.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

public final class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
