package com.dravera.pas.iec1131.debug.model.util;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.util.FixedTwosComplimentUtil;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.regex.Pattern;

/**
 * Shared helpers for parsing and formatting IEC 61131 literal values in the debug model. All state
 * is static. The only mutable state is the cached dotFormat.
 */
@SuppressWarnings("restriction")
public class CommonFormatterUtils {

    public static final String HEX_PREFIX = "16#";
    public static final String OCT_PREFIX = "8#";
    public static final String BIN_PREFIX = "2#";
    /**
     * Matches names that begin with SAFE, in any letter case.
     */
    public static final Pattern PATTERN_SAFE_PREFIX = Pattern.compile("\\ASAFE", Pattern.CASE_INSENSITIVE);
    /**
     * Group 1 captures the type qualifier in front of the first '#', as in "INT#5".
     */
    public static final Pattern PATTERN_TYPE_QUALIFIER = Pattern.compile("\\A([A-z_]+)#");
    private static final String UNDERSCORE = "_";
    private static final String ES = "";
    /**
     * Created lazily on first use. Every call to dotDecimalFormat re-applies its pattern, so one
     * caller's precision does not carry over to the next.
     */
    private static DecimalFormat dotFormat;

    /**
     * Fixed-point types are converted whatever their prefix. Other types need a 16#, 8# or 2#
     * prefix, or the result is null. BigInteger throws NumberFormatException on digits that are
     * not valid in the radix.
     */
    public static BigInteger convertToBigInteger(String value, String type) throws NumberFormatException
    {
        BigInteger retBigInt = null;

        // remove underscores being used for readability.
        value = value.replaceAll(UNDERSCORE, ES);

        // if it is fixed point, deal with that.
        if(TypeRoleChecker.getInstance().isAnyFixedPoint(type)){
            // Fixed-point values are converted by FixedTwosComplimentUtil, not by radix parsing.
            retBigInt = FixedTwosComplimentUtil.deriveFixedTwosComplementForm(value, type);
        }
        // else not fixed point, check if we have a prefix on the number to indicate HEX, OCT or BIN form
        else if(value.contains(HEX_PREFIX)){
            // The digits start after the last '#', so "16#FF" becomes "FF". The prefix is
            // searched with contains, so it need not start the string.
            int index = value.lastIndexOf('#');
            value = value.substring(index + 1);
            retBigInt = new BigInteger(value, 16);
        }
        else if(value.contains(OCT_PREFIX)){
            int index = value.lastIndexOf('#');
            value = value.substring(index + 1);
            retBigInt = new BigInteger(value, 8);
        }
        else if(value.contains(BIN_PREFIX)){
            int index = value.lastIndexOf('#');
            value = value.substring(index + 1);
            retBigInt = new BigInteger(value, 2);
        }
        // without a recognised prefix the result is null.
        return retBigInt;
    }

    /**
     * Pads with zeros up to minLength, at the front when pre is true and at the back otherwise.
     * For example, "7" with length 3 gives "007" or "700". Longer input is returned unchanged and
     * is never cut.
     */
    public static String zeroStuff(String toStuff, int minLength, boolean pre){
        if(toStuff.length() < minLength){
            if(pre){
                return getZeroString(minLength - toStuff.length()) + toStuff;
            }
            return toStuff + getZeroString(minLength - toStuff.length());
        }
        return toStuff;
    }

    public static String getZeroString(int zeros) {
        // Zero or negative counts give an empty string, so callers may pass a negative difference.
        if(zeros <= 0){
            return "";
        }

        StringBuilder zeroString = new StringBuilder(zeros);
        for (int i = 0; i < zeros; i++) {
            zeroString.append('0');
        }
        return zeroString.toString();
    }

    /**
     * Example: 3.14159 with 2 places gives 314.159, which rounds to 314 and returns 3.14.
     * Math.round rounds halves up.
     */
    public static double round(double val, int places) {
        long factor = (long) Math.pow(10,places);
        val = val * factor;
        long tmp = Math.round(val);
        return (double) tmp / factor;
    }

