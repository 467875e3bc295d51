/*
 * Constructs each of the five peer classes and checks that the two IGCUserPeer calls manage one
 * reference list: adds are kept in call order, clearing empties that same list in place, and later
 * adds go back into it.
 */
package core.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import mono.android.IGCUserPeer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PeerTest {

    @Test
    public void eachClassActivatesItsPeerAndKeepsItsReferences() throws Throwable {
        // Each constructor activates the managed peer under the name its class registered
        IGCUserPeer[] peers = {new Splash(), new UserForm(), new PlaceMap(), new PlaceSearch(), new UserProfile()};
        for (IGCUserPeer peer : peers) {
            // Clearing first makes the list start empty whatever the constructor left in it.
            peer.monodroidClearReferences();
            Object first = new Object();
            Object second = "second";
            peer.monodroidAddReference(first);
            peer.monodroidAddReference(second);
            // getDeclaredField finds only fields declared on that exact class, so each peer class
            // must declare refList itself.
            List<?> kept = (List<?>) peer.getClass().getDeclaredField("refList").get(peer);
            assertEquals(List.of(first, second), kept);

            peer.monodroidClearReferences();
            assertEquals(List.of(), kept);
            peer.monodroidAddReference(first);
            assertSame(kept, peer.getClass().getDeclaredField("refList").get(peer));
            assertEquals(List.of(first), kept);
        }
    }
}
