/*
 * Ties an Android support-library fragment that hosts a Google map to a managed peer in the Mono
 * runtime, which handles its lifecycle callbacks, the map-ready notification and marker taps.
 * Class initialization registers the native method table. The constructor then creates the managed
 * peer, and each override passes its arguments unchanged to a native method bound by that table.
 * The reference list keeps Java objects alive for the managed peer until it asks for them to be
 * cleared.
 */
package core.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class PlaceMap extends Fragment
		implements IGCUserPeer, OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

	/**
	 * Each newline-ended entry gives a native method name, its JNI signature and the managed
	 * handler getter. The two interface callbacks also name their invoker type. Names and
	 * signatures must match the native declarations below.
	 */
	static final String __md_methods;
	ArrayList refList;

	// Binds the native callbacks to their managed handlers in the Mono runtime
	static {
		__md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\nn_onResume:()V:GetOnResumeHandler\nn_onPause:()V:GetOnPauseHandler\nn_onDestroyView:()V:GetOnDestroyViewHandler\nn_onMapReady:(Lcom/google/android/gms/maps/GoogleMap;)V:GetOnMapReady_Lcom_google_android_gms_maps_GoogleMap_Handler:Android.Gms.Maps.IOnMapReadyCallbackInvoker, GooglePlayServicesLib\nn_onMarkerClick:(Lcom/google/android/gms/maps/model/Marker;)Z:GetOnMarkerClick_Lcom_google_android_gms_maps_model_Marker_Handler:Android.Gms.Maps.GoogleMap/IOnMarkerClickListenerInvoker, GooglePlayServicesLib\n";
		mono.android.Runtime.register("Core.android.PlaceMap, Core.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				PlaceMap.class, __md_methods);
	}

	public PlaceMap() throws Throwable {
		// Only activate the managed peer for this exact type, not for subclasses
		if (getClass() == PlaceMap.class) {
			TypeManager.Activate("Core.android.PlaceMap, Core.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public void onResume() {
		n_onResume();
	}

	@Override
	public void onPause() {
		n_onPause();
	}

	@Override
	public void onDestroyView() {
		n_onDestroyView();
	}

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return n_onCreateView(inflater, container, savedInstanceState);
    }

	@Override
	public void onMapReady(GoogleMap googleMap) {
		n_onMapReady(googleMap);
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returns the managed handler's result. Under the map listener contract, true marks the
		// tap as consumed and false lets the map's default marker behaviour run.
		return n_onMarkerClick(marker);
	}

	@Override
	public void monodroidAddReference(Object obj) {
		if (refList == null) {
			refList = new ArrayList<>();
		}
		refList.add(obj);
	}

	@Override
	public void monodroidClearReferences() {
		if (refList != null) {
			refList.clear();
		}
	}

	private native View n_onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	private native void n_onDestroyView();

	private native void n_onMapReady(GoogleMap googleMap);

	private native boolean n_onMarkerClick(Marker marker);

	private native void n_onPause();

	private native void n_onResume();
}
