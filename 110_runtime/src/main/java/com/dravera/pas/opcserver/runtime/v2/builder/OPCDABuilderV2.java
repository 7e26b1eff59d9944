/*
 * Fills the OPC DA variant of the runtime documents, using opc.config.v1 and opc.base.v1 headers,
 * server ID "my_opc.opcserver" and the device's OPCServerEntity. generateDocuments writes the
 * config document as a table referencing the base and GNS documents, and fills the GNS document
 * through the inherited generateGnsDoc. The base document gets the project name and checksum
 * entries for each device of the entity. The namespace content is drawn from a namespace graph
 * restricted to the DA OPC type.
 */
package com.dravera.pas.opcserver.runtime.v2.builder;

import com.dravera.pas.monitoring.common.FS_CHECKSUM_TYPE;
import com.dravera.pas.opcserver.runtime.runtimemodel.OPCServerEntity;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.services.core.logic.controller.NamespaceRetrievalService;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;
import com.dravera.ssp.xmlmodel.opc.base.DeviceInfo;
import com.dravera.ssp.xmlmodel.opc.base.OPCBase;
import com.dravera.ssp.xmlmodel.opc.config.OPCConfig;
import com.dravera.ssp.xmlmodel.opc.config.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.opc.gns.NamespaceNode;
import com.dravera.ssp.xmlmodel.v2.opc.gns.GNSConfig;
import com.dravera.ssp.xmlmodel.v2.opc.gns.Namespace;

public class OPCDABuilderV2 extends AbstractOPCDocumentBuilderV2 {

	private static final String OPC_CONFIG_DOCUMENT_NAME = "ssp.platform.sw_domain::opc.config.v1";

	private static final String OPC_BASE_DOCUMENT_NAME = "ssp.platform.sw_domain::opc.base.v1";

	/**
	 * Resolves to "my_opc.opcserver" and is used as the server ID segment in every document name.
	 */
	private static final String OPC_SERVER_DA = String.format("my_opc.%s", "opcserver");

	/**
	 * Each suffix is appended to the project name node to form the overall CRC ID of one checksum
	 * type.
	 */
	private static final String CHECKSUM_FS_PROJECT_SUFFIX = ".ProjectInformation.ChecksumFSProject";
	private static final String CHECKSUM_FS_PROJECT_APP_PARAMS_SUFFIX = ".ProjectInformation.ChecksumFSProjectAppParams";
	private static final String CHECKSUM_FS_PROJECT_WITHOUT_APP_PARAMS_SUFFIX = ".ProjectInformation.ChecksumFSProjectWithoutAppParams";

	private static final String FIFTEEN = "15";

	public OPCDABuilderV2() {
		super(OPC_CONFIG_DOCUMENT_NAME, OPC_BASE_DOCUMENT_NAME);
	}

	/**
	 * A null result makes buildOpcServer return an empty list, so generateDocuments only ever
	 * receives an OPCServerEntity from that path.
	 */
	@Override
	public ISystemEntity getOPCServerEntity(final PilzDevice device) {
		return device.getSystemEntity(OPCServerEntity.class);
	}

	@Override
	public String getOPCServerID() {
		return OPC_SERVER_DA;
	}

	/**
	 * The config document can be filled first because it reads only the base and GNS header names,
	 * which are set when the documents are created. The cast to OPCServerEntity relies on
	 * getOPCServerEntity above.
	 */
	@Override
	public void generateDocuments(final PilzDevice device, final ISystemEntity opcServerEntity,
			final IPasProject project, final SSPDocumentType opcConfigDocument,
			final SSPDocumentType opcGnsDocument, final SSPDocumentType opcBaseDocument) {

		this.generateConfigDoc(opcConfigDocument, opcBaseDocument, opcGnsDocument);
		this.generateGnsDoc(project, opcGnsDocument, device);
		this.generateBaseDoc(project, opcBaseDocument, (OPCServerEntity) opcServerEntity);
	}

	@Override
	public String generateDeviceApplicationTypeId() {
		return SystemEntityNames.OPC_SERVER_ENTITY;
	}

	/**
	 * Wraps the table of documents in an OPCConfig marked "st" and sets it as the config
	 * document's content.
	 */
	private void generateConfigDoc(final SSPDocumentType configDocument, final SSPDocumentType base,
			final SSPDocumentType gns) {

		final ObjectFactory configFactory = new ObjectFactory();

		final OPCConfig config = configFactory.createOPCConfig();
		config.setFsst("st");

		final DocListTypeDC tableOfDocs = configFactory.createDocListTypeDC();
		this.generateTableOfDocs(base, gns, tableOfDocs);
		config.setTableOfDocuments(tableOfDocs);

		configDocument.getDocumentContent().getDocumentContentAny().setAny(config);
	}

