/*
 * Raises a problem marker when the motor settings on a safety card differ from the motor type,
 * brake and pole count configured on its linked drive. Validation runs only if a linked drive
 * exists and reports the motor-configuration-mismatch capability as true. A change to the card's
 * Motor triggers a re-check, as does a change to a SafeParameter named as one of the three motor
 * parameters. getContextEntries then compares each card value with the drive's MTYPE, MBRAKE and
 * MPOLES values and lists the differing drive values for the marker text.
 */
package com.dravera.pas.motion.safetycard.common.logic.validation;

import com.dravera.pas.motion.common.logic.Capability;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.CapabilityNotFoundException;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * This class validate whether the motor configuration in {@link SafetyCard} and the one which is configured on the drive matches or not
 *
 */
public class MotorConfigurationMissMatchValidator extends CommonSafetyCardMarkerValidator {
	/**
	 * Parameter names whose change notifications trigger validation; it is filled once in the
	 * static block below.
	 */
	private static final Set<String> _PARAMETERS_SET = new HashSet<String>();

	static {
		_PARAMETERS_SET.add(SafetyParameterNames.MOTOR_BRAKE.getParamName());
		_PARAMETERS_SET.add(SafetyParameterNames.MOTOR_TYPE.getParamName());
		_PARAMETERS_SET.add(SafetyParameterNames.MOTOR_POLES.getParamName());
	}

	/**
	 * Constructor of {@link MotorConfigurationMissMatchValidator}
	 * 
	 * @param eobject
	 *            SafetyCard
	 */
	public MotorConfigurationMissMatchValidator(SafetyCard eobject) {
		super(eobject);
	}

	/**
	 * Whether validation is required
	 * 
	 * @param card
	 *            SafetyCard
	 * @return true if validation is required
	 */
	public static boolean isValidationRequired(SafetyCard card) {
		// Defaults to false, so a null card, an unlinked card or a missing capability all skip
		// validation; the capability exception is logged, not thrown.
		boolean result = false;
		try {
			if (card != null) {
				MotionDevice linkedMotionDevice = SafetyCardProjectManager.getInstance().getLinkedMotionDeviceForSafetyCard(card);
				if (linkedMotionDevice != null) {
					result = DriveMotionCapabilityHelper.getCapabilityBoolean(Capability.MOTORCONFIGURATIONMISSMATCHVERIFIABLE, linkedMotionDevice);
				}
			}
		} catch (CapabilityNotFoundException e) {
			MotionLogger.logError(e);
		}

		return result;
	}

	@Override
	public void validate() {
		// The capability is checked again on every run, so a later change to the drive link or
		// capability is taken into account.
		if (isValidationRequired(_safetyCard)) {
			super.validate();
		}
	}

	@Override
	public int getRelatedAxisId() {
		return -1;
	}

	@Override
	public String getMarkerTypeAttribute() {
		return "safetycard.driveMotorConfigurationMissmatch.type"; //$NON-NLS-1$
	}

	@Override
	public String buildErrorMessage(Object[] msgParams) {
		return NLS.bind(Messages.ErrorTolerance_MarkerText_SafetyCardToDriveMotorConfigurationMissMatch, msgParams);
	}

	@Override
	public Map<String, Object> getContextEntries() {
		Map<String, Object> contextEntries = new HashMap<String, Object>();

		MotionDevice linkedMotionDevice = SafetyCardProjectManager.getInstance().getLinkedMotionDeviceForSafetyCard(_safetyCard);

		if (linkedMotionDevice != null) {
			DriveMotionCapabilityHelper driveMotionCapabilityHelper = new DriveMotionCapabilityHelper(linkedMotionDevice);
			contextEntries.put("DRIVE_NAME", linkedMotionDevice.getName()); //$NON-NLS-1$
			// Collects the drive values of mismatching parameters, joined by ", ", e.g. "MTYPE: 5,
			// MPOLES: 8" when type and poles differ; it stays empty if all three match.
			String missMatchDriveValues = ""; //$NON-NLS-1$
			Motor motor = _safetyCard.getMotor();
			String motorTypeDriveValue = driveMotionCapabilityHelper.getDriveParameterValue("MTYPE"); //$NON-NLS-1$
			// The card's motor type is parsed and re-printed as an integer before comparing, so
			// "007" matches a drive value of "7"; a non-numeric card value throws
			// NumberFormatException.
			if (!Integer.toString(Integer.parseInt(SafetyCardConfigUtil.getParameterValue(motor, SafetyParameterNames.MOTOR_TYPE.getParamName()))).equals(motorTypeDriveValue)) {
				missMatchDriveValues = "MTYPE: " + motorTypeDriveValue; //$NON-NLS-1$
			}

			String motorBrakeDriveValue = driveMotionCapabilityHelper.getDriveParameterValue("MBRAKE"); //$NON-NLS-1$
			// Brake and pole values are compared as raw strings, with no numeric normalisation.
			if (!SafetyCardConfigUtil.getParameterValue(motor, SafetyParameterNames.MOTOR_BRAKE.getParamName()).equals(motorBrakeDriveValue)) {
				if (!missMatchDriveValues.isEmpty()) {
					missMatchDriveValues += ", "; //$NON-NLS-1$
				}
				missMatchDriveValues += "MBRAKE: " + motorBrakeDriveValue; //$NON-NLS-1$
			}

			String motorPolesDriveValue = driveMotionCapabilityHelper.getDriveParameterValue("MPOLES"); //$NON-NLS-1$
			if (!SafetyCardConfigUtil.getParameterValue(motor, SafetyParameterNames.MOTOR_POLES.getParamName()).equals(motorPolesDriveValue)) {
				if (!missMatchDriveValues.isEmpty()) {
					missMatchDriveValues += ", "; //$NON-NLS-1$
				}
				missMatchDriveValues += "MPOLES: " + motorPolesDriveValue; //$NON-NLS-1$
			}

			contextEntries.put("MISSMATCH_PARAMS", missMatchDriveValues); //$NON-NLS-1$
			contextEntries.put("MARKER_GOTO", Messages.Motor); //$NON-NLS-1$
		}
		return contextEntries;
	}

	@Override
	public EObject getObserveredEObject() {
		// The Motor is the object whose notifications shouldValidate filters.
		return _safetyCard.getMotor();
	}

	@Override
	protected boolean shouldValidate(Notification notification) {
		boolean shouldValidate = false;
		Object notifier = notification.getNotifier();
		// A change on the Motor itself, or on a SafeParameter whose name is in _PARAMETERS_SET,
		// leads to a re-check, and then only if isValidationRequired still holds.
		if ((null != notification) && ((notifier instanceof Motor) || ((notifier instanceof SafeParameter) && (_PARAMETERS_SET.contains(((SafeParameter) notifier).getName()))))) {
			shouldValidate = isValidationRequired(_safetyCard);
		}
		return shouldValidate;
	}
}
