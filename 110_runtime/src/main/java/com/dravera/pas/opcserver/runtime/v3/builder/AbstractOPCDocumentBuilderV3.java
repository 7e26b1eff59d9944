/*
 * Builds the SSP documents that describe an OPC server on one device: a device-application
 * document plus config, GNS and base documents, whose config and base header types are fixed by
 * the constructor. buildOpcServer creates the empty documents in a fixed order, hands them to the
 * subclass's generateDocuments to fill, then adds converter information to each of the four
 * documents. The protected helpers give subclasses the pieces for that content: entity infos for
 * the project's devices, storage of LNS configuration IDs, and a table of documents referring to
 * the base and GNS documents. Both headers are final and shared by every build this instance
 * performs.
 */
package com.dravera.pas.opcserver.runtime.v3.builder;

import com.dravera.pas.monitoring.common.v3.builder.AbstractGNSBuilderV3;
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
import com.dravera.ssp.xmlmodel.v3.opc.gns.GlobalNS;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EMap;

public abstract class AbstractOPCDocumentBuilderV3  extends AbstractGNSBuilderV3 implements OPCDocumentBuilder{

	/**
	 * Header type passed as the third argument of createNewDocument for the config document; the
	 * base header plays the same role for the base document and also selects how its version is
	 * found.
	 */
	private final String OPC_CONFIG_HEADER;
	private final String OPC_BASE_HEADER;

	/**
	 * Creates the builder with the given document headers.
	 * @param configHead header type of the OPC config document
	 * @param baseHeader header type of the OPC base document
	 */
	public AbstractOPCDocumentBuilderV3(String configHead, String baseHeader) {
		OPC_BASE_HEADER = baseHeader;
		OPC_CONFIG_HEADER = configHead;
	}
	
	
	@Override
	public Collection<SSPDocumentType> buildOpcServer(	BuildContext<?> buildContext,
														PilzDevice device) {
		// Devices rejected by cantBuild, and devices without an OPC server entity, give an empty
		// list rather than null, so callers can always iterate the result.
		if (cantBuild(device)) {
			return Collections.emptyList();
		}

		
		final ISystemEntity opcServerEntity = getOPCServerEntity(device);
		if (opcServerEntity == null)
			return Collections.emptyList();
		
		final IPasProject project = buildContext.getProject();

		// creation of own configuration entry
		final String configDocName = getOPCServerConfigDocName(project, device.getDeviceName(), OPCDocType.CONFIG, getOPCServerID());
		final SSPDocumentType deviceApplicationDocument = createRuntimeDeviceApplication(project, device, configDocName, opcServerEntity);

		// creation of new document
		final SSPDocumentType opcConfigDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
																					"ssp.platform.sw_domain::pst.document.header.v1",
																					OPC_CONFIG_HEADER,
																					configDocName, 
																					"0.1", 
																					"ssp.platform.sw_domain::pst.document.content.v1"
		);

