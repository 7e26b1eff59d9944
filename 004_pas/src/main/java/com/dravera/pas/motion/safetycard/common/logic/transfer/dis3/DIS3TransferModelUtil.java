/*
 * Translates between the safety card's DIS model (enums, safety functions, safe parameters) and
 * the DIS3 transfer model, whose values are mostly code strings. Static tables, built once when
 * the class initializes, pair each enum constant with its code string and each safety function
 * type with its config class and converter class. Forward conversions read a table directly, and
 * reverse conversions scan the values through getMapKeyFromValue; an unknown input in either
 * direction raises SafetyLoopException. The class also builds an empty transfer model tree, small
 * leaf objects, and, through reflection, a FunctionConfig plus its matching converter for one
 * safety function. The only shared state is the static maps, which the populate methods write
 * during class initialization and the other methods only read.
 */
package com.dravera.pas.motion.safetycard.common.logic.transfer.dis3;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.safetycard.common.logic.ddf.SafetyParameterNames;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.DataDefinitionFunctionController;
import com.dravera.pas.motion.safetycard.common.logic.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.logic.transfer.ASafetyFunctionConfigConverter;
import com.dravera.pas.motion.safetycard.common.logic.transfer.IDataTransferConstants;
import com.dravera.pas.motion.safetycard.common.model.compatible.Dis3TransferCompat;
import com.dravera.pas.motion.safetycard.common.model.dis.BrakeType;
import com.dravera.pas.motion.safetycard.common.model.dis.CLRFAULT_Reset;
import com.dravera.pas.motion.safetycard.common.model.dis.FeedbackSettings;
import com.dravera.pas.motion.safetycard.common.model.dis.FeedbackType;
import com.dravera.pas.motion.safetycard.common.model.dis.Function;
import com.dravera.pas.motion.safetycard.common.model.dis.IOSystem;
import com.dravera.pas.motion.safetycard.common.model.dis.MotorType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeBoolean;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeInteger;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeParameter;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionInformation;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyFunctionType;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Encoder;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Functions;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.ICurrent;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IMotor;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IOs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IUnits;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Input;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Inputs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.MLink;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Motor_Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Output;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Outputs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Position;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.PositionDec;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Project;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Reset;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBC2Config;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBCConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBTConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDIConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDI_MConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLIConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLI_MConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLPConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLP_MConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLSConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLS_MConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SNet;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOSConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOS_MConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SRLConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS1Config;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS2Config;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSOConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSRConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSR_MConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Settings;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Time;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * Static-only helper: every member is static, so callers never need an instance and all of them
 * share the same lookup tables.
 */
public class DIS3TransferModelUtil {

  /**
   * Motor type to code string; only two motor types have an entry, so any other constant is
   * rejected in both directions.
   */
  private static Map<MotorType, String>                                          _motorType2MotorTypeStringMap;
  /**
   * Brake type to code string, one distinct code per constant, so a reverse lookup finds at most
   * one brake type.
   */
  private static Map<BrakeType, String>                                          _brakeType2BrakeTypeStringMap;
  /**
   * Feedback (encoder) type to code string; the forward lookup is keyed by whatever value the
   * feedback settings hold for the encoder type parameter.
   */
  private static Map<FeedbackType, String>                                       _feedbackType2FeedbackTypeStringMap;
  /**
   * Safety function type to the FunctionConfig interface for that function. It drives both the
   * reverse lookup in functionConfigType2SafetyFunctionType and the choice of factory method when
   * a config is created.
   */
  private static Map<SafetyFunctionType, Class<? extends FunctionConfig>>        _safetyFunctionType2FunctionConfigMap;
  /**
   * FunctionConfig interface to the converter class that is instantiated reflectively for it; keys
   * must be the same Class objects stored as values in the function-type map, otherwise the
   * converter lookup returns null.
   */
  private static Map<Class<? extends FunctionConfig>, Class<? extends ASafetyFunctionConfigConverter>> _sfConfig2ConfigTransformatorMap;
  /**
   * I/O system to code string; the codes are not contiguous, so never derive one from an ordinal.
   */
  private static Map<IOSystem, String>                                           _ioSystem2IOSystemStringMap;
  /**
   * Fault-reset behaviour to code string, one distinct code per constant.
   */
  private static Map<CLRFAULT_Reset, String>                                     _clrFaultReset2ClrFaultResetMap;



