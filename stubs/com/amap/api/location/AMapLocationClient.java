// Stand-in for AMap's location client: reports once the newest position Android's LocationManager knows, with its address from the Geocoder.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.geocoder.GeocodeSearch;

import java.util.List;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            // Reuses the newest position any provider last recorded instead of working out a new
            // fix, as AMap does.
            for (String provider : manager.getAllProviders()) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (best == null || known.getTime() > best.getTime())) {
                    best = known;
                }
            }
            if (best == null) {
                deliver(new AMapLocation(13));
            } else {
                final AMapLocation location = new AMapLocation(best);
                GeocodeSearch.geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1,
                        new Geocoder.GeocodeListener() {
                            @Override
                            public void onGeocode(final List<Address> addresses) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!addresses.isEmpty()) {
                                            location.setAddress(addresses.get(0));
                                        }
                                        deliver(location);
                                    }
                                });
                            }

                            @Override
                            public void onError(String message) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        deliver(location);
                                    }
                                });
                            }
                        });
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the option, so one fix is reported per start, whereas AMap keeps reporting at the
     * option's interval unless it asks for a single fix.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(locate);
        // A device takes about a second for a fix.
        handler.postDelayed(locate, 1000);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(AMapLocation location) {
        if (started && listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
