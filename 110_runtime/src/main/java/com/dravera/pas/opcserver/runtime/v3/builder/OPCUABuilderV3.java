package com.dravera.pas.opcserver.runtime.v3.builder;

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
import com.dravera.ssp.xmlmodel.opc_ua.base.CalculatedVariable;
import com.dravera.ssp.xmlmodel.opc_ua.base.CalculatedVariables;
import com.dravera.ssp.xmlmodel.opc_ua.base.OPCUABase;
import com.dravera.ssp.xmlmodel.opc_ua.config.OPCUAConfig;
import com.dravera.ssp.xmlmodel.v1.opc_ua.base.Variables;
import com.dravera.ssp.xmlmodel.v3.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.v3.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.v3.opc.gns.Options;

import java.util.List;
import java.util.Optional;

import org.eclipse.emf.common.util.EList;

/**
 * Builds OPC UA server config and OPC UA server base documents.
 * 
 */
public class OPCUABuilderV3 extends AbstractOPCDocumentBuilderV3 {

    // + Members

    /** The header of the OPC UA server base document. */
    static final String OPC_BASE_HEADER = "ssp.platform.sw_domain::opc_ua.base.v1";

    /** The header of the OPC UA server config document. */
    private static final String OPC_CONFIG_HEADER = "ssp.platform.sw_domain::opc_ua.config.v1";

    /** The format string for the FQN of the project checksum. */
    private static final String FQN_PRJ_CHECKSUM_STR = "prj::%s.ProjectInformation.ChecksumFSProject";
    /**
     * The format string for the FQN of the project checksum with application
     * parameters.
     */
    private static final String FQN_PRJ_CHECKSUM_APP_PARAMS_STR = "prj::%s.ProjectInformation.ChecksumFSProjectAppParams";

    /**
     * The format string for the FQN of the project checksum without application
     * parameters.
     */
    private static final String FQN_PRJ_CHECKSUM_WITHOUT_APP_PARAMS_STR = "prj::%s.ProjectInformation.ChecksumFSProjectWithoutAppParams";

    /** The constant OPC server identifier */
    private static final String OPC_SERVER = "myOPCUA";

    // - Members

    // + Constructor

    /**
     * Instantiates a new builder.
     */
    public OPCUABuilderV3() {
        // Passes the config and base document headers to the shared document builder.
        super(OPC_CONFIG_HEADER, OPCUABuilderV3.OPC_BASE_HEADER);
    }

    // - Constructor

    // + Public Methods

    @Override
    public ISystemEntity getOPCServerEntity(final PilzDevice pilzDevice) {
        // Returns the OPCUAServerEntity attached to the device.
        return (OPCUAServerEntity) pilzDevice.getSystemEntity(OPCUAServerEntity.class);
    }

    @Override
    public String getOPCServerID() {
        return OPC_SERVER;
    }

    @Override
    public void generateDocuments(final PilzDevice pilzDevice, final ISystemEntity opcServerEntity,
            final IPasProject project, final SSPDocumentType opcServerConfigDoc,
            final SSPDocumentType gnsDeviceConfigDoc, final SSPDocumentType opcServerDoc) {
        // Get generic representation of current device
        final IOPCDevice currentDevice = RuntimeUtils.getOPCDevice(project, pilzDevice);

        // Build opc ua config document
        generateConfigDoc(opcServerConfigDoc, opcServerDoc, gnsDeviceConfigDoc);

        // Build gns config
        generateGnsDoc(project, gnsDeviceConfigDoc, pilzDevice);

        // Build OPC server document v0.1
        if ("0.1".equals(opcServerDoc.getDocumentHeader().getDocumentVersion()))
            generateBaseDocV0_1(project, opcServerDoc, opcServerEntity, currentDevice, pilzDevice);
        // Build OPC server document v1.0
        else if ("1.0".equals(opcServerDoc.getDocumentHeader().getDocumentVersion()))
            generateBaseDocV1_0(project, opcServerDoc, opcServerEntity, currentDevice, pilzDevice);

    }

