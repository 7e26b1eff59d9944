/*
 * Maps a brake-test safety function to an SBT transfer config and back. Five general timing values
 * sit on the config. Five axis values sit on the one SBT axis node. Each of four test steps
 * carries five values: brake, current, duration, enable and number. Export and import work through
 * the same three layers in the same order. The step values themselves are moved by
 * StepImporterExporter, which is given an axis and a step parameter array built here.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ASafetyFunctionConfigConverter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBTAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBTConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Step;

import java.util.Map;

public class SBTConfigConverter extends ASafetyFunctionConfigConverter {

  public SBTConfigConverter(SafetyFunction sf, SBTConfig fc) {
    super(sf, fc);
  }

  /**
   * Export fills the config-level values first and then the axis. The axis returned by exportAxis
   * is the node that all four steps are added to, each with its step number 1 to 4.
   */
  @Override
  protected void doExport() throws SafetyLoopException {

    SBTConfig Fc = (SBTConfig) getFunctionConfig();
    Map<String, SafeParameter> paramMap = getAllSafetyFunctionSafeParametersMap();

    Fc.setTimeout(safeVal2Str(paramMap.get(SafetyParameterNames.SBT_ALL_TIMEOUT.getParamName())));
    Fc.setDelay_time(safeVal2Str(paramMap.get(SafetyParameterNames.SBT_DELAY_TIME.getParamName())));
    Fc.setDrive_act(safeVal2Str(paramMap.get(SafetyParameterNames.SBT_DRIVE_ACT.getParamName())));
    Fc.setPeriod(safeVal2Str(paramMap.get(SafetyParameterNames.SBT_PERIOD.getParamName())));
    Fc.setTolerance(safeVal2Str(paramMap.get(SafetyParameterNames.SBT_TOLERANCE.getParamName())));

    final SBTAxis sbtAxis = exportAxis(Fc, paramMap);

    final SafetyParameterNames[] spnsStep1 = getStep1Params();
    StepImporterExporter.exportStep(sbtAxis, 1, paramMap, spnsStep1);

    final SafetyParameterNames[] spnsStep2 = getStep2Params();
    StepImporterExporter.exportStep(sbtAxis, 2, paramMap, spnsStep2);

    final SafetyParameterNames[] spnsStep3 = getStep3Params();
    StepImporterExporter.exportStep(sbtAxis, 3, paramMap, spnsStep3);

    final SafetyParameterNames[] spnsStep4 = getStep4Params();
    StepImporterExporter.exportStep(sbtAxis, 4, paramMap, spnsStep4);
  }

  /**
   * The axis ID is taken from the transfer config before any parameter is set. The steps are read
   * by list position, so step k comes from index k-1. The axis node must hold at least four steps,
   * or List.get throws IndexOutOfBoundsException.
   */
  @Override
  protected void doImport() throws SafetyLoopException {
    SBTConfig Fc = (SBTConfig) getFunctionConfig();
    Map<String, SafeParameter> paramMap = getAllSafetyFunctionSafeParametersMap();
    setAxisIdOnSafetyFunction(DIS3TransferModelUtil.getApplicableAxisIDforSafetyFunction(Fc));

    setSafeParam(paramMap, SafetyParameterNames.SBT_ALL_TIMEOUT.getParamName(), Fc.getTimeout());
    setSafeParam(paramMap, SafetyParameterNames.SBT_DELAY_TIME.getParamName(), Fc.getDelay_time());
    setSafeParam(paramMap, SafetyParameterNames.SBT_DRIVE_ACT.getParamName(), Fc.getDrive_act());
    setSafeParam(paramMap, SafetyParameterNames.SBT_PERIOD.getParamName(), Fc.getPeriod());
    setSafeParam(paramMap, SafetyParameterNames.SBT_TOLERANCE.getParamName(), Fc.getTolerance());

    final SBTAxis sbtAxis = getSingleAxisNode(SBTAxis.class);
    importAxis(sbtAxis, paramMap);

    final SafetyParameterNames[] spnsStep1 = getStep1Params();
    StepImporterExporter.importSteps((Step) sbtAxis.getStep().get(0), spnsStep1, paramMap);

    final SafetyParameterNames[] spnsStep2 = getStep2Params();
    StepImporterExporter.importSteps((Step) sbtAxis.getStep().get(1), spnsStep2, paramMap);

    final SafetyParameterNames[] spnsStep3 = getStep3Params();
    StepImporterExporter.importSteps((Step) sbtAxis.getStep().get(2), spnsStep3, paramMap);

    final SafetyParameterNames[] spnsStep4 = getStep4Params();
    StepImporterExporter.importSteps((Step) sbtAxis.getStep().get(3), spnsStep4, paramMap);
  }

  /**
   * Copies all five axis values without any presence check, including ramp time and brake lift
   * time. Export writes those two only when both exist.
   */
  private void importAxis(SBTAxis sbtAxis, Map<String, SafeParameter> paramMap) throws SafetyLoopException {
    String strVal = sbtAxis.getPos_win();
    DIS3TransferModelUtil.setSafeParam(paramMap, SafetyParameterNames.SBT_POSITION_WINDOW.getParamName(), strVal);

    strVal = sbtAxis.getWait_time();
    DIS3TransferModelUtil.setSafeParam(paramMap, SafetyParameterNames.SBT_WAIT_TIME.getParamName(), strVal);

    strVal = sbtAxis.getCurrent_tol();
    DIS3TransferModelUtil.setSafeParam(paramMap, SafetyParameterNames.SBT_CURRENT_TOL.getParamName(), strVal);

    strVal = sbtAxis.getRamp_time();
    DIS3TransferModelUtil.setSafeParam(paramMap, SafetyParameterNames.SBT_RAMP_TIME.getParamName(), strVal);

    strVal = sbtAxis.getBrake_lift_time();
    DIS3TransferModelUtil.setSafeParam(paramMap, SafetyParameterNames.SBT_BRAKE_LIFT_TIME.getParamName(), strVal);
  }

  /**
   * Fills the single SBT axis node with position window, wait time and current tolerance. It
   * returns that node so doExport can add the steps to it.
   */
  private SBTAxis exportAxis(FunctionConfig config, Map<String, SafeParameter> paramMap) throws SafetyLoopException {
    SBTAxis axis = this.getSingleAxisNode(SBTAxis.class);

    axis.setPos_win(safeVal2Str(paramMap.get(SafetyParameterNames.SBT_POSITION_WINDOW.getParamName())));
    axis.setWait_time(safeVal2Str(paramMap.get(SafetyParameterNames.SBT_WAIT_TIME.getParamName())));
    axis.setCurrent_tol(safeVal2Str(paramMap.get(SafetyParameterNames.SBT_CURRENT_TOL.getParamName())));

    // export ramp time and brake lift time only if both parameters are present
    SafeParameter spRampTime = paramMap.get(SafetyParameterNames.SBT_RAMP_TIME.getParamName());
    SafeParameter spBrakeLiftime = paramMap.get(SafetyParameterNames.SBT_BRAKE_LIFT_TIME.getParamName());
    // If only one of the two exists, say ramp time without brake lift time, neither value is
    // written.
    if (spRampTime != null && spBrakeLiftime != null) {
      axis.setBrake_lift_time(safeVal2Str(spBrakeLiftime));
      axis.setRamp_time(safeVal2Str(spRampTime));
    }
    return axis;
  }

  /**
   * Builds step 1's five parameter names in the fixed order brake, current, duration, enable,
   * number. The same array is used for export and import, so both directions see one ordering.
   */
  private SafetyParameterNames[] getStep1Params() {
    SafetyParameterNames[] spnsStep1 = new SafetyParameterNames[5];
    spnsStep1[0] = SafetyParameterNames.SBT_STEP1_BRAKE;
    spnsStep1[1] = SafetyParameterNames.SBT_STEP1_CURRENT;
    spnsStep1[2] = SafetyParameterNames.SBT_STEP1_DURATION;
    spnsStep1[3] = SafetyParameterNames.SBT_STEP1_ENABLE;
    spnsStep1[4] = SafetyParameterNames.SBT_STEP1_NUMBER;
    return spnsStep1;
  }

  /**
   * Same layout as step 1, with step 2's names.
   */
  private SafetyParameterNames[] getStep2Params() {
    SafetyParameterNames[] spnsStep2 = new SafetyParameterNames[5];
    spnsStep2[0] = SafetyParameterNames.SBT_STEP2_BRAKE;
    spnsStep2[1] = SafetyParameterNames.SBT_STEP2_CURRENT;
    spnsStep2[2] = SafetyParameterNames.SBT_STEP2_DURATION;
    spnsStep2[3] = SafetyParameterNames.SBT_STEP2_ENABLE;
    spnsStep2[4] = SafetyParameterNames.SBT_STEP2_NUMBER;
    return spnsStep2;
  }

  /**
   * Same layout as step 1, with step 3's names.
   */
  private SafetyParameterNames[] getStep3Params() {
    SafetyParameterNames[] spnsStep3 = new SafetyParameterNames[5];
    spnsStep3[0] = SafetyParameterNames.SBT_STEP3_BRAKE;
    spnsStep3[1] = SafetyParameterNames.SBT_STEP3_CURRENT;
    spnsStep3[2] = SafetyParameterNames.SBT_STEP3_DURATION;
    spnsStep3[3] = SafetyParameterNames.SBT_STEP3_ENABLE;
    spnsStep3[4] = SafetyParameterNames.SBT_STEP3_NUMBER;
    return spnsStep3;
  }

  /**
   * Same layout as step 1, with step 4's names.
   */
  private SafetyParameterNames[] getStep4Params() {
    SafetyParameterNames[] spnsStep4 = new SafetyParameterNames[5];
    spnsStep4[0] = SafetyParameterNames.SBT_STEP4_BRAKE;
    spnsStep4[1] = SafetyParameterNames.SBT_STEP4_CURRENT;
    spnsStep4[2] = SafetyParameterNames.SBT_STEP4_DURATION;
    spnsStep4[3] = SafetyParameterNames.SBT_STEP4_ENABLE;
    spnsStep4[4] = SafetyParameterNames.SBT_STEP4_NUMBER;
    return spnsStep4;
  }
  
  /**
   * Supplies the SBT axis node type for nodes the parent creates.
   */
  @Override
  protected Axis createFunctionConfigSpecificAxisNodeInstance() {
    return Dis3transferFactory.eINSTANCE.createSBTAxis();
  }

}
