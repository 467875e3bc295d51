/*
 * Backs a support-library fragment with a managed peer in the Mono runtime that builds its view
 * and reacts when it resumes. Registration in the static block must come before any instance, so
 * that the constructor can activate the peer and the two overrides can reach their native
 * handlers.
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

public class UserProfile extends Fragment implements IGCUserPeer {

    static final String __md_methods;
    /**
     * Holds Java objects for the managed peer so they stay reachable from Java. It is created on
     * first use and emptied, not discarded, on clear.
     */
    ArrayList refList;

    // Binds the native callbacks to their managed handlers in the Mono runtime
    static {
        __md_methods = "n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\nn_onResume:()V:GetOnResumeHandler\n";
        mono.android.Runtime.register("Core.android.UserProfile, Core.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                UserProfile.class, __md_methods);
    }

    public UserProfile() throws Throwable {
        // Only activate the managed peer for this exact type, not for subclasses
        if (getClass() == UserProfile.class) {
            TypeManager.Activate("Core.android.UserProfile, Core.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return n_onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        n_onResume();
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

    /**
     * Both native methods are bound only through the registration string, so their names and
     * signatures must stay in step with it.
     */
    private native void n_onResume();
}
