/*
 * Supplies Problems view column values for markers whose markerInDomain attribute is
 * ApplicationParameters. The folder column shows the marker's MARKER_ADDRESS attribute, the
 * resource column a fixed message, and the line number column gets null.
 */
package com.dravera.pas.iec1131.aparameters.problemsview;

import com.dravera.pas.iec1131.aparameters.Messages;
import com.dravera.pas.platform.gui.internal.marker.column.providers.IProblemViewColumnProvider;

import org.eclipse.core.resources.IMarker;

public class ProblemMarkerColumnProvider implements IProblemViewColumnProvider
{
	public boolean isMarkerOurType(IMarker marker)
	{
		// A marker without the attribute gets an empty category and is not claimed.
		String category = marker.getAttribute("markerInDomain", ""); //$NON-NLS-1$ //$NON-NLS-2$
		return "ApplicationParameters".equals(category); //$NON-NLS-1$
	}
	
	public boolean getDefaultFolderColumnValue()
	{
		return false;
	}
	
	/**
	 * @return The marker address, or an empty string.
	 */
	public String getFolderColumnValue(IMarker marker) throws Exception
	{
		String instancePath = marker.getAttribute("MARKER_ADDRESS", ""); //$NON-NLS-1$ //$NON-NLS-2$
		return (instancePath != null ? instancePath : "");
	}
	
	public boolean getDefaultResourceColumnValue()
	{
		return false;
	}
	
	/**
	 * Every marker gets the same source label, whatever its content.
	 */
	public String getResourceColumnValue(IMarker marker) throws Exception
	{
		return Messages.ApplicationParameters_ProbView_SourceColumn;
	}
	
	public boolean getDefaultFieldLineNumberValue(IMarker marker)
	{
		return false;
	}
	
	public String getFieldLineNumberValue(IMarker marker) throws Exception
	{
		return null;
	}
	
}
