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
import com.dravera.ssp.xmlmodel.v1.com.config.db.CONSUMPTIONMAPPINGLIST;
import com.dravera.ssp.xmlmodel.v1.com.config.db.CONSUMPTIONPRODUCTIONDEPENENCYLIST;
import com.dravera.ssp.xmlmodel.v1.com.config.db.ObjectFactory;
import com.dravera.ssp.xmlmodel.v1.com.config.db.SSPCMDBCONFIG;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Creates an instance of the DataBroker Xml document based on the given model.
 */
public class DataBrokerXmlDocumentModelBuilder_V10 {

	/** Prefix of the id for the productions of ssp data blocks. */
	private static final String PRODUCTION_ID_PREFIX = "p";

	/** Prefix of the id for the consumptions of ssp data blocks. */
	private static final String CONSUMPTION_ID_PREFIX = "c";

	/** Valid bit index written when an element has no valid bit. */
	private static final long VALID_BIT_VALID_BIT_INDEX = 4294967295L;

	/** number which is appended to the id for the productions of ssp data blocks. */
	private int _productionIdPostfix = 0;

	/** number which is appended to the id for the consumptions of ssp data blocks. */
	private int _consumptionIdPostfix = 0;

	/** The data broker model. */
	private DataBroker _dbModel;

	/** Creates elements based on the model provided. */
	private ObjectFactory _factory;

	/** Map which contains all the productions of the document with its model element as key. */
	private HashMap<Production, SSPProductionDC> _modelProductionDocumentProductionMap;

	/** Map which contains all the consumptions of the document with its model element as key. */ 
	private HashMap<Consumption, SSPConsumptionDC> _modelConsumptionDocumentConsumptionMap;

	/** The document to be generated. */
	private SSPDocumentType _doc;

	/**
	 * Constructor.
	 */
	public DataBrokerXmlDocumentModelBuilder_V10() {
	}

	/**
	 * Creates an instance of the DataBroker Xml document based on the given model.
	 * 
	 * @param context
	 *        the build context.
	 * @param dbModel
	 *        a databroker model.
	 * @return the created document.
	 */
	public SSPDocumentType getDBXmlModel(BuildContext<?> context, final DataBroker dbModel) {

		// Every call resets the builder's state, so one instance can be reused for several builds
		// in a row. It must not run two builds at once, because all intermediate state lives in
		// these fields.
		_dbModel = dbModel;
		_factory = new ObjectFactory();
		// Ids restart at p0 and c0 for each document, so the same model yields the same ids on
		// every build.
		_consumptionIdPostfix = 0;
		_productionIdPostfix = 0;
		_modelProductionDocumentProductionMap = new HashMap<Production, SSPProductionDC>();
		_modelConsumptionDocumentConsumptionMap = new HashMap<Consumption, SSPConsumptionDC>();

		// The root must exist before anything else, since every following step attaches its list
		// to the returned SSPCMDBCONFIG element.
		SSPCMDBCONFIG sspcmdbconfig = setUpDocumentRoot();

		// Each step below is called first and only then ORed with the running flag. If the
		// operands were swapped, short-circuit evaluation would skip a step once the flag is true,
		// and its part of the document would not be written.
		boolean containsFailSafeData = addDataflowDocumentReferencesToDcoument(context, sspcmdbconfig);

		// Productions and consumptions must be added before the dependencies and mappings. Those
		// later steps look up the document objects in the two maps filled here, and a missing
		// entry would return null and fail on dereference.
		containsFailSafeData = addProductionsToDcoument(sspcmdbconfig) || containsFailSafeData;
		containsFailSafeData = addConsumptionsToDcoument(sspcmdbconfig) || containsFailSafeData;
		containsFailSafeData = addConsumptionProductionDependenciesToDcoument(sspcmdbconfig) || containsFailSafeData;
		containsFailSafeData = addConsumptionMappingsToDcoument(sspcmdbconfig) || containsFailSafeData;

		// The document is marked failsafe if any single part is failsafe. The same flag is written
		// back to the model so that later build steps see it.
		if (containsFailSafeData) {
			sspcmdbconfig.setFsst(Fsst.FS.getName());
			dbModel.setContainsFailSafeData(true);
		} else {
			sspcmdbconfig.setFsst(Fsst.ST.getName());
			dbModel.setContainsFailSafeData(false);
		}

		// This runs last because it needs the finished _doc to derive the document type used in
		// the converter names.
		addDataBrokerConverterInformation();

		return _doc;
	}

