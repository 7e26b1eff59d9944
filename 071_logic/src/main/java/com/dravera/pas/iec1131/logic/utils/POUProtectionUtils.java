/*
 * Answers protection questions about POUs and collects the data types they expose. Three checks
 * read a Program's protection property and compare its status with READ, READ_CERTIFY or a given
 * status. A null program or a missing property counts as unprotected. isHidden looks up the POU
 * that encloses an AST node. The remaining methods walk a set of dependent POUs, using an
 * interface collector or the AST controller's variable declaration collector. They separate type
 * elements reached through interface or located variables from those that are not.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.InterfaceDDTCollector;
import com.dravera.pas.hal.astvisitors.POUDependentTypesCollector;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.proxys.VariableDeclCollectorProxy;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiPredicate;

public class POUProtectionUtils {
	
	/**
	 * Resolves the name through ProjectNavigation first; a name that yields no Program reaches the
	 * null branch of the overload below and returns false.
	 */
	public static boolean isPOUReadOrCertifiedProtected(String pouName) {
		Program program = ProjectNavigation.getPOUOrTypeFromName(pouName);
		return isPOUReadOrCertifiedProtected(program);
	}
	
	/**
	 * True only for READ or READ_CERTIFY; any other status, a null program or a program without a
	 * protection property gives false.
	 */
	public static boolean isPOUReadOrCertifiedProtected(Program program) {
		if (program != null) {
			if (program!=null && program.getPouProtectionProperty()!=null) {
				if (program.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ)
						|| program.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ_CERTIFY)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Narrower than the check above: a READ status alone gives false, and only READ_CERTIFY gives
	 * true.
	 */
	public static boolean isPOUCertifiedProtected(Program program) {
		if (program != null) {
			if (program!=null && program.getPouProtectionProperty()!=null) {
				if (program.getPouProtectionProperty().getProtectionStatus().equals(ProtectionStatus.READ_CERTIFY)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Delegates to the public static predicate below, which is not final, so code that reassigns
	 * that field also changes what this method returns.
	 */
	public static boolean isPOUProtected(Program program, ProtectionStatus statusToCheck) {
		return isPOUProtected.test(program, statusToCheck);
	}
	
	
	/**
	 * A null program or a missing property tests false; otherwise the stored status must equal
	 * statusToCheck by equals.
	 */
	public static BiPredicate<Program, ProtectionStatus> isPOUProtected = (program, statusToCheck) -> {
		boolean retBool = false;
		if (program != null) {
			if (program!=null && program.getPouProtectionProperty()!=null) {
				if (program!=null && program.getPouProtectionProperty()!=null && program.getPouProtectionProperty().getProtectionStatus().equals(statusToCheck)) {
					retBool = true;
				}
			}
		}
		
		return retBool;
	};

	/**
	 * Determines if passed node is defined in a hidden POU. Evaluates the including POU, even if the argument itself represents 
	 * the POU
	 * @param project
	 * @param astNode a node within a POU or presenting a POU
	 * @return true or false
	 */
	public static boolean isHidden(Project project, TextNode astNode) {
		
		// Only a ProgramImpl carries the hidden flag here; any other POU type, or a null result
		// from the lookup, gives false.
		POU pou = ProjectNavigation.getPOUfromNode(project, astNode);
		if (pou instanceof ProgramImpl) {
			if (((ProgramImpl) pou).isHidden())
				return true;
		}
		return false;
	}

	
	/**
	 * Returns the type elements among dependentPOUs that no interface of rootPElem references;
	 * non-type POUs are skipped. The result set is created only when the first such element is
	 * found, so a null input and a run with no match both return null rather than an empty set.
	 */
	public static HashSet<PElem> collectNonIterfaceDDTs(HashSet<PElem> dependentPOUs, PElem rootPElem){
		if(dependentPOUs!=null)
		{
			HashSet<PElem>	ddtElems		=	null;
			boolean 		found			=	false;
			InterfaceDDTCollector	iDDTc	=	new InterfaceDDTCollector();
			// Maps each element to the DDT types in its interface; every value set is searched for
			// a type whose containing element is the current POU.
			HashMap<PElem,HashSet<IType>>	interfaceList=iDDTc.getAllInterfaceDDTsFor(rootPElem);
			for(PElem pou: dependentPOUs)
			{
				found=false;
				if(pou instanceof ATypesElem)
				{
					if(interfaceList!=null)
					{
						for(HashSet<IType> interfaceTypes :interfaceList.values())
						{
							for(IType type:interfaceTypes ) // for all DDT types referenced in there
							{
								if(Utilities.getContainingElem(type.getNode()).equals(pou))
								{
									// The break leaves only the inner loop, but found is not reset
									// until the next POU, so later interfaces cannot undo the
									// match.
									found	=	true;
									break; // one referenced element of that pou is enough for this interface
								}
							}
						}
					}
					if(!found)
					{
						if(ddtElems==null)
							ddtElems	=	new HashSet<>();
						ddtElems.add(pou);
					}
				}
			}
			return ddtElems;
		}
		else 
			return null;
	}

	/**
	 * @param roots								Root Elems, if you look go one step up in the POU from your ddts
	 * @param dependentPOUs
	 * @return
	 */
	public static HashSet<PElem> getAllReadProtectionInterfaceDDTsFromRoots(Set<PElem> roots, HashSet<PElem> dependentPOUs) {
		// Gathers the type elements reached from the interface and located variables of every
		// non-type POU, for every root; the set drops duplicates, and the result is empty, never
		// null, when nothing matches.
		HashSet<PElem> interfaceDDTList = new HashSet<PElem>();
		POUDependentTypesCollector dependentTypesCollector = new POUDependentTypesCollector();
		for (PElem r : roots) {
			com.dravera.pas.hal.AstController astCtlr = (com.dravera.pas.hal.AstController)r.getAstControllerFor();
			// Each root's own AST controller supplies the collector, so the same POU is examined
			// once per root.
			VariableDeclCollectorProxy varDeclCollector = astCtlr.getVariableDeclCollectorProxy();
			for (PElem pou : dependentPOUs) {
				if (!(pou instanceof ATypesElem)) {
					ArrayList<PVariable> iFaceVars = new ArrayList<PVariable>();
					ArrayList<PVariable> interfaces = varDeclCollector.getInterfaceVarsFor(pou);
					if (interfaces != null) {
						iFaceVars.addAll(interfaces);
					}
					ArrayList<PVariable> locList = varDeclCollector.getLocatedVarListForPou(pou);
					if (locList != null) {
						iFaceVars.addAll(locList);
					}
					for (PVariable varNode : iFaceVars) {
						if (varNode.getType() != null && varNode.getType().getNode() != null) {
							// Reset before each variable so types gathered for the previous
							// variable do not carry over into this one.
							dependentTypesCollector.reset();
							varNode.apply(dependentTypesCollector);
							HashSet<IType> types = dependentTypesCollector.getTypes();
							if (types != null) {
								for (IType typeElem : types) {
									// Types whose containing element is not an ATypesElem are
									// dropped.
									PElem containingElem = Utilities.getContainingElem(typeElem.getNode());
									if (containingElem instanceof ATypesElem) {
										interfaceDDTList.add(containingElem);
									}
								}
							}
						}
					}
				}
			}
		}
		return interfaceDDTList;
	}
	
	/**
	 * Returns the first POU, other than root and not a type element, for which the collector
	 * reports a located variable list. Only null counts as absent, so an empty list still matches.
	 * First follows the HashSet's iteration order, which is unspecified, and null is returned when
	 * no POU qualifies.
	 */
	public static PElem getFirstCertificationInterfaceFromRoot(PElem root, HashSet<PElem> dependentPOUs) {
		
		com.dravera.pas.hal.AstController astCtlr = (com.dravera.pas.hal.AstController) root.getAstControllerFor();
		VariableDeclCollectorProxy varDeclCollector = astCtlr.getVariableDeclCollectorProxy();
		for (PElem pou : dependentPOUs) {
			if (!root.equals(pou) && !(pou instanceof ATypesElem)) {
				ArrayList<PVariable> locList = varDeclCollector.getLocatedVarListForPou(pou);
				if (locList != null) {
					return pou;
				}
			}
		}
		return null;
	}
}
