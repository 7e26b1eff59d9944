/*
 * Dispatches a model object to the handler for its most specific class, then falls back along a
 * fixed chain of supertypes until one handler gives a non-null result. doSwitch(int, EObject)
 * casts the object once per class ID and tries the case methods in order. Every case here returns
 * null, so a subclass overrides only the ones it handles, as ProgItemProviderAdapterFactory does.
 * When every case returns null, defaultCase decides, and here it also returns null.
 */
package com.dravera.pas.iec1131.model.util;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.LibraryInfo;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.ProgPackage;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject)} calls
 * {@code caseXXX} for each class of the object, from the class itself up its supertypes, until one
 * returns a non-null result.
 */
public class ProgSwitch<T> extends Switch<T> {

	/**
	 * Shared by all instances; set on the first construction and compared by identity in
	 * isSwitchFor.
	 */
	protected static ProgPackage modelPackage;

	public ProgSwitch() {
		if (modelPackage == null) {
			modelPackage = ProgPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		// This is an identity test: only objects whose EClass is in this package are dispatched by
		// class ID. The inherited Switch walks objects of other packages up their first supertypes
		// until it reaches this package, or ends in defaultCase.
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		// The basic container chain runs its own case, then PVersionObject, PObject and
		// PBaseObject, then defaultCase; the container subclasses below put their own cases in
		// front.
		case ProgPackage.IEC1131_CONTAINER: {
			IEC1131Container iEC1131Container = (IEC1131Container) theEObject;
			T result = caseIEC1131Container(iEC1131Container);
			if (result == null) {
				result = casePVersionObject(iEC1131Container);
			}
			if (result == null) {
				result = casePObject(iEC1131Container);
			}
			if (result == null) {
				result = casePBaseObject(iEC1131Container);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// A POUContainer is tried as itself, then as IEC1131Container, before the platform cases.
		case ProgPackage.POU_CONTAINER: {
			POUContainer pOUContainer = (POUContainer) theEObject;
			T result = casePOUContainer(pOUContainer);
			if (result == null) {
				result = caseIEC1131Container(pOUContainer);
			}
			if (result == null) {
				result = casePVersionObject(pOUContainer);
			}
			if (result == null) {
				result = casePObject(pOUContainer);
			}
			if (result == null) {
				result = casePBaseObject(pOUContainer);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// Worked chain for a POUContainerFolder: casePOUContainerFolder, casePOUContainer,
		// caseIEC1131Container, casePVersionObject, casePObject, casePBaseObject, then
		// defaultCase; the first non-null result wins and the remaining cases are not called.
		case ProgPackage.POU_CONTAINER_FOLDER: {
			POUContainerFolder pOUContainerFolder = (POUContainerFolder) theEObject;
			T result = casePOUContainerFolder(pOUContainerFolder);
			if (result == null) {
				result = casePOUContainer(pOUContainerFolder);
			}
			if (result == null) {
				result = caseIEC1131Container(pOUContainerFolder);
			}
			if (result == null) {
				result = casePVersionObject(pOUContainerFolder);
			}
			if (result == null) {
				result = casePObject(pOUContainerFolder);
			}
			if (result == null) {
				result = casePBaseObject(pOUContainerFolder);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// A TypeContainer falls back to caseIEC1131Container right after its own case, as a
		// POUContainer does.
		case ProgPackage.TYPE_CONTAINER: {
			TypeContainer typeContainer = (TypeContainer) theEObject;
			T result = caseTypeContainer(typeContainer);
			if (result == null) {
				result = caseIEC1131Container(typeContainer);
			}
			if (result == null) {
				result = casePVersionObject(typeContainer);
			}
			if (result == null) {
				result = casePObject(typeContainer);
			}
			if (result == null) {
				result = casePBaseObject(typeContainer);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// This has the same shape as the POU container folder: a TypeContainerFolder reaches
		// caseIEC1131Container third, which is where ProgItemProviderAdapterFactory answers.
		case ProgPackage.TYPE_CONTAINER_FOLDER: {
			TypeContainerFolder typeContainerFolder = (TypeContainerFolder) theEObject;
			T result = caseTypeContainerFolder(typeContainerFolder);
			if (result == null) {
				result = caseTypeContainer(typeContainerFolder);
			}
			if (result == null) {
				result = caseIEC1131Container(typeContainerFolder);
			}
			if (result == null) {
				result = casePVersionObject(typeContainerFolder);
			}
			if (result == null) {
				result = casePObject(typeContainerFolder);
			}
			if (result == null) {
				result = casePBaseObject(typeContainerFolder);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// After the three platform object cases, a POU is also tried as IMAbstractExecution and
		// then as IMInterface.
		case ProgPackage.POU: {
			POU pOU = (POU) theEObject;
			T result = casePOU(pOU);
			if (result == null) {
				result = casePVersionObject(pOU);
			}
			if (result == null) {
				result = casePObject(pOU);
			}
			if (result == null) {
				result = casePBaseObject(pOU);
			}
			if (result == null) {
				result = caseIMAbstractExecution(pOU);
			}
			if (result == null) {
				result = caseIMInterface(pOU);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// Program tries casePOU right after its own case, and caseHalPouSource last, just before
		// defaultCase.
		case ProgPackage.PROGRAM: {
			Program program = (Program) theEObject;
			T result = caseProgram(program);
			if (result == null) {
				result = casePOU(program);
			}
			if (result == null) {
				result = casePVersionObject(program);
			}
			if (result == null) {
				result = casePObject(program);
			}
			if (result == null) {
				result = casePBaseObject(program);
			}
			if (result == null) {
				result = caseIMAbstractExecution(program);
			}
			if (result == null) {
				result = caseIMInterface(program);
			}
			if (result == null) {
				result = caseHalPouSource(program);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// GlobalVariables follows the same chain as Program, with caseGlobalVariables in front; it
		// never passes through caseProgram.
		case ProgPackage.GLOBAL_VARIABLES: {
			GlobalVariables globalVariables = (GlobalVariables) theEObject;
			T result = caseGlobalVariables(globalVariables);
			if (result == null) {
				result = casePOU(globalVariables);
			}
			if (result == null) {
				result = casePVersionObject(globalVariables);
			}
			if (result == null) {
				result = casePObject(globalVariables);
			}
			if (result == null) {
				result = casePBaseObject(globalVariables);
			}
			if (result == null) {
				result = caseIMAbstractExecution(globalVariables);
			}
			if (result == null) {
				result = caseIMInterface(globalVariables);
			}
			if (result == null) {
				result = caseHalPouSource(globalVariables);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// TypeDefinitions passes through caseProgram before casePOU, so a handler for Program also
		// receives TypeDefinitions unless caseTypeDefinitions returns non-null first.
		case ProgPackage.TYPE_DEFINITIONS: {
			TypeDefinitions typeDefinitions = (TypeDefinitions) theEObject;
			T result = caseTypeDefinitions(typeDefinitions);
			if (result == null) {
				result = caseProgram(typeDefinitions);
			}
			if (result == null) {
				result = casePOU(typeDefinitions);
			}
			if (result == null) {
				result = casePVersionObject(typeDefinitions);
			}
			if (result == null) {
				result = casePObject(typeDefinitions);
			}
			if (result == null) {
				result = casePBaseObject(typeDefinitions);
			}
			if (result == null) {
				result = caseIMAbstractExecution(typeDefinitions);
			}
			if (result == null) {
				result = caseIMInterface(typeDefinitions);
			}
			if (result == null) {
				result = caseHalPouSource(typeDefinitions);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// CertifyProperty has no supertype cases: only its own case, then defaultCase.
		case ProgPackage.CERTIFY_PROPERTY: {
			CertifyProperty certifyProperty = (CertifyProperty) theEObject;
			T result = caseCertifyProperty(certifyProperty);
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// LibraryInfo goes only through the platform object cases.
		case ProgPackage.LIBRARY_INFO: {
			LibraryInfo libraryInfo = (LibraryInfo) theEObject;
			T result = caseLibraryInfo(libraryInfo);
			if (result == null) {
				result = casePVersionObject(libraryInfo);
			}
			if (result == null) {
				result = casePObject(libraryInfo);
			}
			if (result == null) {
				result = casePBaseObject(libraryInfo);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// RuntimeProgram shares the POU tail (IMAbstractExecution, IMInterface) but never reaches
		// casePOU or caseHalPouSource.
		case ProgPackage.RUNTIME_PROGRAM: {
			RuntimeProgram runtimeProgram = (RuntimeProgram) theEObject;
			T result = caseRuntimeProgram(runtimeProgram);
			if (result == null) {
				result = casePVersionObject(runtimeProgram);
			}
			if (result == null) {
				result = casePObject(runtimeProgram);
			}
			if (result == null) {
				result = casePBaseObject(runtimeProgram);
			}
			if (result == null) {
				result = caseIMAbstractExecution(runtimeProgram);
			}
			if (result == null) {
				result = caseIMInterface(runtimeProgram);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// The marker chain; POUMarkerType and POUMarkerInstance below put their own case first and
		// then fall back to casePOUMarker.
		case ProgPackage.POU_MARKER: {
			POUMarker pOUMarker = (POUMarker) theEObject;
			T result = casePOUMarker(pOUMarker);
			if (result == null) {
				result = casePVersionObject(pOUMarker);
			}
			if (result == null) {
				result = casePObject(pOUMarker);
			}
			if (result == null) {
				result = casePBaseObject(pOUMarker);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// Tried before casePOUMarker, so a marker handler also covers marker types unless this
		// case answers first.
		case ProgPackage.POU_MARKER_TYPE: {
			POUMarkerType pOUMarkerType = (POUMarkerType) theEObject;
			T result = casePOUMarkerType(pOUMarkerType);
			if (result == null) {
				result = casePOUMarker(pOUMarkerType);
			}
			if (result == null) {
				result = casePVersionObject(pOUMarkerType);
			}
			if (result == null) {
				result = casePObject(pOUMarkerType);
			}
			if (result == null) {
				result = casePBaseObject(pOUMarkerType);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		case ProgPackage.POU_MARKER_INSTANCE: {
			POUMarkerInstance pOUMarkerInstance = (POUMarkerInstance) theEObject;
			T result = casePOUMarkerInstance(pOUMarkerInstance);
			if (result == null) {
				result = casePOUMarker(pOUMarkerInstance);
			}
			if (result == null) {
				result = casePVersionObject(pOUMarkerInstance);
			}
			if (result == null) {
				result = casePObject(pOUMarkerInstance);
			}
			if (result == null) {
				result = casePBaseObject(pOUMarkerInstance);
			}
			if (result == null) {
				result = defaultCase(theEObject);
			}
			return result;
		}
		// Any other classifier ID skips every case method.
		default:
			return defaultCase(theEObject);
		}
	}

	/**
	 * Returning null means "not handled here" and lets doSwitch try the next case in the chain; a
	 * non-null value ends the dispatch.
	 */
	public T caseIEC1131Container(IEC1131Container object) {
		return null;
	}

	public T casePOUContainer(POUContainer object) {
		return null;
	}

	public T casePOUContainerFolder(POUContainerFolder object) {
		return null;
	}

	public T caseTypeContainer(TypeContainer object) {
		return null;
	}

	public T caseTypeContainerFolder(TypeContainerFolder object) {
		return null;
	}

	public T casePOU(POU object) {
		return null;
	}

	/**
	 * Also called for TypeDefinitions, after caseTypeDefinitions has returned null.
	 */
	public T caseProgram(Program object) {
		return null;
	}

	public T caseGlobalVariables(GlobalVariables object) {
		return null;
	}

	public T caseTypeDefinitions(TypeDefinitions object) {
		return null;
	}

	public T caseCertifyProperty(CertifyProperty object) {
		return null;
	}

	public T caseLibraryInfo(LibraryInfo object) {
		return null;
	}

	public T caseRuntimeProgram(RuntimeProgram object) {
		return null;
	}

	public T casePOUMarker(POUMarker object) {
		return null;
	}

	public T casePOUMarkerType(POUMarkerType object) {
		return null;
	}

	public T casePOUMarkerInstance(POUMarkerInstance object) {
		return null;
	}

	/**
	 * Tried last, just before defaultCase, and only for Program, GlobalVariables and
	 * TypeDefinitions.
	 */
	public T caseHalPouSource(HalPouSource object) {
		return null;
	}

	/**
	 * Tried for POU, Program, GlobalVariables, TypeDefinitions and RuntimeProgram, after
	 * casePBaseObject.
	 */
	public T caseIMAbstractExecution(IMAbstractExecution object) {
		return null;
	}

	public T caseIMInterface(IMInterface object) {
		return null;
	}

	/**
	 * Reached by every class here except CertifyProperty, after casePObject.
	 */
	public T casePBaseObject(PBaseObject object) {
		return null;
	}

	public T casePObject(PObject object) {
		return null;
	}

	/**
	 * The first platform case tried for every class except CertifyProperty.
	 */
	public T casePVersionObject(PVersionObject object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}
} //ProgSwitch
