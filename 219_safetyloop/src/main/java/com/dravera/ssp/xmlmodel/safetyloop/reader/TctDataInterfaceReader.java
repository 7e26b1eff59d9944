package com.dravera.ssp.xmlmodel.safetyloop.reader;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Consumption;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ConsumptionElement;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowBlock;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ElementVisitor;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Production;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ProductionElement;

import java.util.List;

import org.jdom2.Element;

/**
 * Allows an object representation of a tct dataflow to be generated
 * from the related xml element.
 */
public class TctDataInterfaceReader implements ElementVisitor {

   private Element root;
   private Element current;
    
   /**
    * The id is stored as text and handed to setEndianness, so the int given to the constructor
    * ends up as the dataflow's endianness.
    */
   private String interfaceId;       // Endianness encoded as text
   /**
    * The version is stored as text and handed to setAlignment, so here it acts as the alignment.
    */
   private String interfaceVersion;  // Alignment encoded as text
   
   private Element taskConfig;
   
   public TctDataInterfaceReader(int interfaceId, int interfaceVersion) {
        this.interfaceId         = Integer.toString(interfaceId);
        this.interfaceVersion    = Integer.toString(interfaceVersion);  
        
        current 		= null;
        root 			= null;
        taskConfig  = null;
    }
    
    /**
     * Reads the given dataflow into its object representation.
     * 
     * @param root element holding the dataflow (SSPDATAINTERFACEDB) and its
     * task configuration (SSPDATAINTERFACETCT)
     * @return dataflow object representation
     */
    public DataflowBlock parse(Element root) throws SafetyloopException {
    	// The whole tree is kept because visitDataflow reads SSPDATAINTERFACEDB from it, while the
    	// lookups read only the SSPDATAINTERFACETCT child.
    	this.root = root;
    	// Where do we find the structure TctDataInterface
    	Element dataInterface = this.root.getChild("SSPDATAINTERFACETCT");
    	// The find methods read from this element, so it has to be set before accept runs. If root
    	// has no SSPDATAINTERFACETCT child it stays null, and the first consumption or production
    	// then throws a NullPointerException.
    	taskConfig = dataInterface;
    			
		DataflowBlock dataflow = new DataflowBlock();
		// The visitor call chain fills the block; visitDataflow is expected to be the entry point
		// that accept calls back.
		dataflow.accept(this);
	    return dataflow;
	}
    
    /**
     * Creates an object representation of the given TctConsumptionElement
     * in the dataflow. The object will be filled using the element's 
     * sub elements
     * 
     * @param consumptionElement  target consumptionElement be filled.
     */
    @Override
    public void visitConsumptionElement(ConsumptionElement consumptionElement) throws SafetyloopException { 
    	// current has to point at the element's XML node; visitConsumption sets it before calling
    	// accept and restores it afterwards.
    	Element consumption = null;
        consumption = current;
        // Index, Type and Name are required. A missing child, or a missing fsst attribute, ends in
        // a NullPointerException rather than a SafetyloopException.
        consumptionElement.setIndex( consumption.getChild("Index").getTextTrim());
        consumptionElement.setType( consumption.getChild("Type").getTextTrim());
        consumptionElement.setName( consumption.getChild("Name").getTextTrim());
        
        consumptionElement.setFsst(consumption.getAttributeValue("fsst").trim());
        
        
        // Unlike the db reader, this reader never calculates a layout, so Offset, BitOffset and
        // Size must be present in the XML.
        Element offset = consumption.getChild("Offset");
        if (offset != null)
        	consumptionElement.setOffset(offset.getTextTrim());
        else
        	throw new SafetyloopException("Missing Offset for element:\n"
            		+consumptionElement.getName());

        Element bitOffset = consumption.getChild("BitOffset");
        if (bitOffset != null)
        	consumptionElement.setBitOffset(bitOffset.getTextTrim());
        else
        	throw new SafetyloopException("Missing BitOffset for element:\n"
            		+consumptionElement.getName());
        
        Element size = consumption.getChild("Size");
        if (size !=null)
        	consumptionElement.setSize(size.getTextTrim());
        else
        	throw new SafetyloopException("Missing Size for element:\n"
        		+consumptionElement.getName());
        
        // If InvalidityReaction is absent the reaction defaults to "0".
        String invalidityReaction = "0";
        Element invalidityReactionXml = consumption.getChild("InvalidityReaction");
        if (invalidityReactionXml != null)
        	invalidityReaction = invalidityReactionXml.getTextTrim();
        consumptionElement.setInvalidityReaction(invalidityReaction);	
        
        // If DefaultValue is absent it is stored as an empty string, not null.
        String defaultValue = "";
        Element defaultValueXml = consumption.getChild("DefaultValue");
        if (defaultValueXml != null)
        	defaultValue = defaultValueXml.getTextTrim();
        consumptionElement.setDefaultValue(defaultValue);	        
	
    }

