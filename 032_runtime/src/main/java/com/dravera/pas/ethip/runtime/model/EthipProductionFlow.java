package com.dravera.pas.ethip.runtime.model;

/**
 * The Interface EthipProductionFlow.
 */
public interface EthipProductionFlow extends EthipFlow
{

}
