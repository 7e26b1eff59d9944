/*
 * Converts the SDI_M safety function to and from its transfer config. It follows the same pattern
 * as the SDI converter but uses SDI_M parameter names and adds a hysteresis-active flag. Delay
 * time, hysteresis and constant monitoring sit on the config. Position window and direction sit on
 * the single SDI_M axis node.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ASafetyFunctionConfigConverter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDI_MAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDI_MConfig;

import java.util.Map;

public class SDI_MConfigConverter extends ASafetyFunctionConfigConverter {

  public SDI_MConfigConverter(SafetyFunction sf, SDI_MConfig fc) {
    super(sf, fc);
  }

  /**
   * Writes three config-level values and then two axis values. Each value is read by its SDI_M
   * parameter name from the flattened parameter map.
   */
  @Override
  protected void doExport() throws SafetyLoopException {
    SDI_MConfig Fc = (SDI_MConfig) getFunctionConfig();
    Map<String, SafeParameter> spm = getAllSafetyFunctionSafeParametersMap();

    // export general sdim params
    Fc.setDelay_time(safeVal2Str(spm.get(SafetyParameterNames.SDI_M_DELAY_TIME.getParamName())));

    Fc.setHyst_active(safeVal2Str(spm.get(SafetyParameterNames.SDI_M_HYST_ACTIVE.getParamName())));
    Fc.setConst_mon(safeVal2Str(spm.get(SafetyParameterNames.SDI_M_CONST_MON.getParamName())));
    // The axis node is fetched only after the config-level values are set. Its two values are
    // written in the order position window, then direction.
    SDI_MAxis axis = getSingleAxisNode(SDI_MAxis.class);
    axis.setPos_win(safeVal2Str(spm.get(SafetyParameterNames.SDI_M_POS_WIN.getParamName())));
    axis.setDirection(safeVal2Str(spm.get(SafetyParameterNames.SDI_M_DIRECTION.getParamName())));
  }

  /**
   * Reads the same five fields back. Direction is set before position window here, the reverse of
   * export, but each field pairs with the same parameter name either way.
   */
  @Override
  protected void doImport() throws SafetyLoopException {
    SDI_MConfig Fc = (SDI_MConfig) getFunctionConfig();
    Map<String, SafeParameter> paramMap = getAllSafetyFunctionSafeParametersMap();

    setSafeParam(paramMap, SafetyParameterNames.SDI_M_DELAY_TIME.getParamName(), Fc.getDelay_time());

    setSafeParam(paramMap, SafetyParameterNames.SDI_M_HYST_ACTIVE.getParamName(), Fc.getHyst_active());
    setSafeParam(paramMap, SafetyParameterNames.SDI_M_CONST_MON.getParamName(), Fc.getConst_mon());
    SDI_MAxis axis = getSingleAxisNode(SDI_MAxis.class);
    setSafeParam(paramMap, SafetyParameterNames.SDI_M_DIRECTION.getParamName(), axis.getDirection());
    setSafeParam(paramMap, SafetyParameterNames.SDI_M_POS_WIN.getParamName(), axis.getPos_win());
  }
  
  /**
   * Names the SDI_M axis node type for the parent to create.
   */
  @Override
  protected Axis createFunctionConfigSpecificAxisNodeInstance() {
    return Dis3transferFactory.eINSTANCE.createSDI_MAxis();
  }

}
