/*
 * Recomputes the safety type of each POU from the HAL syntax tree and writes it into the migrated
 * model. determineSafetyTypeCorrect walks the Deployment connections of the destination connection
 * model and compares the HAL result with the type stored on each deployed unit. A POU with safe
 * code on a STANDARD target is collected as wrongly deployed; any other mismatch is rewritten
 * through updateSafetyType. HAL elements that no deployment reaches are then corrected by
 * updateSafetyStatusOfUdeployedPOUs against the source Program objects. Changed object ids are
 * recorded in the caller's map together with their previous type name. Wrongly deployed POUs end
 * the run with a MigrationException, thrown only after all other updates are done.
 */
package com.dravera.pas.iec1131.migration.r2Tor3;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.POUSafeDetectionGetter;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.migration.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.migration.utils.MigrationUtils;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EEnumLiteralImpl;
import org.eclipse.osgi.util.NLS;

/**
 * Fixes the safety type of POUs during migration from
 * version 2.x to version 3.x. The safety type of each POU is recalculated from the HAL.
 * If a SAFE or SAFEANDSTANDARD POU is deployed to a STANDARD target, the 
 * processor will throw a MigrationException.
 *
 */
public class POUSafetyTypeFixer {
	
	/**
	 * Caller-owned map from object id to the safety type name it had before migration; the
	 * constructor replaces the initial empty map.
	 */
	private HashMap<String, String> _fixedSafetyDuringMigration = new HashMap<String, String>();
	
	public POUSafetyTypeFixer(HashMap<String, String> fixedSafetyDuringMigration) {
		_fixedSafetyDuringMigration = fixedSafetyDuringMigration;
	}
	
	public void determineSafetyTypeCorrect(MigrationContext context, AstController astController) {
		StringBuffer incorrectlyDeployedPOUs = new StringBuffer();
		//to avoid duplicate POU names in the message
		ArrayList<String> stringIncorrect = new ArrayList<String>();
		
		final EObject destConnectionModelRoot = MigrationUtils.getDestinationModelRoot(
				context, "http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0", "ConnectionModelRoot", "connections");
		final List<EObject> connections = (List<EObject>) destConnectionModelRoot.eGet(
				destConnectionModelRoot.eClass().getEStructuralFeature("connections"));
		// Starts with every element astController lists; each deployed one is removed below,
		// leaving the elements that no deployment reaches.
		LinkedList<PElem> undeployedElems = astController.getElem();
		for (EObject connect : connections) {
			// Only connections whose class is named Deployment are examined; all other connection
			// kinds are skipped.
			if (connect.eClass().getName().equals("Deployment")) {
				EObject deploymentTarget = (EObject)connect.eGet(connect.eClass().getEStructuralFeature("deploymentTarget"));
				EEnumLiteralImpl safetyTypeLit = ((EEnumLiteralImpl)deploymentTarget.eGet(
						deploymentTarget.eClass().getEStructuralFeature("safetytype")));
				// The target's literal name, later compared with STANDARD ignoring case.
				String safeTypeResource = safetyTypeLit.getName();
				EObject deployableUnit = (EObject)connect.eGet(connect.eClass().getEStructuralFeature("deployableUnit"));
				EEnumLiteralImpl safetyTypeLiteral = ((EEnumLiteralImpl)deployableUnit.eGet(
						deployableUnit.eClass().getEStructuralFeature("safetytype")));
				String modelSafeTypePOU = safetyTypeLiteral.getName();
				Integer aspectID = (Integer)deployableUnit.eGet(deployableUnit.eClass().getEStructuralFeature("aspectID"));
				EObject typeRef = (EObject)deployableUnit.eGet(deployableUnit.eClass().getEStructuralFeature("typeRef"));
				String pouId = null;
				String pouName = null;
				EObject myPOU = null;
				if (typeRef != null) {
					myPOU = (EObject)typeRef.eGet(typeRef.eClass().getEStructuralFeature("containedDomainObject"));
					pouId = (String)myPOU.eGet(myPOU.eClass().getEStructuralFeature("id"));
					// Where the display name comes from depends on aspectID: for 5 it is read from
					// the deployable unit, for 4 from the POU, and any other value leaves pouName
					// null.
					if (aspectID.intValue() == 5) {
						pouName = (String)deployableUnit.eGet(deployableUnit.eClass().getEStructuralFeature("interfaceName"));
					}
					else if (aspectID.intValue() == 4) {
						pouName = (String)myPOU.eGet(myPOU.eClass().getEStructuralFeature("interfaceName"));
					}
				}
				// Deployments without a typeRef, or whose POU has no id, are skipped.
				if (pouId == null) continue;
				PElem elem = astController.getElemById(pouId);
				// Removal happens before the null check, so this element is counted as deployed
				// and the later pass over undeployed POUs does not visit it.
				undeployedElems.remove(elem); // deployed elements are not in the list of undeployed ones
				if (elem == null) continue;
				POUSafeDetectionGetter safetyGetter = new POUSafeDetectionGetter(astController);
				POUSafeDetectionGetter.SAFESTATUS halSafetyStatus;
				halSafetyStatus = safetyGetter.getSafetyStatusOfPou(elem, null);
				Safetytype halConvertedSafetyType = convertStatus(halSafetyStatus);
				// A safe POU on a STANDARD target is only collected, not repaired, so its stored
				// safety type stays unchanged.
				if ((halSafetyStatus.equals(POUSafeDetectionGetter.SAFESTATUS.SAFE) ||
					halSafetyStatus.equals(POUSafeDetectionGetter.SAFESTATUS.SAFEANDSTANDARD)) &&
						safeTypeResource.equalsIgnoreCase("STANDARD"))
				{
					// POU is SAFE or SAFEANDSTANDARD but deployed to a STANDARD target
					if (!stringIncorrect.contains(pouName)){
						// Builds text such as "<Motor>, <Valve>": the comma goes only before the
						// second and later names, and stringIncorrect keeps a POU that is deployed
						// twice from being listed twice.
						if (incorrectlyDeployedPOUs.length() != 0) {
                            incorrectlyDeployedPOUs.append(", ");
                        }
						incorrectlyDeployedPOUs.append("<"+pouName+">");
						stringIncorrect.add(pouName);
					}
				}
				else if (!(halConvertedSafetyType.getLiteral().
						equalsIgnoreCase(modelSafeTypePOU)))
				{
					// Case is ignored when the HAL literal is compared with the stored name, so
					// only a real difference in type triggers the rewrite of the unit, its
					// contained object, the type reference and the POU.
					updateSafetyType(
							halConvertedSafetyType.getLiteral(),
							modelSafeTypePOU,
							deployableUnit,
							typeRef,
							myPOU);
				}
			}
		}
		// Undeployed POUs are fixed before the exception below is thrown, so their updates are
		// made even when the migration then fails.
		updateSafetyStatusOfUdeployedPOUs(context, astController, undeployedElems);
		if (incorrectlyDeployedPOUs.length() > 0) {
			String message = NLS.bind(ResourceMessages.MSG_MIGRATION_SAFETY_FAIL, incorrectlyDeployedPOUs.toString());
			throw new MigrationException(message, true);
		}
	}
	
