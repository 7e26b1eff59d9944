package com.dravera.pas.platform.lib.model.impl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.lib.model.ComponentLibElement;
import com.dravera.pas.platform.lib.model.DateLibData;
import com.dravera.pas.platform.lib.model.DoubleLibData;
import com.dravera.pas.platform.lib.model.FloatLibData;
import com.dravera.pas.platform.lib.model.IntegerLibData;
import com.dravera.pas.platform.lib.model.LibElementDependence;
import com.dravera.pas.platform.lib.model.Library;
import com.dravera.pas.platform.lib.model.LibraryData;
import com.dravera.pas.platform.lib.model.LongLibData;
import com.dravera.pas.platform.lib.model.PlatformLibFactory;
import com.dravera.pas.platform.lib.model.PlatformLibPackage;
import com.dravera.pas.platform.lib.model.StringLibData;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!--
 * end-user-doc -->
 * 
 */
public class PlatformLibFactoryImpl extends EFactoryImpl implements
		PlatformLibFactory {
	/**
	 * Creates the default factory implementation.
	 * 
	 */
	public static PlatformLibFactory init() {
		try {
			PlatformLibFactory thePlatformLibFactory = (PlatformLibFactory) EPackage.Registry.INSTANCE
					.getEFactory("http://www.dravera.com/pas/platform/lib/model/1.0.0"); //$NON-NLS-1$
			if (thePlatformLibFactory != null) {
				return thePlatformLibFactory;
			}
		} catch (Exception exception) {
			ExceptionLogger.logException(exception);
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PlatformLibFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * 
	 */
	public PlatformLibFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case 0:
			return createLibrary();
		case 2:
			return createComponentLibElement();
		case 4:
			return createStringLibData();
		case 5:
			return createDateLibData();
		case 6:
			return createIntegerLibData();
		case 7:
			return createDoubleLibData();
		case 8:
			return createLongLibData();
		case 9:
			return createFloatLibData();
		case 10:
			return (EObject) createStringToLibraryData();
		case 11:
			return createLibElementDependence();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName()
					+ "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public Library createLibrary() {
		LibraryImpl library = new LibraryImpl();
		return library;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ComponentLibElement createComponentLibElement() {
		ComponentLibElementImpl componentLibElement = new ComponentLibElementImpl();
		return componentLibElement;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public StringLibData createStringLibData() {
		StringLibDataImpl stringLibData = new StringLibDataImpl();
		return stringLibData;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public DateLibData createDateLibData() {
		DateLibDataImpl dateLibData = new DateLibDataImpl();
		return dateLibData;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public IntegerLibData createIntegerLibData() {
		IntegerLibDataImpl integerLibData = new IntegerLibDataImpl();
		return integerLibData;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public DoubleLibData createDoubleLibData() {
		DoubleLibDataImpl doubleLibData = new DoubleLibDataImpl();
		return doubleLibData;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public LongLibData createLongLibData() {
		LongLibDataImpl longLibData = new LongLibDataImpl();
		return longLibData;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public FloatLibData createFloatLibData() {
		FloatLibDataImpl floatLibData = new FloatLibDataImpl();
		return floatLibData;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Map.Entry<String, LibraryData> createStringToLibraryData() {
		StringToLibraryDataImpl stringToLibraryData = new StringToLibraryDataImpl();
		return stringToLibraryData;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public LibElementDependence createLibElementDependence() {
		LibElementDependenceImpl libElementDependence = new LibElementDependenceImpl();
		return libElementDependence;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public PlatformLibPackage getPlatformLibPackage() {
		return (PlatformLibPackage) getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	@Deprecated
	public static PlatformLibPackage getPackage() {
		return PlatformLibPackage.eINSTANCE;
	}

} //PlatformLibFactoryImpl
