package com.dravera.pas.pmulti.migration.dynamic.export.util;

import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.ResourceSet;

public class DynamicEMFUtils {
	
	/**
	 * Constructor
	 */
	public DynamicEMFUtils() {
		super();
	}
	
	public static ResourceSet createResourceSet() {
		// This always returns null, so callers must not rely on it for a usable resource set.
		return null;
	}


	/**
	 * Creates an EObject given a namespace and class name. 
	 * 
	 * @param ePackage the loaded ePackage (namespace). 
	 * @param eClassName the class in the ePackage.
	 * @return the created EObject or null if the name does not denote an EClass
	 */
	public static EObject createEObject(EPackage ePackage, String eClassName) {				
		EClassifier eClassifier = ePackage.getEClassifier(eClassName);
		
		// getEClassifier also returns data types and enums, which cannot be instantiated through
		// the factory, so only EClass is created.
		if (eClassifier instanceof EClass) {
			EClass eClass = (EClass) eClassifier;
			return ePackage.getEFactoryInstance().create(eClass);
		}
		
		return null;
	}
	

	/**
	 * Returns the EStructuralFeature with given name i.e. attribute.
	 * 
	 * @param eObject contains EStructuralFeature
	 * @param sfName the feature name
	 * @return EStructuralFeature or null
	 */
	public static EStructuralFeature getFeature(EObject eObject, String sfName) {
		EClass eClass = eObject.eClass();
		return eClass.getEStructuralFeature(sfName);
	}
	
	
	/**
	 * Returns a generic value from an EObject. The names may be e.g. referenced from 
	 * the model class. This can be either <pre><code>FeatureMapUtil.getFeatureName()</code></pre>
	 * if the given name is known or in case of dynamic detection the following method can be used.
	 * <code><pre>
	 * 		public static EStructuralFeature getEStructuralFeature(String featureName, EObject eObject) {
	 *			return eObject.eClass().getEStructuralFeature(featureName);
	 * 		}
	 * </pre></code>
	 * 
	 * @param eObject the object to get values from.
	 * @param sfName the name of the structural feature (field/attribute)
	 * @param clazz the expected type of the value
	 * @return a generic object.
	 * @throws IllegalArgumentException if eStructuralFeature is not present or the value has an unexpected type
	 */
	public static <T> T getFeatureValue(EObject eObject, String sfName, Class<T> clazz) {
		
		// Get the feature from name
		EStructuralFeature sf = DynamicEMFUtils.getFeature(eObject, sfName);
		
		// Get the value
		if (sf != null) {
			
			Object value = eObject.eGet(sf);
			// A null value passes this check and is returned as null, so callers of the primitive
			// wrappers can hit unboxing errors.
			if (value != null && !clazz.isInstance(value)) {
				throw new IllegalArgumentException(
						"Value for EStructuralFeature: " 
						+ sfName + " [eObject: "
						+ eObject.eClass().getName()
						+ "] is not of the expected type: " + clazz.getName());
			}
			// The cast cannot fail here because isInstance was checked above, or the value is
			// null.
			return clazz.cast(value);
		}
		else {
			throw new IllegalArgumentException(
					"EStructuralFeature not found: " 
					+ sfName + " [eObject: "
					+ eObject.eClass().getName() + "]");
		}
	}
	
	/**
	 * Typed version of getFeatureValue
	 * 
	 * @param eObject eObject to get value from
	 * @param sfName structure feature to get value for
	 * @return The value of the StructureFeature if found
	 */
	public static Object getFeatureValue(EObject eObject, String sfName) {
		return getFeatureValue(eObject, sfName, Object.class);
	}
	
	/**
	 * Typed version of getFeatureValue
	 * 
	 * @param eObject eObject to get value from
	 * @param sfName structure feature to get value for
	 * @return The value of the StructureFeature if found
	 */
	public static EEnumLiteral getEEnumLiteralFeatureValue(EObject eObject, String sfName) {
		return getFeatureValue(eObject, sfName, EEnumLiteral.class);
	}
	
	/**
	 * Typed version of getFeatureValue
	 * 
	 * @param eObject eObject to get value from
	 * @param sfName structure feature to get value for
	 * @return The value of the StructureFeature if found
	 */
	public static EList<EObject> getEListFeatureValue(EObject eObject, String sfName) {
		// The list element type is not checked; only the raw EList type is verified, so the
		// element type is unchecked.
		return getFeatureValue(eObject, sfName, EList.class);
	}
	
	/**
	 * Typed version of getFeatureValue
	 * 
	 * @param eObject eObject to get value from
	 * @param sfName structure feature to get value for
	 * @return The value of the StructureFeature if found
	 */
	public static EMap<String,String> getEMapFeatureValue(EObject eObject, String sfName) {
		// Only the raw EMap type is verified; key and value types are not checked.
		return getFeatureValue(eObject, sfName, EMap.class);
	}
	
	/**
	 * Typed version of getFeatureValue
	 * 
	 * @param eObject eObject to get value from
	 * @param sfName structure feature to get value for
	 * @return The value of the StructureFeature if found
	 */
	public static EObject getEReferenceFeatureValue(EObject eObject, String sfName) {
		return getFeatureValue(eObject, sfName, EObject.class);
	}
	
	/**
	 * Typed version of getFeatureValue
	 * 
	 * @param eObject eObject to get value from
	 * @param sfName structure feature to get value for
	 * @return The value of the StructureFeature if found
	 */
	public static String getStringFeatureValue(EObject eObject, String sfName) {
		return getFeatureValue(eObject, sfName, String.class);
	}
	
	/**
	 * Typed version of getFeatureValue
	 * 
	 * @param eObject eObject to get value from
	 * @param sfName structure feature to get value for
	 * @return The value of the StructureFeature if found
	 */
	public static int getIntegerFeatureValue(EObject eObject, String sfName) {
		// A null feature value throws a NullPointerException on unboxing to int.
		return getFeatureValue(eObject, sfName, Integer.class);
	}
	
	/**
	 * Typed version of getFeatureValue
	 * 
	 * @param eObject eObject to get value from
	 * @param sfName structure feature to get value for
	 * @return The value of the StructureFeature if found
	 */
	public static boolean getBooleanFeatureValue(EObject eObject, String sfName) {
		// A null feature value throws a NullPointerException on unboxing to boolean.
		return getFeatureValue(eObject, sfName, Boolean.class);
	}
	
	/**
	 * Typed version of getFeatureValue
	 * 
	 * @param eObject eObject to get value from
	 * @param sfName structure feature to get value for
	 * @return The value of the StructureFeature if found
	 */
	public static Date getDateFeatureValue(EObject eObject, String sfName) {
		return getFeatureValue(eObject, sfName, Date.class);
	}
	
	
	/**
	 * Sets a value given feature name
	 */
	public static void setFeatureValue(EObject eObject, String sfName, Object sfValue) {
		// An unknown name yields a null feature, which is passed to eSet unchecked.
		EStructuralFeature sf = getFeature(eObject, sfName);
		eObject.eSet(sf, sfValue);
	}
	
}
