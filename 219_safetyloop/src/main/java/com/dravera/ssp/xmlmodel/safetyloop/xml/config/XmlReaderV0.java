/*
 * Turns a parsed safety-loop XML configuration into one flat, ordered list of typed values for a
 * single channel. Parsing goes through the inherited DefaultXmlParser, which is handed the
 * tag-to-handler map built in createHandlers; all those handlers share one
 * SafetyloopElementHandler, whose document collects what is parsed. After parsing, collectItems
 * reads that document in a fixed order: document info and header, production and consumption
 * tables filtered by channel, dependencies, mappings and data flows. Each part of the document is
 * cleared once it has been read for the last time.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.config;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.TypedValue;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.BlockHeader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.BlockItem;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.Field;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.Group;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.Header;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.MemoryBlock;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.Reference;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.Table;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.TypeDef;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.Value;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document2.ConsumptionElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document2.ConsumptionHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document2.ConsumptionMappingHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document2.ConsumptionProductionDependencyHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document2.ConsumptionTypeHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document2.DataFlowElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document2.ProductionHandler2;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document2.DefaultValueHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document2.DelegatingHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document2.DocumentHeaderHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document2.DocumentInfoHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document2.ElementListHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document2.EntityDataBlocksHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document2.GraceTimeHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document2.IdentifierHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document2.LengthHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document2.ProductionHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document2.SspchidHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.DefaultXmlParser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads a configuration document for one channel and returns its contents as a flat list of
 * TypedValue rows, in place of a tree.
 */
public class XmlReaderV0 extends DefaultXmlParser implements IXmlReader {
    /**
     * Channel number that isSelected compares against; 1 uses its own rule and every other value
     * shares a second rule.
     */
    private int channel;
    /**
     * Assigned only in createHandlers, so parse and collectItems dereference it on the assumption
     * that createHandlers ran during the parse step.
     */
    private SafetyloopElementHandler handler;

    public XmlReaderV0(int channel) {
        this.channel = channel;
    }

    /**
     * Hands the string argument to the inherited parseString, then builds the row list from what
     * the shared handler collected.
     */
    @Override
    public List parse(final String pathToXml) throws SafetyloopException {
        super.parseString(pathToXml);
        return collectItems();
    }

    /**
     * Same as the string overload, but parses from a file.
     */
    @Override
    public List parse(final File pathToXml) throws SafetyloopException {
        super.parseFile(pathToXml);
        return collectItems();
    }

    /**
     * The order of calls matters: each clear call comes after the last read of that part. The
     * table passes must run before dependency, mapping and data-flow passes because they drop
     * unselected entries from the lists the later passes iterate.
     */
    private List collectItems() {
        List rows = new ArrayList();
        addBlockHeader(rows, handler.getDocument().getRootInfo(), "DocumentRootInfo");
        addHeaderInfo(rows, handler.getDocument().getHeader());
        addBlockHeader(rows, handler.getDocument().getContentRootInfo(), "DocumentContentRootInfo");
        handler.getDocument().clearInfo();
        handler.getDocument().clearHeader();

        handler.getDocument().clearSettings();
        addProductionTableRows(rows);
        addConsumptionTableRows(rows);
        addDependencyRows(rows);
        handler.getDocument().clearReferences();
        addMappingRows(rows);
        addDataFlows(rows);
        handler.getDocument().clearGroups();
        handler.getDocument().clearTables();
        handler.getDocument().clearBlocks();
        return rows;
    }

