package com.dravera.pas.services.core.logic.interfaces;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * An interface for accessing the Device Data Frame file.
 *
 */
public interface IDDFService
{
    // Global number of microseconds within a millisecond
    int MICRO_SECONDS_WITHIN_A_MILLI_SECOND = 1000;

    // String constants that can be used across the code base to populate
    // fields with meaningful information to indicate that information is NOT available.

    String UNKNONW_DEVICE = "unknownDevice";

    /**
     * Device class and performance class share the value "PC" but are separate constants. Lookups
     * by device class and by performance class take different parameters.
     */
    String PC_DEVICE_CLASS = "PC";
    String PC_PERFORMANCE_CLASS = "PC";
    String PMI_DEVICE_CLASS = "PMI";

    /**
     * Performance class names contain spaces and mixed case. They are compared as given, so any
     * change must match the stored data exactly.
     */
    String PSSu_PLC_PERFORMANCE_CLASS = "PSSu PLC";
    String PSSu_MULTI_PERFORMANCE_CLASS = "PSSu multi";
    String PSSu_IO_PERFORMANCE_CLASS = "PSSu IO";

    String PSS67_DEVICE_CLASS = "PSS67";
    String PSSu_DEVICE_CLASS = "PSSu";

    String RAIL_CHARACTERISTIC = "R";

    /**
     * Retrieves <b>all</b> supported modules for a given Order Number.
     *
     * @param productType      id Order Number as <b>saved</b> in PAS. Optional if releaseCycleNumber is supplied
     * @param releaseCycleNumber id Release Cycle Number, optional if Order Number is supplied. Only relevant for PSS67 devices
     * @return List of integers
     */
    List<Integer> getSupportedModules(String productType, int releaseCycleNumber);

    /**
     * Retrieves device's "FixedConfiguration" which is a string list for all expander modules in
     * the initial BUS cycle
     *
     * @param productType      id Order Number as <b>saved</b> in PAS. Optional if releaseCycleNumber is supplied
     * @param releaseCycleNumber id Release Cycle Number, optional if Order Number is supplied. Only relevant for PSS67 devices
     * @return List of Strings
     */
    List<String> getFixedConfiguration(String productType, int releaseCycleNumber);

    /**
     * Retrieves number of channels for a given device.
     *
     * @param productType      id Order Number as <b>saved</b> in PAS. Optional if releaseCycleNumber is supplied
     * @param releaseCycleNumber id Release Cycle Number, optional if Order Number is supplied. Only relevant for PSS67 devices
     * @return Number of channels as integer.
     */
    int getNumberChannelsOnDevice(String productType, int releaseCycleNumber);

    /**
     * Retrieves number of channels for an Extender Module in the device.
     *
     * @param productType      id Order Number as <b>saved</b> in PAS. Optional if releaseCycleNumber is supplied
     * @param releaseCycleNumber id Release Cycle Number, optional if Order Number is supplied. Only relevant for PSS67 devices
     * @return Number of channels as integer.
     */
    int getNumberChannelsOnEntity(String productType, int releaseCycleNumber, String entityName);

    /**
     * Returns all channel names of an entity (extender module)
     *
     * @param productType productType
     * @param releaseCycleNumber
     * @param entityName - Name of entity with in device
     * @return Array of channel names
     */
    String[] getChannelNamessOnEntity(String productType, int releaseCycleNumber, String entityName);

    /**
     * Get a list of external protocols supported by the given device, including their properties.
     *
     * @param productType      id of device
     * @param releaseCycleNumber id Release Cycle Number, optional if Order Number is supplied. Only relevant for PSS67 devices
     * @return List of external protocols provided, never <code>null</code>
     */
    List<SupportedExternalProtocols> getExternalProtocols(String productType, int releaseCycleNumber);

    /**
     * Checks whether the given external protocol is supported by the given device.
     *
     * @param productType        id of device
     * @param releaseCycleNumber release cycle number
     * @param protocol           the external protocol to check for
     * @return true if supported, false otherwise
     */
    boolean isExternalProtocolSupported(String productType, int releaseCycleNumber, SupportedExternalProtocols protocol);

    /**
     * Retrieves all supported external protocols.
     */
    enum SupportedExternalProtocols
    {
        /**
         *  Do not change the order of this enum
         */
        MODBUS_PROTOCOL(true, false, false),
        /**
         * The first four protocols are charged by mapping, are not charged by configuration and
         * are not stackable.
         */
        PROFIBUS_PROTOCOL(true, false, false),
        PROFISAFE_PROTOCOL(true, false, false),
        DEVICENET_PROTOCOL(true, false, false),
        /**
         * Profinet and the Ethernet ST protocol are charged by configuration and are stackable.
         */
        PROFINET_PROTOCOL(false, true, true),
        ETHERNET_ST_PROTOCOL(false, true, true);

        /**
         * At most one of the two charging flags is true; the constructor enforces this for every
         * constant.
         */
        private boolean isChargedByMappingOfConfiguration;
        private boolean isChargedByConfiguration;
        private boolean isStackable;

