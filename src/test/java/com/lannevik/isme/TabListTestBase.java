/*
 * Helpers for tests of screens with a tab strip and pull-to-refresh lists. They find a view inside
 * the fragment of a given tab, count and fetch the item rows, scroll to load more, and answer the
 * confirm and success dialogs. Lookups return null or -1 instead of failing while a view is not
 * there yet, so callers can poll them in waitFor. The dialog helpers assert instead, since a
 * missing dialog is a failure.
 */
package com.lannevik.isme;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannevik.isme.widget.PullToRefreshRecycleView;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;

/** Drives the tabbed list screens: tabs, rows, load more, and leaving and coming back. */
abstract class TabListTestBase extends AppTestBase {

    static void tapTab(Activity activity, int index) {
        // The indicator's first child holds one view per tab in tab order, so index 0 is the first
        // tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.moretab_indicator)).getChildAt(0);
        click(tabs.getChildAt(index));
    }

    /** A view of the tab whose fragment got report_type {@code tab} (tab index + 1). */
    static <V extends View> V inTab(FragmentActivity activity, int tab, int id) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // A fragment whose view is not created yet is passed over, so a tab that was never
            // shown gives null.
            if (fragment.getArguments().getInt("report_type") == tab && fragment.getView() != null) {
                return fragment.getView().findViewById(id);
            }
        }
        return null;
    }

    /** Rows of the list that show items (not the load-more row); -1 while the list is hidden. */
    static int rows(PullToRefreshRecycleView list) {
        if (list == null || list.getVisibility() != View.VISIBLE) {
            return -1;
        }
        int rows = list.getAdapter().getItemCount();
        // Only the last position is checked for the footer type. With 11 adapter items whose last
        // is the footer, rows is 10; an empty adapter gives 0.
        boolean footer = rows > 0 && list.getAdapter().getItemViewType(rows - 1) == PullToRefreshRecycleView.FooterAdapter.TYPE_FOOTER;
        return footer ? rows - 1 : rows;
    }

    /** The row's view; null while the list or the row is not there, as during a reload. */
    static View row(PullToRefreshRecycleView list, int position) {
        if (list == null) {
            return null;
        }
        // Scrolling first makes the RecyclerView bind the row, because an off-screen position has
        // no view holder. idle lets the layout run before the lookup.
        list.recyclerView.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.recyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The user scrolls to the end of the list. */
    static void scrollDown(PullToRefreshRecycleView list) {
        // 10000 px is taken as more than any list holds, so one call reaches the end, where the
        // load-more row can trigger.
        list.recyclerView.scrollBy(0, 10000);
        idle();
    }

    /** The text of the view; null while it is not there (a row may be the load-more footer). */
    static String text(View root, int id) {
        TextView view = root == null ? null : root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails the test if no dialog has been shown yet.
        assertNotNull(dialog);
        return dialog;
    }

    /** Answers 确定 to the confirm dialog, which asks {@code question}. */
    static void confirm(String question) {
        // The decor view holds the dialog's whole window, so both the question and the buttons are
        // searched there.
        View ask = dialog().getWindow().getDecorView();
        assertNotNull(find(ask, question));
        tap(ask, "确定");
    }

    /** Closes the success dialog that follows, once it shows. */
    static void acknowledge() {
        // The success dialog opens after the confirm one, so the latest dialog is polled until it
        // has the tv_confirm button.
        waitFor(() -> dialog().findViewById(R.id.tv_confirm) != null);
        click(dialog().findViewById(R.id.tv_confirm));
    }

    /** Taps the view that shows {@code text} (the dialogs' buttons have no ids). */
    static void tap(View root, String text) {
        View found = find(root, text);
        assertNotNull(text, found);
        click(found);
    }

    static View find(View view, String text) {
        // contentEquals compares against any CharSequence, including spanned text, where
        // String.equals would give false.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search is depth-first with children in order, and the first match wins, so a text
        // shown twice gives the earlier view.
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
