/*
 * Builds an SSP XML document of the remote-IO generic configuration type for one Profibus runtime
 * configuration. createProfibusGeneric stores the configuration in a field, looks up the document
 * converter version for the parent device and requires it to be "1.3". It then creates an empty
 * document and has populateDocumentContent fill one RioGenericConfiguration. That configuration
 * gets document translations, a dataflow block built from the first task's consumptions and
 * productions, a mapping derived from that dataflow, a cycle-time ticker, VW enable and link
 * values, and a reference to the device data-block document. The public static helpers wrap plain
 * values into XML basic types tagged with an fsst value.
 */
package com.dravera.pas.profibus.runtime.buildprovider;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.runtime.buildprovider.util.DeviceInfoAccessor;
import com.dravera.pas.profibus.runtime.buildprovider.util.ProfibusDDFUtils;
import com.dravera.pas.profibus.runtime.buildprovider.util.ProfibusRuntimeGeneralUtil;
import com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration;
import com.dravera.pas.sspbuildsystem.logic.util.DocumentUtils;
import com.dravera.pas.sspbuildsystem.logic.util.SSPIDutil;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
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

import org.eclipse.emf.common.util.EList;

/**
 * This class creates an ssp document with a profibus specific domain. This
 * document contains information which is needed to create the device specific
 * profibus objects.
 */
public class ProfibusGenericXMLDocumentBuilder {
  /**
   * Size of the CHID byte array created for each document translation's external reference.
   */
  private static final int CHID_LENGTH                = 8;
  /**
   * Shared factory for the instance methods; the static helpers create their own ObjectFactory
   * because they cannot reach this field.
   */
  private final ObjectFactory objectFactory           = new ObjectFactory();
  /**
   * Document type id, used both to look up the converter version and as the type of the created
   * document.
   */
  private static final String RIO_GENERIC_CONFIG_DOC_TYPE = "ssp.platform.sw_domain::rio.generic.config.v1";;
  /**
   * Set by createProfibusGeneric and read by every private helper, so those helpers only work
   * after that call; two builds running at once on one builder would overwrite each other's
   * configuration.
   */
  private ProfibusRuntimeConfiguration runtimeConfiguration;

  /**
   * Creates a new generic document containing the informations about the device.
   * The version of the document is the one the document converter of the device
   * supports.
   * 
   * @param project
   *          the project
   * @param profibusRuntimeConfiguration
   *          the runtime configuration of the device
   * @return the created document
   */
  public SSPDocumentType createProfibusGeneric(final IPasProject project, final ProfibusRuntimeConfiguration profibusRuntimeConfiguration) {
    // Stored first because the private helpers read the field rather than taking the configuration
    // as a parameter.
    this.runtimeConfiguration = profibusRuntimeConfiguration;
    // first get the parent device
    PilzDevice device = runtimeConfiguration.getParentDevice();
    // Supplies the order number and release cycle number that, with the entity name and document
    // type, select the converter version.
    DeviceInfoAccessor deviceInfo = new DeviceInfoAccessor(device);

    final String fileVersion = ProfibusDDFUtils.getDocumentConverterVersion(deviceInfo.getOrderNo(),
        deviceInfo.getReleaseCycleNumber(), runtimeConfiguration.getEntityName(), RIO_GENERIC_CONFIG_DOC_TYPE);
    // Any version other than "1.3" fails this assertStrict check before a document is created.
    ProfibusRuntimeGeneralUtil.assertStrict(fileVersion.compareTo("1.3") == 0, "Expected version of 1.3");

    // The generic document name is lowercased, and the checked version string becomes the document
    // version.
    final SSPDocumentType xmlDocument = DocumentUtils.createNewDocument(
            "ssp.platform.sw_domain::pst.document.v1", "ssp.platform.sw_domain::pst.document.header.v1", RIO_GENERIC_CONFIG_DOC_TYPE,
            ProfibusDomainLogic.getGenericDocName(project, profibusRuntimeConfiguration).toLowerCase(), fileVersion,
            "ssp.platform.sw_domain::pst.document.content.v1");

    // Content is written into the document's any-content slot, so the returned document already
    // holds everything built below.
    populateDocumentContent(project, xmlDocument.getDocumentContent().getDocumentContentAny());

    return xmlDocument;
  }

