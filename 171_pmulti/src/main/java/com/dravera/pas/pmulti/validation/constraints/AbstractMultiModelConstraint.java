/*
 * Base of the page rules of the multi programs. A subclass decides in validatePage whether a page
 * keeps its rule and reports through the given visitor. It uses deleteMarkers and createMarker to
 * replace that rule's problem markers on the page's workspace file. Both helpers find the file
 * from the page's EMF resource in the same way. They do nothing when the page has no resource, the
 * resource maps to no workspace file, or the file no longer exists on disk, so a page that was
 * never saved gets no markers. A CoreException from the marker API is logged here and never
 * reaches the rule.
 */
package com.dravera.pas.pmulti.validation.constraints;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/**
 * A rule of the multi programs checked on a page: it removes its old problem markers from the
 * page's file and marks the problems it finds (through the visitor) again.
 */
public abstract class AbstractMultiModelConstraint {

	/**
	 * @return whether the page keeps the rule
	 */
	public abstract boolean validatePage(Page page, AbstractBlockVisitor visitor);

	/**
	 * Marks a problem of a block on the page's file.
	 * 
	 * @param markerType the kind of the problem (a marker type of the multi markers)
	 * @param instanceId the id of the block instance the problem is about, or null for the block
	 * @return the marker, or null if the page has no file or the block is hidden
	 */
	protected IMarker createMarker(AbstractBlock block, Page page, String message, String location, int severity,
			String markerType, String instanceId) {
		// The null checks come first because a page that sits outside any resource has no file at
		// all, and the workspace lookup can still give no file for a resource it cannot place.
		IFile file = page == null || page.eResource() == null ? null : WorkspaceSynchronizer.getFile(page.eResource());
		// Hidden blocks are never marked; the caller gets null for them just as for a missing
		// file, so it cannot tell the two cases apart.
		if (file == null || !file.exists() || block.isHidden()) {
			return null;
		}
		try {
			IMarker marker = file.createMarker(markerType);
			// The name shown for a marker depends on the block's kind: a ladder block is listed
			// under its page's name, and any other block under its own name. For example, a
			// function block named Blk appears as Blk.
			marker.setAttribute("org.eclipse.ui.views.markers.name", //$NON-NLS-1$
					block instanceof AbstractLadderBlock ? page.getName() : block.getName());
			// These fixed attribute values tag every marker made here as one of the multi editor's
			// markers, whatever the marker type.
			marker.setAttribute("markerInDomain", "IS_PMULTI_DOMAIN"); //$NON-NLS-1$ //$NON-NLS-2$
			marker.setAttribute(IMarker.SEVERITY, severity);
			marker.setAttribute(IMarker.MESSAGE, message);
			marker.setAttribute(IMarker.LOCATION, location);
			// The page id and block id are stored as attributes on the marker so it records which
			// model elements it concerns; blockInstanceId is added below only when an instance is
			// given.
			marker.setAttribute("PASMULTI_LOCATION_ID", page.getId()); //$NON-NLS-1$
			marker.setAttribute("PASMULTI_BLOCK_ID", block.getId()); //$NON-NLS-1$
			marker.setAttribute("markerFilter", "com.dravera.pas.pmulti.diagram.multimarker"); //$NON-NLS-1$ //$NON-NLS-2$
			marker.setAttribute("platformCategory", "MultiEditorMarker"); //$NON-NLS-1$ //$NON-NLS-2$
			if (instanceId != null) {
				marker.setAttribute("blockInstanceId", instanceId); //$NON-NLS-1$
			}
			return marker;
		} catch (CoreException e) {
			// A failed create or attribute call is logged and gives null, the same result the
			// caller sees for a page without a file.
			ExceptionLogger.logException(e);
			return null;
		}
	}

	/**
	 * Removes the markers of the type (not of its subtypes) from the page's file.
	 */
	protected void deleteMarkers(Page page, String markerType) {
		IFile file = page == null || page.eResource() == null ? null : WorkspaceSynchronizer.getFile(page.eResource());
		if (file == null || !file.exists()) {
			return;
		}
		try {
			// false leaves subtypes out, and DEPTH_ZERO limits the removal to this file alone, so
			// markers of any other type stay in place.
			file.deleteMarkers(markerType, false, IResource.DEPTH_ZERO);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
	}
}
