package com.dravera.pas.ethip.runtime.buildprovider;

import com.dravera.pas.ethip.custom.model.util.EthipDDFUtils;
import com.dravera.pas.ethip.runtime.model.EthipConsumption;
import com.dravera.pas.ethip.runtime.model.EthipDocumentTranslationEntry;
import com.dravera.pas.ethip.runtime.model.EthipFlow;
import com.dravera.pas.ethip.runtime.model.EthipProduction;
import com.dravera.pas.ethip.runtime.model.EthipRuntimeConfiguration;
import com.dravera.pas.ethip.runtime.nogen.model.util.EthipRTNamingUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.v1.rio.generic.Consumption;
import com.dravera.ssp.xmlmodel.v1.rio.generic.ConsumptionList;
import com.dravera.ssp.xmlmodel.v1.rio.generic.CycleTimeEntry;
import com.dravera.ssp.xmlmodel.v1.rio.generic.CycleTimeList;
import com.dravera.ssp.xmlmodel.v1.rio.generic.DataFlowMapping;
import com.dravera.ssp.xmlmodel.v1.rio.generic.DocumentTranslationEntry;
import com.dravera.ssp.xmlmodel.v1.rio.generic.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.rio.generic.Production;
import com.dravera.ssp.xmlmodel.v1.rio.generic.ProductionList;
import com.dravera.ssp.xmlmodel.v1.rio.generic.RioGenericConfiguration;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;

/**
 * Ethip generic xml document builder.
 */
public class EthipGenericXMLDocumentBuilder {

	/**
	* The logger.
	*/
	public static Logger getLogger() {
		// A new logger is looked up on every call; nothing in this class keeps or uses it.
		return PlatformCorePlugin.getLogger(EthipGenericXMLDocumentBuilder.class);
	}
	

	/**
	* The object factory of the rio generic model.
	*/
	private ObjectFactory objectFactory;
	
	/**
	* Second object factory, used for the data flow lists and the entity data blocks.
	*/
	private ObjectFactory defaultObjectFactory 
			= new ObjectFactory();
	
	
	/**
	* Document content type.
	*/
	private static final String CONFIG_DOCUMENT_TYPE = "ssp.platform.sw_domain::rio.generic.config.v1";
	
	/**
	* This attribute is used to pass the ethip runtime config from the buildProvider to
	* the methods that actually build the document.
	*/
	private EthipRuntimeConfiguration runtimeConfiguration;
	
	/**
	* The constructor.
	*/
	public EthipGenericXMLDocumentBuilder() {
		// The objectFactory field is created here while defaultObjectFactory is created at its
		// declaration, so both exist before any populate method runs.
		super();
		this.objectFactory = new ObjectFactory();
	}
	
	/**
	* Create an ethip generic xml document.
	* 
	* @param project								the project
	* @param runtimeConfiguration					the runtime configuration itself
	* 
	* @return										the document
	*/
	public SSPDocumentType createEthipGeneric(IPasProject project, EthipRuntimeConfiguration runtimeConfiguration) {
		// 
		// init
		// 
		this.runtimeConfiguration = runtimeConfiguration;
		
		// 
		// create the document
		// 
		SSPDocumentType document = DocumentUtils.createNewDocument(
				"ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1",
				CONFIG_DOCUMENT_TYPE, EthipRTNamingUtils.getGenericDocName(project, runtimeConfiguration).toLowerCase(),
				EthipDDFUtils.getEthipDocumentVersion("" + runtimeConfiguration.getParentDevice().getDeviceOrderNumber(),
						(int) runtimeConfiguration.getParentDevice().getFirmwareInformation().getReleaseCycleNumber(), runtimeConfiguration.getEntityName(),
						CONFIG_DOCUMENT_TYPE),
				"ssp.platform.sw_domain::pst.document.content.v1");
		// The runtime configuration must have a parent device with firmware information and at
		// least one task, or building the header or the content fails with an exception.
		populateDocumentContent(project, document.getDocumentContent().getDocumentContentAny());
		
		// return
		return document;
	}

	/**
	 * Populate document content.
	 * 
	 * @param project						the project
	 * @param sspDocumentContentAnyType		the any type of the document
	 */
	private void populateDocumentContent(IPasProject project, SSPDocumentContentAnyType sspDocumentContentAnyType) {	
		// 
		// create the xml structure
		// 
		RioGenericConfiguration rioGenericConfiguration = this.objectFactory.createRioGenericConfiguration();
		rioGenericConfiguration.setFsst(DocumentUtils.FS);
		
		// 
		// set the document content into the document
		// 
		sspDocumentContentAnyType.setAny(rioGenericConfiguration);
	
		// 
		// populate the content
		// 
		populateDocumentTranslations(rioGenericConfiguration, runtimeConfiguration.getRioGenericConfiguration().getDocumentTranslationList());
		// populateDataFlow must run before populateDataFlowMapping, because the mapping reads the
		// consumption and production lists back from rioGenericConfiguration.getDataFlow().
		populateDataFlow(rioGenericConfiguration);
		populateDataFlowMapping(rioGenericConfiguration);
		// Only the first task is used here and in the data flow. An empty task list throws
		// IndexOutOfBoundsException, and the long cycle time is narrowed to int by the cast.
		populateCycleTime(rioGenericConfiguration, (int) this.runtimeConfiguration.getTasks().get(0).getCycleTime());
		// This runs after populateDocumentTranslations, which also sets VWenable and VWDocLink, so
		// the values written here are the ones left in the document.
		populateVwConfig(rioGenericConfiguration);
		populateEntityDataBlocks(project, rioGenericConfiguration);
	}
	
