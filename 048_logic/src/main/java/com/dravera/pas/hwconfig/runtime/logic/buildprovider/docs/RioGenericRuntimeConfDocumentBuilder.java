/*
 * Builds the failsafe-marked generic configuration of the module bus entity in one pass. The
 * document frame comes first. Then comes the translation list of the module bus documents,
 * followed by empty production, consumption, mapping and cycle-time lists that the loop over the
 * entity's tasks fills. Each production or consumption is written twice: as a flow with its
 * elements under its lowered external name, and as a mapping from that name to the module bus's
 * own flow name with the flow's byte length. A fixed VW link and the per-channel data blocks of
 * the failsafe document close the content.
 */
package com.dravera.pas.hwconfig.runtime.logic.buildprovider.docs;

import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeGeneralUtil;
import com.dravera.pas.hwconfig.runtime.logic.buildprovider.util.HwconfigRuntimeNamingUtil;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.ContentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDataflowBlockDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC.SSPCHID;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC.SSPCHID.SSPContentType;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTypesIEC61131DC;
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

/**
 * The generic runtime configuration of the module bus entity (rio.generic.config): the module bus
 * documents it reads, the productions (inputs) and consumptions (outputs) of its standard and
 * failsafe tasks with their elements, their mapping to the module bus's own flows, and the cycle
 * times of its tasks.
 */
public class RioGenericRuntimeConfDocumentBuilder {

	/**
	 * These four types are listed for every entity; the parameter type below joins them only when
	 * the entity has analogue or FCU modules.
	 */
	private static final String[] CONFIG_DOCUMENT_TYPES = {
			"ssp.platform.sw_domain::rio.mbus.st.config.v1", //$NON-NLS-1$
			"ssp.platform.sw_domain::rio.mbus.fs.config.v1", //$NON-NLS-1$
			"ssp.platform.sw_domain::rio.mbus.diag.config.v1", //$NON-NLS-1$
			"ssp.platform.sw_domain::rio.mbus.adr.config.v1" }; //$NON-NLS-1$

	private static final String PARAMETER_DOCUMENT_TYPE = "ssp.platform.sw_domain::rio.mbus.parameter.config.v1"; //$NON-NLS-1$

	/**
	 * Creates most schema objects; the SSP production and consumption objects and their elements
	 * are made with new instead.
	 */
	private final ObjectFactory factory = new ObjectFactory();

