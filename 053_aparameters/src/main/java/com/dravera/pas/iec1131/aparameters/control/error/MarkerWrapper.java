package com.dravera.pas.iec1131.aparameters.control.error;

import org.eclipse.core.resources.IMarker;

/**
 * 
 * Wrapper for markers, connect generation model error with resulting Eclipse Marker Concept.
 * 
 */
public class MarkerWrapper 
{
	protected final IMarker _marker;
	protected final APError _error;
	
	public MarkerWrapper(APError error, IMarker marker) 
	{
		_error = error;
		_marker = marker;
	}
	public APError getError() 
	{
		return _error;
	}
	public IMarker getMarker() 
	{
		return _marker;
	}
	
	/**
	 * Read from the error, not from the marker's IS_GROUP_MARKER attribute.
	 */
	public boolean isGroupMarker() {
		return _error.isGroupError();
	}
}