	/**
	 * Populate the VW config data.
	 * 
	 * @param rioGenericConfiguration
	 */
	private void populateVwConfig(RioGenericConfiguration rioGenericConfiguration) {
		// set the activation state
		INT32UST value = getINT32UST(1L);
		value.setFsst(DocumentUtils.ST);
		rioGenericConfiguration.setVWenable(value);
		
		// 
		// create the document links
		// 
		byte[] entityContent = DocumentUtils.getMD5("ssp.platform.sw_domain::common.invalid");
		
	    // The CHID content is the MD5 of the referenced name, and the CHID number is 1.
	    SSPDocRefDC.SSPCHID entityChid = DocumentUtils.createSSPCHID(
	    		1L, SSPIDAlgorithmTypeEnumDC.BY_NAME, entityContent, DocumentUtils.ST);
	    
	    // add chids to list
	    List<SSPDocRefDC.SSPCHID> sspChids = new ArrayList<>();
	    sspChids.add(entityChid);
	
	    // create the VW document link
		SSPDocRefDC vwDocLink 
			= DocumentUtils.createSSPDocRefDC("ssp.platform.sw_domain::common.invalid", 
											DocumentUtils.ST, sspChids);
		
		rioGenericConfiguration.setVWDocLink(vwDocLink);
	}
	
	/**
	* Populate the document links that are part of the document. Since there is only one document link, here you can see
	* the SSP CHIDs as well.
	* 
	* @param project													the project
	* @param rioGenericConfiguration									the configuration
	*/
	private void populateEntityDataBlocks(IPasProject project, RioGenericConfiguration rioGenericConfiguration) {
		// 
		// create the document link to the entity data blocks
		// 
		SSPDocRefContentDC entityDataBlocks = defaultObjectFactory.createSSPDocRefContentDC();
		entityDataBlocks.setFsst(DocumentUtils.ST);
		
		// The reference name comes from EthipRTNamingUtils.getDocRefName, so it follows that
		// naming rule rather than the document name.
		entityDataBlocks.setSSPIDName(getStringDC(EthipRTNamingUtils.getDocRefName(project, runtimeConfiguration), DocumentUtils.ST));

		// 
		// create the first chid
		// 
		SSPDocRefContentDC.SSPCHID chid = objectFactory.createSSPDocRefContentDCSSPCHID();
		// Each CHID gets its own AnyContent object, and its fsst is set right after it is
		// attached.
		chid.setAnyContent(objectFactory.createSSPDocRefContentDCSSPCHIDAnyContent());
		chid.getAnyContent().setFsst(DocumentUtils.ST);
		// The CHIDs are numbered 1 and 2, and both are DB_CONFIG content.
		chid.setChid(1L);
		chid.setFsst(DocumentUtils.ST);
		SSPDocRefContentDC.SSPCHID.SSPContentType sspContentType = objectFactory.createSSPDocRefContentDCSSPCHIDSSPContentType();
		sspContentType.setValue(ContentType.DB_CONFIG);
		chid.setSSPContentType(sspContentType);
		entityDataBlocks.getSSPCHID().add(chid);
		
		// 
		// create the second chid
		// 
		SSPDocRefContentDC.SSPCHID chid2 = objectFactory.createSSPDocRefContentDCSSPCHID();
		chid2.setAnyContent(objectFactory.createSSPDocRefContentDCSSPCHIDAnyContent());
		chid2.getAnyContent().setFsst(DocumentUtils.ST);
		chid2.setChid(2L);
		chid2.setFsst(DocumentUtils.ST);
		SSPDocRefContentDC.SSPCHID.SSPContentType sspContentType2 = objectFactory.createSSPDocRefContentDCSSPCHIDSSPContentType();
		sspContentType2.setValue(ContentType.DB_CONFIG);
		chid2.setSSPContentType(sspContentType2);
		entityDataBlocks.getSSPCHID().add(chid2);
		
		rioGenericConfiguration.setENTITYDATABLOCKS(entityDataBlocks);
	}
	
