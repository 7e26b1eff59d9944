package com.dravera.pas.iec1131.logic.protection;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.logic.utils.POUProtectionUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IPath;

/**
 * This class controls the read protection.
 */
public class ReadProtectionController extends ACommonProtectionController {	
	
	/**
	 * ReadProtectionController Constructor
	 * @param roots
	 * @param project
	 * @param status
	 * @param context 
	 */
	public ReadProtectionController(Set<POU> roots, Project project, ProtectionStatus status, IProtectionContext context) {
		super(roots, project, status, context);
	}
	
	/**
	 * Splits regular program nodes into sections, creates POU Property with 'READ' protection status and 
	 * stores it in POU Property information file and calls the move protected POU method. 
	 * Read Protection of the Interface DDT should not be converted to 'WRITE' protection status. 
	 * It should only be set to 'WRITE' if it is currently 'NONE' and only then the related regular dependent program POUs should be protected.
	 */
	@Override
	public void finish() {
		Date applicationCreationDate = new Date();
		AccessHalUtility accessHal = AccessHalUtility.getInstance();
		// Only the root POUs are looked up as AST nodes; the interface DDT search below walks from
		// these roots through the dependent POUs.
		Set<PElem> roots = AccessHalUtility.getInstance().getCorrrectAstNodes(_rootPOUs);
		
		HashSet<PElem> interfaceDDTs = POUProtectionUtils.getAllReadProtectionInterfaceDDTsFromRoots(roots, _dependentPOUs);
		Set<Link> updatedLinks = new HashSet<>();

		// Certified programs are skipped entirely, so their protection status and encrypted files
		// are never touched here.
		for(Program progArg : _allDependent1131POUs) {	
			if(progArg.getCertifyProperty() != null) {
				continue;
			}
			ProtectionStatus oldPS = progArg.getPouProtectionProperty().getProtectionStatus();
			// A program already READ protected is not rewritten or re-encrypted, and it never
			// counts as a changed link.
			if(!oldPS.equals(ProtectionStatus.READ)) {
				ProtectionStatus newPS = updateProtectionStatus(progArg, accessHal, interfaceDDTs, applicationCreationDate); 
				// The result can be WRITE rather than READ for an interface DDT, and can equal the
				// old status, in which case nothing is reported.
				if (oldPS != newPS) {
					//Only update those progs which are changing protection status
					updatedLinks.add(new Link(null, progArg.getLink().getType()));
				}
			}
		}
		
		// All of the follow-up work below runs only when at least one program actually changed
		// status; otherwise finish() leaves the project untouched.
		if(updatedLinks.size() > 0) { 
			removeFromVariableWatch(PlatformLogicPlugin.getProjectManager().getPasProject(_project));
			Map<Program, IPath> changingProgs = getChangingProgInfoForProtected(_allDependent1131POUs);
			// New IDs are assigned before save() so the saved state already carries them, and the
			// protected POUs are moved only after saving.
			setNewIDforProtectedPOU(changingProgs.keySet());
			save();
			moveProtectedPOUs(changingProgs);
			// Listeners are notified only after the moves, so they observe the final file
			// locations.
			PlatformLinkNotifier.getInstance().notifyObjectsChanged(PlatformLogicPlugin.getProjectManager().getPasProject(_project), 
					Link.Domain.IEC1131, new ArrayList<>(updatedLinks)); 
			updateMarkers();
		}
	}
	
