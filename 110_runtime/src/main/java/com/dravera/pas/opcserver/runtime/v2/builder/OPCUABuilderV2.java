/*
 * Fills the OPC UA configuration, GNS and base documents for one device. generateDocuments
 * resolves the OPC device, writes the config document, which lists the base and GNS documents,
 * hands the GNS document to generateGnsDoc, and then fills the base document. The base document is
 * built from one of two schema variants, picked by its header version. Both variants set host,
 * port and locale and add checksum calculated variables. Each such variable is named by a
 * project-wide FQN and draws its source FQNs from every device of the OPC server entity.
 */
package com.dravera.pas.opcserver.runtime.v2.builder;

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
import com.dravera.ssp.xmlmodel.opc_ua.config.OPCUAConfig;
import com.dravera.ssp.xmlmodel.v1.opc_ua.base.CalculatedVariable;
import com.dravera.ssp.xmlmodel.v1.opc_ua.base.CalculatedVariables;
import com.dravera.ssp.xmlmodel.v1.opc_ua.base.ObjectFactory;
import com.dravera.ssp.xmlmodel.v2.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.v2.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.v2.opc.gns.Options;

import java.util.List;
import java.util.Optional;

import org.eclipse.emf.common.util.EList;

public class OPCUABuilderV2 extends AbstractOPCDocumentBuilderV2 {

  /**
   * Passed with OPC_CONFIG_HEADER to the superclass constructor; unlike the other constants it is
   * package-visible.
   */
  static final String OPC_BASE_HEADER = "ssp.platform.sw_domain::opc_ua.base.v1";
  private static final String OPC_CONFIG_HEADER = "ssp.platform.sw_domain::opc_ua.config.v1";
  /**
   * Templates whose %s is the project name; for project "Line1" this gives
   * "prj::Line1.ProjectInformation.ChecksumFSProject".
   */
  private static final String FQN_PRJ_CHECKSUM_STR =
      "prj::%s.ProjectInformation.ChecksumFSProject";
  private static final String FQN_PRJ_CHECKSUM_APP_PARAMS_STR =
      "prj::%s.ProjectInformation.ChecksumFSProjectAppParams";
  private static final String FQN_PRJ_CHECKSUM_WITHOUT_APP_PARAMS_STR =
      "prj::%s.ProjectInformation.ChecksumFSProjectWithoutAppParams";
  private static final String OPC_SERVER = "myOPCUA";

  public OPCUABuilderV2() {
    super(OPC_CONFIG_HEADER, OPC_BASE_HEADER);
  }

  @Override
  public ISystemEntity getOPCServerEntity(final PilzDevice device) {
    // The entity returned here must be an OPCUAServerEntity, because
    // generateDeviceInfoContribution casts the passed entity to that type to list its devices.
    return device.getSystemEntity(OPCUAServerEntity.class);
  }

  @Override
  public String getOPCServerID() {
    return OPC_SERVER;
  }

  @Override
  public void generateDocuments(final PilzDevice device, final ISystemEntity opcServerEntity,
      final IPasProject project, final SSPDocumentType opcConfigDocument,
      final SSPDocumentType opcGnsDocument, final SSPDocumentType opcBaseDocument) {

    // Only the base-document builders use the resolved OPC device; the config and GNS steps do not
    // need it.
    final IOPCDevice opcDevice = RuntimeUtils.getOPCDevice(project, device);
    generateConfigDoc(opcConfigDocument, opcBaseDocument, opcGnsDocument);
    generateGnsDoc(project, opcGnsDocument, device);
    // The version strings are compared exactly, so a header version other than "0.1" or "1.0" (or
    // a null one) leaves the base document without content.
    if ("0.1".equals(
        opcBaseDocument.getDocumentHeader().getDocumentVersion())) {
      generateBaseDocV0_1(project, opcBaseDocument, opcServerEntity, opcDevice, device);
    } else if ("1.0".equals(
        opcBaseDocument.getDocumentHeader().getDocumentVersion())) {
      generateBaseDocV1_0(project, opcBaseDocument, opcServerEntity, opcDevice, device);
    }
  }

