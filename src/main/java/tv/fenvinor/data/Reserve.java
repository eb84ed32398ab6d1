/*
 * Records a reservation: its id, a timestamp, the reserved product and its status, with getters
 * and setters. writeToParcel emits id, timestamp, product and status in that order. The Parcel
 * constructor reads them back in the same order and uses each nested type's class loader to find
 * its CREATOR.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

import tv.fenvinor.util.ParcelReader;

public class Reserve implements Parcelable {

    private String id;
    private Long timestamp;
    private Product product;
    private ReserveStatus status;

    public Reserve() {
    }

    /**
     * Reached through CREATOR. The reads must keep writeToParcel's order, because a parcel carries
     * values in sequence without field names.
     */
    public Reserve(Parcel in) {
        id = ParcelReader.readString(in);
        timestamp = ParcelReader.readLong(in);
        product = in.readParcelable(Product.class.getClassLoader());
        // ReserveStatus is an enum that parcels its ordinal, so its CREATOR returns the shared
        // constant rather than a new object.
        status = in.readParcelable(ReserveStatus.class.getClassLoader());
    }

    public final String getId() {
        return id;
    }

    public final void setId(final String id) {
        this.id = id;
    }

    public final Long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(final Long timestamp) {
        this.timestamp = timestamp;
    }

    public final Product getProduct() {
        return product;
    }

    public final void setProduct(final Product product) {
        this.product = product;
    }

    public final ReserveStatus getStatus() {
        return status;
    }

    public final void setStatus(final ReserveStatus status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(timestamp);
        // Nested objects are written with flags 0, so no caller flags are passed on to Product or
        // ReserveStatus.
        dest.writeParcelable(product, 0);
        dest.writeParcelable(status, 0);
    }

    public static final Creator CREATOR = new Creator() {
        public final Reserve createFromParcel(Parcel in) {
            return new Reserve(in);
        }

        public final Reserve[] newArray(int size) {
            return new Reserve[size];
        }
    };

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Null fields are skipped. The status is printed under the label mReserveStatus.
        sb.append("<(Reserve)");
        if (id != null) {
            sb.append(" mId=").append(id);
        }
        if (timestamp != null) {
            sb.append(" mTimestamp=").append(timestamp);
        }
        if (product != null) {
            sb.append(" mProduct=").append(product);
        }
        if (status != null) {
            sb.append(" mReserveStatus=").append(status);
        }
        sb.append(">");
        return sb.toString();
    }
}
