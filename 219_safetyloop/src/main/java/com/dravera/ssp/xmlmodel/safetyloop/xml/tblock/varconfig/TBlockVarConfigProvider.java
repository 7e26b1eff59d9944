/*
 * Reads a T-Block variable configuration document for one channel and turns it into a flat list of
 * typed values. getDocumentTree supplies a VarConfigDocument, fillHandlers registers handlers that
 * all write into that same document under the element keys, and collectEntries walks the filled
 * document section by section, appending values after the base reader's entries. The document
 * reference is shared by all handlers, so it must exist before fillHandlers runs. collectEntries
 * drops it at the end so the next getDocumentTree call starts from an empty document.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.tblock.varconfig;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.AbstractDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.reader.AccessIdHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.reader.ChannelFsHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.reader.DocumentContentReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.reader.InstanceDataHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.reader.InstanceDataTextHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.reader.StorageClassHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.reader.U32FieldHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.Block;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.Range;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.Reference;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.Section;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.SectionContent;
import com.dravera.ssp.xmlmodel.safetyloop.xml.reader.tblock.varconfig.model.VarConfigDocument;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model3.Variable;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * T-Block variable configuration information provider.
 */
public class TBlockVarConfigProvider extends AbstractDocumentReader {

    /**
     * Keys under which handlers are registered; TBLOCK_KEY and the section-entry keys below are
     * also reused as tags on the values collectEntries emits.
     */
    private static String TBLOCK_KEY = "SSPTBLOCK";
    private static String IDMD5_KEY = "SSPIDMD5";
    private static String VARCONFIG_INSTANCE_KEY = "SSPTBLOCKVARCONFIGINSTANCEDATA";
    
    /**
     * Field keys of the instance data, all parsed by one shared U32FieldHandler.
     */
    private static String INSTANCE_NUMBER_KEY = "u32InstanceNumber";
    private static String OFFSET_IN_INSTANCE_KEY = "u32OffsetInInstance";
    private static String VAR_SIZE_KEY = "u32VarSize";
    private static String OFFSET_IN_RAM_INSTANCE_KEY = "u32OffsetInRAMInstance";
    private static String VARIABLE_SIZE_KEY = "u32VariableSize";
    private static String CODE_INDEX_KEY = "u32CodeIndex";
    private static String INIT_DATA_OFFSET_KEY = "u32InitDataOffset";
    private static String INIT_DATA_SIZE_KEY = "u32InitDataSize";
    private static String SOURCE_OFFSET_LOCAL_KEY = "u32OffsetOfSourceInLocalInstance";
    private static String DESTINATION_OFFSET_GLOBAL_KEY = "u32OffsetOfDestinationInGlobalInstance";

    /**
     * Keys for the four lists inside a header; one DocumentContentReader handles all of them, and
     * each list is later emitted under its own key.
     */
    private static String RAM_VARIABLE_KEY = "SSPTBLOCKVARCONFIGRAMVARIABLE";
    private static String NV_VARIABLE_KEY = "SSPTBLOCKVARCONFIGNVVARIABLE";
    private static String FUNCTION_REFERENCE_KEY = "SSPTBLOCKVARCONFIGFUNCTIONREFERENCE";
    private static String GLOBAL_REFERENCE_KEY = "SSPTBLOCKVARCONFIGGLOBALREFERENCE";

    private static String PROXY_VAR_VALUE_KEY = "TDATAPROXYVARVALUE";
    private static String STORAGE_CLASS_KEY = "u8eStorageClass";
    private static String INSTANCE_DATA_KEY = "SSPTBlockVarConfigInstanceData";

    private VarConfigDocument varConfig;
    private int channel;
    
    /**
     * The channel is only kept to hand to the ChannelFsHandler for the block key.
     */
    public TBlockVarConfigProvider(int channel) {
        this.channel = channel;
    }
    
    @Override
    protected DocumentModel getDocumentTree() {
        // Created on first call and reused until collectEntries resets the field.
        if (varConfig == null) {
            varConfig = new VarConfigDocument();
        }
        return varConfig;
    }

    @Override
    protected void fillHandlers(Map handlerMap) {
        
        // Each handler is built with the current varConfig reference, so if getDocumentTree has
        // not run yet they all receive null.
        handlerMap.put(TBLOCK_KEY, new ChannelFsHandler(varConfig, channel));
        handlerMap.put(IDMD5_KEY, new AccessIdHandler(varConfig));
        handlerMap.put(VARCONFIG_INSTANCE_KEY, new InstanceDataHandler(varConfig));

        // A single instance is mapped to ten keys, so anything it keeps between calls is shared by
        // all those fields.
        U32FieldHandler u32Handler = new U32FieldHandler(varConfig);
        handlerMap.put(INSTANCE_NUMBER_KEY, u32Handler);
        handlerMap.put(OFFSET_IN_INSTANCE_KEY, u32Handler);
        handlerMap.put(VAR_SIZE_KEY, u32Handler);
        handlerMap.put(OFFSET_IN_RAM_INSTANCE_KEY, u32Handler);
        handlerMap.put(VARIABLE_SIZE_KEY, u32Handler);
        handlerMap.put(CODE_INDEX_KEY, u32Handler);
        handlerMap.put(INIT_DATA_OFFSET_KEY, u32Handler);
        handlerMap.put(INIT_DATA_SIZE_KEY, u32Handler);
        handlerMap.put(SOURCE_OFFSET_LOCAL_KEY, u32Handler);
        handlerMap.put(DESTINATION_OFFSET_GLOBAL_KEY, u32Handler);
        
        DocumentContentReader contentReader = new DocumentContentReader(varConfig);
        handlerMap.put(RAM_VARIABLE_KEY, contentReader);
        handlerMap.put(NV_VARIABLE_KEY, contentReader);
        handlerMap.put(FUNCTION_REFERENCE_KEY, contentReader);
        handlerMap.put(GLOBAL_REFERENCE_KEY, contentReader);

        handlerMap.put(PROXY_VAR_VALUE_KEY, new InstanceDataTextHandler(varConfig));
        handlerMap.put(STORAGE_CLASS_KEY, new StorageClassHandler(varConfig));
    }
    