	/**
	 * devInfo is attached to the base before the device loop. Entries are added to that same
	 * object afterwards, so they still end up in the document. An entity with no devices yields an
	 * empty device list.
	 */
	private void generateBaseDoc(final IPasProject project, final SSPDocumentType doc, final OPCServerEntity opcServerEntity) {

		final com.dravera.ssp.xmlmodel.opc.base.ObjectFactory baseFactory = new com.dravera.ssp.xmlmodel.opc.base.ObjectFactory();

		final OPCBase base = baseFactory.createOPCBase();
		base.setFsst("st");

		final DeviceInfo devInfo = baseFactory.createDeviceInfo();
		devInfo.setFsst("st");
		base.setDeviceInfo(devInfo);
		base.setSSPProjName(this.getStringDC(project.getModel().getName()));

		doc.getDocumentContent().getDocumentContentAny().setAny(base);

		for(final PilzDevice device : opcServerEntity.getAllDevices()) {
			this.updateBaseDoc(project, devInfo, device, baseFactory);
		}
	}

	/**
	 * Each device gets FS_PROJECT_CHECKSUM first. With application parameter support it then gets
	 * the with-parameters and without-parameters entries, three in all. Otherwise it gets one
	 * without-parameters entry, two in all.
	 */
	private void updateBaseDoc(final IPasProject project, final DeviceInfo devInfo,
			final PilzDevice device, final com.dravera.ssp.xmlmodel.opc.base.ObjectFactory baseFactory) {

		devInfo.getDevice().add(this.generateDeviceInfoContribution(project, device,
				baseFactory, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM, false));

		if(this.deviceSupportsApplicationParameters(device)) {
			// On firmwares that support application parameters we only need 2 checksums.
			// The older, is matched to the old CHECK_SUM_FS_DESCRIPTION for backward compatibility.
			devInfo.getDevice().add(this.generateDeviceInfoContribution(project, device, baseFactory,
					FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_APP_PARAMETERS, false));

			devInfo.getDevice().add(this.generateDeviceInfoContribution(project, device, baseFactory,
					FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS, false));
		} else {
			// On firmwares without application parameters support, the checksum without app parameters match
			// exactly the PST project checksum, so we add just one with FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM.
			devInfo.getDevice().add(this.generateDeviceInfoContribution(project, device,
					baseFactory, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS, true));
		}
	}

	/**
	 * Both CRC values are written as "0"; only the IDs vary. Example:
	 * FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS with override true gives overall ID
	 * "<projectNameNode>.ProjectInformation.ChecksumFSProjectWithoutAppParams". Its device CRC ID
	 * is built for FS_PROJECT_CHECKSUM.
	 */
	private DeviceInfo.Device generateDeviceInfoContribution(final IPasProject project, final PilzDevice realDevice,
			final com.dravera.ssp.xmlmodel.opc.base.ObjectFactory baseFactory,
			final FS_CHECKSUM_TYPE checksumType, final boolean overrideWithChecksumFS) {

		final DeviceInfo.Device device = baseFactory.createDeviceInfoDevice();
		device.setFsst("st");
		String overallCRCID = null;

		switch (checksumType){
			case FS_PROJECT_CHECKSUM:
				overallCRCID = new StringBuilder().append(this.getProjectNameNode(project)).
						append(CHECKSUM_FS_PROJECT_SUFFIX).toString();
				break;

			case FS_PROJECT_CHECKSUM_APP_PARAMETERS:
				overallCRCID = new StringBuilder().append(this.getProjectNameNode(project)).
						append(CHECKSUM_FS_PROJECT_APP_PARAMS_SUFFIX).toString();
				break;

			case FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS:
				overallCRCID = new StringBuilder().append(this.getProjectNameNode(project)).
						append(CHECKSUM_FS_PROJECT_WITHOUT_APP_PARAMS_SUFFIX).toString();
				break;

			// Any other checksum type leaves overallCRCID null.
			default:
				break;
		}

		device.setOverallCrcID(this.createSTStringDC(overallCRCID));
		device.setDeviceCrc(this.createSTStringDC("0"));
		device.setDeviceCrcID(this.createDeviceChecksumString(realDevice,
				overrideWithChecksumFS ? FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM :  checksumType));
		device.setOverallCrc(this.createSTStringDC("0"));

		return device;
	}


	/**
	 * Becomes the last segment of the ID built by generateRuntimeSystemEntityID.
	 */
	@Override
	public String getPhysicalIdElement() {
		return "opcserver";
	}

	/**
	 * Returns null; the DA namespace content comes from populateNamespaces instead.
	 */
	protected Namespace createNamespace(final IPasProject project, final PilzDevice device) {
		// No namespace is created here.
		return null;
	}

	/**
	 * Builds the namespace graph over all domains, limited to the DA OPC type, and lets
	 * populateNamespacesFromGraph fill gns for the device.
	 */
	protected void populateNamespaces(final IPasProject project, final PilzDevice device, final GNSConfig gns) {
		final GraphWithRoot<INSVertex, ANSEdge> nsGraph = NamespaceRetrievalService.generateNamespaceGraph(project,
				INamespaceRetrievalService.ALL_DOMAINS, IOPCDevice.OPCType.DA);
		this.populateNamespacesFromGraph(project, device, gns, nsGraph);
	}


	/**
	 * Sets the IEC 61131 type and the service type of the FS project checksum node.
	 */
	protected void setCheckSumFSProjectNodeType(final NamespaceNode checkSumFSProjectNode) {
		// Writes "15" as the IEC 61131 type and "1" as the service type.
		checkSumFSProjectNode.setIEC61131Type(this.createSTStringDC(FIFTEEN));
		checkSumFSProjectNode.setServiceType(this.createSTStringDC("1"));
	}

}
