/*
 * Fills the OPC UA server documents for one device: a config document that lists the other two
 * documents, a GNS namespace document, and a base document with the server endpoint and checksum
 * variables. generateDocuments runs these steps in order and picks the base document layout from
 * the base document's header version string, either "0.1" or "1.0". Both layouts write host, port
 * and default locale, then add calculated checksum variables. Each checksum variable gathers the
 * matching per-device checksum FQNs from every device of the OPC UA server entity. Only the "1.0"
 * layout also writes the read-only access flag and the read-only port.
 */
package com.dravera.pas.opcserver.runtime.v0.builder;

import com.dravera.pas.monitoring.common.FS_CHECKSUM_TYPE;
import com.dravera.pas.opcserver.runtime.runtimemodel.OPCUAServerEntity;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.DiagLanguageUtils;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.services.core.logic.controller.NamespaceRetrievalService;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT16UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TBOOLDC;
import com.dravera.ssp.xmlmodel.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.opc_ua.config.OPCUAConfig;
import com.dravera.ssp.xmlmodel.v1.opc_ua.base.CalculatedVariable;
import com.dravera.ssp.xmlmodel.v1.opc_ua.base.CalculatedVariables;
import com.dravera.ssp.xmlmodel.v1.opc_ua.base.OPCUABase;
import com.dravera.ssp.xmlmodel.v1.opc_ua.base.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.opc_ua.base.Variables;

import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * The OPCUABuilderV0 is the builder implementation for building up the opc configurations for OPC UA
 */
public class OPCUABuilderV0 extends AbstractOPCDocumentBuilderV0 {

    /**
     * Passed to the superclass constructor together with the config header.
     */
    static final String OPC_BASE_HEADER = "ssp.platform.sw_domain::opc_ua.base.v1";
    private static final String OPC_CONFIG_HEADER = "ssp.platform.sw_domain::opc_ua.config.v1";
    /**
     * Each format string takes the project name as its only argument, so project "Line1" gives
     * "prj::Line1.ProjectInformation.ChecksumFSProject".
     */
    private static final String FQN_PRJ_CHECKSUM_STR = "prj::%s.ProjectInformation.ChecksumFSProject";
    private static final String FQN_PRJ_CHECKSUM_APP_PARAMS_STR = "prj::%s.ProjectInformation.ChecksumFSProjectAppParams";
    private static final String FQN_PRJ_CHECKSUM_WITHOUT_APP_PARAMS_STR = "prj::%s.ProjectInformation.ChecksumFSProjectWithoutAppParams";

    private static final String OPC_SERVER = "myOPCUA";

    public OPCUABuilderV0() {
        super(OPC_CONFIG_HEADER, OPC_BASE_HEADER);
    }

    @Override
    public ISystemEntity getOPCServerEntity(PilzDevice device) {
        // The entity returned here is later cast to OPCUAServerEntity in
        // generateDeviceInfoContribution, so the system entity handed to generateDocuments must be
        // of that type.
        return device.getSystemEntity(OPCUAServerEntity.class);
    }

    @Override
    public String getOPCServerID() {
        return OPC_SERVER;
    }

    @Override
    public void generateDocuments(PilzDevice device, ISystemEntity systemEntity, IPasProject project, SSPDocumentType configDocument, SSPDocumentType gnsDoc, SSPDocumentType doc) {
        // Resolved once and used only by the base document builders for host, port and read-only
        // settings.
        IOPCDevice opcDevice = RuntimeUtils.getOPCDevice(project, device);

        // The config document takes the base and GNS documents as arguments so that its table of
        // documents can point to both.
        generateConfigDoc(configDocument, doc, gnsDoc);
        generateGnsDoc(project, gnsDoc, device);
        // For any version other than "0.1" or "1.0", neither branch runs, so the base document
        // gets no content while the config and GNS documents are still filled.
        if ("0.1".equals(doc.getDocumentHeader().getDocumentVersion())) {
            generateBaseDocV0_1(project, doc, systemEntity, opcDevice, device);
        } else if ("1.0".equals(doc.getDocumentHeader().getDocumentVersion())) {
            generateBaseDocV1_0(project, doc, systemEntity, opcDevice, device);
        }
    }

