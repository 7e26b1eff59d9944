/*
 * Describes the controller configuration model to EMF. It has seven classes, numbered 0 to 6, and
 * each class numbers its features from 0 and has a matching feature count. The int constants are
 * fixed indexes for code that switches on class or feature IDs. The getters and the nested
 * Literals return the live EClass, EReference and EAttribute objects held by the single package
 * instance. Literals reads eINSTANCE, so touching any literal first forces the package to
 * initialize. A change to a class's features must shift that class's IDs and its count together.
 */
package com.dravera.pas.motion.common.model.basiccontrollerconfiguration;

import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.BasiccontrollerconfigurationPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface BasiccontrollerconfigurationPackage extends EPackage {
  /**
   * The package name, namespace URI and prefix identify this model, for example when EMF registers
   * the package or reads and writes it as XML.
   */
  String eNAME = "basiccontrollerconfiguration";

  String eNS_URI = "http://www.dravera.com/pas/motion/common/basiccontrollerconfig/1.0.0";

  String eNS_PREFIX = "com.dravera.pas.motion.common.basiccontrollerconfiguration";

  /**
   * Set when this interface is initialized, from the implementation's init(). Every Literals field
   * and every caller of eINSTANCE share this one object.
   */
  BasiccontrollerconfigurationPackage eINSTANCE = BasiccontrollerconfigurationPackageImpl.init();

  /**
   * Classifier ID of the root class. The other six classes follow as 1 to 6, in the order
   * GENERAL_SETTINGS, ETHERNET, CAN_BUS, FIELDBUS, SOFTKEYS, DATA.
   */
  int BASIC_CONTROLLER_CONFIGURATION = 0;

  /**
   * Feature IDs of the root class: the six group references come first as 0 to 5, then the serial,
   * legacy and language attributes as 6 to 8.
   */
  int BASIC_CONTROLLER_CONFIGURATION__GENERAL_SETTINGS = 0;

  int BASIC_CONTROLLER_CONFIGURATION__ETHERNET = 1;

  int BASIC_CONTROLLER_CONFIGURATION__CAN_BUS = 2;

  int BASIC_CONTROLLER_CONFIGURATION__FIELDBUS = 3;

  int BASIC_CONTROLLER_CONFIGURATION__SOFTKEYS = 4;

  int BASIC_CONTROLLER_CONFIGURATION__DATA = 5;

  int BASIC_CONTROLLER_CONFIGURATION__SERIAL = 6;

  int BASIC_CONTROLLER_CONFIGURATION__LEGACY = 7;

  int BASIC_CONTROLLER_CONFIGURATION__LANG_ID = 8;

  /**
   * One more than the highest root feature ID: LANG_ID is 8, so the count is 9.
   */
  int BASIC_CONTROLLER_CONFIGURATION_FEATURE_COUNT = 9;

  int GENERAL_SETTINGS = 1;

  /**
   * Feature IDs of GeneralSettings run from 0 to 9 in the same order as the getters of that
   * interface, with CHANGED last.
   */
  int GENERAL_SETTINGS__NUMBER_OF_CHANNELS = 0;

  int GENERAL_SETTINGS__OPERATION_MODE = 1;

  int GENERAL_SETTINGS__RS232_HANDSHAKE = 2;

  int GENERAL_SETTINGS__RS422CONFIGURATION = 3;

  int GENERAL_SETTINGS__STARTUP_DELAY = 4;

  int GENERAL_SETTINGS__DISPLAY_MODE = 5;

  int GENERAL_SETTINGS__RS422_USAGE = 6;

  int GENERAL_SETTINGS__ERROR_MESSAGE_OFFSET = 7;

  int GENERAL_SETTINGS__SYNCHRONIZE_TIME_DATE = 8;

  int GENERAL_SETTINGS__CHANGED = 9;

  /**
   * Ten features, since CHANGED is 9.
   */
  int GENERAL_SETTINGS_FEATURE_COUNT = 10;

  int ETHERNET = 2;

  /**
   * Ethernet features: the three address strings are 0 to 2 and CHANGED is 3, which gives a count
   * of 4.
   */
  int ETHERNET__IP_ADDRESS = 0;

  int ETHERNET__SUB_NET_MASK = 1;

  int ETHERNET__DEFAULT_GATEWAY = 2;

  int ETHERNET__CHANGED = 3;

  int ETHERNET_FEATURE_COUNT = 4;

  int CAN_BUS = 3;

  /**
   * CANBus features run from 0 to 8. CAN1 has baud rate, cycle time and mode entries, while CAN2
   * to CAN4 have only cycle times here, at IDs 5 to 7.
   */
  int CAN_BUS__CAN_ADDRESS = 0;

  int CAN_BUS__CAN1_BAUDRATE = 1;

  int CAN_BUS__CAN1_CYCLE_TIME = 2;

  int CAN_BUS__CAN1_MODE = 3;

  int CAN_BUS__ADDITIONAL_CA_NPORT_BAUDRATE = 4;

  int CAN_BUS__CAN2_CYCLE_TIME = 5;

  int CAN_BUS__CAN3_CYCLE_TIME = 6;

  int CAN_BUS__CAN4_CYCLE_TIME = 7;

  int CAN_BUS__CHANGED = 8;

  /**
   * Nine features, since CHANGED at 8 is last.
   */
  int CAN_BUS_FEATURE_COUNT = 9;

  int FIELDBUS = 4;

  /**
   * Fieldbus features: address, IO length and offset are 0 to 2, and CHANGED is 3.
   */
  int FIELDBUS__ADDRESS = 0;

  int FIELDBUS__IO_LENGTH = 1;

  int FIELDBUS__OFFSET = 2;

  int FIELDBUS__CHANGED = 3;

  int FIELDBUS_FEATURE_COUNT = 4;

  int SOFTKEYS = 5;

  /**
   * Softkeys features: the three key strings are 0 to 2, and CHANGED is 3.
   */
  int SOFTKEYS__MOTION_KEY = 0;

  int SOFTKEYS__SOFT_PLC_KEY = 1;

  int SOFTKEYS__CNC_KEY = 2;

  int SOFTKEYS__CHANGED = 3;

  int SOFTKEYS_FEATURE_COUNT = 4;

  int DATA = 6;

  /**
   * Data breaks the pattern of the other groups. CHANGED sits at 1, right after
   * DELETE_APPLICATION_DATA, and the four project strings follow as 2 to 5. A caller must use
   * these constants rather than assume CHANGED is last.
   */
  int DATA__DELETE_APPLICATION_DATA = 0;

  int DATA__CHANGED = 1;

  int DATA__PROJECT_NAME = 2;

  int DATA__PROJECT_TITLE = 3;

  int DATA__PROJECT_VERSION = 4;

  int DATA__PROJECT_AUTHOR = 5;

  /**
   * Six features, since PROJECT_AUTHOR is 5.
   */
  int DATA_FEATURE_COUNT = 6;

  /**
   * The getters below return the meta objects themselves: one EClass per class, and one EReference
   * or EAttribute per feature. The same objects are held in Literals.
   */
  EClass getBasicControllerConfiguration();

  /**
   * The six root references each point to a single instance of the matching group class, as the
   * getters of BasicControllerConfiguration return one object each.
   */
  EReference getBasicControllerConfiguration_GeneralSettings();

  EReference getBasicControllerConfiguration_Ethernet();

  EReference getBasicControllerConfiguration_CanBus();

  EReference getBasicControllerConfiguration_Fieldbus();

  EReference getBasicControllerConfiguration_Softkeys();

  EReference getBasicControllerConfiguration_Data();

  /**
   * The three plain root attributes, two booleans and an int, match isSerial, isLegacy and
   * getLangID.
   */
  EAttribute getBasicControllerConfiguration_Serial();

  EAttribute getBasicControllerConfiguration_Legacy();

  EAttribute getBasicControllerConfiguration_LangID();

  /**
   * Meta objects of GeneralSettings, the first of the six group classes.
   */
  EClass getGeneralSettings();

  EAttribute getGeneralSettings_NumberOfChannels();

  EAttribute getGeneralSettings_OperationMode();

  EAttribute getGeneralSettings_Rs232Handshake();

  EAttribute getGeneralSettings_Rs422configuration();

  EAttribute getGeneralSettings_StartupDelay();

  EAttribute getGeneralSettings_DisplayMode();

  EAttribute getGeneralSettings_Rs422Usage();

  EAttribute getGeneralSettings_ErrorMessageOffset();

  EAttribute getGeneralSettings_SynchronizeTimeDate();

  EAttribute getGeneralSettings_Changed();

  EClass getEthernet();

  EAttribute getEthernet_IpAddress();

  EAttribute getEthernet_SubNetMask();

  EAttribute getEthernet_DefaultGateway();

  EAttribute getEthernet_Changed();

  EClass getCANBus();

  EAttribute getCANBus_CanAddress();

  EAttribute getCANBus_Can1Baudrate();

  EAttribute getCANBus_Can1CycleTime();

  EAttribute getCANBus_Can1Mode();

  EAttribute getCANBus_AdditionalCANportBaudrate();

  EAttribute getCANBus_Can2CycleTime();

  EAttribute getCANBus_Can3CycleTime();

  EAttribute getCANBus_Can4CycleTime();

  EAttribute getCANBus_Changed();

  EClass getFieldbus();

  EAttribute getFieldbus_Address();

  EAttribute getFieldbus_IoLength();

  EAttribute getFieldbus_Offset();

  EAttribute getFieldbus_Changed();

  EClass getSoftkeys();

  EAttribute getSoftkeys_MotionKey();

  EAttribute getSoftkeys_SoftPLCKey();

  EAttribute getSoftkeys_CncKey();

  EAttribute getSoftkeys_Changed();

  EClass getData();

  EAttribute getData_DeleteApplicationData();

  EAttribute getData_Changed();

  EAttribute getData_ProjectName();

  EAttribute getData_ProjectTitle();

  EAttribute getData_ProjectVersion();

  EAttribute getData_ProjectAuthor();

  /**
   * Returns the factory that creates instances of this package's classes.
   */
  BasiccontrollerconfigurationFactory getBasiccontrollerconfigurationFactory();

  /**
   * Gives constant access to the same meta objects as the getters. Each field is read from
   * eINSTANCE once, when Literals is first initialized, so reading any field initializes the
   * package first.
   */
  interface Literals {
    EClass BASIC_CONTROLLER_CONFIGURATION = BasiccontrollerconfigurationPackage.eINSTANCE.getBasicControllerConfiguration();

    /**
     * References of the root object, usable with eGet and eSet or in notifications to name a
     * feature without its int ID.
     */
    EReference BASIC_CONTROLLER_CONFIGURATION__GENERAL_SETTINGS = BasiccontrollerconfigurationPackage.eINSTANCE.getBasicControllerConfiguration_GeneralSettings();

    EReference BASIC_CONTROLLER_CONFIGURATION__ETHERNET = BasiccontrollerconfigurationPackage.eINSTANCE.getBasicControllerConfiguration_Ethernet();

    EReference BASIC_CONTROLLER_CONFIGURATION__CAN_BUS = BasiccontrollerconfigurationPackage.eINSTANCE.getBasicControllerConfiguration_CanBus();

    EReference BASIC_CONTROLLER_CONFIGURATION__FIELDBUS = BasiccontrollerconfigurationPackage.eINSTANCE.getBasicControllerConfiguration_Fieldbus();

    EReference BASIC_CONTROLLER_CONFIGURATION__SOFTKEYS = BasiccontrollerconfigurationPackage.eINSTANCE.getBasicControllerConfiguration_Softkeys();

    EReference BASIC_CONTROLLER_CONFIGURATION__DATA = BasiccontrollerconfigurationPackage.eINSTANCE.getBasicControllerConfiguration_Data();

    EAttribute BASIC_CONTROLLER_CONFIGURATION__SERIAL = BasiccontrollerconfigurationPackage.eINSTANCE.getBasicControllerConfiguration_Serial();

    EAttribute BASIC_CONTROLLER_CONFIGURATION__LEGACY = BasiccontrollerconfigurationPackage.eINSTANCE.getBasicControllerConfiguration_Legacy();

    EAttribute BASIC_CONTROLLER_CONFIGURATION__LANG_ID = BasiccontrollerconfigurationPackage.eINSTANCE.getBasicControllerConfiguration_LangID();

    /**
     * GeneralSettings literals, one for each feature ID from 0 to 9.
     */
    EClass GENERAL_SETTINGS = BasiccontrollerconfigurationPackage.eINSTANCE.getGeneralSettings();

    EAttribute GENERAL_SETTINGS__NUMBER_OF_CHANNELS = BasiccontrollerconfigurationPackage.eINSTANCE.getGeneralSettings_NumberOfChannels();

    EAttribute GENERAL_SETTINGS__OPERATION_MODE = BasiccontrollerconfigurationPackage.eINSTANCE.getGeneralSettings_OperationMode();

    EAttribute GENERAL_SETTINGS__RS232_HANDSHAKE = BasiccontrollerconfigurationPackage.eINSTANCE.getGeneralSettings_Rs232Handshake();

    EAttribute GENERAL_SETTINGS__RS422CONFIGURATION = BasiccontrollerconfigurationPackage.eINSTANCE.getGeneralSettings_Rs422configuration();

    EAttribute GENERAL_SETTINGS__STARTUP_DELAY = BasiccontrollerconfigurationPackage.eINSTANCE.getGeneralSettings_StartupDelay();

    EAttribute GENERAL_SETTINGS__DISPLAY_MODE = BasiccontrollerconfigurationPackage.eINSTANCE.getGeneralSettings_DisplayMode();

    EAttribute GENERAL_SETTINGS__RS422_USAGE = BasiccontrollerconfigurationPackage.eINSTANCE.getGeneralSettings_Rs422Usage();

    EAttribute GENERAL_SETTINGS__ERROR_MESSAGE_OFFSET = BasiccontrollerconfigurationPackage.eINSTANCE.getGeneralSettings_ErrorMessageOffset();

    EAttribute GENERAL_SETTINGS__SYNCHRONIZE_TIME_DATE = BasiccontrollerconfigurationPackage.eINSTANCE.getGeneralSettings_SynchronizeTimeDate();

    EAttribute GENERAL_SETTINGS__CHANGED = BasiccontrollerconfigurationPackage.eINSTANCE.getGeneralSettings_Changed();

    EClass ETHERNET = BasiccontrollerconfigurationPackage.eINSTANCE.getEthernet();

    EAttribute ETHERNET__IP_ADDRESS = BasiccontrollerconfigurationPackage.eINSTANCE.getEthernet_IpAddress();

    EAttribute ETHERNET__SUB_NET_MASK = BasiccontrollerconfigurationPackage.eINSTANCE.getEthernet_SubNetMask();

    EAttribute ETHERNET__DEFAULT_GATEWAY = BasiccontrollerconfigurationPackage.eINSTANCE.getEthernet_DefaultGateway();

    EAttribute ETHERNET__CHANGED = BasiccontrollerconfigurationPackage.eINSTANCE.getEthernet_Changed();

    /**
     * CANBus literals. The additional-port entry uses the same constant name as its int ID.
     */
    EClass CAN_BUS = BasiccontrollerconfigurationPackage.eINSTANCE.getCANBus();

    EAttribute CAN_BUS__CAN_ADDRESS = BasiccontrollerconfigurationPackage.eINSTANCE.getCANBus_CanAddress();

    EAttribute CAN_BUS__CAN1_BAUDRATE = BasiccontrollerconfigurationPackage.eINSTANCE.getCANBus_Can1Baudrate();

    EAttribute CAN_BUS__CAN1_CYCLE_TIME = BasiccontrollerconfigurationPackage.eINSTANCE.getCANBus_Can1CycleTime();

    EAttribute CAN_BUS__CAN1_MODE = BasiccontrollerconfigurationPackage.eINSTANCE.getCANBus_Can1Mode();

    EAttribute CAN_BUS__ADDITIONAL_CA_NPORT_BAUDRATE = BasiccontrollerconfigurationPackage.eINSTANCE.getCANBus_AdditionalCANportBaudrate();

    EAttribute CAN_BUS__CAN2_CYCLE_TIME = BasiccontrollerconfigurationPackage.eINSTANCE.getCANBus_Can2CycleTime();

    EAttribute CAN_BUS__CAN3_CYCLE_TIME = BasiccontrollerconfigurationPackage.eINSTANCE.getCANBus_Can3CycleTime();

    EAttribute CAN_BUS__CAN4_CYCLE_TIME = BasiccontrollerconfigurationPackage.eINSTANCE.getCANBus_Can4CycleTime();

    EAttribute CAN_BUS__CHANGED = BasiccontrollerconfigurationPackage.eINSTANCE.getCANBus_Changed();

    EClass FIELDBUS = BasiccontrollerconfigurationPackage.eINSTANCE.getFieldbus();

    EAttribute FIELDBUS__ADDRESS = BasiccontrollerconfigurationPackage.eINSTANCE.getFieldbus_Address();

    EAttribute FIELDBUS__IO_LENGTH = BasiccontrollerconfigurationPackage.eINSTANCE.getFieldbus_IoLength();

    EAttribute FIELDBUS__OFFSET = BasiccontrollerconfigurationPackage.eINSTANCE.getFieldbus_Offset();

    EAttribute FIELDBUS__CHANGED = BasiccontrollerconfigurationPackage.eINSTANCE.getFieldbus_Changed();

    EClass SOFTKEYS = BasiccontrollerconfigurationPackage.eINSTANCE.getSoftkeys();

    EAttribute SOFTKEYS__MOTION_KEY = BasiccontrollerconfigurationPackage.eINSTANCE.getSoftkeys_MotionKey();

    EAttribute SOFTKEYS__SOFT_PLC_KEY = BasiccontrollerconfigurationPackage.eINSTANCE.getSoftkeys_SoftPLCKey();

    EAttribute SOFTKEYS__CNC_KEY = BasiccontrollerconfigurationPackage.eINSTANCE.getSoftkeys_CncKey();

    EAttribute SOFTKEYS__CHANGED = BasiccontrollerconfigurationPackage.eINSTANCE.getSoftkeys_Changed();

    EClass DATA = BasiccontrollerconfigurationPackage.eINSTANCE.getData();

    /**
     * Data literals follow the package's ID order, with CHANGED second.
     */
    EAttribute DATA__DELETE_APPLICATION_DATA = BasiccontrollerconfigurationPackage.eINSTANCE.getData_DeleteApplicationData();

    EAttribute DATA__CHANGED = BasiccontrollerconfigurationPackage.eINSTANCE.getData_Changed();

    EAttribute DATA__PROJECT_NAME = BasiccontrollerconfigurationPackage.eINSTANCE.getData_ProjectName();

    EAttribute DATA__PROJECT_TITLE = BasiccontrollerconfigurationPackage.eINSTANCE.getData_ProjectTitle();

    EAttribute DATA__PROJECT_VERSION = BasiccontrollerconfigurationPackage.eINSTANCE.getData_ProjectVersion();

    EAttribute DATA__PROJECT_AUTHOR = BasiccontrollerconfigurationPackage.eINSTANCE.getData_ProjectAuthor();
  }
}
