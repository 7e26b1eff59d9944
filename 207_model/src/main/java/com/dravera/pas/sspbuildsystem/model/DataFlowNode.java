package com.dravera.pas.sspbuildsystem.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>DataFlowNode</b></em>'.
 * A consumption or production: its elements, tasks and dependencies.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getDataFlowNode()
 * @model
 * @generated
 */
public interface DataFlowNode extends EObject {
	/**
	 * Returns the value of the '<em><b>ParentTasks</b></em>' reference list.
	 * @return the value of the '<em>ParentTasks</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getDataFlowNode_ParentTasks()
	 * @generated
	 */
	EList<Task> getParentTasks();

	/**
	 * Returns the value of the '<em><b>Dependents</b></em>' reference list.
	 * @return the value of the '<em>Dependents</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getDataFlowNode_Dependents()
	 * @generated
	 */
	EList<DataFlowNode> getDependents();

	/**
	 * Returns the value of the '<em><b>Dependees</b></em>' reference list.
	 * @return the value of the '<em>Dependees</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getDataFlowNode_Dependees()
	 * @generated
	 */
	EList<DataFlowNode> getDependees();

	/**
	 * Returns the value of the '<em><b>Elements</b></em>' reference list.
	 * @return the value of the '<em>Elements</em>' reference list.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getDataFlowNode_Elements()
	 * @generated
	 */
	EList<Element> getElements();

	/**
	 * Returns the value of the '<em><b>Fsst</b></em>' attribute.
	 * @return the value of the '<em>Fsst</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getDataFlowNode_Fsst()
	 * @generated
	 */
	Fsst getFsst();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode#getFsst <em>Fsst</em>}' attribute.
	 * @param value the new value of the '<em>Fsst</em>' attribute.
	 * @see #getFsst()
	 * @generated
	 */
	void setFsst(Fsst value);

	/**
	 * Returns the value of the '<em><b>SchedulingParticipant</b></em>' attribute.
	 * @return the value of the '<em>SchedulingParticipant</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getDataFlowNode_SchedulingParticipant()
	 * @generated
	 */
	boolean isSchedulingParticipant();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode#isSchedulingParticipant <em>SchedulingParticipant</em>}' attribute.
	 * @param value the new value of the '<em>SchedulingParticipant</em>' attribute.
	 * @see #isSchedulingParticipant()
	 * @generated
	 */
	void setSchedulingParticipant(boolean value);

	/**
	 * Returns the value of the '<em><b>GlobalNode</b></em>' attribute.
	 * @return the value of the '<em>GlobalNode</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getDataFlowNode_GlobalNode()
	 * @generated
	 */
	boolean isGlobalNode();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode#isGlobalNode <em>GlobalNode</em>}' attribute.
	 * @param value the new value of the '<em>GlobalNode</em>' attribute.
	 * @see #isGlobalNode()
	 * @generated
	 */
	void setGlobalNode(boolean value);

	/**
	 * Returns the value of the '<em><b>CycleMultiplier</b></em>' attribute.
	 * @return the value of the '<em>CycleMultiplier</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getDataFlowNode_CycleMultiplier()
	 * @generated
	 */
	long getCycleMultiplier();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode#getCycleMultiplier <em>CycleMultiplier</em>}' attribute.
	 * @param value the new value of the '<em>CycleMultiplier</em>' attribute.
	 * @see #getCycleMultiplier()
	 * @generated
	 */
	void setCycleMultiplier(long value);

	/**
	 * Returns the value of the '<em><b>AutoCalcCycleTimeEnabled</b></em>' attribute.
	 * @return the value of the '<em>AutoCalcCycleTimeEnabled</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getDataFlowNode_AutoCalcCycleTimeEnabled()
	 * @generated
	 */
	boolean isAutoCalcCycleTimeEnabled();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode#isAutoCalcCycleTimeEnabled <em>AutoCalcCycleTimeEnabled</em>}' attribute.
	 * @param value the new value of the '<em>AutoCalcCycleTimeEnabled</em>' attribute.
	 * @see #isAutoCalcCycleTimeEnabled()
	 * @generated
	 */
	void setAutoCalcCycleTimeEnabled(boolean value);

	/**
	 * Returns the value of the '<em><b>MaxCycleMultiplier</b></em>' attribute.
	 * @return the value of the '<em>MaxCycleMultiplier</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getDataFlowNode_MaxCycleMultiplier()
	 * @generated
	 */
	long getMaxCycleMultiplier();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode#getMaxCycleMultiplier <em>MaxCycleMultiplier</em>}' attribute.
	 * @param value the new value of the '<em>MaxCycleMultiplier</em>' attribute.
	 * @see #getMaxCycleMultiplier()
	 * @generated
	 */
	void setMaxCycleMultiplier(long value);

	/**
	 * Returns the value of the '<em><b>MinCycleMutiplier</b></em>' attribute.
	 * @return the value of the '<em>MinCycleMutiplier</em>' attribute.
	 * @see com.dravera.pas.sspbuildsystem.model.ModelPackage#getDataFlowNode_MinCycleMutiplier()
	 * @generated
	 */
	long getMinCycleMutiplier();

	/**
	 * Sets the value of the '{@link com.dravera.pas.sspbuildsystem.model.DataFlowNode#getMinCycleMutiplier <em>MinCycleMutiplier</em>}' attribute.
	 * @param value the new value of the '<em>MinCycleMutiplier</em>' attribute.
	 * @see #getMinCycleMutiplier()
	 * @generated
	 */
	void setMinCycleMutiplier(long value);

	/**
	 * Returns the element with the given index.
	 * @model
	 * @generated
	 */
	Element getElementFromIndex(int index);

	/**
	 * Returns the index of the given element.
	 * @model
	 * @generated
	 */
	int getIndexFromElement(Element element);

} // DataFlowNode
