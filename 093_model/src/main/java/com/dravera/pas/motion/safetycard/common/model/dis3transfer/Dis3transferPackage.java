/*
 * Declares an EMF metamodel whose root object holds a project CRC, a version, a license key and a
 * project; the project holds a device, and the device holds settings and a list of functions whose
 * configs refer to per-axis parameter objects. Each model class gets an integer class ID, and each
 * of its structural features gets a feature ID plus a feature count and an operation count.
 * Reflective EMF code, such as eGet and eSet by feature ID or switches over class IDs, uses these
 * numbers. The accessor methods return the matching EClass, EAttribute and EReference
 * meta-objects. The nested Literals interface caches those same meta-objects as constants, all
 * read from the one eINSTANCE.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.Dis3transferPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extends EPackage, so every meta-object can also be reached reflectively, for example through
 * getEClassifiers or an EClass's getEStructuralFeature by ID. The int constants below then serve
 * as fast, switchable indices into those lists. The methods return the typed meta-objects
 * directly, and Dis3transferPackageImpl is the implementation that eINSTANCE is built from.
 */
public interface Dis3transferPackage extends EPackage
{
  /**
   * The package name that EMF reports from getName for this EPackage.
   */
  String eNAME = "dis3transfer";

  /**
   * The namespace URI is the key under which EMF's package registry and XML resources match
   * serialized content to this package. Any change to this string makes content saved under the
   * old value stop resolving to this package on load.
   */
  String eNS_URI = "http://www.dravera.com/pas/motion/safetycard/common/model/dis3transfer/1.0.0";

  /**
   * The XML namespace prefix that EMF writes for this package's elements when it serializes a
   * model.
   */
  String eNS_PREFIX = "com.dravera.pas.motion.safetycard.common.model";

  /**
   * This field is not a compile-time constant, so it is evaluated once, when the interface is
   * first initialized, by calling Dis3transferPackageImpl.init(). Every Literals field reads its
   * value from this instance, so using any Literals member forces this initialization first.
   */
  Dis3transferPackage eINSTANCE = Dis3transferPackageImpl.init();

  /**
   * In EMF, a class ID is the classifier's index in the package's classifier list. The shown IDs
   * run from 0 to 90 with no repeats, but they are not declared in numeric order. For example,
   * RESET is 11 and TOLERANCE, declared right after it, is 25. Each ID must stay unique when a
   * class is added.
   */
  int DIS3_TRANSFER = 0;

  /**
   * Feature IDs are local to their class: the root object numbers its four features 0 to 3. The
   * same number is reused by every other class, so a feature ID means nothing without its class
   * ID.
   */
  int DIS3_TRANSFER__PROJECT_CRC = 0;

  int DIS3_TRANSFER__VERSION = 1;

  int DIS3_TRANSFER__LICENSE_KEY = 2;

  int DIS3_TRANSFER__PROJECT = 3;

  /**
   * Each _FEATURE_COUNT equals the class's highest feature ID plus one. Here the IDs are 0 to 3,
   * so the count is 4. Every count in this interface follows that rule, so adding a feature means
   * renumbering later IDs and updating the count.
   */
  int DIS3_TRANSFER_FEATURE_COUNT = 4;

  /**
   * Every _OPERATION_COUNT here is 0, so no class in this model declares EOperations; the classes
   * carry only attributes and references.
   */
  int DIS3_TRANSFER_OPERATION_COUNT = 0;

  int PROJECT = 1;

  /**
   * The tool reference sits at feature ID 0, ahead of the project's attributes, yet
   * getProject_Tool and Literals.PROJECT__TOOL come last. Index by these constants, never by the
   * position of the accessor.
   */
  int PROJECT__TOOL = 0;

  int PROJECT__PROJECTID = 1;

  int PROJECT__LEVEL1 = 2;

  int PROJECT__LEVEL2 = 3;

  int PROJECT__NAME = 4;

  int PROJECT__VERSION = 5;

  int PROJECT__AUTHOR = 6;

  int PROJECT__DATE = 7;

  int PROJECT__COMMENT = 8;

  /**
   * The device is the project's last feature, at 9, which gives PROJECT_FEATURE_COUNT its value of
   * 10.
   */
  int PROJECT__DEVICE = 9;

  int PROJECT_FEATURE_COUNT = 10;

  int PROJECT_OPERATION_COUNT = 0;

  /**
   * DEVICE and DEVICE_SX6 share the same first ten feature IDs: name, order, serial, version,
   * firmware, safety CRC, settings, functions and the two trailing attributes.
   */
  int DEVICE = 2;
  int DEVICE__NAME = 0;
  int DEVICE__ORDER = 1;
  int DEVICE__SERIAL = 2;
  int DEVICE__VERSION = 3;
  int DEVICE__FIRMWARE = 4;
  int DEVICE__SAFETY_CRC = 5;
  /**
   * Settings and functions are the two references in the device. The other eight features are
   * attributes, as the return types of the getters further down show.
   */
  int DEVICE__SETTINGS = 6;
  int DEVICE__FUNCTIONS = 7;
  int DEVICE__LEGACY_XML = 8;
  int DEVICE__BUG492_IMPORT_OLD_SE6_PROJECT = 9;

  int DEVICE_FEATURE_COUNT = 10;

  int DEVICE_OPERATION_COUNT = 0;

  /**
   * The nine settings features are all references, each to its own object: IO, reset, current,
   * setpoint, S-Net, M-Link, encoder, motor and units.
   */
  int SETTINGS = 3;

  int SETTINGS__IO = 0;

  int SETTINGS__RESET = 1;

  int SETTINGS__CURRENT = 2;

  int SETTINGS__SETPOINT = 3;

  int SETTINGS__SNET = 4;

  int SETTINGS__MLINK = 5;

  int SETTINGS__ENCODER = 6;

  int SETTINGS__MOTOR = 7;

  int SETTINGS__UNITS = 8;

  int SETTINGS_FEATURE_COUNT = 9;

  int SETTINGS_OPERATION_COUNT = 0;

  /**
   * IOS is 5 because FUNCTIONS holds class ID 4, even though FUNCTIONS is declared much further
   * down.
   */
  int IOS = 5;

  int IO = 6;

  int INPUTS = 7;

  int INPUT = 8;

  int OUTPUTS = 9;

  int OUTPUT = 10;

  /**
   * RESET is 11, and the next ID, 12, belongs to SETPOINT, which is declared further down.
   * TOLERANCE jumps to 25, so reading the class IDs top to bottom does not give a sequence.
   */
  int RESET = 11;

  int TOLERANCE = 25;

  /**
   * CURRENT has a smaller class ID than TOLERANCE, yet its feature IDs start with TOLERANCE's four
   * features at the same positions.
   */
  int CURRENT = 13;

  int SNET = 14;

  int MLINK = 15;

  int ENCODER = 16;

  int MOTOR = 17;

  int UNITS = 18;

  int FRACTION = 19;

  int FRACTION_UNIT = 20;

  int POSITION = 21;

  int TIME = 22;

  int USAGE = 23;

  /**
   * MONITOR (26) holds the hysteresis flag, safe range and hysteresis value. The *_M config and
   * axis classes carry only the hysteresis member of these.
   */
  int MONITOR = 26;

  int FUNCTIONS = 4;

  int FUNCTIONS__FUNCTION = 0;

  int FUNCTIONS_FEATURE_COUNT = 1;

  int FUNCTIONS_OPERATION_COUNT = 0;

  int IOS__INPUTS = 0;

  int IOS__OUTPUTS = 1;

  int IOS_FEATURE_COUNT = 2;

  int IOS_OPERATION_COUNT = 0;

  /**
   * IO has a single feature, ID at 0. INPUT and OUTPUT also put ID at 0 and add their own features
   * after it, so the ID of an input or an output is read at the same index as IO's.
   */
  int IO__ID = 0;

  int IO_FEATURE_COUNT = 1;

  int IO_OPERATION_COUNT = 0;

  int INPUTS__INPUT = 0;

  int INPUTS_FEATURE_COUNT = 1;

  int INPUTS_OPERATION_COUNT = 0;

  /**
   * Input ID 0 matches IO__ID. Use filter (1) and filter time (2) come after it and are the only
   * input features with their own getters.
   */
  int INPUT__ID = 0;

  int INPUT__USE_FILTER = 1;

  int INPUT__FILTER_TIME = 2;

  int INPUT_FEATURE_COUNT = 3;

  int INPUT_OPERATION_COUNT = 0;

  int OUTPUTS__OUTPUT = 0;

  int OUTPUTS_FEATURE_COUNT = 1;

  int OUTPUTS_OPERATION_COUNT = 0;

  /**
   * Output ID 0 matches IO__ID. The on and off test flags occupy 1 and 2.
   */
  int OUTPUT__ID = 0;

  int OUTPUT__ON_TEST = 1;

  int OUTPUT__OFF_TEST = 2;

  int OUTPUT_FEATURE_COUNT = 3;

  int OUTPUT_OPERATION_COUNT = 0;

  /**
   * Reset has two attributes, for SS1 reset and clear-fault reset, and nothing else.
   */
  int RESET__SS1_RESET = 0;

  int RESET__CLRFAULT_RESET = 1;

  int RESET_FEATURE_COUNT = 2;

  int RESET_OPERATION_COUNT = 0;

  int SETPOINT = 12;

  int SETPOINT__VELOCITY_MONITORING = 0;

  int SETPOINT_FEATURE_COUNT = 1;

  int SETPOINT_OPERATION_COUNT = 0;

  /**
   * Tolerance features: active flag (0), time (1), period (2) and value (3). SLS_AXIS and SSR_AXIS
   * have their own tol time, period and value at other indices, so these numbers cannot be reused
   * for those classes.
   */
  int TOLERANCE__TOL_ACTIVE = 0;

  int TOLERANCE__TOL_TIME = 1;

  int TOLERANCE__TOL_PERIOD = 2;

  int TOLERANCE__TOL_VALUE = 3;

  int TOLERANCE_FEATURE_COUNT = 4;

  int TOLERANCE_OPERATION_COUNT = 0;

  /**
   * These four repeat TOLERANCE's IDs 0 to 3 exactly. Reactive current is added at 4, which makes
   * the count 5 rather than TOLERANCE's 4.
   */
  int CURRENT__TOL_ACTIVE = 0;

  int CURRENT__TOL_TIME = 1;

  int CURRENT__TOL_PERIOD = 2;

  int CURRENT__TOL_VALUE = 3;

  int CURRENT__REACTIVE_CURRENT = 4;

  int CURRENT_FEATURE_COUNT = 5;

  int CURRENT_OPERATION_COUNT = 0;

  int SNET__SAFE_ID = 0;

  int SNET_FEATURE_COUNT = 1;

  int SNET_OPERATION_COUNT = 0;

  /**
   * M-Link carries two cable lengths and a last-device attribute, three features in all.
   */
  int MLINK__CABLE_LENGTH_A = 0;

  int MLINK__CABLE_LENGTH_B = 1;

  int MLINK__LAST_DEVICE = 2;

  int MLINK_FEATURE_COUNT = 3;

  int MLINK_OPERATION_COUNT = 0;

  /**
   * Encoder is the widest settings object, with ten attributes, IDs 0 to 9: usage flag, type,
   * increments, deviation, inversion, gear in and out, SSI bits and two offsets.
   */
  int ENCODER__USED = 0;

  int ENCODER__TYPE = 1;

  int ENCODER__INC_REV = 2;

  int ENCODER__MAX_DEVIATION = 3;

  int ENCODER__INVERT = 4;

  int ENCODER__GEAR_IN = 5;

  int ENCODER__GEAR_OUT = 6;

  int ENCODER__SSI_BITS = 7;

  int ENCODER__ENCODER_OFFSET = 8;

  int ENCODER__MOTOR_OFFSET = 9;

  int ENCODER_FEATURE_COUNT = 10;

  int ENCODER_OPERATION_COUNT = 0;

  /**
   * IMOTOR has class ID 76 but no features and no operations, so in this interface it contributes
   * only a type. IUNITS and ICURRENT have the same shape.
   */
  int IMOTOR = 76;

