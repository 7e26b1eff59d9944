/*
 * Declares one callback per model type. Each model's accept calls the matching method, which lets
 * ElementReader fill the model from XML while the model classes hold no parsing code.
 */
package com.dravera.ssp.xmlmodel.safetyloop.dataflow;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

public interface ElementVisitor
{

	public void visitConsumptionElement( ConsumptionElement ConsunmptionElement )
			throws SafetyloopException;

	public void visitProductionElement( ProductionElement ProductionElement )
			throws SafetyloopException;

	public void visitConsumption( Consumption consumption ) throws SafetyloopException;

	public void visitProduction( Production production ) throws SafetyloopException;

	public void visitDataflow( DataflowBlock dataflowBlock ) throws SafetyloopException;
}
