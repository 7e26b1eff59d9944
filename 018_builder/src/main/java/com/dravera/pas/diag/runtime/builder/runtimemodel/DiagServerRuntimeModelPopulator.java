/*
 * Fills a diagnostic server entity with location information, code mappings and parameter mappings
 * for one device of a network runtime. Location entries start from those the location information
 * service holds for the project, converted to runtime-model holders. Stored keys containing the
 * placeholders _DEVi{0} or _DEVa{0} are expanded into one entry per device of the network that has
 * an engineering definition, and each expanded placeholder key is then dropped. When the device is
 * active, meaning its tool is running or it is named as a DSV location, more DEVi entries keyed by
 * upper-cased MD5 hex strings and DEVa entries keyed by IP addresses are generated for its
 * network. Generated entries win over stored ones with the same key when both maps are merged into
 * the entity, and code mappings and parameter placements are added after that.
 */
package com.dravera.pas.diag.runtime.builder.runtimemodel;

import com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity;
import com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder;
import com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder;
import com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelFactory;
import com.dravera.pas.network.logic.diagnostic.services.DSVLocationService;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.beans.CodeMappingBean;
import com.dravera.pas.services.core.logic.beans.LocationInformationBean;
import com.dravera.pas.services.core.logic.beans.ParameterPlacement;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ILocationInformation;
import com.dravera.pas.services.core.logic.parameterPlacement.ParameterPlacementService;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.core.runtime.Assert;

/**
 * The DiagServerRuntimeModelPopulator populates the Diag Server Entity with the collected
 * information.
 * 
 */
public class DiagServerRuntimeModelPopulator {

    /**
     * Shared instance, created on first use by getInstance.
     */
    private static DiagServerRuntimeModelPopulator instance;

    /**
     * Get the singleton instance.
     * 
     * @return the populator instance
     */
    public static DiagServerRuntimeModelPopulator getInstance() {
        // Created lazily on the first call; later calls return the same object, and the populating
        // methods work only on their arguments and locals, so one instance serves every call.
        if (instance == null) {
            instance = new DiagServerRuntimeModelPopulator();
        }
        return instance;
    }

