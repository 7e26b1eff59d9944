package com.dravera.pas.ethip.runtime.model;

import com.dravera.pas.platform.model.PObject;

import org.eclipse.emf.common.util.EList;

/**
 * The Interface EthipDataFlowMapping.
 */
public interface EthipDataFlowMapping extends PObject
{

   /** returns productions
	 * 
	 * @return
	 */
	public EList<EthipFlow> getProductions();

	/** returns consumptions
	 * 
	 * @return
	 */
	public EList<EthipFlow> getConsumptions();

}