  int IMOTOR_FEATURE_COUNT = 0;

  int IMOTOR_OPERATION_COUNT = 0;

  /**
   * The single-motor class has three attributes: type, poles and brake. MOTOR_AXIS repeats them at
   * 2 to 4, after its ID and step.
   */
  int MOTOR__TYPE = 0;

  int MOTOR__POLES = 1;

  int MOTOR__BRAKE = 2;

  int MOTOR_FEATURE_COUNT = 3;

  int MOTOR_OPERATION_COUNT = 0;

  int IUNITS = 77;

  int IUNITS_FEATURE_COUNT = 0;

  int IUNITS_OPERATION_COUNT = 0;

  /**
   * The three units features are references, to position, time and usage objects. The getUnits_*
   * getters therefore return EReference rather than EAttribute.
   */
  int UNITS__POSITION = 0;

  int UNITS__TIME = 1;

  int UNITS__USAGE = 2;

  int UNITS_FEATURE_COUNT = 3;

  int UNITS_OPERATION_COUNT = 0;

  /**
   * The fraction layout is numerator (0) and denominator (1). FRACTION_UNIT, POSITION, TIME and
   * POSITION_DEC all keep these two indices, so code that reads a numerator by ID works for every
   * one of them.
   */
  int FRACTION__NUMERATOR = 0;

  int FRACTION__DENOMINATOR = 1;

  int FRACTION_FEATURE_COUNT = 2;

  int FRACTION_OPERATION_COUNT = 0;

  /**
   * The fraction unit adds a name at 2 to the fraction pair. POSITION and TIME repeat this
   * three-feature layout exactly.
   */
  int FRACTION_UNIT__NUMERATOR = 0;

  int FRACTION_UNIT__DENOMINATOR = 1;

  int FRACTION_UNIT__NAME = 2;

  int FRACTION_UNIT_FEATURE_COUNT = 3;

  int FRACTION_UNIT_OPERATION_COUNT = 0;

  int POSITION__NUMERATOR = 0;

  int POSITION__DENOMINATOR = 1;

  int POSITION__NAME = 2;

  int POSITION_FEATURE_COUNT = 3;

  int POSITION_OPERATION_COUNT = 0;

  int TIME__NUMERATOR = 0;

  int TIME__DENOMINATOR = 1;

  int TIME__NAME = 2;

  int TIME_FEATURE_COUNT = 3;

  int TIME_OPERATION_COUNT = 0;

  /**
   * The usage object holds three attributes: position, speed and acceleration. Its USAGE__POSITION
   * is a different feature from UNITS__POSITION, which is a reference.
   */
  int USAGE__POSITION = 0;

  int USAGE__SPEED = 1;

  int USAGE__ACCELERATION = 2;

  int USAGE_FEATURE_COUNT = 3;

  int USAGE_OPERATION_COUNT = 0;

  /**
   * FUNCTION_IO, FUNCTION_INPUTS and FUNCTION_OUTPUTS are 27 to 29, while FUNCTION itself is 24,
   * declared after them.
   */
  int FUNCTION_IO = 27;

  int FUNCTION_INPUTS = 28;

  int FUNCTION_OUTPUTS = 29;

  int FUNCTION = 24;

  /**
   * A function has type and name, then three references (config, inputs, outputs), then col at 5
   * and row at 6.
   */
  int FUNCTION__TYPE = 0;

  int FUNCTION__NAME = 1;

  int FUNCTION__CONFIG = 2;

  int FUNCTION__INPUTS = 3;

  int FUNCTION__OUTPUTS = 4;

  int FUNCTION__COL = 5;

  int FUNCTION__ROW = 6;

  int FUNCTION_FEATURE_COUNT = 7;

  int FUNCTION_OPERATION_COUNT = 0;

  int MONITOR__HYST_ACTIVE = 0;

  int MONITOR__SAFE_RANGE = 1;

  int MONITOR__HYST_VALUE = 2;

  int MONITOR_FEATURE_COUNT = 3;

  int MONITOR_OPERATION_COUNT = 0;

  /**
   * Function IO has ID, type and mapping at 0 to 2. BLOCK_IO uses the identical layout.
   */
  int FUNCTION_IO__ID = 0;

  int FUNCTION_IO__TYPE = 1;

  int FUNCTION_IO__MAPPING = 2;

  int FUNCTION_IO_FEATURE_COUNT = 3;

  int FUNCTION_IO_OPERATION_COUNT = 0;

  int FUNCTION_INPUTS__INPUT = 0;

  int FUNCTION_INPUTS_FEATURE_COUNT = 1;

  int FUNCTION_INPUTS_OPERATION_COUNT = 0;

  int FUNCTION_OUTPUTS__OUTPUT = 0;

  int FUNCTION_OUTPUTS_FEATURE_COUNT = 1;

  int FUNCTION_OUTPUTS_OPERATION_COUNT = 0;

  int FUNCTION_CONFIG = 30;

  /**
   * Config classes keep the axis reference at 0. Their own attributes start at 1, so the same
   * constant position works for every config class when reaching the axis.
   */
  int FUNCTION_CONFIG__AXIS = 0;

  int FUNCTION_CONFIG_FEATURE_COUNT = 1;

  int FUNCTION_CONFIG_OPERATION_COUNT = 0;

  /**
   * SS1 config has ten features: the axis, delay time, standstill threshold, emergency time and
   * six flag- or mode-like attributes, IDs 0 to 9.
   */
  int SS1_CONFIG = 31;

  int SS1_CONFIG__AXIS = 0;

  int SS1_CONFIG__DELAY_TIME = 1;

  int SS1_CONFIG__STANDSTILL_THR = 2;

  int SS1_CONFIG__EMRG_TIME = 3;

  int SS1_CONFIG__BRAKE_OVERRIDE = 4;

  int SS1_CONFIG__RAMP_CTRL = 5;

  int SS1_CONFIG__AUTO_STO = 6;

  int SS1_CONFIG__USE_SIL3STO = 7;

  int SS1_CONFIG__USE_STOACT = 8;

  int SS1_CONFIG__CTRL_FALLBACK = 9;

  int SS1_CONFIG_FEATURE_COUNT = 10;

  int SS1_CONFIG_OPERATION_COUNT = 0;

  int SS2_CONFIG = 32;

  int SS2_CONFIG__AXIS = 0;

  int SS2_CONFIG__DELAY_TIME = 1;

  int SS2_CONFIG__STANDSTILL_THR = 2;

  int SS2_CONFIG__RAMP_CTRL = 3;

  int SS2_CONFIG__AUTO_SOS = 4;

  int SS2_CONFIG_FEATURE_COUNT = 5;

  int SS2_CONFIG_OPERATION_COUNT = 0;

  int SOS_CONFIG = 33;

  int SOS_CONFIG__AXIS = 0;

  int SOS_CONFIG__DELAY_TIME = 1;

  int SOS_CONFIG__STANDSTILL_THR = 2;

  int SOS_CONFIG__AUTO_SOS = 3;

  int SOS_CONFIG_FEATURE_COUNT = 4;

  int SOS_CONFIG_OPERATION_COUNT = 0;

  /**
   * Each *_MCONFIG class repeats its base config's IDs unchanged and appends HYST_ACTIVE at the
   * end. For example, SOS config has four features (0 to 3), so SOS_MCONFIG__HYST_ACTIVE is 4 and
   * the count is 5.
   */
  int SOS_MCONFIG = 34;

  int SOS_MCONFIG__AXIS = 0;

  int SOS_MCONFIG__DELAY_TIME = 1;

  int SOS_MCONFIG__STANDSTILL_THR = 2;

  int SOS_MCONFIG__AUTO_SOS = 3;

  int SOS_MCONFIG__HYST_ACTIVE = 4;

  int SOS_MCONFIG_FEATURE_COUNT = 5;

  int SOS_MCONFIG_OPERATION_COUNT = 0;

  int SLS_CONFIG = 35;

  int SLS_CONFIG__AXIS = 0;

  int SLS_CONFIG__DELAY_TIME = 1;

  /**
   * In SLS config, CONST_MON is 2 and TOL_ACTIVE is 3. SSR config has these two in the opposite
   * order, so the same-named feature sits at a different index in each class.
   */
  int SLS_CONFIG__CONST_MON = 2;

  int SLS_CONFIG__TOL_ACTIVE = 3;

  int SLS_CONFIG_FEATURE_COUNT = 4;

  int SLS_CONFIG_OPERATION_COUNT = 0;

  int SLS_MCONFIG = 36;

  int SLS_MCONFIG__AXIS = 0;

  int SLS_MCONFIG__DELAY_TIME = 1;

  int SLS_MCONFIG__CONST_MON = 2;

  int SLS_MCONFIG__TOL_ACTIVE = 3;

  int SLS_MCONFIG__HYST_ACTIVE = 4;

  int SLS_MCONFIG_FEATURE_COUNT = 5;

  int SLS_MCONFIG_OPERATION_COUNT = 0;

  /**
   * SBC config has the axis, an SBC ID, coupling and four feedback features: type, active, delay
   * on and delay off. SBC2_CONFIG (72) uses the same seven IDs.
   */
  int SBC_CONFIG = 37;

  int SBC_CONFIG__AXIS = 0;

  int SBC_CONFIG__SBC_ID = 1;

  int SBC_CONFIG__COUPLING = 2;

  int SBC_CONFIG__FBK_TYPE = 3;

  int SBC_CONFIG__FBK_ACTIVE = 4;

  int SBC_CONFIG__FBK_DELAY_ON = 5;

  int SBC_CONFIG__FBK_DELAY_OFF = 6;

  int SBC_CONFIG_FEATURE_COUNT = 7;

  int SBC_CONFIG_OPERATION_COUNT = 0;

  int SDI_CONFIG = 38;

  int SDI_CONFIG__AXIS = 0;

  int SDI_CONFIG__DELAY_TIME = 1;

  int SDI_CONFIG__CONST_MON = 2;

  int SDI_CONFIG_FEATURE_COUNT = 3;

  int SDI_CONFIG_OPERATION_COUNT = 0;

  int SDI_MCONFIG = 39;

  int SDI_MCONFIG__AXIS = 0;

  int SDI_MCONFIG__DELAY_TIME = 1;

  int SDI_MCONFIG__CONST_MON = 2;

  int SDI_MCONFIG__HYST_ACTIVE = 3;

  int SDI_MCONFIG_FEATURE_COUNT = 4;

  int SDI_MCONFIG_OPERATION_COUNT = 0;

  int SSR_CONFIG = 40;

  int SSR_CONFIG__AXIS = 0;

  int SSR_CONFIG__DELAY_TIME = 1;

  /**
   * TOL_ACTIVE is 2 and CONST_MON is 3 here, swapped compared with SLS_CONFIG. Look up each
   * class's own constant rather than copying an index across classes.
   */
  int SSR_CONFIG__TOL_ACTIVE = 2;

  int SSR_CONFIG__CONST_MON = 3;

  int SSR_CONFIG_FEATURE_COUNT = 4;

  int SSR_CONFIG_OPERATION_COUNT = 0;

  int SSR_MCONFIG = 41;

  int SSR_MCONFIG__AXIS = 0;

  int SSR_MCONFIG__DELAY_TIME = 1;

  int SSR_MCONFIG__TOL_ACTIVE = 2;

  int SSR_MCONFIG__CONST_MON = 3;

  int SSR_MCONFIG__HYST_ACTIVE = 4;

  int SSR_MCONFIG_FEATURE_COUNT = 5;

  int SSR_MCONFIG_OPERATION_COUNT = 0;

  int SLI_CONFIG = 42;

  int SLI_CONFIG__AXIS = 0;

  int SLI_CONFIG__DELAY_TIME = 1;

  int SLI_CONFIG_FEATURE_COUNT = 2;

  int SLI_CONFIG_OPERATION_COUNT = 0;

  int SLI_MCONFIG = 43;

  int SLI_MCONFIG__AXIS = 0;

