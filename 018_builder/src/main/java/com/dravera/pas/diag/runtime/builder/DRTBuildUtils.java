/*
 * Builds the diagnostic runtime (DRT) for one device: first the system entity, then the documents
 * deployed with it. createAndPopulateDRTEntity makes the entity, derives its logical and physical
 * ids from the device name and writes the logical id back onto the device. buildDRT runs later and
 * fetches that entity from the device. It creates a device application document, a data document
 * and a config document, registers a converter for each, and appends the non-null ones to the
 * caller's list. The data document fills the DRTDATA object supplied by the export parser with one
 * entry per enabled, deployed diagnostic instance that has a message SSP id, and it records which
 * DIDs were used. The class is a lazily created singleton.
 */
package com.dravera.pas.diag.runtime.builder;

import com.dravera.pas.diag.did.DIDModelUtils;
import com.dravera.pas.diag.did.model.DiagnosticID;
import com.dravera.pas.diag.did.model.ModelFactory;
import com.dravera.pas.diag.did.model.impl.DiagnosticIDInfoImpl;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticRuntimeEntity;
import com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelFactory;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.SaveUtils;
import com.dravera.pas.diag.xmlexport.parser.DiagnosticsXMLDBExportParser;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.ChannelInformation;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.SystemEntityType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.DocListTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.drt.config.DRTConfig;
import com.dravera.ssp.xmlmodel.drt.data.DRTDATA;
import com.dravera.ssp.xmlmodel.ps.ddl.ObjectFactory;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * Responsible creating the System Entities and creating Documents for DRT.
 * 
 */
public class DRTBuildUtils extends DiagnosticBuildCommon {
       
	/**
	 * Created on the first getInstance call and then shared by every caller, so the drtEntity
	 * field below is shared too.
	 */
	private static DRTBuildUtils instance = null;	
	/**
	 * Holds the entity from the most recent createAndPopulateDRTEntity call and is replaced on
	 * each call; buildDRT does not read it and looks the entity up on the device instead.
	 */
	private DiagnosticRuntimeEntity drtEntity = null; 

	/** The instance name of the diagnostic rt for this device, devName.mydiagnosticrt */
	private static final String INSTANCE_NAME = "mydiagnosticrt";

	
	/**
	 * Singleton pattern, hence private constructor!
	 */
	private DRTBuildUtils() {
		super();
	}
	
	/**
	 * returns singleton instance of this class
	 * @return
	 */
	public static DRTBuildUtils getInstance(){
		// The instance is constructed only when none exists yet; every later call returns the same
		// object.
		if(instance == null){
			instance = new DRTBuildUtils();
		}
		return instance;
	}
	/**
	 * Responsible for creating the Diagnostic RT System Entity and populating the required data.
	 * 
	 * @param project
	 * @param device
	 * @return
	 */
	public DiagnosticRuntimeEntity createAndPopulateDRTEntity(final IPasProject project,final PilzDevice device){
		// A new entity is created on every call, so calling this once per device yields one DRT
		// entity per device.
		drtEntity = RuntimemodelFactory.eINSTANCE.createDiagnosticRuntimeEntity();
		// The entity runs on a single channel, and only the first channel information entry is
		// configured further down.
		drtEntity.setNumberOfChannelsEntityRunsOn(1);

		// add link to parent device
		drtEntity.setParentDevice( device );

		// set the instance name
		drtEntity.setInstanceName( INSTANCE_NAME );

		// get device application
		drtEntity.setDeviceApplication( RuntimeUtils.getDeviceApplication( project, drtEntity ) );
		
		// set default system entity type
		drtEntity.setSystemEntityType( SystemEntityType.ST );
		 
		// set the logical id
		final String deviceName = device.getDeviceName();
		// A device without a name cannot produce a logical id, so the build stops here with an
		// unchecked exception.
		if(deviceName == null){
			throw new RuntimeException("Unable to get device name. Check your PAS runtime!");
		}
		// The name is lowercased, so device "PSS_Main" gives logical id
		// "pss4000.net::pss_main.drt" and, below, physical id
		// "pss4000.net::pss_main.drt.channel_a".
		final String logicalId = "pss4000.net::" + deviceName.toLowerCase() + ".drt"; //$NON-NLS-1$
		drtEntity.setLogicalId( logicalId );	

		// set the device application type and the physical id (logical id plus channel_a)
		final ChannelInformation firstChannelInformation = drtEntity.getDeviceApplication().getChannelInformation().get(0);
		firstChannelInformation.setDeviceApplicationTypeId("ssp.platform.entity::drt"); //$NON-NLS-1$
		firstChannelInformation.setPhysicalId( logicalId + ".channel_a" ); //$NON-NLS-1$

		
		// See if there is a boot.com group
		RuntimeUtils.setSystemEntityBootComGroupOrder( drtEntity );
	
		
		// The device keeps the DRT logical id; DiagBuild.populateDeviceDRTIds later collects these
		// ids from every device in the network for the diagnostic server entity.
		drtEntity.getParentDevice().setDiagnosticRtId(drtEntity.getLogicalId());				
		return drtEntity;

	}
	
