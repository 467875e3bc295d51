/*
 * Backs an activity with a managed peer in the Mono runtime that handles both its creation and the
 * results of activities it starts. The static block registers the two native methods, the
 * constructor creates the peer, and each override passes its arguments through unchanged.
 */
package core.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class UserForm extends Activity implements IGCUserPeer {

    static final String __md_methods;
    ArrayList refList;

    // Binds the native callbacks to their managed handlers in the Mono runtime
    static {
        // Entries are separated by newlines. The II in the second signature stands for the two int
        // parameters of onActivityResult.
        __md_methods = "n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\nn_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n";
        mono.android.Runtime.register("Core.android.UserForm, Core.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                UserForm.class, __md_methods);
    }

    public UserForm() throws Throwable {
        // Only activate the managed peer for this exact type, not for subclasses
        if (getClass() == UserForm.class) {
            TypeManager.Activate("Core.android.UserForm, Core.Android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
                    "", this, new Object[0]);
        }
    }
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        n_onCreate(savedInstanceState);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
    	// requestCode and resultCode reach the managed handler as received. data may be null when
    	// the started activity returned no intent.
    	n_onActivityResult(requestCode, resultCode, data);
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

    private native void n_onActivityResult(int requestCode, int resultCode, Intent data);

    private native void n_onCreate(Bundle savedInstanceState);
}