  int SLI_MCONFIG__DELAY_TIME = 1;

  int SLI_MCONFIG__HYST_ACTIVE = 2;

  int SLI_MCONFIG_FEATURE_COUNT = 3;

  int SLI_MCONFIG_OPERATION_COUNT = 0;

  int SLP_CONFIG = 44;

  int SLP_CONFIG__AXIS = 0;

  int SLP_CONFIG__DELAY_TIME = 1;

  int SLP_CONFIG__CONST_MON = 2;

  int SLP_CONFIG_FEATURE_COUNT = 3;

  int SLP_CONFIG_OPERATION_COUNT = 0;

  int SLP_MCONFIG = 45;

  int SLP_MCONFIG__AXIS = 0;

  int SLP_MCONFIG__DELAY_TIME = 1;

  int SLP_MCONFIG__CONST_MON = 2;

  int SLP_MCONFIG__HYST_ACTIVE = 3;

  int SLP_MCONFIG_FEATURE_COUNT = 4;

  int SLP_MCONFIG_OPERATION_COUNT = 0;

  /**
   * SBT config has 27 attributes besides the axis reference, the widest class in the model. Its
   * IDs run 0 to 26.
   */
  int SBT_CONFIG = 46;

  int SBT_CONFIG__AXIS = 0;

  int SBT_CONFIG__TIMEOUT = 1;

  int SBT_CONFIG__DELAY_TIME = 2;

  int SBT_CONFIG__DRIVE_ACT = 3;

  int SBT_CONFIG__PERIOD = 4;

  int SBT_CONFIG__TOLERANCE = 5;

  int SBT_CONFIG__WAIT_TIME = 6;

  int SBT_CONFIG__POS_WIN = 7;

  /**
   * The four step groups each take four consecutive IDs, in the order current, duration, brake,
   * enable, starting at 8 + 4 × (step − 1). For step 3 that gives current 16, duration 17, brake
   * 18 and enable 19.
   */
  int SBT_CONFIG__STEP1_CURRENT = 8;

  int SBT_CONFIG__STEP1_DURATION = 9;

  int SBT_CONFIG__STEP1_BRAKE = 10;

  int SBT_CONFIG__STEP1_ENABLE = 11;

  int SBT_CONFIG__STEP2_CURRENT = 12;

  int SBT_CONFIG__STEP2_DURATION = 13;

  int SBT_CONFIG__STEP2_BRAKE = 14;

  int SBT_CONFIG__STEP2_ENABLE = 15;

  int SBT_CONFIG__STEP3_CURRENT = 16;

  int SBT_CONFIG__STEP3_DURATION = 17;

  int SBT_CONFIG__STEP3_BRAKE = 18;

  int SBT_CONFIG__STEP3_ENABLE = 19;

  int SBT_CONFIG__STEP4_CURRENT = 20;

  int SBT_CONFIG__STEP4_DURATION = 21;

  int SBT_CONFIG__STEP4_BRAKE = 22;

  int SBT_CONFIG__STEP4_ENABLE = 23;

  /**
   * After the step groups come brake lift time (24), current tolerance (25) and ramp time (26).
   * SBT_AXIS also has all three, at different indices.
   */
  int SBT_CONFIG__BRAKE_LIFT_TIME = 24;

  int SBT_CONFIG__CURRENT_TOL = 25;

  int SBT_CONFIG__RAMP_TIME = 26;

  int SBT_CONFIG_FEATURE_COUNT = 27;

  int SBT_CONFIG_OPERATION_COUNT = 0;

  int SSO_CONFIG = 47;

  int SSO_CONFIG__AXIS = 0;

  int SSO_CONFIG_FEATURE_COUNT = 1;

  int SSO_CONFIG_OPERATION_COUNT = 0;

  int SRL_CONFIG = 48;

  int SRL_CONFIG__AXIS = 0;

  int SRL_CONFIG__RESET_ACTION = 1;

  int SRL_CONFIG_FEATURE_COUNT = 2;

  int SRL_CONFIG_OPERATION_COUNT = 0;

  /**
   * The axis base layout is ID (0) and a step reference (1). Every *_AXIS class in this model
   * starts with these two, so their own features begin at index 2.
   */
  int AXIS = 49;

  int AXIS__ID = 0;

  int AXIS__STEP = 1;

  int AXIS_FEATURE_COUNT = 2;

  int AXIS_OPERATION_COUNT = 0;

  /**
   * SS1 axis adds decel ramp, emergency ramp, ramp monitoring and position error at 2 to 5.
   */
  int SS1_AXIS = 50;

  int SS1_AXIS__ID = 0;

  int SS1_AXIS__STEP = 1;

  int SS1_AXIS__DEC_RAMP = 2;

  int SS1_AXIS__EMRG_RAMP = 3;

  int SS1_AXIS__RAMP_MON = 4;

  int SS1_AXIS__POS_ERR = 5;

  int SS1_AXIS_FEATURE_COUNT = 6;

  int SS1_AXIS_OPERATION_COUNT = 0;

  int SS2_AXIS = 51;

  int SS2_AXIS__ID = 0;

  int SS2_AXIS__STEP = 1;

  /**
   * Feature order here is DEC_RAMP, RAMP_MON, POS_WIN, POS_ERR. The getters and Literals list
   * Pos_win before Ramp_mon, so the accessor order does not give the feature IDs.
   */
  int SS2_AXIS__DEC_RAMP = 2;

  int SS2_AXIS__RAMP_MON = 3;

  int SS2_AXIS__POS_WIN = 4;

  int SS2_AXIS__POS_ERR = 5;

  int SS2_AXIS_FEATURE_COUNT = 6;

  int SS2_AXIS_OPERATION_COUNT = 0;

  int SOS_AXIS = 52;

  int SOS_AXIS__ID = 0;

  int SOS_AXIS__STEP = 1;

  int SOS_AXIS__POS_WIN = 2;

  int SOS_AXIS_FEATURE_COUNT = 3;

  int SOS_AXIS_OPERATION_COUNT = 0;

  /**
   * Each *_MAXIS class repeats its *_AXIS IDs and appends HYST_VALUE after them. For example,
   * SLS_AXIS ends at 5, so SLS_MAXIS__HYST_VALUE is 6.
   */
  int SOS_MAXIS = 53;

  int SOS_MAXIS__ID = 0;

  int SOS_MAXIS__STEP = 1;

  int SOS_MAXIS__POS_WIN = 2;

  int SOS_MAXIS__HYST_VALUE = 3;

  int SOS_MAXIS_FEATURE_COUNT = 4;

  int SOS_MAXIS_OPERATION_COUNT = 0;

  int SLS_AXIS = 54;

  int SLS_AXIS__ID = 0;

  int SLS_AXIS__STEP = 1;

  int SLS_AXIS__SPEED_THR = 2;

  int SLS_AXIS__TOL_TIME = 3;

  int SLS_AXIS__TOL_PERIOD = 4;

  int SLS_AXIS__TOL_VALUE = 5;

  int SLS_AXIS_FEATURE_COUNT = 6;

  int SLS_AXIS_OPERATION_COUNT = 0;

  int SLS_MAXIS = 55;

  int SLS_MAXIS__ID = 0;

  int SLS_MAXIS__STEP = 1;

  int SLS_MAXIS__SPEED_THR = 2;

  int SLS_MAXIS__TOL_TIME = 3;

  int SLS_MAXIS__TOL_PERIOD = 4;

  int SLS_MAXIS__TOL_VALUE = 5;

  int SLS_MAXIS__HYST_VALUE = 6;

  int SLS_MAXIS_FEATURE_COUNT = 7;

  int SLS_MAXIS_OPERATION_COUNT = 0;

  int SSR_AXIS = 56;

  int SSR_AXIS__ID = 0;

  int SSR_AXIS__STEP = 1;

  int SSR_AXIS__SPEED_MIN = 2;

  int SSR_AXIS__SPEED_MAX = 3;

  int SSR_AXIS__TOL_TIME = 4;

  int SSR_AXIS__TOL_PERIOD = 5;

  int SSR_AXIS__TOL_VALUE = 6;

  int SSR_AXIS_FEATURE_COUNT = 7;

  int SSR_AXIS_OPERATION_COUNT = 0;

  int SSR_MAXIS = 57;

  int SSR_MAXIS__ID = 0;

  int SSR_MAXIS__STEP = 1;

  int SSR_MAXIS__SPEED_MIN = 2;

  int SSR_MAXIS__SPEED_MAX = 3;

  int SSR_MAXIS__TOL_TIME = 4;

  int SSR_MAXIS__TOL_PERIOD = 5;

  int SSR_MAXIS__TOL_VALUE = 6;

  int SSR_MAXIS__HYST_VALUE = 7;

  int SSR_MAXIS_FEATURE_COUNT = 8;

  int SSR_MAXIS_OPERATION_COUNT = 0;

  int SDI_AXIS = 58;

  int SDI_AXIS__ID = 0;

  int SDI_AXIS__STEP = 1;

  int SDI_AXIS__DIRECTION = 2;

  int SDI_AXIS__POS_WIN = 3;

  int SDI_AXIS_FEATURE_COUNT = 4;

  int SDI_AXIS_OPERATION_COUNT = 0;

  /**
   * SDI_MAXIS has the same four features as SDI_AXIS and no hysteresis value, unlike the other
   * *_MAXIS classes.
   */
  int SDI_MAXIS = 59;

  int SDI_MAXIS__ID = 0;

  int SDI_MAXIS__STEP = 1;

  int SDI_MAXIS__DIRECTION = 2;

  int SDI_MAXIS__POS_WIN = 3;

  int SDI_MAXIS_FEATURE_COUNT = 4;

  int SDI_MAXIS_OPERATION_COUNT = 0;

  int SLP_AXIS = 60;

  int SLP_AXIS__ID = 0;

  int SLP_AXIS__STEP = 1;

  /**
   * SLP axis holds a position minimum, a maximum and a range-invert flag at 2 to 4.
   */
  int SLP_AXIS__POS_MIN = 2;

  int SLP_AXIS__POS_MAX = 3;

  int SLP_AXIS__RANGE_INVERT = 4;

  int SLP_AXIS_FEATURE_COUNT = 5;

  int SLP_AXIS_OPERATION_COUNT = 0;

  int SLP_MAXIS = 61;

  int SLP_MAXIS__ID = 0;

  int SLP_MAXIS__STEP = 1;

  int SLP_MAXIS__POS_MIN = 2;

  int SLP_MAXIS__POS_MAX = 3;

  int SLP_MAXIS__RANGE_INVERT = 4;

  int SLP_MAXIS__HYST_VALUE = 5;

  int SLP_MAXIS_FEATURE_COUNT = 6;

  int SLP_MAXIS_OPERATION_COUNT = 0;

  /**
   * SLI_AXIS (65) and SLI_MAXIS (66) get their class IDs here, but their feature IDs are declared
   * further down, after SRL_AXIS.
   */
  int SLI_AXIS = 65;

  int SLI_MAXIS = 66;

  /**
   * SBT axis holds per-axis copies of position window, wait time, current tolerance, ramp time and
   * brake lift time, at 2 to 6.
   */
  int SBT_AXIS = 62;

  int SBT_AXIS__ID = 0;

  int SBT_AXIS__STEP = 1;

  int SBT_AXIS__POS_WIN = 2;

  int SBT_AXIS__WAIT_TIME = 3;

  int SBT_AXIS__CURRENT_TOL = 4;

  int SBT_AXIS__RAMP_TIME = 5;

  int SBT_AXIS__BRAKE_LIFT_TIME = 6;

  int SBT_AXIS_FEATURE_COUNT = 7;

  int SBT_AXIS_OPERATION_COUNT = 0;

  int SSO_AXIS = 63;

  int SSO_AXIS__ID = 0;

  int SSO_AXIS__STEP = 1;

  int SSO_AXIS_FEATURE_COUNT = 2;

  int SSO_AXIS_OPERATION_COUNT = 0;

  int SRL_AXIS = 64;

  int SRL_AXIS__ID = 0;

