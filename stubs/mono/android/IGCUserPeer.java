/*
 * Stand-in for the Xamarin.Android Mono runtime's IGCUserPeer, which no registry serves: the two
 * calls through which the runtime hands a Java peer the objects that it must keep reachable.
 */
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
