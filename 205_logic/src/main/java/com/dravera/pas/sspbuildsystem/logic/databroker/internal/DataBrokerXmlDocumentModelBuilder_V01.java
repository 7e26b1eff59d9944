/*
 * Builds the XML configuration document for a data broker from a DataBroker model and returns it.
 * getDBXmlModel resets the per-call state and creates the document root. It then fills the root in
 * a fixed order: entity data blocks from the IBuild extensions, productions, consumptions,
 * consumption-production dependencies and consumption mappings. Each step returns whether it wrote
 * any fail-safe (FS) part, and the OR of these results sets the root's Fsst and the model's
 * fail-safe flag. Dependencies and mappings look up the XML objects made for productions and
 * consumptions in two identity maps, so those lists must be built first. Because all state lives
 * in fields, one instance must not build two documents at the same time.
 */
package com.dravera.pas.sspbuildsystem.logic.databroker.internal;

import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.sspbuildsystem.logic.ibuild.internal.BuildModel;
import com.dravera.pas.sspbuildsystem.logic.util.ConverterInformation;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentConverterMapUtil;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMapping;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionMappingElementProductionElement;
import com.dravera.pas.sspbuildsystem.model.db.ConsumptionProductionDependency;
import com.dravera.pas.sspbuildsystem.model.db.DataBroker;
import com.dravera.pas.sspbuildsystem.utils.BasicTypeFactory;
import com.dravera.ssp.xmlmodel.com.config.db.CONSUMPTIONMAPPINGLIST;
import com.dravera.ssp.xmlmodel.com.config.db.CONSUMPTIONPRODUCTIONDEPENENCYLIST;
import com.dravera.ssp.xmlmodel.com.config.db.ObjectFactory;
import com.dravera.ssp.xmlmodel.com.config.db.SSPCMDBCONFIG;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentType;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UDC;
import com.dravera.ssp.xmlmodel.core.basictypes.INT32UST;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDAlgorithmTypeEnumDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPIDTypeDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * The purpose of the class is to build a XML document of the data broker
 * configuration document.
 */
@SuppressWarnings("restriction")
public class DataBrokerXmlDocumentModelBuilder_V01 {

	/**
	 * Model being converted; set at the start of each getDBXmlModel call and read by every builder
	 * step.
	 */
	private DataBroker _dbModel;
	/**
	 * Counters that give each production and consumption a unique ID suffix in iteration order;
	 * both are reset to 0 per build, so IDs restart at p0 and c0.
	 */
	private int _productionIdPostfix = 0, _consumptionIdPostfix = 0;
	/**
	 * Maps each model production to the XML production made for it; filled by addProduction and
	 * read when dependencies and mappings reference a production by its ID.
	 */
	private HashMap<Production, SSPProductionDC> _modelProductionDocumentProductionMap;
	/**
	 * Maps each model consumption to its XML consumption; filled by addConsumption and read by the
	 * dependency and mapping steps, which expect every referenced consumption to be present.
	 */
	private HashMap<Consumption, SSPConsumptionDC> _modelConsumptionDocumentConsumptionMap;
	/**
	 * Document under construction; created in setUpDocumentRoot and returned by getDBXmlModel.
	 */
	private SSPDocumentType _doc;
	private ObjectFactory _factory;
	private static final String	PRODUCTION_ID_PREFIX		= "p";
	private static final String	CONSUMPTION_ID_PREFIX		= "c";
	// valid bit index written for elements without a valid bit
	private static final long	VALID_BIT_VALID_BIT_INDEX	= 0xFFFFFFFFL;

