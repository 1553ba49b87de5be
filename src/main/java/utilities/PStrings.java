/*
 * Turns values into display strings: wrapping in parentheses or quotes, comma-joined lists, spaced
 * camel case, rounded decimals and zero-padded binary. The three toCSV overloads append a comma
 * after every item and then call removeLastChar to drop the trailing one.
 */
package utilities;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collection;

import javax.annotation.Nonnull;

public final class PStrings {

    @Nonnull
    public final static String ohm = "\u2126";

    private PStrings() {

    }


    public static String inParentheses(String item) {
        return "(" + item + ")";
    }

    public static String inQuotationMarks(String item) {
        return "\"" + item + "\"";
    }



    @Nonnull
    public static String toCSV(@Nonnull Collection<? extends Object> items){
        // The empty check is needed because removeLastChar on an empty builder would ask to
        // replace from index -1 and throw.
        if( items.isEmpty() )
            return "";

        StringBuilder stringBuilder = new StringBuilder();
        // Each item is followed by a comma, so [1, 2] first builds "1,2," and is trimmed to "1,2".
        items.forEach(item -> stringBuilder.append(item.toString()).append(","));
        removeLastChar(stringBuilder);
        return stringBuilder.toString();
    }

    public static String toCSV(double... items){
        if(items.length == 0 )
            return "";

        StringBuilder stringBuilder = new StringBuilder();
        Arrays.stream(items).forEach(item -> stringBuilder.append(Double.toString(item)).append(","));
        removeLastChar(stringBuilder);
        return stringBuilder.toString();
    }

    public static String toCSV(int... items){
        if(items.length == 0 )
            return "";

        StringBuilder stringBuilder = new StringBuilder();
        Arrays.stream(items).forEach(item -> stringBuilder.append(Integer.toString(item)).append(","));
        removeLastChar(stringBuilder);
        return stringBuilder.toString();
    }

    /**
     * Precondition: the builder holds at least one character, which each caller ensures by
     * returning early on empty input.
     */
    private static void removeLastChar(StringBuilder stringBuilder) {
        int length = stringBuilder.length();
        stringBuilder.replace(length-1, length, "");
    }


    /**
     * Inserts spaces between a lower case letter and a following upper case letter.
     */
    @Nonnull
    public static String insertSpacesInCamelCase(@Nonnull String camelCase){
        // Only a lower-case letter directly followed by an upper-case one is split, so
        // "parseXMLFile" becomes "parse XMLFile".
        return camelCase.replaceAll("(\\p{Ll})(\\p{Lu})","$1 $2");
    }

    public static String getRoundedArray(int precision, double[] values){
        // Each '#' after the point allows one optional decimal digit, so trailing zeros are
        // dropped: 2.50 with precision 2 prints "2.5".
        StringBuilder stringBuilder = new StringBuilder("#.");

        for(int i = 0 ; i < precision ; i++)
            stringBuilder.append("#");

        DecimalFormat df = new DecimalFormat(stringBuilder.toString());
        // HALF_EVEN, as in getRounded, so 1.231 with precision 2 shows as 1.23.
        df.setRoundingMode(RoundingMode.HALF_EVEN);
        // Arrays.toString wraps the formatted strings as "[1.23, 4.5]".
        return Arrays.toString(Arrays.stream(values).mapToObj(d -> df.format(d)).toArray(String[]::new));
    }

    public static String getRounded(int precision, double value ){
        StringBuilder stringBuilder = new StringBuilder("#.");

        for(int i = 0 ; i < precision ; i++)
            stringBuilder.append("#");

        DecimalFormat df = new DecimalFormat(stringBuilder.toString());
        return df.format(value);
    }

    public static String asBinaryString(int c, int len){
        return paddBinaryStringWithLeadingZeros( Integer.toBinaryString(c), len);
    }

    public static String paddBinaryStringWithLeadingZeros(String binaryString, int desiredLength) {
        // The width pads on the left with spaces, which then become zeros: "101" with length 8
        // gives "00000101"; longer input is not cut.
        return String.format("%" + desiredLength + "s", binaryString).replace(' ', '0');
    }
}