  static {
    populateMotorType2MotorTypeStringMap();
    populateBrakeType2BrakeTypeStringMap();
    populateFeedbackType2FeedbackTypeStringMap();
    populateSafetyFunctionType2FunctionConfigMap();
    populateSfConfig2ConfigTransformatorMap();
    populateIOSystem2IOSystemStringMap();
    DIS3TransferModelUtil.populateClrFaultReset2ClrFaultResetMap();
  }

  /**
   * Each code string appears once, which keeps the reverse lookup in ioSystem2IoSystem(String)
   * unambiguous.
   */
  private static void populateIOSystem2IOSystemStringMap() {
    _ioSystem2IOSystemStringMap = new HashMap<IOSystem, String>();
    _ioSystem2IOSystemStringMap.put(IOSystem.NONE, "0");
    _ioSystem2IOSystemStringMap.put(IOSystem.IO, "1");
    _ioSystem2IOSystemStringMap.put(IOSystem.SNET, "2");
    _ioSystem2IOSystemStringMap.put(IOSystem.MLINK, "3");
    _ioSystem2IOSystemStringMap.put(IOSystem.TWOPOLBRAKE, "4");
    _ioSystem2IOSystemStringMap.put(IOSystem.FSOE, "7");
  }

  private static void populateClrFaultReset2ClrFaultResetMap() {
    _clrFaultReset2ClrFaultResetMap = new HashMap<CLRFAULT_Reset, String>();
    _clrFaultReset2ClrFaultResetMap.put(CLRFAULT_Reset.NO_OPERATION, "0");
    _clrFaultReset2ClrFaultResetMap.put(CLRFAULT_Reset.ACKNOWLEDGE_ERRORS, "1");
    _clrFaultReset2ClrFaultResetMap.put(CLRFAULT_Reset.RESTART, "2");
  }

  /**
   * Needs an entry for every config class the function-type map can yield; a config class missing
   * here leaves createSafetyFunctionConfigTransformator with no converter class, and it ends in
   * its catch block.
   */
  private static void populateSfConfig2ConfigTransformatorMap() {
    _sfConfig2ConfigTransformatorMap = new HashMap<Class<? extends FunctionConfig>, Class<? extends ASafetyFunctionConfigConverter>>();
    _sfConfig2ConfigTransformatorMap.put(SS1Config.class, SS1ConfigConverter.class);
    _sfConfig2ConfigTransformatorMap.put(SS2Config.class, SS2ConfigConverter.class);
    _sfConfig2ConfigTransformatorMap.put(SOSConfig.class, SOSConfigConverter.class);
    _sfConfig2ConfigTransformatorMap.put(SOS_MConfig.class, SOS_MConfigConverter.class);
    _sfConfig2ConfigTransformatorMap.put(SLSConfig.class, SLSConfigConverter.class);
    _sfConfig2ConfigTransformatorMap.put(SLS_MConfig.class, SLS_MConfigConverter.class);
    _sfConfig2ConfigTransformatorMap.put(SBCConfig.class, SBCConfigConverter.class);
    _sfConfig2ConfigTransformatorMap.put(SBC2Config.class, SBC2ConfigConverter.class);
    _sfConfig2ConfigTransformatorMap.put(SDIConfig.class, SDIConfigConverter.class);
    _sfConfig2ConfigTransformatorMap.put(SDI_MConfig.class, SDI_MConfigConverter.class);
    _sfConfig2ConfigTransformatorMap.put(SSRConfig.class, SSRConfigConverter.class);
    _sfConfig2ConfigTransformatorMap.put(SSR_MConfig.class, SSR_MConfigConverter.class);
    _sfConfig2ConfigTransformatorMap.put(SLIConfig.class, SLIConfigConverter.class);
    _sfConfig2ConfigTransformatorMap.put(SLI_MConfig.class, SLI_MConfigConverter.class);
    _sfConfig2ConfigTransformatorMap.put(SLPConfig.class, SLPConfigConverter.class);
    _sfConfig2ConfigTransformatorMap.put(SLP_MConfig.class, SLP_MConfigConverter.class);
    _sfConfig2ConfigTransformatorMap.put(SBTConfig.class, SBTConfigConverter.class);
    _sfConfig2ConfigTransformatorMap.put(SSOConfig.class, SSOConfigConverter.class);
    _sfConfig2ConfigTransformatorMap.put(SRLConfig.class, SRLConfigConverter.class);
  }

