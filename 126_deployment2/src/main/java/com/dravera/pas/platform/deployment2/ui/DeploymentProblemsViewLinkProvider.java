package com.dravera.pas.platform.deployment2.ui;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.internal.ui.editors.DeploymentEditor;
import com.dravera.pas.platform.deployment2.ui.projecttree.DeploymentNode;
import com.dravera.pas.platform.gui.internal.providers.IProblemsViewLinkProvider;
import com.dravera.pas.platform.gui.internal.providers.IProblemsViewSelectionFilter;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IEditorPart;

/**
 * Implements a link provider to the "Problems" view
 */
public class DeploymentProblemsViewLinkProvider implements
		IProblemsViewLinkProvider
{
	@Override
	public IProblemsViewSelectionFilter getFilterForSelection()
	{
		return new DeploymentProblemsFilter();
	}

	/**
	 * Decides which markers the Problems view shows for the current selection; only deployment
	 * markers pass, and only while a deployment editor or project tree node is selected.
	 */
	class DeploymentProblemsFilter implements IProblemsViewSelectionFilter
	{

		@Override
		public boolean select(final IMarker marker, final IEditorPart selection)
		{
			/*
			 * Check if the open editor is the Deployment Editor, and if the
			 * selected marker is a deployment marker.
			 */
			if (selection != null
					&& selection instanceof DeploymentEditor)
			{
				return isMarkerOurType(marker);
			}
			else
			{
				return false;
			}
		}

		@Override
		public boolean select(IMarker marker, Object selection)
		{
			/*
			 * Check if the selection is from the project tree, and if the
			 * selected marker is a deployment marker.
			 */
			if (selection != null && selection instanceof DeploymentNode)
			{
				// project inactive
				DeploymentNode node = (DeploymentNode) selection;
				// Markers of an inactive project are hidden even when they belong to deployment.
				if (!node.getProject().isActive())
				{
					return false;
				}
				return isMarkerOurType(marker);
			}
			else
			{
				return false;
			}
		}

	}

	/**
	 * Domain is decided only by the "markerInDomain" attribute; a deleted marker never matches,
	 * and on a read failure the error is logged and false is returned.
	 */
	public static boolean isMarkerOurType(IMarker marker)
	{
		try
		{
			// exists() is checked first because getAttribute throws on a deleted marker.
			if (!marker.exists()
					|| !"deploymentmarker" //$NON-NLS-1$
							.equals(marker.getAttribute("markerInDomain"))) //$NON-NLS-1$
			{
				return false;
			}
			return true;
		}
		catch (CoreException e)
		{
			ExceptionLogger.logException(e);
		}
		return false;
	}
}