  int SRL_AXIS__STEP = 1;

  int SRL_AXIS_FEATURE_COUNT = 2;

  int SRL_AXIS_OPERATION_COUNT = 0;

  /**
   * SLI axis adds positive and negative increment at 2 and 3. SLI_MAXIS repeats these and adds
   * hysteresis value at 4.
   */
  int SLI_AXIS__ID = 0;

  int SLI_AXIS__STEP = 1;

  int SLI_AXIS__POS_INCR = 2;

  int SLI_AXIS__NEG_INCR = 3;

  int SLI_AXIS_FEATURE_COUNT = 4;

  int SLI_AXIS_OPERATION_COUNT = 0;

  int SLI_MAXIS__ID = 0;

  int SLI_MAXIS__STEP = 1;

  int SLI_MAXIS__POS_INCR = 2;

  int SLI_MAXIS__NEG_INCR = 3;

  int SLI_MAXIS__HYST_VALUE = 4;

  int SLI_MAXIS_FEATURE_COUNT = 5;

  int SLI_MAXIS_OPERATION_COUNT = 0;

  /**
   * SBC_AXIS and SBC2_AXIS have only the base ID and step, two features each.
   */
  int SBC_AXIS = 67;

  int SBC_AXIS__ID = 0;

  int SBC_AXIS__STEP = 1;

  int SBC_AXIS_FEATURE_COUNT = 2;

  int SBC_AXIS_OPERATION_COUNT = 0;

  int SBC2_AXIS = 68;

  int SBC2_AXIS__ID = 0;

  int SBC2_AXIS__STEP = 1;

  int SBC2_AXIS_FEATURE_COUNT = 2;

  int SBC2_AXIS_OPERATION_COUNT = 0;

  int STEP = 69;
  /**
   * Step orders its features NUM, ENABLE, CURRENT, DURATION, BRAKE. The flattened step groups in
   * SBT config use CURRENT, DURATION, BRAKE, ENABLE and have no number, so mapping between them
   * must go by name, not by index.
   */
  int STEP__NUM = 0;
  int STEP__ENABLE = 1;
  int STEP__CURRENT = 2;
  int STEP__DURATION = 3;
  int STEP__BRAKE = 4;

  int STEP_FEATURE_COUNT = 5;

  int STEP_OPERATION_COUNT = 0;

  int TOOL = 70;

  /**
   * Tool has one reference, blocks, at 0, followed by three attributes: pages, columns and logical
   * connections.
   */
  int TOOL__BLOCKS = 0;

  int TOOL__PAGES = 1;

  int TOOL__COLUMNS = 2;

  int TOOL__LOGICAL_CONNECTIONS = 3;

  int TOOL_FEATURE_COUNT = 4;

  int TOOL_OPERATION_COUNT = 0;

  int UI_BLOCK = 71;

  /**
   * A UI block puts row at 1 and col at 2, while FUNCTION puts col at 5 and row at 6. These
   * positions are not interchangeable between the two classes.
   */
  int UI_BLOCK__ID = 0;

  int UI_BLOCK__ROW = 1;

  int UI_BLOCK__COL = 2;

  int UI_BLOCK__TYPE = 3;

  int UI_BLOCK__EQUIP_ID = 4;

  int UI_BLOCK_FEATURE_COUNT = 5;

  int UI_BLOCK_OPERATION_COUNT = 0;

  int SBC2_CONFIG = 72;

  int SBC2_CONFIG__AXIS = 0;

  int SBC2_CONFIG__SBC_ID = 1;

  int SBC2_CONFIG__COUPLING = 2;

  int SBC2_CONFIG__FBK_TYPE = 3;

  int SBC2_CONFIG__FBK_ACTIVE = 4;

  int SBC2_CONFIG__FBK_DELAY_ON = 5;

  int SBC2_CONFIG__FBK_DELAY_OFF = 6;

  int SBC2_CONFIG_FEATURE_COUNT = 7;

  int SBC2_CONFIG_OPERATION_COUNT = 0;

  int DEVICE_SX6 = 73;

  /**
   * DEVICE_SX6 repeats the ten DEVICE feature IDs unchanged. It adds the axis count, input blocks
   * and output blocks at 10 to 12, for a count of 13.
   */
  int DEVICE_SX6__NAME = 0;

  int DEVICE_SX6__ORDER = 1;

  int DEVICE_SX6__SERIAL = 2;

  int DEVICE_SX6__VERSION = 3;

  int DEVICE_SX6__FIRMWARE = 4;

  int DEVICE_SX6__SAFETY_CRC = 5;

  int DEVICE_SX6__SETTINGS = 6;

  int DEVICE_SX6__FUNCTIONS = 7;

  int DEVICE_SX6__LEGACY_XML = 8;

  int DEVICE_SX6__BUG492_IMPORT_OLD_SE6_PROJECT = 9;

  int DEVICE_SX6__AXISCNT = 10;

  int DEVICE_SX6__INPUTBLOCKS = 11;

  int DEVICE_SX6__OUTPUTBLOCKS = 12;

  int DEVICE_SX6_FEATURE_COUNT = 13;

  int DEVICE_SX6_OPERATION_COUNT = 0;

  int MOTOR_SX6 = 74;

  /**
   * The SX6 motor, units and current classes each hold one feature, an axis reference at 0. The
   * per-axis values live in MOTOR_AXIS, UNITS_AXIS and CURRENT_AXIS.
   */
  int MOTOR_SX6__AXIS = 0;

  int MOTOR_SX6_FEATURE_COUNT = 1;

  int MOTOR_SX6_OPERATION_COUNT = 0;

  int MOTOR_AXIS = 75;

  int MOTOR_AXIS__ID = 0;

  int MOTOR_AXIS__STEP = 1;

  int MOTOR_AXIS__TYPE = 2;

  int MOTOR_AXIS__POLES = 3;

  int MOTOR_AXIS__BRAKE = 4;

  int MOTOR_AXIS_FEATURE_COUNT = 5;

  int MOTOR_AXIS_OPERATION_COUNT = 0;

  int UNITS_SX6 = 78;

  int UNITS_SX6__AXIS = 0;

  int UNITS_SX6_FEATURE_COUNT = 1;

  int UNITS_SX6_OPERATION_COUNT = 0;

  int UNITS_AXIS = 79;

  int UNITS_AXIS__ID = 0;

  int UNITS_AXIS__STEP = 1;

  /**
   * Units axis holds position, time and usage at 2 to 4, after ID and step. Like UNITS, these are
   * references.
   */
  int UNITS_AXIS__POSITION = 2;

  int UNITS_AXIS__TIME = 3;

  int UNITS_AXIS__USAGE = 4;

  int UNITS_AXIS_FEATURE_COUNT = 5;

  int UNITS_AXIS_OPERATION_COUNT = 0;

  int POSITION_DEC = 80;

  int POSITION_DEC__NUMERATOR = 0;

  int POSITION_DEC__DENOMINATOR = 1;

  int POSITION_DEC__NAME = 2;

  /**
   * POSITION_DEC keeps the fraction unit's numerator, denominator and name at 0 to 2. DEC is added
   * at 3.
   */
  int POSITION_DEC__DEC = 3;

  int POSITION_DEC_FEATURE_COUNT = 4;

  int POSITION_DEC_OPERATION_COUNT = 0;

  int ICURRENT = 81;

  int ICURRENT_FEATURE_COUNT = 0;

  int ICURRENT_OPERATION_COUNT = 0;

  int CURRENT_SX6 = 82;

  int CURRENT_SX6__AXIS = 0;

  int CURRENT_SX6_FEATURE_COUNT = 1;

  int CURRENT_SX6_OPERATION_COUNT = 0;

  int CURRENT_AXIS = 83;

  int CURRENT_AXIS__ID = 0;

  int CURRENT_AXIS__STEP = 1;

  /**
   * Current axis puts reactive current at 2 after ID and step, whereas CURRENT has it at 4 after
   * the tolerance features.
   */
  int CURRENT_AXIS__REACTIVE_CURRENT = 2;

  int CURRENT_AXIS_FEATURE_COUNT = 3;

  int CURRENT_AXIS_OPERATION_COUNT = 0;

  int INPUT_BLOCKS = 84;

  int INPUT_BLOCKS__INPUTBLOCK = 0;

  int INPUT_BLOCKS_FEATURE_COUNT = 1;

  int INPUT_BLOCKS_OPERATION_COUNT = 0;

  /**
   * INPUT_BLOCK has a class ID but no features. Input blocks therefore carry nothing readable
   * through feature IDs of their own class.
   */
  int INPUT_BLOCK = 85;

  int INPUT_BLOCK_FEATURE_COUNT = 0;

  int INPUT_BLOCK_OPERATION_COUNT = 0;

  int OUTPUT_BLOCKS = 86;

  int OUTPUT_BLOCKS__OUTPUTBLOCK = 0;

  int OUTPUT_BLOCKS_FEATURE_COUNT = 1;

  int OUTPUT_BLOCKS_OPERATION_COUNT = 0;

  int OUTPUT_BLOCK = 87;

  /**
   * An output block has type and name at 0 and 1, then row at 2 before its inputs and outputs
   * references. FUNCTION instead puts row last, at 6.
   */
  int OUTPUT_BLOCK__TYPE = 0;

  int OUTPUT_BLOCK__NAME = 1;

  int OUTPUT_BLOCK__ROW = 2;

  int OUTPUT_BLOCK__INPUTS = 3;

  int OUTPUT_BLOCK__OUTPUTS = 4;

  int OUTPUT_BLOCK_FEATURE_COUNT = 5;

  int OUTPUT_BLOCK_OPERATION_COUNT = 0;

  int BLOCK_IO = 88;

  int BLOCK_IO__ID = 0;

  int BLOCK_IO__TYPE = 1;

  int BLOCK_IO__MAPPING = 2;

  int BLOCK_IO_FEATURE_COUNT = 3;

  int BLOCK_IO_OPERATION_COUNT = 0;

  int BLOCK_INPUTS = 89;

  int BLOCK_INPUTS__INPUT = 0;

  int BLOCK_INPUTS_FEATURE_COUNT = 1;

  int BLOCK_INPUTS_OPERATION_COUNT = 0;

  int BLOCK_OUTPUTS = 90;

  int BLOCK_OUTPUTS__OUTPUT = 0;

  int BLOCK_OUTPUTS_FEATURE_COUNT = 1;

  int BLOCK_OUTPUTS_OPERATION_COUNT = 0;

  /**
   * The methods below return the meta-objects themselves. getX returns the EClass, and getX_Y
   * returns the feature, typed EAttribute for plain values and EReference for links to other model
   * objects. A class gets getters only for the features listed under its own name in the constants
   * above, not for those it shares with another class.
   */
  EClass getDIS3Transfer();

  EAttribute getDIS3Transfer_Project_crc();

  EAttribute getDIS3Transfer_Version();

  EAttribute getDIS3Transfer_License_key();

  EReference getDIS3Transfer_Project();

  EClass getProject();

  EAttribute getProject_Projectid();

  EAttribute getProject_Level1();

  EAttribute getProject_Level2();

  EAttribute getProject_Name();

  EAttribute getProject_Version();

  EAttribute getProject_Author();

  EAttribute getProject_Date();

  EAttribute getProject_Comment();

  EReference getProject_Device();

  /**
   * Tool has feature ID 0 but is declared after the other project accessors.
   */
  EReference getProject_Tool();

  EClass getDevice();

  EAttribute getDevice_Name();

  EAttribute getDevice_Order();

  EAttribute getDevice_Serial();

  EAttribute getDevice_Version();

  EAttribute getDevice_Firmware();

  EAttribute getDevice_Safety_crc();

  EReference getDevice_Settings();

  EReference getDevice_Functions();

  EAttribute getDevice_LegacyXML();

  EAttribute getDevice_Bug492_ImportOldSe6Project();

  EClass getSettings();

  EReference getSettings_Io();

  EReference getSettings_Reset();

  EReference getSettings_Current();

  EReference getSettings_Setpoint();

