/*
 * Offers exactly one quick fix, a new ProfinetMutExMarkerResolution, for any marker it is given.
 * The marker itself is not inspected here.
 */
package com.dravera.pas.profinet.ui.marker;

import com.dravera.pas.platform.gui.internal.marker.actions.UserAccessMarkerResolution;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IMarkerResolution;

/**
 * 
 * Resolution maker of the Profinet Mutual exclusivity.
 * 
 */
public class MutuallyExclusiveResolutionGenerator extends
		UserAccessMarkerResolution {	

	@Override
	public IMarkerResolution[] getResolutions(IMarker marker) {
		return new IMarkerResolution[] { new ProfinetMutExMarkerResolution() };
	}

}
