/*
 * Marks programs as hidden in the destination model when their source copy is neither hidden nor
 * in a library but the copied object is read protected and has a certify property. The source
 * owners come from the migration copier's tracking of the "hidden" feature, and each change is
 * written to the copied object that the copier returns. The interface name of each changed program
 * is added to a set that the caller supplies, so the caller can see which programs were changed.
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

public class CertProtectionHidenAttributeFixer {

	/**
	 * Replaced by the constructor's argument, so entries are added to the caller's own set.
	 */
	private HashSet<String> _fixedCertArrributeDuringMigration = new HashSet<String>();
	
	public CertProtectionHidenAttributeFixer (HashSet<String> fixedCertArrributeDuringMigration) {
		this._fixedCertArrributeDuringMigration = fixedCertArrributeDuringMigration;
	}
	
	/**
	 * Marks programs that are neither hidden nor in a library, but are read protected
	 * and certified, as hidden in the destination model and records their interface names.
	 */
	public void correctCertAttribute(MigrationContext context) {
	
		EPackage srcProgPackage = context
				.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
		EStructuralFeature srcProgramFeature = ((EClass) srcProgPackage
				.getEClassifier("Program")).getEStructuralFeature("hidden");
		// Only source objects that the migration copier tracks as owners of the Program "hidden"
		// feature are visited.
		Collection<EObject> srcInstancesOfProgram = context.getMigrationCopier().getTrackedOwners(srcProgramFeature );
	
		
		for (EObject srcProgramInstance : srcInstancesOfProgram) {
			Boolean isHidden = (Boolean) srcProgramInstance.eGet(srcProgramInstance.eClass().getEStructuralFeature("hidden"));
			Boolean isInLibrary = (Boolean) srcProgramInstance.eGet(srcProgramInstance.eClass().getEStructuralFeature("inLibrary"));
			// Programs that are already hidden or live in a library are left as they are and are
			// not recorded.
			if(isHidden==true || isInLibrary ==true)
				continue;
			
			EObject destProgramInstance = context
					.getMigrationCopier().getCopiedObject(srcProgramInstance);
			EObject protectionStatusEObject = (EObject) destProgramInstance.eGet(destProgramInstance.eClass().getEStructuralFeature("pouProtectionProperty"));
			EEnumLiteralImpl protectionStatus = (EEnumLiteralImpl) protectionStatusEObject.eGet(protectionStatusEObject.eClass().getEStructuralFeature("protectionStatus"));
			EObject certifyStatusEObject = (EObject) destProgramInstance.eGet(destProgramInstance.eClass().getEStructuralFeature("certifyProperty"));
	
			String protectionStatusLiteral = protectionStatus.getLiteral();
			// The literal is compared ignoring case, so "read" and "READ" both match; a null
			// certifyProperty means the program is not certified.
			if(protectionStatusLiteral.equalsIgnoreCase("READ")&& certifyStatusEObject!=null) {
				destProgramInstance.eSet(destProgramInstance.eClass().getEStructuralFeature("hidden"), true);
				String editorName = (String) destProgramInstance.eGet(destProgramInstance.eClass().getEStructuralFeature("interfaceName"));
				// A duplicate interface name adds nothing, because the target is a set.
				this._fixedCertArrributeDuringMigration.add(editorName);
				} 
		}
	}
}
