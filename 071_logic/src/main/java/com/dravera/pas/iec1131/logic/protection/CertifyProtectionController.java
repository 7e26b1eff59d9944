/*
 * Applies certify protection to a set of root POUs and all their dependent IEC 1131 programs.
 * finish() gets each program's new status from the inherited updateProtectionStatus, attaches a
 * certify property to programs that newly reach READ_CERTIFY, removes the programs from the
 * variable watch, updates their safety type, assigns new IDs and saves. It then moves each root
 * into a freshly named folder and tucks the hidden certified dependents under it.
 * canProtectionContinue() adds one check to the inherited rules: data types used only inside the
 * tree must not be referenced elsewhere in the project.
 */
package com.dravera.pas.iec1131.logic.protection;

import com.dravera.pas.hal.astvisitors.InterfaceDDTCollector;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.CertifyProperty;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.util.ModelConstants;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.util.ModelUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IPath;

/**
 * Controls the certify protection of an IEC1131 program.
 *
 */
public class CertifyProtectionController extends ReadProtectionController {

	public CertifyProtectionController(final Set<POU> rootPOUs, Project project, ProtectionStatus status) {
		super(rootPOUs, project, status, new ProtectionContext1131());
	}

	@Override
	public void finish() {
		// A single timestamp is reused for every program, so all status updates and certify
		// properties in one run record the same date.
		final Date applicationCreationDate = new Date();

		// The set holds the type elements of the root POUs' interface data types. Each program's
		// status update receives it.
		HashSet<PElem> interfaceDDTs = collectAllPElemsContainingInterfaceDDTs();

		AccessHalUtility utils = AccessHalUtility.getInstance();
		for (Program program : _allDependent1131POUs) {
			ProtectionStatus currentStatus = program.getPouProtectionProperty().getProtectionStatus();
			ProtectionStatus status = super.updateProtectionStatus(program, utils, interfaceDDTs,
					applicationCreationDate);

			// A certify property is created only when the status actually changes to READ_CERTIFY.
			// Programs that were already READ_CERTIFY get no new property.
			if (currentStatus != status && status.equals(ProtectionStatus.READ_CERTIFY)) {
				CertifyProperty certifyProperty = ProgFactory.eINSTANCE.createCertifyProperty();
				IEC1131TEDUtils.updateCertifyPropertyStatusOnPOU(certifyProperty, program, _certifiedBy, _company,
						applicationCreationDate, _certifiedAuthority, _certifiedNumber, _justification);
			}
		}

		// Remove the POUs from WatchList
		super.removeFromVariableWatch(PlatformLogicPlugin.getProjectManager().getPasProject(_project));

		// Update the safety type of the dependent POUs
		EditorController.updateSafetyType(new HashSet<>(_allDependent1131POUs));

		// The folder paths of changing programs are captured before new IDs are assigned and the
		// model is saved. The move step relies on this map for dependents that are not certified.
		Map<Program, IPath> changingPous = getChangingProgInfoForProtected(_allDependent1131POUs);
		// Assign new IDs to the protected POUs
		setNewIDforProtectedPOU(changingPous.keySet());
		save();
		hideAndMoveCalledCertifiedPOUs(changingPous);
		// Notify elements changed
		List<Link> links = _rootPOUs.stream().map(p -> new Link(null, p.getLink().getType()))
				.collect(Collectors.toList());
		// Each link carries only the root's link type with a null first argument, one per root
		// POU.
		PlatformLinkNotifier.getInstance().notifyObjectsChanged(
				PlatformLogicPlugin.getProjectManager().getPasProject(_project), Link.Domain.IEC1131, links);

		// Refresh markers
		updateMarkers();

	}

	/**
	 * Per root POU, the AST node is looked up and its interface data types are collected. A type's
	 * containing element is kept only if it is non-null and an ATypesElem. The set is empty when
	 * no root yields such types.
	 */
	private HashSet<PElem> collectAllPElemsContainingInterfaceDDTs() {
		HashSet<PElem> elems = new HashSet<>();
		// collect the type elements of the interface data types of each root POU
		for (POU p : _rootPOUs) {
			PElem rootNode = AccessHalUtility.getInstance().getCorrrectAstNode(p);
			InterfaceDDTCollector iDDTc = new InterfaceDDTCollector();
			HashMap<PElem, HashSet<IType>> interfaceList = iDDTc.getAllInterfaceDDTsFor(rootNode);
			if (interfaceList != null) {
				for (IType type : interfaceList.get(rootNode)) {
					PElem containingElem = Utilities.getContainingElem(type.getNode());
					if (containingElem != null && containingElem instanceof ATypesElem) {
						elems.add(containingElem);
					}
				}
			}

		}
		return elems;
	}

