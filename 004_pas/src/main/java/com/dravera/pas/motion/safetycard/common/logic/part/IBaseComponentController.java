package com.dravera.pas.motion.safetycard.common.logic.part;

import com.dravera.pas.motion.safetycard.common.logic.exception.FeatureIDDoesNotExistException;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardRange;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EObject;

public interface IBaseComponentController {

	/**
	 * Gets the value of a parameter of the underlying DIS model.
	 * This works in general for any non-collection parameter.
	 *
	 * @param emfFeatureID The ID of the parameter that is retrieved.
	 *
	 * @return The value of the parameter.
	 */
	public Object getParameter(final int emfFeatureID);

	/**
	 * Sets the value of a parameter of the underlying DIS model. This works in general
	 * for any non-collection parameter.
	 *
	 * @param emfFeatureID The ID of the parameter that is set.
	 * @param value The new value of the parameter.
	 * @throws ExecutionException 
	 *
	 * @throws FeatureIDDoesNotExistException
	 * 						if a feature by the {@code emfFeatureID}
	 * 						does not exist.
	 */
	public void setParameter(final int emfFeatureID, final Object value) throws FeatureIDDoesNotExistException, ExecutionException;

	String getParameterRangeMessage(final String fieldName, final SafetyCardRange range);

	SafetyCardPartController getCardController();

	/**
	 * Returns the underlying DIS model that is the parameter source
	 * for this controller.
	 *
	 * @return The underlying model of the controller.
	 */
	public EObject getModel();

	/**
	 * Returns true if components should be marked as read-only.
	 *
	 */
	boolean isReadyOnly();

	/**
	 * Returns the name of the tab that this controller belongs to.
	 *
	 * @return The name of the tab.
	 */
	public String getName();
}
