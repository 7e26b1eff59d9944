/*
 * Turns a Modbus TCP system entity into an SSP document that holds a RIO generic configuration,
 * and takes every data flow entry from the entity's first task. createModbusTCPGeneric builds the
 * document header and then fills the content root through a fixed sequence of setters: translation
 * list, data flow, data flow mapping, cycle time list and entity data block reference. The mapping
 * step reads back the consumptions and productions that the data flow step has just attached, so
 * that order must hold. Each element name is lower-cased and hashed with MD5 to form its ids, and
 * byte lengths are derived from the BOOL, BYTE and WORD element types.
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
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPProductionListDC;
import com.dravera.ssp.xmlmodel.core.basictypes.SSPTSSPIDDC;
import com.dravera.ssp.xmlmodel.core.basictypes.StringDC;
import com.dravera.ssp.xmlmodel.v1.rio.generic.Consumption;
import com.dravera.ssp.xmlmodel.v1.rio.generic.ConsumptionList;
import com.dravera.ssp.xmlmodel.v1.rio.generic.CycleTimeEntry;
import com.dravera.ssp.xmlmodel.v1.rio.generic.CycleTimeList;
import com.dravera.ssp.xmlmodel.v1.rio.generic.DataFlowMapping;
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
 * The Class ModbusTCPGenericXMLDocumentBuilderv13.
 */
public class ModbusTCPGenericXMLDocumentBuilderv13 extends AbsModbusTCPGenericXMLDocBuilder {

  /** The _factory. */
  private ObjectFactory _factory;

  /** The generic object factory. */
  private ObjectFactory genericObjectFactory = new ObjectFactory();

  /** The default number of elements. */
  private final int DEFAULT_NUMBER_OF_ELEMENTS = 0;

  /**
   * Resolves the logger through the platform plugin on every call instead of caching it. In this
   * class only the four length calculators use it, to trace element types that they leave out of
   * the sum.
   */
  public static Logger getLogger() {
    return PlatformCorePlugin.getLogger(ModbusTCPGenericXMLDocumentBuilderv13.class);
  }

  /**
   * Instantiates a new modbus TCP generic xml document builderv13.
   * 
   * @param rapidController
   *          the rapid controller
   * @param modbusTCPSystemEntity
   *          the modbus TCP system entity
   * @param modbusTcpGenericXmlBaseName
   *          the modbus TCP generic xml base name
   */
  public ModbusTCPGenericXMLDocumentBuilderv13(PilzDevice rapidController, ModbusTCPSystemEntity modbusTCPSystemEntity,
      String modbusTcpGenericXmlBaseName) {
    // The base builder keeps the system entity as _modbusTCPSystemEntity, which every setter in
    // this class reads, and which must have at least one task because most of them call
    // getTasks().get(0).
    super(rapidController, modbusTCPSystemEntity, modbusTcpGenericXmlBaseName);
    // _factory builds the RIO generic nodes, while the same-typed genericObjectFactory field
    // builds the data flow lists and the entity data block reference.
    _factory = new ObjectFactory();
  }

  /**
   * Builds the document shell with fixed schema identifiers, DOCUMENT_TYPE, the lower-cased
   * generic name and getDocumentVersion(). It then fills the content in place and returns the same
   * object.
   */
  @Override
  public SSPDocumentType createModbusTCPGeneric(IPasProject pasProject) {
    // The header name and the SSPID name passed further down come from two different helper calls
    // on the same project and entity, and both are lower-cased.
    SSPDocumentType doc = DocumentUtils.createNewDocument("ssp.platform.sw_domain::pst.document.v1",
        "ssp.platform.sw_domain::pst.document.header.v1", DOCUMENT_TYPE, ModbusSSPIDDocumentUtils
            .getGenericDocName(pasProject, _modbusTCPSystemEntity).toLowerCase(),
        getDocumentVersion(), "ssp.platform.sw_domain::pst.document.content.v1");

    // getDocumentContent returns nothing and writes directly into the document's content-any
    // holder, so the document must already contain that holder, as createNewDocument provides.
    getDocumentContent(doc.getDocumentContent().getDocumentContentAny(),
        ModbusSSPIDDocumentUtils.getDocumentName(pasProject, _modbusTCPSystemEntity).toLowerCase());

    return doc;
  }

  /**
   * Gets the document content.
   * 
   * @param documentContentAny
   *          the document content any
   * @param sspidName
   *          the sspid name
   */
  private void getDocumentContent(SSPDocumentContentAnyType documentContentAny, String sspidName) {
    // Each generated node is stamped with DocumentUtils.ST. setDataFlowMapping copies this value
    // from the root instead of using the constant, so changing it here also changes the mapping.
    RioGenericConfiguration rioGenericConfiguration = _factory.createRioGenericConfiguration();
    rioGenericConfiguration.setFsst(DocumentUtils.ST);
    // Attaching the root before filling it has no effect on the result, because every setter below
    // changes this same object in place.
    documentContentAny.setAny(rioGenericConfiguration);

    setDocumentTranslationList(rioGenericConfiguration,
        _modbusTCPSystemEntity.getRioGenericConfiguration().getDocumentTranslationList());
    // setDataFlowMapping reads the consumption and production lists from getDataFlow(), so
    // setDataFlow has to run first. Swapping these two calls would leave the mapping without its
    // source lists.
    setDataFlow(rioGenericConfiguration);
    setDataFlowMapping(rioGenericConfiguration);
    setCycleTimeList(rioGenericConfiguration);
    setENTITYDATABLOCKS(rioGenericConfiguration, sspidName);
  }

