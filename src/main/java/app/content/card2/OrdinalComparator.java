/*
 * Orders enum constants by declaration order, shared through one raw INSTANCE.
 */
package app.content.card2;

import java.util.Comparator;

/**
 * Сравнивает значения по порядку объявления; null считается большим.
 */
public final class OrdinalComparator<T extends Enum<T>> implements Comparator<T> {
	public static final OrdinalComparator INSTANCE = new OrdinalComparator();

	@Override
	public int compare(T o1, T o2) {
		// With non-null o2, ordinals 2 vs 5 give -1, equal give 0; null o2 gives 1.
		return (o2 != null && o1.ordinal() <= o2.ordinal()) ? (o1.ordinal() == o2.ordinal() ? 0 : -1) : 1;
	}
}
