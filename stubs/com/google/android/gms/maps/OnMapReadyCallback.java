/*
 * Stand-in for Google Play services' OnMapReadyCallback, which no registry serves: only the
 * callback that the app's code implements.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
