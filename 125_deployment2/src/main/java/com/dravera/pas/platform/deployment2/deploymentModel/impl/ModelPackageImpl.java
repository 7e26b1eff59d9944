package com.dravera.pas.platform.deployment2.deploymentModel.impl;

import com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer;
import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskType;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!--
 * end-user-doc -->
 */
public class ModelPackageImpl extends EPackageImpl implements ModelPackage {
	/**
	 * Creates the package with its namespace URI and the model factory. Use
	 * {@link #init()} to obtain the registered instance.
	 *
	 * @see #init()
	 */
	private ModelPackageImpl() {
		super("http://www.dravera.com/pas/tools/deployment2/model/1.0.0", ModelFactory.eINSTANCE);

	}

	/**
	 * Whether {@link #init()} has already run.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model.
	 *
	 * <p>
	 * This method is used to initialize {@link ModelPackage#eINSTANCE} when that
	 * field is accessed. Clients should not invoke it directly. Instead, they
	 * should simply access that field to obtain the package.
	 *
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static ModelPackage init() {
		// Later calls only read the registry, so the package returned is whatever was registered
		// under this namespace URI, not necessarily a new instance.
		if (isInited)
			return (ModelPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/tools/deployment2/model/1.0.0");

		// Obtain or create and register package
		Object registeredModelPackage = EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/tools/deployment2/model/1.0.0");
		// Reuses a package already registered under the URI so that two EPackage instances never
		// describe the same model; a registry entry of any other type is replaced by a new
		// instance.
		ModelPackageImpl theModelPackage = registeredModelPackage instanceof ModelPackageImpl
				? (ModelPackageImpl) registeredModelPackage : new ModelPackageImpl();

		// The flag is set before contents are built, so a nested call to init() made while the
		// contents are built returns the registry entry instead of recursing.
		isInited = true;

		// Create package meta-data objects
		theModelPackage.createPackageContents();

		// Initialize created meta-data
		theModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theModelPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/tools/deployment2/model/1.0.0", theModelPackage);
		// The package is frozen and registered before returning, so callers never see a half-built
		// meta-model.
		return theModelPackage;
	}

	/**
	 * The meta object for the '{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.IDeployment2Impl <em>IDeployment2</em>}' class.
	 *
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.IDeployment2Impl
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getIDeployment2()
	 */
	private EClass iDeployment2EClass = null;

	/**
	 * The meta object for the '{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.TaskImpl <em>Task</em>}' class.
	 *
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.TaskImpl
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getTask()
	 */
	private EClass taskEClass = null;

	/**
	 * The meta object for the '{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.DeploymentContainerImpl <em>Deployment Container</em>}' class.
	 *
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.DeploymentContainerImpl
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getDeploymentContainer()
	 */
	private EClass deploymentContainerEClass = null;

	/**
	 * The meta object for the '{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.TaskContainerImpl <em>Task Container</em>}' class.
	 *
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.TaskContainerImpl
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getTaskContainer()
	 */
	private EClass taskContainerEClass = null;

	/**
	 * The meta object for the '{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.DisabledDeploymentImpl <em>Disabled Deployment</em>}' class.
	 *
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.DisabledDeploymentImpl
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getDisabledDeployment()
	 */
	private EClass disabledDeploymentEClass = null;

	/**
	 * The meta object for the '{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.SingleDeployment2Impl <em>Single Deployment2</em>}' class.
	 *
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.SingleDeployment2Impl
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getSingleDeployment2()
	 */
	private EClass singleDeployment2EClass = null;

	/**
	 * The meta object for the '{@link com.dravera.pas.platform.deployment2.deploymentModel.impl.SplitDeployment2Impl <em>Split Deployment2</em>}' class.
	 *
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.SplitDeployment2Impl
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getSplitDeployment2()
	 */
	private EClass splitDeployment2EClass = null;

	/**
	 * The meta object for the '{@link com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection <em>IDeployment Editor Selection</em>}' class.
	 *
	 * @see com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getIDeploymentEditorSelection()
	 */
	private EClass iDeploymentEditorSelectionEClass = null;

