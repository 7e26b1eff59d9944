package com.dravera.pas.iec1131.logic.ld.logicUtil;

import com.dravera.pas.iec1131.logic.library.IconPair;
import com.dravera.pas.librarymanagement.ILibraryManager;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.util.LibraryElementStructureManagement;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.resource.ImageDescriptor;
import org.osgi.framework.Bundle;

public abstract class ImagesConstants {
  /**
   * The class is abstract and its only constructor is private, so it can be neither instantiated
   * nor subclassed outside this file; it is used only through its static members.
   */
  private ImagesConstants() {

  }

  /**
   * Selects which icon createIconURL reads from a LibraryElement. Only LARGE selects the large
   * icon, because the test is an identity comparison with LARGE; SMALL, and also a null size, take
   * the small branch.
   */
  public enum IconSize {LARGE, SMALL}

  /**
   * Prefix that marks an icon string as pointing into a library element's resource folder.
   * createIconURL writes it and makeImageDescriptor detects and strips it, so both sides depend on
   * the same value and on the layout prefix, id, one slash, file name.
   */
  private static final String LIBRARY_URL = "library://";
  /**
   * Bundle-relative fallbacks that createIconURL returns when an element names no icon or the
   * named file is absent. They have no URL protocol, so makeImageDescriptor resolves them through
   * the editor bundle rather than as URLs.
   */
  private static final String DEFAULT_USER_DEFINED_IMAGE_SMALL = "icons/userdefined/I-PAS4000_16.gif";
  private static final String DEFAULT_USER_DEFINED_IMAGE_LARGE = "icons/userdefined/I-PAS4000_24.gif";

  /**
   * Shared, mutable, package-visible table from block key to a small/large descriptor pair,
   * written only by the static blocks in this class. It must stay declared above the first static
   * block: field initialisers and static blocks run in textual order, so a put that ran before
   * this assignment would find a null map. The String constants have no such constraint because
   * they are compile-time constants and are inlined wherever they are used. Nothing synchronises
   * the map; after class initialisation this class never writes to it again.
   */
  final static Map<KeyMemoryCacheImage, IconPair> IMAGES_MAP = new HashMap<KeyMemoryCacheImage, IconPair>();

  /**
   * Every icon path is relative to the root of the bundle returned by getDefaultIconBundle. Each
   * constant pair holds a _16 file and a _24 file, and getImages receives them in that order
   * (small, then large).
   */
  private static final String ESTOP = "icons/wizban/newPalette_EStop_16.png";
  private static final String ESTOP_BIG = "icons/wizban/newPalette_EStop_24.png";

  private static final String LIGHTCURTAIN = "icons/wizban/newPalette_LightCurtain_16.png";
  private static final String LIGHTCURTAIN_BIG = "icons/wizban/newPalette_LightCurtain_24.png";

  private static final String SAFETYGATE = "icons/wizban/newPalette_SafetyGate_16.png";
  private static final String SAFETYGATE_BIG = "icons/wizban/newPalette_SafetyGate_24.png";

  private static final String RESET = "icons/wizban/newPalette_Reset_16.png";
  private static final String RESET_BIG = "icons/wizban/newPalette_Reset_24.png";

  private static final String ENABLESWITCH = "icons/wizban/newPalette_EnableSwitch_16.png";
  private static final String ENABLESWITCH_BIG = "icons/wizban/newPalette_EnableSwitch_24.png";

  private static final String MODESWITCH = "icons/wizban/newPalette_ModeSwitch_16.png";
  private static final String MODESWITCH_BIG = "icons/wizban/newPalette_ModeSwitch_24.png";

  private static final String SAFETYVALVE = "icons/wizban/newPalette_SafetyValve_16.gif";
  private static final String SAFETYVALVE_BIG = "icons/wizban/newPalette_SafetyValve_24.gif";

  private static final String OUTPUTFBL = "icons/wizban/newPalette_Outputfbl_16.png";
  private static final String OUTPUTFBL_BIG = "icons/wizban/newPalette_Outputfbl_24.png";

  private static final String FOOTSWITCH = "icons/wizban/newPalette_FootSwitch_16.png";
  private static final String FOOTSWITCH_BIG = "icons/wizban/newPalette_FootSwitch_24.png";

  private static final String SCALING = "icons/wizban/newPalette_FS_Scaling_16.png";
  private static final String SCALING_BIG = "icons/wizban/newPalette_FS_Scaling_24.png";

  private static final String LIMIT_VALUE_MONITORING = "icons/wizban/newPalette_LimitValueMonitoring_16.png";
  private static final String LIMIT_VALUE_MONITORING_BIG = "icons/wizban/newPalette_LimitValueMonitoring_24.png";

  private static final String TWO_HAND_CONTROL = "icons/wizban/newPalette_2HandSwitch_16.png";
  private static final String TWO_HAND_CONTROL_BIG = "icons/wizban/newPalette_2HandSwitch_24.png";

  private static final String VOTING = "icons/wizban/newPalette_FS_Voting2oo3_16.png";
  private static final String VOTING_BIG = "icons/wizban/newPalette_FS_Voting2oo3_24.png";

