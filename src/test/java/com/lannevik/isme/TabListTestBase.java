package com.lannevik.isme;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannevik.isme.widget.PullToRefreshRecycleView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Drives the tabbed list screens: tabs, rows, load more, and leaving and coming back. */
abstract class TabListTestBase extends AppTestBase {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void destroyScreens() {
        for (ActivityController<?> screen : screens) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // finished by itself
            }
        }
    }

    /** Starts a screen that the test can leave and come back to (pause, resume). */
    <T extends Activity> ActivityController<T> open(Class<T> type) {
        ActivityController<T> screen = Robolectric.buildActivity(type).setup();
        screens.add(screen);
        return screen;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapTab(Activity activity, int index) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.moretab_indicator)).getChildAt(0);
        tabs.getChildAt(index).performClick();
        idle();
    }

    /** The list of the tab whose fragment got report_type {@code tab} (tab index + 1). */
    static PullToRefreshRecycleView list(FragmentActivity activity, int tab, int listId) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("report_type") == tab && fragment.getView() != null) {
                return fragment.getView().findViewById(listId);
            }
        }
        return null;
    }

    /** Rows of the list, with the load-more footer row when it shows. */
    static int rows(PullToRefreshRecycleView list) {
        return list == null || list.getVisibility() != View.VISIBLE ? -1 : list.getAdapter().getItemCount();
    }

    static View row(PullToRefreshRecycleView list, int position) {
        list.recyclerView.scrollToPosition(position);
        idle();
        return list.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The user scrolls to the end of the list. */
    static void scrollDown(PullToRefreshRecycleView list) {
        list.recyclerView.scrollBy(0, 10000);
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return dialog;
    }

    /** Taps the view that shows {@code text} (the dialogs' buttons have no ids). */
    static void tap(View root, String text) {
        View found = find(root, text);
        assertNotNull(text, found);
        found.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
