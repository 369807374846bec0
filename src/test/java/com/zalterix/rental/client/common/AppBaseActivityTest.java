package com.zalterix.rental.client.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvato.rxextention.mvp.RxPresenter;
import com.zalterix.rental.operator.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The base screen's hooks run in their order, with no presenter at all. */
@RunWith(RobolectricTestRunner.class)
public class AppBaseActivityTest {

    public static class Screen extends AppBaseActivity<RxPresenter> {
        final List<String> calls = new ArrayList<>();
        View root;

        @Override public int getContentViewId() { calls.add("content"); return R.layout.layout_empty_photo; }
        @Override protected RxPresenter createPresenter() { calls.add("presenter"); return null; }
        @Override protected void setStatusBar() { super.setStatusBar(); calls.add("statusBar"); }
        @Override protected void getIntentData(Intent intent, boolean isNewIntent) {
            super.getIntentData(intent, isNewIntent);
            calls.add("intent:" + isNewIntent + ":" + intent.getStringExtra("PARAMS"));
        }
        @Override protected void initUI(View rootView) { root = rootView; calls.add("initUI"); }
        @Override protected void initData(Bundle savedInstanceState) { calls.add("initData"); }
    }

    @Test
    public void hooksRunInOrderWithANullPresenter() {
        Intent start = new Intent().putExtra("PARAMS", "a");
        Screen screen = Robolectric.buildActivity(Screen.class, start).setup().get();

        assertEquals(List.of("presenter", "content", "statusBar", "intent:false:a", "initUI", "initData"), screen.calls);
        assertNotNull(screen.root.findViewById(R.id.tv_empty));

        screen.calls.clear();
        screen.onNewIntent(new Intent().putExtra("PARAMS", "b"));
        assertEquals(List.of("intent:true:b"), screen.calls);
    }
}