    /**
     * Populate {@link DiagnosticServerEntity} based on collected information.
     */
    public void populateRuntimeModelwithLocationInformation(
            IPasProject project, PilzDevice device, DiagnosticServerEntity diagServerEntity) {
        final Project currentModel = project.getModel();
        // The service is looked up by its interface name and cast; it supplies both the
        // project-wide location map and the per-device lookups below.
        final ILocationInformation devLocInfoService =
                (ILocationInformation) PASServicePlugin.getPASService(ILocationInformation.class
                        .getName());

        // Stored entries, keyed by strings of the form {deviceName}_suffix; the key loop below
        // relies on that shape.
        final Map<String, LocationInformationBean> dsvLocationInformation =
                devLocInfoService.getAllLocationInformation(currentModel);
        // Entries generated in this call; merged last, so they replace stored entries with equal
        // keys.
        final Map<String, LocationInformationHolder> populatedDsvLocationInformation =
                new LinkedHashMap<String, LocationInformationHolder>();
        final LinkedHashMap<String, LocationInformationHolder> populatedDvsLocationAddition =
                new LinkedHashMap<String, LocationInformationHolder>();
        // Placeholder keys that were expanded; a key may be added once per engineered device, and
        // removing it repeatedly is harmless.
        final java.util.List<String> markedforDeletion = new ArrayList<String>();
        // Working copy of the stored entries as holders, in the service's iteration order. It is
        // iterated while only the generated map is written, and placeholder keys are removed from
        // it after that loop ends.
        final Map<String, LocationInformationHolder> populatedDsvLocationInformationCopy =
                new LinkedHashMap<String, LocationInformationHolder>();
        for (final Entry<String, LocationInformationBean> entry : dsvLocationInformation
                .entrySet()) {
            populatedDsvLocationInformationCopy.put(entry.getKey(),
                    toLocationInformationHolder(entry.getValue()));
        }

        final NetworkRuntime parentNetworkRuntime = device.getParentNetworkRuntime();
        if (isDeviceActive(device, project)) {
            // Add the active device to the diagnostic server location information.
            final LocationInformationBean locationInformation =
                    devLocInfoService.getLocationInformation(currentModel, device.getDeviceName());
            if (locationInformation != null) {
                // Suffix is the upper-cased MD5 hex string of the entity's lower-cased logical id,
                // so the key does not depend on the id's case; device PSS1 gives {PSS1}_DEVi
                // followed by that hex string.
                final String deviceName =
                        MD5Calculator.toHexString(
                                DocumentUtils.getMD5(diagServerEntity.getLogicalId().toLowerCase()))
                                .toUpperCase();
                populatedDsvLocationInformation.put(String.format("{%s}_DEVi%s",
                        device.getDeviceName(), deviceName),
                        toLocationInformationHolder(locationInformation));
            }
        }
        // Add DEVi and DEVa into collected locationInformation

        for (final Entry<String, LocationInformationHolder> collectedLocInfo : populatedDsvLocationInformationCopy
                .entrySet()) {
            final String locationKey = collectedLocInfo.getKey();
            // Takes the text after the first character up to the first '}', lower-cased:
            // {Pss1}_DEVi{0} yields pss1. Every stored key needs a '}' at index 1 or later,
            // otherwise substring throws StringIndexOutOfBoundsException.
            final String devName = locationKey.substring(1, locationKey.indexOf('}')).toLowerCase();
            PilzDevice locDevice = null;
            // Case-insensitive name match against the network's devices; locDevice stays null when
            // none matches, which fillDeviceLocations and isDeviceActive both accept.
            for (final PilzDevice d : parentNetworkRuntime.getDevices()) {
                if (d.getDeviceName().toLowerCase().contentEquals(devName)) {
                    locDevice = d;
                    break;
                }
            }
            // The three location-address entries for the device named in the key are written
            // whether or not that device is active.
            if (locationKey.contains("_DEVi{0}")) {
                fillDeviceLocations(currentModel, devLocInfoService,
                        populatedDsvLocationInformation, parentNetworkRuntime, locDevice);
                // Expansion needs the device named in the key to be active; otherwise the
                // placeholder key is not marked and reaches the entity unchanged.
                if (isDeviceActive(locDevice, project)) {
                    for (final PilzDevice discoveredLocDev : parentNetworkRuntime.getDevices()) {
                        if (discoveredLocDev.isEngineeringDefinitionExists()) {
                            final String MD5HashProjectServerMappedDev =
                                    MD5Calculator.toHexString(
                                            DocumentUtils.getMD5(discoveredLocDev.getDiagnosticRtId()
                                                    .toLowerCase())).toUpperCase();
                            // For {Pss1}_DEVi{0} and an engineered device whose lower-cased
                            // diagnostic runtime id hashes to H, the key becomes {Pss1}_DEViH. The
                            // service result is converted directly, so it must not be null here.
                            populatedDsvLocationInformation
                                    .put(locationKey
                                            .replace("_DEVi{0}", "_DEVi"
                                                    + MD5HashProjectServerMappedDev),
                                            toLocationInformationHolder(devLocInfoService
                                                    .getLocationInformation(currentModel,
                                                            discoveredLocDev.getDeviceName())));
                            // If no network device is engineered, the key is never marked and
                            // stays in the copy.
                            markedforDeletion.add(locationKey);
                        }
                    }
                }
            }
            // DEVa placeholders expand without any activity check, one entry per engineered
            // device, with its IP address in place of {0}.
            if (locationKey.contains("_DEVa{0}")) {
                for (final PilzDevice discoveredLocDev : parentNetworkRuntime.getDevices()) {
                    if (discoveredLocDev.isEngineeringDefinitionExists()) {
                        populatedDsvLocationInformation
                                .put(locationKey.replace("_DEVa{0}", "_DEVa"
                                        + discoveredLocDev.getIpAddress()),
                                        toLocationInformationHolder(devLocInfoService
                                                .getLocationInformation(currentModel,
                                                        discoveredLocDev.getDeviceName())));
                        markedforDeletion.add(locationKey);
                    }
                }
            }
        }
        // Removal waits until after the loop because the copy is the map being iterated.
        for (final String locationToDelete : markedforDeletion) {
            populatedDsvLocationInformationCopy.remove(locationToDelete);
        }
        // For an active device, every device of its network, the device itself included, gets DEVi
        // entries under two hashed keys.
        if (isDeviceActive(device, project)) {
            for (final PilzDevice currentDevice : parentNetworkRuntime.getDevices()) {
                // Same hashing of the lower-cased diagnostic runtime id as in the _DEVi{0}
                // expansion above.
                final String devKey =
                        MD5Calculator.toHexString(
                                DocumentUtils.getMD5(currentDevice.getDiagnosticRtId().toLowerCase()))
                                .toUpperCase();
                // Add the discovered device to the DEVi list

                String locDev = String.format("{%s}_DEVi", device.getDeviceName());
                locDev = locDev + devKey;
                // The fallback bean takes the product type of the device passed in, not of the
                // network device; the service's bean replaces it when the network device is
                // engineered.
                LocationInformationBean locBean =
                        new LocationInformationBean("", device.getProductType(), "",
                                currentDevice.getDeviceName());
                if (currentDevice.isEngineeringDefinitionExists()) {
                    locBean = devLocInfoService.getLocationInformation(
                            currentModel, currentDevice.getDeviceName());
                } else {
                    // Devices without an engineering definition also get a plain {name}_DEV entry
                    // in the copy, built from their own product type, and it is merged into the
                    // entity with the rest.
                    final LocationInformationBean discoveredDevicebean =
                            new LocationInformationBean("", currentDevice.getProductType(), "",
                                    currentDevice.getDeviceName());
                    final String discoveredDev =
                            String.format("{%s}_DEV", currentDevice.getDeviceName());
                    populatedDsvLocationInformationCopy.put(discoveredDev,
                            toLocationInformationHolder(discoveredDevicebean));
                }
                // Keys use the name of the device passed in, so all network devices are listed
                // under that device's DEVi prefix.
                populatedDsvLocationInformation.put(locDev, toLocationInformationHolder(locBean));

                // Add the discovered device to the DEVi list keyed by its project server id
                final String devKeyPre =
                        MD5Calculator.toHexString(
                                DocumentUtils.getMD5(SSPIDutil.getProjectServerId(currentDevice
                                        .getDeviceName()))).toUpperCase();
                // Second key for the same device, hashing the project server id derived from its
                // name; unlike the first hash, this input is not lower-cased.
                String locDevPre = String.format("{%s}_DEVi", device.getDeviceName());
                locDevPre = locDevPre + devKeyPre;
                LocationInformationBean locBeanPre =
                        new LocationInformationBean("", device.getProductType(), "",
                                currentDevice.getDeviceName());
                // Same choice as above: service bean for engineered devices, fallback bean
                // otherwise.
                if (currentDevice.isEngineeringDefinitionExists()) {
                    locBeanPre = devLocInfoService.getLocationInformation(
                            currentModel, currentDevice.getDeviceName());
                }
                populatedDsvLocationInformation.put(locDevPre,
                        toLocationInformationHolder(locBeanPre));

            }
            // Add the discovered device to the DEVa list
            for (final PilzDevice currentDevice : parentNetworkRuntime.getDevices()) {
                // Case-sensitive name comparison skips the device itself.
                if (!currentDevice.getDeviceName().equals(device.getDeviceName())) {
                    // Name and IP of the device passed in are joined inside the braces and the
                    // peer's IP is appended: PSS1 with IP A and a peer with IP B give
                    // {PSS1A}_DEVaB.
                    String locDev =
                            String.format("{%s}_DEVa",
                                    device.getDeviceName() + device.getIpAddress());
                    locDev = locDev + currentDevice.getIpAddress();
                    // The bean describes the device passed in, not the peer, so every DEVa entry
                    // of one call carries the same content.
                    final LocationInformationBean locBean =
                            new LocationInformationBean("", device.getProductType(), "",
                                    device.getDeviceName());
                    populatedDsvLocationInformation
                            .put(locDev, toLocationInformationHolder(locBean));
                }

            }
        }
        populatedDsvLocationInformationCopy.putAll(populatedDvsLocationAddition);
        // Stored entries come first, then generated ones; putAll overwrites equal keys, so
        // generated entries win, while the LinkedHashMap keeps each key at its first insertion
        // position.
        populatedDsvLocationInformationCopy.putAll(populatedDsvLocationInformation);
        for (final Entry<String, LocationInformationHolder> locationToPopulate : populatedDsvLocationInformationCopy
                .entrySet()) {
            // Entries are put into the entity's existing map rather than replacing it, so keys
            // from an earlier call stay unless overwritten.
            diagServerEntity.getDsvLocationInformation().put(locationToPopulate.getKey(),
                    locationToPopulate.getValue());
        }
        // Code and parameter mappings are added whether or not the device is active.
        addCodeMappings(device, diagServerEntity, currentModel, devLocInfoService);
        addParameterMappings(device, diagServerEntity);
    }

