/*
 * Reads the numeric leaf values of the analogue module parameter document into the objects that
 * ModuleStructureHandler has already appended to the shared ConfigurationContent. Each start tag
 * is matched by its full path. Slot and module numbers go to the newest ModuleBlock, while IDs,
 * types and values go to the newest ParameterItem of that module's parameters or channels list.
 * The element's text is consumed through readInt, and Continue is returned unless reading or
 * parsing throws.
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

public class ParameterValueHandler extends ElementHandler {

    /**
     * All paths share one root, and only the last one to three segments decide which object and
     * which field a value goes to.
     */
    private static final VarargStringPath slotNumberPath =
            new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_PARAMETER_CONTENT", "atAnalogueModules", "u16SlotNumber");
    private static final VarargStringPath moduleNumberPath =
            new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_PARAMETER_CONTENT", "atAnalogueModules", "u16ModuleNumber");
    /**
     * The ID and the value are separate sibling elements that both target getLast, so they land on
     * the same item only while no new atModuleParameter starts between them.
     */
    private static final VarargStringPath moduleParamIdPath =
            new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_PARAMETER_CONTENT", "atAnalogueModules", "atModuleParameter", "u8ID");
    /**
     * The element name alone fixes the type, and the type is set before the value:
     * <u16Value>300</u16Value> gives INT16U with 300, while <s16Value>-5</s16Value> gives INT16S
     * with -5.
     */
    private static final VarargStringPath moduleParamU16Path =
            new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_PARAMETER_CONTENT", "atAnalogueModules", "atModuleParameter", "u16Value");
    private static final VarargStringPath moduleParamS16Path =
            new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_PARAMETER_CONTENT", "atAnalogueModules", "atModuleParameter", "s16Value");
    /**
     * Channel parameters follow the same pattern against the channels list, which gathers the
     * parameters of every atChannel of the newest module.
     */
    private static final VarargStringPath channelParamIdPath =
            new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_PARAMETER_CONTENT", "atAnalogueModules", "atChannel", "atParameter", "u8ID");
    private static final VarargStringPath channelParamS16Path =
            new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_PARAMETER_CONTENT", "atAnalogueModules", "atChannel", "atParameter", "s16Value");
    private static final VarargStringPath channelParamU16Path =
            new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RIO_MBUS_PARAMETER_CONTENT", "atAnalogueModules", "atChannel", "atParameter", "u16Value");

    private ConfigurationContent configuration;

    public ParameterValueHandler(ConfigurationContent model) {
        configuration = model;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView currentPath) throws XMLStreamException {
        // u16SlotNumber is stored through setNumber and u16ModuleNumber through setIndex.
        // MbusParamXmlReader reads them back as SlotNbr from getNumber and ModuleId from getIndex,
        // so both sides must stay matched.
        if (currentPath.matches(slotNumberPath)) {
            ((ModuleBlock) configuration.getModules().getLast()).setNumber(readInt(reader));
        } else if (currentPath.matches(moduleNumberPath)) {
            ((ModuleBlock) configuration.getModules().getLast()).setIndex(readInt(reader));
        } else if (currentPath.matches(moduleParamIdPath)) {
            ((ParameterItem) ((ModuleBlock) configuration.getModules().getLast()).getParameters().getLast()).setID(readInt(reader));
        } else if (currentPath.matches(moduleParamU16Path)) {
            ((ParameterItem) ((ModuleBlock) configuration.getModules().getLast()).getParameters().getLast()).setType(ValueType.INT16U);
            ((ParameterItem) ((ModuleBlock) configuration.getModules().getLast()).getParameters().getLast()).setValue(readInt(reader));
        } else if (currentPath.matches(moduleParamS16Path)) {
            ((ParameterItem) ((ModuleBlock) configuration.getModules().getLast()).getParameters().getLast()).setType(ValueType.INT16S);
            ((ParameterItem) ((ModuleBlock) configuration.getModules().getLast()).getParameters().getLast()).setValue(readInt(reader));
        } else if (currentPath.matches(channelParamIdPath)) {
            ((ParameterItem) ((ModuleBlock) configuration.getModules().getLast()).getChannels().getLast()).setID(readInt(reader));
        } else if (currentPath.matches(channelParamS16Path)) {
            ((ParameterItem) ((ModuleBlock) configuration.getModules().getLast()).getChannels().getLast()).setType(ValueType.INT16S);
            ((ParameterItem) ((ModuleBlock) configuration.getModules().getLast()).getChannels().getLast()).setValue(readInt(reader));
        } else if (currentPath.matches(channelParamU16Path)) {
            ((ParameterItem) ((ModuleBlock) configuration.getModules().getLast()).getChannels().getLast()).setType(ValueType.INT16U);
            ((ParameterItem) ((ModuleBlock) configuration.getModules().getLast()).getChannels().getLast()).setValue(readInt(reader));
        }
        return ParseResult.Continue;
    }

    /**
     * getElementText needs the reader on a start tag, returns the text up to the matching end tag
     * and leaves the reader there, throwing XMLStreamException if a child element appears.
     * Integer.parseInt rejects empty text, whitespace and out-of-range values with
     * NumberFormatException, but accepts the leading minus that s16 values carry.
     */
    private int readInt(XMLStreamReader reader) throws XMLStreamException {
        return Integer.parseInt(reader.getElementText());
    }

}
