package com.dravera.pas.network.runtime.logic.systemEntityBuilder;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.sspbuildsystem.model.Element;

import org.apache.log4j.Logger;

/**
 * Pairs one consumption element with the production element it reads from. Both references are
 * stored as given, and null is not rejected.
 */
public class ConsumptionElementDetails {
    
    private Element _consumptionElement;
    private Element _productionElement;
    
    /** Logger instance */
    private static Logger logger = null;
    
    /**
     * Returns the logger instance of this class.
     * 
     * @return The logger.
     */
    public static Logger getLogger() {
        
        // Lazy and unsynchronized; two threads may each fetch a logger, which only costs an extra
        // lookup.
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(ConsumptionElementDetails.class);
        }
        
        return logger;
    }
    
	/**
	 * Constructor for class ConsumtionElementDetails
	 * 
	 * @param consumptionElement 
	 * @param productionElement
	 */
	public ConsumptionElementDetails(Element consumptionElement, Element productionElement) {

		_consumptionElement = consumptionElement;
		_productionElement = productionElement;
	}
	
	/**
	 * @return the _consumptionElement
	 */
	protected Element getConsumptionElement(){
		return _consumptionElement;
	}
	
	protected Element getProductionElement(){
		return _productionElement;
	}
	
}
