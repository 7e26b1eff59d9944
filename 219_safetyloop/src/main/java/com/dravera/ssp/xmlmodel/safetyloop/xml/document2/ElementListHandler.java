/*
 * Dispatches each Element entry of a ListOfElements to the shared SafetyloopElementHandler,
 * separating entries under a Consumption from those under a Production of the same DATAFLOWBLOCK.
 * The start and end tags of each entry go to the matching start and end methods, so every element
 * gets a paired pair of calls on the side it belongs to. Other elements return Continue, and the
 * end callback can pass on a SafetyloopException from the parser.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document2;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.xml.config.SafetyloopElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class ElementListHandler extends ElementHandler {

	/**
	 * Both paths share every segment up to DATAFLOWBLOCK and split only at ConsumptionList versus
	 * ProductionList. For example, an Element reached through ProductionList, Production and
	 * ListOfElements goes to the production methods.
	 */
	private static final VarargStringPath consumptionElementPath = new VarargStringPath( "Document", "DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent", "DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements", "Element" );
	private static final VarargStringPath productionElementPath  = new VarargStringPath( "Document", "DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent", "DATAFLOWBLOCK", "ProductionList", "Production", "ListOfElements", "Element" );
	private SafetyloopElementHandler parser;
	
	public ElementListHandler( SafetyloopElementHandler parser ) {
		this.parser = parser;
	}
	
	@Override
	public ParseResult handleStartElement( XMLStreamReader reader, StringPathView path ) throws XMLStreamException {
		ParseResult result = ParseResult.Continue;
		// Both callbacks keep the same if/else order, so an element that began as a consumption
		// element also ends as one.
		if ( path.matches( consumptionElementPath ) ) {
			result = parser.startConsumptionElement( reader, path );
		} else if ( path.matches( productionElementPath ) ) {
			result = parser.startProductionElement( reader, path );
		}
		return result;
	}
	
	@Override
	public ParseResult handleEndElement( XMLStreamReader reader, StringPathView path ) throws XMLStreamException, SafetyloopException {
		ParseResult result = ParseResult.Continue;
		if ( path.matches( consumptionElementPath ) ) {
			result = parser.endConsumptionElement( reader, path );
		} else if ( path.matches( productionElementPath ) ) {
			result = parser.endProductionElement( reader, path );
		}
		return result;
	}
}