    /**
     * Generates the opc base document for version 1.0
     */
    private void generateBaseDocV1_0(IPasProject project, SSPDocumentType doc, ISystemEntity systemEntity, IOPCDevice opcDevice, PilzDevice realDevice) {
        ObjectFactory baseFactory = new ObjectFactory();

        OPCUABase base = baseFactory.createOPCUABase();
        // Every element this class creates gets Fsst set to "st" before it is attached.
        base.setFsst("st");

        // Set Infos for opc endpoint to connect to
        if (opcDevice.getOPCConnectionIPAddress() != null && !opcDevice.getOPCConnectionIPAddress().isEmpty()) {
            // The dedicated OPC connection address is used when it is non-null and non-empty.
            // Otherwise the device IP address is used, so an empty string also falls back.
            base.setHostName(createSTStringDC(opcDevice.getOPCConnectionIPAddress()));
        } else {
            base.setHostName(createSTStringDC(opcDevice.getIpAddress()));
        }
        INT16UDC portNum = baseFactory.createINT16UDC();
        portNum.setFsst("st");
        // Integer.parseInt throws NumberFormatException for a null or non-numeric port string,
        // which stops generation of this document.
        portNum.setValue(Integer.parseInt(opcDevice.getPort()));
        base.setPort(portNum);
        base.setDefaultLocale(createSTStringDC(DiagLanguageUtils.getPrimaryDiagLang()));

        TBOOLDC isReadOnlyEnabled = baseFactory.createTBOOLDC();
        isReadOnlyEnabled.setFsst("st");
        // The boolean is stored as a short: 1 when read-only access is enabled, else 0.
        isReadOnlyEnabled.setValue((short) (opcDevice.isReadOnlyAccessEnabled() ? 1 : 0));
        base.setActivateReadOnlyPort(isReadOnlyEnabled);

        INT16UDC readOnlyPortNum = baseFactory.createINT16UDC();
        readOnlyPortNum.setFsst("st");
        // The read-only port is parsed even when read-only access is disabled, so it must still
        // hold a numeric string.
        readOnlyPortNum.setValue(Integer.parseInt(opcDevice.getReadOnlyPort()));
        base.setReadOnlyPort(readOnlyPortNum);

        CalculatedVariables vars = baseFactory.createCalculatedVariables();
        vars.setFsst("st");
        base.setCalculatedVariables(vars);

        // The plain project checksum variable is always added first. The two application-parameter
        // variants follow only when the device being built supports application parameters, which
        // gives one or three variables in total.
        CalculatedVariable var = generateDeviceInfoContribution(project, baseFactory, systemEntity, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM);
        vars.getCalculatedVariable().add(var);

        if (deviceSupportsApplicationParameters(realDevice)) {
            vars.getCalculatedVariable().add(generateDeviceInfoContribution(project, baseFactory, systemEntity, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_APP_PARAMETERS));
            vars.getCalculatedVariable().add(generateDeviceInfoContribution(project, baseFactory, systemEntity, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS));
        }
        doc.getDocumentContent().getDocumentContentAny().setAny(base);
    }

