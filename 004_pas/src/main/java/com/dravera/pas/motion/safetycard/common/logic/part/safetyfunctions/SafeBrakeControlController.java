/*
 * Controller for safe brake control functions that answers questions about their parameters and
 * feedback input. After the parent controller is built, the constructor rejects any function whose
 * type is neither SBC nor SBC2. The parameter checks test only whether a named parameter exists as
 * a SafeBoolean, not its value.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.SafetyCardPartController;
import com.dravera.pas.motion.safetycard.common.logic.util.SafetyFunctionInspector;
import com.dravera.pas.motion.safetycard.common.model.dis.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;

public class SafeBrakeControlController extends SafetyFunctionController {

  public SafeBrakeControlController(SafetyFunction sf,
      SafetyCardPartController cardController) {
    super(sf, cardController);
    SafetyFunctionType sfType = sf.getSafetyFunctionType();

    // A function with no type set makes equals throw a NullPointerException here.
    if(!sfType.equals(SafetyFunctionType.SBC) && !sfType.equals(SafetyFunctionType.SBC2))
      throw new RuntimeException(
          "Invalid combination of safety function type and controller");
  }

  public boolean isSafeCouplingParameterBool() {
    return isSafeParameterBool(SafetyParameterNames.SBC_COUPLING);
  }

  public boolean isFbkActiveParameterBool() {
    return isSafeParameterBool(SafetyParameterNames.SBC_FBK_ACTIVE);
  }

  private boolean isSafeParameterBool(
      SafetyParameterNames safetyParameterName) {
    SafeParameter parameter = null;

    try {
      // A lookup failure is logged and leaves parameter null, and null is not an instance of
      // SafeBoolean, so the method then returns false.
      parameter = SafetyFunctionInspector.getSafeParameter(getSafetyFunction(),
          safetyParameterName.getParamName());
    }
    catch (InvalidSafeParameterException e) {
      MotionLogger.logError(e);
    }

    return parameter instanceof SafeBoolean;
  }

  public boolean isFbkInputActive() {
    FunctionIO io = SafetyFunctionInspector
        .getSafetyFunctionIO(getSafetyFunction(), "FBK");
    // A function without an IO named "FBK" counts as inactive.
    return io != null ? io.isActive() : false;
  }
}
