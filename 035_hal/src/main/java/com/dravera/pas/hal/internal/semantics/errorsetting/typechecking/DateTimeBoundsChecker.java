/*
 * Validates TIME, TIME_OF_DAY, DATE and DATE_AND_TIME literals inside one time constant, reporting
 * through the AllSectionsLiteralOutOfRange it was built with. Durations go through a precision
 * check, then a chain of field-overflow checks down to milliseconds, then a comparison of their
 * total against LINT's bounds. Time-of-day literals are checked for precision, for hour, minute
 * and second limits, and then for their total against a daily maximum. Dates, with or without a
 * time, are turned into microseconds since the epoch by a non-lenient UTC GregorianCalendar and
 * must fall between zero and LINT's upper bound.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AInterval;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PDateSpec;
import com.dravera.pas.hal.iec1131parsers.node.PDaytime;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.TimeLiteralValueInMSGetter;
import com.dravera.pas.hal.types.TimeAndDateTypeContants;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Checker for TIME, TIME_OF_DAY, DATE and DATE_AND_TIME literals, traverses subtree to find the literals.
 *
 */
class DateTimeBoundsChecker
    extends DepthFirstAdapter
{
    /**
     * These limits are inclusive. A millisecond field of 999 passes and 1000 overflows. The
     * time-of-day total may equal MAX_MICRO_SECS_PER_DAY, which is one less than 24*60*60*1000000,
     * but may not exceed it.
     */
    private static final String MAX_MILLI_SEC_PER_SEC = "999";
    private static final String MAX_MICRO_SECS_PER_DAY="86399999999";
    /**
     * Shared reporter for range, qualified-range, format and precision errors; its _libMgr also
     * supplies the LINT, TIME, TIME_OF_DAY and DATE types.
     */
    final AllSectionsLiteralOutOfRange range;
    
    
    public DateTimeBoundsChecker(AllSectionsLiteralOutOfRange errorHandler)
    {
        super();
        this.range = errorHandler;
    }

    
    /**
     * Runs three checks on a duration in turn: fraction precision, then field overflow through the
     * checkHours chain, then the total from TimeLiteralValueInMSGetter against LINT. The overflow
     * chain and the total check are independent, so one literal can receive both an overflow error
     * and a range error.
     */
    public void caseAInterval(AInterval node)
    {
        
        range.checkIntervalPrecision(node);
        
        
        // Whether days are present decides whether hours are capped at 23.
        if (node.getDays() != null)
        {
            checkHours(node, true);
        }
        else
        {
            checkHours(node, false);
        }
        
        TimeLiteralValueInMSGetter valHandler = new TimeLiteralValueInMSGetter();
        node.apply(valHandler);
        BigInteger timeValueInMS = valHandler.getValue();
        
        // A signed duration is negated and tested against LINT's lower bound, and an unsigned one
        // against the upper bound; both report the TIME type's name.
        if(node.getSign()!=null)
        {
            BigInteger negLhsBound = timeValueInMS.negate();
            BigInteger lowerBound = ((AElementaryRangeType) range._libMgr.getTypeFromInternalLibraryByName("LINT")).getLowerBound();
            
            if (negLhsBound.compareTo(lowerBound) < 0)
            {
               range.createQualifiedLiteralRangeError(node, node, range._libMgr.getTypeFromInternalLibraryByName("TIME").getTypeName());
            }
        }
        else
        {
            BigInteger upperBound = ((AElementaryRangeType) range._libMgr.getTypeFromInternalLibraryByName("LINT")).getUpperBound();
            if (timeValueInMS.compareTo(upperBound) > 0)
            {
               range.createQualifiedLiteralRangeError(node, node, range._libMgr.getTypeFromInternalLibraryByName("TIME").getTypeName());
            }
        }
        
        
    }

    /**
     * Each step of the chain caps a field only when a larger unit precedes it, so a leading field
     * may exceed its usual range. With no days, 30 hours is accepted, but 1 day and 30 hours
     * overflows. When a field is present, the next step runs with its cap on. The chain stops at
     * the first overflow, so at most one overflow error is added per interval.
     */
    private void checkHours(AInterval node, boolean daysPresent)
    {
        if (node.getDaytime().getHour() != null)
        {
            //Check for overflow, unless only hours are given directly as whole positive numbers
            if(daysPresent && checkHourOverflow(node.getDaytime()))        
            {
               createTimeOverflowError(node);
            }
            else
            {
                checkMinutes(node, true);
            }
        }
        else
        {
            checkMinutes(node, false);
        }
    }
    
    /**
     * Minutes are capped at 59 when days or hours were given; otherwise the seconds step runs
     * uncapped.
     */
    private void checkMinutes(AInterval node, boolean daysOrHoursPresent)
    {
        if (node.getDaytime().getMinute() != null)
        {
            if (daysOrHoursPresent && checkMinOverflow(node.getDaytime()))
            {
                createTimeOverflowError(node);
            }
            else
            {
                checkSeconds(node, true);
            }
        }
        else
        {
            checkSeconds(node, false);
        }
    }
    
    /**
     * Milliseconds are checked only when seconds are present; without seconds the chain ends here.
     */
    private void checkSeconds(AInterval node, boolean parentPresent)
    {
        if (node.getDaytime().getSecond() != null)
        {
            if (parentPresent && checkSecOverflow(node.getDaytime()))
            {
                createTimeOverflowError(node);
            }
            else
            {
                checkMilliSecond(node);
            }
        }

    }

    /**
     * Only the whole millisecond part is compared; a fraction is left to the precision check in
     * caseAInterval.
     */
    private void checkMilliSecond(AInterval node)
    {
        if (node.getMillisecs() != null)
        {
            BigInteger secs = new BigInteger(node.getMillisecs().getMillisec().getText());
            if (secs.compareTo(new BigInteger(MAX_MILLI_SEC_PER_SEC)) > 0)
            {
               createTimeOverflowError(node);
            }
        }
        
    }

    /**
     * Same graphical/textual split as the reporters in AllSectionsLiteralOutOfRange, but this
     * overflow error carries no message parameters and is located on the node itself.
     */
    public void createTimeOverflowError(TextNode node)
    {
        if(Utilities.isGraphLanguage(node))
        {
            PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);
            IdableTextError parserError = new IdableTextError(ErrorCodes.ALL_TIME_LITERAL_OVERFLOW, idable.getNodeId().getText());
            if (Utilities.ReverseUpToPSfcNodeOrParameter(node) != null)
            {
                parserError.setPosition(Utilities.createTextPositionFromNode(node));
            }
            node.addError(parserError);
        }
        else
        {
            TextPosition pos = Utilities.createTextPositionFromNode(node);
            node.addError(new TextError(ErrorCodes.ALL_TIME_LITERAL_OVERFLOW, pos));
        }
 
    }
    
    /**
     * Warns about precision only for fractions longer than six digits. It then validates the
     * fields, and only when all of them are in range does it compute the total and compare it with
     * the daily limit.
     */
    public void caseATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node)
    {
        if(node.getDaytime().getSecond() != null)
        {
            if(node.getDaytime().getSecond().getFractionalPart()!=null)
            {
                if(node.getDaytime().getSecond().getFractionalPart().getText().length()>6)
                {   
                    // Scaling uses MSECS_PER_SEC from the shared constants; createPrecisionWarning
                    // describes how a remainder triggers the warning.
                    if(range.createPrecisionWarning(node.getDaytime().getSecond().getFractionalPart(), TimeAndDateTypeContants.MSECS_PER_SEC))
                    {
                        range.createTimeMSPrecisionWarning(node, node, "TIME_OF_DAY"); 
                    }
                }
            }
        }
        
        //Check for invalid format:
        if (!checkHourOverflow(node.getDaytime()) &&
            !checkSecOverflow(node.getDaytime())  &&
            !checkMinOverflow(node.getDaytime()))
        {
            // Reached only with an hour of at most 23 and a minute and second of at most 59.
            TimeLiteralValueInMSGetter msHandler = new TimeLiteralValueInMSGetter();
            node.apply(msHandler);
            
            BigInteger timeOfDayInMS = msHandler.getValue();
           
            if (timeOfDayInMS.compareTo(new BigInteger(MAX_MICRO_SECS_PER_DAY)) > 0)
            {
                //Range error...
                range.createQualifiedLiteralRangeError(node, node, range._libMgr.getTypeFromInternalLibraryByName("TIME_OF_DAY").getTypeName());
            }
            
            
        }
        else
        {
            // Any field beyond its limit, such as an hour of 24, is reported as an invalid format
            // rather than as a range error.
            range.createInvalidTimeLiteralError(node, node, "TIME_OF_DAY");
        }
    }

    
    
    /**
     * Builds a calendar value from the date and the hour, minute and whole second, converts it to
     * microseconds since the epoch and adds the scaled fraction. Values outside the range from
     * zero to LINT's upper bound are range errors. Fields rejected by the calendar or by parseInt
     * are format errors.
     */
    public void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node)
    {
        PDaytime daytime=node.getDaytime();
        
        if(daytime.getSecond()!= null)
        {
            if(daytime.getSecond().getFractionalPart()!= null)
            {
                if(daytime.getSecond().getFractionalPart().getText().length()>6)
                {   
                    if(range.createPrecisionWarning(daytime.getSecond().getFractionalPart(), TimeAndDateTypeContants.MSECS_PER_SEC))
                    {
                        range.createTimeMSPrecisionWarning(node, node, "DATE_AND_TIME"); 
                    }
                    
                }
            }
        }

        
        try
        {
            PDateSpec dateSpec = node.getDateSpec();
            
            Calendar calendar = new GregorianCalendar(Integer.parseInt(dateSpec.getYear().getText()),
                                                      Integer.parseInt(dateSpec.getMonth().getText()) - 1, //First month in year corresponds to zero in GregorianCalendar
                                                      Integer.parseInt(dateSpec.getDay().getDay().getText()),   
                                                      Integer.parseInt(daytime.getHour().getHour().getText()),
                                                      Integer.parseInt(daytime.getMinute().getMin().getText()),
                                                      Integer.parseInt(daytime.getSecond().getSec().getText()));
            
            // Non-lenient mode makes getTimeInMillis throw IllegalArgumentException for
            // out-of-range fields, such as a day past the month's end or an hour of 24, instead of
            // rolling them over. Integer.parseInt throws NumberFormatException, which is also an
            // IllegalArgumentException, so digit strings too long for an int land in the same
            // catch.
            calendar.setLenient(false);
            // The zone is set before getTimeInMillis computes the time, so the fields are read as
            // UTC rather than in the default zone.
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            BigInteger millisSinceEpoch = new BigInteger(Long.toString(calendar.getTimeInMillis()));
            
            // Milliseconds times 1000 give microseconds.
            BigInteger microSecValue = millisSinceEpoch.multiply(new BigInteger("1000"));
            
            if (daytime.getSecond()!= null && daytime.getSecond().getFractionalPart() != null)
            {
                // The fraction is read as 0.<digits>, scaled by one million and truncated: a
                // fraction of 25 adds 250000, and any digits past the sixth are dropped.
                microSecValue = microSecValue.add(new BigDecimal( "0." + daytime.getSecond().getFractionalPart().getText()).multiply(new BigDecimal("1000000")).toBigInteger());
            }
            BigInteger highBound=((AElementaryRangeType)range._libMgr.getTypeFromInternalLibraryByName("LINT")).getUpperBound();

            if(microSecValue.compareTo(highBound) > 0)
            {
                range.createQualifiedLiteralRangeError(node,node,"DATE_AND_TIME");
            }
            else if (microSecValue.compareTo(BigInteger.ZERO)<0)
            {
                range.createQualifiedLiteralRangeError(node,node,"DATE_AND_TIME");
            }
        }
        catch (IllegalArgumentException ex)
        {
            range.createInvalidTimeLiteralError(node,node,"DATE_AND_TIME");
        }
        
    }

    /**
     * Parsing into BigInteger keeps arbitrarily long digit strings from overflowing; hours above
     * 23 count as overflow.
     */
    private boolean checkHourOverflow(PDaytime daytime)
    {
        BigInteger hours = new BigInteger(daytime.getHour().getHour().getText()); 
        if(hours.compareTo(new BigInteger("23")) > 0)
        {
            return true; 
        }
        else
        {
            return false;
        }
        
    }
    
    /**
     * Minutes above 59 overflow; 59 itself passes.
     */
    private boolean checkMinOverflow(PDaytime daytime)
    {
        BigInteger mins = new BigInteger(daytime.getMinute().getMin().getText());
        if(mins.compareTo(new BigInteger("59")) > 0)
        {
            return true;
        }
        else 
        {
            return false;
        }
    }
    
    
    /**
     * Whole seconds have the same limit of 59; the fraction is not examined here.
     */
    private boolean checkSecOverflow(PDaytime daytime)
    {
        BigInteger secs = new BigInteger(daytime.getSecond().getSec().getText());
        if(secs.compareTo(new BigInteger("59")) > 0)
        {
            return true;
        }
        else 
        {
            return false;
        }
    }
    
    
    /**
     * Same calendar conversion as caseADateAndTimeTimeLiteral, taken at midnight UTC of the given
     * day and with no fraction. The result must lie between zero and LINT's upper bound. Here the
     * exception is also logged before the format error is added.
     */
    public void caseADateTimeLiteral(ADateTimeLiteral node)
    {
        try
        {
            PDateSpec dateSpec = node.getDateSpec();
            
            Calendar calendar = new GregorianCalendar(Integer.parseInt(dateSpec.getYear().getText()),
                                                      Integer.parseInt(dateSpec.getMonth().getText()) - 1,
                                                      Integer.parseInt(dateSpec.getDay().getDay().getText()));
            calendar.setLenient(false);                                          
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            BigInteger millisSinceEpoch = new BigInteger(Long.toString(calendar.getTimeInMillis()));
            
            BigInteger microSecValue = millisSinceEpoch.multiply(new BigInteger("1000"));
            
            BigInteger upperBound = ((AElementaryRangeType) range._libMgr.getTypeFromInternalLibraryByName("LINT")).getUpperBound();
            if (microSecValue.compareTo(upperBound) > 0 ||
                microSecValue.compareTo(BigInteger.ZERO) < 0 )
            {
                range.createQualifiedLiteralRangeError(node,node,   range._libMgr.getTypeFromInternalLibraryByName("DATE").getTypeName());
            }

        }
        catch (IllegalArgumentException ex)
        {
            ExceptionLogger.logException(ex);
            range.createInvalidTimeLiteralError(node,node,"DATE");
        }
    }
   
    
}
