/*
 * Declares what a per-device OPC server builder must provide: the server's SSP documents, the IDs
 * of its runtime entity and the entity itself. It also holds shared document-type and version
 * constants. OPCServerBuild gets an implementation from OPCServerProvider. While populating the
 * runtime entity it calls generateRuntimeSystemEntityID and generateDeviceApplicationTypeId, and
 * later it calls buildOpcServer for the device's documents.
 */
package com.dravera.pas.opcserver.runtime.builder;

import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;

import java.util.Collection;

public interface OPCDocumentBuilder
{
		public static final String OPC_GNS_DOC= "ssp.platform.sw_domain::opc.gns.v1";
		public static final String PST_DOCUMENT_CONTENT_V1= "ssp.platform.sw_domain::pst.document.content.v1";
		public static final String SFW_DAB_CONFIG_V1= "ssp.platform.sw_domain::sfw.dab.config.v1";
		public static final String DOCUMENT_VERSION_0_1="0.1";
		public static final String DOCUMENT_VERSION_1_0= "1.0";
		public static final String DOCUMENT_VERSION_2_0= "2.0";
		public static final String DOCUMENT_VERSION_3_0= "3.0";
		public static final String ENTITY = "entity:";
		public static final String OPC_SERVER = "opcserver";

		Collection<SSPDocumentType> buildOpcServer(BuildContext<?> buildContext, PilzDevice device);

		String generateRuntimeSystemEntityID (IPasProject project, PilzDevice device);

		String generateDeviceApplicationTypeId();

		String getOPCServerID();

		ISystemEntity getOPCServerEntity(PilzDevice device);

		/**
		 * Fills the three documents of one device and system entity; the documents come in the
		 * order base, GNS, config.
		 */
		void generateDocuments (
			PilzDevice device,
			ISystemEntity systemEntity, 
			IPasProject project, 
			SSPDocumentType baseDocument, 
			SSPDocumentType gnsDocument, 
			SSPDocumentType configDocument);

		String getPhysicalIdElement();

}
