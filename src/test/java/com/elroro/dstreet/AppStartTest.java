/*
 * Checks how the app starts. launch() resolves the launcher activity the way the package manager
 * does and takes it through its full setup lifecycle. The test first checks what the application
 * object set up: context, injector, RetrofitTransformer and OneSignal. With no stored user, the
 * launcher must show the Login fields and start nothing. After pref_userid is stored, a second
 * launch must start MainActivity and finish itself.
 */
package com.elroro.dstreet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elroro.dstreet.Activity.MainActivity;
import com.elroro.dstreet.Appcomponent.Injector;
import com.elroro.dstreet.api.AppContext;
import com.elroro.dstreet.api.RetrofitTransformer;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application object starts the app's parts; the launcher shows Login, or MainActivity for a stored user. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launch intent, so if the manifest names another launcher
        // activity, that one is started without changes here.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void startShowsLoginThenAStoredUserGoesStraightToMain() throws Exception {
        assertNotNull(AppContext.getInstance().getContext());
        assertNotNull(Injector.INSTANCE.appComponent().serviceGenerator());
        new RetrofitTransformer<>(); // throws unless MyApplication initialised it
        assertNotNull(OneSignal.getPermissionSubscriptionState());

        Activity login = launch();
        for (int id : new int[]{R.id.input_email, R.id.input_password, R.id.btn_login, R.id.link_signup, R.id.forgotpassword}) {
            assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
        }
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        // The second launch must find this preference, so it is written before launch is called
        // again.
        AppContext.getInstance().getPreference().putString("pref_userid", "u1");
        Activity again = launch();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
