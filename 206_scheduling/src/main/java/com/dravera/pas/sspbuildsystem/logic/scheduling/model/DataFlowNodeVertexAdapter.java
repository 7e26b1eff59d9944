/*
 * Wraps a data flow node as a vertex for the cycle detector graph. Its name comes from the
 * production or consumption name. Its edges are the node's dependents that take part in
 * scheduling, resolved to their adapters through a shared node-to-adapter map.
 */
package com.dravera.pas.sspbuildsystem.logic.scheduling.model;

import com.dravera.pas.sspbuildsystem.logic.scheduling.cycledetector.IVertexAdapter;
import com.dravera.pas.sspbuildsystem.logic.scheduling.cycledetector.VertexAdapter;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Production;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapt the DataFlowNode class to become a node in the cycle detector graph.
 *
 */
public class DataFlowNodeVertexAdapter extends VertexAdapter {

	private DataFlowNode dataFlowNode;
	/**
	 * Shared by the adapters of one graph; each participating dependent needs an entry here, or
	 * getDependents yields null.
	 */
	private HashMap<DataFlowNode, DataFlowNodeVertexAdapter> vertexAdapterMap;
	
	
	public DataFlowNodeVertexAdapter(DataFlowNode dataFlowNode, 
			HashMap<DataFlowNode, DataFlowNodeVertexAdapter> vertexAdapterMap) {
		
		this.dataFlowNode = dataFlowNode;
		this.setVertexAdapterMap(vertexAdapterMap);
	}
	
	@Override
	public String getStringRepresentation() {
		// Stays "?" when the node is neither a Production nor a Consumption.
		String result = "?";
		if (this.dataFlowNode instanceof Production) {
			result = ((Production) dataFlowNode).getProductionName();
		}
		if (this.dataFlowNode instanceof Consumption) {
			result = ((Consumption) dataFlowNode).getConsumptionName();
		}
		return result;
	}

	@Override
	public Object getWrappedObject() {
		return this.dataFlowNode;
	}
	

	@Override
	public ArrayList<IVertexAdapter> getDependents() {
		ArrayList<IVertexAdapter> result = new ArrayList<IVertexAdapter>();
		for (DataFlowNode dependentNode : this.dataFlowNode.getDependents()) {
			// Non-participants are skipped, so no edge or cycle passes through them.
			if (dependentNode.isSchedulingParticipant()) {
				result.add(this.vertexAdapterMap.get(dependentNode));
			}
		}
		return result;
	}

	private void setVertexAdapterMap(
			HashMap<DataFlowNode, DataFlowNodeVertexAdapter> vertexAdapterMap) {
		this.vertexAdapterMap = vertexAdapterMap;
	}

}
