/*
 * Names the keys under which marker attributes are stored, such as the validated object's ID, the
 * marker type and a safety card ID.
 */
package com.dravera.pas.motion.common.logic.markers;

/***
 * Marker attribute interface
 *
 */
public interface IMarkerAttiributes {

	public String OBJECT_ID_KEY = "OBJECT_ID"; //$NON-NLS-1$
	public String MARKER_TYPE_KEY = "TYPE"; //$NON-NLS-1$
	public String MODEL_OBJECT_KEY = "OBJECT_VALIDATED";	 //$NON-NLS-1$	
	
	public String SAFETYCARD_ID_KEY = "SAFETYCARD_ID"; //$NON-NLS-1$
	
	public String OPEN_ACTION = "OBJECT_OPEN_ACTION"; //$NON-NLS-1$
	
	
}
