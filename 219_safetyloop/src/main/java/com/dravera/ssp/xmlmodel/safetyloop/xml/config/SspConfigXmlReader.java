/*
 * Turns an SSP configuration XML document into one ordered list of typed values, each tagged with
 * a dotted path such as df.prod.P[Id]. Both parse methods build a JDOM document and pass it to
 * readDocument, which reads root info, header and content in that order and appends to the result
 * field. Inside each SSPCMDBCONFIG, the data flows of SSPCHID blocks matching the channel are read
 * first, because they fill the ID-to-element maps that mapping entries later resolve by Index.
 * Mapping entries are gathered into per-ID groups and appended only after all configuration
 * bodies, sorted by ID and offset. All working state lives in instance fields, so one instance
 * serves one parse at a time.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.config;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.TypedValue;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

/**
 * <p>SspConfigXmlReader.java:</p>
 * <p>Reads an SSP-Config-XML document into a flat list of typed values</p> 
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class SspConfigXmlReader implements IXmlReader {
   
   private static Logger logger = Logger.getLogger(SspConfigXmlReader.class);

   // Set once in the constructor; isChannelMatch treats 1 specially and every other value as the
   // second channel.
   private int channel;

   private List result;

   // Size of the SSPCHID list of the data block being read; readDataBlock sets it before
   // isChannelMatch consults it.
   private int chidCount;

   // Buffers the production data-flow values of one SSPCMDBCONFIG so they can be appended ahead of
   // all consumption values.
   private List producerEntries;

   // Buffers the consumption data-flow values of one SSPCMDBCONFIG; appended right after the
   // production buffer, then cleared.
   private List consumerEntries;

   // Maps a consumption ID to the MappingGroup list built from its consumption entries; emptied
   // into the result by flushGroups.
   private HashMap consumptionGroups;

   // Maps a production ID to the MappingGroup list built from every production entry that refers
   // to it, whichever consumption it sits under.
   private HashMap productionGroups;

   // Consumption element of each ID from the matching data flows; findConsumptionElement resolves
   // mapping Index values through it, and a later element with the same ID replaces the earlier
   // one.
   private HashMap consumptionElementsById;

   // Production element of each production from the matching data flows; the production find
   // methods and getProductionFsst look elements up here.
   private HashMap productionElementsById;

   /**
    * SspConfigXmlReader.java
    * Constructor
    *
    * @param p_iChannel channel whose SSPCHID blocks are read
    */
   public SspConfigXmlReader(int p_iChannel) {
      this.channel = p_iChannel;
   }

   // Shared by both parse entry points and by the name lookup in the error path, so all parsing
   // uses the same feature settings.
   private static SAXBuilder createBuilder() {
      SAXBuilder builder = new SAXBuilder();
      // external entities are not resolved
      builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
      builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      return builder;
   }

   // Parses the string and delegates to readDocument; on any failure it parses the string a second
   // time only to log the document name, then wraps the original exception in SafetyloopException.
   @Override
   public List parse(String p_sXml) throws SafetyloopException {
      SAXBuilder builder;
      StringReader reader;
      Document document;
      this.result = new ArrayList();
      try {
         // parse the XML string
         reader = new StringReader(p_sXml);
         builder = createBuilder();
         document = builder.build(reader);
         reader.close();
         reader = null;
         List ret = this.readDocument(document);
         document = null;
         return ret;
      } catch (Exception ex) {
         String sDocName = "Exception during  getXMLCompareList with String.";
         // A separate reader is needed because the first one may already be closed or partly
         // consumed when the exception occurs.
         try {
            reader = new StringReader(p_sXml);
            builder = createBuilder();
            // Reads DocumentHeader/DocumentName from the root purely for the log message; parse
            // failures at this step are logged and the original exception is still thrown.
            String sName = builder.build(reader).getRootElement().getChild("DocumentHeader").getChild(
                     "DocumentName").getTextTrim();
            logger.error(sDocName + "\nDocname is: \"" + sName + "\"" + ex.getMessage() + "\nIn class: " + this.getClass().getName(), ex);
            reader.close();
         } catch (JDOMException e) {
            logger.error(sDocName + "\nCan't parse xml to get xml name", e);
         } catch (IOException e) {
            logger.error(sDocName + "\nCan't parse xml to get xml name", e);
         }
         throw new SafetyloopException(ex);
      }
   }

   // Same flow as the string variant, but a failure logs only the file name, without a second
   // parse.
   @Override
   public List parse(File p_oXmlFile) throws SafetyloopException {
      SAXBuilder builder;
      Document document;

      try {
         builder = createBuilder();
         document = builder.build(p_oXmlFile);
         List ret = this.readDocument(document);
         document = null;
         return ret;
      } catch (Exception ex) {
         logger.error("Exception during  getXMLCompareList with File:\n"
                  + p_oXmlFile.getName() + "\n" + "In class: "
                  + this.getClass().getName(), ex);
         throw new SafetyloopException(ex);
      }
   }

   // Creates fresh working collections, reads the three top-level sections in order, then clears
   // and drops every working collection. Because result is a new list on each call, a list
   // returned earlier is not changed by a later parse on the same instance.
   private List readDocument(Document p_oDoc) throws JDOMException {
      Element rootElement;

      this.result = new ArrayList();
      this.consumerEntries = new ArrayList();
      this.producerEntries = new ArrayList();
      this.consumptionElementsById = new HashMap();
      this.productionElementsById = new HashMap();
      this.consumptionGroups = new HashMap();
      this.productionGroups = new HashMap();
      rootElement = p_oDoc.getRootElement();

      // read Root Info
      readRootInfo(rootElement);

      // read Header
      readHeader(rootElement);

      // read Content
      readContent(rootElement);

      // Clearing and nulling the lookup maps keeps no element of this document reachable from the
      // reader once the list is returned.
      this.consumerEntries.clear();
      this.producerEntries.clear();
      this.consumptionElementsById.clear();
      this.productionElementsById.clear();

      this.consumerEntries = null;
      this.producerEntries = null;
      this.consumptionElementsById = null;
      this.productionElementsById = null;
      this.consumptionGroups = null;
      this.productionGroups = null;

      return this.result;
   }

   // Each DocumentRootInfo child adds its block IDs and version under the path DocumentRootInfo;
   // the loop does its work in the update clause.
   private void readRootInfo(Element p_rootElement) {
      List rootInfo;
      rootInfo = p_rootElement.getChildren("DocumentRootInfo");
      for (Iterator it = rootInfo.iterator(); it.hasNext(); readBlockInfo(
               (Element) it.next(), "DocumentRootInfo"))
         ;
   }

   // For each DocumentHeader this adds, in order, the header block info values, the DocumentType
   // IDs and the transformed document name.
   private void readHeader(Element p_rootElement) {
      List header;
      header = p_rootElement.getChildren("DocumentHeader");
      for (Iterator it = header.iterator(); it.hasNext();) {
         Element headerElement = (Element) it.next();
         readHeaderBlockInfo(headerElement, "DocumentHeaderBlockInfo");
         readDocumentType(headerElement, "DocumentType");
         readDocumentName(headerElement, "DocumentName");
      }

   }

   // Content root info values come before anything from the configuration bodies of the same
   // DocumentContent.
   private void readContent(Element p_rootElement) {
      List content;
      content = p_rootElement.getChildren("DocumentContent");
      for (Iterator it = content.iterator(); it.hasNext();) {
         Element contentElement = (Element) it.next();
         readContentRootInfo(contentElement);
         readContentAny(contentElement);
      }
   }

   // Reads every SSPCMDBCONFIG of every DocumentContentAny, then flushes consumption groups before
   // production groups, so all consumption mapping values precede all production mapping values at
   // the end of the result.
   private void readContentAny(Element p_contentElement) {
      List contentAny;
      contentAny = p_contentElement.getChildren("DocumentContentAny");
      for (Iterator it = contentAny.iterator(); it.hasNext(); readSspCmdBConfig((Element) it
               .next()));
      this.flushGroups(this.consumptionGroups);
      this.consumptionGroups.clear();
      // The group maps are nulled after flushing; readDocument creates fresh ones for each
      // document.
      this.consumptionGroups = null;
      this.flushGroups(this.productionGroups);
      this.productionGroups.clear();
      this.productionGroups = null;
   }

   // Sorts the IDs in String order, sorts each ID's groups by offset and bit offset, and appends
   // every group's items. Example: ID b with groups (8,0),(4,1) and ID a with one group gives a's
   // items, then b's (4,1) items, then b's (8,0) items. Collections.sort is stable, so groups with
   // equal offsets keep their insertion order.
   private void flushGroups(HashMap p_groups) {
      List ids;
      ids = new ArrayList(p_groups.keySet());
      Collections.sort(ids);
      Comparator idx = new OffsetOrderComparator(this);
      for (Iterator it = ids.iterator(); it.hasNext();) {
         List keyValue = (List) p_groups.get((String) it.next());
         // Sorts the list stored in the map in place; the map is discarded right after flushing.
         Collections.sort(keyValue, idx);
         List entries = keyValue;
         for (Iterator itVar = entries.iterator(); itVar.hasNext(); this.result
                  .addAll(((MappingGroup) itVar.next()).getItems())) {
         }
      }
   }

   // Data blocks must be read before the mappings, since readConsumptionMappings resolves Index
   // values through the maps that readDataBlocks fills.
   private void readSspCmdBConfig(Element p_contentAnyElement) {
      List sspCmdBConfig;
      sspCmdBConfig = p_contentAnyElement.getChildren("SSPCMDBCONFIG");
      for (Iterator it = sspCmdBConfig.iterator(); it.hasNext();) {
         Element sspElement = (Element) it.next();
         this.readDataBlocks(sspElement);
         this.readDependencyList(sspElement);
         this.readConsumptionMappings(sspElement);
      }
   }

   // The children are copied into a new list before sorting, so the document's own child order
   // stays as parsed; mappings are then processed by consumption ID.
   private void readConsumptionMappings(Element p_sspElement) {
      Element mappingList;
      List mappings;
      mappingList = p_sspElement.getChild("CONSUMPTIONMAPPINGLIST");
      mappings = new ArrayList(mappingList.getChildren("ConsumptionMapping"));
      Collections.sort(mappings, new ConsumptionIdComparator(this));
      for (Iterator it = mappings.iterator(); it.hasNext(); this
               .readConsumptionMapping((Element) it.next()))
         ;
   }

   // Adds the consumption ID straight to the result, e.g. ID C gives path
   // mappinglist.sspid.cons.C[Id], while its element entries go into groups that appear only when
   // flushed at the end.
   private void readConsumptionMapping(Element p_mappingElement) {
      Element consumptionId;
      String sConsumptionId;
      String sPath;
      TypedValue id;
      sPath = "mappinglist.sspid.cons.%s[Id]";
      consumptionId = p_mappingElement.getChild("tConsumption_ID");
      sConsumptionId = consumptionId.getChildText("SSPIDMD5");
      sPath = String.format(sPath, sConsumptionId);
      id = ValueFactory.create(ValueType.SSP_ID, sConsumptionId, sPath);
      this.result.add(id);
      for (Iterator it = p_mappingElement.getChild("ListOfConsumptionElements")
               .getChildren("ConsumptionElement").iterator(); it.hasNext(); this
               .readConsumptionElement((Element) it.next(), sConsumptionId))
         ;
   }

   // Builds the consumption entry group first, then one production group per nested
   // ProductionElement, each carrying the enclosing consumption ID for its paths.
   private void readConsumptionElement(Element p_consumptionElement,
            String sConsumptionId) {
      readConsumptionMappingEntry(p_consumptionElement, sConsumptionId);
      for (Iterator it = p_consumptionElement.getChildren("ProductionElement")
               .iterator(); it.hasNext(); this.readProductionElement(
               (Element) it.next(), sConsumptionId))
         ;
   }

   // The production group is built before the production ID value is added; with consumption C and
   // production P the ID path is mappinglist.sspid.cons.C.prod.P[id].
   private void readProductionElement(Element p_productionElement,
            String sConsumptionId) {
      Element productionId;
      String sPath;
      String sId;
      TypedValue id;
      this.readProductionMappingEntry(p_productionElement, sConsumptionId);
      sPath = "mappinglist.sspid.cons.%s.prod.%s[id]";
      productionId = p_productionElement.getChild("tProduction_ID");
      sId = productionId.getChildText("SSPIDMD5");
      sPath = String.format(sPath, sConsumptionId, sId);
      id = ValueFactory.create(ValueType.SSP_ID, sId, sPath);
      this.result.add(id);
   }

   // Resolves the entry's Index among the production's data-flow elements and builds one group
   // keyed by that element's Offset and BitOffset, holding Id, Offset, Size, BitOffset and a
   // ValidBit triple of Fsst, Offset and BitOffset. For consumption C and production P the Offset
   // path is mappinglist.prods.cons[C].prod.P[Offset].
   private void readProductionMappingEntry(Element p_entryElement,
            String sConsumptionId) {
      String pathPattern = "mappinglist.prods.cons[%s].prod.%s[%s]";
      Element productionId = p_entryElement.getChild("tProduction_ID");
      String sId = productionId.getChildText("SSPIDMD5");
      List mappings = (List) this.productionGroups.get(sId);
      if (mappings == null) {
         mappings = new ArrayList();
         this.productionGroups.put(sId, mappings);
      }

      // Precondition: production P was read from a matching data flow and has an element with this
      // Index; otherwise the lookup yields null and the next line throws.
      Element productionEntry = this.findProductionElementAt(sId, Long.parseLong(p_entryElement.getChildText("Index")));
      String productionOffset = productionEntry.getChildText("Offset");
      String prouctionBitOffset = productionEntry.getChildText("BitOffset");
      MappingGroup group = new MappingGroup(this, productionOffset, prouctionBitOffset);
      String sPath = String.format(pathPattern, sConsumptionId, sId, "Id");
      TypedValue item = ValueFactory.create(ValueType.STRING, sId, sPath);
      group.getItems().add(item);
      item = this.readValueItem(productionEntry, "INT32U", "Offset", String.format(pathPattern, sConsumptionId, sId, "Offset"));
      group.getItems().add(item);
      item = this.readValueItem(productionEntry, "INT32U", "Size", String.format(pathPattern, sConsumptionId, sId, "Size"));
      group.getItems().add(item);
      item = this.readValueItem(productionEntry, "INT32U", "BitOffset", String.format(pathPattern, sConsumptionId, sId, "BitOffset"));
      group.getItems().add(item);

      long nValidBit = Long.parseLong(productionEntry.getChildText("ValidBit"));
      // 0xFFFFFFFF: the valid bit is not an element of the production
      if (nValidBit == 4294967295L) {
         // In this branch the fsst comes from the production's tProduction_ID attribute, the
         // offset is stored as the 4294967295 value itself and the bit offset as 0.
         String productionFsst = this.getProductionFsst(sId);
         String productionFsstPath = String.format(pathPattern, sConsumptionId, sId, "ValidBit.Fsst");

         TypedValue fsstItem = ValueFactory.create(ValueType.STRING, productionFsst, productionFsstPath);
         group.getItems().add(fsstItem);
         String sValidBitPath = String.format(pathPattern, sConsumptionId, sId, "ValidBit.Offset");
         TypedValue validBit = ValueFactory.create(ValueType.INT32U, nValidBit, sValidBitPath);
         group.getItems().add(validBit);
         String sValidBitPath2 = String.format(pathPattern, sConsumptionId, sId, "ValidBit.BitOffset");
         validBit = ValueFactory.create(ValueType.INT32U, 0L, sValidBitPath2);
         group.getItems().add(validBit);
      } else {
         // Otherwise ValidBit is read as the Index of another element of the same production,
         // whose fsst attribute, Offset and BitOffset fill the triple; that Index must exist.
         Element validBit = this.findProductionElement(sId, nValidBit);
         String fsstPath = String.format(pathPattern, sConsumptionId, sId, "ValidBit.Fsst");
         TypedValue fsstItem = ValueFactory.create(ValueType.STRING, validBit.getAttributeValue("fsst"), fsstPath);
         group.getItems().add(fsstItem);
         item = this.readValueItem(validBit, "INT32U", "Offset", String.format(pathPattern, sConsumptionId, sId, "ValidBit.Offset"));
         group.getItems().add(item);
         item = this.readValueItem(validBit, "INT32U", "BitOffset", String.format(pathPattern, sConsumptionId, sId, "ValidBit.BitOffset"));
         group.getItems().add(item);
      }

      mappings.add(group);
   }

   // Resolves the entry's Index among the consumption's data-flow elements and builds one group
   // keyed by that element's Offset and BitOffset, holding Offset, Size, BitOffset,
   // InvalidityReaction, DefaultValue and fsst. For consumption C the Size path is
   // mappinglist.cons.cons.C[Size].
   private void readConsumptionMappingEntry(Element p_entryElement,
            String sConsumptionId) {
      String pathPattern = "mappinglist.cons.cons.%s[%s]";
      List mappings = (List) this.consumptionGroups.get(sConsumptionId);
      if (mappings == null) {
         mappings = new ArrayList();
         this.consumptionGroups.put(sConsumptionId, mappings);
      }
      // Precondition: the consumption was read from a matching data flow and has an element with
      // this Index, or the null result throws on the next line.
      Element consumptionEntry = this.findConsumptionElement(sConsumptionId, Long
               .parseLong(p_entryElement.getChildText("Index")));

      String consumptionOffset = consumptionEntry.getChildText("Offset");
      String consumptionBitOffset = consumptionEntry.getChildText("BitOffset");
      MappingGroup group = new MappingGroup(this, consumptionOffset, consumptionBitOffset);

      TypedValue item = this.readValueItem(consumptionEntry, "INT32U", "Offset", String.format(pathPattern, sConsumptionId, "Offset"));
      group.getItems().add(item);
      item = this.readValueItem(consumptionEntry, "INT32U", "Size", String.format(pathPattern, sConsumptionId, "Size"));
      group.getItems().add(item);
      item = this.readValueItem(consumptionEntry, "INT32U", "BitOffset", String.format(pathPattern, sConsumptionId, "BitOffset"));
      group.getItems().add(item);
      item = this.readValueItem(consumptionEntry, "INT32U", "InvalidityReaction", String.format(pathPattern, sConsumptionId, "InvalidityReaction"));
      group.getItems().add(item);
      String sPath = String.format(pathPattern, sConsumptionId, "DefaultValue");
      // An empty DefaultValue element is stored as 0; the element must be present, because
      // getChildText gives null for a missing child and isEmpty then throws.
      String sDefaultValue = consumptionEntry.getChildText("DefaultValue");
      if (sDefaultValue.isEmpty()) {
         sDefaultValue = "0";
      }
      item = ValueFactory.create(ValueType.INT32U, sDefaultValue, sPath);
      group.getItems().add(item);
      sPath = String.format(pathPattern, sConsumptionId, "fsst");
      item = ValueFactory.create(ValueType.STRING, consumptionEntry.getAttributeValue("fsst"), sPath);
      group.getItems().add(item);
      mappings.add(group);
   }

   // Linear search of the production's ListOfElements for the element whose Index text equals the
   // number, returning null when none matches; it behaves the same as findProductionElementAt.
   private Element findProductionElement(String p_productionId, long p_offset) {
      List elements;
      Element prodElement;
      prodElement = (Element) this.productionElementsById.get(p_productionId);
      elements = prodElement.getChild("ListOfElements").getChildren(
               "Element");

      for (Iterator it = elements.iterator(); it.hasNext();) {
         Element current = (Element) it.next();
         long index = Long.parseLong(current.getChildText("Index"));
         if (index == p_offset)
            return current;
      }
      return null;
   }

   // Returns the fsst attribute of the production's tProduction_ID child as found in the data
   // flow, or null when that attribute is absent.
   private String getProductionFsst(String productionId) {
      Element elem = (Element) this.productionElementsById.get(productionId);
      elem = elem.getChild("tProduction_ID");
      return elem.getAttributeValue("fsst");
   }

   // Same linear Index search as findProductionElement; an unknown production ID fails on the map
   // lookup before the search starts.
   private Element findProductionElementAt(String p_productionId, long p_offset) {
      List elements;
      Element prodElement;
      prodElement = (Element) this.productionElementsById.get(p_productionId);
      elements = prodElement.getChild("ListOfElements").getChildren(
               "Element");

      for (Iterator it = elements.iterator(); it.hasNext();) {
         Element current = (Element) it.next();
         long index = Long.parseLong(current.getChildText("Index"));
         if (p_offset != index)
            continue;
         return current;
      }
      return null;
   }

   // Linear search of the consumption's ListOfElements by Index; returns null if no element
   // matches, and an unknown consumption ID fails on the map lookup.
   private Element findConsumptionElement(String sConsumptionId,
            long nConsumptionIndex) {
      List elements;
      Element consElement;
      consElement = (Element) this.consumptionElementsById.get(sConsumptionId);
      elements = consElement.getChild("ListOfElements").getChildren(
               "Element");

      for (Iterator it = elements.iterator(); it.hasNext();) {
         Element current = (Element) it.next();
         long index = Long.parseLong(current.getChildText("Index"));
         if (index == nConsumptionIndex)
            return current;
      }

      return null;
   }

   // Copies the dependency list before sorting it by consumption ID, so the document order is
   // untouched and every dependency is emitted in ID order.
   private void readDependencyList(Element p_sspElement) {
      List dependencyList;
      dependencyList = p_sspElement.getChild("CONSUMPTIONPRODUCTIONDEPENENCYLIST").getChildren("ConsumptionProductionDependancy");
      dependencyList = new ArrayList(dependencyList);
      Collections.sort(dependencyList, new ConsumptionIdComparator(this));
      String sPathPattern = "dependencylist.cons.%s[Id]";
      String sPathPattern2 = "dependencylist.cons.%s.prod.%s[Id]";
      for (Iterator it = dependencyList.iterator(); it.hasNext(); readDependencyInfo(
               (Element) it.next(), sPathPattern, sPathPattern2));
   }

   // Adds the consumption ID, then its productions sorted by ID. Example: consumption C listing
   // productions Q then P gives dependencylist.cons.C[Id], then dependencylist.cons.C.prod.P[Id],
   // then dependencylist.cons.C.prod.Q[Id].
   private void readDependencyInfo(Element p_dependencyElement, String sPathPattern,
            String sPathPattern2) {
      String sConsumptionId = p_dependencyElement.getChild("tConsumption_ID").getChildText("SSPIDMD5");
      String sPath = String.format(sPathPattern, sConsumptionId);
      TypedValue id = ValueFactory.create(ValueType.SSP_ID, sConsumptionId, sPath);
      this.result.add(id);
      List productions = new ArrayList(p_dependencyElement.getChild("ListOfProductions").getChildren("tProduction_ID"));
      Collections.sort(productions, new ProductionIdComparator(this));
      for (Iterator it = productions.iterator(); it.hasNext();) {
         Element production = (Element) it.next();
         String sProductionId = production.getChildText("SSPIDMD5");
         sPath = String.format(sPathPattern2, sConsumptionId, sProductionId);
         id = ValueFactory.create(ValueType.SSP_ID, sProductionId, sPath);
         this.result.add(id);
      }
   }

   // Values of all data blocks are buffered, so every production value of this SSPCMDBCONFIG
   // precedes every consumption value; the buffers are then cleared, while the lookup maps keep
   // growing for the rest of the document.
   private void readDataBlocks(Element p_sspElement) {
      List dataBlocks;
      dataBlocks = p_sspElement.getChildren("ENTITYDATABLOCKS");
      for (Iterator it = dataBlocks.iterator(); it.hasNext(); this
               .readDataBlock((Element) it.next()))
         ;
      this.result.addAll(this.producerEntries);
      this.result.addAll(this.consumerEntries);
      this.producerEntries.clear();
      this.consumerEntries.clear();
   }

   // chidCount is set before the loop so isChannelMatch knows whether this block has a single
   // SSPCHID; each matching block adds productions before consumptions.
   private void readDataBlock(Element p_dataBlock) {
      List sspChid = p_dataBlock.getChildren("SSPCHID");
      this.chidCount = sspChid.size();
      for (Iterator it = sspChid.iterator(); it.hasNext();) {
         Element chidElement = (Element) it.next();
         if (isChannelMatch(chidElement)) {
            readProductionDataFlow(chidElement);
            readConsumptionDataFlow(chidElement);
         }
      }
   }

   // Channel 1 takes only chid 1; any other channel takes chid 2, or chid 1 when it is the block's
   // only SSPCHID. Example: a block with chids 1 and 2 gives 1 to channel 1 and 2 to channel 2,
   // while a block with only chid 1 serves both. A non-numeric chid throws NumberFormatException.
   private boolean isChannelMatch(Element p_chidElement) {
      String sChid = p_chidElement.getAttributeValue("chid");
      int chid = Integer.parseInt(sChid);
      if (this.channel == 1) {
         if (chid == 1) {
            return true;
         }
      } else {
         if (chid == 2) {
            return true;
         }

         // a single block with chid 1 also serves the other channel
         if ((chid == 1) && (this.chidCount == 1)) {
            return true;
         }

      }
      return false;
   }

   // For each Production of the SSPCHID's DATAFLOWBLOCK it buffers the ID, DefaultValidTime and
   // Length, e.g. df.prod.P[Length], and registers the Production element so mapping entries can
   // resolve it later.
   private void readProductionDataFlow(Element p_dataFlowElement) {
      Element dataFlow;
      Element prodList;
      List productions;
      dataFlow = p_dataFlowElement.getChild("AnyContent");
      dataFlow = dataFlow.getChild("DATAFLOWBLOCK");
      prodList = dataFlow.getChild("ProductionList");
      productions = prodList.getChildren("Production");
      String sPathPattern = "df.prod.%s[%s]";
      for (Iterator it = productions.iterator(); it.hasNext();) {
         Element sspId;
         Element production;
         String sId;
         String sPath;
         TypedValue id;
         production = (Element) it.next();
         sspId = production.getChild("tProduction_ID");
         sId = sspId.getChildText("SSPIDMD5");
         sPath = String.format(sPathPattern, sId, "Id");
         id = ValueFactory.create(ValueType.SSP_ID, sId, sPath);
         this.producerEntries.add(id);
         this.productionElementsById.put(id.getValue(), production);
         TypedValue item = readValueItem(production, "INT32U", "DefaultValidTime", String.format(sPathPattern, sId, "DefaultValitTime"));
         this.producerEntries.add(item);
         item = readValueItem(production, "INT32U", "Length", String.format(sPathPattern, sId, "Length"));
         this.producerEntries.add(item);
      }
   }

   // For each Consumption it registers the element under its SSPIDMD5 text, then buffers ID,
   // Length, GraceTime and the fsst attribute, e.g. df.cons.C[GraceTime].
   private void readConsumptionDataFlow(Element p_dataFlowElement) {
      Element dataFlow;
      Element prodList;
      List productions;
      dataFlow = p_dataFlowElement.getChild("AnyContent");
      dataFlow = dataFlow.getChild("DATAFLOWBLOCK");
      prodList = dataFlow.getChild("ConsumptionList");
      productions = prodList.getChildren("Consumption");
      String sPathPattern = "df.cons.%s[%s]";
      for (Iterator it = productions.iterator(); it.hasNext();) {
         Element sspId;
         Element consumption;
         String sId;
         String sPath;
         TypedValue id;
         consumption = (Element) it.next();
         sspId = consumption.getChild("tConsumption_ID");
         sId = sspId.getChildText("SSPIDMD5");
         this.consumptionElementsById.put(sId, consumption);
         sPath = String.format(sPathPattern, sId, "Id");
         id = ValueFactory.create(ValueType.SSP_ID, sId, sPath);
         this.consumerEntries.add(id);
         TypedValue item = readValueItem(consumption, "INT32U", "Length", String.format(sPathPattern, sId, "Length"));
         this.consumerEntries.add(item);
         item = readValueItem(consumption, "INT32U", "GraceTime", String.format(sPathPattern, sId, "GraceTime"));
         this.consumerEntries.add(item);
         String sFsst = consumption.getAttributeValue("fsst");
         sPath = String.format(sPathPattern, sId, "fsst");
         item = ValueFactory.create(ValueType.STRING, sFsst, sPath);
         this.consumerEntries.add(item);
      }
   }

   // Each DocumentContentRootInfo adds its block IDs and version under the path
   // DocumentContentRootInfo.
   private void readContentRootInfo(Element p_contentElement) {
      List contentRootInfo;
      contentRootInfo = p_contentElement.getChildren("DocumentContentRootInfo");
      for (Iterator it = contentRootInfo.iterator(); it.hasNext(); readBlockInfo(
               (Element) it.next(), "DocumentContentRootInfo"))
         ;

   }

   // Every value of every DocumentHeaderBlockInfo is stored under the given parent path, which
   // readHeader passes as DocumentHeaderBlockInfo.
   private void readHeaderBlockInfo(Element p_headerElement,
            String parentPath) {
      List headerBlockInfo;
      headerBlockInfo = p_headerElement.getChildren("DocumentHeaderBlockInfo");

      for (Iterator inner = headerBlockInfo.iterator(); inner.hasNext(); readBlockInfo(
               (Element) inner.next(), parentPath)) {
      }
   }

   // Each DocumentType element is read like a BlockID: its SSPIDMD5 text becomes one SSP_ID value
   // under the given path.
   private void readDocumentType(Element p_headerElement, String parentPath) {
      List elements;
      elements = p_headerElement.getChildren("DocumentType");
      for (Iterator it = elements.iterator(); it.hasNext(); readBlockId(
               (Element) it.next(), parentPath)) {

      }
   }

   // Reads only the first DocumentName child and appends _trans, e.g. Cfg becomes Cfg_trans; a
   // missing name gives null_trans by Java string concatenation.
   private void readDocumentName(Element p_headerElement, String parentPath) {
      String sDocumentName;
      sDocumentName = p_headerElement.getChildText("DocumentName");
      String sDocName = sDocumentName + "_trans";
      TypedValue documentName = ValueFactory.create(ValueType.STRING, sDocName,
               parentPath);
      this.result.add(documentName);
   }

   // Adds one SSP_ID value per BlockID, then one INT32U BlockVersion, all under the same parent
   // path, so only their order in the result tells them apart.
   private void readBlockInfo(Element p_headerElement, String parentPath) {
      List ids;
      ids = p_headerElement.getChildren("BlockID");
      for (Iterator it = ids.iterator(); it.hasNext();) {
         Element id = (Element) it.next();
         readBlockId(id, parentPath);
      }

      TypedValue item = readValueItem(p_headerElement, "INT32U", "BlockVersion",
               parentPath);
      this.result.add(item);
   }

   private void readBlockId(Element p_id, String p_sParentPath) {
      TypedValue item;
      item = readValueItem(p_id, "SSP_ID", "SSPIDMD5", p_sParentPath);
      this.result.add(item);
   }

   // Looks the value type up by enum constant name, so an unknown name throws
   // IllegalArgumentException; the child text is passed on as read and is null when that child is
   // missing.
   private TypedValue readValueItem(Element p_child, String valueType,
            String value, String parentPath) {
      TypedValue item;
      String childText = p_child.getChildText(value);
      item = ValueFactory
               .create(ValueType.valueOf(valueType), childText, parentPath);
      return item;
   }
}
