/*
 * Shows the marker creation time as a short date and short time joined by a comma, for example
 * "date, time" in the default locale's short styles. The column has a preferred width of 200 and a
 * localized header. The parent field supplies the raw value as a string of milliseconds since the
 * epoch; a null, non-string or empty value gives an empty cell.
 */
package com.dravera.pas.platform.gui.internal.marker.column;

import com.dravera.pas.platform.gui.internal.PASMessages;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import org.eclipse.ui.views.markers.internal.FieldCreationTime;

/**
 * @brief PlatformFieldCreationTime
 * 
 */
public class PlatformFieldCreationTime extends FieldCreationTime
{
    /**
     * The default locale is read once when the field is built, so both formatters keep that locale
     * for the life of the column.
     */
    DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT,
            Locale.getDefault());

    DateFormat df2 = DateFormat.getTimeInstance(DateFormat.SHORT,
            Locale.getDefault());

    public int getPreferredWidth()
    {
        return 200;
    }

    @Override
    public String getValue(final Object object)
    {
        final Object value = super.getValue(object);

        if (value != null && value instanceof String
                && !((String) value).isEmpty())
        {
            final long longVal = new Long((String) value);

            final Date date = new Date(longVal);

            final String time = new StringBuilder()
                    .append(this.df.format(date)).append(", ")
                    .append(this.df2.format(date)).toString();

            return time;
        }
        else
        {
            return "";
        }
    }

    @Override
    public String getColumnHeaderText()
    {

        return PASMessages.ProblemView_LABEL_CreationTime;
    }
}
