/*
 * Serializable contract for a media item covering identity, text, timing, licenses, assets, genres
 * and poster URL; callers read every value through getters.
 */
package app.domain.media;

import java.io.Serializable;
import java.util.List;

import ru.fenvinor.sdk.domain.entity.ElementType;
import ru.fenvinor.sdk.domain.oldEntity.response.AssetResponse;
import ru.fenvinor.sdk.domain.oldEntity.response.LicenseResponse;

public interface MediaItem extends Serializable {
	String getSlug();

	String getDescription();

	/**
	 * The only mutator in this contract; every other method here only reads.
	 */
	void setDuration(long duration);

	long getDuration();

	List<LicenseResponse> getLicenses();

	String getId();

	String getName();

	ElementType getType();

	List<AssetResponse> getAssets();

	List<String> getGenres();

	long getStartTime();

	long getEndTime();

	String getPosterUrl();
}
