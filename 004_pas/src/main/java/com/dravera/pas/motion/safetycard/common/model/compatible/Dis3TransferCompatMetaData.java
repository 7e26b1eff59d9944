package com.dravera.pas.motion.safetycard.common.model.compatible;

import java.util.Map;

import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.BasicExtendedMetaData;

/*******************************************************************************
 * The modified meta data class of the dis3 transfer model. This class is used to 
 * handle the getType method: type names found in the type map are resolved to 
 * their version specific classifier, all others are forwarded to the parent.
 *******************************************************************************/
public class Dis3TransferCompatMetaData extends BasicExtendedMetaData {

	/**
	 * Type map, for this meta data handler.
	 */
	protected final Map<String, String> _typesMap;

	/**
	 * Constructor initializing the map of the class.
	 * @param types The type map.
	 */
	public Dis3TransferCompatMetaData(Map<String, String> types) {
		// The no registry constructor relies on the parent default package registry.
		_typesMap = types;
	}

	/**
	 * Constructor initializing the map of the class.
	 * @param types The type map.
	 * @param registry The package registry.
	 */
	public Dis3TransferCompatMetaData(Map<String, String> types, EPackage.Registry registry) {
		super(registry);
		_typesMap = types;
	}

	/**
	 * Constructor initializing the map of the class.
	 * @param types The type map.
	 * @param annotationURI The annotation URI.
	 * @param registry The package registry.
	 */
	public Dis3TransferCompatMetaData(Map<String, String> types, String annotationURI, EPackage.Registry registry) {
		super(annotationURI, registry);
		_typesMap = types;
	}

	/**
	 * Returns the type definition of the classifier.
	 * @param ePackage The package.
	 * @param name The name of the type.
	 */
	@Override
	public EClassifier getType(EPackage ePackage, String name) {
		// Mapped names are resolved first, so a mapped type always wins over the name the parent
		// would find.
		String tmp = findType(name);
		// A mapped name whose classifier is not in the given package yields null instead of
		// falling back to the parent.
		return tmp != null ? ePackage.getEClassifier(tmp) : super.getType(ePackage, name);
	}

	/**
	 * Looks up the type information based on the represented type map.
	 * @param name The name of the type.
	 * @return The name of the internal type version after the colon, or null if not mapped.
	 */
	private String findType(String name) {
		// Lookup is by the plain type name such as "IMotor"; unmapped names return null and go to
		// the parent lookup.
		String tmp = _typesMap.get(name);
		// Map values have the form "package:Classifier", so index 1 gives the classifier, e.g.
		// "...model:Motor_Sx6" gives "Motor_Sx6"; a value without a colon would throw.
		return tmp != null ? tmp.split(":")[1] : null;
	}

}