    /**
     * Builds one calculated variable. Its FQN names the project-level checksum of the given type,
     * and its source list holds the per-device checksum FQNs it is derived from.
     */
    private CalculatedVariable generateDeviceInfoContribution(IPasProject project, ObjectFactory baseFactory, ISystemEntity systemEntity, FS_CHECKSUM_TYPE checksumType) {
        CalculatedVariable var = baseFactory.createCalculatedVariable();
        var.setFsst("st");

        INT32UDC calc = baseFactory.createINT32UDC();
        calc.setFsst("st");
        // The calculation field is always written as 0 here, whatever the checksum type.
        calc.setValue(0L);
        var.setCalculation(calc);

        // If checksumType matches none of the three cases, this stays null and null is passed to
        // createSTStringDC.
        String fqnStringDC = null;
        switch(checksumType){
            case FS_PROJECT_CHECKSUM:
                fqnStringDC = String.format(FQN_PRJ_CHECKSUM_STR, project.getName());
                break;
            case FS_PROJECT_CHECKSUM_APP_PARAMETERS:
                fqnStringDC = String.format(FQN_PRJ_CHECKSUM_APP_PARAMS_STR, project.getName());
                break;
            case FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS:
                fqnStringDC = String.format(FQN_PRJ_CHECKSUM_WITHOUT_APP_PARAMS_STR, project.getName());
                break;
        }
        var.setFqn( createSTStringDC(fqnStringDC));

        Variables sourceVars =baseFactory.createVariables();
        sourceVars.setFsst("st");
        List<StringDC> fqns = sourceVars.getFqn();
        // The loop below only adds to this list and never sets it back, so source FQNs reach the
        // document only through the list obtained here.
        var.setSourceVariables(sourceVars);

        // The cast throws ClassCastException if the entity is not an OPCUAServerEntity.
        EList<PilzDevice> devices = ((OPCUAServerEntity) systemEntity).getAllDevices();
        // Example with device A supporting application parameters and device B not:
        // FS_PROJECT_CHECKSUM gives [A project, B project], WITHOUT_APP_PARAMETERS gives [A
        // without, B project], and APP_PARAMETERS gives only [A app-params], because B is skipped.
        for (PilzDevice device : devices) {
            boolean deviceSupportsApplicationParameters = deviceSupportsApplicationParameters(device);
            if (deviceSupportsApplicationParameters) {
                fqns.add(createDeviceChecksumString(device,checksumType));
            } else if( checksumType == FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM || checksumType == FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS){
                // If the device does not support application parameters, it will behave as the FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM
                // checksum in any case.
                fqns.add(createDeviceChecksumString(device, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM));
            }
        }
        return var;
    }

    @Override
    public String generateDeviceApplicationTypeId() {
        // Uses the OPC UA server entity name as the application type id.
        return SystemEntityNames.OPC_UA_SERVER_ENTITY;
    }

    /**
     * Generates the Config Document instance
     *
     * @param configDocument   The configdocument object to fill in values
     * @param base             The base document for the opc (this is needed, because of the reference to the base document)
     * @param gns              The gns document for the opc (this is needed, because of the reference to the gns document)
     */
    private void generateConfigDoc(SSPDocumentType configDocument, SSPDocumentType base, SSPDocumentType gns) {
        // Fully qualified because the imported ObjectFactory belongs to the v1 base model.
        com.dravera.ssp.xmlmodel.opc_ua.config.ObjectFactory configFactory = new com.dravera.ssp.xmlmodel.opc_ua.config.ObjectFactory();
        OPCUAConfig config = configFactory.createOPCUAConfig();
        config.setFsst("st");

        DocListTypeDC tableOfDocs = configFactory.createDocListTypeDC();
        // Fills tableOfDocs with references to the base and GNS documents before it is attached to
        // the config.
        generateTableOfDocs(base, gns, tableOfDocs);

        config.setTableOfDocuments(tableOfDocs);

        configDocument.getDocumentContent().getDocumentContentAny().setAny(config);
    }

    /**
     * Generates the opc base document for version 0.1
     */
    private void generateBaseDocV0_1(IPasProject project, SSPDocumentType doc, ISystemEntity systemEntity, IOPCDevice opcDevice, PilzDevice realDevice) {
        // Uses the older opc_ua.base model classes, written fully qualified to avoid clashing with
        // the imported v1 types. This layout has no read-only access flag or read-only port.
        com.dravera.ssp.xmlmodel.opc_ua.base.ObjectFactory baseFactory = new com.dravera.ssp.xmlmodel.opc_ua.base.ObjectFactory();
        com.dravera.ssp.xmlmodel.opc_ua.base.OPCUABase base = baseFactory.createOPCUABase();
        base.setFsst("st");

        // Set Infos for opc endpoint to connect to
        if (opcDevice.getOPCConnectionIPAddress() != null && !opcDevice.getOPCConnectionIPAddress().isEmpty())
        {
            base.setHostName(createSTStringDC(opcDevice.getOPCConnectionIPAddress()));
        } else {
            base.setHostName(createSTStringDC(opcDevice.getIpAddress()));
        }
        INT16UDC portNum = baseFactory.createINT16UDC();
        portNum.setFsst("st");
        portNum.setValue(Integer.parseInt(opcDevice.getPort()));
        base.setPort(portNum);
        base.setDefaultLocale(createSTStringDC(DiagLanguageUtils.getPrimaryDiagLang()));

        com.dravera.ssp.xmlmodel.opc_ua.base.CalculatedVariables vars = baseFactory.createCalculatedVariables();
        vars.setFsst("st");
        base.setCalculatedVariables(vars);

        // Java picks the generateDeviceInfoContribution overload from the static type of
        // baseFactory, so this call builds the older model's variable.
        com.dravera.ssp.xmlmodel.opc_ua.base.CalculatedVariable var = generateDeviceInfoContribution(project, baseFactory, systemEntity, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM);
        vars.getCalculatedVariable().add(var);

        // The same rule as in the 1.0 layout applies: the two application-parameter variants are
        // added only for a supporting device.
        if (deviceSupportsApplicationParameters(realDevice)) {
            vars.getCalculatedVariable().add(generateDeviceInfoContribution(project, baseFactory, systemEntity, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_APP_PARAMETERS));
            vars.getCalculatedVariable().add(generateDeviceInfoContribution(project, baseFactory, systemEntity, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS));
        }
        doc.getDocumentContent().getDocumentContentAny().setAny(base);
    }

