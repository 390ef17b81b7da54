// Stand-in for AMap's geocoding service: asks Android's Geocoder and answers on the main thread, 1000 on success.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private static Geocoder geocoder;
    private static Context geocoderContext;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    // The one Geocoder of the application, shared with the location client; a run or test gives it
    // its addresses (under Robolectric: shadowOf(GeocodeSearch.geocoder(context)).setFromLocation(...)).
    public static synchronized Geocoder geocoder(Context context) {
        Context app = context.getApplicationContext();
        if (geocoder == null || geocoderContext != app) {
            geocoder = new Geocoder(app);
            geocoderContext = app;
        }
        return geocoder;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        geocoder(context).getFromLocation(query.point.getLatitude(), query.point.getLongitude(), 1,
                new Answer() {
                    @Override
                    void answer(List<Address> addresses, int rCode) {
                        listener.onRegeocodeSearched(new RegeocodeResult(addresses.isEmpty() ? null
                                : new RegeocodeAddress(addresses.get(0))), rCode);
                    }
                });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        // Searches by name alone, without the query's city, which AMap uses to narrow its search.
        geocoder(context).getFromLocationName(query.locationName, 10, new Answer() {
            @Override
            void answer(List<Address> addresses, int rCode) {
                List<GeocodeAddress> list = new ArrayList<>();
                for (Address address : addresses) {
                    list.add(new GeocodeAddress(new LatLonPoint(address.getLatitude(), address.getLongitude())));
                }
                listener.onGeocodeSearched(new GeocodeResult(list), rCode);
            }
        });
    }

    // Hands the Geocoder's answer to the listener set at that time; 1806 when the Geocoder fails.
    private abstract class Answer implements Geocoder.GeocodeListener {

        abstract void answer(List<Address> addresses, int rCode);

        @Override
        public void onGeocode(List<Address> addresses) {
            post(addresses, 1000);
        }

        @Override
        public void onError(String message) {
            // Every Geocoder failure gives the one code 1806, whereas AMap reports a distinct code
            // for each kind of failure.
            post(new ArrayList<Address>(), 1806);
        }

        private void post(final List<Address> addresses, final int rCode) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        answer(addresses, rCode);
                    }
                }
            });
        }
    }
}