    /**
     * Convert location informationBean to LocationInformationHolder
     * 
     * @param locationInformation
     * @return the created holder
     */
    private LocationInformationHolder toLocationInformationHolder(
            LocationInformationBean locationInformation) {
        // Copies four fields into a new runtime-model holder, with the bean's text-for value as
        // the device name; the bean must not be null, as its getters are called directly.
        final LocationInformationHolder locHolder =
                RuntimemodelFactory.eINSTANCE.createLocationInformationHolder();
        locHolder.setDeviceName(locationInformation.getTextFor());
        locHolder.setEquipmentId(locationInformation.getEquipmentId());
        locHolder.setLocationDescription(locationInformation.getLocationDescription());
        locHolder.setPhysicalLocation(locationInformation.getPhysicalLocation());
        return locHolder;
    }

    /**
     * Fill the information of the device used inside the DEVi Controllers of a discovered
     * device
     * 
     * @param currentModel
     * @param devLocInfoService
     * @param populatedDsvLocationInformation
     * @param parentNetworkRuntime
     * @param locDevice
     */
    private void fillDeviceLocations(final Project currentModel,
            final ILocationInformation devLocInfoService,
            final Map<String, LocationInformationHolder> populatedDsvLocationInformation,
            final NetworkRuntime parentNetworkRuntime, final PilzDevice locDevice) {
        // A null device, meaning a key whose name matches no network device, adds nothing.
        if (locDevice != null) {
            for (final PilzDevice discoveredLocDev : parentNetworkRuntime.getDevices()) {
                // Same fallback or service choice as in the caller, but using the product type of
                // the device named in the key.
                LocationInformationBean discoveredBean =
                        new LocationInformationBean("", locDevice.getProductType(), "",
                                discoveredLocDev.getDeviceName());
                if (discoveredLocDev.isEngineeringDefinitionExists()) {
                    discoveredBean =
                            devLocInfoService.getLocationInformation(currentModel,
                                    discoveredLocDev.getDeviceName());
                }
                // One holder is created per network device and put under all of its location keys,
                // so those entries share one object.
                final LocationInformationHolder discoveredLocHolder =
                        toLocationInformationHolder(discoveredBean);
                // Three keys per network device, one per DEViLocation, each the upper-cased MD5
                // hex string of the address from getDeviceLocationAddress; addresses that hash
                // equal collapse into one entry.
                for (final DEViLocation location : DEViLocation.values()) {
                    final String MD5Hash =
                            MD5Calculator.toHexString(
                                    DocumentUtils.getMD5(getDeviceLocationAddress(discoveredLocDev,
                                            currentModel, location))).toUpperCase();
                    // Unlike the other DEVi keys, the device name is lower-cased here, and map
                    // keys are case-sensitive, so {PSS1}_DEVi and {pss1}_DEVi prefixes make
                    // separate entries.
                    final String locDevId =
                            String.format("{%s}_DEVi", locDevice.getDeviceName().toLowerCase());
                    populatedDsvLocationInformation.put(locDevId + MD5Hash, discoveredLocHolder);
                }
            }
        }

    }