        private SupportedExternalProtocols(boolean isChargedByMappingOfConfiguration,
                                           boolean isChargedByConfiguration, boolean isStackable)
        {
            // they are mutually exclusive, either you charge for configuration or
            // charge for mapping - never both, so abort if we have a situation where these
            // are both set to true
            if (isChargedByMappingOfConfiguration && isChargedByConfiguration)
            {
                // This is thrown while the enum class initialises. A constant with both charging
                // flags true makes the whole enum fail to load, with ExceptionInInitializerError
                // on first use.
                throw new RuntimeException("These are mutually exclusive, either you charge for configuration or charge for mapping!");
            }

            this.isChargedByMappingOfConfiguration = isChargedByMappingOfConfiguration;
            this.isChargedByConfiguration = isChargedByConfiguration;
            this.isStackable = isStackable;
        }

        /**
         * This defines whether on the external projectserver, you charge for the number
         * of bytes it takes to map the offsets etc between the external and internal logic project servers.
         *
         * @return
         */
        public boolean isChargedByMappingOfConfiguration()
        {
            // Never true together with isChargedByConfiguration.
            return this.isChargedByMappingOfConfiguration;
        }

        /**
         * This defines whether on the external projectserver, you charge for the configuration,
         * ex Ethernet-IP, Profinet charge for this.
         *
         * @return
         */
        public boolean isChargedByConfiguration()
        {
            return this.isChargedByConfiguration;
        }

        /**
         * Independent of the two charging flags. In the current constants it is true only for the
         * protocols charged by configuration.
         */
        public boolean isStackable()
        {
            return this.isStackable;
        }
    }

    /**
     * Returns the set of interesting capabilities, which may potentially be choosed on a by device basis.
     *
     * If a capability is restricted to all devices of an order number, but is not listed in the
     * DataFrame, just add it to these capabilities.
     */
    enum SupportedCapabilities
    {
        /**
         * Every value is a key for capability lookups and for getEntityName. Adding a value
         * requires matching data for every device, otherwise lookups for it cannot succeed.
         */
        ST_RUNTIME_CAPABILITY,
        FS_RUNTIME_CAPABILITY,
        MODULEBUS_CAPABILITY,
        SIMULATED_MODULEBUS_CAPABILITY,
        MODBUS_CAPABILITY,
        PROFINET_CAPABILITY,
        DEVICENET_CAPABILITY,
        VISU_CAPABILITY,
        PROFIBUS_CAPABILITY,
        PROFISAFE_CAPABILITY,
        OPCSERVER_CAPABILITY,
        DIAGNOSTICSERVER_CAPABILITY,
        ETHERNETIP_CAPABILITY,
        OPCUASERVER_CAPABILITY;
    }

    /**
     * Retrieves the supported capabilities of an entity of the selected UnitType
     *
     * @param productType         - Order Number
     * @param releaseCycleNumber  - Release Cycle Number
     * @param capabilityToCheckFor - Capability we want to check for
     * @return True if supported, False otherwise
     */
    boolean isCapabilitySupported(String productType, int releaseCycleNumber, SupportedCapabilities capabilityToCheckFor);

    /**
     * Retrieves the supported capabilities of an entity of the selected UnitType
     *
     * Return true if any(!) of the selected capabilities are supported
     *
     * @param productType         - Order Number
     * @param releaseCycleNumber  - Release Cycle Number
     * @param capabilitiesToCheckFor - Capability we want to check for
     * @return True if any(!) of the selected capabilities are supported, False otherwise
     */
    boolean isAnyCapabilitySupported(String productType, int releaseCycleNumber, Collection<SupportedCapabilities> capabilitiesToCheckFor);

    /**
     * Retrieves the supported capabilities of an VariationPoint of the selected UnitType
     *
     * @param productType         - Order Number
     * @param releaseCycleNumber  - Release Cycle Number
     * @param capabilityToCheckFor - Capability we want to check for
     * @param variationPoint - VariationPoint we want to ceck for
     * @return True if supported, False otherwise
     */
    boolean isCapabilitySupportedVarPt(String productType, int releaseCycleNumber, SupportedCapabilities capabilityToCheckFor, VariationPoint variationPoint);

    /**
     * Returns all Mutex capabilities for a given product type and capability.
     * If the capability does not have any mutex properties an empty list will be returned.
     * Otherwise we will return a list of all Capabilities which are excluded when the given capability is enabled.
     *
     * @param productType productType
     * @param releaseCycleNumber releaseCycleNumber
     * @param capabilityToCheckFor the capability to check for
     */
    List<SupportedCapabilities> getCapabilityMutExList(String productType, int releaseCycleNumber, SupportedCapabilities capabilityToCheckFor);

    /**
     * Check whether a given entity is embedded in the boot up group or not
     *
     * @param productType         - Order Number
     * @param releaseCycleNumber  - Release Cycle Number
     * @param entityName          - Name of entity with in device
     * @return True if Entity is within boot up group
     */
    boolean isEntityInBootUpGroup(String productType, int releaseCycleNumber, String entityName);

