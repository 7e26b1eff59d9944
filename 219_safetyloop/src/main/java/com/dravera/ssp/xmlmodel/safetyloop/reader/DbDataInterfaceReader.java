package com.dravera.ssp.xmlmodel.safetyloop.reader;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Consumption;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ConsumptionElement;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.DataflowBlock;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ElementVisitor;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.OffsetCalculator;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.Production;
import com.dravera.ssp.xmlmodel.safetyloop.dataflow.ProductionElement;

import java.util.List;

import org.jdom2.Element;

/**
 * Allows an object representation of a db dataflow to be generated
 * from the related xml element.
 */
public class DbDataInterfaceReader implements ElementVisitor {

    private Element root;
    private Element current;
    
    private String interfaceId;       // Endianness encoded as text
    private String interfaceVersion;  // Alignment encoded as text
    
    private OffsetCalculator layout;
    
    public DbDataInterfaceReader(int interfaceId, int interfaceVersion) {
        this.interfaceId         = Integer.toString(interfaceId);
        // The alignment is always "1" here, whatever interfaceVersion is passed in, so every
        // OffsetCalculator built below receives 1.
        this.interfaceVersion    = "1";  
        
        current	 = null;
        root 	 = null;
        layout	 = null;
    }
    
    /**
     * Reads the given dataflow into its object representation.
     * 
     * @param root dataflow (SSPDATAINTERFACEDB)
     * @return dataflow object representation
     */
    public DataflowBlock parse(Element root) throws SafetyloopException  {
    	// For this reader, root is the SSPDATAINTERFACEDB element itself, not a parent that wraps
    	// it.
    	this.root = root;
    	DataflowBlock dataflow = new DataflowBlock();
    	dataflow.accept(this);
        return dataflow;
    }