	/**
	 * Documents created and registered for the documented converters.
	 * 
	 * @param project
	 * @param device
	 * @param xmlModels
	 * @param dbController
	 */
	public void buildDRT(final IPasProject project,final PilzDevice device, final List<SSPDocumentType> xmlModels,final DiagnosticsXMLDBExportParser dbController){
		SSPDocumentType prsdSsid = null;
		SSPDocumentType diagRuntimeData = null;
		SSPDocumentType diagRuntimeConfig = null;
		
		// Expects the entity that createAndPopulateDRTEntity added to the device during the
		// runtime model phase, so that phase must run before this method.
		ISystemEntity drtSystemEntity = device.getSystemEntity(DiagnosticRuntimeEntity.class);
				
		// The device application document comes from a method of DiagnosticBuildCommon and is
		// built for the DRT system entity.
		prsdSsid = createDeviceApplicationDoc(project, device,drtSystemEntity);
		
		// The data document name is the config document name for the device with
		// ".mydiagnosticrt.data" appended.
		String docName = getDiagnosticRtConfigDocName(project, device.getDeviceName()) + "." + INSTANCE_NAME + "." +"data"; //$NON-NLS-1$//$NON-NLS-2$
		diagRuntimeData = createDRTDataDocument(project, device,docName,dbController);
		// DRT config and data are created as separate documents
		String docName2 = device.getDeviceName()+"."+INSTANCE_NAME; //$NON-NLS-1$
		// The config document is named from device name plus ".mydiagnosticrt", while the data
		// document above is named from the plain device name.
		diagRuntimeConfig = createDRTConfigDocument(project, docName2);
		
		// Converters are registered for all three documents before any null check; only the list
		// additions below are guarded, in the order device application, config, data.
		registerDocumentConverter(prsdSsid,drtSystemEntity);
		registerDocumentConverter(diagRuntimeData, drtSystemEntity);
		registerDocumentConverter(diagRuntimeConfig, drtSystemEntity);
		
		
		// add the newly created PST documents to the model
		if (prsdSsid != null) {
			xmlModels.add( prsdSsid );
		}
		if (diagRuntimeConfig != null) {
			xmlModels.add( diagRuntimeConfig );
		}
		if (diagRuntimeData != null) {
			xmlModels.add( diagRuntimeData );
		}		
	}
	
