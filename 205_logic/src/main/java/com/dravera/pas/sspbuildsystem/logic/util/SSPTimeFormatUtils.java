package com.dravera.pas.sspbuildsystem.logic.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.math.BigInteger;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * <p>
 * This class is intended to help the developer to switch easily between common
 * timestamp formats ( Date Classes ) and SSP Time BigIntegers, bidirectionally.
 * 
 * </p>
 */
public class SSPTimeFormatUtils {

    /**
     * Created lazily without synchronisation, like the Preferences logger.
     */
    private static Logger _logger = null;

    private static final int NUMBER_OF_MILISECONDS_IN_A_SECOND = 1000;

    public static Logger getLogger() {
        if (_logger == null) {
            _logger = PlatformCorePlugin.getLogger(SSPTimeFormatUtils.class);
        }

        return _logger;
    }

    /**
     * <p>
     * Converting current java timestamp Format to SSP time Format: the seconds
     * in the upper 32 bits, the fraction of a second (plus one) in the lower
     * 32 bits.
     * </p>
     * 
     */
    public static BigInteger convertToSspTimeFormat(Date datetime) {
        long currentTimeInMiliSeconds = datetime.getTime();
        long timeStampInSeconds = currentTimeInMiliSeconds / NUMBER_OF_MILISECONDS_IN_A_SECOND;
        // Scales the leftover milliseconds to a 32-bit binary fraction. For example, 500 ms gives
        // (500 << 32) / 1000 = 2147483648, which is half of 2^32.
        long fractionsOfASecond = ((currentTimeInMiliSeconds % NUMBER_OF_MILISECONDS_IN_A_SECOND) << 32) / NUMBER_OF_MILISECONDS_IN_A_SECOND;
        long timeStampInSeconds_FirstLong = timeStampInSeconds << 32;
        // The fraction is stored plus one, so a whole-second time still has a lower word of 1.
        // SSPTimeStampFormatToDate does not subtract it back.
        long fractionOfSeconds_SecondLong = fractionsOfASecond + 1;
        long valueToBigDec = timeStampInSeconds_FirstLong + fractionOfSeconds_SecondLong;
        // Going through a binary string keeps the signed long's value. A negative value gives a
        // negative BigInteger.
        String timeToBigdec = Long.toString(valueToBigDec, 2);
        return new BigInteger(timeToBigdec, 2);
    }

    /**
     * Converting SSP Format to TimeStamp Format
     * 
     */
    public static Date SSPTimeStampFormatToDate(BigInteger timeStamp_SSP) {
        // Only values that fit in a signed 64-bit long parse here; larger inputs throw
        // NumberFormatException.
        long valuesToConvertToMili = Long.parseLong(timeStamp_SSP.toString(2), 2);
        // The shifts keep only the low 32 bits, and multiplying by 1000 and shifting back turns
        // them into milliseconds. For example, 2147483649 gives 500.
        long endpart = (valuesToConvertToMili << 32) >>> 32;
        endpart = (endpart * 1000) >>> 32;
        long atleastpart = valuesToConvertToMili >> 32;
        atleastpart = atleastpart * 1000;
        long add = endpart + (atleastpart);
        return new Date(add);
    }

    /**
     * Converts the date to SSP time format and returns the whole seconds held
     * in the upper 32 bits of the result.
     */
    public static int convertToSSPTimeFullSeconds(Date timeStamp) {
        BigInteger logTime = convertToSspTimeFormat(timeStamp);
        // The seconds are read from the upper 32 bits, whatever the number of binary digits.
        return logTime.shiftRight(32).intValue();
    }

    public static Date convertToTimeStampSSPTimeBigInt(BigInteger sSPTime) {
        // The whole seconds in the upper 32 bits, scaled by 1000 into milliseconds.
        long intValue = sSPTime.shiftRight(32).longValue();
        long valueTime = intValue * NUMBER_OF_MILISECONDS_IN_A_SECOND;
        return new Date(valueTime);
    }

}