  /**
   * Adding a motor type here is enough to support it in both conversion directions.
   */
  private static void populateMotorType2MotorTypeStringMap() {
    _motorType2MotorTypeStringMap = new HashMap<MotorType, String>();
    _motorType2MotorTypeStringMap.put(MotorType.ROTATIVE_SYNCHRONOUS, "1");
    _motorType2MotorTypeStringMap.put(MotorType.LINEAR, "2");
  }

  /**
   * Codes must stay distinct; two constants sharing a code would make brakeType2BrakeType(String)
   * throw the duplicated-association error.
   */
  private static void populateBrakeType2BrakeTypeStringMap() {
    _brakeType2BrakeTypeStringMap = new HashMap<BrakeType, String>();
    _brakeType2BrakeTypeStringMap.put(BrakeType.NONE, "0");
    _brakeType2BrakeTypeStringMap.put(BrakeType.STANDARD, "1");
    _brakeType2BrakeTypeStringMap.put(BrakeType.WAKEANDSHAKE, "2");
    _brakeType2BrakeTypeStringMap.put(BrakeType.WAKENOSHAKE, "3");
    _brakeType2BrakeTypeStringMap.put(BrakeType.WITHOUTFAULTMONITORING, "4");
  }

  /**
   * Each value doubles as a reverse-lookup key, so the three codes must stay unique.
   */
  private static void populateFeedbackType2FeedbackTypeStringMap() {
    _feedbackType2FeedbackTypeStringMap = new HashMap<FeedbackType, String>();
    _feedbackType2FeedbackTypeStringMap.put(FeedbackType.SSI_BINARY, "0");
    _feedbackType2FeedbackTypeStringMap.put(FeedbackType.SSI_GRAY, "1");
    _feedbackType2FeedbackTypeStringMap.put(FeedbackType.INCREMENTAL, "2");
  }

  /**
   * Plain and "_M" variants map to separate config classes, and each class must appear only once
   * as a value, or the reverse lookup by config class fails as ambiguous.
   */
  private static void populateSafetyFunctionType2FunctionConfigMap() {
    _safetyFunctionType2FunctionConfigMap = new HashMap<SafetyFunctionType, Class<? extends FunctionConfig>>();
    _safetyFunctionType2FunctionConfigMap.put(SafetyFunctionType.SS1, SS1Config.class);
    _safetyFunctionType2FunctionConfigMap.put(SafetyFunctionType.SS2, SS2Config.class);
    _safetyFunctionType2FunctionConfigMap.put(SafetyFunctionType.SOS, SOSConfig.class);
    _safetyFunctionType2FunctionConfigMap.put(SafetyFunctionType.SLS, SLSConfig.class);
    _safetyFunctionType2FunctionConfigMap.put(SafetyFunctionType.SSR, SSRConfig.class);
    _safetyFunctionType2FunctionConfigMap.put(SafetyFunctionType.SDI, SDIConfig.class);
    _safetyFunctionType2FunctionConfigMap.put(SafetyFunctionType.SBC, SBCConfig.class);
    _safetyFunctionType2FunctionConfigMap.put(SafetyFunctionType.SBC2, SBC2Config.class);
    _safetyFunctionType2FunctionConfigMap.put(SafetyFunctionType.SLP, SLPConfig.class);
    _safetyFunctionType2FunctionConfigMap.put(SafetyFunctionType.SLI, SLIConfig.class);
    _safetyFunctionType2FunctionConfigMap.put(SafetyFunctionType.SBT, SBTConfig.class);
    _safetyFunctionType2FunctionConfigMap.put(SafetyFunctionType.SOS_M, SOS_MConfig.class);
    _safetyFunctionType2FunctionConfigMap.put(SafetyFunctionType.SLS_M, SLS_MConfig.class);
    _safetyFunctionType2FunctionConfigMap.put(SafetyFunctionType.SSR_M, SSR_MConfig.class);
    _safetyFunctionType2FunctionConfigMap.put(SafetyFunctionType.SDI_M, SDI_MConfig.class);
    _safetyFunctionType2FunctionConfigMap.put(SafetyFunctionType.SLP_M, SLP_MConfig.class);
    _safetyFunctionType2FunctionConfigMap.put(SafetyFunctionType.SLI_M, SLI_MConfig.class);
    _safetyFunctionType2FunctionConfigMap.put(SafetyFunctionType.SSO, SSOConfig.class);
    _safetyFunctionType2FunctionConfigMap.put(SafetyFunctionType.SRL, SRLConfig.class);
  }

