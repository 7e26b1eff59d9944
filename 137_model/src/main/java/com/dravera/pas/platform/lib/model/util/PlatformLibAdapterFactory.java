package com.dravera.pas.platform.lib.model.util;

import com.dravera.pas.platform.lib.model.ComponentLibElement;
import com.dravera.pas.platform.lib.model.DateLibData;
import com.dravera.pas.platform.lib.model.DoubleLibData;
import com.dravera.pas.platform.lib.model.FloatLibData;
import com.dravera.pas.platform.lib.model.IntegerLibData;
import com.dravera.pas.platform.lib.model.LibElementDependence;
import com.dravera.pas.platform.lib.model.Library;
import com.dravera.pas.platform.lib.model.LibraryData;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.lib.model.LongLibData;
import com.dravera.pas.platform.lib.model.PlatformLibPackage;
import com.dravera.pas.platform.lib.model.StringLibData;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.io.Serializable;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * @see PlatformLibPackage
 */
public class PlatformLibAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 */
	protected static PlatformLibPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory.
	 */
	public PlatformLibAdapterFactory() {
		// Caches the package singleton in a static field shared by all factory instances. The
		// assignment is not synchronized, but every thread writes the same eINSTANCE value.
		if (modelPackage == null) {
			modelPackage = PlatformLibPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 */
	@Override
	public boolean isFactoryForType(Object object) {
		// The factory claims the model package itself, so adapters can be requested by using the
		// package as the type key.
		if (object == modelPackage) {
			return true;
		}
		// Only objects whose EClass belongs to this exact package are claimed. Objects from other
		// packages, including subclasses defined elsewhere, return false here.
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		// Objects that are neither the package nor an EObject, such as null, are never claimed.
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 */
	protected PlatformLibSwitch<Adapter> modelSwitch =
		new PlatformLibSwitch<Adapter>() {
			// Each case forwards to its createXXX method. A create method returning null makes the
			// switch move on to the next supertype case, so overriding a supertype's create method
			// also covers every subtype that leaves its own returning null.
			@Override
			public Adapter caseLibrary(Library object) {
				return createLibraryAdapter();
			}
			@Override
			public Adapter caseLibraryElement(LibraryElement object) {
				return createLibraryElementAdapter();
			}
			@Override
			public Adapter caseComponentLibElement(ComponentLibElement object) {
				return createComponentLibElementAdapter();
			}
			@Override
			public Adapter caseLibraryData(LibraryData object) {
				return createLibraryDataAdapter();
			}
			@Override
			public Adapter caseStringLibData(StringLibData object) {
				return createStringLibDataAdapter();
			}
			@Override
			public Adapter caseDateLibData(DateLibData object) {
				return createDateLibDataAdapter();
			}
			@Override
			public Adapter caseIntegerLibData(IntegerLibData object) {
				return createIntegerLibDataAdapter();
			}
			@Override
			public Adapter caseDoubleLibData(DoubleLibData object) {
				return createDoubleLibDataAdapter();
			}
			@Override
			public Adapter caseLongLibData(LongLibData object) {
				return createLongLibDataAdapter();
			}
			@Override
			public Adapter caseFloatLibData(FloatLibData object) {
				return createFloatLibDataAdapter();
			}
			// The map entry case has no supertype cases, so a null result here goes straight to
			// createEObjectAdapter.
			@Override
			public Adapter caseStringToLibraryData(Map.Entry<String, LibraryData> object) {
				return createStringToLibraryDataAdapter();
			}
			@Override
			public Adapter caseLibElementDependence(LibElementDependence object) {
				return createLibElementDependenceAdapter();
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
			public Adapter caseIAdaptable(IAdaptable object) {
				return createIAdaptableAdapter();
			}
			@Override
			public Adapter casePObject(PObject object) {
				return createPObjectAdapter();
			}
			// Reached when every typed case gives null or the class is not in this package.
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	@Override
	public Adapter createAdapter(Notifier target) {
		// The cast throws ClassCastException for a Notifier that is not an EObject. Callers should
		// only ask for adapters of objects for which isFactoryForType returned true.
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link Library <em>Library</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see Library
	 */
	public Adapter createLibraryAdapter() {
		// Every create method in this factory returns null, so as shown createAdapter always
		// yields null. A subclass must override at least one create method to produce adapters.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link LibraryElement <em>Library Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see LibraryElement
	 */
	public Adapter createLibraryElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link ComponentLibElement <em>Component Lib Element</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see ComponentLibElement
	 */
	public Adapter createComponentLibElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link LibraryData <em>Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see LibraryData
	 */
	public Adapter createLibraryDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link StringLibData <em>String Lib Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see StringLibData
	 */
	public Adapter createStringLibDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link DateLibData <em>Date Lib Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see DateLibData
	 */
	public Adapter createDateLibDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link IntegerLibData <em>Integer Lib Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see IntegerLibData
	 */
	public Adapter createIntegerLibDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link DoubleLibData <em>Double Lib Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see DoubleLibData
	 */
	public Adapter createDoubleLibDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link LongLibData <em>Long Lib Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see LongLibData
	 */
	public Adapter createLongLibDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link FloatLibData <em>Float Lib Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see FloatLibData
	 */
	public Adapter createFloatLibDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>String To Library Data</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 */
	public Adapter createStringToLibraryDataAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link LibElementDependence <em>Element Dependence</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see LibElementDependence
	 */
	public Adapter createLibElementDependenceAdapter() {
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
	 */
	public Adapter createSerializableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link PBaseObject <em>PBase Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see PBaseObject
	 */
	public Adapter createPBaseObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see org.eclipse.core.runtime.IAdaptable
	 */
	public Adapter createIAdaptableAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link PObject <em>PObject</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see PObject
	 */
	public Adapter createPObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// This is the last fallback in the chain, so returning null here means no adapter is made.
		return null;
	}

} //PlatformLibAdapterFactory
