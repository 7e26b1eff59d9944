// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import com.dravera.pas.platform.model.PObject;
import org.eclipse.emf.common.util.EList;

/**
 * An input, output or communication point of a module.
 */
public interface IOPoint extends PObject {

	/**
	 * A point has its own structures list, separate from Module.getStructures(), and like it
	 * offers no setter, only the returned EList.
	 */
	EList<Structure> getStructures();

	boolean isInternal();

	void setInternal(boolean value);

	String getClamp();

	void setClamp(String value);
}
