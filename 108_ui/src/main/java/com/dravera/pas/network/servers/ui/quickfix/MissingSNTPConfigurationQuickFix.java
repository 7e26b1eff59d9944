/*
 * Marker resolution generator that reports resolutions only for existing markers tagged as missing
 * SNTP configuration, and only when the superclass also allows them. getResolutions always hands
 * back an empty array. The tag test is a copy of the one in the problem-view action provider, so
 * both copies must be kept to the same tag string.
 */
package com.dravera.pas.network.servers.ui.quickfix;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.actions.UserAccessMarkerResolution;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.IMarkerResolution;

public class MissingSNTPConfigurationQuickFix extends UserAccessMarkerResolution{


	@Override
	public boolean hasResolutions(IMarker marker) {
		// The tag check runs first, so the superclass check is only reached for missing-SNTP
		// markers.
		if (isSNTPBuildFailedMarker(marker)) {
			if(super.hasResolutions(marker)){
				return true;
			}
		}
		return false;
	}


	private static boolean isSNTPBuildFailedMarker(IMarker marker) {
		// Checked before getType, because reading the type of a deleted marker throws
		// CoreException.
		if (!marker.exists()) {
			return false;
		}
		String markerType = null;
		try {
			markerType = marker.getType();
		} catch (CoreException e) {
			// On failure markerType stays null, and the method then answers false.
			ExceptionLogger.logException(e);
		}
		// The marker type itself is only required to be readable. Its value is never compared.
		if ((markerType == null)
				|| !isMarkerOurType(marker)) {
			return false;
		}
		return true;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IMarkerResolutionGenerator#getResolutions(org.eclipse.core.resources.IMarker)
	 */
	public IMarkerResolution[] getResolutions(IMarker marker) {
		// A fresh zero-length array, so callers receive no resolutions, not null.
		IMarkerResolution[] resolutions = new IMarkerResolution[0];
		return resolutions;
	}

	/**
	 * Same test as MissingSNTPQuickFixActionProvider.isMarkerOurType. The "markerTags" String must
	 * equal the tag exactly, and a read failure gives false.
	 */
	private static boolean isMarkerOurType(IMarker marker) {
		try {
			Object markerTagsAttribute = marker.getAttribute("markerTags");
			if(markerTagsAttribute != null && markerTagsAttribute instanceof String){
				String attrValue = (String) markerTagsAttribute;
				if(attrValue.compareTo("com.dravera.pas.device.gui.markers.missingSNTP") == 0){
					return true;
				}
			}
		} catch (CoreException e) {
			ExceptionLogger.handledException("could not access the attribute,"
					+ " exiting with false", e);
			return false;
		}
		return false;
	}

}