	/**
	 * Looks up each remaining HAL element by id among the source Program objects tracked for the
	 * markers feature and corrects that element's destination copy. The search is a linear scan
	 * that ignores case and breaks off at a match only when a change was made.
	 */
	private void updateSafetyStatusOfUdeployedPOUs(MigrationContext context, AstController astController, LinkedList<PElem> undeployedElems) {
		EPackage srcProgPackage = context.getSourcePackage("http://www.dravera.com/pas/tools/prog/model/1.0.0");
		EStructuralFeature srcProgramFeature = ((EClass)srcProgPackage.getEClassifier("Program")).getEStructuralFeature("markers");
		Collection<EObject> allEmfPous = context.getMigrationCopier().getTrackedOwners(srcProgramFeature);
		for (PElem elem : undeployedElems) {
			POUSafeDetectionGetter safetyGetter = new POUSafeDetectionGetter(astController);
			com.dravera.pas.hal.astvisitors.POUSafeDetectionGetter.SAFESTATUS halSafetyStatus;
			halSafetyStatus = safetyGetter.getSafetyStatusOfPou(elem, null);
			String correctSafeType = convertStatus(halSafetyStatus).getLiteral();
			String pouId = elem.getId();
			for (EObject emfPou : allEmfPous) {
				String id = (String)emfPou.eGet(emfPou.eClass().getEStructuralFeature("id"));
				if (id.equalsIgnoreCase(pouId)) {
					EEnumLiteralImpl safetyTypeLiteral = ((EEnumLiteralImpl)emfPou.eGet(
							emfPou.eClass().getEStructuralFeature("safetytype")));
					String currentSafetyType = safetyTypeLiteral.getName();
					// Compares the computed literal with the source object's current name,
					// ignoring case; that current name is the value recorded as the old type.
					if (!(correctSafeType.equalsIgnoreCase(currentSafetyType))) {
						EObject destPou = context.getMigrationCopier().getCopiedObject(emfPou);
						// The new literal is looked up by name in the enum type of the destination
						// feature.
						EEnumLiteral newSafetyType = ((EEnum)destPou.eClass().getEStructuralFeature("safetytype").getEType()).getEEnumLiteral(correctSafeType);
						destPou.eSet(destPou.eClass().getEStructuralFeature("safetytype"), newSafetyType);
						_fixedSafetyDuringMigration.put(pouId, currentSafetyType);
						// if type is not a function, update its containing ICM interface as well
						EEnumLiteral typeLiteral = (EEnumLiteral)destPou.eGet(destPou.eClass().getEStructuralFeature("type"));
						if (!typeLiteral.getName().equals(ProgramType.FUNCTION_LITERAL.getName())) {
								EObject containedDomainObject = (EObject)destPou.eGet(destPou.eClass().getEStructuralFeature("containingICMInterface"));
								containedDomainObject.eSet(containedDomainObject.eClass().getEStructuralFeature("safetytype"), newSafetyType);
								String containedObjectId = (String)containedDomainObject.eGet(containedDomainObject.eClass().getEStructuralFeature("id"));
								// The interface id and the POU id map to the same previous type
								// name.
								_fixedSafetyDuringMigration.put(containedObjectId, currentSafetyType);
						}
						break;
					}
				}
			}
		}

	}

