/*
 * Copies the six brake-control parameters (ID, coupling, feedback active, feedback type, feedback
 * on and off delays) between a safety function's safe parameters and an SBC transfer config, in
 * both directions. Unlike most converters, it writes no axis-specific values. It only writes an
 * axis node when the card supports multiple axes. Subclasses reuse all of this and change only the
 * axis node type through createFunctionConfigSpecificAxisNodeInstance.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ASafetyFunctionConfigConverter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBCConfig;

import java.util.Map;

public class SBCConfigConverter extends ASafetyFunctionConfigConverter {

  public SBCConfigConverter(SafetyFunction sf, SBCConfig fc) {
    super(sf, fc);
  }

  /**
   * Chooses one of three outcomes from the owning card. If the firmware is multi-axis capable and
   * the transfer is not legacy XML, one axis node carrying the axis ID is added. If not, the axis
   * ID must be 1, so axis ID 2 on a single-axis card throws an error. If the function is in no
   * card, it also throws.
   */
  @Override
  protected void exportAxisID() throws SafetyLoopException {
    final SafetyCard safetyCard = SafetyCardConfigUtil.getSafetyCard(getSafetyFunction());
    if (safetyCard != null) {
      if (SafetyCardConfigUtil.isFirmwareMultiAxisCapable(safetyCard)
              && !safetyCard.getSafetyCardMetaData().isLegacyTransferXML()) {
        Axis axis = createFunctionConfigSpecificAxisNodeInstance();
        // The axis ID is stored in the node as its decimal string, so an axis ID of 3 becomes "3".
        axis.setId(Integer.toString(getSafetyFunction().getAxisID()));
        getFunctionConfig().getAxis().add(axis);
      } else if (getSafetyFunction().getAxisID() != 1) {
        throw new SafetyLoopException(
            Messages.ASafetyFunctionConfigConverter_AxisIDNotAllowedForNonMultiAxisSafetyCard_SafetyLoopException
                    .formatted(getSafetyFunction().getAxisID()));

      }

    } else {
      throw new SafetyLoopException(
          Messages.ASafetyFunctionConfigConverter_SafetyFunctionNotContainedInSafetyCard_SafetyLoopException
                  .formatted(getSafetyFunction().getInformation().getName()));
    }
  }
  
  /**
   * Reads the ID straight from the parameter container as a SafeInteger and sets its raw value.
   * The other five values are read from the flattened map and go through safeVal2Str.
   */
  @Override
  public void doExport() throws SafetyLoopException {

    SBCConfig Fc = (SBCConfig) getFunctionConfig();
    Map<String, SafeParameter> spm = getAllSafetyFunctionSafeParametersMap();

    SafeInteger spFbkSbcIdValue = (SafeInteger) getSafetyFunction().getSafetyParametersContainer().getSafetyParameters()
        .get(SafetyParameterNames.SBC_ID.getParamName());
    Fc.setSbc_id(spFbkSbcIdValue.getValue());
    
    Fc.setCoupling(safeVal2Str(spm.get(SafetyParameterNames.SBC_COUPLING.getParamName())));
    Fc.setFbk_active(safeVal2Str(spm.get(SafetyParameterNames.SBC_FBK_ACTIVE.getParamName())));
    Fc.setFbk_type(safeVal2Str(spm.get(SafetyParameterNames.SBC_FBK_TYPE.getParamName())));
    Fc.setFbk_delay_off(safeVal2Str(spm.get(SafetyParameterNames.SBC_FEEDBACK_DELAYOFF.getParamName())));
    Fc.setFbk_delay_on(safeVal2Str(spm.get(SafetyParameterNames.SBC_FEEDBACK_DELAYON.getParamName())));
  }

  /**
   * Writes back the same six values that doExport writes out, pairing each config field with the
   * same parameter name. This method does not read axis nodes.
   */
  @Override
  protected void doImport() throws SafetyLoopException {
    SBCConfig Fc = (SBCConfig) getFunctionConfig();
    Map<String, SafeParameter> spm = getAllSafetyFunctionSafeParametersMap();
    setSafeParam(spm, SafetyParameterNames.SBC_ID.getParamName(), Fc.getSbc_id());
    setSafeParam(spm, SafetyParameterNames.SBC_COUPLING.getParamName(), Fc.getCoupling());
    setSafeParam(spm, SafetyParameterNames.SBC_FBK_ACTIVE.getParamName(), Fc.getFbk_active());
    setSafeParam(spm, SafetyParameterNames.SBC_FBK_TYPE.getParamName(), Fc.getFbk_type());
    setSafeParam(spm, SafetyParameterNames.SBC_FEEDBACK_DELAYOFF.getParamName(), Fc.getFbk_delay_off());
    setSafeParam(spm, SafetyParameterNames.SBC_FEEDBACK_DELAYON.getParamName(), Fc.getFbk_delay_on());
  }
  
  @Override
  protected Axis createFunctionConfigSpecificAxisNodeInstance() {
    return Dis3transferFactory.eINSTANCE.createSBCAxis();
  }

  /**
   * Rejects a config with more than one axis node. An empty axis list passes, which matches
   * exportAxisID writing no node for a single-axis card.
   */
  @Override
  protected void ensureValidAxisCount() throws SafetyLoopException {
    if (getFunctionConfig().getAxis().size() > 1) {
      throw new SafetyLoopException(
              Messages.ASafetyFunctionConfigConverter_IllegalAxisCountForSafetyFunction_SafetyLoopException);
    }
  }

}