	/**
	 * Creates the DRT data document with the diagnostic information.
	 * 
	 * @param project
	 * @param device
	 * @param name
	 * @return
	 */
	private SSPDocumentType createDRTDataDocument(final IPasProject project, final PilzDevice device,final String name, final DiagnosticsXMLDBExportParser dbController) {
		// create the new document 
		SSPDocumentType myDocument = DocumentUtils.createNewDocument(
				"ssp.platform.sw_domain::pst.document.v1", //$NON-NLS-1$
				"ssp.platform.sw_domain::pst.document.header.v1", //$NON-NLS-1$
				"ssp.platform.sw_domain::drt.data.v1", //$NON-NLS-1$
				name,
				"0.1", //$NON-NLS-1$
				"ssp.platform.sw_domain::pst.document.content.v1", //$NON-NLS-1$
				0L, 
				0L, 
				1L);
		
		// The content's any part is set only when both the DID info and the diagnostics aspect
		// exist; otherwise the document is returned with no DRT data attached.
		SSPDocumentContentAnyType docContent = myDocument.getDocumentContent().getDocumentContentAny();
		final ObjectFactory myFactory = new ObjectFactory();

		// Entries built below are appended to the list of this parser-supplied object, so any
		// entries it already holds are kept ahead of them.
		DRTDATA drtdata = dbController.parseId2ClassNumber();
				
		// convert the DIDs from the PAS model into DRT data entries
		Project model = project.getModel();
		// Without DID info the whole conversion is skipped, and neither data entries nor used-DID
		// bookkeeping happen.
		DiagnosticIDInfoImpl diagocticIDInfo = DIDModelUtils.getDiagocticIDInfo(model);
		if (diagocticIDInfo != null) {
			// Adding diagnostic items	
			DiagnosticAspect aspect = DiagPersistenceUtils.getDiagnosticsAspect(model);
			if (aspect != null) {				
				
				EList<DiagnosticItem> diagnosticItems = aspect.getDiagnosticItems();	
				// Collects every DID that has instances in the build cache; each conversion
				// creates a new DiagnosticID object.
				Collection<DiagnosticID> usedIdList = new HashSet<DiagnosticID>();
				// Caches the deployment result per resolved logical address for this one document,
				// so DeploymentUtilities is asked once per address.
				Map<Link, Boolean> deploymentMap = new HashMap<Link, Boolean>();
				
				for (DiagnosticItem diagnosticItem : diagnosticItems) {
					
					if (diagnosticItem.getPouLogicalAddress() != null) {
						
						// Only items present in the build cache of DiagnosticTreeInstanceUtils are
						// converted; DiagBuild.postBuild releases that cache after the build.
						Collection<DiagnosticTreeInstanceWrapper> instances = (Collection<DiagnosticTreeInstanceWrapper>) DiagnosticTreeInstanceUtils
							.getInstance().getBuildCache()
							.get(diagnosticItem);
					
						if (instances != null) {
							// The DID counts as used as soon as the item has cached instances,
							// even if none of them ends up as a data entry.
							usedIdList.add(convertDiagnosticID(diagnosticItem.getDiagnosticID()));
							
							// A single DID object is built per item and shared by all entries
							// created for that item's instances.
							com.dravera.ssp.xmlmodel.drt.data.DRTDATA.Entry.DID did = new DRTDATA.Entry.DID();
							// The one-character kind part becomes a one-character string.
							did.setDIDKind(Character.toString(diagnosticItem
									.getDiagnosticID().getKindPart()));
							final String classPart = diagnosticItem.getDiagnosticID().getClassPart();
							// An empty class part leaves the DID class unset. Otherwise "12"
							// becomes 12, and text that is not a number within -32768..32767
							// throws NumberFormatException.
							if (classPart.length() > 0){
								short classValue = Short.parseShort(classPart);
								did.setDIDClass(classValue);
							}
							final String numberPart = diagnosticItem.getDiagnosticID().getNumberPart();
							// Handled the same way as the class part: an empty part is skipped and
							// a non-numeric or out-of-range part throws.
							if (numberPart.length() > 0){
								short numberValue = Short.parseShort(numberPart);
								did.setDIDNumber(numberValue);
							}
							
							for (DiagnosticTreeInstanceWrapper instance : instances) {
								// add only enabled
								if(!instance.isEnabled()){
									continue;
								}
								
								DiagnosticInfoDeciderConfig diagInstanceModelObject = instance.getDiagInstanceModelObject();
								String messageSSPID = diagInstanceModelObject.getDiagnosticInformation().getMessageSSPID();
								// Instances whose message SSP id is null or empty are skipped;
								// DiagBuild.generateDiagnosticCode runs first in the build and
								// gives deployed instances their ids.
								if(messageSSPID != null && !messageSSPID.isEmpty()){
									
									
									// Instances deployed to another device, or not deployed at
									// all, produce no entry in this device's data.
									if(isDeployedToDevice(project,device,deploymentMap,instance)){
										
										SSPTSSPIDDC sspidmd5 = myFactory.createSSPTSSPIDDC();
										// set the messageSSPID
										sspidmd5.setValue(hexStringToByteArray(messageSSPID));
										sspidmd5.setFsst("st"); //$NON-NLS-1$
										
										List<com.dravera.ssp.xmlmodel.drt.data.DRTDATA.Entry> entries = drtdata.getEntry();
										com.dravera.ssp.xmlmodel.drt.data.DRTDATA.Entry dataEntry = new DRTDATA.Entry();
										dataEntry.setSSPIDMD5(sspidmd5);
										dataEntry.setDID(did);
										// The priority's enum number is narrowed to a short for
										// the entry's priority code.
										dataEntry.setPrioCode((short) diagInstanceModelObject.getDiagnosticInformation().getPriority().getNumber());
										dataEntry.setTypeCode((short) 4);
										dataEntry.setIdentPar((short) 0);
										entries.add(dataEntry);									
									}
								}
								
							}
						}
					}
				}
				
				// SaveUtils copies all DIDs in usedIdList to the list of DIDs used in the last build
				SaveUtils.copyDIDToList(project,usedIdList, diagocticIDInfo.getUsedDIDInLastBuildList());

				// This is the only place the DRT data is attached, so it happens only when both
				// the ID info and the aspect were found.
				docContent.setAny(drtdata);
			}		
		}

		// document is complete... return it
		return myDocument;
	}
	
