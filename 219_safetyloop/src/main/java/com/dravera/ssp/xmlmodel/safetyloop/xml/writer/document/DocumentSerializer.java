/*
 * Collects entries for one channel's serialized document. fillHandlers binds element names to
 * handlers that fill a lazily created DocumentRoot, handing channelId to them. collectEntries then
 * reads that tree and appends typed entries to the base class's list. Production and consumption
 * entries join DataFlow items to DataFlowMapping contents by matching an item's id against a
 * content's title.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.writer.document;

import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueFactory;
import com.dravera.ssp.xmlmodel.safetyloop.common.values.ValueType;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.AbstractDocumentReader;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model.DocumentModel;
import com.dravera.ssp.xmlmodel.safetyloop.xml.traversal.ChannelFilter;
import com.dravera.ssp.xmlmodel.safetyloop.xml.traversal.IdentifierHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.traversal.StructureHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.traversal.ValueHandler;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2.Content;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2.CountedItem;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2.DocumentRoot;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2.Labeled;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2.NamedValue;
import com.dravera.ssp.xmlmodel.safetyloop.xml.document.model2.Production;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DocumentSerializer extends AbstractDocumentReader
{

    /**
     * Created on the first getDocumentTree call; fillHandlers reads this field directly, so
     * getDocumentTree must run before it or the handlers receive null.
     */
    private DocumentRoot content;

    /**
     * Fixed at construction and handed to ChannelFilter, ValueHandler and StructureHandler in
     * fillHandlers.
     */
    private int channelId;

    public DocumentSerializer(int channelId)
    {
	super();
	this.channelId = channelId;
    }

    @Override
    protected DocumentModel getDocumentTree()
    {
	if (content == null)
	{
	    content = new DocumentRoot();
	}
	return content;
    }

    @Override
    protected void fillHandlers(Map handlerMap)
    {
	// Top Level ID
	handlerMap.put("SSPIDMD5", new IdentifierHandler(content));
	// Top level channel filter
	handlerMap.put("SSPCHID", new ChannelFilter(channelId));
	// Values
	ValueHandler valueHandler = new ValueHandler(content, channelId);
	// One ValueHandler instance serves all five value elements, so any state it keeps is shared
	// across them.
	handlerMap.put("GraceTime", valueHandler);
	handlerMap.put("DefaultValidTime", valueHandler);
	handlerMap.put("Length", valueHandler);
	handlerMap.put("Value", valueHandler);
	handlerMap.put("VWenable", valueHandler);
	// Structural elements
	StructureHandler structureHandler = new StructureHandler(content, channelId);
	// A single StructureHandler covers every structural element; a name put twice just maps to the
	// same handler again.
	handlerMap.put("RioGenericConfiguration", structureHandler);
	handlerMap.put("DocumentTranslationList", structureHandler);
	handlerMap.put("DocumentTranslation", structureHandler);
	handlerMap.put("InternalId", structureHandler);
	handlerMap.put("ExternalId", structureHandler);
	handlerMap.put("DataFlow", structureHandler);
	handlerMap.put("ConsumptionList", structureHandler);
	handlerMap.put("Consumption", structureHandler);
	handlerMap.put("tConsumption_ID", structureHandler);
	handlerMap.put("ProductionList", structureHandler);
	handlerMap.put("Production", structureHandler);
	handlerMap.put("tProduction_ID", structureHandler);
	handlerMap.put("DataFlowMapping", structureHandler);
	handlerMap.put("ConsumptionList", structureHandler);
	handlerMap.put("Consumption", structureHandler);
	handlerMap.put("External", structureHandler);
	handlerMap.put("Internal", structureHandler);
	handlerMap.put("CycleTimeList", structureHandler);
	handlerMap.put("CycleTimeTicker", structureHandler);
	handlerMap.put("VWDocLink", structureHandler);
    }

    @Override
    protected List collectEntries()
    {
	// Entries are appended after the base entries in this order: ticker id and value pairs, the VW
	// enable flag, the VW link id, translations, productions, then consumptions.
	List resultEntries = super.collectEntries();

	DocumentRoot rootModel = (DocumentRoot) getDocumentTree();

	CountedItem curProduction = null;

	for (NamedValue t : (LinkedList<NamedValue>) (rootModel.getBody().getCycleTimeTickers()))
	{
	    resultEntries.add(ValueFactory.create(ValueType.SSP_ID, t.getName(), "CycleTimeTickerID"));
	    resultEntries.add(ValueFactory.create(ValueType.INT32U, t.getValue(), "CycleTimeTickerValue"));
	}

	resultEntries.add(ValueFactory.create(ValueType.INT32U, rootModel.getBody().getVwEnableFlag(), "VwEnableFlag"));

	resultEntries.add(ValueFactory.create(ValueType.SSP_ID, rootModel.getBody().getVwLinkSspId(), "VWLinkSSPID"));

	for (Labeled t : (LinkedList<Labeled>) (rootModel.getBody().getDocTranslations()))
	{
	    // Translations without a title add nothing; titled ones add the external id, then the
	    // internal id.
	    if (t.getTitle() != null)
	    {
		resultEntries.add(ValueFactory.create(ValueType.SSP_ID, t.getTitle(), "DocTransExternalID"));
		resultEntries.add(ValueFactory.create(ValueType.SSP_ID, t.getName(), "DocTransInternalID"));
	    }

	}

	// Each production always yields four entries: its id, the name and length of the first mapping
	// content whose title equals the id, and its default valid time. For id P1 mapped by a content
	// titled P1, named X, with length 8, that gives P1, X, 8, then the valid time. With no match,
	// the name is null and the length 0.
	for (Production t : (LinkedList<Production>) (rootModel.getBody().getDataFlow().getProductions()))
	{
	    String internalName = t.getId();
	    resultEntries.add(ValueFactory.create(ValueType.SSP_ID, internalName, "ProductionInternalID"));
	    String externalId = null;
	    long length = 0;

	    for (Content content : (LinkedList<Content>) (rootModel.getBody().getDataFlowMapping()
		    .getProductionContents()))
	    {
		// Mapping contents need a non-null title here, or equals throws NullPointerException;
		// break keeps the first match.
		if (content.getTitle().equals(internalName))
		{
		    externalId = content.getName();
		    length = content.getLength();
		    break;
		}

	    }

	    resultEntries.add(ValueFactory.create(ValueType.SSP_ID, externalId, "ProductionInternalID"));
	    resultEntries.add(ValueFactory.create(ValueType.INT32U, length, "ProductionLength"));
	    long graceTime = t.getDefaultValidTime();
	    resultEntries.add(ValueFactory.create(ValueType.INT32U, graceTime, "ProductionDefaultValidTime"));
	}

	// Unlike productions, a consumption adds its mapped name and length only when a content
	// matches. It therefore yields four entries when mapped and two otherwise: its id and its
	// count.
	for (CountedItem t : (LinkedList<CountedItem>) (rootModel.getBody().getDataFlow().getConsumptions()))
	{
	    String internalName = t.getId();
	    resultEntries.add(ValueFactory.create(ValueType.SSP_ID, internalName, "ConsumptionInternalID"));
	    String externalId = null;
	    long length = 0;
	    for (Content content : (LinkedList<Content>) (rootModel.getBody().getDataFlowMapping()
		    .getConsumptionContents()))
	    {
		if (content.getTitle().equals(internalName))
		{
		    externalId = content.getName();
		    length = content.getLength();
		    resultEntries.add(ValueFactory.create(ValueType.SSP_ID, externalId, "ConsumptionInternalID"));
		    resultEntries.add(ValueFactory.create(ValueType.INT32U, length, "ConsumptionLength"));
		    break;
		}

	    }

	    long graceTime = t.getCount();
	    resultEntries.add(ValueFactory.create(ValueType.INT32U, graceTime, "ConsumptionGracetime"));
	}

	return resultEntries;

    }
}