    /**
     * Mirrors the v1 overload line for line, with the same FQN format and the same per-device
     * source rules, and differs only in the model classes it creates.
     */
    private com.dravera.ssp.xmlmodel.opc_ua.base.CalculatedVariable generateDeviceInfoContribution(IPasProject project, com.dravera.ssp.xmlmodel.opc_ua.base.ObjectFactory baseFactory, ISystemEntity systemEntity, FS_CHECKSUM_TYPE checksumType) {
        com.dravera.ssp.xmlmodel.opc_ua.base.CalculatedVariable var = baseFactory.createCalculatedVariable();
        var.setFsst("st");

        INT32UDC calc = baseFactory.createINT32UDC();
        calc.setFsst("st");
        calc.setValue(0L);
        var.setCalculation(calc);

        String fqnStringDC = null;
        switch(checksumType){
            case FS_PROJECT_CHECKSUM:
                fqnStringDC = String.format(FQN_PRJ_CHECKSUM_STR, project.getName());
                break;
            case FS_PROJECT_CHECKSUM_APP_PARAMETERS:
                fqnStringDC = String.format(FQN_PRJ_CHECKSUM_APP_PARAMS_STR, project.getName());
                break;
            case FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS:
                fqnStringDC = String.format(FQN_PRJ_CHECKSUM_WITHOUT_APP_PARAMS_STR, project.getName());
                break;
        }
        var.setFqn( createSTStringDC(fqnStringDC));

        com.dravera.ssp.xmlmodel.opc_ua.base.Variables sourceVars =baseFactory.createVariables();
        sourceVars.setFsst("st");
        List<StringDC> fqns = sourceVars.getFqn();
        var.setSourceVariables(sourceVars);

        EList<PilzDevice> devices = ((OPCUAServerEntity) systemEntity).getAllDevices();
        for (PilzDevice device : devices) {
            boolean deviceSupportsApplicationParameters = deviceSupportsApplicationParameters(device);
            if (deviceSupportsApplicationParameters) {
                fqns.add(createDeviceChecksumString(device,checksumType));
            } else if( checksumType == FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM || checksumType == FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS){
                // If the device does not support application parameters, it will behave as the FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM
                // checksum in any case.
                fqns.add(createDeviceChecksumString(device, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM));
            }
        }

        return var;
    }

    @Override
    public String getPhysicalIdElement() {
        // Returns a fixed physical id element string.
        return "myopcuaserver";
    }

    /**
     * Builds the GNS namespace for the device from a namespace graph of the project.
     */
    protected Namespace createNamespace(IPasProject project, PilzDevice device) {
        Namespace namespace = _gnsFactory.createNamespace();
        namespace.setFsst("st");
        // The graph spans all domains of the project and is restricted to the UA OPC type.
        GraphWithRoot<INSVertex, ANSEdge> nsGraph = NamespaceRetrievalService.generateNamespaceGraph(project, INamespaceRetrievalService.ALL_DOMAINS, IOPCDevice.OPCType.UA);
        // Passes null for the fourth argument of createNamespaceFromGraph.
        return createNamespaceFromGraph(project, namespace, nsGraph, null, device);
    }


}