	/**
	 * Check if item is deployed on the required device
	 * 
	 * @param project
	 * @param device
	 * @param deploymentMap
	 * @param instance
	 * @return
	 */
	private Boolean isDeployedToDevice(final IPasProject project,final PilzDevice device,final Map<Link, Boolean> deploymentMap,final DiagnosticTreeInstanceWrapper instance){
		// For a MULTI-domain address that is not compound, the address is completed with the set
		// condition's variable address minus its first two segments. If there is no variable
		// address the result is false, and that result is not cached. Any other address is looked
		// up as is.
		Link logicalAddress = instance.getLogicalAddress();
		
		if ((logicalAddress.getDomain() == Link.Domain.MULTI
				&& (!logicalAddress.isCompound()))) {
			LinkBuilder builder = new LinkBuilder(instance.getLogicalAddress());
			Link variableLogicalAddress = instance.getParentDiagnosticItem().getSetCondition()
					.getVariableLogicalAddress();
			if (variableLogicalAddress != null) {
				builder.add(variableLogicalAddress.removeHead()
						.removeHead());
				logicalAddress = builder.toLink();
			} else {
				return false;
			}
		}
		// Both true and false results are cached under the resolved address, so repeated instances
		// at one address skip the deployment lookup.
		Boolean deployed = deploymentMap.get(logicalAddress);
		if (deployed != null) {
			return deployed;
		} else {
			AbstractDeploymentTarget deviceDeployedTo = DeploymentUtilities
					.getDeviceDeployedTo(project, logicalAddress);
			// Counts as deployed only when a deployment target exists and its name equals this
			// device's name, ignoring case.
			if ((deviceDeployedTo != null)
					&& deviceDeployedTo.getName().equalsIgnoreCase(device.getDeviceName())) {
				deployed = true;
			} else {
				deployed = false;
			}
			deploymentMap.put(logicalAddress, deployed);
			return deployed;
		}
	
	}
	/**
	 * Converts a diagnostic model ID into a DID model ID.
	 * 
	 * @param system
	 * @return
	 */
	private DiagnosticID convertDiagnosticID(
			final com.dravera.pas.diagnostic.model.DiagnosticID system) {
		// Copies the kind, class and number parts into a new object of the DID model type, which
		// is what the used-DID list expects.
		DiagnosticID diagnosticId = ModelFactory.eINSTANCE
				.createDiagnosticID();
		diagnosticId.setKindPart(system.getKindPart());
		diagnosticId.setClassPart(system.getClassPart());
		diagnosticId.setNumberPart(system.getNumberPart());
		return diagnosticId;
	}
	