	// PROG model and ICM update
	private void updateSafetyType(
			String safetyType, String oldSafetyType,
			EObject deployableUnit,
			EObject typeRef,
			EObject myPOU
			) {
		// update the Deployable Unit in connection
		EEnumLiteral newSafetyType;
		// Each object gets a literal looked up by name in the enum type of its own safetytype
		// feature, rather than one shared literal.
		newSafetyType = ((EEnum)deployableUnit.eClass().getEStructuralFeature("safetytype").getEType()).getEEnumLiteral(safetyType);
		deployableUnit.eSet(deployableUnit.eClass().getEStructuralFeature("safetytype"), newSafetyType);
		String deployableUnitID = (String)deployableUnit.eGet(deployableUnit.eClass().getEStructuralFeature("id"));
		// update its contained domain object
		EObject containedDomainObject = (EObject)deployableUnit.
				eGet(deployableUnit.eClass().getEStructuralFeature("containedDomainObject"));
		newSafetyType = ((EEnum)containedDomainObject.eClass().getEStructuralFeature("safetytype").getEType()).
				getEEnumLiteral(safetyType);
		containedDomainObject.eSet(containedDomainObject.eClass().getEStructuralFeature("safetytype"), newSafetyType);
		// update the type reference
		newSafetyType = ((EEnum)typeRef.eClass().getEStructuralFeature("safetytype").getEType()).getEEnumLiteral(safetyType);
		typeRef.eSet(typeRef.eClass().getEStructuralFeature("safetytype"), newSafetyType);
		String typeRefID = (String)typeRef.eGet(typeRef.eClass().getEStructuralFeature("id"));
		// update the POU
		newSafetyType = ((EEnum)myPOU.eClass().getEStructuralFeature("safetytype").getEType()).getEEnumLiteral(safetyType);
		myPOU.eSet(myPOU.eClass().getEStructuralFeature("safetytype"), newSafetyType);
		// Only the ids of the deployable unit and the type reference are recorded, both with the
		// type the deployable unit had before the change.
		_fixedSafetyDuringMigration.put(deployableUnitID, oldSafetyType);
		_fixedSafetyDuringMigration.put(typeRefID, oldSafetyType);
	}
	
	/**
	 * Maps the HAL status onto the model enum: SAFE and SAFEANDSTANDARD keep their meaning, while
	 * null or any other status gives STANDARD.
	 */
	private Safetytype convertStatus(POUSafeDetectionGetter.SAFESTATUS status) {
		Safetytype type = Safetytype.STANDARD;
		if (status != null) {
			if (status.equals(POUSafeDetectionGetter.SAFESTATUS.SAFE)) {
				type = Safetytype.SAFE;
			}
			else if (status.equals(POUSafeDetectionGetter.SAFESTATUS.SAFEANDSTANDARD)) {
				type = Safetytype.SAFEANDSTANDARD;
			}
			else {
				type = Safetytype.STANDARD;
			}
		}
		return type;
	}
}
