/*
 * Fills the folder (path) column for problem markers. It prefers the value from
 * ProblemViewColumnUtil and falls back to the marker's standard path attribute, and then to an
 * empty string. Non-problem objects and any exception give an empty cell, and the exception is
 * logged. Sorting compares the same displayed strings.
 */
package com.dravera.pas.platform.gui.internal.marker.column;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.marker.util.ProblemViewColumnUtil;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.FieldFolder;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

/**
 * @brief PlatformFieldFolder
 */
public class PlatformFieldFolder extends FieldFolder
{

    @Override
    public String getValue(final Object object)
    {
        try
        {
            if ((object == null) || !(object instanceof ProblemMarker))
            {
                return "";
            }
            final ConcreteMarker concreteMarker = (ConcreteMarker) object;
            final IMarker marker = concreteMarker.getMarker();

            String folderValue = ProblemViewColumnUtil.getFolderColumnValue(marker);

            // Only null from the utility selects the fallback; an empty string from it is shown as
            // it is.
            if (folderValue == null)
            {
                folderValue = marker.getAttribute(
                        "org.eclipse.ui.views.markers.path", "");
            }
            return folderValue;
        }
        catch (Exception e)
        {
            ExceptionLogger.logException(e);
        }
        return "";
    }

    public int compare(final Object o1, final Object o2)
    {

        // Case-sensitive natural String order of the displayed text, unlike the resource column,
        // which ignores case; for example "Src" sorts before "lib".
        return getValue(o1).compareTo(getValue(o2));
    }

    @Override
    public String getColumnHeaderText()
    {
        return PASMessages.ProblemView_LABEL_Path;
    }

}
