package utilities;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.List;
import java.util.TreeSet;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

/**
 * Checks the small helpers: bit masks and Gray codes, array conversion and matching, prefix search
 * in a sorted set, power-of-two and max, string formatting, and image loading from the class path
 * by relative or absolute name.
 */
class UtilitiesTest {

    @Test
    void bitMasksAndGrayCodes() {
        // A count of 3 sets the three low bits, a count of 0 gives 0, and a negative count is
        // refused.
        assertEquals(0b111, BitMasks.getLowerOneMask(3));
        assertEquals(0, BitMasks.getLowerOneMask(0));
        assertThrows(IllegalArgumentException.class, () -> BitMasks.getLowerOneMask(-1));
        // Digits are hex digits counted from the least significant, so digit 1 of 0x1234, the 3,
        // becomes A. A digit value of 16 does not fit and is refused.
        assertEquals(0x12A4L, BitMasks.replaceDigit(0x1234L, 1, 0xA));
        assertThrows(IllegalArgumentException.class, () -> BitMasks.replaceDigit(0, 1, 16));
        // Neighbouring codes differ in one bit, for example 3 (011), 2 (010) and 6 (110).
        assertArrayEquals(new int[]{0, 1, 3, 2, 6, 7, 5, 4}, BitMasks.getGrayCode(3));
    }

    @Test
    void arrays() {
        assertArrayEquals(new Number[]{1, 2.5}, PArrays.toArray(List.<Number>of(1, 2.5), Number.class));
        assertArrayEquals(new String[]{"a"}, PArrays.toArray(List.of("a")));
        // When no class is given, an empty list is refused.
        assertThrows(IllegalArgumentException.class, () -> PArrays.toArray(List.of()));
        assertTrue(PArrays.anyMatch(new String[]{"a", "b"}, "b"::equals));
        assertFalse(PArrays.anyMatch(new double[]{1, 2}, d -> d > 2));
        assertTrue(PArrays.allMatch(new double[0], d -> false));
        // Index 2 is expected even though 1e-9 is not exactly 0. An array of zeros has no hot
        // index and throws.
        assertEquals(2, PArrays.getHotIndex(new double[]{0, 1e-9, 0.5}));
        assertEquals(1, PArrays.getHotIndex(new int[]{-1, 1}));
        assertEquals("None are hot",
                assertThrows(IllegalArgumentException.class, () -> PArrays.getHotIndex(new double[3])).getMessage());
    }

    @Test
    void collectionsMathAndStrings() {
        TreeSet<String> tags = new TreeSet<>(List.of("bus", "car", "cart", "cat", "dog"));
        // Completions are the set entries that start with the prefix, in sorted order, and "car"
        // itself counts.
        assertEquals(List.of("car", "cart"), PCollections.findCompletions(tags, "car"));
        assertTrue(PCollections.matchPrefix(tags, "ca"));
        assertFalse(PCollections.matchPrefix(tags, "cb"));
        assertTrue(PCollections.anyMatch(tags, "dog"::equals));

        assertTrue(PMath.isPowerOfTwo(8));
        assertFalse(PMath.isPowerOfTwo(6));
        assertEquals(3, PMath.max(1, 3, 2));
        // With no arguments, max returns negative infinity.
        assertEquals(Double.NEGATIVE_INFINITY, PMath.max());

        assertEquals("", PStrings.toCSV(new double[0]));
        assertEquals("1,2", PStrings.toCSV(List.of(1, 2)));
        assertEquals("(a)", PStrings.inParentheses("a"));
        // A space goes before each upper-case letter, and that letter is lowered.
        assertEquals("camel Case Text", PStrings.insertSpacesInCamelCase("camelCaseText"));
        // 5 is 101 in binary, padded on the left with zeros to 8 digits.
        assertEquals("00000101", PStrings.asBinaryString(5, 8));
        // The first argument is the number of decimals, so 1.231 becomes 1.23.
        assertEquals("[1.23]", PStrings.getRoundedArray(2, new double[]{1.231}));
    }

    @Test
    void imagesAreLoadedFromTheClassPath() throws IOException {
        // The relative name here and the absolute /utilities/dot.png below both name the same
        // 2-pixel-wide image in this class's package.
        BufferedImage image = (BufferedImage) ResourceLoader.loadImage(UtilitiesTest.class, "dot.png");
        assertEquals(2, image.getWidth());
        assertEquals(0xFF0000, image.getRGB(1, 0) & 0xFFFFFF);

        // The last two arguments give the icon size, and the width of 4 is checked.
        ImageIcon icon = ResourceLoader.loadImageIcon(UtilitiesTest.class, "/utilities/dot.png", 4, 2);
        assertEquals(4, icon.getIconWidth());
        // A missing resource gives null rather than an exception.
        assertNull(ResourceLoader.loadImageIcon(UtilitiesTest.class, "missing.png"));
    }
}
