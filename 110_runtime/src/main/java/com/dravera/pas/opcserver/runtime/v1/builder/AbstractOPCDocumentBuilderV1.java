/*
 * Builds the runtime documents that configure an OPC server on one device. buildOpcServer returns
 * an empty list when cantBuild is true or the device has no OPC server entity. Otherwise it
 * creates four documents: the device application, config, GNS and base documents.
 * generateDocuments, supplied by the subclass, fills the content of the last three, and then
 * document converter information is attached to all four. The subclass also supplies the two
 * header types through the constructor, the server ID, the server entity and the physical ID
 * element. runThroughDevices, storeLNSConfigID and generateTableOfDocs are helpers the subclasses
 * call while filling content.
 */
package com.dravera.pas.opcserver.runtime.v1.builder;

import com.dravera.pas.monitoring.common.v1.builder.AbstractGNSBuilderV1;
import com.dravera.pas.network.logic.diagnostic.services.DSVLocationService;
import com.dravera.pas.opcserver.runtime.builder.OPCDocType;
import com.dravera.pas.opcserver.runtime.builder.OPCDocumentBuilder;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.SystemEntityNames;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.sspbuildsystem.logic.internal.LNSConfigIDRetriever;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.v1.opc.gns.GlobalNS;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EMap;

/**
 * Abstract class for OPC document builder. Generates all the necessary entities for
 * OPC-UA and OPC-DA servers.
 *
 */
public abstract class AbstractOPCDocumentBuilderV1 extends AbstractGNSBuilderV1 implements OPCDocumentBuilder {

	/**
	 * Header type of the config document. The base header type below also decides whether the base
	 * document version comes from the DDF service.
	 */
	private final String OPC_CONFIG_HEADER;
	private final String OPC_BASE_HEADER;

	/**
	 * The config header comes first and the base header second, so subclasses must pass them in
	 * that order.
	 */
	public AbstractOPCDocumentBuilderV1(String configHead, String baseHead) {
		OPC_BASE_HEADER = baseHead;
		OPC_CONFIG_HEADER = configHead;
	}

