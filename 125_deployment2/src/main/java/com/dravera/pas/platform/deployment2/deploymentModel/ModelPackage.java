package com.dravera.pas.platform.deployment2.deploymentModel;

import com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains
 * accessors for the meta objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum, and</li>
 * <li>each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * 
 * @see com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory
 * @model kind="package"
 * @generated
 */
public interface ModelPackage extends EPackage {
	/**
	 * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNAME = "deploymentModel";

	/**
	 * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_URI = "http://www.dravera.com/pas/tools/deployment2/model/1.0.0";

	/**
	 * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	String eNS_PREFIX = "com.dravera.pas.platform.deployment2.model";

	/**
	 * The singleton instance of the package. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	ModelPackage eINSTANCE = ModelPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection
	 * <em>IDeployment Editor Selection</em>}' interface. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getIDeploymentEditorSelection()
	 * @generated
	 */
	int IDEPLOYMENT_EDITOR_SELECTION = 7;

	/**
	 * The number of structural features of the '<em>IDeployment Editor
	 * Selection</em>' interface. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	int IDEPLOYMENT_EDITOR_SELECTION_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2 <em>IDeployment2</em>}' interface. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getIDeployment2()
	 * @generated
	 */
	int IDEPLOYMENT2 = 0;

	/**
	 * The feature id for the '<em><b>Deployable Item Link</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IDEPLOYMENT2__DEPLOYABLE_ITEM_LINK = IDEPLOYMENT_EDITOR_SELECTION_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>IDeployment2</em>' interface.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IDEPLOYMENT2_FEATURE_COUNT = IDEPLOYMENT_EDITOR_SELECTION_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection
	 * <em>IDeployment Editor Target Selection</em>}' interface. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getIDeploymentEditorTargetSelection()
	 * @generated
	 */
	int IDEPLOYMENT_EDITOR_TARGET_SELECTION = 8;

	/**
	 * The number of structural features of the '<em>IDeployment Editor Target
	 * Selection</em>' interface. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	int IDEPLOYMENT_EDITOR_TARGET_SELECTION_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task <em>Task</em>}' class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.Task
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getTask()
	 * @generated
	 */
	int TASK = 1;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int TASK__NAME = 0;

	/**
	 * The feature id for the '<em><b>Is FS</b></em>' attribute. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int TASK__IS_FS = 1;

	/**
	 * The feature id for the '<em><b>Cycle Time</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int TASK__CYCLE_TIME = 2;

	/**
	 * The feature id for the '<em><b>Task Type</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int TASK__TASK_TYPE = 3;

	/**
	 * The feature id for the '<em><b>Task Priority</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int TASK__TASK_PRIORITY = 4;

	/**
	 * The feature id for the '<em><b>Device Link</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int TASK__DEVICE_LINK = 5;

	/**
	 * The feature id for the '<em><b>Udp Send Buffer Size</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int TASK__UDP_SEND_BUFFER_SIZE = 6;

	/**
	 * The feature id for the '<em><b>Udp Receive Buffer Size</b></em>' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int TASK__UDP_RECEIVE_BUFFER_SIZE = 7;

	/**
	 * The number of structural features of the '<em>Task</em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int TASK_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link org.eclipse.core.runtime.IAdaptable
	 * <em>IAdaptable</em>}' interface. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see org.eclipse.core.runtime.IAdaptable
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getIAdaptable()
	 * @generated
	 */
	int IADAPTABLE = 9;

	/**
	 * The number of structural features of the '<em>IAdaptable</em>' interface.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int IADAPTABLE_FEATURE_COUNT = 0;

	/**
	 * The meta object id for the '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer <em>Deployment Container</em>}' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getDeploymentContainer()
	 * @generated
	 */
	int DEPLOYMENT_CONTAINER = 2;

	/**
	 * The feature id for the '<em><b>Deployments</b></em>' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DEPLOYMENT_CONTAINER__DEPLOYMENTS = 0;

	/**
	 * The number of structural features of the '<em>Deployment Container</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DEPLOYMENT_CONTAINER_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the
	 * '{@link com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer <em>Task Container</em>}' class. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getTaskContainer()
	 * @generated
	 */
	int TASK_CONTAINER = 3;

