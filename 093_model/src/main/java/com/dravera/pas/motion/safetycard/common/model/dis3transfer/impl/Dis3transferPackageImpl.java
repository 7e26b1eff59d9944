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
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionConfig;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionIO;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionInputs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionOutputs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.Functions;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.ICurrent;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IMotor;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IO;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IOs;
import com.dravera.pas.motion.safetycard.common.model.dis3transfer.IUnits;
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

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class Dis3transferPackageImpl extends EPackageImpl implements Dis3transferPackage
{
  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass dis3TransferEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass projectEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass deviceEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass settingsEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass iOsEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass ioEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass inputsEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass inputEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass outputsEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass outputEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass resetEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass setpointEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass currentEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass sNetEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass mLinkEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass encoderEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass motorEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass unitsEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass fractionEClass = null;

  /**
   * @generated NOT
   */
  private EClass fractionUnitEClass = null;
  
   /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass positionEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass timeEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass usageEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass toleranceEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass monitorEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass functionsEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass functionIOEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass functionInputsEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass functionOutputsEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass functionEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass functionConfigEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass ss1ConfigEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass ss2ConfigEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass sosConfigEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass soS_MConfigEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass slsConfigEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass slS_MConfigEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass sbcConfigEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass sdiConfigEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass sdI_MConfigEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass ssrConfigEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass ssR_MConfigEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass sliConfigEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass slI_MConfigEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass slpConfigEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass slP_MConfigEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass sbtConfigEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  private EClass ssoConfigEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  private EClass srlConfigEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass axisEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass ss1AxisEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass ss2AxisEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass sosAxisEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass soS_MAxisEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass slsAxisEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass slS_MAxisEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass ssrAxisEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass ssR_MAxisEClass = null;
  
  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass sdiAxisEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass sdI_MAxisEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass slpAxisEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass slP_MAxisEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass sliAxisEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass slI_MAxisEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass sbcAxisEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass sbc2AxisEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass sbtAxisEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  private EClass ssoAxisEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  private EClass srlAxisEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass stepEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass toolEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass uiBlockEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  private EClass sbc2ConfigEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass device_Sx6EClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass motor_Sx6EClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass motor_AxisEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass iMotorEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass iUnitsEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass units_Sx6EClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass units_AxisEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass positionDecEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass iCurrentEClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass current_Sx6EClass = null;

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private EClass current_AxisEClass = null;
  
  /**
   * @generated NOT
   */
  private EClass inputBlocksEClass = null;
  
  /**
   * @generated NOT
   */
  private EClass inputBlockEClass = null;
  
  /**
   * @generated NOT
   */
  private EClass outputBlocksEClass = null;

  /**
   * @generated NOT
   */
  private EClass outputBlockEClass = null;
  
  /**
   * @generated NOT
   */
  private EClass blockIOEClass = null;
  
  /**
   * @generated NOT
   */
  private EClass blockInputsEClass = null;
  
  /**
   * @generated NOT
   */
  private EClass blockOutputsEClass = null;


  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see org.eclipse.emf.ecore.impl.EPackageImpl#eNS_URI
   * @see #init()
   * @generated
   */
  private Dis3transferPackageImpl()
  {
    super(eNS_URI, Dis3transferFactory.eINSTANCE);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private static boolean isInited = false;

  /**
   * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.  Simple
   * dependencies are satisfied by calling this method on all dependent packages before doing anything else.  This method drives
   * initialization for interdependent packages directly, in parallel with this package, itself.
   * <p>Of this package and its interdependencies, all packages which have not yet been registered by their URI values are first created
   * and registered.  The packages are then initialized in two steps: meta-model objects for all of the packages are created before any
   * are initialized, since one package's meta-model objects may refer to those of another.
   * <p>Invocation of this method will not affect any packages that have already been initialized.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the singleton instance of the Package
   * @see #eNS_URI
   * @see #createPackageContents()
   * @see #initializePackageContents()
   * @generated
   */
  public static Dis3transferPackage init()
  {
    if (isInited) return (Dis3transferPackage)EPackage.Registry.INSTANCE.getEPackage(Dis3transferPackage.eNS_URI);

    // Obtain or create and register package
    Object registeredDis3transferPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
    Dis3transferPackageImpl theDis3transferPackage = registeredDis3transferPackage instanceof Dis3transferPackageImpl ? (Dis3transferPackageImpl)registeredDis3transferPackage : new Dis3transferPackageImpl();

    isInited = true;

    // Create package meta-data objects
    theDis3transferPackage.createPackageContents();

    // Initialize created meta-data
    theDis3transferPackage.initializePackageContents();

    // Mark meta-data to indicate it can't be changed
    theDis3transferPackage.freeze();

  
    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put(Dis3transferPackage.eNS_URI, theDis3transferPackage);
    return theDis3transferPackage;
  }


  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getDIS3Transfer()
  {
    return dis3TransferEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getDIS3Transfer_Project_crc()
  {
    return (EAttribute)dis3TransferEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getDIS3Transfer_Version()
  {
    return (EAttribute)dis3TransferEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EAttribute getDIS3Transfer_License_key()
  {
    return (EAttribute)dis3TransferEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EReference getDIS3Transfer_Project()
  {
    return (EReference)dis3TransferEClass.getEStructuralFeatures().get(3);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getProject()
  {
    return projectEClass;
  }

  /**
   * @generated
   */
  public EAttribute getProject_Projectid()
  {
    return (EAttribute)projectEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getProject_Level1()
  {
    return (EAttribute)projectEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @generated
   */
  public EAttribute getProject_Level2()
  {
    return (EAttribute)projectEClass.getEStructuralFeatures().get(3);
  }

  /**
   * @generated
   */
  public EAttribute getProject_Name()
  {
    return (EAttribute)projectEClass.getEStructuralFeatures().get(4);
  }

  /**
   * @generated
   */
  public EAttribute getProject_Version()
  {
    return (EAttribute)projectEClass.getEStructuralFeatures().get(5);
  }

  /**
   * @generated
   */
  public EAttribute getProject_Author()
  {
    return (EAttribute)projectEClass.getEStructuralFeatures().get(6);
  }

  /**
   * @generated
   */
  public EAttribute getProject_Date()
  {
    return (EAttribute)projectEClass.getEStructuralFeatures().get(7);
  }

  /**
   * @generated
   */
  public EAttribute getProject_Comment()
  {
    return (EAttribute)projectEClass.getEStructuralFeatures().get(8);
  }

  /**
   * @generated
   */
  public EReference getProject_Device()
  {
    return (EReference)projectEClass.getEStructuralFeatures().get(9);
  }


  /**
   * @generated NOT
   */
  @Override
  public EReference getProject_Tool() {
		// 'tool' is created first in createPackageContents, so it has feature index 0.
		return (EReference)projectEClass.getEStructuralFeatures().get(0);
	}
  
  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getDevice()
  {
    return deviceEClass;
  }

  /**
   * @generated
   */
  public EAttribute getDevice_Name()
  {
    return (EAttribute)deviceEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getDevice_Order()
  {
    return (EAttribute)deviceEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getDevice_Serial()
  {
    return (EAttribute)deviceEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @generated
   */
  public EAttribute getDevice_Version()
  {
    return (EAttribute)deviceEClass.getEStructuralFeatures().get(3);
  }

  /**
   * @generated
   */
  public EAttribute getDevice_Firmware()
  {
    return (EAttribute)deviceEClass.getEStructuralFeatures().get(4);
  }

  /**
   * @generated
   */
  public EAttribute getDevice_Safety_crc()
  {
    return (EAttribute)deviceEClass.getEStructuralFeatures().get(5);
  }

  /**
   * @generated
   */
  public EReference getDevice_Settings()
  {
    return (EReference)deviceEClass.getEStructuralFeatures().get(6);
  }

  /**
   * @generated
   */
  public EReference getDevice_Functions()
  {
    return (EReference)deviceEClass.getEStructuralFeatures().get(7);
  }

  
  /**
   * @generated
   */
  public EAttribute getDevice_LegacyXML()
  {
    return (EAttribute)deviceEClass.getEStructuralFeatures().get(8);
  }
  
  /**
   * @generated
   */
  public EAttribute getDevice_Bug492_ImportOldSe6Project()
  {
    return (EAttribute)deviceEClass.getEStructuralFeatures().get(9);
  }
  
  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSettings()
  {
    return settingsEClass;
  }

  /**
   * @generated
   */
  public EReference getSettings_Io()
  {
    return (EReference)settingsEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EReference getSettings_Reset()
  {
    return (EReference)settingsEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EReference getSettings_Current()
  {
    return (EReference)settingsEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @generated
   */
  public EReference getSettings_Setpoint()
  {
    return (EReference)settingsEClass.getEStructuralFeatures().get(3);
  }

  /**
   * @generated
   */
  public EReference getSettings_Snet()
  {
    return (EReference)settingsEClass.getEStructuralFeatures().get(4);
  }

  /**
   * @generated
   */
  public EReference getSettings_Mlink()
  {
    return (EReference)settingsEClass.getEStructuralFeatures().get(5);
  }

  /**
   * @generated
   */
  public EReference getSettings_Encoder()
  {
    return (EReference)settingsEClass.getEStructuralFeatures().get(6);
  }

  /**
   * @generated
   */
  public EReference getSettings_Motor()
  {
    return (EReference)settingsEClass.getEStructuralFeatures().get(7);
  }

  /**
   * @generated
   */
  public EReference getSettings_Units()
  {
    return (EReference)settingsEClass.getEStructuralFeatures().get(8);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getIOs()
  {
    return iOsEClass;
  }

  /**
   * @generated
   */
  public EReference getIOs_Inputs()
  {
    return (EReference)iOsEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EReference getIOs_Outputs()
  {
    return (EReference)iOsEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getIO()
  {
    return ioEClass;
  }

  /**
   * @generated
   */
  public EAttribute getIO_Id()
  {
    return (EAttribute)ioEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getInputs()
  {
    return inputsEClass;
  }

  /**
   * @generated
   */
  public EReference getInputs_Input()
  {
    return (EReference)inputsEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getInput()
  {
    return inputEClass;
  }

  /**
   * @generated
   */
  public EAttribute getInput_Use_filter()
  {
    return (EAttribute)inputEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getInput_Filter_time()
  {
    return (EAttribute)inputEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getOutputs()
  {
    return outputsEClass;
  }

  /**
   * @generated
   */
  public EReference getOutputs_Output()
  {
    return (EReference)outputsEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getOutput()
  {
    return outputEClass;
  }

  /**
   * @generated
   */
  public EAttribute getOutput_On_test()
  {
    return (EAttribute)outputEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getOutput_Off_test()
  {
    return (EAttribute)outputEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getReset()
  {
    return resetEClass;
  }

  /**
   * @generated
   */
  public EAttribute getReset_Ss1_reset()
  {
    return (EAttribute)resetEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getReset_Clrfault_reset()
  {
    return (EAttribute)resetEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSetpoint()
  {
    return setpointEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSetpoint_Velocity_monitoring()
  {
    return (EAttribute)setpointEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getCurrent()
  {
    return currentEClass;
  }

  /**
   * @generated
   */
  public EAttribute getCurrent_Reactive_current()
  {
    return (EAttribute)currentEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSNet()
  {
    return sNetEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSNet_Safe_id()
  {
    return (EAttribute)sNetEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getMLink()
  {
    return mLinkEClass;
  }

  /**
   * @generated
   */
  public EAttribute getMLink_Cable_length_A()
  {
    return (EAttribute)mLinkEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getMLink_Cable_length_B()
  {
    return (EAttribute)mLinkEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getMLink_Last_device()
  {
    return (EAttribute)mLinkEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getEncoder()
  {
    return encoderEClass;
  }

  /**
   * @generated
   */
  public EAttribute getEncoder_Used()
  {
    return (EAttribute)encoderEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getEncoder_Type()
  {
    return (EAttribute)encoderEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getEncoder_Inc_rev()
  {
    return (EAttribute)encoderEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @generated
   */
  public EAttribute getEncoder_Max_deviation()
  {
    return (EAttribute)encoderEClass.getEStructuralFeatures().get(3);
  }

  /**
   * @generated
   */
  public EAttribute getEncoder_Invert()
  {
    return (EAttribute)encoderEClass.getEStructuralFeatures().get(4);
  }

  /**
   * @generated
   */
  public EAttribute getEncoder_Gear_in()
  {
    return (EAttribute)encoderEClass.getEStructuralFeatures().get(5);
  }

  /**
   * @generated
   */
  public EAttribute getEncoder_Gear_out()
  {
    return (EAttribute)encoderEClass.getEStructuralFeatures().get(6);
  }

  /**
   * @generated
   */
  public EAttribute getEncoder_Ssi_bits()
  {
    return (EAttribute)encoderEClass.getEStructuralFeatures().get(7);
  }

  /**
   * @generated
   */
  public EAttribute getEncoder_Encoder_offset()
  {
    return (EAttribute)encoderEClass.getEStructuralFeatures().get(8);
  }

  /**
   * @generated
   */
  public EAttribute getEncoder_Motor_offset()
  {
    return (EAttribute)encoderEClass.getEStructuralFeatures().get(9);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getMotor()
  {
    return motorEClass;
  }

  /**
   * @generated
   */
  public EAttribute getMotor_Type()
  {
    return (EAttribute)motorEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getMotor_Poles()
  {
    return (EAttribute)motorEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getMotor_Brake()
  {
    return (EAttribute)motorEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getUnits()
  {
    return unitsEClass;
  }

  /**
   * @generated
   */
  public EReference getUnits_Position()
  {
    return (EReference)unitsEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EReference getUnits_Time()
  {
    return (EReference)unitsEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EReference getUnits_Usage()
  {
    return (EReference)unitsEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getFraction()
  {
    return fractionEClass;
  }

  /**
   * @generated
   */
  public EAttribute getFraction_Numerator()
  {
    return (EAttribute)fractionEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getFraction_Denominator()
  {
    return (EAttribute)fractionEClass.getEStructuralFeatures().get(1);
  }
  
  /**
   * @generated NOT
   */
  public EClass getFractionUnit()
  {
    return fractionUnitEClass;
  }
  
    /**
   * @generated NOT
   */
  public EAttribute getFractionUnit_Name()
  {
    return (EAttribute)fractionUnitEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getPosition()
  {
    return positionEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getTime()
  {
    return timeEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getUsage()
  {
    return usageEClass;
  }

  /**
   * @generated
   */
  public EAttribute getUsage_Position()
  {
    return (EAttribute)usageEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getUsage_Speed()
  {
    return (EAttribute)usageEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getUsage_Acceleration()
  {
    return (EAttribute)usageEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getFunction()
  {
    return functionEClass;
  }

  /**
   * @generated
   */
  public EAttribute getFunction_Type()
  {
    return (EAttribute)functionEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getFunction_Name()
  {
    return (EAttribute)functionEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EReference getFunction_Config()
  {
    return (EReference)functionEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @generated
   */
  public EReference getFunction_Inputs()
  {
    return (EReference)functionEClass.getEStructuralFeatures().get(3);
  }

  /**
   * @generated
   */
  public EReference getFunction_Outputs()
  {
    return (EReference)functionEClass.getEStructuralFeatures().get(4);
  }

  /**
   * @generated
   */
  public EAttribute getFunction_Col()
  {
    return (EAttribute)functionEClass.getEStructuralFeatures().get(5);
  }

  /**
   * @generated
   */
  public EAttribute getFunction_Row()
  {
    return (EAttribute)functionEClass.getEStructuralFeatures().get(6);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getTolerance()
  {
    return toleranceEClass;
  }

  /**
   * @generated
   */
  public EAttribute getTolerance_Tol_active()
  {
    return (EAttribute)toleranceEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getTolerance_Tol_time()
  {
    return (EAttribute)toleranceEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getTolerance_Tol_period()
  {
    return (EAttribute)toleranceEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @generated
   */
  public EAttribute getTolerance_Tol_value()
  {
    return (EAttribute)toleranceEClass.getEStructuralFeatures().get(3);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getMonitor()
  {
    return monitorEClass;
  }

  /**
   * @generated
   */
  public EAttribute getMonitor_Hyst_active()
  {
    return (EAttribute)monitorEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getMonitor_Safe_range()
  {
    return (EAttribute)monitorEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getMonitor_Hyst_value()
  {
    return (EAttribute)monitorEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getFunctions()
  {
    return functionsEClass;
  }

  /**
   * @generated
   */
  public EReference getFunctions_Function()
  {
    return (EReference)functionsEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getFunctionIO()
  {
    return functionIOEClass;
  }

  /**
   * @generated
   */
  public EAttribute getFunctionIO_Id()
  {
    return (EAttribute)functionIOEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getFunctionIO_Type()
  {
    return (EAttribute)functionIOEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getFunctionIO_Mapping()
  {
    return (EAttribute)functionIOEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getFunctionInputs()
  {
    return functionInputsEClass;
  }

  /**
   * @generated
   */
  public EReference getFunctionInputs_Input()
  {
    return (EReference)functionInputsEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getFunctionOutputs()
  {
    return functionOutputsEClass;
  }

  /**
   * @generated
   */
  public EReference getFunctionOutputs_Output()
  {
    return (EReference)functionOutputsEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getFunctionConfig()
  {
    return functionConfigEClass;
  }

  /**
   * @generated
   */
  public EReference getFunctionConfig_Axis()
  {
    return (EReference)functionConfigEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSS1Config()
  {
    return ss1ConfigEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSS1Config_Delay_time()
  {
    return (EAttribute)ss1ConfigEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getSS1Config_Standstill_thr()
  {
    return (EAttribute)ss1ConfigEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getSS1Config_Emrg_time()
  {
    return (EAttribute)ss1ConfigEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @generated
   */
  public EAttribute getSS1Config_Brake_override()
  {
    return (EAttribute)ss1ConfigEClass.getEStructuralFeatures().get(3);
  }

  /**
   * @generated
   */
  public EAttribute getSS1Config_Ramp_ctrl()
  {
    return (EAttribute)ss1ConfigEClass.getEStructuralFeatures().get(4);
  }

  /**
   * @generated
   */
  public EAttribute getSS1Config_Auto_sto()
  {
    return (EAttribute)ss1ConfigEClass.getEStructuralFeatures().get(5);
  }

  /**
   * @generated
   */
  public EAttribute getSS1Config_Use_sil3sto()
  {
    return (EAttribute)ss1ConfigEClass.getEStructuralFeatures().get(6);
  }

  /**
   * @generated
   */
  public EAttribute getSS1Config_Use_stoact()
  {
    return (EAttribute)ss1ConfigEClass.getEStructuralFeatures().get(7);
  }

  /**
   * @generated
   */
  public EAttribute getSS1Config_Ctrl_fallback()
  {
    return (EAttribute)ss1ConfigEClass.getEStructuralFeatures().get(8);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSS2Config()
  {
    return ss2ConfigEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSS2Config_Delay_time()
  {
    return (EAttribute)ss2ConfigEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getSS2Config_Standstill_thr()
  {
    return (EAttribute)ss2ConfigEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getSS2Config_Ramp_ctrl()
  {
    return (EAttribute)ss2ConfigEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @generated
   */
  public EAttribute getSS2Config_Auto_sos()
  {
    return (EAttribute)ss2ConfigEClass.getEStructuralFeatures().get(3);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSOSConfig()
  {
    return sosConfigEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSOSConfig_Delay_time()
  {
    return (EAttribute)sosConfigEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getSOSConfig_Standstill_thr()
  {
    return (EAttribute)sosConfigEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getSOSConfig_Auto_sos()
  {
    return (EAttribute)sosConfigEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSOS_MConfig()
  {
    return soS_MConfigEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSOS_MConfig_Hyst_active()
  {
    return (EAttribute)soS_MConfigEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSLSConfig()
  {
    return slsConfigEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSLSConfig_Delay_time()
  {
    return (EAttribute)slsConfigEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getSLSConfig_Const_mon()
  {
    return (EAttribute)slsConfigEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getSLSConfig_Tol_active()
  {
    return (EAttribute)slsConfigEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSLS_MConfig()
  {
    return slS_MConfigEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSLS_MConfig_Hyst_active()
  {
    return (EAttribute)slS_MConfigEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSBCConfig()
  {
    return sbcConfigEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSBCConfig_Sbc_id()
  {
    return (EAttribute)sbcConfigEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getSBCConfig_Coupling()
  {
    return (EAttribute)sbcConfigEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getSBCConfig_Fbk_type()
  {
    return (EAttribute)sbcConfigEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @generated
   */
  public EAttribute getSBCConfig_Fbk_active()
  {
    return (EAttribute)sbcConfigEClass.getEStructuralFeatures().get(3);
  }

  /**
   * @generated
   */
  public EAttribute getSBCConfig_Fbk_delay_on()
  {
    return (EAttribute)sbcConfigEClass.getEStructuralFeatures().get(4);
  }

  /**
   * @generated
   */
  public EAttribute getSBCConfig_Fbk_delay_off()
  {
    return (EAttribute)sbcConfigEClass.getEStructuralFeatures().get(5);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSDIConfig()
  {
    return sdiConfigEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSDIConfig_Delay_time()
  {
    return (EAttribute)sdiConfigEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getSDIConfig_Const_mon()
  {
    return (EAttribute)sdiConfigEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSDI_MConfig()
  {
    return sdI_MConfigEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSDI_MConfig_Hyst_active()
  {
    return (EAttribute)sdI_MConfigEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSSRConfig()
  {
    return ssrConfigEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSSRConfig_Delay_time()
  {
    return (EAttribute)ssrConfigEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getSSRConfig_Tol_active()
  {
    return (EAttribute)ssrConfigEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getSSRConfig_Const_mon()
  {
    return (EAttribute)ssrConfigEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSSR_MConfig()
  {
    return ssR_MConfigEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSSR_MConfig_Hyst_active()
  {
    return (EAttribute)ssR_MConfigEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSLIConfig()
  {
    return sliConfigEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSLIConfig_Delay_time()
  {
    return (EAttribute)sliConfigEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSLI_MConfig()
  {
    return slI_MConfigEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSLI_MConfig_Hyst_active()
  {
    return (EAttribute)slI_MConfigEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSLPConfig()
  {
    return slpConfigEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSLPConfig_Delay_time()
  {
    return (EAttribute)slpConfigEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getSLPConfig_Const_mon()
  {
    return (EAttribute)slpConfigEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSLP_MConfig()
  {
    return slP_MConfigEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSLP_MConfig_Hyst_active()
  {
    return (EAttribute)slP_MConfigEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSBTConfig()
  {
    return sbtConfigEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Timeout()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Delay_time()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Drive_act()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Period()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(3);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Tolerance()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(4);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Wait_time()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(5);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Pos_win()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(6);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Step1_current()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(7);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Step1_duration()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(8);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Step1_brake()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(9);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Step1_enable()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(10);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Step2_current()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(11);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Step2_duration()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(12);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Step2_brake()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(13);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Step2_enable()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(14);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Step3_current()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(15);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Step3_duration()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(16);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Step3_brake()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(17);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Step3_enable()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(18);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Step4_current()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(19);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Step4_duration()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(20);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Step4_brake()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(21);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Step4_enable()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(22);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Brake_lift_time()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(23);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Current_tol()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(24);
  }

  /**
   * @generated
   */
  public EAttribute getSBTConfig_Ramp_time()
  {
    return (EAttribute)sbtConfigEClass.getEStructuralFeatures().get(25);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public EClass getSSOConfig()
  {
    return ssoConfigEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public EClass getSRLConfig()
  {
    return srlConfigEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public EAttribute getSRLConfig_Reset_action()
  {
    return (EAttribute)srlConfigEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getAxis()
  {
    return axisEClass;
  }

  /**
   * @generated
   */
  public EAttribute getAxis_Id()
  {
    return (EAttribute)axisEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EReference getAxis_Step()
  {
    return (EReference)axisEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSS1Axis()
  {
    return ss1AxisEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSS1Axis_Dec_ramp()
  {
    return (EAttribute)ss1AxisEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getSS1Axis_Emrg_ramp()
  {
    return (EAttribute)ss1AxisEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getSS1Axis_Ramp_mon()
  {
    return (EAttribute)ss1AxisEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @generated
   */
  public EAttribute getSS1Axis_Pos_err()
  {
    return (EAttribute)ss1AxisEClass.getEStructuralFeatures().get(3);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSS2Axis()
  {
    return ss2AxisEClass;
  }


  /**
   * @generated
   */
  public EAttribute getSS2Axis_Dec_ramp()
  {
    return (EAttribute)ss2AxisEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated NOT
   */
  public EAttribute getSS2Axis_Pos_win()
  {
    return (EAttribute)ss2AxisEClass.getEStructuralFeatures().get(2);
  }

  
  /**
   * ramp_mon is created before pos_win, so it has feature index 1.
   * @generated NOT
   */
  public EAttribute getSS2Axis_Ramp_mon()
  {
    return (EAttribute)ss2AxisEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getSS2Axis_Pos_err()
  {
    return (EAttribute)ss2AxisEClass.getEStructuralFeatures().get(3);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSOSAxis()
  {
    return sosAxisEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSOSAxis_Pos_win()
  {
    return (EAttribute)sosAxisEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSOS_MAxis()
  {
    return soS_MAxisEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSOS_MAxis_Pos_win()
  {
    return (EAttribute)soS_MAxisEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getSOS_MAxis_Hyst_value()
  {
    return (EAttribute)soS_MAxisEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSLSAxis()
  {
    return slsAxisEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSLSAxis_Speed_thr()
  {
    return (EAttribute)slsAxisEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getSLSAxis_Tol_time()
  {
    return (EAttribute)slsAxisEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getSLSAxis_Tol_period()
  {
    return (EAttribute)slsAxisEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @generated
   */
  public EAttribute getSLSAxis_Tol_value()
  {
    return (EAttribute)slsAxisEClass.getEStructuralFeatures().get(3);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSLS_MAxis()
  {
    return slS_MAxisEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSLS_MAxis_Hyst_value()
  {
    return (EAttribute)slS_MAxisEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSSRAxis()
  {
    return ssrAxisEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSSRAxis_Speed_min()
  {
    return (EAttribute)ssrAxisEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getSSRAxis_Speed_max()
  {
    return (EAttribute)ssrAxisEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getSSRAxis_Tol_time()
  {
    return (EAttribute)ssrAxisEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @generated
   */
  public EAttribute getSSRAxis_Tol_period()
  {
    return (EAttribute)ssrAxisEClass.getEStructuralFeatures().get(3);
  }

  /**
   * @generated
   */
  public EAttribute getSSRAxis_Tol_value()
  {
    return (EAttribute)ssrAxisEClass.getEStructuralFeatures().get(4);
  }

  public EClass getSSR_MAxis()
  {
    return ssR_MAxisEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSSR_MAxis_Hyst_value()
  {
    return (EAttribute)ssR_MAxisEClass.getEStructuralFeatures().get(0);
  }

  // begin-user-doc -->
  // end-user-doc -->
  // @generated
  public EClass getSDIAxis()
  {
    return sdiAxisEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSDIAxis_Direction()
  {
    return (EAttribute)sdiAxisEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getSDIAxis_Pos_win()
  {
    return (EAttribute)sdiAxisEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EClass getSDI_MAxis()
  {
    return sdI_MAxisEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSLPAxis()
  {
    return slpAxisEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSLPAxis_Pos_min()
  {
    return (EAttribute)slpAxisEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getSLPAxis_Pos_max()
  {
    return (EAttribute)slpAxisEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getSLPAxis_Range_invert()
  {
    return (EAttribute)slpAxisEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSLP_MAxis()
  {
    return slP_MAxisEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSLP_MAxis_Hyst_value()
  {
    return (EAttribute)slP_MAxisEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSLIAxis()
  {
    return sliAxisEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSLIAxis_Pos_incr()
  {
    return (EAttribute)sliAxisEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getSLIAxis_Neg_incr()
  {
    return (EAttribute)sliAxisEClass.getEStructuralFeatures().get(1);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSLI_MAxis()
  {
    return slI_MAxisEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSLI_MAxis_Hyst_value()
  {
    return (EAttribute)slI_MAxisEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSBCAxis()
  {
    return sbcAxisEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSBC2Axis()
  {
    return sbc2AxisEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getSBTAxis()
  {
    return sbtAxisEClass;
  }

  /**
   * @generated
   */
  public EAttribute getSBTAxis_Pos_win()
  {
    return (EAttribute)sbtAxisEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getSBTAxis_Wait_time()
  {
    return (EAttribute)sbtAxisEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getSBTAxis_Current_tol()
  {
    return (EAttribute)sbtAxisEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @generated
   */
  public EAttribute getSBTAxis_Ramp_time()
  {
    return (EAttribute)sbtAxisEClass.getEStructuralFeatures().get(3);
  }

  /**
   * @generated
   */
  public EAttribute getSBTAxis_Brake_lift_time()
  {
    return (EAttribute)sbtAxisEClass.getEStructuralFeatures().get(4);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public EClass getSSOAxis()
  {
    return ssoAxisEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public EClass getSRLAxis()
  {
    return srlAxisEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getStep()
  {
    return stepEClass;
  }

  /**
   * @generated
   */
  public EAttribute getStep_Num()
  {
    return (EAttribute)stepEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getStep_Enable()
  {
    return (EAttribute)stepEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getStep_Current()
  {
    return (EAttribute)stepEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @generated
   */
  public EAttribute getStep_Duration()
  {
    return (EAttribute)stepEClass.getEStructuralFeatures().get(3);
  }

  /**
   * @generated
   */
  public EAttribute getStep_Brake()
  {
    return (EAttribute)stepEClass.getEStructuralFeatures().get(4);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getTool()
  {
    return toolEClass;
  }

  /**
   * @generated
   */
  public EReference getTool_Blocks()
  {
    return (EReference)toolEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getTool_Pages()
  {
    return (EAttribute)toolEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getTool_Columns()
  {
    return (EAttribute)toolEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @generated
   */
  public EAttribute getTool_LogicalConnections()
  {
    return (EAttribute)toolEClass.getEStructuralFeatures().get(3);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getUIBlock()
  {
    return uiBlockEClass;
  }

  /**
   * @generated
   */
  public EAttribute getUIBlock_Id()
  {
    return (EAttribute)uiBlockEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getUIBlock_Row()
  {
    return (EAttribute)uiBlockEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getUIBlock_Col()
  {
    return (EAttribute)uiBlockEClass.getEStructuralFeatures().get(2);
  }

  /**
   * @generated
   */
  public EAttribute getUIBlock_Type()
  {
    return (EAttribute)uiBlockEClass.getEStructuralFeatures().get(3);
  }

  /**
   * @generated
   */
  public EAttribute getUIBlock_EquipId()
  {
    return (EAttribute)uiBlockEClass.getEStructuralFeatures().get(4);
  }


  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  public EClass getSBC2Config()
  {
    return sbc2ConfigEClass;
  }


  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getDevice_Sx6()
  {
    return device_Sx6EClass;
  }

  /**
   * @generated
   */
  public EAttribute getDevice_Sx6_Axiscnt()
  {
    return (EAttribute)device_Sx6EClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EReference getDevice_Sx6_Inputblocks() {
	return (EReference)device_Sx6EClass.getEStructuralFeatures().get(1);
  }
  
  /**
   * @generated
   */
  public EReference getDevice_Sx6_Outputblocks() {
	return (EReference)device_Sx6EClass.getEStructuralFeatures().get(2);
  }
  
  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getMotor_Sx6()
  {
    return motor_Sx6EClass;
  }

  /**
   * @generated
   */
  public EReference getMotor_Sx6_Axis()
  {
    return (EReference)motor_Sx6EClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getMotor_Axis()
  {
    return motor_AxisEClass;
  }

  /**
   * @generated
   */
  public EAttribute getMotor_Axis_Type()
  {
    return (EAttribute)motor_AxisEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EAttribute getMotor_Axis_Poles()
  {
    return (EAttribute)motor_AxisEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EAttribute getMotor_Axis_Brake()
  {
    return (EAttribute)motor_AxisEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getIMotor()
  {
    return iMotorEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getIUnits()
  {
    return iUnitsEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getUnits_Sx6()
  {
    return units_Sx6EClass;
  }

  /**
   * @generated
   */
  public EReference getUnits_Sx6_Axis()
  {
    return (EReference)units_Sx6EClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getUnits_Axis()
  {
    return units_AxisEClass;
  }

  /**
   * @generated
   */
  public EReference getUnits_Axis_Position()
  {
    return (EReference)units_AxisEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated
   */
  public EReference getUnits_Axis_Time()
  {
    return (EReference)units_AxisEClass.getEStructuralFeatures().get(1);
  }

  /**
   * @generated
   */
  public EReference getUnits_Axis_Usage()
  {
    return (EReference)units_AxisEClass.getEStructuralFeatures().get(2);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getPositionDec()
  {
    return positionDecEClass;
  }

  /**
   * @generated
   */
  public EAttribute getPositionDec_Dec()
  {
    return (EAttribute)positionDecEClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getICurrent()
  {
    return iCurrentEClass;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getCurrent_Sx6()
  {
    return current_Sx6EClass;
  }

  /**
   * @generated
   */
  public EReference getCurrent_Sx6_Axis()
  {
    return (EReference)current_Sx6EClass.getEStructuralFeatures().get(0);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public EClass getCurrent_Axis()
  {
    return current_AxisEClass;
  }

  /**
   * @generated
   */
  public EAttribute getCurrent_Axis_Reactive_current()
  {
    return (EAttribute)current_AxisEClass.getEStructuralFeatures().get(0);
  }

  /**
   * @generated NOT
   */
  @Override
public EClass getInputBlocks() {
	return inputBlocksEClass;
}

  /**
   * @generated NOT
   */
  @Override
  public EReference getInputBlocks_Inputblock() {
  	return (EReference)inputBlocksEClass.getEStructuralFeatures().get(0);
  }
  
/**
 * @generated NOT
 */
@Override
public EClass getInputBlock() {
	return inputBlockEClass;
}

/**
 * @generated NOT
 */
@Override
public EClass getOutputBlocks() {
	return outputBlocksEClass;
}

/**
 * @generated NOT
 */
@Override
public EReference getOutputBlocks_Outputblock() {
	return (EReference)outputBlocksEClass.getEStructuralFeatures().get(0);
}

/**
 * @generated NOT
 */
@Override
public EClass getOutputBlock() {
	return outputBlockEClass;
}

/**
 * @generated NOT
 */
@Override
public EAttribute getOutputBlock_Type() {
	return (EAttribute) outputBlockEClass.getEStructuralFeatures().get(0);
}

/**
 * @generated NOT
 */
@Override
public EAttribute getOutputBlock_Name() {
	return (EAttribute) outputBlockEClass.getEStructuralFeatures().get(1);
}

/**
 * @generated NOT
 */
@Override
public EAttribute getOutputBlock_Row() {
	return (EAttribute) outputBlockEClass.getEStructuralFeatures().get(2);
}

/**
 * @generated NOT
 */
@Override
public EReference getOutputBlock_Inputs() {
	return (EReference) outputBlockEClass.getEStructuralFeatures().get(3);
}

/**
 * @generated NOT
 */
@Override
public EReference getOutputBlock_Outputs() {
	return (EReference) outputBlockEClass.getEStructuralFeatures().get(4);
}


/**
 * @generated NOT
 */
@Override
public EClass getBlockIO() {
	return blockIOEClass;
}

/**
 * @generated NOT
 */
@Override
public EAttribute getBlockIO_Id() {
	return (EAttribute)blockIOEClass.getEStructuralFeatures().get(0);
}

/**
 * @generated NOT
 */
@Override
public EAttribute getBlockIO_Type() {
	return (EAttribute) blockIOEClass.getEStructuralFeatures().get(1);
}

/**
 * @generated NOT
 */
@Override
public EAttribute getBlockIO_Mapping() {
	return (EAttribute) blockIOEClass.getEStructuralFeatures().get(2);
}

/**
 * @generated NOT
 */
@Override
public EClass getBlockInputs() {
	return blockInputsEClass;
}

/**
 * @generated NOT
 */
@Override
public EReference getBlockInputs_Input() {
	return (EReference) blockInputsEClass.getEStructuralFeatures().get(0);
}

/**
 * @generated NOT
 */
@Override
public EClass getBlockOutputs() {
	return blockOutputsEClass;
}

/**
 * @generated NOT
 */
@Override
public EReference getBlockOutputs_Output() {
	return (EReference) blockOutputsEClass.getEStructuralFeatures().get(0);
}

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public Dis3transferFactory getDis3transferFactory()
  {
    return (Dis3transferFactory)getEFactoryInstance();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private boolean isCreated = false;

  /**
   * Creates the meta-model objects for the package.  This method is
   * guarded to have no affect on any invocation but its first.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void createPackageContents()
  {
    if (isCreated) return;
    isCreated = true;

    // Create classes and their features
    dis3TransferEClass = createEClass(DIS3_TRANSFER);
    createEAttribute(dis3TransferEClass, DIS3_TRANSFER__PROJECT_CRC);
    createEAttribute(dis3TransferEClass, DIS3_TRANSFER__VERSION);
    createEAttribute(dis3TransferEClass, DIS3_TRANSFER__LICENSE_KEY);
    createEReference(dis3TransferEClass, DIS3_TRANSFER__PROJECT);

    projectEClass = createEClass(PROJECT);
    createEReference(projectEClass, PROJECT__TOOL);
    createEAttribute(projectEClass, PROJECT__PROJECTID);
    createEAttribute(projectEClass, PROJECT__LEVEL1);
    createEAttribute(projectEClass, PROJECT__LEVEL2);
    createEAttribute(projectEClass, PROJECT__NAME);
    createEAttribute(projectEClass, PROJECT__VERSION);
    createEAttribute(projectEClass, PROJECT__AUTHOR);
    createEAttribute(projectEClass, PROJECT__DATE);
    createEAttribute(projectEClass, PROJECT__COMMENT);
    createEReference(projectEClass, PROJECT__DEVICE);

    deviceEClass = createEClass(DEVICE);
    createEAttribute(deviceEClass, DEVICE__NAME);
    createEAttribute(deviceEClass, DEVICE__ORDER);
    createEAttribute(deviceEClass, DEVICE__SERIAL);
    createEAttribute(deviceEClass, DEVICE__VERSION);
    createEAttribute(deviceEClass, DEVICE__FIRMWARE);
    createEAttribute(deviceEClass, DEVICE__SAFETY_CRC);
    createEReference(deviceEClass, DEVICE__SETTINGS);
    createEReference(deviceEClass, DEVICE__FUNCTIONS);
    createEAttribute(deviceEClass, DEVICE__LEGACY_XML);
    createEAttribute(deviceEClass, DEVICE__BUG492_IMPORT_OLD_SE6_PROJECT);

    settingsEClass = createEClass(SETTINGS);
    createEReference(settingsEClass, SETTINGS__IO);
    createEReference(settingsEClass, SETTINGS__RESET);
    createEReference(settingsEClass, SETTINGS__CURRENT);
    createEReference(settingsEClass, SETTINGS__SETPOINT);
    createEReference(settingsEClass, SETTINGS__SNET);
    createEReference(settingsEClass, SETTINGS__MLINK);
    createEReference(settingsEClass, SETTINGS__ENCODER);
    createEReference(settingsEClass, SETTINGS__MOTOR);
    createEReference(settingsEClass, SETTINGS__UNITS);

    functionsEClass = createEClass(FUNCTIONS);
    createEReference(functionsEClass, FUNCTIONS__FUNCTION);

    iOsEClass = createEClass(IOS);
    createEReference(iOsEClass, IOS__INPUTS);
    createEReference(iOsEClass, IOS__OUTPUTS);

    ioEClass = createEClass(IO);
    createEAttribute(ioEClass, IO__ID);

    inputsEClass = createEClass(INPUTS);
    createEReference(inputsEClass, INPUTS__INPUT);

    inputEClass = createEClass(INPUT);
    createEAttribute(inputEClass, INPUT__USE_FILTER);
    createEAttribute(inputEClass, INPUT__FILTER_TIME);

    outputsEClass = createEClass(OUTPUTS);
    createEReference(outputsEClass, OUTPUTS__OUTPUT);

    outputEClass = createEClass(OUTPUT);
    createEAttribute(outputEClass, OUTPUT__ON_TEST);
    createEAttribute(outputEClass, OUTPUT__OFF_TEST);

    resetEClass = createEClass(RESET);
    createEAttribute(resetEClass, RESET__SS1_RESET);
    createEAttribute(resetEClass, RESET__CLRFAULT_RESET);

    setpointEClass = createEClass(SETPOINT);
    createEAttribute(setpointEClass, SETPOINT__VELOCITY_MONITORING);

    currentEClass = createEClass(CURRENT);
    createEAttribute(currentEClass, CURRENT__REACTIVE_CURRENT);

    sNetEClass = createEClass(SNET);
    createEAttribute(sNetEClass, SNET__SAFE_ID);

    mLinkEClass = createEClass(MLINK);
    createEAttribute(mLinkEClass, MLINK__CABLE_LENGTH_A);
    createEAttribute(mLinkEClass, MLINK__CABLE_LENGTH_B);
    createEAttribute(mLinkEClass, MLINK__LAST_DEVICE);

    encoderEClass = createEClass(ENCODER);
    createEAttribute(encoderEClass, ENCODER__USED);
    createEAttribute(encoderEClass, ENCODER__TYPE);
    createEAttribute(encoderEClass, ENCODER__INC_REV);
    createEAttribute(encoderEClass, ENCODER__MAX_DEVIATION);
    createEAttribute(encoderEClass, ENCODER__INVERT);
    createEAttribute(encoderEClass, ENCODER__GEAR_IN);
    createEAttribute(encoderEClass, ENCODER__GEAR_OUT);
    createEAttribute(encoderEClass, ENCODER__SSI_BITS);
    createEAttribute(encoderEClass, ENCODER__ENCODER_OFFSET);
    createEAttribute(encoderEClass, ENCODER__MOTOR_OFFSET);

    motorEClass = createEClass(MOTOR);
    createEAttribute(motorEClass, MOTOR__TYPE);
    createEAttribute(motorEClass, MOTOR__POLES);
    createEAttribute(motorEClass, MOTOR__BRAKE);

    unitsEClass = createEClass(UNITS);
    createEReference(unitsEClass, UNITS__POSITION);
    createEReference(unitsEClass, UNITS__TIME);
    createEReference(unitsEClass, UNITS__USAGE);

    fractionEClass = createEClass(FRACTION);
    createEAttribute(fractionEClass, FRACTION__NUMERATOR);
    createEAttribute(fractionEClass, FRACTION__DENOMINATOR);
    
    fractionUnitEClass = createEClass(FRACTION_UNIT);
    createEAttribute(fractionUnitEClass, FRACTION_UNIT__NAME);

    positionEClass = createEClass(POSITION);

    timeEClass = createEClass(TIME);

    usageEClass = createEClass(USAGE);
    createEAttribute(usageEClass, USAGE__POSITION);
    createEAttribute(usageEClass, USAGE__SPEED);
    createEAttribute(usageEClass, USAGE__ACCELERATION);

    functionEClass = createEClass(FUNCTION);
    createEAttribute(functionEClass, FUNCTION__TYPE);
    createEAttribute(functionEClass, FUNCTION__NAME);
    createEReference(functionEClass, FUNCTION__CONFIG);
    createEReference(functionEClass, FUNCTION__INPUTS);
    createEReference(functionEClass, FUNCTION__OUTPUTS);
    createEAttribute(functionEClass, FUNCTION__COL);
    createEAttribute(functionEClass, FUNCTION__ROW);

    toleranceEClass = createEClass(TOLERANCE);
    createEAttribute(toleranceEClass, TOLERANCE__TOL_ACTIVE);
    createEAttribute(toleranceEClass, TOLERANCE__TOL_TIME);
    createEAttribute(toleranceEClass, TOLERANCE__TOL_PERIOD);
    createEAttribute(toleranceEClass, TOLERANCE__TOL_VALUE);

    monitorEClass = createEClass(MONITOR);
    createEAttribute(monitorEClass, MONITOR__HYST_ACTIVE);
    createEAttribute(monitorEClass, MONITOR__SAFE_RANGE);
    createEAttribute(monitorEClass, MONITOR__HYST_VALUE);

    functionIOEClass = createEClass(FUNCTION_IO);
    createEAttribute(functionIOEClass, FUNCTION_IO__ID);
    createEAttribute(functionIOEClass, FUNCTION_IO__TYPE);
    createEAttribute(functionIOEClass, FUNCTION_IO__MAPPING);

    functionInputsEClass = createEClass(FUNCTION_INPUTS);
    createEReference(functionInputsEClass, FUNCTION_INPUTS__INPUT);

    functionOutputsEClass = createEClass(FUNCTION_OUTPUTS);
    createEReference(functionOutputsEClass, FUNCTION_OUTPUTS__OUTPUT);

    functionConfigEClass = createEClass(FUNCTION_CONFIG);
    createEReference(functionConfigEClass, FUNCTION_CONFIG__AXIS);

    ss1ConfigEClass = createEClass(SS1_CONFIG);
    createEAttribute(ss1ConfigEClass, SS1_CONFIG__DELAY_TIME);
    createEAttribute(ss1ConfigEClass, SS1_CONFIG__STANDSTILL_THR);
    createEAttribute(ss1ConfigEClass, SS1_CONFIG__EMRG_TIME);
    createEAttribute(ss1ConfigEClass, SS1_CONFIG__BRAKE_OVERRIDE);
    createEAttribute(ss1ConfigEClass, SS1_CONFIG__RAMP_CTRL);
    createEAttribute(ss1ConfigEClass, SS1_CONFIG__AUTO_STO);
    createEAttribute(ss1ConfigEClass, SS1_CONFIG__USE_SIL3STO);
    createEAttribute(ss1ConfigEClass, SS1_CONFIG__USE_STOACT);
    createEAttribute(ss1ConfigEClass, SS1_CONFIG__CTRL_FALLBACK);

    ss2ConfigEClass = createEClass(SS2_CONFIG);
    createEAttribute(ss2ConfigEClass, SS2_CONFIG__DELAY_TIME);
    createEAttribute(ss2ConfigEClass, SS2_CONFIG__STANDSTILL_THR);
    createEAttribute(ss2ConfigEClass, SS2_CONFIG__RAMP_CTRL);
    createEAttribute(ss2ConfigEClass, SS2_CONFIG__AUTO_SOS);

    sosConfigEClass = createEClass(SOS_CONFIG);
    createEAttribute(sosConfigEClass, SOS_CONFIG__DELAY_TIME);
    createEAttribute(sosConfigEClass, SOS_CONFIG__STANDSTILL_THR);
    createEAttribute(sosConfigEClass, SOS_CONFIG__AUTO_SOS);

    soS_MConfigEClass = createEClass(SOS_MCONFIG);
    createEAttribute(soS_MConfigEClass, SOS_MCONFIG__HYST_ACTIVE);

    slsConfigEClass = createEClass(SLS_CONFIG);
    createEAttribute(slsConfigEClass, SLS_CONFIG__DELAY_TIME);
    createEAttribute(slsConfigEClass, SLS_CONFIG__CONST_MON);
    createEAttribute(slsConfigEClass, SLS_CONFIG__TOL_ACTIVE);

    slS_MConfigEClass = createEClass(SLS_MCONFIG);
    createEAttribute(slS_MConfigEClass, SLS_MCONFIG__HYST_ACTIVE);

    sbcConfigEClass = createEClass(SBC_CONFIG);
    createEAttribute(sbcConfigEClass, SBC_CONFIG__SBC_ID);
    createEAttribute(sbcConfigEClass, SBC_CONFIG__COUPLING);
    createEAttribute(sbcConfigEClass, SBC_CONFIG__FBK_TYPE);
    createEAttribute(sbcConfigEClass, SBC_CONFIG__FBK_ACTIVE);
    createEAttribute(sbcConfigEClass, SBC_CONFIG__FBK_DELAY_ON);
    createEAttribute(sbcConfigEClass, SBC_CONFIG__FBK_DELAY_OFF);

    sdiConfigEClass = createEClass(SDI_CONFIG);
    createEAttribute(sdiConfigEClass, SDI_CONFIG__DELAY_TIME);
    createEAttribute(sdiConfigEClass, SDI_CONFIG__CONST_MON);

    sdI_MConfigEClass = createEClass(SDI_MCONFIG);
    createEAttribute(sdI_MConfigEClass, SDI_MCONFIG__HYST_ACTIVE);

    ssrConfigEClass = createEClass(SSR_CONFIG);
    createEAttribute(ssrConfigEClass, SSR_CONFIG__DELAY_TIME);
    createEAttribute(ssrConfigEClass, SSR_CONFIG__TOL_ACTIVE);
    createEAttribute(ssrConfigEClass, SSR_CONFIG__CONST_MON);

    ssR_MConfigEClass = createEClass(SSR_MCONFIG);
    createEAttribute(ssR_MConfigEClass, SSR_MCONFIG__HYST_ACTIVE);

    sliConfigEClass = createEClass(SLI_CONFIG);
    createEAttribute(sliConfigEClass, SLI_CONFIG__DELAY_TIME);

    slI_MConfigEClass = createEClass(SLI_MCONFIG);
    createEAttribute(slI_MConfigEClass, SLI_MCONFIG__HYST_ACTIVE);

    slpConfigEClass = createEClass(SLP_CONFIG);
    createEAttribute(slpConfigEClass, SLP_CONFIG__DELAY_TIME);
    createEAttribute(slpConfigEClass, SLP_CONFIG__CONST_MON);

    slP_MConfigEClass = createEClass(SLP_MCONFIG);
    createEAttribute(slP_MConfigEClass, SLP_MCONFIG__HYST_ACTIVE);

    sbtConfigEClass = createEClass(SBT_CONFIG);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__TIMEOUT);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__DELAY_TIME);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__DRIVE_ACT);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__PERIOD);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__TOLERANCE);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__WAIT_TIME);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__POS_WIN);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__STEP1_CURRENT);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__STEP1_DURATION);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__STEP1_BRAKE);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__STEP1_ENABLE);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__STEP2_CURRENT);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__STEP2_DURATION);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__STEP2_BRAKE);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__STEP2_ENABLE);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__STEP3_CURRENT);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__STEP3_DURATION);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__STEP3_BRAKE);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__STEP3_ENABLE);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__STEP4_CURRENT);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__STEP4_DURATION);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__STEP4_BRAKE);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__STEP4_ENABLE);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__BRAKE_LIFT_TIME);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__CURRENT_TOL);
    createEAttribute(sbtConfigEClass, SBT_CONFIG__RAMP_TIME);

    ssoConfigEClass = createEClass(SSO_CONFIG);

    srlConfigEClass = createEClass(SRL_CONFIG);
    createEAttribute(srlConfigEClass, SRL_CONFIG__RESET_ACTION);

    axisEClass = createEClass(AXIS);
    createEAttribute(axisEClass, AXIS__ID);
    createEReference(axisEClass, AXIS__STEP);

    ss1AxisEClass = createEClass(SS1_AXIS);
    createEAttribute(ss1AxisEClass, SS1_AXIS__DEC_RAMP);
    createEAttribute(ss1AxisEClass, SS1_AXIS__EMRG_RAMP);
    createEAttribute(ss1AxisEClass, SS1_AXIS__RAMP_MON);
    createEAttribute(ss1AxisEClass, SS1_AXIS__POS_ERR);

    ss2AxisEClass = createEClass(SS2_AXIS);
    createEAttribute(ss2AxisEClass, SS2_AXIS__DEC_RAMP);
    createEAttribute(ss2AxisEClass, SS2_AXIS__RAMP_MON);
    createEAttribute(ss2AxisEClass, SS2_AXIS__POS_WIN);
    createEAttribute(ss2AxisEClass, SS2_AXIS__POS_ERR);

    sosAxisEClass = createEClass(SOS_AXIS);
    createEAttribute(sosAxisEClass, SOS_AXIS__POS_WIN);

    soS_MAxisEClass = createEClass(SOS_MAXIS);
    createEAttribute(soS_MAxisEClass, SOS_MAXIS__POS_WIN);
    createEAttribute(soS_MAxisEClass, SOS_MAXIS__HYST_VALUE);

    slsAxisEClass = createEClass(SLS_AXIS);
    createEAttribute(slsAxisEClass, SLS_AXIS__SPEED_THR);
    createEAttribute(slsAxisEClass, SLS_AXIS__TOL_TIME);
    createEAttribute(slsAxisEClass, SLS_AXIS__TOL_PERIOD);
    createEAttribute(slsAxisEClass, SLS_AXIS__TOL_VALUE);

    slS_MAxisEClass = createEClass(SLS_MAXIS);
    createEAttribute(slS_MAxisEClass, SLS_MAXIS__HYST_VALUE);

    ssrAxisEClass = createEClass(SSR_AXIS);
    createEAttribute(ssrAxisEClass, SSR_AXIS__SPEED_MIN);
    createEAttribute(ssrAxisEClass, SSR_AXIS__SPEED_MAX);
    createEAttribute(ssrAxisEClass, SSR_AXIS__TOL_TIME);
    createEAttribute(ssrAxisEClass, SSR_AXIS__TOL_PERIOD);
    createEAttribute(ssrAxisEClass, SSR_AXIS__TOL_VALUE);

    ssR_MAxisEClass = createEClass(SSR_MAXIS);
    createEAttribute(ssR_MAxisEClass, SSR_MAXIS__HYST_VALUE);

    sdiAxisEClass = createEClass(SDI_AXIS);
    createEAttribute(sdiAxisEClass, SDI_AXIS__DIRECTION);
    createEAttribute(sdiAxisEClass, SDI_AXIS__POS_WIN);

    sdI_MAxisEClass = createEClass(SDI_MAXIS);

    slpAxisEClass = createEClass(SLP_AXIS);
    createEAttribute(slpAxisEClass, SLP_AXIS__POS_MIN);
    createEAttribute(slpAxisEClass, SLP_AXIS__POS_MAX);
    createEAttribute(slpAxisEClass, SLP_AXIS__RANGE_INVERT);

    slP_MAxisEClass = createEClass(SLP_MAXIS);
    createEAttribute(slP_MAxisEClass, SLP_MAXIS__HYST_VALUE);

    sbtAxisEClass = createEClass(SBT_AXIS);
    createEAttribute(sbtAxisEClass, SBT_AXIS__POS_WIN);
    createEAttribute(sbtAxisEClass, SBT_AXIS__WAIT_TIME);
    createEAttribute(sbtAxisEClass, SBT_AXIS__CURRENT_TOL);
    createEAttribute(sbtAxisEClass, SBT_AXIS__RAMP_TIME);
    createEAttribute(sbtAxisEClass, SBT_AXIS__BRAKE_LIFT_TIME);

    ssoAxisEClass = createEClass(SSO_AXIS);

    srlAxisEClass = createEClass(SRL_AXIS);

    sliAxisEClass = createEClass(SLI_AXIS);
    createEAttribute(sliAxisEClass, SLI_AXIS__POS_INCR);
    createEAttribute(sliAxisEClass, SLI_AXIS__NEG_INCR);

    slI_MAxisEClass = createEClass(SLI_MAXIS);
    createEAttribute(slI_MAxisEClass, SLI_MAXIS__HYST_VALUE);

    sbcAxisEClass = createEClass(SBC_AXIS);

    sbc2AxisEClass = createEClass(SBC2_AXIS);

    stepEClass = createEClass(STEP);
    createEAttribute(stepEClass, STEP__NUM);
    createEAttribute(stepEClass, STEP__ENABLE);
    createEAttribute(stepEClass, STEP__CURRENT);
    createEAttribute(stepEClass, STEP__DURATION);
    createEAttribute(stepEClass, STEP__BRAKE);

    toolEClass = createEClass(TOOL);
    createEReference(toolEClass, TOOL__BLOCKS);
    createEAttribute(toolEClass, TOOL__PAGES);
    createEAttribute(toolEClass, TOOL__COLUMNS);
    createEAttribute(toolEClass, TOOL__LOGICAL_CONNECTIONS);

    uiBlockEClass = createEClass(UI_BLOCK);
    createEAttribute(uiBlockEClass, UI_BLOCK__ID);
    createEAttribute(uiBlockEClass, UI_BLOCK__ROW);
    createEAttribute(uiBlockEClass, UI_BLOCK__COL);
    createEAttribute(uiBlockEClass, UI_BLOCK__TYPE);
    createEAttribute(uiBlockEClass, UI_BLOCK__EQUIP_ID);

    sbc2ConfigEClass = createEClass(SBC2_CONFIG);

    device_Sx6EClass = createEClass(DEVICE_SX6);
    createEAttribute(device_Sx6EClass, DEVICE_SX6__AXISCNT);
    createEReference(device_Sx6EClass, DEVICE_SX6__INPUTBLOCKS);
    createEReference(device_Sx6EClass, DEVICE_SX6__OUTPUTBLOCKS);

    motor_Sx6EClass = createEClass(MOTOR_SX6);
    createEReference(motor_Sx6EClass, MOTOR_SX6__AXIS);

    motor_AxisEClass = createEClass(MOTOR_AXIS);
    createEAttribute(motor_AxisEClass, MOTOR_AXIS__TYPE);
    createEAttribute(motor_AxisEClass, MOTOR_AXIS__POLES);
    createEAttribute(motor_AxisEClass, MOTOR_AXIS__BRAKE);

    iMotorEClass = createEClass(IMOTOR);

    iUnitsEClass = createEClass(IUNITS);

    units_Sx6EClass = createEClass(UNITS_SX6);
    createEReference(units_Sx6EClass, UNITS_SX6__AXIS);

    units_AxisEClass = createEClass(UNITS_AXIS);
    createEReference(units_AxisEClass, UNITS_AXIS__POSITION);
    createEReference(units_AxisEClass, UNITS_AXIS__TIME);
    createEReference(units_AxisEClass, UNITS_AXIS__USAGE);

    positionDecEClass = createEClass(POSITION_DEC);
    createEAttribute(positionDecEClass, POSITION_DEC__DEC);

    iCurrentEClass = createEClass(ICURRENT);

    current_Sx6EClass = createEClass(CURRENT_SX6);
    createEReference(current_Sx6EClass, CURRENT_SX6__AXIS);

    current_AxisEClass = createEClass(CURRENT_AXIS);
    createEAttribute(current_AxisEClass, CURRENT_AXIS__REACTIVE_CURRENT);

    inputBlocksEClass = createEClass(INPUT_BLOCKS);
    createEReference(inputBlocksEClass, INPUT_BLOCKS__INPUTBLOCK);
    
    inputBlockEClass = createEClass(INPUT_BLOCK);
    
    outputBlocksEClass = createEClass(OUTPUT_BLOCKS);
    createEReference(outputBlocksEClass, OUTPUT_BLOCKS__OUTPUTBLOCK);
    
    outputBlockEClass = createEClass(OUTPUT_BLOCK);
    createEAttribute(outputBlockEClass, OUTPUT_BLOCK__TYPE);
    createEAttribute(outputBlockEClass, OUTPUT_BLOCK__NAME);
    createEAttribute(outputBlockEClass, OUTPUT_BLOCK__ROW);
    createEReference(outputBlockEClass, OUTPUT_BLOCK__INPUTS);
    createEReference(outputBlockEClass, OUTPUT_BLOCK__OUTPUTS);
    
    blockIOEClass = createEClass(BLOCK_IO);
    createEAttribute(blockIOEClass, BLOCK_IO__ID);
    createEAttribute(blockIOEClass, BLOCK_IO__TYPE);
    createEAttribute(blockIOEClass, BLOCK_IO__MAPPING);
    
    blockInputsEClass = createEClass(BLOCK_INPUTS);
    createEReference(blockInputsEClass, BLOCK_INPUTS__INPUT);
    
    blockOutputsEClass = createEClass(BLOCK_OUTPUTS);
    createEReference(blockOutputsEClass, BLOCK_OUTPUTS__OUTPUT);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  private boolean isInitialized = false;

  /**
   * Complete the initialization of the package and its meta-model.  This
   * method is guarded to have no affect on any invocation but its first.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void initializePackageContents()
  {
    if (isInitialized) return;
    isInitialized = true;

    // Initialize package
    setName(eNAME);
    setNsPrefix(eNS_PREFIX);
    setNsURI(eNS_URI);

    // Add supertypes to classes
    inputEClass.getESuperTypes().add(this.getIO());
    outputEClass.getESuperTypes().add(this.getIO());
    currentEClass.getESuperTypes().add(this.getTolerance());
    currentEClass.getESuperTypes().add(this.getICurrent());
    motorEClass.getESuperTypes().add(this.getIMotor());
    unitsEClass.getESuperTypes().add(this.getIUnits());
    fractionUnitEClass.getESuperTypes().add(this.getFraction());
    positionEClass.getESuperTypes().add(this.getFractionUnit());
    timeEClass.getESuperTypes().add(this.getFractionUnit());
    ss1ConfigEClass.getESuperTypes().add(this.getFunctionConfig());
    ss2ConfigEClass.getESuperTypes().add(this.getFunctionConfig());
    sosConfigEClass.getESuperTypes().add(this.getFunctionConfig());
    soS_MConfigEClass.getESuperTypes().add(this.getSOSConfig());
    slsConfigEClass.getESuperTypes().add(this.getFunctionConfig());
    slS_MConfigEClass.getESuperTypes().add(this.getSLSConfig());
    sbcConfigEClass.getESuperTypes().add(this.getFunctionConfig());
    sdiConfigEClass.getESuperTypes().add(this.getFunctionConfig());
    sdI_MConfigEClass.getESuperTypes().add(this.getSDIConfig());
    ssrConfigEClass.getESuperTypes().add(this.getFunctionConfig());
    ssR_MConfigEClass.getESuperTypes().add(this.getSSRConfig());
    sliConfigEClass.getESuperTypes().add(this.getFunctionConfig());
    slI_MConfigEClass.getESuperTypes().add(this.getSLIConfig());
    slpConfigEClass.getESuperTypes().add(this.getFunctionConfig());
    slP_MConfigEClass.getESuperTypes().add(this.getSLPConfig());
    sbtConfigEClass.getESuperTypes().add(this.getFunctionConfig());
    ssoConfigEClass.getESuperTypes().add(this.getFunctionConfig());
    srlConfigEClass.getESuperTypes().add(this.getFunctionConfig());
    ss1AxisEClass.getESuperTypes().add(this.getAxis());
    ss2AxisEClass.getESuperTypes().add(this.getAxis());
    sosAxisEClass.getESuperTypes().add(this.getAxis());
    soS_MAxisEClass.getESuperTypes().add(this.getAxis());
    slsAxisEClass.getESuperTypes().add(this.getAxis());
    slS_MAxisEClass.getESuperTypes().add(this.getSLSAxis());
    ssrAxisEClass.getESuperTypes().add(this.getAxis());
    ssR_MAxisEClass.getESuperTypes().add(this.getSSRAxis());
    sdiAxisEClass.getESuperTypes().add(this.getAxis());
    sdI_MAxisEClass.getESuperTypes().add(this.getSDIAxis());
    slpAxisEClass.getESuperTypes().add(this.getAxis());
    slP_MAxisEClass.getESuperTypes().add(this.getSLPAxis());
    sbtAxisEClass.getESuperTypes().add(this.getAxis());
    ssoAxisEClass.getESuperTypes().add(this.getAxis());
    srlAxisEClass.getESuperTypes().add(this.getAxis());
    sliAxisEClass.getESuperTypes().add(this.getAxis());
    slI_MAxisEClass.getESuperTypes().add(this.getSLIAxis());
    sbcAxisEClass.getESuperTypes().add(this.getAxis());
    sbc2AxisEClass.getESuperTypes().add(this.getAxis());
    sbc2ConfigEClass.getESuperTypes().add(this.getSBCConfig());
    device_Sx6EClass.getESuperTypes().add(this.getDevice());
    motor_Sx6EClass.getESuperTypes().add(this.getIMotor());
    motor_AxisEClass.getESuperTypes().add(this.getAxis());
    units_Sx6EClass.getESuperTypes().add(this.getIUnits());
    units_AxisEClass.getESuperTypes().add(this.getAxis());
    positionDecEClass.getESuperTypes().add(this.getPosition());
    current_Sx6EClass.getESuperTypes().add(this.getICurrent());
    current_AxisEClass.getESuperTypes().add(this.getAxis());

    // Initialize classes and features; add operations and parameters
    initEClass(dis3TransferEClass, DIS3Transfer.class, "DIS3Transfer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getDIS3Transfer_Project_crc(), ecorePackage.getEString(), "project_crc", "", 0, 1, DIS3Transfer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDIS3Transfer_Version(), ecorePackage.getEString(), "version", "", 0, 1, DIS3Transfer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDIS3Transfer_License_key(), ecorePackage.getEString(), "license_key", "", 0, 1, DIS3Transfer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getDIS3Transfer_Project(), this.getProject(), null, "project", null, 0, 1, DIS3Transfer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(projectEClass, Project.class, "Project", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    
    initEReference(getProject_Tool(), this.getTool(), null, "tool", null, 0, 1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    
    initEAttribute(getProject_Projectid(), ecorePackage.getEString(), "projectid", "", 0, 1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getProject_Level1(), ecorePackage.getEString(), "level1", "", 0, 1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getProject_Level2(), ecorePackage.getEString(), "level2", "", 0, 1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getProject_Name(), ecorePackage.getEString(), "name", "", 0, 1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getProject_Version(), ecorePackage.getEString(), "version", "", 0, 1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getProject_Author(), ecorePackage.getEString(), "author", "", 0, 1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getProject_Date(), ecorePackage.getEString(), "date", "", 0, 1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getProject_Comment(), ecorePackage.getEString(), "comment", "", 0, 1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getProject_Device(), this.getDevice(), null, "device", null, 1, 1, Project.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(deviceEClass, Device.class, "Device", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getDevice_Name(), ecorePackage.getEString(), "name", "", 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDevice_Order(), ecorePackage.getEString(), "order", "", 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDevice_Serial(), ecorePackage.getEString(), "serial", "\"\"", 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDevice_Version(), ecorePackage.getEString(), "version", "", 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDevice_Firmware(), ecorePackage.getEString(), "firmware", "", 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDevice_Safety_crc(), ecorePackage.getEString(), "safety_crc", "", 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getDevice_Settings(), this.getSettings(), null, "settings", null, 1, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getDevice_Functions(), this.getFunctions(), null, "functions", null, 1, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDevice_LegacyXML(), ecorePackage.getEBoolean(), "legacyXML", null, 0, 1, Device.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getDevice_Bug492_ImportOldSe6Project(), ecorePackage.getEBoolean(), "bug492_ImportOldSe6Project", null, 0, 1, Device.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(settingsEClass, Settings.class, "Settings", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getSettings_Io(), this.getIOs(), null, "io", null, 1, 1, Settings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getSettings_Reset(), this.getReset(), null, "reset", null, 1, 1, Settings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getSettings_Current(), this.getICurrent(), null, "current", null, 1, 1, Settings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getSettings_Setpoint(), this.getSetpoint(), null, "setpoint", null, 0, 1, Settings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getSettings_Snet(), this.getSNet(), null, "snet", null, 1, 1, Settings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getSettings_Mlink(), this.getMLink(), null, "mlink", null, 1, 1, Settings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getSettings_Encoder(), this.getEncoder(), null, "encoder", null, 1, 1, Settings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getSettings_Motor(), this.getIMotor(), null, "motor", null, 1, 1, Settings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getSettings_Units(), this.getIUnits(), null, "units", null, 1, 1, Settings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(functionsEClass, Functions.class, "Functions", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getFunctions_Function(), this.getFunction(), null, "function", null, 0, -1, Functions.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(iOsEClass, IOs.class, "IOs", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getIOs_Inputs(), this.getInputs(), null, "inputs", null, 1, 1, IOs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getIOs_Outputs(), this.getOutputs(), null, "outputs", null, 1, 1, IOs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(ioEClass, IO.class, "IO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getIO_Id(), ecorePackage.getEString(), "id", "", 0, 1, IO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(inputsEClass, Inputs.class, "Inputs", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getInputs_Input(), this.getInput(), null, "input", null, 0, -1, Inputs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(inputEClass, Input.class, "Input", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getInput_Use_filter(), ecorePackage.getEString(), "use_filter", "", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getInput_Filter_time(), ecorePackage.getEString(), "filter_time", "0", 0, 1, Input.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(outputsEClass, Outputs.class, "Outputs", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getOutputs_Output(), this.getOutput(), null, "output", null, 0, -1, Outputs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(outputEClass, Output.class, "Output", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getOutput_On_test(), ecorePackage.getEString(), "on_test", "", 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getOutput_Off_test(), ecorePackage.getEString(), "off_test", "", 0, 1, Output.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(resetEClass, Reset.class, "Reset", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getReset_Ss1_reset(), ecorePackage.getEString(), "ss1_reset", "", 0, 1, Reset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getReset_Clrfault_reset(), ecorePackage.getEString(), "clrfault_reset", "", 0, 1, Reset.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(setpointEClass, Setpoint.class, "Setpoint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSetpoint_Velocity_monitoring(), ecorePackage.getEString(), "velocity_monitoring", null, 0, 1, Setpoint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(currentEClass, Current.class, "Current", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getCurrent_Reactive_current(), ecorePackage.getEString(), "reactive_current", "", 0, 1, Current.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(sNetEClass, SNet.class, "SNet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSNet_Safe_id(), ecorePackage.getEString(), "safe_id", "", 0, 1, SNet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(mLinkEClass, MLink.class, "MLink", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getMLink_Cable_length_A(), ecorePackage.getEString(), "cable_length_A", "", 0, 1, MLink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMLink_Cable_length_B(), ecorePackage.getEString(), "cable_length_B", "", 0, 1, MLink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMLink_Last_device(), ecorePackage.getEString(), "last_device", "", 0, 1, MLink.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(encoderEClass, Encoder.class, "Encoder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getEncoder_Used(), ecorePackage.getEString(), "used", "", 0, 1, Encoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getEncoder_Type(), ecorePackage.getEString(), "type", "", 0, 1, Encoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getEncoder_Inc_rev(), ecorePackage.getEString(), "inc_rev", "", 0, 1, Encoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getEncoder_Max_deviation(), ecorePackage.getEString(), "max_deviation", "", 0, 1, Encoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getEncoder_Invert(), ecorePackage.getEString(), "invert", "", 0, 1, Encoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getEncoder_Gear_in(), ecorePackage.getEString(), "gear_in", "", 0, 1, Encoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getEncoder_Gear_out(), ecorePackage.getEString(), "gear_out", "", 0, 1, Encoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getEncoder_Ssi_bits(), ecorePackage.getEString(), "ssi_bits", "", 0, 1, Encoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getEncoder_Encoder_offset(), ecorePackage.getEString(), "encoder_offset", "", 0, 1, Encoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getEncoder_Motor_offset(), ecorePackage.getEString(), "motor_offset", "", 0, 1, Encoder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(motorEClass, Motor.class, "Motor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getMotor_Type(), ecorePackage.getEString(), "type", "", 0, 1, Motor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMotor_Poles(), ecorePackage.getEString(), "poles", "", 0, 1, Motor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMotor_Brake(), ecorePackage.getEString(), "brake", "", 0, 1, Motor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(unitsEClass, Units.class, "Units", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getUnits_Position(), this.getPositionDec(), null, "position", null, 1, 1, Units.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getUnits_Time(), this.getTime(), null, "time", null, 1, 1, Units.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getUnits_Usage(), this.getUsage(), null, "usage", null, 1, 1, Units.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(fractionEClass, Fraction.class, "Fraction", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getFraction_Numerator(), ecorePackage.getEString(), "numerator", "", 0, 1, Fraction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFraction_Denominator(), ecorePackage.getEString(), "denominator", "", 0, 1, Fraction.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(fractionUnitEClass, FractionUnit.class, "FractionUnit", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getFractionUnit_Name(), ecorePackage.getEString(), "name", "", 0, 1, FractionUnit.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(positionEClass, Position.class, "Position", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(timeEClass, Time.class, "Time", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(usageEClass, Usage.class, "Usage", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getUsage_Position(), ecorePackage.getEString(), "position", "", 0, 1, Usage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getUsage_Speed(), ecorePackage.getEString(), "speed", "", 0, 1, Usage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getUsage_Acceleration(), ecorePackage.getEString(), "acceleration", "", 0, 1, Usage.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(functionEClass, Function.class, "Function", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getFunction_Type(), ecorePackage.getEString(), "type", "", 0, 1, Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFunction_Name(), ecorePackage.getEString(), "name", "", 0, 1, Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getFunction_Config(), this.getFunctionConfig(), null, "config", null, 0, 1, Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getFunction_Inputs(), this.getFunctionInputs(), null, "inputs", null, 0, 1, Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getFunction_Outputs(), this.getFunctionOutputs(), null, "outputs", null, 0, 1, Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFunction_Col(), ecorePackage.getEString(), "col", null, 0, 1, Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFunction_Row(), ecorePackage.getEString(), "row", null, 0, 1, Function.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(toleranceEClass, Tolerance.class, "Tolerance", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getTolerance_Tol_active(), ecorePackage.getEString(), "tol_active", "", 0, 1, Tolerance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getTolerance_Tol_time(), ecorePackage.getEString(), "tol_time", "", 0, 1, Tolerance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getTolerance_Tol_period(), ecorePackage.getEString(), "tol_period", "", 0, 1, Tolerance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getTolerance_Tol_value(), ecorePackage.getEString(), "tol_value", "", 0, 1, Tolerance.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(monitorEClass, Monitor.class, "Monitor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getMonitor_Hyst_active(), ecorePackage.getEString(), "hyst_active", "", 0, 1, Monitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMonitor_Safe_range(), ecorePackage.getEString(), "safe_range", null, 0, 1, Monitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMonitor_Hyst_value(), ecorePackage.getEString(), "hyst_value", "", 0, 1, Monitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(functionIOEClass, FunctionIO.class, "FunctionIO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getFunctionIO_Id(), ecorePackage.getEString(), "id", "", 0, 1, FunctionIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFunctionIO_Type(), ecorePackage.getEString(), "type", "", 0, 1, FunctionIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getFunctionIO_Mapping(), ecorePackage.getEString(), "mapping", "", 0, 1, FunctionIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(functionInputsEClass, FunctionInputs.class, "FunctionInputs", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getFunctionInputs_Input(), this.getFunctionIO(), null, "input", null, 0, -1, FunctionInputs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(functionOutputsEClass, FunctionOutputs.class, "FunctionOutputs", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getFunctionOutputs_Output(), this.getFunctionIO(), null, "output", null, 0, -1, FunctionOutputs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(functionConfigEClass, FunctionConfig.class, "FunctionConfig", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getFunctionConfig_Axis(), this.getAxis(), null, "axis", null, 0, -1, FunctionConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(ss1ConfigEClass, SS1Config.class, "SS1Config", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSS1Config_Delay_time(), ecorePackage.getEString(), "delay_time", "", 0, 1, SS1Config.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSS1Config_Standstill_thr(), ecorePackage.getEString(), "standstill_thr", "", 0, 1, SS1Config.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSS1Config_Emrg_time(), ecorePackage.getEString(), "emrg_time", "", 0, 1, SS1Config.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSS1Config_Brake_override(), ecorePackage.getEString(), "brake_override", "", 0, 1, SS1Config.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSS1Config_Ramp_ctrl(), ecorePackage.getEString(), "ramp_ctrl", "", 0, 1, SS1Config.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSS1Config_Auto_sto(), ecorePackage.getEString(), "auto_sto", "", 0, 1, SS1Config.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSS1Config_Use_sil3sto(), ecorePackage.getEString(), "use_sil3sto", "", 0, 1, SS1Config.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSS1Config_Use_stoact(), ecorePackage.getEString(), "use_stoact", "", 0, 1, SS1Config.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSS1Config_Ctrl_fallback(), ecorePackage.getEString(), "ctrl_fallback", "", 0, 1, SS1Config.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(ss2ConfigEClass, SS2Config.class, "SS2Config", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSS2Config_Delay_time(), ecorePackage.getEString(), "delay_time", "", 0, 1, SS2Config.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSS2Config_Standstill_thr(), ecorePackage.getEString(), "standstill_thr", "", 0, 1, SS2Config.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSS2Config_Ramp_ctrl(), ecorePackage.getEString(), "ramp_ctrl", "", 0, 1, SS2Config.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSS2Config_Auto_sos(), ecorePackage.getEString(), "auto_sos", "", 0, 1, SS2Config.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(sosConfigEClass, SOSConfig.class, "SOSConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSOSConfig_Delay_time(), ecorePackage.getEString(), "delay_time", "", 0, 1, SOSConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSOSConfig_Standstill_thr(), ecorePackage.getEString(), "standstill_thr", "", 0, 1, SOSConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSOSConfig_Auto_sos(), ecorePackage.getEString(), "auto_sos", "", 0, 1, SOSConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(soS_MConfigEClass, SOS_MConfig.class, "SOS_MConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSOS_MConfig_Hyst_active(), ecorePackage.getEString(), "hyst_active", "", 0, 1, SOS_MConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(slsConfigEClass, SLSConfig.class, "SLSConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSLSConfig_Delay_time(), ecorePackage.getEString(), "delay_time", "", 0, 1, SLSConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSLSConfig_Const_mon(), ecorePackage.getEString(), "const_mon", "", 0, 1, SLSConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSLSConfig_Tol_active(), ecorePackage.getEString(), "tol_active", "", 0, 1, SLSConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(slS_MConfigEClass, SLS_MConfig.class, "SLS_MConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSLS_MConfig_Hyst_active(), ecorePackage.getEString(), "hyst_active", "", 0, 1, SLS_MConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(sbcConfigEClass, SBCConfig.class, "SBCConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSBCConfig_Sbc_id(), ecorePackage.getEString(), "sbc_id", "", 0, 1, SBCConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBCConfig_Coupling(), ecorePackage.getEString(), "coupling", "", 0, 1, SBCConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBCConfig_Fbk_type(), ecorePackage.getEString(), "fbk_type", "", 0, 1, SBCConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBCConfig_Fbk_active(), ecorePackage.getEString(), "fbk_active", "", 0, 1, SBCConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBCConfig_Fbk_delay_on(), ecorePackage.getEString(), "fbk_delay_on", "", 0, 1, SBCConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBCConfig_Fbk_delay_off(), ecorePackage.getEString(), "fbk_delay_off", "", 0, 1, SBCConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(sdiConfigEClass, SDIConfig.class, "SDIConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSDIConfig_Delay_time(), ecorePackage.getEString(), "delay_time", "", 0, 1, SDIConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSDIConfig_Const_mon(), ecorePackage.getEString(), "const_mon", "", 0, 1, SDIConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(sdI_MConfigEClass, SDI_MConfig.class, "SDI_MConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSDI_MConfig_Hyst_active(), ecorePackage.getEString(), "hyst_active", "", 0, 1, SDI_MConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(ssrConfigEClass, SSRConfig.class, "SSRConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSSRConfig_Delay_time(), ecorePackage.getEString(), "delay_time", "", 0, 1, SSRConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSSRConfig_Tol_active(), ecorePackage.getEString(), "tol_active", "", 0, 1, SSRConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSSRConfig_Const_mon(), ecorePackage.getEString(), "const_mon", "", 0, 1, SSRConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(ssR_MConfigEClass, SSR_MConfig.class, "SSR_MConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSSR_MConfig_Hyst_active(), ecorePackage.getEString(), "hyst_active", "", 0, 1, SSR_MConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(sliConfigEClass, SLIConfig.class, "SLIConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSLIConfig_Delay_time(), ecorePackage.getEString(), "delay_time", "", 0, 1, SLIConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(slI_MConfigEClass, SLI_MConfig.class, "SLI_MConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSLI_MConfig_Hyst_active(), ecorePackage.getEString(), "hyst_active", "", 0, 1, SLI_MConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(slpConfigEClass, SLPConfig.class, "SLPConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSLPConfig_Delay_time(), ecorePackage.getEString(), "delay_time", "", 0, 1, SLPConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSLPConfig_Const_mon(), ecorePackage.getEString(), "const_mon", "", 0, 1, SLPConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(slP_MConfigEClass, SLP_MConfig.class, "SLP_MConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSLP_MConfig_Hyst_active(), ecorePackage.getEString(), "hyst_active", "", 0, 1, SLP_MConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(sbtConfigEClass, SBTConfig.class, "SBTConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSBTConfig_Timeout(), ecorePackage.getEString(), "timeout", "", 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Delay_time(), ecorePackage.getEString(), "delay_time", "", 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Drive_act(), ecorePackage.getEString(), "drive_act", "", 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Period(), ecorePackage.getEString(), "period", "", 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Tolerance(), ecorePackage.getEString(), "tolerance", "", 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Wait_time(), ecorePackage.getEString(), "wait_time", null, 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Pos_win(), ecorePackage.getEString(), "pos_win", null, 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Step1_current(), ecorePackage.getEString(), "step1_current", null, 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Step1_duration(), ecorePackage.getEString(), "step1_duration", null, 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Step1_brake(), ecorePackage.getEString(), "step1_brake", null, 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Step1_enable(), ecorePackage.getEString(), "step1_enable", null, 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Step2_current(), ecorePackage.getEString(), "step2_current", null, 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Step2_duration(), ecorePackage.getEString(), "step2_duration", null, 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Step2_brake(), ecorePackage.getEString(), "step2_brake", null, 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Step2_enable(), ecorePackage.getEString(), "step2_enable", null, 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Step3_current(), ecorePackage.getEString(), "step3_current", null, 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Step3_duration(), ecorePackage.getEString(), "step3_duration", null, 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Step3_brake(), ecorePackage.getEString(), "step3_brake", null, 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Step3_enable(), ecorePackage.getEString(), "step3_enable", null, 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Step4_current(), ecorePackage.getEString(), "step4_current", null, 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Step4_duration(), ecorePackage.getEString(), "step4_duration", null, 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Step4_brake(), ecorePackage.getEString(), "step4_brake", null, 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Step4_enable(), ecorePackage.getEString(), "step4_enable", null, 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Brake_lift_time(), ecorePackage.getEString(), "brake_lift_time", null, 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Current_tol(), ecorePackage.getEString(), "current_tol", null, 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTConfig_Ramp_time(), ecorePackage.getEString(), "ramp_time", null, 0, 1, SBTConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(ssoConfigEClass, SSOConfig.class, "SSOConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(srlConfigEClass, SRLConfig.class, "SRLConfig", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSRLConfig_Reset_action(), ecorePackage.getEString(), "reset_action", "", 0, 1, SRLConfig.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(axisEClass, Axis.class, "Axis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getAxis_Id(), ecorePackage.getEString(), "id", null, 0, 1, Axis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getAxis_Step(), this.getStep(), null, "step", null, 0, -1, Axis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(ss1AxisEClass, SS1Axis.class, "SS1Axis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSS1Axis_Dec_ramp(), ecorePackage.getEString(), "dec_ramp", null, 0, 1, SS1Axis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSS1Axis_Emrg_ramp(), ecorePackage.getEString(), "emrg_ramp", null, 0, 1, SS1Axis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSS1Axis_Ramp_mon(), ecorePackage.getEString(), "ramp_mon", null, 0, 1, SS1Axis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSS1Axis_Pos_err(), ecorePackage.getEString(), "pos_err", null, 0, 1, SS1Axis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(ss2AxisEClass, SS2Axis.class, "SS2Axis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSS2Axis_Dec_ramp(), ecorePackage.getEString(), "dec_ramp", null, 0, 1, SS2Axis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSS2Axis_Ramp_mon(), ecorePackage.getEString(), "ramp_mon", null, 0, 1, SS2Axis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSS2Axis_Pos_win(), ecorePackage.getEString(), "pos_win", null, 0, 1, SS2Axis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSS2Axis_Pos_err(), ecorePackage.getEString(), "pos_err", null, 0, 1, SS2Axis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(sosAxisEClass, SOSAxis.class, "SOSAxis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSOSAxis_Pos_win(), ecorePackage.getEString(), "pos_win", null, 0, 1, SOSAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(soS_MAxisEClass, SOS_MAxis.class, "SOS_MAxis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSOS_MAxis_Pos_win(), ecorePackage.getEString(), "pos_win", null, 0, 1, SOS_MAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSOS_MAxis_Hyst_value(), ecorePackage.getEString(), "hyst_value", null, 0, 1, SOS_MAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(slsAxisEClass, SLSAxis.class, "SLSAxis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSLSAxis_Speed_thr(), ecorePackage.getEString(), "speed_thr", null, 0, 1, SLSAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSLSAxis_Tol_time(), ecorePackage.getEString(), "tol_time", "", 0, 1, SLSAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSLSAxis_Tol_period(), ecorePackage.getEString(), "tol_period", "", 0, 1, SLSAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSLSAxis_Tol_value(), ecorePackage.getEString(), "tol_value", "", 0, 1, SLSAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(slS_MAxisEClass, SLS_MAxis.class, "SLS_MAxis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSLS_MAxis_Hyst_value(), ecorePackage.getEString(), "hyst_value", null, 0, 1, SLS_MAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(ssrAxisEClass, SSRAxis.class, "SSRAxis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSSRAxis_Speed_min(), ecorePackage.getEString(), "speed_min", null, 0, 1, SSRAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSSRAxis_Speed_max(), ecorePackage.getEString(), "speed_max", null, 0, 1, SSRAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSSRAxis_Tol_time(), ecorePackage.getEString(), "tol_time", null, 0, 1, SSRAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSSRAxis_Tol_period(), ecorePackage.getEString(), "tol_period", null, 0, 1, SSRAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSSRAxis_Tol_value(), ecorePackage.getEString(), "tol_value", null, 0, 1, SSRAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(ssR_MAxisEClass, SSR_MAxis.class, "SSR_MAxis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSSR_MAxis_Hyst_value(), ecorePackage.getEString(), "hyst_value", null, 0, 1, SSR_MAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(sdiAxisEClass, SDIAxis.class, "SDIAxis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSDIAxis_Direction(), ecorePackage.getEString(), "direction", null, 0, 1, SDIAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSDIAxis_Pos_win(), ecorePackage.getEString(), "pos_win", null, 0, 1, SDIAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(sdI_MAxisEClass, SDI_MAxis.class, "SDI_MAxis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(slpAxisEClass, SLPAxis.class, "SLPAxis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSLPAxis_Pos_min(), ecorePackage.getEString(), "pos_min", null, 0, 1, SLPAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSLPAxis_Pos_max(), ecorePackage.getEString(), "pos_max", null, 0, 1, SLPAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSLPAxis_Range_invert(), ecorePackage.getEString(), "range_invert", null, 0, 1, SLPAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(slP_MAxisEClass, SLP_MAxis.class, "SLP_MAxis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSLP_MAxis_Hyst_value(), ecorePackage.getEString(), "hyst_value", null, 0, 1, SLP_MAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(sbtAxisEClass, SBTAxis.class, "SBTAxis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSBTAxis_Pos_win(), ecorePackage.getEString(), "pos_win", null, 0, 1, SBTAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTAxis_Wait_time(), ecorePackage.getEString(), "wait_time", null, 0, 1, SBTAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTAxis_Current_tol(), ecorePackage.getEString(), "current_tol", null, 0, 1, SBTAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTAxis_Ramp_time(), ecorePackage.getEString(), "ramp_time", null, 0, 1, SBTAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSBTAxis_Brake_lift_time(), ecorePackage.getEString(), "brake_lift_time", null, 0, 1, SBTAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(ssoAxisEClass, SSOAxis.class, "SSOAxis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(srlAxisEClass, SRLAxis.class, "SRLAxis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(sliAxisEClass, SLIAxis.class, "SLIAxis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSLIAxis_Pos_incr(), ecorePackage.getEString(), "pos_incr", null, 0, 1, SLIAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getSLIAxis_Neg_incr(), ecorePackage.getEString(), "neg_incr", null, 0, 1, SLIAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(slI_MAxisEClass, SLI_MAxis.class, "SLI_MAxis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getSLI_MAxis_Hyst_value(), ecorePackage.getEString(), "hyst_value", null, 0, 1, SLI_MAxis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(sbcAxisEClass, SBCAxis.class, "SBCAxis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(sbc2AxisEClass, SBC2Axis.class, "SBC2Axis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(stepEClass, Step.class, "Step", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getStep_Num(), ecorePackage.getEString(), "num", null, 0, 1, Step.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStep_Enable(), ecorePackage.getEString(), "enable", null, 0, 1, Step.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStep_Current(), ecorePackage.getEString(), "current", null, 0, 1, Step.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStep_Duration(), ecorePackage.getEString(), "duration", null, 0, 1, Step.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getStep_Brake(), ecorePackage.getEString(), "brake", null, 0, 1, Step.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(toolEClass, Tool.class, "Tool", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getTool_Blocks(), this.getUIBlock(), null, "blocks", null, 0, -1, Tool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getTool_Pages(), ecorePackage.getEInt(), "pages", null, 0, 1, Tool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getTool_Columns(), ecorePackage.getEInt(), "columns", null, 0, 1, Tool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getTool_LogicalConnections(), ecorePackage.getEString(), "logicalConnections", null, 0, -1, Tool.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(uiBlockEClass, UIBlock.class, "UIBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getUIBlock_Id(), ecorePackage.getEString(), "id", null, 0, 1, UIBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getUIBlock_Row(), ecorePackage.getEInt(), "row", null, 0, 1, UIBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getUIBlock_Col(), ecorePackage.getEInt(), "col", null, 0, 1, UIBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getUIBlock_Type(), ecorePackage.getEString(), "type", "1", 0, 1, UIBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getUIBlock_EquipId(), ecorePackage.getEString(), "equipId", null, 0, 1, UIBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(sbc2ConfigEClass, SBC2Config.class, "SBC2Config", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(device_Sx6EClass, Device_Sx6.class, "Device_Sx6", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getDevice_Sx6_Axiscnt(), ecorePackage.getEInt(), "axiscnt", null, 0, 1, Device_Sx6.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getDevice_Sx6_Inputblocks(),this.getInputBlocks(), null, "inputblocks", null, 0, 1, Device_Sx6.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getDevice_Sx6_Outputblocks(),this.getOutputBlocks(), null, "outputblocks", null, 0, 1, Device_Sx6.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(motor_Sx6EClass, Motor_Sx6.class, "Motor_Sx6", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getMotor_Sx6_Axis(), this.getMotor_Axis(), null, "axis", null, 0, -1, Motor_Sx6.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(motor_AxisEClass, Motor_Axis.class, "Motor_Axis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getMotor_Axis_Type(), ecorePackage.getEString(), "type", "", 0, 1, Motor_Axis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMotor_Axis_Poles(), ecorePackage.getEString(), "poles", "", 0, 1, Motor_Axis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getMotor_Axis_Brake(), ecorePackage.getEString(), "brake", "", 0, 1, Motor_Axis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(iMotorEClass, IMotor.class, "IMotor", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(iUnitsEClass, IUnits.class, "IUnits", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(units_Sx6EClass, Units_Sx6.class, "Units_Sx6", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getUnits_Sx6_Axis(), this.getUnits_Axis(), null, "axis", null, 0, -1, Units_Sx6.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(units_AxisEClass, Units_Axis.class, "Units_Axis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getUnits_Axis_Position(), this.getPositionDec(), null, "position", null, 1, 1, Units_Axis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getUnits_Axis_Time(), this.getTime(), null, "time", null, 1, 1, Units_Axis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getUnits_Axis_Usage(), this.getUsage(), null, "usage", null, 1, 1, Units_Axis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(positionDecEClass, PositionDec.class, "PositionDec", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getPositionDec_Dec(), ecorePackage.getEString(), "dec", "", 0, 1, PositionDec.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(iCurrentEClass, ICurrent.class, "ICurrent", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

    initEClass(current_Sx6EClass, Current_Sx6.class, "Current_Sx6", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getCurrent_Sx6_Axis(), this.getCurrent_Axis(), null, "axis", null, 0, -1, Current_Sx6.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(current_AxisEClass, Current_Axis.class, "Current_Axis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getCurrent_Axis_Reactive_current(), ecorePackage.getEString(), "reactive_current", "", 0, 1, Current_Axis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(inputBlocksEClass, InputBlocks.class, "InputBlocks", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getInputBlocks_Inputblock(), this.getInputBlock(), null, "inputblock", null, 0, -1, InputBlocks.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    
    initEClass(inputBlockEClass, InputBlock.class, "InputBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    
    initEClass(outputBlocksEClass, OutputBlocks.class, "OutputBlocks", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getOutputBlocks_Outputblock(), this.getOutputBlock(), null, "outputblock", null, 0, -1, OutputBlocks.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    
    initEClass(outputBlockEClass, OutputBlock.class, "OutputBlock", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getOutputBlock_Type(), ecorePackage.getEString(), "type", null, 0, 1, OutputBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getOutputBlock_Name(), ecorePackage.getEString(), "name", null, 0, 1, OutputBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getOutputBlock_Row(), ecorePackage.getEString(), "row", null, 0, 1, OutputBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getOutputBlock_Inputs(), this.getBlockInputs(), null, "inputs", null, 0, 1, OutputBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getOutputBlock_Outputs(), this.getBlockOutputs(), null, "outputs", null, 0, 1, OutputBlock.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(blockIOEClass, BlockIO.class, "BlockIO", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEAttribute(getBlockIO_Id(), ecorePackage.getEString(), "id", "", 0, 1, BlockIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getBlockIO_Type(), ecorePackage.getEString(), "type", "", 0, 1, BlockIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getBlockIO_Mapping(), ecorePackage.getEString(), "mapping", "", 0, 1, BlockIO.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(blockInputsEClass, BlockInputs.class, "BlockInputs", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    initEReference(getBlockInputs_Input(), this.getBlockIO(), null, "input", null, 0, -1, BlockInputs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    
    initEClass(blockOutputsEClass, BlockOutputs.class, "BlockOutputs", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);	
    initEReference(getBlockOutputs_Output(), this.getBlockIO(), null, "output", null, 0, -1, BlockOutputs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    createResource(eNS_URI);
  }

} //Dis3transferPackageImpl