	/**
	 * Adds information regarding the data broker to the converter map, one entry per channel the entity runs on.
	 */
	private void addDataBrokerConverterInformation() {
		List<ConverterInformation> converterInformations = new ArrayList<ConverterInformation>();

		Fsst converterFsst = Fsst.ST;

		int numberOfChannelsOnDeviceOrQuad = RuntimeUtils.getNumberOfChannelsOnEntity(_dbModel);
		// The converter is failsafe only when the entity has at least two channels. With one
		// channel, or none, it stays standard.
		if (numberOfChannelsOnDeviceOrQuad >= 2) {
			converterFsst = Fsst.FS;
		}

		// Channels are numbered from 1 up to the channel count, inclusive. With 2 channels this
		// creates entries 1 and 2. With 0 channels the list stays empty but is still registered.
		for (int channel = 1; channel <= _dbModel.getNumberOfChannelsEntityRunsOn(); channel++) {
			PilzDevice parentDevice = _dbModel.getParentDevice();

			// The release cycle number is narrowed to int with a cast.
			String converterName = RuntimeUtils.getDocumentConverterName(String.valueOf(parentDevice.getDeviceOrderNumber()),
					(int) parentDevice.getFirmwareInformation().getReleaseCycleNumber(), _dbModel.getEntityName(), DocumentUtils.getDocumentType(_doc),
					channel);

			converterInformations.add(new ConverterInformation(channel, converterFsst, converterName));
		}

		String deviceName = _dbModel.getParentDevice().getDeviceName();
		DocumentConverterMapUtil.getInstance(deviceName).addDcoumentConverterMap(
				_dbModel.getConfigurationDocumentName(), converterInformations);

	}

	/**
	 * Creates the root of the document.
	 * 
	 * @return the entry point for the document.
	 */
	private SSPCMDBCONFIG setUpDocumentRoot() {
		// The trimmed property values are passed on, so stray whitespace in them does not reach
		// the header. The version passed is always "1.0".
		_doc = DocumentUtils.createNewDocument(DataBrokerProperties.DOCUMENT_ROOT_INFO_NAME.trim(), DataBrokerProperties.DOCUMENT_HEADER_BLOCK_INFO.trim(),
				DataBrokerProperties.DOCUMENT_TYPE.trim(), _dbModel.getConfigurationDocumentName(), "1.0",
				DataBrokerProperties.DOCUMENT_CONTENT_ROOT_INFO_NAME.trim());

		SSPDocumentContentAnyType documentContentAny = _doc.getDocumentContent().getDocumentContentAny();
		SSPCMDBCONFIG sspcmdbconfig = _factory.createSSPCMDBCONFIG();

		documentContentAny.setAny(sspcmdbconfig);

		return sspcmdbconfig;
	}

	/**
	 * Creates the entries for the dataflow documents. Each extension for the build system which implements IBuild provides the dataflowdocuments which
	 * are then added to the data broker document.<br>
	 * <br>
	 * Modifies the passed SSPCMDBCONFIG element.
	 * 
	 * @param context
	 *        context for current build process.
	 * @param sspcmdbconfig
	 *        the entry point for the dataflowdocument configuration.
	 * 
	 * @return boolean indicating if at least one failsafe dataflow document reference exists
	 */
	private boolean addDataflowDocumentReferencesToDcoument(BuildContext<?> context, SSPCMDBCONFIG sspcmdbconfig) {

		boolean containsFailsafeData = false;
		// Every registered extension of the IBuild extension point is asked for its dataflow
		// documents, in the order the registry returns them.
		final IConfigurationElement[] extensionsOfBuildExtensionPoint = RuntimeUtils
				.getConfigurationElements("com.dravera.pas.sspbuildsystem.logic.IBuild");

		for (int i = 0; i < extensionsOfBuildExtensionPoint.length; i++) {

			final List<SSPDocRefContentDC> dataflowDocumetns = new ArrayList<SSPDocRefContentDC>();
			final BuildModel buildSystemExtention = new BuildModel(extensionsOfBuildExtensionPoint[i]);

			List<SSPDocRefContentDC> docRefs = buildSystemExtention.getDataFlowDocuments(context, _dbModel.getParentDevice());

			// An extension may return null when it has no dataflow documents. Such an extension is
			// skipped.
			if (docRefs != null) {
				for (SSPDocRefContentDC docRef : docRefs) {
					sspcmdbconfig.getENTITYDATABLOCKS().add(docRef);
					// Each reference must carry an Fsst name; a null value would fail in equals.
					containsFailsafeData = containsFailsafeData || docRef.getFsst().equals(Fsst.FS.getName());
				}
			}
		}

		return containsFailsafeData;
	}

