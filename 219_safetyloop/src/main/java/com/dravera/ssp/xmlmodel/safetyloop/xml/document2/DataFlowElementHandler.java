/*
 * Sends the scalar fields of data flow elements to the shared SafetyloopElementHandler on their
 * start event. These are index, offset, size, bit offset and element count for both production and
 * consumption elements, plus the consumption invalidity reaction, the production valid bit and the
 * two Index values in the consumption mapping list. handleStartElement tests the current path
 * against each constant in a fixed else-if order. It calls the delegate method paired with the
 * first match, so each start event reaches at most one delegate method. The reader and path view
 * are passed on as received, and the class keeps no state beyond the delegate reference.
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
 * Handles the element values of the data flow productions and consumptions.
 */
public class DataFlowElementHandler extends ElementHandler {

	/**
	 * This is the Index of a ConsumptionElement in the mapping list.
	 * CONSUMPTION_MAPPING_PRODUCTION_INDEX is one level deeper, under ProductionElement.
	 */
	final private static VarargStringPath CONSUMPTION_MAPPING_INDEX = new VarargStringPath("Document",
			"DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG", "CONSUMPTIONMAPPINGLIST", "ConsumptionMapping",
			"ListOfConsumptionElements", "ConsumptionElement", "Index");
	/**
	 * The ENTITY_ELEMENT_* paths lie under ProductionList/Production and are routed to the
	 * handleProductionElement* methods. Only that prefix tells them apart from the matching
	 * CONSUMPTION_ELEMENT_* paths under ConsumptionList/Consumption.
	 */
	final private static VarargStringPath ENTITY_ELEMENT_OFFSET = new VarargStringPath("Document", "DocumentContent",
			"DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent", "DATAFLOWBLOCK",
			"ProductionList", "Production", "ListOfElements", "Element", "Offset");
	final private static VarargStringPath ENTITY_ELEMENT_SIZE = new VarargStringPath("Document", "DocumentContent",
			"DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent", "DATAFLOWBLOCK",
			"ProductionList", "Production", "ListOfElements", "Element", "Size");
	final private static VarargStringPath ENTITY_ELEMENT_BIT_OFFSET = new VarargStringPath("Document", "DocumentContent",
			"DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent", "DATAFLOWBLOCK",
			"ProductionList", "Production", "ListOfElements", "Element", "BitOffset");
	/**
	 * Routed to handleProductionElementCount, which is the second-to-last branch of the chain.
	 */
	final private static VarargStringPath ENTITY_ELEMENT_COUNT = new VarargStringPath("Document", "DocumentContent",
			"DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent", "DATAFLOWBLOCK",
			"ProductionList", "Production", "ListOfElements", "Element", "NumberOfElements");

	/**
	 * Consumption counterpart of ENTITY_ELEMENT_COUNT; it is the last path tested.
	 */
	final private static VarargStringPath CONSUMPTION_ELEMENT_COUNT = new VarargStringPath("Document",
			"DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent",
			"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements", "Element", "NumberOfElements");

	final private static VarargStringPath CONSUMPTION_ELEMENT_INDEX = new VarargStringPath("Document",
			"DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent",
			"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements", "Element", "Index");
	final private static VarargStringPath CONSUMPTION_ELEMENT_OFFSET = new VarargStringPath("Document",
			"DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent",
			"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements", "Element", "Offset");
	final private static VarargStringPath CONSUMPTION_ELEMENT_SIZE = new VarargStringPath("Document", "DocumentContent",
			"DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent", "DATAFLOWBLOCK",
			"ConsumptionList", "Consumption", "ListOfElements", "Element", "Size");
	final private static VarargStringPath CONSUMPTION_ELEMENT_BIT_OFFSET = new VarargStringPath("Document",
			"DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent",
			"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements", "Element", "BitOffset");
	/**
	 * Among these paths, only consumption elements have an InvalidityReaction.
	 */
	final private static VarargStringPath CONSUMPTION_INVALIDITY_REACTION = new VarargStringPath("Document",
			"DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent",
			"DATAFLOWBLOCK", "ConsumptionList", "Consumption", "ListOfElements", "Element", "InvalidityReaction");

	/**
	 * Index of the production referenced by a mapping entry; ConsumptionElementHandler reports the
	 * start and end of the ProductionElement around it.
	 */
	final private static VarargStringPath CONSUMPTION_MAPPING_PRODUCTION_INDEX = new VarargStringPath("Document",
			"DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG", "CONSUMPTIONMAPPINGLIST", "ConsumptionMapping",
			"ListOfConsumptionElements", "ConsumptionElement", "ProductionElement", "Index");

