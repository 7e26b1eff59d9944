package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

/**
 * This class provides support for creating the function blocks for Sensors (e.g. Sensor-Modules).
 *
 * It is needed to instantiate the types with correct Interfaces and parameters.
 *
 */
public class SensorBlockFactory extends AbstractTypeFactory {

    /**
     * Dispatches on the requested version: exactly 1.1.0 gets the original layout, anything from
     * 1.2.0 upward (open upper bound) gets the newer one. Any other string, including versions
     * below 1.1.0 or between the two ranges, is logged and rejected with an
     * IllegalArgumentException rather than falling back to a default layout.
     */
    private PilzBlockType createFS_AbsoluteEncoderBlockType(String version) {
		final VersionRange version_1_1_0 = new VersionRange("1.1.0", "1.1.0");
		final VersionRange version_from_1_2_0 = new VersionRange("1.2.0", null);
		// The exact-match range is tested first; the ranges do not overlap, so the order only
		// matters if a range bound is later widened.
		if (version_1_1_0.contains(version)) {
			return createFS_AbsoluteEncoderBlockType_v1_1_0(version);
		} else if (version_from_1_2_0.contains(version)) {
			return createFS_AbsoluteEncoderBlockType_v1_2_0(version);
		} else {
			final String message = "createFS_AbsoluteEncoderBlockType(): Version does not exist: " + version;
			getLogger().error(message);
			throw new IllegalArgumentException(message);
		}
	}
    
    /**
     * Same dispatch rule as the absolute encoder: 1.1.0 exactly, or 1.2.0 and later, otherwise an
     * IllegalArgumentException after logging.
     */
    private PilzBlockType createFS_IncrementalEncoderBlockType(String version) {
		final VersionRange version_1_1_0 = new VersionRange("1.1.0", "1.1.0");
		final VersionRange version_from_1_2_0 = new VersionRange("1.2.0", null);
		if (version_1_1_0.contains(version)) {
			return createFS_IncrementalEncoderBlockType_v1_1_0(version);
		} else if (version_from_1_2_0.contains(version)) {
			return createFS_IncrementalEncoderBlockType_v1_2_0(version);
		} else {
			final String message = "createFS_IncrementalEncoderBlockType(): Version does not exist: " + version;
			getLogger().error(message);
			throw new IllegalArgumentException(message);
		}
	}


    
    /**
     * Same version split as the encoders: 1.1.0 exactly, then an open range from 1.2.0. A new
     * layout needs a new closed range ahead of the open one, or the open range will keep claiming
     * the new version.
     */
    private PilzBlockType createFS_CounterDualBlockType(String version) {
        final VersionRange version_1_1_0 = new VersionRange("1.1.0", "1.1.0");
        final VersionRange version_from_1_2_0 = new VersionRange("1.2.0", null);

        if (version_1_1_0.contains(version)) {
            return createFS_CounterDualBlockType_v1_1_0(version);
        } else if (version_from_1_2_0.contains(version)) {
            return createFS_CounterDualBlockType_v1_2_0(version);
        } else {
            final String message = "createFS_CounterDualBlockType(): Version does not exist: " + version;
            getLogger().error(message);
            throw new IllegalArgumentException(message);
        }
    }
    

    /**
     * This block starts one step lower than the encoders: 1.0.0 exactly, then everything from
     * 1.1.0 upward.
     */
    private PilzBlockType createFS_TwoHandControlBlockType(String version) {
        final VersionRange version_1_0_0 = new VersionRange("1.0.0", "1.0.0");
        final VersionRange version_from_1_1_0 = new VersionRange("1.1.0", null);
        if (version_1_0_0.contains(version)) {
            return createFS_TwoHandControlBlockType_v1_0_0(version);
        } else if (version_from_1_1_0.contains(version)) {
            return createFS_TwoHandControlBlockType_v1_1_0(version);
        } else {
            final String message = "createFS_TwoHandControlBlockType(): Version does not exist: " + version;
            getLogger().error(message);
            throw new IllegalArgumentException(message);
        }
    }