	/**
	 * Adds the consumption production dependencies of the data broker model to the xml document.
	 * 
	 * @param sspcmdbconfig
	 *        the document where the dependencies should be added.
	 * @return <code>true</code> if one of the dependencies is failsafe; <code>false</code> else.
	 */
	private boolean addConsumptionProductionDependenciesToDcoument(SSPCMDBCONFIG sspcmdbconfig) {

		boolean containsFailSafeData = false;

		CONSUMPTIONPRODUCTIONDEPENENCYLIST consumptionproductiondepenencies = _factory.createCONSUMPTIONPRODUCTIONDEPENENCYLIST();
		sspcmdbconfig.setCONSUMPTIONPRODUCTIONDEPENENCYLIST(consumptionproductiondepenencies);

		// The dependencies are written in the order the model returns them.
		for (ConsumptionProductionDependency consumptonProductionDependency : _dbModel.getConsumptionProductionDependencies()) {

			containsFailSafeData = addConsumptionproductionDependency(consumptonProductionDependency, consumptionproductiondepenencies)
					|| containsFailSafeData;

		}

		if (containsFailSafeData) {
			consumptionproductiondepenencies.setFsst(Fsst.FS.getName());
		} else {
			consumptionproductiondepenencies.setFsst(Fsst.ST.getName());
		}

		return containsFailSafeData;
	}

	/**
	 * Adds a consumption production dependency to xml document.
	 * 
	 * @param consumptonProductionDependency
	 *        the dependency model which should be converted to a document element.
	 * @param consumptionproductiondepenencies
	 *        the parent of the dependency.
	 * 
	 * @return <code>true</code> if dependency is failsafe; <code>false</code> else.
	 */
	private boolean addConsumptionproductionDependency(ConsumptionProductionDependency consumptonProductionDependency,
			CONSUMPTIONPRODUCTIONDEPENENCYLIST consumptionproductiondepenencies) {

		boolean containsFailSafeData = false;

		CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy consumptionProductionDependecyDoc = _factory
				.createCONSUMPTIONPRODUCTIONDEPENENCYLISTConsumptionProductionDependancy();

		// The consumption must already have been added by addConsumptionsToDcoument. Otherwise the
		// lookup returns null and the next line fails.
		SSPConsumptionDC consumptionDoc = _modelConsumptionDocumentConsumptionMap.get(consumptonProductionDependency.getConsumption());
		consumptionProductionDependecyDoc.setTConsumptionID(consumptionDoc.getTConsumptionID());

		if (consumptonProductionDependency.getConsumption().getFsst() == Fsst.FS) {
			containsFailSafeData = true;
		}

		CONSUMPTIONPRODUCTIONDEPENENCYLIST.ConsumptionProductionDependancy.ListOfProductions listOfProductionsDoc = _factory
				.createCONSUMPTIONPRODUCTIONDEPENENCYLISTConsumptionProductionDependancyListOfProductions();
		consumptionProductionDependecyDoc.setListOfProductions(listOfProductionsDoc);

		// The production list takes the Fsst of the consumption id, not the combined Fsst of the
		// dependency.
		listOfProductionsDoc.setFsst(consumptionProductionDependecyDoc.getTConsumptionID().getFsst());

		Iterator<Production> iterator = consumptonProductionDependency.getProductions().iterator();
		while (iterator.hasNext()) {
			Production production = iterator.next();

			// Every production referenced here must also be in the model's production list, so
			// that it has a document object in the map.
			SSPProductionDC productionCreatedBefore = _modelProductionDocumentProductionMap.get(production);
			String fsst;

			// A production id in a dependency is failsafe only if both the production and the
			// consumption id are failsafe. For example, an FS production feeding an ST consumption
			// is written as ST.
			if ((production.getFsst() == Fsst.FS) && (consumptionProductionDependecyDoc.getTConsumptionID().getFsst().equals(Fsst.FS.getName()))) {
				fsst = Fsst.FS.getName();
				containsFailSafeData = true;
			} else {
				fsst = Fsst.ST.getName();
			}

			// A copy of the id is stored, with its own Fsst, so that the production's original id
			// keeps its Fsst.
			SSPIDTypeDC id = DocumentUtils.cloneSSPIDTypeDC(productionCreatedBefore.getTProductionID(), fsst);

			consumptionProductionDependecyDoc.getListOfProductions().getTProductionID().add(id);

		}

		consumptionproductiondepenencies.getConsumptionProductionDependancy().add(consumptionProductionDependecyDoc);
		String fsst;
		if (containsFailSafeData) {
			fsst = Fsst.FS.getName();
		} else {
			fsst = Fsst.ST.getName();
		}

		// The dependency is failsafe if the consumption is failsafe or any production id was
		// written as FS.
		consumptionProductionDependecyDoc.setFsst(fsst);

		return containsFailSafeData;
	}

