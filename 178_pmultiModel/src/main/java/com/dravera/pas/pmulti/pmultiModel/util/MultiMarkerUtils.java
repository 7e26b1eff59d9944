/*
 * Reports whether a page or block carries certain problem markers, reading only the markers placed
 * directly on the workspace file behind its EMF resource. getMarkers gives an empty array when
 * there is no file or the query fails, so callers then simply see no markers. Each public check
 * filters the markers by domain, type or severity and by the id of the page or block.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.IMultiValidationConsts;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/**
 * Reads the validation markers that the multi editor puts on the file of a page: each carries the
 * id of its page (PASMULTI_LOCATION_ID) and of its block (PASMULTI_BLOCK_ID).
 */
public final class MultiMarkerUtils
{
	private MultiMarkerUtils()
	{
	}

	private static IMarker[] getMarkers(Resource resource)
	{
		// A resource with no workspace file, or a file that no longer exists, has no markers.
		IFile file = resource == null ? null : WorkspaceSynchronizer.getFile(resource);
		if (file == null || !file.exists())
		{
			return new IMarker[0];
		}
		try
		{
			// A null type with includeSubtypes true returns markers of every type, on this file
			// only and not on any children.
			return file.findMarkers(null, true, IResource.DEPTH_ZERO);
		}
		catch (CoreException e)
		{
			// A failed query is logged and treated as having no markers.
			ExceptionLogger.logException(e);
			return new IMarker[0];
		}
	}

	private static boolean isMultiError(IMarker marker)
	{
		// A marker counts only when its domain attribute is the multi domain and its severity is
		// error. A marker without a severity is read as info, so it never counts.
		return IMultiValidationConsts.IS_PMULTI_DOMAIN.equals(marker.getAttribute("markerInDomain", null)) //$NON-NLS-1$
				&& marker.getAttribute(IMarker.SEVERITY, IMarker.SEVERITY_INFO) == IMarker.SEVERITY_ERROR;
	}

	/**
	 * True when an error marker of the multi editor refers to the page.
	 */
	public static boolean hasPageErrorMarkers(Page page)
	{
		if (page == null)
		{
			return false;
		}
		for (IMarker marker : getMarkers(page.eResource()))
		{
			// A page without an id never matches any marker.
			if (isMultiError(marker) && page.getId() != null
					&& page.getId().equals(marker.getAttribute(IMultiValidationConsts.LOCATION_ID, null)))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * True when a parameter point (PAP) of the block has no value or an invalid one.
	 */
	public static boolean hasPapErrorMarker(AbstractBlock block)
	{
		for (IMarker marker : getMarkers(block.eResource()))
		{
			try
			{
				// getType throws for a marker that no longer exists. That marker is logged and
				// skipped, and the loop goes on with the next one.
				String type = marker.getType();
				// Unlike the page check, domain and severity play no part here; only the marker
				// type and the block id decide.
				if ((IMultiValidationConsts.NO_VALUE_PARAMETER_POINT_MARKER_TYPE.equals(type)
						|| IMultiValidationConsts.INVALID_VALUE_PARAMETER_POINT_MARKER_TYPE.equals(type))
						&& block.getId() != null
						&& block.getId().equals(marker.getAttribute(IMultiValidationConsts.BLOCK_ID, null)))
				{
					return true;
				}
			}
			catch (CoreException e)
			{
				ExceptionLogger.logException(e);
			}
		}
		return false;
	}
}
