/*
 * Creates the deployment model's objects and converts its data types to and from the strings
 * stored in model files. init prefers the factory already registered for the package namespace
 * URI, so all callers share it, and builds a new one only when none is registered or the lookup
 * fails. create dispatches on the classifier id of an EClass to the typed create methods, and
 * createFromString and convertToString do the same for the task type, task priority and link data
 * types. For task types the string pair round-trips: the literal written out is the literal parsed
 * back.
 */
package com.dravera.pas.platform.deployment2.deploymentModel.impl;

import com.dravera.pas.platform.deployment2.deploymentModel.DeploymentContainer;
import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelFactory;
import com.dravera.pas.platform.deployment2.deploymentModel.ModelPackage;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskContainer;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskPriority;
import com.dravera.pas.platform.deployment2.deploymentModel.TaskType;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!--
 * end-user-doc -->
 */
public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory {
	/**
	 * Creates the default factory implementation. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	public static ModelFactory init() {
		try {
			// Returning the registered factory keeps one shared instance instead of a new factory
			// per call.
			ModelFactory theModelFactory = (ModelFactory) EPackage.Registry.INSTANCE.getEFactory(ModelPackage.eNS_URI);
			if (theModelFactory != null) {
				return theModelFactory;
			}
		} catch (Exception exception) {
			// A failed lookup is only logged; the method still returns a factory below.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered for the namespace URI or the lookup threw.
		return new ModelFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	public ModelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Only the six concrete classes have cases; any other classifier, such as IDEPLOYMENT2
		// whose implementation is abstract, ends in the exception.
		switch (eClass.getClassifierID()) {
		case ModelPackage.TASK:
			return createTask();
		case ModelPackage.DEPLOYMENT_CONTAINER:
			return createDeploymentContainer();
		case ModelPackage.TASK_CONTAINER:
			return createTaskContainer();
		case ModelPackage.DISABLED_DEPLOYMENT:
			return createDisabledDeployment();
		case ModelPackage.SINGLE_DEPLOYMENT2:
			return createSingleDeployment2();
		case ModelPackage.SPLIT_DEPLOYMENT2:
			return createSplitDeployment2();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only TASK_TYPE, TASK_PRIORITY and ELINK are handled; any other data type id throws.
		switch (eDataType.getClassifierID()) {
		case ModelPackage.TASK_TYPE:
			return createTaskTypeFromString(eDataType, initialValue);
		case ModelPackage.TASK_PRIORITY:
			return createTaskPriorityFromString(eDataType, initialValue);
		case ModelPackage.ELINK:
			return createELinkFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case ModelPackage.TASK_TYPE:
			return convertTaskTypeToString(eDataType, instanceValue);
		case ModelPackage.TASK_PRIORITY:
			return convertTaskPriorityToString(eDataType, instanceValue);
		case ModelPackage.ELINK:
			return convertELinkToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public Task createTask() {
		TaskImpl task = new TaskImpl();
		return task;
	}

	@Override
	public DeploymentContainer createDeploymentContainer() {
		DeploymentContainerImpl deploymentContainer = new DeploymentContainerImpl();
		return deploymentContainer;
	}

	@Override
	public TaskContainer createTaskContainer() {
		TaskContainerImpl taskContainer = new TaskContainerImpl();
		return taskContainer;
	}

	@Override
	public DisabledDeployment createDisabledDeployment() {
		DisabledDeploymentImpl disabledDeployment = new DisabledDeploymentImpl();
		return disabledDeployment;
	}

	@Override
	public SingleDeployment2 createSingleDeployment2() {
		SingleDeployment2Impl singleDeployment2 = new SingleDeployment2Impl();
		return singleDeployment2;
	}

	@Override
	public SplitDeployment2 createSplitDeployment2() {
		SplitDeployment2Impl splitDeployment2 = new SplitDeployment2Impl();
		return splitDeployment2;
	}

	public TaskType createTaskTypeFromString(EDataType eDataType, String initialValue) {
		// TaskType.get compares the string with each literal exactly, so INTERVAL_OWN_TASK parses
		// but interval does not; a null or unknown string yields null and therefore the exception
		// below.
		TaskType result = TaskType.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	public String convertTaskTypeToString(EDataType eDataType, Object instanceValue) {
		// TaskType.toString returns the literal, so INTERVAL_OWN_TASK is written and read back as
		// the same enumerator; null stays null.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TaskPriority createTaskPriorityFromString(EDataType eDataType, String initialValue) {
		TaskPriority result = TaskPriority.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		return result;
	}

	public String convertTaskPriorityToString(EDataType eDataType, Object instanceValue) {
		// Writes the value's toString text; a null priority is written as null.
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * A link is stored as its logical address string.
	 */
	public Link createELinkFromString(EDataType eDataType, String initialValue) {
		// A null string gives a null link instead of a Link built from null.
		return initialValue == null ? null : new Link(initialValue);
	}

	public String convertELinkToString(EDataType eDataType, Object instanceValue) {
		// The stored text is the link's toString, which createELinkFromString turns back into a
		// Link when the model is read.
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public ModelPackage getModelPackage() {
		return (ModelPackage) getEPackage();
	}

	/**
	 * @deprecated use {@link ModelPackage#eINSTANCE}
	 */
	@Deprecated
	public static ModelPackage getPackage() {
		return ModelPackage.eINSTANCE;
	}

} // ModelFactoryImpl
