/*
 * Wires dependency links between the data flow nodes of a Modbus TCP system entity's first task.
 * establishDependencies first sorts the nodes into productions, server consumptions and plain
 * consumptions, then runs three linking passes over those lists. addDependency records every link
 * on both nodes.
 */
package com.dravera.pas.modbus.runtime.systemEntityBuilder;

import com.dravera.pas.modbus.runtime.model.ModbusServerConsumption;
import com.dravera.pas.modbus.runtime.model.ModbusTCPSystemEntity;
import com.dravera.pas.sspbuildsystem.model.Consumption;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Production;
import com.dravera.pas.sspbuildsystem.model.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Dependency rule one:<br>
 * 
 * <li>Server consumptions and productions are dependents and dependees of each
 * other<br>
 * <li>All other Consumptions dependent and dependees of each other <br>
 * <li>Server consumptions and productions are dependees of all other
 * consumptions
 * 
 */
public class ModbusDependencyRule1 {

	/**
	 * The lists live on the instance and are never cleared. A second establishDependencies call on
	 * the same object therefore collects the nodes again and repeats the links.
	 */
	private List<Consumption> plainConsumptions = new ArrayList<Consumption>();
	private List<Production> productions = new ArrayList<Production>();
	private List<Consumption> serverConsumptions = new ArrayList<Consumption>();

	public void establishDependencies(ModbusTCPSystemEntity systemEntity) {

		collectNodes(systemEntity);
		linkServerConsumptionsToProductions();
		linkPlainConsumptionsMutually();
		linkToPlainConsumptions();
	}

	private void collectNodes(ModbusTCPSystemEntity systemEntity) {
		// Only the first task is read; an entity without tasks makes get(0) throw.
		Task frontendTask = systemEntity.getTasks().get(0);

		for (Production production : frontendTask.getProductions()) {
			productions.add(production);
		}

		for (Consumption consumption : frontendTask.getConsumptions()) {

			if (consumption instanceof ModbusServerConsumption) {
				serverConsumptions.add(consumption);
			} else {
				plainConsumptions.add(consumption);
			}
		}
	}

	private void linkServerConsumptionsToProductions() {

		for (int c = 0; c < serverConsumptions.size(); c++) {
			Consumption serverConsumption = serverConsumptions.get(c);
			for (int p = 0; p < productions.size(); p++) {
				Production production = productions.get(p);
				addDependency(production, serverConsumption);
				addDependency(serverConsumption, production);
			}
		}
	}

	private void linkPlainConsumptionsMutually() {
		for (int i = 0; i < plainConsumptions.size(); i++) {

			Consumption currentConsumption = plainConsumptions.get(i);

			// Starting at i + 1 visits each pair once and never links a consumption to itself;
			// both directions are added for each pair.
			for (int j = i + 1; j < plainConsumptions.size(); j++) {

				Consumption otherConsumption = plainConsumptions.get(j);

				addDependency(currentConsumption, otherConsumption);
				addDependency(otherConsumption, currentConsumption);
			}
		}
	}

	private void linkToPlainConsumptions() {

		// This pass links in one direction only: each server consumption and each production
		// becomes a dependee of every plain consumption. Example: one server consumption, two
		// productions and three plain consumptions give nine such links.
		for (int currentConsumption = 0; currentConsumption < plainConsumptions.size(); currentConsumption++) {

			Consumption cons = plainConsumptions.get(currentConsumption);
			if (serverConsumptions.size() > 0) {
				for (int servCons = 0; servCons < serverConsumptions.size(); servCons++) {
					Consumption scon = serverConsumptions.get(servCons);
					addDependency(scon, cons);
				}
			}

			if(productions.size()>0){
				for(int currentProd = 0; currentProd < productions.size(); currentProd++){
					
					Production prod = productions.get(currentProd);
					addDependency(prod, cons);
				}
			}
		}
	}

	/**
	 * Keeps both sides in step: the dependent lists the dependency as a dependee, and the
	 * dependency lists the dependent.
	 */
	private void addDependency(DataFlowNode dependency, DataFlowNode dependent) {
		dependent.getDependees().add(dependency);
		dependency.getDependents().add(dependent);
	}
}
