/*
 * Fills the location column for problem markers. A marker with a CODELINE attribute shows it in
 * one of three ways: an empty cell when it equals the localized unknown label, the standard
 * line-number label when it parses as an int, and the text as it is otherwise. Markers without
 * that attribute use the parent's line-number rendering. Non-problem or deleted markers and any
 * failure give null, and a failure is logged both through ExceptionLogger and the class logger.
 */
package com.dravera.pas.platform.gui.internal.marker.column;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;

import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IMarker;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.FieldLineNumber;
import org.eclipse.ui.views.markers.internal.MarkerMessages;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

/**
 * @brief PlatformFieldLineNumber
 */
public class PlatformFieldLineNumber extends FieldLineNumber
{
    /**
     * Created on the first getLogger call rather than at class load.
     */
    private static Logger logger = null;

    /**
     * Returns the Logger
     * 
     * @return
     */
    public static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin
                    .getLogger(PlatformFieldLineNumber.class);
        }
        return logger;
    }

    @Override
    public String getValue(final Object object)
    {
        try
        {

            if (!(object instanceof ProblemMarker))
            {
                return null;
            }
            final ConcreteMarker concreteMarker = (ConcreteMarker) object;
            final IMarker marker = concreteMarker.getMarker();

            if (!marker.exists())
            {
                return null;
            }

            final Map<String, Object> map = marker.getAttributes();

            String lineNumber = "";
            // Without CODELINE the marker falls back to the standard line-number field.
            if (map.get("CODELINE") == null)
            {
                return super.getValue(object);
            }

            // A CODELINE stored as a non-String throws ClassCastException here, which is caught
            // below, logged, and shown as null.
            lineNumber = (String) map
                    .get("CODELINE");

            if (lineNumber != null
                    && lineNumber.equals(PASMessages.ProblemView_LABEL_Unknown))
            {
                return "";
            }
            if (map.get("CODELINE") == null)
            {
                return lineNumber;
            }
            else
            {
                // For example "42" parses and is bound into MarkerMessages.label_lineNumber.
                // "12-15" or "42 " with a trailing space fails to parse and is shown unchanged.
                if (!checkIfNumber(lineNumber))
                {
                    return lineNumber;
                }
                return NLS.bind(MarkerMessages.label_lineNumber, lineNumber);
            }

        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);
            getLogger().error(e, e.fillInStackTrace());
        }
        return null;
    }

    /**
     * Integer.parseInt accepts a leading sign, so "-3" counts as a number. A null, an empty string
     * or a value outside the int range, such as "3000000000", returns false.
     */
    public boolean checkIfNumber(final String in)
    {
        try
        {
            Integer.parseInt(in);
        }
        catch (final NumberFormatException ex)
        {
            return false;
        }
        return true;
    }

    @Override
    public String getColumnHeaderText()
    {
        return PASMessages.ProblemView_LABEL_Location;
    }
}