  EReference getSettings_Snet();

  EReference getSettings_Mlink();

  EReference getSettings_Encoder();

  EReference getSettings_Motor();

  EReference getSettings_Units();

  EClass getIOs();

  EReference getIOs_Inputs();

  EReference getIOs_Outputs();

  EClass getIO();

  /**
   * Inputs and outputs have no getter for their own ID. Use getIO_Id, whose index 0 matches
   * INPUT__ID and OUTPUT__ID.
   */
  EAttribute getIO_Id();

  EClass getInputs();

  EReference getInputs_Input();

  EClass getInput();

  EAttribute getInput_Use_filter();

  EAttribute getInput_Filter_time();

  EClass getOutputs();

  EReference getOutputs_Output();

  EClass getOutput();

  EAttribute getOutput_On_test();

  EAttribute getOutput_Off_test();

  EClass getReset();

  EAttribute getReset_Ss1_reset();

  EAttribute getReset_Clrfault_reset();

  EClass getSetpoint();

  EAttribute getSetpoint_Velocity_monitoring();

  EClass getCurrent();

  /**
   * Only reactive current has a getter here. The four tolerance features of CURRENT go through the
   * getTolerance_* getters, whose IDs match.
   */
  EAttribute getCurrent_Reactive_current();

  EClass getSNet();

  EAttribute getSNet_Safe_id();

  EClass getMLink();

  EAttribute getMLink_Cable_length_A();

  EAttribute getMLink_Cable_length_B();

  EAttribute getMLink_Last_device();

  EClass getEncoder();

  EAttribute getEncoder_Used();

  EAttribute getEncoder_Type();

  EAttribute getEncoder_Inc_rev();

  EAttribute getEncoder_Max_deviation();

  EAttribute getEncoder_Invert();

  EAttribute getEncoder_Gear_in();

  EAttribute getEncoder_Gear_out();

  EAttribute getEncoder_Ssi_bits();

  EAttribute getEncoder_Encoder_offset();

  EAttribute getEncoder_Motor_offset();

  EClass getMotor();

  EAttribute getMotor_Type();

  EAttribute getMotor_Poles();

  EAttribute getMotor_Brake();

  EClass getUnits();

  EReference getUnits_Position();

  EReference getUnits_Time();

  EReference getUnits_Usage();

  EClass getFraction();

  EAttribute getFraction_Numerator();

  EAttribute getFraction_Denominator();

  EClass getFractionUnit();

  EAttribute getFractionUnit_Name();

  /**
   * POSITION and TIME declare no getters of their own. Their numerator, denominator and name go
   * through the getFraction_* and getFractionUnit_Name getters.
   */
  EClass getPosition();

  EClass getTime();

  EClass getUsage();

  EAttribute getUsage_Position();

  EAttribute getUsage_Speed();

  EAttribute getUsage_Acceleration();

  EClass getTolerance();

  EAttribute getTolerance_Tol_active();

  EAttribute getTolerance_Tol_time();

  EAttribute getTolerance_Tol_period();

  EAttribute getTolerance_Tol_value();

  EClass getMonitor();

  EAttribute getMonitor_Hyst_active();

  EAttribute getMonitor_Safe_range();

  EAttribute getMonitor_Hyst_value();

  EClass getFunctions();

  EReference getFunctions_Function();

  EClass getFunctionIO();

  EAttribute getFunctionIO_Id();

  EAttribute getFunctionIO_Type();

  EAttribute getFunctionIO_Mapping();

  EClass getFunctionInputs();

  EReference getFunctionInputs_Input();

  EClass getFunctionOutputs();

  EReference getFunctionOutputs_Output();

  EClass getFunction();

  EAttribute getFunction_Type();

  EAttribute getFunction_Name();

  EReference getFunction_Config();

  EReference getFunction_Inputs();

  EReference getFunction_Outputs();

  EAttribute getFunction_Col();

  EAttribute getFunction_Row();

  EClass getFunctionConfig();

  /**
   * The config classes rely on this one getter for their axis reference, since none of the
   * getSS1Config through getSRLConfig groups declares an axis getter.
   */
  EReference getFunctionConfig_Axis();

  EClass getSS1Config();

  EAttribute getSS1Config_Delay_time();

  EAttribute getSS1Config_Standstill_thr();

  EAttribute getSS1Config_Emrg_time();

  EAttribute getSS1Config_Brake_override();

  EAttribute getSS1Config_Ramp_ctrl();

  EAttribute getSS1Config_Auto_sto();

  EAttribute getSS1Config_Use_sil3sto();

  EAttribute getSS1Config_Use_stoact();

  EAttribute getSS1Config_Ctrl_fallback();

  EClass getSS2Config();

  EAttribute getSS2Config_Delay_time();

  EAttribute getSS2Config_Standstill_thr();

  EAttribute getSS2Config_Ramp_ctrl();

  EAttribute getSS2Config_Auto_sos();

  EClass getSOSConfig();

  EAttribute getSOSConfig_Delay_time();

  EAttribute getSOSConfig_Standstill_thr();

  EAttribute getSOSConfig_Auto_sos();

  EClass getSOS_MConfig();

  /**
   * Each *_MConfig class has only its hysteresis flag as a getter. Its other features go through
   * the getters of the matching base config.
   */
  EAttribute getSOS_MConfig_Hyst_active();

  EClass getSLSConfig();

  EAttribute getSLSConfig_Delay_time();

  EAttribute getSLSConfig_Const_mon();

  EAttribute getSLSConfig_Tol_active();

  EClass getSLS_MConfig();

  EAttribute getSLS_MConfig_Hyst_active();

  EClass getSBCConfig();

  EAttribute getSBCConfig_Sbc_id();

  EAttribute getSBCConfig_Coupling();

  EAttribute getSBCConfig_Fbk_type();

  EAttribute getSBCConfig_Fbk_active();

  EAttribute getSBCConfig_Fbk_delay_on();

  EAttribute getSBCConfig_Fbk_delay_off();

  EClass getSDIConfig();

  EAttribute getSDIConfig_Delay_time();

  EAttribute getSDIConfig_Const_mon();

  EClass getSDI_MConfig();

  EAttribute getSDI_MConfig_Hyst_active();

  EClass getSSRConfig();

  EAttribute getSSRConfig_Delay_time();

  EAttribute getSSRConfig_Tol_active();

  EAttribute getSSRConfig_Const_mon();

  EClass getSSR_MConfig();

  EAttribute getSSR_MConfig_Hyst_active();

  EClass getSLIConfig();

  EAttribute getSLIConfig_Delay_time();

  EClass getSLI_MConfig();

  EAttribute getSLI_MConfig_Hyst_active();

  EClass getSLPConfig();

  EAttribute getSLPConfig_Delay_time();

  EAttribute getSLPConfig_Const_mon();

  EClass getSLP_MConfig();

  EAttribute getSLP_MConfig_Hyst_active();

  EClass getSBTConfig();

  EAttribute getSBTConfig_Timeout();

  EAttribute getSBTConfig_Delay_time();

  EAttribute getSBTConfig_Drive_act();

  EAttribute getSBTConfig_Period();

  EAttribute getSBTConfig_Tolerance();

  EAttribute getSBTConfig_Wait_time();

  EAttribute getSBTConfig_Pos_win();

  EAttribute getSBTConfig_Step1_current();

  EAttribute getSBTConfig_Step1_duration();

  EAttribute getSBTConfig_Step1_brake();

  EAttribute getSBTConfig_Step1_enable();

  EAttribute getSBTConfig_Step2_current();

  EAttribute getSBTConfig_Step2_duration();

  EAttribute getSBTConfig_Step2_brake();

  EAttribute getSBTConfig_Step2_enable();

  EAttribute getSBTConfig_Step3_current();

  EAttribute getSBTConfig_Step3_duration();

  EAttribute getSBTConfig_Step3_brake();

  EAttribute getSBTConfig_Step3_enable();

  EAttribute getSBTConfig_Step4_current();

  EAttribute getSBTConfig_Step4_duration();

  EAttribute getSBTConfig_Step4_brake();

  EAttribute getSBTConfig_Step4_enable();

  EAttribute getSBTConfig_Brake_lift_time();

  EAttribute getSBTConfig_Current_tol();

  EAttribute getSBTConfig_Ramp_time();

  /**
   * SSO config has only the axis feature, so its class getter stands alone.
   */
  EClass getSSOConfig();

  EClass getSRLConfig();

  EAttribute getSRLConfig_Reset_action();

  EClass getAxis();

  EAttribute getAxis_Id();

  /**
   * Step is a reference, not an attribute, so this returns an EReference that points at a STEP
   * object.
   */
  EReference getAxis_Step();

  EClass getSS1Axis();

  EAttribute getSS1Axis_Dec_ramp();

  EAttribute getSS1Axis_Emrg_ramp();

  EAttribute getSS1Axis_Ramp_mon();

  EAttribute getSS1Axis_Pos_err();

  EClass getSS2Axis();

  EAttribute getSS2Axis_Dec_ramp();

  EAttribute getSS2Axis_Pos_win();

  EAttribute getSS2Axis_Ramp_mon();

  EAttribute getSS2Axis_Pos_err();

  EClass getSOSAxis();

  EAttribute getSOSAxis_Pos_win();

  EClass getSOS_MAxis();

  EAttribute getSOS_MAxis_Pos_win();

  EAttribute getSOS_MAxis_Hyst_value();

  EClass getSLSAxis();

  EAttribute getSLSAxis_Speed_thr();

  EAttribute getSLSAxis_Tol_time();

  EAttribute getSLSAxis_Tol_period();

  EAttribute getSLSAxis_Tol_value();

  EClass getSLS_MAxis();

  EAttribute getSLS_MAxis_Hyst_value();

  EClass getSSRAxis();

  EAttribute getSSRAxis_Speed_min();

  EAttribute getSSRAxis_Speed_max();

  EAttribute getSSRAxis_Tol_time();

  EAttribute getSSRAxis_Tol_period();

  EAttribute getSSRAxis_Tol_value();

  EClass getSSR_MAxis();

  EAttribute getSSR_MAxis_Hyst_value();

  EClass getSDIAxis();

  EAttribute getSDIAxis_Direction();

  EAttribute getSDIAxis_Pos_win();

  /**
   * SDI_MAXIS adds no feature, so it has only the class getter.
   */
  EClass getSDI_MAxis();

  EClass getSLPAxis();

  EAttribute getSLPAxis_Pos_min();

  EAttribute getSLPAxis_Pos_max();

  EAttribute getSLPAxis_Range_invert();

  EClass getSLP_MAxis();

  EAttribute getSLP_MAxis_Hyst_value();

  EClass getSLIAxis();

  EAttribute getSLIAxis_Pos_incr();

  EAttribute getSLIAxis_Neg_incr();

  EClass getSLI_MAxis();

  EAttribute getSLI_MAxis_Hyst_value();

  EClass getSBCAxis();

  /**
   * SBC_AXIS and SBC2_AXIS declare no features beyond ID and step, so they have class getters
   * only.
   */
  EClass getSBC2Axis();

  EClass getSBTAxis();

  EAttribute getSBTAxis_Pos_win();

  EAttribute getSBTAxis_Wait_time();

  EAttribute getSBTAxis_Current_tol();

  EAttribute getSBTAxis_Ramp_time();

  EAttribute getSBTAxis_Brake_lift_time();

  EClass getSSOAxis();

  EClass getSRLAxis();

  EClass getStep();
  EAttribute getStep_Num();
  EAttribute getStep_Enable();
  EAttribute getStep_Current();
  EAttribute getStep_Duration();
  EAttribute getStep_Brake();

  EClass getTool();

  EReference getTool_Blocks();

  EAttribute getTool_Pages();

  EAttribute getTool_Columns();

  EAttribute getTool_LogicalConnections();

  EClass getUIBlock();

  EAttribute getUIBlock_Id();

  EAttribute getUIBlock_Row();

  EAttribute getUIBlock_Col();

  EAttribute getUIBlock_Type();

  EAttribute getUIBlock_EquipId();

