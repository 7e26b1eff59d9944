/*
 * Shared base for safe-stop pages. After the usual model refresh, it asks the controller whether
 * the normal and E-stop braking ramps may be configured, and sets each ramp field supplied by a
 * subclass read-only or editable. Subclasses return those fields through the two abstract getters,
 * or null when a page lacks one.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.AccDecUnitField;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafeStopSafetyFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafetyFunctionController;

import org.eclipse.jface.dialogs.MessageDialog;

public abstract class SafeStopBaseComponent extends ASafetyFunctionComponentWithSections
{

	/**
	 * Constructor
	 * 
	 * @param controller
	 */
	protected SafeStopBaseComponent(ISafetyFunctionController controller)
	{
		super(controller);
	}

	/**
	 * Gets the braking ramp field.
	 * 
	 * @return The braking ramp field, null if doesn't exist.
	 */
	protected abstract AccDecUnitField getBrakingRampField();

	/**
	 * Gets the E-stop braking ramp field.
	 * 
	 * @return The E-stop braking ramp field, null if doesn't exist.
	 */
	protected abstract AccDecUnitField getEstopBrakingRampField();

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithSections#updateFromModel()
	 */
	@Override
	public void updateFromModel()
	{
		super.updateFromModel();
		updateBrakingRampFields();
	}

	/**
	 * Disables/Enables braking ramp fields.
	 */
	protected void updateBrakingRampFields()
	{
		try
		{
			// The controller given to the constructor must implement
			// ISafeStopSafetyFunctionController, or this cast throws ClassCastException, which the
			// catch below does not cover.
			ISafeStopSafetyFunctionController controller = (ISafeStopSafetyFunctionController)getController();

			// When the controller reports read-only, the ramp fields are left as they are;
			// otherwise each becomes read-only exactly when the controller says it should not be
			// configurable.
			if (!controller.isReadyOnly())
			{
				// Null means the page has no such field or has not built it yet; disposed widgets
				// are skipped because SWT widgets cannot be changed after disposal.
				if (getBrakingRampField() != null && !getBrakingRampField().isDisposed())
				{
					getBrakingRampField().setReadOnly(!controller.shouldBrakingRampBeConfigurable());
				}
				if (getEstopBrakingRampField() != null && !getEstopBrakingRampField().isDisposed())
				{
					getEstopBrakingRampField().setReadOnly(!controller.shouldEStopBrakingRampBeConfigurable());
				}

			}
		}
		catch (InvalidSafeParameterException e)
		{
			// If a controller query throws InvalidSafeParameterException, the error is logged and
			// shown in a dialog, and any field not yet updated keeps its previous state.
			MotionLogger.logError(e);
			MessageDialog.openError(GUIUtils.getActiveShell(), Messages.InvalidParameterConfig_Title, Messages.InvalidParameterConfig_Message);
		}
	}
}
