package com.dravera.pas.motion.safetycard.common.model.dis3transfer.util;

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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage
 * @generated
 */
public class Dis3transferAdapterFactory extends AdapterFactoryImpl
{
	/**
   * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
   * @generated
   */
	protected static Dis3transferPackage modelPackage;

	/**
   * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
   * @generated
   */
	public Dis3transferAdapterFactory()
	{
		if (modelPackage == null)
		{
			modelPackage = Dis3transferPackage.eINSTANCE;
		}
	}

	/**
   * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
   * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
   * @return whether this factory is applicable for the type of the object.
   * @generated
   */
	@Override
	public boolean isFactoryForType(Object object)
	{
		if (object == modelPackage)
		{
			return true;
		}
		if (object instanceof EObject)
		{
			if (((EObject)object).eClass().getEPackage() == modelPackage)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}

	/**
   * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
   * @generated
   */
	protected Dis3transferSwitch<Adapter> modelSwitch = new Dis3transferSwitch<Adapter>()
  {
    @Override
    public Adapter caseDIS3Transfer(DIS3Transfer object)
    {
      return createDIS3TransferAdapter();
    }

    @Override
    public Adapter caseProject(Project object)
    {
      return createProjectAdapter();
    }

    @Override
    public Adapter caseDevice(Device object)
    {
      return createDeviceAdapter();
    }

    @Override
    public Adapter caseSettings(Settings object)
    {
      return createSettingsAdapter();
    }

    @Override
    public Adapter caseFunctions(Functions object)
    {
      return createFunctionsAdapter();
    }

    @Override
    public Adapter caseIOs(IOs object)
    {
      return createIOsAdapter();
    }

    @Override
    public Adapter caseIO(IO object)
    {
      return createIOAdapter();
    }

    @Override
    public Adapter caseInputs(Inputs object)
    {
      return createInputsAdapter();
    }

    @Override
    public Adapter caseInput(Input object)
    {
      return createInputAdapter();
    }

    @Override
    public Adapter caseOutputs(Outputs object)
    {
      return createOutputsAdapter();
    }

    @Override
    public Adapter caseOutput(Output object)
    {
      return createOutputAdapter();
    }

    @Override
    public Adapter caseReset(Reset object)
    {
      return createResetAdapter();
    }

    @Override
    public Adapter caseSetpoint(Setpoint object)
    {
      return createSetpointAdapter();
    }

    @Override
    public Adapter caseCurrent(Current object)
    {
      return createCurrentAdapter();
    }

    @Override
    public Adapter caseSNet(SNet object)
    {
      return createSNetAdapter();
    }

    @Override
    public Adapter caseMLink(MLink object)
    {
      return createMLinkAdapter();
    }

    @Override
    public Adapter caseEncoder(Encoder object)
    {
      return createEncoderAdapter();
    }

    @Override
    public Adapter caseMotor(Motor object)
    {
      return createMotorAdapter();
    }

    @Override
    public Adapter caseUnits(Units object)
    {
      return createUnitsAdapter();
    }

    @Override
    public Adapter caseFraction(Fraction object)
    {
      return createFractionAdapter();
    }

    @Override
    public Adapter caseFractionUnit(FractionUnit object)
    {
      return createFractionUnitAdapter();
    }

    @Override
    public Adapter casePosition(Position object)
    {
      return createPositionAdapter();
    }

    @Override
    public Adapter caseTime(Time object)
    {
      return createTimeAdapter();
    }

    @Override
    public Adapter caseUsage(Usage object)
    {
      return createUsageAdapter();
    }

    @Override
    public Adapter caseFunction(Function object)
    {
      return createFunctionAdapter();
    }

    @Override
    public Adapter caseTolerance(Tolerance object)
    {
      return createToleranceAdapter();
    }

    @Override
    public Adapter caseMonitor(Monitor object)
    {
      return createMonitorAdapter();
    }

    @Override
    public Adapter caseFunctionIO(FunctionIO object)
    {
      return createFunctionIOAdapter();
    }

    @Override
    public Adapter caseFunctionInputs(FunctionInputs object)
    {
      return createFunctionInputsAdapter();
    }

    @Override
    public Adapter caseFunctionOutputs(FunctionOutputs object)
    {
      return createFunctionOutputsAdapter();
    }

    @Override
    public Adapter caseFunctionConfig(FunctionConfig object)
    {
      return createFunctionConfigAdapter();
    }

    @Override
    public Adapter caseSS1Config(SS1Config object)
    {
      return createSS1ConfigAdapter();
    }

    @Override
    public Adapter caseSS2Config(SS2Config object)
    {
      return createSS2ConfigAdapter();
    }

    @Override
    public Adapter caseSOSConfig(SOSConfig object)
    {
      return createSOSConfigAdapter();
    }

    @Override
    public Adapter caseSOS_MConfig(SOS_MConfig object)
    {
      return createSOS_MConfigAdapter();
    }

    @Override
    public Adapter caseSLSConfig(SLSConfig object)
    {
      return createSLSConfigAdapter();
    }

    @Override
    public Adapter caseSLS_MConfig(SLS_MConfig object)
    {
      return createSLS_MConfigAdapter();
    }

    @Override
    public Adapter caseSBCConfig(SBCConfig object)
    {
      return createSBCConfigAdapter();
    }

    @Override
    public Adapter caseSDIConfig(SDIConfig object)
    {
      return createSDIConfigAdapter();
    }

    @Override
    public Adapter caseSDI_MConfig(SDI_MConfig object)
    {
      return createSDI_MConfigAdapter();
    }

    @Override
    public Adapter caseSSRConfig(SSRConfig object)
    {
      return createSSRConfigAdapter();
    }

    @Override
    public Adapter caseSSR_MConfig(SSR_MConfig object)
    {
      return createSSR_MConfigAdapter();
    }

    @Override
    public Adapter caseSLIConfig(SLIConfig object)
    {
      return createSLIConfigAdapter();
    }

    @Override
    public Adapter caseSLI_MConfig(SLI_MConfig object)
    {
      return createSLI_MConfigAdapter();
    }

    @Override
    public Adapter caseSLPConfig(SLPConfig object)
    {
      return createSLPConfigAdapter();
    }

    @Override
    public Adapter caseSLP_MConfig(SLP_MConfig object)
    {
      return createSLP_MConfigAdapter();
    }

    @Override
    public Adapter caseSBTConfig(SBTConfig object)
    {
      return createSBTConfigAdapter();
    }

    @Override
    public Adapter caseSSOConfig(SSOConfig object)
    {
      return createSSOConfigAdapter();
    }

    @Override
    public Adapter caseSRLConfig(SRLConfig object)
    {
      return createSRLConfigAdapter();
    }

    @Override
    public Adapter caseAxis(Axis object)
    {
      return createAxisAdapter();
    }

    @Override
    public Adapter caseSS1Axis(SS1Axis object)
    {
      return createSS1AxisAdapter();
    }

    @Override
    public Adapter caseSS2Axis(SS2Axis object)
    {
      return createSS2AxisAdapter();
    }

    @Override
    public Adapter caseSOSAxis(SOSAxis object)
    {
      return createSOSAxisAdapter();
    }

    @Override
    public Adapter caseSOS_MAxis(SOS_MAxis object)
    {
      return createSOS_MAxisAdapter();
    }

    @Override
    public Adapter caseSLSAxis(SLSAxis object)
    {
      return createSLSAxisAdapter();
    }

    @Override
    public Adapter caseSLS_MAxis(SLS_MAxis object)
    {
      return createSLS_MAxisAdapter();
    }

    @Override
    public Adapter caseSSRAxis(SSRAxis object)
    {
      return createSSRAxisAdapter();
    }

    @Override
    public Adapter caseSSR_MAxis(SSR_MAxis object)
    {
      return createSSR_MAxisAdapter();
    }

    @Override
    public Adapter caseSDIAxis(SDIAxis object)
    {
      return createSDIAxisAdapter();
    }

    @Override
    public Adapter caseSDI_MAxis(SDI_MAxis object)
    {
      return createSDI_MAxisAdapter();
    }

    @Override
    public Adapter caseSLPAxis(SLPAxis object)
    {
      return createSLPAxisAdapter();
    }

    @Override
    public Adapter caseSLP_MAxis(SLP_MAxis object)
    {
      return createSLP_MAxisAdapter();
    }

    @Override
    public Adapter caseSBTAxis(SBTAxis object)
    {
      return createSBTAxisAdapter();
    }

    @Override
    public Adapter caseSSOAxis(SSOAxis object)
    {
      return createSSOAxisAdapter();
    }

    @Override
    public Adapter caseSRLAxis(SRLAxis object)
    {
      return createSRLAxisAdapter();
    }

    @Override
    public Adapter caseSLIAxis(SLIAxis object)
    {
      return createSLIAxisAdapter();
    }

    @Override
    public Adapter caseSLI_MAxis(SLI_MAxis object)
    {
      return createSLI_MAxisAdapter();
    }

    @Override
    public Adapter caseSBCAxis(SBCAxis object)
    {
      return createSBCAxisAdapter();
    }

    @Override
    public Adapter caseSBC2Axis(SBC2Axis object)
    {
      return createSBC2AxisAdapter();
    }

    @Override
    public Adapter caseStep(Step object)
    {
      return createStepAdapter();
    }

    @Override
    public Adapter caseTool(Tool object)
    {
      return createToolAdapter();
    }

    @Override
    public Adapter caseUIBlock(UIBlock object)
    {
      return createUIBlockAdapter();
    }

    @Override
    public Adapter caseSBC2Config(SBC2Config object)
    {
      return createSBC2ConfigAdapter();
    }

    @Override
    public Adapter caseDevice_Sx6(Device_Sx6 object)
    {
      return createDevice_Sx6Adapter();
    }

    @Override
    public Adapter caseMotor_Sx6(Motor_Sx6 object)
    {
      return createMotor_Sx6Adapter();
    }

    @Override
    public Adapter caseMotor_Axis(Motor_Axis object)
    {
      return createMotor_AxisAdapter();
    }

    @Override
    public Adapter caseIMotor(IMotor object)
    {
      return createIMotorAdapter();
    }

    @Override
    public Adapter caseIUnits(IUnits object)
    {
      return createIUnitsAdapter();
    }

    @Override
    public Adapter caseUnits_Sx6(Units_Sx6 object)
    {
      return createUnits_Sx6Adapter();
    }

    @Override
    public Adapter caseUnits_Axis(Units_Axis object)
    {
      return createUnits_AxisAdapter();
    }

    @Override
    public Adapter casePositionDec(PositionDec object)
    {
      return createPositionDecAdapter();
    }

    @Override
    public Adapter caseICurrent(ICurrent object)
    {
      return createICurrentAdapter();
    }

    @Override
    public Adapter caseCurrent_Sx6(Current_Sx6 object)
    {
      return createCurrent_Sx6Adapter();
    }

    @Override
    public Adapter caseCurrent_Axis(Current_Axis object)
    {
      return createCurrent_AxisAdapter();
    }

    @Override
    public Adapter caseInputBlocks(InputBlocks object)
    {
      return createInputBlocksAdapter();
    }

    @Override
    public Adapter caseInputBlock(InputBlock object)
    {
      return createInputBlockAdapter();
    }

    @Override
    public Adapter caseOutputBlocks(OutputBlocks object)
    {
      return createOutputBlocksAdapter();
    }

    @Override
    public Adapter caseOutputBlock(OutputBlock object)
    {
      return createOutputBlockAdapter();
    }

    @Override
    public Adapter caseBlockIO(BlockIO object)
    {
      return createBlockIOAdapter();
    }

    @Override
    public Adapter caseBlockInputs(BlockInputs object)
    {
      return createBlockInputsAdapter();
    }

    @Override
    public Adapter caseBlockOutputs(BlockOutputs object)
    {
      return createBlockOutputsAdapter();
    }

    @Override
    public Adapter defaultCase(EObject object)
    {
      return createEObjectAdapter();
    }
  };

	/**
   * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
   * @param target the object to adapt.
   * @return the adapter for the <code>target</code>.
   * @generated
   */
	@Override
	public Adapter createAdapter(Notifier target)
	{
		return (Adapter)modelSwitch.doSwitch((EObject)target);
	}


	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer <em>DIS3 Transfer</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.DIS3Transfer
   * @generated
   */
	public Adapter createDIS3TransferAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Project <em>Project</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Project
   * @generated
   */
	public Adapter createProjectAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device <em>Device</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device
   * @generated
   */
	public Adapter createDeviceAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Settings <em>Settings</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Settings
   * @generated
   */
	public Adapter createSettingsAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.IOs <em>IOs</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.IOs
   * @generated
   */
	public Adapter createIOsAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.IO <em>IO</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.IO
   * @generated
   */
	public Adapter createIOAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Inputs <em>Inputs</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Inputs
   * @generated
   */
	public Adapter createInputsAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Input <em>Input</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Input
   * @generated
   */
	public Adapter createInputAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Outputs <em>Outputs</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Outputs
   * @generated
   */
	public Adapter createOutputsAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Output <em>Output</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Output
   * @generated
   */
	public Adapter createOutputAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Reset <em>Reset</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Reset
   * @generated
   */
	public Adapter createResetAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Setpoint <em>Setpoint</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Setpoint
   * @generated
   */
	public Adapter createSetpointAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Current <em>Current</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Current
   * @generated
   */
	public Adapter createCurrentAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SNet <em>SNet</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SNet
   * @generated
   */
	public Adapter createSNetAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.MLink <em>MLink</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.MLink
   * @generated
   */
	public Adapter createMLinkAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Encoder <em>Encoder</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Encoder
   * @generated
   */
	public Adapter createEncoderAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Motor <em>Motor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Motor
   * @generated
   */
	public Adapter createMotorAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Units <em>Units</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Units
   * @generated
   */
	public Adapter createUnitsAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Fraction <em>Fraction</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Fraction
   * @generated
   */
	public Adapter createFractionAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.FractionUnit <em>Fraction Unit</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.FractionUnit
   * @generated
   */
	public Adapter createFractionUnitAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Position <em>Position</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Position
   * @generated
   */
	public Adapter createPositionAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Time <em>Time</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Time
   * @generated
   */
	public Adapter createTimeAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Usage <em>Usage</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Usage
   * @generated
   */
	public Adapter createUsageAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Tolerance <em>Tolerance</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Tolerance
   * @generated
   */
	public Adapter createToleranceAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Monitor <em>Monitor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Monitor
   * @generated
   */
	public Adapter createMonitorAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Functions <em>Functions</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Functions
   * @generated
   */
	public Adapter createFunctionsAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionIO <em>Function IO</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionIO
   * @generated
   */
	public Adapter createFunctionIOAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionInputs <em>Function Inputs</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionInputs
   * @generated
   */
	public Adapter createFunctionInputsAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionOutputs <em>Function Outputs</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionOutputs
   * @generated
   */
	public Adapter createFunctionOutputsAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Function <em>Function</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Function
   * @generated
   */
	public Adapter createFunctionAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionConfig <em>Function Config</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.FunctionConfig
   * @generated
   */
	public Adapter createFunctionConfigAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS1Config <em>SS1 Config</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS1Config
   * @generated
   */
	public Adapter createSS1ConfigAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS2Config <em>SS2 Config</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS2Config
   * @generated
   */
	public Adapter createSS2ConfigAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOSConfig <em>SOS Config</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOSConfig
   * @generated
   */
	public Adapter createSOSConfigAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOS_MConfig <em>SOS MConfig</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOS_MConfig
   * @generated
   */
	public Adapter createSOS_MConfigAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLSConfig <em>SLS Config</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLSConfig
   * @generated
   */
	public Adapter createSLSConfigAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLS_MConfig <em>SLS MConfig</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLS_MConfig
   * @generated
   */
	public Adapter createSLS_MConfigAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBCConfig <em>SBC Config</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBCConfig
   * @generated
   */
	public Adapter createSBCConfigAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDIConfig <em>SDI Config</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDIConfig
   * @generated
   */
	public Adapter createSDIConfigAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDI_MConfig <em>SDI MConfig</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDI_MConfig
   * @generated
   */
	public Adapter createSDI_MConfigAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSRConfig <em>SSR Config</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSRConfig
   * @generated
   */
	public Adapter createSSRConfigAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSR_MConfig <em>SSR MConfig</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSR_MConfig
   * @generated
   */
	public Adapter createSSR_MConfigAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLIConfig <em>SLI Config</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLIConfig
   * @generated
   */
	public Adapter createSLIConfigAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLI_MConfig <em>SLI MConfig</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLI_MConfig
   * @generated
   */
	public Adapter createSLI_MConfigAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLPConfig <em>SLP Config</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLPConfig
   * @generated
   */
	public Adapter createSLPConfigAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLP_MConfig <em>SLP MConfig</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLP_MConfig
   * @generated
   */
	public Adapter createSLP_MConfigAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBTConfig <em>SBT Config</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBTConfig
   * @generated
   */
	public Adapter createSBTConfigAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSOConfig <em>SSO Config</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSOConfig
   * @generated
   */
	public Adapter createSSOConfigAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SRLConfig <em>SRL Config</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SRLConfig
   * @generated
   */
	public Adapter createSRLConfigAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis <em>Axis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Axis
   * @generated
   */
	public Adapter createAxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS1Axis <em>SS1 Axis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS1Axis
   * @generated
   */
	public Adapter createSS1AxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS2Axis <em>SS2 Axis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SS2Axis
   * @generated
   */
	public Adapter createSS2AxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOSAxis <em>SOS Axis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOSAxis
   * @generated
   */
	public Adapter createSOSAxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOS_MAxis <em>SOS MAxis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SOS_MAxis
   * @generated
   */
	public Adapter createSOS_MAxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLSAxis <em>SLS Axis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLSAxis
   * @generated
   */
	public Adapter createSLSAxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLS_MAxis <em>SLS MAxis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLS_MAxis
   * @generated
   */
	public Adapter createSLS_MAxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSRAxis <em>SSR Axis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSRAxis
   * @generated
   */
	public Adapter createSSRAxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSR_MAxis <em>SSR MAxis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSR_MAxis
   * @generated
   */
	public Adapter createSSR_MAxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDIAxis <em>SDI Axis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDIAxis
   * @generated
   */
	public Adapter createSDIAxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDI_MAxis <em>SDI MAxis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SDI_MAxis
   * @generated
   */
	public Adapter createSDI_MAxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLPAxis <em>SLP Axis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLPAxis
   * @generated
   */
	public Adapter createSLPAxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLP_MAxis <em>SLP MAxis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLP_MAxis
   * @generated
   */
	public Adapter createSLP_MAxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLIAxis <em>SLI Axis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLIAxis
   * @generated
   */
	public Adapter createSLIAxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLI_MAxis <em>SLI MAxis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SLI_MAxis
   * @generated
   */
	public Adapter createSLI_MAxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBCAxis <em>SBC Axis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBCAxis
   * @generated
   */
	public Adapter createSBCAxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBC2Axis <em>SBC2 Axis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBC2Axis
   * @generated
   */
	public Adapter createSBC2AxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBTAxis <em>SBT Axis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBTAxis
   * @generated
   */
	public Adapter createSBTAxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSOAxis <em>SSO Axis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SSOAxis
   * @generated
   */
	public Adapter createSSOAxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SRLAxis <em>SRL Axis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SRLAxis
   * @generated
   */
	public Adapter createSRLAxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Step <em>Step</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Step
   * @generated
   */
	public Adapter createStepAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Tool <em>Tool</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Tool
   * @generated
   */
	public Adapter createToolAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.UIBlock <em>UI Block</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.UIBlock
   * @generated
   */
	public Adapter createUIBlockAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBC2Config <em>SBC2 Config</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.SBC2Config
   * @generated
   */
	public Adapter createSBC2ConfigAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device_Sx6 <em>Device Sx6</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Device_Sx6
   * @generated
   */
	public Adapter createDevice_Sx6Adapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Motor_Sx6 <em>Motor Sx6</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Motor_Sx6
   * @generated
   */
	public Adapter createMotor_Sx6Adapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Motor_Axis <em>Motor Axis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Motor_Axis
   * @generated
   */
	public Adapter createMotor_AxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.IMotor <em>IMotor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.IMotor
   * @generated
   */
	public Adapter createIMotorAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.IUnits <em>IUnits</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.IUnits
   * @generated
   */
	public Adapter createIUnitsAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Units_Sx6 <em>Units Sx6</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Units_Sx6
   * @generated
   */
	public Adapter createUnits_Sx6Adapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Units_Axis <em>Units Axis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Units_Axis
   * @generated
   */
	public Adapter createUnits_AxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.PositionDec <em>Position Dec</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.PositionDec
   * @generated
   */
	public Adapter createPositionDecAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.ICurrent <em>ICurrent</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.ICurrent
   * @generated
   */
	public Adapter createICurrentAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Current_Sx6 <em>Current Sx6</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Current_Sx6
   * @generated
   */
	public Adapter createCurrent_Sx6Adapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.Current_Axis <em>Current Axis</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Current_Axis
   * @generated
   */
	public Adapter createCurrent_AxisAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.InputBlocks <em>Input Blocks</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.InputBlocks
   * @generated
   */
	public Adapter createInputBlocksAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.InputBlock <em>Input Block</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.InputBlock
   * @generated
   */
	public Adapter createInputBlockAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.OutputBlocks <em>Output Blocks</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.OutputBlocks
   * @generated
   */
	public Adapter createOutputBlocksAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.OutputBlock <em>Output Block</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.OutputBlock
   * @generated
   */
	public Adapter createOutputBlockAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.BlockIO <em>Block IO</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.BlockIO
   * @generated
   */
	public Adapter createBlockIOAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.BlockInputs <em>Block Inputs</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.BlockInputs
   * @generated
   */
	public Adapter createBlockInputsAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.motion.safetycard.common.model.dis3transfer.BlockOutputs <em>Block Outputs</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
   * @return the new adapter.
	 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.BlockOutputs
   * @generated
   */
	public Adapter createBlockOutputsAdapter()
	{
		return null;
	}

	/**
   * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
   * @return the new adapter.
   * @generated
   */
	public Adapter createEObjectAdapter()
	{
		return null;
	}

}
