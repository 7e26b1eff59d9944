/*
 * Supports quick fixes for a compiler error in a POU: it decides whether an error code can be
 * quick-fixed, builds sorted type-name lists for a declaration drop-down, and maps a variable
 * reference in the AST back to the POU it belongs to. Most type lists start from
 * getAvailableTypeGetterForPOU, which finds the Program's project and wraps that project's AST
 * controller in an AvailableDataTypesGetter. getTypesForDropDownBasedOnContext picks its sources
 * by variable class and expected generic type, then removes duplicates and sorts. The AST queries
 * apply visitor objects to the enclosing call or declaration node and read the result back from
 * the visitor.
 */
package com.dravera.pas.iec1131.logic.quickfix;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.ComplianceRuleErrorUtil;
import com.dravera.pas.hal.astvisitors.AvailableDataTypesGetter;
import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.astvisitors.PouInstanceNameFromCallGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.StandardKeywordProvider;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;

public class QuickFixUtils {

	/**
	 * These four edge strings are offered only for VAR_INPUT in POUs that are not functions, and
	 * isEdge recognises exactly these four.
	 */
	private static final String SAFEBOOL_F_EDGE = "SAFEBOOL F_EDGE";
	private static final String BOOL_F_EDGE = "BOOL F_EDGE";
	private static final String SAFEBOOL_R_EDGE = "SAFEBOOL R_EDGE";
	private static final String BOOL_R_EDGE = "BOOL R_EDGE";
	/**
	 * Filled on the first getLogger call and reused afterwards.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(QuickFixUtils.class);
		}

		return logger;
	}

	/**
	 * Builds a new getter on every call, so a caller that uses several helpers here pays for
	 * several lookups of the project and controller.
	 */
	public static AvailableDataTypesGetter getAvailableTypeGetterForPOU(Program pou_p) {
		/* get the project that contains the POU */
		IPasProject parentProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou_p);

		/* get the AstController for the project model */
		AstController astCtrler = AccessHalUtility.getInstance().getASTController(parentProject.getModel());

		AvailableDataTypesGetter dtGetter = new AvailableDataTypesGetter(astCtrler);

