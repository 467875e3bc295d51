/*
 * Starts UserForm with an explicit intent, checks that it was created and resumed, then delivers
 * two activity results to its result handler.
 */
package core.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserFormTest {

    @Test
    public void startsAndTakesResultsThroughTheRuntime() {
        // Registered before the build so the callbacks from setup are recorded.
        ActivityEvents lifecycle = new ActivityEvents(RuntimeEnvironment.getApplication());
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UserForm.class);
        UserForm form = Robolectric.buildActivity(UserForm.class, start).setup().get();
        assertEquals(List.of("created " + UserForm.class.getName(), "resumed " + UserForm.class.getName()),
                lifecycle.events);

        // n_onActivityResult is bound with its (IILandroid/content/Intent;)V shape: with data and without
        Intent pick = new Intent(Intent.ACTION_PICK);
        // Nothing is asserted after these deliveries: the test passes as long as neither result
        // throws through the handler.
        form.startActivityForResult(pick, 7);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("name", "Ada"));
        form.startActivityForResult(pick, 8);
        // Null data checks that the handler copes with a result that carries no intent.
        shadowOf(form).receiveResult(pick, Activity.RESULT_CANCELED, null);
    }
}
