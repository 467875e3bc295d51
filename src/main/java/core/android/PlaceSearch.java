/*
 * Backs a support-library fragment with a managed peer in the Mono runtime, forwarding view
 * creation, resume and pause to native methods that the static block binds by name and signature.
 * Class initialization makes sure that registration runs before the constructor. The reference
 * list holds Java objects for the peer until the peer clears them.
 */
package core.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class PlaceSearch extends Fragment implements IGCUserPeer {

    /**
     * Holds three entries, one per native method below. Adding or renaming a native method needs a
     * matching entry here.
     */
    static final String __md_methods;
    ArrayList refList;

    // Binds the native callbacks to their managed handlers in the Mono runtime
    static {
        __md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\nn_onResume:()V:GetOnResumeHandler\nn_onPause:()V:GetOnPauseHandler\n";
        mono.android.Runtime.register("Core.android.PlaceSearch, Core.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                PlaceSearch.class, __md_methods);
    }

    public PlaceSearch() throws Throwable {
        // Only activate the managed peer for this exact type, not for subclasses
        if (getClass() == PlaceSearch.class) {
            TypeManager.Activate("Core.android.PlaceSearch, Core.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Whatever view the managed handler builds, possibly none, becomes this fragment's view.
        return n_onCreateView(inflater, container, savedInstanceState);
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
    public void monodroidAddReference(Object obj) {
        // Duplicates are kept, and nothing is removed except by clearing.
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

    private native void n_onPause();

    private native void n_onResume();
}
