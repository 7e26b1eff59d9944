/*
 * Builds the skeleton of the parameter model while an XML stream is read. On each analogue module
 * start tag it appends a new ModuleBlock to the shared ConfigurationContent, and on each module or
 * channel parameter start tag it appends an empty ParameterItem to the newest module. The value
 * handlers fill these objects later, so a parent's start tag must be handled before the values of
 * its children are read.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.content.device.parameter.handler;

import com.dravera.ssp.xmlmodel.safetyloop.xml.device.parameter.model.ConfigurationContent;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.parameter.model.ModuleBlock;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.parameter.model.ParameterItem;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ModuleStructureHandler extends ElementHandler {

    private static final VarargStringPath analogueModulesPath =
            new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_PARAMETER_CONTENT", "atAnalogueModules");
    private static final VarargStringPath moduleParameterPath =
            new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_PARAMETER_CONTENT", "atAnalogueModules", "atModuleParameter");
    /**
     * Channel parameters are matched at atParameter rather than atChannel, so the parameters of
     * all channels of a module go into one flat channels list, in document order.
     */
    private static final VarargStringPath channelParameterPath =
            new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_PARAMETER_CONTENT", "atAnalogueModules", "atChannel", "atParameter");

    private ConfigurationContent configuration;

    public ModuleStructureHandler(ConfigurationContent model) {
        configuration = model;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView currentPath) throws XMLStreamException {
        // Paths are compared in full, so an element with one of these local names found elsewhere
        // only returns Continue. The later branches use getLast, the module opened most recently,
        // so a parameter start tag with no module before it would meet an empty list.
        if (currentPath.matches(analogueModulesPath)) {
            configuration.getModules().add(new ModuleBlock());
        } else if (currentPath.matches(moduleParameterPath)) {
            ((ModuleBlock) configuration.getModules().getLast()).getParameters().add(new ParameterItem());
        } else if (currentPath.matches(channelParameterPath)) {
            ((ModuleBlock) configuration.getModules().getLast()).getChannels().add(new ParameterItem());
        }
        return ParseResult.Continue;
    }
}