    /**
     * Check whether a given entity is embedded in the COM up group or not
     *
     * @param productType         - Order Number
     * @param releaseCycleNumber  - Release Cycle Number
     * @param entityName          - Name of entity with in device
     * @return True if Entity is within COM group
     */
    boolean isEntityInCOMGroup(String productType, int releaseCycleNumber, String entityName);

    /**
     * Return boot up order for the given entity.
     *
     * @param productType orderNumber
     * @param releaseCycleNumber releaseCycleNumber
     * @param entityName with in the given device
     * @return the required boot up order
     */
    int getBootUpGroupOrder(String productType, int releaseCycleNumber, String entityName);

    /**
     * Return COM group order for the given entity.
     *
     * @param productType productType
     * @param releaseCycleNumber releaseCycleNumber
     * @param entityName the name of the selected entity
     * @return the required COM group order
     */
    int getCOMGroupOrder(String productType, int releaseCycleNumber, String entityName);

    /**
     * Retrieves the Maximum number of Modbus connections available on a device for given order number
     *
     * @param productType productType
     * @param releaseCycleNumber releaseCycleNumber
     * @return Maximum number of Modbus connections as Integer
     */
    int getMaxNumberOfModbusConnections(String productType, int releaseCycleNumber);

    /**
     * Retrieves the default Modbus entity cycle time for device, irrespective of connections
     * configured
     *
     * @param productType productType
     * @param releaseCycleNumber releaseCycleNumber
     * @return Modbus entity cycle time in milliseconds as integer
     */
    int getDefaultModbusEntityCycleTime(String productType, int releaseCycleNumber);

    /**
     * Retrieves the default Modbus connection cycle time for a given OrderNumber
     *
     * @param productType productType
     * @param releaseCycleNumber releaseCycleNumber
     * @return Modbus Connection cycle time in milliseconds as integer
     */
    int getDefaultModbusConnectionCycleTime(String productType, int releaseCycleNumber);

    /**
     * Retrieves the minimum supported Modbus Connection cycle time for a given OrderNumber
     *
     * @param productType productType
     * @param releaseCycleNumber releaseCycleNumber
     * @return Modbus Connection cycle time in milliseconds as integer
     */
    int getMinimumModbusConnectionCycleTime(String productType, int releaseCycleNumber);

    /**
     * Retrieves the maximum supported Modbus Connection cycle time for a given OrderNumber
     *
     * @param productType productType
     * @param releaseCycleNumber releaseCycleNumber
     * @return Modbus Connection cycle time in milliseconds as integer
     */
    int getMaximumModbusConnectionCycleTime(String productType, int releaseCycleNumber);

    /**
     * Gets the document converter name for the given project type, converter key and source version.
     *
     * @param productType        - Order Number
     * @param releaseCycleNumber - releaseCycle Number
     */
    String getDocumentConverterName(String productType, int releaseCycleNumber, String projectType, String converterKey, String fromVersion);

    /**
     * Returns the document converter package (Schema pack) to be used for the given order number.
     *
     * @param productType        ordernumber
     * @param releaseCycleNumber releasecyclenumber
     * @param documentType       Document type required
     * @return the schemapack version
     */
    String getDocumentConverterVersion(String productType, int releaseCycleNumber, String documentType, String documentVersion);

    /**
     * Converts the given order number to its R4 form.
     *
     * @param convertOrderNumber - Order Number to convert
     */
    String convertToOrderNumberR4(String convertOrderNumber);

    int getMaxCycleTimeForNetworkManager(String orderNumber, int releaseCycleNumber);

    int getMinCycleTimeForNetworkManager(String orderNumber, int releaseCycleNumber);

    int getDefaultCycleTimeForNetworkManager(String orderNumber, int releaseCycleNumber);

    int getDefaultCycleTimeForSTRuntimeOnDevice(String orderNumber, int releaseCycleNumber,
                                                int numCyclesSysEvent4);

    int getMinCycleTimeForSTRuntimeOnDevice(String orderNumber, int releaseCycleNumber,
                                            int numCyclesSysEvent4);

    int getMaxCycleTimeForSTRuntimeOnDevice(String orderNumber, int releaseCycleNumber,
                                            int numCyclesSysEvent4);

    int getDefaultCycleTimeForFSRuntimeOnDevice(String orderNumber, int releaseCycleNumber,
                                                int numCyclesSysEvent4);

    int getMinCycleTimeForFSRuntimeOnDevice(String orderNumber, int releaseCycleNumber,
                                            int numCyclesSysEvent4);

    int getMaxCycleTimeForFSRuntimeOnDevice(String orderNumber, int releaseCycleNumber,
                                            int numCyclesSysEvent4);

    int getMinCycleTimeForSTModuleBusEntityOnDevice(String orderNumber, int releaseCycleNumber);

    int getMaxCycleTimeForSTModuleBusEntityOnDevice(String orderNumber, int releaseCycleNumber);

    int getDefaultCycleTimeForFSModuleBusEntityOnDevice(String orderNumber, int releaseCycleNumber);