		// creation of new document
		final SSPDocumentType opcGnsDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
																					"ssp.platform.sw_domain::pst.document.header.v1",
																					"ssp.platform.sw_domain::opc.gns.v1",
																					getOPCServerConfigDocName(project, device.getDeviceName(), OPCDocType.GNS, getOPCServerID()),
																					"3.0",
																					"ssp.platform.sw_domain::pst.document.content.v1"
		);

		// Base documents keep version "0.1" unless the base header is the OPC UA one; then the
		// version comes from IDDFService, keyed by order number, release cycle number (narrowed to
		// int by the cast) and the OPC UA server entity.
		String baseDocVersion = "0.1";
		if("ssp.platform.sw_domain::opc_ua.base.v1".equals(OPC_BASE_HEADER)) {

			final IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
			baseDocVersion = ddfService.getDocumentConverterVersion("" + device.getDeviceOrderNumber(),
					(int)device.getFirmwareInformation().getReleaseCycleNumber(), 
					SystemEntityNames.OPC_UA_SERVER_ENTITY, "ssp.platform.sw_domain::opc_ua.base.v1");			
		}
		
		// creation of new document
		final SSPDocumentType opcBaseDocument = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
																					"ssp.platform.sw_domain::pst.document.header.v1",
																					OPC_BASE_HEADER,
																					getOPCServerConfigDocName(project, device.getDeviceName(), OPCDocType.BASE, getOPCServerID()),
																					baseDocVersion,
																					"ssp.platform.sw_domain::pst.document.content.v1"
		);

		// generation of document content
		generateDocuments(device, opcServerEntity, project, opcConfigDocument, opcGnsDocument, opcBaseDocument);

		// collect all documents created here
		ArrayList<SSPDocumentType> ret = null;
		// List order is device application, config, GNS, base; callers relying on positions depend
		// on this order.
		ret = new ArrayList<SSPDocumentType>();
		ret.add(deviceApplicationDocument);
		ret.add(opcConfigDocument);
		ret.add(opcGnsDocument);
		ret.add(opcBaseDocument);
		
		// add doc_converter information for all documents
		addDocumentConverterInformation(deviceApplicationDocument, opcServerEntity);
		// Converter information is added only after generateDocuments has filled the documents;
		// each of the four documents gets it once, in an order that differs from the list order.
		addDocumentConverterInformation(opcBaseDocument, opcServerEntity);
		addDocumentConverterInformation(opcGnsDocument, opcServerEntity);
		addDocumentConverterInformation(opcConfigDocument, opcServerEntity);
		
		return ret;
		
	};

	/**
	 * Runs through all Devices of the Project in order to find Diagnostic Server Runs.
	 * Also checks for LNS Configuration IDs.
	 * If a Service belongs to a Runs or has a LNS Configuration ID, an EntityInfo Element is created and stored in the entityInfoList.
	 * @param project the current Project
	 * @param device the current Devices
	 * @param entityInfoList the List of EntityInfos to which the found EntityInfos are added
	 */
	protected void runThroughDevices(	IPasProject project, 
			PilzDevice device, 
			List<GlobalNS.EntityInfo> entityInfoList) {
		
		// The diagnostic-server location names and the device flags are read once, before the
		// loop, and reused for every project device.
		Collection<String> dsvDeviceNames = DSVLocationService.findDSVLocationNames(project);
		boolean isToolRunningOnDevice = device.isToolRunning();
		boolean isEngineeringDefinitionExistsDevice = device.isEngineeringDefinitionExists();
		
		for (ISSPDevice otherDevice : findIPasDevices(project)) {
			final String otherDeviceName = otherDevice. getName();
			final String otherDeviceNameLower = otherDeviceName.toLowerCase();
			
			// The name comparison is exact and case-sensitive, unlike the LNS key matching below,
			// which lowercases both sides.
			boolean deviceNamesEqual = device.getDeviceName().equals(otherDeviceName);
			// If the OPC UA Server is on the same device as a Diagnostic Server they are in a Runs relationship
			if (deviceNamesEqual && (dsvDeviceNames.contains(otherDeviceName)|| isToolRunningOnDevice)) {

				// The service ID reads e.g. "<projectNode>.entity:plc1.myDsrv", the same shape as
				// generateRuntimeSystemEntityID but ending in "myDsrv".
				final StringBuilder serviceId = new StringBuilder(getProjectNameNode(project));
				serviceId.append(".")
				.append("entity:")
				.append(otherDevice.getName())
				.append(".")
				.append("myDsrv");
				
				final Set<GlobalNS.EntityInfo> entityInfo =  createEntityInfo(project,
						contructDiagServerIdentifier(project),
						serviceId.toString(),
						otherDevice.getName());
				entityInfoList.addAll(entityInfo);
			}
			
			// If the OPC UA Server or Devices are not equal or if they are, but also contain an Engineering definition,
			// an Entity Info for the device is added.
			if(!deviceNamesEqual || (deviceNamesEqual && isEngineeringDefinitionExistsDevice)) {
				
				// Other devices always get an entry; the server's own device gets one only if it
				// has an engineering definition. The lowercased name is used as both identifier
				// and key.
				entityInfoList.addAll( createEntityInfo(project, contructDMValueKey(otherDeviceNameLower), contructDMValueKey(otherDeviceNameLower), otherDeviceName));
			}
			// Only LNS entries whose lowercased key contains the lowercased device name are used,
			// and entries with a null value are skipped; e.g. key "PLC1_lns" matches device
			// "plc1". The original, un-lowercased key is passed on.
			final EMap<String, String> IDs = otherDevice.getAllLNSConfigIDs();
			for (Map.Entry<String, String> deviceLnsIds : IDs) {
				final String key = deviceLnsIds.getKey().toLowerCase();
				if (key.contains(otherDeviceNameLower)) {
					if (deviceLnsIds.getValue()!=null) {
						final Set<GlobalNS.EntityInfo> s = createEntityInfo(project, deviceLnsIds.getValue(), deviceLnsIds.getKey(),otherDeviceName);
						entityInfoList.addAll(s);
					}		
				}
			}
		} 
	}
	
	/**
	 * If no device matches the name, the device found under the empty name is used instead; if
	 * neither exists, Assert.isNotNull throws. The config ID is stored as both key and value.
	 */
	protected void storeLNSConfigID(IPasProject project, String configId, String deviceName) {
		ISSPDevice sspDevice = LNSConfigIDRetriever.findIPasDevice(project, deviceName);
		if (sspDevice == null) {
			sspDevice = LNSConfigIDRetriever.findIPasDevice(project, "");
		}
		Assert.isNotNull(sspDevice);
		sspDevice.storeLNSConfigID(configId, configId);;
	}
	
	
	
	
	/**
	 * Sets the fsst to "st", then appends one reference for the base document and one for the GNS
	 * document, in that order. Each reference carries a single CHID with version 1, by-content
	 * algorithm and the MD5 of the document name. Entries are appended to the existing list, so
	 * calling this twice on the same table duplicates them.
	 */
	protected void generateTableOfDocs(SSPDocumentType base, SSPDocumentType gns, DocListTypeDC tableOfDocs) {
		tableOfDocs.setFsst("st");
		List<SSPDocRefDC> documentID = tableOfDocs.getTDocumentID();
		
		for (SSPDocumentType docType :  new SSPDocumentType[]{ base, gns}) {
			String documentName = docType.getDocumentHeader().getDocumentName();
			SSPDocRefDC.SSPCHID psDocChid = DocumentUtils.createSSPCHID(1L, SSPIDAlgorithmTypeEnumDC.BY_CONTENT, DocumentUtils.getMD5(documentName), Fsst.ST.getName());
			List<SSPDocRefDC.SSPCHID> vWatchChids = new ArrayList<>();
			vWatchChids.add(psDocChid);
			documentID.add(DocumentUtils.createSSPDocRefDC(documentName, DocumentUtils.ST, vWatchChids));
			
		}
	}

	
	/**
	 * The document name is lowercased, and the document refers to the config document by its name
	 * with version 1 and the by-content algorithm.
	 */
	private SSPDocumentType createRuntimeDeviceApplication(IPasProject project, PilzDevice device, String configDocName, ISystemEntity opcSeverEntity) {
		String deviceName = device.getDeviceName();
		SSPDocumentType runtimeDeviceApplication = DocumentUtils.createNewDeviceApplicationDocument( "ssp.platform.sw_domain::pst.document.v1", 
				"ssp.platform.sw_domain::pst.document.header.v1",
				"ssp.platform.sw_domain::sfw.dab.config.v1",		
				getDiagnosticDeviceApplicationDocName(project, deviceName , "opcserver").toLowerCase(),
				"0.1",
				"ssp.platform.sw_domain::pst.document.content.v1",
				1L,
				opcSeverEntity,
				configDocName,
				SSPIDAlgorithmTypeEnumDC.BY_CONTENT
			);
		return runtimeDeviceApplication;
		
	}
	

	/**
	 * For project "p", device "d", identifier "x" and a type whose postfix is "gns", this gives
	 * "prj::p.config_doc_rts:d.x.gns".
	 */
	private String getOPCServerConfigDocName(IPasProject project, String deviceName, OPCDocType type, String opcIdentifier) {

		return String.format("prj::%s.config_doc_rts:%s.%s.%s", getProjectName(project), deviceName, opcIdentifier, type.getPostfix());
	}

	/**
	 * Gives "<projectNode>.entity:<deviceName>.<physicalIdElement>", joining the parts with dots
	 * in that order.
	 */
	@Override
	public  String generateRuntimeSystemEntityID(final IPasProject project, final PilzDevice pilzDevice) {
		final StringBuilder sb = new StringBuilder();
		sb.append(getProjectNameNode(project)).append(".")
		.append("entity:").append(pilzDevice.getDeviceName()).append(".")
		.append(getPhysicalIdElement());

		return sb.toString();		
	}
	
}
