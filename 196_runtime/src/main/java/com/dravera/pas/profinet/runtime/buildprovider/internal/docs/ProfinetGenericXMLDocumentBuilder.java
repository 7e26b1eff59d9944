/*
 * Assembles an SSP document of the RIO generic configuration type from a
 * ProfinetRuntimeConfiguration. createProfinetGeneric creates the document shell, and buildContent
 * then fills it with a RioGenericConfiguration root. The root receives document translations, a
 * dataflow block of consumptions and productions read from the first task, a dataflow mapping that
 * pairs those entries by position with ProfinetFlow records, one cycle-time ticker, a VW section
 * and the entity data block reference. The configuration is kept in a field for all build methods,
 * so createProfinetGeneric must run first. The mapping step reads the dataflow block that the
 * earlier step stored on the root.
 */
package com.dravera.pas.profinet.runtime.buildprovider.internal.docs;

import com.dravera.pas.profinet.custom.model.util.ProfinetDDFUtils;
import com.dravera.pas.profinet.runtime.model.ProfinetConsumption;
import com.dravera.pas.profinet.runtime.model.ProfinetDocumentTranslationEntry;
import com.dravera.pas.profinet.runtime.model.ProfinetFlow;
import com.dravera.pas.profinet.runtime.model.ProfinetProduction;
import com.dravera.pas.profinet.runtime.model.ProfinetRuntimeConfiguration;
import com.dravera.pas.profinet.runtime.nogen.model.util.DeviceInfoAccessor;
import com.dravera.pas.profinet.runtime.nogen.model.util.ProfinetBuildUtils;
import com.dravera.pas.profinet.runtime.nogen.model.util.ProfinetRTNamingUtils;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.Task;
import com.dravera.ssp.xmlmodel.core.basicdoctypes.SSPDocumentContentAnyType;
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

import org.eclipse.emf.common.util.EList;

/**
 * Builds the SSP RIO Generic Configuration Document
 */
public class ProfinetGenericXMLDocumentBuilder
{
	/**
	 * The document type identifier is used twice: as the type of the created document and as an
	 * input to the version computation.
	 */
	private final static String RIO_GENERIC_CONFIG_DOC_TYPE = "ssp.platform.sw_domain::rio.generic.config.v1";

	/**
	 * Shared by the instance builders; the static helpers cannot reach this field, so each of them
	 * creates its own ObjectFactory per call.
	 */
	private ObjectFactory factory = new ObjectFactory();
	/**
	 * Set at the start of createProfinetGeneric and read by every build method. Two concurrent
	 * calls on one instance would overwrite each other's configuration.
	 */
	private ProfinetRuntimeConfiguration runtimeConfiguration;

	/**
	 * Returns the finished document. Its name is the generic document name in lower case, and its
	 * version is derived from the device order number, the release cycle number, the entity name
	 * and the document type.
	 */
	public SSPDocumentType createProfinetGeneric(final String docName , final ProfinetRuntimeConfiguration configuration)
	{
		this.runtimeConfiguration = configuration;
		// Wraps the parent device so that the order number and the release cycle number can be
		// read for the version.
		final DeviceInfoAccessor header = new DeviceInfoAccessor(this.runtimeConfiguration.getParentDevice());

		final SSPDocumentType result = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
				"ssp.platform.sw_domain::pst.document.header.v1", RIO_GENERIC_CONFIG_DOC_TYPE,
				ProfinetRTNamingUtils.getGenericDocName(docName, this.runtimeConfiguration).toLowerCase(),
						ProfinetDDFUtils.getDocumentVersion(header.getOrderNo(), header.getReleaseCycleNumber(),
						this.runtimeConfiguration.getEntityName(), RIO_GENERIC_CONFIG_DOC_TYPE),
				"ssp.platform.sw_domain::pst.document.content.v1");