    int getDefaultCycleTimeForSTModuleBusEntityOnDevice(String orderNumber, int releaseCycleNumber);

    int getMinCycleTimeForFSModuleBusEntityOnDevice(String orderNumber, int releaseCycleNumber);

    int getMaxCycleTimeForFSModuleBusEntityOnDevice(String orderNumber, int releaseCycleNumber);

    int getMinCycleTimeForModbusOnDevice(String orderNumber, int releaseCycleNumber);

    int getMaxCycleTimeForModbusOnDevice(String orderNumber, int releaseCycleNumber);

    int getMinCycleTimeForProfibusEntityOnDevice(String orderNumber, int releaseCycleNumber);

    int getMaxCycleTimeForProfibusEntityOnDevice(String orderNumber, int releaseCycleNumber);

    int getDefaultCycleTimeForProfibusEntityOnDevice(String orderNumber, int releaseCycleNumber);

    int getMinCycleMultiplerForProfibusEntityOnDevice(String orderNumber, int releaseCycleNumber);

    int getMaxCycleMultiplierForProfibusEntityOnDevice(String orderNumber, int releaseCycleNumber);

    int getMinCycleTimeForProfisafeEntityOnDevice(String orderNumber, int releaseCycleNumber);

    int getMaxCycleTimeForProfisafeEntityOnDevice(String orderNumber, int releaseCycleNumber);

    int getDefaultCycleTimeForProfisafeEntityOnDevice(String orderNumber, int releaseCycleNumber);

    int getMinCycleMultiplerForProfisafeEntityOnDevice(String orderNumber, int releaseCycleNumber);

    int getMaxCycleMultiplierForProfisafeEntityOnDevice(String orderNumber, int releaseCycleNumber);

    int getMinEntityCycleTimeForEthipOnDevice(String orderNumber, int releaseCycleNumber);

    int getMaxEntityCycleTimeForEthipOnDevice(String orderNumber, int releaseCycleNumber);

    int getDefaultEntityCycleTimeForEthipOnDevice(String orderNumber, int releaseCycleNumber);

    long getMinTaskCycleTimeForEthipOnDevice(String orderNumber, int releaseCycleNumber);

    int getMaxNumInputAssembliesForEthipOnDevice(String orderNumber, int releaseCycleNumber);

    int getMaxNumOutputAssembliesForEthipOnDevice(String orderNumber, int releaseCycleNumber);

    int getMinEthipCycleMultipler(String orderNumber, int releaseCycleNumber);

    int getMaxEthipCycleMultipler(String orderNumber, int releaseCycleNumber);

    int getMinEntityCycleTimeForProfinetOnDevice(String orderNumber, int releaseCycleNumber);

    int getMaxEntityCycleTimeForProfinetOnDevice(String orderNumber, int releaseCycleNumber);

    int getDefaultEntityCycleTimeForProfinetOnDevice(String orderNumber, int releaseCycleNumber);

    int getNumChannelsforProfinetOnDevice(String orderNumber, int releaseCycleNumber);

    int getMinProfinetCycleMultipler(String orderNumber, int releaseCycleNumber);

    int getMaxProfinetCycleMultipler(String orderNumber, int releaseCycleNumber);

    int getDefaultCycleTimeForDeviceManagerEntityOnDevice(String orderNumber, int releaseCycleNumber);

    int getMinCycleTimeForDeviceManagerEntityOnDevice(String orderNumber, int releaseCycleNumber);

    int getMaxCycleTimeForDeviceManagerEntityOnDevice(String orderNumber, int releaseCycleNumber);

    boolean isBindDevToProjSupportedByDeviceManagerEntity(String orderNumber, int releaseCycleNumber);

    boolean isBindToPoolSupportedByDeviceManagerEntity(String orderNumber, int releaseCycleNumber);

    boolean isFwUpdateSupportedByDeviceManagerEntity(String orderNumber, int releaseCycleNumber);

    int getMaxNumberOfTxPDOs(String orderNumber, int releaseCycleNumber);

    int getMaxNumberOfTxSPDOs(String orderNumber, int releaseCycleNumber);

    int getMaxNoOfRxPDOs(String orderNumber, int releaseCycleNumber);

    int getMaxNoOfRxSPDOs(String orderNumber, int releaseCycleNumber);

    int getMaxNoOfProducedShbs(String orderNumber, int releaseCycleNumber);

    int getMaxNoOfConsumedShbs(String orderNumber, int releaseCycleNumber);

    int getMaxNoOfFsReceivePackages(String orderNumber, int releaseCycleNumber);

    int getMaxNoOfStaticEventRoutes(String orderNumber, int releaseCycleNumber);

    String getProductClassNumber(String orderNumber, int releaseCycleNumber);

    String getFirmwareVersion(String orderNumber, int releaseCycleNumber);

    int getVendorId(String orderNumber, int releaseCycleNumber);

    String getFirmwareVersionIncludingBugfixNumber(String orderNumber, int releaseCycleNumber);

    int getBuildNumber(String orderNumber, int releaseCycleNumber);

    int getServiceVersionSnapshotNumber(String orderNumber, int releaseCycleNumber);