    @Override
    public String generateDeviceApplicationTypeId() {
        return SystemEntityNames.OPC_UA_SERVER_ENTITY;
    }

    // - Public Methods

    // + Private Methods

    /**
     * Builds the config document for the OPC UA server.
     * 
     * @param doc The document
     * @param base The associated OPC UA server base document
     * @param gns The associated OPC UA server gns config document
     */
    private void generateConfigDoc(final SSPDocumentType doc, final SSPDocumentType base, final SSPDocumentType gns) {
        final com.dravera.ssp.xmlmodel.opc_ua.config.ObjectFactory objectFactory = new com.dravera.ssp.xmlmodel.opc_ua.config.ObjectFactory();

        final OPCUAConfig opcUAConfig = objectFactory.createOPCUAConfig();
        // Every generated element is marked with fsst "st", consistent with all other elements
        // this builder creates.
        opcUAConfig.setFsst("st");

        // Generate table of documents
        final DocListTypeDC tableOfDocs = objectFactory.createDocListTypeDC();
        generateTableOfDocs(base, gns, tableOfDocs);

        opcUAConfig.setTableOfDocuments(tableOfDocs);
        doc.getDocumentContent().getDocumentContentAny().setAny(opcUAConfig);

    }

    /**
     * Generates an OPC UA server base document of version 0.1
     * 
     * @param project The project to build from
     * @param doc The document wrapped object
     * @param opcServerEntity the OPC UA server entity
     * @param opcDevice A generic representation of the current device
     * @param pilzDevice The device to build from
     */
    private void generateBaseDocV0_1(final IPasProject project, final SSPDocumentType doc,
            final ISystemEntity opcServerEntity, final IOPCDevice opcDevice,
            final PilzDevice pilzDevice) {

        final com.dravera.ssp.xmlmodel.opc_ua.base.ObjectFactory objectFactory = new com.dravera.ssp.xmlmodel.opc_ua.base.ObjectFactory();

        final OPCUABase base = objectFactory.createOPCUABase();
        base.setFsst("st");

        // Set host name
        if (opcDevice.getOPCConnectionIPAddress() != null && !opcDevice.getOPCConnectionIPAddress().isEmpty())
            base.setHostName(createSTStringDC(opcDevice.getOPCConnectionIPAddress()));
        else
            base.setHostName(createSTStringDC(opcDevice.getIpAddress()));

        // Set port number
        final INT16UDC portNum = objectFactory.createINT16UDC();
        portNum.setFsst("st");
        // Port is a string on the device; a non-numeric or null value throws NumberFormatException
        // and aborts the build. The 16-bit unsigned type implies a port range of 0 to 65535, which
        // is not checked here.
        portNum.setValue(Integer.parseInt(opcDevice.getPort()));
        base.setPort(portNum);

        // Set default locale
        base.setDefaultLocale(createSTStringDC(DiagLanguageUtils.getPrimaryDiagLang()));

        // Generate calculated variables
        final CalculatedVariables variables = objectFactory.createCalculatedVariables();
        variables.setFsst("st");
        base.setCalculatedVariables(variables);

        // Add FS project checksum
        final CalculatedVariable checksumVar = generateDeviceInfoContribution(project, objectFactory,
                opcServerEntity, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM);

        variables.getCalculatedVariable().add(checksumVar);

        // Add checksum for fs project with app parameters
        if (deviceSupportsApplicationParameters(pilzDevice)) {
            // Devices with application-parameter support get two extra calculated variables beyond
            // the plain checksum, giving three in total, added in the order plain, with app
            // params, without app params.
            variables.getCalculatedVariable()
                    .add(generateDeviceInfoContribution(project, objectFactory, opcServerEntity,
                            FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_APP_PARAMETERS));

            // Add checksum for fs project without app parameters
            variables.getCalculatedVariable()
                    .add(generateDeviceInfoContribution(project, objectFactory, opcServerEntity,
                            FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS));
        }

        // Set OPC UA base as content of document
        doc.getDocumentContent().getDocumentContentAny().setAny(base);
    }

