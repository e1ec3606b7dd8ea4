/*
 * Implements LocationWrapper as a one-shot lookup on the platform LocationManager. getSingleton
 * hands out one instance per application context, shared by every caller, so the last listener set
 * is the one notified. startLocation posts to the main looper and reports locationStart. It then
 * finishes at once with the latest GPS or network fix, or requests one network update whose
 * callback finishes later. finish reverse-geocodes the fix into a LocationInfo for the listener,
 * and stopLocation cancels a pending update and reports locationStop.
 */
package com.braridex.yirongma.Location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * 单次定位，用系统的 LocationManager：有最近的位置就用它，否则等一次定位；
 * 没有权限或没有定位服务时，结果的经纬度为 0
 */
public class GaodeLocation implements LocationWrapper {

    public interface OnLocationFinish {
        void locationStart();

        void locationFinish(LocationInfo location);

        void locationStop();
    }

    private static GaodeLocation singleton;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnLocationFinish listener;

    /**
     * Kept as one field so that removeUpdates gets the same object requestSingleUpdate registered.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            finish(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private GaodeLocation(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LocationWrapper getSingleton(Context context) {
        // The singleton is replaced only when the application context differs, and the old
        // instance's listener and pending update are not carried over.
        if (singleton == null || singleton.context != context.getApplicationContext()) {
            singleton = new GaodeLocation(context);
        }
        return singleton;
    }

    @Override
    public void setOnLocationFinishListener(OnLocationFinish listener) {
        this.listener = listener;
    }

    @Override
    public void startLocation() {
        // 在主线程上开始，调用方可以在这之后再设置 listener
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.locationStart();
                }
                LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                try {
                    // The GPS fix is preferred and network is tried only when GPS has none; a
                    // cached fix's age is not checked.
                    Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    if (last == null) {
                        last = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    }
                    if (last != null) {
                        finish(last);
                    } else {
                        // Only the network provider is asked for a fresh fix, delivered on the
                        // main looper to locationListener, which calls finish.
                        manager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, Looper.getMainLooper());
                    }
                } catch (SecurityException | IllegalArgumentException e) {
                    // Missing permission or an unknown provider ends the lookup at once with an
                    // empty LocationInfo whose coordinates are 0.
                    finish(null);
                }
            }
        });
    }

    @Override
    public void stopLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates(locationListener);
        if (listener != null) {
            listener.locationStop();
        }
    }

    private void finish(Location location) {
        LocationInfo info = new LocationInfo();
        if (location != null) {
            // These stay empty when geocoding finds no address, though Address getters may still
            // set null.
            String city = "", address = "", country = "", district = "", street = "";
            try {
                // Requests at most one address, with names in the Chinese locale.
                List<Address> found = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    city = a.getLocality();
                    address = a.getAddressLine(0);
                    country = a.getCountryName();
                    district = a.getSubLocality();
                    street = a.getThoroughfare();
                }
            } catch (Exception e) {
                // 没有地址解析服务，只有经纬度
            }
            info = new LocationInfo(location.getLatitude(), location.getLongitude(), city, address, country, district, street);
        }
        if (listener != null) {
            // Without a listener the result is dropped; a null fix reaches the listener as the
            // no-argument LocationInfo.
            listener.locationFinish(info);
        }
    }
}