    /**
     * Creates a data item from an element in a production structure.
     * The element is filled the same way as a consumption element
     * but adds the production's valid bit.
     * @param productionElement  target productionElement to be filled.
     */    
    @Override
    public void visitProductionElement(ProductionElement productionElement) throws SafetyloopException { 
    	Element production = null;
        production = current;
        productionElement.setIndex( production.getChild("Index").getTextTrim());
        productionElement.setType( production.getChild("Type").getTextTrim());
        productionElement.setName( production.getChild("Name").getTextTrim());
        productionElement.setFsst(production.getAttributeValue("fsst").trim());
        // ValidBit is required here; this reader supplies no default when it is absent.
        productionElement.setValidBit( production.getChild("ValidBit").getTextTrim());
        
        Element offset = production.getChild("Offset");
        if (offset != null)
        	productionElement.setOffset(offset.getTextTrim());
        else
            throw new SafetyloopException("Missing Offset for element:\n"
            	+ productionElement.getName());
               
        Element bitOffset = production.getChild("BitOffset");
        if (bitOffset != null)
        	productionElement.setBitOffset(bitOffset.getTextTrim());
        else
            throw new SafetyloopException("Missing BitOffset for element:\n"
           		+productionElement.getName());
        
        
        Element size = production.getChild("Size");
        if (size !=null)
        	productionElement.setSize(size.getTextTrim());
        else
        	throw new SafetyloopException("Missing Size for element:\n"
        		+productionElement.getName());
        
    }

    /**
     * Creates a data sub structure for a consumption in the dataflow
     * Using the TctConsumption Element's sub elements to fill the
     * object.
     * 
     * @param consumption  target consumption to be filled.
     */
    @Override
    public void visitConsumption(Consumption consumption) throws SafetyloopException { 
    	// The node is captured before the loop below moves current onto each child element.
    	Element consumptionXml = current;
    	
    	consumption.setIdName( this.current.getChild("tConsumption_ID").getChild("SSPIDName").getTextTrim());
        consumption.setIdAlgorithm(this.current.getChild("tConsumption_ID").getChild("SSPIDAlgorithm").getTextTrim());
        String id = this.current.getChild("tConsumption_ID").getChild("SSPIDMD5").getTextTrim();
        consumption.setID(id);     
        consumption.setListLength(this.current.getChild("Length").getTextTrim());
		consumption.setFsst(current.getAttributeValue("fsst").trim());

        // An inline GraceTime takes priority over the task configuration entry. If neither exists,
        // validityTime stays an empty string and no error is raised.
        Element graceTimeBlock = consumptionXml.getChild("GraceTime");
        String validityTime = findGraceTime(id);
        if(graceTimeBlock != null){		
        	validityTime = graceTimeBlock.getTextTrim();
        }
		consumption.setValidityTime(validityTime); 

        List<Element> elementsXml = consumptionXml.getChild("ListOfElements").getChildren();
    	// current is saved and restored so that the caller's loop over the consumption list still
    	// sees its own node once the element visits have finished.
    	Element temp = current;
    	for (Element elementXml: elementsXml){
        	current = elementXml;
        	ConsumptionElement element = new ConsumptionElement();
    		element.accept(this);
        	consumption.getElements().add(element);
        }	
    	
    	current = temp;
    }

    /**
     * Creates a data sub structure for a production in the dataflow
     * Using the TctProduction Element's sub elements to fill the
     * object
     * 
     * @param production  target production to be filled.
     */    
    @Override
    public void visitProduction(Production production) throws SafetyloopException { 
    	Element productionXml = current;
    	
        production.setIdName(this.current.getChild("tProduction_ID").getChild("SSPIDName").getTextTrim());
        
        production.setIdAlgorithm(this.current.getChild("tProduction_ID").getChild("SSPIDAlgorithm").getTextTrim());
        
        String id = this.current.getChild("tProduction_ID").getChild("SSPIDMD5").getTextTrim();
        
        production.setID(id);
        
        production.setListLength(this.current.getChild("Length").getTextTrim());
        
        production.setFsst(current.getAttributeValue("fsst").trim());

        Element defaultValidTimeXml = productionXml.getChild("DefaultValidTime");
        // An inline DefaultValidTime overrides the task configuration value. If both are missing,
        // validityTime is "", which passes the zero check below.
        String validityTime = findDefaultValidTime(id);
        if (defaultValidTimeXml != null) {
        	validityTime = defaultValidTimeXml.getTextTrim();
        }

        // Only the exact text "0" is rejected; text such as "00" or "" still gets through.
        if (validityTime.compareTo("0")==0)
        	throw new SafetyloopException("Default valid time was set to:\n"
        			+validityTime
        			+"\nin production\n"
        			+id);

		production.setValidityTime(validityTime);
        
        List<Element> elementsXml = productionXml.getChild("ListOfElements").getChildren();
    	// current is saved and restored around the element visits, the same way as in
    	// visitConsumption.
    	Element temp = current;
    	for (Element elementXml: elementsXml){
        	current = elementXml;
        	ProductionElement element = new ProductionElement();
    		element.accept(this);
        	production.getElements().add(element);
        }	
    	
    	current = temp;
    }