    int getBugFixNumber(String orderNumber, int releaseCycleNumber);

    String getIntegrationSlice(String orderNumber, int releaseCycleNumber);

    int getReleaseCycleNumber(String orderNumber, int releaseCycleNumber);

    /**
     * Returns the list of release cycle numbers which might be relevant for a given release cycle selection.
     *
     * @param n releaseCycle String selection we might want to map
     * @return the mapped release cycles
     */
    List<Integer> getAvailableReleaseCycleNumbers(String n);

    String getVariant(String orderNumber, int releaseCycleNumber);

    /**
     * Gets the latest release cycle number for the given orderNumber.
     *
     * @param orderNumber the orderNumber where the latest release cycle should be returned
     *
     * @return the releaseCycle number
     */
    int getLatestReleaseCycleNumber(String orderNumber);

    /**
     * Returns true if the supplied release number is assigned to the given product type,
     * returns false otherwise.
     *
     * @param productType        product type (orderNumber)
     * @param releaseCycleNumber the release cycle number / variantrelease cycle number
     * @return boolean
     */
    boolean isReleaseNumberSupported(String productType, int releaseCycleNumber);

    /**
     * Gets the variant order number for the given order number.
     *
     * @param productType ie 8.10 base variant
     * @return the special order number for the variant or the same as inputted numberif there is no variant.
     */
    String getOrderNumber(String productType);

    /**
     * Gets a list of all order number including variants.
     *
     * @return the list
     */
    List<String> getAllOrderNumbers();

    /**
     * Finds the first product type which is giving rise to an order number.
     *
     * @param orderNumber order number, ie 8.10 or 8.10-1
     * @return the product type
     */
    String getProductType(String orderNumber);

    int getMaxHighPriorityTasks(String productType, int releaseCycleNumber, SupportedCapabilities capability);

    int getMaxMediumPriorityTasks(String productType, int releaseCycleNumber, SupportedCapabilities capability);

    int getMaxLowPriorityTasks(String productType, int releaseCycleNumber, SupportedCapabilities capability);

    /**
     * Retrieves specialized productClass for device
     *
     * @param orderNumber the order number of the devices
     */
    String getProductClass(String orderNumber);

    /**
     * Returns the (base) order number for a given product type
     */
    String getOrderNumberFromProductType(String productType);

    /**
     * Returns all orderNumbers supporting the selected Device Class
     *
     * @return - List with all Unique Product Classes
     */
    List<String> getOrderNumbersFromDeviceClass(String deviceClass);

    /**
     * Returns all orderNumbers supporting the selected Product Series
     *
     * @return - List with all Unique Product Classes
     */
    List<String> getOrderNumbersFromPerformanceClass(String performanceClass);

    /**
     * Returns all orderNumbers supporting the selected Product Class
     *
     * @return - List with all Unique Product Classes
     */
    List<String> getOrderNumbersFromProductClass(int productClassNumber);

    /**
     * Returns the Device Class which a the defined Product Class belongs to
     *
     * @param productClass - Product Class like 630etc
     * @return - Device Class 630 --> PSSu
     */
    String getDeviceClassFromProductClass(String productClass);

    /**
     * Returns the Product series for a given Product Class
     *
     * @param productClass productClass
     * @return - Product series like 630 --> PSSu309 PLC
     */
    String getPerformanceClassFromProductClass(String productClass);

    /**
     * Get a map of online actions (supported and unsupported with respect to the given orderNumber).
     *
     * @param productType product type a key for actions provided
     * @param releaseCycleNumber
     * @return a map of a potetnial online actions and whether these are supported or not
     */
    Map<OnlineAction, Boolean> getOnlineActionCapabilitesForDevice(String productType, int releaseCycleNumber);

    /**
     *
     * @param productType -  Ordernumber of the current product (e.g. PNOZ630)
     * @param releaseCycleNumber - current used Release Cycle Number
     * @return - the minimum Cycle time needed for ST connection
     */
    int getMinCycleTimeForStConnectionOnDevice(String productType, int releaseCycleNumber);

    /**
     *
     * @param productType -  Ordernumber of the current product (e.g. PNOZ630)
     * @param releaseCycleNumber - current used Release Cycle Number
     * @return - the maximum Cycle time needed for ST connection
     */
    int getMaxCycleTimeForStConnectionOnDevice(String productType, int releaseCycleNumber);

    /**
     *
     * @param productType -  Ordernumber of the current product (e.g. PNOZ630)
     * @param releaseCycleNumber - current used Release Cycle Number
     * @return - the minimum Cycle time needed for FS connection
     */
    int getMinCycleTimeForFsConnectionOnDevice(String productType, int releaseCycleNumber);

    /**
     *
     * @param productType -  Ordernumber of the current product (e.g. PNOZ630)
     * @param releaseCycleNumber - current used Release Cycle Number
     * @return - the maximum Cycle time needed for FS connection
     */
    int getMaxCycleTimeForFsConnectionOnDevice(String productType, int releaseCycleNumber);

