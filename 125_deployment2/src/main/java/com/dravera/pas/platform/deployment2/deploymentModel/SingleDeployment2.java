package com.dravera.pas.platform.deployment2.deploymentModel;

public interface SingleDeployment2 extends IDeployment2 {
	/**
	 * Returns the value of the '<em><b>Task</b></em>' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Task</em>' containment reference.
	 * @see #setTask(Task)
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getSingleDeployment2_Task()
	 * @model containment="true"
	 * @generated
	 */
	Task getTask();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2#getTask <em>Task</em>}' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Task</em>' containment reference.
	 * @see #getTask()
	 * @generated
	 */
	void setTask(Task value);

} // SingleDeployment2