	/**
	 * Adds the consumption mappings of the data broker model to the xml document.
	 * 
	 * @param sspcmdbconfig
	 *        the document where the mappings should be added.
	 * @return <code>true</code> if one of the mappings is failsafe; <code>false</code> else.
	 */
	private boolean addConsumptionMappingsToDcoument(SSPCMDBCONFIG sspcmdbconfig) {

		CONSUMPTIONMAPPINGLIST consumptionmappingsDoc = _factory.createCONSUMPTIONMAPPINGLIST();
		sspcmdbconfig.setCONSUMPTIONMAPPINGLIST(consumptionmappingsDoc);

		boolean containsFailSafeData = false;
		for (ConsumptionMapping mapping : _dbModel.getConsumptionMappings()) {
			containsFailSafeData = addConsumptionMapping(mapping, consumptionmappingsDoc) || containsFailSafeData;
		}

		if (containsFailSafeData) {
			consumptionmappingsDoc.setFsst(Fsst.FS.getName());
		} else {
			consumptionmappingsDoc.setFsst(Fsst.ST.getName());
		}

		return containsFailSafeData;
	}

	/**
	 * Adds a mapping to the document.
	 * 
	 * @param mapping
	 *        the model object representing a consumption mapping which should be added to the document.
	 * 
	 * @param consumptionmappings
	 *        the parent element of the mapping document object.
	 * 
	 * @return <code>true</code> if the mapping is failsafe; <code>false</code> else.
	 */
	private boolean addConsumptionMapping(ConsumptionMapping mapping, CONSUMPTIONMAPPINGLIST consumptionmappings) {

		boolean containsFailSafeData = false;

		CONSUMPTIONMAPPINGLIST.ConsumptionMapping consumptionMappingDoc = _factory.createCONSUMPTIONMAPPINGLISTConsumptionMapping();

		// The consumption must already be in the map; mappings are added only after the
		// consumptions.
		SSPConsumptionDC consumptionDoc = _modelConsumptionDocumentConsumptionMap.get(mapping.getConsumption());
		consumptionMappingDoc.setTConsumptionID(consumptionDoc.getTConsumptionID());

		CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements consumptionElementsDoc = _factory
				.createCONSUMPTIONMAPPINGLISTConsumptionMappingListOfConsumptionElements();
		consumptionMappingDoc.setListOfConsumptionElements(consumptionElementsDoc);

		// The mapping is attached to its parent before it is filled. Its Fsst values are set
		// further down, after all the elements are known.
		consumptionmappings.getConsumptionMapping().add(consumptionMappingDoc);

		boolean indicatesFailSafe = false;

		Iterator<ConsumptionMappingElement> iterator = mapping.getConsumptionMappingElements().iterator();
		while (iterator.hasNext()) {
			ConsumptionMappingElement consumptionMappingElement = iterator.next();

			indicatesFailSafe = addConsumptionMappingElement(consumptionMappingElement, consumptionMappingDoc, mapping.getConsumption())
					|| indicatesFailSafe;

		}

		if (indicatesFailSafe) {
			consumptionElementsDoc.setFsst(Fsst.FS.getName());
		} else {
			consumptionElementsDoc.setFsst(Fsst.ST.getName());
		}

		// A mapping is failsafe if its consumption id is failsafe or any mapped element is
		// failsafe.
		containsFailSafeData = consumptionDoc.getTConsumptionID().getFsst().equals(Fsst.FS.getName()) || indicatesFailSafe;

		String fsst;
		if (containsFailSafeData) {
			fsst = Fsst.FS.getName();
		} else {
			fsst = Fsst.ST.getName();
		}
		consumptionMappingDoc.setFsst(fsst);

		return containsFailSafeData;
	}