	/**
	 * The feature id for the '<em><b>Tasks</b></em>' containment reference list. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int TASK_CONTAINER__TASKS = 0;

	/**
	 * The number of structural features of the '<em>Task Container</em>' class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int TASK_CONTAINER_FEATURE_COUNT = 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.DisabledDeploymentImpl
	 * <em>Disabled Deployment</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.DisabledDeploymentImpl
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getDisabledDeployment()
	 * @generated
	 */
	int DISABLED_DEPLOYMENT = 4;

	/**
	 * The feature id for the '<em><b>Deployable Item Link</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DISABLED_DEPLOYMENT__DEPLOYABLE_ITEM_LINK = IDEPLOYMENT2__DEPLOYABLE_ITEM_LINK;

	/**
	 * The number of structural features of the '<em>Disabled Deployment</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int DISABLED_DEPLOYMENT_FEATURE_COUNT = IDEPLOYMENT2_FEATURE_COUNT + 0;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.SingleDeployment2Impl
	 * <em>Single Deployment2</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.SingleDeployment2Impl
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getSingleDeployment2()
	 * @generated
	 */
	int SINGLE_DEPLOYMENT2 = 5;

	/**
	 * The feature id for the '<em><b>Deployable Item Link</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SINGLE_DEPLOYMENT2__DEPLOYABLE_ITEM_LINK = IDEPLOYMENT2__DEPLOYABLE_ITEM_LINK;

	/**
	 * The feature id for the '<em><b>Task</b></em>' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SINGLE_DEPLOYMENT2__TASK = IDEPLOYMENT2_FEATURE_COUNT + 0;

	/**
	 * The number of structural features of the '<em>Single Deployment2</em>'
	 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SINGLE_DEPLOYMENT2_FEATURE_COUNT = IDEPLOYMENT2_FEATURE_COUNT + 1;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.SplitDeployment2Impl
	 * <em>Split Deployment2</em>}' class. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.SplitDeployment2Impl
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getSplitDeployment2()
	 * @generated
	 */
	int SPLIT_DEPLOYMENT2 = 6;

	/**
	 * The feature id for the '<em><b>Deployable Item Link</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SPLIT_DEPLOYMENT2__DEPLOYABLE_ITEM_LINK = IDEPLOYMENT2__DEPLOYABLE_ITEM_LINK;

	/**
	 * The feature id for the '<em><b>FS Task</b></em>' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SPLIT_DEPLOYMENT2__FS_TASK = IDEPLOYMENT2_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>ST Task</b></em>' containment reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SPLIT_DEPLOYMENT2__ST_TASK = IDEPLOYMENT2_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Split Deployment2</em>' class.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	int SPLIT_DEPLOYMENT2_FEATURE_COUNT = IDEPLOYMENT2_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.deployment2.deploymentModel.TaskType <em>Task Type</em>}' enum. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskType
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getTaskType()
	 * @generated
	 */
	int TASK_TYPE = 10;

	/**
	 * The meta object id for the '{@link com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority <em>Task Priority</em>}'
	 * enum. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getTaskPriority()
	 * @generated
	 */
	int TASK_PRIORITY = 11;

	/**
	 * The meta object id for the '<em>ELink</em>' data type. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @see com.dravera.pas.platform.logicaladdress.model.Link
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getELink()
	 * @generated
	 */
	int ELINK = 12;

	/**
	 * Returns the meta object for class '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2 <em>IDeployment2</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>IDeployment2</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2
	 * @generated
	 */
	EClass getIDeployment2();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2#getDeployableItemLink <em>Deployable Item
	 * Link</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Deployable Item Link</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2#getDeployableItemLink()
	 * @see #getIDeployment2()
	 * @generated
	 */
	EAttribute getIDeployment2_DeployableItemLink();

