/*
 * Checks that GenericIterator yields the provider's value for each index from 0 up to the count
 * minus one, in order, and that a count of zero yields nothing.
 */
package iterators;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class GenericIteratorTest {

    @Test
    void yieldsTheProvidedElementsInIndexOrder() {
        List<String> elements = new ArrayList<>();
        new GenericIterator<>(3, i -> "e" + i).forEachRemaining(elements::add);

        assertEquals(List.of("e0", "e1", "e2"), elements);
        assertFalse(new GenericIterator<>(0, i -> i).hasNext());
    }
}