    /**
     *
     * @param productType -  Ordernumber of the current product (e.g. PNOZ630)
     * @param releaseCycleNumber - current used Release Cycle Number
     * @return - the minimum Cycle Multiplier needed for EtherNetIP connection (TxPDO)
     */
    int getMinTxPdoCycleMultiplier(String productType, int releaseCycleNumber);

    /**
     *
     * @param productType -  Ordernumber of the current product (e.g. PNOZ630)
     * @param releaseCycleNumber - current used Release Cycle Number
     * @return - the maximum Cycle Multiplier needed for EtherNetIP connection (TxPDO)
     */
    int getMaxTxPdoCycleMultiplier(String productType, int releaseCycleNumber);

    /**
     *
     * @param productType -  Ordernumber of the current product (e.g. PNOZ630)
     * @param releaseCycleNumber - current used Release Cycle Number
     * @return - the minimum Cycle Multiplier needed for EtherNetIP connection (Tx SPDO)
     */
    int getMinTxSpdoCycleMultiplier(String productType, int releaseCycleNumber);

    /**
     *
     * @param productType -  Ordernumber of the current product (e.g. PNOZ630)
     * @param releaseCycleNumber - current used Release Cycle Number
     * @return - the maximum Cycle Multiplier needed for EtherNetIP connection (Tx SPDO)
     */
    int getMaxTxSpdoCycleMultiplier(String productType, int releaseCycleNumber);

    /**
     *
     * @param productType -  Ordernumber of the current product (e.g. PNOZ630)
     * @param releaseCycleNumber - current used Release Cycle Number
     * @return - the RPI needed for EtherNetIP connection
     */
    long getMinSupportedRPIForEthipOnDevice(String productType, int releaseCycleNumber);


    /**
     * Check if selected device supports user defined parameter placement
     *
     * @param orderNumber    - order number of current project
     * @param releaseNumber - selected release number
     * @return - true, if device supports user defined parameter placement
     */
    boolean isParameterPlacementSupported(String orderNumber, int releaseNumber);

    /**
     * Checks whether it is a PLC order number or not.
     *
     * @param orderNumber the order number/product type
     * @return true if PLC, else false
     */
    boolean isPLCDevice(String orderNumber);

    /**
     * Checks whether it is a PMI order number or not.
     *
     * @param orderNumber the order number/product type
     * @return true if PMI, else false
     */
    boolean isPMIDevice(String orderNumber);

    /**
     * Checks whether it is an unknown order number or not.
     *
     * @param orderNumber the order number/product type
     * @return true if unknown, else false
     */
    boolean isUnknownDevice(String orderNumber);

    /**
     * Checks whether it is a PC based soft logic on an industrial PC or not.
     *
     * @param orderNumber the order number/product type
     * @return true if product is based on a PC, else false
     */
    boolean isPC(String orderNumber);

    /**
     * Returns <code>true</code> if it is a Multi variation point.
     *
     * @param orderNumber the order number/product type
     * @return true if is Multi, else false otherwise
     */
    boolean isMulti(String orderNumber);


    /**
     * Checks whether it is an IO order number or not.
     *
     * @param orderNumber the order number/product type
     * @return true if IO device, else false
     */
    boolean isIODevice(String orderNumber);

    /**
     * Checks whether it is a IP67 device or not.
     *
     * @param orderNumber the order number/product type
     * @return true if IP67 devices, else false
     */
    boolean isIP67Device(String orderNumber);

    /**
     * Get the entity name for a given capability.
     *
     * @param capability the capability to get the entity name for
     * @return the entity name
     */
    String getEntityName(SupportedCapabilities capability);

    /**
     * An enum describing all order number DataFrame VariationPoints.
     * The enum contains the mapping to its XML name that is used as a key in the DataFrame.
     */
    enum VariationPoint
    {
        /**
         * The string, not the constant name, is the key in the DataFrame. Renaming a constant is
         * harmless, but changing its string breaks the lookup for that variation point.
         */
        STREAL("FL874_IEC_61131_Datatype_ST_REAL"),
        FL1385TTL("FL1385_Routable_UDP_Multicast_telegrams"),
        FL860RAWTCP("FL860_Communication_Via_Raw_TCP"),
        FL1390FSCONFIGREC("FL1390_SafetyNETp_FS_Configurable_Reconnect_delay"),
        FL869ExternalSNpCommunication("FL869_ExternalSNpCommunication"),
        FL676NPOC("FL676_Non_persistent_online_change_in_ST_for_61131_POUs_excluding_function_calls"),
        FL677NPOC("FL677_Non_persistent_online_change_in_FS_for_61131_POUs_excluding_function_calls"),
        FL1414FCUPS("FL1414_FCU_Pulse_Stretch"),
        FL805APARAMS("FL805_Application_Parameters"),
        FL1403UDPBLOCKS("FL1403_UDP_Using_Blocks"),
        FL1439OPCUACAR("FL1439_Configurable_Array_Representation"),
        COMPILERTARGET("CompilerTarget"),
        FL1087LONG("FL1087_IEC_61131_Long_Datatypes"),
        FL1462RAWTCPSHORT("FL1462_Raw_TCP_configuration_parameter_accept_shorter_data_length"),
        PQC32776MEM("PQC32776_Show_memory_load_of_PLC_resources"),
        PQC33394FIXEDPOINT("PQC33394_IEC_61131_Fixedpoint_Datatypes"),
        FL948TRACING("FL948_Tracing"),
        /**
         * The '#' is part of the key and must appear exactly as written in the DataFrame.
         */
        PQC73718READONLY("PQC#73718_Read-only_endpoint_url"),
        IEC61131_Nested_Datatypes("PQC33469_IEC_61131_Nested_Datatypes"),
        PQC73915DEVICEKEYOPTIONS("PQC#73915_DeviceKeyOptions");