  /**
   * Returns null, not an exception, for a type that has no entry, so callers must check the
   * result.
   */
  public static Class<? extends FunctionConfig> getFunctionConfigClass4SafetyFunctionType(SafetyFunctionType sft) {
    return _safetyFunctionType2FunctionConfigMap.get(sft);
  }

  /**
   * A null motorType or one without an entry both yield a null lookup and so the
   * unsupported-motor-type exception.
   */
  public static String motorType2MotorType(MotorType motorType) throws SafetyLoopException {

    String motorTypeString = _motorType2MotorTypeStringMap.get(motorType);
    if (motorTypeString == null) {
      throw new SafetyLoopException(Messages.DIS3TransferModelUtil_UnsupportedMotorType);
    }

    return motorTypeString;
  }

  /**
   * Reverse lookup, for example "2" matches only LINEAR and returns it. No match gives a null key,
   * which fails the instanceof test and throws.
   */
  public static MotorType motorType2MotorType(String motorTypeString) throws SafetyLoopException {

    Object key = null;
    key = getMapKeyFromValue(_motorType2MotorTypeStringMap, motorTypeString);

    if (!(key instanceof MotorType)) {
      throw new SafetyLoopException(Messages.DIS3TransferModelUtil_UnsupportedMotorType);
    }

    return (MotorType) key;
  }

  /**
   * Example: WAKEANDSHAKE gives "2"; a constant with no entry throws instead of returning null.
   */
  public static String brakeType2BrakeType(BrakeType brakeType) throws SafetyLoopException {

    String brakeTypeString = _brakeType2BrakeTypeStringMap.get(brakeType);
    if (brakeTypeString == null) {
      throw new SafetyLoopException(Messages.DIS3TransferModelUtil_UnsupportedBrakeType);
    }

    return brakeTypeString;
  }

  /**
   * The instanceof test covers both the no-match case (null key) and a stray key type, so the cast
   * below cannot fail.
   */
  public static BrakeType brakeType2BrakeType(String brakeTypeString) throws SafetyLoopException {

    Object key = null;
    key = getMapKeyFromValue(_brakeType2BrakeTypeStringMap, brakeTypeString);

    if (!(key instanceof BrakeType)) {
      throw new SafetyLoopException(Messages.DIS3TransferModelUtil_UnsupportedBrakeType);
    }

    return (BrakeType) key;
  }

  /**
   * The lookup key is the encoder type parameter read from the feedback settings; a value that is
   * not a mapped FeedbackType gives null and the exception.
   */
  public static String feedbackType2FeedbackType(FeedbackSettings fb) throws SafetyLoopException {

    String feedbackTypeString = _feedbackType2FeedbackTypeStringMap.get(SafetyCardConfigUtil.getParameterValue(fb,
        SafetyParameterNames.ENCODER_TYPE.getParamName()));
    if (feedbackTypeString == null) {
      throw new SafetyLoopException(Messages.DIS3TransferModelUtil_UnsupportedFeedbackType);
    }

    return feedbackTypeString;
  }

  /**
   * Unlike the other reverse conversions, this one logs the rejected input as a warning before
   * throwing.
   */
  public static FeedbackType feedbackType2FeedbackType(String feedbackType) throws SafetyLoopException {

    Object fbType = null;
    fbType = getMapKeyFromValue(_feedbackType2FeedbackTypeStringMap, feedbackType);

    if (!(fbType instanceof FeedbackType)) {
      MotionLogger.logWarning("Failed to convert feedback type: " + feedbackType);
      throw new SafetyLoopException(Messages.DIS3TransferModelUtil_UnsupportedFeedbackType);
    }

    return (FeedbackType) fbType;
  }