    /**
     * For each consumption block with a mapping group, each element index is resolved to a block
     * item. That item's seven consumption rows are written first, followed by seven production
     * rows for each producer element whose table and field can both be found. Elements with a
     * missing item, table or field are skipped without adding rows.
     */
    private void addDataFlows(List rows) {
        List<MemoryBlock> consumptions = handler.getDocument().getConsumptions();
        for (MemoryBlock mb : consumptions) {
            Group pg = handler.getDocument().getConsumptionMapping(mb.getId());
            if (pg != null) {
                List<TypeDef> tds = pg.getElements();
                for (TypeDef td : tds) {
                    BlockItem bi = mb.getItem(td.getIndex());
                    if (bi != null) {
                        addConsumptionMapping(rows, mb, bi);
                        List<Value> vals = td.getProductionElements();
                        for (Value v : vals) {
                            Table t = findTable(v.getProducerId());
                            if (t != null) {
                                Field p = t.getItem(v.getIndex());
                                if (p != null) {
                                    addProductionMapping(rows, t, p);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear search over the production tables, matching ids case-insensitively and returning the
     * first hit, or null if none matches.
     */
    private Table findTable(String sspid) {
        List<Table> tables = handler.getDocument().getProductions();
        for (Table t : tables) {
            if (t.getId().equalsIgnoreCase(sspid)) {
                return t;
            }
        }
        return null;
    }

    /**
     * Emits exactly seven rows per call, labelled with the consumption block id: id, offset, size,
     * bit offset, invalidity reaction, default value and fsst.
     */
    private void addConsumptionMapping(List rows, MemoryBlock mb, BlockItem bi) {
        String id = mb.getId();
        rows.add(createValue("SSP_ID", id, "CONSUMPTIONMAPPING.consSSPID"));
        rows.add(createValue("INT32U", bi.getOffset(), "cons " + id + " Offset"));
        rows.add(createValue("INT32U", bi.getSize(), "cons " + id + " Size"));
        rows.add(createValue("INT32U", bi.getBitOffset(), "cons " + id + " BitOffset"));
        rows.add(createValue("INT32U", bi.getInvalidityReaction(), "cons " + id + " InvalidityReaction"));
        rows.add(createValue("STRING", bi.getDefaultValue(), "cons " + id + " DefaultValue"));
        rows.add(createValue("STRING", bi.getFsst(), "cons " + id + " fsst"));
    }

    /**
     * Always emits seven rows: id, offset, size and bit offset, then three valid-bit rows chosen
     * by the field's valid bit.
     */
    private void addProductionMapping(List rows, Table t, Field f) {
        String id = t.getId();
        rows.add(createValue("STRING", t.getId(), "CONSUMPTIONMAPPING.prodSSPID"));
        rows.add(createValue("INT32U", f.getOffset(), "prod " + id + " Offset"));
        rows.add(createValue("INT32U", f.getSize(), "prod " + id + " Size"));
        rows.add(createValue("INT32U", f.getBitOffset(), "prod " + id + " BitOffset"));
        long vb = f.getValidBit();
        // Any valid bit other than 0xFFFFFFFFL takes fsst, offset and bit offset from the separate
        // valid-bit field. For 0xFFFFFFFFL the table's fsst, the raw value 0xFFFFFFFF and a bit
        // offset of 0 are written instead.
        if (vb != 0xFFFFFFFFL) {
            Field vf = f.getValidBitField();
            rows.add(createValue("STRING", vf.getFsst(), "prod " + id + " lValidBit.fsst"));
            rows.add(createValue("INT32U", vf.getOffset(), "prod " + id + "lValidBit.Offset"));
            rows.add(createValue("INT32U", vf.getBitOffset(), "prod " + id + "lValidBit.BitOffset"));
        } else {
            rows.add(createValue("STRING", t.getFsst(), "prod " + id + "lValidBit.Offset"));
            rows.add(createValue("INT32U", vb, "prod " + id + "lValidBit.Offset"));
            rows.add(createValue("INT32U", 0, "prod " + id + "lValidBit.BitOffset"));
        }
    }

    /**
     * Writes three rows per selected production table. A table that isSelected rejects is removed
     * through the iterator of the list getProductions returned, so findTable only finds tables
     * that passed the filter when that list is the document's own.
     */
    private void addProductionTableRows(List rows) {
        List<Table> tables = handler.getDocument().getProductions();
        for (Iterator<Table> iter = tables.iterator(); iter.hasNext(); ) {
            Table t = iter.next();
            // Example: on channel 2, a table with docSource 1 and a counter count of 2 is rejected
            // and removed, so it produces no rows.
            if (isSelected(t.getDocSource(), t.getCounter())) {
                rows.add(createValue("SSP_ID", t.getId(), "prodTableConfigRow.sspID"));
                rows.add(createValue("INT32U", t.getDefaultValidTime(), "prodTableConfigRow.lDefaultValidTime"));
                rows.add(createValue("INT32U", t.getLength(), "prodTableConfigRow.lDatLengthInBytes"));
            } else {
                iter.remove();
            }
        }
    }

    /**
     * Mirrors the production pass with four rows per block (id, length, grace time, fsst).
     * Rejected blocks are removed so that the dependency, mapping and data-flow passes skip them.
     */
    private void addConsumptionTableRows(List rows) {
        List<MemoryBlock> consumptions = handler.getDocument().getConsumptions();
        for (Iterator<MemoryBlock> iter = consumptions.iterator(); iter.hasNext(); ) {
            MemoryBlock p = iter.next();
            if (isSelected(p.getDocSource(), p.getCounter())) {
                rows.add(createValue("SSP_ID", p.getId(), "consTableConfigRow.sspID"));
                rows.add(createValue("INT32U", p.getLength(), "consTableConfigRow.lDataLengthInBytes"));
                rows.add(createValue("INT32U", p.getGraceTime(), "consTableConfigRow.lGraceTime"));
                rows.add(createValue("STRING", p.getFsst(), "consTableConfigRow.fsst"));
            } else {
                iter.remove();
            }
        }
    }

    /**
     * For each remaining consumption with a dependency entry, writes the consumer id once, then
     * one row per producer id in list order; a consumer with no producers yields a single row.
     */
    private void addDependencyRows(List rows) {
        List<MemoryBlock> consumptions = handler.getDocument().getConsumptions();
        for (MemoryBlock mb : consumptions) {
            Reference r = handler.getDocument().getDependency(mb.getId());
            if (r != null) {
                rows.add(ValueFactory.create(ValueType.SSP_ID, r.getConsumerId(), "CONSUMPTIONPRODUCTIONDEPENENCYLIST:consSSPID"));
                for (String cp : (List<String>) r.getProducerIds()) {
                    rows.add(ValueFactory.create(ValueType.SSP_ID, cp, "CONSUMPTIONPRODUCTIONDEPENENCYLIST:prodSSPID"));
                }
            }
        }
    }

    /**
     * Writes one consumer-id row per mapped consumption, then one producer-id row per production
     * element across all of its type definitions. The same producer id can appear more than once
     * if several elements reference it.
     */
    private void addMappingRows(List rows) {
        List<MemoryBlock> consumptions = handler.getDocument().getConsumptions();
        for (MemoryBlock mb : consumptions) {
            Group pg = handler.getDocument().getConsumptionMapping(mb.getId());
            if (pg != null) {
                rows.add(ValueFactory.create(ValueType.SSP_ID, pg.getConsumerId(), "CONSUMPTIONMAPPINGLIST:consSSPID"));
                List<TypeDef> tds = pg.getElements();
                for (TypeDef td : tds) {
                    List<Value> vals = td.getProductionElements();
                    for (Value vf : vals) {
                        rows.add(ValueFactory.create(ValueType.SSP_ID, vf.getProducerId(), "CONSUMPTIONMAPPINGLIST:prodSSPID"));
                    }
                }
            }
        }
    }

    /**
     * Header rows are the block-info id and version, followed by document type and name, four rows
     * in all.
     */
    private void addHeaderInfo(List rows, Header h) {
        addBlockHeader(rows, h.getBlockInfo(), "DocumentHeaderBlockInfo");
        rows.add(createValue("SSP_ID", h.getDocumentType(), "DocumentHeader.documentType"));
        rows.add(createValue("STRING", h.getDocumentName(), "DocumentHeader.documentName"));
    }

    /**
     * Writes two rows, id and version, labelled with the given prefix, for example
     * "DocumentRootInfo.sspID".
     */
    private void addBlockHeader(List rows, BlockHeader b, String prefix) {
        rows.add(createValue("SSP_ID", b.getId(), prefix + ".sspID"));
        rows.add(createValue("INT32U", b.getVersion(), prefix + ".version"));
    }

    /**
     * The type string must match a ValueType constant exactly, because Enum.valueOf throws
     * IllegalArgumentException for any other name.
     */
    private TypedValue createValue(String type, String value, String name) {
        return ValueFactory.create(ValueType.valueOf(type), value, name);
    }

    private TypedValue createValue(String type, long value, String name) {
        return ValueFactory.create(ValueType.valueOf(type), value, name);
    }


    // Decides whether an entry is taken for the configured channel.
    private boolean isSelected(int docSource, ConfigCounter cc) {
        // Channel 1 accepts only docSource 1. Any other channel accepts docSource 2, or docSource
        // 1 when the counter count is exactly 1. Example: channel 2 with docSource 1 and count 1
        // is accepted, while count 3 is rejected; cc is only read in that second branch.
        boolean isSelected = false;
        if (channel == 1) {
            if (docSource == 1) {
                isSelected = true;
            }
        } else {
            if (docSource == 2) {
                isSelected = true;
            } else if (docSource == 1 && cc.getCount() == 1) {
                isSelected = true;
            }
        }
        return isSelected;
    }

    /**
     * Creates the shared handler as a side effect and maps each XML element name to a handler
     * wrapping it. Element names are case-sensitive map keys, so "ENTITYDATABLOCKS" and "SSPCHID"
     * must match the document exactly.
     */
    @Override
    protected Map createHandlers() {
        handler = new SafetyloopElementHandler();
        Map map = new HashMap();
        map.put("Document", new DelegatingHandler(handler));
        map.put("SSPIDMD5", new IdentifierHandler(handler));
        map.put("BlockVersion", new DocumentInfoHandler(handler));
        map.put("DocumentName", new DocumentHeaderHandler(handler));
        map.put("Production", new ProductionHandler2(handler));
        map.put("Consumption", new ConsumptionHandler(handler));
        map.put("DefaultValidTime", new ProductionHandler(handler));
        map.put("Length", new LengthHandler(handler));
        map.put("GraceTime", new GraceTimeHandler(handler));
        map.put("ENTITYDATABLOCKS", new EntityDataBlocksHandler(handler));
        map.put("SSPCHID", new SspchidHandler(handler));
        map.put("ConsumptionProductionDependancy", new ConsumptionProductionDependencyHandler(handler));
        map.put("ConsumptionMapping", new ConsumptionMappingHandler(handler));
        map.put("Element", new ElementListHandler(handler));
        map.put("ProductionElement", new ConsumptionElementHandler(handler));
        // One DataFlowElementHandler instance serves all the data-flow leaf elements, so any state
        // it keeps between elements is shared across those tags.
        DataFlowElementHandler dfeh = new DataFlowElementHandler(handler);
        map.put("Index", dfeh);
        map.put("Offset", dfeh);
        map.put("Size", dfeh);
        map.put("BitOffset", dfeh);
        map.put("InvalidityReaction", dfeh);
        map.put("DefaultValue", dfeh);
        map.put("ValidBit", dfeh);
        // This second put replaces the DataFlowElementHandler entry stored under "DefaultValue" a
        // few lines above, so DefaultValue elements are handled by DefaultValueHandler.
        map.put("DefaultValue", new DefaultValueHandler(handler));
        map.put("Type", new ConsumptionTypeHandler(handler));
        return map;
    }
}