  /**
   * SBC2 config repeats SBC config's feature IDs but declares no getters. Its features go through
   * the getSBCConfig_* getters.
   */
  EClass getSBC2Config();

  /**
   * Only the three SX6-specific features have getters. The ten shared device features use the
   * getDevice_* getters.
   */
  EClass getDevice_Sx6();

  EAttribute getDevice_Sx6_Axiscnt();

  EReference getDevice_Sx6_Inputblocks();

  EReference getDevice_Sx6_Outputblocks();

  EClass getMotor_Sx6();

  EReference getMotor_Sx6_Axis();

  EClass getMotor_Axis();

  EAttribute getMotor_Axis_Type();

  EAttribute getMotor_Axis_Poles();

  EAttribute getMotor_Axis_Brake();

  EClass getIMotor();

  EClass getIUnits();

  EClass getUnits_Sx6();

  EReference getUnits_Sx6_Axis();

  EClass getUnits_Axis();

  EReference getUnits_Axis_Position();

  EReference getUnits_Axis_Time();

  EReference getUnits_Axis_Usage();

  EClass getPositionDec();

  EAttribute getPositionDec_Dec();

  EClass getICurrent();

  EClass getCurrent_Sx6();

  EReference getCurrent_Sx6_Axis();

  EClass getCurrent_Axis();

  EAttribute getCurrent_Axis_Reactive_current();

  EClass getInputBlocks();

  EReference getInputBlocks_Inputblock();

  EClass getInputBlock();

  EClass getOutputBlocks();

  EReference getOutputBlocks_Outputblock();

  EClass getOutputBlock();

  EAttribute getOutputBlock_Type();

  EAttribute getOutputBlock_Name();

  EAttribute getOutputBlock_Row();

  EReference getOutputBlock_Inputs();

  EReference getOutputBlock_Outputs();

  EClass getBlockIO();

  EAttribute getBlockIO_Id();

  EAttribute getBlockIO_Type();

  EAttribute getBlockIO_Mapping();

  EClass getBlockInputs();

  EReference getBlockInputs_Input();

  EClass getBlockOutputs();

  EReference getBlockOutputs_Output();

  /**
   * Returns the factory paired with this package. Model objects of these classes are created
   * through that factory rather than through the meta-objects above.
   */
  Dis3transferFactory getDis3transferFactory();

  /**
   * Literals caches each meta-object once as a constant, so callers can write
   * Literals.DEVICE__NAME instead of calling eINSTANCE.getDevice_Name() every time. Its fields
   * share names with the int constants of the outer interface. Inside Literals a simple name means
   * the EClass or feature, so write Dis3transferPackage.X to reach the int.
   */
  interface Literals
  {
    /**
     * The int class IDs are compile-time constants that Java inlines into calling code, whereas
     * these fields are computed at run time from eINSTANCE. Changing an int value therefore needs
     * every user recompiled, but these do not.
     */
    EClass DIS3_TRANSFER = eINSTANCE.getDIS3Transfer();

    EAttribute DIS3_TRANSFER__PROJECT_CRC = eINSTANCE.getDIS3Transfer_Project_crc();

    EAttribute DIS3_TRANSFER__VERSION = eINSTANCE.getDIS3Transfer_Version();

    EAttribute DIS3_TRANSFER__LICENSE_KEY = eINSTANCE.getDIS3Transfer_License_key();

    EReference DIS3_TRANSFER__PROJECT = eINSTANCE.getDIS3Transfer_Project();

    EClass PROJECT = eINSTANCE.getProject();

    EAttribute PROJECT__PROJECTID = eINSTANCE.getProject_Projectid();

    EAttribute PROJECT__LEVEL1 = eINSTANCE.getProject_Level1();

    EAttribute PROJECT__LEVEL2 = eINSTANCE.getProject_Level2();

    EAttribute PROJECT__NAME = eINSTANCE.getProject_Name();

    EAttribute PROJECT__VERSION = eINSTANCE.getProject_Version();

    EAttribute PROJECT__AUTHOR = eINSTANCE.getProject_Author();

    EAttribute PROJECT__DATE = eINSTANCE.getProject_Date();

    EAttribute PROJECT__COMMENT = eINSTANCE.getProject_Comment();

    EReference PROJECT__DEVICE = eINSTANCE.getProject_Device();

    /**
     * Listed last here, although the tool feature's ID is 0.
     */
    EReference PROJECT__TOOL = eINSTANCE.getProject_Tool();

    EClass DEVICE = eINSTANCE.getDevice();

    EAttribute DEVICE__NAME = eINSTANCE.getDevice_Name();

    EAttribute DEVICE__ORDER = eINSTANCE.getDevice_Order();

    EAttribute DEVICE__SERIAL = eINSTANCE.getDevice_Serial();

    EAttribute DEVICE__VERSION = eINSTANCE.getDevice_Version();

    EAttribute DEVICE__FIRMWARE = eINSTANCE.getDevice_Firmware();

    EAttribute DEVICE__SAFETY_CRC = eINSTANCE.getDevice_Safety_crc();

    EReference DEVICE__SETTINGS = eINSTANCE.getDevice_Settings();

    EReference DEVICE__FUNCTIONS = eINSTANCE.getDevice_Functions();

    EAttribute DEVICE__LEGACY_XML = eINSTANCE.getDevice_LegacyXML();

    EAttribute DEVICE__BUG492_IMPORT_OLD_SE6_PROJECT = eINSTANCE.getDevice_Bug492_ImportOldSe6Project();

    EClass SETTINGS = eINSTANCE.getSettings();

    EReference SETTINGS__IO = eINSTANCE.getSettings_Io();

    EReference SETTINGS__RESET = eINSTANCE.getSettings_Reset();

    EReference SETTINGS__CURRENT = eINSTANCE.getSettings_Current();

    EReference SETTINGS__SETPOINT = eINSTANCE.getSettings_Setpoint();

    EReference SETTINGS__SNET = eINSTANCE.getSettings_Snet();

    EReference SETTINGS__MLINK = eINSTANCE.getSettings_Mlink();

    EReference SETTINGS__ENCODER = eINSTANCE.getSettings_Encoder();

    EReference SETTINGS__MOTOR = eINSTANCE.getSettings_Motor();

    EReference SETTINGS__UNITS = eINSTANCE.getSettings_Units();

    EClass IOS = eINSTANCE.getIOs();

    EReference IOS__INPUTS = eINSTANCE.getIOs_Inputs();

    EReference IOS__OUTPUTS = eINSTANCE.getIOs_Outputs();

    EClass IO = eINSTANCE.getIO();

    EAttribute IO__ID = eINSTANCE.getIO_Id();

    EClass INPUTS = eINSTANCE.getInputs();

    EReference INPUTS__INPUT = eINSTANCE.getInputs_Input();

    EClass INPUT = eINSTANCE.getInput();

    EAttribute INPUT__USE_FILTER = eINSTANCE.getInput_Use_filter();

    EAttribute INPUT__FILTER_TIME = eINSTANCE.getInput_Filter_time();

    EClass OUTPUTS = eINSTANCE.getOutputs();

    EReference OUTPUTS__OUTPUT = eINSTANCE.getOutputs_Output();

    EClass OUTPUT = eINSTANCE.getOutput();

    EAttribute OUTPUT__ON_TEST = eINSTANCE.getOutput_On_test();

    EAttribute OUTPUT__OFF_TEST = eINSTANCE.getOutput_Off_test();

    EClass RESET = eINSTANCE.getReset();

    EAttribute RESET__SS1_RESET = eINSTANCE.getReset_Ss1_reset();

    EAttribute RESET__CLRFAULT_RESET = eINSTANCE.getReset_Clrfault_reset();

    EClass SETPOINT = eINSTANCE.getSetpoint();

    EAttribute SETPOINT__VELOCITY_MONITORING = eINSTANCE.getSetpoint_Velocity_monitoring();

    /**
     * Literals has no CURRENT__TOL_* entries, although the int side defines them. Only reactive
     * current is named here for CURRENT.
     */
    EClass CURRENT = eINSTANCE.getCurrent();

    EAttribute CURRENT__REACTIVE_CURRENT = eINSTANCE.getCurrent_Reactive_current();

    EClass SNET = eINSTANCE.getSNet();

    EAttribute SNET__SAFE_ID = eINSTANCE.getSNet_Safe_id();

    EClass MLINK = eINSTANCE.getMLink();

    EAttribute MLINK__CABLE_LENGTH_A = eINSTANCE.getMLink_Cable_length_A();

    EAttribute MLINK__CABLE_LENGTH_B = eINSTANCE.getMLink_Cable_length_B();

    EAttribute MLINK__LAST_DEVICE = eINSTANCE.getMLink_Last_device();

    EClass ENCODER = eINSTANCE.getEncoder();

    EAttribute ENCODER__USED = eINSTANCE.getEncoder_Used();

    EAttribute ENCODER__TYPE = eINSTANCE.getEncoder_Type();

    EAttribute ENCODER__INC_REV = eINSTANCE.getEncoder_Inc_rev();

    EAttribute ENCODER__MAX_DEVIATION = eINSTANCE.getEncoder_Max_deviation();

    EAttribute ENCODER__INVERT = eINSTANCE.getEncoder_Invert();

    EAttribute ENCODER__GEAR_IN = eINSTANCE.getEncoder_Gear_in();

    EAttribute ENCODER__GEAR_OUT = eINSTANCE.getEncoder_Gear_out();

    EAttribute ENCODER__SSI_BITS = eINSTANCE.getEncoder_Ssi_bits();

    EAttribute ENCODER__ENCODER_OFFSET = eINSTANCE.getEncoder_Encoder_offset();

    EAttribute ENCODER__MOTOR_OFFSET = eINSTANCE.getEncoder_Motor_offset();

    EClass MOTOR = eINSTANCE.getMotor();

    EAttribute MOTOR__TYPE = eINSTANCE.getMotor_Type();

    EAttribute MOTOR__POLES = eINSTANCE.getMotor_Poles();

    EAttribute MOTOR__BRAKE = eINSTANCE.getMotor_Brake();

    EClass UNITS = eINSTANCE.getUnits();

    EReference UNITS__POSITION = eINSTANCE.getUnits_Position();

    EReference UNITS__TIME = eINSTANCE.getUnits_Time();

    EReference UNITS__USAGE = eINSTANCE.getUnits_Usage();

    EClass FRACTION = eINSTANCE.getFraction();

    EAttribute FRACTION__NUMERATOR = eINSTANCE.getFraction_Numerator();

    EAttribute FRACTION__DENOMINATOR = eINSTANCE.getFraction_Denominator();

    EClass FRACTION_UNIT = eINSTANCE.getFractionUnit();

    EAttribute FRACTION_UNIT__NAME = eINSTANCE.getFractionUnit_Name();

    EClass POSITION = eINSTANCE.getPosition();

    EClass TIME = eINSTANCE.getTime();

    EClass USAGE = eINSTANCE.getUsage();

    EAttribute USAGE__POSITION = eINSTANCE.getUsage_Position();

    EAttribute USAGE__SPEED = eINSTANCE.getUsage_Speed();

    EAttribute USAGE__ACCELERATION = eINSTANCE.getUsage_Acceleration();

    EClass TOLERANCE = eINSTANCE.getTolerance();

    EAttribute TOLERANCE__TOL_ACTIVE = eINSTANCE.getTolerance_Tol_active();

    EAttribute TOLERANCE__TOL_TIME = eINSTANCE.getTolerance_Tol_time();

    EAttribute TOLERANCE__TOL_PERIOD = eINSTANCE.getTolerance_Tol_period();

    EAttribute TOLERANCE__TOL_VALUE = eINSTANCE.getTolerance_Tol_value();

    EClass MONITOR = eINSTANCE.getMonitor();

    EAttribute MONITOR__HYST_ACTIVE = eINSTANCE.getMonitor_Hyst_active();

    EAttribute MONITOR__SAFE_RANGE = eINSTANCE.getMonitor_Safe_range();