	public SSPDocumentType createSSPDocumentType(String documentType, IOSystemEntity ioSystemEntity, String systemName,
			String documentVersion) {
		SSPDocumentType document = RioDocumentValues.createDocument(documentType,
				HwconfigRuntimeNamingUtil.getRioGenericConfigDocNameID(systemName, ioSystemEntity), documentVersion);
		RioGenericConfiguration content = factory.createRioGenericConfiguration();
		// The content is marked failsafe while its containers are marked standard; each flow,
		// element and ticker takes the mark of its own production, consumption or task.
		content.setFsst(DocumentUtils.FS);
		document.getDocumentContent().getDocumentContentAny().setAny(content);

		// Reads only the entity's modules and channel count, so it does not depend on the data
		// flow built after it.
		buildDocumentTranslations(content, ioSystemEntity, systemName);
		SSPDataflowBlockDC dataFlow = factory.createSSPDataflowBlockDC();
		dataFlow.setFsst(DocumentUtils.ST);
		SSPProductionListDC productions = factory.createSSPProductionListDC();
		productions.setFsst(DocumentUtils.ST);
		SSPConsumptionListDC consumptions = factory.createSSPConsumptionListDC();
		consumptions.setFsst(DocumentUtils.ST);
		// The task loop adds to these same list objects through the locals productions and
		// consumptions.
		dataFlow.setProductionList(productions);
		dataFlow.setConsumptionList(consumptions);
		content.setDataFlow(dataFlow);

		DataFlowMapping mapping = factory.createDataFlowMapping();
		mapping.setFsst(DocumentUtils.ST);
		ProductionList productionMapping = factory.createProductionList();
		productionMapping.setFsst(DocumentUtils.ST);
		ConsumptionList consumptionMapping = factory.createConsumptionList();
		consumptionMapping.setFsst(DocumentUtils.ST);
		mapping.setProductionList(productionMapping);
		mapping.setConsumptionList(consumptionMapping);
		content.setDataFlowMapping(mapping);

		CycleTimeList cycleTimes = factory.createCycleTimeList();
		cycleTimes.setFsst(DocumentUtils.FS);
		content.setCycleTimeList(cycleTimes);

		// getTasks is iterated untyped, so an element that isn't a Task throws ClassCastException
		// at the cast. Each task adds its productions and consumptions in list order and then one
		// ticker, so an entity with two tasks gets two cycle-time entries.
		for (Object each : ioSystemEntity.getTasks()) {
			Task task = (Task) each;
			for (com.dravera.pas.sspbuildsystem.model.Production production : task.getProductions()) {
				addProduction(productions, productionMapping, production);
			}
			for (com.dravera.pas.sspbuildsystem.model.Consumption consumption : task.getConsumptions()) {
				addConsumption(consumptions, consumptionMapping, consumption);
			}
			addCycleTime(cycleTimes, task);
		}

		// The VW values are fixed for every entity: enable is 1, and the link names the invalid id
		// on channel 1, with the MD5 of that id taken by name.
		content.setVWenable(ustDC(1, DocumentUtils.ST));
		List<SSPDocRefDC.SSPCHID> chids = new ArrayList<SSPDocRefDC.SSPCHID>();
		chids.add(DocumentUtils.createSSPCHID(1, SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.getMD5(SSPIDutil.getInvalidId()), DocumentUtils.ST));
		content.setVWDocLink(DocumentUtils.createSSPDocRefDC(SSPIDutil.getInvalidId(), DocumentUtils.ST, chids));

		// Comes last and refers to the fs document, not to this one.
		buildEntityDataBlocks(content, ioSystemEntity, systemName);
		return document;
	}

