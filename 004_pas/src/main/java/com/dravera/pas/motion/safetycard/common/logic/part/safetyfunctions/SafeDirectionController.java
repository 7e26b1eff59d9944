/*
 * Maps a safe direction function's type to the parameter names it uses for position window,
 * direction, constant monitoring and delay time. Each getter switches on the function type: SDI
 * and SDI_M each get their own names, and any other type yields null. Callers must handle that
 * null because the constructor does not restrict the type.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

public class SafeDirectionController extends SafetyFunctionController {

  public SafeDirectionController(SafetyFunction sf,
      SafetyCardPartController cardController) {
    super(sf, cardController);
  }

  public SafetyParameterNames getPositionWindowParameter() {
    SafetyParameterNames paramNameInDB = null;

    // Switching on a null enum throws NullPointerException, so the function must have a type set.
    switch (getSafetyFunction().getSafetyFunctionType()) {
      case SDI:
        paramNameInDB = SafetyParameterNames.SDI_POS_WIN;
        break;
      case SDI_M:
        paramNameInDB = SafetyParameterNames.SDI_M_POS_WIN;
        break;
      default:
        break;
    }

    return paramNameInDB;
  }

  public SafetyParameterNames getDirectionParameter() {
    SafetyParameterNames paramNameInDB = null;

    // Example: an SDI_M function returns SDI_M_DIRECTION, while SDI returns SDI_DIRECTION.
    switch (getSafetyFunction().getSafetyFunctionType()) {
      case SDI:
        paramNameInDB = SafetyParameterNames.SDI_DIRECTION;
        break;
      case SDI_M:
        paramNameInDB = SafetyParameterNames.SDI_M_DIRECTION;
        break;
      default:
        break;
    }

    return paramNameInDB;
  }

  public SafetyParameterNames getConsMonParameter() {
    SafetyParameterNames paramNameInDB = null;

    switch (getSafetyFunction().getSafetyFunctionType()) {
      case SDI:
        paramNameInDB = SafetyParameterNames.SDI_CONST_MON;
        break;
      case SDI_M:
        paramNameInDB = SafetyParameterNames.SDI_M_CONST_MON;
        break;
      default:
        break;
    }

    return paramNameInDB;
  }

  public SafetyParameterNames getDelayTimeParameter() {
    SafetyParameterNames paramNameInDB = null;

    switch (getSafetyFunction().getSafetyFunctionType()) {
      case SDI:
        paramNameInDB = SafetyParameterNames.SDI_DELAY_TIME;
        break;
      case SDI_M:
        paramNameInDB = SafetyParameterNames.SDI_M_DELAY_TIME;
        break;
      default:
        break;
    }

    return paramNameInDB;
  }

  /**
   * True only for SDI_M; plain SDI and every other type give false.
   */
  public boolean isMonitoringFunction() {
    return getSafetyFunction().getSafetyFunctionType()
        .equals(SafetyFunctionType.SDI_M);
  }
}
