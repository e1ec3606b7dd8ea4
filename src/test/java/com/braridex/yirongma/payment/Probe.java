/*
 * A Robolectric activity that records every showInfo callback as a {map, request index} pair in a
 * first-in, first-out list. A test can drive a presenter against it and then read each reply, in
 * arrival order, with await. open() calls StandIn.fresh() and builds the activity. It then writes
 * a signed-in merchant's keys into both SharedPreferencesUtil and SharedUtil before returning it.
 */
package com.braridex.yirongma.payment;

import static org.junit.Assert.assertEquals;

import com.braridex.data.utils.RequestIndex;
import com.braridex.data.utils.SharedPreferencesUtil;
import com.braridex.data.utils.SharedUtil;
import com.braridex.yirongma.StandIn;
import com.braridex.yirongma.payment.base.BasePresenter;
import com.braridex.yirongma.payment.base.BasicActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/**
 * A screen for the presenters that no screen of the app uses: it keeps what each presenter hands
 * to showInfo. Opened as the stand-in's merchant 13800000001, signed in.
 */
public class Probe extends BasicActivity<BasePresenter> {

    public static final String MER_ID = "M10001";
    public static final String MID = "864100000000001";

    /**
     * Slot 0 holds the map and slot 1 the request index; either one is null when the overload that
     * fired has no such argument.
     */
    private final List<Object[]> shown = new ArrayList<>();

    public static Probe open() {
        StandIn.fresh();
        // setup() runs create, start and resume, so the preference keys below are written only
        // after onCreate has run.
        Probe probe = Robolectric.buildActivity(Probe.class).setup().get();
        SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance(probe);
        prefs.putKey("loginType", "0");
        prefs.putKey("merchantID", MER_ID);
        prefs.putKey("merchantName", "示例便利店");
        prefs.putKey("mid", MID);
        prefs.putKey("loginNumber", "13800000001");
        prefs.putKey("agentId", "0");
        SharedUtil.getInstance(probe).putString("mid", MID);
        return probe;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getContentView() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void showInfo() {
        shown.add(new Object[]{null, null});
    }

    @Override
    public void showInfo(RequestIndex type) {
        shown.add(new Object[]{null, type});
    }

    @Override
    public void showInfo(Map map) {
        shown.add(new Object[]{map, null});
    }

    @Override
    public void showInfo(Map map, RequestIndex type) {
        shown.add(new Object[]{map, type});
    }

    /**
     * Waits for the next showInfo, checks its request index and gives its map.
     */
    public Map await(RequestIndex type) {
        // Waiting first matters because remove(0) on an empty list would throw
        // IndexOutOfBoundsException.
        StandIn.waitFor("showInfo " + type, () -> !shown.isEmpty());
        Object[] call = shown.remove(0);
        // Only the oldest call is checked, so a reply of another type fails here even if the
        // expected one is queued behind it.
        assertEquals(type, call[1]);
        return (Map) call[0];
    }

    public boolean nothingShown() {
        return shown.isEmpty();
    }
}
