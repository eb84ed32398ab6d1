/*
 * Holds the state of an offline download and playback record and parcels it field by field.
 * Numeric fields use -1 to mean unset, and the status starts as UNKNOWN; toString relies on these
 * markers to decide which fields to print. The private Parcel constructor, reached only through
 * CREATOR, reads the twenty fields in the same order writeToParcel writes them. The key bytes
 * travel as a Base64 string.
 */
package tv.fenvinor.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

public class OfflinePlaybackInfo implements Parcelable {

    /* Properties. */

    private long mBytesPerSec = -1;

    /**
     * Like the other long fields here, -1 marks the value as unset; toString skips any field that
     * still holds it.
     */
    private long mStartTime = -1;

    private long mTotalSize = -1;

    private long mDownloadedSize = -1;

    private OfflinePlaybackStatus mStatus = OfflinePlaybackStatus.UNKNOWN;

    private long mUpdatedAt = -1;

    private String mContentId;
    
    private String mOfflineId;

    private String mManifestUrl;

    private String mDataUrl;

    private Asset mAsset;
    
    private License mLicense;
    
    /**
     * Starts as an empty array rather than null, so writeToParcel has bytes to encode even when no
     * key was ever set.
     */
    private byte[] mKeyData = new byte[0];
    
    private long mWatchedDate = -1;
    
    /**
     * mRating is a float but uses the same -1 unset marker, which toString compares against.
     */
    private float mRating = -1;
    
    private long mRatingDate = -1;
    
    private int mDrmErrorCode = -1;
    
    private long mExpirationDate = -1;

    private long mPlaybackTimeMark = -1;
    
    private long mPlaybackTimeMarkReportTime = -1;
    
    /* Making parcels. */

    private OfflinePlaybackInfo(Parcel in) {
        // Private, so instances come either from the public no-arg constructor or from CREATOR.
        // Every read below must mirror writeToParcel in order and type: longs with longs, and the
        // single float and int in their places.
        mBytesPerSec = in.readLong();
        mStartTime = in.readLong();
        mTotalSize = in.readLong();
        mDownloadedSize = in.readLong();
        // Read as a nested parcelable. If null was written, null comes back and replaces the
        // UNKNOWN default.
        mStatus = in.readParcelable(OfflinePlaybackStatus.class.getClassLoader());
        mUpdatedAt = in.readLong();
        mContentId = in.readString();
        mOfflineId = in.readString();
        mManifestUrl = in.readString();
        mDataUrl = in.readString();
        mAsset = in.readParcelable(Asset.class.getClassLoader());
        mLicense = in.readParcelable(License.class.getClassLoader());
        // Base64.DEFAULT is used on both sides, so the decoded bytes equal the array written; the
        // line breaks the DEFAULT encoder inserts are accepted by the decoder.
        mKeyData = Base64.decode(in.readString(), Base64.DEFAULT);
        mWatchedDate = in.readLong();
        mRating = in.readFloat();
        mRatingDate = in.readLong();
        mDrmErrorCode = in.readInt();
        mExpirationDate = in.readLong();
        mPlaybackTimeMark = in.readLong();
        mPlaybackTimeMarkReportTime = in.readLong();
    }

    public OfflinePlaybackInfo() {
    }

    @Override
    public String toString() {
        // super.toString() is Object's class-name-and-hash form, so the output starts with that
        // prefix before "OfflinePlayback {".
        StringBuilder sb = new StringBuilder(super.toString());

        sb.append("OfflinePlayback {");
        
        sb.append(", mStatus=").append(mStatus);
        
        // Transfer figures print only once the status is known, and then only those that are not
        // -1. For example, status UNKNOWN with mTotalSize 500 prints no size at all.
        if (mStatus != OfflinePlaybackStatus.UNKNOWN) {
            if (mBytesPerSec != -1)
                sb.append(", mBytesPerSec=").append(mBytesPerSec);
            if (mStartTime != -1)
                sb.append(", mStartTime=").append(mStartTime);
            if (mTotalSize != -1)
                sb.append(", mTotalSize=").append(mTotalSize);
            if (mDownloadedSize != -1)
                sb.append(", mDownloadedSize=").append(mDownloadedSize);
        }
        
        // URLs, license and asset print when non-null; mContentId, mOfflineId, mUpdatedAt and
        // mKeyData never print.
        if (mManifestUrl != null) 
            sb.append(", mManifestUrl=").append(mManifestUrl);
        
        if (mDataUrl != null)
            sb.append(", mDataUrl=").append(mDataUrl);
        
        if (mLicense != null)
            sb.append(", mLicense=").append(mLicense);
        
        if (mAsset != null)
            sb.append(", mAsset=").append(mAsset);
        
        if (mWatchedDate != -1)
            sb.append(", mWatchedDate=").append(mWatchedDate);
        
        if (mRating != -1)
            sb.append(", mRating=").append(mRating);
        
        if (mRatingDate != -1)
            sb.append(", mRatingDate=").append(mRatingDate);
        
        if (mDrmErrorCode != -1)
            sb.append(", mDrmErrorCode=").append(mDrmErrorCode);

        if (mExpirationDate != -1)
            sb.append(", mExpirationDate=").append(mExpirationDate);
        
        if (mPlaybackTimeMark != -1)
            sb.append(", mPlaybackTimeMark=").append(mPlaybackTimeMark);
        
        if (mPlaybackTimeMarkReportTime != -1)
            sb.append(", mPlaybackTimeMarkReportTime=").append(mPlaybackTimeMarkReportTime);
        
        sb.append("}");
        return sb.toString();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mBytesPerSec);
        dest.writeLong(mStartTime);
        dest.writeLong(mTotalSize);
        dest.writeLong(mDownloadedSize);
        dest.writeParcelable(mStatus, 0);
        dest.writeLong(mUpdatedAt);
        dest.writeString(mContentId);
        dest.writeString(mOfflineId);
        dest.writeString(mManifestUrl);
        dest.writeString(mDataUrl);
        dest.writeParcelable(mAsset, 0);
        dest.writeParcelable(mLicense, 0);
        // Key bytes go out as text and are decoded back into an array by the Parcel constructor.
        dest.writeString(Base64.encodeToString(mKeyData, Base64.DEFAULT));
        dest.writeLong(mWatchedDate);
        dest.writeFloat(mRating);
        dest.writeLong(mRatingDate);
        dest.writeInt(mDrmErrorCode);
        dest.writeLong(mExpirationDate);
        dest.writeLong(mPlaybackTimeMark);
        dest.writeLong(mPlaybackTimeMarkReportTime);
    }

    public static final Parcelable.Creator<OfflinePlaybackInfo> CREATOR = new Parcelable.Creator<OfflinePlaybackInfo>() {
        public OfflinePlaybackInfo createFromParcel(Parcel in) {
            return new OfflinePlaybackInfo(in);
        }

        public OfflinePlaybackInfo[] newArray(int size) {
            return new OfflinePlaybackInfo[size];
        }
    };
}
