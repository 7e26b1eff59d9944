/*
 * Builds the generic remote I/O configuration document for a Modbus TCP system.
 * createModbusTCPGeneric creates an SSP document and fills its content slot with a
 * RioGenericConfiguration. That content is built from the system entity in a fixed order: a
 * translation list, then a data flow holding the first task's consumptions and productions with
 * their element lists, then a data-flow mapping, then one cycle-time ticker. The data-flow mapping
 * reads back the consumptions and productions already stored in the configuration to derive
 * external and internal ids and byte lengths, so it must run after the data flow is built. Every
 * generated object is marked with DocumentUtils.ST.
 */
package com.dravera.pas.modbus.runtime.xmlDocumentBuilder;

import com.dravera.pas.modbus.runtime.model.DocumentTranslationEntry;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.modbus.runtime.utils.ModbusSSPIDDocumentUtils;
import com.dravera.pas.modbus.runtime.utils.XMLDocumentBuilderUtils;
import com.dravera.pas.modbus.runtime.xmlDocumentBuilder.factory.AbsModbusTCPGenericXMLDocBuilder;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC.SSPCHID;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.rio.generic.ConsumptionList;
import com.dravera.ssp.xmlmodel.rio.generic.CycleTimeEntry;
import com.dravera.ssp.xmlmodel.rio.generic.CycleTimeList;
import com.dravera.ssp.xmlmodel.rio.generic.DataFlowMapping;
import com.dravera.ssp.xmlmodel.rio.generic.ObjectFactory;
import com.dravera.ssp.xmlmodel.rio.generic.ProductionList;
import com.dravera.ssp.xmlmodel.rio.generic.RioGenericConfiguration;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.EList;

public class ModbusTCPGenericXMLDocumentBuilder extends AbsModbusTCPGenericXMLDocBuilder {

	/**
	 * Factory for the generic configuration types. The constructor sets it, and it must be set
	 * before createModbusTCPGeneric runs, because getDocumentContent uses it in its first
	 * statement.
	 */
	private ObjectFactory _factory;
	/**
	 * Second factory instance, used only for the consumption and production list containers inside
	 * the data flow block.
	 */
	private ObjectFactory genericObjectFactory = new ObjectFactory();

	/**
	 * Returns the Logger for this class.
	 *
	 * @return the Logger for this class.
	 */
	private static Logger getLogger() {
		// Looked up on every call rather than cached. Its only use is to trace unsupported element
		// types in the length calculations.
		return PlatformCorePlugin.getLogger(ModbusTCPGenericXMLDocumentBuilder.class);
	}

	/**
	 * Hands the device, system entity and document name to the base class, then installs a fresh
	 * factory in _factory so the build methods can create model objects.
	 */
	public ModbusTCPGenericXMLDocumentBuilder(PilzDevice pilzDevice, ModbusTCPSystemEntity modbusTCPSystemEntity,
			String documentName) {
		super(pilzDevice, modbusTCPSystemEntity, documentName);
		this.setObjectFactory(new ObjectFactory());

	}

	/**
	 * Creates the document header with the generic document name for the project and system
	 * entity, lowercased, and the version from the base class. It then fills the content of that
	 * same document object and returns it.
	 */
	@Override
	public SSPDocumentType createModbusTCPGeneric(IPasProject modbusTCPSystemRef) {
		SSPDocumentType genericSspDocType = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", DOCUMENT_TYPE,
				ModbusSSPIDDocumentUtils
						.getGenericDocName(modbusTCPSystemRef, _modbusTCPSystemEntity).toLowerCase(),
				getDocumentVersion(), "ssp.platform.sw_domain::pst.document.content.v1");

		// Fills the content's any-slot in place. Nothing is returned; the document changes through
		// the shared content reference.
		getDocumentContent(genericSspDocType.getDocumentContent().getDocumentContentAny());

