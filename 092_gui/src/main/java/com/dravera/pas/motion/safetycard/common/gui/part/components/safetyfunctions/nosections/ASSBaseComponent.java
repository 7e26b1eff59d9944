/*
 * Shared base for the safe stop safety function components. It holds the image composite and the
 * ramp and position unit fields, which subclasses create, and narrows the controller to
 * ISafeStopSafetyFunctionController. On each model update it runs the inherited refresh first.
 * Then, unless the controller reports itself read only, it sets the fields' read-only state from
 * the controller's configurability checks. An InvalidSafeParameterException is logged and shown in
 * an error dialog rather than passed to the caller.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.nosections;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.AccDecUnitField;
import com.dravera.pas.motion.safetycard.common.gui.controls.userdefinedunits.PositionUnitField;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.part.components.images.DynamicImageComposite;
import com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctions.ASafetyFunctionComponentWithGridLayout;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.ISafeStopSafetyFunctionController;

import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Base class for the components of the safe stop safety functions.
 */
public abstract class ASSBaseComponent extends ASafetyFunctionComponentWithGridLayout {

	/**
	 * Assigned by subclasses and returned by getImageComposite, so it stays null until a subclass
	 * sets it.
	 */
	protected DynamicImageComposite _dynamicImageComposite;

	protected AccDecUnitField _brakingRampField;

	/**
	 * May be left null by subclasses; updateBrakingRampFields checks for null before touching it.
	 */
	protected PositionUnitField _ss2PosUnitField;

	protected AccDecUnitField _eStopBrakingRampField;

	/**
	 * Only a safe stop controller is accepted here, which the cast in getController relies on.
	 */
	protected ASSBaseComponent(ISafeStopSafetyFunctionController controller) {
		super(controller);
	}

	@Override
	public void updateFromModel() {
		super.updateFromModel();
		// Field read-only flags are recomputed on every model update, after the base class has
		// refreshed from the model.
		updateBrakingRampFields();
	}

	@Override
	public ISafeStopSafetyFunctionController getController() {
		return (ISafeStopSafetyFunctionController) super.getController();
	}

	protected void updateBrakingRampFields() {
		try {
			ISafeStopSafetyFunctionController controller = getController();
			// When the controller is read only, the fields' read-only state is not changed here.
			if (!controller.isReadyOnly()) {
				if (getSs2PosUnitField() != null && !getBrakingRampField().isDisposed()) {
					getSs2PosUnitField().setReadOnly(!controller.shouldBrakingRampBeConfigurable());
				}
				// A subclass that creates no e-stop ramp field leaves it null, and this check then
				// skips it.
				if (getEstopBrakingRampField() != null && !getEstopBrakingRampField().isDisposed())
					getEstopBrakingRampField().setReadOnly(!controller.shouldEStopBrakingRampBeConfigurable());
			}
		} catch (InvalidSafeParameterException e) {
			// The exception ends the update of the remaining fields, but it stops here, so
			// updateFromModel still returns normally.
			MotionLogger.logError(e);
			MessageDialog.openError(GUIUtils.getActiveShell(), Messages.InvalidParameterConfig_Title,
					Messages.InvalidParameterConfig_Message);
		}
	}

	@Override
	protected DynamicImageComposite getImageComposite() {
		return _dynamicImageComposite;
	}

	protected AccDecUnitField getBrakingRampField() {
		return _brakingRampField;
	}

	protected PositionUnitField getSs2PosUnitField() {
		return _ss2PosUnitField;
	}

	protected AccDecUnitField getEstopBrakingRampField() {
		return _eStopBrakingRampField;
	}
}
