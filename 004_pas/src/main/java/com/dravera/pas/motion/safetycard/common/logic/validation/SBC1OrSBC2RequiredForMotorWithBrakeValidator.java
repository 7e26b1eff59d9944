package com.dravera.pas.motion.safetycard.common.logic.validation;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.util.EditorTabNameUtil;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyCardAxisLabelUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionContainer;
import com.dravera.pas.motion.safetycard.common.model.dis.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * This validator warns if a motor with brake has no SBC or SBC2 SafetyFunction
 * configured on its axis. The check is only done for safety cards with order
 * number 680120.
 *
 */
public class SBC1OrSBC2RequiredForMotorWithBrakeValidator extends CommonSafetyCardMarkerValidator {
  /**
   * Value of the motor brake parameter meaning that the motor has no brake.
   */
  public static final String NO_BRAKE = "0";

  private final Motor _motor;

  // Utility for getting GoTo Strings for the errors
  private EditorTabNameUtil _tabNameUtil = new EditorTabNameUtil();

  /**
   * Creates a new {@link SBC1OrSBC2RequiredForMotorWithBrakeValidator}.
   * 
   * @param safetyCard
   *            The {@link SafetyCard} which contains the observed {@link Motor}
   * @param motor
   *            The {@link Motor} which gets observed by this validator.
   */
  public SBC1OrSBC2RequiredForMotorWithBrakeValidator(final SafetyCard safetyCard, final Motor motor) {
    super(safetyCard);

    _motor = motor;
  }

  @Override
  public String getMarkerTypeAttribute() {
    return "safetycard.sbc1orsbc2requiredformotorwithbrake.type";
  }

  @Override
  public String buildErrorMessage(final Object[] nameOfMotorToMotorNamesAsString) {
    // msgParams are ignored. The text is built only from this motor's axis label.
    String axisInfo = SafetyCardAxisLabelUtil.getAxisLabel(_safetyCard, _motor.getAxisID(), SafetyCardAxisLabelUtil.AxisLabelFormat.LabelOrIndex);
    final String msg = NLS.bind(Messages.SBC1OrSBC2RequiredForMotorWithBrakeValidator_SBC1OrSBC2RequiredForAxisWithMotorBrake_ErrorMessage, axisInfo);
    return msg;
  }

  @Override
  public Map<String, Object> getContextEntries() {
    final Map<String, Object> contextEntries = new HashMap<String, Object>();

    // get motor brake parameter with type (MBRK)
    final EMap<String, SafeParameter> motorParams = _motor.getSafetyParametersContainer().getSafetyParameters();
    // The lookup can return null. isMotorWithBrake treats null as having no brake.
    final SafeParameter motorBrakeParam = motorParams.get(SafetyParameterNames.MOTOR_BRAKE.getParamName());

    final String orderNumber = getSafetyCard().getInformation().getOrderNumber();
    // A warning is created only for order number 680120, and only when the motor has a brake but
    // no SBC or SBC2 sits on its axis. Otherwise an empty map is returned and no marker is
    // created.
    if (orderNumber.equals("680120") && (isMotorWithBrake(motorBrakeParam) && !isSBC1OrSBC2ConfiguredOnThisMotorAxis())) {
      contextEntries.put("WARNING", Boolean.TRUE);
      final String gotoString = _tabNameUtil.getSafetyFunctionsIOConnectionEditorTabName();
      contextEntries.put("MARKER_GOTO", gotoString);
    }

    return contextEntries;
  }

