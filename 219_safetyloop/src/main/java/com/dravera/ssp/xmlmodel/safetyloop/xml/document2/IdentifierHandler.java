/*
 * Catches the SSPIDMD5 elements that carry identifiers throughout the document and sends each one
 * to the matching SafetyloopElementHandler method on its start event. These identifiers appear in
 * the root info, the header type and block info, the content root info, each production and
 * consumption of the data flow block, the consumption-production dependency list and the
 * consumption mapping list. Every path ends in SSPIDMD5, so the elements above it decide which
 * method runs. The production ID hash and the mapped production ID hash sit inside Production and
 * ProductionElement, whose start and end ProductionHandler2 and ConsumptionElementHandler report.
 * Those hashes therefore reach the delegate between those calls.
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
 * Specific handler for finding IDs
 */
public class IdentifierHandler extends ElementHandler {

	/**
	 * Routed to handleDocumentRootBlockId; it is the only identifier taken from DocumentRootInfo.
	 */
	final private static VarargStringPath DOCUMENT_ROOT_BLOCK_ID =

			new VarargStringPath("Document", "DocumentRootInfo", "BlockID", "SSPIDMD5");
	/**
	 * This path lies under ListOfConsumptionElements/ConsumptionElement/ProductionElement. It
	 * therefore identifies the production inside a mapping entry, while
	 * CONSUMPTION_MAPPING_CONSUMPTION_ID_HASH identifies the mapping's consumption.
	 */
	final private static VarargStringPath CONSUMPTION_PRODUCTION_ID_HASH =

			new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG",
					"CONSUMPTIONMAPPINGLIST", "ConsumptionMapping", "ListOfConsumptionElements", "ConsumptionElement",
					"ProductionElement", "tProduction_ID", "SSPIDMD5");

	final private static VarargStringPath DOCUMENT_HEADER_TYPE_HASH =

			new VarargStringPath("Document", "DocumentHeader", "DocumentType", "SSPIDMD5");

	final private static VarargStringPath DOCUMENT_HEADER_BLOCK_ID_HASH =

			new VarargStringPath("Document", "DocumentHeader", "DocumentHeaderBlockInfo", "BlockID", "SSPIDMD5");

	final private static VarargStringPath DOCUMENT_CONTENT_ROOT_BLOCK_ID_HASH =

			new VarargStringPath("Document", "DocumentContent", "DocumentContentRootInfo", "BlockID", "SSPIDMD5");

	final private static VarargStringPath PRODUCTION_ID_HASH =

			new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG",
					"ENTITYDATABLOCKS", "SSPCHID", "AnyContent", "DATAFLOWBLOCK", "ProductionList", "Production",
					"tProduction_ID", "SSPIDMD5");

	final private static VarargStringPath CONSUMPTION_ID_HASH =

			new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG",
					"ENTITYDATABLOCKS", "SSPCHID", "AnyContent", "DATAFLOWBLOCK", "ConsumptionList", "Consumption",
					"tConsumption_ID", "SSPIDMD5");

	/**
	 * The consumption side of a dependency sits directly under ConsumptionProductionDependancy,
	 * while its productions sit under ListOfProductions.
	 */
	final private static VarargStringPath CONSUMPTION_DEPENDENCY_CONSUMPTION_ID_HASH =

			new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG",
					"CONSUMPTIONPRODUCTIONDEPENENCYLIST", "ConsumptionProductionDependancy", "tConsumption_ID",
					"SSPIDMD5");

	final private static VarargStringPath CONSUMPTION_DEPENDENCY_PRODUCTION_ID_HASH =

			new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG",
					"CONSUMPTIONPRODUCTIONDEPENENCYLIST", "ConsumptionProductionDependancy", "ListOfProductions",
					"tProduction_ID", "SSPIDMD5");

	final private static VarargStringPath CONSUMPTION_MAPPING_CONSUMPTION_ID_HASH =

			new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG",
					"CONSUMPTIONMAPPINGLIST", "ConsumptionMapping", "tConsumption_ID", "SSPIDMD5");

	/**
	 * Delegate that receives each identifier match.
	 */
	private SafetyloopElementHandler elementHandler;

	/**
	 * Constructor
	 * 
	 * @param elementHandler
	 *            Reference to the element handler that handles the relevant
	 *            scanning process results
	 * */
	public IdentifierHandler(SafetyloopElementHandler elementHandler) {
		super();
		this.elementHandler = elementHandler;
	}

	@Override
	public ParseResult handleStartElement(XMLStreamReader defaultStreamReader, StringPathView streamView) throws XMLStreamException {
		// Continue is returned when no identifier path matches.
		ParseResult result = ParseResult.Continue;

		// Header and root IDs are tested before content IDs. The chain stops at the first match,
		// so each start event reaches at most one delegate method.
		if (streamView.matches(DOCUMENT_ROOT_BLOCK_ID)) {
			result = elementHandler.handleDocumentRootBlockId(defaultStreamReader, streamView);
		}

		else if (streamView.matches(DOCUMENT_HEADER_TYPE_HASH)) {
			result = elementHandler.handleDocumentHeaderTypeId(defaultStreamReader, streamView);
		}

		else if (streamView.matches(DOCUMENT_HEADER_BLOCK_ID_HASH)) {
			result = elementHandler.handleDocumentHeaderBlockId(defaultStreamReader, streamView);
		}

		else if (streamView.matches(DOCUMENT_CONTENT_ROOT_BLOCK_ID_HASH)) {
			result = elementHandler.handleDocumentContentRootBlockId(defaultStreamReader, streamView);
		}

		else if (streamView.matches(PRODUCTION_ID_HASH)) {
			result = elementHandler.handleProductionId(defaultStreamReader, streamView);
		}

		else if (streamView.matches(CONSUMPTION_ID_HASH)) {
			result = elementHandler.handleConsumptionId(defaultStreamReader, streamView);
		}

		else if (streamView.matches(CONSUMPTION_DEPENDENCY_CONSUMPTION_ID_HASH)) {
			result = elementHandler.handleDependencyConsumptionId(defaultStreamReader, streamView);
		}

		else if (streamView.matches(CONSUMPTION_DEPENDENCY_PRODUCTION_ID_HASH)) {
			result = elementHandler.handleDependencyProductionId(defaultStreamReader, streamView);
		}

		else if (streamView.matches(CONSUMPTION_MAPPING_CONSUMPTION_ID_HASH)) {
			result = elementHandler.handleMappingConsumptionId(defaultStreamReader, streamView);
		}

		else if (streamView.matches(CONSUMPTION_PRODUCTION_ID_HASH)) {
			// The mapped production ID is tested last, after the mapping's own consumption ID.
			result = elementHandler.handleMappingProductionId(defaultStreamReader, streamView);
		}
		// Returns whatever ParseResult the chosen delegate method produced.
		return result;
	}
}