	/**
	 * Each step is written as "fs = step(...) || fs" so that the step call comes first and always
	 * runs; with "fs || step(...)" the later steps would be skipped once fs became true, leaving
	 * parts of the document empty.
	 */
	public SSPDocumentType getDBXmlModel(BuildContext<?> buildContext, DataBroker model) {
		_dbModel = model;
		_factory = new ObjectFactory();
		_consumptionIdPostfix = 0;
		_productionIdPostfix = 0;
		_modelProductionDocumentProductionMap = new HashMap<Production, SSPProductionDC>();
		_modelConsumptionDocumentConsumptionMap = new HashMap<Consumption, SSPConsumptionDC>();
		SSPCMDBCONFIG rootElement = setUpDocumentRoot();
		// Entity data blocks are appended first, so they precede the lists added by the later
		// steps.
		boolean fs = directlyConnectedNonPilzDevices(buildContext, rootElement);
		fs = addProductionsToDcoument(rootElement) || fs;
		fs = addConsumptionsToDcoument(rootElement) || fs;
		fs = addConsumptionProductionDependenciesToDcoument(rootElement) || fs;
		fs = addConsumptionMappingsToDcoument(rootElement) || fs;
		// The whole document counts as fail-safe if any single step wrote an FS part; the model
		// records the same result.
		if (fs) {
			rootElement.setFsst(Fsst.FS.getName());
			model.setContainsFailSafeData(true);
		} else {
			rootElement.setFsst(Fsst.ST.getName());
			model.setContainsFailSafeData(false);
		}

		// Runs last because it reads the document type from the finished _doc.
		addDataBrokerConverterInformation();
		return _doc;
	}

	/**
	 * Registers one ConverterInformation per channel the entity runs on, numbered from 1, under
	 * the configuration document name for the parent device. All entries share one Fsst: FS when
	 * the entity has two or more channels, otherwise ST. For example, with two channels, entries 1
	 * and 2 are both added as FS, each with its own converter name.
	 */
	private void addDataBrokerConverterInformation() {
		List<ConverterInformation> list = new ArrayList<ConverterInformation>();
		Fsst fsst = Fsst.ST;
		if (RuntimeUtils.getNumberOfChannelsOnEntity(_dbModel) >= 2) {
			fsst = Fsst.FS;
		}
		for (int i = 1; i <= this._dbModel.getNumberOfChannelsEntityRunsOn(); i++) {
			PilzDevice pd = _dbModel.getParentDevice();
			// The converter name is derived from the device order number, the firmware release
			// cycle number narrowed to int, the entity name, the document type and the channel
			// index i.
			String converterName = RuntimeUtils.getDocumentConverterName(String.valueOf(pd.getDeviceOrderNumber()), (int) pd.getFirmwareInformation().getReleaseCycleNumber(), _dbModel.getEntityName(),
					DocumentUtils.getDocumentType(_doc), i);
			list.add(new ConverterInformation(i, fsst, converterName));
		}
		String deviceName = _dbModel.getParentDevice().getDeviceName();
		String documentName = _dbModel.getConfigurationDocumentName();
		// Stores the list in the map of the parent device's name, keyed by this document's name.
		DocumentConverterMapUtil.getInstance(deviceName).addDcoumentConverterMap(documentName, list);
	}

	/**
	 * Creates a new document from the trimmed DataBrokerProperties header values and the model's
	 * document name. It places a new SSPCMDBCONFIG as the content's any element and returns it so
	 * the later steps can fill it.
	 */
	private SSPCMDBCONFIG setUpDocumentRoot() {
		_doc = DocumentUtils.createNewDocument(DataBrokerProperties.DOCUMENT_ROOT_INFO_NAME.trim(), DataBrokerProperties.DOCUMENT_HEADER_BLOCK_INFO.trim(), DataBrokerProperties.DOCUMENT_TYPE.trim(),
				_dbModel.getConfigurationDocumentName(), DataBrokerProperties.DOCUMENT_VERSION.trim(), DataBrokerProperties.DOCUMENT_CONTENT_ROOT_INFO_NAME.trim());

		SSPDocumentContentAnyType rootElementContentContainer = _doc.getDocumentContent().getDocumentContentAny();
		SSPCMDBCONFIG rootElement = _factory.createSSPCMDBCONFIG();
		rootElementContentContainer.setAny(rootElement);
		return rootElement;
	}

	/**
	 * Asks every configuration element registered for the IBuild extension point for its data flow
	 * documents for the parent device. It appends each returned document to ENTITYDATABLOCKS, and
	 * a null result from an extension adds nothing. It returns true if any appended document's
	 * Fsst string equals the FS name.
	 */
	private boolean directlyConnectedNonPilzDevices(BuildContext<?> buildContext, SSPCMDBCONFIG rootElement) {
		boolean fs = false;
		IConfigurationElement[] config = RuntimeUtils.getConfigurationElements("com.dravera.pas.sspbuildsystem.logic.IBuild");
		for (int i = 0; i < config.length; i++) {
			IConfigurationElement ext = config[i];
			List<SSPDocRefContentDC> docs = new ArrayList<SSPDocRefContentDC>();
			BuildModel buildModel = new BuildModel(ext);
			docs = buildModel.getDataFlowDocuments(buildContext, _dbModel.getParentDevice());
			if (docs != null) {
				for (SSPDocRefContentDC doc : docs) {
					rootElement.getENTITYDATABLOCKS().add(doc);
					fs = fs || doc.getFsst().equals(Fsst.FS.getName());
				}
			}
		}
		return fs;
	}

