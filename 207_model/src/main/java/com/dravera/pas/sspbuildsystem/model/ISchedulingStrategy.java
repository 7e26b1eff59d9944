package com.dravera.pas.sspbuildsystem.model;

import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>ISchedulingStrategy</b></em>'.
 * Sets the cycle, grace and valid times of the tasks and data of an entity.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getISchedulingStrategy()
 * @model interface="true" abstract="true"
 * @generated
 */
public interface ISchedulingStrategy extends EObject {
	/**
	 * Sets the cycle times of the tasks of the entity.
	 * @model
	 * @generated
	 */
	void applyTaskCycleTimeStrategy(SSPSystemEntity sspEntity, long productionRatesGCD);

	/**
	 * Returns the production rates of the entity.
	 * @model
	 * @generated
	 */
	EList<Long> returnAllProductionRates(SSPSystemEntity sspSystemEntity);

	/**
	 * Returns a message if the cycle time of the task is below its minimum.
	 * @model
	 * @generated
	 */
	String getLessThanMin(Task task, Map<DataFlowNode, EList<Long>> dataNodes);

	/**
	 * Returns a message if the cycle time of the task is above its maximum.
	 * @model
	 * @generated
	 */
	String getGreaterThanMax(Task task, long oldCycleTime);

	/**
	 * Determines the initial timing of a data node of the task.
	 * @model
	 * @generated
	 */
	Object determineInitialDataNodeTiming(Task task, DataFlowNode dataFlowNode);

	/**
	 * Determines the grace time of a consumption.
	 * @model
	 * @generated
	 */
	void determineConsumptionGraceTime(Consumption consumption);

	/**
	 * Determines the valid time of a production.
	 * @model
	 * @generated
	 */
	boolean determineProductionValidTime(Production production, long systemCycleTickTime);

	/**
	 * Returns the valid time of a production.
	 * @model
	 * @generated
	 */
	long queryProductionValidTime(Production production);

	/**
	 * Recalculates the valid time of a production.
	 * @model
	 * @generated
	 */
	void recalculateProductionValidTime(Production production);

	/**
	 * Returns the default cycle time of the task.
	 * @model
	 * @generated
	 */
	long getDefaultTaskTime(Task task);

} // ISchedulingStrategy
