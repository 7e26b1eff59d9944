package com.dravera.pas.iec1131.model;

import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PVersionObject;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>IEC1131Container</b></em>'.
 */
public interface IEC1131Container extends PVersionObject {
	/**
	 * Returns the value of the '<em><b>containedObjects</b></em>' reference list.
	 */
	EList<PBaseObject> getContainedObjects();

	/**
	 * Loads the POUs, folders and type definitions stored in the container's folder.
	 */
	EList<PBaseObject> loadChildren();

	/**
	 * @return the file extensions of the objects the container holds
	 */
	EList<String> getContainedDomObjFileExtns();
} // IEC1131Container
