/*
 * Reads numeric parameter values while a streaming XML parse walks a parameter document. For a
 * start element at one of three fixed paths under atAnalogueModules, it parses the element text as
 * a BigInteger and stores it, with a value type, on the last item of the last module in the shared
 * ConfigurationContent. Module values go to that module's parameters list and channel values to
 * its channels list. Earlier handlers must already have appended that module and item, since
 * getLast on an empty LinkedList throws NoSuchElementException. It returns Continue in every case,
 * matched or not.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.device.parameter.handler;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.parameter.model.ConfigurationContent;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.parameter.model.ModuleBlock;
import com.dravera.ssp.xmlmodel.safetyloop.xml.device.parameter.model.ParameterItem;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import java.math.BigInteger;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ModuleParameterReader extends ElementHandler
{

    private static final VarargStringPath U64_MODULE_PARAMETER_PATH = new VarargStringPath("Document",
	    "DocumentContent", "DocumentContentAny", "RIO_MBUS_PARAMETER_CONTENT", "atAnalogueModules",
	    "atModuleParameter", "u64Value");

    private static final VarargStringPath U64_CHANNEL_PARAMETER_PATH = new VarargStringPath("Document",
	    "DocumentContent", "DocumentContentAny", "RIO_MBUS_PARAMETER_CONTENT", "atAnalogueModules",
	    "atChannel", "atParameter", "u64Value");

    private static final VarargStringPath U48_MODULE_PARAMETER_PATH = new VarargStringPath("Document",
	    "DocumentContent", "DocumentContentAny", "RIO_MBUS_PARAMETER_CONTENT", "atAnalogueModules",
	    "atModuleParameter", "u48Value");

    /**
     * Shared model filled by other handlers; this reader only updates items already appended to it
     * and never adds modules or items.
     */
    private ConfigurationContent configuration;

    public ModuleParameterReader(ConfigurationContent content)
    {
	this.configuration = content;
    }

    @Override
    public ParseResult handleStartElement(XMLStreamReader reader, StringPathView pathView) throws XMLStreamException
    {
	// Channel entries are cast to ParameterItem just like parameters, so the channels list must
	// hold ParameterItem objects or a ClassCastException follows.
	if (pathView.matches(U64_MODULE_PARAMETER_PATH))
	{
	    ((ParameterItem) ((ModuleBlock) configuration.getModules().getLast()).getParameters().getLast())
		    .setType(ValueType.INT64U);
	    ((ParameterItem) ((ModuleBlock) configuration.getModules().getLast()).getParameters().getLast())
		    .setValue(readBigInteger(reader));
	}
	else if (pathView.matches(U64_CHANNEL_PARAMETER_PATH))
	{
	    ((ParameterItem) ((ModuleBlock) configuration.getModules().getLast()).getChannels().getLast())
		    .setType(ValueType.INT64U);
	    ((ParameterItem) ((ModuleBlock) configuration.getModules().getLast()).getChannels().getLast())
		    .setValue(readBigInteger(reader));
	}
	else if (pathView.matches(U48_MODULE_PARAMETER_PATH))
	{
	    ((ParameterItem) ((ModuleBlock) configuration.getModules().getLast()).getParameters().getLast())
		    .setType(ValueType.INT64U);
	    ((ParameterItem) ((ModuleBlock) configuration.getModules().getLast()).getParameters().getLast())
		    .setValue(readBigInteger(reader));
	}
	return ParseResult.Continue;
    }

    /**
     * getElementText consumes the text up to the matching end element and leaves the reader there.
     * BigInteger holds unsigned 64-bit values such as 18446744073709551615, which exceed
     * Long.MAX_VALUE. Surrounding whitespace or non-digit text throws NumberFormatException.
     */
    private BigInteger readBigInteger(XMLStreamReader reader) throws XMLStreamException
    {
	return new BigInteger(reader.getElementText());
    }

}
