package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.internal.i18n.PASmultiModelMessages;

/**
 * The identifiers, type names and icon paths below are literal model keys rather than user-facing
 * text, so externalization warnings are silenced for the whole class.
 */
@SuppressWarnings("nls")
public class SensorBlockFactory extends AbstractTypeFactory {

    /**
     * The deprecation warning is suppressed for the deprecated model API used in this builder; the
     * same annotation sits on each builder in the class.
     */
    @SuppressWarnings("deprecation")
    private PilzBlockType createFS_OutputFBLBlockType_v1_1_0(String version) {
        PilzBlockType fs_OutputFBL = PmultiFactory.eINSTANCE.createPilzBlockType();

        fs_OutputFBL.setLargeIcon("icons/wizban/newPalette_Outputfbl_24.png"); //$NON-NLS-1$
        fs_OutputFBL.setSmallIcon("icons/wizban/newPalette_Outputfbl_16.png"); //$NON-NLS-1$
        fs_OutputFBL.setVersionNumber(version);

        // Every input and output here passes true as the fourth argument, while the diagnostics
        // further down pass false. The same split holds in every block of this factory.
        addInterface(fs_OutputFBL.getInputParams(), Safetytype.SAFE, false, true, "Input", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        // FeedbackLoop is a hardware point, whereas its validity flag uses
        // NON_INTERFACE_CONNECTION_POINT. The two categories differ, so they are not
        // interchangeable.
        addInterface(fs_OutputFBL.getInputParams(), Safetytype.SAFE, false, true, "FeedbackLoop", "BOOL", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_OutputFBL.getInputParams(), Safetytype.SAFE, false, true, "FeedbackLoop_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

        addInterface(fs_OutputFBL.getOutputParams(), Safetytype.SAFE, false, true, "Output1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
        // Output1 and Output2 deliberately carry different categories, the same split as
        // FeedbackLoop and FeedbackLoop_Valid above.
        addInterface(fs_OutputFBL.getOutputParams(), Safetytype.SAFE, false, true, "Output2", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

        addInterface(fs_OutputFBL.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFeedbackLoopError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_OutputFBL.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFeedbackLoopNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);

        // TIME_RANGE_TYPE names the parameter point "FeedbackLoopTime" added below, so the
        // attribute value and the parameter point name must be kept identical when either is
        // renamed.
        addAttribute(fs_OutputFBL.getTypeParameters(), "TIME_RANGE_TYPE", "FeedbackLoopTime"); //$NON-NLS-1$
        // The displayed label comes from the message bundle, while the key above stays
        // untranslated. This keeps the stored model independent of the UI language.
        addAttribute(fs_OutputFBL.getTypeParameters(), "TIME_RANGE_TYPE_TRANSLATED_VALUE", PASmultiModelMessages.FEED_BACK_LOOP_TIME); //$NON-NLS-1$

        // The default is given as the string "100" with type TIME and is marked STANDARD, unlike
        // the SAFE signals above. Any other default has to stay a string the TIME type accepts.
        addParameterPoint(fs_OutputFBL.getInputParameterPoints(), Safetytype.STANDARD, "FeedbackLoopTime", "100", "TIME"); //$NON-NLS-1$
        return fs_OutputFBL;
    }

    @SuppressWarnings("deprecation")
    private PilzBlockType createFS_SafeEthernetConnectionBlockType_v1_0_1(String version) {
        PilzBlockType fs_SafeEthernet = PmultiFactory.eINSTANCE.createPilzBlockType();

        fs_SafeEthernet.setLargeIcon("icons/wizban/newPalette_safeEthernet_24.png"); //$NON-NLS-1$
        fs_SafeEthernet.setSmallIcon("icons/wizban/newPalette_safeEthernet_16.png"); //$NON-NLS-1$
        fs_SafeEthernet.setVersionNumber(version);

        // Create Interfaces
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.SAFE, false, true, "PayLoadToSend0", "WORD", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.SAFE, false, true, "PayLoadToSend1", "WORD", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.SAFE, false, true, "PayLoadToSend2", "WORD", InterfaceCategory.CONNECTION_POINTS);

        // The eighteen ReceiveData words run from 000 to 017 with three-digit, zero-padded
        // suffixes. Extending the range means keeping that width, for example ReceiveData018, and
        // matching the SendData list below.
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData000", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData001", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData002", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData003", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData004", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData005", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData006", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData007", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData008", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData009", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData010", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData011", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData012", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData013", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData014", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData015", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData016", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "ReceiveData017", "WORD", InterfaceCategory.HARDWARE_POINTS);
        // Reset is added after the ReceiveData block, so it ends up last in the input list. That
        // order is the one the list keeps.
        addInterface(fs_SafeEthernet.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.CONNECTION_POINTS);

        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.SAFE, false, true, "DataValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.SAFE, false, true, "PayLoadReceived0", "WORD", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.SAFE, false, true, "PayLoadReceived1", "WORD", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.SAFE, false, true, "PayLoadReceived2", "WORD", InterfaceCategory.CONNECTION_POINTS);

        // SendData mirrors ReceiveData: eighteen STANDARD WORD hardware points, 000 to 017. The
        // three SAFE payload words are carried separately as connection points.
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData000", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData001", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData002", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData003", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData004", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData005", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData006", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData007", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData008", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData009", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData010", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData011", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData012", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData013", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData014", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData015", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData016", "WORD", InterfaceCategory.HARDWARE_POINTS);
        addInterface(fs_SafeEthernet.getOutputParams(), Safetytype.STANDARD, false, true, "SendData017", "WORD", InterfaceCategory.HARDWARE_POINTS);
        
        // The diagnostics are all SAFE BOOL connection points and pass false where inputs and
        // outputs pass true.
        addInterface(fs_SafeEthernet.getDiagnostics(), Safetytype.SAFE, false, false, "DiagAddressError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_SafeEthernet.getDiagnostics(), Safetytype.SAFE, false, false, "DiagCRCError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_SafeEthernet.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_SafeEthernet.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSequenceNumberError", "BOOL", InterfaceCategory.CONNECTION_POINTS);

        // LocalAddress and RemoteAddress default to different values, 1 and 2. A new instance
        // therefore never starts with both ends of the link configured to the same address.
        addParameterPoint(fs_SafeEthernet.getInputParameterPoints(), Safetytype.SAFE, "LocalAddress", "1", "USINT");
        addParameterPoint(fs_SafeEthernet.getInputParameterPoints(), Safetytype.SAFE, "RemoteAddress", "2", "USINT");
        // Timeout is the only STANDARD parameter point of this block. Its default of "100" is
        // stored as UINT text, not as TIME as in the other blocks.
        addParameterPoint(fs_SafeEthernet.getInputParameterPoints(), Safetytype.STANDARD, "Timeout", "100", "UINT");

        return fs_SafeEthernet;
    }

    @SuppressWarnings("deprecation")
    private PilzBlockType createFS_LimitValueMonitoringHighRangeBlockType_v1_0_0(String version) {
        PilzBlockType fs_LimitValueMonitoringHR = PmultiFactory.eINSTANCE.createPilzBlockType();
        fs_LimitValueMonitoringHR.setLargeIcon("icons/wizban/newPalette_LimitValueMonitoringHighRange_24.png");
        fs_LimitValueMonitoringHR.setSmallIcon("icons/wizban/newPalette_LimitValueMonitoringHighRange_16.png");
        fs_LimitValueMonitoringHR.setVersionNumber(version);
        addInterface(fs_LimitValueMonitoringHR.getInputParams(), Safetytype.SAFE, false, true, "Value", "DINT", InterfaceCategory.CONNECTION_POINTS);
        
        addInterface(fs_LimitValueMonitoringHR.getOutputParams(), Safetytype.SAFE, false, true, "Status", "BOOL", InterfaceCategory.CONNECTION_POINTS);

        addInterface(fs_LimitValueMonitoringHR.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        
        // ResetValue and SetValue both default to "0" DINT, matching the DINT type of the Value
        // input they are compared with.
        addParameterPoint(fs_LimitValueMonitoringHR.getInputParameterPoints(), Safetytype.SAFE, "ResetValue", "0", "DINT");
        addParameterPoint(fs_LimitValueMonitoringHR.getInputParameterPoints(), Safetytype.SAFE, "SetValue", "0", "DINT");
        // The flag defaults to "false" as BOOL text; the other BOOL parameter points in this class
        // use the same lowercase spelling.
        addParameterPoint(fs_LimitValueMonitoringHR.getInputParameterPoints(), Safetytype.SAFE, "MonitoringExceeding", "false", "BOOL");

        return fs_LimitValueMonitoringHR;
    }

    @SuppressWarnings("deprecation")
    private PilzBlockType createFS_PSENcsBlockType_v1_0_0(String version) {
        PilzBlockType fs_PSENcs = PmultiFactory.eINSTANCE.createPilzBlockType();
        fs_PSENcs.setLargeIcon("icons/wizban/newPalette_PSEN_24.png"); //$NON-NLS-1$
        fs_PSENcs.setSmallIcon("icons/wizban/newPalette_PSEN_16.png"); //$NON-NLS-1$

        fs_PSENcs.setVersionNumber(version);

          addInterface(fs_PSENcs.getInputParams(), Safetytype.SAFE, false, true, "OSSD1", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getInputParams(), Safetytype.SAFE, false, true, "OSSD2", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getInputParams(), Safetytype.SAFE, false, true, "RequestOSSD1and2", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getInputParams(), Safetytype.SAFE, false, true, "RequestOSSD1", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getInputParams(), Safetytype.SAFE, false, true, "RequestOSSD2", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          // Reset is the only STANDARD input of this block; all OSSD signals are SAFE.
          addInterface(fs_PSENcs.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$

          addInterface(fs_PSENcs.getOutputParams(), Safetytype.SAFE, false, true, "OSSD1and2Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getOutputParams(), Safetytype.SAFE, false, true, "OSSD1Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getOutputParams(), Safetytype.SAFE, false, true, "OSSD2Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$

          addInterface(fs_PSENcs.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInitialStateError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOSSD1and2ConfigError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOSSD1ConfigError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOSSD2ConfigError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOSSD1and2TimeoutError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOSSD1TimeoutError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOSSD2TimeoutError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
          addInterface(fs_PSENcs.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$

          // NumberOfActuators defaults to "1". The three OSSD request and enable groups, with
          // their monitoring times, cover the variants it selects between.
          addParameterPoint(fs_PSENcs.getInputParameterPoints(), Safetytype.SAFE, "NumberOfActuators", "1", "USINT"); //$NON-NLS-1$
          // The three monitoring times each default to "1000" TIME, one per OSSD request group.
          // They are STANDARD, while the actuator count above is SAFE.
          addParameterPoint(fs_PSENcs.getInputParameterPoints(), Safetytype.STANDARD, "MonitoringTimeOSSD1and2", "1000", "TIME"); //$NON-NLS-1$
          addParameterPoint(fs_PSENcs.getInputParameterPoints(), Safetytype.STANDARD, "MonitoringTimeOSSD1", "1000", "TIME"); //$NON-NLS-1$
          addParameterPoint(fs_PSENcs.getInputParameterPoints(), Safetytype.STANDARD, "MonitoringTimeOSSD2", "1000", "TIME"); //$NON-NLS-1$

        return fs_PSENcs;
    }

    /**
     * Builds version 1.1.0 of the position-to-angle block type. Compared with 1.2.0 below, it has
     * a ResetToZero input and a DiagResetToZeroDone diagnostic, and only the PositionRange
     * parameter point.
     */
    @SuppressWarnings("deprecation")
    private PilzBlockType createFS_PositionToAngleBlockType_v1_1_0(String version) {
        PilzBlockType fs_PositionToAngleBlock = PmultiFactory.eINSTANCE.createPilzBlockType();
        fs_PositionToAngleBlock.setLargeIcon("icons/wizban/newPalette_FS_PositionToAngle_24.png");
        fs_PositionToAngleBlock.setSmallIcon("icons/wizban/newPalette_FS_PositionToAngle_16.png");
        fs_PositionToAngleBlock.setVersionNumber(version);

        addInterface(fs_PositionToAngleBlock.getInputParams(), Safetytype.SAFE, false, true, "Position", "UDINT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getInputParams(), Safetytype.SAFE, false, true, "OperationModeSetup", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getInputParams(), Safetytype.SAFE, false, true, "ResetToZero", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        
        addInterface(fs_PositionToAngleBlock.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getOutputParams(), Safetytype.SAFE, false, true, "Angle", "UINT", InterfaceCategory.CONNECTION_POINTS);

        addInterface(fs_PositionToAngleBlock.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOffsetError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getDiagnostics(), Safetytype.SAFE, false, false, "DiagPositionError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getDiagnostics(), Safetytype.SAFE, false, false, "DiagResetToZeroDone", "BOOL", InterfaceCategory.CONNECTION_POINTS);

        // PositionRange defaults to "8192" UDINT, the same type as the Position input. Version
        // 1.2.0 below keeps this default unchanged.
        addParameterPoint(fs_PositionToAngleBlock.getInputParameterPoints(), Safetytype.SAFE, "PositionRange", "8192", "UDINT");

        return fs_PositionToAngleBlock;
    }

    /**
     * Builds version 1.2.0. It replaces ResetToZero with ReferencingStrokeLength and adds the
     * stroke-length and encoder-offset parameter points. The Enable and Angle outputs are kept so
     * connections match the 1.1.0 layout.
     */
    @SuppressWarnings("deprecation")
    private PilzBlockType createFS_PositionToAngleBlockType_v1_2_0(String version) {
        PilzBlockType fs_PositionToAngleBlock = PmultiFactory.eINSTANCE.createPilzBlockType();
        fs_PositionToAngleBlock.setLargeIcon("icons/wizban/newPalette_FS_PositionToAngle_24.png");
        fs_PositionToAngleBlock.setSmallIcon("icons/wizban/newPalette_FS_PositionToAngle_16.png");
        fs_PositionToAngleBlock.setVersionNumber(version);

        addInterface(fs_PositionToAngleBlock.getInputParams(), Safetytype.SAFE, false, true, "Position", "UDINT", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getInputParams(), Safetytype.SAFE, false, true, "OperationModeSetup", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getInputParams(), Safetytype.SAFE, false, true, "ReferencingStrokeLength", "BOOL", InterfaceCategory.CONNECTION_POINTS);

        addInterface(fs_PositionToAngleBlock.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getOutputParams(), Safetytype.SAFE, false, true, "Angle", "UINT", InterfaceCategory.CONNECTION_POINTS);

        addInterface(fs_PositionToAngleBlock.getDiagnostics(), Safetytype.SAFE, false, false, "DiagMaxStrokeLengthOffset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOffsetError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getDiagnostics(), Safetytype.SAFE, false, false, "DiagPositionError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
        addInterface(fs_PositionToAngleBlock.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReferencingCompleted", "BOOL", InterfaceCategory.CONNECTION_POINTS);

        addParameterPoint(fs_PositionToAngleBlock.getInputParameterPoints(), Safetytype.SAFE, "PositionRange", "8192", "UDINT");
        addParameterPoint(fs_PositionToAngleBlock.getInputParameterPoints(), Safetytype.SAFE, "MaxStrokeLengthOffset", "0", "UINT");
        addParameterPoint(fs_PositionToAngleBlock.getInputParameterPoints(), Safetytype.SAFE, "ReferencingBDC", "false", "BOOL");
        // MountingEncoderOffset defaults to "9999" UINT, while MaxStrokeLengthOffset defaults to
        // "0". Both are stored as text like every other default here.
        addParameterPoint(fs_PositionToAngleBlock.getInputParameterPoints(), Safetytype.SAFE, "MountingEncoderOffset", "9999", "UINT");
        return fs_PositionToAngleBlock;
    }

}
