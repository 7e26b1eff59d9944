/*
 * Builds the watch-list model objects and converts the three enum data types to and from text. EMF
 * calls create, createFromString and convertToString with classifiers from ModelPackage, and these
 * switch on the classifier IDs to the typed methods. The three classes that extend a framework
 * base object get a fresh UUID as their id on creation, while DisplayedFormat gets none.
 */
package com.dravera.pas.iec1131.debug.model.impl;

import com.dravera.pas.iec1131.debug.model.DisplayedFormat;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.IOType;
import com.dravera.pas.iec1131.debug.model.ModelFactory;
import com.dravera.pas.iec1131.debug.model.ModelPackage;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory {
	/**
	 * Returns the factory registered for the model's namespace URI when there is one. If the
	 * lookup returns null or throws, the exception is logged and a fresh ModelFactoryImpl is
	 * returned, so init still hands back a factory.
	 */
	public static ModelFactory init() {
		try {
			ModelFactory theModelFactory = (ModelFactory) EPackage.Registry.INSTANCE.getEFactory(ModelPackage.eNS_URI);
			if (theModelFactory != null) {
				return theModelFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ModelFactoryImpl();
	}

	public ModelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Since create routes to the typed methods, objects made reflectively receive an id too. A
		// classifier ID outside 0 to 3, such as an enum's, is rejected.
		switch (eClass.getClassifierID()) {
		case ModelPackage.WATCH_LIST_ROOT:
			return createWatchListRoot();
		case ModelPackage.WATCH_LIST:
			return createWatchList();
		case ModelPackage.WATCHED_VARIABLE:
			return createWatchedVariable();
		case ModelPackage.DISPLAYED_FORMAT:
			return createDisplayedFormat();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only IDs 4 to 6, the enums, are data types this factory can parse; the classes' IDs fall
		// to the default and throw.
		switch (eDataType.getClassifierID()) {
		case ModelPackage.FORMAT_TYPES:
			return createFormatTypesFromString(eDataType, initialValue);
		case ModelPackage.IO_TYPE:
			return createIOTypeFromString(eDataType, initialValue);
		case ModelPackage.SERVICES_SUPPORTED:
			return createServicesSupportedFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case ModelPackage.FORMAT_TYPES:
			return convertFormatTypesToString(eDataType, instanceValue);
		case ModelPackage.IO_TYPE:
			return convertIOTypeToString(eDataType, instanceValue);
		case ModelPackage.SERVICES_SUPPORTED:
			return convertServicesSupportedToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public WatchListRoot createWatchListRoot() {
		WatchListRootImpl watchListRoot = new WatchListRootImpl();
		// every object of the program gets its id when it is made (a list is found by it)
		watchListRoot.setId(EcoreUtil.generateUUID());
		return watchListRoot;
	}

	@Override
	public WatchList createWatchList() {
		WatchListImpl watchList = new WatchListImpl();
		watchList.setId(EcoreUtil.generateUUID());
		return watchList;
	}

	@Override
	public WatchedVariable createWatchedVariable() {
		WatchedVariableImpl watchedVariable = new WatchedVariableImpl();
		watchedVariable.setId(EcoreUtil.generateUUID());
		return watchedVariable;
	}

	@Override
	public DisplayedFormat createDisplayedFormat() {
		// DisplayedFormat has no framework supertype in the package, so there is no id to set, and
		// the object starts with the INDETERMINATE format.
		DisplayedFormatImpl displayedFormat = new DisplayedFormatImpl();
		return displayedFormat;
	}

	public FormatTypes createFormatTypesFromString(EDataType eDataType, String initialValue) {
		FormatTypes result = FormatTypes.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	public String convertFormatTypesToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public IOType createIOTypeFromString(EDataType eDataType, String initialValue) {
		// IOType.get matches the literal exactly, so "OUTPUT" gives OUTPUT. "Output" or null gives
		// null, which is reported here as an IllegalArgumentException naming the value and the
		// data type.
		IOType result = IOType.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	/**
	 * Writes the literal through toString, so this and createIOTypeFromString round-trip: INPUT
	 * gives "INPUT", which reads back as INPUT; null stays null.
	 */
	public String convertIOTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ServicesSupported createServicesSupportedFromString(EDataType eDataType, String initialValue) {
		// Same rule for the nine ServicesSupported literals: "CONTROL_ST" parses, "CONTROL ST"
		// throws.
		ServicesSupported result = ServicesSupported.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	public String convertServicesSupportedToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public ModelPackage getModelPackage() {
		return (ModelPackage) getEPackage();
	}
} //ModelFactoryImpl
