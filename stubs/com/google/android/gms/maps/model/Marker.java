/*
 * Stand-in for Google Play services' Marker, which no registry serves: a plain placeholder for the
 * marker that a click hands on.
 */
package com.google.android.gms.maps.model;

public final class Marker {
}