	/**
	 * Read Protection of the Interface DDT should not be converted to 'WRITE' protection status. 
	 * It should only be set to 'WRITE' if it is currently 'NONE' and only then the related regular dependent program POUs should be protected.
	 * 
	 * @param prog
	 * @param accessHal
	 * @param interfaceDDTs
	 * @param protectedOn
	 * @return ProtectionStatus
	 */
	protected ProtectionStatus updateProtectionStatus(Program prog, AccessHalUtility accessHal, HashSet<PElem> interfaceDDTs, Date protectedOn) {
		POUProtectionProperty pouProtProp = prog.getPouProtectionProperty();
		ProtectionStatus _status2 = _status;
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(prog);
				
		// Type definitions encrypt only their type section, while every other program encrypts
		// both its variable section and its code section.
		if (prog instanceof TypeDefinitionsImpl) {
			PElem progNode = accessHal.getCorrrectAstNode(prog);
			// A type definition that is not an interface DDT of the roots is read protected like
			// any other POU.
			if(interfaceDDTs.isEmpty() || !interfaceDDTs.contains(progNode)) {
				SourceFileUtils.writeEncryptedToFile(pasProject, prog, EditorSections.TYPE_SECTION);
			
			} else {
				ProtectionStatus pouStatus = prog.getPouProtectionProperty().getProtectionStatus();
				// An interface DDT never goes to READ: NONE and WRITE both become WRITE, and any
				// other existing status is kept unchanged.
				if(pouStatus.equals(ProtectionStatus.NONE) || pouStatus.equals(ProtectionStatus.WRITE)) {
					_status2 = ProtectionStatus.WRITE;
				} else {
					_status2 = prog.getPouProtectionProperty().getProtectionStatus();
				}
			}
		} else {
			SourceFileUtils.writeEncryptedToFile(pasProject, prog, EditorSections.VAR_SECTION);
			SourceFileUtils.writeEncryptedToFile(pasProject, prog, EditorSections.CODE_SECTION);
		}
		
		// The property, a fresh CRC and the protection date are written only when the status
		// really differs, so a WRITE interface DDT keeps its old date.
		if(!pouProtProp.getProtectionStatus().equals(_status2)) {
			IEC1131TEDUtils.PouCrc newCRC = new IEC1131TEDUtils.PouCrc();
			IEC1131TEDUtils.updateProtectionStatusOnPOU(pouProtProp, _status2, newCRC, protectedOn, _protectedBy);
		}
		return _status2;
	}
	
	/**
	 * Removes program from all the VariableWatches in the IEC 61131-3 Project which are getting protected.
	 * @param pasProject
	 */
	protected void removeFromVariableWatch(IPasProject pasProject) {
		// Only the root POUs that are Programs are removed from the variable watches; roots of
		// other POU types are filtered out.
		Set<Program> progs = 
				_rootPOUs.stream().filter(Program.class::isInstance).
				map(Program.class::cast).collect(Collectors.toSet());
		
		LogicUtils.removeFromVariableWatch( progs, pasProject);
	}
	
	/**
	 * This method checks whether the protection is allowed or not.
	 * @return POUProtectionRulesResult
	 */
	@Override
	public POUProtectionRulesResult canProtectionContinue() {

		POUProtectionRulesResult result = super.canProtectionContinue();
		
		// Any failure from the common rules other than an external-rule failure is returned
		// unchanged and ends the check.
		if(result != null && result.getType() != POUProtectionRulesResultType.NO_ERROR 
				&& result.getType() != POUProtectionRulesResultType.EXTERNAL_RULES_FAIL){
			return result;
			}
		
		// For READ protection an external-rule failure is reported as its READ-specific variant,
		// and that variant takes the place of the reference check below.
		if(result != null && result.getType() == POUProtectionRulesResultType.EXTERNAL_RULES_FAIL
				&& _status == ProtectionStatus.READ){
			result = new POUProtectionRulesResult(POUProtectionRulesResultType.EXTERNAL_RULES_FAIL_READ,
					"");
			return result;
			}
		
		// With READ protection the roots and any non-interface DDT they use must not be referenced
		// from outside the protected tree.
		if(_status == ProtectionStatus.READ) {
			POUProtectionRules _pouRules = new POUProtectionRules(_project);
			Set<PElem> rootPElems = AccessHalUtility.getInstance().getCorrrectAstNodes(_rootPOUs);
			ArrayList<String> pouUsedElsewhere = _pouRules.pouReferencesInElsewhereIn1131(rootPElems, 
					_dependentPOUs, _protectionContext);
			HashSet<PElem> nonInterfaceDDTs = _pouRules.collectNonIterfaceDDTs(_dependentPOUs, 
										rootPElems, ProtectionStatus.READ);
			ArrayList<String> ddtUsedElsewhere = 
						_pouRules.areDDTsReferencedElsewhere(nonInterfaceDDTs, _dependentPOUs, _project);
			ArrayList<String> usersInProj = new ArrayList<>();
		
			// A null list from either check counts as no references.
			if(pouUsedElsewhere != null){
				usersInProj.addAll(pouUsedElsewhere);
				}
			if(ddtUsedElsewhere != null){
				usersInProj.addAll(ddtUsedElsewhere);
				}
			
			// When outside users exist, they replace any earlier result, including a NO_ERROR
			// result, with a read-protection reference error that lists them.
			if(usersInProj != null && !usersInProj.isEmpty()){
				result = new POUProtectionRulesResult(POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_READ_PROT, usersInProj);
				}	
			}
	    return result;
	   }
	
	
	
}