    /**
     * Creates an object representation of the given ConsumptionElement
     * in the dataflow. The object will be filled using the element's 
     * sub elements
     * 
     * @param consumptionElement  target consumptionElement be filled.
     */
    @Override
    public void visitConsumptionElement(ConsumptionElement consumptionElement) throws SafetyloopException { 
    	Element consumption = null;
        consumption = current;
        consumptionElement.setIndex( consumption.getChild("Index").getTextTrim());
        consumptionElement.setType( consumption.getChild("Type").getTextTrim());

        consumptionElement.setName( consumption.getChild("Name").getTextTrim());
        
        consumptionElement.setFsst(consumption.getAttributeValue("fsst").trim());       
        
        // Fill offset and bit offset from config or create from layout offset
        // (calculated by Offset calculatore during place(...))
        String offset = Long.toString(Long.MIN_VALUE);
        String bitOffset = Long.toString(Long.MIN_VALUE);
        
        Element offsetXsd = consumption.getChild("Offset");
        if (offsetXsd != null)
        	consumptionElement.setOffset(offsetXsd.getTextTrim());
        else
        	consumptionElement.setOffset(offset);
        
        
        Element bitOffsetXsd = consumption.getChild("BitOffset");
        if (bitOffsetXsd != null)	
        	consumptionElement.setBitOffset(bitOffsetXsd.getTextTrim());
        else
        	consumptionElement.setBitOffset(bitOffset);
        
        // Fill size from config or create from standard sizes
        

        Element size = consumption.getChild("Size");
        // When Size is absent, the size comes from the type. Type text that is not a DataType
        // constant throws IllegalArgumentException from valueOf, just like an unsupported type
        // does.
        if (size !=null)
        	consumptionElement.setSize(size.getTextTrim());
        else {
        	// check for available datatype and set size if type is known
        	String typeString = current.getChild("Type").getTextTrim();
        	DataType type = DataType.valueOf(typeString);

        	if (type.isSupported())
        		consumptionElement.setSize(Integer.toString(type.getSize()));
        	else
        		throw new IllegalArgumentException(
        				typeString
        				+ " is not supported in Safetyloop");
        }
        
        String invalidityReaction = "0";
        Element invalidityReactionXml = consumption.getChild("InvalidityReaction");
        if (invalidityReactionXml != null)
        	invalidityReaction = invalidityReactionXml.getTextTrim();
        consumptionElement.setInvalidityReaction(invalidityReaction);	
        
        String defaultValue = "";
        Element defaultValueXml = consumption.getChild("DefaultValue");
        if (defaultValueXml != null)
        	defaultValue = defaultValueXml.getTextTrim();
        consumptionElement.setDefaultValue(defaultValue);	        
        
        
        
        // layout is created fresh in visitConsumption or visitProduction, so elements have to be
        // visited inside one of those; otherwise layout is null. place(...) runs after the size is
        // set and is given every element, including those with explicit offsets.
        layout.place(consumptionElement);
        // fill offset and bit offset from standard calculated
        if (Long.valueOf(consumptionElement.getOffset())==Long.MIN_VALUE)
        	consumptionElement.setOffset(layout.getOffsetText());

        if (Long.valueOf(consumptionElement.getBitOffset())==Long.MIN_VALUE)
        	consumptionElement.setBitOffset(layout.getBitOffsetText());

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
        
        Element validBitXml = production.getChild("ValidBit");
        if (validBitXml != null)
            productionElement.setValidBit(validBitXml.getTextTrim());
        else
        	productionElement.setValidBit("4294967295");
        
        // Fill offset and bit offset from config or create from layout offset
        // (calculated by Offset calculatore during place(...))
        String offset = Long.toString(Long.MIN_VALUE);
        String bitOffset = Long.toString(Long.MIN_VALUE);
        
        Element offsetXsd = production.getChild("Offset");
        if (offsetXsd != null)
        	productionElement.setOffset(offsetXsd.getTextTrim());
        else
        	productionElement.setOffset(offset);
        
        
        Element bitOffsetXsd = production.getChild("BitOffset");
        if (bitOffsetXsd != null)	
        	productionElement.setBitOffset(bitOffsetXsd.getTextTrim());
        else
        	productionElement.setBitOffset(bitOffset);
        
        // Fill size from config or create from standard sizes
        

        Element size = production.getChild("Size");
        if (size !=null)
        	productionElement.setSize(size.getTextTrim());
        else {
        	// check for available datatype and set size if type is known
        	String typeString = current.getChild("Type").getTextTrim();
        	DataType type = DataType.valueOf(typeString);

        	if (type.isSupported())
        		productionElement.setSize(Integer.toString(type.getSize()));
        	else
        		throw new IllegalArgumentException(
        				typeString
        				+ " is not supported in Safetyloop");
        }
        
        
        layout.place(productionElement);
        
        // fill offset and bit offset from standard calculated
        if (Long.valueOf(productionElement.getOffset())==Long.MIN_VALUE)
        	productionElement.setOffset(layout.getOffsetText());

        if (Long.valueOf(productionElement.getBitOffset())==Long.MIN_VALUE)
        	productionElement.setBitOffset(layout.getBitOffsetText());

    }

    /**
     * Creates a data sub structure for a consumption in the dataflow
     * Using the consumption xml element's sub elements to fill the
     * object.
     * 
     * @param consumption The consumption from the dataflow which should
     * be filled.
     */
    @Override
    public void visitConsumption(Consumption consumption) throws SafetyloopException { 
    	// Each consumption gets its own calculator, so element offsets start again for every
    	// consumption.
    	layout = new OffsetCalculator(Integer.parseInt(interfaceVersion));
    	
        consumption.setIdName( this.current.getChild("tConsumption_ID").getChild("SSPIDName").getTextTrim());
        
        consumption.setIdAlgorithm(this.current.getChild("tConsumption_ID").getChild("SSPIDAlgorithm").getTextTrim());
        
        consumption.setID(this.current.getChild("tConsumption_ID").getChild("SSPIDMD5").getTextTrim());
        
        consumption.setFsst(current.getAttributeValue("fsst").trim());
        
        // GraceTime is mandatory in this reader; without it the consumption is rejected, with no
        // lookup to fall back on.
        String validityTime = "0";								
        Element graceTimeXml = this.current.getChild("GraceTime");
        if(graceTimeXml != null){		
        	validityTime = graceTimeXml.getTextTrim();
        }
		else
        	throw new SafetyloopException("GraceTime was not set for consumption:\n"
        		+ consumption.getIdName());

        consumption.setValidityTime(validityTime); 
        
        // create elements
        // target element is created and filled by calling accept
        // sub element source is current and reset to source after call
        
        List<Element> elementsXml = this.current.getChild("ListOfElements").getChildren();
    	// current is saved and restored so the loop in visitDataflow keeps pointing at the
    	// consumption entry.
    	Element temp = current;
    	for (Element elementXml: elementsXml){
        	current = elementXml;
        	ConsumptionElement element = new ConsumptionElement();
    		element.accept(this);
        	consumption.getElements().add(element);
        }	
    	current = temp;
    	
    	// created list length

        consumption.setListLength(layout.getNextOffsetText());
    }

