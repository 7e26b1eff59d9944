package com.dravera.pas.ethip.runtime.model;

/**
 * The Interface EthipConsumptionFlow.
 */
public interface EthipConsumptionFlow extends EthipFlow
{

}
