/*
 * Builds the diagnostic server for a device in two phases. createAndPopulateDSVEntity creates the
 * server entity, fills in its ids, channel and configuration-ID service, and attaches it to the
 * device. buildDS later looks that entity up on the device and produces its documents, each from
 * its own builder singleton, then registers a converter for each document and appends it to the
 * caller's list. The entity must therefore be created before buildDS runs for the same device. The
 * class is a lazily created singleton, and creating it runs the DiagnosticBuildCommon constructor,
 * which replaces the shared static XML database parser.
 */
package com.dravera.pas.diag.runtime.builder;

import com.dravera.pas.diag.internal.resources.Messages;
import com.dravera.pas.diag.runtime.builder.diagserverdocbuilders.AbstractDSVDocBuilder;
import com.dravera.pas.diag.runtime.builder.diagserverdocbuilders.AbstractDSVLocationInfoDocBuilder;
import com.dravera.pas.diag.runtime.builder.diagserverdocbuilders.DSVActionPackDocBuilder;
import com.dravera.pas.diag.runtime.builder.diagserverdocbuilders.DSVCodeMappingDocBuilder;
import com.dravera.pas.diag.runtime.builder.diagserverdocbuilders.DSVConfigDocBuilder;
import com.dravera.pas.diag.runtime.builder.diagserverdocbuilders.DSVEventLogAssignDocBuilder;
import com.dravera.pas.diag.runtime.builder.diagserverdocbuilders.DSVLnsConfigDocBuilder;
import com.dravera.pas.diag.runtime.builder.diagserverdocbuilders.DSVLocationDocBuilder;
import com.dravera.pas.diag.runtime.builder.diagserverdocbuilders.DSVMessageAssignDocBuilder;
import com.dravera.pas.diag.runtime.builder.diagserverdocbuilders.DSVParameterPlacementDocBuilder;
import com.dravera.pas.diag.runtime.builder.diagserverdocbuilders.DSVPriorityListDocBuilder;
import com.dravera.pas.diag.runtime.builder.diagserverdocbuilders.DSVResponsibilityListDocBuilder;
import com.dravera.pas.diag.runtime.builder.diagserverdocbuilders.DSVScopeListDocBuilder;
import com.dravera.pas.diag.runtime.builder.diagserverdocbuilders.DSVTableDRTDocBuilder;
import com.dravera.pas.diag.runtime.builder.diagserverdocbuilders.DSVTextDocBuilder;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity;
import com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelFactory;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.ILNSService;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.LinkedHashMap;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

/**
 * Provides the util methods to build the diagnostic server
 */
public class DiagnosticServerBuildUtils extends DiagnosticBuildCommon
{

    /**
     * Created on the first call to getInstance and reused by every later call.
     */
    private static DiagnosticServerBuildUtils instance;

    /**
     * Constructor
     */
    private DiagnosticServerBuildUtils()
    {
    }

    /**
     * returns the instance of this singleton class
     * 
     * @return the singleton instance of this class
     */
    public static DiagnosticServerBuildUtils getInstance()
    {
        // Lazy creation: only the first call constructs the object, and that construction also
        // resets DiagnosticBuildCommon's static parser.
        if (instance == null)
        {
            instance = new DiagnosticServerBuildUtils();
        }
        return instance;
    }