	/**
	 * Attaches an empty dependency list to the root, adds one entry per model dependency, and then
	 * marks the list FS if any entry was FS. An empty model list leaves an empty ST list.
	 */
	private boolean addConsumptionProductionDependenciesToDcoument(SSPCMDBCONFIG parent) {
		CONSUMPTIONPRODUCTIONDEPENENCYLIST plist = _factory.createCONSUMPTIONPRODUCTIONDEPENENCYLIST();
		parent.setCONSUMPTIONPRODUCTIONDEPENENCYLIST(plist);
		boolean fs = false;
		for (ConsumptionProductionDependency pd : _dbModel.getConsumptionProductionDependencies()) {
			fs = addConsumptionproductionDependency(pd, plist) || fs;
		}
		if (fs) {
			plist.setFsst(Fsst.FS.getName());
		} else {
			plist.setFsst(Fsst.ST.getName());
		}
		return fs;
	}

	/**
	 * A dependency entry is FS when its consumption is FS or when any production reference in it
	 * is written as FS. A production reference is FS only if the production is FS and the
	 * consumption's ID is FS. For example, an FS consumption with one FS and one ST production
	 * writes references FS and ST and returns true. An ST-ID consumption writes every reference as
	 * ST.
	 */
	private boolean addConsumptionproductionDependency(ConsumptionProductionDependency pd, CONSUMPTIONPRODUCTIONDEPENENCYLIST parent) {
		boolean fs = false;
		CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy depen = _factory.createCONSUMPTIONPRODUCTIONDEPENENCYLISTConsumptionProductionDependancy();
		// The consumption must have been added by addConsumptionsToDcoument; otherwise the map
		// lookup yields null and reading its ID fails.
		depen.setTConsumptionID(_modelConsumptionDocumentConsumptionMap.get(pd.getConsumption()).getTConsumptionID());
		if (pd.getConsumption().getFsst() == Fsst.FS) {
			fs = true;
		}

		CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy.ListOfProductions p = _factory.createCONSUMPTIONPRODUCTIONDEPENENCYLISTConsumptionProductionDependancyListOfProductions();
		depen.setListOfProductions(p);
		// The production list carries the Fsst of the consumption ID, not a value derived from its
		// own entries.
		p.setFsst(depen.getTConsumptionID().getFsst());

		for (Production production : pd.getProductions()) {
			SSPProductionDC prod = this._modelProductionDocumentProductionMap.get(production);
			String productionFsst;
			if (production.getFsst() == Fsst.FS && depen.getTConsumptionID().getFsst().equals(Fsst.FS.getName())) {
				productionFsst = Fsst.FS.getName();
				fs = true;
			} else {
				productionFsst = Fsst.ST.getName();
			}
			// Each reference gets its own copy of the production ID with the marking computed
			// here, so the production's own ID in the production list keeps its marking.
			SSPIDTypeDC tProductionID = DocumentUtils.cloneSSPIDTypeDC(prod.getTProductionID(), productionFsst);
			depen.getListOfProductions().getTProductionID().add(tProductionID);
		}
		parent.getConsumptionProductionDependancy().add(depen);

		String fsst;
		if (fs) {
			fsst = Fsst.FS.getName();
		} else {
			fsst = Fsst.ST.getName();
		}
		depen.setFsst(fsst);
		return fs;
	}

	/**
	 * Attaches the mapping list to the root, adds one mapping per model consumption mapping, and
	 * marks the list FS if any mapping was FS.
	 */
	private boolean addConsumptionMappingsToDcoument(SSPCMDBCONFIG parent) {
		CONSUMPTIONMAPPINGLIST list = _factory.createCONSUMPTIONMAPPINGLIST();
		parent.setCONSUMPTIONMAPPINGLIST(list);
		boolean fs = false;
		for (ConsumptionMapping cm : _dbModel.getConsumptionMappings()) {
			fs = addConsumptionMapping(cm, list) || fs;
		}
		if (fs) {
			list.setFsst(Fsst.FS.getName());
		} else {
			list.setFsst(Fsst.ST.getName());
		}
		return fs;
	}