  /**
   * Populates the document with all needed profibus specific entries.
   * 
   * @param project
   *          the project
   * @param xmlDocumentContentAnyType
   *          the content of the document to fill
   */
  private void populateDocumentContent(final IPasProject project, final SSPDocumentContentAnyType xmlDocumentContentAnyType) {
    // The configuration is attached to the any slot before it is filled; later setters change this
    // same object, so their values still appear in the document.
    final RioGenericConfiguration xmlGenericType = objectFactory.createRioGenericConfiguration();
    xmlGenericType.setFsst(DocumentUtils.ST);
    xmlDocumentContentAnyType.setAny(xmlGenericType);

    // Besides the translation list, this call also sets VWenable and VWDocLink; the later steps in
    // this method set both again, so their values are the ones that remain.
    addDocumentTranslations(xmlGenericType, runtimeConfiguration.getRioGenericConfiguration().getDocumentTranslationList());

    // Must run before fillDataFlowMapping, which reads the consumption and production lists from
    // getDataFlow().
    fillDataFlow(xmlGenericType);

    // Each mapping entry is derived from the matching dataflow entry, so the mapping lists keep
    // the same order and size as the dataflow lists.
    fillDataFlowMapping(xmlGenericType);

    // Fill cycle time information from the first task
    final CycleTimeEntry cycleTimeElem = objectFactory.createCycleTimeEntry();
    cycleTimeElem.setFsst(DocumentUtils.ST);
    // default ticker
    cycleTimeElem.setInternalId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, "ssp.platform.sw_domain::rio.tickerid:default", DocumentUtils.ST,
            SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"), DocumentUtils.ST, DocumentUtils.getMD5("ssp.platform.sw_domain::rio.tickerid:default"), DocumentUtils.ST));
    cycleTimeElem.getInternalId().setFsst(DocumentUtils.ST);
    // Takes the cycle time of task 0 only, so the configuration needs at least one task or get(0)
    // fails.
    cycleTimeElem.setValue(getINT32UDC(runtimeConfiguration.getTasks().get(0).getCycleTime()));

    final CycleTimeList ctl = objectFactory.createCycleTimeList();
    ctl.setFsst(DocumentUtils.ST);
    xmlGenericType.setCycleTimeList(ctl);

    // The list holds exactly one ticker entry, the default one.
    xmlGenericType.getCycleTimeList().getCycleTimeTicker().add(cycleTimeElem);

    // Replaces the enable flag set in addDocumentTranslations with a new INT32UST of value 1.
    xmlGenericType.setVWenable(getINT32UST(1L));
    xmlGenericType.getVWenable().setFsst(DocumentUtils.ST);

    // The CHID content is the MD5 of the referenced name.
    final byte[] invalidChid = DocumentUtils.getMD5("ssp.platform.sw_domain::common.invalid");
    // One CHID with number 1, BY_NAME, whose content is the MD5 computed just above.
    final SSPDocRefDC.SSPCHID chid = DocumentUtils.createSSPCHID(1L, SSPIDAlgorithmTypeEnumDC.BY_NAME, invalidChid,
        DocumentUtils.ST);
    chid.setFsst(DocumentUtils.ST);
    final List<SSPDocRefDC.SSPCHID> lids = new ArrayList<SSPDocRefDC.SSPCHID>();
    lids.add(chid);
    // Replaces the VWDocLink set in addDocumentTranslations with a link to the invalid name.
    xmlGenericType.setVWDocLink(DocumentUtils.createSSPDocRefDC("ssp.platform.sw_domain::common.invalid", DocumentUtils.ST, lids));

    // References the device document named by getDocumentName through one CHID with number 1 and
    // content type DB_CONFIG.
    final SSPDocRefContentDC devicedoc = objectFactory.createSSPDocRefContentDC();
    devicedoc.setFsst(DocumentUtils.ST);
    devicedoc.setSSPIDName(getStringDC(ProfibusDomainLogic.getDocumentName(project, runtimeConfiguration), DocumentUtils.ST));
    final com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC.SSPCHID chiddc = objectFactory
        .createSSPDocRefContentDCSSPCHID();
    // The any-content part is created empty and only gets an fsst value.
    chiddc.setAnyContent(objectFactory.createSSPDocRefContentDCSSPCHIDAnyContent());
    chiddc.getAnyContent().setFsst(DocumentUtils.ST);
    chiddc.setChid(1L);
    chiddc.setFsst(DocumentUtils.ST);
    final com.dravera.ssp.xmlmodel.core.basictypes.SSPDocRefContentDC.SSPCHID.SSPContentType sspContentType = objectFactory
        .createSSPDocRefContentDCSSPCHIDSSPContentType();
    sspContentType.setValue(ContentType.DB_CONFIG);
    chiddc.setSSPContentType(sspContentType);
    chiddc.getSSPContentType().setFsst(DocumentUtils.ST);
    devicedoc.getSSPCHID().add(chiddc);
    xmlGenericType.setENTITYDATABLOCKS(devicedoc);
  }

