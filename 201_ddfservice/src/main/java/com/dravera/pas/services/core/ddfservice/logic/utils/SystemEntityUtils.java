/*
 * Answers boot-up, communication group and document converter questions for one named entity
 * within a parsed DDF configuration by handing them to the matching helper. Each per-name query
 * first builds the list of system entity helpers whose capability the configuration supports and
 * looks for an exact, case-sensitive name match. Only when none matches does it build the list of
 * software/function component helpers and match the name ignoring case. If neither list matches,
 * the query returns its default of 0, false or an empty string. The lists are rebuilt from the
 * configuration on every call, so this class keeps no state besides its own shared instance.
 */
package com.dravera.pas.services.core.ddfservice.logic.utils;

import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.sfwcomponents.IDDFSFWComponentEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.IDDFSystemEntity;
import com.dravera.pas.services.core.ddfservice.logic.utils.interfaces.systementities.ProfinetAdapterSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.sfwcomponents.DataBrokerSFWComponentUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.sfwcomponents.DeviceManagerSFWComponentUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.sfwcomponents.EventBrokerSFWComponentUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.DiagnosticRtSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.DiagnosticSrvSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.EthipAdapterSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.FSPLCGatewaySystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.FSPLCRuntimeSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.FSSimuIOEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.ModbusTcpUdpSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.ModulebusSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.NetworkManagerFSSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.NetworkManagerSTSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.NwmIccSystemFSEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.NwmIccSystemSTEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.OPCServerSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.OPCUAServerSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.ProfibusSlaveSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.ProfisafeSlaveSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.ProjectServerSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.STPLCGatewaySystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.STPLCRuntimeSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.STSimuIOEntityUtils;
import com.dravera.pas.services.core.ddfservice.logic.utils.systementities.VisuSystemEntityUtils;
import com.dravera.pas.services.core.ddfservice.model.jaxb.DDFType;

import java.util.ArrayList;
import java.util.List;

/**
 * This SystemEntityUtils class serves as central helper class and singleton for
 * system entity and system/function component checks.
 */
public class SystemEntityUtils {
    /**
     * Shared instance, created on the first getInstance call; the class has no other fields, so it
     * carries no per-caller state.
     */
    private static SystemEntityUtils instance = null;

    /**
     * Method to get the singleton instance
     *
     * @return SystemEntityUtils
     */
    public static SystemEntityUtils getInstance() {
        // The instance is created lazily here the first time, and the same instance is returned on
        // every later call.
        if (instance == null) {
            instance = new SystemEntityUtils();
        }

        return instance;
    }

    /**
     * Method to get the boot-up order number for system entity/function
     * component.
     *
     * @param configuration
     *            of type DDFType
     * @param entityType
     *            (system entity/ function component name)
     * @return int
     */
    public int getBootUpOrderNumber(DDFType configuration, String entityType) {

        // Stays 0 when neither a supported system entity nor a supported component carries the
        // name entityType.
        int bootupOrderNumber = 0;
        IDDFSystemEntity abstractSystemEntity = null;

        // getSystemEntity calls isEmpty on the name for each supported entity, so a null
        // entityType throws NullPointerException as soon as the configuration supports at least
        // one system entity.
        abstractSystemEntity = getSystemEntity(configuration, entityType);

        // System entities take precedence: when a name matches both an entity and a component, the
        // component lookup is never run.
        if (abstractSystemEntity != null) {
            bootupOrderNumber = abstractSystemEntity
                    .getBootUpOrderNumber(configuration);
        } else {
            // Reached only when no entity name matched exactly; because component names are
            // compared ignoring case, a name that differs from an entity name only in letter case
            // can still resolve here.
            IDDFSFWComponentEntity abstractSFWComponent = getSFWComponentEntity(
                    configuration, entityType);

            if (abstractSFWComponent != null) {
                bootupOrderNumber = abstractSFWComponent
                        .getBootUpOrderNumber(configuration);
            }
        }

        // Whatever the matched helper reports is returned as is, with no range check in this
        // method.
        return bootupOrderNumber;
    }

