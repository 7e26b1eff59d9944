/*
 * Reads an analogue module parameter document into a ConfigurationContent and flattens it into a
 * list of typed values. fillHandlers registers handlers by element local name. While the base
 * reader streams the XML, ModuleStructureHandler appends modules and parameter items, and the
 * value handlers fill them in. collectEntries then walks the filled model and appends entries
 * after those of the base class.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.device.parameter;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.AbstractDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.parameter.handler.ModuleParameterReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.content.device.parameter.handler.ModuleStructureHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.content.device.parameter.handler.ParameterValueHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.content.device.parameter.handler.Unsigned32Handler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.parameter.model.ConfigurationContent;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.parameter.model.ModuleBlock;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.parameter.model.ParameterItem;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MbusParamXmlReader extends AbstractDocumentReader {

    private ConfigurationContent configuration;

    @Override
    protected DocumentModel getDocumentTree() {
        // Created once and returned on later calls, so the handlers and collectEntries work on one
        // model.
        if (configuration == null) {
            configuration = new ConfigurationContent();
        }
        return configuration;
    }

    @Override
    protected void fillHandlers(Map map) {
        // Handlers get the field as it stands now, so getDocumentTree must have run before
        // fillHandlers, or they receive null.
        final ParameterValueHandler paramValueHandler = new ParameterValueHandler(configuration);
        // One instance serves all five names; it decides by full path, so the local name only
        // routes the element to it.
        map.put("u8ID", paramValueHandler);
        map.put("u16Value", paramValueHandler);
        map.put("s16Value", paramValueHandler);
        map.put("u16SlotNumber", paramValueHandler);
        map.put("u16ModuleNumber", paramValueHandler);

        map.put("u32Value", new Unsigned32Handler(configuration));

        final ModuleParameterReader moduleParamReader = new ModuleParameterReader(configuration);
        map.put("u48Value", moduleParamReader);
        map.put("u64Value", moduleParamReader);

        final ModuleStructureHandler structureHandler = new ModuleStructureHandler(configuration);
        map.put("RIO_MBUS_PARAMETER_CONTENT", structureHandler);
        map.put("atAnalogueModules", structureHandler);
        map.put("atModuleParameter", structureHandler);
        map.put("atChannel", structureHandler);
        map.put("atParameter", structureHandler);
    }

    // Appends slot, module id and each module/channel parameter id-value pair per module.
    @Override
    protected List collectEntries() {
        final ConfigurationContent model = (ConfigurationContent) getDocumentTree();
        List entries = super.collectEntries();
        // Per module the order is SlotNbr, ModuleId, then an id/value pair for each module
        // parameter and then for each channel parameter. For example, slot 3, id 7 and one
        // parameter 2 = 100 yield SlotNbr 3, ModuleId 7, ModuleParamId 2, ModuleParamValue "100".
        for (ModuleBlock mbusModule : (LinkedList<ModuleBlock>) model.getModules()) {
            entries.add(ValueFactory.create(ValueType.INT16U, mbusModule.getNumber(), "SlotNbr"));
            entries.add(ValueFactory.create(ValueType.INT16U, mbusModule.getIndex(), "ModuleId"));
            for (ParameterItem item : (LinkedList<ParameterItem>) mbusModule.getParameters()) {
                entries.add(ValueFactory.create(ValueType.INT16U, item.getID(), "ModuleParamId"));
                // The value is passed as text, with the type taken from the element it came from,
                // so each item must have received a value element by the time this runs.
                entries.add(ValueFactory.create(item.getType(), item.getValue().toString(), "ModuleParamValue"));
            }
            for (ParameterItem item : (LinkedList<ParameterItem>) mbusModule.getChannels()) {
                entries.add(ValueFactory.create(ValueType.INT16U, item.getID(), "ChannelParamId"));
                entries.add(ValueFactory.create(item.getType(), item.getValue().toString(), "ChannelParamValue"));
            }
        }
        return entries;
    }
}