	/**
	 * Create Diagnostic config document
	 *
	 * @param project
	 * @param deviceName
	 *            - non-null name the document names are derived from
	 * @return doc content instance
	 */
	private SSPDocumentType createDRTConfigDocument(final IPasProject project, final String deviceName ) {

		// The config document's name comes from getDiagnosticRtConfigDocName applied to the name
		// passed in, which buildDRT gives as device name plus ".mydiagnosticrt".
		SSPDocumentType document = DocumentUtils.createNewDocument(
				"ssp.platform.sw_domain::pst.document.v1", //$NON-NLS-1$
				"ssp.platform.sw_domain::pst.document.header.v1", //$NON-NLS-1$
				"ssp.platform.sw_domain::drt.config.v1", //$NON-NLS-1$
				getDiagnosticRtConfigDocName(project, deviceName),
				"0.1", //$NON-NLS-1$
				"ssp.platform.sw_domain::pst.document.content.v1", //$NON-NLS-1$
				1L, 1L,
				1L );

		SSPDocumentContentAnyType docContent = document.getDocumentContent()
				.getDocumentContentAny();
		final ObjectFactory myFactory = new ObjectFactory();

		SSPDocRefDC docRef = myFactory.createSSPDocRefDC();

		// set docref id
		StringDC docRefID = myFactory.createStringDC();
		// The table of contents refers to the document named by the config document name plus
		// ".data"; if the config name were "X", the reference would be "X.data".
		docRefID.setValue(getDiagnosticRtConfigDocName(project, deviceName) + "." + "data");   //$NON-NLS-1$//$NON-NLS-2$ $NON-NLS-3$
		docRefID.setFsst(Fsst.ST.getName());
		docRef.setSSPIDName(docRefID);
		docRef.setFsst(Fsst.ST.getName());

		SSPDocRefDC.SSPCHID chid = myFactory
				.createSSPDocRefDCSSPCHID();
		// The reference carries one channel entry with channel id 1.
		chid.setChid(1L);
		chid.setFsst(Fsst.ST.getName());
		SSPIDAlgorithmTypeDC idalgorithm = myFactory
				.createSSPIDAlgorithmTypeDC();
		idalgorithm.setFsst(Fsst.ST.getName());
		idalgorithm.setValue(SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
		chid.setSSPIDAlgorithm(idalgorithm);

		SSPTSSPIDDC sspidmd5 = myFactory.createSSPTSSPIDDC();
		// The MD5 is taken from the reference name string set above, so that value must be set
		// before this line.
		sspidmd5.setValue(DocumentUtils.getMD5(docRefID.getValue()));
		sspidmd5.setFsst(Fsst.ST.getName());
		chid.setSSPIDMD5(sspidmd5);

		docRef.getSSPCHID().add(chid);

		DocListTypeDC toc = myFactory.createDocListTypeDC();
		toc.setFsst(Fsst.ST.getName());

		toc.getTDocumentID().add(docRef);


		// The config holds only the table of contents with its single document reference.
		DRTConfig docDIDConfig = new DRTConfig();
		docDIDConfig.setFsst(Fsst.ST.getName());
		docDIDConfig.setTableOfContent(toc);
		
		docContent.setAny(docDIDConfig);
		return document;
	}
		
}