  /**
   * Checks whether the given motor brake parameter reflects a motor with brake.
   * 
   * @param mtypePar
   *            The motor brake parameter to check
   * @return true if a brake is present
   */
  private static boolean isMotorWithBrake(final SafeParameter mtypePar) {
    if (mtypePar instanceof SafeInteger) {
      // Any value other than "0", including values that are not numeric, counts as a brake.
      if (!((SafeInteger) mtypePar).getValue().equals(NO_BRAKE)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Checks if an {@link SafetyFunctionType#SBC} or {@link SafetyFunctionType#SBC2} is configured on the axis
   * of this motor.
   * 
   * @return true if an {@link SafetyFunctionType#SBC} or {@link SafetyFunctionType#SBC2} is configured on this axis.
   */
  private boolean isSBC1OrSBC2ConfiguredOnThisMotorAxis() {
    final EList<Function> functions = getSafetyCard().getFunctionsContainer().getFunctions();
    for (final Function function : functions) {
      if (function instanceof SafetyFunction) {
        final SafetyFunction safetyFunction = (SafetyFunction) function;
        // The function must be SBC or SBC2 and must also sit on this motor's axis. A matching type
        // on another axis does not count.
        if ((SafetyFunctionType.SBC.equals(safetyFunction.getSafetyFunctionType()) || SafetyFunctionType.SBC2.equals(safetyFunction.getSafetyFunctionType()))
            && safetyFunction.getAxisID() == _motor.getAxisID()) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public EObject getObserveredEObject() {
    // The functions container is observed, but shouldValidate also accepts notifications from
    // motor parameters and function axis changes.
    return getSafetyCard().getFunctionsContainer();
  }

  @Override
  protected boolean shouldValidate(final Notification notification) {
    final String orderNumber = getSafetyCard().getInformation().getOrderNumber();

    // For every other order number nothing is revalidated, which matches the guard in
    // getContextEntries.
    if (orderNumber.equals("680120")) {
      if (notifierIsMotorBrakeParamOfThisMotor(notification) || notifierIsFunctionContainerOfSBC1OrSBC2(notification) || notifierIsSBC1OrSBC2AxisId(notification)) {
        return true;
      }
    }

    return false;
  }

  private boolean notifierIsSBC1OrSBC2AxisId(final Notification notification) {
    final Object notifier = notification.getNotifier();
    if (notifier instanceof SafetyFunction) {
      final SafetyFunction sf = (SafetyFunction) notifier;
      if (isSBC1OrSBC2Function(sf)) {
        // feature id 10 of SafetyFunction
        if (notification.getFeatureID(SafetyFunction.class) == 10) {
          return true;
        }
      }
    }
    return false;
  }

  private boolean notifierIsFunctionContainerOfSBC1OrSBC2(final Notification notification) {
    final Object notifier = notification.getNotifier();
    if (notifier instanceof FunctionContainer) {

      final SafetyFunction safetyFunction;

      // try to find out the function from new value of notification
      Object newValue = notification.getNewValue();
      if (newValue instanceof SafetyFunction) {
        final SafetyFunction newSafetyFunction = (SafetyFunction) newValue;

        safetyFunction = newSafetyFunction;
      } else {
        // if new value is missing, try to get it from old value
        Object oldValue = notification.getOldValue();

        if (oldValue instanceof SafetyFunction) {
          final SafetyFunction oldSafetyFunction = (SafetyFunction) oldValue;

          safetyFunction = oldSafetyFunction;
        } else {
          // no old value available.
          safetyFunction = null;
        }
      }

      // Several functions added or removed at once come as a collection, which counts if it holds
      // an SBC or SBC2.
      Object values = (newValue instanceof Collection) ? newValue : notification.getOldValue();
      if (values instanceof Collection) {
        return ((Collection<?>) values).stream().anyMatch(v -> v instanceof Function && isSBC1OrSBC2Function((Function) v));
      }

      // A null candidate or any non-SBC value yields false.
      return isSBC1OrSBC2Function(safetyFunction);
    }
    return false;
  }

  private boolean notifierIsMotorBrakeParamOfThisMotor(final Notification notification) {
    final Object notifier = notification.getNotifier();
    if (notifier instanceof SafeParameter) {
      final SafeParameter sp = (SafeParameter) notifier;
      if (SafetyParameterNames.MOTOR_BRAKE.getParamName().equals(sp.getName())) {
        final SafeParameter mp = (SafeParameter) _motor.getSafetyParametersContainer().getSafetyParameters()
            .get(SafetyParameterNames.MOTOR_BRAKE.getParamName());

        // Compares with the motor's own brake parameter, so a brake change on another motor is not
        // caught by this check.
        if (Objects.equals(mp, sp)) {
          return true;
        }
      }
    }
    return false;
  }

  private static boolean isSBC1OrSBC2Function(final Function function) {
    Function candidate = function;
    if (candidate != null) {

      if (candidate instanceof SafetyFunction) {
        final SafetyFunction sf = (SafetyFunction) candidate;

        if (SafetyFunctionType.SBC.equals(sf.getSafetyFunctionType()) || SafetyFunctionType.SBC2.equals(sf.getSafetyFunctionType())) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public int getRelatedAxisId() {
    return _motor.getAxisID();
  }

  @Override
  public int getSeverity() {
    // warning severity
    return 1;
  }
}
