/*
 * Screen records the name of each AppBaseActivity hook as it runs, so the test can check their
 * order at setup and on a new intent while createPresenter returns null. ListScreen and ListPage
 * attach their own RecyclerView to the activity and fragment list bases without any refresh
 * layout. A shared helper then sets twenty rows on each one, checks the first row on screen and
 * pulls to refresh. Lists does nothing in loadData, so no request goes out and the rows come only
 * from setData.
 */
package com.zalterix.rental.client.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.torvato.rxextention.mvp.RxPresenter;
import com.torvato.rxextention.mvp.RxView;
import com.zalterix.rental.client.baseList.AppBaseListActivity;
import com.zalterix.rental.client.baseList.BaseListFragment;
import com.zalterix.rental.client.baseList.BaseListPresenter;
import com.zalterix.rental.client.baseList.BaseListView;
import com.zalterix.rental.operator.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The base screen's hooks run in their order, with no presenter at all; the list bases show and refresh their rows. */
@RunWith(RobolectricTestRunner.class)
public class AppBaseActivityTest {

    public static class Screen extends AppBaseActivity<RxPresenter> {
        final List<String> calls = new ArrayList<>();
        View root;

        /**
         * Each override appends its name; the layout used holds the tv_empty text view that the
         * rows and the root check rely on.
         */
        @Override public int getContentViewId() { calls.add("content"); return R.layout.layout_empty_photo; }
        @Override protected RxPresenter createPresenter() { calls.add("presenter"); return null; }
        @Override protected void setStatusBar() { super.setStatusBar(); calls.add("statusBar"); }
        @Override protected void getIntentData(Intent intent, boolean isNewIntent) {
            super.getIntentData(intent, isNewIntent);
            // Records whether the intent is new and its PARAMS extra, after the base class has
            // handled the intent.
            calls.add("intent:" + isNewIntent + ":" + intent.getStringExtra("PARAMS"));
        }
        @Override protected void initUI(View rootView) { root = rootView; calls.add("initUI"); }
        @Override protected void initData(Bundle savedInstanceState) { calls.add("initData"); }
    }

    @Test
    public void hooksRunInOrderWithANullPresenter() {
        Intent start = new Intent().putExtra("PARAMS", "a");
        Screen screen = Robolectric.buildActivity(Screen.class, start).setup().get();

        // The presenter is created first, then the content view, status bar and intent, and initUI
        // runs before initData.
        assertEquals(List.of("presenter", "content", "statusBar", "intent:false:a", "initUI", "initData"), screen.calls);
        // The root passed to initUI is the inflated layout, since it contains tv_empty.
        assertNotNull(screen.root.findViewById(R.id.tv_empty));

        screen.calls.clear();
        // A new intent reruns only getIntentData, this time with true.
        screen.onNewIntent(new Intent().putExtra("PARAMS", "b"));
        assertEquals(List.of("intent:true:b"), screen.calls);
    }

    static class Lists extends BaseListPresenter<RxView, Object> {
        @Override protected Object createModel() { return null; }
        @Override public void loadData(String action) { }
    }

    static BaseQuickAdapter<String, BaseViewHolder> rows() {
        return new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_empty_photo) {
            // Each row shows its string in tv_empty.
            @Override protected void convert(BaseViewHolder holder, String item) { holder.setText(R.id.tv_empty, item); }
        };
    }

    /** A list screen that keeps the default null refresh layout. */
    public static class ListScreen extends AppBaseListActivity<Lists, String> {
        RecyclerView rv;

        @Override public int getContentViewId() { return R.layout.layout_empty_photo; }
        @Override protected Lists createPresenter() { return new Lists(); }
        @Override protected BaseQuickAdapter<String, BaseViewHolder> createAdapter() { return rows(); }
        @Override protected RecyclerView getRecyclerView() {
            // Created and added to the activity on the first call; later calls return the same
            // view.
            if (rv == null) addContentView(rv = new RecyclerView(this), new ViewGroup.LayoutParams(-1, -1));
            return rv;
        }
    }

    /** The same for a list page. */
    public static class ListPage extends BaseListFragment<Lists, String> {
        RecyclerView rv;

        @Override protected int getContentViewId() { return R.layout.layout_empty_photo; }
        @Override protected Lists createPresenter() { return new Lists(); }
        @Override protected void initData(Bundle savedInstanceState) { }
        /**
         * Returns null explicitly, where the activity keeps the base's default.
         */
        @Override public RefreshLayout getRefreshLayout() { return null; }
        @Override protected BaseQuickAdapter<String, BaseViewHolder> createAdapter() { return rows(); }
        @Override protected RecyclerView getRecyclerView() {
            // Added to the fragment's root view, which must be a ViewGroup, on the first call
            // only.
            if (rv == null) ((ViewGroup) getView()).addView(rv = new RecyclerView(getContext()), -1, -1);
            return rv;
        }
    }

    /** Rows set on the list show; after a pull to refresh the emptied list scrolls without an index error. */
    private static <V extends BaseListView<String> & OnRefreshLoadMoreListener> void showsRowsAndRefreshes(V list, RecyclerView rv) {
        // Twenty copies of "b" with "a" first, so the first child on screen shows which row comes
        // first.
        List<String> rows = new ArrayList<>(Collections.nCopies(20, "b"));
        rows.set(0, "a");
        list.setData(rows);
        // Runs the posted layout pass so the rows exist as children.
        ShadowLooper.idleMainLooper();
        assertEquals("a", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_empty)).getText().toString());

        // With no refresh layout the listener receives null. Scrolling 3000 pixels afterwards runs
        // layout against the refreshed list, and no children are expected to remain.
        list.onRefresh(null);
        rv.scrollBy(0, 3000);
        ShadowLooper.idleMainLooper();
        assertEquals(0, rv.getChildCount());
    }

    @Test
    public void listScreenAndPageWithoutRefreshLayoutShowTheirRowsAndRefresh() {
        ListScreen screen = Robolectric.buildActivity(ListScreen.class).setup().get();
        showsRowsAndRefreshes(screen, screen.rv);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListPage page = new ListPage();
        // commitNow attaches the page at once, so its view exists when the helper asks for the
        // RecyclerView.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        showsRowsAndRefreshes(page, page.rv);
    }
}