	/** The module bus documents, by their type (internal id) and name (external id), on each channel. */
	private void buildDocumentTranslations(RioGenericConfiguration content, IOSystemEntity ioSystemEntity,
			String systemName) {
		RioGenericConfiguration.DocumentTranslationList translations = factory
				.createRioGenericConfigurationDocumentTranslationList();
		translations.setFsst(DocumentUtils.ST);
		content.setDocumentTranslationList(translations);
		// A new list on each call, so adding the parameter type never changes the constant array.
		List<String> documentTypes = new ArrayList<String>();
		for (String documentType : CONFIG_DOCUMENT_TYPES) {
			documentTypes.add(documentType);
		}
		// Example: an entity with one analogue module gets five translation entries, and one with
		// neither analogue nor FCU modules gets four.
		if (HwconfigRuntimeGeneralUtil.hasAnalogModules(ioSystemEntity)
				|| HwconfigRuntimeGeneralUtil.hasFCUModules(ioSystemEntity)) {
			documentTypes.add(PARAMETER_DOCUMENT_TYPE);
		}
		for (String documentType : documentTypes) {
			DocumentTranslationEntry entry = factory.createDocumentTranslationEntry();
			entry.setFsst(DocumentUtils.ST);
			// The internal id is the whole lowered type with its MD5 taken by name; the external
			// name below uses only the type's kind.
			String internalId = documentType.toLowerCase();
			entry.setInternalId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, internalId, DocumentUtils.ST,
					SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.ST, null, DocumentUtils.getMD5(internalId),
					DocumentUtils.ST));
			byte[] md5Dummy = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 };
			List<SSPDocRefDC.SSPCHID> chids = new ArrayList<SSPDocRefDC.SSPCHID>();
			// the standard and diagnostic documents are converted for channel 1 only (ST)
			String kind = RioDocumentValues.kind(documentType);
			// kind gives "st", "fs", "diag", "adr" or "parameter". For an entity on 2 channels, st
			// and diag get channel id 1, while fs, adr and parameter get ids 1 and 2. With 0
			// channels those three get no channel ids.
			int channels = "st".equals(kind) || "diag".equals(kind) ? 1 : ioSystemEntity.getNumberOfChannelsEntityRunsOn(); //$NON-NLS-1$ //$NON-NLS-2$
			for (int channel = 1; channel <= channels; channel++) {
				chids.add(DocumentUtils.createSSPCHID(channel, SSPIDAlgorithmTypeEnumDC.BY_CONTENT, md5Dummy,
						DocumentUtils.ST));
			}
			// Built as RioDiagnosticsDocumentBuilder names its document, so the diag entry refers
			// to that document by its exact name.
			String externalId = HwconfigRuntimeNamingUtil.getMbusDocName(systemName, ioSystemEntity,
					RioDocumentValues.kind(documentType));
			entry.setExternalId(DocumentUtils.createSSPDocRefDC(externalId, DocumentUtils.ST, chids));
			translations.getDocumentTranslation().add(entry);
		}
	}

	/**
	 * Adds one production in two places. The data flow gets an SSP production with its valid time
	 * and elements. The mapping gets a flow joining the same external id to the module bus's
	 * internal flow name, with its length in bytes. All parts carry the production's mark, and its
	 * name is lowered for every id.
	 */
	private void addProduction(SSPProductionListDC productions, ProductionList mapping,
			com.dravera.pas.sspbuildsystem.model.Production production) {
		String fsst = fsstValue(production.getFsst());
		String name = production.getProductionName().toLowerCase();
		SSPProductionDC productionDC = new SSPProductionDC();
		productionDC.setFsst(fsst);
		// The id's idref is set further down, once the element list is filled and attached.
		productionDC.setTProductionID(idTypeDC(fsst, name, "BY_SIGNATURE")); //$NON-NLS-1$
		productionDC.setDefaultValidTime(uintDC(production.getValidTime(), fsst));
		SSPProductionDC.ListOfElements elements = new SSPProductionDC.ListOfElements();
		elements.setFsst(fsst);
		elements.setId(name);
		for (Element element : production.getElements()) {
			SSPProductionDC.ListOfElements.Element elementDC = new SSPProductionDC.ListOfElements.Element();
			elementDC.setFsst(fsst);
			elementDC.setName(stringDC(element.getElementName(), fsst));
			elementDC.setType(typeDC(element.getType(), fsst));
			elementDC.setIndex(uintDC(element.getIndex(), fsst));
			// An element without a valid bit gets 0xffffffff instead of a bit index.
			elementDC.setValidBit(uintDC(element.getValidBit() != null ? element.getValidBit().getIndex() : 0xffffffffL, fsst));
			elements.getElement().add(elementDC);
		}
		productionDC.setListOfElements(elements);
		// The idref ties the production id to its element list object; the mapping's external id
		// gets the same idref below.
		productionDC.getTProductionID().getSSPIDAlgorithm().setIdref(elements);
		productions.getProduction().add(productionDC);

		Production flow = new Production();
		flow.setFsst(fsst);
		// The length comes from getByteLength, with BOOL elements packed eight per byte.
		flow.setLength(uintDC(getByteLength(production), fsst));
		flow.setExternal(idTypeDC(fsst, name, "BY_SIGNATURE")); //$NON-NLS-1$
		// The internal name depends only on the flow kind and its mark, so every standard
		// production maps to ssp.platform.sw_domain::rio.mbus.production_st.
		flow.setInternal(idTypeDC(fsst, HwconfigRuntimeNamingUtil.getInternalFlowName(production), "BY_NAME")); //$NON-NLS-1$
		flow.getExternal().getSSPIDAlgorithm().setIdref(elements);
		mapping.getProduction().add(flow);
	}

	/**
	 * Mirrors addProduction for a consumption: it writes a grace time instead of a valid time, and
	 * an invalidity reaction per element instead of a valid bit.
	 */
	private void addConsumption(SSPConsumptionListDC consumptions, ConsumptionList mapping,
			com.dravera.pas.sspbuildsystem.model.Consumption consumption) {
		String fsst = fsstValue(consumption.getFsst());
		String name = consumption.getConsumptionName().toLowerCase();
		SSPConsumptionDC consumptionDC = new SSPConsumptionDC();
		consumptionDC.setFsst(fsst);
		consumptionDC.setTConsumptionID(idTypeDC(fsst, name, "BY_SIGNATURE")); //$NON-NLS-1$
		consumptionDC.setGraceTime(ustDC(consumption.getGraceTime(), fsst));
		SSPConsumptionDC.ListOfElements elements = new SSPConsumptionDC.ListOfElements();
		elements.setFsst(fsst);
		elements.setId(name);
		for (Element element : consumption.getElements()) {
			SSPConsumptionDC.ListOfElements.Element elementDC = new SSPConsumptionDC.ListOfElements.Element();
			elementDC.setFsst(fsst);
			elementDC.setName(stringDC(element.getElementName(), fsst));
			elementDC.setType(typeDC(element.getType(), fsst));
			elementDC.setIndex(uintDC(element.getIndex(), fsst));
			// Each consumption element must have an invalidity reaction; a null one throws
			// NullPointerException.
			elementDC.setInvalidityReaction(uintDC(element.getInvalidityReaction().getValue(), fsst));
			elements.getElement().add(elementDC);
		}
		consumptionDC.setListOfElements(elements);
		consumptionDC.getTConsumptionID().getSSPIDAlgorithm().setIdref(elements);
		consumptions.getConsumption().add(consumptionDC);

		Consumption flow = new Consumption();
		flow.setFsst(fsst);
		flow.setLength(uintDC(getByteLength(consumption), fsst));
		flow.setExternal(idTypeDC(fsst, name, "BY_SIGNATURE")); //$NON-NLS-1$
		// Maps every consumption with the same mark to the same internal name,
		// rio.mbus.consumption_ followed by st or fs.
		flow.setInternal(idTypeDC(fsst, HwconfigRuntimeNamingUtil.getInternalFlowName(consumption), "BY_NAME")); //$NON-NLS-1$
		flow.getExternal().getSSPIDAlgorithm().setIdref(elements);
		mapping.getConsumption().add(flow);
	}

	/** The ticker of a task: its cycle time under the module bus's id for it. */
	private void addCycleTime(CycleTimeList cycleTimes, Task task) {
		String fsst = fsstValue(task.getFsst());
		// The ticker id depends only on the task's mark, so two tasks with the same mark give two
		// entries with the same id.
		String tickerId = "ssp.platform.sw_domain::rio.tickerid:mbus." + fsst.toLowerCase(); //$NON-NLS-1$
		CycleTimeEntry entry = factory.createCycleTimeEntry();
		entry.setFsst(fsst);
		entry.setInternalId(DocumentUtils.createSSPIDTypeDC(fsst, tickerId, fsst, SSPIDAlgorithmTypeEnumDC.BY_NAME, fsst,
				DocumentUtils.getMD5(tickerId), fsst));
		// The task's cycle time is written as it stands, without conversion.
		entry.setValue(uintDC(task.getCycleTime(), fsst));
		cycleTimes.getCycleTimeTicker().add(entry);
	}

	/**
	 * The data blocks of the entity on each of its channels: those of its failsafe configuration,
	 * which is converted for each channel (the document itself would refer to itself).
	 */
	private void buildEntityDataBlocks(RioGenericConfiguration content, IOSystemEntity ioSystemEntity, String systemName) {
		SSPDocRefContentDC result = factory.createSSPDocRefContentDC();
		result.setFsst(DocumentUtils.ST);
		// The fs document's name, the same one its translation entry uses as external id.
		result.setSSPIDName(stringDC(HwconfigRuntimeNamingUtil.getMbusDocName(systemName, ioSystemEntity, "fs"), //$NON-NLS-1$
				DocumentUtils.ST));
		// Channel ids run from 1 to the entity's channel count; with 0 channels the list stays
		// empty.
		for (int channel = 1; channel <= ioSystemEntity.getNumberOfChannelsEntityRunsOn(); channel++) {
			SSPCHID chid = factory.createSSPDocRefContentDCSSPCHID();
			// The any content is only created and marked; nothing is put into it here.
			chid.setAnyContent(factory.createSSPDocRefContentDCSSPCHIDAnyContent());
			chid.getAnyContent().setFsst(DocumentUtils.ST);
			chid.setChid(channel);
			chid.setFsst(DocumentUtils.ST);
			SSPContentType contentType = factory.createSSPDocRefContentDCSSPCHIDSSPContentType();
			contentType.setValue(ContentType.DB_CONFIG);
			contentType.setFsst(DocumentUtils.ST);
			chid.setSSPContentType(contentType);
			result.getSSPCHID().add(chid);
		}
		content.setENTITYDATABLOCKS(result);
	}

	/** The bytes of a flow's elements, BOOLs packed by eight. */
	private static int getByteLength(com.dravera.pas.sspbuildsystem.model.DataFlowNode node) {
		// Example: element sizes 16 and 8 plus three of size 1 give bits = 24 and bools = 3, so
		// the result is 24 / 8 + (3 + 7) / 8 = 3 + 1 = 4 bytes.
		int bits = 0;
		int bools = 0;
		for (Element element : node.getElements()) {
			// A SAFE type is measured as its plain type.
			String type = element.getType().startsWith("SAFE") ? element.getType().substring(4) : element.getType(); //$NON-NLS-1$
			int size = DatatypeUtilities.getSizeOfElementryDataType(type);
			if (size == 1) {
				bools++;
			} else {
				bits += size;
			}
		}
		// Integer division: any leftover bits below a full byte in bits are dropped, while BOOLs
		// round up to whole bytes.
		return bits / 8 + (bools + 7) / 8;
	}

	private static String fsstValue(Fsst fsst) {
		// Any mark other than FS, null included, counts as standard.
		return fsst == Fsst.FS ? DocumentUtils.FS : DocumentUtils.ST;
	}

	/**
	 * The id holds the name as given, the MD5 of its lowered form, and the algorithm parsed from
	 * the given string by fromValue.
	 */
	private SSPIDTypeDC idTypeDC(String fsst, String name, String algorithm) {
		SSPTSSPIDDC md5 = factory.createSSPTSSPIDDC();
		md5.setFsst(fsst);
		md5.setValue(DocumentUtils.getMD5(name.toLowerCase()));
		SSPIDAlgorithmTypeDC algorithmType = factory.createSSPIDAlgorithmTypeDC();
		algorithmType.setValue(SSPIDAlgorithmTypeEnumDC.fromValue(algorithm));
		algorithmType.setFsst(fsst);
		SSPIDTypeDC result = factory.createSSPIDTypeDC();
		result.setFsst(fsst);
		result.setSSPIDMD5(md5);
		result.setSSPIDName(stringDC(name, fsst));
		result.setSSPIDAlgorithm(algorithmType);
		return result;
	}

	private SSPTypesIEC61131DC typeDC(String type, String fsst) {
		SSPTypesIEC61131DC result = new SSPTypesIEC61131DC();
		result.setFsst(fsst);
		// the document's types have no SAFE kinds: a safe element is told by its fsst
		result.setValue(DatatypeUtilities.getSSPDataType(type.startsWith("SAFE") ? type.substring(4) : type)); //$NON-NLS-1$
		return result;
	}

	private StringDC stringDC(String value, String fsst) {
		StringDC result = factory.createStringDC();
		result.setValue(value);
		result.setFsst(fsst);
		return result;
	}

	private INT32UDC uintDC(long value, String fsst) {
		INT32UDC result = factory.createINT32UDC();
		result.setValue(value);
		result.setFsst(fsst);
		return result;
	}

	private INT32UST ustDC(long value, String fsst) {
		INT32UST result = factory.createINT32UST();
		result.setValue(value);
		result.setFsst(fsst);
		return result;
	}
}
