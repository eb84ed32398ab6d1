/*
 * Parcels a transaction status with an optional error reason and a numeric error code, written and
 * read in the order status, reason, code. The status is a nested parcelable, the reason a plain
 * string and the code a boxed value that may be null. toString shows the status and reason only
 * when set, but always shows the code.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentStatus implements Parcelable {
    private TransactionStatus status;

    private String errorReason;
    
    private Integer errorReasonCode;

    public PaymentStatus() {

    }

    // PARCELING
    public PaymentStatus(Parcel in) {
        // Must stay first to match writeToParcel; a status written as null reads back as null.
        status = in.readParcelable(TransactionStatus.class.getClassLoader());
        // Pairs with writeString on the write side, which also carries a null reason through
        // unchanged.
        errorReason = in.readString();
        // Read as a nullable value, so an unset error code comes back as null.
        errorReasonCode = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(status, 0);
        dest.writeString(errorReason);
        // writeValue keeps errorReasonCode nullable, so an unset code parcels as null.
        dest.writeValue(errorReasonCode);
    }

    public static final Parcelable.Creator<PaymentStatus> CREATOR = new Parcelable.Creator<PaymentStatus>() {
        public PaymentStatus createFromParcel(Parcel in) {
            return new PaymentStatus(in);
        }

        public PaymentStatus[] newArray(int size) {
            return new PaymentStatus[size];
        }
    };

    // PROPERTIES

    public final TransactionStatus getStatus() {
        return status;
    }

    public final void setStatus(TransactionStatus status) {
        this.status = status;
    }

    public final void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }
    
    public final void setErrorReasonCode(Integer errorReasonCode) {
        this.errorReasonCode = errorReasonCode;
    }
    
    public final Integer getErrorReasonCode() {
        return errorReasonCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<(status)");

        if (status != null) {
            sb.append(" mStatus=").append(status);
        }
        if (errorReason != null) {
            sb.append(" mErrorReason=").append(errorReason);
        }
        
        // Appended unconditionally, so an unset code prints as " mErrorReasonCode=null". A status
        // with only error code 5 set gives "<(status) mErrorReasonCode=5>".
        sb.append(" mErrorReasonCode=").append(errorReasonCode);
        
        sb.append(">");

        return sb.toString();
    }
}
