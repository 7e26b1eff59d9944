/*
 * Builds the list skeleton of the shared DocumentRoot and acts as a whitelist for traversal. A
 * start element whose path is one of the listed paths returns Continue; every other element
 * returns NO_TRAVERSAL. On DocumentTranslation, on Consumption and Production under both DataFlow
 * and DataFlowMapping, and on CycleTimeTicker, it appends a fresh empty entry to the matching
 * list. IdentifierHandler and ValueHandler later fill that entry through getLast. With variant 2,
 * a Consumption or Production marked fsst="st" gets neither an entry nor Continue. Its content
 * therefore never reaches the model. Any other variant keeps such elements like the rest.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.traversal;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2.Labeled;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2.DocumentRoot;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2.CountedItem;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2.Production;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2.Content;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2.NamedValue;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class StructureHandler extends ElementHandler {
	/**
	 * Every path below starts with these four names. Paths are compared whole, so this one matches
	 * only the RioGenericConfiguration element itself, which is listed in the final Continue
	 * branch.
	 */
	private static final VarargStringPath documentPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration");
	private static final VarargStringPath translationListPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DocumentTranslationList");
	private static final VarargStringPath translationPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DocumentTranslationList", "DocumentTranslation");
	private static final VarargStringPath translationInternalIdPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DocumentTranslationList", "DocumentTranslation", "InternalId");
	private static final VarargStringPath translationExternalIdPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DocumentTranslationList", "DocumentTranslation", "ExternalId");
	private static final VarargStringPath dataFlowPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlow");
	private static final VarargStringPath dataFlowConsumptionListPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlow", "ConsumptionList");
	private static final VarargStringPath consumptionPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlow", "ConsumptionList", "Consumption");
	private static final VarargStringPath consumptionIdPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlow", "ConsumptionList", "Consumption", "tConsumption_ID");
	private static final VarargStringPath dataFlowProductionListPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlow", "ProductionList");
	private static final VarargStringPath productionPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlow", "ProductionList", "Production");
	private static final VarargStringPath productionIdPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlow", "ProductionList", "Production", "tProduction_ID");
	private static final VarargStringPath mappingPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlowMapping");
	private static final VarargStringPath mappingConsumptionListPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlowMapping", "ConsumptionList");
	private static final VarargStringPath mappingConsumptionPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlowMapping", "ConsumptionList", "Consumption");
	private static final VarargStringPath mappingConsumptionExternalPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlowMapping", "ConsumptionList", "Consumption", "External");
	private static final VarargStringPath mappingConsumptionInternalPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlowMapping", "ConsumptionList", "Consumption", "Internal");
	private static final VarargStringPath mappingProductionListPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlowMapping", "ProductionList");
	private static final VarargStringPath mappingProductionPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlowMapping", "ProductionList", "Production");
	private static final VarargStringPath mappingProductionExternalPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlowMapping", "ProductionList", "Production", "External");
	private static final VarargStringPath mappingProductionInternalPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlowMapping", "ProductionList", "Production", "Internal");
	private static final VarargStringPath cycleTimeListPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "CycleTimeList");
	private static final VarargStringPath cycleTimeTickerPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "CycleTimeList", "CycleTimeTicker");
	private static final VarargStringPath cycleTimeInternalIdPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "CycleTimeList", "CycleTimeTicker", "InternalId");
	private static final VarargStringPath vwDocLinkPath = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "VWDocLink");
	
	
	private DocumentRoot configuration;
	/**
	 * Only the value 2 has an effect, enabling the fsst="st" exclusion. Any other number treats
	 * those elements like all others.
	 */
	private int variant;	
	
		
	public StructureHandler(DocumentRoot configuration, int variant) {
		this.configuration = configuration;
		this.variant = variant;
	}



	@Override
	public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {
		// Starting from NO_TRAVERSAL makes the method a whitelist. An element whose path matches
		// none of the branches below, such as an unlisted child of RioGenericConfiguration, keeps
		// this value and returns it.
		ParseResult result = ParseResult.NO_TRAVERSAL;
		// This is read for every element, whatever its path. A Consumption or Production element
		// without an fsst attribute gives null here, and the comparisons below treat that as
		// not "st".
		final String attributeValue = reader.getAttributeValue(null, "fsst");
		
		// entries with fsst="st" are not traversed when the variant is 2
		if (path.matches(translationPath)) {
			// Translations are appended whatever their fsst attribute says. The new Labeled starts
			// empty and receives its name and title from the SSPIDMD5 text under InternalId and
			// ExternalId.
			configuration.getBody().getTranslationList().add(new Labeled());
			result = ParseResult.Continue;
		} else if (path.matches(consumptionPath)) {
			// Putting the literal first means a null attribute gives false instead of throwing.
			// equals is case-sensitive. Example: with variant 2, fsst="st" returns NO_TRAVERSAL
			// and the consumption list keeps its size. With variant 2 and fsst="ST", with fsst
			// absent, or with variant 1, a CountedItem is appended and the result is Continue.
			if ("st".equals(attributeValue) && variant==2) {
				result = ParseResult.NO_TRAVERSAL;
			} else {
				// The entry is appended before any child of this Consumption is read. It is
				// therefore the entry that getLast returns while tConsumption_ID and the other
				// children are handled.
				configuration.getBody().getDataFlow().getConsumptionList().add(new CountedItem());
				result = ParseResult.Continue;
			}
		} else if (path.matches(productionPath)) {
			if ("st".equals(attributeValue) && variant==2) {
				result = ParseResult.NO_TRAVERSAL;
			} else {
				// DataFlow productions use the Production type. It carries a default valid time
				// that ValueHandler sets, in addition to the id.
				configuration.getBody().getDataFlow().getProductionList().add(new Production());
				result = ParseResult.Continue;
			}
		} else if (path.matches(mappingConsumptionPath)) {
			if ("st".equals(attributeValue) && variant==2) {
				result = ParseResult.NO_TRAVERSAL;
			} else {
				// Both mapping lists use the Content type. Each entry takes a name from Internal,
				// a title from External, and a length from ValueHandler.
				configuration.getBody().getDataFlowMapping().getConsumptionList().add(new Content());
				result = ParseResult.Continue;
			}
		} else if (path.matches(mappingProductionPath)) {
			if ("st".equals(attributeValue) && variant==2) {
				result = ParseResult.NO_TRAVERSAL;
			} else {
				// Same exclusion as the mapping consumption branch. A skipped mapping Production
				// adds no Content entry, so the mapping production list keeps its size.
				configuration.getBody().getDataFlowMapping().getProductionList().add(new Content());
				result = ParseResult.Continue;
			}
		} else if (path.matches(cycleTimeTickerPath)) {
			// Cycle-time tickers are appended without any fsst check, so variant 2 keeps all of
			// them.
			configuration.getBody().getCycleTimeList().add(new NamedValue());
			result = ParseResult.Continue;
		} else if (path.matches(documentPath) || 
				path.matches(translationListPath) || 
				path.matches(translationInternalIdPath) || 
				path.matches(translationExternalIdPath) || 
				path.matches(dataFlowPath) || 
				path.matches(dataFlowConsumptionListPath) ||
				path.matches(consumptionIdPath) || 
				path.matches(dataFlowProductionListPath) || 
				path.matches(productionIdPath) || 
				path.matches(mappingPath) || 
				path.matches(mappingConsumptionListPath) || 
				path.matches(mappingConsumptionExternalPath) || 
				path.matches(mappingConsumptionInternalPath) || 
				path.matches(mappingProductionListPath) || 
				path.matches(mappingProductionExternalPath) || 
				path.matches(mappingProductionInternalPath) ||
				path.matches(cycleTimeListPath) || 
				path.matches(cycleTimeInternalIdPath) ||
				path.matches(vwDocLinkPath)
		) {
			result = ParseResult.Continue;
		}
			
		// This holds the NO_TRAVERSAL default, or the Continue or NO_TRAVERSAL chosen by the
		// branch that matched.
		return result;
	}
}
