/*
 * Builds the dataflow block for one channel from a DbDataInterface XML element and rewrites its
 * internal ids to external ones. createFlowBlock picks the channel's DATAFLOWBLOCK, parses it with
 * ElementReader, builds the internal-to-external id map from DataFlowMapping, and then walks the
 * block as a visitor against the DataFlow element. The visit methods share the currentElement
 * field as a cursor: each caller points it at the XML node that matches the model object before
 * calling accept, and the visited method reads names, element lists and times from it. Names and
 * validity times are copied from the DataFlow XML onto the model, and element indexes and types
 * must match between the two.
 */
package com.dravera.ssp.xmlmodel.safetyloop.reader;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Consumption;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ConsumptionElement;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowBlock;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ElementReader;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ElementVisitor;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Production;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ProductionElement;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jdom2.Element;

public class DataFlowIdMapper implements ElementVisitor
{
    /**
     * DataFlow child of the interface element. createFlowBlock sets it and visitDataflow reads it,
     * so it must be set before visiting starts.
     */
    private Element dataFlow;
    /**
     * Cursor into the XML shared by all visit methods. It must point at the node that matches the
     * object being visited before that object's accept is called.
     */
    private Element currentElement;
    private String flowId;
    private String version;
    private int channel;
    /**
     * Parsed block for the selected channel. createFlowBlock fills it and returns the same object
     * after the visit has rewritten it.
     */
    private DataflowBlock flowBlock;
    /**
     * Two maps keyed by FlowDirection, each mapping an external SSPIDName to its IdMapping; they
     * are built once per createFlowBlock call.
     */
    private Map idMappings;
    private Comparator comparator;

    /**
     * flowId is kept as decimal text and version is fixed at "1"; visitDataflow writes both into
     * the block.
     */
    public DataFlowIdMapper(int flowIdVal, int dummy, int channelUsed)
    {
        flowId = Integer.toString(flowIdVal);
        version = "1";
        channel = channelUsed;
        currentElement = null;
        dataFlow = null;
        flowBlock = null;
        idMappings = null;
        comparator = new IndexComparator(this);
    }

    public DataflowBlock createFlowBlock(Element dbDataInterface) throws SafetyloopException
    {
        Element dataFlowBlock = null;

        // Channels are matched by parsing each SSPCHID chid attribute as an integer, and a
        // non-numeric chid raises NumberFormatException. The first match wins, so later SSPCHIDs
        // with the same chid are ignored.
        List sspCh = dbDataInterface.getChild("ENTITYDATABLOCKS").getChildren("SSPCHID");
        Iterator iter = sspCh.iterator();
        while(iter.hasNext())
        {
            Element currentCh = (Element)iter.next();
            String id = currentCh.getAttributeValue("chid");
            if(channel == Integer.valueOf(id).intValue())
            {
                dataFlowBlock = currentCh.getChild("AnyContent").getChild("DATAFLOWBLOCK");
                break;
            }
        }
        if(dataFlowBlock == null)
        {
            throw new SafetyloopException("No source DATAFLOWBLOCK found for channel: " + channel);
        }

        ElementReader elemReader = new ElementReader();
        flowBlock = elemReader.parseDataflow(dataFlowBlock);
        // Id mappings are built before the DataFlow element is checked, so a missing
        // DataFlowMapping is reported first.
        idMappings = buildIdMappings(dbDataInterface.getChild("DataFlowMapping"));

        dataFlow = dbDataInterface.getChild("DataFlow");
        if(dataFlow == null)
        {
            throw new SafetyloopException("Empty DataFlow block found!");
        }

        // Visiting starts here; the visitor callbacks modify flowBlock in place rather than
        // building a new block.
        flowBlock.accept(this);

        return flowBlock;
    }

    @Override
    public void visitConsumptionElement(ConsumptionElement element) throws SafetyloopException
    {
        // currentElement here is the ListOfElements child chosen by the enclosing
        // visitConsumption, so its trimmed Name text is copied onto the matching element.
        element.setName(currentElement.getChild("Name").getTextTrim());

    }

    @Override
    public void visitProductionElement(ProductionElement element) throws SafetyloopException
    {
        element.setName(currentElement.getChild("Name").getTextTrim());

    }