        // Maps the xml element name to the VariationPoint object
        // This name is used as a key in the DataFrame.
        private final String xmlName;

        /**
         * Each constant carries exactly one key, and no two constants share a key.
         */
        private VariationPoint(String xmlName)
        {
            this.xmlName = xmlName;
        }

        /**
         * Returns the xml name for the given variation point.
         *
         * @return the xmlName of the variation point
         */
        public String getXmlName()
        {
            return this.xmlName;
        }
    }

    /**
     * Gets all configured/available converter packages.
     *
     * @return the list of converter packages as keys to be used with getConverterPackage to get the specific schema packs
     */
    List<String> getAllConverterPackages();

    /**
     * Gets the converter package for the given order number and doc type.
     *
     * @param orderNumber  - order number
     * @param documentType - document type to get package for
     * @return the package for the device and document type
     */
    String getConverterPackage(String orderNumber, String documentType);

    /**
     * Gets the schema of a document type for a given document type.
     *
     * Returns the root element of the schema.
     *
     * @param convertOrderNumber  order number
     * @param documentType        document type to transform
     * @return the schema of the document type for the given order number.
     */
    String getDocumentSchema(String convertOrderNumber, String documentType);

    /**
     * Returns <code>true</code> if this order number is meant to be a profisafe capable device only.
     *
     * @param productType product type defining the order number
     * @return <code>true</code> if profisafe only is meant to determine the parameter page
     */
    boolean isProfisafeDevice(String productType);

    /**
     * Gets whether or not rail characteristic matches for the given order number.
     *
     * @param productType        the product type
     * @param releaseCycleNumber
     *
     * @return true if rail characteristic matches for device and current project, false otherwise
     */
    boolean isRailCharacteristic(String productType, int releaseCycleNumber);

    /**
     * Returns <code>true</code> if the order number is <b>fail-safe</b> capable, <code>false</code> otherwise.
     *
     * @param orderNumber        the order number to check
     * @param releaseCycleNumber the release cycle number
     *
     * @return <code>true</code> if fail-safe capable
     */
    boolean isProfisafeDevice(String orderNumber, int releaseCycleNumber);

    /**
     * Returns <code>true</code> if the order number is <b>profinet</b> capable, <code>false</code> otherwise.
     *
     * @param orderNumber        the order number to check
     * @param releaseCycleNumber the release cycle number
     *
     * @return <code>true</code> if profinet capable
     */
    boolean isProfinetDevice(String orderNumber, int releaseCycleNumber);

    /**
     * Gets a variation point as an integer.
     *
     * @param productType the product type
     * @param releaseCycleNumber
     * @param section     section in DDF to get value from
     * @param key         key within the section
     * @param defaultValue the default value when the value is <code>null</code> or an empty string
     *
     * @return the value of the variation point or the value of the passed in default value
     */
    Integer getVariationPointAsInteger(String productType, int releaseCycleNumber, String section, String key, String defaultValue);

    /**
     * Returns <code>true</code> if FS network manager (NXF) supports the supplied (non capability based) variation point.
     *
     * @param orderNumber        where we are checking for the var pt (ie 8.10)
     * @param releaseCycleNumber the Relese cycle number
     * @param variationPoint     the variation point in question to check
     *
     * @return true if supported, false otherwise
     */
    boolean isVarPSupportedByFSNetworkManager(String orderNumber, int releaseCycleNumber, VariationPoint variationPoint);

    /**
     * Checks whether an entity supports a certain variation point.
     *
     * @param orderNumber
     * @param releaseCycleNumber
     * @param varPt
     * @param entityName
     * @return true if we support the VarPt for the entity, false otherwise
     */
    boolean isVarPSupportedByEntity(String orderNumber, int releaseCycleNumber, VariationPoint varPt,
                                    String entityName);

    /**
     * Gets whether or not the device supports Profibus
     *
     * @param orderNumber the order number
     * @return true if the device supports Profibus as a capability, false otherwise
     */
    boolean isProfibusDevice(String orderNumber, int releaseCycleNumber);

    /**
     * Gets whether or not the device supports Ethernet IP
     *
     * @param orderNumber the order number
     * @return true if the device supports Ethernet IP as a capability, false otherwise
     */
    boolean isEthernetIPSupported(String orderNumber, int releaseCycleNumber);

