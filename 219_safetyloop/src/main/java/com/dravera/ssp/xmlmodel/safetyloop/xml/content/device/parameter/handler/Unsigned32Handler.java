/*
 * Handles the unsigned 32-bit value elements of module and channel parameters, setting type INT32U
 * and the parsed value on the newest ParameterItem of the newest module's parameters or channels
 * list. It depends on the same order as the other handlers: the item must already have been
 * appended when its atModuleParameter or atParameter start tag was seen.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.content.device.parameter.handler;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.parameter.model.ConfigurationContent;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.parameter.model.ModuleBlock;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.parameter.model.ParameterItem;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class Unsigned32Handler extends ElementHandler {

    private static final VarargStringPath moduleParamU32Path =
            new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_PARAMETER_CONTENT", "atAnalogueModules", "atModuleParameter", "u32Value");
    private static final VarargStringPath channelParamU32Path =
            new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_PARAMETER_CONTENT", "atAnalogueModules", "atChannel", "atParameter", "u32Value");

    private ConfigurationContent configuration;

    public Unsigned32Handler(ConfigurationContent modelArg) {
        configuration = modelArg;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView currentPath) throws XMLStreamException {
        // Only full paths match, so u32Value elements found elsewhere reach this handler but leave
        // the model unchanged.
        if (currentPath.matches(moduleParamU32Path)) {
            ((ParameterItem) ((ModuleBlock) configuration.getModules().getLast()).getParameters().getLast()).setType(ValueType.INT32U);
            ((ParameterItem) ((ModuleBlock) configuration.getModules().getLast()).getParameters().getLast()).setValue(readLong(reader));
        } else if (currentPath.matches(channelParamU32Path)) {
            ((ParameterItem) ((ModuleBlock) configuration.getModules().getLast()).getChannels().getLast()).setType(ValueType.INT32U);
            ((ParameterItem) ((ModuleBlock) configuration.getModules().getLast()).getChannels().getLast()).setValue(readLong(reader));
        }
        return ParseResult.Continue;
    }

    /**
     * The text is parsed as a long because unsigned 32-bit values above 2147483647, up to
     * 4294967295, overflow Integer.parseInt. Long.parseLong accepts them and, like readInt,
     * rejects blanks and non-digits with NumberFormatException.
     */
    private long readLong(XMLStreamReader reader) throws XMLStreamException {
        return Long.parseLong(reader.getElementText());
    }

}
