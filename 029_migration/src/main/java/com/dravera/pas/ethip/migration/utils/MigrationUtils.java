package com.dravera.pas.ethip.migration.utils;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Migration helper methods
 */
public class MigrationUtils {
	
	/**
	 * These namespace URIs must match the nsURI of the registered packages, because
	 * context.getSourcePackage looks packages up by them.
	 */
	public static final String INTERFACE_MODEL_URI = "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0";
	public static final String CONNECTION_MODEL_URI = "http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0";
	public static final String ETHIP_URI = "http://www.dravera.com/pas/ethip/model/1.0.0";

	/****************************************************************************************************************
	 * Migration helpers
	 ****************************************************************************************************************/
	
	/**
	 * 
	 * main call to set a feature to an EObject using the feature name
	 * 
	 * @param eobject
	 * @param featureName
	 * @param object
	 */
	public static void setFeature(EObject eobject, String featureName, Object object) {
		// Only the object and the name are checked; the value may be null, and an unknown feature
		// name yields a null feature before eSet is called.
		Assert.isNotNull(eobject);
		Assert.isNotNull(featureName);
		EStructuralFeature eStructuralFeature = eobject.eClass().getEStructuralFeature(featureName);
		eobject.eSet(eStructuralFeature, object);
	}
	
	/**
	 * 
	 * invokes an unset on the feature using the feature name
	 * This may lead to default value generation
	 * 
	 * @param eobject
	 * @param featureName
	 */
	public static void unsetFeature(EObject eobject, String featureName) {
		// EMF unset takes the feature back to its unset state, so a later get can return the
		// feature's default value.
		Assert.isNotNull(eobject);
		Assert.isNotNull(featureName);
		EStructuralFeature eStructuralFeature = eobject.eClass().getEStructuralFeature(featureName);
		eobject.eUnset(eStructuralFeature);
	}
	
	/**
	 * 
	 * Returns the value of an Attribute using the attribute name
	 * 
	 * @param eobject
	 * @param featureName
	 * @return the value of the feature
	 */
	public static Object getFeature(EObject eobject, String featureName) {
		Assert.isNotNull(eobject);
		Assert.isNotNull(featureName);
		// A misspelled feature name is not caught here; the null feature goes on to eGet.
		EStructuralFeature feature = eobject.eClass().getEStructuralFeature(featureName);
		return eobject.eGet(feature);
	}
	
	/**
	 * Prints out the ids of a list of objects
	 * @param list the list to take the objects from
	 */
	public static void printList(EList<EObject> list){
		// Writes to standard output, not to a log; each object in the list must have an id
		// feature.
		System.out.println("*************************************");
		for(EObject obj : list){
			System.out.println("Object: "+MigrationUtils.getFeature(obj, "id"));
		}
		System.out.println("*************************************");
	}
	
}