    /**
     * Generates an OPC UA server base document of version 1.0
     * 
     * @param project The project to build from
     * @param opcServerDoc the OPC UA server document
     * @param opcServerEntity the OPC UA server entity
     * @param opcDevice representation of the current device
     * @param pilzDevice The device to build from
     */
    private void generateBaseDocV1_0(final IPasProject project, final SSPDocumentType opcServerDoc,
            final ISystemEntity opcServerEntity, final IOPCDevice opcDevice,
            final PilzDevice pilzDevice) {

        final com.dravera.ssp.xmlmodel.v1.opc_ua.base.ObjectFactory objectFactory = new com.dravera.ssp.xmlmodel.v1.opc_ua.base.ObjectFactory();

        final com.dravera.ssp.xmlmodel.v1.opc_ua.base.OPCUABase base = objectFactory.createOPCUABase();
        base.setFsst("st");

        // Set host name
        if (opcDevice.getOPCConnectionIPAddress() != null && !opcDevice.getOPCConnectionIPAddress().isEmpty())
            base.setHostName(createSTStringDC(opcDevice.getOPCConnectionIPAddress()));
        else
            base.setHostName(createSTStringDC(opcDevice.getIpAddress()));

        // Set port number
        final INT16UDC portNum = objectFactory.createINT16UDC();
        portNum.setFsst("st");
        // Same parsing rule as version 0.1: a non-numeric port throws NumberFormatException.
        portNum.setValue(Integer.parseInt(opcDevice.getPort()));
        base.setPort(portNum);

        // Set default locale
        base.setDefaultLocale(createSTStringDC(DiagLanguageUtils.getPrimaryDiagLang()));

        // Activate read only port
        final TBOOLDC isReadOnlyEnabled = objectFactory.createTBOOLDC();
        isReadOnlyEnabled.setFsst("st");
        // The boolean is encoded as a short, 1 for enabled and 0 for disabled.
        isReadOnlyEnabled.setValue((short) (opcDevice.isReadOnlyAccessEnabled() ? 1 : 0));
        base.setActivateReadOnlyPort(isReadOnlyEnabled);

        // Set read only port number
        final INT16UDC readOnlyPortNum = objectFactory.createINT16UDC();
        readOnlyPortNum.setFsst("st");
        // The read-only port is parsed even when read-only access is disabled, so it must still
        // hold a numeric string in that case.
        readOnlyPortNum.setValue(Integer.parseInt(opcDevice.getReadOnlyPort()));
        base.setReadOnlyPort(readOnlyPortNum);

        // Generate calculated variables
        final com.dravera.ssp.xmlmodel.v1.opc_ua.base.CalculatedVariables variables = objectFactory
                .createCalculatedVariables();
        variables.setFsst("st");
        base.setCalculatedVariables(variables);

        // Add FS project checksum
        final com.dravera.ssp.xmlmodel.v1.opc_ua.base.CalculatedVariable checksumVar = generateDeviceInfoContribution(
                project, objectFactory, opcServerEntity, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM);

        variables.getCalculatedVariable().add(checksumVar);

        // Add checksum for fs project with app parameters
        if (deviceSupportsApplicationParameters(pilzDevice)) {
            // Same three-variable order as the version 0.1 document when the device supports
            // application parameters; otherwise only the plain checksum variable is present.
            variables.getCalculatedVariable()
                    .add(generateDeviceInfoContribution(project, objectFactory, opcServerEntity,
                            FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_APP_PARAMETERS));

            // Add checksum for fs project without app parameters
            variables.getCalculatedVariable()
                    .add(generateDeviceInfoContribution(project, objectFactory, opcServerEntity,
                            FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS));
        }

        // Set OPC UA base as content of document
        opcServerDoc.getDocumentContent().getDocumentContentAny().setAny(base);
    }

