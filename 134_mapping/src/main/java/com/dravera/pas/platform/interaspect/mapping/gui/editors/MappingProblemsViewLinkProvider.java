/*
 * Gives the problems view a filter that keeps only markers whose platformCategory attribute equals
 * MappingMarker. It does so only when the current part is a mapping editor or the selection is a
 * MappingNode. getFilterForSelection creates a new, stateless filter on each call.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.gui.internal.providers.IProblemsViewLinkProvider;
import com.dravera.pas.platform.gui.internal.providers.IProblemsViewSelectionFilter;
import com.dravera.pas.platform.interaspect.mapping.project.tree.MappingNode;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IEditorPart;

public class MappingProblemsViewLinkProvider implements IProblemsViewLinkProvider
{
    class MappingFilter implements IProblemsViewSelectionFilter
    {
        @Override
        public boolean select(IMarker marker, IEditorPart part)
        {
            if (part != null && part instanceof MappingMultiPageEditor)
            {
                // A marker without the attribute yields the empty default, so it never matches and
                // no null check is needed.
                if (marker.getAttribute("platformCategory", "").equals("MappingMarker")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    return true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return false;
            }
        }

        @Override
        public boolean select(IMarker marker, Object part)
        {
            if (part != null && part instanceof MappingNode)
            {
                MappingNode mn = (MappingNode) part;

                // Nodes of an inactive project reject every marker, even mapping markers, before
                // the category is checked.
                if (!mn.getProject().isActive())
                {
                    return false;
                }

                // Filter mapping markers
                if (marker.getAttribute("platformCategory", "").equals("MappingMarker")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    return true;
                }
                else
                {
                    return false;
                }

            }
            else
            {
                return false;
            }
        }
    }

    @Override
    public IProblemsViewSelectionFilter getFilterForSelection()
    {
        return new MappingFilter();
    }
}