    /**
     * Creates a sub structure for a production in the dataflow
     * Using the production xml element's sub elements to fill the
     * object
     * 
     * @param production The production from the dataflow which should
     * be filled.
     */    
    @Override
    public void visitProduction(Production production) throws SafetyloopException { 
    	// A new calculator per production keeps its offsets separate from all other structures.
    	layout = new OffsetCalculator(Integer.parseInt(interfaceVersion));
    	
        production.setIdName(this.current.getChild("tProduction_ID").getChild("SSPIDName").getTextTrim());
        
        production.setIdAlgorithm(this.current.getChild("tProduction_ID").getChild("SSPIDAlgorithm").getTextTrim());
        
        production.setID(this.current.getChild("tProduction_ID").getChild("SSPIDMD5").getTextTrim());
        
        production.setFsst(current.getAttributeValue("fsst").trim());
        
        String validityTime = "0";								
        // DefaultValidTime is mandatory here, but unlike the tct reader, a value of "0" is
        // accepted.
        Element validityTimeXml = this.current.getChild("DefaultValidTime");
        if(validityTimeXml != null){		
        	validityTime = validityTimeXml.getTextTrim();
        }
		else
        	throw new SafetyloopException("DefaultValidTime was not set for productions:\n"
            		+ production.getIdName());
       
        production.setValidityTime(validityTime); 
        
        
        // create elements
        // target element is created and filled by calling accept
        // sub element source is current and reset to source after call
        
        List<Element> elementsXml = this.current.getChild("ListOfElements").getChildren();
    	Element temp = current;
    	for (Element elementXml: elementsXml){
        	current = elementXml;
        	ProductionElement element = new ProductionElement();
    		element.accept(this);
        	production.getElements().add(element);
        }	
    	current = temp;
    	
    	// created list length

        production.setListLength(layout.getNextOffsetText());
    }

    /**
     * Creates object structures for consumptions and productions 
     * in given dataflow from the related xml elements from they are
     * filled with ther child elements.
     * Target dataflow must be created manually before calling accept.
     * 
     * @param dataflow The dataflow which should be builded with consumptions
     * and productions.
     */    
    @Override
    public void visitDataflow(DataflowBlock dataflow) throws SafetyloopException { 
        dataflow.setAlignment(interfaceVersion);
       	dataflow.setEndianness(interfaceId);

       	// A missing list simply leaves that part of the dataflow empty.
       	Element consumptionListXml = root.getChild("ConsumptionList");
       	Element productionListXml = root.getChild("ProductionList");

       	// fill consumption and production list
       	
       	// for all Consumptions

       	if (consumptionListXml != null){
       		List<Consumption>  	consumptions = dataflow.getConsumptions();
       	List<Element> tempList = consumptionListXml.getChildren();
    	for (Element consumptionList: tempList){
    		// Entries with fsst equal to "st", ignoring case, are skipped; a missing fsst
    		// attribute throws a NullPointerException.
    		if("st".compareTo(consumptionList.getAttributeValue("fsst").toLowerCase())==0) continue;
       		current = consumptionList;
       		Consumption consumption = new Consumption();
       		consumption.accept(this);    	    	
       		consumptions.add(consumption);
    	}	
       	}	
 
      	// for all Productions
       	if (productionListXml != null){
       		List<Production>  	productions = dataflow.getProductions();	
    		List<Element> tempList = productionListXml.getChildren();
    	for (Element productionList: tempList){
    		if("st".compareTo(productionList.getAttributeValue("fsst").toLowerCase())==0) continue;
    		current = productionList;
       		Production production = new Production();
       		production.accept(this);    	    	
       		productions.add(production);
    	}	       		
       	}	
    }    
 
}