    /**
     * Creates and populates the {@link DiagnosticServerEntity} instances
     * 
     * @param device
     * @param project
     * @return the populated dsv entity
     */
    public DiagnosticServerEntity createAndPopulateDSVEntity(PilzDevice device, IPasProject project)
    {

        // create instance of sys entity
        DiagnosticServerEntity dsvEntity = RuntimemodelFactory.eINSTANCE.createDiagnosticServerEntity();

        // Same literal that createDeviceApplicationDoc uses for any entity that is not a
        // DiagnosticRuntimeEntity, so the entity's ids and its device application document name
        // share one instance name.
        final String instanceName = "myDsrv";
        // Empty containers are attached up front, so the entity starts with empty location, code
        // mapping and parameter mapping collections rather than unset ones.
        LinkedHashMap locationMap = new LinkedHashMap<>();
        LinkedHashMap dsvCodeMapping = new LinkedHashMap<>();
        EList parameterMappingList = new BasicEList();
        dsvEntity.setDsvLocationInformation(locationMap);
        dsvEntity.setDsvCodeMappings(dsvCodeMapping);
        dsvEntity.setDsvParameterMappings(parameterMappingList);

        // Channel count, parent device and instance name are set before
        // RuntimeUtils.getDeviceApplication receives the entity, so it sees them already filled
        // in.
        dsvEntity.setNumberOfChannelsEntityRunsOn(1);
        dsvEntity.setParentDevice(device);
        dsvEntity.setInstanceName(instanceName);
        dsvEntity.setDeviceApplication(RuntimeUtils.getDeviceApplication(project, dsvEntity));
        dsvEntity.setSystemEntityType(SystemEntityType.ST);

        // For project "Demo" and device "dev1", this gives "prj::Demo.entity:dev1.myDsrv". Unlike
        // buildDeviceApplicationName, the project name is not lower-cased here.
        StringBuilder logicalId =
            new StringBuilder("prj::").append(project.getModel().getName()).append(".").append("entity")
                .append(":").append(device.getDeviceName()).append(".").append(instanceName);
        dsvEntity.setLogicalId(logicalId.toString());

        // Only the first channel is configured, matching the channel count of 1 set above. get(0)
        // throws if the device application has no channel information.
        ChannelInformation channelInformation =
            (ChannelInformation) dsvEntity.getDeviceApplication().getChannelInformation().get(0);
        channelInformation.setDeviceApplicationTypeId("ssp.platform.entity::dsv");
        // Appends the channel suffix to the logical id, e.g.
        // "prj::Demo.entity:dev1.myDsrv.channel_a".
        channelInformation.setPhysicalId(new StringBuilder(logicalId.toString()).append(".channel_a").toString());

        // The returned hash is ignored. The call matters for its side effect of adding an LNS
        // service carrying the configuration ID to the entity.
        createConfigId(project.getModel().getName(), dsvEntity);
        RuntimeUtils.setSystemEntityBootComGroupOrder(dsvEntity);

        // Registering the entity on the device is what lets buildDS find it later through
        // getSystemEntity.
        device.getSystemEntities().add(dsvEntity);
        return dsvEntity;
    }

    /**
     * Create a configuration ID
     * 
     * @param name
     * 
     */
    private String createConfigId(String name, DiagnosticServerEntity dsvEntity)
    {
        // Stays null if hashing throws, and null is then returned.
        String md5Str = null;
        try
        {
            // The service is added to the entity only after the MD5 of the project name succeeds.
            // On failure the entity gets no LNS service.
            ILNSService lnsService = ModelFactory.eINSTANCE.createILNSService();
            md5Str = MD5Calculator.toMD5HexStr(name);
            lnsService.setConfigID(md5Str);
            dsvEntity.getServices().add(lnsService);

        }
        catch (Exception e)
        {
            // The failure is logged, reported as a build-results marker with severity 2, logged
            // again with the message, and flagged as a failed build. The exception is not
            // rethrown, so entity creation continues.
            ExceptionLogger.logException(e);
            String errorMessage = NLS.bind(Messages.ConfigIdCalculationFailed, null);
            PlatformMarkerUtil.createBuildResultsMarker(2, errorMessage, -1,
                BuildManager.isBuildRunning());
            PlatformCorePlugin.getLogger(DiagBuild.class).error(errorMessage, e);
            BuildManager.setHasBuildFailed();
        }
        return md5Str;
    }