	/**
	 * The mapping is appended to the list before its elements are filled. The element list's Fsst
	 * depends only on the element results. The mapping itself is FS if either its consumption's ID
	 * is FS or any element mapping is FS.
	 */
	private boolean addConsumptionMapping(ConsumptionMapping consumptionMapping, CONSUMPTIONMAPPINGLIST list) {
		boolean fs = false;
		CONSUMPTIONMAPPINGLIST.ConsumptionMapping xmlConsumptionMapping = _factory.createCONSUMPTIONMAPPINGLISTConsumptionMapping();
		SSPConsumptionDC consumptionDoc = _modelConsumptionDocumentConsumptionMap.get(consumptionMapping.getConsumption());
		xmlConsumptionMapping.setTConsumptionID(consumptionDoc.getTConsumptionID());
		CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements elementList = _factory.createCONSUMPTIONMAPPINGLISTConsumptionMappingListOfConsumptionElements();
		xmlConsumptionMapping.setListOfConsumptionElements(elementList);
		list.getConsumptionMapping().add(xmlConsumptionMapping);

		boolean consumptionElementFs = false;
		for (ConsumptionMappingElement cme : consumptionMapping.getConsumptionMappingElements()) {
			consumptionElementFs = addConsumptionMappingElement(cme, xmlConsumptionMapping, consumptionMapping.getConsumption()) || consumptionElementFs;
		}
		if (consumptionElementFs) {
			elementList.setFsst(Fsst.FS.getName());
		} else {
			elementList.setFsst(Fsst.ST.getName());
		}
		// A consumption with an FS ID makes the mapping FS even when every mapped element is ST.
		fs = consumptionDoc.getTConsumptionID().getFsst().equals(Fsst.FS.getName()) || consumptionElementFs;

		if (fs) {
			xmlConsumptionMapping.setFsst(Fsst.FS.getName());
		} else {
			xmlConsumptionMapping.setFsst(Fsst.ST.getName());
		}

		return fs;
	}

	/**
	 * Looks up the consumed element at the mapping's index within the consumption's element list,
	 * so the index must be within that list. It writes a consumption element carrying that
	 * element's Fsst and the index, then adds one production element per mapped production
	 * element. It returns true if the consumed element is FS or any production element was written
	 * as FS.
	 */
	private boolean addConsumptionMappingElement(ConsumptionMappingElement consumptionMappingElement, CONSUMPTIONMAPPINGLIST.ConsumptionMapping consumptionMapping, Consumption consumedConsumption) {
		boolean fs = false;

		Element consumedElement = consumedConsumption.getElements().get(consumptionMappingElement.getConsumptionElementIndex());
		if (consumedElement.getFsst() == Fsst.FS) {
			fs = true;
		}
		CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement xmlConsumptionElement = _factory
				.createCONSUMPTIONMAPPINGLISTConsumptionMappingListOfConsumptionElementsConsumptionElement();
		// This is the same consumed element as above; it is passed on so each production element
		// can combine its Fsst with the produced element's.
		Element xmlproductionElement = consumedConsumption.getElements().get(consumptionMappingElement.getConsumptionElementIndex());
		xmlConsumptionElement.setFsst(xmlproductionElement.getFsst().getName());
		consumptionMapping.getListOfConsumptionElements().getConsumptionElement().add(xmlConsumptionElement);

		INT32UDC xmlIndex = _factory.createINT32UDC();
		xmlIndex.setValue(consumptionMappingElement.getConsumptionElementIndex());
		xmlConsumptionElement.setFsst(xmlConsumptionElement.getFsst());
		xmlConsumptionElement.setIndex(xmlIndex);
		// The index takes the same Fsst as its consumption element.
		xmlConsumptionElement.getIndex().setFsst(xmlConsumptionElement.getFsst());

		for (ConsumptionMappingElementProductionElement productionElement : consumptionMappingElement.getProductionElements()) {
			fs = addProductionElementToConsumptionMappingElement(productionElement, consumptionMappingElement, xmlConsumptionElement, xmlproductionElement) || fs;
		}
		return fs;
	}