    /**
     * Get the location address of a device for the given DEVi location.
     * 
     * @param locDevice
     * @param currentModel
     * @param deviceType
     * @return address of the device for the given location, empty if unknown
     */
    private String getDeviceLocationAddress(final PilzDevice locDevice,
            final Project currentModel, final DEViLocation deviceType) {
        // Maps a DEViLocation to the address string that fillDeviceLocations hashes; the device
        // name is lower-cased in all three cases.
        String equipmentId = "";

        switch (deviceType) {
            case DEVICE_MANAGER:
                // Built directly from the name: device PSS1 gives pss4000.net::pss1.dm.
                equipmentId = "pss4000.net::" + locDevice.getDeviceName().toLowerCase() + ".dm";
                break;
            // Gateway ids come from SSPIDutil, built from the project name and the lower-cased
            // device name.
            case FS_GATEWAY:
                equipmentId =
                        SSPIDutil.getFsPlcGatewayDeviceApplicationDeviceApplicationId(
                                currentModel.getName(), locDevice.getDeviceName().toLowerCase());
                break;
            case ST_GATEWAY:
                equipmentId =
                        SSPIDutil.getStPlcGatewayDeviceApplicationDeviceApplicationId(
                                currentModel.getName(), locDevice.getDeviceName().toLowerCase());
                break;
            // Not reached by the three current constants; a constant added without its own case
            // lands here, and its empty address is still hashed into a key.
            default:
                equipmentId = "";
        }
        return equipmentId;
    }

    /**
     * Add all CodeMappings to DiagServerModel.
     * 
     * @param currentDevice
     * @param diagServerEntity
     * @param currentModel
     * @param locInfoService
     */
    private void addCodeMappings(final PilzDevice currentDevice,
            final DiagnosticServerEntity diagServerEntity, final Project currentModel,
            final ILocationInformation locInfoService) {

        // Code mappings are read for the whole project.
        final Map<String, CodeMappingBean> codeMappings =
                locInfoService.getAllCodeMappings(currentModel);
        // the location service answers null when no domain of the project maps codes
        if (codeMappings == null) {
            return;
        }

        // Each mapping is keyed on block id, from range and to range combined, so an equal
        // combination replaces the earlier mapping in the entity's map.
        for (final Entry<String, CodeMappingBean> entry : codeMappings.entrySet()) {

            final CodeMappingHolder codeMapHolder = toCodeMappingHolder(entry.getValue());
            diagServerEntity.getDsvCodeMappings().put(
                    codeMapHolder.getBlockId() + codeMapHolder.getFromRange()
                            + codeMapHolder.getToRange(), codeMapHolder);
        }
    }