	/**
	 * Returns the meta object for class '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.Task <em>Task</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Task</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.Task
	 * @generated
	 */
	EClass getTask();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getName <em>Name</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#getName()
	 * @see #getTask()
	 * @generated
	 */
	EAttribute getTask_Name();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.Task#isIsFS <em>Is FS</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Is FS</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#isIsFS()
	 * @see #getTask()
	 * @generated
	 */
	EAttribute getTask_IsFS();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getCycleTime <em>Cycle Time</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Cycle Time</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#getCycleTime()
	 * @see #getTask()
	 * @generated
	 */
	EAttribute getTask_CycleTime();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getTaskType <em>Task Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Task Type</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#getTaskType()
	 * @see #getTask()
	 * @generated
	 */
	EAttribute getTask_TaskType();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getTaskPriority <em>Task Priority</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Task Priority</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#getTaskPriority()
	 * @see #getTask()
	 * @generated
	 */
	EAttribute getTask_TaskPriority();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getDeviceLink <em>Device Link</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Device Link</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#getDeviceLink()
	 * @see #getTask()
	 * @generated
	 */
	EAttribute getTask_DeviceLink();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getUdpSendBufferSize <em>Udp Send Buffer Size</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Udp Send Buffer Size</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#getUdpSendBufferSize()
	 * @see #getTask()
	 * @generated
	 */
	EAttribute getTask_UdpSendBufferSize();

	/**
	 * Returns the meta object for the attribute '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getUdpReceiveBufferSize <em>Udp Receive Buffer
	 * Size</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the attribute '<em>Udp Receive Buffer Size</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#getUdpReceiveBufferSize()
	 * @see #getTask()
	 * @generated
	 */
	EAttribute getTask_UdpReceiveBufferSize();

	/**
	 * Returns the meta object for class '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer <em>Deployment Container</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Deployment Container</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer
	 * @generated
	 */
	EClass getDeploymentContainer();

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer#getDeployments <em>Deployments</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference list '<em>Deployments</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer#getDeployments()
	 * @see #getDeploymentContainer()
	 * @generated
	 */
	EReference getDeploymentContainer_Deployments();

	/**
	 * Returns the meta object for class '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer <em>Task Container</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Task Container</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer
	 * @generated
	 */
	EClass getTaskContainer();

	/**
	 * Returns the meta object for the containment reference list '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer#getTasks <em>Tasks</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference list '<em>Tasks</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer#getTasks()
	 * @see #getTaskContainer()
	 * @generated
	 */
	EReference getTaskContainer_Tasks();

	/**
	 * Returns the meta object for class '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment <em>Disabled Deployment</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Disabled Deployment</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment
	 * @generated
	 */
	EClass getDisabledDeployment();

	/**
	 * Returns the meta object for class '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2 <em>Single Deployment2</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Single Deployment2</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2
	 * @generated
	 */
	EClass getSingleDeployment2();

	/**
	 * Returns the meta object for the containment reference '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2#getTask <em>Task</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference '<em>Task</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2#getTask()
	 * @see #getSingleDeployment2()
	 * @generated
	 */
	EReference getSingleDeployment2_Task();

	/**
	 * Returns the meta object for class '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2 <em>Split Deployment2</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>Split Deployment2</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2
	 * @generated
	 */
	EClass getSplitDeployment2();

	/**
	 * Returns the meta object for the containment reference '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2#getFSTask <em>FS Task</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference '<em>FS Task</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2#getFSTask()
	 * @see #getSplitDeployment2()
	 * @generated
	 */
	EReference getSplitDeployment2_FSTask();

	/**
	 * Returns the meta object for the containment reference '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2#getSTTask <em>ST Task</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for the containment reference '<em>ST Task</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2#getSTTask()
	 * @see #getSplitDeployment2()
	 * @generated
	 */
	EReference getSplitDeployment2_STTask();

	/**
	 * Returns the meta object for class '
	 * {@link com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection <em>IDeployment Editor Selection</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>IDeployment Editor Selection</em>'.
	 * @see com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection
	 * @generated
	 */
	EClass getIDeploymentEditorSelection();