    @Override
    public void visitConsumption(Consumption element) throws SafetyloopException
    {
        // currentElement is the ConsumptionList entry set by visitDataflow. Its ListOfElements
        // children must match the model elements in count and in index plus type.
        List listODataFlow = currentElement.getChild("ListOfElements").getChildren();
        List listOfConsumptionElements = element.getElements();

        if(listODataFlow.size() != listOfConsumptionElements.size())
        {
            throw new SafetyloopException("List sizes for consumption data flows are unequal!");
        }

        // Sorts the list returned by getElements in place by numeric index, using IndexComparator.
        Collections.sort(listOfConsumptionElements, comparator);

        // Keys join index and type text, so index 3 of type BOOL becomes "3BOOL". A repeated key
        // means two model elements share both values, and it is rejected.
        Map indexTest = new HashMap();

        for(Iterator i = listOfConsumptionElements.iterator(); i.hasNext();)
        {
            ConsumptionElement current = (ConsumptionElement)i.next();
            if(indexTest.containsKey(current.getIndex() + current.getType()))
            {
                throw new SafetyloopException("Found to equal consumption elements in dataflow");
            }
            indexTest.put(current.getIndex() + current.getType(), current);

        }

        // Each XML element overwrites currentElement before its model element is visited. The
        // outer walk in visitDataflow uses its own iterator, so this does not disturb it.
        for(Iterator iter = listODataFlow.iterator(); iter.hasNext();)
        {
            currentElement = (Element)iter.next();

            String key = currentElement.getChildText("Index");
            String type = currentElement.getChildText("Type");
            key = key + type;
            if(indexTest.containsKey(key) == false)
            {
                throw new SafetyloopException("missing consumption element with index: " + currentElement.getChildText("Index") + " and type: " + type);
            }
            ((ConsumptionElement)indexTest.get(key)).accept(this);
        }
    }

    @Override
    public void visitProduction(Production element) throws SafetyloopException
    {
        // Mirrors visitConsumption for productions: the same size check, in-place sort by index,
        // index-plus-type key and per-element visit with currentElement moved to each XML entry.
        List listODataFlow = currentElement.getChild("ListOfElements").getChildren();
        List listOfConsumptionElements = element.getElements();

        if(listODataFlow.size() != listOfConsumptionElements.size())
        {
            throw new SafetyloopException("List sizes for production data flows are unequal!");
        }

        Collections.sort(listOfConsumptionElements, comparator);

        Map indexTest = new HashMap();

        for(Iterator i = listOfConsumptionElements.iterator(); i.hasNext();)
        {
            ProductionElement current = (ProductionElement)i.next();

            if(indexTest.containsKey(current.getIndex() + current.getType()))
            {
                throw new SafetyloopException("Found to equal production elements in dataflow");
            }
            indexTest.put(current.getIndex() + current.getType(), current);
        }

        for(Iterator iter = listODataFlow.iterator(); iter.hasNext();)
        {
            currentElement = (Element)iter.next();
            String key = currentElement.getChildText("Index");
            String type = currentElement.getChildText("Type");
            key = key + type;
            if(indexTest.containsKey(key) == false)
            {
                throw new SafetyloopException("missing production element with index: " + currentElement.getChildText("Index") + " and type: " + type);
            }
            ((ProductionElement)indexTest.get(key)).accept(this);
        }

    }

