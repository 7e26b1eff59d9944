/*
 * Specialises the abstract builder for an OPC DA server by supplying its header types, server ID,
 * entity lookup and the content of three documents. The config document gets a table of documents
 * that references the base and GNS documents. The GNS document is filled by the inherited
 * generateGnsDoc, using a namespace graph of all domains restricted to the DA type. The base
 * document carries the project name plus checksum ID entries for every device of the server
 * entity. Which checksum entries a device gets depends on whether it supports application
 * parameters.
 */
package com.dravera.pas.opcserver.runtime.v1.builder;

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
import com.dravera.ssp.xmlmodel.v1.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.v1.opc.gns.NamespaceNode;

public class OPCDABuilderV1 extends AbstractOPCDocumentBuilderV1 {
	private static final String OPC_CONFIG_DOCUMENT_NAME = "ssp.platform.sw_domain::opc.config.v1";
	private static final String OPC_BASE_DOCUMENT_NAME = "ssp.platform.sw_domain::opc.base.v1";
	/**
	 * Evaluates to "my_opc.opcserver" and becomes part of every OPC document name built by the
	 * parent class.
	 */
	private static final String OPC_SERVER_DA = String.format("my_opc.%s", "opcserver");

	/**
	 * These three suffixes are appended to the project name node to form the overall CRC IDs in
	 * the base document.
	 */
	private static final String CHECKSUM_FS_PROJECT_SUFFIX = ".ProjectInformation.ChecksumFSProject";
	private static final String CHECKSUM_FS_PROJECT_APP_PARAMS_SUFFIX = ".ProjectInformation.ChecksumFSProjectAppParams";
	private static final String CHECKSUM_FS_PROJECT_WITHOUT_APP_PARAMS_SUFFIX = ".ProjectInformation.ChecksumFSProjectWithoutAppParams";

	/**
	 * Written as the IEC61131 type of the checksum FS project node in
	 * setCheckSumFSProjectNodeType.
	 */
	private static final String FIFTEEN = "15";

	/**
	 * The base header here is not the OPC UA one, so the parent keeps the base document version at
	 * "0.1".
	 */
	public OPCDABuilderV1() {
		super("ssp.platform.sw_domain::opc.config.v1", "ssp.platform.sw_domain::opc.base.v1");
	}

	@Override
	public ISystemEntity getOPCServerEntity(PilzDevice device) {
		// A device without an OPCServerEntity makes buildOpcServer return an empty list, provided
		// this lookup returns null for it.
		return device.getSystemEntity(OPCServerEntity.class);
	}

	@Override
	public String getOPCServerID() {
		return OPC_SERVER_DA;
	}

	@Override
	public void generateDocuments(PilzDevice device, ISystemEntity opcServerEntity, IPasProject project,
			SSPDocumentType opcConfigDocument, SSPDocumentType opcGnsDocument, SSPDocumentType opcBaseDocument) {
		// The config document only reads the other documents' header names, which exist from
		// creation, so it can be filled before the GNS and base contents.
		generateConfigDoc(opcConfigDocument, opcBaseDocument, opcGnsDocument);
		generateGnsDoc(project, opcGnsDocument, device);
		generateBaseDoc(project, opcBaseDocument, (OPCServerEntity) opcServerEntity);
	}

	@Override
	public String generateDeviceApplicationTypeId() {
		return SystemEntityNames.OPC_SERVER_ENTITY;
	}

	/**
	 * Wraps the table of documents in an OPCConfig and sets it as the any-content of the config
	 * document.
	 */
	private void generateConfigDoc(SSPDocumentType configDocTye, SSPDocumentType baseDocType, SSPDocumentType gnsDocType) {
		ObjectFactory configFactory = new ObjectFactory();
		OPCConfig config = configFactory.createOPCConfig();
		config.setFsst("st");
		DocListTypeDC tableOfDocs = configFactory.createDocListTypeDC();
		generateTableOfDocs(baseDocType, gnsDocType, tableOfDocs);
		config.setTableOfDocuments(tableOfDocs);
		configDocTye.getDocumentContent().getDocumentContentAny().setAny(config);
	}

	private void generateBaseDoc(IPasProject project, SSPDocumentType baseDocType, OPCServerEntity opcServerEntity) {
		com.dravera.ssp.xmlmodel.opc.base.ObjectFactory baseFactory = new com.dravera.ssp.xmlmodel.opc.base.ObjectFactory();
		OPCBase base = baseFactory.createOPCBase();
		base.setFsst("st");
		DeviceInfo devInfo = baseFactory.createDeviceInfo();
		devInfo.setFsst("st");
		// devInfo is attached before the device loop adds entries to it, so entries added later
		// still end up in the base document.
		base.setDeviceInfo(devInfo);

		base.setSSPProjName(getStringDC(project.getModel().getName()));
		baseDocType.getDocumentContent().getDocumentContentAny().setAny(base);
		// One group of entries per device of the server entity. With no devices, devInfo stays
		// empty.
		for (PilzDevice device : opcServerEntity.getAllDevices()) {
			updateBaseDoc(project, devInfo, device, baseFactory);
		}
	}

