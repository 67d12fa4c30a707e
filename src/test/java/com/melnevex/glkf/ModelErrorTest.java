/*
 * Logs in and reaches a screen that sends requests. It then moves the HTTP proxy property to a
 * server that fails in a chosen way and checks the toast or empty state that each failure
 * produces. openSearch waits for the tab's own requests first, so only the search request meets
 * the failing server. The base class's after-test step points the proxy back.
 */
package com.melnevex.glkf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.melnevex.glkf.ui.MainActivity;
import com.melnevex.glkf.ui.project.hzzj.StoreInProjectActivity;
import com.melnevex.glkf.ui.project.search.ProjectSearchActivity;
import com.melnevex.glkf.ui.stores.search.StoresSearchActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

/** The models' error paths, each once, on the screens a user reaches after login. */
public class ModelErrorTest extends AppTestBase {

    /** Opens a search screen from the title of the tab at index (the tab's radio button first). */
    private static <T extends Activity> T openSearch(MainActivity main, int tabButton, int index, Class<T> type) {
        // The tab button is clicked first so the fragment at index is shown and has a view whose
        // title can be clicked.
        main.findViewById(tabButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.getSupportFragmentManager().getFragments().get(index).getView().findViewById(R.id.tv_title).performClick();
        T search = next(main, type);
        idleUntilQuiet();   // the tabs' own requests have answered before the proxy moves
        return search;
    }

    @Test
    public void httpErrorsShowServerErrorOrTheirCode() throws Exception {
        ProjectSearchActivity search = openSearch(login(), R.id.rb_project, 0, ProjectSearchActivity.class);
        // A one-element array lets the handler lambda read the code that the test changes between
        // steps.
        int[] code = {500};
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        broken.createContext("/", ex -> {
            // A length of -1 sends the headers with no body.
            ex.sendResponseHeaders(code[0], -1);
            ex.close();
        });
        broken.start();
        try {
            System.setProperty("http.proxyPort", String.valueOf(broken.getAddress().getPort()));
            EditText text = (EditText) search.findViewById(R.id.mClearEditText);
            text.setText("碧");
            // Status 500 and status 404 both give the generic server-error toast; status 503 below
            // gives its code in the message.
            awaitToast("服务器出错");
            idleUntilQuiet();
            // Clears the recorded toasts so the wait after 404 cannot pass on the toast left by
            // 500.
            ShadowToast.reset();
            code[0] = 404;
            text.setText("碧桂园");
            awaitToast("服务器出错");
            idleUntilQuiet();
            code[0] = 503;
            text.setText("碧桂园天");
            awaitToast("请求失败:503");
        } finally {
            broken.stop(0);
        }
    }

    @Test
    public void refusedConnectionShowsNetworkDown() throws Exception {
        StoresSearchActivity search = openSearch(login(), R.id.rb_stores, 1, StoresSearchActivity.class);
        // A port taken from a closed ServerSocket has nothing listening, so the connection is
        // refused.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("http.proxyPort", String.valueOf(closed));
        ((EditText) search.findViewById(R.id.mClearEditText)).setText("链家");
        awaitToast("网络断开,请打开网络!");
    }

    @Test
    public void resultZeroShowsTheServersMessage() {
        MainActivity main = login();
        StoreInProjectActivity stores = Robolectric.buildActivity(StoreInProjectActivity.class,
                new Intent(main, StoreInProjectActivity.class).putExtra("projectId", "P99")).setup().get();
        awaitToast("项目不存在");
        // On result 0 no adapter is ever set, whereas an empty list (below) sets one with no
        // items.
        assertNull(((RecyclerView) stores.findViewById(R.id.rv_hzxm)).getAdapter());
    }

    @Test
    public void emptyListShowsNoData() {
        ProjectSearchActivity search = openSearch(login(), R.id.rb_project, 0, ProjectSearchActivity.class);
        ((EditText) search.findViewById(R.id.mClearEditText)).setText("无此项目");
        awaitToast("暂无数据");
        // The adapter exists but holds zero items.
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv_stores)).getAdapter().getItemCount());
    }
}