  /**
   * The lookup needs the config interface rather than the runtime class. For a concrete class,
   * every interface it directly implements is assignable from it, so the loop takes the first
   * entry of getInterfaces(). That interface then has to be the one stored in the function-type
   * map for the reverse lookup to find a type.
   */
  public static SafetyFunctionType functionConfigType2SafetyFunctionType(FunctionConfig fc) throws SafetyLoopException {

    Class<?> valueKey = fc.getClass();
    if (!fc.getClass().isInterface()) {
      for (Class<?> c : fc.getClass().getInterfaces()) {
        if (c.isAssignableFrom(fc.getClass())) {
          valueKey = c;
          break;
        }
      }
    }
    Object sfType = getMapKeyFromValue(_safetyFunctionType2FunctionConfigMap, valueKey);

    if (!(sfType instanceof SafetyFunctionType)) {
      throw new SafetyLoopException(Messages.DIS3TransferModelUtil_UnsupportedSafetyFunctionType);
    }

    return (SafetyFunctionType) sfType;
  }

  /**
   * Linear scan that compares each entry's value with equals. It returns the single key whose
   * value matches, or null if none does, and throws if two keys share the value. Example:
   * searching the brake map for "3" visits all five entries and returns WAKENOSHAKE. The maps here
   * are small, so the scan cost is negligible.
   */
  private static Object getMapKeyFromValue(Map<?, ?> map, Object value) throws SafetyLoopException {

    Object key = null;
    for (Object o : map.keySet()) {
      if (map.get(o).equals(value)) {

        // The first match is kept and the scan goes on, so a second match is detected rather than
        // silently ignored.
        if (key == null) {
          key = o;
        } else {
          throw new SafetyLoopException(Messages.DIS3TransferModelUtil_InternalError_DuplicatedMapAssociation);
        }
      }
    }

    return key;
  }



  /**
   * Builds an empty transfer model tree: root, project, device, and under the device the settings
   * and an empty function list. The settings hold the I/O section (with empty input and output
   * lists), reset, current, SNet, MLink, encoder, motor and units. Device, current, motor and
   * units come from the compatibility helper chosen for the given safety card, and everything else
   * comes from the shared factory. Callers fill the nodes in afterwards.
   */
  public static DIS3Transfer createPASmotionSafetyConfiguratorModelObject(SafetyCard safetyCard) {

    DIS3Transfer c = Dis3transferFactory.eINSTANCE.createDIS3Transfer();
    Project p = Dis3transferFactory.eINSTANCE.createProject();
    c.setProject(p);
    Device d = Dis3TransferCompat.get(safetyCard).createDevice();
    p.setDevice(d);
    Settings s = Dis3transferFactory.eINSTANCE.createSettings();
    d.setSettings(s);
    IOs ios = Dis3transferFactory.eINSTANCE.createIOs();
    s.setIo(ios);
    Inputs inputs = Dis3transferFactory.eINSTANCE.createInputs();
    Outputs outputs = Dis3transferFactory.eINSTANCE.createOutputs();
    ios.setInputs(inputs);
    ios.setOutputs(outputs);
    Reset reset = Dis3transferFactory.eINSTANCE.createReset();
    s.setReset(reset);
    ICurrent current = Dis3TransferCompat.get(safetyCard).createCurrent();
    s.setCurrent(current);
    SNet snet = Dis3transferFactory.eINSTANCE.createSNet();
    s.setSnet(snet);
    MLink mlink = Dis3transferFactory.eINSTANCE.createMLink();
    s.setMlink(mlink);
    Encoder encoder = Dis3transferFactory.eINSTANCE.createEncoder();
    s.setEncoder(encoder);
    IMotor motor = Dis3TransferCompat.get(safetyCard).createMotor();
    s.setMotor(motor);
    IUnits units = Dis3TransferCompat.get(safetyCard).createUnits();
    s.setUnits(units);
    Functions functions = Dis3transferFactory.eINSTANCE.createFunctions();
    d.setFunctions(functions);

    return c;
  }

