/*
 * Turns a dataflow XML string into a DataflowBlock using StAX. createHandlers builds a fresh block
 * and maps each XML tag name to a handler bound to that block. The block tag has its own handler,
 * the list-level tags share one ListParser, and the element-level tags share one ElementParser.
 * readDataflow runs the inherited parse over the string, returns the block from the field and then
 * clears the field.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.parser.ElementParser;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.parser.FsDataFlowParser;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.parser.ListParser;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ElementDispatchParser;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Encapsulates handler for XmlParsing aspects.
 */
public class DataflowParser extends ElementDispatchParser
{
	/**
	 * Block under construction; createHandlers sets it and readDataflow clears it after taking it
	 * as the result.
	 */
	private DataflowBlock dataflow;

	/**
	 * Parses provided {@link String}(s) and sets the corresponding attributes.
	 * Parses for each fail-safe, in specific Production-/ Consumptionlists and
	 * Block-Attributes.
	 * 
	 * @param stringDataflow
	 * @return parsed {@link DataflowBlock}
	 * @throws SafetyloopException
	 */
	public DataflowBlock readDataflow( String stringDataflow ) throws SafetyloopException
	{
		try
		{
			StringReader sourceDataflow = new StringReader( stringDataflow );
			XMLInputFactory factory = XMLInputFactory.newInstance();
			// DTD processing and external entity resolution are switched off, so DOCTYPE
			// declarations and external entity references in the input are not processed.
			factory.setProperty( XMLInputFactory.SUPPORT_DTD, Boolean.FALSE );
			factory.setProperty( XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE );
			XMLStreamReader reader = factory.createXMLStreamReader( sourceDataflow );
			parse( reader );
			reader.close();
			sourceDataflow.close();
			reader = null;
			sourceDataflow = null;
			// If createHandlers has not run since the last call, the field is null and so is the
			// result.
			DataflowBlock result = dataflow;
			dataflow = null;
			return result;
		}
		catch ( XMLStreamException e )
		{
			throw new SafetyloopException( e );
		}
	}

	@Override
	protected Map createHandlers()
	{
		// A new block is created each time the handlers are built, so every handler in this map
		// writes into the same fresh instance.
		dataflow = new DataflowBlock();
		Map result = new HashMap();

		// dataflow handlers
		result.put( "DATAFLOWBLOCK", new FsDataFlowParser( dataflow ) );

		// list handlers
		ListParser listParser = new ListParser( dataflow );
		result.put( "Consumption", listParser );
		result.put( "SSPIDName", listParser );
		result.put( "SSPIDAlgorithm", listParser );
		result.put( "SSPIDMD5", listParser );
		result.put( "Length", listParser );
		result.put( "GraceTime", listParser );
		result.put( "Production", listParser );
		result.put( "DefaultValidTime", listParser );

		// element handlers
		ElementParser elemParser = new ElementParser( dataflow );
		result.put( "Element", elemParser );
		result.put( "Index", elemParser );
		result.put( "Type", elemParser );
		result.put( "Name", elemParser );
		result.put( "Offset", elemParser );
		result.put( "BitOffset", elemParser );
		result.put( "Size", elemParser );
		result.put( "InvalidityReaction", elemParser );
		result.put( "DefaultValue", elemParser );
		result.put( "ValidBit", elemParser );
		return result;
	}
}
