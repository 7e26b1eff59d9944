package com.dravera.pas.platform.deployment2.deploymentModel;

import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;

public interface Task extends EObject, IDeploymentEditorTargetSelection {

	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Name</em>' attribute.
	 * @see #setName(String)
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getTask_Name()
	 * @model
	 * @generated
	 */
	@Override
	String getName();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getName <em>Name</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Name</em>' attribute.
	 * @see #getName()
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>Is FS</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Is FS</em>' attribute.
	 * @see #setIsFS(boolean)
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getTask_IsFS()
	 * @model
	 * @generated
	 */
	boolean isIsFS();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.Task#isIsFS <em>Is FS</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Is FS</em>' attribute.
	 * @see #isIsFS()
	 * @generated
	 */
	void setIsFS(boolean value);

	/**
	 * Returns the value of the '<em><b>Cycle Time</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Cycle Time</em>' attribute.
	 * @see #setCycleTime(int)
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getTask_CycleTime()
	 * @model
	 * @generated
	 */
	int getCycleTime();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getCycleTime <em>Cycle Time</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Cycle Time</em>' attribute.
	 * @see #getCycleTime()
	 * @generated
	 */
	void setCycleTime(int value);

	/**
	 * Returns the value of the '<em><b>Task Type</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.platform.deployment2.deploymentModel.TaskType}.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Task Type</em>' attribute.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskType
	 * @see #setTaskType(TaskType)
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getTask_TaskType()
	 * @model
	 * @generated
	 */
	TaskType getTaskType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getTaskType <em>Task Type</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value the new value of the '<em>Task Type</em>' attribute.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskType
	 * @see #getTaskType()
	 * @generated
	 */
	void setTaskType(TaskType value);

	/**
	 * Returns the value of the '<em><b>Task Priority</b></em>' attribute.
	 * The literals are from the enumeration {@link com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Task Priority</em>' attribute.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority
	 * @see #setTaskPriority(TaskPriority)
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getTask_TaskPriority()
	 * @model
	 * @generated
	 */
	TaskPriority getTaskPriority();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getTaskPriority <em>Task Priority</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Task Priority</em>' attribute.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority
	 * @see #getTaskPriority()
	 * @generated
	 */
	void setTaskPriority(TaskPriority value);

	/**
	 * Returns the value of the '<em><b>Device Link</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Device Link</em>' attribute.
	 * @see #setDeviceLink(Link)
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getTask_DeviceLink()
	 * @model
	 * @generated
	 */
	Link getDeviceLink();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getDeviceLink <em>Device Link</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Device Link</em>' attribute.
	 * @see #getDeviceLink()
	 * @generated
	 */
	void setDeviceLink(Link value);

	/**
	 * Returns the value of the '<em><b>Udp Send Buffer Size</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Udp Send Buffer Size</em>' attribute.
	 * @see #setUdpSendBufferSize(int)
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getTask_UdpSendBufferSize()
	 * @model
	 * @generated
	 */
	int getUdpSendBufferSize();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getUdpSendBufferSize <em>Udp Send Buffer Size</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Udp Send Buffer Size</em>' attribute.
	 * @see #getUdpSendBufferSize()
	 * @generated
	 */
	void setUdpSendBufferSize(int value);

	/**
	 * Returns the value of the '<em><b>Udp Receive Buffer Size</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Udp Receive Buffer Size</em>' attribute.
	 * @see #setUdpReceiveBufferSize(int)
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage#getTask_UdpReceiveBufferSize()
	 * @model
	 * @generated
	 */
	int getUdpReceiveBufferSize();

	/**
	 * Sets the value of the '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getUdpReceiveBufferSize <em>Udp Receive Buffer Size</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Udp Receive Buffer Size</em>' attribute.
	 * @see #getUdpReceiveBufferSize()
	 * @generated
	 */
	void setUdpReceiveBufferSize(int value);

	/**
	 * @return true if the given task is equal to this task field by field, except the name field
	 */
	public boolean equalsIgnoreName(Task task);

	public String getDisplayAddress();

	/**
	 * Sets the device of this {@link Task}.
	 */
	public void setDevice(AbstractDeploymentTarget device);

	@Override
	public AbstractDeploymentTarget getDevice();

	@Override
	public Image getImage();
	
	public String getDeviceID();

	public PLCResource getResource();
	
	public DeployedNode[] getDeployedNodes();
	
	/**
	 * sets the originally DeployedNodes for this task.
	 */
	public void setDeployedNodes(DeployedNode[] deployedNodes);
}