    /**
     * Add all parameter mappings to DiagServerModel.
     * 
     * @param currentDevice
     * @param diagServerEntity
     */
    private void addParameterMappings(final PilzDevice currentDevice,
            final DiagnosticServerEntity diagServerEntity) {
        final IDDFService DDFinfoService =
                (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
        // Assert.isNotNull throws if no DDF service is registered, which stops the population
        // after the location entries and code mappings have already been written.
        Assert.isNotNull(DDFinfoService);

        // The flag is true only when the DDF service reports the device's order number, as a
        // decimal string, as a PC and the device has no engineering definition; it is passed to
        // the placement service.
        final java.util.List<ParameterPlacement> paramPlacements =
                ParameterPlacementService.getInstance().getAllParameterPlacement(
                        DDFinfoService.isPC(Long.toString(currentDevice.getDeviceOrderNumber()))
                                && !currentDevice.isEngineeringDefinitionExists());
        for (final ParameterPlacement currentParam : paramPlacements) {
            final ParameterMappingHolder paramHolder = toParameterMappingHolder(currentParam);
            // Each placement becomes a new holder added to the entity's parameter mapping
            // collection; nothing here removes earlier ones.
            diagServerEntity.getDsvParameterMappings().add(paramHolder);
        }
    }

    /**
     * isActiveDevice,
     * 
     * @param currentDevice
     * @return true if the tool is running on the device or it is listed as DSV location
     */

    private boolean isDeviceActive(PilzDevice currentDevice, IPasProject currentProject) {
        // Null stands for no matching device, which counts as inactive.
        if (currentDevice == null) {
            return false;
        }
        boolean isActiveDev = false;
        // A running tool is checked first, so the DSV location lookup is skipped for such devices.
        if (currentDevice.isToolRunning() || isListedDsvLocation(currentDevice, currentProject)) {
            isActiveDev = true;
        }
        return isActiveDev;
    }

    /**
     * check if the device does exists in DSV Location List
     * 
     * @param currentDevice
     * @param currentProject
     */
    private boolean isListedDsvLocation(PilzDevice currentDevice, IPasProject currentProject) {
        boolean result = false;
        // Names come from the project's DSV locations and are compared ignoring case; the list is
        // fetched again on every call.
        Collection<String> devNames = DSVLocationService.findDSVLocationNames(currentProject);
        for (String s : devNames) {
            if (s.equalsIgnoreCase(currentDevice.getDeviceName())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Creates a CodeMapping holder from bean.
     * 
     * @param bean
     * @return the created holder
     */
    private CodeMappingHolder toCodeMappingHolder(final CodeMappingBean bean) {
        // Copies address, block id, both range bounds and target type into a new runtime-model
        // holder.
        final CodeMappingHolder holder =
                RuntimemodelFactory.eINSTANCE.createCodeMappingHolder();

        holder.setAddress(bean.getAddress());
        holder.setBlockId(bean.getBlockId());
        holder.setFromRange(bean.getFromRange());
        holder.setToRange(bean.getToRange());
        holder.setTargetType(bean.getTargetType());

        return holder;
    }

    /**
     * Creates a parameter mapping holder from placement.
     * 
     * @param placement
     * @return the created holder
     */
    private ParameterMappingHolder toParameterMappingHolder(final ParameterPlacement placement) {
        // Only the engineering data and the placement id are carried into the holder.
        final ParameterMappingHolder holder =
                RuntimemodelFactory.eINSTANCE.createParameterMappingHolder();

        holder.setEngineeringData(placement.getEngineeringData());
        holder.setParameterPlacementID(placement.getParameterPlacementID());

        return holder;
    }

    /**
     * Default locations for DEViLocations (i.e. the Device and its Controller Plugins (Standard,
     * FS and DevMgr) which should be mapped to diagnostic server locations.
     */
    enum DEViLocation {

        /**
         * Each constant yields one DEVi key per network device in fillDeviceLocations, through its
         * case in getDeviceLocationAddress.
         */
        DEVICE_MANAGER,
        FS_GATEWAY,
        ST_GATEWAY;
    }
}