    @Override
    public void visitDataflow(DataflowBlock element) throws SafetyloopException
    {
        // Alignment takes the version text fixed at "1", and endianness takes the flow id text
        // from the constructor.
        element.setAlignment(version);
        element.setEndianness(flowId);
        Element consList = dataFlow.getChild("ConsumptionList");
        Element prodList = dataFlow.getChild("ProductionList");
        IdMapping mapping;
        // A missing ConsumptionList or ProductionList throws, but a list with no children is
        // accepted and changes nothing.
        if(consList != null)
        {
            List consFlows = element.getConsumptions();
            for(Iterator iter = consList.getChildren().iterator(); iter.hasNext();)
            {
                currentElement = (Element)iter.next();
                // The lookup uses the external SSPIDName; an unmapped id throws a
                // SafetyloopException.
                mapping = (IdMapping)((Map)idMappings.get(FlowDirection.cons)).get(currentElement.getChild("tConsumption_ID").getChildText("SSPIDName"));
                if(mapping == null)
                {
                    throw new SafetyloopException("No id mapping found for consumption: " + currentElement.getChild("tConsumption_ID").getChildText("SSPIDName"));
                }

                // Matching goes from the mapping's internal name to the model consumption with
                // that name; if no consumption has it, the XML entry is passed over without error.
                String idName = mapping.internalId.idName;
                for(Iterator iterator = consFlows.iterator(); iterator.hasNext();)
                {
                    Consumption cons = (Consumption)iterator.next();
                    if(cons.getIdName().compareTo(idName) == 0)
                    {
                        // The model consumption takes the external md5 and name, so later lookups
                        // by the internal name no longer find it.
                        cons.setID(mapping.externalId.md5Hash);
                        cons.setIdName(mapping.externalId.idName);
                        Element valid = currentElement.getChild("GraceTime");
                        if(valid != null)
                        {
                            cons.setValidityTime(valid.getTextTrim());
                        }
                        else
                        {
                            throw new SafetyloopException("GraceTime was not set for consumption:\n" + idName);
                        }
                        // The consumption is visited while currentElement still points at its
                        // ConsumptionList entry, which visitConsumption reads. The break stops at
                        // the first name match.
                        cons.accept(this);
                        break;
                    }
                }
            }

        }
        else
        {
            throw new SafetyloopException("Empty DataFlow/ConsumptionList block found!");
        }
        if(prodList != null)
        {
            List prodFlows = element.getProductions();
            for(Iterator iter = prodList.getChildren().iterator(); iter.hasNext();)
            {
                currentElement = (Element)iter.next();
                // Productions use the prod map and read their validity from DefaultValidTime;
                // otherwise the steps follow the consumption branch.
                mapping = (IdMapping)((Map)idMappings.get(FlowDirection.prod)).get(currentElement.getChild("tProduction_ID").getChildText("SSPIDName"));
                if(mapping == null)
                {
                    throw new SafetyloopException("No id mapping found for production: " + currentElement.getChild("tProduction_ID").getChildText("SSPIDName"));
                }

                String idName = mapping.internalId.idName;
                for(Iterator iterator = prodFlows.iterator(); iterator.hasNext();)
                {
                    Production prod = (Production)iterator.next();
                    if(prod.getIdName().compareTo(idName) == 0)
                    {
                        prod.setID(mapping.externalId.md5Hash);
                        prod.setIdName(mapping.externalId.idName);
                        Element valid = currentElement.getChild("DefaultValidTime");
                        if(valid != null)
                        {
                            prod.setValidityTime(valid.getTextTrim());
                        }
                        else
                        {
                            throw new SafetyloopException("GraceTime was not set for consumption:\n" + idName);
                        }
                        prod.accept(this);
                        break;
                    }
                }
            }

        }
        else
        {
            throw new SafetyloopException("Empty DataFlow/ProductionList block found!");
        }

    }

    /**
     * Both directions are built eagerly, so a missing ConsumptionList or ProductionList under
     * DataFlowMapping fails before any visiting starts.
     */
    private Map buildIdMappings(Element dataFlowMapping) throws SafetyloopException
    {
        Map mappings = null;

        if(dataFlowMapping != null)
        {
            mappings = new HashMap();
            mappings.put(FlowDirection.cons, buildIdMapForList(dataFlowMapping.getChild("ConsumptionList"), "Consumption"));
            mappings.put(FlowDirection.prod, buildIdMapForList(dataFlowMapping.getChild("ProductionList"), "Production"));
        }
        else
        {
            throw new SafetyloopException("Empty DataFlowMapping");
        }

        return mappings;
    }

    private Map buildIdMapForList(Element element, String typeName) throws SafetyloopException
    {
        Map mapForList = null;
        if(element != null)
        {
            // Only children named by typeName, Consumption or Production, are read; other children
            // are ignored.
            List childern = element.getChildren(typeName);
            if(childern == null)
            {
                return mapForList;
            }
            mapForList = new HashMap();
            for(Iterator iter = childern.iterator(); iter.hasNext();)
            {
                Element current = (Element)iter.next();
                Element internal = current.getChild("Internal");
                Element external = current.getChild("External");

                if((internal != null)&&(external != null))
                {
                    IdMapping mapping = new IdMapping(this, external, internal);
                    // Keys are external names, which visitDataflow looks up from each DataFlow
                    // entry's SSPIDName. A second mapping with the same external name throws.
                    if(mapForList.containsKey(mapping.externalId.idName))
                    {
                        throw new SafetyloopException("Found same key in id map: " + mapping.externalId.idName);
                    }
                    mapForList.put(mapping.externalId.idName, mapping);
                }
                else
                {
                    throw new SafetyloopException("ID Internal to External mapping is faulty for " + typeName);
                }
            }
        }
        else
        {
            throw new SafetyloopException("Empty DataFlowMappingList for " + typeName);
        }
        return mapForList;
    }
}