		// Fills the content holder that createNewDocument put into the new document, so the
		// document is complete when it is returned.
		buildContent(docName , result.getDocumentContent().getDocumentContentAny());
		return result;
	}

	private void buildContent(final String docName , final SSPDocumentContentAnyType content)
	{
		RioGenericConfiguration rioGenericConfig = this.factory.createRioGenericConfiguration();
		rioGenericConfig.setFsst(DocumentUtils.FS);
		content.setAny(rioGenericConfig);

		// Section order matters in one place: buildDataFlowMapping reads the consumption and
		// production lists that buildDataFlow stored on the root, so those two calls must stay in
		// this order. Otherwise getDataFlow() would not yet be set.
		buildDocumentTranslations(rioGenericConfig, this.runtimeConfiguration.getRioGenericConfiguration().getDocumentTranslationList());

		// build data flow
		buildDataFlow(rioGenericConfig);

		// build data flow mapping
		buildDataFlowMapping(rioGenericConfig);

		// build task time for the ticker element
		int taskTime = (int) ((com.dravera.pas.sspbuildsystem.model.Task) this.runtimeConfiguration
				.getTasks().get(0)).getCycleTime();
		// The ticker uses the cycle time of the first task, narrowed to int by the cast. If there
		// are no tasks, get(0) throws IndexOutOfBoundsException, and the first entry must be a
		// Task.
		buildCycleTime(rioGenericConfig, taskTime);

		// build vwSection
		buildVwSection(rioGenericConfig);

		// build entityDataBlocks
		buildEntityDataBlocks(docName , rioGenericConfig);
	}

	/**
	 * Marks the VW section as enabled with the value 1 and links it to SSPIDutil.getInvalidId().
	 * The link has a single BY_NAME channel whose hash is the MD5 of that same id.
	 */
	private void buildVwSection(final RioGenericConfiguration rioGenericConfig)
	{
		// vw
		rioGenericConfig.setVWenable(ustDC(1));
		// ustDC(long) has no fsst parameter, so the ST flag is set on the returned element here.
		rioGenericConfig.getVWenable().setFsst(DocumentUtils.ST);

		// doc Ref List
		final SSPDocRefDC.SSPCHID chid = DocumentUtils.createSSPCHID(1, SSPIDAlgorithmTypeEnumDC.BY_NAME,
				DocumentUtils.getMD5(SSPIDutil.getInvalidId()), DocumentUtils.ST);
		// The VW link carries only channel 1, unlike the two-channel references built elsewhere.
		List<com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC.SSPCHID> chidList = new ArrayList<SSPDocRefDC.SSPCHID>();
		chidList.add(chid);

		rioGenericConfig.setVWDocLink(DocumentUtils.createSSPDocRefDC(SSPIDutil.getInvalidId(), DocumentUtils.ST,
				chidList));
	}

	/**
	 * Writes one document reference, named from docName and the configuration, with channels 1 and
	 * 2. Both channels have content type DB_CONFIG, an empty any-content and the ST flag
	 * throughout.
	 */
	private void buildEntityDataBlocks(final String docName ,
			final RioGenericConfiguration rioGenericConfig)
	{
		final SSPDocRefContentDC result = this.factory.createSSPDocRefContentDC();
		result.setFsst(DocumentUtils.ST);

		final StringDC name = stringDC(ProfinetRTNamingUtils.getDocRefName(docName , this.runtimeConfiguration));
		name.setFsst(DocumentUtils.ST);
		result.setSSPIDName(name);

		// The two channel blocks are identical except for the channel number, so any change to one
		// normally has to be made to the other.
		SSPCHID chid1 = this.factory.createSSPDocRefContentDCSSPCHID();
		chid1.setAnyContent(this.factory.createSSPDocRefContentDCSSPCHIDAnyContent());
		chid1.getAnyContent().setFsst(DocumentUtils.ST);
		chid1.setChid(1);
		chid1.setFsst(DocumentUtils.ST);
		SSPContentType contentType1 = this.factory.createSSPDocRefContentDCSSPCHIDSSPContentType();
		contentType1.setValue(ContentType.DB_CONFIG);
		contentType1.setFsst(DocumentUtils.ST);
		chid1.setSSPContentType(contentType1);
		result.getSSPCHID().add(chid1);

		SSPCHID chid2 = this.factory.createSSPDocRefContentDCSSPCHID();
		chid2.setAnyContent(this.factory.createSSPDocRefContentDCSSPCHIDAnyContent());
		chid2.getAnyContent().setFsst(DocumentUtils.ST);
		chid2.setChid(2);
		chid2.setFsst(DocumentUtils.ST);
		SSPContentType contentType2 = this.factory.createSSPDocRefContentDCSSPCHIDSSPContentType();
		contentType2.setValue(ContentType.DB_CONFIG);
		contentType2.setFsst(DocumentUtils.ST);
		chid2.setSSPContentType(contentType2);
		result.getSSPCHID().add(chid2);

		rioGenericConfig.setENTITYDATABLOCKS(result);
	}

	/**
	 * Adds exactly one ticker entry, flagged FS at every level. Its internal id is the fixed
	 * ticker name hashed BY_NAME with MD5. Its value is the task cycle time, so a cycle time of 10
	 * becomes an INT32UDC of 10 flagged FS.
	 */
	private void buildCycleTime(final RioGenericConfiguration rioGenericConfig, final int taskTime)
	{
		final CycleTimeEntry cycleTimeEntry = this.factory.createCycleTimeEntry();
		cycleTimeEntry.setFsst(DocumentUtils.FS);

		final String tickerID = "ssp.platform.sw_domain::rio.tickerid:pnd.fs";
		cycleTimeEntry.setInternalId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.FS, tickerID, DocumentUtils.FS,
				SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"), DocumentUtils.FS, DocumentUtils.getMD5(tickerID),
				DocumentUtils.FS));
		cycleTimeEntry.getInternalId().setFsst(DocumentUtils.FS);

		cycleTimeEntry.setValue(uintDC(taskTime, DocumentUtils.FS));

		CycleTimeList cycleTimeList = this.factory.createCycleTimeList();
		cycleTimeList.setFsst(DocumentUtils.FS);

		// The list is attached first, and the entry is then added through the root's getter, so it
		// lands in the list the document holds.
		rioGenericConfig.setCycleTimeList(cycleTimeList);
		rioGenericConfig.getCycleTimeList().getCycleTimeTicker().add(cycleTimeEntry);
	}

	/**
	 * Builds the ST dataflow block: the consumption list first, then the production list, both
	 * taken from the first task.
	 */
	private void buildDataFlow(final RioGenericConfiguration rioGenericConfig)
	{
		final SSPDataflowBlockDC dataFlowBlockDC = this.factory.createSSPDataflowBlockDC();
		dataFlowBlockDC.setFsst(DocumentUtils.ST);

		buildConsumptionList(dataFlowBlockDC);
		buildProductionList(dataFlowBlockDC);

		rioGenericConfig.setDataFlow(dataFlowBlockDC);
	}

	/**
	 * Attaches an empty ST consumption list to the mapping and fills it, one entry for each
	 * consumption already in the dataflow block.
	 */
	private void buildConsumptionMapping(final DataFlowMapping dataFlowMapping, final SSPConsumptionListDC consumptionList)
	{
		final ConsumptionList result = this.factory.createConsumptionList();
		result.setFsst(DocumentUtils.ST);
		dataFlowMapping.setConsumptionList(result);
		fillConsumptionMapping(dataFlowMapping , result, consumptionList);
	}

	/**
	 * Walks the dataflow consumptions in order and uses counter to take the ProfinetFlow at the
	 * same position in the mapping configuration. For example, the third consumption (counter 2)
	 * pairs with getConsumptions().get(2). Both lists must therefore be in the same order, and the
	 * mapping list must be at least as long, or get throws IndexOutOfBoundsException.
	 */
	private void fillConsumptionMapping(final DataFlowMapping dataFlowMapping, final ConsumptionList consumptionList,
			final SSPConsumptionListDC consumptionListDC)
	{
		int counter = 0;
		for (final SSPConsumptionDC consumption : consumptionListDC.getConsumption())
		{
			final ProfinetFlow flow = this.runtimeConfiguration.getRioGenericConfiguration().getDataFlowMapping()
					.getConsumptions().get(counter);
			// Each mapping entry gets FS only when its flow is Fsst.FS; every other value gives
			// ST.
			final String fsst = fsstValue(flow.getFsst());

			final Consumption dFlow = new Consumption();
			dFlow.setFsst(fsst);

			dFlow.setLength(uintDC(flow.getLength(), fsst));

			// external id
			SSPIDAlgorithmTypeDC algorithm = algorithmTypeDC("BY_SIGNATURE", fsst);
			final String externalName = flow.getExternalName();
			final StringDC simpleName = stringDC(externalName , fsst);
			// The stored name keeps its original case, but the MD5 is taken of the lower-cased
			// name. An external name "Foo" is stored as "Foo" and hashed as "foo"; the internal id
			// below follows the same rule with BY_NAME instead of BY_SIGNATURE.
			dFlow.setExternal(idTypeDC(fsst, tsspidDC(fsst, DocumentUtils.getMD5(externalName.toLowerCase())),
					simpleName, algorithm));

			// ssp internal id
			algorithm = algorithmTypeDC("BY_NAME", fsst);
			final String internalName = flow.getInternalName();
			final StringDC consumptionID = stringDC(internalName , fsst);
			dFlow.setInternal(idTypeDC(fsst, tsspidDC(fsst, DocumentUtils.getMD5(internalName.toLowerCase())),
					consumptionID, algorithm));

			consumptionList.getConsumption().add(dFlow);
			// Points the external id algorithm at the list-of-elements object of the matching
			// dataflow consumption, which links the mapping entry to that consumption's elements.
			dFlow.getExternal().getSSPIDAlgorithm().setIdref(consumption.getListOfElements());
			++counter;
		}
	}

	/**
	 * Attaches the ST mapping to the root and then fills its consumption and production sides from
	 * the dataflow block that buildDataFlow has already stored.
	 */
	private void buildDataFlowMapping(final RioGenericConfiguration rioGenericConfig)
	{
		final DataFlowMapping dataFlowMapping = this.factory.createDataFlowMapping();
		dataFlowMapping.setFsst(DocumentUtils.ST);
		rioGenericConfig.setDataFlowMapping(dataFlowMapping);

		buildConsumptionMapping(dataFlowMapping , rioGenericConfig.getDataFlow().getConsumptionList());
		buildProductionMapping(dataFlowMapping , rioGenericConfig.getDataFlow().getProductionList());
	}

	private void buildProductionMapping(final DataFlowMapping dataFlowMapping, final SSPProductionListDC productionList)
	{
		final ProductionList result = this.factory.createProductionList();
		result.setFsst(DocumentUtils.ST);
		dataFlowMapping.setProductionList(result);
		fillProductionMapping(dataFlowMapping , result, productionList);
	}

	/**
	 * Mirrors fillConsumptionMapping for productions. The n-th production of the dataflow block
	 * pairs with getProductions().get(n), with the same ordering and length requirement.
	 */
	private void fillProductionMapping(final DataFlowMapping dataFlowMapping, final ProductionList productionList,
			final SSPProductionListDC productionsListDC)
	{
		int counter = 0;
		for (final SSPProductionDC production : productionsListDC.getProduction())
		{
			final ProfinetFlow flow = this.runtimeConfiguration.getRioGenericConfiguration().getDataFlowMapping()
					.getProductions().get(counter);
			final String fsst = fsstValue(flow.getFsst());

			final Production dFlow = new Production();
			dFlow.setFsst(fsst);

			dFlow.setLength(uintDC(flow.getLength(), fsst));

			// external id
			SSPIDAlgorithmTypeDC algorithm = algorithmTypeDC("BY_SIGNATURE", fsst);
			final String externalName = flow.getExternalName();
			final StringDC simpleName = stringDC(externalName , fsst);
			dFlow.setExternal(idTypeDC(fsst, tsspidDC(fsst, DocumentUtils.getMD5(externalName.toLowerCase())),
					simpleName, algorithm));

			// ssp internal id
			algorithm = algorithmTypeDC("BY_NAME", fsst);
			final String internalName = flow.getInternalName();
			final StringDC consumptionID = stringDC(internalName , fsst);
			dFlow.setInternal(idTypeDC(fsst, tsspidDC(fsst, DocumentUtils.getMD5(internalName.toLowerCase())),
					consumptionID, algorithm));

			productionList.getProduction().add(dFlow);
			dFlow.getExternal().getSSPIDAlgorithm().setIdref(production.getListOfElements());
			++counter;
		}
	}

	/**
	 * Maps only Fsst.FS to DocumentUtils.FS. Any other value, including null, yields
	 * DocumentUtils.ST.
	 */
	private String fsstValue(final Fsst fsst)
	{
		if (fsst == Fsst.FS)
		{
			return DocumentUtils.FS;
		}
		return DocumentUtils.ST;
	}

	/**
	 * Creates the ST consumption list, fills it from the first task and then attaches it to the
	 * dataflow block.
	 */
	private void buildConsumptionList(final SSPDataflowBlockDC dataFlowBlockDC)
	{
		final SSPConsumptionListDC consumptionListDC = this.factory.createSSPConsumptionListDC();
		consumptionListDC.setFsst(DocumentUtils.ST);

		fillConsumptions(consumptionListDC);
		dataFlowBlockDC.setConsumptionList(consumptionListDC);
	}

	/**
	 * Creates the ST production list, fills it from the first task and then attaches it to the
	 * dataflow block.
	 */
	private void buildProductionList(final SSPDataflowBlockDC dataFlowBlockDC)
	{
		final SSPProductionListDC productionsListDC = this.factory.createSSPProductionListDC();
		productionsListDC.setFsst(DocumentUtils.ST);

		fillProductions(productionsListDC);
		dataFlowBlockDC.setProductionList(productionsListDC);
	}

	/**
	 * For each production of the first task, adds an entry that is always flagged ST, whatever the
	 * production's own fsst. The entry carries the lower-cased name hashed BY_SIGNATURE, the
	 * default valid time, a list of elements with its configured id, and an idref from the
	 * production id to that list.
	 */
	private void fillProductions(final SSPProductionListDC productionsListDC)
	{
		SSPProductionDC productionDC;

		for (final com.dravera.pas.sspbuildsystem.model.Production production : ((Task) this.runtimeConfiguration.getTasks()
				.get(0)).getProductions())
		{
			productionDC = new SSPProductionDC();
			productionDC.setFsst(DocumentUtils.ST);

			final String prodName = production.getProductionName().toLowerCase();

			final StringDC value = fsstStringDC(prodName, DocumentUtils.ST);

			final SSPTSSPIDDC SSPID = this.factory.createSSPTSSPIDDC();
			// prodName is already lower case, so the extra toLowerCase changes nothing, and the
			// hash matches the stored name.
			SSPID.setValue(DocumentUtils.getMD5(prodName.toLowerCase()));
			SSPID.setFsst(DocumentUtils.ST);

			final SSPIDAlgorithmTypeDC byName = algorithmTypeDC("BY_SIGNATURE", DocumentUtils.ST);
			productionDC.setTProductionID(idTypeDC(DocumentUtils.ST, SSPID, value, byName));
			productionsListDC.getProduction().add(productionDC);

			// set default valid time
			productionDC.setDefaultValidTime(uintDC(production.getValidTime(), DocumentUtils.ST));

			// list of elements
			final com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC.ListOfElements listOfElements = new SSPProductionDC.ListOfElements();
			listOfElements.setFsst(DocumentUtils.ST);
			// Each production must be a ProfinetProduction to supply the list id; any other type
			// throws ClassCastException here.
			listOfElements.setId(((ProfinetProduction) production).getListOfElementsId());
			productionDC.setListOfElements(listOfElements);

			// The elements are added through the list now held by productionDC, which is the same
			// object created above.
			fillProductionElements(productionDC.getListOfElements(), production.getElements());

			// id ref
			productionDC.getTProductionID().getSSPIDAlgorithm().setIdref(productionDC.getListOfElements());
		}
	}

	/**
	 * Converts each element into an ST production element with its name, type and index. Offset
	 * and length are passed as null; the valid-bit element and the defines-offset flag are passed
	 * along.
	 */
	private void fillProductionElements(
			final com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC.ListOfElements listOfElements,
			final org.eclipse.emf.common.util.EList<Element> elements)
	{
		final String fsst = DocumentUtils.ST;
		for (Element element : elements)
		{
			final StringDC name = stringDC(element.getElementName() , fsst);
			final StringDC type = stringDC(element.getType() , fsst);
			final INT32UDC index = uintDC(element.getIndex(), fsst);
			final INT32UDC offset = null;
			final INT32UDC length = null;

			final com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC.ListOfElements.Element productionElement = createProductionElement(name, fsst, type, index, offset, length, element.getValidBit(), element.isDefinesOffset());
			listOfElements.getElement().add(productionElement);
		}
	}

	/**
	 * Maps the element type string to an IEC 61131 type through DatatypeUtilities.getSSPDataType.
	 * The element itself is always ST; the fsst argument is applied only to the valid bit.
	 */
	private com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC.ListOfElements.Element createProductionElement(final StringDC name, final String fsst,
			final StringDC type, final INT32UDC index, final INT32UDC offset, final INT32UDC length, final Element validBit, boolean isBoolean)
	{
		final com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC.ListOfElements.Element result = new SSPProductionDC.ListOfElements.Element();
		result.setName(name);
		result.setFsst(DocumentUtils.ST);
		final SSPTypesIEC61131DC sspTypeDC = new SSPTypesIEC61131DC();
		sspTypeDC.setFsst(DocumentUtils.ST);
		sspTypeDC.setValue(DatatypeUtilities.getSSPDataType(type.getValue()));
		result.setType(sspTypeDC);
		result.setIndex(index);

		// When a valid-bit element exists, its index becomes the valid bit. Otherwise 0xffffffffL
		// is used, the largest unsigned 32-bit value.
		if (validBit != null)
		{
			result.setValidBit(uintDC(validBit.getIndex(), fsst));
		}
		else
		{
			// no valid bit: all bits set
			result.setValidBit(uintDC(0xffffffffL, fsst));
		}

		return result;
	}

	/**
	 * Returns a new StringDC holding the value and carrying the given flag.
	 */
	private static StringDC stringDC(final String value, final String fsst)
	{
		final StringDC result = stringDC(value);
		result.setFsst(fsst);
		return result;
	}

	private static StringDC stringDC(final String value)
	{
		final StringDC result = new ObjectFactory().createStringDC();
		result.setValue(value);
		return result;
	}

	/**
	 * Overload resolution picks this long version only for long arguments such as 0xffffffffL; int
	 * arguments go to the int overload below.
	 */
	private static INT32UDC uintDC(final long value, final String fsst)
	{
		final INT32UDC result = uintDC(value);
		result.setFsst(fsst);
		return result;
	}

	private static INT32UDC uintDC(final long value)
	{
		final INT32UDC result = new ObjectFactory().createINT32UDC();
		result.setValue(value);
		return result;
	}

	/**
	 * Single-argument builder that leaves fsst unset; callers set the flag themselves, or
	 * ustDC(int, String) sets it.
	 */
	private static INT32UST ustDC(final long value)
	{
		final INT32UST result = new ObjectFactory().createINT32UST();
		result.setValue(value);
		return result;
	}

	/**
	 * Chosen for int arguments such as taskTime; the int widens to long inside uintDC(long).
	 */
	private static INT32UDC uintDC(final int value, final String fsst)
	{
		final INT32UDC result = uintDC(value);
		result.setFsst(fsst);
		return result;
	}

	private static INT32UST ustDC(final int value, final String fsst)
	{
		final INT32UST result = ustDC(value);
		result.setFsst(fsst);
		return result;
	}

	/**
	 * Bundles an MD5 value, a readable name and a hashing algorithm into one id element, all under
	 * the given flag.
	 */
	private static SSPIDTypeDC idTypeDC(final String fsst, final SSPTSSPIDDC sspidmd5, final StringDC sspidname,
			final SSPIDAlgorithmTypeDC algorithm)
	{
		final SSPIDTypeDC result = new ObjectFactory().createSSPIDTypeDC();
		result.setFsst(fsst);
		result.setSSPIDMD5(sspidmd5);
		result.setSSPIDName(sspidname);
		result.setSSPIDAlgorithm(algorithm);
		return result;
	}

	/**
	 * The string must be a value that SSPIDAlgorithmTypeEnumDC.fromValue accepts; the callers here
	 * pass "BY_NAME" or "BY_SIGNATURE".
	 */
	private static SSPIDAlgorithmTypeDC algorithmTypeDC(final String algorithm, final String fsst)
	{
		final SSPIDAlgorithmTypeDC result = new ObjectFactory().createSSPIDAlgorithmTypeDC();
		result.setValue(SSPIDAlgorithmTypeEnumDC.fromValue(algorithm));
		result.setFsst(fsst);
		return result;
	}

	/**
	 * Same result as stringDC(value, fsst), but built from the shared factory.
	 */
	private StringDC fsstStringDC(final String value, final String fsst)
	{
		final StringDC result = this.factory.createStringDC();
		result.setValue(value);
		result.setFsst(fsst);
		return result;
	}

	/**
	 * Unlike fillProductions, this takes each consumption's own flag from fsstValue. The
	 * consumption id is the lower-cased name hashed BY_SIGNATURE, and the id algorithm is linked
	 * by idref to the consumption's list of elements.
	 */
	private void fillConsumptions(final SSPConsumptionListDC consumptionListDC)
	{
		SSPConsumptionDC consumptionDC;

		for (final com.dravera.pas.sspbuildsystem.model.Consumption consumption : ((Task) this.runtimeConfiguration
				.getTasks().get(0)).getConsumptions())
		{
			consumptionDC = new SSPConsumptionDC();
			final String fsst = fsstValue(consumption.getFsst());
			consumptionDC.setFsst(fsst);

			final String consName = consumption.getConsumptionName().toLowerCase();

			final StringDC name = stringDC(consName , fsst);
			final SSPTSSPIDDC SSPID = tsspidDC(fsst, DocumentUtils.getMD5(consName.toLowerCase()));
			final SSPIDAlgorithmTypeDC byName = algorithmTypeDC("BY_SIGNATURE", fsst);
			consumptionDC.setTConsumptionID(idTypeDC(fsst, SSPID, name, byName));
			consumptionListDC.getConsumption().add(consumptionDC);

			// graceTime
			consumptionDC.setGraceTime(ustDC(new Long(consumption.getGraceTime()).intValue(), fsst));

			// list of elements
			final com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC.ListOfElements listOfElements = new SSPConsumptionDC.ListOfElements();
			listOfElements.setFsst(fsst);
			// Each consumption must be a ProfinetConsumption to supply the list id; any other type
			// throws ClassCastException here.
			listOfElements.setId(((ProfinetConsumption)consumption).getListOfElementsId());
			consumptionDC.setListOfElements(listOfElements);

			fillConsumptionElements(listOfElements, consumption.getElements());

			// id ref
			consumptionDC.getTConsumptionID().getSSPIDAlgorithm().setIdref(consumptionDC.getListOfElements());
		}
	}

	/**
	 * Elements are always flagged ST, even inside an FS consumption. Each element also carries the
	 * numeric value of its invalidity reaction.
	 */
	private void fillConsumptionElements(
			final com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC.ListOfElements listOfElements,
			final org.eclipse.emf.common.util.EList<Element> elements)
	{
		final String fsst = DocumentUtils.ST;
		for (Element element : elements)
		{
			final StringDC name = stringDC(element.getElementName() , fsst);
			final StringDC type = stringDC(element.getType() , fsst);
			final INT32UDC index = uintDC(element.getIndex(), fsst);
			final INT32UDC offset = null;
			final INT32UDC length = null;
			// Every element must have an invalidity reaction, because its value is read without a
			// null check.
			final INT32UDC invalidityReaction = uintDC(element.getInvalidityReaction().getValue(), fsst);

			final com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC.ListOfElements.Element consumptionElement = createConsumptionElement(name, fsst, type, index, offset, length, invalidityReaction, element.isDefinesOffset());
			listOfElements.getElement().add(consumptionElement);
		}
	}

	/**
	 * Builds an ST consumption element with its name, mapped IEC type, index and invalidity
	 * reaction. Unlike production elements, it has no valid bit.
	 */
	private com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC.ListOfElements.Element createConsumptionElement(
			final StringDC name, final String fsst, final StringDC type, final INT32UDC index, final INT32UDC offset,
			final INT32UDC length, final INT32UDC invalidityReaction, boolean isBoolean)
	{
		final com.dravera.ssp.xmlmodel.core.basictypes.SSPConsumptionDC.ListOfElements.Element result = new SSPConsumptionDC.ListOfElements.Element();
		result.setName(name);
		result.setFsst(DocumentUtils.ST);

		final SSPTypesIEC61131DC sspTypeDC = new SSPTypesIEC61131DC();
		sspTypeDC.setFsst(DocumentUtils.ST);
		sspTypeDC.setValue(DatatypeUtilities.getSSPDataType(type.getValue()));
		result.setType(sspTypeDC);

		result.setIndex(index);
		result.setInvalidityReaction(invalidityReaction);

		return result;
	}

	/**
	 * Wraps a hash in an id element with the given flag; the array is passed to setValue
	 * unchanged.
	 */
	private static SSPTSSPIDDC tsspidDC(final String fsst, final byte[] value)
	{
		final SSPTSSPIDDC result = new ObjectFactory().createSSPTSSPIDDC();
		result.setFsst(fsst);
		result.setValue(value);
		return result;
	}

	/**
	 * Builds the "documentTranslation" section of RIO Generic Configuration
	 * Document
	 */
	private void buildDocumentTranslations(final RioGenericConfiguration rioGenericConfig,
			EList<ProfinetDocumentTranslationEntry> documentTranslationList)
	{
		// The list is attached even when documentTranslationList is empty, in which case the
		// section stays empty. Each entry's internal id is the lower-cased internal name hashed
		// BY_NAME. Its external id is a document reference named by the lower-cased external id,
		// with two BY_CONTENT channels.
		final RioGenericConfiguration.DocumentTranslationList result = this.factory.createRioGenericConfigurationDocumentTranslationList();
		result.setFsst(DocumentUtils.ST);

		rioGenericConfig.setDocumentTranslationList(result);

		// create all document translation entries
		for (ProfinetDocumentTranslationEntry dte : documentTranslationList)
		{
			final DocumentTranslationEntry docTransEntry = this.factory.createDocumentTranslationEntry();
			docTransEntry.setFsst(DocumentUtils.ST);

			// internal id
			docTransEntry.setInternalId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST,
					dte.getInternalID().toLowerCase(), DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_NAME,
					DocumentUtils.ST, null, DocumentUtils.getMD5(dte.getInternalID().toLowerCase()), DocumentUtils.ST));

			// external id
			ProfinetBuildUtils.assertStrict(dte.getNumChannels() == 2, "Number of channels should be 2");

			// placeholder hash for both channels (all zero)
			final byte[] MD5Dummy = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 };
			// Channels 1 and 2 match the exact channel count that assertStrict requires above.
			final SSPDocRefDC.SSPCHID chid1 = DocumentUtils.createSSPCHID(1, SSPIDAlgorithmTypeEnumDC.BY_CONTENT,
					MD5Dummy, DocumentUtils.ST);
			final SSPDocRefDC.SSPCHID chid2 = DocumentUtils.createSSPCHID(2, SSPIDAlgorithmTypeEnumDC.BY_CONTENT,
					MD5Dummy, DocumentUtils.ST);

			List<com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefDC.SSPCHID> chidList = new ArrayList<SSPDocRefDC.SSPCHID>();
			chidList.add(chid1);
			chidList.add(chid2);

			// Only the external id is lower-cased here, in the same way as the internal id.
			docTransEntry.setExternalId(DocumentUtils.createSSPDocRefDC(dte.getExternalID().toLowerCase(),
					DocumentUtils.ST, chidList));
			result.getDocumentTranslation().add(docTransEntry);
		}
	}
}
