/*
 * Launches the app through its splash screen on a fresh state and checks where it lands. On a
 * first run it reaches the tutorial; once the tutorial flag is stored in shared preferences it
 * reaches the welcome screen with its login form. Each test prints the reached screen's class and
 * visible texts before asserting.
 */
package com.fendalor.testahel.parent;

import android.app.Activity;

import com.fendalor.testahel.parent.ui.activity.TutorialActivity;
import com.fendalor.testahel.parent.ui.activity.WelcomeActivity;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The app's start; `mvn test -Dtest=AppStartTest` is also how the README starts the app and shows its screen. */
public class AppStartTest extends AppTestCase {

    @Test
    public void firstRunReachesTheTutorial() {
        Activity screen = launch();
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " " + visibleTexts(screen));
        assertEquals(TutorialActivity.class, screen.getClass());
    }

    @Test
    public void onceTheTutorialWasSeenTheWelcomeScreenShowsTheLoginForm() {
        // The flag is stored before launch, because the splash decides which screen to hand on to.
        SharedPrefHelper.setSharedPersistBoolean(org.robolectric.RuntimeEnvironment.getApplication(),
                SharedPrefHelper.IS_TUTORIAL_DISPLAYED_KEY, true);
        Activity screen = launch();
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + " " + visibleTexts(screen));
        assertEquals(WelcomeActivity.class, screen.getClass());
        assertNotNull(screen.findViewById(R.id.btn_login));
        assertNotNull(screen.findViewById(R.id.ed_email));
    }
}
