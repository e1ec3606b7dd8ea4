/*
 * Checks which of three launcher activities UpdatePicService leaves enabled, and which isFestival
 * value it saves, for a series of dates set on Robolectric's clock. It also checks that the
 * application's init starts the service. Before each check the date is set first and the service
 * is then built afresh, so every check sees a service created under that date.
 */
package com.braridex.yirongma.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.braridex.yirongma.HRTApplication;
import com.braridex.yirongma.member.activity.DefaultActivity;
import com.braridex.yirongma.member.activity.LanternFestivalActivity;
import com.braridex.yirongma.member.activity.SpringFestivalActivity;
import com.braridex.yirongma.member.service.UpdatePicService;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The launcher entry UpdatePicService enables for a date. The service's own clock calls are made
 * to read Robolectric's clock, which the test sets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.braridex.yirongma.member.service")
public class FestivalIconTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private static void on(int year, int month, int day) {
        // Converts local noon of the given day, in the JVM's default zone, to the epoch
        // milliseconds SystemClock.setCurrentTimeMillis takes.
        SystemClock.setCurrentTimeMillis(LocalDate.of(year, month, day).atTime(12, 0)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    private String enabledEntry() {
        PackageManager pm = app.getPackageManager();
        String enabled = null;
        for (Class<?> entry : new Class<?>[]{DefaultActivity.class, SpringFestivalActivity.class, LanternFestivalActivity.class}) {
            // Only an explicit ENABLED state counts; an entry left at its manifest default is
            // treated as off. A second enabled entry fails the assertion, and null comes back when
            // none is enabled.
            if (pm.getComponentEnabledSetting(new ComponentName(app, entry)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                assertEquals("one entry at a time", null, enabled);
                enabled = entry.getSimpleName();
            }
        }
        return enabled;
    }

    private String festival() {
        return app.getSharedPreferences("pic_status", Context.MODE_PRIVATE).getString("isFestival", null);
    }

    @Test
    public void eachDateGetsItsIcon() {
        on(2017, 1, 23);
        Robolectric.setupService(UpdatePicService.class);
        assertEquals("SpringFestivalActivity", enabledEntry());
        assertEquals("1", festival());
        // Two consecutive days, one last spring day and one first lantern day, pin the boundary
        // between the two icons to a single day.
        on(2017, 2, 9);
        Robolectric.setupService(UpdatePicService.class);
        assertEquals("SpringFestivalActivity", enabledEntry());
        on(2017, 2, 10);
        Robolectric.setupService(UpdatePicService.class);
        assertEquals("LanternFestivalActivity", enabledEntry());
        on(2017, 2, 17);
        Robolectric.setupService(UpdatePicService.class);
        assertEquals("DefaultActivity", enabledEntry());
        // Outside the festival dates the saved flag goes back to "0".
        assertEquals("0", festival());
        on(2018, 1, 30);
        Robolectric.setupService(UpdatePicService.class);
        assertEquals("DefaultActivity", enabledEntry());
    }

    @Test
    public void theAppStartsItAtLaunch() {
        HRTApplication.getInstance().init();
        assertEquals(UpdatePicService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