    /**
     * Gets whether or not the device requires an Ethernet IP device description.
     *
     * A device requires an Ethernet IP device description if the embedded protocol is either a PMI or PLC device
     *
     * @param orderNumber the order number
     * @return true if the device supports Ethernet IP device description, false otherwise
     */
    boolean isEthernetIPDevice(String orderNumber, int releaseCycleNumber);

    /**
     * Gets whether or not the device supports SD card for profinet
     * on the type of device selected or not
     *
     * @return true if the device supports SD card, false otherwise
     */
    boolean isBindToSDCardSupportedByProjectServerEntity(String orderNumber, int releaseCycleNumber);

    /**
     * Gets whether or not the device supports Download/Upload for profinet
     * on the type of device selected or not
     *
     * @return true if the device supports Download/Upload, false otherwise
     */
    boolean isDownloadUploadProjectSourceSupportedByProjectServerEntity(String orderNumber, int releaseCycleNumber);

    /**
     * Gets whether or not the device supports Application parameters
     * on the type of device selected or not
     *
     * @return true if the device supports Application parameters, false otherwise
     */
    boolean isApplicationParametersSupported(String orderNumber, int releaseCycleNumber);

    /**
     * Gets whether or not the device supports OPC UA
     *
     * @return true if the device supports OPC UA, false otherwise
     */
    boolean isOPCUASupported(String orderNumber, int releaseCycleNumber);

    /**
     * Retruns whether the OPCUASupport is "ReadOnly"
     * @return true if OPC UA is in Read only Mode
     */
    boolean isOPCReadOnlySupported(String orderNumber, int releaseCycleNumber);

    /**
     * Returns whether the OPC UA supports fixed point datatypes
     *
     * @return true if OPC UA fixed point is supported
     */
    boolean isOPCUAFixedPointSupported(String orderNumber, int releaseCycleNumber);

    /**
     * Returns whether the OPC UA supports Configurable Array access access
     *
     * @return true if configurable Array access type is supported by OPC UA
     */
    boolean isOPCUAConfigurableArrayAccessTypeSupported(String orderNumber, int releaseCycleNumber);

    /**
     * Gets whether or not the device suppots OPC Classic
     * support or not
     *
     * @return true if the device supports OPC Classic, false otherwise
     */
    boolean isOPCClassicSupported(String orderNumber, int releaseCycleNumber);

    /**
     * Returns whether the tracing support is enabled for project.
     *
     * @return true if Tracing support is enabled, else false.
     */
    boolean isVariableTracingSupported(String orderNumber, int releaseCycleNumber);

    /**
     * Gets the performance class from device class
     *
     * @param deviceclass device class
     */
    List<String> getPerformanceClassFromDeviceClass(String deviceclass);

    /**
     * Returns all available product types for a given device and performance class
     *
     * @param deviceClass      device class
     * @param performanceClass performance class
     */
    List<String> getProductTypeFromDeviceClassAndPerformanceClass(String deviceClass, String performanceClass);

    /**
     * Gets the performance class for a given Product Type.
     *
     * @param productType product type
     */
    String getPerformanceClassFromOrderNumber(String productType);


    /**
     * Gets the compiler target for the given order number
     *
     * @param orderNumber        the order number being used
     * @param releaseCycleNumber
     * @return - the string denoting the compiler target
     */
    String getCompilerTarget(String orderNumber, int releaseCycleNumber);

    /**
     * Gets whether or not the device supports downloadWithBackupCopy
     *
     * @param orderNumber order number
     * @param releaseCycleNumber release cycle number
     * @return true if the project server allows downloadWithBackupCopy, false otherwise.
     */
    boolean isDownloadWithBackupCopySupported(String orderNumber, int releaseCycleNumber);

    /**
     * Gets whether or not the device supports Permanent Syslog
     *
     * @param orderNumber        order number
     * @param releaseCycleNumber release cycle number
     * @return true if the project server allows permanent Syslog, false otherwise.
     */
    boolean isPermanentSyslogSupported(String orderNumber, int releaseCycleNumber);

    /**
     * Unlike its neighbours, this takes whether the device is online, so the answer can differ for
     * the same order number and release cycle.
     */
    boolean isPLCMemoryLoadSupported(String orderNumber, int releaseCycleNumber, boolean isOnline);

    /**
     * An enum of all possible online actions.
     */
    public enum OnlineAction
    {
        /**
         * Used as map keys in getOnlineActionCapabilitesForDevice. A new value needs a supported
         * or unsupported entry there for each device.
         */
        DEVICE_ORIGINAL_RESET,
        DEVICE_WARM_RESET,
        DEVICE_COLD_RESET,
        DEVICE_BOOT_RESET,
        RESOURCE_HOT_START_ST,
        RESOURCE_HOT_START_FS,
        RESOURCE_COLD_RESTART_FS,
        RESOURCE_WARM_RESTART_FS,
        RESOURCE_COLD_RESTART_ST,
        RESOURCE_WARM_RESTART_ST,
        RESOURCE_STOP_FS,
        RESOURCE_STOP_ST
    }
}
