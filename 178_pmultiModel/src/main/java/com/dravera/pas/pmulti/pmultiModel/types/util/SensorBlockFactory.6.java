package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

/**
 * Builds the PilzBlockType definitions for sensor-related safety blocks. Each create method
 * returns a new instance from PmultiFactory and fills its inputs, outputs, diagnostics, type
 * parameters and parameter points.
 */
public class SensorBlockFactory extends AbstractTypeFactory {

    /**
     * The version is stored as given. The version in the method name is not checked against
     * pVersion, so callers must pass the string that matches this pin layout.
     */
    private PilzBlockType createFS_CounterDualBlockType_v1_2_0(String pVersion) {

        PilzBlockType type	= PmultiFactory.eINSTANCE.createPilzBlockType();

        type.setLargeIcon("icons/wizban/newPalette_FS_CounterDual1_24.png");
        type.setSmallIcon("icons/wizban/newPalette_FS_CounterDual1_16.png");
        type.setVersionNumber(pVersion);


        //INPUT

        addInterface(type.getInputParams(), Safetytype.STANDARD,false,true,"Value1", "UDINT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"Value1Valid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.STANDARD,false,true,"Value2", "UDINT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"Value2Valid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"Offset", "UDINT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"NoDriveMonitoring", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"Drive", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"DriveValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        // Reset is STANDARD in every block built here, unlike the SAFE signal inputs.
        addInterface(type.getInputParams(), Safetytype.STANDARD,false,true,"Reset", "BOOL", InterfaceCategory.CONNECTION_POINTS);


        //OUTPUT

        addInterface(type.getOutputParams(), Safetytype.SAFE,false,true,"Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"CountingDown", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"CountingUp", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"DeltaValue", "UDINT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"DeltaValueMax", "UDINT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"LastStartStopTime", "UDINT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"OverFlow", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"Speed", "UDINT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"Standstill", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"UnderFlow", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"Value", "UDINT", InterfaceCategory.CONNECTION_POINTS);


        //Diagnostics..
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagDriveError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStandstillError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagToleranceExceeded", "BOOL", InterfaceCategory.CONNECTION_POINTS);


        //Parameter..

        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "CounterRange", "32", "USINT");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "Scale", "1", "UINT");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "Reverse", "false", "BOOL");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "false", "BOOL");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "MonitoredReset", "true", "BOOL");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "Tolerance", "0", "UINT");

        // Every TIME parameter in this class is registered as STANDARD, even among SAFE
        // neighbours. Keep new TIME parameters STANDARD to match.
        addParameterPoint(type.getInputParameterPoints(), Safetytype.STANDARD, "ToleranceTime", "0", "TIME");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "ThresholdStandstill", "0", "UINT");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "ThresholdDrive", "0", "UINT");

        addParameterPoint(type.getInputParameterPoints(), Safetytype.STANDARD, "StandStillTime", "0", "TIME");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.STANDARD, "DriveTime", "0", "TIME");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "SelectValue2", "false", "BOOL");
        // SpeedMovingAverage defaults to 1 rather than 0, as does Scale above.
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "SpeedMovingAverage", "1", "USINT");
        // ThresholdDirection is UDINT, while the other thresholds in this block are UINT.
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "ThresholdDirection", "0", "UDINT");


        return type;
    }

    private PilzBlockType createFS_MutingBlockType_v1_0_0(String pVersion) {

        PilzBlockType type	= PmultiFactory.eINSTANCE.createPilzBlockType();

        type.setLargeIcon("icons/wizban/newPalette_SerialMuting_24.gif");
        type.setSmallIcon("icons/wizban/newPalette_SerialMuting_16.gif");
        type.setVersionNumber(pVersion);


        //INPUT
        addInterface(type.getInputParams(), Safetytype.SAFE, false,true,"MutingSensor1", "BOOL",InterfaceCategory.HARDWARE_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE, false,true,"MutingSensor2", "BOOL",InterfaceCategory.HARDWARE_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE, false,true,"LightCurtain", "BOOL",InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE, false,true,"MutingSensor3", "BOOL",InterfaceCategory.HARDWARE_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE, false,true,"MutingSensor4", "BOOL",InterfaceCategory.HARDWARE_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE, false,true,"Override", "BOOL",InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE, false,true,"NoMovement", "BOOL",InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.SAFE, false,true,"MutingLamp", "BOOL",InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.STANDARD, false,true,"Reset", "BOOL",InterfaceCategory.HARDWARE_POINTS);


        //Validity inputs of the muting sensors, without interface
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true, "MS1_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true, "MS2_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true, "MS3_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true, "MS4_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

        //OUTPUT
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,true,"Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,false,"MutingActive", "BOOL",InterfaceCategory.CONNECTION_POINTS);


        //Diagnostics..

        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagLightCurtainInterruptedNoMuting", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagMS1NotOperated", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagMS2NotOperated", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagMS3NotOperated", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagMS4NotOperated", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagMovementError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagMutingLampError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagMutingTimeExceeded", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagObjectDetectedAtStartTime", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagOverrideOperatedWithoutError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagResetError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagSequenceError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagTimingErrorMS1MS2", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagTimingErrorMS3MS4", "BOOL", InterfaceCategory.CONNECTION_POINTS);


        //TypeParameters
        addAttribute(type.getTypeParameters(), "SimultaneityTime_monitoring", "true");
        addAttribute(type.getTypeParameters(), "MutingTime_Monitoring", "true");


        //Parameter..

        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "MutingMode", "1", "USINT");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "MutingEndMode", "false", "BOOL");

        addParameterPoint(type.getInputParameterPoints(), Safetytype.STANDARD, "InterruptionTime", "0", "TIME");

        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "MutingLampCheck", "true", "BOOL");
        // MutingTime and SimultaneityTime default to "1" here, while other TIME parameters in this
        // class default to "0" or "40".
        addParameterPoint(type.getInputParameterPoints(), Safetytype.STANDARD, "MutingTime", "1", "TIME");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.STANDARD, "SimultaneityTime", "1", "TIME");


        return type;
    }

    private PilzBlockType createFS_ScalingBlockType_v1_1_0(String pVersion) {

        PilzBlockType type	= PmultiFactory.eINSTANCE.createPilzBlockType();

        type.setLargeIcon("icons/wizban/newPalette_FS_Scaling_24.png");
        type.setSmallIcon("icons/wizban/newPalette_FS_Scaling_16.png");
        type.setVersionNumber(pVersion);

        //INPUT
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"Input", "INT",InterfaceCategory.CONNECTION_POINTS);

        //OUTPUT
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,true,"Output", "INT", InterfaceCategory.CONNECTION_POINTS);

        //Diagnostics..

        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputOutOfRange", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);



        //Parameter..

        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "RawRangeLow", "0", "INT");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "RawRangeHigh", "0", "INT");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "ScaledRangeLow", "0", "INT");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "ScaledRangeHigh", "0", "INT");


        return type;
    }

    private  PilzBlockType createFS_ResetBlockType_v1_0_0(String pVersion) {

        PilzBlockType type	= PmultiFactory.eINSTANCE.createPilzBlockType();

        type.setLargeIcon("icons/wizban/newPalette_Reset_24.png");
        type.setSmallIcon("icons/wizban/newPalette_Reset_16.png");
        type.setVersionNumber(pVersion);


        //INPUT
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"Input", "BOOL",InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getInputParams(), Safetytype.STANDARD,false,true,"Reset", "BOOL",InterfaceCategory.CONNECTION_POINTS);

        //OUTPUT
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,true,"Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);


        //Diagnostics..


        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputMissing", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);



        //Parameter..

        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "MonitoredReset", "true", "BOOL");

        return type;
    }


    private  PilzBlockType createFS_FootSwitchBlockType_v1_1_0(String pVersion) {

        PilzBlockType type	= PmultiFactory.eINSTANCE.createPilzBlockType();

        type.setLargeIcon("icons/wizban/newPalette_FootSwitch_24.png");
        type.setSmallIcon("icons/wizban/newPalette_FootSwitch_16.png");
        type.setVersionNumber(pVersion);


        //INPUT
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"Input1", "BOOL",InterfaceCategory.HARDWARE_POINTS);
        // Only Input1 is a hardware point. Input2 and Reset use NON_INTERFACE_CONNECTION_POINT.
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"Input2", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
        addInterface(type.getInputParams(), Safetytype.STANDARD,false,true,"Reset", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

        // Input2_Valid is added before Input1_Valid. This is the reverse of the order of the
        // muting block's validity flags.
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true, "Input2_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true, "Input1_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

        //OUTPUT
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,true,"Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);

        //Diagnostics..

        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagOperated", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagReadyForTest", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false,  "DiagSwitchError", "BOOL", InterfaceCategory.CONNECTION_POINTS);

        //TypeParameters
        addAttribute(type.getTypeParameters(), "SIMULTANEITY_TIME_SELECTED", "false");

        //Parameter..

        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "SwitchType", "1", "USINT");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.STANDARD, "SimultaneityTime", "0", "TIME");
        // DelayTime is the only TIME parameter here with a non-zero default.
        addParameterPoint(type.getInputParameterPoints(), Safetytype.STANDARD, "DelayTime", "40", "TIME");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "true", "BOOL");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "MonitoredReset", "false", "BOOL");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "AutoStart", "false", "BOOL");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "StartupTest", "false", "BOOL");


        return type;
    }

    private  PilzBlockType createFS_LimitValueMonitoringBlockType_v1_1_0(String pVersion) {

        PilzBlockType type	= PmultiFactory.eINSTANCE.createPilzBlockType();

        type.setLargeIcon("icons/wizban/newPalette_LimitValueMonitoring_24.png");
        type.setSmallIcon("icons/wizban/newPalette_LimitValueMonitoring_16.png");
        type.setVersionNumber(pVersion);


        //INPUT
        addInterface(type.getInputParams(), Safetytype.SAFE,false,true,"Value", "INT", InterfaceCategory.CONNECTION_POINTS);

        //OUTPUT
        addInterface(type.getOutputParams(), Safetytype.SAFE,false,true,"Status", "BOOL",InterfaceCategory.CONNECTION_POINTS);


        //Diagnostics..

        addInterface(type.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);


        //Parameter..

        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "ResetValue", "0", "INT");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "SetValue", "0", "INT");
        addParameterPoint(type.getInputParameterPoints(), Safetytype.SAFE, "MonitoringExceeding", "false", "BOOL");
        return type;
    }



}
