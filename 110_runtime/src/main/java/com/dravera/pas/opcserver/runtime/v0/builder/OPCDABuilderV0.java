/*
 * Fills the three OPC DA server documents for a device: a config document whose table of documents
 * points at the base and GNS documents, a GNS document holding a namespace built from the
 * project's DA namespace graph, and a base document listing checksum entries. generateDocuments
 * fills them in a fixed order (config, GNS, base), and each step places its model object into its
 * document's content slot. The base document has one DeviceInfo that collects entries for every
 * device of the server entity: three per device that supports application parameters, two
 * otherwise.
 */
package com.dravera.pas.opcserver.runtime.v0.builder;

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
import com.dravera.ssp.xmlmodel.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.opc.gns.NamespaceNode;

public class OPCDABuilderV0 extends AbstractOPCDocumentBuilderV0 {
   private static final String OPC_CONFIG_DOCUMENT_NAME       = "ssp.platform.sw_domain::opc.config.v1";
   private static final String OPC_BASE_DOCUMENT_NAME         = "ssp.platform.sw_domain::opc.base.v1";
   
   /**
    * Resolves to "my_opc.opcserver" and is returned as the server ID.
    */
   private static final String OPC_SERVER_DA = String.format("my_opc.%s", "opcserver");

   /**
    * Each suffix is appended to the project name node to form the overall CRC ID of one checksum
    * entry.
    */
   private static final String CHECKSUM_FS_PROJECT_SUFFIX                       = ".ProjectInformation.ChecksumFSProject";          
   private static final String CHECKSUM_FS_PROJECT_APP_PARAMS_SUFFIX            = ".ProjectInformation.ChecksumFSProjectAppParams";
   private static final String CHECKSUM_FS_PROJECT_WITHOUT_APP_PARAMS_SUFFIX    = ".ProjectInformation.ChecksumFSProjectWithoutAppParams";
   /**
    * Written as the IEC 61131 type of the checksum node in setCheckSumFSProjectNodeType.
    */
   private static final String FIFTEEN = "15";
   
   
   public OPCDABuilderV0() {
      super(OPC_CONFIG_DOCUMENT_NAME, OPC_BASE_DOCUMENT_NAME);
   }


   @Override
   public ISystemEntity getOPCServerEntity(PilzDevice device) {
      return (OPCServerEntity)device.getSystemEntity(OPCServerEntity.class);
   }

   @Override
   public String getOPCServerID() {
      return OPC_SERVER_DA;
   }

   @Override
   public void generateDocuments(PilzDevice device, ISystemEntity opcServerEntity, IPasProject project, SSPDocumentType opcConfigDocument, SSPDocumentType opcGnsDocument, SSPDocumentType opcBaseDocument) {
      // The table of documents is built here, before the GNS and base contents are filled in by
      // the next two calls.
      generateConfigDoc(opcConfigDocument, opcBaseDocument, opcGnsDocument );
      generateGnsDoc(project, opcGnsDocument, device);
      generateBaseDoc(project, opcBaseDocument, (OPCServerEntity)opcServerEntity);
   }

   @Override
   public String generateDeviceApplicationTypeId() {
      return SystemEntityNames.OPC_SERVER_ENTITY;
   }


   private void generateConfigDoc(SSPDocumentType configDocument, SSPDocumentType base, SSPDocumentType gns) {
      com.dravera.ssp.xmlmodel.opc.config.ObjectFactory configFactory = new com.dravera.ssp.xmlmodel.opc.config.ObjectFactory();

      com.dravera.ssp.xmlmodel.opc.config.OPCConfig config = configFactory.createOPCConfig();
      config.setFsst("st");

      DocListTypeDC tableOfDocs = configFactory.createDocListTypeDC();
      generateTableOfDocs(base, gns, tableOfDocs);
      config.setTableOfDocuments( tableOfDocs );
      
      // The config model only takes effect once it is placed in the document's content slot.
      configDocument.getDocumentContent().getDocumentContentAny().setAny(config);
   }


   private void generateBaseDoc(IPasProject project, SSPDocumentType doc, OPCServerEntity opcServerEntity) {
      com.dravera.ssp.xmlmodel.opc.base.ObjectFactory baseFactory = new com.dravera.ssp.xmlmodel.opc.base.ObjectFactory();

      com.dravera.ssp.xmlmodel.opc.base.OPCBase base = baseFactory.createOPCBase();
      base.setFsst("st");
      DeviceInfo devInfo = baseFactory.createDeviceInfo();
      devInfo.setFsst("st");
      base.setDeviceInfo(devInfo);
      base.setSSPProjName(getStringDC(project.getModel().getName()));
      // The base is attached before the loop, but devInfo is the same object it holds, so the
      // entries added below still end up in the document.
      doc.getDocumentContent().getDocumentContentAny().setAny(base);

      // An empty device list leaves DeviceInfo with no device entries.
      for(PilzDevice device : opcServerEntity.getAllDevices()) {
         updateBaseDoc(project, devInfo, device, baseFactory);
      }
   }