    EAttribute MONITOR__HYST_VALUE = eINSTANCE.getMonitor_Hyst_value();

    EClass FUNCTIONS = eINSTANCE.getFunctions();

    EReference FUNCTIONS__FUNCTION = eINSTANCE.getFunctions_Function();

    EClass FUNCTION_IO = eINSTANCE.getFunctionIO();

    EAttribute FUNCTION_IO__ID = eINSTANCE.getFunctionIO_Id();

    EAttribute FUNCTION_IO__TYPE = eINSTANCE.getFunctionIO_Type();

    EAttribute FUNCTION_IO__MAPPING = eINSTANCE.getFunctionIO_Mapping();

    EClass FUNCTION_INPUTS = eINSTANCE.getFunctionInputs();

    EReference FUNCTION_INPUTS__INPUT = eINSTANCE.getFunctionInputs_Input();

    EClass FUNCTION_OUTPUTS = eINSTANCE.getFunctionOutputs();

    EReference FUNCTION_OUTPUTS__OUTPUT = eINSTANCE.getFunctionOutputs_Output();

    EClass FUNCTION = eINSTANCE.getFunction();

    EAttribute FUNCTION__TYPE = eINSTANCE.getFunction_Type();

    EAttribute FUNCTION__NAME = eINSTANCE.getFunction_Name();

    EReference FUNCTION__CONFIG = eINSTANCE.getFunction_Config();

    EReference FUNCTION__INPUTS = eINSTANCE.getFunction_Inputs();

    EReference FUNCTION__OUTPUTS = eINSTANCE.getFunction_Outputs();

    EAttribute FUNCTION__COL = eINSTANCE.getFunction_Col();

    EAttribute FUNCTION__ROW = eINSTANCE.getFunction_Row();

    EClass FUNCTION_CONFIG = eINSTANCE.getFunctionConfig();

    EReference FUNCTION_CONFIG__AXIS = eINSTANCE.getFunctionConfig_Axis();

    EClass SS1_CONFIG = eINSTANCE.getSS1Config();

    EAttribute SS1_CONFIG__DELAY_TIME = eINSTANCE.getSS1Config_Delay_time();

    EAttribute SS1_CONFIG__STANDSTILL_THR = eINSTANCE.getSS1Config_Standstill_thr();

    EAttribute SS1_CONFIG__EMRG_TIME = eINSTANCE.getSS1Config_Emrg_time();

    EAttribute SS1_CONFIG__BRAKE_OVERRIDE = eINSTANCE.getSS1Config_Brake_override();

    EAttribute SS1_CONFIG__RAMP_CTRL = eINSTANCE.getSS1Config_Ramp_ctrl();

    EAttribute SS1_CONFIG__AUTO_STO = eINSTANCE.getSS1Config_Auto_sto();

    EAttribute SS1_CONFIG__USE_SIL3STO = eINSTANCE.getSS1Config_Use_sil3sto();

    EAttribute SS1_CONFIG__USE_STOACT = eINSTANCE.getSS1Config_Use_stoact();

    EAttribute SS1_CONFIG__CTRL_FALLBACK = eINSTANCE.getSS1Config_Ctrl_fallback();

    EClass SS2_CONFIG = eINSTANCE.getSS2Config();

    EAttribute SS2_CONFIG__DELAY_TIME = eINSTANCE.getSS2Config_Delay_time();

    EAttribute SS2_CONFIG__STANDSTILL_THR = eINSTANCE.getSS2Config_Standstill_thr();

    EAttribute SS2_CONFIG__RAMP_CTRL = eINSTANCE.getSS2Config_Ramp_ctrl();

    EAttribute SS2_CONFIG__AUTO_SOS = eINSTANCE.getSS2Config_Auto_sos();

    EClass SOS_CONFIG = eINSTANCE.getSOSConfig();

    EAttribute SOS_CONFIG__DELAY_TIME = eINSTANCE.getSOSConfig_Delay_time();

    EAttribute SOS_CONFIG__STANDSTILL_THR = eINSTANCE.getSOSConfig_Standstill_thr();

    EAttribute SOS_CONFIG__AUTO_SOS = eINSTANCE.getSOSConfig_Auto_sos();

    EClass SOS_MCONFIG = eINSTANCE.getSOS_MConfig();

    EAttribute SOS_MCONFIG__HYST_ACTIVE = eINSTANCE.getSOS_MConfig_Hyst_active();

    EClass SLS_CONFIG = eINSTANCE.getSLSConfig();

    EAttribute SLS_CONFIG__DELAY_TIME = eINSTANCE.getSLSConfig_Delay_time();

    EAttribute SLS_CONFIG__CONST_MON = eINSTANCE.getSLSConfig_Const_mon();

    EAttribute SLS_CONFIG__TOL_ACTIVE = eINSTANCE.getSLSConfig_Tol_active();

    EClass SLS_MCONFIG = eINSTANCE.getSLS_MConfig();

    EAttribute SLS_MCONFIG__HYST_ACTIVE = eINSTANCE.getSLS_MConfig_Hyst_active();

    EClass SBC_CONFIG = eINSTANCE.getSBCConfig();

    EAttribute SBC_CONFIG__SBC_ID = eINSTANCE.getSBCConfig_Sbc_id();

    EAttribute SBC_CONFIG__COUPLING = eINSTANCE.getSBCConfig_Coupling();

    EAttribute SBC_CONFIG__FBK_TYPE = eINSTANCE.getSBCConfig_Fbk_type();

    EAttribute SBC_CONFIG__FBK_ACTIVE = eINSTANCE.getSBCConfig_Fbk_active();

    EAttribute SBC_CONFIG__FBK_DELAY_ON = eINSTANCE.getSBCConfig_Fbk_delay_on();

    EAttribute SBC_CONFIG__FBK_DELAY_OFF = eINSTANCE.getSBCConfig_Fbk_delay_off();

    EClass SDI_CONFIG = eINSTANCE.getSDIConfig();

    EAttribute SDI_CONFIG__DELAY_TIME = eINSTANCE.getSDIConfig_Delay_time();

    EAttribute SDI_CONFIG__CONST_MON = eINSTANCE.getSDIConfig_Const_mon();

    EClass SDI_MCONFIG = eINSTANCE.getSDI_MConfig();

    EAttribute SDI_MCONFIG__HYST_ACTIVE = eINSTANCE.getSDI_MConfig_Hyst_active();

    EClass SSR_CONFIG = eINSTANCE.getSSRConfig();

    EAttribute SSR_CONFIG__DELAY_TIME = eINSTANCE.getSSRConfig_Delay_time();

    EAttribute SSR_CONFIG__TOL_ACTIVE = eINSTANCE.getSSRConfig_Tol_active();

    EAttribute SSR_CONFIG__CONST_MON = eINSTANCE.getSSRConfig_Const_mon();

    EClass SSR_MCONFIG = eINSTANCE.getSSR_MConfig();

    EAttribute SSR_MCONFIG__HYST_ACTIVE = eINSTANCE.getSSR_MConfig_Hyst_active();

    EClass SLI_CONFIG = eINSTANCE.getSLIConfig();

    EAttribute SLI_CONFIG__DELAY_TIME = eINSTANCE.getSLIConfig_Delay_time();

    EClass SLI_MCONFIG = eINSTANCE.getSLI_MConfig();

    EAttribute SLI_MCONFIG__HYST_ACTIVE = eINSTANCE.getSLI_MConfig_Hyst_active();

    EClass SLP_CONFIG = eINSTANCE.getSLPConfig();

    EAttribute SLP_CONFIG__DELAY_TIME = eINSTANCE.getSLPConfig_Delay_time();

    EAttribute SLP_CONFIG__CONST_MON = eINSTANCE.getSLPConfig_Const_mon();

    EClass SLP_MCONFIG = eINSTANCE.getSLP_MConfig();

    EAttribute SLP_MCONFIG__HYST_ACTIVE = eINSTANCE.getSLP_MConfig_Hyst_active();

    /**
     * SBT config has the longest run of literals, one per feature except the axis reference.
     */
    EClass SBT_CONFIG = eINSTANCE.getSBTConfig();

    EAttribute SBT_CONFIG__TIMEOUT = eINSTANCE.getSBTConfig_Timeout();

    EAttribute SBT_CONFIG__DELAY_TIME = eINSTANCE.getSBTConfig_Delay_time();

    EAttribute SBT_CONFIG__DRIVE_ACT = eINSTANCE.getSBTConfig_Drive_act();

    EAttribute SBT_CONFIG__PERIOD = eINSTANCE.getSBTConfig_Period();

    EAttribute SBT_CONFIG__TOLERANCE = eINSTANCE.getSBTConfig_Tolerance();

    EAttribute SBT_CONFIG__WAIT_TIME = eINSTANCE.getSBTConfig_Wait_time();

    EAttribute SBT_CONFIG__POS_WIN = eINSTANCE.getSBTConfig_Pos_win();

    EAttribute SBT_CONFIG__STEP1_CURRENT = eINSTANCE.getSBTConfig_Step1_current();

    EAttribute SBT_CONFIG__STEP1_DURATION = eINSTANCE.getSBTConfig_Step1_duration();

    EAttribute SBT_CONFIG__STEP1_BRAKE = eINSTANCE.getSBTConfig_Step1_brake();

    EAttribute SBT_CONFIG__STEP1_ENABLE = eINSTANCE.getSBTConfig_Step1_enable();

    EAttribute SBT_CONFIG__STEP2_CURRENT = eINSTANCE.getSBTConfig_Step2_current();

    EAttribute SBT_CONFIG__STEP2_DURATION = eINSTANCE.getSBTConfig_Step2_duration();

    EAttribute SBT_CONFIG__STEP2_BRAKE = eINSTANCE.getSBTConfig_Step2_brake();

    EAttribute SBT_CONFIG__STEP2_ENABLE = eINSTANCE.getSBTConfig_Step2_enable();

    EAttribute SBT_CONFIG__STEP3_CURRENT = eINSTANCE.getSBTConfig_Step3_current();

    EAttribute SBT_CONFIG__STEP3_DURATION = eINSTANCE.getSBTConfig_Step3_duration();

    EAttribute SBT_CONFIG__STEP3_BRAKE = eINSTANCE.getSBTConfig_Step3_brake();

    EAttribute SBT_CONFIG__STEP3_ENABLE = eINSTANCE.getSBTConfig_Step3_enable();

    EAttribute SBT_CONFIG__STEP4_CURRENT = eINSTANCE.getSBTConfig_Step4_current();

    EAttribute SBT_CONFIG__STEP4_DURATION = eINSTANCE.getSBTConfig_Step4_duration();

    EAttribute SBT_CONFIG__STEP4_BRAKE = eINSTANCE.getSBTConfig_Step4_brake();

    EAttribute SBT_CONFIG__STEP4_ENABLE = eINSTANCE.getSBTConfig_Step4_enable();

    EAttribute SBT_CONFIG__BRAKE_LIFT_TIME = eINSTANCE.getSBTConfig_Brake_lift_time();

    EAttribute SBT_CONFIG__CURRENT_TOL = eINSTANCE.getSBTConfig_Current_tol();

    EAttribute SBT_CONFIG__RAMP_TIME = eINSTANCE.getSBTConfig_Ramp_time();

    EClass SSO_CONFIG = eINSTANCE.getSSOConfig();

    EClass SRL_CONFIG = eINSTANCE.getSRLConfig();

    EAttribute SRL_CONFIG__RESET_ACTION = eINSTANCE.getSRLConfig_Reset_action();

    /**
     * The axis ID and step literals are the only ones for ID and step. The *_AXIS literal groups
     * below list only the features each class adds.
     */
    EClass AXIS = eINSTANCE.getAxis();

    EAttribute AXIS__ID = eINSTANCE.getAxis_Id();

    EReference AXIS__STEP = eINSTANCE.getAxis_Step();

    EClass SS1_AXIS = eINSTANCE.getSS1Axis();

    EAttribute SS1_AXIS__DEC_RAMP = eINSTANCE.getSS1Axis_Dec_ramp();