    /**
     * Generates the 'DeviceInfo' contribution of the OPC UA server document.
     * It lists all devices transferred to this OPC UA server.
     * 
     * @param project The project to build from
     * @param objectFactory the JAXB object factory for version 1.0
     * @param opcServerEntity the OPC UA server entity
     * @param checksumType The checksum type that will be added to the document
     * @return the device info contribution
     */
    private com.dravera.ssp.xmlmodel.v1.opc_ua.base.CalculatedVariable generateDeviceInfoContribution(
            final IPasProject project,
            final com.dravera.ssp.xmlmodel.v1.opc_ua.base.ObjectFactory objectFactory,
            final ISystemEntity opcServerEntity, final FS_CHECKSUM_TYPE checksumType) {

        // Generate output variable
        final com.dravera.ssp.xmlmodel.v1.opc_ua.base.CalculatedVariable variable = objectFactory
                .createCalculatedVariable();
        variable.setFsst("st");

        final INT32UDC calc = objectFactory.createINT32UDC();
        calc.setFsst("st");
        // The calculation value is always written as 0 here; only the FQN and the source variable
        // list differ between checksum variables.
        calc.setValue(0L);
        variable.setCalculation(calc);

        // Set FQN of OPC UA server variable
        String fqnStringDC = null;
        // Picks the server-side FQN from the checksum type, e.g. project "Demo" with
        // FS_PROJECT_CHECKSUM gives "prj::Demo.ProjectInformation.ChecksumFSProject". Any other
        // enum value leaves the FQN null, which is then passed on to createSTStringDC.
        switch (checksumType) {
            case FS_PROJECT_CHECKSUM:
                fqnStringDC = String.format(FQN_PRJ_CHECKSUM_STR, project.getName());
                break;
            case FS_PROJECT_CHECKSUM_APP_PARAMETERS:
                fqnStringDC = String.format(FQN_PRJ_CHECKSUM_APP_PARAMS_STR, project.getName());
                break;
            case FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS:
                fqnStringDC = String.format(FQN_PRJ_CHECKSUM_WITHOUT_APP_PARAMS_STR, project.getName());
                break;
            default:
                break;
        }

        variable.setFqn(createSTStringDC(fqnStringDC));

        // Generate children for 'Variables' of 'CalculatedVariable'
        final Variables sourceVars = objectFactory.createVariables();
        sourceVars.setFsst("st");
        final List<StringDC> fqns = sourceVars.getFqn();
        variable.setSourceVariables(sourceVars);

        // Add all devices transferred to the OPC UA server
        final EList<PilzDevice> devices = ((OPCUAServerEntity) opcServerEntity).getAllDevices();

        // For every device on the server: a device with application-parameter support contributes
        // a checksum of the requested type. A device without it contributes its plain FS project
        // checksum, but only to the plain and the "without app params" variables. For the "with
        // app params" variable such a device is left out entirely, so that list holds only
        // supporting devices and may be empty.
        for (final PilzDevice device : devices) {
            // Check if device supports application parameters
            final boolean appParamsSupport = deviceSupportsApplicationParameters(device);

            // If the device supports application parameters add it to the list
            if (appParamsSupport)
                fqns.add(createDeviceChecksumString(device, checksumType));
            // Add all devices transfer to the OPC server from the runtime view
            else if (checksumType
                    .equals(FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM) ||
                    checksumType
                            .equals(FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS))

                // Add checksum to list for device without application param support
                fqns.add(createDeviceChecksumString(device, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM));

        }
        return variable;
    }