    /**
     * Method to get the boot-up group information
     *
     * @param configuration
     *            of type DDFType
     * @param entityType
     *            (system entity/ function component name)
     * @return boolean
     */
    public boolean isInBootUpGroup(DDFType configuration, String entityType) {

        // Stays false when the name matches neither a supported entity nor a supported component.
        boolean isInBootupGroup = false;
        IDDFSystemEntity abstractSystemEntity = null;

        abstractSystemEntity = getSystemEntity(configuration, entityType);

        // The same entity-then-component fallback as getBootUpOrderNumber, so both queries always
        // resolve a given name to the same helper.
        if (abstractSystemEntity != null) {
            isInBootupGroup = abstractSystemEntity
                    .isInBootUpGroup(configuration);
        } else {
            IDDFSFWComponentEntity abstractSFWComponent = getSFWComponentEntity(
                    configuration, entityType);

            if (abstractSFWComponent != null) {
                isInBootupGroup = abstractSFWComponent
                        .isInBootUpGroup(configuration);
            }
        }

        return isInBootupGroup;
    }

    /**
     * Method to get the communication group order number
     *
     * @param configuration
     *            of type DDFType
     * @param entityType
     *            (system entity/ function component name)
     * @return int
     */
    public int getComGroupOrder(DDFType configuration, String entityType) {

        // Stays 0 when no supported entity or component carries this name.
        int comGroupOrder = 0;
        IDDFSystemEntity abstractSystemEntity = null;

        abstractSystemEntity = getSystemEntity(configuration, entityType);

        if (abstractSystemEntity != null) {
            comGroupOrder = abstractSystemEntity
                    .getComGroupOrder(configuration);
        } else {
            IDDFSFWComponentEntity abstractSFWComponent = getSFWComponentEntity(
                    configuration, entityType);
            if (abstractSFWComponent != null) {
                comGroupOrder = abstractSFWComponent
                        .getComGroupOrder(configuration);
            }
        }

        return comGroupOrder;
    }

    /**
     * Method to get the communication group information
     *
     * @param configuration
     *            of type DDFType
     * @param entityType
     *            (system entity/ function component name)
     * @return boolean
     */
    public boolean isInComGroup(DDFType configuration, String entityType) {

        // Stays false when no supported entity or component carries this name.
        boolean isInComGroup = false;
        IDDFSystemEntity abstractSystemEntity = null;

        abstractSystemEntity = getSystemEntity(configuration, entityType);

        if (abstractSystemEntity != null) {
            isInComGroup = abstractSystemEntity.isInComGroup(configuration);
        } else {

            IDDFSFWComponentEntity abstractSFWComponent = getSFWComponentEntity(
                    configuration, entityType);
            if (abstractSFWComponent != null) {
                isInComGroup = abstractSFWComponent.isInComGroup(configuration);
            }
        }

        return isInComGroup;
    }

    /**
     * Method to get the document converter
     *
     * @param configuration
     *            of type DDFType
     * @param entityType
     *            (system entity/ function component name)
     * @param documentType
     * @param channelId
     * @return String
     */
    public String getDocumentConverter(DDFType configuration,
            String entityType, String documentType, String channelId) {

        IDDFSystemEntity abstractSystemEntity = null;
        IDDFSFWComponentEntity abstractSFWComponent = null;
        // An empty string is the result when no supported entity or component matches the name;
        // callers see no null from this path.
        String documentConverterName = "";
        abstractSystemEntity = getSystemEntity(configuration, entityType);

        if (abstractSystemEntity != null) {
            // documentType and channelId are passed through unchanged; how they select a converter
            // is decided by the matched helper.
            documentConverterName = abstractSystemEntity.getDocumentConverter(
                    configuration, documentType, channelId);
        } else {

            abstractSFWComponent = getSFWComponentEntity(configuration,
                    entityType);

            if (abstractSFWComponent != null) {
                documentConverterName = abstractSFWComponent.getDocumentConverter(
                        configuration, documentType, channelId);
            }
        }

        return documentConverterName;
    }

