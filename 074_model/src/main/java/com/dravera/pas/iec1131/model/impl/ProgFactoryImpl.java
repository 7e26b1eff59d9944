/*
 * Factory for the prog model: it turns a meta-class or data type from ProgPackage into a new
 * implementation object or value. create switches on the classifier ID and calls the matching
 * typed method, each of which only constructs the corresponding Impl class. createFromString and
 * convertToString do the same for the one data type, ProgramType. init prefers the factory already
 * registered under the package's namespace URI and builds a new one only when none is found or the
 * lookup throws.
 */
package com.dravera.pas.iec1131.model.impl;

import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.LibraryInfo;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ProgFactoryImpl extends EFactoryImpl implements ProgFactory {
	/**
	 * A failed registry lookup is logged, not rethrown, and falls through to a new factory. That
	 * new instance is not put into the registry here.
	 */
	public static ProgFactory init() {
		try {
			ProgFactory theProgFactory = (ProgFactory) EPackage.Registry.INSTANCE.getEFactory(ProgPackage.eNS_URI);
			if (theProgFactory != null) {
				return theProgFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ProgFactoryImpl();
	}

	public ProgFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Classifier IDs come from ProgPackage. POU and POUMarker have no case because their
		// meta-classes are abstract, so asking for them ends in the IllegalArgumentException
		// below.
		switch (eClass.getClassifierID()) {
		case ProgPackage.IEC1131_CONTAINER:
			return createIEC1131Container();
		case ProgPackage.POU_CONTAINER:
			return createPOUContainer();
		case ProgPackage.POU_CONTAINER_FOLDER:
			return createPOUContainerFolder();
		case ProgPackage.TYPE_CONTAINER:
			return createTypeContainer();
		case ProgPackage.TYPE_CONTAINER_FOLDER:
			return createTypeContainerFolder();
		case ProgPackage.PROGRAM:
			return createProgram();
		case ProgPackage.GLOBAL_VARIABLES:
			return createGlobalVariables();
		case ProgPackage.TYPE_DEFINITIONS:
			return createTypeDefinitions();
		case ProgPackage.CERTIFY_PROPERTY:
			return createCertifyProperty();
		case ProgPackage.LIBRARY_INFO:
			return createLibraryInfo();
		case ProgPackage.RUNTIME_PROGRAM:
			return createRuntimeProgram();
		case ProgPackage.POU_MARKER_TYPE:
			return createPOUMarkerType();
		case ProgPackage.POU_MARKER_INSTANCE:
			return createPOUMarkerInstance();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Only ProgramType has a string form here; every other data type is rejected.
		switch (eDataType.getClassifierID()) {
		case ProgPackage.PROGRAM_TYPE:
			return createProgramTypeFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case ProgPackage.PROGRAM_TYPE:
			return convertProgramTypeToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public IEC1131Container createIEC1131Container() {
		IEC1131ContainerImpl iEC1131Container = new IEC1131ContainerImpl();
		return iEC1131Container;
	}

	@Override
	public POUContainer createPOUContainer() {
		// The Impl constructors shown are protected, so code outside this package creates model
		// objects through these methods.
		POUContainerImpl pOUContainer = new POUContainerImpl();
		return pOUContainer;
	}

	@Override
	public POUContainerFolder createPOUContainerFolder() {
		POUContainerFolderImpl pOUContainerFolder = new POUContainerFolderImpl();
		return pOUContainerFolder;
	}

	@Override
	public TypeContainer createTypeContainer() {
		TypeContainerImpl typeContainer = new TypeContainerImpl();
		return typeContainer;
	}

	@Override
	public TypeContainerFolder createTypeContainerFolder() {
		TypeContainerFolderImpl typeContainerFolder = new TypeContainerFolderImpl();
		return typeContainerFolder;
	}

	@Override
	public Program createProgram() {
		ProgramImpl program = new ProgramImpl();
		return program;
	}

	@Override
	public GlobalVariables createGlobalVariables() {
		GlobalVariablesImpl globalVariables = new GlobalVariablesImpl();
		return globalVariables;
	}

	@Override
	public TypeDefinitions createTypeDefinitions() {
		TypeDefinitionsImpl typeDefinitions = new TypeDefinitionsImpl();
		return typeDefinitions;
	}

	@Override
	public CertifyProperty createCertifyProperty() {
		CertifyPropertyImpl certifyProperty = new CertifyPropertyImpl();
		return certifyProperty;
	}

	@Override
	public LibraryInfo createLibraryInfo() {
		LibraryInfoImpl libraryInfo = new LibraryInfoImpl();
		return libraryInfo;
	}

	@Override
	public RuntimeProgram createRuntimeProgram() {
		RuntimeProgramImpl runtimeProgram = new RuntimeProgramImpl();
		return runtimeProgram;
	}

	@Override
	public POUMarkerType createPOUMarkerType() {
		POUMarkerTypeImpl pOUMarkerType = new POUMarkerTypeImpl();
		return pOUMarkerType;
	}

	@Override
	public POUMarkerInstance createPOUMarkerInstance() {
		POUMarkerInstanceImpl pOUMarkerInstance = new POUMarkerInstanceImpl();
		return pOUMarkerInstance;
	}

	public ProgramType createProgramTypeFromString(EDataType eDataType, String initialValue) {
		// If no literal matches the text, ProgramType.get returns null, and that becomes an
		// IllegalArgumentException naming both the value and the data type.
		ProgramType result = ProgramType.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		}
		return result;
	}

	public String convertProgramTypeToString(EDataType eDataType, Object instanceValue) {
		// Null maps to null rather than to the text "null"; any other value uses its toString.
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public ProgPackage getProgPackage() {
		// The package comes from the factory's attachment. ProgPackageImpl passes
		// ProgFactory.eINSTANCE to its superclass constructor, which links the two.
		return (ProgPackage) getEPackage();
	}
} //ProgFactoryImpl
