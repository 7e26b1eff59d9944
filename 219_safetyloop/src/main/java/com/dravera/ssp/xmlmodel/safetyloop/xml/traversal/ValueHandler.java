/*
 * Parses the numeric text of six fixed leaf elements and writes each value into the last entry of
 * the matching list in the shared DocumentRoot. The exception is VWenable, which is set on the
 * body according to the channel. Like IdentifierHandler, it relies on the entry appended when the
 * parent element started. Every element returns Continue.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.traversal;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2.DocumentRoot;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ValueHandler extends ElementHandler {
	private static final VarargStringPath graceTimePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlow", "ConsumptionList", "Consumption", "GraceTime");
	private static final VarargStringPath defaultValidTimePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlow", "ProductionList", "Production", "DefaultValidTime");
	private static final VarargStringPath consumptionLengthPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlowMapping", "ConsumptionList", "Consumption", "Length");
	private static final VarargStringPath productionLengthPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlowMapping", "ProductionList", "Production", "Length");
	private static final VarargStringPath cycleTimeValuePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "CycleTimeList", "CycleTimeTicker", "Value");
	private static final VarargStringPath vwEnablePath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "VWenable");
	
	private DocumentRoot configuration;
	/**
	 * Only 1 and 2 change how VWenable is handled. With any other channel number, the VWenable
	 * value is left as it was.
	 */
	private int channel;
	
	
	public ValueHandler(DocumentRoot configuration, int channel) {
		this.configuration = configuration;
		this.channel = channel;
	}
	
	
	@Override
	public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
		// GraceTime is stored through setCount on the CountedItem appended for the enclosing
		// DataFlow Consumption.
		if (path.matches(graceTimePath)) {
			final long value = readLong(reader);
			configuration.getBody().getDataFlow().getConsumptionList().getLast().setCount(value);
		} else if (path.matches(defaultValidTimePath)) {
			final long value = readLong(reader);
			configuration.getBody().getDataFlow().getProductionList().getLast().setDefaultValidTime(value);
		} else if (path.matches(consumptionLengthPath)) {
			final long value = readLong(reader);			
			configuration.getBody().getDataFlowMapping().getConsumptionList().getLast().setLength(value);
		} else if (path.matches(productionLengthPath)) {
			final long value = readLong(reader);
			configuration.getBody().getDataFlowMapping().getProductionList().getLast().setLength(value);
		} else if (path.matches(cycleTimeValuePath)) {
			final long value = readLong(reader);
			configuration.getBody().getCycleTimeList().getLast().setValue(value);
		} else if(path.matches(vwEnablePath)) {			
			// only channel 1 takes the value from the document; channel 2 always gets 0
			if (this.channel == 1) {
				final long value = readLong(reader);
				configuration.getBody().setVwEnable(value);
			} else if (this.channel == 2){
				configuration.getBody().setVwEnable(0L);
			}
		}	
			
		return ParseResult.Continue;
	}
		

	/**
	 * getElementText reads the text and leaves the reader at END_ELEMENT; parseLong accepts only
	 * an optional sign and digits. For example, "100" gives 100 and "-5" gives -5. Surrounding
	 * whitespace such as " 100", empty text, or a number beyond the long range throws
	 * NumberFormatException.
	 */
	private long readLong(XMLStreamReader reader) throws XMLStreamException {
		return Long.parseLong(reader.getElementText());
	}
}