	/**
	 * adds following information to the device info contribution:
	 * <ul>
	 * <li>the {@link #CHECKSUM_FS_PROJECT_SUFFIX}</li>
	 * <li>if the device supports application parameters: the
	 * {@link #CHECKSUM_FS_PROJECT_APP_PARAMS_SUFFIX} and
	 * {@link #CHECKSUM_FS_PROJECT_WITHOUT_APP_PARAMS_SUFFIX},</li>
	 * <li>if the device does not support application parameters: the
	 * {@link #CHECKSUM_FS_PROJECT_WITHOUT_APP_PARAMS_SUFFIX}, with the device CRC ID
	 * of the plain FS project checksum.</li>
	 * </ul>
	 *
	 * @param project
	 *            the IPasProject
	 * @param devInfo
	 *            the {@link DeviceInfo} device object where to add the entries
	 * @param realDevice
	 *            the device the entries are created for
	 * @param baseFactory
	 *            the {@link com.dravera.ssp.xmlmodel.opc.base.ObjectFactory} used
	 *            to create the objects
	 */
	private void updateBaseDoc(IPasProject project, DeviceInfo devInfo, PilzDevice realDevice,
			com.dravera.ssp.xmlmodel.opc.base.ObjectFactory baseFactory) {

		// Every device gets the plain FS project entry. Devices with application parameters get
		// two more, for three in total; the others get one more, for two in total.
		devInfo.getDevice().add(generateDeviceInfoContribution(project, realDevice, baseFactory,
				FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM, false));

		if (deviceSupportsApplicationParameters(realDevice)) {
			devInfo.getDevice().add(generateDeviceInfoContribution(project, realDevice, baseFactory,
					FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_APP_PARAMETERS, false));
			devInfo.getDevice().add(generateDeviceInfoContribution(project, realDevice, baseFactory,
					FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS, false));
		} else {
			// The override makes this entry's device CRC ID use the plain FS checksum, while its
			// overall CRC ID still uses the without-app-params suffix.
			devInfo.getDevice().add(generateDeviceInfoContribution(project, realDevice, baseFactory,
					FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS, true));
		}
	}

	/**
	 *
	 * @param project
	 *            the IPasProject
	 * @param realDevice
	 *            the device the entry is created for
	 * @param baseFactory
	 *            the {@link com.dravera.ssp.xmlmodel.opc.base.ObjectFactory} used to create the objects
	 * @param checksumType
	 *            the type of the checksum
	 * @param overrideWithChecksumFS
	 *            indicates if it is necessary to override the device CRC ID with normal checksum FS project
	 * @return the created device info entry
	 */
	private DeviceInfo.Device generateDeviceInfoContribution(IPasProject project, PilzDevice realDevice,
			com.dravera.ssp.xmlmodel.opc.base.ObjectFactory baseFactory,
			FS_CHECKSUM_TYPE checksumType, boolean overrideWithChecksumFS) {

		DeviceInfo.Device device = baseFactory.createDeviceInfoDevice();
		device.setFsst("st");
		String overallCRCID = null;
		// Any checksum type not listed leaves overallCRCID null.
		switch (checksumType) {
		case FS_PROJECT_CHECKSUM:
			overallCRCID = getProjectNameNode(project) + CHECKSUM_FS_PROJECT_SUFFIX;
			break;
		case FS_PROJECT_CHECKSUM_APP_PARAMETERS:
			overallCRCID = getProjectNameNode(project) + CHECKSUM_FS_PROJECT_APP_PARAMS_SUFFIX;
			break;
		case FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS:
			overallCRCID = getProjectNameNode(project) + CHECKSUM_FS_PROJECT_WITHOUT_APP_PARAMS_SUFFIX;
			break;
		default:
			break;

		}

		// Both CRC values are written as "0"; only the CRC IDs differ between entries.
		device.setOverallCrcID(createSTStringDC(overallCRCID));
		device.setDeviceCrc(createSTStringDC("0"));
		// Example: for a device without application parameters, the type is WITHOUT_APP_PARAMETERS
		// with the override set, so the device CRC ID is built for FS_PROJECT_CHECKSUM.
		device.setDeviceCrcID(createDeviceChecksumString(realDevice,
				overrideWithChecksumFS ? FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM : checksumType));
		device.setOverallCrc(createSTStringDC("0"));
		return device;
	}

	@Override
	public String getPhysicalIdElement() {
		// Becomes the last segment of the runtime system entity ID built by the parent class.
		return "opcserver";
	}

	protected Namespace createNamespace(IPasProject project, PilzDevice device) {
		Namespace namespace = _gnsFactory.createNamespace();
		namespace.setFsst("st");
		// The graph spans all domains but only the DA OPC type, so the GNS document lists DA nodes
		// only.
		GraphWithRoot<INSVertex, ANSEdge> nsGraph = NamespaceRetrievalService.generateNamespaceGraph(
				project,
				INamespaceRetrievalService.ALL_DOMAINS,
				IOPCDevice.OPCType.DA);

		return createNamespaceFromGraph(project, namespace, nsGraph, null, device);
	}

	/**
	 * Marks the checksum FS project node with IEC61131 type "15" and service type "1".
	 */
	protected void setCheckSumFSProjectNodeType(NamespaceNode checkSumFSProjectNode) {
		checkSumFSProjectNode.setIEC61131Type(createSTStringDC(FIFTEEN));
		checkSumFSProjectNode.setServiceType(createSTStringDC("1"));
	}
}
