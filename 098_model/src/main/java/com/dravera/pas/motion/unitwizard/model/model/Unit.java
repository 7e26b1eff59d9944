/*
 * Describes a unit by internal and external strings plus a boolean flag, read through isDegUnit,
 * not getDegUnit.
 */
package com.dravera.pas.motion.unitwizard.model.model;

import org.eclipse.emf.ecore.EObject;

public interface Unit extends EObject {

	public String getInternal();
	public void setInternal(final String value);
	
	public String getExternal();
	public void setExternal(final String value);
	
	public boolean isDegUnit();
	public void setDegUnit(final boolean value);
}
