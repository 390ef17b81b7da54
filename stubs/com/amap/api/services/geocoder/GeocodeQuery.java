// Stand-in for AMap's geocode query: the address to look up (the city is not used by Android's Geocoder).
package com.amap.api.services.geocoder;

public class GeocodeQuery {

    final String locationName;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
    }
}