   private void updateBaseDoc(IPasProject project, DeviceInfo devInfo, PilzDevice realDevice, com.dravera.ssp.xmlmodel.opc.base.ObjectFactory baseFactory) {
      // Every device gets this plain FS project checksum entry first.
      devInfo.getDevice().add( generateDeviceInfoContribution(project, realDevice, baseFactory, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM, false) );

      // A supporting device gets separate entries with and without application parameters, three
      // in total. Any other device gets only the "without" entry, two in total.
      if(deviceSupportsApplicationParameters(realDevice)) {
         devInfo.getDevice().add( generateDeviceInfoContribution(project, realDevice, baseFactory, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_APP_PARAMETERS, false) );
         devInfo.getDevice().add( generateDeviceInfoContribution(project, realDevice, baseFactory, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS, false) );
      } else {
         // the device checksum ID falls back to the plain FS project checksum
         devInfo.getDevice().add( generateDeviceInfoContribution(project, realDevice, baseFactory, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS, true) );
      }
   }

   /**
    * The switch handles only the three types used in this class. For any other value, overallCRCID
    * stays null and is passed on as it is.
    */
   @SuppressWarnings("incomplete-switch")
   private DeviceInfo.Device generateDeviceInfoContribution(IPasProject project, PilzDevice realDevice, com.dravera.ssp.xmlmodel.opc.base.ObjectFactory baseFactory, FS_CHECKSUM_TYPE checksumType, boolean overrideWithChecksumFS) {
      DeviceInfo.Device device = baseFactory.createDeviceInfoDevice();
      device.setFsst("st");

      {
         String overallCRCID = null;
         switch(checksumType) {
         case FS_PROJECT_CHECKSUM:
            // For example, a project name node printing as "Plant" yields
            // "Plant.ProjectInformation.ChecksumFSProject".
            overallCRCID = new StringBuilder(String.valueOf(getProjectNameNode(project))).append(CHECKSUM_FS_PROJECT_SUFFIX).toString();
            break;
         case FS_PROJECT_CHECKSUM_APP_PARAMETERS:
            overallCRCID = new StringBuilder(String.valueOf(getProjectNameNode(project))).append(CHECKSUM_FS_PROJECT_APP_PARAMS_SUFFIX).toString();
            break;
         case FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS:
            overallCRCID = new StringBuilder(String.valueOf(getProjectNameNode(project))).append(CHECKSUM_FS_PROJECT_WITHOUT_APP_PARAMS_SUFFIX).toString();
            break;
         }
         device.setOverallCrcID( createSTStringDC( overallCRCID ) );
      }
      // Both CRC values are fixed to "0", so entries differ only in their IDs.
      device.setDeviceCrc( createSTStringDC( "0" ) );
      // With the override set, the overall ID keeps the ChecksumFSProjectWithoutAppParams suffix.
      // The device checksum ID, however, is built for FS_PROJECT_CHECKSUM.
      device.setDeviceCrcID( createDeviceChecksumString(realDevice, overrideWithChecksumFS ? FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM : checksumType) );
      device.setOverallCrc( createSTStringDC("0") );
      
      return device;
   }

   @Override
   public String getPhysicalIdElement() {
      // Matches the "opcserver" part of the server ID.
      return "opcserver";
   }

   protected Namespace createNamespace(IPasProject project, PilzDevice device) {
      Namespace namespace = _gnsFactory.createNamespace();
      namespace.setFsst("st");
      // The graph spans every namespace domain but is restricted to DA-type OPC entries.
      GraphWithRoot<INSVertex, ANSEdge> nsGraph = NamespaceRetrievalService
            .generateNamespaceGraph(project, INamespaceRetrievalService.ALL_DOMAINS, IOPCDevice.OPCType.DA );
      return createNamespaceFromGraph(project, namespace, nsGraph, null, device);
   }
   
   /**
    * Gives the checksum node IEC 61131 type "15" and service type "1".
    */
   protected void setCheckSumFSProjectNodeType(NamespaceNode checkSumFSProjectNode) {
      checkSumFSProjectNode.setIEC61131Type(createSTStringDC(FIFTEEN));
      checkSumFSProjectNode.setServiceType(createSTStringDC("1"));
   }
}