  /**
   * Sets the ENTITYDATABLOCKS.
   * 
   * @param rioGenericConfiguration
   *          the rio generic configuration
   * @param sspidName
   *          the sspid name
   */
  private void setENTITYDATABLOCKS(RioGenericConfiguration rioGenericConfiguration, String sspidName) {
    // Builds a document reference that carries the SSPID name and exactly one channel entry, with
    // chid 1 and content type DB_CONFIG. The channel's any-content exists but holds no payload.
    SSPDocRefContentDC sspDocRefContentDC = genericObjectFactory.createSSPDocRefContentDC();
    sspDocRefContentDC.setFsst(DocumentUtils.ST);
    sspDocRefContentDC.setSSPIDName(XMLDocumentBuilderUtils.getStringDC(sspidName, DocumentUtils.ST));

    // The outer reference comes from genericObjectFactory, while the channel and its nested
    // content type come from _factory.
    SSPDocRefContentDC.SSPCHID sspchid = _factory.createSSPDocRefContentDCSSPCHID();
    sspchid.setAnyContent(_factory.createSSPDocRefContentDCSSPCHIDAnyContent());
    sspchid.getAnyContent().setFsst(DocumentUtils.ST);
    sspchid.getAnyContent().setAny(null);
    sspchid.setChid(1L);
    sspchid.setFsst(DocumentUtils.ST);

    SSPDocRefContentDC.SSPCHID.SSPContentType ssPContentType = _factory.createSSPDocRefContentDCSSPCHIDSSPContentType();
    ssPContentType.setValue(ContentType.DB_CONFIG);
    sspchid.setSSPContentType(ssPContentType);
    sspchid.getSSPContentType().setFsst(DocumentUtils.ST);

    // The channel list starts out empty here, so after this add it holds a single entry.
    sspDocRefContentDC.getSSPCHID().add(sspchid);
    rioGenericConfiguration.setENTITYDATABLOCKS(sspDocRefContentDC);
  }

  /**
   * Sets the cycle time list.
   * 
   * @param rioGenericConfiguration
   *          the new cycle time list
   */
  private void setCycleTimeList(RioGenericConfiguration rioGenericConfiguration) {
    // Both branches build one ticker entry with the same default ticker id, hashed BY_NAME, and
    // differ only in the value they store. A first-task cycle time of 0 falls back to the
    // configured ticker of the RIO generic configuration: cycle time 0 with a ticker of 10 stores
    // 10, while cycle time 5 stores 5. With no tasks, get(0) throws IndexOutOfBoundsException.
    if (_modbusTCPSystemEntity.getTasks().get(0).getCycleTime() == 0) {
      CycleTimeEntry cycleTimeEntry = _factory.createCycleTimeEntry();
      cycleTimeEntry.setFsst(DocumentUtils.ST);
      String tickerId = "ssp.platform.sw_domain::rio.tickerid:default";
      // The internal id pairs the plain ticker name with its MD5 digest, and uses ST as the fsst
      // for each part.
      cycleTimeEntry.setInternalId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, tickerId, DocumentUtils.ST,
          SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"), DocumentUtils.ST,
          DocumentUtils.getMD5(tickerId), DocumentUtils.ST));
      cycleTimeEntry.getInternalId().setFsst(DocumentUtils.ST);

      cycleTimeEntry.setValue(XMLDocumentBuilderUtils
          .getINT32UDC((int) _modbusTCPSystemEntity.getRioGenericConfiguration().getCycleTimeTicker(), DocumentUtils.ST));

