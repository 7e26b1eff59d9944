package com.dravera.pas.ethip.runtime.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * Represents the generic translation list used for mapping a RIO Device
 * 
 * 
 */
public interface EthipRioGenericConfiguration extends PObject
{
	/**
	 * Returns the translation list
	 * 
	 * @return
	 */
	public EList<EthipDocumentTranslationEntry> getDocumentTranslationList();
	
   /**
    * Returns the cycle time ticker.
    * 
    * @return
    */
   public long getCycleTimeTicker();
   
   /**
    * Sets the value returned by getCycleTimeTicker, which uses the same unit.
    */
   public void setCycleTimeTicker(long cycleTime);
   
   /**
    * The data flow mapping that holds the production and consumption flows of this RIO
    * configuration.
    */
   public EthipDataFlowMapping getDataFlowMapping();
   
   public void setDataFlowMapping(EthipDataFlowMapping someMapping);
}