    EAttribute SS1_AXIS__EMRG_RAMP = eINSTANCE.getSS1Axis_Emrg_ramp();

    EAttribute SS1_AXIS__RAMP_MON = eINSTANCE.getSS1Axis_Ramp_mon();

    EAttribute SS1_AXIS__POS_ERR = eINSTANCE.getSS1Axis_Pos_err();

    EClass SS2_AXIS = eINSTANCE.getSS2Axis();

    EAttribute SS2_AXIS__DEC_RAMP = eINSTANCE.getSS2Axis_Dec_ramp();

    EAttribute SS2_AXIS__POS_WIN = eINSTANCE.getSS2Axis_Pos_win();

    EAttribute SS2_AXIS__RAMP_MON = eINSTANCE.getSS2Axis_Ramp_mon();

    EAttribute SS2_AXIS__POS_ERR = eINSTANCE.getSS2Axis_Pos_err();

    EClass SOS_AXIS = eINSTANCE.getSOSAxis();

    EAttribute SOS_AXIS__POS_WIN = eINSTANCE.getSOSAxis_Pos_win();

    EClass SOS_MAXIS = eINSTANCE.getSOS_MAxis();

    EAttribute SOS_MAXIS__POS_WIN = eINSTANCE.getSOS_MAxis_Pos_win();

    EAttribute SOS_MAXIS__HYST_VALUE = eINSTANCE.getSOS_MAxis_Hyst_value();

    EClass SLS_AXIS = eINSTANCE.getSLSAxis();

    EAttribute SLS_AXIS__SPEED_THR = eINSTANCE.getSLSAxis_Speed_thr();

    EAttribute SLS_AXIS__TOL_TIME = eINSTANCE.getSLSAxis_Tol_time();

    EAttribute SLS_AXIS__TOL_PERIOD = eINSTANCE.getSLSAxis_Tol_period();

    EAttribute SLS_AXIS__TOL_VALUE = eINSTANCE.getSLSAxis_Tol_value();

    EClass SLS_MAXIS = eINSTANCE.getSLS_MAxis();

    EAttribute SLS_MAXIS__HYST_VALUE = eINSTANCE.getSLS_MAxis_Hyst_value();

    EClass SSR_AXIS = eINSTANCE.getSSRAxis();

    EAttribute SSR_AXIS__SPEED_MIN = eINSTANCE.getSSRAxis_Speed_min();

    EAttribute SSR_AXIS__SPEED_MAX = eINSTANCE.getSSRAxis_Speed_max();

    EAttribute SSR_AXIS__TOL_TIME = eINSTANCE.getSSRAxis_Tol_time();

    EAttribute SSR_AXIS__TOL_PERIOD = eINSTANCE.getSSRAxis_Tol_period();

    EAttribute SSR_AXIS__TOL_VALUE = eINSTANCE.getSSRAxis_Tol_value();

    EClass SSR_MAXIS = eINSTANCE.getSSR_MAxis();

    EAttribute SSR_MAXIS__HYST_VALUE = eINSTANCE.getSSR_MAxis_Hyst_value();

    EClass SDI_AXIS = eINSTANCE.getSDIAxis();

    EAttribute SDI_AXIS__DIRECTION = eINSTANCE.getSDIAxis_Direction();

    EAttribute SDI_AXIS__POS_WIN = eINSTANCE.getSDIAxis_Pos_win();

    /**
     * SDI_MAXIS appears with no feature literals, matching its lack of own getters.
     */
    EClass SDI_MAXIS = eINSTANCE.getSDI_MAxis();

    EClass SLP_AXIS = eINSTANCE.getSLPAxis();

    EAttribute SLP_AXIS__POS_MIN = eINSTANCE.getSLPAxis_Pos_min();

    EAttribute SLP_AXIS__POS_MAX = eINSTANCE.getSLPAxis_Pos_max();

    EAttribute SLP_AXIS__RANGE_INVERT = eINSTANCE.getSLPAxis_Range_invert();

    EClass SLP_MAXIS = eINSTANCE.getSLP_MAxis();

    EAttribute SLP_MAXIS__HYST_VALUE = eINSTANCE.getSLP_MAxis_Hyst_value();

    EClass SLI_AXIS = eINSTANCE.getSLIAxis();

    EAttribute SLI_AXIS__POS_INCR = eINSTANCE.getSLIAxis_Pos_incr();

    EAttribute SLI_AXIS__NEG_INCR = eINSTANCE.getSLIAxis_Neg_incr();

    EClass SLI_MAXIS = eINSTANCE.getSLI_MAxis();

    EAttribute SLI_MAXIS__HYST_VALUE = eINSTANCE.getSLI_MAxis_Hyst_value();

    EClass SBC_AXIS = eINSTANCE.getSBCAxis();

    EClass SBC2_AXIS = eINSTANCE.getSBC2Axis();

    EClass SBT_AXIS = eINSTANCE.getSBTAxis();

    EAttribute SBT_AXIS__POS_WIN = eINSTANCE.getSBTAxis_Pos_win();

    EAttribute SBT_AXIS__WAIT_TIME = eINSTANCE.getSBTAxis_Wait_time();

    EAttribute SBT_AXIS__CURRENT_TOL = eINSTANCE.getSBTAxis_Current_tol();

    EAttribute SBT_AXIS__RAMP_TIME = eINSTANCE.getSBTAxis_Ramp_time();

    EAttribute SBT_AXIS__BRAKE_LIFT_TIME = eINSTANCE.getSBTAxis_Brake_lift_time();

    EClass SSO_AXIS = eINSTANCE.getSSOAxis();

    EClass SRL_AXIS = eINSTANCE.getSRLAxis();

    /**
     * The step literals mirror the feature order NUM, ENABLE, CURRENT, DURATION, BRAKE.
     */
    EClass STEP = eINSTANCE.getStep();
    EAttribute STEP__NUM = eINSTANCE.getStep_Num();
    EAttribute STEP__ENABLE = eINSTANCE.getStep_Enable();
    EAttribute STEP__CURRENT = eINSTANCE.getStep_Current();
    EAttribute STEP__DURATION = eINSTANCE.getStep_Duration();
    EAttribute STEP__BRAKE = eINSTANCE.getStep_Brake();

    EClass TOOL = eINSTANCE.getTool();

    EReference TOOL__BLOCKS = eINSTANCE.getTool_Blocks();

    EAttribute TOOL__PAGES = eINSTANCE.getTool_Pages();

    EAttribute TOOL__COLUMNS = eINSTANCE.getTool_Columns();

    EAttribute TOOL__LOGICAL_CONNECTIONS = eINSTANCE.getTool_LogicalConnections();

    EClass UI_BLOCK = eINSTANCE.getUIBlock();

    EAttribute UI_BLOCK__ID = eINSTANCE.getUIBlock_Id();

    EAttribute UI_BLOCK__ROW = eINSTANCE.getUIBlock_Row();

    EAttribute UI_BLOCK__COL = eINSTANCE.getUIBlock_Col();

    EAttribute UI_BLOCK__TYPE = eINSTANCE.getUIBlock_Type();

    EAttribute UI_BLOCK__EQUIP_ID = eINSTANCE.getUIBlock_EquipId();

    /**
     * Only the class literal is declared, since SBC2 config has no getters of its own.
     */
    EClass SBC2_CONFIG = eINSTANCE.getSBC2Config();

    /**
     * Only the axis count and the two block references appear here. The shared features use the
     * DEVICE__* literals.
     */
    EClass DEVICE_SX6 = eINSTANCE.getDevice_Sx6();

    EAttribute DEVICE_SX6__AXISCNT = eINSTANCE.getDevice_Sx6_Axiscnt();

    EReference DEVICE_SX6__INPUTBLOCKS = eINSTANCE.getDevice_Sx6_Inputblocks();

    EReference DEVICE_SX6__OUTPUTBLOCKS = eINSTANCE.getDevice_Sx6_Outputblocks();

    EClass MOTOR_SX6 = eINSTANCE.getMotor_Sx6();

    EReference MOTOR_SX6__AXIS = eINSTANCE.getMotor_Sx6_Axis();

    EClass MOTOR_AXIS = eINSTANCE.getMotor_Axis();

    EAttribute MOTOR_AXIS__TYPE = eINSTANCE.getMotor_Axis_Type();

    EAttribute MOTOR_AXIS__POLES = eINSTANCE.getMotor_Axis_Poles();

    EAttribute MOTOR_AXIS__BRAKE = eINSTANCE.getMotor_Axis_Brake();

    /**
     * IMOTOR, IUNITS and ICURRENT appear here only as class literals, since they have no features.
     */
    EClass IMOTOR = eINSTANCE.getIMotor();

    EClass IUNITS = eINSTANCE.getIUnits();

    EClass UNITS_SX6 = eINSTANCE.getUnits_Sx6();

    EReference UNITS_SX6__AXIS = eINSTANCE.getUnits_Sx6_Axis();

    EClass UNITS_AXIS = eINSTANCE.getUnits_Axis();

    EReference UNITS_AXIS__POSITION = eINSTANCE.getUnits_Axis_Position();

    EReference UNITS_AXIS__TIME = eINSTANCE.getUnits_Axis_Time();

    EReference UNITS_AXIS__USAGE = eINSTANCE.getUnits_Axis_Usage();

    EClass POSITION_DEC = eINSTANCE.getPositionDec();

    EAttribute POSITION_DEC__DEC = eINSTANCE.getPositionDec_Dec();

    EClass ICURRENT = eINSTANCE.getICurrent();

    EClass CURRENT_SX6 = eINSTANCE.getCurrent_Sx6();

    EReference CURRENT_SX6__AXIS = eINSTANCE.getCurrent_Sx6_Axis();

    EClass CURRENT_AXIS = eINSTANCE.getCurrent_Axis();

    EAttribute CURRENT_AXIS__REACTIVE_CURRENT = eINSTANCE.getCurrent_Axis_Reactive_current();

    EClass INPUT_BLOCKS = eINSTANCE.getInputBlocks();

    EReference INPUT_BLOCKS__INPUTBLOCK = eINSTANCE.getInputBlocks_Inputblock();

    /**
     * INPUT_BLOCK has a class literal and no feature literals, consistent with its feature count
     * of 0.
     */
    EClass INPUT_BLOCK = eINSTANCE.getInputBlock();

    EClass OUTPUT_BLOCKS = eINSTANCE.getOutputBlocks();

    EReference OUTPUT_BLOCKS__OUTPUTBLOCK = eINSTANCE.getOutputBlocks_Outputblock();

    EClass OUTPUT_BLOCK = eINSTANCE.getOutputBlock();

    EAttribute OUTPUT_BLOCK__TYPE = eINSTANCE.getOutputBlock_Type();

    EAttribute OUTPUT_BLOCK__NAME = eINSTANCE.getOutputBlock_Name();

    EAttribute OUTPUT_BLOCK__ROW = eINSTANCE.getOutputBlock_Row();

    EReference OUTPUT_BLOCK__INPUTS = eINSTANCE.getOutputBlock_Inputs();

    EReference OUTPUT_BLOCK__OUTPUTS = eINSTANCE.getOutputBlock_Outputs();

    EClass BLOCK_IO = eINSTANCE.getBlockIO();

    EAttribute BLOCK_IO__ID = eINSTANCE.getBlockIO_Id();

    EAttribute BLOCK_IO__TYPE = eINSTANCE.getBlockIO_Type();

    EAttribute BLOCK_IO__MAPPING = eINSTANCE.getBlockIO_Mapping();

    EClass BLOCK_INPUTS = eINSTANCE.getBlockInputs();

    EReference BLOCK_INPUTS__INPUT = eINSTANCE.getBlockInputs_Input();

    EClass BLOCK_OUTPUTS = eINSTANCE.getBlockOutputs();

    /**
     * This is the last literal, for the output reference of the block outputs class, which the int
     * side numbers 0 within class 90.
     */
    EReference BLOCK_OUTPUTS__OUTPUT = eINSTANCE.getBlockOutputs_Output();
  }

}