      // The list is created anew on each call, so a second call replaces the earlier cycle time
      // list instead of adding to it.
      CycleTimeList cycleTimeList = _factory.createCycleTimeList();
      cycleTimeList.setFsst(DocumentUtils.ST);
      rioGenericConfiguration.setCycleTimeList(cycleTimeList);
      rioGenericConfiguration.getCycleTimeList().getCycleTimeTicker().add(cycleTimeEntry);

    } else {
      CycleTimeEntry cycleTimeEntry = _factory.createCycleTimeEntry();
      cycleTimeEntry.setFsst(DocumentUtils.ST);
      String tickerId = "ssp.platform.sw_domain::rio.tickerid:default";
      cycleTimeEntry.setInternalId(DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, tickerId, DocumentUtils.ST,
          SSPIDAlgorithmTypeEnumDC.fromValue("BY_NAME"), DocumentUtils.ST,
          DocumentUtils.getMD5(tickerId), DocumentUtils.ST));
      cycleTimeEntry.getInternalId().setFsst(DocumentUtils.ST);

      // In this branch the first task's own non-zero cycle time is stored as the ticker value.
      cycleTimeEntry.setValue(XMLDocumentBuilderUtils
          .getINT32UDC(_modbusTCPSystemEntity.getTasks().get(0).getCycleTime(), DocumentUtils.ST));

      CycleTimeList cycleTimeList = _factory.createCycleTimeList();
      cycleTimeList.setFsst(DocumentUtils.ST);
      rioGenericConfiguration.setCycleTimeList(cycleTimeList);
      rioGenericConfiguration.getCycleTimeList().getCycleTimeTicker().add(cycleTimeEntry);

    }

  }

  /**
   * Sets the data flow mapping.
   * 
   * @param rioGenericConfiguration
   *          the new data flow mapping
   */
  private void setDataFlowMapping(RioGenericConfiguration rioGenericConfiguration) {
    // The fsst comes from the root, which getDocumentContent set to DocumentUtils.ST.
    DataFlowMapping dataFlowMapping = _factory.createDataFlowMapping();
    dataFlowMapping.setFsst(rioGenericConfiguration.getFsst());
    rioGenericConfiguration.setDataFlowMapping(dataFlowMapping);

    // Both source lists are the ones setDataFlow just built. Each mapping entry therefore matches
    // one data flow entry, and in the same order.
    setConsumptionList(dataFlowMapping, rioGenericConfiguration.getDataFlow().getConsumptionList());
    setProductionList(dataFlowMapping, rioGenericConfiguration.getDataFlow().getProductionList());

  }

  /**
   * Sets the consumption list.
   * 
   * @param dataFlowMapping
   *          the data flow mapping
   * @param consumptionList
   *          the consumption list
   */
  private void setConsumptionList(DataFlowMapping dataFlowMapping, SSPConsumptionListDC consumptionList) {
    // consumptionList2 is the mapping-side list and starts empty; the consumptionList parameter is
    // the data flow source it is filled from.
    ConsumptionList consumptionList2 = _factory.createConsumptionList();
    consumptionList2.setFsst(DocumentUtils.ST);
    dataFlowMapping.setConsumptionList(consumptionList2);
    populateDataFlowMappingConsumptionListElements(dataFlowMapping, consumptionList2, consumptionList);

  }

  /**
   * Populate data flow mapping consumption list elements.
   * 
   * @param dataFlowMapping
   *          the data flow mapping
   * @param consumptionList
   *          the consumption list
   * @param consumptionDC
   *          the consumption dc
   */
  private void populateDataFlowMappingConsumptionListElements(DataFlowMapping dataFlowMapping,
      ConsumptionList consumptionList, SSPConsumptionListDC consumptionDC) {
    // For each data flow consumption this builds one mapping entry with an external id
    // (BY_SIGNATURE) and an internal id (BY_NAME). Both ids share the same name object and the MD5
    // of the lower-cased name, so they differ only in their algorithm tag.
    for (SSPConsumptionDC consumptionDCEntry : consumptionDC.getConsumption()) {
      Consumption consumption1 = new Consumption();
      consumption1.setFsst(DocumentUtils.ST);

      // The name was already lower-cased in setDataflowConsumptions, so for those entries the
      // toLowerCase calls below do not change the hash input.
      String consumptionId = consumptionDCEntry.getTConsumptionID().getSSPIDName().getValue();
      StringDC stringDC = XMLDocumentBuilderUtils.getStringDC(consumptionId, DocumentUtils.ST);

      SSPTSSPIDDC tsspid = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST,
          DocumentUtils.getMD5(consumptionId.toLowerCase()));

      // This external-flag length is stored first. The setLength call after the internal id
      // replaces it with the internal-flag result, but both flags run the same bit-sum arithmetic
      // and yield the same number.
      INT32UDC length = calculateConsumptionLength(consumptionDCEntry, false);

      SSPIDAlgorithmTypeDC ssTypeDC = XMLDocumentBuilderUtils
          .createSSPIDAlgorithmTypeDC("BY_SIGNATURE", DocumentUtils.ST);

      SSPTSSPIDDC tssptid = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST,
          DocumentUtils.getMD5(consumptionId.toLowerCase()));

      // The external and internal ids share the single StringDC created above rather than holding
      // copies.
      consumption1.setExternal(XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, tssptid, stringDC, ssTypeDC));
      consumption1.setLength(length);

      ssTypeDC = XMLDocumentBuilderUtils.createSSPIDAlgorithmTypeDC("BY_NAME", DocumentUtils.ST);

      tsspid = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(consumptionId.toLowerCase()));

      consumption1.setInternal(XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, tsspid, stringDC, ssTypeDC));
      // This internal-flag length is the value the entry finally keeps.
      consumption1.setLength(calculateConsumptionLength(consumptionDCEntry, true));

      consumptionList.getConsumption().add(consumption1);

      // Points the external algorithm's idref at the very same element list object that the data
      // flow entry's own id references. Doing this after the add is fine, because the entry
      // already in the list is changed in place.
      consumption1.getExternal().getSSPIDAlgorithm().setIdref(consumptionDCEntry.getListOfElements());

    }

  }

  /**
   * Calculate consumption length.
   * 
   * @param consumptionDCEntry
   *          the consumption dc entry
   * @param isInternal
   *          the is internal
   * @return the int
   */
  private INT32UDC calculateConsumptionLength(SSPConsumptionDC consumptionDCEntry, boolean isInternal) {

    // If the first element carries a positive NumberOfElements, that same INT32UDC object is
    // returned and shared with the element: a count of 4 gives a length of 4. Otherwise the length
    // is derived from the element types. An empty element list makes get(0) throw
    // IndexOutOfBoundsException.
    if (consumptionDCEntry.getListOfElements().getElement().get(0).getNumberOfElements() != null) {

      if (consumptionDCEntry.getListOfElements().getElement().get(0).getNumberOfElements().getValue() > 0) {
        return consumptionDCEntry.getListOfElements().getElement().get(0).getNumberOfElements();
      }
    }

    // The internal variant returns an already wrapped value, while the external variant returns a
    // plain int that is wrapped here. Both use identical arithmetic.
    if (isInternal) {
      return calculateConsumptionInternalLength(consumptionDCEntry);
    } else {
      return XMLDocumentBuilderUtils.getINT32UDC(
          calculateConsumptionExternalLength(consumptionDCEntry.getListOfElements().getElement()), DocumentUtils.ST);
    }

  }

  /**
   * Calculate consumption internal length.
   * 
   * @param consumptionDCEntry
   *          the consumption dc entry
   * @return the int
   */
  private INT32UDC calculateConsumptionInternalLength(SSPConsumptionDC consumptionDCEntry) {
    // Counts bits per element: BOOL adds 1, BYTE adds 8 and WORD adds 16. Any other type adds
    // nothing and is only traced. An empty list gives 0 bits and therefore a length of 0.
    int bitsSum = 0;
    for (SSPConsumptionDC.ListOfElements.Element entry : consumptionDCEntry.getListOfElements().getElement()) {

      // Matching uses the name string of the enum constant, so the type value must not be null.
      if (entry.getType().getValue().name().equals("BOOL")) {
        bitsSum += 1;
      } else if (entry.getType().getValue().name().equals("BYTE")) {
        bitsSum += 8;
      } else if (entry.getType().getValue().name().equals("WORD")) {
        bitsSum += 16;
      } else {
        getLogger().trace("Unsupported data type for modbus");
      }
    }

    // Rounds up to whole bytes. For example, three BOOLs and one WORD make 19 bits, 19 / 8 is 2
    // with remainder 3, and the length becomes 3.
    int length = bitsSum / 8;
    if (bitsSum % 8 > 0) {
      length++;
    }
    return XMLDocumentBuilderUtils.getINT32UDC(length, DocumentUtils.ST);

  }

  /**
   * Calculate consumption external length.
   * 
   * @param elementsList
   *          the elements list
   * @return the int
   */
  private int calculateConsumptionExternalLength(List<SSPConsumptionDC.ListOfElements.Element> elementsList) {

    // Uses the same bit table and round-up as the internal variant, but takes the element list
    // directly and returns a plain int. Two BYTEs make 16 bits and a length of exactly 2.
    int bitsSum = 0;
    for (SSPConsumptionDC.ListOfElements.Element entry : elementsList) {

      if (entry.getType().getValue().name().equals("BOOL")) {
        bitsSum += 1;
      } else if (entry.getType().getValue().name().equals("BYTE")) {
        bitsSum += 8;
      } else if (entry.getType().getValue().name().equals("WORD")) {
        bitsSum += 16;
      } else {
        getLogger().trace("Unsupported data type for modbus");
      }
    }

    // A remainder of 0 adds no extra byte, so exact multiples of 8 bits are not rounded up.
    int length = bitsSum / 8;
    if (bitsSum % 8 > 0) {
      length++;
    }
    return length;

  }

  /**
   * Calculate production length.
   * 
   * @param productionDCEntry
   *          the production dc entry
   * @param isInternal
   *          the is internal
   * @return the int
   */
  private INT32UDC calculateProductionLength(SSPProductionDC productionDCEntry, boolean isInternal) {
    // Unlike the consumption case, a positive count on the first element returns that count plus
    // one in a new INT32UDC: a count of 4 gives 5. An empty element list throws at get(0).
    if (productionDCEntry.getListOfElements().getElement().get(0).getNumberOfElements() != null) {
      if (productionDCEntry.getListOfElements().getElement().get(0).getNumberOfElements().getValue() > 0) {
        return XMLDocumentBuilderUtils.getINT32UDC(
            productionDCEntry.getListOfElements().getElement().get(0).getNumberOfElements().getValue() + 1L, DocumentUtils.ST);
      }
    }

    // Without a positive count, both flags fall through to the same bit-sum arithmetic as on the
    // consumption side.
    if (isInternal) {
      return calculateProductionInternalLength(productionDCEntry);
    } else {
      return XMLDocumentBuilderUtils.getINT32UDC(
          calculateProductionExternalLength(productionDCEntry.getListOfElements().getElement()), DocumentUtils.ST);
    }

  }

  /**
   * Calculate production internal length.
   * 
   * @param productionDCEntry
   *          the production dc entry
   * @return the int
   */
  private INT32UDC calculateProductionInternalLength(SSPProductionDC productionDCEntry) {
    // Uses the same bit table and ceiling division as the consumption calculators: one WORD plus
    // one BOOL makes 17 bits and a length of 3.
    int bitsSum = 0;
    for (SSPProductionDC.ListOfElements.Element entry : productionDCEntry.getListOfElements().getElement()) {

      if (entry.getType().getValue().name().equals("BOOL")) {
        bitsSum += 1;
      } else if (entry.getType().getValue().name().equals("BYTE")) {
        bitsSum += 8;
      } else if (entry.getType().getValue().name().equals("WORD")) {
        bitsSum += 16;
      } else {
        getLogger().trace("Unsupported data type for modbus");
      }
    }

    int length = bitsSum / 8;
    if (bitsSum % 8 > 0) {
      length++;
    }
    return XMLDocumentBuilderUtils.getINT32UDC(length, DocumentUtils.ST);

  }

  /**
   * Calculate production external length.
   * 
   * @param elementsList
   *          the elements list
   * @return the int
   */
  private int calculateProductionExternalLength(List<SSPProductionDC.ListOfElements.Element> elementsList) {
    // Gives the same result as calculateProductionInternalLength for the same list, but as an
    // unwrapped int.
    int bitsSum = 0;
    for (SSPProductionDC.ListOfElements.Element entry : elementsList) {

      if (entry.getType().getValue().name().equals("BOOL")) {
        bitsSum += 1;
      } else if (entry.getType().getValue().name().equals("BYTE")) {
        bitsSum += 8;
      } else if (entry.getType().getValue().name().equals("WORD")) {
        bitsSum += 16;
      } else {
        getLogger().trace("Unsupported data type for modbus");
      }
    }

    int length = bitsSum / 8;
    if (bitsSum % 8 > 0) {
      length++;
    }
    return length;

  }

  /**
   * Sets the production list.
   * 
   * @param dataFlowMapping
   *          the data flow mapping
   * @param pProductionList
   *          the p production list
   */
  private void setProductionList(DataFlowMapping dataFlowMapping, SSPProductionListDC pProductionList) {
    // The fsst is copied from the source list, which setProductionList(SSPDataflowBlockDC) set to
    // DocumentUtils.ST.
    ProductionList productionList = _factory.createProductionList();
    productionList.setFsst(pProductionList.getFsst());
    dataFlowMapping.setProductionList(productionList);
    populateDataFlowMappingProductionListElements(dataFlowMapping, productionList, pProductionList);

  }

  /**
   * Populate data flow mapping production list elements.
   * 
   * @param dataFlowMapping
   *          the data flow mapping
   * @param productionList
   *          the production list
   * @param pProductionList
   *          the p production list
   */
  private void populateDataFlowMappingProductionListElements(DataFlowMapping dataFlowMapping,
      ProductionList productionList, SSPProductionListDC pProductionList) {
    // Mirrors the consumption mapping. Each data flow production becomes one entry whose external
    // id is tagged BY_SIGNATURE and whose internal id is tagged BY_NAME, both over the MD5 of the
    // lower-cased name.
    for (SSPProductionDC productionEntry : pProductionList.getProduction()) {
      Production production = new Production();
      production.setFsst(DocumentUtils.ST);

      String productionId = productionEntry.getTProductionID().getSSPIDName().getValue();
      StringDC stringDC = XMLDocumentBuilderUtils.getStringDC(productionId, DocumentUtils.ST);

      // The external-flag length stored at first is replaced below by the internal-flag result,
      // which is computed the same way.
      INT32UDC length = calculateProductionLength(productionEntry, false);

      SSPIDAlgorithmTypeDC ssTypeDC = XMLDocumentBuilderUtils
          .createSSPIDAlgorithmTypeDC("BY_SIGNATURE", DocumentUtils.ST);

      SSPTSSPIDDC tssptid = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST,
          DocumentUtils.getMD5(productionId.toLowerCase()));
      production.setExternal(XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, tssptid, stringDC, ssTypeDC));
      production.setLength(length);

      ssTypeDC = XMLDocumentBuilderUtils.createSSPIDAlgorithmTypeDC("BY_NAME",
          DocumentUtils.ST);
      tssptid = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(productionId.toLowerCase()));
      production.setInternal(XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, tssptid, stringDC, ssTypeDC));
      production.setLength(calculateProductionLength(productionEntry, true));

      productionList.getProduction().add(production);
      // Links the external algorithm to the production's element list, the same object that the
      // data flow id already references through setDataflowProductions.
      production.getExternal().getSSPIDAlgorithm().setIdref(productionEntry.getListOfElements());

    }
  }

  /**
   * Sets the data flow.
   * 
   * @param rioGenericConfiguration
   *          the new data flow
   */
  private void setDataFlow(RioGenericConfiguration rioGenericConfiguration) {
    // Consumptions are built before productions, and both lists are filled before the block is
    // attached to the root.
    SSPDataflowBlockDC dataFlow = _factory.createSSPDataflowBlockDC();
    dataFlow.setFsst(DocumentUtils.ST);

    setConsumptionList(dataFlow);
    setProductionList(dataFlow);

    rioGenericConfiguration.setDataFlow(dataFlow);
  }

  /**
   * Sets the production list.
   * 
   * @param dataFlow
   *          the data flow
   */
  private void setProductionList(SSPDataflowBlockDC dataFlow) {
    // The list starts empty and is filled with one entry for each production of the first task
    // before being attached.
    SSPProductionListDC adsProductionList = genericObjectFactory.createSSPProductionListDC();
    adsProductionList.setFsst(DocumentUtils.ST);
    setDataflowProductions(adsProductionList);
    dataFlow.setProductionList(adsProductionList);
  }

  /**
   * Sets the dataflow productions.
   * 
   * @param dataFlowProductionList
   *          the new dataflow productions
   */
  private void setDataflowProductions(SSPProductionListDC dataFlowProductionList) {
    // Each production of the first task becomes one data flow entry whose element list id is
    // "modbusp" followed by its position, so the third production gets "modbusp2". indexOf returns
    // the first equal match, so productions that are equal under equals end up with the same id.
    for (com.dravera.pas.sspbuildsystem.model.Production production : _modbusTCPSystemEntity.getTasks().get(0)
        .getProductions()) {

      int productionPosition = _modbusTCPSystemEntity.getTasks().get(0).getProductions().indexOf(production);
      String productionListId = "modbusp" + productionPosition;

      SSPProductionDC sSPProductionDC = new SSPProductionDC();
      sSPProductionDC.setFsst(DocumentUtils.ST);

      // The lower-cased name is both the displayed SSPID name and the MD5 input, so names that
      // differ only in case produce the same id.
      String name = production.getProductionName().toLowerCase();
      StringDC nameDC = XMLDocumentBuilderUtils.getStringDC(name, DocumentUtils.ST);

      SSPTSSPIDDC tsspid = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(name.toLowerCase()));
      SSPIDAlgorithmTypeDC ssTypeDC = XMLDocumentBuilderUtils
          .createSSPIDAlgorithmTypeDC("BY_SIGNATURE", DocumentUtils.ST);

      sSPProductionDC.setTProductionID(XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, tsspid, nameDC, ssTypeDC));
      // Added before its remaining fields are filled, which works because later steps change the
      // same object that is already in the list.
      dataFlowProductionList.getProduction().add(sSPProductionDC);

      // The model's valid time becomes the entry's default valid time.
      INT32UDC validTimeDC = XMLDocumentBuilderUtils.getINT32UDC(production.getValidTime(), DocumentUtils.ST);
      sSPProductionDC.setDefaultValidTime(validTimeDC);

      // setting the List of elements
      SSPProductionDC.ListOfElements listOfElements = new SSPProductionDC.ListOfElements();
      listOfElements.setFsst(DocumentUtils.ST);
      listOfElements.setId(productionListId);
      sSPProductionDC.setListOfElements(listOfElements);

      // Fills the element list that was just attached, reading it back through the getter.
      populateProductionElements(sSPProductionDC.getListOfElements(), production.getElements());

      // Points the production id's algorithm at its own element list. The mapping step later
      // shares this object.
      sSPProductionDC.getTProductionID().getSSPIDAlgorithm().setIdref(sSPProductionDC.getListOfElements());
    }

  }

  /**
   * Populate production elements.
   * 
   * @param list
   *          the list
   * @param eList
   *          the e list
   */
  private void populateProductionElements(SSPProductionDC.ListOfElements list, EList<Element> eList) {

    // Converts each model element's name, type, index, offset and bit offset into wrapper values.
    // Elements are added in model order, and the model element's getValidBit() is passed on as a
    // possibly null reference.
    for (Element productionElement : eList) {
      StringDC nameDC = XMLDocumentBuilderUtils.getStringDC(productionElement.getElementName(), DocumentUtils.ST);
      StringDC dataTypeDC = XMLDocumentBuilderUtils.getStringDC(productionElement.getType(), DocumentUtils.ST);
      INT32UDC indexDC = XMLDocumentBuilderUtils.getINT32UDC(productionElement.getIndex(), DocumentUtils.ST);
      INT32UDC offsetDC = XMLDocumentBuilderUtils.getINT32UDC(productionElement.getOffset(), DocumentUtils.ST);
      INT32UDC bitOffsetDC = XMLDocumentBuilderUtils.getINT32UDC(productionElement.getBitoffset(), DocumentUtils.ST);

      // DEFAULT_NUMBER_OF_ELEMENTS is 0, so only a positive count selects the overload that takes
      // a count. A count of 0 or less uses the shorter overload and writes no count.
      if (productionElement.getNumberOfElements() > DEFAULT_NUMBER_OF_ELEMENTS) {
        INT32UDC numOfEl = XMLDocumentBuilderUtils.getINT32UDC(productionElement.getNumberOfElements(), DocumentUtils.ST);
        list.getElement().add(createProductionElement(nameDC, DocumentUtils.ST, dataTypeDC, indexDC, offsetDC, bitOffsetDC,
            productionElement.getValidBit(), productionElement.isDefinesOffset(), numOfEl));
      } else {
        list.getElement().add(createProductionElement(nameDC, DocumentUtils.ST, dataTypeDC, indexDC, offsetDC, bitOffsetDC,
            productionElement.getValidBit(), productionElement.isDefinesOffset()));
      }

    }
  }

  /**
   * Creates the production element.
   * 
   * @param nameDC
   *          the name dc
   * @param fst
   *          the fst
   * @param dataTypeDC
   *          the data type dc
   * @param indexDC
   *          the index dc
   * @param offsetDC
   *          the offset dc
   * @param bitOffsetDC
   *          the bit offset dc
   * @param element
   *          the element
   * @param definesOffset
   *          the defines offset
   * @param numOfEl
   *          the num of el
   * @return the production dc. list of elements. element
   */
  private SSPProductionDC.ListOfElements.Element createProductionElement(StringDC nameDC, String fst, StringDC dataTypeDC,
      INT32UDC indexDC, INT32UDC offsetDC, INT32UDC bitOffsetDC, com.dravera.pas.sspbuildsystem.model.Element element,
      boolean definesOffset, INT32UDC numOfEl) {

    // The IEC 61131 type is resolved from the data type's name string. Offset and bit offset are
    // written only when definesOffset is true; otherwise both fields stay unset.
    SSPProductionDC.ListOfElements.Element productionElement = new SSPProductionDC.ListOfElements.Element();
    productionElement.setName(nameDC);
    productionElement.setFsst(DocumentUtils.ST);
    productionElement.setType(BasicTypeFactory.getInstance().createSSPTypesIEC61131DC(DocumentUtils.ST,
        DatatypeUtilities.getSSPDataType(dataTypeDC.getValue())));
    productionElement.setIndex(indexDC);

    if (definesOffset) {
      productionElement.setOffset(offsetDC);
      productionElement.setBitOffset(bitOffsetDC);
    }

    // numOfEl is written only in this non-null branch, so when no valid-bit element is given the
    // count passed in is not stored.
    if (element != null) {
      productionElement.setNumberOfElements(numOfEl);
      productionElement.setValidBit(XMLDocumentBuilderUtils.getINT32UDC(element.getIndex(), fst));
    } else {
      // With no valid-bit element, the fixed value 4294967295L is written; it needs the L suffix
      // because it lies outside int range.
      productionElement.setValidBit(XMLDocumentBuilderUtils.getINT32UDC(4294967295L, fst));
    }

    return productionElement;

  }

  /**
   * Creates the production element.
   * 
   * @param nameDC
   *          the name dc
   * @param fst
   *          the fst
   * @param dataTypeDC
   *          the data type dc
   * @param indexDC
   *          the index dc
   * @param offsetDC
   *          the offset dc
   * @param bitOffsetDC
   *          the bit offset dc
   * @param element
   *          the element
   * @param definesOffset
   *          the defines offset
   * @return the production dc. list of elements. element
   */
  private SSPProductionDC.ListOfElements.Element createProductionElement(StringDC nameDC, String fst, StringDC dataTypeDC,
      INT32UDC indexDC, INT32UDC offsetDC, INT32UDC bitOffsetDC, com.dravera.pas.sspbuildsystem.model.Element element,
      boolean definesOffset) {

    // Matches the other overload except that it never writes NumberOfElements. The fst argument is
    // used only for the valid-bit value, while the element's own fsst is always DocumentUtils.ST.
    SSPProductionDC.ListOfElements.Element productionElement = new SSPProductionDC.ListOfElements.Element();
    productionElement.setName(nameDC);
    productionElement.setFsst(DocumentUtils.ST);
    productionElement.setType(BasicTypeFactory.getInstance().createSSPTypesIEC61131DC(DocumentUtils.ST,
        DatatypeUtilities.getSSPDataType(dataTypeDC.getValue())));
    productionElement.setIndex(indexDC);

    if (definesOffset) {
      productionElement.setOffset(offsetDC);
      productionElement.setBitOffset(bitOffsetDC);
    }

    // When a valid-bit element is given, its index is stored as the valid bit.
    if (element != null) {
      productionElement.setValidBit(XMLDocumentBuilderUtils.getINT32UDC(element.getIndex(), fst));
    } else {
      productionElement.setValidBit(XMLDocumentBuilderUtils.getINT32UDC(4294967295L, fst));
    }

    return productionElement;

  }

  /**
   * Sets the consumption list.
   * 
   * @param dataFlow
   *          the data flow
   */
  private void setConsumptionList(SSPDataflowBlockDC dataFlow) {
    // The list starts empty and is filled with one entry for each consumption of the first task
    // before being attached.
    SSPConsumptionListDC adsConsumptionList = genericObjectFactory.createSSPConsumptionListDC();
    adsConsumptionList.setFsst(DocumentUtils.ST);
    setDataflowConsumptions(adsConsumptionList);
    dataFlow.setConsumptionList(adsConsumptionList);
  }

  /**
   * Sets the dataflow consumptions.
   * 
   * @param dataFlowConsumptionList
   *          the new dataflow consumptions
   */
  private void setDataflowConsumptions(SSPConsumptionListDC dataFlowConsumptionList) {

    // Each consumption of the first task becomes one data flow entry whose element list id is
    // "modbusc" followed by its position: the first is "modbusc0". Equal entries share the
    // position that indexOf returns first.
    for (com.dravera.pas.sspbuildsystem.model.Consumption consumption : _modbusTCPSystemEntity.getTasks().get(0)
        .getConsumptions()) {

      int consumptionPosition = _modbusTCPSystemEntity.getTasks().get(0).getConsumptions().indexOf(consumption);
      String consumptionListId = "modbusc" + consumptionPosition;

      SSPConsumptionDC sSPConsumptionDC = new SSPConsumptionDC();
      sSPConsumptionDC.setFsst(DocumentUtils.ST);

      // The lower-cased name is both the SSPID name and the MD5 input; the id is tagged
      // BY_SIGNATURE, as with productions.
      String name = consumption.getConsumptionName().toLowerCase();
      SSPTSSPIDDC tsspid = XMLDocumentBuilderUtils.createSSPTSSPIDDC(DocumentUtils.ST, DocumentUtils.getMD5(name.toLowerCase()));
      StringDC nameDC = XMLDocumentBuilderUtils.getStringDC(name, DocumentUtils.ST);
      SSPIDAlgorithmTypeDC ssTypeDC = XMLDocumentBuilderUtils
          .createSSPIDAlgorithmTypeDC("BY_SIGNATURE", DocumentUtils.ST);
      sSPConsumptionDC.setTConsumptionID(XMLDocumentBuilderUtils.createSSPIDTypeDC(DocumentUtils.ST, tsspid, nameDC, ssTypeDC));
      dataFlowConsumptionList.getConsumption().add(sSPConsumptionDC);

      // Unlike the other numeric fields, the grace time is wrapped as an INT32UST after an int
      // cast.
      sSPConsumptionDC.setGraceTime(XMLDocumentBuilderUtils.getINT32UST((int) consumption.getGraceTime(), DocumentUtils.ST));

      // setting the List of elements
      SSPConsumptionDC.ListOfElements listOfElements = new SSPConsumptionDC.ListOfElements();
      listOfElements.setFsst(DocumentUtils.ST);
      listOfElements.setId(consumptionListId);
      sSPConsumptionDC.setListOfElements(listOfElements);

      // Receives the list object directly, which is the same object attached to the entry one line
      // above.
      populateConsumptionElements(listOfElements, consumption.getElements());

      // The idref ties the consumption id to its own element list, which the mapping step later
      // shares.
      sSPConsumptionDC.getTConsumptionID().getSSPIDAlgorithm().setIdref(sSPConsumptionDC.getListOfElements());
    }
  }

  /**
   * Populate consumption elements.
   * 
   * @param listOfElements
   *          the list of elements
   * @param eList
   *          the e list
   */
  private void populateConsumptionElements(SSPConsumptionDC.ListOfElements listOfElements, EList<Element> eList) {

    // Converts the same fields as on the production side, plus the numeric value of the invalidity
    // reaction. A consumption element without an invalidity reaction would fail at getValue().
    for (Element consumptionElement : eList) {
      StringDC nameDC = XMLDocumentBuilderUtils.getStringDC(consumptionElement.getElementName(), DocumentUtils.ST);
      StringDC dataTypeDC = XMLDocumentBuilderUtils.getStringDC(consumptionElement.getType(), DocumentUtils.ST);
      INT32UDC indexDC = XMLDocumentBuilderUtils.getINT32UDC(consumptionElement.getIndex(), DocumentUtils.ST);
      INT32UDC offsetDC = XMLDocumentBuilderUtils.getINT32UDC(consumptionElement.getOffset(), DocumentUtils.ST);
      INT32UDC bitOffsetDC = XMLDocumentBuilderUtils.getINT32UDC(consumptionElement.getBitoffset(), DocumentUtils.ST);
      INT32UDC invalidityReactionDC = XMLDocumentBuilderUtils.getINT32UDC(consumptionElement.getInvalidityReaction().getValue(),
          DocumentUtils.ST);
      // Only a count above 0 selects the overload that writes NumberOfElements; a count of 0
      // leaves the field unset.
      if (consumptionElement.getNumberOfElements() > DEFAULT_NUMBER_OF_ELEMENTS) {
        INT32UDC numOfEl = XMLDocumentBuilderUtils.getINT32UDC(consumptionElement.getNumberOfElements(), DocumentUtils.ST);
        listOfElements.getElement().add(createConsumptionElement(nameDC, DocumentUtils.ST, dataTypeDC, indexDC, offsetDC,
            bitOffsetDC, invalidityReactionDC, consumptionElement.isDefinesOffset(), numOfEl));
      } else {
        listOfElements.getElement().add(createConsumptionElement(nameDC, DocumentUtils.ST, dataTypeDC, indexDC, offsetDC,
            bitOffsetDC, invalidityReactionDC, consumptionElement.isDefinesOffset()));
      }

    }
  }

  /**
   * Creates the consumption element.
   * 
   * @param nameDC
   *          the name dc
   * @param fst
   *          the fst
   * @param dataTypeDC
   *          the data type dc
   * @param indexDC
   *          the index dc
   * @param offsetDC
   *          the offset dc
   * @param bitOffsetDC
   *          the bit offset dc
   * @param invalidityReactionDC
   *          the invalidity reaction dc
   * @param definesOffset
   *          the defines offset
   * @param numOfEl
   *          the num of el
   * @return the consumption element
   */
  private SSPConsumptionDC.ListOfElements.Element createConsumptionElement(StringDC nameDC, String fst, StringDC dataTypeDC,
      INT32UDC indexDC, INT32UDC offsetDC, INT32UDC bitOffsetDC, INT32UDC invalidityReactionDC, boolean definesOffset,
      INT32UDC numOfEl) {
    // Unlike the production version, this writes the count without any condition and stores an
    // invalidity reaction instead of a valid bit. Offset and bit offset again depend on
    // definesOffset.
    SSPConsumptionDC.ListOfElements.Element consumptionElement = new SSPConsumptionDC.ListOfElements.Element();
    consumptionElement.setName(nameDC);
    consumptionElement.setFsst(DocumentUtils.ST);
    consumptionElement.setType(BasicTypeFactory.getInstance().createSSPTypesIEC61131DC(DocumentUtils.ST,
        DatatypeUtilities.getSSPDataType(dataTypeDC.getValue())));
    consumptionElement.setIndex(indexDC);
    if (definesOffset) {
      consumptionElement.setOffset(offsetDC);
      consumptionElement.setBitOffset(bitOffsetDC);
    }
    consumptionElement.setNumberOfElements(numOfEl);
    consumptionElement.setInvalidityReaction(invalidityReactionDC);
    return consumptionElement;
  }

  /**
   * Creates the consumption element.
   * 
   * @param nameDC
   *          the name dc
   * @param fst
   *          the fst
   * @param dataTypeDC
   *          the data type dc
   * @param indexDC
   *          the index dc
   * @param offsetDC
   *          the offset dc
   * @param bitOffsetDC
   *          the bit offset dc
   * @param invalidityReactionDC
   *          the invalidity reaction dc
   * @param definesOffset
   *          the defines offset
   * @return the consumption element
   */
  private SSPConsumptionDC.ListOfElements.Element createConsumptionElement(StringDC nameDC, String fst, StringDC dataTypeDC,
      INT32UDC indexDC, INT32UDC offsetDC, INT32UDC bitOffsetDC, INT32UDC invalidityReactionDC, boolean definesOffset) {
    // Identical to the count-taking overload except that NumberOfElements is never written. The
    // fst argument is not read in either overload.
    SSPConsumptionDC.ListOfElements.Element consumptionElement = new SSPConsumptionDC.ListOfElements.Element();
    consumptionElement.setName(nameDC);
    consumptionElement.setFsst(DocumentUtils.ST);
    consumptionElement.setType(BasicTypeFactory.getInstance().createSSPTypesIEC61131DC(DocumentUtils.ST,
        DatatypeUtilities.getSSPDataType(dataTypeDC.getValue())));
    consumptionElement.setIndex(indexDC);

    if (definesOffset) {
      consumptionElement.setOffset(offsetDC);
      consumptionElement.setBitOffset(bitOffsetDC);
    }
    consumptionElement.setInvalidityReaction(invalidityReactionDC);
    return consumptionElement;
  }

  /**
   * Sets the document translation list.
   * 
   * @param rioGenericConfiguration
   *          the rio generic configuration
   * @param modeldocumentTranslationList
   *          the document translation list
   */
  private void setDocumentTranslationList(RioGenericConfiguration rioGenericConfiguration,
      EList<DocumentTranslationEntry> modeldocumentTranslationList) {

    // Always writes a VWenable value of 0 and a VWDocLink that points at SSPIDutil's invalid id.
    // It then adds one translation entry for each model entry, in model order; an empty model list
    // leaves the translation list empty.
    RioGenericConfiguration.DocumentTranslationList documentTranslationList = _factory
        .createRioGenericConfigurationDocumentTranslationList();
    documentTranslationList.setFsst(DocumentUtils.ST);
    rioGenericConfiguration.setDocumentTranslationList(documentTranslationList);

    INT32UST vwEnableUST = _factory.createINT32UST();
    // This value takes its fsst from Fsst.ST.getName(), not from DocumentUtils.ST as most other
    // nodes do.
    vwEnableUST.setFsst(Fsst.ST.getName());
    vwEnableUST.setValue(0L);

    rioGenericConfiguration.setVWenable(vwEnableUST);

    List<SSPDocRefDC.SSPCHID> vwDocLinkChid = new ArrayList<SSPDocRefDC.SSPCHID>();
    String internalId = SSPIDutil.getInvalidId();
    // The VW link carries a single channel, chid 1, tagged BY_NAME with the MD5 of the invalid id.
    vwDocLinkChid.add(DocumentUtils.createSSPCHID(1L, SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.getMD5(internalId),
        Fsst.ST.getName()));
    rioGenericConfiguration
        .setVWDocLink(DocumentUtils.createSSPDocRefDC(SSPIDutil.getInvalidId(), DocumentUtils.ST, vwDocLinkChid));

    for (DocumentTranslationEntry setDocumentTranslationEntry : modeldocumentTranslationList) {
      com.dravera.ssp.xmlmodel.v1.rio.generic.DocumentTranslationEntry documentTranslationEntry = _factory
          .createDocumentTranslationEntry();
      documentTranslationEntry.setFsst(DocumentUtils.ST);
      // internalId is reused here for each entry's own lower-cased internal id, which becomes both
      // the displayed name and the MD5 input.
      internalId = setDocumentTranslationEntry.getInternalID().toLowerCase();
      documentTranslationEntry.setInternalId(
          DocumentUtils.createSSPIDTypeDC(DocumentUtils.ST, internalId.toLowerCase(), DocumentUtils.ST,
              SSPIDAlgorithmTypeEnumDC.BY_NAME, DocumentUtils.ST, null, DocumentUtils.getMD5(internalId), DocumentUtils.ST));

      SSPDocRefDC.SSPCHID sspchid;
      // Each external reference gets one channel, chid 1, tagged BY_CONTENT, unlike the BY_NAME
      // channel of the VW link.
      sspchid = XMLDocumentBuilderUtils.getDocRefSSPCHID(1L, DocumentUtils.ST, SSPIDAlgorithmTypeEnumDC.BY_CONTENT);

      sspchid.setFsst(DocumentUtils.ST);

      // A new list is built for each entry, so no two translation entries share a channel list.
      List<SSPDocRefDC.SSPCHID> externalIdsspchid = new ArrayList<SSPDocRefDC.SSPCHID>();
      externalIdsspchid.add(sspchid);

      String externalId = setDocumentTranslationEntry.getExternalID().toLowerCase();

      // The external id becomes a document reference named by the lower-cased external id and
      // carrying the single channel above.
      documentTranslationEntry
          .setExternalId(DocumentUtils.createSSPDocRefDC(externalId.toLowerCase(), DocumentUtils.ST, externalIdsspchid));
      documentTranslationList.getDocumentTranslation().add(documentTranslationEntry);
    }
  }

}
