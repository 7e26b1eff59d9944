/*
 * Validates a serial number against the constraints of the EMF data type
 * DevicePackage.Literals.SERIAL_NO_STRING using the Diagnostician. The original serial, if set
 * through the setter, and an empty string are accepted without validation; otherwise the first
 * error found becomes the status message.
 */
package com.dravera.pas.device.gui.dialog.validation;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.validation.ITextBoxValidationRules;
import com.dravera.pas.device.model.device.DevicePackage;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * custom EMF validation of the PC hardware serial number
 *
 */

public class ValidateDeviceSerialNumber implements ITextBoxValidationRules {
	/**
	 * Compared with exact case, unlike the name rules; null until the setter is called, which
	 * turns the shortcut off.
	 */
	private String originalDeviceSerialNumber;

	public void setOriginalDeviceSerialNumber(String originalDeviceSerialNumber) {
		this.originalDeviceSerialNumber = originalDeviceSerialNumber;
	}

	@Override
	public IStatus validate(String serial) {
		if (originalDeviceSerialNumber != null && serial.equals(originalDeviceSerialNumber)) {
			return new Status(IStatus.OK, "org.eclipse.ui", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// empty serial numbers are accepted
		if (serial == null || serial.equals("")) {
			return new Status(IStatus.OK, "org.eclipse.ui", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}

		// The Diagnostician serves as both label provider and validator in the context, so
		// messages use its labels for values.
		Map<Object, Object> context = new HashMap<Object, Object>();
		context.put(EValidator.SubstitutionLabelProvider.class, Diagnostician.INSTANCE);
		context.put(EValidator.class, Diagnostician.INSTANCE);
		// The root diagnostic collects the results; its own summary message names the serial
		// through the data type's value label.
		BasicDiagnostic diagnostics = new BasicDiagnostic(EObjectValidator.DIAGNOSTIC_SOURCE, 0,
				EcorePlugin.INSTANCE.getString("_UI_DiagnosticRoot_diagnostic", //$NON-NLS-1$
						new Object[] { Diagnostician.INSTANCE
								.getValueLabel(DevicePackage.Literals.SERIAL_NO_STRING, serial) }),
				new Object[] { serial, DevicePackage.Literals.SERIAL_NO_STRING });
		boolean result = Diagnostician.INSTANCE.validate(DevicePackage.Literals.SERIAL_NO_STRING, serial, diagnostics,
				context);

		// Only the first child diagnostic's message is reported; any further ones are dropped.
		if (result == false) {
			// return only the first error
			return new Status(IStatus.ERROR, "org.eclipse.ui", diagnostics.getChildren().get(0).getMessage());
		}
		return new Status(IStatus.OK, "org.eclipse.ui", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
