/*
 * Joins an Output, the Applications data, a list of Units and an application type; units has only
 * the getUnits getter and no setter.
 */
package com.dravera.pas.motion.unitwizard.model.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface WizardData extends EObject {
	
	public Output getOutput();
	public void setOutput(final Output value);
	
	public Applications getApplicationData();
	public void setApplicationData(Applications value);
	
	public EList<Unit> getUnits();
	
	public ApplicationTypes getApplicationType();
	public void setApplicationType(final ApplicationTypes value);
}