  private void generateBaseDocV1_0(final IPasProject project,
      final SSPDocumentType opcBaseDocument, final ISystemEntity opcServerEntity,
      final IOPCDevice opcDevice, final PilzDevice device) {
    // This factory's v1 type makes overload resolution pick the v1 generateDeviceInfoContribution
    // further down.
    final com.dravera.ssp.xmlmodel.v1.opc_ua.base.ObjectFactory objectFactory = new com.dravera.ssp.xmlmodel.v1.opc_ua.base.ObjectFactory();
    final com.dravera.ssp.xmlmodel.v1.opc_ua.base.OPCUABase base = objectFactory.createOPCUABase();
    base.setFsst("st");

    // The dedicated OPC connection address wins; a null or empty one falls back to the device's
    // general IP address.
    if (opcDevice.getOPCConnectionIPAddress() != null
        && !opcDevice.getOPCConnectionIPAddress().isEmpty()) {
      base.setHostName(createSTStringDC(opcDevice.getOPCConnectionIPAddress()));
    } else {
      base.setHostName(createSTStringDC(opcDevice.getIpAddress()));
    }

    final INT16UDC portNum = objectFactory.createINT16UDC();
    portNum.setFsst("st");
    // Integer.parseInt throws NumberFormatException if the port text is not a plain decimal
    // integer, which aborts the whole generation.
    portNum.setValue(Integer.parseInt(opcDevice.getPort()));
    base.setPort(portNum);

    base.setDefaultLocale(createSTStringDC(DiagLanguageUtils.getPrimaryDiagLang()));

    final TBOOLDC isReadOnlyEnabled = objectFactory.createTBOOLDC();
    isReadOnlyEnabled.setFsst("st");
    // The schema stores the flag as a short, 1 for enabled and 0 for disabled.
    isReadOnlyEnabled.setValue((short) (opcDevice.isReadOnlyAccessEnabled() ? 1 : 0));
    base.setActivateReadOnlyPort(isReadOnlyEnabled);

    final INT16UDC readOnlyPortNum = objectFactory.createINT16UDC();
    readOnlyPortNum.setFsst("st");
    // The read-only port is parsed even when read-only access is disabled, so its text must still
    // be a valid integer.
    readOnlyPortNum.setValue(Integer.parseInt(opcDevice.getReadOnlyPort()));
    base.setReadOnlyPort(readOnlyPortNum);

    final CalculatedVariables vars = objectFactory.createCalculatedVariables();
    vars.setFsst("st");
    base.setCalculatedVariables(vars);

    // The plain project checksum is always the first entry; the list ends up with one entry, or
    // three when the device supports application parameters.
    final CalculatedVariable calculatedVariable = generateDeviceInfoContribution(project,
        objectFactory, opcServerEntity, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM);
    vars.getCalculatedVariable().add(calculatedVariable);

    // Only the generating device decides whether the two extra checksum variables exist; the other
    // devices are checked again inside generateDeviceInfoContribution.
    final boolean secure = deviceSupportsApplicationParameters(device);

    if (secure) {
      vars.getCalculatedVariable()
          .add(generateDeviceInfoContribution(project, objectFactory, opcServerEntity,
              FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_APP_PARAMETERS));
      vars.getCalculatedVariable()
          .add(generateDeviceInfoContribution(project, objectFactory, opcServerEntity,
              FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS));
    }

    // The finished base tree becomes the document's single "any" content; the document's header is
    // left unchanged.
    opcBaseDocument.getDocumentContent().getDocumentContentAny().setAny(base);
  }

  @Override
  public String generateDeviceApplicationTypeId() {
    return SystemEntityNames.OPC_UA_SERVER_ENTITY;
  }

  private void generateConfigDoc(final SSPDocumentType configDocument,
      final SSPDocumentType base, final SSPDocumentType gns) {
    final com.dravera.ssp.xmlmodel.opc_ua.config.ObjectFactory configFactory = new com.dravera.ssp.xmlmodel.opc_ua.config.ObjectFactory();
    final OPCUAConfig config = configFactory.createOPCUAConfig();
    config.setFsst("st");

    final DocListTypeDC tableOfDocs = configFactory.createDocListTypeDC();
    // generateTableOfDocs fills tableOfDocs from the base and GNS documents. It runs before those
    // documents get their content, so it can only use what they already hold at this point.
    generateTableOfDocs(base, gns, tableOfDocs);

    config.setTableOfDocuments(tableOfDocs);
    configDocument.getDocumentContent().getDocumentContentAny().setAny(config);
  }