	/**
	 * The result is either empty or exactly four documents, in the order device application,
	 * config, GNS, base.
	 */
	@Override
	public Collection<SSPDocumentType> buildOpcServer(BuildContext<?> context, PilzDevice device) {

		// The OPC Server can not be built
		if (cantBuild(device)) {
			return Collections.emptyList();
		}

		ISystemEntity opcServerEntity = getOPCServerEntity(device);
		if (opcServerEntity == null) {
			return Collections.emptyList();
		}

		IPasProject project = context.getProject();

		String deviceName = device.getDeviceName();

		// Run time application components
		String configDocName = getOPCServerConfigDocName(project, deviceName, OPCDocType.CONFIG, getOPCServerID());
		SSPDocumentType deviceApplicationDocument = createRuntimeDeviceApplication(project, device,
				configDocName, opcServerEntity);

		SSPDocumentType opcConfigDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", OPC_CONFIG_HEADER,
				configDocName, "0.1", "ssp.platform.sw_domain::pst.document.content.v1");
		SSPDocumentType opcGnsDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", "ssp.platform.sw_domain::opc.gns.v1",
				getOPCServerConfigDocName(project, deviceName, OPCDocType.GNS, getOPCServerID()), "1.0", "ssp.platform.sw_domain::pst.document.content.v1");

		String docVersion = "0.1";
		// The version is looked up only for the OPC UA base header, keyed by device order number
		// and firmware release cycle; every other base header keeps "0.1". The release cycle
		// number is cast to int before the lookup.
		if ("ssp.platform.sw_domain::opc_ua.base.v1".equals(OPC_BASE_HEADER)) {
			IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
			docVersion = ddfService.getDocumentConverterVersion(String.valueOf(device.getDeviceOrderNumber()), (int) device.getFirmwareInformation().getReleaseCycleNumber(),
					SystemEntityNames.OPC_UA_SERVER_ENTITY, "ssp.platform.sw_domain::opc_ua.base.v1");
		}
		SSPDocumentType opcBaseDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1",
				OPC_BASE_HEADER, getOPCServerConfigDocName(project, deviceName, OPCDocType.BASE, getOPCServerID()),
				docVersion, "ssp.platform.sw_domain::pst.document.content.v1");

		// Content is generated only after all four documents exist, so a subclass can refer to
		// other documents' names, for example in the config document's table of documents.
		generateDocuments(device, opcServerEntity, project, opcConfigDocument, opcGnsDocument, opcBaseDocument);
		List<SSPDocumentType> ret = null;
		ret = new ArrayList<SSPDocumentType>();
		ret.add(deviceApplicationDocument);
		ret.add(opcConfigDocument);
		ret.add(opcGnsDocument);
		ret.add(opcBaseDocument);

		// Converter information is added after content generation, once for each of the four
		// returned documents.
		addDocumentConverterInformation(deviceApplicationDocument, opcServerEntity);
		addDocumentConverterInformation(opcBaseDocument, opcServerEntity);
		addDocumentConverterInformation(opcGnsDocument, opcServerEntity);
		addDocumentConverterInformation(opcConfigDocument, opcServerEntity);

		return ret;
	}

	/**
	 * Iterates through all devices of the project and collects the entity information for the
	 * diagnostic server of the given device, the DM values and the LNS config IDs of each device.
	 *
	 * @param project
	 *            the IPasProject
	 * @param device
	 *            the device the OPC server runs on
	 * @param opcDeviceIDs
	 *            the list the collected entity information is added to
	 */
	protected void runThroughDevices(IPasProject project, PilzDevice device, List<GlobalNS.EntityInfo> opcDeviceIDs) {

		// Device names listed as diagnostic server locations; a name in this set is one of the two
		// triggers for the diagnostic server entry below.
		Collection<String> dsvDeviceNames = DSVLocationService.findDSVLocationNames(project);
		boolean isToolRunningOnDevice = device.isToolRunning();
		boolean isEngineeringDefinitionExistsDevice = device.isEngineeringDefinitionExists();

		for (ISSPDevice otherDevice : findIPasDevices(project)) {
			String otherDeviceName = otherDevice.getName();
			String otherDeviceNameLower = otherDeviceName.toLowerCase();

			boolean deviceNamesEqual = device.getDeviceName().equals(otherDeviceName);
			// The diagnostic server entry is produced only for the OPC device itself, and only if
			// it is a diagnostic location or the tool is running on it.
			if (deviceNamesEqual && (dsvDeviceNames.contains(otherDeviceName) || isToolRunningOnDevice)) {

				// For a project node P and device PSS1 this builds "P.entity:PSS1.myDsrv".
				StringBuilder serviceId = new StringBuilder(getProjectNameNode(project));
				serviceId.append(".").append("entity:");
				serviceId.append(otherDevice.getName());
				serviceId.append(".").append("myDsrv");

				Set<GlobalNS.EntityInfo> entityInfo = createEntityInfo(
						project,
						contructDiagServerIdentifier(project),
						serviceId.toString(),
						otherDevice.getName());
				opcDeviceIDs.addAll(entityInfo);
			}

			// This is equivalent to "another device, or this device when it has an engineering
			// definition". Every other device always gets a DM value entry, keyed by its
			// lowercased name.
			if (!deviceNamesEqual || (deviceNamesEqual && isEngineeringDefinitionExistsDevice)) {
				opcDeviceIDs.addAll(createEntityInfo(
						project,
						contructDMValueKey(otherDeviceNameLower),
						contructDMValueKey(otherDeviceNameLower),
						otherDeviceName));
			}
			EMap<String, String> IDs = otherDevice.getAllLNSConfigIDs();
			// The EMap is walked with a raw iterator, so each entry is cast back to a String pair.
			for (Iterator iterator = IDs.iterator(); iterator.hasNext();) {
				Map.Entry<String, String> deviceLnsIds = (Map.Entry<String, String>) iterator.next();
				String key = deviceLnsIds.getKey().toLowerCase();
				// The key and device name are both lowercased, so the test is a case-insensitive
				// substring match. For example, key "PSS1_Cfg" matches device "pss1". Entries with
				// a null value are skipped.
				if (key.contains(otherDeviceNameLower) && deviceLnsIds.getValue() != null) {
					// The LNS config ID value is used as the entity identifier and its key as the
					// second argument.
					Set<GlobalNS.EntityInfo> s = createEntityInfo(
							project,
							deviceLnsIds.getValue(),
							deviceLnsIds.getKey(),
							otherDeviceName);
					opcDeviceIDs.addAll(s);
				}
			}
		}
	}

	/**
	 * Looks the device up by name and falls back to a lookup with an empty name. Eclipse Assert
	 * throws if both lookups return null. The config ID is then stored as both key and value.
	 */
	protected void storeLNSConfigID(IPasProject project, String configId, String deviceName) {
		ISSPDevice sspDevice = LNSConfigIDRetriever.findIPasDevice(project, deviceName);
		if (sspDevice == null) {
			sspDevice = LNSConfigIDRetriever.findIPasDevice(project, "");
		}
		Assert.isNotNull(sspDevice);
		sspDevice.storeLNSConfigID(configId, configId);
	}

	/**
	 * set the info within the table of docs field
	 *
	 * @param baseDoc
	 *            the base doc
	 * @param gnsDoc
	 *            the gns doc
	 * @param tableOfDocs
	 *            the field
	 */
	protected void generateTableOfDocs(SSPDocumentType baseDoc, SSPDocumentType gnsDoc, DocListTypeDC tableOfDocs) {
		// Each base and GNS document gets one reference in the table, in that order.
		tableOfDocs.setFsst("st");
		List<SSPDocRefDC> documentID = tableOfDocs
				.getTDocumentID();

		for (SSPDocumentType docType : new SSPDocumentType[]{baseDoc, gnsDoc}) {
			String documentName = docType.getDocumentHeader()
					.getDocumentName();

			// The single CHID per reference uses version 1 and the BY_CONTENT algorithm, but its
			// MD5 is taken over the document name, not the document content.
			SSPDocRefDC.SSPCHID psDocChid = DocumentUtils.createSSPCHID(1L, SSPIDAlgorithmTypeEnumDC.BY_CONTENT,
					DocumentUtils.getMD5(documentName), Fsst.ST.getName());
			List<SSPDocRefDC.SSPCHID> vWatchChids = new ArrayList<SSPDocRefDC.SSPCHID>();
			vWatchChids.add(psDocChid);

			documentID.add(DocumentUtils.createSSPDocRefDC(documentName, DocumentUtils.ST, vWatchChids));
		}
	}

	/**
	 * Builds the device application document under a lowercased name derived from the device and
	 * "opcserver". It carries the server entity and the config document name, so it points at the
	 * config document created by buildOpcServer.
	 */
	private SSPDocumentType createRuntimeDeviceApplication(IPasProject project, PilzDevice device,
			String configDocName, ISystemEntity opcSeverEntity) {
		String deviceName = device.getDeviceName();
		SSPDocumentType deviceApplicationDocument = DocumentUtils.createNewDeviceApplicationDocument(
				"ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::sfw.dab.config.v1",
				getDiagnosticDeviceApplicationDocName(project, deviceName, "opcserver").toLowerCase(),
				"0.1",
				"ssp.platform.sw_domain::pst.document.content.v1",
				1L,
				opcSeverEntity,
				configDocName,
				SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
		return deviceApplicationDocument;
	}

	/**
	 * Example: project "demo", device "PSS1", ID "my_opc.opcserver" and postfix X give
	 * "prj::demo.config_doc_rts:PSS1.my_opc.opcserver.X".
	 */
	private String getOPCServerConfigDocName(IPasProject project, String deviceName, OPCDocType type, String opcIdentifier) {
		return String.format("prj::%s.config_doc_rts:%s.%s.%s", getProjectName(project), deviceName, opcIdentifier,
				type.getPostfix());
	}

	/**
	 * Result is "<projectNameNode>.entity:<deviceName>.<physicalIdElement>". With the DA builder
	 * it ends in ".opcserver".
	 */
	@Override
	public String generateRuntimeSystemEntityID(IPasProject project, PilzDevice pilzDevice) {
		StringBuilder sb = new StringBuilder();
		sb.append(getProjectNameNode(project)).append(".");
		sb.append("entity:");
		sb.append(pilzDevice.getDeviceName()).append(".");

		sb.append(getPhysicalIdElement());

		return sb.toString();
	}

}