  /**
   * Plain fraction unit; the three values are stored as given with no validation or reduction.
   */
  public static Position createUnitsPosition(String numerator, String denominator, String name) {

    Position position = Dis3transferFactory.eINSTANCE.createPosition();

    position.setDenominator(denominator);
    position.setName(name);
    position.setNumerator(numerator);

    return position;
  }

  /**
   * Decimal variant of the position unit; dec is stored as given, and the SafetyCard argument is
   * not read.
   */
  public static PositionDec createUnitsPosition(String numerator, String denominator, String name, String dec, SafetyCard sc) {

    PositionDec position = Dis3transferFactory.eINSTANCE.createPositionDec();

    position.setDenominator(denominator);
    position.setName(name);
    position.setNumerator(numerator);
    position.setDec(dec);

    return position;
  }

  /**
   * Queries the data definition controller for the default "position_dec" value in the "UNITS"
   * section, keyed by the card's numeric order number and firmware version. Integer.parseInt
   * throws NumberFormatException if the order number is not a plain decimal integer.
   */
  static String getPositionDecDefaultValue(SafetyCard sc) {

    String orderNumber = sc.getInformation().getOrderNumber();
    int orderNumberInt = Integer.parseInt(orderNumber);
    String firmwareVersion = sc.getInformation().getVersion();

    String dec_default = DataDefinitionFunctionController.getInstance()
        .getDefaultValue(orderNumberInt, firmwareVersion, "UNITS", "position_dec");

    return dec_default;
  }

  /**
   * Same fraction layout as the plain position unit, stored without checks.
   */
  public static Time createUnitsTime(String numerator, String denominator, String name) {

    Time time = Dis3transferFactory.eINSTANCE.createTime();

    time.setDenominator(denominator);
    time.setName(name);
    time.setNumerator(numerator);

    return time;
  }

  /**
   * The filter flag is stored as the "1"/"0" code produced by bool2bool; the filter time is passed
   * through unchanged.
   */
  public static Input createInput(String id, boolean useFilter, String filterTime) {

    Input input = Dis3transferFactory.eINSTANCE.createInput();

    input.setId(id);
    input.setUse_filter(bool2bool(useFilter));
    input.setFilter_time(filterTime);

    return input;
  }

  /**
   * Takes the card I/O address as the output id and its on/off test flags as the test settings.
   */
  public static Output createOutput(SafetyCardIO os) {

    return createOutput(os.getAddress(), os.isOnTest(), os.isOffTest());
  }

  /**
   * Both test flags become "1"/"0" strings, the boolean form the transfer model uses throughout.
   */
  public static Output createOutput(String id, boolean onTest, boolean offTest) {

    Output output = Dis3transferFactory.eINSTANCE.createOutput();

    output.setId(id);
    output.setOn_test(bool2bool(onTest));
    output.setOff_test(bool2bool(offTest));

    return output;
  }

  /**
   * All four values are expected to be code strings already, for example the outputs of
   * motorType2MotorType and brakeType2BrakeType.
   */
  public static Motor_Axis createMotorAxis(String id, String type, String poles, String brake) {

    Motor_Axis axis = Dis3transferFactory.eINSTANCE.createMotor_Axis();

    axis.setId(id);
    axis.setType(type);
    axis.setPoles(poles);
    axis.setBrake(brake);

    return axis;
  }

  /**
   * Encodes a boolean as the transfer model's flag string: true becomes "1" and false becomes "0".
   */
  public static String bool2bool(boolean boo) {

    if (boo) {
      return "1";
    } else {
      return "0";
    }
  }

  /**
   * Strict inverse of the boolean encoder: only "1" and "0" are accepted, and any other text
   * throws the internal-error exception.
   */
  public static boolean bool2bool(String boo) throws SafetyLoopException {

    if (boo.equals("1")) {
      return true;
    } else if (boo.equals("0")) {
      return false;
    } else {
      throw new SafetyLoopException(Messages.DIS3TransferModelUtil_InternalError);
    }
  }

