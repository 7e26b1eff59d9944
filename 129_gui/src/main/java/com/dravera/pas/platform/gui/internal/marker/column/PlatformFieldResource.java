/*
 * Fills and sorts the resource column for problem markers. getValue and compare resolve a marker's
 * name the same way: ProblemViewColumnUtil's value first, then the marker's standard name
 * attribute, then an empty string. Display turns non-problem markers, deleted markers and any
 * failure into an empty cell. Sorting ignores case and treats a pair as equal when either side is
 * null, not a ConcreteMarker, or deleted, or when an exception is logged.
 */
package com.dravera.pas.platform.gui.internal.marker.column;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.marker.util.ProblemViewColumnUtil;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.FieldResource;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

/**
 * @brief PlatformFieldResource
 * 
 */
public class PlatformFieldResource extends FieldResource
{

    @Override
    public String getValue(final Object object)
    {
        try
        {
            if (!(object instanceof ProblemMarker))
            {
                return "";
            }
            final ConcreteMarker concreteMarker = (ConcreteMarker) object;
            final IMarker marker = concreteMarker.getMarker();

            if (!marker.exists())
            {
                return "";
            }

            // Only null from the utility selects the attribute fallback; an empty string from it
            // is displayed as it is.
            String resourceFolderName = ProblemViewColumnUtil
                    .getResourceColumnValue(marker);
            if (resourceFolderName == null)
            {
                resourceFolderName = marker.getAttribute(
                        "org.eclipse.ui.views.markers.name", "");
            }
            return resourceFolderName;
        }
        catch (final Exception e)
        {
            ExceptionLogger.logException(e);
        }
        return "";
    }

    @Override
    public String getColumnHeaderText()
    {
        return PASMessages.ProblemView_LABEL_Resource;
    }

    /**
     * Checks only for ConcreteMarker, not ProblemMarker as getValue does, so any concrete marker
     * in the column is ordered by its resolved name.
     */
    public int compare(final Object ob1, final Object ob2)
    {

        if (ob1 == null || ob2 == null)
        {
            return 0;
        }
        if (!(ob1 instanceof ConcreteMarker)
                || !(ob2 instanceof ConcreteMarker))
        {
            return 0;
        }
        final ConcreteMarker concreteMarker1 = (ConcreteMarker) ob1;
        final ConcreteMarker concreteMarker2 = (ConcreteMarker) ob2;
        final IMarker marker1 = concreteMarker1.getMarker();
        final IMarker marker2 = concreteMarker2.getMarker();

        try
        {
            if (!marker1.exists() || !marker2.exists())
            {
                return 0;
            }

            String resource1 = ProblemViewColumnUtil
                    .getResourceColumnValue(marker1);

            if (resource1 == null)
            {
                resource1 = marker1.getAttribute(
                        "org.eclipse.ui.views.markers.name", "");
            }
            String resource2 = ProblemViewColumnUtil
                    .getResourceColumnValue(marker2);

            if (resource2 == null)
            {
                resource2 = marker2.getAttribute(
                        "org.eclipse.ui.views.markers.name", "");
            }
            // Case is ignored, so "Readme.txt" and "readme.txt" compare as 0, while "a.c" sorts
            // before "B.c".
            return resource1.compareToIgnoreCase(resource2);
        }
        catch (final Exception e)
        {
            ExceptionLogger.logException(e);
        }
        return 0;
    }

}
