/*
 * Builds the set of XML documents an OPC server runtime needs on one device. buildOpcServer first
 * checks the device and its OPC server entity, then names and creates a device-application
 * document and empty config, GNS and base documents. It passes the last three to the subclass's
 * generateDocuments, adds converter information to all four and returns them. The subclass
 * supplies the two header types through the constructor, plus the server ID, the entity lookup and
 * the physical ID element. runThroughDevices, storeLNSConfigID and generateTableOfDocs are helpers
 * the subclasses call while filling the documents.
 */
package com.dravera.pas.opcserver.runtime.v2.builder;

import com.dravera.pas.monitoring.common.v2.builder.AbstractGNSBuilderV2;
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
import com.dravera.ssp.xmlmodel.v2.opc.gns.GlobalNS;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EMap;

/**
 * Base builder to create the xml documents for the OPC server runtime.
 */
public abstract class AbstractOPCDocumentBuilderV2 extends AbstractGNSBuilderV2 implements OPCDocumentBuilder {

	/**
	 * Header type of the config document; OPC_BASE_HEADER below also decides whether the base
	 * document version comes from the DDF service.
	 */
	private final String OPC_CONFIG_HEADER;
	private final String OPC_BASE_HEADER;

	/**
	 * configHead becomes the config document's header type and baseHeader the base document's, so
	 * each subclass picks the document kinds it writes.
	 */
	public AbstractOPCDocumentBuilderV2(final String configHead, final String baseHeader) {
		this.OPC_BASE_HEADER = baseHeader;
		this.OPC_CONFIG_HEADER = configHead;
	}

	/**
	 * Returns an empty list when cantBuild rejects the device or it has no OPC server entity.
	 * Otherwise it returns exactly four documents in the order device application, config, GNS,
	 * base.
	 */
	@Override
	public Collection<SSPDocumentType> buildOpcServer(final BuildContext<?> buildContext, final PilzDevice device) {

		if (cantBuild(device)) {
			return Collections.emptyList();
		}

		final ISystemEntity opcServerEntity = getOPCServerEntity(device);
		if (opcServerEntity == null) {
			return Collections.emptyList();
		}

		final IPasProject project = buildContext.getProject();

		// ----------------------------------------------------------
		// create config document name

		final String configDocName = this.getOPCServerConfigDocName(project, device.getDeviceName(), OPCDocType.CONFIG,
				this.getOPCServerID());

		// create device-application
		final SSPDocumentType deviceApplicationDocument = this.createRuntimeDeviceApplication(project, device, configDocName,
				opcServerEntity);

		// create xxxxx.config.v1 document
		final SSPDocumentType opcConfigDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", OPC_CONFIG_HEADER,
				configDocName, "0.1", "ssp.platform.sw_domain::pst.document.content.v1");