	/**
	 * Adds a consumption mapping element to the document object.
	 * 
	 * @param consumptionMappingElement
	 *        the mapping element which should be added to the xml document.
	 * @param consumptionMapping
	 *        the parent element for the consumption mapping entry.
	 * @param consumption
	 *        the consumption the mapping element belongs to.
	 * 
	 * @return <code>true</code> if the given mapping element is failsafe; <code>false</code> else.
	 */
	private boolean addConsumptionMappingElement(ConsumptionMappingElement consumptionMappingElement,
			CONSUMPTIONMAPPINGLIST.ConsumptionMapping consumptionMapping, Consumption consumption) {

		boolean indicatesFailSafe = false;

		// The mapping element's index must be a valid position in the consumption's element list.
		// Otherwise get throws IndexOutOfBoundsException.
		if ((consumption.getElements().get(consumptionMappingElement.getConsumptionElementIndex()).getFsst() == Fsst.FS)) {
			indicatesFailSafe = true;
		}
		CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement consumptionElementDoc = _factory
				.createCONSUMPTIONMAPPINGLISTConsumptionMappingListOfConsumptionElementsConsumptionElement();

		Element element = consumption.getElements().get(consumptionMappingElement.getConsumptionElementIndex());
		consumptionElementDoc.setFsst(element.getFsst().getName());
		consumptionMapping.getListOfConsumptionElements().getConsumptionElement().add(consumptionElementDoc);

		INT32UDC consumptionElementIndexDoc = _factory.createINT32UDC();
		// The index written here is the model index itself, not a position in the document list.
		consumptionElementIndexDoc.setValue(consumptionMappingElement.getConsumptionElementIndex());

		consumptionElementDoc.setFsst(consumptionElementDoc.getFsst());

		consumptionElementDoc.setIndex(consumptionElementIndexDoc);
		// The index inherits the Fsst of the consumption element it belongs to.
		consumptionElementDoc.getIndex().setFsst(consumptionElementDoc.getFsst());

		Iterator<ConsumptionMappingElementProductionElement> iterator = consumptionMappingElement.getProductionElements().iterator();
		while (iterator.hasNext()) {
			ConsumptionMappingElementProductionElement productionMappingElement = iterator.next();

			// Each production element is added before the flag is ORed in, so that none is
			// skipped.
			indicatesFailSafe = addProductionElementToConsumptionMappingElement(productionMappingElement, consumptionMappingElement,
					consumptionElementDoc, element)
					|| indicatesFailSafe;
		}
		return indicatesFailSafe;
	}

	/**
	 * Adds a production mapping to a consumption mapping element.
	 * 
	 * @param productionMappingElement
	 *        the model object which should be added to the xml document.
	 * @param consumptionMappingElement
	 *        the parent consumption mapping element (model object).
	 * @param consumptionMappingElementDoc
	 *        the parent consumption mapping element (document object).
	 * @param consumptionElement
	 *        the element of the consumption which is mapped to production elements.
	 * @return <code>true</code> if the given mapping is failsafe; <code>false</code> else.
	 */
	private boolean addProductionElementToConsumptionMappingElement(ConsumptionMappingElementProductionElement productionMappingElement,
			ConsumptionMappingElement consumptionMappingElement,
			CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement consumptionMappingElementDoc, Element consumptionElement) {

		boolean containsFailSafeData = false;

		CONSUMPTIONMAPPINGLIST.ConsumptionMapping.ListOfConsumptionElements.ConsumptionElement.ProductionElement productionMappingElementDoc = _factory
				.createCONSUMPTIONMAPPINGLISTConsumptionMappingListOfConsumptionElementsConsumptionElementProductionElement();

		int productionElementIndex = productionMappingElement.getProductionElementIndex();
		Production production = productionMappingElement.getProduction();
		// The production element index must be within the production's element list. The
		// production must also have been added before, because its document object is read from
		// the map below.
		Fsst productionElementFsst = production.getElements().get(productionElementIndex).getFsst();
		Fsst consuptionElementFsst = consumptionElement.getFsst();

		// A production element mapping is failsafe only if both sides are failsafe. An FS
		// production element mapped to an ST consumption element is written as ST.
		if ((productionElementFsst == Fsst.FS) && (consuptionElementFsst == Fsst.FS)) {
			productionMappingElementDoc.setFsst(Fsst.FS.getName());
			containsFailSafeData = true;
		} else {
			productionMappingElementDoc.setFsst(Fsst.ST.getName());
		}

		INT32UDC productionElementIndexDoc = _factory.createINT32UDC();
		productionElementIndexDoc.setValue(productionElementIndex);
		// The index and the cloned production id take the mapping's Fsst, so all parts of one
		// production element entry agree.
		productionElementIndexDoc.setFsst(productionMappingElementDoc.getFsst());
		productionMappingElementDoc.setIndex(productionElementIndexDoc);

		SSPProductionDC productionDoc = _modelProductionDocumentProductionMap.get(production);
		String fsst = productionMappingElementDoc.getFsst();
		productionMappingElementDoc.setTProductionID(DocumentUtils.cloneSSPIDTypeDC(productionDoc.getTProductionID(), fsst));

		consumptionMappingElementDoc.getProductionElement().add(productionMappingElementDoc);

		return containsFailSafeData;
	}