  private static final String COUNTERDUAL = "icons/wizban/newPalette_FS_CounterDual1_16.png";
  private static final String COUNTERDUAL_BIG = "icons/wizban/newPalette_FS_CounterDual1_24.png";

  private static final String MUTING = "icons/wizban/newPalette_MutingSensor_16.gif";
  private static final String MUTING_BIG = "icons/wizban/newPalette_MutingSensor_24.gif";

  private static final String SAFE_ETHERNET_CONNECTION = "icons/wizban/newPalette_safeEthernet_16.png";
  private static final String SAFE_ETHERNET_CONNECTION_BIG = "icons/wizban/newPalette_safeEthernet_24.png";

  private static final String CRC = "icons/wizban/newPalette_Valid_16.png";
  private static final String CRC_BIG = "icons/wizban/newPalette_Valid_24.png";



  private static final String BURNER_SYSTEM = "icons/wizban/newPalette_Burner_16.png";
  private static final String BURNER_SYSTEM_BIG = "icons/wizban/newPalette_Burner_24.png";


  private static final String SPLITTER = "icons/wizban/newPalette_IO_DataTypeSplitter_16.png";
  private static final String SPLITTER_BIG = "icons/wizban/newPalette_IO_DataTypeSplitter_24.png";

  // ------------------------- PLC Diagnostic -----------------------
  private static final String TICK_COUNTER = "icons/wizban/newPalette_pssGetMsTickCounter_16.png";
  private static final String TICK_COUNTER_BIG = "icons/wizban/newPalette_pssGetMsTickCounter_24.png";


  private static final String CHECKSUM_FS_PROJECT = "icons/wizban/newPalette_PssGetChecksumFsProject_16.png";
  private static final String CHECKSUM_FS_PROJECT_BIG = "icons/wizban/newPalette_PssGetChecksumFsProject_24.png";

  private static final String MERGER = "icons/wizban/newPalette_IO_DataTypeMerger_16.png";
  private static final String MERGER_BIG = "icons/wizban/newPalette_IO_DataTypeMerger_24.png";

