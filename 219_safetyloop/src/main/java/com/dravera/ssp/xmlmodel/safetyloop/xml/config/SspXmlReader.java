/*
 * Reads an SSP configuration document from a string or a file and turns it into one flat, ordered
 * list of typed values for a single channel. While the base parser runs, every element handler
 * that createHandlers registers writes into one shared SafetyloopElementHandler model.
 * buildMessages then walks that model in a fixed order: document headers, production rows,
 * consumption rows, dependencies, the mapping list and finally the detailed mapping entries. Each
 * part of the model is cleared once every pass that reads it has finished. The document field is
 * assigned only in createHandlers, so building messages relies on the parser having called it
 * first.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.config;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces.IXmlReader;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.TypedValue;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.BlockHeader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.Field;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.Group;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.Header;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.MemoryBlock;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.model.BlockItem;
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
import com.dravera.ssp.xmlmodel.safetyloop.xml.document2.ProductionHandler2;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document2.SspchidHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.DefaultXmlParser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Parses the XML through the inherited parser and then filters the rows by the channel given to
 * the constructor.
 */
public class SspXmlReader extends DefaultXmlParser implements IXmlReader {
    /**
     * The model that every registered handler fills in; it is replaced each time createHandlers
     * runs.
     */
    private SafetyloopElementHandler document;

    /**
     * Used only by isRowIncluded, where it has two cases: channel 1, and every other value.
     */
    private int channel;

    public SspXmlReader(int channel) {
        this.channel = channel;
    }

    @Override
    public List parse(String xml) throws SafetyloopException {
        // The handlers fill the model while parsing, so buildMessages must run after parseString
        // and never before it.
        super.parseString(xml);
        return buildMessages();
    }

    @Override
    public List parse(File file) throws SafetyloopException {
        super.parseFile(file);
        return buildMessages();
    }

    /**
     * Builds the list of messages from the parsed document object model.
     * 
     * @return A concatenated list of Messages.
     */
    private List buildMessages() {
        // Holds TypedValue objects in output order; consumers rely on that order, because each
        // value is identified only by its position and its label.
        List messages = new ArrayList();

        // Document Root Header information
        addBlockHeader(messages, document.getModel().getRootInfo(), "DocumentRootInfo");
        addDocumentHeader(messages, document.getModel().getHeader());
        addBlockHeader(messages, document.getModel().getContentRootInfo(), "DocumentContentRootInfo");
        // Info, header and settings are needed only for the three header passes above, so they are
        // cleared as soon as those passes finish.
        document.getModel().clearInfo();
        document.getModel().clearHeader();
        document.getModel().clearSettings();

        // Table messages
        addProductionTableRows(messages);
        // These two row passes remove rejected rows through the iterators of the getProductions
        // and getConsumptions lists, and the later passes loop over those same getters.
        addConsumptionTableRows(messages);
        // Consumption Production Dependency List
        addConsumptionDependencies(messages);
        // References are read only by addConsumptionDependencies, so they can go here; the groups
        // are still needed by both mapping passes.
        document.getModel().clearReferences();

        // Consumption Production Mapping List
        addConsumptionMappingList(messages);

        // Consumption Mapping
        addMappingEntries(messages);
        // Groups, tables and blocks are cleared only after addMappingEntries, because it reads all
        // three.
        document.getModel().clearGroups();
        document.getModel().clearTables();
        document.getModel().clearBlocks();

        return messages;
    }

