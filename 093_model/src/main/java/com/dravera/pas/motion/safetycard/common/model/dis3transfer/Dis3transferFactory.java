/*
 * Serves as the one entry point for building objects of this model. Callers get the shared factory
 * through eINSTANCE, call the create method for the type they need, and then link the results
 * through the setters and list getters of those types, for example a DIS3Transfer given a Project
 * that is given a Device. Some supertypes, such as FunctionConfig, IMotor and ICurrent, have no
 * create method here, so their objects come from their subtypes' methods.
 */
package com.dravera.pas.motion.safetycard.common.model.dis3transfer;

import com.dravera.pas.motion.safetycard.common.model.dis3transfer.impl.Dis3transferFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface Dis3transferFactory extends EFactory {
	/**
	 * Interface fields are implicitly public static final, so this value is set once, by
	 * Dis3transferFactoryImpl.init(), when the interface is first initialized, and every caller
	 * shares that instance.
	 */
	Dis3transferFactory eINSTANCE = Dis3transferFactoryImpl.init();

	/**
	 * Each create method returns an object of the named type; placing it in a parent is left to
	 * the parent's setter or list, as in project.setDevice(createDevice_Sx6()).
	 */
	DIS3Transfer createDIS3Transfer();

	Project createProject();

	Device createDevice();

	Settings createSettings();

	IOs createIOs();

	IO createIO();

	Inputs createInputs();

	Input createInput();

	Outputs createOutputs();

	Output createOutput();

	Reset createReset();

	Setpoint createSetpoint();

	Current createCurrent();

	SNet createSNet();

	MLink createMLink();

	Encoder createEncoder();

	Motor createMotor();

	Units createUnits();

	Fraction createFraction();

	FractionUnit createFractionUnit();

	Position createPosition();

	Tool createTool();

	Time createTime();

	Usage createUsage();

	Tolerance createTolerance();

	Monitor createMonitor();

	PositionDec createPositionDec();

	/**
	 * Functions lists Function entries; a Function's config comes from one of the Config methods
	 * below, since FunctionConfig has no create method of its own.
	 */
	Functions createFunctions();

	Function createFunction();

	FunctionInputs createFunctionInputs();

	FunctionIO createFunctionIO();

	FunctionOutputs createFunctionOutputs();

	SS1Config createSS1Config();

	/**
	 * Plain Axis; per-function axis subtypes such as SBCAxis, SBTAxis and SDIAxis come from their
	 * own methods and can all sit in a FunctionConfig axis list.
	 */
	Axis createAxis();

	Step createStep();

	SS1Axis createSS1Axis();

	SS2Axis createSS2Axis();

	SS2Config createSS2Config();

	SOSAxis createSOSAxis();

	SOS_MAxis createSOS_MAxis();

	SOSConfig createSOSConfig();

	SOS_MConfig createSOS_MConfig();

	SLSAxis createSLSAxis();

	SLS_MAxis createSLS_MAxis();

	SLSConfig createSLSConfig();

	SLS_MConfig createSLS_MConfig();

	SSRAxis createSSRAxis();

	SSR_MAxis createSSR_MAxis();

	SSRConfig createSSRConfig();

	SSR_MConfig createSSR_MConfig();

	SDIAxis createSDIAxis();

	SDI_MAxis createSDI_MAxis();

	SDIConfig createSDIConfig();

	SDI_MConfig createSDI_MConfig();

	SLPAxis createSLPAxis();

	SLP_MAxis createSLP_MAxis();

	SLPConfig createSLPConfig();

	SLP_MConfig createSLP_MConfig();

	SLIAxis createSLIAxis();

	SLI_MAxis createSLI_MAxis();

	SLIConfig createSLIConfig();

	SLI_MConfig createSLI_MConfig();

	SBCAxis createSBCAxis();

	SBCConfig createSBCConfig();

	SBC2Axis createSBC2Axis();

	SBC2Config createSBC2Config();

	SBTAxis createSBTAxis();

	SBTConfig createSBTConfig();

	SSOAxis createSSOAxis();

	SSOConfig createSSOConfig();

	SRLAxis createSRLAxis();

	SRLConfig createSRLConfig();

	UIBlock createUIBlock();

	/**
	 * Motor_Sx6 and Current_Sx6 hold lists of Motor_Axis and Current_Axis entries, and the entries
	 * are created with the methods that follow each of them.
	 */
	Motor_Sx6 createMotor_Sx6();

	Motor_Axis createMotor_Axis();

	Units_Sx6 createUnits_Sx6();

	Units_Axis createUnits_Axis();

	Device_Sx6 createDevice_Sx6();

	Current_Sx6 createCurrent_Sx6();

	Current_Axis createCurrent_Axis();

	/**
	 * These are the containers a Device_Sx6 holds; OutputBlock entries take BlockInputs and
	 * BlockOutputs, whose lists hold items from createBlockIO.
	 */
	InputBlocks createInputBlocks();

	InputBlock createInputBlock();

	OutputBlocks createOutputBlocks();

	OutputBlock createOutputBlock();

	BlockIO createBlockIO();

	BlockInputs createBlockInputs();

	BlockOutputs createBlockOutputs();

	/**
	 * Gives typed access to the EMF package that describes this model's classes and features.
	 */
	Dis3transferPackage getDis3transferPackage();
}