    /**
     * Generates the 'DeviceInfo' contribution of the OPC UA server document.
     * It lists all devices transferred to this OPC UA server.
     * 
     * @param project The project to build from
     * @param objectFactory the JAXB object factory for version 0.1
     * @param opcServerEntity the OPC UA server entity
     * @param checksumType The checksum type that will be added to the document
     * @return the device info contribution
     */
    private CalculatedVariable generateDeviceInfoContribution(final IPasProject project,
            final com.dravera.ssp.xmlmodel.opc_ua.base.ObjectFactory objectFactory,
            final ISystemEntity opcServerEntity, final FS_CHECKSUM_TYPE checksumType) {

        // Generate output variable
        final CalculatedVariable variable = objectFactory.createCalculatedVariable();
        variable.setFsst("st");

        final INT32UDC calc = objectFactory.createINT32UDC();
        calc.setFsst("st");
        calc.setValue(0L);
        variable.setCalculation(calc);

        // Set FQN of OPC UA server variable
        String fqnStringDC = null;
        // Same FQN mapping as the version 1.0 overload; keep the three format strings and this
        // switch aligned in both.
        switch (checksumType) {
            case FS_PROJECT_CHECKSUM:
                fqnStringDC = String.format(FQN_PRJ_CHECKSUM_STR, project.getName());
                break;
            case FS_PROJECT_CHECKSUM_APP_PARAMETERS:
                fqnStringDC = String.format(FQN_PRJ_CHECKSUM_APP_PARAMS_STR, project.getName());
                break;
            case FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS:
                fqnStringDC = String.format(FQN_PRJ_CHECKSUM_WITHOUT_APP_PARAMS_STR, project.getName());
                break;
            default:
                break;
        }
        variable.setFqn(createSTStringDC(fqnStringDC));

        // Generate children for 'Variables' of 'CalculatedVariable'
        final com.dravera.ssp.xmlmodel.opc_ua.base.Variables sourceVars = objectFactory.createVariables();
        sourceVars.setFsst("st");
        final List<StringDC> fqns = sourceVars.getFqn();
        variable.setSourceVariables(sourceVars);

        // Add all devices transferred to the OPC UA server
        final EList<PilzDevice> devices = ((OPCUAServerEntity) opcServerEntity).getAllDevices();

        // Same per-device selection as the version 1.0 overload; the two must stay in step so both
        // document versions list the same source variables for a given checksum type.
        for (final PilzDevice device : devices) {
            final boolean appParamsSupport = deviceSupportsApplicationParameters(device);

            // If the device supports application parameters add it to the list
            if (appParamsSupport)
                fqns.add(createDeviceChecksumString(device, checksumType));
            // Add all devices transfer to the OPC server from the runtime view
            else if (checksumType
                    .equals(FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM) ||
                    checksumType
                            .equals(FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS))

                // Add checksum to list for device without application param support
                fqns.add(createDeviceChecksumString(device, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM));

        }
        return variable;
    }

    @Override
    public String getPhysicalIdElement() {
        return "myopcuaserver";
    }

    protected Namespace createNamespace(final IPasProject project, final PilzDevice pilzDevice) {

        // Returns null; namespaces are filled in through populateNamespaces instead.
        return null;
    }

    protected void populateNamespaces(final IPasProject project, final PilzDevice pilzDevice,
            final GNSConfig gns) {
        // Builds the namespace graph over all domains restricted to OPC UA, then fills the GNS
        // config from it.
        final GraphWithRoot<INSVertex, ANSEdge> nsGraph = NamespaceRetrievalService
                .generateNamespaceGraph(project, INamespaceRetrievalService.ALL_DOMAINS, IOPCDevice.OPCType.UA);

        populateNamespacesFromGraph(project, pilzDevice, gns, nsGraph);
    }

    protected Optional<Options> createOptions(final PilzDevice pilzDevice) {

        final Options options = new Options();
        options.setFsst("st");

        // Create the 'use arrays' value
        final TBOOLDC arrayAccessType = createArrayAccessTypeValue(pilzDevice);
        options.setEnableArrays(arrayAccessType);

        // Always returns options that are present; only the array setting varies per device.
        return Optional.of(options);
    }

    // - Private Methods
}
