/*
 * Offers quick fixes for application-parameter problem markers. hasResolutions requires the
 * inherited user-access check, an application-parameter marker and the marker's quick-fix flag,
 * and getResolutions maps the marker's error code to a shared resolution instance.
 */
package com.dravera.pas.iec1131.aparameters.problemsview;

import com.dravera.pas.iec1131.aparameters.control.error.APErrorCode;
import com.dravera.pas.iec1131.aparameters.control.error.APMarkerUtil;
import com.dravera.pas.platform.gui.internal.marker.actions.UserAccessMarkerResolution;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.core.resources.IMarker;
import org.eclipse.ui.IMarkerResolution;

public class ApplicationParametersMarkerResolutionGenerator extends UserAccessMarkerResolution
{
	/**
	 * One stateless instance is shared by every marker that needs a type change.
	 */
	private static final IMarkerResolution CHANGE_TYPE = new ChangeTypeMarkerResolution();
	
	@Override
	public IMarkerResolution[] getResolutions(IMarker marker)
	{
		Collection<IMarkerResolution> resolutions = new ArrayList<>(1);
		if (hasResolutions(marker))
		{
			APErrorCode errorCode = APMarkerUtil.getErrorCode(marker);
			// Only a type name changed on the path yields a fix; any other code returns an empty
			// array.
			switch (errorCode)
			{
				case ERROR_TYPE_NAME_CHANGED_ON_PATH: resolutions.add(CHANGE_TYPE); break;
				default: break;
			}
		}
		return resolutions.toArray(new IMarkerResolution[resolutions.size()]);
	}
	
	@Override
	public boolean hasResolutions(IMarker marker)
	{
		if (super.hasResolutions(marker) && APMarkerUtil.isAPMarker(marker) && APMarkerUtil.isQuickFixAvailable(marker))
			return true;
		return false;
	}
}