		return dtGetter;
	}

	/**
	 * A non-POU user type is kept only if a TypeDefinitions exists for its name and is not hidden.
	 * Library types are appended without that filter. The result is sorted case-sensitively and
	 * can hold duplicates.
	 */
	public static ArrayList<String> getAllDerivedDataTypes(boolean includeLibTypes,
			AvailableDataTypesGetter dtGetter) {
		ArrayList<String> allTypes = new ArrayList<String>();
		ArrayList<String> allDTsAsString = new ArrayList<String>();

		dtGetter.getNonPOUUserTypes(allDTsAsString, false);

		for (String ddt : allDTsAsString) {
			TypeDefinitions defn = ProjectNavigation.getTypeDefinitionByName(ddt);
			if (defn != null && !defn.isHidden()) {
				allTypes.add(ddt);

			}
		}

		if (includeLibTypes) {
			allTypes.addAll(dtGetter.getAllLibraryTypes());
		}

		Collections.sort(allTypes);

		return allTypes;
	}

	/**
	 * The keywords are copied into a new list, so removing ARRAY does not change the provider's
	 * collection.
	 */
	private static ArrayList<String> getStandardTypesAsArrayList() {
		StandardKeywordProvider SKP = new StandardKeywordProvider();

		ArrayList<String> allTypes = new ArrayList<String>(SKP.getKeywords());

		removeUnwantedkeywords(allTypes);
		return allTypes;
	}

	private static void removeUnwantedkeywords(ArrayList<String> allTypes) {
		allTypes.remove("ARRAY");
	}

	/**
	 * Matches the name against every function block known to the project, ignoring case.
	 */
	public static boolean isPOUType(String variableType, Program pou_p) {
		AvailableDataTypesGetter dtGetter = getAvailableTypeGetterForPOU(pou_p);
		for (String pou : dtGetter.getAllFBs()) {
			if (pou.equalsIgnoreCase(variableType)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns the standard keywords without ARRAY, sorted case-sensitively.
	 */
	public static String[] getAllElemenataryTypes() {

		ArrayList<String> allTypes = new ArrayList<String>();

		allTypes.addAll(getStandardTypesAsArrayList());

		Collections.sort(allTypes);

		// The array is one slot too small, so toArray allocates a new array of exact size and all
		// elements are still returned.
		String[] types = new String[allTypes.size() - 1];
		return allTypes.toArray(types);

	}

	/**
	 * If no AST controller is found, this returns an empty array rather than null.
	 */
	public static String[] getAllLibraryPOUs(Program pou) {
		ArrayList<String> allTypes = new ArrayList<String>();
		/* get the project that contains the POU */
		IPasProject parentProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);

		/* get the AstController for the project model */
		AstController astCtrler = AstControllerFactory.getInstance().getAstController(parentProject.getModel());
		if (astCtrler != null) {
			allTypes.addAll(astCtrler.getLibManager().getAllLibFBsForDeclaration());
			Collections.sort(allTypes);

		}

		String[] types = new String[allTypes.size()];
		return allTypes.toArray(types);
	}

	/**
	 * Returns null when the getter yields null or no FBs. It also returns null when the only FB is
	 * this POU itself: a project whose single user FB is X, queried for X, ends with an empty
	 * list.
	 */
	public static String[] getAllUserFb(Program pou) {
		AvailableDataTypesGetter dtGetter = getAvailableTypeGetterForPOU(pou);

		Collection<String> fbs = dtGetter.getAllUserFb();

		if (fbs != null) {
			if (fbs.size() > 0) {
				ArrayList<String> allFBTypes = new ArrayList<String>();

				allFBTypes.addAll(fbs);
				/* Removing the POU itself as an instance cant be declared in POU */
				allFBTypes.remove(pou.getName());

				// The getter is queried again here. Sorting is skipped when it reports one FB or
				// fewer.
				if (dtGetter.getAllUserFb().size() > 1) {
					Collections.sort(allFBTypes);
				}

				if (allFBTypes.size() > 0) {
					// Too small by one, so toArray allocates a correctly sized array instead.
					String[] types = new String[allFBTypes.size() - 1];

					return allFBTypes.toArray(types);

				}
			}
		}

		return null;
	}

	/**
	 * With no generic type or ANY, the list comes from the variable class, the standard keywords
	 * and, for inputs, the edge types. An instance name in a call gets only FBs. Any other generic
	 * type is expanded through TypeRoleChecker maps. A generic type that matches no branch yields
	 * an empty array.
	 */
	public static String[] getTypesForDropDownBasedOnContext(Program pou, PVariableReference varRef, String varClass,
			String genericTypeItShouldBe) {

		AvailableDataTypesGetter dtGetter = getAvailableTypeGetterForPOU(pou);

		ArrayList<String> allTypes = new ArrayList<String>();

		if (genericTypeItShouldBe == null || genericTypeItShouldBe.equalsIgnoreCase("ANY")) {

			// a variable ref used as instance name in a POU call only gets FB types
			if (isVariableRefForPOUCall(varRef)) {
				allTypes.addAll(dtGetter.getAllFBs());
			}

			else {
				// Add the types based on the class, if it is Var then add all derived
				// datatypes with non pou element else all libs without declaration
				defaultDropDownBehaviour(pou, varClass, dtGetter, allTypes);
				allTypes.addAll(getStandardTypesAsArrayList());

				// varClass must not be null here. Function inputs never get the edge pseudo-types.
				if (varClass.equalsIgnoreCase("VAR_INPUT") && !pou.getType().equals(ProgramType.FUNCTION_LITERAL)) {
					allTypes.add(BOOL_F_EDGE);
					allTypes.add(SAFEBOOL_F_EDGE);
					allTypes.add(BOOL_R_EDGE);
					allTypes.add(SAFEBOOL_R_EDGE);
				}

			}
			// Remove pou itself from the declaration
			allTypes.remove(pou.getInterfaceName());
		}

		else {

			// ANY_DERIVED: derived data types and function blocks
			if (genericTypeItShouldBe.equalsIgnoreCase("ANY_DERIVED")) {
				defaultDropDownBehaviour(pou, varClass, dtGetter, allTypes);
				allTypes.addAll(dtGetter.getAllFBs());
			}
			// if the argument is any elementary generic type
			else if (TypeRoleChecker.getInstance()
					.isGenericType(((AstController) varRef.getAstControllerFor()).getLibManager()
							.getTypeFromInternalLibraryByName(genericTypeItShouldBe))) {
				// Each type the generic converts to is added unless it is itself generic, so only
				// concrete types reach the list.
				for (String type : (List<String>) (List) TypeRoleChecker.getInstance().getTypeConvertionMap()
						.get(genericTypeItShouldBe)) {
					if (!TypeRoleChecker.getInstance().isGenericType(
							((AstController) varRef.getAstControllerFor()).getLibManager().getTypeFromInternalLibraryByName(type))) {
						allTypes.add(type);
					}
				}
			}
			// else if the generic type should be boolean
			else if (TypeRoleChecker.getInstance()
					.isBool(((AstController) varRef.getAstControllerFor()).getLibManager().getTypeFromInternalLibraryByName(genericTypeItShouldBe))) {
				allTypes.addAll((Collection) TypeRoleChecker.getInstance().getTypeEquivalentMap()
						.get(genericTypeItShouldBe));
			} else if (genericTypeItShouldBe
					.equalsIgnoreCase(((AstController) varRef.getAstControllerFor()).getLibManager().getTypeFromInternalLibraryByName("TIME")
							.getTypeName())) {
				allTypes.add(genericTypeItShouldBe);
			}

		}
		// Several sources overlap, for example getAllAvailableDTs and getAllDerivedDataTypes, so
		// duplicates are dropped through a set. That loses the order, which is why the sort
		// follows.
		HashSet<String> hs = new HashSet<>();
		hs.addAll(allTypes);
		allTypes.clear();
		allTypes.addAll(hs);

		Collections.sort(allTypes, String.CASE_INSENSITIVE_ORDER);

		String[] types = new String[allTypes.size()];
		return allTypes.toArray(types);

	}

	// Used to separate the different default behaviour of the types when adding in
	// the drop down
	private static void defaultDropDownBehaviour(Program pou, String varClass, AvailableDataTypesGetter dtGetter,
			ArrayList<String> allTypes) {
		// Non-VAR classes, and VAR inside a function, get DTs without POUs. VAR in any other POU
		// type gets all available DTs. Derived types are added in every case afterwards.
		if (!varClass.equalsIgnoreCase("VAR")) {
			allTypes.addAll(dtGetter.getAllDTsExceptPOUs(false));
		} else if (pou.getType().equals(ProgramType.FUNCTION_LITERAL)) {
			allTypes.addAll(dtGetter.getAllDTsExceptPOUs(false));
		} else {
			allTypes.addAll(dtGetter.getAllAvailableDTs());
		}
		allTypes.addAll(getAllDerivedDataTypes(false, dtGetter));

	}

	/**
	 * The input must match one of the four strings exactly, including the single space, apart from
	 * letter case.
	 */
	public static boolean isEdge(String type) {
		if (type.equalsIgnoreCase(BOOL_F_EDGE) || type.equalsIgnoreCase(BOOL_R_EDGE)
				|| type.equalsIgnoreCase(SAFEBOOL_F_EDGE) || type.equalsIgnoreCase(SAFEBOOL_R_EDGE)) {
			return true;

		} else {
			return false;
		}
	}

	/**
	 * Compares, ignoring case, against the string form of seven variable-not-declared error codes.
	 */
	public static boolean isVariableUndeclaredError(String errorType) {
		if (errorType.equalsIgnoreCase(ErrorCodes.VAR_NOT_DEFINED.toString())
				|| errorType.equalsIgnoreCase(ErrorCodes.VAR_NOT_DEFINED_FB.toString())
				|| errorType.equalsIgnoreCase(ErrorCodes.VAR_NOT_DEFINED_FB_LD.toString())
				|| errorType.equalsIgnoreCase(ErrorCodes.VAR_NOT_DEFINED_FB_STL.toString())
				|| errorType.equalsIgnoreCase(ErrorCodes.SFC_STEP_VAR_NOT_DECLARED.toString())
				|| errorType.equalsIgnoreCase(ErrorCodes.VAR_FORMAL_INPUT_PARAM_NOT_DECL.toString())
				|| errorType.equalsIgnoreCase(ErrorCodes.VAR_FORMAL_OUTPUT_PARAM_NOT_DECL.toString())) {
			return true;
		} else {
			return false;
		}

	}

	// Checks if the variable reference is for POU call or not.
	public static boolean isVariableRefForPOUCall(PVariableReference varref) {
		PouInstanceNameFromCallGetter pouGetter = new PouInstanceNameFromCallGetter();
		TextNode callNode = Utilities.getContainingPOUCall(varref);
		if (callNode != null) {
			callNode.apply(pouGetter);
			if (pouGetter.getInstanceNameInCall() != null) {
				if (pouGetter.getInstanceNameInCall().equals(varref)) {
					return true;
				}

			}
		}

		return false;
	}

	/**
	 * True for any reference whose parent is a sub-variable reference. The referenced variable's
	 * type is not checked.
	 */
	public static boolean isVariableRefForPOUOrStruct(PVariableReference varref) {
		if (varref.parent() instanceof ASubVariableReference) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * True when any of three checks accepts the code: undeclared variable, unresolved type, or a
	 * compliance rule error.
	 */
	public static boolean isQuickFixable(String errorType) {

		if (isVariableUndeclaredError(errorType) || isTypeUndeclared(errorType)
				|| ComplianceRuleErrorUtil.isComplianceError(errorType)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isTypeUndeclared(String errorType) {
		if (errorType.equalsIgnoreCase(ErrorCodes.TYPE_AND_VAR_UNRESOLVED_TYPE.toString())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns false for function locals, for variables in external, global, input, temp, output or
	 * in-out context, and for type references inside a types element that are not under a
	 * variable. Other cases, such as a VAR in a program, return true.
	 */
	public static boolean canDeclareFB(PTypeReference pTypeReference) {
		// get the node which is a var or var type

		TextNode node = Utilities.reverseUpToUserTypeorVar(pTypeReference);
		// if null or user type then no fb can be declared inside a types element
		if (node instanceof PVariable || node instanceof PExternalVariable) {
			VarContextGetter vcg = new VarContextGetter();
			// apply vcg on parent
			node.parent().apply(vcg);

			TextNode pou = Utilities.getContainingPOU(pTypeReference);

			if (pou instanceof AFunctionElem) {
				if (vcg.getVariableContext() == VarContextGetter.VariableContext.LOCAL_VAR) {
					return false;
				}
			}

			if (vcg.getVariableContext() == VarContextGetter.VariableContext.EXTERNAL_VAR
					|| vcg.getVariableContext() == VarContextGetter.VariableContext.GLOBAL_VAR
					|| vcg.getVariableContext() == VarContextGetter.VariableContext.EXTERNAL_VAR
					|| vcg.getVariableContext() == VarContextGetter.VariableContext.INPUT_VAR
					|| vcg.getVariableContext() == VarContextGetter.VariableContext.TEMP_VAR
					|| vcg.getVariableContext() == VarContextGetter.VariableContext.OUTPUT_VAR
					|| vcg.getVariableContext() == VarContextGetter.VariableContext.IN_OUT_VAR) {
				return false;
			}

		} else if (Utilities.getContainingElem(pTypeReference) instanceof ATypesElem) {
			return false;
		}

		return true;
	}

	/**
	 * Exclusion uses exact, case-sensitive contains, and the fixed order of the remaining classes
	 * is kept.
	 */
	public static String[] getClassTypes(Collection<String> excludedClassTypes) {
		String[] classTypes = { "VAR", "VAR_INPUT", "VAR_OUTPUT", "VAR_IN_OUT", "VAR_EXTERNAL", "VAR_TEMP" };
		if (excludedClassTypes == null || excludedClassTypes.isEmpty()) {
			return classTypes;
		}
		return Arrays.asList(classTypes).stream()
				.filter(s -> !excludedClassTypes.contains(s)).collect(Collectors.toList()).toArray(new String[0]);
	}

	/**
	 * Checked in this order. For a member access such as a.b, where a's type is a PPou, it returns
	 * the id of a's type node. For a parameter reference inside a call, it returns the called
	 * POU's id. Otherwise it returns the reference's own id.
	 */
	public static String getPOUIdForVarRefNode(PVariableReference node) {
		if (node.parent() instanceof ASubVariableReference) {
			ASubVariableReference subRef = ((ASubVariableReference) node.parent());
			PVariableReference ref = subRef.getVariableReference();
			if (ref != null) {
				PVariable variable = ref.getVariable();
				if (variable != null && variable.getType() != null && variable.getType() instanceof PPou) {
					return variable.getType().getNode().getId();
				}
			}
		}
		if (node instanceof AParamVariableReference) {

			PouFromCallGetter pouGetter = new PouFromCallGetter();
			TextNode callNode = Utilities.getContainingPOUCall(node);
			if (callNode != null) {
				callNode.apply(pouGetter);
				if (pouGetter.getPou() != null) {
					return pouGetter.getPou().getId();
				}

			}
		}
		return node.getId();
	}

	/**
	 * Returns null for a null reference. Otherwise the id from getPOUIdForVarRefNode is looked up
	 * in the project model and cast to Program.
	 */
	public static Program getPOUForVariable(IPasProject project, PVariableReference varRef) {
		if (varRef != null) {
			return (Program) ProjectNavigation.getPOUByID(project.getModel(), getPOUIdForVarRefNode(varRef));
		}
		return null;
	}

}