	final private static VarargStringPath PRODUCTION_ELEMENT_INDEX = new VarargStringPath("Document",
			"DocumentContent", "DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent",
			"DATAFLOWBLOCK", "ProductionList", "Production", "ListOfElements", "Element", "Index");
	/**
	 * Among these paths, ValidBit appears only on the production side.
	 */
	final private static VarargStringPath PRODUCTION_VALID_BIT = new VarargStringPath("Document", "DocumentContent",
			"DocumentContentAny", "SSPCMDBCONFIG", "ENTITYDATABLOCKS", "SSPCHID", "AnyContent", "DATAFLOWBLOCK",
			"ProductionList", "Production", "ListOfElements", "Element", "ValidBit");

	/**
	 * Shared delegate that receives every matched field; it is set in the constructor.
	 */
	private SafetyloopElementHandler elementHandler;

	public DataFlowElementHandler(SafetyloopElementHandler elementHandler) {
		super();
		this.elementHandler = elementHandler;
	}

	@Override
	public ParseResult handleStartElement(XMLStreamReader defaultStreamReader, StringPathView streamView) throws XMLStreamException {
		// The result stays Continue when no path matches, so unrelated elements pass through
		// without any delegate call.
		ParseResult result = ParseResult.Continue;

		// Mapping paths are tested first, then consumption fields, then production fields, then
		// the two counts. Changing this order only changes the outcome if a path view could match
		// more than one constant.
		if (streamView.matches(CONSUMPTION_MAPPING_INDEX)) {
			result = elementHandler.handleConsumptionMappingIndex(defaultStreamReader, streamView);
		}

		else if (streamView.matches(CONSUMPTION_ELEMENT_INDEX)) {
			result = elementHandler.handleConsumptionElementIndex(defaultStreamReader, streamView);
		}

		else if (streamView.matches(CONSUMPTION_ELEMENT_OFFSET)) {
			result = elementHandler.handleConsumptionElementOffset(defaultStreamReader, streamView);
		}

		else if (streamView.matches(CONSUMPTION_ELEMENT_SIZE)) {
			result = elementHandler.handleConsumptionElementSize(defaultStreamReader, streamView);
		}

		else if (streamView.matches(CONSUMPTION_ELEMENT_BIT_OFFSET)) {
			result = elementHandler.handleConsumptionElementBitOffset(defaultStreamReader, streamView);
		}

		else if (streamView.matches(CONSUMPTION_INVALIDITY_REACTION)) {
			// Reached only after every earlier test in the chain has failed for this start event.
			result = elementHandler.handleConsumptionInvalidityReaction(defaultStreamReader, streamView);

		}

		else if (streamView.matches(CONSUMPTION_MAPPING_PRODUCTION_INDEX)) {
			result = elementHandler.handleConsumptionMappingProductionIndex(defaultStreamReader, streamView);

		}

		else if (streamView.matches(PRODUCTION_ELEMENT_INDEX)) {
			result = elementHandler.handleProductionElementIndex(defaultStreamReader, streamView);

		}

		else if (streamView.matches(PRODUCTION_VALID_BIT)) {
			result = elementHandler.handleProductionValidBit(defaultStreamReader, streamView);

		}

		else if (streamView.matches(ENTITY_ELEMENT_OFFSET)) {
			// Production offset, size and bit offset use the ENTITY_ELEMENT_* constants but call
			// the production-named delegate methods.
			result = elementHandler.handleProductionElementOffset(defaultStreamReader, streamView);

		}

		else if (streamView.matches(ENTITY_ELEMENT_SIZE)) {
			result = elementHandler.handleProductionElementSize(defaultStreamReader, streamView);

		}

		else if (streamView.matches(ENTITY_ELEMENT_BIT_OFFSET)) {
			result = elementHandler.handleProductionElementBitOffset(defaultStreamReader, streamView);

		}

		else if (streamView.matches(ENTITY_ELEMENT_COUNT)) {
			result = elementHandler.handleProductionElementCount(defaultStreamReader, streamView);

		}

		else if (streamView.matches(CONSUMPTION_ELEMENT_COUNT)) {
			result = elementHandler.handleConsumptionElementCount(defaultStreamReader, streamView);

		}
		// The ParseResult chosen by the matched delegate method is handed back to the caller
		// unchanged.
		return result;
	}

}