    /**
     * Builds the dsv
     * 
     * @param project
     *            the {@link IPasProject}
     * @param device
     *            the {@link PilzDevice}
     * @param sspDocTypeList
     *            the list of {@link SSPDocumentType} for storing the created documents
     * @param buildContext
     *            the platform build context
     */
    public void buildDS(IPasProject project, PilzDevice device, List<SSPDocumentType> sspDocTypeList,
        BuildContext<?> buildContext)
    {
        SSPDocumentType sspDoc;
        // Assert.isNotNull throws if the service registry has no IDDFService, stopping the build
        // before any document is made.
        IDDFService iDDService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
        Assert.isNotNull(iDDService);

        // The firmware release cycle number is cast to int for the support check and for converter
        // naming.
        final int releaseCycleNumber = (int) device.getFirmwareInformation().getReleaseCycleNumber();

        // If the order number and release cycle do not support parameter placement, a marker is
        // created and the build is flagged as failed. The method then returns without adding any
        // document to sspDocTypeList.
        if (!iDDService.isParameterPlacementSupported(String.valueOf(device.getDeviceOrderNumber()), releaseCycleNumber))
        {
            reportParameterPlacementFailure(device);
            return; // No need to proceed with the build
        }

        // Requires a DiagnosticServerEntity already attached to the device, normally by
        // createAndPopulateDSVEntity.
        final ISystemEntity dsvEntity = device.getSystemEntity(DiagnosticServerEntity.class);

        // createDeviceApplicationDoc registers its own converter, so no separate
        // registerDocumentConverter call follows it.
        sspDocTypeList.add(createDeviceApplicationDoc(project, device, dsvEntity));
        // Each step below builds one document, registers its converter under the document's name
        // for this device with occurrence 1, and appends it. This keeps the list order the same as
        // the build order.
        sspDoc = DSVConfigDocBuilder.getInstance().buildDSVConfig(project, device, dsvEntity);
        registerDocumentConverter(sspDoc, dsvEntity);
        sspDocTypeList.add(sspDoc);

        sspDoc = DSVTableDRTDocBuilder.getInstance().buildDSVTableDrtDoc(project, device, dsvEntity);
        registerDocumentConverter(sspDoc, dsvEntity);
        sspDocTypeList.add(sspDoc);

        sspDoc = DSVEventLogAssignDocBuilder.getInstance().buildDSVEventLogAssignDoc(project, device, dsvEntity);
        registerDocumentConverter(sspDoc, dsvEntity);
        sspDocTypeList.add(sspDoc);

        sspDoc = DSVPriorityListDocBuilder.getInstance().buildDSVPriorityListDoc(project, device, dsvEntity);
        registerDocumentConverter(sspDoc, dsvEntity);
        sspDocTypeList.add(sspDoc);

        sspDoc = DSVScopeListDocBuilder.getInstance().buildDSVScopeListDoc(project, device, dsvEntity);
        registerDocumentConverter(sspDoc, dsvEntity);
        sspDocTypeList.add(sspDoc);

        sspDoc =
            DSVResponsibilityListDocBuilder.getInstance().buildDSVResponsibilityListDoc(project, device, dsvEntity);
        registerDocumentConverter(sspDoc, dsvEntity);
        sspDocTypeList.add(sspDoc);

        sspDoc = DSVLocationDocBuilder.getInstance().buildDSVLocationDoc(project, device, dsvEntity, buildContext);
        registerDocumentConverter(sspDoc, dsvEntity);
        sspDocTypeList.add(sspDoc);

        // The action pack document must be built before the message assignment document, because
        // that step reads the SSP-id-to-action-pack mapping this builder singleton keeps.
        sspDoc = DSVActionPackDocBuilder.getInstance().buildDSVActionPack(project, device, dsvEntity);
        registerDocumentConverter(sspDoc, dsvEntity);
        sspDocTypeList.add(sspDoc);
        

        sspDoc = DSVCodeMappingDocBuilder.getInstance().buildDSVCodeMappingDoc(project, device, dsvEntity);
        registerDocumentConverter(sspDoc, dsvEntity);
        sspDocTypeList.add(sspDoc);

        sspDoc = DSVParameterPlacementDocBuilder.getInstance().buildDSVParameterPlacementDoc(project, device, dsvEntity);
        registerDocumentConverter(sspDoc, dsvEntity);
        sspDocTypeList.add(sspDoc);

        // Passes the mapping left by the action pack build above.
        sspDoc =
            DSVMessageAssignDocBuilder.getInstance().buildDSVMessageAssign(project, device, dsvEntity,
                DSVActionPackDocBuilder.getInstance().getSspIdToActionPackIdMapping());
        registerDocumentConverter(sspDoc, dsvEntity);
        sspDocTypeList.add(sspDoc);
        
        // One text document per language group: English here and German next, both from the same
        // builder.
        sspDoc = DSVTextDocBuilder.getInstance().buildDSVTextDoc(project, device, dsvEntity, DiagnosticBuildConstants.TEXT_EN_LOCALE);
        registerDocumentConverter(sspDoc, dsvEntity);
        sspDocTypeList.add(sspDoc);

        sspDoc = DSVTextDocBuilder.getInstance().buildDSVTextDoc(project, device, dsvEntity, DiagnosticBuildConstants.TEXT_DE_LOCALE);
        registerDocumentConverter(sspDoc, dsvEntity);
        sspDocTypeList.add(sspDoc);

        // A separate text document from the same builder, without a language argument.
        sspDoc = DSVTextDocBuilder.getInstance().buildDSVDevTextDoc(project, device, dsvEntity); 
        registerDocumentConverter(sspDoc, dsvEntity);
        sspDocTypeList.add(sspDoc);
        
        sspDoc = DSVLnsConfigDocBuilder.getInstance().buildLNSConfig(project, device, dsvEntity);
        registerDocumentConverter(sspDoc, dsvEntity);
        sspDocTypeList.add(sspDoc);
        
        // The static maps of both builder base classes are cleared only after the last document is
        // built, so a later build starts without this device's entries.
        AbstractDSVDocBuilder.clearMaps();
        AbstractDSVLocationInfoDocBuilder.clearMaps();

    }
}
