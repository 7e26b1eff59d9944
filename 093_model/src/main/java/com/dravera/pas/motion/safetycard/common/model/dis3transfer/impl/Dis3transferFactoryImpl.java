/*
 * Creates the objects of the dis3transfer model for EMF. The create method reads the classifier ID
 * of the EClass it is given and sends it to one of the typed creation methods. Each of those
 * methods builds a new implementation object and returns it with no container and no feature
 * values set. init supplies the factory itself: it prefers the factory registered in the global
 * package registry under the model's namespace URI, and builds a new one when none is found. The
 * IDs in create must match the IDs the package assigns to its classifiers, so any renumbering in
 * the package means the switch has to change with it.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.BlockIO;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.BlockInputs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.BlockOutputs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Current;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Current_Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Current_Sx6;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device_Sx6;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferFactory;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Encoder;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Fraction;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.FractionUnit;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Function;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionInputs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionOutputs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Functions;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IO;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IOs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Input;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.InputBlock;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.InputBlocks;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Inputs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.MLink;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Monitor;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Motor;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Motor_Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Motor_Sx6;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Output;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.OutputBlock;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.OutputBlocks;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Outputs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Position;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.PositionDec;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Project;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Reset;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBC2Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBC2Config;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBCAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBCConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBTAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBTConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDIAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDIConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDI_MAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDI_MConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLIAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLIConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLI_MAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLI_MConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLPAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLPConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLP_MAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLP_MConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLSAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLSConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLS_MAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLS_MConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SNet;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOSAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOSConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOS_MAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOS_MConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SRLAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SRLConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS1Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS1Config;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS2Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS2Config;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSOAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSOConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSRAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSRConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSR_MAxis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSR_MConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Setpoint;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Settings;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Step;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Time;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Tolerance;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Tool;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.UIBlock;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Units;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Units_Axis;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Units_Sx6;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Usage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class Dis3transferFactoryImpl extends EFactoryImpl implements Dis3transferFactory
{
  /**
   * Creates the default factory implementation.
   */
  public static Dis3transferFactory init()
  {
    // The registry lookup sits in a try because resolving a namespace URI can load and initialise
    // a package, and that work can throw.
    try
    {
      // If the registry holds a factory of some other type for this URI, the cast throws
      // ClassCastException, which the catch below handles like any other lookup failure.
      Dis3transferFactory theDis3transferFactory = (Dis3transferFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/motion/safetycard/common/model/dis3transfer/1.0.0"); 
      // The registry returns null when nothing is registered under the URI, and control then falls
      // through to building a new factory.
      if (theDis3transferFactory != null)
      {
        return theDis3transferFactory;
      }
    }
    catch (Exception exception)
    {
      // The exception is logged and not rethrown, so a failed lookup never escapes init; the
      // caller gets the fallback factory instead.
      EcorePlugin.INSTANCE.log(exception);
    }
    // A factory built here has no package until one is assigned to it, and until then
    // getDis3transferPackage returns null.
    return new Dis3transferFactoryImpl();
  }

  /**
   * Creates an instance of the factory.
   */
  public Dis3transferFactoryImpl()
  {
    // Only the EFactoryImpl state is set up here; this class declares no fields of its own.
    super();
  }

  /**
   * Creates an instance of the model object associated with the given class.
   */
  public EObject create(EClass eClass)
  {
    // The switch examines only the classifier ID, not the package the EClass belongs to. An EClass
    // from another package whose ID matches a case therefore yields an object of this model's
    // type.
    switch (eClass.getClassifierID())
    {
      // For example, ID 0 yields a DIS3Transfer and ID 24 yields a Function; IDs 0 to 29 map in
      // order to the creation methods listed here.
      case 0: return createDIS3Transfer();
      case 1: return createProject();
      case 2: return createDevice();
      case 3: return createSettings();
      case 4: return createFunctions();
      case 5: return createIOs();
      case 6: return createIO();
      case 7: return createInputs();
      case 8: return createInput();
      case 9: return createOutputs();
      case 10: return createOutput();
      case 11: return createReset();
      case 12: return createSetpoint();
      case 13: return createCurrent();
      case 14: return createSNet();
      case 15: return createMLink();
      case 16: return createEncoder();
      case 17: return createMotor();
      case 18: return createUnits();
      case 19: return createFraction();
      case 20: return createFractionUnit();
      case 21: return createPosition();
      case 22: return createTime();
      case 23: return createUsage();
      case 24: return createFunction();
      case 25: return createTolerance();
      case 26: return createMonitor();
      case 27: return createFunctionIO();
      case 28: return createFunctionInputs();
      case 29: return createFunctionOutputs();
      // No case exists for ID 30, so an EClass with that ID reaches the default branch and throws,
      // like an unknown ID.
      case 31: return createSS1Config();
      case 32: return createSS2Config();
      case 33: return createSOSConfig();
      case 34: return createSOS_MConfig();
      case 35: return createSLSConfig();
      case 36: return createSLS_MConfig();
      case 37: return createSBCConfig();
      case 38: return createSDIConfig();
      case 39: return createSDI_MConfig();
      case 40: return createSSRConfig();
      case 41: return createSSR_MConfig();
      case 42: return createSLIConfig();
      case 43: return createSLI_MConfig();
      case 44: return createSLPConfig();
      case 45: return createSLP_MConfig();
      case 46: return createSBTConfig();
      case 47: return createSSOConfig();
      case 48: return createSRLConfig();
      // ID 49 creates the plain Axis, and IDs 50 to 68 create the per-function axis types, in the
      // order given by the cases below rather than by the order of the creation methods further
      // down.
      case 49: return createAxis();
      case 50: return createSS1Axis();
      case 51: return createSS2Axis();
      case 52: return createSOSAxis();
      case 53: return createSOS_MAxis();
      case 54: return createSLSAxis();
      case 55: return createSLS_MAxis();
      case 56: return createSSRAxis();
      case 57: return createSSR_MAxis();
      case 58: return createSDIAxis();
      case 59: return createSDI_MAxis();
      case 60: return createSLPAxis();
      case 61: return createSLP_MAxis();
      case 62: return createSBTAxis();
      case 63: return createSSOAxis();
      case 64: return createSRLAxis();
      case 65: return createSLIAxis();
      case 66: return createSLI_MAxis();
      case 67: return createSBCAxis();
      case 68: return createSBC2Axis();
      case 69: return createStep();
      case 70: return createTool();
      case 71: return createUIBlock();
      case 72: return createSBC2Config();
      case 73: return createDevice_Sx6();
      case 74: return createMotor_Sx6();
      case 75: return createMotor_Axis();
      // The cases jump from 75 to 78, so IDs 76 and 77 reach the default branch and throw.
      case 78: return createUnits_Sx6();
      case 79: return createUnits_Axis();
      case 80: return createPositionDec();
      // The cases jump from 80 to 82, so ID 81 also ends in the exception below.
      case 82: return createCurrent_Sx6();
      case 83: return createCurrent_Axis();
      case 84: return createInputBlocks();
      case 85: return createInputBlock();
      case 86: return createOutputBlocks();
      case 87: return createOutputBlock();
      case 88: return createBlockIO();
      case 89: return createBlockInputs();
      case 90: return createBlockOutputs();
      default:
        // This branch is taken for every ID without a case, including the skipped ones and any ID
        // above 90. The message uses the EClass name, not its ID.
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  /**
   * Returns a new root-level object that belongs to no resource; it must be added to a resource or
   * a containment feature before it can be saved with the rest of a model.
   */
  @Override
  public DIS3Transfer createDIS3Transfer()
  {
    DIS3TransferImpl dis3Transfer = new DIS3TransferImpl();
    return dis3Transfer;
  }

  /**
   * Each call returns a distinct object, so two calls never share state.
   */
  @Override
  public Project createProject()
  {
    ProjectImpl project = new ProjectImpl();
    return project;
  }

  /**
   * Builds the Device type for classifier ID 2; Device_Sx6 has its own creation method for ID 73.
   */
  @Override
  public Device createDevice()
  {
    DeviceImpl device = new DeviceImpl();
    return device;
  }

  @Override
  public Settings createSettings()
  {
    SettingsImpl settings = new SettingsImpl();
    return settings;
  }

  /**
   * Serves classifier ID 5; the container types IOs, Inputs and Outputs each come from their own
   * creation method, separate from the element types IO, Input and Output.
   */
  @Override
  public IOs createIOs()
  {
    IOsImpl iOs = new IOsImpl();
    return iOs;
  }

  @Override
  public IO createIO()
  {
    IOImpl io = new IOImpl();
    return io;
  }

  @Override
  public Inputs createInputs()
  {
    InputsImpl inputs = new InputsImpl();
    return inputs;
  }

  @Override
  public Input createInput()
  {
    InputImpl input = new InputImpl();
    return input;
  }

  @Override
  public Outputs createOutputs()
  {
    OutputsImpl outputs = new OutputsImpl();
    return outputs;
  }

  @Override
  public Output createOutput()
  {
    OutputImpl output = new OutputImpl();
    return output;
  }

  /**
   * The creation methods for IDs 11 to 17 each return the matching implementation type.
   */
  @Override
  public Reset createReset()
  {
    ResetImpl reset = new ResetImpl();
    return reset;
  }

  @Override
  public Setpoint createSetpoint()
  {
    SetpointImpl setpoint = new SetpointImpl();
    return setpoint;
  }

  /**
   * Builds the Current type for ID 13; Current_Sx6 and Current_Axis are built by separate methods
   * for IDs 82 and 83.
   */
  @Override
  public Current createCurrent()
  {
    CurrentImpl current = new CurrentImpl();
    return current;
  }

  @Override
  public SNet createSNet()
  {
    SNetImpl sNet = new SNetImpl();
    return sNet;
  }

  @Override
  public MLink createMLink()
  {
    MLinkImpl mLink = new MLinkImpl();
    return mLink;
  }

  @Override
  public Encoder createEncoder()
  {
    EncoderImpl encoder = new EncoderImpl();
    return encoder;
  }

  /**
   * Builds the Motor type for ID 17; Motor_Sx6 and Motor_Axis use IDs 74 and 75.
   */
  @Override
  public Motor createMotor()
  {
    MotorImpl motor = new MotorImpl();
    return motor;
  }

  /**
   * Builds the Units type for ID 18; Units_Sx6 and Units_Axis use IDs 78 and 79.
   */
  @Override
  public Units createUnits()
  {
    UnitsImpl units = new UnitsImpl();
    return units;
  }

  @Override
  public Fraction createFraction()
  {
    FractionImpl fraction = new FractionImpl();
    return fraction;
  }

  @Override
  public FractionUnit createFractionUnit()
  {
    FractionUnitImpl fractionUnit = new FractionUnitImpl();
    return fractionUnit;
  }

  /**
   * Builds the Position type for ID 21; PositionDec is built for ID 80.
   */
  @Override
  public Position createPosition()
  {
    PositionImpl position = new PositionImpl();
    return position;
  }

  @Override
  public Time createTime()
  {
    TimeImpl time = new TimeImpl();
    return time;
  }

  @Override
  public Usage createUsage()
  {
    UsageImpl usage = new UsageImpl();
    return usage;
  }

  /**
   * Tolerance sits at ID 25 and Monitor at ID 26 in the switch, even though these methods appear
   * here before createFunctions, which serves ID 4.
   */
  @Override
  public Tolerance createTolerance()
  {
    ToleranceImpl tolerance = new ToleranceImpl();
    return tolerance;
  }

  @Override
  public Monitor createMonitor()
  {
    MonitorImpl monitor = new MonitorImpl();
    return monitor;
  }

  @Override
  public Functions createFunctions()
  {
    FunctionsImpl functions = new FunctionsImpl();
    return functions;
  }

  @Override
  public FunctionIO createFunctionIO()
  {
    FunctionIOImpl functionIO = new FunctionIOImpl();
    return functionIO;
  }

  @Override
  public FunctionInputs createFunctionInputs()
  {
    FunctionInputsImpl functionInputs = new FunctionInputsImpl();
    return functionInputs;
  }

  @Override
  public FunctionOutputs createFunctionOutputs()
  {
    FunctionOutputsImpl functionOutputs = new FunctionOutputsImpl();
    return functionOutputs;
  }

  /**
   * Serves ID 24, which create reaches before the IDs 25 and 26 of the two methods above.
   */
  @Override
  public Function createFunction()
  {
    FunctionImpl function = new FunctionImpl();
    return function;
  }

  /**
   * The Config creation methods below serve IDs 31 to 48 in the order create lists them;
   * SBC2Config alone is served at ID 72.
   */
  @Override
  public SS1Config createSS1Config()
  {
    SS1ConfigImpl ss1Config = new SS1ConfigImpl();
    return ss1Config;
  }

  @Override
  public SS2Config createSS2Config()
  {
    SS2ConfigImpl ss2Config = new SS2ConfigImpl();
    return ss2Config;
  }

  @Override
  public SOSConfig createSOSConfig()
  {
    SOSConfigImpl sosConfig = new SOSConfigImpl();
    return sosConfig;
  }

  /**
   * The _M variants are distinct implementation types from their plain counterparts, so a
   * SOS_MConfig is built here and not through createSOSConfig.
   */
  @Override
  public SOS_MConfig createSOS_MConfig()
  {
    SOS_MConfigImpl soS_MConfig = new SOS_MConfigImpl();
    return soS_MConfig;
  }

  @Override
  public SLSConfig createSLSConfig()
  {
    SLSConfigImpl slsConfig = new SLSConfigImpl();
    return slsConfig;
  }

  @Override
  public SLS_MConfig createSLS_MConfig()
  {
    SLS_MConfigImpl slS_MConfig = new SLS_MConfigImpl();
    return slS_MConfig;
  }

  @Override
  public SBCConfig createSBCConfig()
  {
    SBCConfigImpl sbcConfig = new SBCConfigImpl();
    return sbcConfig;
  }

  @Override
  public SDIConfig createSDIConfig()
  {
    SDIConfigImpl sdiConfig = new SDIConfigImpl();
    return sdiConfig;
  }

  @Override
  public SDI_MConfig createSDI_MConfig()
  {
    SDI_MConfigImpl sdI_MConfig = new SDI_MConfigImpl();
    return sdI_MConfig;
  }

  @Override
  public SSRConfig createSSRConfig()
  {
    SSRConfigImpl ssrConfig = new SSRConfigImpl();
    return ssrConfig;
  }

  @Override
  public SSR_MConfig createSSR_MConfig()
  {
    SSR_MConfigImpl ssR_MConfig = new SSR_MConfigImpl();
    return ssR_MConfig;
  }

  @Override
  public SLIConfig createSLIConfig()
  {
    SLIConfigImpl sliConfig = new SLIConfigImpl();
    return sliConfig;
  }

  @Override
  public SLI_MConfig createSLI_MConfig()
  {
    SLI_MConfigImpl slI_MConfig = new SLI_MConfigImpl();
    return slI_MConfig;
  }

  @Override
  public SLPConfig createSLPConfig()
  {
    SLPConfigImpl slpConfig = new SLPConfigImpl();
    return slpConfig;
  }

  @Override
  public SLP_MConfig createSLP_MConfig()
  {
    SLP_MConfigImpl slP_MConfig = new SLP_MConfigImpl();
    return slP_MConfig;
  }

  @Override
  public SBTConfig createSBTConfig()
  {
    SBTConfigImpl sbtConfig = new SBTConfigImpl();
    return sbtConfig;
  }

  @Override
  public SSOConfig createSSOConfig()
  {
    SSOConfigImpl ssoConfig = new SSOConfigImpl();
    return ssoConfig;
  }

  @Override
  public SRLConfig createSRLConfig()
  {
    SRLConfigImpl srlConfig = new SRLConfigImpl();
    return srlConfig;
  }

  /**
   * Serves ID 49, the plain Axis; the function-specific axis types come from the methods that
   * follow.
   */
  @Override
  public Axis createAxis()
  {
    AxisImpl axis = new AxisImpl();
    return axis;
  }

  @Override
  public SS1Axis createSS1Axis()
  {
    SS1AxisImpl ss1Axis = new SS1AxisImpl();
    return ss1Axis;
  }

  @Override
  public SS2Axis createSS2Axis()
  {
    SS2AxisImpl ss2Axis = new SS2AxisImpl();
    return ss2Axis;
  }

  @Override
  public SOSAxis createSOSAxis()
  {
    SOSAxisImpl sosAxis = new SOSAxisImpl();
    return sosAxis;
  }

  @Override
  public SOS_MAxis createSOS_MAxis()
  {
    SOS_MAxisImpl soS_MAxis = new SOS_MAxisImpl();
    return soS_MAxis;
  }

  @Override
  public SLSAxis createSLSAxis()
  {
    SLSAxisImpl slsAxis = new SLSAxisImpl();
    return slsAxis;
  }

  @Override
  public SLS_MAxis createSLS_MAxis()
  {
    SLS_MAxisImpl slS_MAxis = new SLS_MAxisImpl();
    return slS_MAxis;
  }

  @Override
  public SSRAxis createSSRAxis()
  {
    SSRAxisImpl ssrAxis = new SSRAxisImpl();
    return ssrAxis;
  }

  @Override
  public SSR_MAxis createSSR_MAxis()
  {
    SSR_MAxisImpl ssR_MAxis = new SSR_MAxisImpl();
    return ssR_MAxis;
  }

  @Override
  public SDIAxis createSDIAxis()
  {
    SDIAxisImpl sdiAxis = new SDIAxisImpl();
    return sdiAxis;
  }

  @Override
  public SDI_MAxis createSDI_MAxis()
  {
    SDI_MAxisImpl sdI_MAxis = new SDI_MAxisImpl();
    return sdI_MAxis;
  }

  /**
   * The axis creation methods from here on follow a different order than their cases in create, so
   * each must be matched to its case by type, not by position.
   */
  @Override
  public SLPAxis createSLPAxis()
  {
    SLPAxisImpl slpAxis = new SLPAxisImpl();
    return slpAxis;
  }

  @Override
  public SLP_MAxis createSLP_MAxis()
  {
    SLP_MAxisImpl slP_MAxis = new SLP_MAxisImpl();
    return slP_MAxis;
  }

  @Override
  public SLIAxis createSLIAxis()
  {
    SLIAxisImpl sliAxis = new SLIAxisImpl();
    return sliAxis;
  }

  @Override
  public SLI_MAxis createSLI_MAxis()
  {
    SLI_MAxisImpl slI_MAxis = new SLI_MAxisImpl();
    return slI_MAxis;
  }

  @Override
  public SBCAxis createSBCAxis()
  {
    SBCAxisImpl sbcAxis = new SBCAxisImpl();
    return sbcAxis;
  }

  /**
   * Serves ID 68; the matching configuration type SBC2Config is created by its own method at ID
   * 72.
   */
  @Override
  public SBC2Axis createSBC2Axis()
  {
    SBC2AxisImpl sbc2Axis = new SBC2AxisImpl();
    return sbc2Axis;
  }

  @Override
  public SBTAxis createSBTAxis()
  {
    SBTAxisImpl sbtAxis = new SBTAxisImpl();
    return sbtAxis;
  }

  @Override
  public SSOAxis createSSOAxis()
  {
    SSOAxisImpl ssoAxis = new SSOAxisImpl();
    return ssoAxis;
  }

  @Override
  public SRLAxis createSRLAxis()
  {
    SRLAxisImpl srlAxis = new SRLAxisImpl();
    return srlAxis;
  }

  /**
   * IDs 69 to 71 create Step, Tool and UIBlock.
   */
  @Override
  public Step createStep()
  {
    StepImpl step = new StepImpl();
    return step;
  }

  @Override
  public Tool createTool()
  {
    ToolImpl tool = new ToolImpl();
    return tool;
  }

  @Override
  public UIBlock createUIBlock()
  {
    UIBlockImpl uiBlock = new UIBlockImpl();
    return uiBlock;
  }

  /**
   * Serves ID 72, the last Config type, which create lists after the UIBlock case rather than with
   * the other Config cases.
   */
  @Override
  public SBC2Config createSBC2Config()
  {
    SBC2ConfigImpl sbc2Config = new SBC2ConfigImpl();
    return sbc2Config;
  }

  /**
   * Serves ID 73; this object is built independently of createDevice, and nothing here links the
   * two.
   */
  @Override
  public Device_Sx6 createDevice_Sx6()
  {
    Device_Sx6Impl device_Sx6 = new Device_Sx6Impl();
    return device_Sx6;
  }

  @Override
  public Motor_Sx6 createMotor_Sx6()
  {
    Motor_Sx6Impl motor_Sx6 = new Motor_Sx6Impl();
    return motor_Sx6;
  }

  @Override
  public Motor_Axis createMotor_Axis()
  {
    Motor_AxisImpl motor_Axis = new Motor_AxisImpl();
    return motor_Axis;
  }

  @Override
  public Units_Sx6 createUnits_Sx6()
  {
    Units_Sx6Impl units_Sx6 = new Units_Sx6Impl();
    return units_Sx6;
  }

  @Override
  public Units_Axis createUnits_Axis()
  {
    Units_AxisImpl units_Axis = new Units_AxisImpl();
    return units_Axis;
  }

  @Override
  public PositionDec createPositionDec()
  {
    PositionDecImpl positionDec = new PositionDecImpl();
    return positionDec;
  }

  @Override
  public Current_Sx6 createCurrent_Sx6()
  {
    Current_Sx6Impl current_Sx6 = new Current_Sx6Impl();
    return current_Sx6;
  }

  @Override
  public Current_Axis createCurrent_Axis()
  {
    Current_AxisImpl current_Axis = new Current_AxisImpl();
    return current_Axis;
  }

  /**
   * IDs 84 to 90 create the block types, with InputBlocks and OutputBlocks as the containers for
   * InputBlock and OutputBlock.
   */
  @Override
  public InputBlocks createInputBlocks()
  {
    InputBlocksImpl inputBlocks = new InputBlocksImpl();
    return inputBlocks;
  }

  @Override
  public InputBlock createInputBlock()
  {
    InputBlockImpl inputBlock = new InputBlockImpl();
    return inputBlock;
  }

  @Override
  public OutputBlocks createOutputBlocks()
  {
    OutputBlocksImpl outputBlocks = new OutputBlocksImpl();
    return outputBlocks;
  }

  @Override
  public OutputBlock createOutputBlock()
  {
    OutputBlockImpl outputBlock = new OutputBlockImpl();
    return outputBlock;
  }

  /**
   * Serves ID 88; BlockInputs and BlockOutputs, at IDs 89 and 90, are created separately, and this
   * factory connects none of them.
   */
  @Override
  public BlockIO createBlockIO()
  {
    BlockIOImpl blockIO = new BlockIOImpl();
    return blockIO;
  }

  @Override
  public BlockInputs createBlockInputs()
  {
    BlockInputsImpl blockInputs = new BlockInputsImpl();
    return blockInputs;
  }

  /**
   * Serves ID 90, the highest ID the switch accepts.
   */
  @Override
  public BlockOutputs createBlockOutputs()
  {
    BlockOutputsImpl blockOutputs = new BlockOutputsImpl();
    return blockOutputs;
  }

  /**
   * Returns the package assigned to this factory by EFactoryImpl, cast to the model's package
   * type. The cast assumes the assigned package is a Dis3transferPackage.
   */
  @Override
  public Dis3transferPackage getDis3transferPackage()
  {
    // For a factory built by the fallback in init and not yet assigned a package, getEPackage
    // yields null, so this returns null.
    return (Dis3transferPackage)getEPackage();
  }

  /**
   * Reads the static package singleton instead of the package assigned to this instance. On an
   * unassigned factory this returns a package where getDis3transferPackage returns null.
   */
  @Deprecated
  public static Dis3transferPackage getPackage()
  {
    // Accessing eINSTANCE triggers class initialisation of the package interface if it has not yet
    // happened.
    return Dis3transferPackage.eINSTANCE;
  }

} //Dis3transferFactoryImpl
