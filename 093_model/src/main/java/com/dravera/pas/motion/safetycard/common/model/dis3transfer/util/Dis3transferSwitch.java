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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the call
 * {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for
 * each class of the model, starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.motion.safetycard.common.model.dis3transfer.Dis3transferPackage
 * @generated
 */
public class Dis3transferSwitch<T> extends Switch<T>
{
    /**
     * The cached model package
     * <!-- begin-user-doc --> <!--  end-user-doc --> @generated
     */
	protected static Dis3transferPackage modelPackage;

    /**
     * Creates an instance of the switch.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
	public Dis3transferSwitch()
    {
        if (modelPackage == null)
        {
            modelPackage = Dis3transferPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param ePackage the package in question.
     * @return whether this is a switch for the given package.
     * @generated
     */
    @Override
    protected boolean isSwitchFor(EPackage ePackage)
    {
        if (ePackage == modelPackage)
        {
            return true;
        }
    return false;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc -->
     * The case labels are the classifier IDs of the model package.
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
	@Override
    protected T doSwitch(int classifierID, EObject theEObject)
    {
        switch (classifierID)
        {
            case 0:
            {
                DIS3Transfer dis3Transfer = (DIS3Transfer)theEObject;
                T result = caseDIS3Transfer(dis3Transfer);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 1:
            {
                Project project = (Project)theEObject;
                T result = caseProject(project);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 2:
            {
                Device device = (Device)theEObject;
                T result = caseDevice(device);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 3:
            {
                Settings settings = (Settings)theEObject;
                T result = caseSettings(settings);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 4:
            {
                Functions functions = (Functions)theEObject;
                T result = caseFunctions(functions);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 5:
            {
                IOs iOs = (IOs)theEObject;
                T result = caseIOs(iOs);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 6:
            {
                IO io = (IO)theEObject;
                T result = caseIO(io);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 7:
            {
                Inputs inputs = (Inputs)theEObject;
                T result = caseInputs(inputs);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 8:
            {
                Input input = (Input)theEObject;
                T result = caseInput(input);
                if (result == null) result = caseIO(input);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 9:
            {
                Outputs outputs = (Outputs)theEObject;
                T result = caseOutputs(outputs);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 10:
            {
                Output output = (Output)theEObject;
                T result = caseOutput(output);
                if (result == null) result = caseIO(output);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 11:
            {
                Reset reset = (Reset)theEObject;
                T result = caseReset(reset);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 12:
            {
                Setpoint setpoint = (Setpoint)theEObject;
                T result = caseSetpoint(setpoint);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 13:
            {
                Current current = (Current)theEObject;
                T result = caseCurrent(current);
                if (result == null) result = caseTolerance(current);
                if (result == null) result = caseICurrent(current);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 14:
            {
                SNet sNet = (SNet)theEObject;
                T result = caseSNet(sNet);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 15:
            {
                MLink mLink = (MLink)theEObject;
                T result = caseMLink(mLink);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 16:
            {
                Encoder encoder = (Encoder)theEObject;
                T result = caseEncoder(encoder);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 17:
            {
                Motor motor = (Motor)theEObject;
                T result = caseMotor(motor);
                if (result == null) result = caseIMotor(motor);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 18:
            {
                Units units = (Units)theEObject;
                T result = caseUnits(units);
                if (result == null) result = caseIUnits(units);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 19:
            {
                Fraction fraction = (Fraction)theEObject;
                T result = caseFraction(fraction);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 20:
            {
                FractionUnit fractionUnit = (FractionUnit)theEObject;
                T result = caseFractionUnit(fractionUnit);
                if (result == null) result = caseFraction(fractionUnit);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 21:
            {
                Position position = (Position)theEObject;
                T result = casePosition(position);
                if (result == null) result = caseFractionUnit(position);
                if (result == null) result = caseFraction(position);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 22:
            {
                Time time = (Time)theEObject;
                T result = caseTime(time);
                if (result == null) result = caseFractionUnit(time);
                if (result == null) result = caseFraction(time);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 23:
            {
                Usage usage = (Usage)theEObject;
                T result = caseUsage(usage);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 24:
            {
                Function function = (Function)theEObject;
                T result = caseFunction(function);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 25:
            {
                Tolerance tolerance = (Tolerance)theEObject;
                T result = caseTolerance(tolerance);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 26:
            {
                Monitor monitor = (Monitor)theEObject;
                T result = caseMonitor(monitor);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 27:
            {
                FunctionIO functionIO = (FunctionIO)theEObject;
                T result = caseFunctionIO(functionIO);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 28:
            {
                FunctionInputs functionInputs = (FunctionInputs)theEObject;
                T result = caseFunctionInputs(functionInputs);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 29:
            {
                FunctionOutputs functionOutputs = (FunctionOutputs)theEObject;
                T result = caseFunctionOutputs(functionOutputs);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 30:
            {
                FunctionConfig functionConfig = (FunctionConfig)theEObject;
                T result = caseFunctionConfig(functionConfig);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 31:
            {
                SS1Config ss1Config = (SS1Config)theEObject;
                T result = caseSS1Config(ss1Config);
                if (result == null) result = caseFunctionConfig(ss1Config);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 32:
            {
                SS2Config ss2Config = (SS2Config)theEObject;
                T result = caseSS2Config(ss2Config);
                if (result == null) result = caseFunctionConfig(ss2Config);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 33:
            {
                SOSConfig sosConfig = (SOSConfig)theEObject;
                T result = caseSOSConfig(sosConfig);
                if (result == null) result = caseFunctionConfig(sosConfig);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 34:
            {
                SOS_MConfig soS_MConfig = (SOS_MConfig)theEObject;
                T result = caseSOS_MConfig(soS_MConfig);
                if (result == null) result = caseSOSConfig(soS_MConfig);
                if (result == null) result = caseFunctionConfig(soS_MConfig);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 35:
            {
                SLSConfig slsConfig = (SLSConfig)theEObject;
                T result = caseSLSConfig(slsConfig);
                if (result == null) result = caseFunctionConfig(slsConfig);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 36:
            {
                SLS_MConfig slS_MConfig = (SLS_MConfig)theEObject;
                T result = caseSLS_MConfig(slS_MConfig);
                if (result == null) result = caseSLSConfig(slS_MConfig);
                if (result == null) result = caseFunctionConfig(slS_MConfig);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 37:
            {
                SBCConfig sbcConfig = (SBCConfig)theEObject;
                T result = caseSBCConfig(sbcConfig);
                if (result == null) result = caseFunctionConfig(sbcConfig);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 38:
            {
                SDIConfig sdiConfig = (SDIConfig)theEObject;
                T result = caseSDIConfig(sdiConfig);
                if (result == null) result = caseFunctionConfig(sdiConfig);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 39:
            {
                SDI_MConfig sdI_MConfig = (SDI_MConfig)theEObject;
                T result = caseSDI_MConfig(sdI_MConfig);
                if (result == null) result = caseSDIConfig(sdI_MConfig);
                if (result == null) result = caseFunctionConfig(sdI_MConfig);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 40:
            {
                SSRConfig ssrConfig = (SSRConfig)theEObject;
                T result = caseSSRConfig(ssrConfig);
                if (result == null) result = caseFunctionConfig(ssrConfig);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 41:
            {
                SSR_MConfig ssR_MConfig = (SSR_MConfig)theEObject;
                T result = caseSSR_MConfig(ssR_MConfig);
                if (result == null) result = caseSSRConfig(ssR_MConfig);
                if (result == null) result = caseFunctionConfig(ssR_MConfig);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 42:
            {
                SLIConfig sliConfig = (SLIConfig)theEObject;
                T result = caseSLIConfig(sliConfig);
                if (result == null) result = caseFunctionConfig(sliConfig);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 43:
            {
                SLI_MConfig slI_MConfig = (SLI_MConfig)theEObject;
                T result = caseSLI_MConfig(slI_MConfig);
                if (result == null) result = caseSLIConfig(slI_MConfig);
                if (result == null) result = caseFunctionConfig(slI_MConfig);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 44:
            {
                SLPConfig slpConfig = (SLPConfig)theEObject;
                T result = caseSLPConfig(slpConfig);
                if (result == null) result = caseFunctionConfig(slpConfig);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 45:
            {
                SLP_MConfig slP_MConfig = (SLP_MConfig)theEObject;
                T result = caseSLP_MConfig(slP_MConfig);
                if (result == null) result = caseSLPConfig(slP_MConfig);
                if (result == null) result = caseFunctionConfig(slP_MConfig);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 46:
            {
                SBTConfig sbtConfig = (SBTConfig)theEObject;
                T result = caseSBTConfig(sbtConfig);
                if (result == null) result = caseFunctionConfig(sbtConfig);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 47:
            {
                SSOConfig ssoConfig = (SSOConfig)theEObject;
                T result = caseSSOConfig(ssoConfig);
                if (result == null) result = caseFunctionConfig(ssoConfig);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 48:
            {
                SRLConfig srlConfig = (SRLConfig)theEObject;
                T result = caseSRLConfig(srlConfig);
                if (result == null) result = caseFunctionConfig(srlConfig);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 49:
            {
                Axis axis = (Axis)theEObject;
                T result = caseAxis(axis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 50:
            {
                SS1Axis ss1Axis = (SS1Axis)theEObject;
                T result = caseSS1Axis(ss1Axis);
                if (result == null) result = caseAxis(ss1Axis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 51:
            {
                SS2Axis ss2Axis = (SS2Axis)theEObject;
                T result = caseSS2Axis(ss2Axis);
                if (result == null) result = caseAxis(ss2Axis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 52:
            {
                SOSAxis sosAxis = (SOSAxis)theEObject;
                T result = caseSOSAxis(sosAxis);
                if (result == null) result = caseAxis(sosAxis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 53:
            {
                SOS_MAxis soS_MAxis = (SOS_MAxis)theEObject;
                T result = caseSOS_MAxis(soS_MAxis);
                if (result == null) result = caseAxis(soS_MAxis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 54:
            {
                SLSAxis slsAxis = (SLSAxis)theEObject;
                T result = caseSLSAxis(slsAxis);
                if (result == null) result = caseAxis(slsAxis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 55:
            {
                SLS_MAxis slS_MAxis = (SLS_MAxis)theEObject;
                T result = caseSLS_MAxis(slS_MAxis);
                if (result == null) result = caseSLSAxis(slS_MAxis);
                if (result == null) result = caseAxis(slS_MAxis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 56:
            {
                SSRAxis ssrAxis = (SSRAxis)theEObject;
                T result = caseSSRAxis(ssrAxis);
                if (result == null) result = caseAxis(ssrAxis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 57:
            {
                SSR_MAxis ssR_MAxis = (SSR_MAxis)theEObject;
                T result = caseSSR_MAxis(ssR_MAxis);
                if (result == null) result = caseSSRAxis(ssR_MAxis);
                if (result == null) result = caseAxis(ssR_MAxis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 58:
            {
                SDIAxis sdiAxis = (SDIAxis)theEObject;
                T result = caseSDIAxis(sdiAxis);
                if (result == null) result = caseAxis(sdiAxis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 59:
            {
                SDI_MAxis sdI_MAxis = (SDI_MAxis)theEObject;
                T result = caseSDI_MAxis(sdI_MAxis);
                if (result == null) result = caseSDIAxis(sdI_MAxis);
                if (result == null) result = caseAxis(sdI_MAxis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 60:
            {
                SLPAxis slpAxis = (SLPAxis)theEObject;
                T result = caseSLPAxis(slpAxis);
                if (result == null) result = caseAxis(slpAxis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 61:
            {
                SLP_MAxis slP_MAxis = (SLP_MAxis)theEObject;
                T result = caseSLP_MAxis(slP_MAxis);
                if (result == null) result = caseSLPAxis(slP_MAxis);
                if (result == null) result = caseAxis(slP_MAxis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 62:
            {
                SBTAxis sbtAxis = (SBTAxis)theEObject;
                T result = caseSBTAxis(sbtAxis);
                if (result == null) result = caseAxis(sbtAxis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 63:
            {
                SSOAxis ssoAxis = (SSOAxis)theEObject;
                T result = caseSSOAxis(ssoAxis);
                if (result == null) result = caseAxis(ssoAxis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 64:
            {
                SRLAxis srlAxis = (SRLAxis)theEObject;
                T result = caseSRLAxis(srlAxis);
                if (result == null) result = caseAxis(srlAxis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 65:
            {
                SLIAxis sliAxis = (SLIAxis)theEObject;
                T result = caseSLIAxis(sliAxis);
                if (result == null) result = caseAxis(sliAxis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 66:
            {
                SLI_MAxis slI_MAxis = (SLI_MAxis)theEObject;
                T result = caseSLI_MAxis(slI_MAxis);
                if (result == null) result = caseSLIAxis(slI_MAxis);
                if (result == null) result = caseAxis(slI_MAxis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 67:
            {
                SBCAxis sbcAxis = (SBCAxis)theEObject;
                T result = caseSBCAxis(sbcAxis);
                if (result == null) result = caseAxis(sbcAxis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 68:
            {
                SBC2Axis sbc2Axis = (SBC2Axis)theEObject;
                T result = caseSBC2Axis(sbc2Axis);
                if (result == null) result = caseAxis(sbc2Axis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 69:
            {
                Step step = (Step)theEObject;
                T result = caseStep(step);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 70:
            {
                Tool tool = (Tool)theEObject;
                T result = caseTool(tool);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 71:
            {
                UIBlock uiBlock = (UIBlock)theEObject;
                T result = caseUIBlock(uiBlock);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 72:
            {
                SBC2Config sbc2Config = (SBC2Config)theEObject;
                T result = caseSBC2Config(sbc2Config);
                if (result == null) result = caseSBCConfig(sbc2Config);
                if (result == null) result = caseFunctionConfig(sbc2Config);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 73:
            {
                Device_Sx6 device_Sx6 = (Device_Sx6)theEObject;
                T result = caseDevice_Sx6(device_Sx6);
                if (result == null) result = caseDevice(device_Sx6);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 74:
            {
                Motor_Sx6 motor_Sx6 = (Motor_Sx6)theEObject;
                T result = caseMotor_Sx6(motor_Sx6);
                if (result == null) result = caseIMotor(motor_Sx6);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 75:
            {
                Motor_Axis motor_Axis = (Motor_Axis)theEObject;
                T result = caseMotor_Axis(motor_Axis);
                if (result == null) result = caseAxis(motor_Axis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 76:
            {
                IMotor iMotor = (IMotor)theEObject;
                T result = caseIMotor(iMotor);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 77:
            {
                IUnits iUnits = (IUnits)theEObject;
                T result = caseIUnits(iUnits);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 78:
            {
                Units_Sx6 units_Sx6 = (Units_Sx6)theEObject;
                T result = caseUnits_Sx6(units_Sx6);
                if (result == null) result = caseIUnits(units_Sx6);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 79:
            {
                Units_Axis units_Axis = (Units_Axis)theEObject;
                T result = caseUnits_Axis(units_Axis);
                if (result == null) result = caseAxis(units_Axis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 80:
            {
                PositionDec positionDec = (PositionDec)theEObject;
                T result = casePositionDec(positionDec);
                if (result == null) result = casePosition(positionDec);
                if (result == null) result = caseFractionUnit(positionDec);
                if (result == null) result = caseFraction(positionDec);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 81:
            {
                ICurrent iCurrent = (ICurrent)theEObject;
                T result = caseICurrent(iCurrent);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 82:
            {
                Current_Sx6 current_Sx6 = (Current_Sx6)theEObject;
                T result = caseCurrent_Sx6(current_Sx6);
                if (result == null) result = caseICurrent(current_Sx6);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 83:
            {
                Current_Axis current_Axis = (Current_Axis)theEObject;
                T result = caseCurrent_Axis(current_Axis);
                if (result == null) result = caseAxis(current_Axis);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 84:
            {
                InputBlocks inputBlocks = (InputBlocks)theEObject;
                T result = caseInputBlocks(inputBlocks);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 85:
            {
                InputBlock inputBlock = (InputBlock)theEObject;
                T result = caseInputBlock(inputBlock);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 86:
            {
                OutputBlocks outputBlocks = (OutputBlocks)theEObject;
                T result = caseOutputBlocks(outputBlocks);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 87:
            {
                OutputBlock outputBlock = (OutputBlock)theEObject;
                T result = caseOutputBlock(outputBlock);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 88:
            {
                BlockIO blockIO = (BlockIO)theEObject;
                T result = caseBlockIO(blockIO);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 89:
            {
                BlockInputs blockInputs = (BlockInputs)theEObject;
                T result = caseBlockInputs(blockInputs);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 90:
            {
                BlockOutputs blockOutputs = (BlockOutputs)theEObject;
                T result = caseBlockOutputs(blockOutputs);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            default:
                return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>DIS3 Transfer</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>DIS3 Transfer</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDIS3Transfer(DIS3Transfer object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Project</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Project</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProject(Project object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Device</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Device</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDevice(Device object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Settings</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Settings</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSettings(Settings object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IOs</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IOs</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIOs(IOs object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IO</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IO</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIO(IO object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Inputs</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Inputs</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseInputs(Inputs object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Input</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Input</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseInput(Input object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Outputs</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Outputs</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOutputs(Outputs object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Output</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Output</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOutput(Output object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Reset</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Reset</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseReset(Reset object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Setpoint</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Setpoint</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSetpoint(Setpoint object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Current</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Current</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseCurrent(Current object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SNet</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SNet</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSNet(SNet object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>MLink</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>MLink</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseMLink(MLink object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Encoder</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Encoder</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseEncoder(Encoder object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Motor</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Motor</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseMotor(Motor object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Units</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Units</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseUnits(Units object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fraction</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fraction</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseFraction(Fraction object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Fraction Unit</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Fraction Unit</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseFractionUnit(FractionUnit object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Position</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Position</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePosition(Position object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Time</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Time</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTime(Time object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Usage</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Usage</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseUsage(Usage object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Tolerance</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Tolerance</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTolerance(Tolerance object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Monitor</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Monitor</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseMonitor(Monitor object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Functions</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Functions</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseFunctions(Functions object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Function IO</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Function IO</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseFunctionIO(FunctionIO object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Function Inputs</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Function Inputs</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseFunctionInputs(FunctionInputs object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Function Outputs</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Function Outputs</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseFunctionOutputs(FunctionOutputs object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Function</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Function</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseFunction(Function object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Function Config</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Function Config</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseFunctionConfig(FunctionConfig object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SS1 Config</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SS1 Config</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSS1Config(SS1Config object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SS2 Config</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SS2 Config</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSS2Config(SS2Config object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SOS Config</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SOS Config</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSOSConfig(SOSConfig object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SOS MConfig</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SOS MConfig</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSOS_MConfig(SOS_MConfig object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SLS Config</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SLS Config</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSLSConfig(SLSConfig object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SLS MConfig</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SLS MConfig</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSLS_MConfig(SLS_MConfig object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SBC Config</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SBC Config</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSBCConfig(SBCConfig object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SDI Config</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SDI Config</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSDIConfig(SDIConfig object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SDI MConfig</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SDI MConfig</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSDI_MConfig(SDI_MConfig object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SSR Config</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SSR Config</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSSRConfig(SSRConfig object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SSR MConfig</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SSR MConfig</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSSR_MConfig(SSR_MConfig object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SLI Config</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SLI Config</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSLIConfig(SLIConfig object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SLI MConfig</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SLI MConfig</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSLI_MConfig(SLI_MConfig object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SLP Config</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SLP Config</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSLPConfig(SLPConfig object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SLP MConfig</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SLP MConfig</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSLP_MConfig(SLP_MConfig object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SBT Config</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SBT Config</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSBTConfig(SBTConfig object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SSO Config</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SSO Config</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSSOConfig(SSOConfig object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SRL Config</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SRL Config</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSRLConfig(SRLConfig object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Axis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Axis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseAxis(Axis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SS1 Axis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SS1 Axis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSS1Axis(SS1Axis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SS2 Axis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SS2 Axis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSS2Axis(SS2Axis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SOS Axis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SOS Axis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSOSAxis(SOSAxis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SOS MAxis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SOS MAxis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSOS_MAxis(SOS_MAxis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SLS Axis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SLS Axis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSLSAxis(SLSAxis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SLS MAxis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SLS MAxis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSLS_MAxis(SLS_MAxis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SSR Axis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SSR Axis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSSRAxis(SSRAxis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SSR MAxis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SSR MAxis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSSR_MAxis(SSR_MAxis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SDI Axis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SDI Axis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSDIAxis(SDIAxis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SDI MAxis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SDI MAxis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSDI_MAxis(SDI_MAxis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SLP Axis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SLP Axis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSLPAxis(SLPAxis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SLP MAxis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SLP MAxis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSLP_MAxis(SLP_MAxis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SLI Axis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SLI Axis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSLIAxis(SLIAxis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SLI MAxis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SLI MAxis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSLI_MAxis(SLI_MAxis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SBC Axis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SBC Axis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSBCAxis(SBCAxis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SBC2 Axis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SBC2 Axis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSBC2Axis(SBC2Axis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SBT Axis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SBT Axis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSBTAxis(SBTAxis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SSO Axis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SSO Axis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSSOAxis(SSOAxis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SRL Axis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SRL Axis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSRLAxis(SRLAxis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Step</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Step</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseStep(Step object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Tool</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Tool</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseTool(Tool object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>UI Block</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>UI Block</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseUIBlock(UIBlock object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>SBC2 Config</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>SBC2 Config</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSBC2Config(SBC2Config object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Device Sx6</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Device Sx6</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseDevice_Sx6(Device_Sx6 object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Motor Sx6</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Motor Sx6</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseMotor_Sx6(Motor_Sx6 object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Motor Axis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Motor Axis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseMotor_Axis(Motor_Axis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IMotor</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IMotor</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIMotor(IMotor object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>IUnits</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>IUnits</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseIUnits(IUnits object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Units Sx6</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Units Sx6</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseUnits_Sx6(Units_Sx6 object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Units Axis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Units Axis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseUnits_Axis(Units_Axis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Position Dec</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Position Dec</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T casePositionDec(PositionDec object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>ICurrent</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>ICurrent</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseICurrent(ICurrent object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Current Sx6</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Current Sx6</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseCurrent_Sx6(Current_Sx6 object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Current Axis</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Current Axis</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseCurrent_Axis(Current_Axis object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Input Blocks</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Input Blocks</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseInputBlocks(InputBlocks object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Input Block</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Input Block</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseInputBlock(InputBlock object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Output Blocks</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Output Blocks</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOutputBlocks(OutputBlocks object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Output Block</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Output Block</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOutputBlock(OutputBlock object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Block IO</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Block IO</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseBlockIO(BlockIO object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Block Inputs</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Block Inputs</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseBlockInputs(BlockInputs object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Block Outputs</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Block Outputs</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseBlockOutputs(BlockOutputs object)
    {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    @Override
    public T defaultCase(EObject object)
    {
        return null;
    }

} //Dis3transferSwitch