  /**
   * Builds the consumption list, then the production list, and attaches the block only after both
   * are filled.
   */
  private void fillDataFlow(final RioGenericConfiguration xmlGenericType) {
    final SSPDataflowBlockDC dataflow = objectFactory.createSSPDataflowBlockDC();
    dataflow.setFsst(DocumentUtils.ST);
    fillConsumptionList(dataflow);
    fillProductionList(dataflow);

    xmlGenericType.setDataFlow(dataflow);
  }

  /**
   * Attaches an empty mapping list to the mapping first, then adds one entry per dataflow
   * consumption to that same list object.
   */
  private void mapConsumptionList(final DataFlowMapping dataMapping, final SSPConsumptionListDC consumptionListDC) {
    final ConsumptionList consumptionList = objectFactory.createConsumptionList();
    consumptionList.setFsst(DocumentUtils.ST);

    dataMapping.setConsumptionList(consumptionList);
    addConsumptionMappings(dataMapping, consumptionList, consumptionListDC);
  }

  /**
   * Each entry gets an external id (BY_SIGNATURE, taken from the dataflow consumption's id name)
   * and an internal id (BY_NAME, derived from the consumption's fsst).
   */
  private void addConsumptionMappings(final DataFlowMapping dataMapping, final ConsumptionList consumptionList, final SSPConsumptionListDC consumptionListDC) {
    for (final SSPConsumptionDC cDC : consumptionListDC.getConsumption()) {
      final Consumption c = new Consumption();
      c.setFsst(DocumentUtils.ST);

      // use the consumption id name as the external signature
      final String orgSPIDName = cDC.getTConsumptionID().getSSPIDName().getValue();
      final StringDC name = getStringDC(orgSPIDName, DocumentUtils.ST);
      // The name keeps its case, but the MD5 is taken over the lowercased name; names written by
      // addConsumptions are already lowercase, so both match.
      final SSPTSSPIDDC md5 = createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(orgSPIDName.toLowerCase()));

      // Byte count rounded up from the element bit sizes; for example, 3 BOOL plus 1 WORD gives 19
      // bits, which becomes 3 bytes.
      final INT32UDC byteLength = getINT32UDC(computeConsumptionBitLength(cDC.getListOfElements().getElement()),
          DocumentUtils.ST);
      final SSPIDAlgorithmTypeDC algo = createSSPIDAlgorithmTypeDC("BY_SIGNATURE", DocumentUtils.ST);

      SSPIDTypeDC ssp;
      ssp = createSSPIDTypeDC(DocumentUtils.ST, md5, name, algo);

      c.setExternal(ssp);
      c.setLength(byteLength);
      final SSPIDAlgorithmTypeDC algo2 = createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);
      final String internalName = ProfibusDomainLogic.getConsumptionInternalName(cDC.getFsst());
      // The internal name's fsst is the consumption's fsst lowercased, while md52 uses that fsst
      // unchanged.
      final StringDC name2 = getStringDC(internalName, cDC.getFsst().toLowerCase());
      final SSPTSSPIDDC md52 = createSSPTSSPIDDC(cDC.getFsst(), DocumentUtils.getMD5(internalName.toLowerCase()));

      final SSPIDTypeDC ssp2 = createSSPIDTypeDC(DocumentUtils.ST, md52, name2, algo2);

      c.setInternal(ssp2);

      // getConsumptionLength computes the same rounded-up byte count from the same elements, and
      // this value is the one left set.
      c.setLength(getConsumptionLength(cDC));

