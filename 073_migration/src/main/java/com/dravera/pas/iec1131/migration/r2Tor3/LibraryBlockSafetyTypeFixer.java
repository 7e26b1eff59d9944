/*
 * Raises the safety type of selected library blocks from STANDARD to SAFE in the migrated model.
 * The caller passes in the source POUs to check and a set that collects the ids of changed blocks.
 * fixSafetyTypes visits each source POU whose class is exactly Program in the source package and
 * switches to its destination copy. It changes the copy only when the name is in
 * POSSIBLE_PROBLEM_POUS, the POU is marked inLibrary and its current literal is STANDARD.
 */
package com.dravera.pas.iec1131.migration.r2Tor3;

import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

/**
 * Fixes the safety type of library blocks during migration from
 * version 2.x to version 3.x.
 */
public class LibraryBlockSafetyTypeFixer {
	
	/**
	 * Caller-owned set that receives the ids of destination POUs whose safety type was changed.
	 */
	private Set<String> _fixedLibraryBlocksDuringMigration; 
	private Collection<EObject> _pous;
	private static final String STANDARD = "STANDARD";
	private static final String SAFE = "SAFE";
	/** List of POUs which could lead to problems. */
	public static final ArrayList POSSIBLE_PROBLEM_POUS = new ArrayList();
	
	/**
	 * The names are added here to the static list shared by all instances, so fixSafetyTypes knows
	 * them only after an instance has been constructed.
	 */
	public LibraryBlockSafetyTypeFixer (Set<String> fixedLibraryBlocksDuringMigration, Collection<EObject> pous) {
		_fixedLibraryBlocksDuringMigration = fixedLibraryBlocksDuringMigration;
		_pous = pous;

		// library POUs whose safety type is corrected to SAFE if they are STANDARD
		POSSIBLE_PROBLEM_POUS.add("FS_AbsoluteEncoder");
		POSSIBLE_PROBLEM_POUS.add("FS_AnalogueInputDual");
		POSSIBLE_PROBLEM_POUS.add("FS_AnalogueInputSingle");
		POSSIBLE_PROBLEM_POUS.add("FS_CounterDual");
		POSSIBLE_PROBLEM_POUS.add("FS_EmergencyStop");
		POSSIBLE_PROBLEM_POUS.add("FS_EnableSwitch");
		POSSIBLE_PROBLEM_POUS.add("FS_FootSwitch");
		POSSIBLE_PROBLEM_POUS.add("FS_IncrementalEncoder");
		POSSIBLE_PROBLEM_POUS.add("FS_LightCurtain");
		POSSIBLE_PROBLEM_POUS.add("FS_LimitValueMonitoring");
		POSSIBLE_PROBLEM_POUS.add("FS_OperatingModeSelectorSwitch");
		POSSIBLE_PROBLEM_POUS.add("FS_OutputFBL");
		POSSIBLE_PROBLEM_POUS.add("FS_SafetyGate");
		POSSIBLE_PROBLEM_POUS.add("FS_Scaling");
		POSSIBLE_PROBLEM_POUS.add("FS_Voting2oo3");
	}
	
	public void update(MigrationContext context) {
		EPackage srcProgPackage = context.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
		fixSafetyTypes(context, srcProgPackage, "Program");
	}
	
	private void fixSafetyTypes(MigrationContext context, EPackage srcProgPackage, String programType) {
		
		for (EObject pou : _pous) {			
			if (pou != null && pou.eClass() == (EClass)srcProgPackage.getEClassifier(programType))  {
				EObject destPou = context.getMigrationCopier().getCopiedObject(pou);
				String name = (String)destPou.eGet(destPou.eClass().getEStructuralFeature("name"));
				// Matching uses equals on the migrated name, so it is exact and case-sensitive:
				// FS_SafetyGate qualifies, fs_safetygate does not.
				if (POSSIBLE_PROBLEM_POUS.contains(name)) {
					EEnumLiteral safetyType = (EEnumLiteral)destPou.eGet(destPou.eClass().getEStructuralFeature("safetytype"));
					Boolean inLibrary = (Boolean)destPou.eGet(destPou.eClass().getEStructuralFeature("inLibrary"));
					// A POU without a safety type is left alone, and inLibrary is unboxed here, so
					// that feature must hold a value.
					if (safetyType != null && inLibrary) {
						if (safetyType.getLiteral().equals(STANDARD)) {
							//change safety type to safe
							EEnumLiteral newSafetyType = ((EEnum)destPou.eClass().getEStructuralFeature("safetytype").getEType()).getEEnumLiteral(SAFE);
							destPou.eSet(destPou.eClass().getEStructuralFeature("safetytype"), newSafetyType);
							String id = (String)destPou.eGet(destPou.eClass().getEStructuralFeature("id"));		
							_fixedLibraryBlocksDuringMigration.add(id);
						}
  					}								
				}
			}
		}
	}
}