  /**
   * Version 0.1 variant: the same steps as generateBaseDocV1_0 but with the unversioned base
   * schema classes and without the read-only access flag and read-only port.
   */
  private void generateBaseDocV0_1(final IPasProject project,
      final SSPDocumentType doc, final ISystemEntity opcServerEntity,
      final IOPCDevice opcDevice, final PilzDevice realDevice) {
    final com.dravera.ssp.xmlmodel.opc_ua.base.ObjectFactory baseFactory = new com.dravera.ssp.xmlmodel.opc_ua.base.ObjectFactory();
    final com.dravera.ssp.xmlmodel.opc_ua.base.OPCUABase base = baseFactory.createOPCUABase();
    base.setFsst("st");

    if (opcDevice.getOPCConnectionIPAddress() != null && !opcDevice
        .getOPCConnectionIPAddress().isEmpty()) {
      base.setHostName(createSTStringDC(opcDevice.getOPCConnectionIPAddress()));
    } else {
      base.setHostName(createSTStringDC(opcDevice.getIpAddress()));
    }

    final INT16UDC portNum = baseFactory.createINT16UDC();
    portNum.setFsst("st");
    portNum.setValue(Integer.parseInt(opcDevice.getPort()));
    base.setPort(portNum);

    base.setDefaultLocale(createSTStringDC(DiagLanguageUtils.getPrimaryDiagLang()));

    final com.dravera.ssp.xmlmodel.opc_ua.base.CalculatedVariables vars = baseFactory.createCalculatedVariables();
    vars.setFsst("st");
    base.setCalculatedVariables(vars);

    final com.dravera.ssp.xmlmodel.opc_ua.base.CalculatedVariable calculatedVariable = generateDeviceInfoContribution(
        project,
        baseFactory, opcServerEntity,
        FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM);
    vars.getCalculatedVariable().add(calculatedVariable);

    final boolean secure = deviceSupportsApplicationParameters(realDevice);

    if (secure) {
      vars.getCalculatedVariable()
          .add(generateDeviceInfoContribution(project, baseFactory, opcServerEntity,
              FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_APP_PARAMETERS));
      vars.getCalculatedVariable()
          .add(generateDeviceInfoContribution(project, baseFactory, opcServerEntity,
              FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS));
    }

    doc.getDocumentContent().getDocumentContentAny().setAny(base);
  }

  /**
   * Builds one calculated variable for a checksum type. Its calculation is fixed at 0 and its FQN
   * is the project-level name for that type. Its source list holds one device checksum FQN per
   * device of the server entity, filtered as in the loop below.
   */
  private com.dravera.ssp.xmlmodel.opc_ua.base.CalculatedVariable generateDeviceInfoContribution(
      final IPasProject project,
      final com.dravera.ssp.xmlmodel.opc_ua.base.ObjectFactory baseFactory,
      final ISystemEntity opcServerEntity,
      final FS_CHECKSUM_TYPE checksumType) {

    final com.dravera.ssp.xmlmodel.opc_ua.base.CalculatedVariable calculatedVariable = baseFactory
        .createCalculatedVariable();
    calculatedVariable
        .setFsst("st");

    final INT32UDC calc = baseFactory.createINT32UDC();
    calc.setFsst("st");
    calc.setValue(0L);
    calculatedVariable.setCalculation(calc);

    // Any checksum type not handled in the switch leaves this null, and that null is passed on to
    // createSTStringDC.
    String fqnStringDC = null;

    switch (checksumType) {
      case FS_PROJECT_CHECKSUM:
        fqnStringDC = String.format(FQN_PRJ_CHECKSUM_STR, project.getName());
        break;
      case FS_PROJECT_CHECKSUM_APP_PARAMETERS:
        fqnStringDC = String.format(FQN_PRJ_CHECKSUM_APP_PARAMS_STR, project.getName());
        break;
      case FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS:
        fqnStringDC = String.format(FQN_PRJ_CHECKSUM_WITHOUT_APP_PARAMS_STR,
            project.getName());
        break;
      default:
        break;
    }

    calculatedVariable.setFqn(createSTStringDC(fqnStringDC));

    final com.dravera.ssp.xmlmodel.opc_ua.base.Variables sourceVars = baseFactory.createVariables();
    sourceVars.setFsst("st");
    final List<StringDC> fqns = sourceVars.getFqn();
    // The source container is attached before it is filled; the entries are added afterwards
    // through the list taken from getFqn.
    calculatedVariable.setSourceVariables(sourceVars);

    // A ClassCastException is thrown here if the entity is not an OPCUAServerEntity.
    final EList<PilzDevice> devices = ((OPCUAServerEntity) opcServerEntity)
        .getAllDevices();

    for (final PilzDevice device : devices) {

      // depending on the device and the checksum type: adapt the fqns
      final boolean safeIOSupport = deviceSupportsApplicationParameters(device);

      // Example with device A (supports application parameters) and device B (does not):
      // FS_PROJECT_CHECKSUM yields A's and B's project checksums. The APP_PARAMETERS type yields
      // only A's entry. The WITHOUT_APP_PARAMETERS type yields A's WITHOUT entry plus B's plain
      // project checksum.
      if (safeIOSupport) {
        fqns.add(createDeviceChecksumString(device, checksumType));
        continue;
      }

      // Devices without application parameters have no separate checksums. For the project and
      // without-parameters sums they contribute their plain project checksum, and for the
      // with-parameters sum they contribute nothing.
      if (checksumType == FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM
          || checksumType == FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS) {
        fqns.add(createDeviceChecksumString(device, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM));
      }
    }
    return calculatedVariable;
  }