	/**
	 * Writes one production-element reference in a consumption mapping. The reference is FS only
	 * when both the produced element and the consumed element are FS. For example, an FS produced
	 * element mapped to an ST consumed element is written as ST and returns false. The index and
	 * the cloned production ID get the same marking as the reference.
	 */
	private boolean addProductionElementToConsumptionMappingElement(ConsumptionMappingElementProductionElement productionElement, ConsumptionMappingElement consumptionMappingElement,
			CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement consumptionElement, Element xmlproductionElement) {
		boolean fs = false;
		CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement.ProductionElement xmlProductionElement = _factory
				.createCONSUMPTIONMAPPINGLISTConsumptionMappingListOfConsumptionElementsConsumptionElementProductionElement();

		int index = productionElement.getProductionElementIndex();
		Production production = productionElement.getProduction();

		// The index selects the element inside the referenced production's own element list, so it
		// must be within that list.
		Element element = productionElement.getProduction().getElements().get(index);
		Fsst productionFsst = element.getFsst();

		Fsst consumptionElementFsst = xmlproductionElement.getFsst();

		if (productionFsst == Fsst.FS && consumptionElementFsst == Fsst.FS) {
			xmlProductionElement.setFsst(Fsst.FS.getName());
			fs = true;
		} else {
			xmlProductionElement.setFsst(Fsst.ST.getName());
		}

		INT32UDC xmlIndex = _factory.createINT32UDC();
		xmlIndex.setValue(index);
		xmlIndex.setFsst(xmlProductionElement.getFsst());
		xmlProductionElement.setIndex(xmlIndex);

		// The production must already have been added by addProductionsToDcoument for this lookup
		// to find its XML object.
		SSPProductionDC xmlProduction = _modelProductionDocumentProductionMap.get(production);

		String fsst = xmlProductionElement.getFsst();
		xmlProductionElement.setTProductionID(DocumentUtils.cloneSSPIDTypeDC(xmlProduction.getTProductionID(), fsst));
		consumptionElement.getProductionElement().add(xmlProductionElement);
		return fs;
	}

	/**
	 * Adds every model production in iteration order, so their IDs run p0, p1 and so on. It
	 * attaches the filled list to the root and marks the list FS if any production returned true.
	 */
	private boolean addProductionsToDcoument(SSPCMDBCONFIG rootElement) {
		SSPProductionListDC productionList = _factory.createSSPProductionListDC();
		boolean fs = false;
		for (Production production : _dbModel.getProductions()) {
			fs = addProduction(production, productionList) || fs;
		}
		rootElement.setProductionList(productionList);
		if (fs) {
			productionList.setFsst(Fsst.FS.getName());
		} else {
			productionList.setFsst(Fsst.ST.getName());
		}
		return fs;
	}

	/**
	 * The production is appended to the list before its elements are built. Its ID suffix comes
	 * from the post-incremented counter, so the first production gets "p0". The element list's
	 * Fsst depends only on the elements. The returned flag is also true if the production itself
	 * is FS. The finished production is recorded in the map for the dependency and mapping steps.
	 */
	private boolean addProduction(Production production, SSPProductionListDC productionList) {
		boolean fs = false;
		SSPProductionDC xmlProduction = _factory.createSSPProductionDC();
		productionList.getProduction().add(xmlProduction);
		String id = PRODUCTION_ID_PREFIX + _productionIdPostfix++;
		SSPProductionDC.ListOfElements productionElementList = _factory.createSSPProductionDCListOfElements();
		productionElementList.setId(id);
		xmlProduction.setListOfElements(productionElementList);
		productionElementList.getElement();

		for (Element element : production.getElements()) {
			fs = addProductionElement(element, productionElementList, production) || fs;
		}

		String fsst;
		if (fs) {
			fsst = Fsst.FS.getName();
		} else {
			fsst = Fsst.ST.getName();
		}

		productionElementList.setFsst(fsst);

		xmlProduction.setFsst(production.getFsst().getName());
		if (production.getFsst() == Fsst.FS) {
			fs = true;
		}
		// The ID signature is the MD5 digest of the production name.
		byte[] signature = DocumentUtils.getMD5(production.getProductionName());
		// The ID is marked with the element list's Fsst, not the production's own. An FS
		// production whose elements are all ST therefore gets an ST ID, and dependency references
		// to it are then written as ST.
		xmlProduction.setTProductionID(DocumentUtils.createSSPIDTypeDC(production.getProductionName(), SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE, productionElementList, signature, fsst));
		INT32UDC xmlDefaultValidTisme = _factory.createINT32UDC();
		xmlDefaultValidTisme.setFsst(production.getFsst().getName());
		xmlDefaultValidTisme.setValue(production.getValidTime());
		xmlProduction.setDefaultValidTime(xmlDefaultValidTisme);

		_modelProductionDocumentProductionMap.put(production, xmlProduction);
		return fs;
	}

