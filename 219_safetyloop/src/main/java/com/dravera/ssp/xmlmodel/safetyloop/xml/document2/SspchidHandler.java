/*
 * Reports the start of each SSPCHID element under ENTITYDATABLOCKS to the
 * SafetyloopElementHandler. SSPCHID is an ancestor of every data flow path in the sibling
 * handlers. Its start event therefore comes before their production and consumption callbacks for
 * that block.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.document2;

import com.dravera.ssp.xmlmodel.safetyloop.xml.config.SafetyloopElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Handles the SSPCHID element. <br>
 * Document\DocumentContent\DocumentContentAny\SSPCMDBCONFIG\ENTITYDATABLOCKS\SSPCHID
 */
public class SspchidHandler extends ElementHandler {

	/**
	 * The path stops at SSPCHID itself; deeper paths under it are left to the other handlers.
	 */
	final private static VarargStringPath SSPCHID_ELEMENT =

			new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG",
					"ENTITYDATABLOCKS", "SSPCHID");

	private SafetyloopElementHandler elementHandler;

	/**
	 * Constructor
	 * 
	 * @param elementHandler
	 *            Reference to the element handler that handles the relevant
	 *            scanning process results
	 * */
	public SspchidHandler(SafetyloopElementHandler elementHandler) {
		super();
		this.elementHandler = elementHandler;
	}

	@Override
	public ParseResult handleStartElement(XMLStreamReader defaultStreamReader, StringPathView streamView) throws XMLStreamException {
		// The result stays Continue unless the path matches; end events are not overridden in this
		// class.
		ParseResult result = ParseResult.Continue;

		if (streamView.matches(SSPCHID_ELEMENT)) {
			result = elementHandler.handleSspchid(defaultStreamReader, streamView);
		}
		return result;
	}

}
