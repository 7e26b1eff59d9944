/*
 * Base for version 0.1 OPC builders that turn one device into four SSP documents: a device
 * application document that references the config document, plus empty config, GNS and base
 * documents created here with header IDs from the constructor. buildOpcServer creates these,
 * passes them to generateDocuments to be filled, then adds document converter information to each.
 * runThroughDevices, storeLNSConfigID and generateTableOfDocs are helpers for that filling step:
 * they collect GNS entity info from every project device, record LNS config IDs and build the
 * table of documents.
 */
package com.dravera.pas.opcserver.runtime.v0.builder;

import com.dravera.pas.monitoring.common.builder.AbstractGNSBuilderV0;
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
import com.dravera.ssp.xmlmodel.opc.gns.GlobalNS;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

public abstract class AbstractOPCDocumentBuilderV0 extends AbstractGNSBuilderV0 implements OPCDocumentBuilder {


	/**
	 * Header-ID of the config document when generating new config document
	 */
	private final String OPC_CONFIG_HEADER;

	/**
	 * Header ID of the base document; when it equals the OPC UA base header, the base document
	 * version comes from the DDF service instead of "0.1".
	 */
	private final String OPC_BASE_HEADER;


	/**
	 * Arguments are config header first, base header second.
	 */
	public AbstractOPCDocumentBuilderV0(String configHead, String baseHeader) {
		super();
		this.OPC_BASE_HEADER = baseHeader;
		this.OPC_CONFIG_HEADER = configHead;
	}

	
	/**
	 * Returns an empty list when cantBuild holds or the device has no OPC server entity; otherwise
	 * always four documents in the order device application, config, GNS, base.
	 */
	@Override
	public Collection<SSPDocumentType> buildOpcServer(BuildContext<?> buildContext, PilzDevice device) {

		if (cantBuild(device)) {
			return Collections.emptyList();
		}

		ISystemEntity opcServerEntity = getOPCServerEntity(device);

		if (opcServerEntity == null) {
			return Collections.emptyList();
		}

		IPasProject project = buildContext.getProject();

		// Computed once because the same name is both the config document's name and the reference
		// stored in the device application document; the two must match.
		String configDocName = getOPCServerConfigDocName(project, device.getDeviceName(), OPCDocType.CONFIG, getOPCServerID());

		SSPDocumentType deviceApplicationDocument = createRuntimeDeviceApplication(project, device, configDocName, opcServerEntity);

		SSPDocumentType opcConfigDocument = DocumentUtils.createNewDocument(
				"ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1",
				OPC_CONFIG_HEADER,
				configDocName,
				"0.1",
				"ssp.platform.sw_domain::pst.document.content.v1");

		SSPDocumentType opcGnsDocument = DocumentUtils.createNewDocument(
				"ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::opc.gns.v1",
				getOPCServerConfigDocName(project, device.getDeviceName(), OPCDocType.GNS, getOPCServerID()),
				"0.1",
				"ssp.platform.sw_domain::pst.document.content.v1");

        // Every document version is "0.1" except a UA base document, whose version depends on the
        // device firmware.
        String baseDocVersion = "0.1";

		if("ssp.platform.sw_domain::opc_ua.base.v1".equals(OPC_BASE_HEADER)){
            IDDFService ddfService = (IDDFService) PASServicePlugin
                    .getPASService(IDDFService.class.getName());
            // The lookup key is the device order number as text, the firmware release cycle number
            // narrowed to int, the OPC UA server entity name and the base header.
            baseDocVersion = ddfService.getDocumentConverterVersion(String.valueOf(device.getDeviceOrderNumber()),(int) device.getFirmwareInformation().getReleaseCycleNumber(),SystemEntityNames.OPC_UA_SERVER_ENTITY, OPC_BASE_HEADER);
        }

		SSPDocumentType opcBaseDocument = DocumentUtils.createNewDocument(
				"ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1",
				OPC_BASE_HEADER,
				getOPCServerConfigDocName(project, device.getDeviceName(), OPCDocType.BASE, getOPCServerID()),
				baseDocVersion,
				"ssp.platform.sw_domain::pst.document.content.v1");
		
		// Documents are filled before converter information is added, so that step sees the
		// finished documents.
		generateDocuments(device, opcServerEntity, project, opcConfigDocument,
				opcGnsDocument, opcBaseDocument);
		
		ArrayList<SSPDocumentType> ret = null;
		ret = new ArrayList<SSPDocumentType>();
		ret.add(deviceApplicationDocument);
		ret.add(opcConfigDocument);
		ret.add(opcGnsDocument);
		ret.add(opcBaseDocument);
		
		// Add document converter information
		addDocumentConverterInformation(deviceApplicationDocument, opcServerEntity);
		addDocumentConverterInformation(opcBaseDocument, opcServerEntity);
		addDocumentConverterInformation(opcGnsDocument, opcServerEntity);
		addDocumentConverterInformation(opcConfigDocument, opcServerEntity);
		
		return ret;
	}
	
	