	/**
	 * For each root, a random UUID is hashed and stripped to form a folder name "C$<root
	 * name>$<hash>". That folder sits beside the root's current folder; for example, a root "Main"
	 * in /P/Logic/Main moves to /P/Logic/C$Main$<hash>. Every dependent other than the root is
	 * then handled. READ_CERTIFY ones are hidden, saved and moved into the root's folder. Others
	 * move to their recorded path only if they appear in changingPous. All their containers are
	 * gathered and updated once at the end.
	 */
	private void hideAndMoveCalledCertifiedPOUs(Map<Program, IPath> changingPous) {
		byte[] md5;
		String md5val;
		StringBuilder certPOUFolder;
		IPath newCertifiedDestination;
		HashSet<PBaseObject> containersForUpdate = new HashSet<>();
		for (POU r : _rootPOUs) {
			md5 = MD5Calculator.toMD5(UUID.randomUUID().toString());
			md5val = MD5Calculator.toHexString(md5);
			md5val = MD5Calculator.stripCRC(md5val);

			certPOUFolder = new StringBuilder("C").append("$").append(r.getName())
					.append("$").append(md5val);

			newCertifiedDestination = r.getFolder().getFullPath().removeLastSegments(1)
					.append(certPOUFolder.toString());
			ModelUtil.handleFolderMove(r, newCertifiedDestination, Collections.singleton((PBaseObject) r),
					ModelConstants.GRAPHICAL_POUS_ASSOCIATED_CODE_SECTION);

			for (Program prog : _allDependent1131POUs) {
				containersForUpdate.add((PBaseObject) prog.eContainer());
				// The root itself was already moved above, so it only contributes its container.
				if (prog.equals(r)) {
					continue;
				}
				ProtectionStatus status = prog.getPouProtectionProperty().getProtectionStatus();
				if (status == ProtectionStatus.READ_CERTIFY) {
					IEC1131TEDUtils.setHiddenAttribute(prog, true);
					PlatformLogicPlugin.getProjectManager().saveResourceOf(prog);
					String pouFoldername = POUController.buildFolderName(prog, prog.getName());
					IPath destination = r.getFolder().getFullPath().append(pouFoldername);
					ModelUtil.handleFolderMove(prog, destination, Collections.singleton((PBaseObject) prog),
							ModelConstants.GRAPHICAL_POUS_ASSOCIATED_CODE_SECTION);
				} else {
					if (changingPous.containsKey(prog)) {
						ModelUtil.handleFolderMove(prog, changingPous.get(prog), Collections.singleton((PBaseObject) prog),
								ModelConstants.GRAPHICAL_POUS_ASSOCIATED_CODE_SECTION);
					}
				}

			}
		}
		updateContainers(containersForUpdate);
	}

	@Override
	public POUProtectionRulesResult canProtectionContinue() {
		POUProtectionRulesResult result = super.canProtectionContinue();
		ArrayList<String> usersInProj = new ArrayList<>();
		// The extra data type check runs only when the inherited rules passed, returned null, or
		// failed only on external rules.
		if (result == null || result.getType() == POUProtectionRulesResultType.NO_ERROR
				|| result.getType() == POUProtectionRulesResultType.EXTERNAL_RULES_FAIL) {
			POUProtectionRules rules = new POUProtectionRules(_project);
			HashSet<PElem> interfaceDDTS = collectAllPElemsContainingInterfaceDDTs();
			HashSet<PElem> nonInterfaceDDTS = rules.collectNonIterfaceDDTs(_dependentPOUs, interfaceDDTS,
					ProtectionStatus.READ_CERTIFY);
			ArrayList<String> ddtUsedElsewhere = rules.areDDTsReferencedElsewhere(nonInterfaceDDTS, _dependentPOUs,
					_project);
			if (ddtUsedElsewhere != null) {
				usersInProj.addAll(ddtUsedElsewhere);
			}
			// Any outside references replace the earlier result, including an EXTERNAL_RULES_FAIL,
			// with ANOTHER_TREE_REFERENCES_READ_PROT listing the referencing users.
			if (usersInProj != null && !usersInProj.isEmpty()) {
				result = new POUProtectionRulesResult(POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_READ_PROT,
						usersInProj);
			}
		}
		return result;
	}

}