    /**
     * Creates object structures for consumptions and productions 
     * in given dataflow from the related xml elements from they are
     * filled with their child elements.
     * Target dataflow must be created manually before calling accept.
     * 
     * @param dataflow The dataflow which should be builded with consumptions
     * and productions.
     */    
    @Override
    public void visitDataflow(DataflowBlock dataflow) throws SafetyloopException { 
        dataflow.setAlignment(interfaceVersion);
       	dataflow.setEndianness(interfaceId);

       	// Every call to getChild here assumes an SSPDATAINTERFACEDB child exists; if it is
       	// missing, a NullPointerException follows. A missing ConsumptionList or ProductionList
       	// only skips that half.
       	Element consumptionListXml = root.getChild("SSPDATAINTERFACEDB").getChild("ConsumptionList");
       	Element productionListXml = root.getChild("SSPDATAINTERFACEDB").getChild("ProductionList");
       	
       	// fill consumption and production list
       	
       	List<Element> tempList;

       	// for all Consumptions
          	if (consumptionListXml != null){	
       	List<Consumption>  	consumptions = dataflow.getConsumptions();
       	
       	tempList = consumptionListXml.getChildren();
    	for (Element consumptionList: tempList){
    		// Entries whose fsst attribute equals "st", compared without regard to case, are
    		// skipped. Every entry must carry an fsst attribute, or toLowerCase throws.
    		if("st".compareTo(consumptionList.getAttributeValue("fsst").toLowerCase())==0) continue;
       		// current must point at the entry before accept, because visitConsumption reads its
       		// node from current.
       		current = consumptionList;
       		Consumption consumption = new Consumption();
       		consumption.accept(this);    	    	
       		consumptions.add(consumption);
    	}	
       	}
       	// for all Productions
      	if (productionListXml != null){
       		List<Production>  	productions = dataflow.getProductions();	
    	
    	tempList = productionListXml.getChildren();
    	for (Element productionList: tempList){
    		if("st".compareTo(productionList.getAttributeValue("fsst").toLowerCase())==0) continue;
       		current = productionList;
       		Production production = new Production();
       		production.accept(this);    	    	
       		productions.add(production);
    	}	       		
       	}	

    }
    
    /**
     * Looks up the grace time of the consumption with the given MD5 id
     * in the task configuration, or an empty string if it has no entry.
     */
    private String findGraceTime(String id){
    	// Only the first configuration entry whose SSPIDMD5 matches counts, and the match ignores
    	// case. Each entry must have tDataItem_ID and tConsumption_ID children, or the loop
    	// throws.
    	List<Element> taskConfigs = taskConfig.getChildren("SSPTBLOCKTASKCONFIGTABLECONSUMPTION");
    	for (Element config:taskConfigs){
    		Element dataItemID = config.getChild("tDataItem_ID");
    		String graceTime = dataItemID.getChildTextTrim("GraceTime");
    		String md5 = dataItemID.getChild("tConsumption_ID").getChildTextTrim("SSPIDMD5");
    		if (id.toLowerCase().compareTo(md5.toLowerCase())==0){
    			return graceTime;
    		}
    	}
    	return "";
    }

    /**
     * Looks up the default valid time of the production with the given MD5 id
     * in the task configuration, or an empty string if it has no entry.
     */
    private String findDefaultValidTime(String id){
    	// Works the same way as findGraceTime, but reads production entries and their
    	// DefaultValidTime.
    	List<Element> taskConfigs = taskConfig.getChildren("SSPTBLOCKTASKCONFIGTABLEPRODUCTION");
    	for (Element config:taskConfigs){
    		Element dataItemID = config.getChild("tDataItem_ID");
    		String validTime = dataItemID.getChildTextTrim("DefaultValidTime");
    		if (validTime == null) validTime = "";
    		String md5 = dataItemID.getChild("tProduction_ID").getChildTextTrim("SSPIDMD5");
    		if (id.toLowerCase().compareTo(md5.toLowerCase())==0){
    			return validTime;
    		}
    	}
    	return "";
    }    
}