  /**
   * Convenience method to get the config converter for a specific safety function. A new FunctionConfig is created
   * via the factory and passed to the converter.
   * 
   * @param safetyFunction
   *          the safety function for which a converter should be created
   * @return the converter, or null if no matching constructor was found
   */
  public static ASafetyFunctionConfigConverter createSafetyFunctionConfigTransformator(Function safetyFunction) throws SafetyLoopException {
    // Passing null makes the two-argument overload create a fresh config through the factory.
    return createSafetyFunctionConfigTransformator(safetyFunction, null);
  }

  /**
   * Convenience method to get the config converter for a specific safety function
   * 
   * @param safetyFunction
   *          the safety function for which a converter should be created
   * @param functionConfig
   *          the configuration model object for that function, or null to create a new one
   * 
   * @return the converter, or null if no matching constructor was found
   */
  public static ASafetyFunctionConfigConverter createSafetyFunctionConfigTransformator(Function safetyFunction, FunctionConfig functionConfig)
      throws SafetyLoopException {

    // Stays null unless a converter constructor with the expected signature is found, which is the
    // documented null return.
    ASafetyFunctionConfigConverter transformator = null;

    Class<? extends FunctionConfig> fciClass = null;
    try {

      // The function's information must be a SafetyFunctionInformation; a different type throws
      // ClassCastException, which the catch below turns into the internal error.
      fciClass = _safetyFunctionType2FunctionConfigMap.get(((SafetyFunctionInformation) safetyFunction.getInformation()).getFunctionType());
      if (functionConfig == null) {
        /* Get the right factory method to create the specific FunctionConfig instance */
        Method factoryMethod = null;
        // Picks the first public factory method whose declared return type is exactly the config
        // interface and invokes it with no arguments. If the function type has no entry, fciClass
        // is null, nothing matches, and functionConfig stays null.
        for (Method m : Dis3transferFactory.eINSTANCE.getClass().getMethods()) {
          if (fciClass == m.getReturnType()) {
            factoryMethod = m;
            functionConfig = (FunctionConfig) factoryMethod.invoke(Dis3transferFactory.eINSTANCE);
            break;
          }
        }
      }

      // A null fciClass yields a null converter class here, and the following getConstructors call
      // then fails into the catch block.
      Class<? extends ASafetyFunctionConfigConverter> transformatorClass = _sfConfig2ConfigTransformatorMap.get(fciClass);

      // Matches on shape rather than exact types: two parameters, the first assignable to Function
      // and the second to FunctionConfig. The first such public constructor wins.
      for (Constructor<?> c : transformatorClass.getConstructors()) {
        if (c.getParameterTypes().length == 2 && Function.class.isAssignableFrom(c.getParameterTypes()[0])
            && FunctionConfig.class.isAssignableFrom(c.getParameterTypes()[1])) {
          transformator = (ASafetyFunctionConfigConverter) c.newInstance(safetyFunction, functionConfig);
          break;
        }
      }

    } catch (Exception ex) {

      // Any exception raised along the way (reflection, cast or lookup) is logged in full and then
      // replaced by a SafetyLoopException carrying only the generic internal-error message.
      MotionLogger.logError(ex);
      throw new SafetyLoopException(Messages.DIS3TransferModelUtil_InternalError);
    }

    return transformator;
  }

  /**
   * A null ioType or one without an entry both lead to the unknown-I/O-system exception.
   */
  public static String ioSystem2IoSystem(IOSystem ioType) throws SafetyLoopException {

    String ioTypeString = _ioSystem2IOSystemStringMap.get(ioType);
    if (ioTypeString == null) {
      throw new SafetyLoopException(Messages.DIS3TransferModelUtil_UnknownIOSystem);
    }

    return ioTypeString;
  }

  public static IOSystem ioSystem2IoSystem(String ioSystem) throws SafetyLoopException {

    // The cast lets null through, so a value with no match reaches the instanceof test below and
    // throws there.
    Object ios = (IOSystem) getMapKeyFromValue(_ioSystem2IOSystemStringMap, ioSystem);
    if (!(ios instanceof IOSystem)) {
      throw new SafetyLoopException(Messages.DIS3TransferModelUtil_UnknownIOSystem);
    }

    return (IOSystem) ios;
  }