    /**
     * Method to get the document converter version
     *
     * @param configuration
     *            of type DDFType
     * @param entityType
     *            (system entity/ function component name)
     * @param documentType
     * @return String
     */
    public String getDocumentConverterVersion(DDFType configuration,
            String entityType, String documentType) {

        IDDFSystemEntity abstractSystemEntity = null;
        IDDFSFWComponentEntity abstractSFWComponent = null;
        // Stays empty when the name matches nothing supported.
        String documentConverterVersion = "";
        abstractSystemEntity = getSystemEntity(configuration, entityType);

        if (abstractSystemEntity != null) {
            // The converter info returned by the helper must be non-null, because its version is
            // read here without a check.
            documentConverterVersion = abstractSystemEntity
                    .getDocumentConverterInfo(configuration, documentType)
                    .getDocumentVersion();
        } else {

            abstractSFWComponent = getSFWComponentEntity(configuration,
                    entityType);

            if (abstractSFWComponent != null) {
                // Same precondition as the entity branch: the component helper must return
                // converter info for documentType.
                documentConverterVersion = abstractSFWComponent
                        .getDocumentConverterInfo(configuration, documentType)
                        .getDocumentVersion();
            }
        }

        return documentConverterVersion;
    }

    /**
     * This method returns a list of all system entities
     *
     * @param configuration
     * @return List<IDDFSystemEntity>
     */
    public List<IDDFSystemEntity> getSystemEntities(DDFType configuration) {

        // A new list is built on each call, so callers may modify it without affecting later
        // calls.
        List<IDDFSystemEntity> listOfSystemEntities = new ArrayList<IDDFSystemEntity>();
        // Only this method guards against a null configuration or a missing general file info or
        // platform-specific part; the other queries hand the configuration straight to the
        // capability checks.
        if ((configuration != null)
                && (configuration.getGeneralFileInfo() != null)
                && (configuration.getPlatformSpecificPart() != null)) {
            listOfSystemEntities.addAll(getSystemEntityTypes(configuration));
        }
        // Returns an empty list, never null, when a guard fails or no entity is supported.
        return listOfSystemEntities;
    }

    /**
     * Method to get the supported system entity with the given name
     *
     * @param configuration
     *            , of type DDFType.
     * @param entityName
     * @return IDDFSystemEntity, or null if none matches
     */
    public IDDFSystemEntity getSystemEntity(DDFType configuration,
            String entityName) {

        IDDFSystemEntity systemEntity = null;
        // The candidates are only the helpers that report support for this configuration, so a
        // known entity name still yields null when the configuration lacks that capability.
        List<IDDFSystemEntity> listOfEntities = getSystemEntityTypes(configuration);

        for (IDDFSystemEntity entity : listOfEntities) {
            String abstractEntityName = entity.getSystemEntityName();
            // An empty entityName never matches, so "" gives null here and the callers fall
            // through to the component lookup. Names are compared case-sensitively, and the first
            // match in the order built by getSystemEntityTypes wins.
            if (!entityName.isEmpty() && abstractEntityName.equals(entityName)) {
                systemEntity = entity;
                break;
            }
        }
        // Null signals no match; callers use it to decide on the component fallback.
        return systemEntity;
    }

    /**
     * Method to verify system/function component availability
     * and get it.
     *
     * @param configuration
     *            , of type DDFType
     * @param componentName
     * @return IDDFSFWComponentEntity
     */
    public IDDFSFWComponentEntity getSFWComponentEntity(
            DDFType configuration, String componentName) {

        IDDFSFWComponentEntity sfwComponent = null;
        // Candidates are checked in the order Event Broker, Device Manager, Data Broker, and the
        // first name match is kept.
        List<IDDFSFWComponentEntity> listOfSFWComponent = getSFWComponentTypes(configuration);

        for (IDDFSFWComponentEntity abstractComponent : listOfSFWComponent) {
            // equalsIgnoreCase returns false for a null argument, so a null componentName simply
            // yields null here.
            if (abstractComponent.getComponentName().equalsIgnoreCase(
                    componentName)) {
                sfwComponent = abstractComponent;
                break;
            }
        }

        // Null when no supported component matches, which leaves the callers with their default
        // result.
        return sfwComponent;
    }

