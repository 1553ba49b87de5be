package utilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * Utils for various operations connected with Collections interface and its implementing classes.
 *
 */
public final class PCollections {

    private PCollections(){

    }

    /**
     * Return true if any element in the given collection mathes the given predicate.
     * @param items A collection to be tested if any item maches
     * @param predicate The predicate that will be used for tests
     * @param <T> Type of tested collection
     * @return True if any element in collection matches this predicate.
     */
    public static <T> boolean anyMatch(Collection<T> items, Predicate<T> predicate){
       // An empty collection returns false.
       for(T item: items){
           if( predicate.test(item))
               return true;
       }
       return false;
    }

    /**
     * Checks if any of names stored in tree set starts with given prefix
     *
     * @return true if there is at least one name which start with the given prefix.
     */
    public static boolean matchPrefix(@Nonnull TreeSet<String> set, @Nonnull String prefix) {
        // Sorted order puts any match at the head of the tail set.
        return set.tailSet(prefix).stream().anyMatch(tail -> tail.startsWith(prefix));
    }

    /**
     * Returns a List of all Strings in this set that start with the given prefix.
     */
    @Nonnull
    public static List<String> findCompletions(@Nonnull TreeSet<String> set, @Nonnull String prefix) {
        List<String> completions = new ArrayList<>();

        // In sorted order all strings with the prefix are contiguous from the prefix on, so the
        // first miss ends the search.
        for (String tail : set.tailSet(prefix)) {
            if (!tail.startsWith(prefix))
                break;
            completions.add(tail);
        }
        return completions;
    }
}
