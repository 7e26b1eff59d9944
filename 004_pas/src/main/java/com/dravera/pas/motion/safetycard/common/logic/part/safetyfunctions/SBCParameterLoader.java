/*
 * Loads SBC parameters under the function type's literal and then initialises the SBC ID
 * parameter. After the inherited load, initSBC collects the card's SBC functions on the same axis.
 * It sets this function's ID to 1, or to 2 when one of them already holds 1.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions;

import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.util.ModelUtil;

import java.util.ArrayList;
import java.util.List;

public class SBCParameterLoader extends DefaultSafetyFunctionParameterLoader {

  public SBCParameterLoader(SafetyCard card, SafetyFunction function) {
    super(card, function, function.getSafetyFunctionType().getLiteral());
  }

  @Override
  public void loadParameters() {
    super.loadParameters();

    /*
     * parameter init, SBC id
     */
    initSBC();
  }

  private void initSBC() {

    int indexCandidate = 1;
    // keep only the SBC functions of the card
    List<SafetyFunction> sbcFunctions = ModelUtil.filterFunctions(
        getCard().getFunctionsContainer().getFunctions(),
        SafetyCardConfigUtil.SBCTypeList);

    List<SafetyFunction> sbcFunctionsAxisIDMatching = new ArrayList<>();
    // The cast holds because the constructor only accepts a SafetyFunction as the holder.
    SafetyFunction sf = (SafetyFunction) getFunction();
    int axisID = sf.getAxisID();

    for (SafetyFunction sbc : sbcFunctions) {
      if (axisID == sbc.getAxisID()) {
        // collect SBCs with the same axis ID
        sbcFunctionsAxisIDMatching.add(sbc);
      }
    }

    if (sbcFunctionsAxisIDMatching != null && sbcFunctionsAxisIDMatching.size() > 0) {
      // find duplicate id
      final int id = indexCandidate;
      // Only the value 1 is tested, so the result is always 1 or 2. Example: on axis 3, if another
      // SBC there holds ID "1", this one gets "2".
      boolean duplicate = sbcFunctionsAxisIDMatching.stream().anyMatch(s -> getIDParameter(s).getValue().equals(String.valueOf(id)));
      indexCandidate = duplicate ? indexCandidate + 1 : indexCandidate;
    }
    // parameter init
    SafeInteger safeParameter = getIDParameter(getFunction());
    safeParameter.setValue(String.valueOf(indexCandidate));
  }


  /**
   * @param sbc
   * @return safeInteger, if cast exception, will throw exception.
   */
  private static SafeInteger getIDParameter(ParameterMapHolder sbc) {
    // Throws ClassCastException if the SBC ID parameter is not a SafeInteger; if it is absent the
    // result is null, and callers reading its value fail with a NullPointerException.
    SafeInteger safeParameter = (SafeInteger) sbc.getSafetyParametersContainer()
        .getSafetyParameters()
        .get(SafetyParameterNames.SBC_ID.getParamName());
    return safeParameter;
  }

}
