/*
 * Base for Robolectric tests that drive app screens against an in-process BackendServer. The
 * server is started once and shared by all subclasses through a static field. launch and open
 * start screens and record their controllers, so the After hook can pause, stop and destroy them.
 * click and idle run posted main-looper work at once, while waitFor polls until a condition holds,
 * because server replies arrive on other threads. follow turns the activity that a screen asked to
 * start into a real launched one.
 */
package com.lannevik.isme;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import com.lannevik.isme.server.BackendServer;
import com.lannevik.isme.ui.common.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, started once in-process on a free
 * port; ApiClient finds it through the isme.server property.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so one server serves every test class in the run. Port 0 lets the system pick a free
     * port.
     */
    protected static BackendServer server;
    /**
     * JUnit makes a new instance for each test, so this list holds only the current test's
     * screens.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty(AppConstants.SERVER_PROPERTY, server.baseUrl());
        }
        // FileProvider keeps the file roots of the first app it served in a static cache, and every
        // test has its own data folder
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : controllers) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the screen itself
            }
        }
    }

    /** Starts an activity as the system would and keeps it for destroy after the test. */
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        return open(type, intent).get();
    }

    /** Starts a screen as launch does, for a test that leaves it and comes back (pause, resume). */
    protected <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so the screen is fully shown
        // when it is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller;
    }

    static void idle() {
        // Runs every task queued on the main looper that is due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks, then lets the click's posted work run as a frame would (ButterKnife's taps take one a frame). */
    protected static void click(View view) {
        // The assert fails the test when the view has no click listener, because performClick then
        // returns false.
        assertTrue(view.performClick());
        idle();
    }

    /** Picks the item in the main screen's drawer. */
    protected static void drawer(MainActivity main, int itemId) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
    }

    static String title(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString();
    }

    /** Waits for the report page in the screen's web view, then checks that it shows {@code text}. */
    static void assertReport(Activity screen, int webId, String text) {
        WebView web = screen.findViewById(webId);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text));
    }

    /** Starts the activity that {@code from} asked for with startActivity. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails when nothing was started or the wrong class was started. The message names what
        // did start, or null.
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return launch(type, next);
    }

    /** Idles the main looper until the condition holds (replies arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Fifteen seconds of wall time. The condition is checked after each idle, so a condition
        // that is already true after one pass returns without sleeping.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The short sleep gives network threads time to post their replies before the next
                // idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }
}
