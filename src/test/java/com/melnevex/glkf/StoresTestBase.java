/*
 * Opens the stores tab of a logged-in MainActivity and gives store tests helpers to click, drag
 * the map, read the sort list and lay out recycler views. showStores must run first: it sets main,
 * root and mapView, which the view helpers read. It also hooks the count label so that each change
 * records the label plus the list rows into answers. The read index marks how many answers are
 * used up; settle and nextAnswer wait on the main looper until answers arrive or stop arriving, so
 * each test action yields one checked answer.
 */
package com.melnevex.glkf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.SupportMapFragment;
import com.melnevex.glkf.ui.MainActivity;
import com.melnevex.glkf.ui.stores.StoresFragment;

import java.util.ArrayList;
import java.util.List;

/** The stores tab after login, with every store answer recorded as the user saw it. */
public abstract class StoresTestBase extends AppTestBase {

    /**
     * Set by showStores; null until it runs, as are root and mapView.
     */
    protected MainActivity main;
    protected View root;
    protected MapView mapView;
    /** Per store answer: the count label and the list rows ("[L]" = letter header) as first shown. */
    protected final List<String> answers = new ArrayList<>();
    /**
     * Index into answers of the first one not yet returned by nextAnswer.
     */
    private int read;

    protected void openStores() {
        showStores(login());
    }

    protected void showStores(MainActivity activity) {
        main = activity;
        main.findViewById(R.id.rb_stores).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 assumes the stores fragment is the second one the manager holds once the tab is
        // shown.
        StoresFragment stores = (StoresFragment) main.getSupportFragmentManager().getFragments().get(1);
        root = stores.getView();
        mapView = ((SupportMapFragment) stores.getChildFragmentManager().findFragmentById(R.id.bmapView)).getMapView();
        Handler handler = new Handler(Looper.getMainLooper());
        text(R.id.tv_number).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void afterTextChanged(Editable s) {
                // Posted at the front of the queue, not read at once: whatever the message that
                // set the label does next, such as filling the list, is done first, and no other
                // queued message runs in between.
                handler.postAtFrontOfQueue(() -> answers.add(text(R.id.tv_number).getText() + " " + rows()));
            }
        });
        // Waits for the first load: a non-empty count label and an adapter on rv_municipal.
        idleUntil(() -> text(R.id.tv_number).length() > 0 && recycler(R.id.rv_municipal).getAdapter() != null);
        settle();
        // Skips the answers of the first load, so nextAnswer only returns those that follow a test
        // action.
        read = answers.size();
    }

    /** Waits until no answer has come for half a second (repeated region listeners send more). */
    protected void settle() {
        // last[0] is the answer count last seen (-1, so the first check counts as a change) and
        // last[1] the wall time of that change; an array so the lambda can update them.
        long[] last = {-1, 0};
        idleUntil(() -> {
            if (answers.size() != last[0]) {
                last[0] = answers.size();
                last[1] = System.currentTimeMillis();
            }
            // Ends no sooner than 500 ms of wall time without a new answer; answers at 0 and 300
            // ms end the wait at 800 ms or later.
            return System.currentTimeMillis() - last[1] > 500;
        });
    }

    /** The first store answer not read yet, checked to still stand once the map has settled. */
    protected String nextAnswer() {
        idleUntil(() -> answers.size() > read);
        String answer = answers.get(read);
        // Every answer that comes while settling is skipped, since read then moves past all of
        // them.
        settle();
        read = answers.size();
        // Fails if a later answer overwrote the first one on screen, such as a late reply to an
        // older request.
        assertEquals("replaced after the map settled", answer, text(R.id.tv_number).getText() + " " + rows());
        return answer;
    }

    protected TextView text(int id) {
        return (TextView) root.findViewById(id);
    }

    protected RecyclerView recycler(int id) {
        return (RecyclerView) root.findViewById(id);
    }

    protected void click(int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String rows() {
        ListView list = (ListView) root.findViewById(R.id.sortListView);
        StringBuilder sb = new StringBuilder();
        // Builds rows from the adapter, not the visible children, so rows off screen count too;
        // with no adapter the result is empty.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView letter = (TextView) row.findViewById(R.id.tv_catalog);
            // A visible catalog letter marks the first row of a letter group, giving for example
            // "[L]链家锦江店,[Q]Q房网高新店".
            sb.append(i > 0 ? "," : "").append(letter.getVisibility() == View.VISIBLE ? "[" + letter.getText() + "]" : "")
                    .append(((TextView) row.findViewById(R.id.tv_title)).getText());
        }
        return sb.toString();
    }

    /** The texts of a dropdown's (or the search's) rows. */
    protected static List<String> menu(RecyclerView rv) {
        // Reads only the children the RecyclerView has laid out, so rows beyond its height are
        // left out.
        layout(rv);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_text)).getText().toString());
        }
        return texts;
    }

    protected static void tapRow(RecyclerView rv, int i) {
        layout(rv);
        View row = rv.getChildAt(i);
        // Taps the row's centre in the RecyclerView's own coordinates; i must be below the
        // laid-out child count, or the row is null.
        tap(rv, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    protected static void layout(RecyclerView rv) {
        shadowOf(Looper.getMainLooper()).idle();
        // Forces a 320 px wide, at most 1000 px tall layout when the view has no size, no children
        // or a pending layout request.
        if (rv.getWidth() == 0 || rv.getChildCount() == 0 || rv.isLayoutRequested()) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        }
    }

    /** Drags a finger across the map. */
    protected void drag(float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        // The three events share one down time and are 50 ms apart, so the map sees a single
        // gesture with one move.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x2, y2, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y2, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void assertCentre(double lat, double lng, float zoom) {
        MapStatus status = mapView.getMap().getMapStatus();
        // The centre must match to within 1e-6 degrees and the zoom exactly.
        assertEquals(lat, status.target.latitude, 1e-6);
        assertEquals(lng, status.target.longitude, 1e-6);
        assertEquals(zoom, status.zoom, 0f);
    }
}
