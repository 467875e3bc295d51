/*
 * Starts an activity whose creation is handled entirely by a managed peer in the Mono runtime,
 * with one native method registered for onCreate.
 */
package core.android;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class Splash extends Activity implements IGCUserPeer {

    static final String __md_methods;
    ArrayList refList;

    // Binds the native callbacks to their managed handlers in the Mono runtime
    static {
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n";
        mono.android.Runtime.register("Core.android.Splash, Core.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                Splash.class, __md_methods);
    }

    public Splash() throws Throwable {
        // Only activate the managed peer for this exact type, not for subclasses
        if (getClass() == Splash.class) {
            // Binds this instance as the Java side of the peer. The empty signature and empty
            // argument array pass no constructor arguments.
            TypeManager.Activate("Core.android.Splash, Core.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
		n_onCreate(savedInstanceState);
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
        // Clearing before any reference was added does nothing, and after clearing the list is
        // kept for reuse.
        if (refList != null) {
            refList.clear();
        }
    }

    private native void n_onCreate(Bundle savedInstanceState);
}