	/**
	 * Adds the productions contained within the data broker model to the document object.
	 * 
	 * @param sspcmdbconfig
	 *        the document where the productions should be added.
	 * @return <code>true</code> if at least one of the productions is failsafe; <code>false</code> else.
	 */
	private boolean addProductionsToDcoument(SSPCMDBCONFIG sspcmdbconfig) {

		SSPProductionListDC productionsDoc = _factory.createSSPProductionListDC();
		boolean containsFailSafeData = false;

		for (Production production : _dbModel.getProductions()) {

			containsFailSafeData = addProduction(production, productionsDoc) || containsFailSafeData;
		}
		sspcmdbconfig.setProductionList(productionsDoc);

		if (containsFailSafeData) {
			productionsDoc.setFsst(Fsst.FS.getName());
		} else {
			productionsDoc.setFsst(Fsst.ST.getName());
		}
		return containsFailSafeData;
	}

	/**
	 * Adds a production to the document.
	 * 
	 * @param production
	 *        the production model which should be added to the document.
	 * @param productionsDoc
	 *        the parent element for the production document object.
	 * @return <code>true</code> if the production is failsafe; <code>false</code> else.
	 */
	private boolean addProduction(Production production, SSPProductionListDC productionsDoc) {

		boolean indicatesFailSafe = false;
		SSPProductionDC productionDoc = _factory.createSSPProductionDC();
		productionsDoc.getProduction().add(productionDoc);

		// The id is the prefix plus a running counter, which is incremented after use. The first
		// production gets "p0" and the second "p1".
		String elementsId = PRODUCTION_ID_PREFIX + _productionIdPostfix++;
		SSPProductionDC.ListOfElements elementsDoc = _factory.createSSPProductionDCListOfElements();
		elementsDoc.setId(elementsId);

		productionDoc.setListOfElements(elementsDoc);
		elementsDoc.getElement();

		Iterator<Element> iterator = production.getElements().iterator();
		while (iterator.hasNext()) {
			Element productionElement = iterator.next();

			// Elements are added in list order, and each element's index is derived from the
			// number already added.
			indicatesFailSafe = addProductionElement(productionElement, elementsDoc, production) || indicatesFailSafe;
		}

		String fsst;
		if (indicatesFailSafe) {
			fsst = Fsst.FS.getName();
		} else {
			fsst = Fsst.ST.getName();
		}

		// The element list is failsafe only if one of its elements is failsafe. This value is
		// computed before the production's own Fsst is taken into account.
		elementsDoc.setFsst(fsst);
		productionDoc.setFsst(production.getFsst().getName());

		// The return value also becomes true for an FS production whose elements are all ST. The
		// element list and the id still carry the elements-only Fsst.
		if (production.getFsst() == Fsst.FS) {
			indicatesFailSafe = true;
		}

		// The MD5 of the production name feeds the signature-based id, so renaming a production
		// changes its id.
		byte[] md5Sum = DocumentUtils.getMD5(production.getProductionName());

		productionDoc.setTProductionID(DocumentUtils.createSSPIDTypeDC(production.getProductionName(), SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE, elementsDoc,
				md5Sum, fsst));

		INT32UDC defaultValidTimeDoc = _factory.createINT32UDC();

		defaultValidTimeDoc.setFsst(production.getFsst().getName());
		defaultValidTimeDoc.setValue(production.getValidTime());
		productionDoc.setDefaultValidTime(defaultValidTimeDoc);

		// This registers the document object so that the dependency and mapping steps can refer to
		// its id.
		_modelProductionDocumentProductionMap.put(production, productionDoc);

		return indicatesFailSafe;
	}

	/**
	 * Adds an element to the document.
	 * 
	 * @param productionElement
	 *        element which should be added to the document.
	 * @param elements
	 *        the parent element for the element.
	 * @param production
	 *        the production the element is part of.
	 * @return <code>true</code> if the element is failsafe; <code>false</code> else.
	 */
	private boolean addProductionElement(Element productionElement, SSPProductionDC.ListOfElements elements, Production production) {

		boolean containsFailSafeData = false;

		String fsst = productionElement.getFsst().getName();

		if (productionElement.getFsst() == Fsst.FS) {
			containsFailSafeData = true;
		}

		SSPProductionDC.ListOfElements.Element elementDoc = _factory.createSSPProductionDCListOfElementsElement();

		INT32UDC indexDoc = _factory.createINT32UDC();

		// The index is the number of elements already in the list, which is their zero-based
		// position. The third element gets index 2. Because of this, the element must be appended
		// only after this point.
		indexDoc.setValue(elements.getElement().size());
		indexDoc.setFsst(fsst);

		elementDoc.setIndex(indexDoc);

		// The type name is upper-cased before lookup, so lower-case and mixed-case type names
		// resolve the same way.
		TYPESIEC61131 type = DatatypeUtilities.getSSPDataType(productionElement.getType().toUpperCase());
		elementDoc.setType(BasicTypeFactory.getInstance().createSSPTypesIEC61131DC(productionElement.getFsst().getName(), type));

		StringDC nameDoc = _factory.createStringDC();
		nameDoc.setValue(productionElement.getElementName());
		elementDoc.setName(nameDoc);
		nameDoc.setFsst(fsst);

		// The offset is written only when the element defines one.
		if (productionElement.isDefinesOffset()) {
			INT32UDC offsetDoc = _factory.createINT32UDC();
			offsetDoc.setFsst(fsst);
			offsetDoc.setValue(productionElement.getOffset());
			elementDoc.setOffset(offsetDoc);

			INT32UDC bitoffsetDoc = _factory.createINT32UDC();
			bitoffsetDoc.setFsst(fsst);
			bitoffsetDoc.setValue(productionElement.getBitoffset());
			elementDoc.setBitOffset(bitoffsetDoc);
		}

		// The valid bit index refers to a position in the same production.
		setValidBitElement(elementDoc, productionElement, production);

		int numberOfElements = productionElement.getNumberOfElements();
		// A count is written only for values greater than 0. For 0 or negative counts the entry is
		// left out.
		if (numberOfElements > 0) {
			INT32UDC numberOfElementsDoc = _factory.createINT32UDC();
			numberOfElementsDoc.setValue(numberOfElements);
			numberOfElementsDoc.setFsst(productionElement.getFsst().getName());
			elementDoc.setNumberOfElements(numberOfElementsDoc);
		}

		elementDoc.setFsst(fsst);
		elements.getElement().add(elementDoc);

		return containsFailSafeData;

	}

