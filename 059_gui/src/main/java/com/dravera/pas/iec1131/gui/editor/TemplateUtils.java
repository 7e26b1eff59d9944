/*
 * Builds IEC 1131 formal call templates for functions, as text for code completion. A template is
 * assembled as a list of string pieces: the function name and opening bracket, one line per
 * parameter in input, in-out or output form, then a closing bracket, an optional semicolon and a
 * line end. generatePattern then concatenates the list. Parameters come first from the library
 * manager adapter's parsed variable section and, when the adapter has none, from the library
 * element's interface sections. With template characters each value is an editor variable such as
 * ${input1}; without them it is the same text minus the ${ } markers.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariables;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.library.proxy.ILibElementList;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.util.ArrayList;
import java.util.List;

public class TemplateUtils {

	/**
	 * Each parameter adds three pieces, its text, a line end and the indent, so the last
	 * parameter's text sits three pieces before the end of a list built by the subtemplate
	 * methods.
	 */
	public static final int LAST_PARAM = 3; // The length of the last parameter
	// and input in a function call
	public static final String INPUT_PARAM = "%s%s := ${input%d},"; //$NON-NLS-1$
	public static final String INOUT_PARAM = "%s%s := ${inout%d},"; //$NON-NLS-1$
	public static final String OUTPUT_PARAM = "%s%s => ${output%d},"; //$NON-NLS-1$
	public static final String START_FORMAL_FUNCTION_CALL = "%s("; //$NON-NLS-1$
	public static final String END_FORMAL_CALL = ")"; //$NON-NLS-1$
	public static final String END_PARAM = ","; //$NON-NLS-1$
	public static final String OPEN_BRACKET = "("; //$NON-NLS-1$
	public static final String SEMI_COLON = ";"; //$NON-NLS-1$
	/**
	 * Arguments are the next two names and numbers of an extensible parameter, written after its
	 * first occurrence as a hint that more may follow.
	 */
	public static final String EXTENSIBLE_COMMENT = "(* %s := input%d, %s := input%d, ... *)"; //$NON-NLS-1$

	/**
	 * Mutates and returns the given list. When hasParams is true the list needs at least three
	 * pieces, and the last parameter line loses its comma before the closing bracket is added. For
	 * example, a list of size 6 holds the name and bracket, a line end, an indent, the IN1 line, a
	 * line end and an indent, so index 3, the IN1 line, is edited.
	 */
	public static List<String> addEndOfFormalFuncCall(List<String> template,
			String whitespace, boolean hasParams, boolean addSemiColon) {
		if (hasParams) {
			int lastParamIndex = TemplateUtils.LAST_PARAM; // LAST_PARAM is the
			// length of last
			// parameter and input
			// in a function call
			String lastParam = template.get(template.size() - lastParamIndex);

			// If the template contains an extensible function call, do the
			// necessary actions
			if (lastParam.startsWith("(*")) { //$NON-NLS-1$
				// An extensible parameter ends with six pieces: its line, a line end, an indent,
				// the comment, a line end and an indent. The real last parameter line therefore
				// sits six back rather than three.
				lastParamIndex = 2 * lastParamIndex; // If the last parameter
				// itself is comment,
				// lastParamIndex is one
				// extra comment
				lastParam = template.get(template.size() - lastParamIndex);
			}
			// replace removes every comma in the piece, not only the trailing one.
			lastParam = lastParam.replace(TemplateUtils.END_PARAM, ""); //$NON-NLS-1$

			template.set(template.size() - lastParamIndex, lastParam);
		}
		template.add(TemplateUtils.END_FORMAL_CALL);
		if (addSemiColon) {
			template.add(TemplateUtils.SEMI_COLON);
		}
		template.add(ICommonKeywords.EOL);
		template.add(whitespace);
		return template;
	}

	/**
	 * Starts a new mutable list with the name and bracket, a line end and the indent, so each
	 * parameter line that follows begins indented.
	 */
	public static List<String> addStartOfFormalFuncCall(String whitespace,
			String functionName) {
		String startFormalCall = String.format(
				TemplateUtils.START_FORMAL_FUNCTION_CALL, functionName);
		List<String> template = new ArrayList<String>();
		template.add(startFormalCall);
		template.add(ICommonKeywords.EOL);
		template.add(whitespace);
		return template;
	}

	/**
	 * Names come from each child's id, and a null element or missing children yields an empty
	 * list. Numbering restarts on each call, so input, in-out and output placeholders are counted
	 * separately. i numbers the placeholders from one, and j numbers extensible parameter names
	 * from startIndex.
	 */
	private static List<String> getSubtemplate(ILibElement vars,
			String varTemplate, String whitespace, String extensibleParamName,
			int startIndex) {
		int i = 1;
		int j = startIndex;
		List<String> template = new ArrayList<String>();
		String name = ""; //$NON-NLS-1$
		if (null != vars) {
			ILibElementList children = vars.getChildren();

			if (null != children) {
				for (ILibElement inputVar : children) {
					name = inputVar.getId();
					String input;
					// generate a different template if the variable is
					// extensible
					if ((extensibleParamName != null)
							&& extensibleParamName.equalsIgnoreCase(name)) {
						// Worked example for name IN with startIndex 2: the line becomes IN2 :=
						// ${input1}, and the comment after it shows IN3 := input2 and IN4 :=
						// input3. That leaves i at 4 for the next parameter.
						input = String.format(varTemplate, "", name //$NON-NLS-1$
								+ Integer.toString(j++), i++);
						template.add(input);
						template.add(ICommonKeywords.EOL);
						template.add(whitespace);
						String comment = String
								.format(
										TemplateUtils.EXTENSIBLE_COMMENT,
										name + Integer.toString(j++),
										i++,
										name + Integer.toString(j++),
										i++);
						template.add(comment);
					} else {
						input = String.format(varTemplate, "", name, i++); //$NON-NLS-1$
						template.add(input);
					}
					template.add(ICommonKeywords.EOL);
					template.add(whitespace);
				}
				return template;
			}
		}

		return template;
	}

	/**
	 * Gets the Template from the Library for coding Assistant
	 * 
	 * @param whitespace
	 * @param functionName
	 * 
	 * @return Pattern (template)
	 */
	public static String getFunctionTemplateFromLibrary(String whitespace,
			String functionName, boolean includeTemplateChars, boolean addSemiColon) {

		// Resolves the library manager through the active project's AST controller and delegates
		// to the overload that takes it.
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();

		AstController controller = AccessHalUtility.getInstance()
				.getASTController(pManager.getActiveProject());

		LibraryManager libManager = controller.getLibManager();
		return getFunctionTemplateFromLibrary(whitespace, functionName,
				includeTemplateChars, libManager,addSemiColon);
	}

	/**
	 * Builds the parameter lines for one input, in-out or output variable
	 * section.
	 */
	private static List<String> getSubtemplate(PVariables variables,
			String whitespace, String inParam, String inOutParam,
			String outParam, String extensibleParamName, int startIndex) {
		int i = 1;
		int j = startIndex;
		List<String> template = new ArrayList<String>();
		List<PVariable> names = null;
		String varTemplate = ""; //$NON-NLS-1$
		// The section's class picks the line form; any other section class leaves names null and
		// gives an empty list.
		if (variables instanceof AInputVariables) {
			names = ((AInputVariables) variables).getVariable();
			varTemplate = inParam;
		} else if (variables instanceof AIOVariables) {
			names = ((AIOVariables) variables).getVariable();
			varTemplate = inOutParam;
		} else if (variables instanceof AOutputVariables) {
			names = ((AOutputVariables) variables).getVariable();
			varTemplate = outParam;
		}
		if (names != null) {
			for (PVariable variable : names) {
				// One declaration may name several variables, and each name gets its own line.
				for (TTkIdentifier id : variable.getVarNames()) {
					String name = id.getText();
					String input;
					// generate a different template if the variable is
					// extensible
					if ((extensibleParamName != null)
							&& extensibleParamName.equalsIgnoreCase(name)) {
						input = String.format(varTemplate, "", name //$NON-NLS-1$
								+ Integer.toString(j++), i++);
						template.add(input);
						template.add(ICommonKeywords.EOL);
						template.add(whitespace);
						String comment = String
								.format(
										TemplateUtils.EXTENSIBLE_COMMENT,
										name + Integer.toString(j++),
										i++,
										name + Integer.toString(j++),
										i++);
						template.add(comment);
					} else {
						input = String.format(varTemplate, "", name, i++); //$NON-NLS-1$
						template.add(input);
					}
					template.add(ICommonKeywords.EOL);
					template.add(whitespace);
				}
			}
			return template;
		}
		return template;
	}

	/**
	 * Builds the formal call template from the variable section known to the
	 * library manager adapter. An extensible parameter is written once with
	 * its start index and followed by a comment showing the next ones.
	 * 
	 * @return the template, or <code>null</code> if the adapter has no
	 *         variable section for the function
	 */
	public static String getFunctionTemplateFromLibraryManagerAdapter(
			String whitespace, String functionName,
			boolean includeTemplateChars, LibraryManager libManager,
			String extensibleParamName, int startIndex, boolean addSemiColon) {
		AFunctionVarSection varSection = libManager
				.getVarSectionFromLibraryManagerAdapter(functionName);
		if (varSection != null) {
            List<String> template = addStartOfFormalFuncCall(whitespace, functionName);
            String inputParam = TemplateUtils.INPUT_PARAM;
            String inoutParam = TemplateUtils.INOUT_PARAM;
            String outputParam = TemplateUtils.OUTPUT_PARAM;
            
            // Stripping ${ and } turns INPUT_PARAM into %s%s := input%d followed by a comma, so
            // the call shows plain names such as input1 instead of editor variables.
            if (!includeTemplateChars) {
            	inputParam = inputParam.replace("${", ""); //$NON-NLS-1$ //$NON-NLS-2$
            	inputParam = inputParam.replace("}", ""); //$NON-NLS-1$ //$NON-NLS-2$
            	inoutParam = inoutParam.replace("${", ""); //$NON-NLS-1$ //$NON-NLS-2$
            	inoutParam = inoutParam.replace("}", ""); //$NON-NLS-1$ //$NON-NLS-2$
            	outputParam = outputParam.replace("${", ""); //$NON-NLS-1$ //$NON-NLS-2$
            	outputParam = outputParam.replace("}", ""); //$NON-NLS-1$ //$NON-NLS-2$
            }
            		
			// This is the size after the opening pieces; growth past it means at least one
			// parameter line was added, which decides whether a trailing comma is removed.
			int size = template.size();
			if (varSection.getVariables() != null) {
				for (PVariables variables : varSection.getVariables()) {
					template.addAll(getSubtemplate(variables, whitespace,
							inputParam, inoutParam, outputParam,
							extensibleParamName, startIndex));
				}
			}
			addEndOfFormalFuncCall(template, whitespace, (template.size() > size), addSemiColon);
			return generatePattern(template);
		}
		// Null tells the caller to fall back to the library element.
		return null;
	}

	public static String getFunctionTemplateFromLibrary(String whitespace,
			String functionName, boolean includeTemplateChars, LibraryManager libManager, 
			boolean addSemiColon) {
		// A start index of -1 means the function has no extensible parameter, and the parameter's
		// name is looked up only otherwise.
		int startIndex = -1;
		String extensibleParamName = ""; //$NON-NLS-1$
		ILibElement function = libManager.getFuncElemByName(functionName);
		startIndex = libManager.getStartIndex(function);
		if (startIndex != (-1)) {
			extensibleParamName = libManager
					.getExtensibleParameterName(functionName);
		}

		String adapterTemplate = getFunctionTemplateFromLibraryManagerAdapter(
				whitespace, functionName, includeTemplateChars, libManager,
				extensibleParamName, startIndex, addSemiColon);
		// The adapter's parsed section takes precedence over the library element's interface.
		if (null != adapterTemplate) {
			return adapterTemplate;
		}

		List<String> template = addStartOfFormalFuncCall(whitespace,
				functionName);
		// The fallback path reads the three interface sections; any section that is absent adds no
		// lines.
		ILibElement inputVars = function.getFirstElement(
				"interface/inputVars", false); //$NON-NLS-1$
		ILibElement outputVars = function.getFirstElement(
				"interface/outputVars", false); //$NON-NLS-1$
		ILibElement inOutVars = function.getFirstElement(
				"interface/inOutVars", false); //$NON-NLS-1$
		String inputParam = TemplateUtils.INPUT_PARAM;
        String inoutParam = TemplateUtils.INOUT_PARAM;
        String outputParam = TemplateUtils.OUTPUT_PARAM;
        
        if (!includeTemplateChars) {
        	inputParam = inputParam.replace("${", ""); //$NON-NLS-1$ //$NON-NLS-2$
        	inputParam = inputParam.replace("}", ""); //$NON-NLS-1$ //$NON-NLS-2$
        	inoutParam = inoutParam.replace("${", ""); //$NON-NLS-1$ //$NON-NLS-2$
        	inoutParam = inoutParam.replace("}", ""); //$NON-NLS-1$ //$NON-NLS-2$
        	outputParam = outputParam.replace("${", ""); //$NON-NLS-1$ //$NON-NLS-2$
        	outputParam = outputParam.replace("}", ""); //$NON-NLS-1$ //$NON-NLS-2$
        }

		// The section order input, in-out, output sets the order of lines in the call.
		template.addAll(getSubtemplate(inputVars, inputParam, whitespace,
				extensibleParamName, startIndex));
		template.addAll(getSubtemplate(inOutVars, inoutParam, whitespace,
				extensibleParamName, startIndex));
		template.addAll(getSubtemplate(outputVars, outputParam, whitespace,
				extensibleParamName, startIndex));
		addEndOfFormalFuncCall(template, whitespace,
				((inputVars != null) || (outputVars != null)), addSemiColon);
		return generatePattern(template);
	}

	/**
	 * Joins the pieces in list order with no separator, since line ends and indents are already
	 * pieces of their own.
	 */
	public static String generatePattern(List<String> template) {
		String pattern = ""; //$NON-NLS-1$
		for (String s : template) {
			pattern += s;
		}
		return pattern;
	}

}