		// create opc.gns.v1 document
		final SSPDocumentType opcGnsDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", "ssp.platform.sw_domain::opc.gns.v1",
				this.getOPCServerConfigDocName(project, device.getDeviceName(), OPCDocType.GNS, this.getOPCServerID()), "2.0",
				"ssp.platform.sw_domain::pst.document.content.v1");

		// create opc_base/ua.base.v1 document
		String baseDocVersion = "0.1";
		// Only the OPC UA base header gets its version from the DDF service, keyed by order number
		// as text, release cycle number cast to int and the OPC UA server entity name; any other
		// base header keeps "0.1".
		if ("ssp.platform.sw_domain::opc_ua.base.v1".equals(this.OPC_BASE_HEADER)) {
			final IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

			baseDocVersion = ddfService.getDocumentConverterVersion(new StringBuilder().append(device.getDeviceOrderNumber()).toString(),
					(int) device.getFirmwareInformation().getReleaseCycleNumber(), SystemEntityNames.OPC_UA_SERVER_ENTITY,
					"ssp.platform.sw_domain::opc_ua.base.v1");

		}
		// The base document name uses the same pattern as the config and GNS names and differs
		// only in the BASE postfix.
		final SSPDocumentType opcBaseDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", this.OPC_BASE_HEADER,
				this.getOPCServerConfigDocName(project, device.getDeviceName(), OPCDocType.BASE, this.getOPCServerID()), baseDocVersion,
				"ssp.platform.sw_domain::pst.document.content.v1");

		// ----------------------------------------------------------
		// Do plugin specific stuff
		this.generateDocuments(device, opcServerEntity, project, opcConfigDocument, opcGnsDocument, opcBaseDocument);

		// ----------------------------------------------------------
		// fill list with the four documents.
		ArrayList<SSPDocumentType> ret = null;
		// The list order fixes the order of documents handed back to the caller.
		ret = new ArrayList<>();

		ret.add(deviceApplicationDocument);
		ret.add(opcConfigDocument);
		ret.add(opcGnsDocument);
		ret.add(opcBaseDocument);

		// Converter information is attached only after generateDocuments has filled the contents
		// of the config, GNS and base documents.
		this.addDocumentConverterInformation(deviceApplicationDocument, opcServerEntity);
		this.addDocumentConverterInformation(opcBaseDocument, opcServerEntity);
		this.addDocumentConverterInformation(opcGnsDocument, opcServerEntity);
		this.addDocumentConverterInformation(opcConfigDocument, opcServerEntity);

		return ret;
	}

	/**
	 * Appends EntityInfo sets to the caller's entityInfoList for every device findIPasDevices
	 * returns, without clearing the list first. The device itself gets a DSV poll entry when it is
	 * a DSV location or the tool runs on it. Every other device gets a DM value key entry, and the
	 * device itself gets one only when an engineering definition exists. Each device also adds
	 * entries for its LNS config IDs.
	 */
	protected void runThroughDevices(final IPasProject project, final PilzDevice device,
			final List<GlobalNS.EntityInfo> entityInfoList) {

		// This path have additional access to DSV for data gathering:
		// services.diagsv: Diagnostic subsystem server services.
		final Collection<String> dsvDeviceNames = DSVLocationService.findDSVLocationNames(project);

		final boolean isToolRunningOnDevice = device.isToolRunning();

		final boolean isEngineeringDefinitionExistsDevice = device.isEngineeringDefinitionExists();
		for (ISSPDevice otherDevice : this.findIPasDevices(project)) {

			String otherDeviceName = otherDevice.getName();
			String otherDeviceNameLower = otherDeviceName.toLowerCase();
			boolean deviceNamesEqual = device.getDeviceName().equals(otherDeviceName);
			// Names are compared exactly and case-sensitively. For a device "PLC1" the service ID
			// becomes "<projectNameNode>.entity:PLC1.myDsrv".
			if (deviceNamesEqual && (dsvDeviceNames.contains(otherDeviceName) || isToolRunningOnDevice)) {

				// entry for the DSV to poll the OPC-Server
				final StringBuilder serviceId = new StringBuilder(this.getProjectNameNode(project));
				serviceId.append(".").append("entity:").append(otherDevice.getName()).append(".").append("myDsrv");

				final Set<GlobalNS.EntityInfo> entityInfo = this.createEntityInfo(project, this.contructDiagServerIdentifier(project),
						serviceId.toString(), otherDevice.getName());
				entityInfoList.addAll(entityInfo);
			}

			// service.rts.config EngineeringDefinition
			if (!(deviceNamesEqual)
					|| (deviceNamesEqual && isEngineeringDefinitionExistsDevice)) {
				// Matching other device types are also added to the list
				entityInfoList.addAll(this.createEntityInfo(project, this.contructDMValueKey(otherDeviceNameLower),
						this.contructDMValueKey(otherDeviceNameLower), otherDeviceName));
			}

			// Add EntityInfo for device monitors and device buffers
			final EMap<String, String> IDs = otherDevice.getAllLNSConfigIDs();

			// Keys and device name are both lowercased before the contains test, so key
			// "Dev.PLC1.Mon" matches device "plc1". Entries whose value is null are skipped.
			for (final Map.Entry<String, String> deviceLnsIds : IDs) {
				final String key = deviceLnsIds.getKey().toLowerCase();
				// add EntityInfos only for the device itself and for the DiagSV, but not for the RemoteIO Servers
				if (key.contains(otherDeviceNameLower) && (deviceLnsIds.getValue() != null)) {
					final Set<GlobalNS.EntityInfo> s = this.createEntityInfo(project, deviceLnsIds.getValue(), deviceLnsIds.getKey(),
							otherDeviceName);
					entityInfoList.addAll(s);
				}
			}
		}
	}

	/**
	 * Looks up the device by name and falls back to the device found for an empty name.
	 * Assert.isNotNull throws if both lookups return null. configId is stored as both key and
	 * value.
	 */
	protected void storeLNSConfigID(final IPasProject project, final String configId,
			final String deviceName) {
		ISSPDevice sspDevice = LNSConfigIDRetriever.findIPasDevice(project, deviceName);
		if (sspDevice == null) {
			sspDevice = LNSConfigIDRetriever.findIPasDevice(project, "");
		}
		Assert.isNotNull(sspDevice);

		sspDevice.storeLNSConfigID(configId, configId);
	}

	/**
	 * Marks the table "st" and appends one reference to its TDocumentID list for base, then one
	 * for gns. Each reference has a single CHID built with 1, BY_CONTENT and the MD5 of the
	 * document name, so the headers must already hold their names.
	 */
	protected void generateTableOfDocs(final SSPDocumentType base, final SSPDocumentType gns,
			DocListTypeDC tableOfDocs) {
		tableOfDocs.setFsst("st");
		final List<SSPDocRefDC> documentID = tableOfDocs.getTDocumentID();

		for(final SSPDocumentType docType : new SSPDocumentType[]{base, gns}) {
			String documentName = docType.getDocumentHeader().getDocumentName();
			SSPDocRefDC.SSPCHID psDocChid = DocumentUtils.createSSPCHID(1L, SSPIDAlgorithmTypeEnumDC.BY_CONTENT,
					DocumentUtils.getMD5(documentName), Fsst.ST.getName());
			final List<SSPDocRefDC.SSPCHID> vWatchChids = new ArrayList<>();
			vWatchChids.add(psDocChid);
			documentID.add(DocumentUtils.createSSPDocRefDC(documentName,
					DocumentUtils.ST, vWatchChids));
		}
	}

	/**
	 * The document name comes from getDiagnosticDeviceApplicationDocName with "opcserver",
	 * lowercased. The document refers to the config document by configDocName and carries the OPC
	 * server entity.
	 */
	private SSPDocumentType createRuntimeDeviceApplication(final IPasProject project,
			final PilzDevice device, final String configDocName, final ISystemEntity opcSeverEntity) {
		final String deviceName = device.getDeviceName();

		final SSPDocumentType runtimeDeviceApplication = DocumentUtils
				.createNewDeviceApplicationDocument("ssp.platform.sw_domain::pst.document.v1",
						"ssp.platform.sw_domain::pst.document.header.v1",
						"ssp.platform.sw_domain::sfw.dab.config.v1", this
								.getDiagnosticDeviceApplicationDocName(project, deviceName, "opcserver")
								.toLowerCase(),
						"0.1", "ssp.platform.sw_domain::pst.document.content.v1", 1L, opcSeverEntity, configDocName,
						SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
		return runtimeDeviceApplication;
	}

	/**
	 * Example: project name "Demo", device "PLC1", server ID "my_opc.opcserver", postfix "gns"
	 * gives "prj::Demo.config_doc_rts:PLC1.my_opc.opcserver.gns".
	 */
	private String getOPCServerConfigDocName(final IPasProject project,
			final String deviceName, final OPCDocType type, final String opcServerID) {
		return String.format("prj::%s.config_doc_rts:%s.%s.%s", this.getProjectName(project), deviceName,
				opcServerID, type.getPostfix());
	}

	/**
	 * Builds "<projectNameNode>.entity:<deviceName>.<physicalIdElement>", the same prefix pattern
	 * runThroughDevices uses for the DSV service ID.
	 */
	@Override
	public String generateRuntimeSystemEntityID(final IPasProject project,
			final PilzDevice pilzDevice) {

		final StringBuilder sb = new StringBuilder();

		sb.append(this.getProjectNameNode(project)).append(".").append("entity:").append(pilzDevice.getDeviceName())
		.append(".").append(this.getPhysicalIdElement());

		return sb.toString();
	}
}