	/**
	 * Sets the valid bit property of an element of the document object.
	 * 
	 * @param elementDoc
	 *        the document element which corresponds to the <code>element</code> parameter.
	 * @param element
	 *        the element (model) which is used as model for the <code>elementDoc</code> parametner.
	 * @param production
	 *        the production which is the parent element of the <code>element</code>
	 */
	private void setValidBitElement(SSPProductionDC.ListOfElements.Element elementDoc, Element element, Production production) {

		long validBitIndex;
		// An element without a valid bit gets the constant index.
		if (element.getValidBit() == null) {
			validBitIndex = VALID_BIT_VALID_BIT_INDEX;
		} else {
			// The valid bit is looked up by its position in the production's element list. If the
			// element is not in that list, indexOf yields -1.
			validBitIndex = production.getElements().indexOf(element.getValidBit());
		}

		INT32UDC validBitIndexDoc = _factory.createINT32UDC();
		validBitIndexDoc.setValue(validBitIndex);
		validBitIndexDoc.setFsst(element.getFsst().getName());
		elementDoc.setValidBit(validBitIndexDoc);
	}

	/**
	 * Adds the consumptions of the data broker model to the xml document.
	 * 
	 * @param sspcmdbconfig
	 *        the document object the consumptions should be added to.
	 * @return <code>true</code> if at least one of the consumptions is failsafe; <code>false</code> else.
	 */
	private boolean addConsumptionsToDcoument(SSPCMDBCONFIG sspcmdbconfig) {

		SSPConsumptionListDC consumptionsDoc = _factory.createSSPConsumptionListDC();

		boolean containsFailsafeData = false;
		for (Consumption consumption : _dbModel.getConsumptions()) {

			containsFailsafeData = addConsumption(consumption, consumptionsDoc) || containsFailsafeData;
		}

		sspcmdbconfig.setConsumptionList(consumptionsDoc);

		if (containsFailsafeData) {
			consumptionsDoc.setFsst(Fsst.FS.getName());
		} else {
			consumptionsDoc.setFsst(Fsst.ST.getName());
		}

		return containsFailsafeData;
	}