  static {
    // Every put builds a key from the block name plus true and stores the descriptors getImages
    // creates right now, during class loading. getImages does not check that the bundle actually
    // contains the path.
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_EmergencyStop", true), getImages(ESTOP, ESTOP_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_CounterDual", true), getImages(COUNTERDUAL, COUNTERDUAL_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_EnableSwitch", true), getImages(ENABLESWITCH, ENABLESWITCH_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_FootSwitch", true), getImages(FOOTSWITCH, FOOTSWITCH_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_LightCurtain", true), getImages(LIGHTCURTAIN, LIGHTCURTAIN_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_LimitValueMonitoring", true), getImages(LIMIT_VALUE_MONITORING, LIMIT_VALUE_MONITORING_BIG));
    // Several names share one icon pair: this key and FS_LimitValueMonitoring both use the
    // limit-value files, and further down the _PLC variants reuse the files of their plain
    // counterparts. Each call still creates its own descriptor objects.
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_LimitValueMonitoringHighRange", true), getImages(LIMIT_VALUE_MONITORING, LIMIT_VALUE_MONITORING_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_OperatingModeSelectorSwitch", true), getImages(MODESWITCH, MODESWITCH_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_OutputFBL", true), getImages(OUTPUTFBL, OUTPUTFBL_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_Reset", true), getImages(RESET, RESET_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_SafetyGate", true), getImages(SAFETYGATE, SAFETYGATE_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_SafetyValve", true), getImages(SAFETYVALVE, SAFETYVALVE_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_Scaling", true), getImages(SCALING, SCALING_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_TwoHandControl", true), getImages(TWO_HAND_CONTROL, TWO_HAND_CONTROL_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_TwoHandControl_PLC", true), getImages(TWO_HAND_CONTROL, TWO_HAND_CONTROL_BIG));
    // A later put with a key that KeyMemoryCacheImage considers equal replaces the earlier value,
    // as HashMap does. The order of the static blocks therefore decides which pair is kept for a
    // name that appears more than once.
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_Voting2oo3", true), getImages(VOTING, VOTING_BIG));

    //PLC
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_EmergencyStop_PLC", true), getImages(ESTOP, ESTOP_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_EnableSwitch_PLC", true), getImages(ENABLESWITCH, ENABLESWITCH_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_FootSwitch_PLC", true), getImages(FOOTSWITCH, FOOTSWITCH_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_LightCurtain_PLC", true), getImages(LIGHTCURTAIN, LIGHTCURTAIN_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_OperatingModeSelectorSwitch_PLC", true), getImages(MODESWITCH, MODESWITCH_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_OutputFBL_PLC", true), getImages(OUTPUTFBL, OUTPUTFBL_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_SafetyGate_PLC", true), getImages(SAFETYGATE, SAFETYGATE_BIG));
    // FS_CRC, PID and SerComm all point at the same Valid image files. They get three separate
    // descriptor pairs built from identical paths, so they look the same in the editor.
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_CRC", true), getImages(CRC, CRC_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_SafeEthernetConnection", true), getImages(SAFE_ETHERNET_CONNECTION, SAFE_ETHERNET_CONNECTION_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_Muting", true), getImages(MUTING, MUTING_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_Muting_PLC", true), getImages(MUTING, MUTING_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_BurnerManagementSystem", true), getImages(BURNER_SYSTEM, BURNER_SYSTEM_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_BurnerManagementSystem_PLC", true), getImages(BURNER_SYSTEM, BURNER_SYSTEM_BIG));

    // Splitter
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_I_ABS_SSI_SPLITTER", true), getImages(SPLITTER, SPLITTER_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_I_INC_SPLITTER", true), getImages(SPLITTER, SPLITTER_BIG));
    // The splitter keys here and those in the later Splitter and Merger block all map to the same
    // two splitter files. Splitting them across two blocks changes only the order of insertion,
    // not the result.
    IMAGES_MAP.put(new KeyMemoryCacheImage("ST_I_AI_SPLITTER", true), getImages(SPLITTER, SPLITTER_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("ST_I_ABS_SSI_SPLITTER", true), getImages(SPLITTER, SPLITTER_BIG));
    // Merger
    IMAGES_MAP.put(new KeyMemoryCacheImage("FS_O_INC_MERGER", true), getImages(MERGER, MERGER_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("ST_O_AO_MERGER", true), getImages(MERGER, MERGER_BIG));

    // PLC Diagnostic
    IMAGES_MAP.put(new KeyMemoryCacheImage("PssGetMsTickCounter", true), getImages(TICK_COUNTER, TICK_COUNTER_BIG));
    IMAGES_MAP.put(new KeyMemoryCacheImage("PssGetChecksumFsProject", true), getImages(CHECKSUM_FS_PROJECT, CHECKSUM_FS_PROJECT_BIG));
  }


    // CAMS Section
    private static final String CAM_EVALUATION = "icons/wizban/newPalette_FS_CamEvaluation1_16.png";
    /**
     * Constants declared between static blocks can be used even by blocks written above them only
     * because they are compile-time String constants. A field with a non-constant initialiser
     * placed here would still be null for any block that runs earlier.
     */
    private static final String CAM_EVALUATION_BIG = "icons/wizban/newPalette_FS_CamEvaluation1_24.png";
    private static final String CYCLE_MODE_LIGHT_CURTAIN = "icons/wizban/newPalette_PressLightCurtain_16.PNG";
    private static final String CYCLE_MODE_LIGHT_CURTAIN_BIG = "icons/wizban/newPalette_PressLightCurtain_24.png";
    private static final String PRESS_OPERATING_MODE = "icons/wizban/newPalette_PressOperatingMode_16.PNG";
    private static final String PRESS_OPERATING_MODE_BIG = "icons/wizban/newPalette_PressOperatingMode_24.png";
    private static final String SHIFT_POSITION_RANGE = "icons/wizban/newPalette_SPS_16.png";
    private static final String SHIFT_POSITION_RANGE_BIG = "icons/wizban/newPalette_SPS_24.png";
    private static final String POSITION_TO_ANGLE = "icons/wizban/newPalette_FS_PositionToAngle_16.png";
    private static final String POSITION_TO_ANGLE_BIG = "icons/wizban/newPalette_FS_PositionToAngle_24.png";
    private static final String CAM = "icons/wizban/newPalette_Cam_16.png";
    private static final String CAM_BIG = "icons/wizban/newPalette_Cam_24.png";
    private static final String CAM_CONTROLLER = "icons/wizban/newPalette_FS_CamController_16.png";
    private static final String CAM_CONTROLLER_BIG = "icons/wizban/newPalette_FS_CamController_24.png";


    static {
        // Each cam-related name gets its own pair of files; none of these paths is shared with any
        // other key in the table.
        IMAGES_MAP.put(new KeyMemoryCacheImage("FS_CamEvaluation", true), getImages(CAM_EVALUATION, CAM_EVALUATION_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("FS_CycleModeLightCurtain", true), getImages(CYCLE_MODE_LIGHT_CURTAIN, CYCLE_MODE_LIGHT_CURTAIN_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("FS_PressOperatingModes", true), getImages(PRESS_OPERATING_MODE, PRESS_OPERATING_MODE_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("FS_ShiftPositionRange", true), getImages(SHIFT_POSITION_RANGE, SHIFT_POSITION_RANGE_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("FS_PositionToAngle", true), getImages(POSITION_TO_ANGLE, POSITION_TO_ANGLE_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("FS_CamController", true), getImages(CAM_CONTROLLER, CAM_CONTROLLER_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("FS_Cam", true), getImages(CAM, CAM_BIG));
    }

    // PID
    private static final String PID = "icons/wizban/newPalette_Valid_16.png";
    private static final String PID_BIG = "icons/wizban/newPalette_Valid_24.png";
    static {
        IMAGES_MAP.put(new KeyMemoryCacheImage("PID", true), getImages(PID, PID_BIG));
    }

    //I/O Modules Safe
    private static final String ANALOGUE_INPUT_SINGLE = "icons/wizban/newPalette_FS_AnalogueInputSingle_16.png";
    private static final String ANALOGUE_INPUT_SINGLE_BIG = "icons/wizban/newPalette_FS_AnalogueInputSingle_24.png";
    private static final String ANALOGUE_INPUT_DUAL = "icons/wizban/newPalette_FS_AnalogueInputDual_16.png";
    private static final String ANALOGUE_INPUT_DUAL_BIG = "icons/wizban/newPalette_FS_AnalogueInputDual_24.png";
    private static final String ABSOLUTE_ENCODER = "icons/wizban/newPalette_FS_AbsoluteEncoder1_16.png";
    private static final String ABSOLUTE_ENCODER_BIG = "icons/wizban/newPalette_FS_AbsoluteEncoder1_24.png";
    private static final String INCREMENTAL_ENCODER = "icons/wizban/newPalette_FS_IncrementalEncoder2_16.png";
    private static final String INCREMENTAL_ENCODER_BIG = "icons/wizban/newPalette_FS_IncrementalEncoder2_24.png";
    private static final String SERCOMM = "icons/wizban/newPalette_Valid_16.png";
    private static final String SERCOMM_BIG = "icons/wizban/newPalette_Valid_24.png";

    static {
        IMAGES_MAP.put(new KeyMemoryCacheImage("FS_AnalogueInputSingle", true), getImages(ANALOGUE_INPUT_SINGLE, ANALOGUE_INPUT_SINGLE_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("FS_AnalogueInputDual", true), getImages(ANALOGUE_INPUT_DUAL, ANALOGUE_INPUT_DUAL_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("FS_AbsoluteEncoder", true), getImages(ABSOLUTE_ENCODER, ABSOLUTE_ENCODER_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("FS_IncrementalEncoder", true), getImages(INCREMENTAL_ENCODER, INCREMENTAL_ENCODER_BIG));
        // SerComm is the only key in this I/O group without the FS_ prefix, and it reuses the
        // Valid files instead of a dedicated icon.
        IMAGES_MAP.put(new KeyMemoryCacheImage("SerComm", true), getImages(SERCOMM, SERCOMM_BIG));
    }

    // Generic
    private static final String ST_SCALING = "icons/wizban/newPalette_scaling_16.png";
    private static final String ST_SCALING_BIG = "icons/wizban/newPalette_scaling_24.png";

    static {
        // The key "Scaling" differs from "FS_Scaling" registered earlier and uses separate
        // newPalette_scaling files, so both entries coexist in the map.
        IMAGES_MAP.put(new KeyMemoryCacheImage("Scaling", true), getImages(ST_SCALING, ST_SCALING_BIG));
    }

    // Splitter and Merger
    static {
        // Adds the remaining splitter and merger names, reusing SPLITTER, SPLITTER_BIG, MERGER and
        // MERGER_BIG from the top of the class.
        IMAGES_MAP.put(new KeyMemoryCacheImage("FS_I_AI_SPLITTER", true), getImages(SPLITTER, SPLITTER_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("ST_I_INC_SPLITTER", true), getImages(SPLITTER, SPLITTER_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("ST_I_SER_SPLITTER", true), getImages(SPLITTER, SPLITTER_BIG));


        IMAGES_MAP.put(new KeyMemoryCacheImage("ST_O_INC_MERGER", true), getImages(MERGER, MERGER_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("ST_O_SER_MERGER", true), getImages(MERGER, MERGER_BIG));
    }


    // FS EI   Safe
    private static final String FS_PSEN = "icons/wizban/newPalette_PSEN_16.png";
    private static final String FS_PSEN_BIG = "icons/wizban/newPalette_PSEN_24.png";
    static {
        // The key FS_PSENcs is the only entry that uses the FS_PSEN file pair.
        IMAGES_MAP.put(new KeyMemoryCacheImage("FS_PSENcs", true), getImages(FS_PSEN, FS_PSEN_BIG));
    }


    // Data-Type Conversion
    private static final String X_TO_Y = "icons/wizban/newPalette_TypeConversion_16.png";
    private static final String X_TO_Y_BIG = "icons/wizban/newPalette_TypeConversion_24.png";

    private static final String X_BCD_TO_Y = "icons/wizban/newPalette_Conversion_BCD_TO_16.png";
    private static final String X_BCD_TO_Y_BIG = "icons/wizban/newPalette_Conversion_BCD_TO_24.png";

    private static final String X_TO_BCD_Y = "icons/wizban/newPalette_Conversion_TO_BCD_16.png";
    private static final String X_TO_BCD_Y_BIG = "icons/wizban/newPalette_Conversion_TO_BCD_24.png";
    static {
        // The asterisks are part of the key text. This class never expands them, and a HashMap get
        // finds one of these entries only with a key that KeyMemoryCacheImage considers equal to
        // the one built here.
        IMAGES_MAP.put(new KeyMemoryCacheImage("*_TO_**", true), getImages(X_TO_Y, X_TO_Y_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("*_BCD_TO_**", true), getImages(X_BCD_TO_Y, X_BCD_TO_Y_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("*_TO_BCD_**", true), getImages(X_TO_BCD_Y, X_TO_BCD_Y_BIG));
    }


    // Math
    private static final String ADD = "icons/wizban/newPalette_plus_16.png";
    private static final String ADD_BIG = "icons/wizban/newPalette_plus_24.png";

    private static final String SUB = "icons/wizban/newPalette_minus_16.png";
    private static final String SUB_BIG = "icons/wizban/newPalette_minus_24.png";

    private static final String DIV = "icons/wizban/newPalette_divison_16.png";
    private static final String DIV_BIG = "icons/wizban/newPalette_divison_24.png";

    private static final String MUL = "icons/wizban/newPalette_multiply_16.png";
    private static final String MUL_BIG = "icons/wizban/newPalette_multiply_24.png";

    private static final String MOD = "icons/wizban/newPalette_modulodivison_16.png";
    private static final String MOD_BIG = "icons/wizban/newPalette_modulodivison_24.png";
    static {
        IMAGES_MAP.put(new KeyMemoryCacheImage("ADD", true), getImages(ADD, ADD_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("SUB", true), getImages(SUB, SUB_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("MUL", true), getImages(MUL, MUL_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("DIV", true), getImages(DIV, DIV_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("MOD", true), getImages(MOD, MOD_BIG));
    }

    private static final String FS_PSENvip = "icons/wizban/newPalette_FS_PSENvipMuteOSSD_PLC_16.png";
    private static final String FS_PSENvip_BIG = "icons/wizban/newPalette_FS_PSENvipMuteOSSD_PLC_24.png";

    private static final String FS_PinchPointControl = "icons/wizban/newPalette_FS_PinchPointControl_PLC_16.png";
    private static final String FS_PinchPointControl_BIG = "icons/wizban/newPalette_FS_PinchPointControl_PLC_24.png";

    private static final String FS_RampMonitoring = "icons/wizban/newPalette_FS_RampMonitoring_PLC_16.png";
    private static final String FS_RampMonitoring_BIG = "icons/wizban/newPalette_FS_RampMonitoring_PLC_24.png";

    private static final String FS_EI_Basic = "icons/wizban/newPalette_FS_EI_Basic_16.png";
    private static final String FS_EI_Basic_BIG = "icons/wizban/newPalette_FS_EI_Basic_24.png";

    private static final String FS_EI_SDIM = "icons/wizban/newPalette_FS_EI_SDIM_16.png";
    private static final String FS_EI_SDIM_BIG = "icons/wizban/newPalette_FS_EI_SDIM_24.png";

    private static final String FS_EI_SOSM = "icons/wizban/newPalette_FS_EI_SOSM_16.png";
    private static final String FS_EI_SOSM_BIG = "icons/wizban/newPalette_FS_EI_SOSM_24.png";

    private static final String FS_EI_SSM0 = "icons/wizban/newPalette_FS_EI_SSM0_16.png";
    private static final String FS_EI_SSM0_BIG = "icons/wizban/newPalette_FS_EI_SSM0_24.png";

    private static final String FS_EI_SSM1_SSRM = "icons/wizban/newPalette_FS_EI_SSM1_SSRM_16.png";
    private static final String FS_EI_SSM1_SSRM_BIG = "icons/wizban/newPalette_FS_EI_SSM1_SSRM_24.png";

    static {
    	// Each key in this block has its own file pair, and none of these paths is shared with
    	// another key.
    	IMAGES_MAP.put(new KeyMemoryCacheImage("FS_PSENvipMuteOSSD_PLC", true), getImages(FS_PSENvip, FS_PSENvip_BIG));
    	IMAGES_MAP.put(new KeyMemoryCacheImage("FS_PinchPointControl_PLC", true), getImages(FS_PinchPointControl, FS_PinchPointControl_BIG));
    	IMAGES_MAP.put(new KeyMemoryCacheImage("FS_RampMonitoring_PLC", true), getImages(FS_RampMonitoring, FS_RampMonitoring_BIG));
    	IMAGES_MAP.put(new KeyMemoryCacheImage("FS_EI_Basic", true), getImages(FS_EI_Basic, FS_EI_Basic_BIG));
    	IMAGES_MAP.put(new KeyMemoryCacheImage("FS_EI_SDIM", true), getImages(FS_EI_SDIM, FS_EI_SDIM_BIG));
    	IMAGES_MAP.put(new KeyMemoryCacheImage("FS_EI_SOSM", true), getImages(FS_EI_SOSM, FS_EI_SOSM_BIG));
    	IMAGES_MAP.put(new KeyMemoryCacheImage("FS_EI_SSM0", true), getImages(FS_EI_SSM0, FS_EI_SSM0_BIG));
    	IMAGES_MAP.put(new KeyMemoryCacheImage("FS_EI_SSM1_SSRM", true), getImages(FS_EI_SSM1_SSRM, FS_EI_SSM1_SSRM_BIG));
    }

    /**
     * The OutputFBL constants and their _PLC twins hold identical paths, as do the two
     * FBL_Monitoring pairs. Both keys of each twin therefore get the same image.
     */
    private static final String FS_OutputFBL = "icons/wizban/newPalette_FS_OutputFBL_16.png";
    private static final String FS_OutputFBL_BIG = "icons/wizban/newPalette_FS_OutputFBL_24.png";

    private static final String FS_OutputFBL_PLC = "icons/wizban/newPalette_FS_OutputFBL_16.png";
    private static final String FS_OutputFBL_PLC_BIG = "icons/wizban/newPalette_FS_OutputFBL_24.png";

    private static final String FS_FBL_Monitoring = "icons/wizban/newPalette_FS_FBL_Monitoring_16.png";
    private static final String FS_FBL_Monitoring_BIG = "icons/wizban/newPalette_FS_FBL_Monitoring_24.png";

    private static final String FS_FBL_Monitoring_PLC = "icons/wizban/newPalette_FS_FBL_Monitoring_16.png";
    private static final String FS_FBL_Monitoring_PLC_BIG = "icons/wizban/newPalette_FS_FBL_Monitoring_24.png";

    private static final String FS_SafetyEye = "icons/wizban/newPalette_FS_SafetyEye_16.png";
    private static final String FS_SafetyEye_BIG = "icons/wizban/newPalette_FS_SafetyEye_24.png";

    // Replaces the entries for "FS_OutputFBL" and "FS_OutputFBL_PLC" registered above
    static {
    	// This block runs after the first one, so the pair stored for FS_OutputFBL at the end of
    	// initialisation is the one built here, provided the keys compare equal. Moving this block
    	// above the first one would reverse which icon is kept.
    	IMAGES_MAP.put(new KeyMemoryCacheImage("FS_OutputFBL", true), getImages(FS_OutputFBL, FS_OutputFBL_BIG));
    	IMAGES_MAP.put(new KeyMemoryCacheImage("FS_OutputFBL_PLC", true), getImages(FS_OutputFBL_PLC, FS_OutputFBL_PLC_BIG));
    	IMAGES_MAP.put(new KeyMemoryCacheImage("FS_FBL_Monitoring", true), getImages(FS_FBL_Monitoring, FS_FBL_Monitoring_BIG));
    	IMAGES_MAP.put(new KeyMemoryCacheImage("FS_FBL_Monitoring_PLC", true), getImages(FS_FBL_Monitoring_PLC, FS_FBL_Monitoring_PLC_BIG));
    	IMAGES_MAP.put(new KeyMemoryCacheImage("FS_SafetyEYE", true), getImages(FS_SafetyEye, FS_SafetyEye_BIG));
    }

    // Standard
    private static final String NORMAL_CONTACT_BIG = "icons/wizban/newPalette_NO_CONTACT_24.jpg";
    private static final String NORMAL_CONTACT = "icons/wizban/newPalette_NO_CONTACT_16.jpg";
    private static final String NEGATED_CONTACT_BIG = "icons/wizban/newPalette_NC_CONTACT_24.jpg";
    private static final String NEGATED_CONTACT = "icons/wizban/newPalette_NC_CONTACT_16.jpg";
    private static final String NORMAL_COIL_BIG = "icons/wizban/newPalette_STORE_24.jpg";
    private static final String NORMAL_COIL = "icons/wizban/newPalette_STORE_16.jpg";
    private static final String NEGATED_COIL_BIG = "icons/wizban/newPalette_STORE_NEGATED_24.jpg";
    private static final String NEGATED_COIL = "icons/wizban/newPalette_STORE_NEGATED_16.jpg";
    private static final String SET_COIL_BIG = "icons/wizban/newPalette_SET_24.jpg";
    private static final String SET_COIL = "icons/wizban/newPalette_SET_16.jpg";
    private static final String RESET_COIL_BIG = "icons/wizban/newPalette_RESET_24.jpg";
    private static final String RESET_COIL = "icons/wizban/newPalette_RESET_16.jpg";

    private static final String EQ_CONTACT_BIG = "icons/wizban/newPalette_EQUAL_TO_24.jpg";
    private static final String EQ_CONTACT = "icons/wizban/newPalette_EQUAL_TO_16.jpg";
    private static final String GT_CONTACT_BIG = "icons/wizban/newPalette_GREATER_THAN_24.jpg";
    private static final String GT_CONTACT = "icons/wizban/newPalette_GREATER_THAN_16.jpg";
    private static final String LT_CONTACT_BIG = "icons/wizban/newPalette_LESS_THAN_24.jpg";
    private static final String LT_CONTACT = "icons/wizban/newPalette_LESS_THAN_16.jpg";
    private static final String LE_CONTACT_BIG = "icons/wizban/newPalette_LESS_OR_EQUAL_24.jpg";
    private static final String LE_CONTACT = "icons/wizban/newPalette_LESS_OR_EQUAL_16.jpg";
    private static final String NE_CONTACT_BIG = "icons/wizban/newPalette_NOT_EQUAL_TO_24.jpg";
    private static final String NE_CONTACT = "icons/wizban/newPalette_NOT_EQUAL_TO_16.jpg";
    private static final String GE_CONTACT_BIG = "icons/wizban/newPalette_GREATER_OR_EQUAL_24.jpg";
    private static final String GE_CONTACT = "icons/wizban/newPalette_GREATER_OR_EQUAL_16.jpg";

    // Jumps - Returns
    private static final String JMP_BIG = "icons/wizban/newPalette_JUMP_24.jpg";
    private static final String JMP = "icons/wizban/newPalette_JUMP_16.jpg";
    private static final String RET_BIG = "icons/wizban/newPalette_RETURN_24.jpg";
    private static final String RET = "icons/wizban/newPalette_RETURN_16.jpg";

    static {
    	IMAGES_MAP.put(new KeyMemoryCacheImage("NORMAL_CONTACT", true), getImages(NORMAL_CONTACT, NORMAL_CONTACT_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("NEGATED_CONTACT", true), getImages(NEGATED_CONTACT, NEGATED_CONTACT_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("NORMAL_COIL", true), getImages(NORMAL_COIL, NORMAL_COIL_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("NEGATED_COIL", true), getImages(NEGATED_COIL, NEGATED_COIL_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("SET_COIL", true), getImages(SET_COIL, SET_COIL_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("RESET_COIL", true), getImages(RESET_COIL, RESET_COIL_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("EQ_CONTACT", true), getImages(EQ_CONTACT, EQ_CONTACT_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("GT_CONTACT", true), getImages(GT_CONTACT, GT_CONTACT_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("LT_CONTACT", true), getImages(LT_CONTACT, LT_CONTACT_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("LE_CONTACT", true), getImages(LE_CONTACT, LE_CONTACT_BIG));

        IMAGES_MAP.put(new KeyMemoryCacheImage("NE_CONTACT", true), getImages(NE_CONTACT, NE_CONTACT_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("GE_CONTACT", true), getImages(GE_CONTACT, GE_CONTACT_BIG));

        // JMP and RET follow the same key scheme as the contacts and coils above: the key is the
        // upper-case constant name with no prefix.
        IMAGES_MAP.put(new KeyMemoryCacheImage("JMP", true), getImages(JMP, JMP_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("RET", true), getImages(RET, RET_BIG));
    }

    // Universal

    private static final String CALL_BLOCK_BIG = "icons/wizban/newPalette_CallBlockTemplate_24.png";
    private static final String CALL_BLOCK = "icons/wizban/newPalette_CallBlockTemplate_16.png";

    private static final String PSSUDPSEND_BIG = "icons/wizban/newPalette_pssUDPSend_24.png";
    private static final String PSSUDPSEND = "icons/wizban/newPalette_pssUDPSend_16.png";
    private static final String PSSUDPRECEIVE_BIG = "icons/wizban/newPalette_pssUDPReceive_24.png";
    private static final String PSSUDPRECEIVE = "icons/wizban/newPalette_pssUDPReceive_16.png";
    private static final String PSSCREATEUDPSOCKET_BIG = "icons/wizban/newPalette_pssCreateUDPSocket_24.png";
    private static final String PSSCREATEUDPSOCKET = "icons/wizban/newPalette_pssCreateUDPSocket_16.png";
    private static final String PSSRELEASEUDPSOCKET_BIG = "icons/wizban/newPalette_pssReleaseUDPSocket_24.png";
    private static final String PSSRELEASEUDPSOCKET = "icons/wizban/newPalette_pssReleaseUDPSocket_16.png";

    static {
        // CALL_BLOCK and the four socket keys use mixed-case names; the key string, not the
        // constant name, is what a lookup has to match.
        IMAGES_MAP.put(new KeyMemoryCacheImage("CALL_BLOCK", true), getImages(CALL_BLOCK, CALL_BLOCK_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("pssUDPSend", true), getImages(PSSUDPSEND, PSSUDPSEND_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("pssUDPReceive", true), getImages(PSSUDPRECEIVE, PSSUDPRECEIVE_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("pssCreateUDPSocket", true), getImages(PSSCREATEUDPSOCKET, PSSCREATEUDPSOCKET_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("pssReleaseUDPSocket", true), getImages(PSSRELEASEUDPSOCKET, PSSRELEASEUDPSOCKET_BIG));
    }

    // ------------------------- PLC I/O Access -----------------------
    private static final String PITREADERACCESS_BIG = "icons/wizban/newPalette_PITreaderAccess_24.png";
    private static final String PITREADERACCESS = "icons/wizban/newPalette_PITreaderAccess_16.png";
    private static final String PITREADERAUTHORIZATION_BIG = "icons/wizban/newPalette_PITreaderAuthorisation_24.png";
    private static final String PITREADERAUTHORIZATION = "icons/wizban/newPalette_PITreaderAuthorisation_16.png";

    static {
        // The second key spells Authorisation while its constants spell AUTHORIZATION. Only the
        // key text matters for lookups.
        IMAGES_MAP.put(new KeyMemoryCacheImage("PITreaderAccess", true), getImages(PITREADERACCESS, PITREADERACCESS_BIG));
        IMAGES_MAP.put(new KeyMemoryCacheImage("PITreaderAuthorisation", true), getImages(PITREADERAUTHORIZATION, PITREADERAUTHORIZATION_BIG));
    }

    /**
     * Looks up the bundle that holds every bundled icon path in this class, by symbolic name, on
     * each call. Platform.getBundle returns null when no bundle with that name is available.
     */
    private static Bundle getDefaultIconBundle() {
        String nameSymbolicName = "com.dravera.pas.iec1131.gui.editor.ld";
        return Platform.getBundle(nameSymbolicName);
    }

    /**
     * Package-visible entry point for library elements. LARGE selects getLargeIcon with the large
     * default; any other size selects getSmallIcon with the small default; the overload below then
     * does the work. Example: a LARGE request for an element whose getLargeIcon() is empty returns
     * DEFAULT_USER_DEFINED_IMAGE_LARGE unchanged. libraryElement must be non-null, because it is
     * dereferenced before any check.
     */
    static String createIconURL(final LibraryElement libraryElement, final IconSize iconsize) {
        final String fileName;
        final String defaultFileName;
        if (iconsize == IconSize.LARGE) {
            fileName = libraryElement.getLargeIcon();
            defaultFileName = ImagesConstants.DEFAULT_USER_DEFINED_IMAGE_LARGE;
        } else {
            fileName = libraryElement.getSmallIcon();
            defaultFileName = ImagesConstants.DEFAULT_USER_DEFINED_IMAGE_SMALL;
        }
        return createIconURL(libraryElement, fileName, defaultFileName);
    }

    private static String createIconURL(final LibraryElement libraryElement, final String iconFile, final String defaultImage) {
        if (iconFile == null || iconFile.isEmpty()) {
            return defaultImage;
        }
        final IPath pathToLibraryResources = LibraryElementStructureManagement.getElementResources(libraryElement);
        final IPath iconPath = pathToLibraryResources.append(iconFile);
        final File f = iconPath.toFile();
        // File.exists is also true for a directory, so a name that resolves to a folder also
        // produces a library string.
        if (f.exists()) {
        	return LIBRARY_URL + libraryElement.getId() + "/" + iconFile;
        } else {
            return defaultImage;
        }
    }

    /**
     * create a image descriptor from the url
     * @param url the local url. It can be a normal url or a url of a resource like {@link ImagesConstants#LIBRARY_URL}
     * @return a image descriptor
     */
    static ImageDescriptor makeImageDescriptor(final IPasProject pasProject, final String url) {
        // Library strings are resolved against the current project's libraries each time, so the
        // descriptor points wherever getElementResources places the element's resources now.
        // pasProject is used only in this branch, so it may be null when url is a plain URL or a
        // bundle path.
        if (isLibraryElementResourceURL(url)) {
            final String pathStr = url.substring(LIBRARY_URL.length());
            final String id = pathStr.split("/")[0];
            final String relativePathImage = pathStr.split("/")[1];
            final ILibraryManager libManager = LibraryManagement.getDefault().getLibraryManager();
            final Library projectLibrary = libManager.getProjectLibrary(pasProject.getEclipseProject());
            final Library refLibrary = libManager.getProjectReferencedLibrary(pasProject.getEclipseProject());
            // The project library is searched before the referenced library, and the first library
            // that returns a non-empty element list for the id is used. A null library is skipped
            // by the short-circuit test, and only the first element with that id is used.
            for (final Library library : new Library[]{projectLibrary, refLibrary}) {
                List<LibraryElement> elements;
                if (library != null && (elements = library.getElementById(id)) != null && !elements.isEmpty()) {
                    final LibraryElement le = elements.get(0);
                    final IPath resourcesPath = LibraryElementStructureManagement.getElementResources(le);
                    final String fullPath = resourcesPath.append(relativePathImage).toOSString();
                    // With a null location class, createFromFile takes fullPath as a file-system
                    // path, here in the platform-specific form produced by toOSString.
                    return ImageDescriptor.createFromFile(null, fullPath);
                }
            }
        } else {
            try {

                // A string with a protocol such as file: parses and is loaded directly. A
                // bundle-relative default such as DEFAULT_USER_DEFINED_IMAGE_SMALL has no
                // protocol, so the constructor throws MalformedURLException and the catch below
                // resolves the string inside the editor bundle instead.
                URL url2 = new URL(url);
                return ImageDescriptor.createFromURL(url2);
            } catch (MalformedURLException e) {
                // Bundle.getResource returns null when the bundle has no entry at that path, and
                // that result goes straight into createFromURL.
                return ImageDescriptor.createFromURL(getDefaultIconBundle().getResource(url));
            }
        }

        // Reached only for a library string when neither library has an element with that id. The
        // caller then receives null, not a default descriptor.
        return null;
    }

    /**
     * A plain prefix test. The argument must be non-null, because startsWith is called on it
     * directly.
     */
    private static boolean isLibraryElementResourceURL(String pathStr) {
        return pathStr.startsWith(LIBRARY_URL);
    }

    /**
     * Resolves both paths against the editor bundle and wraps them small first, large second, the
     * argument order every static block uses. It runs during class initialisation, so the editor
     * bundle has to be resolvable when this class first loads; each call looks the bundle up
     * again.
     */
    private static IconPair getImages(String smallIcon, String largeIcon) {
        URL urlSmall = getDefaultIconBundle().getResource(smallIcon);
        URL urlLarge = getDefaultIconBundle().getResource(largeIcon);
        return new IconPair(ImageDescriptor.createFromURL(urlSmall), ImageDescriptor.createFromURL(urlLarge));
    }

}
