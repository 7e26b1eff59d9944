/*
 * Copies the text of SSPIDMD5 elements at nine fixed paths into the most recently added entry of
 * the matching list in the shared DocumentRoot, and stores the VWDocLink value directly on the
 * body. Internal ids become names, external ids become titles, and DataFlow ids are set as ids. It
 * never creates entries itself. It relies on an entry having been appended when the enclosing
 * DocumentTranslation, Consumption, Production or CycleTimeTicker element started, as
 * StructureHandler does. That parent start event always comes before its children's, so the
 * appended entry is the one getLast returns here. Every element returns Continue, whether it
 * matched or not.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.traversal;

import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2.DocumentRoot;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.reader.ElementHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.parser.ParseResult;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.StringPathView;
import com.dravera.ssp.xmlmodel.safetyloop.xml.util.stringpath.VarargStringPath;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class IdentifierHandler extends ElementHandler {
	private static final VarargStringPath translationInternalIdMd5Path = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DocumentTranslationList", "DocumentTranslation", "InternalId", "SSPIDMD5");
	private static final VarargStringPath translationExternalIdMd5Path = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DocumentTranslationList", "DocumentTranslation", "ExternalId", "SSPCHID", "SSPIDMD5");
	private static final VarargStringPath consumptionIdMd5Path = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlow", "ConsumptionList", "Consumption", "tConsumption_ID", "SSPIDMD5");
	private static final VarargStringPath productionIdMd5Path = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlow", "ProductionList", "Production", "tProduction_ID", "SSPIDMD5");
	private static final VarargStringPath mappingConsumptionInternalMd5Path = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlowMapping", "ConsumptionList", "Consumption", "Internal", "SSPIDMD5");
	private static final VarargStringPath mappingConsumptionExternalMd5Path = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlowMapping", "ConsumptionList", "Consumption", "External", "SSPIDMD5");
	private static final VarargStringPath mappingProductionInternalMd5Path = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlowMapping", "ProductionList", "Production", "Internal", "SSPIDMD5");
	private static final VarargStringPath mappingProductionExternalMd5Path = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "DataFlowMapping", "ProductionList", "Production", "External", "SSPIDMD5");
	private static final VarargStringPath cycleTimeInternalIdMd5Path = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "CycleTimeList", "CycleTimeTicker", "InternalId", "SSPIDMD5");
	private static final VarargStringPath vwDocLinkChidMd5Path = new VarargStringPath("Document", "DocumentContent", "DocumentContentAny", "RioGenericConfiguration", "VWDocLink", "SSPCHID", "SSPIDMD5");
	
	/**
	 * The model being filled. Each setter call writes straight into the lists that
	 * StructureHandler appended to, so both handlers must be given the same DocumentRoot.
	 */
	private DocumentRoot configuration;
	
	
	public IdentifierHandler(DocumentRoot configuration) {
		this.configuration = configuration;
	}
	
	
	@Override
	public ParseResult handleStartElement(XMLStreamReader reader, StringPathView path) throws XMLStreamException {		
		// The ten paths all differ, so each element runs at most one branch. The element's own
		// path must match exactly; a path that only shares a prefix runs no branch.
		if (path.matches(translationInternalIdMd5Path)) {
			// getElementText returns the element's text-only content and leaves the reader at its
			// END_ELEMENT. An SSPIDMD5 that contains child elements throws XMLStreamException
			// here.
			this.configuration.getBody().getTranslationList().getLast().setName(reader.getElementText());
		} else if (path.matches(translationExternalIdMd5Path)) {
			// This writes to the same last translation entry as the InternalId branch. A
			// DocumentTranslation therefore ends up with both a name and a title, provided it
			// contains both id elements.
			this.configuration.getBody().getTranslationList().getLast().setTitle(reader.getElementText());
		} else if (path.matches(consumptionIdMd5Path)) {
			// Here the id goes to setId rather than to name or title. The entry is the CountedItem
			// appended for the enclosing Consumption.
			configuration.getBody().getDataFlow().getConsumptionList().getLast().setId(reader.getElementText());
		} else if (path.matches(productionIdMd5Path)) {
			configuration.getBody().getDataFlow().getProductionList().getLast().setId(reader.getElementText());
		} else if (path.matches(mappingConsumptionInternalMd5Path)) {
			configuration.getBody().getDataFlowMapping().getConsumptionList().getLast().setName(reader.getElementText());
		} else if (path.matches(mappingConsumptionExternalMd5Path)) {
			configuration.getBody().getDataFlowMapping().getConsumptionList().getLast().setTitle(reader.getElementText());
		} else if (path.matches(mappingProductionInternalMd5Path)) {
			configuration.getBody().getDataFlowMapping().getProductionList().getLast().setName(reader.getElementText());
		} else if (path.matches(mappingProductionExternalMd5Path)) {
			configuration.getBody().getDataFlowMapping().getProductionList().getLast().setTitle(reader.getElementText());
		} else if (path.matches(cycleTimeInternalIdMd5Path)) {
			// The cycle-time entry has only a name slot for its id; its numeric value is set by
			// ValueHandler.
			configuration.getBody().getCycleTimeList().getLast().setName(reader.getElementText());
		} else if (path.matches(vwDocLinkChidMd5Path)) {
			// VWDocLink is a single field on the body, not a list, so a later VWDocLink SSPIDMD5
			// element overwrites an earlier one.
			configuration.getBody().setVwDocLink(reader.getElementText());
		}
			
		return ParseResult.Continue;
	}
}
