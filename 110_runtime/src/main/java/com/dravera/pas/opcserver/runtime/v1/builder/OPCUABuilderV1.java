package com.dravera.pas.opcserver.runtime.v1.builder;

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
import com.dravera.ssp.xmlmodel.v1.opc.gns.Namespace;
import com.dravera.ssp.xmlmodel.v1.opc.gns.Options;
import com.dravera.ssp.xmlmodel.v1.opc_ua.base.CalculatedVariable;
import com.dravera.ssp.xmlmodel.v1.opc_ua.base.CalculatedVariables;
import com.dravera.ssp.xmlmodel.v1.opc_ua.base.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.opc_ua.base.Variables;

import java.util.List;
import java.util.Optional;

import org.eclipse.emf.common.util.EList;

/**
 * This class generates the OPCUA document contributions.
 * 
 */
public class OPCUABuilderV1 extends AbstractOPCDocumentBuilderV1 {

   /** The header of the base document. **/
   static final String OPC_BASE_HEADER = "ssp.platform.sw_domain::opc_ua.base.v1"; //$NON-NLS-1$

   /** The header of the config document. **/
   private static final String OPC_CONFIG_HEADER = "ssp.platform.sw_domain::opc_ua.config.v1"; //$NON-NLS-1$

   /** FQN string for the project checksum. **/
   private static final String FQN_PRJ_CHECKSUM_STR = "prj::%s.ProjectInformation.ChecksumFSProject"; //$NON-NLS-1$

   /** FQN string for the project checksum, application parameters only. **/
   private static final String FQN_PRJ_CHECKSUM_APP_PARAMS_STR = "prj::%s.ProjectInformation.ChecksumFSProjectAppParams"; //$NON-NLS-1$
   
   /** FQN string for the project checksum, without application parameters. **/
   private static final String FQN_PRJ_CHECKSUM_WITHOUT_APP_PARAMS_STR = "prj::%s.ProjectInformation.ChecksumFSProjectWithoutAppParams"; //$NON-NLS-1$
   
   /** The name of the OPC Server. **/
   private static final String OPC_SERVER = "myOPCUA"; //$NON-NLS-1$

   /**
    * Creates an instance.
    */
   public OPCUABuilderV1() {
      super(OPC_CONFIG_HEADER, OPC_BASE_HEADER);
   }

   @Override
   public ISystemEntity getOPCServerEntity(PilzDevice pilzDevice) {
      return pilzDevice.getSystemEntity(OPCUAServerEntity.class);
   }

   @Override
   public String getOPCServerID() {
      return OPC_SERVER;
   }

   @Override
   public void generateDocuments(PilzDevice d,
                                 ISystemEntity systemEntity,
                                 IPasProject project,
                                 SSPDocumentType configDoc,
                                 SSPDocumentType gnsDoc,
                                 SSPDocumentType baseDoc) {

      // Resolved once and shared by both base-document versions for host name, ports and read-only
      // settings.
      IOPCDevice opcDevice = RuntimeUtils.getOPCDevice(project, d);
      // Generate config document
      generateConfigDoc(configDoc, baseDoc, gnsDoc);

      // Generate gns document
      generateGnsDoc(project, gnsDoc, d);

      // Generate base document
      if ("0.1".equals(baseDoc.getDocumentHeader().getDocumentVersion())) { //$NON-NLS-1$
         generateBaseDocV0_1(project, baseDoc, systemEntity, opcDevice, d);
      } else if ("1.0".equals(baseDoc.getDocumentHeader().getDocumentVersion())) { //$NON-NLS-1$
         generateBaseDocV1_0(project, baseDoc, systemEntity, opcDevice, d);
      }
   }
   