    @Override
    protected List collectEntries() {
        // Base entries come first; section values are appended to the same list in document order.
        // Throws NullPointerException if called while varConfig is null.
        List list = super.collectEntries();
        for (Section section : (LinkedList<Section>) varConfig.getSections()) {
            // Each section starts with its name as an SSP_ID value, followed by the entries of all
            // its headers.
            list.add(ValueFactory.create(ValueType.SSP_ID, section.getName(), TBLOCK_KEY));
            addBlockInstances(list, section);
        }
        // Dropping the document lets the next read create a fresh one instead of appending to this
        // one's sections.
        varConfig = null;
        return list;
    }

    /**
     * Adds the instance data and the variable entries of every header of the section.
     */
    private void addBlockInstances(List list, Section section) {

        // Per header the order is fixed: version, then RAM variables, NV variables, function
        // references and global references. For example a header with two RAM references and one
        // NV variable adds 1 + 2×3 + 5 = 12 entries.
        for (SectionContent content : (LinkedList<SectionContent>) section.getHeaders()) {
            list.add(ValueFactory.create(ValueType.INT32U, content.getVersion(), INSTANCE_DATA_KEY));
            addRamVariables(list, content);
            addNvVariables(list, content);
            addFunctionReferences(list, content);
            addGlobalReferences(list, content);
        }
    }

    private void addRamVariables(List list, SectionContent content) {
        // Three values per reference: block id and version as INT32U, description as CODE.
        for (Reference reference : (LinkedList<Reference>) content.getVarConfigs()) {
            list.add(ValueFactory.create(ValueType.INT32U, reference.getBlockId(), RAM_VARIABLE_KEY));
            list.add(ValueFactory.create(ValueType.INT32U, reference.getVersion(), RAM_VARIABLE_KEY));
            list.add(ValueFactory.create(ValueType.CODE, reference.getDescription(), RAM_VARIABLE_KEY));
        }
    }

    private void addNvVariables(List list, SectionContent content) {
        // Five values per variable, with the kind as a one-byte INT8U.
        for (Variable variable : (LinkedList<Variable>) content.getNvVarConfigs()) {
            list.add(ValueFactory.create(ValueType.SSP_ID, variable.getId(), NV_VARIABLE_KEY));
            list.add(ValueFactory.create(ValueType.INT32U, variable.getOffset(), NV_VARIABLE_KEY));
            list.add(ValueFactory.create(ValueType.INT8U, variable.getKind(), NV_VARIABLE_KEY));
            list.add(ValueFactory.create(ValueType.INT32U, variable.getSize(), NV_VARIABLE_KEY));
            list.add(ValueFactory.create(ValueType.CODE, variable.getDescription(), NV_VARIABLE_KEY));
        }
    }

    private void addFunctionReferences(List list, SectionContent content) {
        // Six values per block; the name comes last as an SSP_ID.
        for (Block block : (LinkedList<Block>) content.getFunctionRefs()) {
            list.add(ValueFactory.create(ValueType.INT32U, block.getBlockId(), FUNCTION_REFERENCE_KEY));
            list.add(ValueFactory.create(ValueType.INT32U, block.getOffset(), FUNCTION_REFERENCE_KEY));
            list.add(ValueFactory.create(ValueType.INT32U, block.getLength(), FUNCTION_REFERENCE_KEY));
            list.add(ValueFactory.create(ValueType.INT32U, block.getSize(), FUNCTION_REFERENCE_KEY));
            list.add(ValueFactory.create(ValueType.INT32U, block.getChecksum(), FUNCTION_REFERENCE_KEY));
            list.add(ValueFactory.create(ValueType.SSP_ID, block.getName(), FUNCTION_REFERENCE_KEY));
        }
    }

    private void addGlobalReferences(List list, SectionContent content) {
        for (Range range : (LinkedList<Range>) content.getGlobalRefs()) {
            // Start is converted to its decimal text with Long.toString before being passed, while
            // end is passed as returned; each range yields two INT32U values.
            list.add(ValueFactory.create(ValueType.INT32U, Long.toString(range.getStart()), GLOBAL_REFERENCE_KEY)); 
            list.add(ValueFactory.create(ValueType.INT32U, range.getEnd(), GLOBAL_REFERENCE_KEY));
        }
    }
}
