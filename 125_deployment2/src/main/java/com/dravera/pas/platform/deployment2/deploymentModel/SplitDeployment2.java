package com.dravera.pas.platform.deployment2.deploymentModel;

public interface SplitDeployment2 extends IDeployment2 {
	/**
	 * Returns the value of the '<em><b>FS Task</b></em>' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>FS Task</em>' containment reference.
	 * @see #setFSTask(Task)
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getSplitDeployment2_FSTask()
	 * @model containment="true"
	 * @generated
	 */
	Task getFSTask();

	/**
	 * Returns the value of the '<em><b>ST Task</b></em>' containment reference.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>ST Task</em>' containment reference.
	 * @see #setSTTask(Task)
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getSplitDeployment2_STTask()
	 * @model containment="true"
	 * @generated
	 */
	Task getSTTask();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2#getFSTask <em>FS Task</em>}' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>FS Task</em>' containment reference.
	 * @see #getFSTask()
	 * @generated
	 */
	void setFSTask(Task value);

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2#getSTTask <em>ST Task</em>}' containment
	 * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>ST Task</em>' containment reference.
	 * @see #getSTTask()
	 * @generated
	 */
	void setSTTask(Task value);

} // SplitDeployment2