   /**
    * Handles the v1.0 document type for the base document.
    *  
    * @param project the project.
    * @param baseDoc the base document.
    * @param systemEntity the system entity for the opc server & device.
    * @param opcDevice the opc device.
    * @param realDevice the real device.
    */
   private void generateBaseDocV1_0(IPasProject project,
                                    SSPDocumentType baseDoc,
                                    ISystemEntity systemEntity,
                                    IOPCDevice opcDevice,
                                    PilzDevice realDevice) {
      com.dravera.ssp.xmlmodel.v1.opc_ua.base.ObjectFactory baseFactory = new com.dravera.ssp.xmlmodel.v1.opc_ua.base.ObjectFactory();
      com.dravera.ssp.xmlmodel.v1.opc_ua.base.OPCUABase base = baseFactory.createOPCUABase();
      base.setFsst("st");

      // Check for IP address exist
      if ((opcDevice.getOPCConnectionIPAddress() != null) && (!opcDevice.getOPCConnectionIPAddress().isEmpty())) {
         base.setHostName(createSTStringDC(opcDevice.getOPCConnectionIPAddress())); //setting opc connection  IP address
      } else {
         base.setHostName(createSTStringDC(opcDevice.getIpAddress()));
      }

      // Port No
      INT16UDC portNum = baseFactory.createINT16UDC();
      portNum.setFsst("st");
      // The port string must be a decimal integer; null or non-numeric text throws
      // NumberFormatException and aborts generation.
      portNum.setValue(Integer.parseInt(opcDevice.getPort()));
      base.setPort(portNum);

      // Default locale
      base.setDefaultLocale(createSTStringDC(DiagLanguageUtils.getPrimaryDiagLang()));

      // Activate ReadOnly Port
      TBOOLDC isReadOnlyEnabled = baseFactory.createTBOOLDC();
      isReadOnlyEnabled.setFsst("st");
      // The boolean is stored as a short, 1 for enabled and 0 for disabled.
      isReadOnlyEnabled.setValue((short) ((opcDevice.isReadOnlyAccessEnabled()) ? 1 : 0));
      base.setActivateReadOnlyPort(isReadOnlyEnabled);

      // ReadOnly Port
      INT16UDC readOnlyPortNum = baseFactory.createINT16UDC();
      readOnlyPortNum.setFsst("st");
      // Same parsing rule as the main port, applied even when read-only access is disabled, so
      // this port must still hold a number.
      readOnlyPortNum.setValue(Integer.parseInt(opcDevice.getReadOnlyPort()));
      base.setReadOnlyPort(readOnlyPortNum);

      // Generate calculated variables
      CalculatedVariables vars = baseFactory.createCalculatedVariables();
      vars.setFsst("st");
      base.setCalculatedVariables(vars);

      CalculatedVariable var = generateDeviceInfoContribution(project, baseFactory, systemEntity,
            FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM);
      vars.getCalculatedVariable().add(var);

      // The two parameter-related checksums are emitted only when the device being built supports
      // application parameters; the full project checksum is always first.
      if (deviceSupportsApplicationParameters(realDevice)) {
         vars.getCalculatedVariable().add(generateDeviceInfoContribution(project, baseFactory, systemEntity,
               FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_APP_PARAMETERS));
         vars.getCalculatedVariable().add(generateDeviceInfoContribution(project, baseFactory, systemEntity,
               FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS));
      }
      baseDoc.getDocumentContent().getDocumentContentAny().setAny(base);
   }