	/**
	 * The meta object for the '{@link com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection <em>IDeployment Editor Target Selection</em>}' class.
	 *
	 * @see com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getIDeploymentEditorTargetSelection()
	 */
	private EClass iDeploymentEditorTargetSelectionEClass = null;

	/**
	 * The meta object for the '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}' class.
	 *
	 * @see org.eclipse.core.runtime.IAdaptable
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getIAdaptable()
	 */
	private EClass iAdaptableEClass = null;

	/**
	 * The meta object for the '{@link com.dravera.pas.platform.deployment2.deploymentModel.TaskType <em>Task Type</em>}' enum.
	 *
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskType
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getTaskType()
	 */
	private EEnum taskTypeEEnum = null;

	/**
	 * The meta object for the '{@link com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority <em>Task Priority</em>}' enum.
	 *
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getTaskPriority()
	 */
	private EEnum taskPriorityEEnum = null;

	/**
	 * The meta object for the '<em>ELink</em>' data type.
	 *
	 * @see com.dravera.pas.platform.logicaladdress.model.Link
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.impl.ModelPackageImpl#getELink()
	 */
	private EDataType eLinkEDataType = null;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2 <em>IDeployment2</em>}'.
	 *
	 * @return the meta object for class '<em>IDeployment2</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2
	 */
	@Override
	public EClass getIDeployment2() {
		return iDeployment2EClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2#getDeployableItemLink <em>Deployable Item Link</em>}'.
	 *
	 * @return the meta object for the attribute '<em>Deployable Item Link</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2#getDeployableItemLink()
	 * @see #getIDeployment2()
	 */
	@Override
	public EAttribute getIDeployment2_DeployableItemLink() {
		// Index 0 must match the order of createEAttribute calls in createPackageContents;
		// reordering those calls silently changes which feature each getter returns.
		return (EAttribute) iDeployment2EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task <em>Task</em>}'.
	 *
	 * @return the meta object for class '<em>Task</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.Task
	 */
	@Override
	public EClass getTask() {
		return taskEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getName <em>Name</em>}'.
	 *
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#getName()
	 * @see #getTask()
	 */
	@Override
	public EAttribute getTask_Name() {
		// Task feature indexes 0 to 7 follow the creation order in createPackageContents: name,
		// isFS, cycleTime, taskType, taskPriority, deviceLink, udpSendBufferSize,
		// udpReceiveBufferSize.
		return (EAttribute) taskEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#isIsFS
	 * <em>Is FS</em>}'.
	 *
	 * @return the meta object for the attribute '<em>Is FS</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#isIsFS()
	 * @see #getTask()
	 */
	@Override
	public EAttribute getTask_IsFS() {
		return (EAttribute) taskEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getCycleTime
	 * <em>Cycle Time</em>}'.
	 *
	 * @return the meta object for the attribute '<em>Cycle Time</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#getCycleTime()
	 * @see #getTask()
	 */
	@Override
	public EAttribute getTask_CycleTime() {
		return (EAttribute) taskEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getTaskType
	 * <em>Task Type</em>}'.
	 *
	 * @return the meta object for the attribute '<em>Task Type</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#getTaskType()
	 * @see #getTask()
	 */
	@Override
	public EAttribute getTask_TaskType() {
		return (EAttribute) taskEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getTaskPriority
	 * <em>Task Priority</em>}'.
	 *
	 * @return the meta object for the attribute '<em>Task Priority</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#getTaskPriority()
	 * @see #getTask()
	 */
	@Override
	public EAttribute getTask_TaskPriority() {
		return (EAttribute) taskEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getDeviceLink
	 * <em>Device Link</em>}'.
	 *
	 * @return the meta object for the attribute '<em>Device Link</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#getDeviceLink()
	 * @see #getTask()
	 */
	@Override
	public EAttribute getTask_DeviceLink() {
		return (EAttribute) taskEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getUdpSendBufferSize
	 * <em>Udp Send Buffer Size</em>}'.
	 *
	 * @return the meta object for the attribute '<em>Udp Send Buffer Size</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#getUdpSendBufferSize()
	 * @see #getTask()
	 */
	@Override
	public EAttribute getTask_UdpSendBufferSize() {
		return (EAttribute) taskEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.platform.deployment2.deploymentModel.Task#getUdpReceiveBufferSize
	 * <em>Udp Receive Buffer Size</em>}'.
	 *
	 * @return the meta object for the attribute '<em>Udp Receive Buffer Size</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.Task#getUdpReceiveBufferSize()
	 * @see #getTask()
	 */
	@Override
	public EAttribute getTask_UdpReceiveBufferSize() {
		return (EAttribute) taskEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer <em>Deployment Container</em>}'.
	 *
	 * @return the meta object for class '<em>Deployment Container</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer
	 */
	@Override
	public EClass getDeploymentContainer() {
		return deploymentContainerEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer#getDeployments
	 * <em>Deployments</em>}'.
	 *
	 * @return the meta object for the containment reference list '<em>Deployments</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer#getDeployments()
	 * @see #getDeploymentContainer()
	 */
	@Override
	public EReference getDeploymentContainer_Deployments() {
		// The only feature of the deployment container is the deployments list, so it sits at
		// local index 0.
		return (EReference) deploymentContainerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer <em>Task Container</em>}'.
	 *
	 * @return the meta object for class '<em>Task Container</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer
	 */
	@Override
	public EClass getTaskContainer() {
		return taskContainerEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer#getTasks
	 * <em>Tasks</em>}'.
	 *
	 * @return the meta object for the containment reference list '<em>Tasks</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer#getTasks()
	 * @see #getTaskContainer()
	 */
	@Override
	public EReference getTaskContainer_Tasks() {
		return (EReference) taskContainerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment <em>Disabled Deployment</em>}'.
	 *
	 * @return the meta object for class '<em>Disabled Deployment</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment
	 */
	@Override
	public EClass getDisabledDeployment() {
		return disabledDeploymentEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2 <em>Single Deployment2</em>}'.
	 *
	 * @return the meta object for class '<em>Single Deployment2</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2
	 */
	@Override
	public EClass getSingleDeployment2() {
		return singleDeployment2EClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2#getTask <em>Task</em>}'.
	 *
	 * @return the meta object for the reference '<em>Task</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2#getTask()
	 * @see #getSingleDeployment2()
	 */
	@Override
	public EReference getSingleDeployment2_Task() {
		// The local list holds only the features declared here, so index 0 is the task reference
		// even though its feature id is 1.
		return (EReference) singleDeployment2EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2 <em>Split Deployment2</em>}'.
	 *
	 * @return the meta object for class '<em>Split Deployment2</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2
	 */
	@Override
	public EClass getSplitDeployment2() {
		return splitDeployment2EClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2#getFSTask
	 * <em>FS Task</em>}'.
	 *
	 * @return the meta object for the reference '<em>FS Task</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2#getFSTask()
	 * @see #getSplitDeployment2()
	 */
	@Override
	public EReference getSplitDeployment2_FSTask() {
		// Local index 0 is the FS task and index 1 the ST task, in creation order, while their
		// feature ids are 1 and 2.
		return (EReference) splitDeployment2EClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2#getSTTask
	 * <em>ST Task</em>}'.
	 *
	 * @return the meta object for the reference '<em>ST Task</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2#getSTTask()
	 * @see #getSplitDeployment2()
	 */
	@Override
	public EReference getSplitDeployment2_STTask() {
		return (EReference) splitDeployment2EClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection <em>IDeployment Editor Selection</em>}'.
	 *
	 * @return the meta object for class '<em>IDeployment Editor Selection</em>'.
	 * @see com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection
	 */
	@Override
	public EClass getIDeploymentEditorSelection() {
		return iDeploymentEditorSelectionEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection <em>IDeployment Editor Target Selection</em>}'.
	 *
	 * @return the meta object for class '<em>IDeployment Editor Target Selection</em>'.
	 * @see com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection
	 */
	@Override
	public EClass getIDeploymentEditorTargetSelection() {
		return iDeploymentEditorTargetSelectionEClass;
	}

	/**
	 * Returns the meta object for class '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}'.
	 *
	 * @return the meta object for class '<em>IAdaptable</em>'.
	 * @see org.eclipse.core.runtime.IAdaptable
	 */
	@Override
	public EClass getIAdaptable() {
		return iAdaptableEClass;
	}

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.platform.deployment2.deploymentModel.TaskType <em>Task Type</em>}'.
	 *
	 * @return the meta object for enum '<em>Task Type</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskType
	 */
	@Override
	public EEnum getTaskType() {
		return taskTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority <em>Task Priority</em>}'.
	 *
	 * @return the meta object for enum '<em>Task Priority</em>'.
	 * @see com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority
	 */
	@Override
	public EEnum getTaskPriority() {
		return taskPriorityEEnum;
	}

	/**
	 * Returns the meta object for data type '{@link com.dravera.pas.platform.logicaladdress.model.Link <em>ELink</em>}'.
	 *
	 * @return the meta object for data type '<em>ELink</em>'.
	 * @see com.dravera.pas.platform.logicaladdress.model.Link
	 */
	@Override
	public EDataType getELink() {
		return eLinkEDataType;
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 *
	 * @return the factory that creates the instances of the model.
	 */
	@Override
	public ModelFactory getModelFactory() {
		// The factory is the one handed to the constructor, so this cast holds as long as the
		// constructor passes ModelFactory.eINSTANCE.
		return (ModelFactory) getEFactoryInstance();
	}

	/**
	 * Whether the package contents have already been created.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// Guarded so init() on a reused registered package does not create a second set of
		// meta-objects.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		iDeployment2EClass = createEClass(0);
		createEAttribute(iDeployment2EClass, 0);

		taskEClass = createEClass(1);
		createEAttribute(taskEClass, 0);
		createEAttribute(taskEClass, 1);
		createEAttribute(taskEClass, 2);
		createEAttribute(taskEClass, 3);
		createEAttribute(taskEClass, 4);
		createEAttribute(taskEClass, 5);
		createEAttribute(taskEClass, 6);
		createEAttribute(taskEClass, 7);

		deploymentContainerEClass = createEClass(2);
		createEReference(deploymentContainerEClass, 0);

		taskContainerEClass = createEClass(3);
		createEReference(taskContainerEClass, 0);

		disabledDeploymentEClass = createEClass(4);

		// Feature ids of the deployment subclasses start after the inherited deployableItemLink
		singleDeployment2EClass = createEClass(5);
		createEReference(singleDeployment2EClass, 1);

		splitDeployment2EClass = createEClass(6);
		createEReference(splitDeployment2EClass, 1);
		createEReference(splitDeployment2EClass, 2);

		iDeploymentEditorSelectionEClass = createEClass(7);

		iDeploymentEditorTargetSelectionEClass = createEClass(8);

		iAdaptableEClass = createEClass(9);

		// Create enums
		taskTypeEEnum = createEEnum(10);
		taskPriorityEEnum = createEEnum(11);

		// Create data types
		eLinkEDataType = createDataTypeForLink();
	}

	private EDataType createDataTypeForLink() {
		return createEDataType(12);
	}

	/**
	 * Whether the package contents have already been initialized.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Relies on createPackageContents having run first, since the fields below are still null
		// until then.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("deploymentModel"); //$NON-NLS-1$
		setNsPrefix("com.dravera.pas.platform.deployment2.model"); //$NON-NLS-1$
		setNsURI("http://www.dravera.com/pas/tools/deployment2/model/1.0.0"); //$NON-NLS-1$

		// Set up supertypes
		iDeployment2EClass.getESuperTypes().add(this.getIDeploymentEditorSelection());
		taskEClass.getESuperTypes().add(this.getIDeploymentEditorTargetSelection());
		deploymentContainerEClass.getESuperTypes().add(this.getIAdaptable());
		disabledDeploymentEClass.getESuperTypes().add(this.getIDeployment2());
		singleDeployment2EClass.getESuperTypes().add(this.getIDeployment2());
		splitDeployment2EClass.getESuperTypes().add(this.getIDeployment2());

		// Initialize classes and features
		initEClass(iDeployment2EClass, IDeployment2.class, "IDeployment2", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// The attribute uses the ELink data type, so it holds Link instances, and its multiplicity
		// is 0..1.
		initEAttribute(getIDeployment2_DeployableItemLink(), this.getELink(), "deployableItemLink", null, 0, 1, IDeployment2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(taskEClass, Task.class, "Task", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getTask_Name(), ecorePackage.getEString(), "name", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTask_IsFS(), ecorePackage.getEBoolean(), "isFS", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTask_CycleTime(), ecorePackage.getEInt(), "cycleTime", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTask_TaskType(), this.getTaskType(), "taskType", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTask_TaskPriority(), this.getTaskPriority(), "taskPriority", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTask_DeviceLink(), this.getELink(), "deviceLink", null, 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// The UDP send and receive buffer sizes both default to 1024 when they are unset.
		initEAttribute(getTask_UdpSendBufferSize(), ecorePackage.getEInt(), "udpSendBufferSize", "1024", 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getTask_UdpReceiveBufferSize(), ecorePackage.getEInt(), "udpReceiveBufferSize", "1024", 0, 1, Task.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(deploymentContainerEClass, DeploymentContainer.class, "DeploymentContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Containment with an upper bound of -1 means the list is unbounded and each deployment is
		// owned by one container.
		initEReference(getDeploymentContainer_Deployments(), this.getIDeployment2(), null, "deployments", null, 0, -1, DeploymentContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(taskContainerEClass, TaskContainer.class, "TaskContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getTaskContainer_Tasks(), this.getTask(), null, "tasks", null, 0, -1, TaskContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(disabledDeploymentEClass, DisabledDeployment.class, "DisabledDeployment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		initEClass(singleDeployment2EClass, SingleDeployment2.class, "SingleDeployment2", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// This is a non-containment reference that resolves proxies, so the Task may live in
		// another container or resource and is loaded lazily through getTask().
		initEReference(getSingleDeployment2_Task(), this.getTask(), null, "task", null, 0, 1, SingleDeployment2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(splitDeployment2EClass, SplitDeployment2.class, "SplitDeployment2", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(getSplitDeployment2_FSTask(), this.getTask(), null, "FSTask", null, 0, 1, SplitDeployment2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(getSplitDeployment2_STTask(), this.getTask(), null, "STTask", null, 0, 1, SplitDeployment2.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		// Marked as an interface without a generated instance class, so EMF never instantiates the
		// type and it serves only as a supertype.
		initEClass(iDeploymentEditorSelectionEClass, IDeploymentEditorSelection.class, "IDeploymentEditorSelection", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		initEClass(iDeploymentEditorTargetSelectionEClass, IDeploymentEditorTargetSelection.class, "IDeploymentEditorTargetSelection", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		initEClass(iAdaptableEClass, IAdaptable.class, "IAdaptable", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		// Initialize enums and add enum literals
		initEEnum(taskTypeEEnum, TaskType.class, "TaskType"); //$NON-NLS-1$
		// The order of literals fixes their ordinal values; reordering them changes how stored
		// enum values are read back.
		addEEnumLiteral(taskTypeEEnum, TaskType.INTERVAL);
		addEEnumLiteral(taskTypeEEnum, TaskType.INTERVAL_OWN_TASK);

		initEEnum(taskPriorityEEnum, TaskPriority.class, "TaskPriority"); //$NON-NLS-1$
		addEEnumLiteral(taskPriorityEEnum, TaskPriority.LOW);
		addEEnumLiteral(taskPriorityEEnum, TaskPriority.MEDIUM);
		addEEnumLiteral(taskPriorityEEnum, TaskPriority.HIGH);

		// Initialize data types
		initEDataType(eLinkEDataType, Link.class, "ELink", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		// Create resource
		createResource("http://www.dravera.com/pas/tools/deployment2/model/1.0.0");
	}

} //ModelPackageImpl