	/**
	 * Converts one production element with its index, IEC 61131 type, name, optional offsets and
	 * valid bit, all marked with the element's Fsst. It returns true when the element is FS.
	 */
	private boolean addProductionElement(Element element, SSPProductionDC.ListOfElements parent, Production production) {
		boolean fs = false;
		String fsst = element.getFsst().getName();
		if (element.getFsst() == Fsst.FS) {
			fs = true;
		}
		SSPProductionDC.ListOfElements.Element xmlElement = _factory.createSSPProductionDCListOfElementsElement();

		INT32UDC xmlIndex = _factory.createINT32UDC();
		// The index is the list size before this element is appended at the end, so elements are
		// numbered 0, 1, 2 in model order. Appending before reading the size would shift every
		// index by one.
		xmlIndex.setValue(parent.getElement().size());
		xmlIndex.setFsst(fsst);
		xmlElement.setIndex(xmlIndex);

		// The model type name is uppercased before being mapped to the IEC 61131 type.
		TYPESIEC61131 sieType = DatatypeUtilities.getSSPDataType(element.getType().toUpperCase());
		xmlElement.setType(BasicTypeFactory.getInstance().createSSPTypesIEC61131DC(element.getFsst().getName(), sieType));

		StringDC xmlName = _factory.createStringDC();
		xmlName.setValue(element.getElementName());
		xmlElement.setName(xmlName);
		xmlName.setFsst(fsst);

		// Byte and bit offsets are written only for elements that define an offset; otherwise both
		// are left unset.
		if (element.isDefinesOffset()) {
			INT32UDC xmlOffset = _factory.createINT32UDC();
			xmlOffset.setFsst(fsst);
			xmlOffset.setValue(element.getOffset());
			xmlElement.setOffset(xmlOffset);

			xmlOffset = _factory.createINT32UDC();
			xmlOffset.setFsst(fsst);
			xmlOffset.setValue(element.getBitoffset());
			xmlElement.setBitOffset(xmlOffset);
		}
		setValidBitElement(xmlElement, element, production);
		xmlElement.setFsst(fsst);
		parent.getElement().add(xmlElement);
		return fs;
	}

	/**
	 * Writes the valid bit as the position of the element's valid-bit element within the same
	 * production's elements. For example, a valid bit that is the third element is written as 2.
	 * Elements without a valid bit get VALID_BIT_VALID_BIT_INDEX. A valid-bit element not found in
	 * the production yields -1 from indexOf.
	 */
	private void setValidBitElement(SSPProductionDC.ListOfElements.Element xmlElement, Element element, Production production) {
		long xmlValidBitIndex;
		if (element.getValidBit() == null) {
			xmlValidBitIndex = VALID_BIT_VALID_BIT_INDEX;
		} else {
			xmlValidBitIndex = production.getElements().indexOf(element.getValidBit());
		}
		INT32UDC xmlValidBit = _factory.createINT32UDC();
		xmlValidBit.setValue(xmlValidBitIndex);
		xmlValidBit.setFsst(element.getFsst().getName());
		xmlElement.setValidBit(xmlValidBit);
	}

	/**
	 * Adds every model consumption in iteration order, with IDs c0, c1 and so on. It attaches the
	 * filled list to the root and marks the list FS if any consumption returned true.
	 */
	private boolean addConsumptionsToDcoument(SSPCMDBCONFIG rootElement) {
		SSPConsumptionListDC consumptionList = _factory.createSSPConsumptionListDC();
		boolean fs = false;
		for (Consumption consumption : _dbModel.getConsumptions()) {
			fs = addConsumption(consumption, consumptionList) || fs;
		}
		rootElement.setConsumptionList(consumptionList);
		if (fs) {
			consumptionList.setFsst(Fsst.FS.getName());
		} else {
			consumptionList.setFsst(Fsst.ST.getName());
		}
		return fs;
	}

