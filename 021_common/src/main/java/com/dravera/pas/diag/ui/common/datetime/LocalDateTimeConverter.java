package com.dravera.pas.diag.ui.common.datetime;

import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Lazily created single shared converter, handed out by instance() and created on the first call.
 */
public class LocalDateTimeConverter
{
    public static LocalDateTimeConverter   _instance;

    /**
     * Returns the instance of this class.
     * 
     * @return The instance of this class
     */
    public static LocalDateTimeConverter instance()
    {
        // The check and the assignment are not synchronized, so two threads making the first call
        // together can each create an instance.
        if(_instance == null)
        {
            _instance = new LocalDateTimeConverter();
        }
        return _instance;
    }

    /**
     * Converts a GMT time string to the local time zone set on the PC.
     *
     * @param timeString The time as a string to be converted to the local one set on the PC. It is in the format yyyy-MM-dd-HH:mm:ss.SSS and in the GMT timezone
     *
     * @return The time as a string in the local timezone in the format yyyy-MM-dd-HH:mm:ss.SSS, or an empty string if it could not be converted
     */
    public String convertToLocalTime(String timeString)
    {
        String convertedTime;

        // A null timeString throws NullPointerException here; only the empty string takes the else
        // branch and yields "".
        if(!timeString.isEmpty())
        {
            try
            {
                // Parse the time and obtain a Calendar instance set to the time & time zone in the original string.
                SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss.SSS"); //$NON-NLS-1$
                // The input is read as GMT. For example, "2020-01-01-12:00:00.000" parses to the
                // instant of noon GMT, whatever the PC's zone is.
                inputDateFormat.setTimeZone(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$
                Calendar localTime = convertDateToLocalPCTime(inputDateFormat.parse(timeString));

                // Convert the calendar object in to a data string and set in return string
                SimpleDateFormat ouputDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss.SSS"); //$NON-NLS-1$
                // The output format takes its zone from the calendar, which is the PC default. At
                // GMT+1 the noon example is shown as "2020-01-01-13:00:00.000".
                ouputDateFormat.setTimeZone(localTime.getTimeZone());
                convertedTime = ouputDateFormat.format(localTime.getTime());
            }
            catch(ParseException parseEx)
            {
                // An unparseable string is logged and turned into "" rather than thrown, so
                // callers must treat "" as both "no time" and "bad time".
                ExceptionLogger.logException(parseEx);
                parseEx.printStackTrace();
                convertedTime = ""; //$NON-NLS-1$
            }
        }
        else
        {
            convertedTime = ""; //$NON-NLS-1$
        }

        return convertedTime;
    }

    /**
     * Returns a calendar in the PC's default zone that holds the same instant as input. The GMT
     * calendar only carries the millisecond value across, so the instant itself never changes.
     */
    public Calendar convertDateToLocalPCTime(Date input)
    {
        Calendar inputDateCalendar = new GregorianCalendar(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$
        inputDateCalendar.setTime(input);
        Calendar localCalendar = new GregorianCalendar();
        localCalendar.setTimeInMillis(inputDateCalendar.getTimeInMillis());
        return localCalendar;
    }
}
