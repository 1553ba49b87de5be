/*
 * Checks that IntPoint compares and hashes by coordinate value, and prints each coordinate
 * followed by a space. It also checks that getCoordinates hands out a copy, since writing to it
 * leaves the point unchanged, and that a wrong coordinate count or index throws
 * IllegalArgumentException.
 */
package dataModels;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class IntPointTest {

    @Test
    void pointsMatchByValueAndKeepTheirDimension() {
        IntPoint point = IntPoint.create(4, 7);

        assertEquals(new IntPoint(4, 7), point);
        assertEquals(new IntPoint(4, 7).hashCode(), point.hashCode());
        assertEquals("4 7 ", point.toString());
        point.getCoordinates()[0] = 9;
        assertEquals(4, point.getCoordinateAtDimension(0));
        assertThrows(IllegalArgumentException.class, () -> point.setCoordinates(new int[]{1, 2, 3}));
        assertThrows(IllegalArgumentException.class, () -> point.getCoordinateAtDimension(2));
    }
}
