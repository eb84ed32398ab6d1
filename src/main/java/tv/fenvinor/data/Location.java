/*
 * Holds an IP address and place fields as strings and parcels them: country code, country, region,
 * district and city. All six are written with writeValue, so each may be null, and the Parcel
 * constructor reads them back with ParcelReader in the same order. Region, district and city have
 * setters but no getters, so outside code sees them only through parceling and toString.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

public class Location implements Parcelable {

    private String ip;
    private String countryCode;
    private String country;
    private String region;
    private String district;
    private String city;

    public Location() { super(); }

    /**
     * The read order ip, countryCode, country, region, district, city must match writeToParcel. A
     * new field has to be added at the same position on both sides.
     */
    public Location(Parcel in) {
        ip = ParcelReader.readString(in);
        countryCode = ParcelReader.readString(in);
        country = ParcelReader.readString(in);
        region = ParcelReader.readString(in);
        district = ParcelReader.readString(in);
        city = ParcelReader.readString(in);
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setCity(String city) {
        this.city = city;
    }

    // -- Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(ip);
        out.writeValue(countryCode);
        out.writeValue(country);
        out.writeValue(region);
        out.writeValue(district);
        out.writeValue(city);
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Location createFromParcel(Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    // -- Object overrides
    @Override
    public String toString() {
        // Builds the text and skips each null field. With only countryCode "DE" set, the result is
        // "<(Location) mCountryCode=DE>".
        StringBuilder builder = new StringBuilder();
        builder.append("<");
        builder.append("(Location)");
        if (ip != null) { builder.append(" mIp=").append(ip); }
        if (countryCode != null) { builder.append(" mCountryCode=").append(countryCode); }
        if (country != null) { builder.append(" mCountry=").append(country); }
        if (region != null) { builder.append(" mRegion=").append(region); }
        if (district != null) { builder.append(" mDistrict=").append(district); }
        if (city != null) { builder.append(" mCity=").append(city); }
        builder.append(">");
        return builder.toString();
    }

}
