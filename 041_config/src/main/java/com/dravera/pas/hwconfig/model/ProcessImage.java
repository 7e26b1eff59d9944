// The hardware configuration model (EMF).
package com.dravera.pas.hwconfig.model;

import com.dravera.pas.platform.model.PObject;
import org.eclipse.emf.common.util.EList;

/**
 * The process image variables of a structure: inputs (pii), outputs (pio), status and control.
 */
public interface ProcessImage extends PObject {

	/**
	 * These are four separate EList collections, and no setters are declared, so callers change
	 * their contents through the returned lists, for example by adding a HwconfigIMVariable to
	 * getPii().
	 */
	EList<HwconfigIMVariable> getPii();

	EList<HwconfigIMVariable> getPio();

	EList<HwconfigIMVariable> getStatus();

	EList<HwconfigIMVariable> getControl();
}