   /**
    * Generates a calculated variable contribution.
    *
    * @param project
    *           the project to use
    * @param baseFactory
    *           the doc factory
    * @param systemEntity
    *           the OPC server entity
    * @param checksumType
    *           the checksum type to use for the calculation
    * @return the calculated variable
    */
   private CalculatedVariable generateDeviceInfoContribution(IPasProject project,
                                                             ObjectFactory baseFactory,
                                                             ISystemEntity systemEntity,
                                                             FS_CHECKSUM_TYPE checksumType) {
      CalculatedVariable var = baseFactory.createCalculatedVariable();
      var.setFsst("st");
      INT32UDC calc = baseFactory.createINT32UDC();
      calc.setFsst("st");
      // The calculation value is fixed at 0 for every checksum variable built here.
      calc.setValue(0);
      var.setCalculation(calc);

      // Stays null for any checksum type not handled below, so the FQN element is then created
      // from a null string.
      String fqnStringDC = null;
      switch (checksumType) {
      case FS_PROJECT_CHECKSUM:
         // The project name fills the %s, so project "P1" gives
         // "prj::P1.ProjectInformation.ChecksumFSProject".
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

      var.setFqn(createSTStringDC(fqnStringDC));

      Variables sourceVars = baseFactory.createVariables();
      sourceVars.setFsst("st");
      // The list is taken from the element before devices are added, so the adds below fill the
      // source variables already attached to the calculated variable.
      List<StringDC> fqns = sourceVars.getFqn();
      var.setSourceVariables(sourceVars);

      // iterate over all real devices
      EList<PilzDevice> devices = ((OPCUAServerEntity) systemEntity).getAllDevices();

      for (PilzDevice d : devices) {
         boolean deviceSupportsApplicationParameters = deviceSupportsApplicationParameters(d);

         if (deviceSupportsApplicationParameters) {
            fqns.add(createDeviceChecksumString(d, checksumType));
         } else {
            // Devices without application-parameter support contribute their plain project
            // checksum, and only to the full and the without-app-params variables. With three
            // devices where only the second supports parameters, the app-params variable gets one
            // source and each of the other two gets three.
            if (checksumType == FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM
                  || checksumType == FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS) {
               // only add the normal project checksum for devices not
               // supporting
               // application parameters
               fqns.add(createDeviceChecksumString(d, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM));
            }
         }
      }
      return var;
   }

    @Override
    public String generateDeviceApplicationTypeId() {
        return SystemEntityNames.OPC_UA_SERVER_ENTITY;
    }

    /**
    * Generates the config document for OPCUA.
    *
    * @param doc the document to hold the config document contribution
    * @param baseDoc the base document
    * @param gnsDoc the namespace document
    */
   private void generateConfigDoc(SSPDocumentType doc, SSPDocumentType baseDoc, SSPDocumentType gnsDoc) {
      com.dravera.ssp.xmlmodel.opc_ua.config.ObjectFactory configFactory = new com.dravera.ssp.xmlmodel.opc_ua.config.ObjectFactory();
      OPCUAConfig config = configFactory.createOPCUAConfig();
      config.setFsst("st");
      DocListTypeDC tableOfDocs = configFactory.createDocListTypeDC();
      generateTableOfDocs(baseDoc, gnsDoc, tableOfDocs);
      config.setTableOfDocuments(tableOfDocs);
      doc.getDocumentContent().getDocumentContentAny().setAny(config);
   }

    /**
     * Handles the v0.1 of the base doc.
     * 
     * @param project the project
     * @param doc the base doc.
     * @param systemEntity the system entity for the opc server & device.
     * @param opcDevice the opc device.
     * @param realDevice the real device.
     */
   private void generateBaseDocV0_1(IPasProject project,
                                    SSPDocumentType doc,
                                    ISystemEntity systemEntity,
                                    IOPCDevice opcDevice,
                                    PilzDevice realDevice) {
      com.dravera.ssp.xmlmodel.opc_ua.base.ObjectFactory baseFactory = new com.dravera.ssp.xmlmodel.opc_ua.base.ObjectFactory();
      com.dravera.ssp.xmlmodel.opc_ua.base.OPCUABase base = baseFactory.createOPCUABase();
      base.setFsst("st");
      
      //Check for IP address exist
      if ((opcDevice.getOPCConnectionIPAddress()!=null) && (!opcDevice.getOPCConnectionIPAddress().isEmpty())){         
      base.setHostName(createSTStringDC(opcDevice.getOPCConnectionIPAddress())); //setting opc connection  IP address
      }
      else
      {
        base.setHostName(createSTStringDC(opcDevice.getIpAddress())); 
      } 
          
      INT16UDC portNum = baseFactory.createINT16UDC();
      portNum.setFsst("st");
      // The port string must be a decimal integer; null or non-numeric text throws
      // NumberFormatException and aborts generation.
      portNum.setValue(Integer.parseInt(opcDevice.getPort()));
      base.setPort(portNum);
      base.setDefaultLocale(createSTStringDC(DiagLanguageUtils.getPrimaryDiagLang()));

      // Generate calculated variables
      com.dravera.ssp.xmlmodel.opc_ua.base.CalculatedVariables vars = baseFactory.createCalculatedVariables();
      vars.setFsst("st");
      base.setCalculatedVariables(vars);

      com.dravera.ssp.xmlmodel.opc_ua.base.CalculatedVariable var = generateDeviceInfoContribution(project, baseFactory, systemEntity,
            FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM);
      vars.getCalculatedVariable().add(var);

      // The two parameter-related checksums are emitted only when the device being built supports
      // application parameters; the full project checksum is always first.
      if (deviceSupportsApplicationParameters(realDevice)) {
         vars.getCalculatedVariable().add(generateDeviceInfoContribution(project, baseFactory, systemEntity,
               FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_APP_PARAMETERS));
         vars.getCalculatedVariable().add(generateDeviceInfoContribution(project, baseFactory, systemEntity,
               FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS));
      }
      doc.getDocumentContent().getDocumentContentAny().setAny(base);
   }

    /**
    * Generates a calculated variable contribution.
    *
    * @param project the project to use
    * @param baseFactory the doc factory
    * @param systemEntity the OPC server entity
    * @param checksumType the checksum type to use for the calculation
    * @return the calculated variable
    */
   private com.dravera.ssp.xmlmodel.opc_ua.base.CalculatedVariable generateDeviceInfoContribution(IPasProject project,
                                                                   com.dravera.ssp.xmlmodel.opc_ua.base.ObjectFactory baseFactory,
                                                                   ISystemEntity systemEntity,
                                                                   FS_CHECKSUM_TYPE checksumType) {
      com.dravera.ssp.xmlmodel.opc_ua.base.CalculatedVariable var = baseFactory.createCalculatedVariable();
      var.setFsst("st");
      INT32UDC calc = baseFactory.createINT32UDC();
      calc.setFsst("st");
      // The calculation value is fixed at 0 for every checksum variable built here.
      calc.setValue(0);
      var.setCalculation(calc);

      // Stays null for any checksum type not handled below, so the FQN element is then created
      // from a null string.
      String fqnStringDC = null;
      switch (checksumType) {
      case FS_PROJECT_CHECKSUM:
         // The project name fills the %s, so project "P1" gives
         // "prj::P1.ProjectInformation.ChecksumFSProject".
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

      var.setFqn(createSTStringDC(fqnStringDC));

      com.dravera.ssp.xmlmodel.opc_ua.base.Variables sourceVars = baseFactory.createVariables();
      sourceVars.setFsst("st");
      // The list is taken from the element before devices are added, so the adds below fill the
      // source variables already attached to the calculated variable.
      List<StringDC> fqns = sourceVars.getFqn();
      var.setSourceVariables(sourceVars);

      // iterate over all real devices
      EList<PilzDevice> devices = ((OPCUAServerEntity) systemEntity).getAllDevices();

      for (PilzDevice d : devices) {
         boolean deviceSupportsApplicationParameters = deviceSupportsApplicationParameters(d);

         if (deviceSupportsApplicationParameters) {
            fqns.add(createDeviceChecksumString(d, checksumType));
         } else {
            // Devices without application-parameter support contribute their plain project
            // checksum, and only to the full and the without-app-params variables; the app-params
            // variable lists just the devices that support parameters.
            if (checksumType == FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM
                  || checksumType == FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM_WITHOUT_APP_PARAMETERS) {
               // only add the normal project checksum for devices not
               // supporting
               // application parameters
               fqns.add(createDeviceChecksumString(d, FS_CHECKSUM_TYPE.FS_PROJECT_CHECKSUM));
            }
         }
      }
      return var;
   }

 @Override
   public String getPhysicalIdElement() {
      return "myopcuaserver";
   }

    protected Namespace createNamespace(IPasProject project, PilzDevice device) {
        Namespace namespace = _gnsFactory.createNamespace();
        namespace.setFsst("st");
        GraphWithRoot<INSVertex, ANSEdge> nsGraph =
                NamespaceRetrievalService.generateNamespaceGraph(project, INamespaceRetrievalService.ALL_DOMAINS,
                        IOPCDevice.OPCType.UA);
        // No filter argument is passed, and the graph covers all domains for the UA server type.
        return createNamespaceFromGraph(project, namespace, nsGraph, null, device);
    }

    protected Optional<Options> createOptions(PilzDevice pilzDevice) {
        Options options = new Options();
        options.setFsst("st");
        TBOOLDC arrayAccessType = createArrayAccessTypeValue(pilzDevice);
        options.setEnableArrays(arrayAccessType);
        // Always present, since UA options are built for every device.
        return Optional.of(options);
    }
}
