package com.dravera.pas.device.gui.compare.editor;

import org.eclipse.emf.ecore.EObject;

/**
 * The device compare editor as its trees' actions see it: told of a compared model that no longer
 * exists, and asked whether it compares whole devices.
 */
public interface IStatusEvaluator {

	/**
	 * Tells the user that the compared model no longer exists.
	 */
	void evaluate(EObject model);

	/**
	 * @return whether the editor compares whole devices (not one category of them)
	 */
	boolean evaluateIfFullCompare();
}
