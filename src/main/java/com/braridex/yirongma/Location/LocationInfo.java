/*
 * Value object holding coordinates and reverse-geocoded address parts; only the constructors set
 * fields, and nothing changes them afterwards.
 */
package com.braridex.yirongma.Location;

/**
 * 一次定位的结果；没有定位到时经纬度为 0
 */
public class LocationInfo {

    private double latitude;
    private double longitude;
    /**
     * String fields start empty, so the no-argument result has no null fields, but the full
     * constructor may still store null.
     */
    private String city = "";
    private String address = "";
    private String country = "";
    private String district = "";
    private String street = "";

    /**
     * Used for a failed lookup, where latitude and longitude keep their default of 0.0.
     */
    public LocationInfo() {
    }

    public LocationInfo(double latitude, double longitude, String city, String address, String country,
                        String district, String street) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.address = address;
        this.country = country;
        this.district = district;
        this.street = street;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }
}
