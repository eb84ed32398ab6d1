/*
 * Acts as a one-argument Kotlin function that accepts a live content type only when the allowed
 * list contains it. Each accepted type is appended to the caller-supplied selected list as a side
 * effect. invoke just delegates to addIfAllowed, so passing this object where a Function1 filter
 * is expected both filters and collects in one pass.
 */
package app.live.filter;

import java.util.List;

import ru.fenvinor.sdk.domain.entity.LiveContentType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Фильтрация поддерживаемых текущим приложением типов эфирного контента.
 *
 * @property allowedTypes Список поддерживаемых приложением типов эфирного контента
 * @property selectedTypes Список, куда добавляются поддерживаемые приложением типы
 */
public final class LiveContentFilter extends Lambda<Boolean> implements Function1<LiveContentType, Boolean> {
	public final List<LiveContentType> allowedTypes;
	public final List<LiveContentType> selectedTypes;

	public LiveContentFilter(final List<LiveContentType> allowedTypes, final List<LiveContentType> selectedTypes) {
		// Arity 1 matches the single parameter of the Function1 contract.
		super(1);
		this.allowedTypes = allowedTypes;
		this.selectedTypes = selectedTypes;
	}

	public final boolean addIfAllowed(final LiveContentType liveContentType) {
		Intrinsics.checkNotNullParameter(liveContentType, "liveContentType");
		{
			List<LiveContentType> list = allowedTypes;
			// A null allowed list rejects every type; a type that passes twice is appended twice.
			if (list != null && list.contains(liveContentType)) {
				selectedTypes.add(liveContentType);
				return true;
			}
		}
		return false;
	}

	@Override
	public Boolean invoke(final LiveContentType liveContentType) {
		return addIfAllowed(liveContentType);
	}
}
