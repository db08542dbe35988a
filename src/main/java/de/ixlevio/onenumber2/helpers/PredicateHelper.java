/*
 * Builds a predicate that accepts an item only when no list element equals it, and rejects every
 * item when the list is null.
 */
package de.ixlevio.onenumber2.helpers;

import java.util.List;
import java.util.function.Predicate;

public class PredicateHelper {

    public static <T> Predicate<? super T> notInList(List<T> list) {
        return item -> {
            if (list != null) {
                return list.stream().noneMatch(i -> i.equals(item));
            }
            return false;
        };
    }

}
