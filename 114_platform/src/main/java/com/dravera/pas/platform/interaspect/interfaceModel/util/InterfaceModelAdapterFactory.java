package com.dravera.pas.platform.interaspect.interfaceModel.util;

import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.IOnDemandArray;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.Serializable;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage
 * @generated
 */
public class InterfaceModelAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static InterfaceModelPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public InterfaceModelAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = InterfaceModelPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			if (((EObject)object).eClass().getEPackage() == modelPackage) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected InterfaceModelSwitch<Adapter> modelSwitch =
		new InterfaceModelSwitch<Adapter>() {
			@Override
			public Adapter caseInterfaceModelRoot(InterfaceModelRoot object) {
				return createInterfaceModelRootAdapter();
			}
			@Override
			public Adapter caseIMVariable(IMVariable object) {
				return createIMVariableAdapter();
			}
			@Override
			public Adapter caseIMExecution(IMExecution object) {
				return createIMExecutionAdapter();
			}
			@Override
			public Adapter caseIMInterface(IMInterface object) {
				return createIMInterfaceAdapter();
			}
			@Override
			public Adapter caseIMVisitable(IMVisitable object) {
				return createIMVisitableAdapter();
			}
			@Override
			public Adapter caseIMSwitch(IMSwitch object) {
				return createIMSwitchAdapter();
			}
			@Override
			public Adapter caseIMVisitor(IMVisitor object) {
				return createIMVisitorAdapter();
			}
			@Override
			public Adapter caseIMAbstractVariable(IMAbstractVariable object) {
				return createIMAbstractVariableAdapter();
			}
			@Override
			public Adapter caseIMAbstractExecution(IMAbstractExecution object) {
				return createIMAbstractExecutionAdapter();
			}
			@Override
			public Adapter caseIMVariableType(IMVariableType object) {
				return createIMVariableTypeAdapter();
			}
			@Override
			public Adapter caseIMAbstractVariableExtension(IMAbstractVariableExtension object) {
				return createIMAbstractVariableExtensionAdapter();
			}
			@Override
			public Adapter caseArrayIndexVarProxy(ArrayIndexVarProxy object) {
				return createArrayIndexVarProxyAdapter();
			}
			@Override
			public Adapter caseIOnDemandArray(IOnDemandArray object) {
				return createIOnDemandArrayAdapter();
			}
			@Override
			public Adapter caseILinkable(ILinkable object) {
				return createILinkableAdapter();
			}
			@Override
			public Adapter caseSerializable(Serializable object) {
				return createSerializableAdapter();
			}
			@Override
			public Adapter casePBaseObject(PBaseObject object) {
				return createPBaseObjectAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot <em>Root</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot
	 * @generated
	 */
	public Adapter createInterfaceModelRootAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVariable <em>IM Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMVariable
	 * @generated
	 */
	public Adapter createIMVariableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMExecution <em>IM Execution</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMExecution
	 * @generated
	 */
	public Adapter createIMExecutionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface <em>IM Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMInterface
	 * @generated
	 */
	public Adapter createIMInterfaceAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable <em>IM Visitable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable
	 * @generated
	 */
	public Adapter createIMVisitableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch <em>IM Switch</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch
	 * @generated
	 */
	public Adapter createIMSwitchAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor <em>IM Visitor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor
	 * @generated
	 */
	public Adapter createIMVisitorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable <em>IM Abstract Variable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable
	 * @generated
	 */
	public Adapter createIMAbstractVariableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution <em>IM Abstract Execution</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution
	 * @generated
	 */
	public Adapter createIMAbstractExecutionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType <em>IM Variable Type</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType
	 * @generated
	 */
	public Adapter createIMVariableTypeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension <em>IM Abstract Variable Extension</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension
	 * @generated
	 */
	public Adapter createIMAbstractVariableExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy <em>Array Index Var Proxy</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy
	 * @generated
	 */
	public Adapter createArrayIndexVarProxyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IOnDemandArray <em>On Demand Array</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IOnDemandArray
	 * @generated
	 */
	public Adapter createIOnDemandArrayAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.ILinkable <em>Linkable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.ILinkable
	 * @generated
	 */
	public Adapter createILinkableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.io.Serializable <em>Serializable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.io.Serializable
	 * @generated
	 */
	public Adapter createSerializableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PBaseObject <em>PBase Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see com.dravera.pas.platform.model.PBaseObject
	 * @generated
	 */
	public Adapter createPBaseObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

} //InterfaceModelAdapterFactory