    /**
     * Takes the rightmost digits of the specified input and formats them in octal format.
     * @param octString the string from which we take the rightmost digits.
     * @param noDigits the maximum number of digits to keep.
     * Octal is identified by 8#
     * @return the formatted octal string.
     */
    public static String getAnyBitOctString(String octString, int noDigits) {
        // Unlike the hex and binary forms, octal output is neither zero-padded nor grouped with
        // underscores.
        octString = trimToLength(octString, noDigits);
        return OCT_PREFIX + octString.toUpperCase();
    }

    /**
     * Takes the rightmost digits of the specified input and formats them in hex format.
     * @param hexString the string from which we take the rightmost digits.
     * @param noDigits the number of digits we want; shorter input is prepended with 0's.
     * Hex is identified by 16#
     * @return the formatted hex string.
     */
    public static String getAnyBitHexString(String hexString, int noDigits) {
        hexString = trimToLength(hexString, noDigits);
        // Example: "ff" with 8 digits gives "16#0000_00FF", and "1ABCDE" with 4 digits keeps only
        // the last four and gives "16#BCDE".
        return HEX_PREFIX + getUnderscoreSeparatedString(getZeroString(noDigits - hexString.length()) + hexString.toUpperCase(), 4);
    }

    /**
     * Takes the rightmost digits of the specified input and formats them in binary format.
     * @param binString the string from which we take the rightmost digits.
     * @param noDigits the number of digits we want; shorter input is prepended with 0's.
     * Binary is identified by 2#
     * @return the formatted binary string.
     */
    public static String getAnyBitBinString(String binString, int noDigits) {
        binString = trimToLength(binString, noDigits);
        return BIN_PREFIX + getUnderscoreSeparatedString(getZeroString(noDigits - binString.length()) + binString.toUpperCase(), 4);
    }

    /**
     * Groups are counted from the left, so a length that is not a multiple of groupBy leaves a
     * short last group, as in "10101" to "1010_1". No underscore is added after the final
     * character.
     */
    private static String getUnderscoreSeparatedString(String string, int groupBy){

        int counter = 0;
        String separatedString = "";

        for (int i = 0; i < string.length(); i++) {
            separatedString += string.charAt(i);
            counter++;

            if(counter == groupBy){
                counter = 0;
                if(i != string.length() - 1){
                    separatedString += "_";
                }
            }
        }
        return separatedString;
    }

    public static String getDecString(Integer integer) {
        return integer.toString();
    }

    public static String getDecString(BigInteger bigInteger){
        return bigInteger.toString();
    }

    public static String dotDecimalFormat(Object value, int precision) {
        if(dotFormat == null){
            // The decimal separator is forced to '.' so the output does not depend on the default
            // locale.
            DecimalFormatSymbols dotDecimalChar = new DecimalFormatSymbols();
            dotDecimalChar.setDecimalSeparator('.');
            dotFormat = new DecimalFormat("0.000000", dotDecimalChar);
        }
        StringBuilder precisionStr = new StringBuilder(precision);
        for (int i = 0; i < precision; i++) {
            precisionStr.append('0');
        }
        // Precision 3 gives the pattern "0.000", so 1.5 formats as "1.500". The value must be a
        // Number for DecimalFormat.format.
        dotFormat.applyPattern("0." + precisionStr.toString());
        return dotFormat.format(value);
    }

    /**
     * Keeps the rightmost noDigits characters, which drops the high-order digits of an over-long
     * value.
     */
    private static String trimToLength(String s, int noDigits) {
        if(s.length() > noDigits){
            s = s.substring(s.length() - noDigits);
        }
        return s;
    }

    public static FormatTypes getDefaultDisplayFormat(IPasProject iPasProject, Link link) {
        // do a hal search to get the type to decide the types that can be displayed etc.
        AstController astCtrl = AstControllerFactory.getInstance().getAstController(iPasProject.getModel());
        // The lookup is by type name in the internal library only.
        IType type = astCtrl.getLibManager().getTypeFromInternalLibraryByName(link.getType());

        if(type == null){
            // type may not exist in the internal library.
            return FormatTypes.INDETERMINATE;
        }

        // A new getter is used for each lookup, because the getter keeps the last recognised
        // format. If recogniseType triggers none of its overrides, the result is null, not
        // INDETERMINATE.
        DefaultDisplayFormatGetter formatGetter = new DefaultDisplayFormatGetter();
        type.recogniseType(formatGetter);
        return formatGetter.getDefaultDisplayFormat();
    }
}
