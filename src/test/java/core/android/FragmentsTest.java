package core.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * support-v4's FragmentManager throws SuperNotCalledException where a callback does not reach the
 * Fragment's own method, so a lifecycle that runs through shows that each bound n_ method does.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {

    /** Adds fragment to a resumed activity, then pauses, stops and destroys the activity. */
    private static void runThroughLifecycle(Fragment fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        controller.get().getSupportFragmentManager().beginTransaction().add(fragment, fragment.getClass().getSimpleName()).commit();
        controller.get().getSupportFragmentManager().executePendingTransactions();
        assertTrue(fragment.isResumed());
        // No UI: the view that comes back is the fragment's own, null
        assertNull(fragment.getView());
        controller.pause().stop().destroy();
        assertFalse(fragment.isAdded());
    }

    @Test
    public void placeMapRunsThroughTheRuntime() throws Throwable {
        runThroughLifecycle(new PlaceMap());
    }

    @Test
    public void placeSearchRunsThroughTheRuntime() throws Throwable {
        runThroughLifecycle(new PlaceSearch());
    }

    @Test
    public void userProfileRunsThroughTheRuntime() throws Throwable {
        runThroughLifecycle(new UserProfile());
    }

    /**
     * The binder of the Google Play services app, a host here: each call that returns an interface
     * answers with another such proxy, every other with null.
     */
    private static <T> T delegate(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getReturnType().isInterface() ? delegate(method.getReturnType()) : null));
    }

    @Test
    public void mapCallbacksReachTheRuntime() throws Throwable {
        PlaceMap map = new PlaceMap();
        GoogleMap googleMap = new GoogleMap(delegate(IGoogleMapDelegate.class));
        map.onMapReady(googleMap);
        // false: the map runs its default marker handling
        assertFalse(map.onMarkerClick(googleMap.addMarker(new MarkerOptions())));
    }
}