	/**
	 * Returns the meta object for class '
	 * {@link com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection <em>IDeployment Editor Target
	 * Selection</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>IDeployment Editor Target Selection</em>'.
	 * @see com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection
	 * @generated
	 */
	EClass getIDeploymentEditorTargetSelection();

	/**
	 * Returns the meta object for class '{@link org.eclipse.core.runtime.IAdaptable
	 * <em>IAdaptable</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for class '<em>IAdaptable</em>'.
	 * @see org.eclipse.core.runtime.IAdaptable
	 * @generated
	 */
	EClass getIAdaptable();

	/**
	 * Returns the meta object for enum '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.TaskType <em>Task Type</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for enum '<em>Task Type</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskType
	 * @generated
	 */
	EEnum getTaskType();

	/**
	 * Returns the meta object for enum '
	 * {@link com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority <em>Task Priority</em>}'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the meta object for enum '<em>Task Priority</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority
	 * @generated
	 */
	EEnum getTaskPriority();

	/**
	 * Returns the meta object for data type '
	 * {@link com.dravera.pas.platform.logicaladdress.model.Link <em>ELink</em>}'. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the meta object for data type '<em>ELink</em>'.
	 * @see com.dravera.pas.platform.logicaladdress.model.Link
	 * @model instanceClass="com.dravera.pas.platform.logicaladdress.model.Link"
	 * @generated
	 */
	EDataType getELink();

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	ModelFactory getModelFactory();

	/**
	 * <!-- begin-user-doc --> Defines literals for the meta objects that represent
	 * <ul>
	 * <li>each class,</li>
	 * <li>each feature of each class,</li>
	 * <li>each enum,</li>
	 * <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2
		 * <em>IDeployment2</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc
		 * -->
		 * 
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getIDeployment2()
		 * @generated
		 */
		EClass IDEPLOYMENT2 = eINSTANCE.getIDeployment2();

		/**
		 * The meta object literal for the '<em><b>Deployable Item Link</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute IDEPLOYMENT2__DEPLOYABLE_ITEM_LINK = eINSTANCE.getIDeployment2_DeployableItemLink();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task <em>Task</em>}'
		 * class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.Task
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getTask()
		 * @generated
		 */
		EClass TASK = eINSTANCE.getTask();

		/**
		 * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute TASK__NAME = eINSTANCE.getTask_Name();

		/**
		 * The meta object literal for the '<em><b>Is FS</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute TASK__IS_FS = eINSTANCE.getTask_IsFS();

		/**
		 * The meta object literal for the '<em><b>Cycle Time</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute TASK__CYCLE_TIME = eINSTANCE.getTask_CycleTime();

		/**
		 * The meta object literal for the '<em><b>Task Type</b></em>' attribute feature.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute TASK__TASK_TYPE = eINSTANCE.getTask_TaskType();

		/**
		 * The meta object literal for the '<em><b>Task Priority</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute TASK__TASK_PRIORITY = eINSTANCE.getTask_TaskPriority();

		/**
		 * The meta object literal for the '<em><b>Device Link</b></em>' attribute
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute TASK__DEVICE_LINK = eINSTANCE.getTask_DeviceLink();

		/**
		 * The meta object literal for the '<em><b>Udp Send Buffer Size</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute TASK__UDP_SEND_BUFFER_SIZE = eINSTANCE.getTask_UdpSendBufferSize();

		/**
		 * The meta object literal for the '<em><b>Udp Receive Buffer Size</b></em>'
		 * attribute feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EAttribute TASK__UDP_RECEIVE_BUFFER_SIZE = eINSTANCE.getTask_UdpReceiveBufferSize();

		/**
		 * The meta object literal for the
		 * '{@link com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer <em>Deployment
		 * Container</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getDeploymentContainer()
		 * @generated
		 */
		EClass DEPLOYMENT_CONTAINER = eINSTANCE.getDeploymentContainer();