	/**
	* Populate the cycle times.
	* 
	* @param rioGenericConfiguration					the configuration
	* @param cycleTime									the cycle time
	*/
	private void populateCycleTime(RioGenericConfiguration rioGenericConfiguration, int cycleTime) {
		// 
		// add cycle time
		// 
		CycleTimeEntry cycleTimeEntry = this.objectFactory.createCycleTimeEntry();
		cycleTimeEntry.setFsst(DocumentUtils.FS);
		
		// The ticker id name and its MD5 are built from the same literal string. If one is
		// changed, the other must be changed with it.
		cycleTimeEntry.setInternalId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.FS, 
				"ssp.platform.sw_domain::rio.tickerid:ethernetip.fs", DocumentUtils.FS, 
				SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"), DocumentUtils.FS, 
				DocumentUtils.getMD5("ssp.platform.sw_domain::rio.tickerid:ethernetip.fs"), 
				DocumentUtils.FS));
		cycleTimeEntry.getInternalId().setFsst(DocumentUtils.FS);
		
		// The cycle time is stored as an unsigned 32-bit value with the FS fsst, in the same way
		// as the rest of the cycle time entry.
		cycleTimeEntry.setValue(getINT32UDC(cycleTime, DocumentUtils.FS));
		
		// create the list
		CycleTimeList createCycleTimeList = objectFactory.createCycleTimeList();
		createCycleTimeList.setFsst(DocumentUtils.FS);
		rioGenericConfiguration.setCycleTimeList(createCycleTimeList);
		rioGenericConfiguration.getCycleTimeList().getCycleTimeTicker().add(cycleTimeEntry);
	}
	
	/**
	 * Populate the data flows.
	 * 
	 * @param rioGenericConfiguration	the RioGenericConfiguration to be populated
	 */
	private void populateDataFlow(RioGenericConfiguration rioGenericConfiguration) {
		// create the dataflow
		SSPDataflowBlockDC dataFlow = this.objectFactory.createSSPDataflowBlockDC();
		dataFlow.setFsst(DocumentUtils.ST);
		
		// create consumption list
		populateConsumptionList(dataFlow);
				
		// create production list
		populateProductionList(dataFlow);
		
		// set the dataflow
		rioGenericConfiguration.setDataFlow(dataFlow);
	}
	
	/**
	 * Map the consumption list of the runtime configuration model of ethip to the consumption list of the rio gen xml model.
	 * 
	 * @param mapping				the mapping object to be filled
	 * @param consumptionListDC		the consumption list of the ssp dc model 
	 */
	private void mapConsumptionList(DataFlowMapping mapping, SSPConsumptionListDC consumptionListDC) {
		ConsumptionList consumptionList = this.objectFactory.createConsumptionList();
		// The mapping lists are always ST, while each mapped entry takes the Fsst of its runtime
		// flow.
		consumptionList.setFsst(DocumentUtils.ST);
		mapping.setConsumptionList(consumptionList);
		
		// consumptions
		mapConsumptions(mapping, consumptionList, consumptionListDC);
	}
	
	/**
	 * map the consumptions of the consumption list of the ssp dc model.
	 * 
	 * @param mapping				the mapping object to be filled
	 * @param consumptionList		the consumption list of the rio gen xml model to be filled
	 * @param consumptionListDC		the consumption list of the ssp dc model
	 */
	private void mapConsumptions(DataFlowMapping mapping, ConsumptionList consumptionList,
			SSPConsumptionListDC consumptionListDC) {
		int i=0;
		List<SSPConsumptionDC> consumptionDCs = consumptionListDC.getConsumption();
		for(SSPConsumptionDC consumptionDC : consumptionDCs) {
			// The i-th entry of the runtime mapping is paired with the i-th consumption built by
			// populateConsumptions. Both lists must be in the same order, and the runtime list
			// must be at least as long, or get(i) throws IndexOutOfBoundsException.
			EthipFlow ethipConsumption = runtimeConfiguration.getRioGenericConfiguration().getDataFlowMapping().getConsumptions().get(i);
			String fsst = getFsstName(ethipConsumption.getFsst());
			Consumption consumption = new Consumption();
			consumption.setFsst(fsst);
			
			// set length
			consumption.setLength(getINT32UDC(ethipConsumption.getLength(), fsst));
			
			//external ID
			SSPIDAlgorithmTypeDC sspidAlgTypeExt = createSSPIDAlgorithmTypeDC("BY_SIGNATURE", fsst);
			String extName = ethipConsumption.getExternalName();
			StringDC sNameDCExt = getStringDC(extName, fsst); 
			// The MD5 is taken over the lower-cased external name, while the stored name keeps its
			// case, so names differing only in case get the same id.
			SSPTSSPIDDC sspidMD5 = createSSPTSSPIDDC(fsst, DocumentUtils.getMD5(extName.toLowerCase()));
			SSPIDTypeDC sspIdTypeExt = createSSPIDTypeDC(fsst, sspidMD5,sNameDCExt, sspidAlgTypeExt);
			consumption.setExternal(sspIdTypeExt);
	
			//internal ID
			SSPIDAlgorithmTypeDC sspidAlgTypeInt = createSSPIDAlgorithmTypeDC("BY_NAME", fsst);
			String intName = ethipConsumption.getInternalName();
			StringDC sNameDCInt = getStringDC(intName, fsst); 
			SSPTSSPIDDC sspidMD5Int = createSSPTSSPIDDC(fsst, DocumentUtils.getMD5(intName.toLowerCase()));
			SSPIDTypeDC sspIdTypeInt = createSSPIDTypeDC(fsst, sspidMD5Int, sNameDCInt, sspidAlgTypeInt);
			consumption.setInternal(sspIdTypeInt);
			
			consumptionList.getConsumption().add(consumption);
			// The idref is set after the consumption has been added to the list, and it points at
			// the ListOfElements object built in the data flow block, linking the mapping entry to
			// that block.
			consumption.getExternal().getSSPIDAlgorithm().setIdref(consumptionDC.getListOfElements());
			i++;
		}
	}
	
	/**
	 * Populate the data flow mapping of the genric document.
	 * 
	 * @param rioGenericConfiguration			the configuration
	 */
	private void populateDataFlowMapping(RioGenericConfiguration rioGenericConfiguration) {
		// create the mapping
		DataFlowMapping dataFlowMapping = objectFactory.createDataFlowMapping();
		dataFlowMapping.setFsst(DocumentUtils.ST);
		
		// set the data flow mapping
		rioGenericConfiguration.setDataFlowMapping(dataFlowMapping);
		
		// create consumption list
		mapConsumptionList(dataFlowMapping, rioGenericConfiguration.getDataFlow().getConsumptionList());
				
		// create production list
		mapProductionList(dataFlowMapping, rioGenericConfiguration.getDataFlow().getProductionList());		
	}
	
	/**
	 * Map the production list of the runtime configuration model of ethip to the production list of the rio gen xml model.
	 * 
	 * @param mapping				the mapping object to be filled
	 * @param sspProductionListDC	the production list of the ssp dc model 
	 */
	private void mapProductionList(DataFlowMapping mapping, SSPProductionListDC sspProductionListDC) {
		ProductionList productionList = this.objectFactory.createProductionList();
		productionList.setFsst(DocumentUtils.ST);
		mapping.setProductionList(productionList);
		
		// productions
		mapProductions(mapping, productionList, sspProductionListDC);
	}
	
	/**
	 * map the productions of the production list of the ssp dc model.
	 * 
	 * @param mapping				the mapping object to be filled
	 * @param productionList		the production list of the rio gen xml model to be filled
	 * @param productionListDC		the production list of the ssp dc model
	 */
	private void mapProductions(DataFlowMapping mapping, ProductionList productionList,
			SSPProductionListDC productionListDC) {
		int i=0;
		List<SSPProductionDC> productionDCs = productionListDC.getProduction();
		for(SSPProductionDC productionDC : productionDCs) {
			// Productions are paired by position in the same way as consumptions: the runtime list
			// must follow the order of the first task's productions and hold at least as many
			// entries.
			EthipFlow ethipProduction = runtimeConfiguration.getRioGenericConfiguration().getDataFlowMapping().getProductions().get(i);
			String fsst = getFsstName(ethipProduction.getFsst());
			Production production = new Production();
			production.setFsst(fsst);
			
			// set length
			production.setLength(getINT32UDC(ethipProduction.getLength(), fsst));
			
			//external ID
			SSPIDAlgorithmTypeDC sspidAlgTypeExt = createSSPIDAlgorithmTypeDC("BY_SIGNATURE", fsst);
			String extName = ethipProduction.getExternalName();
			StringDC sNameDCExt = getStringDC(extName, fsst); 
			// The MD5 is taken over the lower-cased external name, so the id does not depend on
			// the case of the name.
			SSPTSSPIDDC sspidMD5 = createSSPTSSPIDDC(fsst, DocumentUtils.getMD5(extName.toLowerCase()));
			SSPIDTypeDC sspIdTypeExt = createSSPIDTypeDC(fsst, sspidMD5,sNameDCExt, sspidAlgTypeExt);
			production.setExternal(sspIdTypeExt);
			
			//internal ID
			SSPIDAlgorithmTypeDC sspidAlgTypeInt = createSSPIDAlgorithmTypeDC("BY_NAME", fsst);
			String intName = ethipProduction.getInternalName();
			StringDC sNameDCInt = getStringDC(intName, fsst); 
			SSPTSSPIDDC sspidMD5Int = createSSPTSSPIDDC(fsst, DocumentUtils.getMD5(intName.toLowerCase()));
			SSPIDTypeDC sspIdTypeInt = createSSPIDTypeDC(fsst, sspidMD5Int, sNameDCInt, sspidAlgTypeInt);
			production.setInternal(sspIdTypeInt);
			
			
			productionList.getProduction().add(production);
			// The idref links this mapping entry to the ListOfElements object of the matching
			// production in the data flow block.
			production.getExternal().getSSPIDAlgorithm().setIdref(productionDC.getListOfElements());
			i++;
		}
	}

	/**
	 * Convert a Fsst enum value to a fsst string in the rio gen model.
	 * 
	 * @param fsst		the fsst enum to be converted to a string
	 * @return			the string of the enum
	 */
	private String getFsstName(Fsst fsst) {
		// Only ST and FS are mapped. A null argument makes the switch throw NullPointerException,
		// and any other enum value reaches the exception below.
		switch(fsst) {
		
		case ST:
		{
			return DocumentUtils.ST;
		}
		case FS:
		{
			return DocumentUtils.FS;
		}
		
		}
		
		// This is reached only for an Fsst value other than ST or FS.
		throw new RuntimeException("");	
	}

	/**
	* Populate the consumption list.
	* 
	* @param dataFlow				the dataflow block
	*/
	private void populateConsumptionList(SSPDataflowBlockDC dataFlow) {
		SSPConsumptionListDC createSSPConsumptionListDC = defaultObjectFactory.createSSPConsumptionListDC();
		createSSPConsumptionListDC.setFsst(DocumentUtils.ST);
		
		//infos
		populateConsumptions(createSSPConsumptionListDC);
		
		dataFlow.setConsumptionList(createSSPConsumptionListDC);
	}
	
	/**
	 * Populate the production list of the given dataFlow block.
	 *  
	 * @param dataFlow				the dataFlow block
	 */
	private void populateProductionList(SSPDataflowBlockDC dataFlow) {
		SSPProductionListDC createSSPProductionListDC = defaultObjectFactory.createSSPProductionListDC();
		createSSPProductionListDC.setFsst(DocumentUtils.ST);
		
		//infos
		populateProductions(createSSPProductionListDC);
		
		dataFlow.setProductionList(createSSPProductionListDC);
	}
	
	/**
	 * Populate the productionList of the dataFlow.
	 * 
	 * @param createSSPProductionListDC		the production list to be populated
	 */
	private void populateProductions(SSPProductionListDC createSSPProductionListDC) {
		Task defTask = runtimeConfiguration.getTasks().get(0);

		// Only the first task's productions are written, in the task's own order, and that order
		// is what mapProductions pairs by index.
		for (com.dravera.pas.sspbuildsystem.model.Production currentProduction : defTask.getProductions()) {
			SSPProductionDC production = new SSPProductionDC();
			production.setFsst(DocumentUtils.ST);
			
			// The name is lower-cased before it is stored and hashed, so the stored name and the
			// MD5 always agree in case.
			final String name = currentProduction.getProductionName().toLowerCase();
			
			StringDC createStringDC2 = createStringDC2(name, DocumentUtils.ST);
			
			SSPTSSPIDDC algorithm = objectFactory.createSSPTSSPIDDC();
			algorithm.setValue(DocumentUtils.getMD5(name.toLowerCase()));
			algorithm.setFsst(DocumentUtils.ST);
			SSPIDAlgorithmTypeDC sspidAlgType = createSSPIDAlgorithmTypeDC("BY_SIGNATURE", DocumentUtils.ST);
			
			
			production.setTProductionID(createSSPIDTypeDC(DocumentUtils.ST, algorithm, createStringDC2, sspidAlgType));
			createSSPProductionListDC.getProduction().add(production);
			// The production is already in the list when its valid time and elements are set, so
			// any later exception leaves it in the list half filled.
			production.setDefaultValidTime(getINT32UDC(currentProduction.getValidTime(), DocumentUtils.ST));
			SSPProductionDC.ListOfElements createSSPProductionDCListOfElements 
					= new SSPProductionDC.ListOfElements();
			createSSPProductionDCListOfElements.setFsst(DocumentUtils.ST);
			
			// Every production of the task must be an EthipProduction, or this cast throws
			// ClassCastException.
			EthipProduction ethipProduction = (EthipProduction) currentProduction;
			createSSPProductionDCListOfElements.setId(ethipProduction.getListOfElementsId());
			
			production.setListOfElements(createSSPProductionDCListOfElements);
			// The ListOfElements must be set on the production first, because the elements are
			// added through production.getListOfElements().
			populateProductionElements(production.getListOfElements(), currentProduction.getElements());
			
			// this resolves the named ref from ProductionListOfElementsDC to ProductionDC
			production.getTProductionID().getSSPIDAlgorithm().setIdref(production.getListOfElements());
		}
	}

	/**
	 * Populate the list of production elements.
	 * 
	 * @param listOfProductionElements		the list of elements
	 * @param eList										the element list, the list of elements
	 */
	private void populateProductionElements(SSPProductionDC.ListOfElements listOfProductionElements,
			EList<Element> eList) {
		for (Element e : eList) {
			StringDC createStringDC3 = getStringDC(e.getElementName(), DocumentUtils.ST);
			StringDC createStringDC4 = getStringDC(e.getType(), DocumentUtils.ST);
			INT32UDC createINT32UDC3 = getINT32UDC(e.getIndex(), DocumentUtils.ST);
			
			SSPProductionDC.ListOfElements.Element createProductionElementTypeDC 
				= createProductionElement(createStringDC3, DocumentUtils.ST, createStringDC4, createINT32UDC3, 
					null, null, e.getValidBit(), e.isDefinesOffset());
			listOfProductionElements.getElement().add(createProductionElementTypeDC);
		}
	}

	/**
	 * Create an element of the list of production elements.
	 * 
	 * @param pElementName						the element name
	 * @param pElementNameFsst					the element name fsst
	 * @param pElementType						the element type
	 * @param pIndex							the index
	 * @param pOffset							the offset
	 * @param pLength							the length
	 * @param elementValidBit					the valid bit
	 * @param pDefinesOffset							whether it defines an offset
	 * 
	 * @return									the element
	 */
	private SSPProductionDC.ListOfElements.Element createProductionElement(StringDC pElementName,
			String pElementNameFsst, StringDC pElementType, INT32UDC pIndex, INT32UDC pOffset, INT32UDC pLength,
			final Element elementValidBit, boolean pDefinesOffset) {

		final SSPProductionDC.ListOfElements.Element retVal = new SSPProductionDC.ListOfElements.Element();

		retVal.setName(pElementName);
		retVal.setFsst(DocumentUtils.ST);
		
		// The element type is taken from the type name through DatatypeUtilities, so the model's
		// type string must be one that method can map.
		retVal.setType(BasicTypeFactory.getInstance().createSSPTypesIEC61131DC(DocumentUtils.ST, 
				DatatypeUtilities.getSSPDataType(pElementType.getValue())));
		
		retVal.setIndex(pIndex);
		
		// A valid bit is written either way: the index of the referenced valid-bit element, or the
		// sentinel below when there is none.
		if (elementValidBit != null) {
			retVal.setValidBit(getINT32UDC(elementValidBit.getIndex(), pElementNameFsst));
		} else {
			// no valid bit: 0xFFFFFFFF
			retVal.setValidBit(getINT32UDC(4294967295L, pElementNameFsst));
		}

		return retVal;
	}

	/**
	 * @param	pValue	for String Dc Content
	 * @param	pFsst	for String Dc Fsst
	 * @return a new StringDC
	 */
	public static StringDC getStringDC(String pValue, String pFsst) {
		BasicTypeFactory bt = BasicTypeFactory.getInstance();

		return bt.createStringDC(pFsst, pValue);
	}

	/**
	 * @param	pValue for INT32UDC Content
	 * @param	pFsst for INT32UD Fsst
	 * @return a new INT32UDC
	 */
	public static INT32UDC getINT32UDC(long pValue, String pFsst) {
		// This overload takes a long, so values above Integer.MAX_VALUE, such as 4294967295, can
		// be stored without turning negative.
		INT32UDC retVal = getINT32UDC(pValue);
		retVal.setFsst(pFsst);

		return retVal;
	}

	/**
	 * @param	pValue for INT32UDC Content
	 * @return a new INT32UDC
	 */
	public static INT32UDC getINT32UDC(long pValue) {
		// A new factory is created on each call, so the helper works from static code without
		// using the instance fields.
		INT32UDC retVal = new com.dravera.ssp.xmlmodel.v1.rio.generic.ObjectFactory().createINT32UDC();
		retVal.setValue(pValue);

		return retVal;
	}

	/**
	 * @param	pValue for INT32UST Content
	 * @return a new INT32UST
	 */
	public static INT32UST getINT32UST(long pValue) {
		INT32UST retVal = new com.dravera.ssp.xmlmodel.v1.rio.generic.ObjectFactory().createINT32UST();
		retVal.setValue(pValue);

		return retVal;
	}

	/**
	 * @param	pValue for INT32UDC Content
	 * @param	pFsst for INT32UD Fsst
	 * @return a new INT32UDC
	 */
	public static INT32UDC getINT32UDC(int pValue, String pFsst) {
		// An int argument resolves to this overload, which widens it to long. A negative int
		// therefore stays negative.
		INT32UDC retVal = getINT32UDC(pValue);
		retVal.setFsst(pFsst);

		return retVal;
	}
	
	/**
	 * @param	pValue for INT32UST Content
	 * @param	pFsst for INT32UST Fsst
	 * @return a new INT32UST
	 */
	public static INT32UST getINT32UST(int pValue, String pFsst) {
		// An int argument widens to long, so a negative value stays negative.
		INT32UST retVal = getINT32UST(pValue);
		retVal.setFsst(pFsst);

		return retVal;
	}
	/**
	 * @param	pFsst for SSPIDTypeDC Fsst
	 * @param	pSSPIDMD5 for SSPIDTypeDC SSPIDMD5
	 * @param	pSSPIDName for SSPIDTypeDC SSPIDName
	 * @param	pSSPIDAlgorithm for SSPIDTypeDC SSPIDAlgorithm
	 * 
	 * @return a new SSPIDTypeDC
	 */
	public static SSPIDTypeDC createSSPIDTypeDC(String pFsst, SSPTSSPIDDC pSSPIDMD5, StringDC pSSPIDName, 
			SSPIDAlgorithmTypeDC pSSPIDAlgorithm) {
		SSPIDTypeDC retVal = new ObjectFactory().createSSPIDTypeDC();
		retVal.setFsst(pFsst);
		retVal.setSSPIDMD5(pSSPIDMD5);
		retVal.setSSPIDName(pSSPIDName);
		retVal.setSSPIDAlgorithm(pSSPIDAlgorithm);

		return retVal;
	}

	/**
	 * @param	pValue for SSPIDAlgorithmTypeDC Content
	 * @param	pFsst  for SSPIDAlgorithmTypeDC Fsst
	 * 
	 * @return a new SSPIDAlgorithmTypeDC
	 */
	public static SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC(String pValue, String pFsst) {
		final SSPIDAlgorithmTypeDC retVal = new ObjectFactory().createSSPIDAlgorithmTypeDC();

		// pValue must be the exact text of an SSPIDAlgorithmTypeEnumDC constant, such as "BY_NAME"
		// or "BY_SIGNATURE". Any other text makes fromValue fail.
		retVal.setValue(SSPIDAlgorithmTypeEnumDC.fromValue(pValue));
		retVal.setFsst(pFsst);

		return retVal;
	}
	
	/**
	 * @param	pValue for StringDC Content
	 * @param	pFsst for StringDC Fsst
	 * @return a new StringDC
	 */
	private StringDC createStringDC2(final String pValue, final String pFsst) {
		BasicTypeFactory bt = BasicTypeFactory.getInstance();

		return bt.createStringDC(pFsst, pValue);
	}
	
	/**
	 * @param fsst value for SSPTSSPIDDC Fsst
	 * @param value for SSPTSSPIDDC Content
	 * @return a new SSPTSSPIDDC Object
	 */
	public static SSPTSSPIDDC createSSPTSSPIDDC(String fsst, byte[] value) {
		SSPTSSPIDDC retVal = new ObjectFactory().createSSPTSSPIDDC();
		retVal.setFsst(fsst);
		retVal.setValue(value);
		
		return retVal;
	}
	
	/**
	 * Populate the consumptions of the consumption list.
	 * 
	 * @param createSSPConsumptionListDC		the consumption list
	 */
	private void populateConsumptions(SSPConsumptionListDC createSSPConsumptionListDC) {
		// Only the first task is used, and an empty task list throws IndexOutOfBoundsException.
		List<Task> tasks = this.runtimeConfiguration.getTasks();
		Task defTask = tasks.get(0);
		for (com.dravera.pas.sspbuildsystem.model.Consumption currentConsumption : defTask.getConsumptions()) {
			SSPConsumptionDC consumption = new SSPConsumptionDC();
			
			// Unlike productions, which are always ST, each consumption takes its Fsst from the
			// model and uses it on all of its own sub-values.
			String fsstName = getFsstName(currentConsumption.getFsst());
			consumption.setFsst(fsstName);
			
			// tconsumptionID
			final String name = currentConsumption.getConsumptionName().toLowerCase();

			SSPTSSPIDDC createSSPTSSPIDDC = createSSPTSSPIDDC(fsstName, DocumentUtils.getMD5(name.toLowerCase()));
			SSPIDAlgorithmTypeDC sspidAlgType = createSSPIDAlgorithmTypeDC("BY_SIGNATURE", fsstName);

			consumption.setTConsumptionID(createSSPIDTypeDC(fsstName, 
					createSSPTSSPIDDC,
					getStringDC(name, fsstName), sspidAlgType));
			
			createSSPConsumptionListDC.getConsumption().add(consumption);
			// intValue keeps only the low 32 bits of the grace time. For example, 4294967296
			// (2^32) becomes 0.
			consumption.setGraceTime(getINT32UST(new Long(currentConsumption.getGraceTime()).intValue(), fsstName));
			SSPConsumptionDC.ListOfElements listOfElements = new SSPConsumptionDC.ListOfElements();
			listOfElements.setFsst(fsstName);
			
			// Every consumption of the task must be an EthipConsumption, or this cast throws
			// ClassCastException.
			EthipConsumption ethipConsumption = (EthipConsumption) currentConsumption;
			listOfElements.setId(ethipConsumption.getListOfElementsId());
			
			consumption.setListOfElements(listOfElements);
			// The ListOfElements is attached before it is filled. Filling it through the local
			// reference adds to the same object that the consumption holds.
			populateConsumptionElements(listOfElements, currentConsumption.getElements());
			
			// this resolves the named ref from ConsumptionListOfElementsDC to ConsumptionDC
			consumption.getTConsumptionID().getSSPIDAlgorithm().setIdref(consumption.getListOfElements());
		}
	}
	
	/**
	 * Populate the list of consumption elements.
	 * 
	 * @param pListOfConsumptionElements		the reference to the consumption list of elements willl be flushed here
	 * @param eList										the element list
	 */
	private void populateConsumptionElements(SSPConsumptionDC.ListOfElements pListOfConsumptionElements,
			EList<Element> eList) {
		for (Element e : eList) {
			StringDC createStringDC3 = getStringDC(e.getElementName(), DocumentUtils.ST);
			StringDC createStringDC4 = getStringDC(e.getType(), DocumentUtils.ST);
			INT32UDC createINT32UDC3 = getINT32UDC(e.getIndex(), DocumentUtils.ST);
			// Each element must have a non-null invalidity reaction, or this call throws
			// NullPointerException.
			INT32UDC invalidityReaction = getINT32UDC(e.getInvalidityReaction().getValue(), DocumentUtils.ST);
			
			SSPConsumptionDC.ListOfElements.Element createProductionElementTypeDC 
				= createConsumptionElement(createStringDC3, DocumentUtils.ST, createStringDC4 , createINT32UDC3, 
					null, null, invalidityReaction, e.isDefinesOffset());
			pListOfConsumptionElements.getElement().add(createProductionElementTypeDC);
		}
	}
	
	/**
	 * Create a consumption element.
	 * 
	 * @param pElementName						the name
	 * @param pElementNameFsst					the fsst
	 * @param pElementType						the type
	 * @param pIndex							the index
	 * @param pOffset							the offset
	 * @param pLength							the length
	 * @param pInvalidityReaction						the invalid reaction
	 * @param pDefinesOffset							whether it defines an offset
	 * @return									the element
	 */
	private 
	SSPConsumptionDC.ListOfElements.Element createConsumptionElement(StringDC pElementName,
			String pElementNameFsst, StringDC pElementType, INT32UDC pIndex, INT32UDC pOffset, INT32UDC pLength,
			INT32UDC pInvalidityReaction, boolean pDefinesOffset) {

		final SSPConsumptionDC.ListOfElements.Element retVal = new SSPConsumptionDC.ListOfElements.Element();

		retVal.setName(pElementName);
		retVal.setFsst(DocumentUtils.ST);
		
		retVal.setType(BasicTypeFactory.getInstance().createSSPTypesIEC61131DC(DocumentUtils.ST, 
				DatatypeUtilities.getSSPDataType(pElementType.getValue())));
		
		retVal.setIndex(pIndex);
		
		// The offset, length and defines-offset arguments are not written here. Only name, type,
		// index and invalidity reaction end up on the element.
		retVal.setInvalidityReaction(pInvalidityReaction);

		return retVal;
	}
	
	/**
	 * @param rioGenericConfiguration	the Configuration model
	 * @param documentTranslationList	the documentTranslationlist of the runtime configuration
	 */
	private void populateDocumentTranslations(RioGenericConfiguration rioGenericConfiguration,
			EList<EthipDocumentTranslationEntry> documentTranslationList) {
		// 
		// generate list
		// 
		RioGenericConfiguration.DocumentTranslationList dtl 
			= objectFactory.createRioGenericConfigurationDocumentTranslationList();
		dtl.setFsst(DocumentUtils.ST);
		rioGenericConfiguration.setDocumentTranslationList(dtl);
		
		// 
		// VWEnable
		// 
		INT32UST vwEnable = objectFactory.createINT32UST();
		// Fsst.ST.getName() is used here, while other places use DocumentUtils.ST. Both are taken
		// as the ST fsst string.
		vwEnable.setFsst(Fsst.ST.getName());
		vwEnable.setValue(1L);
		
		rioGenericConfiguration.setVWenable(vwEnable);
		
		// create VW Doc
		List<SSPDocRefDC.SSPCHID> ids = new ArrayList<>();
		// The CHID content is the MD5 of the invalid id string returned by
		// SSPIDutil.getInvalidId(), and the same string is used as the document reference name
		// below.
		ids.add(DocumentUtils.createSSPCHID(1l, SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.getMD5(SSPIDutil.getInvalidId()), Fsst.ST.getName()));
		SSPDocRefDC vwDocRef 
			= DocumentUtils.createSSPDocRefDC(SSPIDutil.getInvalidId(), DocumentUtils.ST, ids);
		
		// These VWenable and VWDocLink values are set again later by populateVwConfig, which runs
		// after this method.
		rioGenericConfiguration.setVWDocLink(vwDocRef);
		
		// 
		// populate
		// 
		for (EthipDocumentTranslationEntry e : documentTranslationList) {
			DocumentTranslationEntry dte = objectFactory.createDocumentTranslationEntry();
			dte.setFsst(DocumentUtils.ST);
			
			SSPIDTypeDC tid
				= DocumentUtils.createSSPIDTypeDC(
						DocumentUtils.ST, e.getInternalID().toLowerCase(),
						DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.ST, null,
						DocumentUtils.getMD5(e.getInternalID().toLowerCase()), DocumentUtils.ST);
			
			dte.setInternalId(tid);
			
			// One array serves as the content of both CHIDs below, so changing it after this point
			// would change both.
			byte[] master = new byte[8];
			
			SSPDocRefDC.SSPCHID master_chid
				= DocumentUtils.createSSPCHID(1l, SSPIDAlgorithmTypeEnumDC.BY_CONTENT, master, DocumentUtils.ST);
			
			// CHIDs are numbered 1 and 2 and both use BY_CONTENT.
			SSPDocRefDC.SSPCHID slave_chid
				= DocumentUtils.createSSPCHID(2l, SSPIDAlgorithmTypeEnumDC.BY_CONTENT, master, DocumentUtils.ST);
			
			List<SSPDocRefDC.SSPCHID> sspCHIDs = new ArrayList<>();
			sspCHIDs.add(master_chid);
			sspCHIDs.add(slave_chid);
			
			SSPDocRefDC eid
				= DocumentUtils.createSSPDocRefDC(
						e.getExternalID().toLowerCase(), DocumentUtils.ST, sspCHIDs);
			
			dte.setExternalId(eid);
			// Entries are appended in the order of the runtime translation list. An empty list
			// leaves an empty DocumentTranslationList in the document.
			dtl.getDocumentTranslation().add(dte);
		}
	}
}