	/**
	 * Appends GNS entity info for every project device: a diagnostic server entry for this device
	 * when it is a DSV location or its tool is running, a DM value entry for other devices and for
	 * this device only if it has an engineering definition, and one entry per LNS config ID that
	 * belongs to the device.
	 */
	protected void runThroughDevices(IPasProject project, PilzDevice device, List<GlobalNS.EntityInfo> entityInfoList) {

		Collection<String> dsvDeviceNames = DSVLocationService
				.findDSVLocationNames(project);
		
		boolean isToolRunningOnDevice = device.isToolRunning();
		boolean isEngineeringDefinitionExistsDevice = device.isEngineeringDefinitionExists();
		
		for (ISSPDevice otherDevice : findIPasDevices(project)) {
			
			String otherDeviceName = otherDevice.getName();

			String otherDeviceNameLower = otherDeviceName.toLowerCase();
			// Case-sensitive comparison, whereas the LNS key match below compares lower-cased
			// names.
			boolean deviceNamesEqual = device.getDeviceName().equals(otherDeviceName);
			// Adds the diagnostic server entity of the device itself
			if (deviceNamesEqual
				&& (dsvDeviceNames.contains(otherDeviceName)
				    || isToolRunningOnDevice))	{
				

				// For device "PSS1" this yields "<project name node>.entity:PSS1.myDsrv".
				StringBuilder serviceId = new StringBuilder(
						getProjectNameNode(project));
				serviceId.append(".").append("entity:")
						.append(otherDevice.getName()).append(".")
						.append("myDsrv");


				Set<GlobalNS.EntityInfo> entityInfo = createEntityInfo(project,
						contructDiagServerIdentifier(project),
						serviceId.toString(), otherDevice.getName());
				entityInfoList.addAll(entityInfo);
			}

			
			// && binds tighter than ||, so this reads: another device, or this device when it has
			// an engineering definition.
			if ( !deviceNamesEqual 
				|| deviceNamesEqual && isEngineeringDefinitionExistsDevice ) {
				entityInfoList.addAll(createEntityInfo(project,
						contructDMValueKey(otherDeviceNameLower),
						contructDMValueKey(otherDeviceNameLower),
						otherDeviceName));
			}
			
			

			
			for (Map.Entry<String, String> deviceLnsIds : otherDevice.getAllLNSConfigIDs()) {

				String key = deviceLnsIds.getKey().toLowerCase();
				// Example: for device "PSS1", a key "prj.PSS1.lns" lower-cases to contain "pss1"
				// and is taken; entries with a null value are skipped.
				if (key.contains(otherDeviceNameLower) && deviceLnsIds.getValue() != null) {
					entityInfoList.addAll(createEntityInfo(project,
							deviceLnsIds.getValue(), deviceLnsIds.getKey(),
							otherDeviceName));
				}
			}
		}
	}

	/**
	 * Looks the device up by name and falls back to the lookup with an empty name; the assertion
	 * fails if both return null, and the ID is stored as both key and value.
	 */
	protected void storeLNSConfigID(IPasProject project, String configId, String deviceName) {
		ISSPDevice sspDevice = LNSConfigIDRetriever.findIPasDevice(project, deviceName);
		if(sspDevice == null) {
			sspDevice = LNSConfigIDRetriever.findIPasDevice(project, "");
		}
		Assert.isNotNull(sspDevice);
		sspDevice.storeLNSConfigID(configId, configId);
	}

	/**
	 * Marks the list "st" and appends one reference each for the base then the GNS document, each
	 * carrying a single version 1 by-content CHID whose hash is the MD5 of the document name.
	 */
	protected void generateTableOfDocs(SSPDocumentType base,
			SSPDocumentType gns, DocListTypeDC docs) {

		docs.setFsst("st");
		List<SSPDocRefDC> documentID = docs.getTDocumentID();
		for (SSPDocumentType docType : new SSPDocumentType[] { base, gns }) {
			String documentName = docType.getDocumentHeader().getDocumentName();
			SSPDocRefDC.SSPCHID psDocChid = DocumentUtils.createSSPCHID(1L,
					SSPIDAlgorithmTypeEnumDC.BY_CONTENT,
					DocumentUtils.getMD5(documentName),
					Fsst.ST.getName());

			List<SSPDocRefDC.SSPCHID> vWatchChids = new ArrayList<SSPDocRefDC.SSPCHID>();
			vWatchChids.add(psDocChid);

			SSPDocRefDC sspDocRefDC = DocumentUtils.createSSPDocRefDC(
					documentName,
					DocumentUtils.ST,
					vWatchChids);
			documentID.add(sspDocRefDC);
		}
	}
	

	
	/**
	 * The document name is lower-cased, and the document points at configDocName with a by-content
	 * ID at version 1.
	 */
	private SSPDocumentType createRuntimeDeviceApplication(IPasProject project, PilzDevice device, String configDocName, ISystemEntity opcSeverEntity) {
		String deviceName = device.getDeviceName();
		SSPDocumentType runtimeDeviceApplication = DocumentUtils.createNewDeviceApplicationDocument(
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
		return runtimeDeviceApplication;
	}
	
	/**
	 * Example: project "Plant", device "PSS1", server ID "opc" gives
	 * "prj::Plant.config_doc_rts:PSS1.opc.<type postfix>"; only the postfix differs between the
	 * config, GNS and base documents of one device.
	 */
	private String getOPCServerConfigDocName(IPasProject project, String deviceName, OPCDocType type, String opcIdentifier) {
		return String.format("prj::%s.config_doc_rts:%s.%s.%s",
				getProjectName(project), 
				deviceName, 
				opcIdentifier,
				type.getPostfix());
	}
	
	
	
	
	/**
	 * Builds "<project name node>.entity:<device name>.<physical id element>", the same shape as
	 * the diagnostic server ID in runThroughDevices.
	 */
	@Override
	public String generateRuntimeSystemEntityID(IPasProject project, PilzDevice pilzDevice) {
		final StringBuilder sb = new StringBuilder();
		sb.append(getProjectNameNode(project)).append(".").append("entity:").append(pilzDevice.getDeviceName()).append(".").append(getPhysicalIdElement());
		return sb.toString();
	}

}