	/**
	 * Adds a consumption to the document object.
	 * 
	 * @param consumption
	 *        the model object which should be added to the document object.
	 * @param consumptionDoc
	 *        the parent consumption document object.
	 * @return <code>true</code> if the consumption is failsafe; <code>false</code> else.
	 */
	private boolean addConsumption(Consumption consumption, SSPConsumptionListDC consumptionDoc) {

		boolean indicatesFailSafe = false;

		SSPConsumptionDC consumptionCurrentDoc = _factory.createSSPConsumptionDC();

		// The id is the prefix plus a running counter: "c0", "c1" and so on.
		String elementsId = CONSUMPTION_ID_PREFIX + _consumptionIdPostfix++;
		SSPConsumptionDC.ListOfElements elementsDoc = _factory.createSSPConsumptionDCListOfElements();
		elementsDoc.setId(elementsId);

		consumptionCurrentDoc.setListOfElements(elementsDoc);
		elementsDoc.getElement();
		consumptionDoc.getConsumption().add(consumptionCurrentDoc);

		Iterator<Element> iterator = consumption.getElements().iterator();
		while (iterator.hasNext()) {
			Element consumptionElement = iterator.next();

			indicatesFailSafe = addConsumptionElement(consumptionElement, elementsDoc) || indicatesFailSafe;
		}

		String fsst;

		if (indicatesFailSafe) {
			fsst = Fsst.FS.getName();
		} else {
			fsst = Fsst.ST.getName();
		}

		// The element list reflects only the element Fsst values. The consumption's own Fsst is
		// added to the return value afterwards.
		elementsDoc.setFsst(fsst);
		consumptionCurrentDoc.setFsst(consumption.getFsst().getName());

		if (consumption.getFsst() == Fsst.FS) {
			indicatesFailSafe = true;
		}

		byte[] md5Sum = DocumentUtils.getMD5(consumption.getConsumptionName());

		// The id uses the MD5 of the consumption name together with the Fsst of the element list.
		consumptionCurrentDoc.setTConsumptionID(DocumentUtils.createSSPIDTypeDC(consumption.getConsumptionName(), SSPIDAlgorithmTypeEnumDC.BY_SIGNATURE,
				elementsDoc, md5Sum, fsst));

		INT32UST graceTimeDoc = _factory.createINT32UST();

		// The grace time is always written as standard data, whatever the consumption's Fsst.
		graceTimeDoc.setFsst(Fsst.ST.getName());
		graceTimeDoc.setValue(consumption.getGraceTime());

		consumptionCurrentDoc.setGraceTime(graceTimeDoc);

		// This registers the document object for the dependency and mapping steps that run later.
		_modelConsumptionDocumentConsumptionMap.put(consumption, consumptionCurrentDoc);

		return indicatesFailSafe;
	}

	/**
	 * Adds an element to the document.
	 * 
	 * @param consumptionElement
	 *        the element (model) which should be added to the docuemnt.
	 * @param elements
	 *        the parent element of element.
	 * 
	 * @return <code>true</code> if consumption element is failsafe; <code>false</code> else.
	 */
	private boolean addConsumptionElement(Element consumptionElement, SSPConsumptionDC.ListOfElements elements) {

		String fsst = consumptionElement.getFsst().getName();
		boolean indicatesFailSafe = false;

		if (consumptionElement.getFsst() == Fsst.FS) {
			indicatesFailSafe = true;
		}

		SSPConsumptionDC.ListOfElements.Element elementDoc = _factory.createSSPConsumptionDCListOfElementsElement();

		elementDoc.setFsst(fsst);
		INT32UDC indexDoc = _factory.createINT32UDC();

		// The index is the count of elements already added, so it equals the element's zero-based
		// position.
		indexDoc.setValue(elements.getElement().size());
		indexDoc.setFsst(fsst);

		elementDoc.setIndex(indexDoc);

		TYPESIEC61131 type = DatatypeUtilities.getSSPDataType(consumptionElement.getType().toUpperCase());
		elementDoc.setType(BasicTypeFactory.getInstance().createSSPTypesIEC61131DC(consumptionElement.getFsst().getName(), type));

		INT32UDC invalidityReactionDoc = _factory.createINT32UDC();
		// The numeric value of the invalidity reaction is written, not its name.
		invalidityReactionDoc.setValue(consumptionElement.getInvalidityReaction().getValue());
		invalidityReactionDoc.setFsst(fsst);
		elementDoc.setInvalidityReaction(invalidityReactionDoc);

		StringDC nameDoc = _factory.createStringDC();
		nameDoc.setValue(consumptionElement.getElementName());
		nameDoc.setFsst(fsst);
		elementDoc.setName(nameDoc);

		if (consumptionElement.isDefinesOffset()) {
			INT32UDC offsetDoc = _factory.createINT32UDC();
			offsetDoc.setFsst(fsst);
			offsetDoc.setValue(consumptionElement.getOffset());
			elementDoc.setOffset(offsetDoc);

			INT32UDC bitoffsetDoc = _factory.createINT32UDC();
			bitoffsetDoc.setFsst(fsst);
			bitoffsetDoc.setValue(consumptionElement.getBitoffset());
			elementDoc.setBitOffset(bitoffsetDoc);
		}

		int numberOfElements = consumptionElement.getNumberOfElements();
		// As for productions, a count is written only when it is greater than 0.
		if (numberOfElements > 0) {
			INT32UDC numberOfElementsDoc = _factory.createINT32UDC();
			numberOfElementsDoc.setValue(numberOfElements);
			numberOfElementsDoc.setFsst(consumptionElement.getFsst().getName());
			elementDoc.setNumberOfElements(numberOfElementsDoc);
		}

		elements.getElement().add(elementDoc);

		return indicatesFailSafe;

	}

}