      consumptionList.getConsumption().add(c);
      // Points the external algorithm at the dataflow's element list object (id such as
      // "profibusc0"), so the mapping and the dataflow share that list.
      c.getExternal().getSSPIDAlgorithm().setIdref(cDC.getListOfElements());
    }
  }

  /**
   * Returns the length of the consumption in bytes, computed from the bit sizes
   * of its elements and rounded up.
   * 
   * @param cDC
   *          the consumption
   * @return the length of the consumption in bytes
   */
  private INT32UDC getConsumptionLength(final SSPConsumptionDC cDC) {
    // Example: 2 BYTE plus 1 BOOL gives 17 bits, so 17 / 8 = 2 with remainder 1, which rounds up
    // to 3 bytes. An empty list gives 0.
    int bitlength = 0;
    for (final SSPConsumptionDC.ListOfElements.Element elem : cDC.getListOfElements().getElement()) {
      // Types are matched by enum constant name; any type other than BOOL, BYTE, WORD or DWORD
      // throws IllegalStateException and aborts the whole build.
      if (elem.getType().getValue().name().equals("BOOL"))
          bitlength += 1;
      else if (elem.getType().getValue().name().equals("BYTE"))
          bitlength += 8;
      else if (elem.getType().getValue().name().equals("WORD"))
          bitlength += 16;
      else if (elem.getType().getValue().name().equals("DWORD"))
          bitlength += 32;
      else
          throw new IllegalStateException("Unsupported data type for profibus");
    }

    // Integer division plus one for any remainder rounds up to whole bytes.
    int length = bitlength / 8;
    if ((bitlength % 8) > 0)
      length++;

    return getINT32UDC(length, DocumentUtils.ST);
  }

  /**
   * Returns the length of the given consumption elements in bytes, computed from
   * their bit sizes and rounded up.
   * 
   * @param elements
   *          the elements of the consumption
   * @return the length in bytes
   */
  private int computeConsumptionBitLength(final List<SSPConsumptionDC.ListOfElements.Element> elements) {
    // Returns a byte count, not bits; for example, 9 BOOL gives 9 bits, which becomes 2 bytes.
    int bitlength = 0;
    for (final SSPConsumptionDC.ListOfElements.Element elem : elements) {
      if (elem.getType().getValue().name().equals("BOOL"))
          bitlength += 1;
      else if (elem.getType().getValue().name().equals("BYTE"))
          bitlength += 8;
      else if (elem.getType().getValue().name().equals("WORD"))
          bitlength += 16;
      else if (elem.getType().getValue().name().equals("DWORD"))
          bitlength += 32;
      else
          throw new IllegalStateException("Unsupported data type for profibus");
    }

    int length = bitlength / 8;
    if ((bitlength % 8) > 0)
      length++;

    return length;
  }

  /**
   * The mapping is attached to the configuration before being filled and reads the dataflow, so
   * fillDataFlow must already have run.
   */
  private void fillDataFlowMapping(final RioGenericConfiguration xmlGenericType) {
    final DataFlowMapping dataMapping = objectFactory.createDataFlowMapping();
    dataMapping.setFsst(DocumentUtils.ST);
    xmlGenericType.setDataFlowMapping(dataMapping);

    mapConsumptionList(dataMapping, xmlGenericType.getDataFlow().getConsumptionList());
    mapProductionList(dataMapping, xmlGenericType.getDataFlow().getProductionList());
  }

  /**
   * Same pattern as mapConsumptionList: attach the empty production mapping list, then add one
   * entry per dataflow production.
   */
  private void mapProductionList(final DataFlowMapping dataMapping, final SSPProductionListDC productionList) {
    final ProductionList prodMap = objectFactory.createProductionList();
    prodMap.setFsst(DocumentUtils.ST);

    dataMapping.setProductionList(prodMap);
    addProductionMappings(dataMapping, prodMap, productionList);
  }

  private void addProductionMappings(final DataFlowMapping dataMapping, final ProductionList prodMap, final SSPProductionListDC productionList) {
    // For each production, builds an external BY_SIGNATURE id from the production id name and an
    // internal BY_NAME id from the production's fsst.
    for (final SSPProductionDC pDC : productionList.getProduction()) {
      final Production p = new Production();
      p.setFsst(DocumentUtils.ST);
      // use the production id name as the external signature
      final String orgSpIdName = pDC.getTProductionID().getSSPIDName().getValue();
      final StringDC name = getStringDC(orgSpIdName, DocumentUtils.ST);
      // The MD5 is taken over the lowercased name; addProductions already stores the name
      // lowercased.
      final SSPTSSPIDDC md5 = createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(orgSpIdName.toLowerCase()));

      final INT32UDC byteLength = getINT32UDC(computeProductionBitLength(pDC.getListOfElements().getElement()), DocumentUtils.ST);

      final SSPIDAlgorithmTypeDC algo = createSSPIDAlgorithmTypeDC("BY_SIGNATURE", DocumentUtils.ST);
      // create the ssp id and set the misc informations
      SSPIDTypeDC ssp = createSSPIDTypeDC(DocumentUtils.ST, md5, name, algo);

      p.setExternal(ssp);
      p.setLength(byteLength);

      // do the internal mapping
      final SSPIDAlgorithmTypeDC algo2 = createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);
      final String internalName = ProfibusDomainLogic.getProductionInternalName(pDC.getFsst());
      final StringDC name2 = getStringDC(internalName, pDC.getFsst().toLowerCase());
      final SSPTSSPIDDC md52 = createSSPTSSPIDDC(pDC.getFsst(), DocumentUtils.getMD5(internalName.toLowerCase()));
      final SSPIDTypeDC ssp2 = createSSPIDTypeDC(DocumentUtils.ST, md52, name2, algo2);
      p.setInternal(ssp2);

      // Overwrites the length set above with the value from getProductionLength, which has the
      // same rounded-up byte count.
      p.setLength(getProductionLength(pDC));

      prodMap.getProduction().add(p);
      // Links the external algorithm to the element list carrying the "profibusp" id, the same
      // object used in the dataflow.
      p.getExternal().getSSPIDAlgorithm().setIdref(pDC.getListOfElements());
    }

  }

  /**
   * Returns the length of the production in bytes, computed from the bit sizes
   * of its elements and rounded up.
   * 
   * @param pDC
   *          the production
   * @return the length of the production in bytes
   */
  private INT32UDC getProductionLength(final SSPProductionDC pDC) {
    // Same rounding as for consumptions, for example 1 DWORD plus 4 BOOL gives 36 bits, which
    // becomes 5 bytes. Unsupported types are reported through assertStrict(false, ...) rather than
    // by throwing IllegalStateException directly.
    int bitlength = 0;
    for (final SSPProductionDC.ListOfElements.Element elem : pDC.getListOfElements().getElement()) {
      if (elem.getType().getValue().name().equals("BOOL"))
          bitlength += 1;
      else if (elem.getType().getValue().name().equals("BYTE"))
          bitlength += 8;
      else if (elem.getType().getValue().name().equals("WORD"))
          bitlength += 16;
      else if (elem.getType().getValue().name().equals("DWORD"))
          bitlength += 32;
      else
          ProfibusRuntimeGeneralUtil.assertStrict(false, "Unsupported data type for profibus");
    }

    int length = bitlength / 8;
    if ((bitlength % 8) > 0)
      length++;

    return getINT32UDC(length, DocumentUtils.ST);
  }

  /**
   * Returns the length of the given production elements in bytes, computed from
   * their bit sizes and rounded up.
   * 
   * @param elements
   *          the elements of the production
   * @return the length in bytes
   */
  private int computeProductionBitLength(final List<SSPProductionDC.ListOfElements.Element> elements) {
    // Returns a byte count; for example, a single WORD gives 16 bits, which becomes 2 bytes.
    int bitlength = 0;
    for (final SSPProductionDC.ListOfElements.Element elem : elements) {
      if (elem.getType().getValue().name().equals("BOOL"))
          bitlength += 1;
      else if (elem.getType().getValue().name().equals("BYTE"))
          bitlength += 8;
      else if (elem.getType().getValue().name().equals("WORD"))
          bitlength += 16;
      else if (elem.getType().getValue().name().equals("DWORD"))
          bitlength += 32;
      else
          ProfibusRuntimeGeneralUtil.assertStrict(false, "Unsupported data type for profibus");
    }

    // Rounds the bit total up to whole bytes.
    int length = bitlength / 8;
    if ((bitlength % 8) > 0)
      length++;

    return length;
  }

  /**
   * The list is filled before it is attached to the dataflow block.
   */
  private void fillConsumptionList(final SSPDataflowBlockDC dataflow) {
    final SSPConsumptionListDC consumptionList = objectFactory.createSSPConsumptionListDC();
    consumptionList.setFsst(DocumentUtils.ST);
    addConsumptions(consumptionList);
    dataflow.setConsumptionList(consumptionList);
  }

  /**
   * Mirrors fillConsumptionList for the productions of the first task.
   */
  private void fillProductionList(final SSPDataflowBlockDC dataflow) {
    final SSPProductionListDC productionList = objectFactory.createSSPProductionListDC();
    productionList.setFsst(DocumentUtils.ST);
    addProductions(productionList);
    dataflow.setProductionList(productionList);
  }

  private void addProductions(final SSPProductionListDC productionList) {
    final Task task = runtimeConfiguration.getTasks().get(0); // only the first task is used
    for (final com.dravera.pas.sspbuildsystem.model.Production production : task.getProductions()) {
      // compute the production id
      final int sid = task.getProductions().indexOf(production);
      final String syncpointName = "profibusp" + sid;

      // create the production object
      final SSPProductionDC p = new SSPProductionDC();
      p.setFsst(DocumentUtils.ST);

      // build the name for the md5 value
      final String spsc = production.getProductionName().toLowerCase();
      // createStringDC2 builds the same kind of StringDC as getStringDC.
      final StringDC name = createStringDC2(spsc, DocumentUtils.ST);
      final SSPTSSPIDDC md5 = objectFactory.createSSPTSSPIDDC();
      // The name is already lowercase, so the MD5 matches the MD5 computed later in
      // addProductionMappings.
      md5.setValue(DocumentUtils.getMD5(spsc.toLowerCase()));
      md5.setFsst(DocumentUtils.ST);
      final SSPIDAlgorithmTypeDC algo = createSSPIDAlgorithmTypeDC("BY_SIGNATURE", DocumentUtils.ST);
      // create the ssp id and set the misc informations
      p.setTProductionID(createSSPIDTypeDC(DocumentUtils.ST, md5, name, algo));
      // The list holds the object itself, so the settings made after this add still appear in the
      // document.
      productionList.getProduction().add(p);
      // The valid time of the model production becomes the default valid time.
      p.setDefaultValidTime(getINT32UDC(production.getValidTime(), DocumentUtils.ST));
      // create the list of production-elements
      final SSPProductionDC.ListOfElements ple = new SSPProductionDC.ListOfElements();
      ple.setFsst(DocumentUtils.ST);
      // Element-list id, such as "profibusp0", that the production id's algorithm refers to
      // through its idref.
      ple.setId(syncpointName);
      p.setListOfElements(ple);
      // add the production element to the production
      addProductionElements(p.getListOfElements(), production.getElements());
      // set the signature reference to the list of production
      p.getTProductionID().getSSPIDAlgorithm().setIdref(p.getListOfElements());
    }
  }

  /**
   * Copies each model element's name, type string and index; size and count are passed as null,
   * and the valid bit comes from the element's getValidBit().
   */
  private void addProductionElements(final SSPProductionDC.ListOfElements ple, final EList<Element> elements) {
    for (final Element e : elements) {
      final StringDC name = getStringDC(e.getElementName(), DocumentUtils.ST);
      final StringDC type = getStringDC(e.getType(), DocumentUtils.ST);
      final INT32UDC index = getINT32UDC(e.getIndex(), DocumentUtils.ST);
      ple.getElement().add(createProductionElement(name, DocumentUtils.ST, type, index, null, null, e.getValidBit(), e.isDefinesOffset()));
    }
  }

  private SSPProductionDC.ListOfElements.Element createProductionElement(final StringDC name, final String namefsst, final StringDC type, final INT32UDC index, final INT32UDC sizeInByte, final INT32UDC countOfElements, final Element e, final boolean doesDefineOffset) {
    final SSPProductionDC.ListOfElements.Element pe = new SSPProductionDC.ListOfElements.Element();
    pe.setName(name);
    pe.setFsst(DocumentUtils.ST);
    // The type string is converted to an SSP IEC 61131 data type; the length methods later match
    // this converted type by enum name.
    pe.setType(BasicTypeFactory.getInstance().createSSPTypesIEC61131DC(DocumentUtils.ST, DatatypeUtilities.getSSPDataType(type.getValue())));
    pe.setIndex(index);
    // A valid-bit element supplies its own index as the ValidBit value; for example, a valid-bit
    // element at index 5 gives ValidBit 5.
    if (e != null) {
      final INT32UDC validId = getINT32UDC(e.getIndex(), namefsst);
      pe.setValidBit(validId);
    } else {
      // no valid bit: all bits set
      final INT32UDC inv = getINT32UDC(0xFFFFFFFFL, namefsst);
      pe.setValidBit(inv);
    }
    return pe;
  }

  /**
   * Builds a StringDC that carries the given fsst.
   */
  public static StringDC getStringDC(final String value, final String namefsst) {
    return BasicTypeFactory.getInstance().createStringDC(namefsst, value);
  }

  /**
   * Builds the value first, then sets the fsst on it.
   */
  public static INT32UDC getINT32UDC(final long value, final String namefsst) {
    final INT32UDC xmlInt32Udc = getINT32UDC(value);
    xmlInt32Udc.setFsst(namefsst);
    return xmlInt32Udc;
  }

  public static INT32UDC getINT32UDC(final long value) {
    // A new factory is created per call because static methods cannot use the instance field.
    final INT32UDC xmlInt32Udc = new ObjectFactory().createINT32UDC();
    xmlInt32Udc.setValue(value);
    return xmlInt32Udc;
  }

  public static INT32UST getINT32UST(final long value) {
    final INT32UST xmlInt32UST = new ObjectFactory().createINT32UST();
    xmlInt32UST.setValue(value);
    return xmlInt32UST;
  }

  public static INT32UDC getINT32UDC(final int value, final String namefsst) {
    // The int value widens to the long overload, so small ints keep their value.
    final INT32UDC xmlInt32Udc = getINT32UDC(value);
    xmlInt32Udc.setFsst(namefsst);
    return xmlInt32Udc;
  }

  public static INT32UST getINT32UST(final int value, final String namefsst) {
    // Calls the long overload and then sets the fsst.
    final INT32UST xmlIntUST = getINT32UST(value);
    xmlIntUST.setFsst(namefsst);
    return xmlIntUST;
  }

  /**
   * Assembles an SSP id from a prebuilt MD5, name and algorithm, without computing anything
   * itself.
   */
  public static SSPIDTypeDC createSSPIDTypeDC(final String fsst, final SSPTSSPIDDC idMd5_tsspid, final StringDC idName_dc, final SSPIDAlgorithmTypeDC algo_tsspid) {
    final SSPIDTypeDC ssp = new ObjectFactory().createSSPIDTypeDC();
    ssp.setFsst(fsst);
    ssp.setSSPIDMD5(idMd5_tsspid);
    ssp.setSSPIDName(idName_dc);
    ssp.setSSPIDAlgorithm(algo_tsspid);
    return ssp;
  }

  public static SSPIDAlgorithmTypeDC createSSPIDAlgorithmTypeDC(final String value, final String namefsst) {
    final SSPIDAlgorithmTypeDC algo = new ObjectFactory().createSSPIDAlgorithmTypeDC();
    // The string must be an algorithm value that fromValue accepts, such as "BY_NAME" or
    // "BY_SIGNATURE".
    algo.setValue(SSPIDAlgorithmTypeEnumDC.fromValue(value));
    algo.setFsst(namefsst);
    return algo;
  }

  private StringDC createStringDC2(final String value, final String namefsst) {
    return BasicTypeFactory.getInstance().createStringDC(namefsst, value);
  }

  private void addConsumptions(final SSPConsumptionListDC consumptionList) {
    // Consumptions, like productions, come from task 0 only.
    final Task task = runtimeConfiguration.getTasks().get(0); // only the first task is used

    for (final com.dravera.pas.sspbuildsystem.model.Consumption c : task.getConsumptions()) {
      // compute the consumption id
      final int sid = task.getConsumptions().indexOf(c);
      final String syncpointName = "profibusc" + sid;

      // create the consumption object
      final SSPConsumptionDC cDC = new SSPConsumptionDC();
      cDC.setFsst(DocumentUtils.ST);

      // build the name for the md5 value
      final String spsc = c.getConsumptionName().toLowerCase();
      final SSPTSSPIDDC md5 = createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(spsc.toLowerCase()));
      final StringDC name = getStringDC(spsc, DocumentUtils.ST);
      final SSPIDAlgorithmTypeDC algo = createSSPIDAlgorithmTypeDC("BY_SIGNATURE", DocumentUtils.ST);
      // create the ssp id and set the misc informations
      cDC.setTConsumptionID(createSSPIDTypeDC(DocumentUtils.ST, md5, name, algo));
      // The object is added before its element list is built; later setters still show in the
      // list.
      consumptionList.getConsumption().add(cDC);
      // intValue keeps only the low 32 bits of the grace time before it is stored as an INT32UST.
      cDC.setGraceTime(getINT32UST(new Long(c.getGraceTime()).intValue(), DocumentUtils.ST));
      // create the list of consumption-elements
      final SSPConsumptionDC.ListOfElements ple = new SSPConsumptionDC.ListOfElements();
      ple.setFsst(DocumentUtils.ST);
      ple.setId(syncpointName);
      cDC.setListOfElements(ple);
      // add the consumption elements to the consumption
      addConsumptionElements(ple, c.getElements());
      // set the signature reference to the list of consumption
      cDC.getTConsumptionID().getSSPIDAlgorithm().setIdref(cDC.getListOfElements());
    }
  }

  /**
   * Like addProductionElements, but each element carries the numeric value of its invalidity
   * reaction instead of a valid bit, so that reaction must be present.
   */
  private void addConsumptionElements(final SSPConsumptionDC.ListOfElements ple, final EList<Element> eList) {
    for (final Element e : eList) {
      final StringDC name = getStringDC(e.getElementName(), DocumentUtils.ST);
      final StringDC type = getStringDC(e.getType(), DocumentUtils.ST);
      final INT32UDC index = getINT32UDC(e.getIndex(), DocumentUtils.ST);
      final INT32UDC invalidityReaction = getINT32UDC(e.getInvalidityReaction().getValue(), DocumentUtils.ST);
      ple.getElement().add(createConsumptionElement(name, DocumentUtils.ST, type, index, null, null, invalidityReaction, e.isDefinesOffset()));
    }
  }

  /**
   * Sets name, converted SSP type, index and invalidity reaction; no valid bit is set on
   * consumption elements.
   */
  private SSPConsumptionDC.ListOfElements.Element createConsumptionElement(final StringDC name, final String namefsst, final StringDC type, final INT32UDC index, final INT32UDC sizeInByte, final INT32UDC countOfElements, final INT32UDC invalidityReaction, final boolean doesDefineOffset) {
    final SSPConsumptionDC.ListOfElements.Element ce = new SSPConsumptionDC.ListOfElements.Element();
    ce.setName(name);
    ce.setFsst(DocumentUtils.ST);
    ce.setType(BasicTypeFactory.getInstance().createSSPTypesIEC61131DC(DocumentUtils.ST, DatatypeUtilities.getSSPDataType(type.getValue())));
    ce.setIndex(index);
    ce.setInvalidityReaction(invalidityReaction);
    return ce;
  }

  /**
   * Wraps a precomputed MD5 byte array with the given fsst.
   */
  public static SSPTSSPIDDC createSSPTSSPIDDC(final String fsst, final byte[] md5) {
    final SSPTSSPIDDC sspiddc = new ObjectFactory().createSSPTSSPIDDC();
    sspiddc.setFsst(fsst);
    sspiddc.setValue(md5);
    return sspiddc;
  }

  /**
   * The first parameter is the whole generic configuration, not a list; the translation list is
   * attached to it before its entries are added.
   */
  private void addDocumentTranslations(final RioGenericConfiguration translationList, final EList<ProfibusDocumentTranslationEntry> list) {
    final RioGenericConfiguration.DocumentTranslationList tl = objectFactory
        .createRioGenericConfigurationDocumentTranslationList();
    tl.setFsst(DocumentUtils.ST);
    translationList.setDocumentTranslationList(tl);

    final INT32UST enableFlag = objectFactory.createINT32UST();
    // The enable flag's fsst comes from Fsst.ST.getName(), while the other elements use
    // DocumentUtils.ST.
    enableFlag.setFsst(Fsst.ST.getName());
    enableFlag.setValue(1l);
    translationList.setVWenable(enableFlag);

    final List<SSPDocRefDC.SSPCHID> chidList = new ArrayList<SSPDocRefDC.SSPCHID>();
    // One CHID with number 1, BY_NAME, over the MD5 of SSPIDutil.getInvalidId().
    chidList.add(DocumentUtils.createSSPCHID(1l, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.getMD5(SSPIDutil.getInvalidId()),
        Fsst.ST.getName()));

    final SSPDocRefDC vwDocLink = DocumentUtils.createSSPDocRefDC(SSPIDutil.getInvalidId(), DocumentUtils.ST, chidList);
    translationList.setVWDocLink(vwDocLink);

    // Adds one translation entry per configured entry, in list order; an empty list leaves the
    // translation list empty.
    for (final ProfibusDocumentTranslationEntry dte : list) {
      final DocumentTranslationEntry docTransLEntry = objectFactory.createDocumentTranslationEntry();
      docTransLEntry.setFsst(DocumentUtils.ST);

      // The internal id is the lowercased internal ID with algorithm BY_NAME and the MD5 of that
      // same lowercased string.
      docTransLEntry.setInternalId(
          DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, dte.getInternalID().toLowerCase(), DocumentUtils.ST,
              SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.ST, null, DocumentUtils.getMD5(dte.getInternalID().toLowerCase()), DocumentUtils.ST));

      // build the documentreference for the document translation
      // ChidList
      final byte[] invalidChid = new byte[CHID_LENGTH];
      final SSPDocRefDC.SSPCHID chid = DocumentUtils.createSSPCHID(1l, SSPIDAlgorithmTypeEnumDC.BY_CONTENT, invalidChid,
          DocumentUtils.ST);
      chid.setFsst(DocumentUtils.ST);
      final List<SSPDocRefDC.SSPCHID> lids = new ArrayList<SSPDocRefDC.SSPCHID>();
      lids.add(chid);

      // now build the sspdocref
      docTransLEntry.setExternalId(DocumentUtils.createSSPDocRefDC(dte.getExternalID().toLowerCase(), DocumentUtils.ST, lids));
      tl.getDocumentTranslation().add(docTransLEntry);
    }
  }

}