		/**
		 * The meta object literal for the '<em><b>Deployments</b></em>' containment
		 * reference list feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference DEPLOYMENT_CONTAINER__DEPLOYMENTS = eINSTANCE.getDeploymentContainer_Deployments();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer
		 * <em>Task Container</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc
		 * -->
		 * 
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getTaskContainer()
		 * @generated
		 */
		EClass TASK_CONTAINER = eINSTANCE.getTaskContainer();

		/**
		 * The meta object literal for the '<em><b>Tasks</b></em>' containment reference
		 * list feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference TASK_CONTAINER__TASKS = eINSTANCE.getTaskContainer_Tasks();

		/**
		 * The meta object literal for the
		 * '{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.DisabledDeploymentImpl <em>Disabled
		 * Deployment</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.DisabledDeploymentImpl
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getDisabledDeployment()
		 * @generated
		 */
		EClass DISABLED_DEPLOYMENT = eINSTANCE.getDisabledDeployment();

		/**
		 * The meta object literal for the
		 * '{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.SingleDeployment2Impl <em>Single
		 * Deployment2</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.SingleDeployment2Impl
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getSingleDeployment2()
		 * @generated
		 */
		EClass SINGLE_DEPLOYMENT2 = eINSTANCE.getSingleDeployment2();

		/**
		 * The meta object literal for the '<em><b>Task</b></em>' containment reference
		 * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference SINGLE_DEPLOYMENT2__TASK = eINSTANCE.getSingleDeployment2_Task();

		/**
		 * The meta object literal for the
		 * '{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.SplitDeployment2Impl <em>Split
		 * Deployment2</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.SplitDeployment2Impl
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getSplitDeployment2()
		 * @generated
		 */
		EClass SPLIT_DEPLOYMENT2 = eINSTANCE.getSplitDeployment2();

		/**
		 * The meta object literal for the '<em><b>FS Task</b></em>' containment
		 * reference feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference SPLIT_DEPLOYMENT2__FS_TASK = eINSTANCE.getSplitDeployment2_FSTask();

		/**
		 * The meta object literal for the '<em><b>ST Task</b></em>' containment
		 * reference feature. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @generated
		 */
		EReference SPLIT_DEPLOYMENT2__ST_TASK = eINSTANCE.getSplitDeployment2_STTask();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection
		 * <em>IDeployment Editor Selection</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * @see com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getIDeploymentEditorSelection()
		 * @generated
		 */
		EClass IDEPLOYMENT_EDITOR_SELECTION = eINSTANCE.getIDeploymentEditorSelection();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection
		 * <em>IDeployment Editor Target Selection</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * @see com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getIDeploymentEditorTargetSelection()
		 * @generated
		 */
		EClass IDEPLOYMENT_EDITOR_TARGET_SELECTION = eINSTANCE.getIDeploymentEditorTargetSelection();

		/**
		 * The meta object literal for the '{@link org.eclipse.core.runtime.IAdaptable
		 * <em>IAdaptable</em>}' class. <!-- begin-user-doc --> <!--
		 * end-user-doc -->
		 * 
		 * @see org.eclipse.core.runtime.IAdaptable
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getIAdaptable()
		 * @generated
		 */
		EClass IADAPTABLE = eINSTANCE.getIAdaptable();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.deployment2.deploymentModel.TaskType
		 * <em>Task Type</em>}' enum. <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskType
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getTaskType()
		 * @generated
		 */
		EEnum TASK_TYPE = eINSTANCE.getTaskType();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority
		 * <em>Task Priority</em>}' enum. <!-- begin-user-doc --> <!-- end-user-doc
		 * -->
		 * 
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getTaskPriority()
		 * @generated
		 */
		EEnum TASK_PRIORITY = eINSTANCE.getTaskPriority();

		/**
		 * The meta object literal for the '<em>ELink</em>' data type. <!--
		 * begin-user-doc --> <!-- end-user-doc -->
		 * 
		 * @see com.dravera.pas.platform.logicaladdress.model.Link
		 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getELink()
		 * @generated
		 */
		EDataType ELINK = eINSTANCE.getELink();

	}

} // ModelPackage
