package com.dravera.pas.iec1131.logic.protection;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.ExternalVarsGetter;
import com.dravera.pas.hal.astvisitors.POUReferencesCollector;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.TypesDependentPOUCollector;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.CertifiedElementUsageChecker;
import com.dravera.pas.hal.pouusetree.visitors.LibraryElementUsageChecker;
import com.dravera.pas.hal.pouusetree.visitors.POUUseNodeFinderBasedAstNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeBuilder;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.POUProtectionUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Validates whether a set of root POUs may be protected. Each rule returns at its first failure,
 * so a result only ever names one problem.
 */
public class POUProtectionRules {

	private static String EXTERNAL_RULES_PROVIDER = "com.dravera.pas.iec1131.logic.ExternalProtectionRules";
	private static String EXTERNAL_RULES_PROVIDER_CLASS_NAME = "ExternalProtectionRulesClass";
	private static Logger logger = null;
	private Project _project = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(POUProtectionRules.class);
		}
		return logger;
	}

	POUProtectionRules(final Project project) {
		_project = project;
	}



	/**
	 * Runs the protection rules based on the protection status specified.
	 * Only READ and READ_CERTIFY are checked; every other status passes without checks.
	 * 
	 * @param rootPous            , the POU for which the protection is performing
	 * @param protectionStatus    , the protection status specified
	 * @param dependentPOUs       , the pous dependant on the rootpous
	 * @param protectionContext
	 * @return the protection rules result based on the performed rules
	 */
	public POUProtectionRulesResult runRulesBasedOnProtectionStatus(Set<POU> rootPous, ProtectionStatus protectionStatus,
			HashSet<PElem> dependentPOUs, IProtectionContext protectionContext) {
		// One AST controller for the project is shared by the use-tree builder and the checkers
		// below.
		AstController astController = AstControllerFactory.getInstance().getAstController(_project);

		Set<PElem> rootPElems = AccessHalUtility.getInstance().getCorrrectAstNodes(rootPous);
		boolean checkDepsForRead = true;

		switch (protectionStatus) {
			case READ_CERTIFY: // Only needed for certification read includes all
 {
					POUUseTreeBuilder pouTreeBuilder = new POUUseTreeBuilder(astController, true, true);
					IPOUUsageNode rootNode = pouTreeBuilder.getPouUseTree();
					POUUseNodeFinderBasedAstNode pouTreeFinder = new POUUseNodeFinderBasedAstNode(rootPElems);
					rootNode.apply(pouTreeFinder);

					// Only the first matching use-tree node is checked; with several root POUs,
					// the library and certified-block checks see just one of them.
					IPOUUsageNode foundRoot = pouTreeFinder.getFoundNodeList().iterator().hasNext()
							? (IPOUUsageNode) pouTreeFinder.getFoundNodeList().iterator().next()
							: null;
					if (foundRoot != null) {
						// Check if this program instantiates and declares a pilz function block.
						String containsLibraryPou = getPOUInstantiatingLibraryElement(foundRoot, astController);
						if (containsLibraryPou != null) {
							return new POUProtectionRulesResult(POUProtectionRulesResultType.INSTANTIATES_LIBRARY_BLOCKS,containsLibraryPou);
						}
						// Check if this program instantiates and declares a certified function block
						// somewhere on its object tree[descendants]
						String certifiedBlock = getFirstCertifiedDecendent(astController, foundRoot);
						if (certifiedBlock != null) {
							List<String> params = new ArrayList<String>();
							params.add(certifiedBlock);
							params.add(foundRoot.getNodeName());
							return new POUProtectionRulesResult(
									POUProtectionRulesResultType.INSTANTIATES_CERTIFIED_BLOCKS, params);
						}

					}
					// hasPIVars is run again on the chosen element to get its name; both calls
					// must see the same dependentPOUs to agree.
					Optional<PElem> pelemPI = rootPElems.stream().filter(rPel -> hasPIVars(rPel, dependentPOUs) != null).findFirst();
					if (pelemPI.isPresent()) {
						return new POUProtectionRulesResult(POUProtectionRulesResultType.HAS_PI_VARS, hasPIVars(pelemPI.get(), dependentPOUs));
					}
					// Check if the pou to certify is used in another(s) program(s) in 1131
					// POU Decl --> used in another program
					// POU Decl --> POU Decl --> used on a separate program tree
					ArrayList<String> references = pouReferencesInElsewhereIn1131(rootPElems, dependentPOUs,
							protectionContext);
					if (references != null) {
						return new POUProtectionRulesResult(
								POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_POU, references);
					}
					// Certification only checks the non-interface DDTs instead of all dependent DDTs
					checkDepsForRead = false;
					// Check if the DDTs to be protected are used elsewhere on the
					// project(Other than {protectedPOU , DependantPOUS} --> end.
					HashSet<PElem> ddtsNeedingCheck = collectNonIterfaceDDTs(dependentPOUs, rootPElems, protectionStatus);
					ArrayList<String> ddtsUsedElsewhere = areDDTsReferencedElsewhere(ddtsNeedingCheck, dependentPOUs, _project);
					if (ddtsUsedElsewhere != null) {
						return new POUProtectionRulesResult(POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_DDT, ddtsUsedElsewhere);
					} else { // Cannot certify if the POU name length exceeds the maximum when combined with top-most parent folder path
						PouNameGetter nameGetter = new PouNameGetter();
						for (POU poutoCertify : rootPous) {
							// Length of the folder path of the POU being certified, which is
							// combined with each dependent's name below.
							int parentPathLength = poutoCertify.getFolder().getRawLocation().toString().length();
							for (PElem dep : dependentPOUs) {
								nameGetter.reset();
								dep.apply(nameGetter);
								// The POU's own name is skipped, so only the other dependents are
								// measured against the limit.
								if (!nameGetter.getName().equalsIgnoreCase(poutoCertify.getName())) {
									// Example: a folder path of 200 chars plus a 41-char name plus
									// 6 gives 247, which is over 246 and fails.
									int longestPath = parentPathLength + nameGetter.getName().length() + 6; // 6 is static path title length for balancing matching with utility class
									if (longestPath > 246) {
										return new POUProtectionRulesResult(POUProtectionRulesResultType.CERTIFIED_NAME_TOO_LONG,
												poutoCertify.getName());
									}
								}
							}
						}
					}
					// READ_CERTIFY then falls through to the global-variable, DDT and external
					// checks shared with READ.
					break;
				}
			case READ: // Standard Read
				break;
			default:
				// Other statuses return here and skip every check below, including the external
				// rules.
				return new POUProtectionRulesResult(POUProtectionRulesResultType.NO_ERROR, "");
		}

		// Check if the POU under protection references any global variables
		// POU Decl --> Declares and initializes a global var.
		ExternalVarsGetter elemFinder = new ExternalVarsGetter();
		for (Iterator<PElem> pouIterator = rootPElems.iterator(); pouIterator.hasNext();) {
			PElem poutoProtect = pouIterator.next();
			elemFinder.reset();
			poutoProtect.apply(elemFinder);
			if (!elemFinder.getVars().isEmpty()) {
				// Only the first external variable found is reported, as the name of its
				// containing POU.
				String POUglobalUsedIn = Utilities.getContainingPElemName((Node) elemFinder.getVars().iterator().next());
				return new POUProtectionRulesResult(POUProtectionRulesResultType.REFERENCES_GLOBAL_VARS,POUglobalUsedIn);
			}
		}

		if (checkDepsForRead) {
			// For read protection no dependent DDT may be referenced outside of the dependent POUs
			ArrayList<String> readDdtsUsedElsewhere = areDDTsReferencedElsewhere(dependentPOUs , dependentPOUs, _project);
			if (readDdtsUsedElsewhere != null) {
				return new POUProtectionRulesResult(POUProtectionRulesResultType.ANOTHER_TREE_REFERENCES_READ_PROT, readDdtsUsedElsewhere);
			}
		}
		
		// Implementers of the external protection rules extension point.
		
		List<String> depNames = new ArrayList<String>();
		for (PElem dep : dependentPOUs) {
			PouNameGetter png = new PouNameGetter();
			dep.apply(png);
			// Names are upper-cased so that removing root names below matches without regard to
			// case.
			depNames.add(png.getName().toUpperCase());
		}

		//if is multiprotection add everything
		if (!protectionContext.isMultiProtection()) {
			rootPous.stream().forEach(rPel -> depNames.remove(rPel.getName().toUpperCase()));      //remove names of the protected root pous
		}
		
		if (!performExternalProtectionRules(depNames, _project, rootPElems, protectionContext)) {
			return new POUProtectionRulesResult(POUProtectionRulesResultType.EXTERNAL_RULES_FAIL, "");
		}
		
		return new POUProtectionRulesResult(POUProtectionRulesResultType.NO_ERROR, "");
	}

	/**
	 * Collects the types(DDTs) non-interfaces ddts
	 * 
	 * @param dependentPOUs
	 * @param rootPElems
	 * @param proctectionStatus
	 * @return returns a set of pelems of the ddt's
	 */
	public HashSet<PElem> collectNonIterfaceDDTs(HashSet<PElem> dependentPOUs, Set<PElem> rootPElems,
			ProtectionStatus proctectionStatus) {
		// Returns null rather than an empty set when dependentPOUs is null or nothing is found;
		// areDDTsReferencedElsewhere accepts null.
		HashSet<PElem> result = null;
		if (dependentPOUs != null) {
			if (proctectionStatus.equals(ProtectionStatus.READ_CERTIFY)) {   
				HashSet<PElem> nonInterfaceDDTList = new HashSet<PElem>();
				for (PElem e : rootPElems) {
					HashSet<PElem> ddts = POUProtectionUtils.collectNonIterfaceDDTs(dependentPOUs, e);
					if (ddts!=null) {
						nonInterfaceDDTList.addAll(ddts);
					}
				}
				result = nonInterfaceDDTList.size() > 0 ? nonInterfaceDDTList : null;
			} else {
				// Any status other than READ_CERTIFY uses the read-protection interface rule.
				result = collectReadProtectNonInterfaceDDTS(rootPElems, dependentPOUs);
			}
		}
		
		return result;
	}
	
	/**
	 * Checks whether there is a DIPI variable somewhere on the path [between protected POU and DDT]
	 * 
	 * @param rootPElem
	 * @param dependentPOUs
	 * @return the string name of the PI variable
	 */
	private String hasPIVars(PElem rootPElem, HashSet<PElem> dependentPOUs) {
		String pElemName = null;
		if (dependentPOUs != null) {
			PElem hasPI = POUProtectionUtils.getFirstCertificationInterfaceFromRoot(rootPElem ,dependentPOUs);
			if (hasPI != null) {
			   pElemName = Utilities.getContainingPElemName(hasPI);
			}
		}
		return pElemName;
	}

	/**
	 * collects DDTs that are non read protected interfaces.
	 * a Read Protected interface is a DDT that is accessed via a instance tag in the DDT
	 * 
	 * @param rootPElems
	 * @param dependentPOUs
	 * @return hashSet of non-interface ddts
	 */
	private HashSet<PElem> collectReadProtectNonInterfaceDDTS(Set<PElem> rootPElems, HashSet<PElem> dependentPOUs) {
		HashSet<PElem> nonInterfaceDDTList = null;
		if (dependentPOUs != null) {
			Set<PElem> allInterfaceDDTs = POUProtectionUtils.getAllReadProtectionInterfaceDDTsFromRoots(rootPElems, dependentPOUs);
			boolean found = false;
			for (PElem depElem : dependentPOUs) {
				found = false;
				// Only type elements count; POUs in dependentPOUs are ignored.
				if (depElem instanceof ATypesElem) {
					if (allInterfaceDDTs != null) {
						for (PElem interfaceDDT : allInterfaceDDTs) {
							if (interfaceDDT.equals(depElem)) {
								found = true;
								break;
							}
						}
					}
					if (!found) {
						// The set is created lazily, so null means no non-interface DDTs were
						// found.
						if (nonInterfaceDDTList == null) {
							nonInterfaceDDTList = new HashSet<PElem>();
						}
						nonInterfaceDDTList.add(depElem);
					}
				}					
			}
		}
		return nonInterfaceDDTList;
	}

	/**
	 * Checks whether a given POU has a certified function block anywhere in its descendants [object tree]
	 * If so, we can't certify the pou.
	 * 
	 * @param pouUseVisitor
	 * @param programNode
	 * @return
	 */
	private String getFirstCertifiedDecendent(AstController pouUseVisitor, IPOUUsageNode programNode) {
		// Returns the name of the first certified element that the checker finds on the usage
		// path, or null.
		if (programNode != null) {
			Map<PElem, Boolean> certifiedPOUs = ProjectNavigation.getCertifiedElems(_project);
			CertifiedElementUsageChecker checker = new CertifiedElementUsageChecker(pouUseVisitor, certifiedPOUs);
			programNode.apply(checker);
			PElem certElem = checker.getFirstCertifiedOnPath();
			if (certElem != null) {
				PouNameGetter nameGetter = new PouNameGetter();
				certElem.apply(nameGetter);
				return nameGetter.getName();
			}

		}
		return null;
	}

	/**
	 * Gets the name of an instantiated library element if any.
	 * 
	 * @param programNode
	 * @param pouUsageChecker
	 * @return
	 */
	private String getPOUInstantiatingLibraryElement(IPOUUsageNode programNode, AstController pouUsageChecker) {
		String result = null;
		if (programNode != null) {
			LibraryElementUsageChecker checker = new LibraryElementUsageChecker(pouUsageChecker);
			programNode.apply(checker);
			// May return null when the checker finds no instantiating POU.
			return checker.getInstantiatingPOUName();
		}
		return result;

	}

	/**
	 * Will collect all pou references in all depenednt poushielding elements,
	 * Assumes that if a pou is referenced in another program tree which is not the tree to rebase,
	 * this might later trigger additional errors. --> We will just report and leave it
	 * @param rootPElems
	 * @param dependentPOUs
	 * @param protectionContext
	 * @return
	 */
	public ArrayList<String> pouReferencesInElsewhereIn1131(Set<PElem> rootPElems, HashSet<PElem> dependentPOUs, IProtectionContext protectionContext) {
		POUReferencesCollector prc = new POUReferencesCollector();
		for (PElem elem : dependentPOUs) {
			// In single protection the roots are skipped, since their own references are expected;
			// multi-protection checks them too.
			boolean skipRef = protectionContext.isMultiProtection() ? false : rootPElems.contains(elem);

			if ((elem instanceof APouElem || elem instanceof AFunctionElem) && !skipRef) {           // skip roots
				prc.reset();
				elem.apply(prc);

				HashMap<PElem, ArrayList<TextNode>> refMap = prc.getReferenceList();
				if (refMap != null) {
					// A reference from any element outside dependentPOUs makes protection fail.
					PElem usingPOU = crossRefDependentPOUsWithReference(dependentPOUs, refMap.keySet());
					if (usingPOU != null) {
						ArrayList<String> usedRefList = new ArrayList<String>(2);
						// Result is the pair of names: the referenced element, then the element
						// outside the set that refers to it.
						usedRefList.add((ProjectNavigation.getPOUByID(_project, elem.getId())).getName());
						usedRefList.add((ProjectNavigation.getPOUByID(_project, usingPOU.getId())).getName());
						return usedRefList;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Finds uses of DDTs elsewhere including references [e.g. Types used by POUS and types used by other types]
	 * Method will browse through the project to check if the list of types[PElems] is used elsewhere.
	 * 
	 * @param ddtsToCheck
	 * @param dependentPOUs
	 * @param project
	 * @return
	 */
	
	public ArrayList<String> areDDTsReferencedElsewhere(HashSet<PElem> ddtsToCheck, HashSet<PElem> dependentPOUs , Project project) {
		// One collector is reused for each DDT and reset before each visit.
		TypesDependentPOUCollector tdpc = new TypesDependentPOUCollector();

		if (ddtsToCheck != null) {
			
			for (PElem elem : ddtsToCheck) {
				// Anything in ddtsToCheck that is not a type element is skipped.
				if (elem instanceof ATypesElem) {
					tdpc.reset();
					elem.apply(tdpc);
					HashSet<PElem> usingPOUS = tdpc.getDependentPOUS();
					PElem usingPOU = crossRefDependentPOUsWithReference(dependentPOUs, usingPOUS);
					if (usingPOU != null) {
						ArrayList<String> usedDDTList = new ArrayList<String>(2);
						usedDDTList.add((ProjectNavigation.getPOUByID(project, elem.getId())).getName());
						usedDDTList.add((ProjectNavigation.getPOUByID(project, usingPOU.getId())).getName());
						return usedDDTList;
					}
				}
			}
		}

		return null;
	}

	
	/**
	 * Will go through a collected dependent pou HashSet and find if poussed are referenced out of set of dependentPOUs
	 * UsingPOUS are references found previously on all dependent POUs declarations.
	 * 
	 * @param dependentPOUs
	 * @param usingPOUS
	 * @return
	 */
	private PElem crossRefDependentPOUsWithReference(HashSet<PElem> dependentPOUs, Set<PElem> usingPOUS) {
		if (usingPOUS != null) {
			for (PElem usingPOU : usingPOUS) {
				// Returns the first user not in dependentPOUs; which one comes first depends on
				// the iteration order of the set.
				if (!dependentPOUs.contains(usingPOU)) {
					return usingPOU;
				}
			}
		}
		return null;
	}



	/**
	 * Performs the external protection rules
	 * 
	 * @param depNames
	 * @param project
	 * @param rootPElems
	 * @param protectionContext
	 * @return returns a boolean stating whether the external rules have been validated
	 */
	private boolean performExternalProtectionRules(List<String> depNames, Project project, Set<PElem> rootPElems, IProtectionContext protectionContext) {
		List<IExternalProtectionRules> implementers = getExternalProtectionImplementers();
		Iterator<IExternalProtectionRules> iter = implementers.iterator();
		while (iter.hasNext()) {
			IExternalProtectionRules impl = iter.next();
			// Every implementer must allow protection; the first refusal stops the loop.
			boolean valRes = impl.canPerformProtection(depNames, project, rootPElems, protectionContext);
			if (!valRes) {
				return false;
			}
		}
		return true;
	}

	private List<IExternalProtectionRules> getExternalProtectionImplementers() {
		List<IExternalProtectionRules> externalProtectionRules = new ArrayList<IExternalProtectionRules>();
		IConfigurationElement[] implementorsExternalProtectionRules = getConfigurationElementsExternalProtectionRules();

		if (implementorsExternalProtectionRules != null) {
			for (int i = 0; i < implementorsExternalProtectionRules.length; i++) {
				// A contribution without the class attribute, or one that fails to load, adds null
				// to the list.
				externalProtectionRules.add(getExtensionImplementationExternalProtectionRules(
						implementorsExternalProtectionRules[i]));
			}
		} else {
			return externalProtectionRules;
		}

		return externalProtectionRules;
	}

	private IExternalProtectionRules getExtensionImplementationExternalProtectionRules(IConfigurationElement element) {
		IExternalProtectionRules externalProtectionProvider = null;

		if (element.getAttribute(EXTERNAL_RULES_PROVIDER_CLASS_NAME) != null) {
			try {
				externalProtectionProvider = (IExternalProtectionRules) element
						.createExecutableExtension(EXTERNAL_RULES_PROVIDER_CLASS_NAME);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				return null;
			}
		} else {
			return null;
		}
		return externalProtectionProvider;
	}

	private IConfigurationElement[] getConfigurationElementsExternalProtectionRules() {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		// With no extension registry, null is returned and the caller treats it as having no
		// implementers.
		if (registry == null) {
			return null;
		}
		IExtensionPoint extensionPoint = registry.getExtensionPoint(EXTERNAL_RULES_PROVIDER);
		return extensionPoint.getConfigurationElements();
	}

}
