package utilities;

import javax.annotation.Nonnegative;

/**
 * Util methods using bits representation of some values to fast and condense results
 */
public class BitMasks {

    /**
     * @param numOfOnes Number of digits that will be One
     * @return Int value which contains digits of 1 in its lowest "numOfOnes".
     */
    public static int getLowerOneMask(@Nonnegative int numOfOnes) {
        // Values above 31 are not rejected here, and the shift below then wraps.
        if (numOfOnes < 0)
            throw new IllegalArgumentException("NumOfOnes should not be nagive. Given value: " + numOfOnes);

        // The arithmetic right shift spreads the sign bit, so the top bits fill with ones; for
        // example numOfOnes 3 shifts by 28, setting the top 29 bits, and inverting leaves 0b111.
        int i = Integer.MIN_VALUE; // first digit 1
        i >>= ((Integer.SIZE - numOfOnes) - 1);
        i = ~i; //change 0 to 1 and 1 to zero so first "numOfOnes" digits will be 1
        return i;
    }

    /**
     * Replaces hex digit on specified digit position with the given second value.
     *
     * @param originalValue The value in which the repalcement will be made
     * @param digitPosition The position of digit that will be replaced
     * @param replacement   The value that will replace the original value of digit
     * @return New long value which has specified digit replaced ba given replacment value
     */
    public static long replaceDigit(long originalValue, @Nonnegative int digitPosition, int replacement) {
        if (digitPosition < 0)
            throw new IllegalArgumentException("Digit position should not be negative. Given value: " + digitPosition);
        if (replacement < 0 || replacement > 0xF)
            throw new IllegalArgumentException("Replacment value can be from 0x0 to 0xF");
        // Each hex digit is 4 bits wide, so position 2 clears bits 8 to 11 before the new digit is
        // ORed in.
        originalValue &= ~(0XFL << (digitPosition * 4L)); //0xF must be in Long, or we will have integer shift
        originalValue |= ((long) replacement << (digitPosition * 4L));
        return originalValue;
    }

    /**
     * Returns the reflected binary Gray code sequence for the given number of digits.
     *
     * @param numberOfDigits Number of binary digits of each code
     * @return Array where the value at index x is the Gray code of x
     */
    public static int[] getGrayCode(int numberOfDigits) {
        int lowerOnes = BitMasks.getLowerOneMask(numberOfDigits);
        // The mask 2^n - 1 gives 2^n codes; for example n = 3 yields 8 codes, where x = 5 gives 2
        // ^ 5 = 7.
        int[] code = new int[lowerOnes + 1];//+1 for zeroth gray code
        for (int x = 0; x < code.length; x++) {
            code[x] = (x >> 1) ^ x;
        }
        return code;
    }
}