    /**
     * Adds the mapping meta data of each consumption and its mapped productions.
     * 
     * @param messages
     *            A list of stored xml items
     */
    private void addMappingEntries(List messages) {

        // Iterate through Consumptions/Mapping Tables
        for (MemoryBlock block : (List<MemoryBlock>) document.getModel().getConsumptions()) {
            // Mappings are looked up by consumption id; a null result means the consumption has no
            // mapping and is skipped entirely.
            Group group = document.getModel().getMapping(block.getId());
            if (group != null) {
                // More than one type of output per Consumption may exsist
                for (TypeDef type : (List<TypeDef>) group.getTypeDefs()) {
                    // Collect Mapping information
                    BlockItem entry = block.findItem(type.getIndex());
                    if (entry != null) {
                        addConsumptionElement(messages, block, entry);

                        for (Value value : (List<Value>) type.getValues()) {

                            // Search through all production tables until an production
                            // matches the production id in the mapping
                            Table table = findProductionById(value.getProductionId());
                            if (table != null) {
                                Field f = table.findField(value.getIndex());
                                if (f != null) {
                                    addProductionElement(messages, table, f);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Search through all production tables.
     * 
     * @param id
     *            Desired production id to look for, compared ignoring case
     * @return The production table with that id, or null if there is none
     */
    private Table findProductionById(String id) {
        for (Table table : (List<Table>) document.getModel().getProductions()) {
            // The first table whose id matches ignoring case is returned, so "P1" also finds a
            // table with id "p1".
            if (table.getId().equalsIgnoreCase(id)) {
                return table;
            }
        }
        return null;
    }

    private void addConsumptionElement(List messages, MemoryBlock block, BlockItem entry) {
        String consID = block.getId();

        // cons
        messages.add(createStringMessage("SSP_ID", consID, "CONSUMPTIONMAPPING.consSSPID"));
        messages.add(createNumberMessage("INT32U", entry.getOffset(), "cons " + consID + " Offset")); // Offset
        messages.add(createNumberMessage("INT32U", entry.getNumberOfElements(), "cons " + consID + " NumberOfElements")); // NumberOfElements
        messages.add(createNumberMessage("INT32U", entry.getSize(), "cons " + consID + " Size")); // Size
        messages.add(createNumberMessage("INT32U", entry.getBitOffset(), "cons " + consID + " BitOffset")); // BitOffset
        messages.add(createNumberMessage("INT32U", entry.getInvalidityReaction(), "cons " + consID + " InvalidityReaction")); // Invalidity
        // Reaction

        messages.add(createStringMessage("STRING", entry.getDefaultValue(), "cons " + consID + " DefaultValue")); // DefaultValue
        messages.add(createStringMessage("STRING", entry.getFsst(), "cons " + consID + " fsst")); // fsst
    }

    private void addProductionElement(List messages, Table table, Field col) {
        String prodId = table.getId();
        // Here the production id is emitted with type STRING, while other passes emit ids as
        // SSP_ID.
        messages.add(createStringMessage("STRING", table.getId(), "CONSUMPTIONMAPPING.prodSSPID"));
        messages.add(createNumberMessage("INT32U", col.getOffset(), "prod " + prodId + " Offset"));
        messages.add(createNumberMessage("INT32U", col.getSize(), "prod " + prodId + " Size"));
        messages.add(createNumberMessage("INT32U", col.getBitOffset(), "prod " + prodId + " BitOffset"));

        // Check if a LValidBit Is Defined : We need Reliably the Position of LValidBit
        long index = col.getValidBitIndex();
        // Both branches emit three values, so a production record has the same length whether or
        // not a valid bit is defined.
        if (index != 4294967295L) {
            // With a valid bit, its fsst, offset and bit offset are taken from the linked field.
            Field validBitCol = col.getValidBitField();
            messages.add(createStringMessage("STRING", validBitCol.getFsst(), "prod " + prodId + " lValidBit.fsst"));
            messages.add(createNumberMessage("INT32U", validBitCol.getOffset(), "prod " + prodId + "lValidBit.Offset"));
            messages.add(createNumberMessage("INT32U", validBitCol.getBitOffset(), "prod " + prodId + "lValidBit.BitOffset"));
        } else {
            // Can't define an LValidBit
            messages.add(createStringMessage("STRING", table.getFsst(), "prod " + prodId + "lValidBit.Offset"));
            // Without a valid bit, the table fsst, the marker value 4294967295 and a bit offset of
            // 0 are emitted.
            messages.add(createNumberMessage("INT32U", index, "prod " + prodId + "lValidBit.Offset"));
            messages.add(createNumberMessage("INT32U", 0L, "prod " + prodId + "lValidBit.BitOffset"));
        }

        messages.add(createNumberMessage("INT32U", col.getNumberOfElements(), "prod " + prodId + " NumberOfElements"));
    }

    private void addProductionTableRows(List messages) {
        // Add Production Information, dropping rows not used by this channel
        for (Iterator p = document.getModel().getProductions().iterator(); p.hasNext();) {
            // Each production row is three values: id, default valid time and length in bytes.
            Table prod = (Table)p.next();

            if (isRowIncluded(prod.getChannelId(), prod.getCounter())) {
                messages.add(createStringMessage("SSP_ID", prod.getId(), "prodTableConfigRow.sspID"));
                messages.add(createNumberMessage("INT32U", prod.getDefaultValidTime(), "prodTableConfigRow.lDefaultValidTime"));
                messages.add(createNumberMessage("INT32U", prod.getLength(), "prodTableConfigRow.lDatLengthInBytes"));
            } else {
                // Removing through the iterator avoids ConcurrentModificationException and drops
                // the row from the list that this loop walks.
                p.remove();
            }
        }
    }

    private void addConsumptionTableRows(List messages) {
        // Add Consumption Information, dropping rows not used by this channel
        for (Iterator it = document.getModel().getConsumptions().iterator(); it.hasNext();) {
            // Each consumption row is four values: id, length, grace time and fsst.
            MemoryBlock c = (MemoryBlock)it.next();
            if (isRowIncluded(c.getChannelId(), c.getCounter())) {
                messages.add(createStringMessage("SSP_ID", c.getId(), "consTableConfigRow.sspID"));
                messages.add(createNumberMessage("INT32U", c.getLength(), "consTableConfigRow.lDataLengthInBytes"));
                messages.add(createNumberMessage("INT32U", c.getGraceTime(), "consTableConfigRow.lGraceTime"));
                messages.add(createStringMessage("STRING", c.getFsst(), "consTableConfigRow.fsst"));
            } else {
                it.remove();
            }
        }
    }

    private void addConsumptionDependencies(List messages) {
        for (MemoryBlock block : (List<MemoryBlock>) document.getModel().getConsumptions()) {
            // For each consumption that has a dependency entry, the consumption id from the
            // reference is emitted, followed by each of its production ids in list order.
            Reference reference = document.getModel().getDependency(block.getId());
            if (reference != null) {
                messages.add(ValueFactory.create(ValueType.SSP_ID, reference.getConsumptionId(),
                        "CONSUMPTIONPRODUCTIONDEPENENCYLIST:consSSPID"));

                for (String prodId : (List<String>)reference.getProductionIds()) {
                    messages.add(ValueFactory.create(ValueType.SSP_ID, prodId,
                            "CONSUMPTIONPRODUCTIONDEPENENCYLIST:prodSSPID"));
                }
            }
        }
    }

    private void addConsumptionMappingList(List messages) {
        for (MemoryBlock block : (List<MemoryBlock>) document.getModel().getConsumptions()) {
            // This list records only ids: it emits every production id named by every type
            // definition, without checking that a matching production table exists.
            Group group = document.getModel().getMapping(block.getId());
            if (group != null) {
                messages.add(ValueFactory.create(ValueType.SSP_ID, group.getConsumptionId(),
                        "CONSUMPTIONMAPPINGLIST:consSSPID"));

                for (Iterator i = group.getTypeDefs().iterator(); i.hasNext();) {
                    TypeDef typeDef = (TypeDef)i.next();
    
                    for (Value value : (List<Value>)typeDef.getValues()) {
                        messages.add(ValueFactory.create(ValueType.SSP_ID,
                                value.getProductionId(), "CONSUMPTIONMAPPINGLIST:prodSSPID"));
                    }
                }
            }
        }
    }

    private void addDocumentHeader(List messages, Header header) {
        // The header's own block info comes first, followed by the document type and then the
        // document name.
        addBlockHeader(messages, header.getBlockHeader(), "DocumentHeaderBlockInfo");
        messages.add(createStringMessage("SSP_ID", header.getDocumentType(), "DocumentHeader.documentType"));
        messages.add(createStringMessage("STRING", header.getDocumentName(), "DocumentHeader.documentName"));

    }

    private void addBlockHeader(List messages, BlockHeader blockHeader, String dataPrefix) {
        // Every block header is emitted as an id and a version, labelled with the given prefix.
        messages.add(createStringMessage("SSP_ID", blockHeader.getId(), dataPrefix + ".sspID"));
        messages.add(createNumberMessage("INT32U", blockHeader.getVersion(), dataPrefix + ".version"));
    }

    private TypedValue createStringMessage(String type, String value, String lable) {
        // ValueType.valueOf throws IllegalArgumentException for an unknown name; the only names
        // passed in this class are SSP_ID, STRING and INT32U.
        return ValueFactory.create(ValueType.valueOf(type), value, lable);
    }

    private TypedValue createNumberMessage(String type, long value, String lable) {
        return ValueFactory.create(ValueType.valueOf(type), value, lable);
    }

    /**
     * Example: on channel 1, department 1 is included and department 2 is excluded. On channel 2,
     * department 2 is included, department 1 with count 1 is included, department 1 with count 3
     * is excluded, and department 3 is excluded. The counter is read only when the channel is not
     * 1 and the department is 1.
     */
    private boolean isRowIncluded(int department, ConfigCounter count) {
        // Channel 1 takes rows of kind 1 only; any other channel takes rows of kind 2,
        // and rows of kind 1 whose counter is exactly one.
        if (channel == 1) {
            if (department == 1) {
                return true;
            }
        } else {
            if (department == 2) {
                return true;
            } else if (department == 1 && count.getCount() == 1) {
                return true;
            }
        }
        
        return false;
    }

    @Override
    protected Map createHandlers() {

        // A new model is created on every call, and every handler below receives this same
        // instance.
        document = new SafetyloopElementHandler();
        Map handlers = new HashMap();
        // Map keys are XML element names, and each one maps to the handler for that element.
        handlers.put("Document", new DelegatingHandler(document));
        handlers.put("SSPIDMD5", new IdentifierHandler(document));
        handlers.put("BlockVersion", new DocumentInfoHandler(document));
        handlers.put("DocumentName", new DocumentHeaderHandler(document));
        handlers.put("Production", new ProductionHandler2(document));
        handlers.put("Consumption", new ConsumptionHandler(document));
        handlers.put("DefaultValidTime", new ProductionHandler(document));
        handlers.put("Length", new LengthHandler(document));
        handlers.put("GraceTime", new GraceTimeHandler(document));
        handlers.put("ENTITYDATABLOCKS", new EntityDataBlocksHandler(document));
        handlers.put("SSPCHID", new SspchidHandler(document));
        handlers.put("ConsumptionProductionDependancy", new ConsumptionProductionDependencyHandler(document));
        handlers.put("ConsumptionMapping", new ConsumptionMappingHandler(document));
        handlers.put("Element", new ElementListHandler(document));
        handlers.put("ProductionElement", new ConsumptionElementHandler(document));
        // One handler instance is shared by all the per-item tags below, so those tags all update
        // the same handler.
        DataFlowElementHandler dataFlowElementHandler = new DataFlowElementHandler(document);
        handlers.put("Index", dataFlowElementHandler);
        handlers.put("Offset", dataFlowElementHandler);
        handlers.put("Size", dataFlowElementHandler);
        handlers.put("BitOffset", dataFlowElementHandler);
        handlers.put("InvalidityReaction", dataFlowElementHandler);
        handlers.put("DefaultValue", dataFlowElementHandler);
        handlers.put("ValidBit", dataFlowElementHandler);
        handlers.put("NumberOfElements", dataFlowElementHandler);
        // This second put for "DefaultValue" replaces the one above, so DefaultValueHandler
        // handles that element.
        handlers.put("DefaultValue", new DefaultValueHandler(document));
        handlers.put("Type", new ConsumptionTypeHandler(document));
        return handlers;
    }
}