  /**
   * Booleans become "1"/"0", and integers pass their stored string through, with null or empty
   * becoming "0". Any other parameter type, or a null parameter, is logged as a warning and leaves
   * result null, so the finally block throws with the parameter's name, or "Null" when there is no
   * parameter.
   */
  public static String safeParameterValue2String(SafeParameter safeParam) throws SafetyLoopException {
    {
      String result = null;
      try {
        if (safeParam instanceof SafeBoolean sb) {
          result = DIS3TransferModelUtil.bool2bool(sb.isValue());
        } else if (safeParam instanceof SafeInteger si) {
          String value = si.getValue();
          if (value == null || value.isEmpty()) {
            value = "0";
          }
          result = value.toString();
        } else {
          MotionLogger.logWarning("Warning: Unable to handle SafetyParameter: " + safeParam);
        }
      } finally {
        // The check sits in finally, so every path that ends without a result reports the same
        // conversion error.
        if (result == null) {
          final String debugInfo = (safeParam == null) ? "Null" : safeParam.getName();
          final String dteMsg = String.format(Messages.DIS3TransferModelUtil_UnableConvertSafeParamID, debugInfo);
          throw new SafetyLoopException(dteMsg);
        }
      }
      return result;
    }
  }

  /**
   * A paramID missing from the map is ignored without error. An integer parameter takes paramValue
   * verbatim, while a boolean one accepts only "1" or "0" and throws on anything else. Any other
   * parameter type raises the unable-to-convert exception, with the value and ID in the message.
   */
  public static void setSafeParam(final Map<String, SafeParameter> paramMap, final String paramID, final String paramValue)
      throws SafetyLoopException {
    SafeParameter safeParameter = paramMap.get(paramID);
    if (safeParameter != null) {
      if (safeParameter instanceof SafeInteger sint) {
        sint.setValue(paramValue);
      } else if (safeParameter instanceof SafeBoolean sbool) {
        sbool.setValue(DIS3TransferModelUtil.bool2bool(paramValue));
      } else {
        final String dteMsg = String.format(Messages.DIS3TransferModelUtil_UnableConvertSafeParamValueID, paramValue, paramID);
        throw new SafetyLoopException(dteMsg);
      }
    }
  }

  /**
   * Example: RESTART gives "2"; a null or unmapped constant throws the unsupported-reset
   * exception.
   */
  public static String clrFaultReset2ClrFaultReset(CLRFAULT_Reset clrFaultReset) throws SafetyLoopException {

    String rst = _clrFaultReset2ClrFaultResetMap.get(clrFaultReset);
    if (rst == null) {
      throw new SafetyLoopException(Messages.DIS3TransferModelUtil_UnsupportedClrfaultResetType);
    }

    return rst;
  }

  /**
   * The instanceof test rejects both a failed lookup (null) and any unexpected key type.
   */
  public static CLRFAULT_Reset clrFaultReset2ClrFaultReset(String clrFaultReset) throws SafetyLoopException {

    Object rst = null;
    rst = getMapKeyFromValue(_clrFaultReset2ClrFaultResetMap, clrFaultReset);

    if (!(rst instanceof CLRFAULT_Reset)) {
      throw new SafetyLoopException(Messages.DIS3TransferModelUtil_UnsupportedClrfaultResetType);
    }

    return (CLRFAULT_Reset) rst;
  }

  /**
   * With no axis list or an empty one the default axis ID is used, and with exactly one axis that
   * axis's ID is used. More than one axis throws, with the count in the message. Either ID string
   * is parsed as a decimal int, so a non-numeric ID throws NumberFormatException.
   */
  public static int getApplicableAxisIDforSafetyFunction(FunctionConfig functionConfig) throws SafetyLoopException {

    String id = IDataTransferConstants.DEFAULT_AXIS_ID;

    EList<Axis> axisList = functionConfig.getAxis();
    if (axisList != null) {
      switch (axisList.size()) {
      case 0:
        break;
      case 1:
        id = axisList.get(0).getId();
        break;
      default:
        throw new SafetyLoopException("Safety function config contains more than 1 axis node: %d".formatted(axisList.size()));
      }
    }

    // Example: one axis with ID "2" makes id "2", and parsing gives 2.
    final int axisId = Integer.parseInt(id);

    return axisId;
  }
}