    /**
     * Method to get all the supported system entity types
     *
     * @param configuration
     *            , of type DDFType
     * @return List<IDDFSystemEntity>
     */
    protected List<IDDFSystemEntity> getSystemEntityTypes(DDFType configuration) {

        // The order of the checks below fixes the order of the returned list, and therefore which
        // helper a name lookup finds first if two helpers ever share a name.
        List<IDDFSystemEntity> listOfSystemEntity = new ArrayList<IDDFSystemEntity>();

        // NW manager FS
        if (NetworkManagerFSSystemEntityUtils.getInstance()
                .isCapabilitySupported(configuration)) {
            listOfSystemEntity.add(NetworkManagerFSSystemEntityUtils
                    .getInstance());
        } else
            // NW manager ST.
            // else - only one type or none is expected
            if (NetworkManagerSTSystemEntityUtils.getInstance()
                    .isCapabilitySupported(configuration)) {
                listOfSystemEntity.add(NetworkManagerSTSystemEntityUtils
                        .getInstance());
            }

        // Modul Bus.
        if (ModulebusSystemEntityUtils.getInstance().isCapabilitySupported(
                configuration)) {
            listOfSystemEntity.add(ModulebusSystemEntityUtils.getInstance());
        }

        // PLC GW ST.
        if (STPLCGatewaySystemEntityUtils.getInstance().isCapabilitySupported(
                configuration)) {
            listOfSystemEntity.add(STPLCGatewaySystemEntityUtils.getInstance());
        }

        // PLC GW FS.
        if (FSPLCGatewaySystemEntityUtils.getInstance().isCapabilitySupported(
                configuration)) {
            listOfSystemEntity.add(FSPLCGatewaySystemEntityUtils.getInstance());
        }

        // RT ST.
        if (STPLCRuntimeSystemEntityUtils.getInstance().isCapabilitySupported(
                configuration)) {
            listOfSystemEntity
            .add(STPLCRuntimeSystemEntityUtils.getInstance());
        }

        // RT FS.
        if (FSPLCRuntimeSystemEntityUtils.getInstance().isCapabilitySupported(
                configuration)) {
            listOfSystemEntity
            .add(FSPLCRuntimeSystemEntityUtils.getInstance());
        }

        // PS
        if (ProjectServerSystemEntityUtils.getInstance()
                .isCapabilitySupported(configuration)) {
            listOfSystemEntity.add(ProjectServerSystemEntityUtils
                    .getInstance());
        }

        // NWM ST / ICC ST
        if (NwmIccSystemSTEntityUtils.getInstance().isCapabilitySupported(
                configuration)) {
            listOfSystemEntity.add(NwmIccSystemSTEntityUtils.getInstance());
        }
        else
            // NWM FS / ICC FS
            if (NwmIccSystemFSEntityUtils.getInstance().isCapabilitySupported(
                    configuration)) {
                listOfSystemEntity.add(NwmIccSystemFSEntityUtils.getInstance());
            }

        // DIA RT ST
        if ((DiagnosticRtSystemEntityUtils.getInstance())
                .isCapabilitySupported(configuration)) {
            listOfSystemEntity
            .add(DiagnosticRtSystemEntityUtils.getInstance());
        }

        // DIA SRV ST
        if ((DiagnosticSrvSystemEntityUtils.getInstance())
                .isCapabilitySupported(configuration)) {
            listOfSystemEntity.add(DiagnosticSrvSystemEntityUtils
                    .getInstance());
        }

        // MOD BUS TCP/UDP
        if ((ModbusTcpUdpSystemEntityUtils.getInstance())
                .isCapabilitySupported(configuration)) {
            listOfSystemEntity
            .add(ModbusTcpUdpSystemEntityUtils.getInstance());
        }

        // FS SimuIO
        if (FSSimuIOEntityUtils.getInstance().isCapabilitySupported(
                configuration)) {
            listOfSystemEntity.add(FSSimuIOEntityUtils.getInstance());
        }

        // OPC
        if ((OPCServerSystemEntityUtils.getInstance())
                .isCapabilitySupported(configuration)) {
            listOfSystemEntity.add(OPCServerSystemEntityUtils.getInstance());
        }

        //OPC UA
        if((OPCUAServerSystemEntityUtils.getInstance())
                .isCapabilitySupported(configuration)){
            listOfSystemEntity.add(OPCUAServerSystemEntityUtils.getInstance());
        }

        // Profisafe slave
        if ((ProfisafeSlaveSystemEntityUtils.getInstance())
                .isCapabilitySupported(configuration)) {
            listOfSystemEntity.add(ProfisafeSlaveSystemEntityUtils
                    .getInstance());
        }

        // Profibus slave
        if ((ProfibusSlaveSystemEntityUtils.getInstance())
                .isCapabilitySupported(configuration)) {
            listOfSystemEntity.add(ProfibusSlaveSystemEntityUtils
                    .getInstance());
        }

        // ST Simuio
        if (STSimuIOEntityUtils.getInstance().isCapabilitySupported(
                configuration)) {
            listOfSystemEntity.add(STSimuIOEntityUtils.getInstance());
        }

        // EthIP Adapter
        if (EthipAdapterSystemEntityUtils.getInstance().isCapabilitySupported(
                configuration)) {
            listOfSystemEntity
                    .add(EthipAdapterSystemEntityUtils.getInstance());
        }

        // ProfiNet Adapter
        if (ProfinetAdapterSystemEntityUtils.getInstance()
                .isCapabilitySupported(configuration)) {
            listOfSystemEntity.add(ProfinetAdapterSystemEntityUtils
                    .getInstance());
        }

        //VISU
        if (VisuSystemEntityUtils.getInstance().isCapabilitySupported(configuration)) {
            listOfSystemEntity.add(VisuSystemEntityUtils.getInstance());
        }
        // May be empty when the configuration supports none of the checked capabilities, in which
        // case every entity lookup returns null.
        return listOfSystemEntity;
    }