    /**
     * Same 1.1.0 / from 1.2.0 split as the encoder blocks; unknown versions are logged before the
     * exception so the failure is visible even if the caller swallows it.
     */
    private PilzBlockType createFS_PositionToAngleBlockType(String version) {
        final VersionRange version_1_1_0 = new VersionRange("1.1.0", "1.1.0");
        final VersionRange version_from_1_2_0 = new VersionRange("1.2.0", null);
        if (version_1_1_0.contains(version)) {
            return createFS_PositionToAngleBlockType_v1_1_0(version);
        } else if (version_from_1_2_0.contains(version)) {
            return createFS_PositionToAngleBlockType_v1_2_0(version);
        } else {
            final String message = "createFS_PositionToAngleBlockType(): Version does not exist: " + version;
            getLogger().error(message);
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Three layouts are supported here, so 1.0.0 is accepted in addition to the 1.1.0 / from 1.2.0
     * split. The 1.0.0 check comes last, but since all three ranges are disjoint the result does
     * not depend on the order.
     */
    private PilzBlockType createFS_CamControllerBlockType(String version) {
        final VersionRange version_1_1_0 = new VersionRange("1.1.0", "1.1.0");
        final VersionRange version_from_1_2_0 = new VersionRange("1.2.0", null);
        final VersionRange version_1_0_0 = new VersionRange("1.0.0", "1.0.0");
        if (version_1_1_0.contains(version)) {
            return createFS_CamControllerBlockType_v1_1_0(version);
        } else if (version_from_1_2_0.contains(version)) {
            return createFS_CamControllerBlockType_v1_2_0(version);
        } else if (version_1_0_0.contains(version)) {
            return createFS_CamControllerBlockType_v1_0_0(version);
        } else {
            final String message = "createFS_CamControllerBlockType(): Version does not exist: " + version;
            getLogger().error(message);
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Builds the 1.1.0 absolute encoder layout. Interfaces are appended in order to each list, so
     * the order of the calls below is the order the pins end up in for that list.
     */
    private PilzBlockType createFS_AbsoluteEncoderBlockType_v1_1_0(String versionString) {
        final PilzBlockType fsAbsoluteEncoderBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();      
        fsAbsoluteEncoderBlockType.setLargeIcon("icons/wizban/newPalette_FS_AbsoluteEncoder1_24.png");
        fsAbsoluteEncoderBlockType.setSmallIcon("icons/wizban/newPalette_FS_AbsoluteEncoder1_16.png");
        fsAbsoluteEncoderBlockType.setVersionNumber(versionString);
        // Inputs: a standard Reset connection point and the encoder's hardware data record.
        addInterface(fsAbsoluteEncoderBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAbsoluteEncoderBlockType.getInputParams(), Safetytype.STANDARD, false, true, "InputData", "FS_I_ABS_SSI", InterfaceCategory.HARDWARE_POINTS);
    	addInterface(fsAbsoluteEncoderBlockType.getOutputParams(), Safetytype.STANDARD, false, true, "Value", "UDINT", InterfaceCategory.CONNECTION_POINTS);
        // ValueValid is the only safe output; Value itself is standard.
        addInterface(fsAbsoluteEncoderBlockType.getOutputParams(), Safetytype.SAFE, false, true, "ValueValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        // Diagnostics are added with the fourth flag false, unlike the inputs and outputs above,
        // which pass true.
        addInterface(fsAbsoluteEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagDataFrameError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAbsoluteEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagInputError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAbsoluteEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagModuleError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAbsoluteEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        // Reset behaviour defaults: automatic reset off, monitored reset on.
        addParameterPoint(fsAbsoluteEncoderBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "false", "BOOL");
    	addParameterPoint(fsAbsoluteEncoderBlockType.getInputParameterPoints(), Safetytype.SAFE, "MonitoredReset", "true", "BOOL");
        return fsAbsoluteEncoderBlockType;
    }
    
    /**
     * Builds the absolute encoder layout for 1.2.0 and later. Compared with 1.1.0 it adds the
     * InputData_Valid input, the DiagInputNotValid diagnostic and the CounterRange, Inverse and
     * Reset_Valid parameters; everything else is kept in the same relative order.
     */
    private PilzBlockType createFS_AbsoluteEncoderBlockType_v1_2_0(String versionString) {
		final PilzBlockType fsAbsoluteEncoderBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		// icons
		fsAbsoluteEncoderBlockType.setLargeIcon("icons/wizban/newPalette_FS_AbsoluteEncoder1_24.png");
		fsAbsoluteEncoderBlockType.setSmallIcon("icons/wizban/newPalette_FS_AbsoluteEncoder1_16.png");
		fsAbsoluteEncoderBlockType.setVersionNumber(versionString);
		// inputs
		addInterface(fsAbsoluteEncoderBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(fsAbsoluteEncoderBlockType.getInputParams(), Safetytype.STANDARD, false, true, "InputData", "FS_I_ABS_SSI",
				InterfaceCategory.HARDWARE_POINTS);
		// InputData_Valid uses the non-interface category, not the connection-point category used
		// by the other inputs.
		addInterface(fsAbsoluteEncoderBlockType.getInputParams(), Safetytype.STANDARD, false, true, "InputData_Valid", "BOOL",
				InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		// outputs
		addInterface(fsAbsoluteEncoderBlockType.getOutputParams(), Safetytype.STANDARD, false, true, "Value", "UDINT",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(fsAbsoluteEncoderBlockType.getOutputParams(), Safetytype.SAFE, false, true, "ValueValid", "BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		// diagnostics
		addInterface(fsAbsoluteEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagDataFrameError",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(fsAbsoluteEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagInputError", "BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		// Inserted between DiagInputError and DiagModuleError, so the diagnostics keep
		// alphabetical order.
		addInterface(fsAbsoluteEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagInputNotValid",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(fsAbsoluteEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagModuleError", "BOOL",
				InterfaceCategory.CONNECTION_POINTS);
		addInterface(fsAbsoluteEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagReadyForReset",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		// parameters
		addParameterPoint(fsAbsoluteEncoderBlockType.getInputParameterPoints(), Safetytype.SAFE, "CounterRange", "32",
				"USINT");
		addParameterPoint(fsAbsoluteEncoderBlockType.getInputParameterPoints(), Safetytype.SAFE, "Inverse", "false",
				"BOOL");
		// Reset_Valid uses the overload that also takes an interface category, placing it in the
		// connection-point category. Unlike the other parameters it is standard rather than safe.
		addParameterPoint(fsAbsoluteEncoderBlockType.getInputParameterPoints(), Safetytype.STANDARD, "Reset_Valid", "true",
				InterfaceCategory.CONNECTION_POINTS, "BOOL");
		addParameterPoint(fsAbsoluteEncoderBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "false",
				"BOOL");
		addParameterPoint(fsAbsoluteEncoderBlockType.getInputParameterPoints(), Safetytype.SAFE, "MonitoredReset", "true",
				"BOOL");
		return fsAbsoluteEncoderBlockType;
	}


	/**
	 * Builds the 1.1.0 dual analogue input block. Each channel has its own override input,
	 * hardware input, validity flag, value output and override-active output; channel 0 is always
	 * added before channel 1 within each group.
	 */
	private PilzBlockType createFS_AnalogueInputDualBlockType_v1_1_0(String versionString) {
        final PilzBlockType fsAnalogueInputDualBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
        // icons
        fsAnalogueInputDualBlockType.setLargeIcon("icons/wizban/newPalette_FS_AnalogueInputDual_24.png");
        fsAnalogueInputDualBlockType.setSmallIcon("icons/wizban/newPalette_FS_AnalogueInputDual_16.png");
        fsAnalogueInputDualBlockType.setVersionNumber(versionString);
        // inputs
        addInterface(fsAnalogueInputDualBlockType.getInputParams(), Safetytype.SAFE, false, true, "OverrideInput0", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getInputParams(), Safetytype.SAFE, false, true, "OverrideInput1", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input0", "FS_I_AI", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input1", "FS_I_AI", InterfaceCategory.HARDWARE_POINTS);
        // The validity flags use the non-interface category, like InputData_Valid on the absolute
        // encoder.
        addInterface(fsAnalogueInputDualBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input0Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
        addInterface(fsAnalogueInputDualBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input1Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
        // outputs
        addInterface(fsAnalogueInputDualBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Value0", "INT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Value1", "INT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getOutputParams(), Safetytype.SAFE, false, true, "OverrideInput0Active", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getOutputParams(), Safetytype.SAFE, false, true, "OverrideInput1Active", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        // diagnostics
        addInterface(fsAnalogueInputDualBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagRangeMonitoringError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputDualBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagToleranceExceeded", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        // parameters
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "false", "BOOL");
        // InputType is a BOOL defaulting to false.
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "InputType", "false", "BOOL");
        // Default monitoring limits equal the default raw range, 400 to 2000. The raw range maps
        // onto the scaled range 0 to 10000, so by linear scaling a raw 1200 (the midpoint) would
        // give 5000.
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "LowLimit", "400", "INT");
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "HighLimit", "2000", "INT");
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "RawRangeLow", "400", "INT");
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "RawRangeHigh", "2000", "INT");
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "ScaledRangeLow", "0", "INT");
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "ScaledRangeHigh", "10000", "INT");
        // Tolerance (default 100) and its standard-type delay are only present on the dual block;
        // the single block has no DiagToleranceExceeded either.
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "Tolerance", "100", "INT");
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.STANDARD, "ToleranceDelay", "0", "TIME");
        // Value reported on error and during override both default to 0.
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "ValueAtError", "0", "INT");
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.SAFE, "ValueAtOverride", "0", "INT");
        // Override duration limit is a standard TIME parameter with default 30.
        addParameterPoint(fsAnalogueInputDualBlockType.getInputParameterPoints(), Safetytype.STANDARD, "MaxDurationOverride", "30", "TIME");
        return fsAnalogueInputDualBlockType;
    }


    /**
     * Builds the 1.1.0 single analogue input block: the dual block's channel-0 layout without
     * per-channel suffixes and without the tolerance parameters.
     */
    private PilzBlockType createFS_AnalogueInputSingleBlockType_v1_1_0(String versionString) {
        final PilzBlockType fsAnalogueInputSingleBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
        // icons
        fsAnalogueInputSingleBlockType.setLargeIcon("icons/wizban/newPalette_FS_AnalogueInputSingle_24.png");
        fsAnalogueInputSingleBlockType.setSmallIcon("icons/wizban/newPalette_FS_AnalogueInputSingle_16.png");
        fsAnalogueInputSingleBlockType.setVersionNumber(versionString);
        // inputs
        addInterface(fsAnalogueInputSingleBlockType.getInputParams(), Safetytype.SAFE, false, true, "OverrideInput", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputSingleBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputSingleBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input", "FS_I_AI", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fsAnalogueInputSingleBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputValid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
        // outputs
        addInterface(fsAnalogueInputSingleBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputSingleBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Value", "INT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputSingleBlockType.getOutputParams(), Safetytype.SAFE, false, true, "OverrideInputActive", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        // diagnostics
        addInterface(fsAnalogueInputSingleBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputSingleBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagRangeMonitoringError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fsAnalogueInputSingleBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        // parameters
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "false", "BOOL");
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.SAFE, "InputType", "false", "BOOL");
        // Same defaults as the dual block: limits and raw range 400 to 2000, scaled range 0 to
        // 10000.
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.SAFE, "LowLimit", "400", "INT");
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.SAFE, "HighLimit", "2000", "INT");
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.SAFE, "RawRangeLow", "400", "INT");
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.SAFE, "RawRangeHigh", "2000", "INT");
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.SAFE, "ScaledRangeLow", "0", "INT");
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.SAFE, "ScaledRangeHigh", "10000", "INT");
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.SAFE, "ValueAtError", "0", "INT");
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.SAFE, "ValueAtOverride", "0", "INT");
        addParameterPoint(fsAnalogueInputSingleBlockType.getInputParameterPoints(), Safetytype.STANDARD, "MaxDurationOverride", "30", "TIME");
        return fsAnalogueInputSingleBlockType;
    }


    /**
     * Builds the 1.1.0 incremental encoder layout. It has both a hardware input record and a
     * hardware output record, and its counter can be preset from NewCounterValue.
     */
    private PilzBlockType createFS_IncrementalEncoderBlockType_v1_1_0(String versionString) {
		final PilzBlockType fsIncrementalEncoderBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		fsIncrementalEncoderBlockType.setLargeIcon(
				"icons/wizban/newPalette_FS_IncrementalEncoder2_24.png");
		fsIncrementalEncoderBlockType.setSmallIcon(
				"icons/wizban/newPalette_FS_IncrementalEncoder2_16.png");
		fsIncrementalEncoderBlockType.setVersionNumber(versionString);

		// inputs
		addInterface(fsIncrementalEncoderBlockType.getInputParams(), Safetytype.STANDARD, false, true,
				"NewCounterValue", "UDINT", InterfaceCategory.CONNECTION_POINTS);
		// SetCounter and ResetValueValid are safe inputs, while the preset value NewCounterValue
		// is standard.
		addInterface(fsIncrementalEncoderBlockType.getInputParams(), Safetytype.SAFE, false, true,
				"SetCounter", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(fsIncrementalEncoderBlockType.getInputParams(), Safetytype.SAFE, false, true,
				"ResetValueValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(fsIncrementalEncoderBlockType.getInputParams(), Safetytype.STANDARD, false, true,
				"InputData", "FS_I_INC", InterfaceCategory.HARDWARE_POINTS);

		// outputs
		addInterface(fsIncrementalEncoderBlockType.getOutputParams(), Safetytype.STANDARD, false, true,
				"Value", "UDINT", InterfaceCategory.CONNECTION_POINTS);
		// OutputData is the hardware output counterpart of InputData.
		addInterface(fsIncrementalEncoderBlockType.getOutputParams(), Safetytype.STANDARD, false, true,
				"OutputData", "FS_O_INC", InterfaceCategory.HARDWARE_POINTS);
		// ValueValid is added with the fourth flag false, unlike the absolute encoder where its
		// ValueValid passes true.
		addInterface(fsIncrementalEncoderBlockType.getOutputParams(), Safetytype.SAFE, false, false,
				"ValueValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		// diagnostics
		addInterface(fsIncrementalEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false,
				"DiagReadyForSet", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(fsIncrementalEncoderBlockType.getDiagnostics(), Safetytype.STANDARD, false, false,
				"DiagSetCounterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		// parameters
		addParameterPoint(fsIncrementalEncoderBlockType.getInputParameterPoints(), 
				Safetytype.SAFE, "MonitoredSetReset", "true", "BOOL");

		return fsIncrementalEncoderBlockType;
	}


}
