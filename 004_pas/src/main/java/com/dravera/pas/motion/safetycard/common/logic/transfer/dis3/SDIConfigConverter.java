/*
 * Moves four direction-monitoring parameters between a safety function and an SDI transfer config.
 * The delay time and constant-monitoring values go on the config itself. The direction and
 * position window go on its single SDI axis node. Import reads the same four fields back into the
 * same parameter names.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ASafetyFunctionConfigConverter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDIAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDIConfig;

import java.util.Map;

public class SDIConfigConverter extends ASafetyFunctionConfigConverter {

  public SDIConfigConverter(SafetyFunction sf, SDIConfig fc) {
    super(sf, fc);
  }
  
  /**
   * Config-level values are set first, then the single axis node is fetched and given its two
   * values.
   */
  @Override
  protected void doExport() throws SafetyLoopException {
    SDIConfig Fc = (SDIConfig) getFunctionConfig();
    Map<String, SafeParameter> spm = getAllSafetyFunctionSafeParametersMap();

    Fc.setDelay_time(safeVal2Str(spm.get(SafetyParameterNames.SDI_DELAY_TIME.getParamName())));
    Fc.setConst_mon(safeVal2Str(spm.get(SafetyParameterNames.SDI_CONST_MON.getParamName())));

    SDIAxis axis = getSingleAxisNode(SDIAxis.class);
    axis.setDirection(safeVal2Str(spm.get(SafetyParameterNames.SDI_DIRECTION.getParamName())));
    axis.setPos_win(safeVal2Str(spm.get(SafetyParameterNames.SDI_POS_WIN.getParamName())));
  }

  /**
   * Mirror of doExport. The axis node is fetched by the same getSingleAxisNode call, so both
   * directions address the same node.
   */
  @Override
  protected void doImport() throws SafetyLoopException {
    SDIConfig Fc = (SDIConfig) getFunctionConfig();
    Map<String, SafeParameter> paramMap = getAllSafetyFunctionSafeParametersMap();

    setSafeParam(paramMap, SafetyParameterNames.SDI_DELAY_TIME.getParamName(), Fc.getDelay_time());
    setSafeParam(paramMap, SafetyParameterNames.SDI_CONST_MON.getParamName(), Fc.getConst_mon());

    SDIAxis axis = getSingleAxisNode(SDIAxis.class);
    setSafeParam(paramMap, SafetyParameterNames.SDI_DIRECTION.getParamName(), axis.getDirection());
    setSafeParam(paramMap, SafetyParameterNames.SDI_POS_WIN.getParamName(), axis.getPos_win());
  }
  
  /**
   * Gives the SDI axis type used when the parent creates axis nodes.
   */
  @Override
  protected Axis createFunctionConfigSpecificAxisNodeInstance() {
    return Dis3transferFactory.eINSTANCE.createSDIAxis();
  }


}