	/**
	 * This mirrors addProduction: the consumption is appended first, its ID is built from an MD5
	 * signature of its name, and that ID is marked with the element list's Fsst. The consumption
	 * is then recorded in the map. It writes a grace time instead of a default valid time.
	 */
	private boolean addConsumption(Consumption consumption, SSPConsumptionListDC consumptionList) {
		boolean fs = false;
		SSPConsumptionDC xmlConsumption = _factory.createSSPConsumptionDC();
		String id = CONSUMPTION_ID_PREFIX + _consumptionIdPostfix++;
		SSPConsumptionDC.ListOfElements consumptionElementList = _factory.createSSPConsumptionDCListOfElements();
		consumptionElementList.setId(id);
		xmlConsumption.setListOfElements(consumptionElementList);
		consumptionElementList.getElement();
		consumptionList.getConsumption().add(xmlConsumption);

		for (Element element : consumption.getElements()) {
			fs = addConsumptionElement(element, consumptionElementList) || fs;
		}

		String fsst;
		if (fs) {
			fsst = Fsst.FS.getName();
		} else {
			fsst = Fsst.ST.getName();
		}
		consumptionElementList.setFsst(fsst);

		xmlConsumption.setFsst(consumption.getFsst().getName());
		if (consumption.getFsst() == Fsst.FS) {
			fs = true;
		}

		byte[] signature = DocumentUtils.getMD5(consumption.getConsumptionName());
		xmlConsumption.setTConsumptionID(DocumentUtils.createSSPIDTypeDC(consumption.getConsumptionName(), SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE, consumptionElementList, signature, fsst));
		INT32UST xmlGraceTime = _factory.createINT32UST();
		// The grace time is always marked ST, whatever the consumption's Fsst.
		xmlGraceTime.setFsst(Fsst.ST.getName());
		xmlGraceTime.setValue(consumption.getGraceTime());
		xmlConsumption.setGraceTime(xmlGraceTime);

		_modelConsumptionDocumentConsumptionMap.put(consumption, xmlConsumption);

		return fs;
	}

	/**
	 * Converts one consumption element like addProductionElement does: the index is the current
	 * list size, the type is uppercased and mapped, and offsets are written only when defined. It
	 * adds the invalidity reaction's value and writes no valid bit. It returns true when the
	 * element is FS.
	 */
	private boolean addConsumptionElement(Element element, SSPConsumptionDC.ListOfElements consumptionElementList) {
		String fsst = element.getFsst().getName();
		boolean fs = false;
		if (element.getFsst() == Fsst.FS) {
			fs = true;
		}
		SSPConsumptionDC.ListOfElements.Element xmlconsumptionElement = _factory.createSSPConsumptionDCListOfElementsElement();
		xmlconsumptionElement.setFsst(fsst);

		INT32UDC xmlIndex = _factory.createINT32UDC();
		xmlIndex.setValue(consumptionElementList.getElement().size());
		xmlIndex.setFsst(fsst);
		xmlconsumptionElement.setIndex(xmlIndex);

		TYPESIEC61131 sieType = DatatypeUtilities.getSSPDataType(element.getType().toUpperCase());
		xmlconsumptionElement.setType(BasicTypeFactory.getInstance().createSSPTypesIEC61131DC(element.getFsst().getName(), sieType));

		INT32UDC xmlinvalidityReaction = _factory.createINT32UDC();
		xmlinvalidityReaction.setValue(element.getInvalidityReaction().getValue());
		xmlinvalidityReaction.setFsst(fsst);
		xmlconsumptionElement.setInvalidityReaction(xmlinvalidityReaction);

		StringDC xmlName = _factory.createStringDC();
		xmlName.setValue(element.getElementName());
		xmlName.setFsst(fsst);
		xmlconsumptionElement.setName(xmlName);

		if (element.isDefinesOffset()) {
			INT32UDC xmlOffset = _factory.createINT32UDC();
			xmlOffset.setFsst(fsst);
			xmlOffset.setValue(element.getOffset());
			xmlconsumptionElement.setOffset(xmlOffset);

			xmlOffset = _factory.createINT32UDC();
			xmlOffset.setFsst(fsst);
			xmlOffset.setValue(element.getBitoffset());
			xmlconsumptionElement.setBitOffset(xmlOffset);
		}
		consumptionElementList.getElement().add(xmlconsumptionElement);
		return fs;
	}
}
