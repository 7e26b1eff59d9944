package com.dravera.ssp.xmlmodel.safetyloop.dataflow.parser;

import com.dravera.ssp.xmlmodel.safetyloop.LoggerConfig;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowBlock;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import org.apache.log4j.Logger;

/**
 * Parses the dataflowblock tag, extract the mainattributes of the object to an
 * intermediate dataflow object
 * 
 * 
 */
public class FsDataFlowParser extends ElementHandler {

	/**
	 * The logger is named after LoggerConfig rather than this class, so its output shares that
	 * logger's settings.
	 */
	private static Logger logger = Logger.getLogger(LoggerConfig.class);

	private static final VarargStringPath dataFlowBlockTag = new VarargStringPath(
			"DATAFLOWBLOCK");

	private DataflowBlock dataFlow;

	/**
	 * Constructor for the parser of production/consumption/intermediate
	 * dataflow-objects
	 * 
	 * @param df dataflow object, which is used to store parsed data
	 */
	public FsDataFlowParser(DataflowBlock df) {

		dataFlow = df;
	}

	/**
	 * Parses the given path (view) to set all in the xml stored attributes tag.
	 * 
	 * @param reader XMLStreamReader
	 * @param view current position in the xml tree
	 * 
	 * @return parse result successfully read
	 * @exception XMLStreamException
	 */
	@Override
	public ParseResult handleStartElement(XMLStreamReader reader, StringPathView view)
			throws XMLStreamException {
		// Stop is the default; only a DATAFLOWBLOCK tag with fsst "fs" turns it into Continue.
		ParseResult returnId = ParseResult.Stop;
		if (view.matches(dataFlowBlockTag)) {

			/*
			 * check for fs safety object type, if reqired, evaluate other
			 * attributes
			 */
			String att = reader.getAttributeValue(null, "fsst").toLowerCase();
			// Matching is case-insensitive because att was lowercased, so "FS" and "Fs" pass too.
			if (att.compareTo("fs") == 0) {
				String alignment = reader.getAttributeValue(null, "alignment");
				// The attribute name read is "endianes" with a single s; a document spelling it
				// "endianess" yields null.
				String endianess = reader.getAttributeValue(null, "endianes");
				dataFlow.setAlignment(alignment);
				dataFlow.setEndianness(endianess);
				returnId = ParseResult.Continue;

			}
		}
		// This also logs for every non-DATAFLOWBLOCK path, since those keep the Stop default.
		if (returnId == ParseResult.Stop) {
			logger
					.debug("No fs dataflow object found in destination DATAFLOWBLOCK!");
		}
		return returnId;

	}

}