    /**
     * Method to get all system component types
     *
     * @param configuration
     *            , of type DDFType
     * @return List<IDDFSFWComponentEntity>
     */
    protected List<IDDFSFWComponentEntity> getSFWComponentTypes(
            DDFType configuration) {

        // Only three component helpers exist, so this list holds between zero and three entries.
        List<IDDFSFWComponentEntity> listOfSFWComponent = new ArrayList<IDDFSFWComponentEntity>();

        // verify Event Broker component
        if (EventBrokerSFWComponentUtils.getInstance().isCapabilitySupported(
                configuration)) {
            // Each helper comes from its own getInstance, so the list refers to those helpers'
            // instances, and a repeated call returns whatever objects those methods return.
            listOfSFWComponent.add(EventBrokerSFWComponentUtils.getInstance());
        }

        // verify Device Manager component
        if (DeviceManagerSFWComponentUtils.getInstance().isCapabilitySupported(
                configuration)) {
            listOfSFWComponent
            .add(DeviceManagerSFWComponentUtils.getInstance());
        }

        // verify Data Broker component
        if (DataBrokerSFWComponentUtils.getInstance().isCapabilitySupported(
                configuration)) {
            listOfSFWComponent.add(DataBrokerSFWComponentUtils.getInstance());
        }

        // An empty list here makes getSFWComponentEntity return null and leaves the per-name
        // queries at their defaults.
        return listOfSFWComponent;
    }
}
