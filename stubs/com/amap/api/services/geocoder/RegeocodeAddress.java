// Stand-in for AMap's reverse geocode address, taken from an Android Address.
package com.amap.api.services.geocoder;

import android.location.Address;

public class RegeocodeAddress {

    private final String formatAddress;
    private final String province;
    private final String city;

    RegeocodeAddress(Address address) {
        formatAddress = address.getAddressLine(0);
        province = address.getAdminArea() == null ? "" : address.getAdminArea();
        city = address.getLocality() == null ? "" : address.getLocality();
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