  /**
   * Twin of the method above for the v1 base schema; the FQN choice and device filtering are
   * identical, so a change to one should be made in both.
   */
  private CalculatedVariable generateDeviceInfoContribution(
      final IPasProject project, final ObjectFactory baseFactory,
      final ISystemEntity opcServerEntity, final FS_CHECKSUM_TYPE checksumType) {

    final CalculatedVariable calculatedVariable = baseFactory
        .createCalculatedVariable();
    calculatedVariable
        .setFsst("st");

    final INT32UDC calc = baseFactory.createINT32UDC();
    calc.setFsst("st");
    calc.setValue(0L);
    calculatedVariable.setCalculation(calc);

    String fqnStringDC = null;

    switch (checksumType) {
      case FS_PROJECT_CHECKSUM:
        fqnStringDC = String.format(FQN_PRJ_CHECKSUM_STR, project.getName());
        break;
      case FS_PROJECT_CHECKSUM_APP_PARAMETERS:
        fqnStringDC = String.format(FQN_PRJ_CHECKSUM_APP_PARAMS_STR, project.getName());
        break;
      case FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS:
        fqnStringDC = String.format(FQN_PRJ_CHECKSUM_WITHOUT_APP_PARAMS_STR,
            project.getName());
        break;
      default:
        break;
    }

    calculatedVariable.setFqn(createSTStringDC(fqnStringDC));

    // The v1 Variables type is needed here, as the unversioned one cannot be attached to a v1
    // calculated variable.
    final com.dravera.ssp.xmlmodel.v1.opc_ua.base.Variables sourceVars = baseFactory.createVariables();
    sourceVars.setFsst("st");
    final List<StringDC> fqns = sourceVars.getFqn();
    calculatedVariable.setSourceVariables(sourceVars);

    final EList<PilzDevice> devices = ((OPCUAServerEntity) opcServerEntity)
        .getAllDevices();

    for (final PilzDevice device : devices) {

      // depending on the device and the checksum type: adapt the fqns
      final boolean safeIOSupport = deviceSupportsApplicationParameters(device);

      if (safeIOSupport) {
        fqns.add(createDeviceChecksumString(device, checksumType));
        continue;
      }

      if (checksumType == FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM
          || checksumType == FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS) {
        fqns.add(createDeviceChecksumString(device, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM));
      }
    }// for
    return calculatedVariable;
  }

  @Override
  public String getPhysicalIdElement() {
    // Fixed physical identifier element, independent of the device or project.
    return "myopcuaserver";
  }

  /**
   * Returns null for every device.
   */
  protected Namespace createNamespace(final IPasProject project, final PilzDevice device) {
    // Namespaces are built in populateNamespaces instead.
    return null;
  }

  protected void populateNamespaces(final IPasProject project, final PilzDevice device,
      final GNSConfig gns) {
    // The graph covers all domains and is requested for the UA OPC type;
    // populateNamespacesFromGraph then adds its namespaces to gns for this device.
    final GraphWithRoot<INSVertex, ANSEdge> nsGraph =
        NamespaceRetrievalService.generateNamespaceGraph(project,
            INamespaceRetrievalService.ALL_DOMAINS, IOPCDevice.OPCType.UA);
    populateNamespacesFromGraph(project, device, gns, nsGraph);
  }

  /**
   * Always returns present options; only the array-access flag is set, taken from
   * createArrayAccessTypeValue for the device.
   */
  protected Optional<Options> createOptions(final PilzDevice pilzDevice) {
    final Options options = new Options();
    options.setFsst("st");
    final TBOOLDC arrayAccessType = createArrayAccessTypeValue(pilzDevice);
    options.setEnableArrays(arrayAccessType);
    return Optional.of(options);
  }
}
