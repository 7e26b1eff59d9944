/*
 * Supplies Problems-view column values for deployment markers, using the same ownership check as
 * DeploymentProblemsViewLinkProvider. Only the resource column has content: the title of the
 * deployment editor section that shows the marker's object. The folder and line-number columns are
 * off by default and always empty.
 */
package com.dravera.pas.platform.deployment2.ui;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.ui.editor.deployableitems.DeployableItemsSection;
import com.dravera.pas.platform.deployment2.internal.ui.editor.deploymentsummary.DeploymentSummarySection;
import com.dravera.pas.platform.deployment2.internal.ui.editor.deploymenttargets.DeploymentTargetSection;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentViewerSectionPart;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.gui.internal.marker.column.providers.IProblemViewColumnProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;

/**
 * Implements a column provider for the "Problems" view.
 */
public class MarkerColumnsProvider implements IProblemViewColumnProvider
{

    @Override
    public boolean isMarkerOurType(IMarker marker)
    {
        // True only for a marker that still exists and whose markerInDomain attribute equals
        // deploymentmarker; a CoreException is logged and counts as false.
        return DeploymentProblemsViewLinkProvider.isMarkerOurType(marker);
    }

    @Override
    public boolean getDefaultFolderColumnValue()
    {
        return false;
    }

    @Override
    public String getFolderColumnValue(IMarker marker) throws Exception
    {
        return null;
    }

    @Override
    public boolean getDefaultResourceColumnValue()
    {
        return false;
    }

    @Override
    public String getResourceColumnValue(IMarker marker) throws Exception
    {
        try
        {
            // The cast to IFile throws for a marker on a folder or project; the catch below turns
            // that into an empty cell.
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(
                (IFile) marker.getResource());
            DeploymentController dc = DeploymentController.getInstance(pasProject);

            // The project's marker handler maps the marker back to the editor object it was raised
            // on, and getAppropriateView picks the section class that displays that object.
            IDeploymentEditorSelection selection =
                dc.getMarkerHandler().findMarkerObject(marker);
            String partName = null;
            Class<? extends DeploymentViewerSectionPart> classPart =
                DeploymentViewerSectionPart.getAppropriateView(selection);
            // Compared by class identity, so a class outside these three, or a subclass of one,
            // leaves partName null.
            if (classPart == DeploymentSummarySection.class)
            {
                partName = DeploymentSummarySection.SECTION_TITLE;
            }
            else if (classPart == DeployableItemsSection.class)
            {
                partName = DeployableItemsSection.SECTION_TITLE;
            }
            else if (classPart == DeploymentTargetSection.class)
            {
                partName = DeploymentTargetSection.SECTION_TITLE;
            }
            return partName;
        }
        catch (Throwable t)
        {
            // Every failure is logged and shown as an empty cell, so nothing escapes despite the
            // throws clause.
            ExceptionLogger.logException(t);
            return null;
        }
    }

    @Override
    public boolean getDefaultFieldLineNumberValue(IMarker marker)
    {
        return false;
    }

    @Override
    public String getFieldLineNumberValue(IMarker marker) throws Exception
    {
        return null;
    }
}