		return genericSspDocType;

	}

	/**
	 * 
	 * @param sspDocumentContentAnyType
	 *            SSPDocumentContentAnyType
	 */
	private void getDocumentContent(SSPDocumentContentAnyType sspDocumentContentAnyType) {

		// The configuration is attached to the content before it is filled, so each later step
		// changes the object already placed in the document.
		RioGenericConfiguration rioGenericConfiguration = _factory.createRioGenericConfiguration();
		rioGenericConfiguration.setFsst(DocumentUtils.ST);
		sspDocumentContentAnyType.setAny(rioGenericConfiguration);
		
		// The translation entries come from the system entity's own generic configuration and not
		// from the task data.
		setDocumentTranslationList(rioGenericConfiguration,
				getModbusTCPSystemEntity().getRioGenericConfiguration().getDocumentTranslationList());
		// setDataFlow must come first. setDataFlowMapping builds its lists from the data flow that
		// this call stores on the configuration.
		setDataFlow(rioGenericConfiguration);
		setDataFlowMapping(rioGenericConfiguration);
		CycleTimeEntry cycleTimeEntry = _factory.createCycleTimeEntry();
		cycleTimeEntry.setFsst(DocumentUtils.ST);
		// The single ticker gets a fixed internal id: the constant name with the BY_NAME
		// algorithm, and the MD5 digest of that same name.
		SSPIDTypeDC sSPIDTypeDC = DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST,
				"ssp.platform.sw_domain::rio.tickerid:default", DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"),
				DocumentUtils.ST,DocumentUtils.getMD5("ssp.platform.sw_domain::rio.tickerid:default"),
				DocumentUtils.ST);
		sSPIDTypeDC.setFsst(DocumentUtils.ST);
		cycleTimeEntry.setInternalId(sSPIDTypeDC);
		// Only the first task's cycle time is used. get(0) throws IndexOutOfBoundsException when
		// the entity has no tasks, so at least one task is a precondition for the whole build.
		cycleTimeEntry
				.setValue(XMLDocumentBuilderUtils.getINT32UDC(getModbusTCPSystemEntity().getTasks().get(0).getCycleTime(), DocumentUtils.ST));
		CycleTimeList cycleTimeList = _factory.createCycleTimeList();
		cycleTimeList.setFsst(DocumentUtils.ST);
		// The list is attached first and the entry is then added through the configuration's
		// getter, which returns that same list object. The result is a list with exactly one
		// ticker.
		rioGenericConfiguration.setCycleTimeList(cycleTimeList);
		rioGenericConfiguration.getCycleTimeList().getCycleTimeTicker().add(cycleTimeEntry);
	}

	/**
	 * 
	 * @param rioGenericConfiguration
	 *            RioGenericConfiguration
	 * @param documentTranslationEntryeList
	 *            List<DocumentTranslationEntry>
	 */
	private void setDocumentTranslationList(RioGenericConfiguration rioGenericConfiguration,
			EList<DocumentTranslationEntry> documentTranslationEntryeList) {

		// The translation list is attached before entries are added. An empty input list therefore
		// still leaves an empty list in the configuration.
		RioGenericConfiguration.DocumentTranslationList documentTranslationList = _factory
				.createRioGenericConfigurationDocumentTranslationList();
		documentTranslationList.setFsst(DocumentUtils.ST);
		rioGenericConfiguration.setDocumentTranslationList(documentTranslationList);

		// VWenable is always written as 0, whatever the translation entries contain.
		INT32UST vWenable = _factory.createINT32UST();
		vWenable.setFsst(Fsst.ST.getName());
		vWenable.setValue(0L);
		rioGenericConfiguration.setVWenable(vWenable);

		// The VW document link always refers to the invalid id. It has one channel with number 1,
		// BY_NAME, and the MD5 of that invalid id.
		List<SSPCHID> sSPCHIDList = new ArrayList<SSPCHID>();
		sSPCHIDList.add(DocumentUtils.createSSPCHID(1L, SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.getMD5(SSPIDutil.getInvalidId()), Fsst.ST.getName()));
		rioGenericConfiguration.setVWDocLink(
				DocumentUtils.createSSPDocRefDC(SSPIDutil.getInvalidId(), DocumentUtils.ST, sSPCHIDList));

		// Each raw entry becomes one document entry, kept in input order; duplicate raw entries
		// produce duplicate document entries.
		for (DocumentTranslationEntry rawDocumentTranslationEntry : documentTranslationEntryeList) {

			com.dravera.ssp.xmlmodel.rio.generic.DocumentTranslationEntry documentTranslationEntry = _factory
					.createDocumentTranslationEntry();
			documentTranslationEntry.setFsst(DocumentUtils.ST);

			// The internal id is lowercased before both its name and its MD5 digest are taken. Ids
			// that differ only in case therefore end up identical, and a null internal id raises a
			// NullPointerException here.
			SSPIDTypeDC sspidTypeDC = DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST,
					rawDocumentTranslationEntry.getInternalID().toLowerCase(), DocumentUtils.ST,
					SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.ST,null,DocumentUtils.getMD5(
							rawDocumentTranslationEntry.getInternalID().toLowerCase()), DocumentUtils.ST);
			documentTranslationEntry.setInternalId(sspidTypeDC);

			// A fresh single-channel list is built for each entry, so no channel object is shared
			// between entries. Its algorithm is BY_CONTENT, unlike the BY_NAME internal id.
			SSPCHID newSSPCHID = XMLDocumentBuilderUtils.getDocRefSSPCHID(1L, DocumentUtils.ST,
					SSPIDAlgorithmTypeEnumDC.BY_CONTENT);
			newSSPCHID.setFsst(DocumentUtils.ST);
			List<SSPCHID> _sSPCHIDList = new ArrayList<SSPCHID>();
			_sSPCHIDList.add(newSSPCHID);

			// The external reference uses the lowercased external id as the document reference.
			SSPDocRefDC externalId = DocumentUtils.createSSPDocRefDC(
					rawDocumentTranslationEntry.getExternalID().toLowerCase(), DocumentUtils.ST, _sSPCHIDList);
			documentTranslationEntry.setExternalId(externalId);
			documentTranslationList.getDocumentTranslation().add(documentTranslationEntry);

		}

	}

	/**
	 * 
	 * @param rioGenericConfiguration
	 *            RioGenericConfiguration
	 */
	private void setDataFlow(RioGenericConfiguration rioGenericConfiguration) {

		// Both lists are filled completely before the block is attached to the configuration.
		SSPDataflowBlockDC sSPDataflowBlockDC = _factory.createSSPDataflowBlockDC();

		sSPDataflowBlockDC.setFsst(DocumentUtils.ST);
		setConsumptionList(sSPDataflowBlockDC);
		setProductionList(sSPDataflowBlockDC);

		rioGenericConfiguration.setDataFlow(sSPDataflowBlockDC);

	}

	/**
	 * Overload for the data flow block. The overload that takes a DataFlowMapping builds the
	 * mapping lists instead.
	 */
	private void setConsumptionList(SSPDataflowBlockDC sSPDataflowBlockDC) {

		com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC sSPConsumptionListDC = genericObjectFactory
				.createSSPConsumptionListDC();
		sSPConsumptionListDC.setFsst(DocumentUtils.ST);

		setDataflowConsumptions(sSPConsumptionListDC);

		sSPDataflowBlockDC.setConsumptionList(sSPConsumptionListDC);

	}

	/**
	 * Overload for the data flow block that creates and fills the production list, then attaches
	 * it to the block.
	 */
	private void setProductionList(SSPDataflowBlockDC sSPDataflowBlockDC) {

		com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC sSPProductionListDC = genericObjectFactory
				.createSSPProductionListDC();
		sSPProductionListDC.setFsst(DocumentUtils.ST);

		setDataflowProductions(sSPProductionListDC);

		sSPDataflowBlockDC.setProductionList(sSPProductionListDC);

	}

	private void setDataflowConsumptions(com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC sSPConsumptionListDC) {

		// Only the first task's consumptions are written. Consumptions of any further tasks are
		// not read here.
		for (com.dravera.pas.sspbuildsystem.model.Consumption consumerItem : getModbusTCPSystemEntity().getTasks().get(0)
				.getConsumptions()) {
			
			// indexOf returns the first position of an equal item, so the ids run modbusc0,
			// modbusc1 and so on in list order. A consumption that appears twice would get the
			// same id both times.
			int consumptionIndex = getModbusTCPSystemEntity().getTasks().get(0).getConsumptions().indexOf(consumerItem);
			String listOfelementsId = "modbusc"+consumptionIndex;
			
			com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC sSPConsumptionDC = new com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC();

			sSPConsumptionDC.setFsst(DocumentUtils.ST);

			// The name is lowercased once here. This lowercased form is what the mapping step
			// later reads back from the SSPID name.
			String consumptionExtrnalName = consumerItem.getConsumptionName().toLowerCase();
			SSPTSSPIDDC sspTSSPTIDDC = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST,
					DocumentUtils.getMD5(consumptionExtrnalName.toLowerCase()));
						
			StringDC stringDC = XMLDocumentBuilderUtils.getStringDC(consumptionExtrnalName, DocumentUtils.ST);

			// Consumption ids use the BY_SIGNATURE algorithm. Its idref is set at the end of this
			// loop, once the element list exists.
			SSPIDAlgorithmTypeDC sspIDAlgorithmTypeDC =	XMLDocumentBuilderUtils.createSSPIDAlgorithmTypeDC("BY_SIGNATURE", DocumentUtils.ST);

			sSPConsumptionDC.setTConsumptionID(
					XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, sspTSSPTIDDC, stringDC, sspIDAlgorithmTypeDC));
			// The consumption is added to the list before its remaining fields are set. The same
			// object is completed afterwards, so the list already holds the finished entry.
			sSPConsumptionListDC.getConsumption().add(sSPConsumptionDC);

			sSPConsumptionDC.setGraceTime(XMLDocumentBuilderUtils.getINT32UST((int) consumerItem.getGraceTime(), DocumentUtils.ST));

			SSPConsumptionDC.ListOfElements sSPConsumptionDCListOfElements = new SSPConsumptionDC.ListOfElements();

			sSPConsumptionDCListOfElements.setFsst(DocumentUtils.ST);
			// This id is the value that the idref below, and the mapping step's external idref,
			// point to.
			sSPConsumptionDCListOfElements.setId(listOfelementsId);

			sSPConsumptionDC.setListOfElements(sSPConsumptionDCListOfElements);			

			// Elements are filled into the list that is already attached to the consumption.
			populateConsumptionElements(sSPConsumptionDCListOfElements, consumerItem.getElements());

			// Links the signature algorithm to the element list object. This works only because
			// the list and its id were set above.
			sSPConsumptionDC.getTConsumptionID().getSSPIDAlgorithm().setIdref(sSPConsumptionDC.getListOfElements());

		}

	}

	private void setDataflowProductions(com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC sSPProductionListDC) {

		// Mirrors the consumption loop for the first task's productions, with ids modbusp0,
		// modbusp1 and so on, and a default valid time in place of a grace time.
		for (com.dravera.pas.sspbuildsystem.model.Production productionItem : getModbusTCPSystemEntity().getTasks().get(0)
				.getProductions()) {

			int productionIndex = getModbusTCPSystemEntity().getTasks().get(0).getProductions().indexOf(productionItem);
			String listOfelementsId = "modbusp"+productionIndex;
			
			SSPProductionDC sSPProductionDC = new SSPProductionDC();

			sSPProductionDC.setFsst(DocumentUtils.ST);

			// Lowercased once, and reused for the name, the digest and, later, the mapping step.
			String productionExternalName = productionItem.getProductionName().toLowerCase();

			StringDC stringDC = XMLDocumentBuilderUtils.getStringDC(productionExternalName, DocumentUtils.ST);

			SSPTSSPIDDC sspTSSPTIDDC = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST,
					DocumentUtils.getMD5(productionExternalName.toLowerCase()));

			SSPIDAlgorithmTypeDC sspIDAlgorithmTypeDC = XMLDocumentBuilderUtils
					.createSSPIDAlgorithmTypeDC("BY_SIGNATURE", DocumentUtils.ST);

			
			sSPProductionDC.setTProductionID(
					XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, sspTSSPTIDDC, stringDC, sspIDAlgorithmTypeDC));

			sSPProductionListDC.getProduction().add(sSPProductionDC);

			sSPProductionDC
					.setDefaultValidTime(XMLDocumentBuilderUtils.getINT32UDC(productionItem.getValidTime(), DocumentUtils.ST));

			SSPProductionDC.ListOfElements sSPProductionDCListOfElements = new SSPProductionDC.ListOfElements();

			sSPProductionDCListOfElements.setFsst(DocumentUtils.ST);
			sSPProductionDCListOfElements.setId(listOfelementsId);
			sSPProductionDC.setListOfElements(sSPProductionDCListOfElements);
			
			populateProductionElements(sSPProductionDC.getListOfElements(), productionItem.getElements());

			// Points the production's signature algorithm at its element list, whose id was set
			// just above.
			sSPProductionDC.getTProductionID().getSSPIDAlgorithm().setIdref(sSPProductionDC.getListOfElements());
			

		}

	}

	/**
	 * @param listOfElements
	 *            SSPConsumptionDC.ListOfElements
	 * @param elementList
	 *            List<Element>
	 */
	private void populateConsumptionElements(SSPConsumptionDC.ListOfElements listOfElements, EList<Element> elementList) {

		// One document element per project element, in the same order. Offsets are always
		// converted here, but createConsumptionElement writes them only when definesOffset is
		// true.
		for (Element element : elementList) {


			StringDC name = XMLDocumentBuilderUtils.getStringDC(element.getElementName(), DocumentUtils.ST);
			StringDC type = XMLDocumentBuilderUtils.getStringDC(element.getType(), DocumentUtils.ST);
			INT32UDC index = XMLDocumentBuilderUtils.getINT32UDC(element.getIndex(), DocumentUtils.ST);
			INT32UDC offset = XMLDocumentBuilderUtils.getINT32UDC(element.getOffset(), DocumentUtils.ST);
			INT32UDC bitOffset = XMLDocumentBuilderUtils.getINT32UDC(element.getBitoffset(), DocumentUtils.ST);
			// The invalidity reaction is written as its numeric value. A null reaction raises a
			// NullPointerException here.
			INT32UDC invalidityReaction = XMLDocumentBuilderUtils.getINT32UDC(element.getInvalidityReaction().getValue(), DocumentUtils.ST);
			listOfElements.getElement().add(createConsumptionElement(name, DocumentUtils.ST, type, index, offset,
					bitOffset, invalidityReaction, element.isDefinesOffset()));

		}

	}

	/**
	 * @param listOfElements
	 *            SSPProductionDC.ListOfElements
	 * @param elements
	 *            List<Element>
	 */
	private void populateProductionElements(SSPProductionDC.ListOfElements listOfElements, EList<Element> elements) {

		// Same conversion as for consumption elements, but without an invalidity reaction. The
		// valid-bit element is passed on as an object, possibly null, and resolved in
		// createProductionElement.
		for (Element element : elements) {

			StringDC name = XMLDocumentBuilderUtils.getStringDC(element.getElementName(), DocumentUtils.ST);
			StringDC type = XMLDocumentBuilderUtils.getStringDC(element.getType(), DocumentUtils.ST);
			INT32UDC index = XMLDocumentBuilderUtils.getINT32UDC(element.getIndex(), DocumentUtils.ST);
			INT32UDC offset = XMLDocumentBuilderUtils.getINT32UDC(element.getOffset(), DocumentUtils.ST);
			INT32UDC bitOffset = XMLDocumentBuilderUtils.getINT32UDC(element.getBitoffset(), DocumentUtils.ST);

			listOfElements.getElement().add(createProductionElement(name, DocumentUtils.ST, type, index, offset,
					bitOffset, element.getValidBit(), element.isDefinesOffset()));
		}

	}

	/**
	 * Creates the list for the consumption and productions
	 * 
	 * @param rioGenericConfiguration
	 *            RioGenericConfiguration
	 */
	private void setDataFlowMapping(RioGenericConfiguration rioGenericConfiguration) {

		// The mapping is attached before its lists are built. Both lists come from the data flow
		// already stored in the configuration, not from the system entity directly.
		DataFlowMapping dataFlowMapping = _factory.createDataFlowMapping();
		dataFlowMapping.setFsst(DocumentUtils.ST);
		rioGenericConfiguration.setDataFlowMapping(dataFlowMapping);
		setConsumptionList(dataFlowMapping, rioGenericConfiguration.getDataFlow().getConsumptionList());
		setProductionList(dataFlowMapping, rioGenericConfiguration.getDataFlow().getProductionList());
	}

	/**
	 * Creates the mapping's consumption list, attaches it, and then fills it from the data flow
	 * consumptions.
	 */
	private void setConsumptionList(DataFlowMapping dataFlowMapping,
			SSPConsumptionListDC docConsum1) {
		ConsumptionList consumptionList = _factory.createConsumptionList();
		consumptionList.setFsst(DocumentUtils.ST);
		dataFlowMapping.setConsumptionList(consumptionList);
		populateDataFlowMappingConsumptionListElements(dataFlowMapping, consumptionList, docConsum1);
	}

	/**
	 * @param dataFlowMapping
	 *            DataFlowMapping
	 * @param consumptionList
	 *            ConsumptionList
	 * @param docConsumList
	 *            SSPConsumptionListDC
	 */
	private void populateDataFlowMappingConsumptionListElements(DataFlowMapping dataFlowMapping,
			ConsumptionList consumptionList, SSPConsumptionListDC docConsumList) {

		// One mapping consumption is made for each data flow consumption, in the same order. The
		// name read here is the already lowercased SSPID name written by setDataflowConsumptions.
		for (SSPConsumptionDC docConsumptionType : docConsumList.getConsumption()) {

			com.dravera.ssp.xmlmodel.rio.generic.Consumption consumption = new com.dravera.ssp.xmlmodel.rio.generic.Consumption();

			consumption.setFsst(DocumentUtils.ST);

			String consumptionExtrnalName = docConsumptionType.getTConsumptionID().getSSPIDName().getValue();

			StringDC stringDC = XMLDocumentBuilderUtils.getStringDC(consumptionExtrnalName, DocumentUtils.ST);
			@SuppressWarnings("unused")
			SSPTSSPIDDC sspTSSPTIDDC = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST,
					DocumentUtils.getMD5(consumptionExtrnalName.toLowerCase()));

			// The byte length of the element list. For example, 3 BOOL and 1 WORD give 3 + 16 = 19
			// bits, which rounds up to 3 bytes.
			INT32UDC length = XMLDocumentBuilderUtils
					.getINT32UDC(calculateConsumptionExternalLength(docConsumptionType.getListOfElements().getElement()), DocumentUtils.ST);

			// The external id uses BY_SIGNATURE. The internal id below uses BY_NAME with the same
			// digest, and both share the same name object.
			SSPIDAlgorithmTypeDC sspIDAlgorithmTypeDC = XMLDocumentBuilderUtils
					.createSSPIDAlgorithmTypeDC("BY_SIGNATURE", DocumentUtils.ST);

			SSPTSSPIDDC sspTSSPTIDDC1 = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST,
					DocumentUtils.getMD5(consumptionExtrnalName.toLowerCase()));

			consumption.setExternal(
					XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, sspTSSPTIDDC1, stringDC, sspIDAlgorithmTypeDC));

			consumption.setLength(length);
			SSPIDAlgorithmTypeDC sspIDAlgorithmTypeDC1 = XMLDocumentBuilderUtils
					.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);

			SSPTSSPIDDC sspTSSPTIDDC2 = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST,
					DocumentUtils.getMD5(consumptionExtrnalName.toLowerCase()));

			consumption.setInternal(
					XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, sspTSSPTIDDC2, stringDC, sspIDAlgorithmTypeDC1));
			consumption.setLength(calculateConsumptionInternalLength(docConsumptionType));

			consumptionList.getConsumption().add(consumption);

			// The external id's algorithm points to the same element list object as the data flow
			// consumption, so both refer to the same modbusc id.
			consumption.getExternal().getSSPIDAlgorithm().setIdref(docConsumptionType.getListOfElements());

		}

	}

	/**
	 * Sums element sizes in bits by IEC type name: BOOL counts 1, BYTE 8 and WORD 16. Any other
	 * type adds nothing and only writes a trace log entry, so an empty or fully unsupported list
	 * yields 0.
	 */
	private int calculateConsumptionExternalLength(
			List<com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC.ListOfElements.Element> element) {
		int elementLength = 0;

		for (com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC.ListOfElements.Element ccd : element) {
			if (ccd.getType().getValue().name().equals("BOOL")) {
				elementLength += 1;
			} else if (ccd.getType().getValue().name().equals("BYTE")) {
				elementLength += 8;
			} else if (ccd.getType().getValue().name().equals("WORD")) {
				elementLength += 16;
			} else {
				getLogger().trace("Unsupported data type for modbus");
			}

		}

		// round the bit count up to whole bytes
		int validBytes = elementLength / 8;
		int validBits = elementLength % 8;

		// A partial byte counts as a whole one. For example, 10 bits give 1 byte plus 2 bits left
		// over, so the result is 2.
		if (validBits > 0) {
			validBytes = validBytes + 1;
		}

		return validBytes;
	}

	/**
	 * Same sizes and rounding as the consumption variant, applied to production elements. For
	 * example, 2 BYTE and 1 BOOL give 17 bits, so 3 bytes.
	 */
	private int calculateProductionExternalLength(
			List<com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC.ListOfElements.Element> element) {
		int elementLength = 0;

		for (com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC.ListOfElements.Element ccd : element) {
			if (ccd.getType().getValue().name().equals("BOOL")) {
				elementLength += 1;
			} else if (ccd.getType().getValue().name().equals("BYTE")) {
				elementLength += 8;
			} else if (ccd.getType().getValue().name().equals("WORD")) {
				elementLength += 16;
			} else {
				getLogger().trace("Unsupported data type for modbus");
			}

		}

		int validBytes = elementLength / 8;
		int validBits = elementLength % 8;

		if (validBits > 0) {
			validBytes = validBytes + 1;
		}

		return validBytes;
	}

	/**
	 * @param dataFlowMapping
	 *            DataFlowMapping
	 * @param docProd
	 *            SSPProductionListDC
	 */
	private void setProductionList(DataFlowMapping dataFlowMapping, SSPProductionListDC docProd) {

		// Creates the mapping's production list, attaches it, and then fills it from the data flow
		// productions.
		ProductionList productionList = _factory.createProductionList();
		productionList.setFsst(DocumentUtils.ST);
		dataFlowMapping.setProductionList(productionList);
		populateDataFlowMappingProductionListElements(dataFlowMapping, productionList, docProd);
	}

	/**
	 * @param dataFlowMapping
	 *            DataFlowMapping
	 * @param productionList
	 *            ProductionList
	 * @param docProduction
	 *            SSPProductionListDC
	 */
	private void populateDataFlowMappingProductionListElements(DataFlowMapping dataFlowMapping,
			ProductionList productionList,
			SSPProductionListDC docProduction) {

		// One mapping production is made for each data flow production, in order. The external id
		// uses BY_SIGNATURE and the internal id BY_NAME, and both are built from the same
		// lowercased name and its MD5 digest.
		for (SSPProductionDC productionItem : docProduction.getProduction()) {

			com.dravera.ssp.xmlmodel.rio.generic.Production production = new com.dravera.ssp.xmlmodel.rio.generic.Production();

			production.setFsst(DocumentUtils.ST);

			String productionExtrnalName = productionItem.getTProductionID().getSSPIDName().getValue();

			StringDC stringDC = XMLDocumentBuilderUtils.getStringDC(productionExtrnalName, DocumentUtils.ST);

			INT32UDC length = XMLDocumentBuilderUtils
					.getINT32UDC(calculateProductionExternalLength(productionItem.getListOfElements().getElement()), DocumentUtils.ST);

			SSPIDAlgorithmTypeDC sspIDAlgorithmTypeDC = XMLDocumentBuilderUtils
					.createSSPIDAlgorithmTypeDC("BY_SIGNATURE", DocumentUtils.ST);

			SSPTSSPIDDC sspTSSPTIDDC1 = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST,
					DocumentUtils.getMD5(productionExtrnalName.toLowerCase()));

			production.setExternal(
					XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, sspTSSPTIDDC1, stringDC, sspIDAlgorithmTypeDC));

			production.setLength(length);
			SSPIDAlgorithmTypeDC sspIDAlgorithmTypeDC1 = XMLDocumentBuilderUtils
					.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);

			SSPTSSPIDDC sspTSSPTIDDC2 = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST,
					DocumentUtils.getMD5(productionExtrnalName.toLowerCase()));

			production.setInternal(
					XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, sspTSSPTIDDC2, stringDC, sspIDAlgorithmTypeDC1));
			production.setLength(calculateProductionInternalLength(productionItem));

			productionList.getProduction().add(production);

			// Shares the data flow production's element list object, and with it the modbusp id,
			// as the external idref.
			production.getExternal().getSSPIDAlgorithm().setIdref(productionItem.getListOfElements());

		}

	}

	/**
	 * Counts bits with the same type sizes and rounding as calculateProductionExternalLength, but
	 * reads the production's own element list and returns the byte count wrapped as an INT32UDC.
	 */
	private INT32UDC calculateProductionInternalLength(SSPProductionDC pProductionItem) {

		int elementLength = 0;

		for (com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC.ListOfElements.Element ccd : pProductionItem.getListOfElements().getElement()) {
			if (ccd.getType().getValue().name().equals("BOOL")) {
				elementLength += 1;
			} else if (ccd.getType().getValue().name().equals("BYTE")) {
				elementLength += 8;
			} else if (ccd.getType().getValue().name().equals("WORD")) {
				elementLength += 16;
			} else {
				getLogger().trace("Unsupported data type for modbus");
			}

		}

		int validBytes = elementLength / 8;
		int validBits = elementLength % 8;

		if (validBits > 0) {
			validBytes = validBytes + 1;
		}

		INT32UDC length = XMLDocumentBuilderUtils.getINT32UDC(validBytes, DocumentUtils.ST);

		return length;

	}

	/**
	 * Counts bits with the same type sizes and rounding as calculateConsumptionExternalLength on
	 * the consumption's element list, and returns the byte count as an INT32UDC.
	 */
	private INT32UDC calculateConsumptionInternalLength(SSPConsumptionDC pProductionItem) {

		int elementLength = 0;

		for (com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC.ListOfElements.Element ccd : pProductionItem.getListOfElements().getElement()) {
			if (ccd.getType().getValue().name().equals("BOOL")) {
				elementLength += 1;
			} else if (ccd.getType().getValue().name().equals("BYTE")) {
				elementLength += 8;
			} else if (ccd.getType().getValue().name().equals("WORD")) {
				elementLength += 16;
			} else {
				getLogger().trace("Unsupported data type for modbus");
			}

		}

		int validBytes = elementLength / 8;
		int validBits = elementLength % 8;

		if (validBits > 0) {
			validBytes = validBytes + 1;
		}

		INT32UDC length = XMLDocumentBuilderUtils.getINT32UDC(validBytes, DocumentUtils.ST);

		return length;

	}

	/**
	 * @param name
	 *            StringDC
	 * @param fSST
	 *            String
	 * @param type
	 *            StringDC
	 * @param index
	 *            INT32UDC
	 * @param offset
	 *            INT32UDC
	 * @param bitOffset
	 *            INT32UDC
	 * @param invalidityReaction
	 *            INT32UDC
	 * @param definesOffset
	 *            boolean
	 * @return ListOfElements.Element
	 */
	private SSPConsumptionDC.ListOfElements.Element createConsumptionElement(StringDC name, String fSST, StringDC type,
			INT32UDC index, INT32UDC offset, INT32UDC bitOffset, INT32UDC invalidityReaction, boolean definesOffset) {

		SSPConsumptionDC.ListOfElements.Element element = new SSPConsumptionDC.ListOfElements.Element();

		element.setName(name);
		element.setFsst(DocumentUtils.ST);

		// The type string is converted through DatatypeUtilities into an IEC 61131 type. The
		// length calculations later compare that type's enum name against BOOL, BYTE and WORD.
		SSPTypesIEC61131DC sspTypesIEC61131DC = BasicTypeFactory.getInstance().createSSPTypesIEC61131DC(DocumentUtils.ST,
				DatatypeUtilities.getSSPDataType(type.getValue()));
		element.setType(sspTypesIEC61131DC);
		element.setIndex(index);

		// Offset and bit offset are written only for elements that define their own offset;
		// otherwise both stay unset. The index is always written.
		if (definesOffset) {
			element.setOffset(offset);
			element.setBitOffset(bitOffset);

		}

		element.setInvalidityReaction(invalidityReaction);

		return element;

	}

	/**
	 * @param name
	 *            StringDC
	 * @param fSST
	 *            String
	 * @param type
	 *            StringDC
	 * @param index
	 *            INT32UDC
	 * @param offset
	 *            INT32UDC
	 * @param bitOffset
	 *            INT32UDC
	 * @param projectElementValidBit
	 *            Element
	 * @param definesOffset
	 *            boolean
	 * @return ListOfElements.Element
	 */
	private SSPProductionDC.ListOfElements.Element createProductionElement(StringDC name, String fSST, StringDC type,
			INT32UDC index, INT32UDC offset, INT32UDC bitOffset, Element projectElementValidBit, boolean definesOffset) {

		SSPProductionDC.ListOfElements.Element element = new SSPProductionDC.ListOfElements.Element();

		element.setName(name);
		element.setFsst(DocumentUtils.ST);

		SSPTypesIEC61131DC sspTypesIEC61131DC = BasicTypeFactory.getInstance().createSSPTypesIEC61131DC(DocumentUtils.ST,
				DatatypeUtilities.getSSPDataType(type.getValue()));
		element.setType(sspTypesIEC61131DC);
		element.setIndex(index);

		// As for consumptions, offset and bit offset are written only when definesOffset is true.
		if (definesOffset) {
			element.setOffset(offset);
			element.setBitOffset(bitOffset);

		}

		// The valid bit is the index of the referenced element. When there is none, 4294967295,
		// which is 2^32 − 1 with all 32 bits set, is written instead.
		if (projectElementValidBit != null) {

			INT32UDC validBit = XMLDocumentBuilderUtils.getINT32UDC(projectElementValidBit.getIndex(), fSST);
			element.setValidBit(validBit);

		} else {

			INT32UDC validBit = XMLDocumentBuilderUtils.getINT32UDC(4294967295L, fSST);
			element.setValidBit(validBit);

		}

		return element;

	}

	/**
	 * Called only from the constructor, which sets _factory before any build method can run.
	 */
	private void setObjectFactory(ObjectFactory objectFactory) {
		_factory = objectFactory;
	}
	

	/**
	 * Exposes the system entity held by the base class. The build steps read the tasks and the
	 * translation list through this getter.
	 */
	public ModbusTCPSystemEntity getModbusTCPSystemEntity() {
		return _modbusTCPSystemEntity;
	}
}
