/*
 * Unhides migrated non-library POUs that are read-protected. correctHiddenAttribute reads the
 * hidden and inLibrary flags from each source Program tracked for the hidden feature. For a POU
 * that is hidden and not in a library, it then checks the protection status on the destination
 * copy. When that status is READ, it clears the copy's hidden flag and adds the interface name to
 * the caller's set.
 */
package com.dravera.pas.iec1131.migration.r2Tor3;

import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.util.Collection;
import java.util.HashSet;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EEnumLiteralImpl;

public class ProtectionHidenAttributeFixer {
	
	/**
	 * Caller-owned set of the interface names of POUs unhidden during migration; a name is stored
	 * only once, even if several POUs share it.
	 */
	private HashSet<String> _fixedHiddenArrributeDuringMigration = new HashSet<String>(); 

	public ProtectionHidenAttributeFixer(HashSet<String> fixedHiddenArrributeDuringMigration) {
		_fixedHiddenArrributeDuringMigration = fixedHiddenArrributeDuringMigration;
	}

	public void correctHiddenAttribute(MigrationContext context){
		EPackage srcProgPackage = context.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
		EStructuralFeature srcProgramFeature = ((EClass)srcProgPackage.getEClassifier("Program")).getEStructuralFeature("hidden");
		Collection<EObject> srcInstancesOfProgram = context.getMigrationCopier().getTrackedOwners(srcProgramFeature);
		for(EObject srcProgramInstance : srcInstancesOfProgram){
			Boolean isHidden = (Boolean)srcProgramInstance.eGet(srcProgramInstance.eClass().getEStructuralFeature("hidden"));
			Boolean isInLibrary = (Boolean)srcProgramInstance.eGet(srcProgramInstance.eClass().getEStructuralFeature("inLibrary"));
			// Both flags are unboxed, so each must hold a value; library POUs keep their hidden
			// flag whatever their protection.
			if(isHidden && !isInLibrary){
				EObject destProgramInstance = context.getMigrationCopier().getCopiedObject(srcProgramInstance);
				EObject protectionStatusEObject = (EObject)destProgramInstance.eGet(destProgramInstance.eClass().getEStructuralFeature("pouProtectionProperty"));
				EEnumLiteralImpl protectionStatus = ((EEnumLiteralImpl)protectionStatusEObject.eGet(
						protectionStatusEObject.eClass().getEStructuralFeature("protectionStatus")));
				String protectionStatusLiteral = protectionStatus.getLiteral();
				// The comparison ignores case, so read and READ both match; any other status
				// leaves the POU hidden.
				if(protectionStatusLiteral.equalsIgnoreCase("READ")){
					destProgramInstance.eSet(destProgramInstance.eClass().getEStructuralFeature("hidden"), false);
					String editorName = (String) destProgramInstance.eGet(destProgramInstance.eClass().getEStructuralFeature("interfaceName"));
					_fixedHiddenArrributeDuringMigration.add(editorName);
				}
			}
		}
	}
}
