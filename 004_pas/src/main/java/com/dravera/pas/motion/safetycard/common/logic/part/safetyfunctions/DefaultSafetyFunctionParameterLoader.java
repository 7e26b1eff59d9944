/*
 * Loads a safety function's safe parameters from the data definition and stores them in the
 * function's parameter container. The no-argument loadParameters uses the key given at
 * construction. The String overload lets callers or subclasses name the function explicitly. Both
 * look up parameters by the card's order number and firmware version.
 */
package com.dravera.pas.motion.safetycard.common.logic.part.safetyfunctions;

import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.model.dis.ParameterMapHolder;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyParametersContainer;

import java.util.List;

import org.eclipse.emf.common.util.EMap;

public class DefaultSafetyFunctionParameterLoader
    implements
      ISafetyFunctionParameterLoader {

  private SafetyCard _safetyCard;
  private ParameterMapHolder _function;
  private String _key;

  public DefaultSafetyFunctionParameterLoader(SafetyCard _card,
      ParameterMapHolder function, String key) {
    _safetyCard = _card;
    _function = function;
    _key = key;
  }

  protected SafetyCard getCard() {
    return this._safetyCard;
  }

  protected ParameterMapHolder getFunction() {
    return this._function;
  }

  @Override
  public void loadParameters() {
    loadParameters(_key);
  }

  private static void addSafeParameter(ParameterMapHolder sf, SafeParameter safeParam) {
    SafetyParametersContainer container = sf.getSafetyParametersContainer();
    // If the function has no parameter container, the parameter is dropped silently; an existing
    // entry with the same name is replaced.
    if(container != null) {
      EMap<String, SafeParameter> safetyParameters = container
          .getSafetyParameters();
      safetyParameters.put(safeParam.getName(), safeParam);
    }
  }

  @Override
  public void loadParameters(String functionName) {
    /*
     * load parameters from the data definition and add them to the model
     */
    String firmwareVersion = _safetyCard.getInformation().getVersion();
    // The order number is stored as text and must parse as an int; otherwise parseInt throws
    // NumberFormatException and nothing is loaded.
    int orderNumber = Integer
        .parseInt(_safetyCard.getInformation().getOrderNumber());
    List<SafeParameter> params = DataDefinitionFunctionController
        .getInstance().getSafeParmetersForSafetyFunction(orderNumber,
            firmwareVersion, functionName);

    params.stream().forEach((s) -> DefaultSafetyFunctionParameterLoader
        .addSafeParameter(_function, s));
  }
}
