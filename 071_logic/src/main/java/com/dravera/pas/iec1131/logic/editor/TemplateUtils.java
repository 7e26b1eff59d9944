/*
 * Builds the text of a formal call to a library function as a list of string pieces: "NAME(", one
 * line per parameter, then ")", which generatePattern joins into one string. Parameter names come
 * from the library manager's AST variable section when it has one, and otherwise from the
 * interface children of the library element. Each parameter is stored as three pieces: the
 * formatted assignment, an end-of-line and the indentation. The closing step relies on that layout
 * to find the last parameter and drop its comma. With template characters kept, each value is a
 * "${...}" placeholder; without them it is plain text.
 */
package com.dravera.pas.iec1131.logic.editor;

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
	
	public static final int LAST_PARAM = 3;
	
	/**
	 * The format arguments are a prefix, the name and a per-section index, so ("", "IN", 1) gives
	 * "IN := ${input1},", or "IN := input1," once the template characters are stripped. Outputs
	 * use "=>" instead of ":=".
	 */
	public static final String INPUT_PARAM = "%s%s := ${input%d},"; //$NON-NLS-1$
	public static final String INOUT_PARAM = "%s%s := ${inout%d},"; //$NON-NLS-1$
	public static final String OUTPUT_PARAM = "%s%s => ${output%d},"; //$NON-NLS-1$
	
	public static final String START_FORMAL_FUNCTION_CALL = "%s("; //$NON-NLS-1$
	public static final String END_FORMAL_CALL = ")"; //$NON-NLS-1$
	public static final String END_PARAM = ","; //$NON-NLS-1$
	public static final char OPEN_BRACKET = '(';
	public static final String SEMI_COLON = ";"; //$NON-NLS-1$
	/**
	 * Filled with two further numbered names and indexes, for example "(* IN2 := input2, IN3 :=
	 * input3, ... *)", and placed after an extensible parameter.
	 */
	public static final String EXTENSIBLE_COMMENT = "(* %s := input%d, %s := input%d, ... *)"; //$NON-NLS-1$
	
	/**
	 * Mutates and returns the list it is given. When hasParams is true, the list must end with a
	 * parameter entry laid out as the subtemplates build it.
	 */
	public static List<String> addEndOfFormalFuncCall(List<String> template, String whitespace, boolean hasParams, boolean addSemiColon) {
		if(hasParams) {					
			/* 
			 * We need to check the candidate template for the last parameter. It may be an extensible param, in which 
			 * case the comment could be the last element
			 */
			int lastParamIndex = 3;
			// Every entry ends with an EOL and an indentation piece, so the element three from the
			// end is the last parameter text.
			String lastParam = template.get(template.size() - lastParamIndex);
			if(lastParam.startsWith("(*")) {
				// An extensible entry is the parameter, EOL, indentation, the comment, EOL and
				// indentation, so six from the end is the parameter written before the comment,
				// such as "IN1 := input1,".
				lastParamIndex = 6;
				lastParam = template.get(template.size() - lastParamIndex);
			}
				
			// Strip the last comma as there are no further parameters
			lastParam = lastParam.replace(END_PARAM, ""); //$NON-NLS-1$
			template.set(template.size() - lastParamIndex, lastParam);		
		}
		
		// Close the parentheses
		template.add(END_FORMAL_CALL);

		// Add the semi-colon if requested
		if(addSemiColon)
		{
			template.add(SEMI_COLON);
		}

		// The trailing EOL and indentation leave the following text on a new line at the caller's
		// indentation.
		template.add(ICommonKeywords.EOL);
		template.add(whitespace);
		return template;
	}
	
	/**
	 * Returns a new list. With lineSeparatorEnd set, the list has three pieces and parameters
	 * start on the next line at the given indentation.
	 */
	public static List<String> addStartOfFormalFuncCall(String whitespace, String functionName, boolean lineSeparatorEnd) {
		String startFormalCall = String.format(START_FORMAL_FUNCTION_CALL, functionName);
		List<String> template = new ArrayList<String>();
		template.add(startFormalCall);		
		if(lineSeparatorEnd) {
			template.add(ICommonKeywords.EOL);
			template.add(whitespace);
		}
		return template;
	}
	
	/**
	 * Adds entries in child order, and a null element or a null child list gives an empty list.
	 * The index i restarts at 1 on each call, so inputs, inouts and outputs are numbered
	 * separately. startIndex is a local copy, so every section starts the extensible suffix from
	 * the caller's value.
	 */
	private static List<String> getSubtemplate(ILibElement vars, String varTemplate, String whitespace, String extensibleParamName, int startIndex) {
		List<String> template = new ArrayList<String>();
		int i = 1;
		if(vars != null) {
			ILibElementList children = vars.getChildren();
			if(children != null) {				
				for (ILibElement inputVar : children) {					
					String name = inputVar.getId();
									
					if(extensibleParamName != null && extensibleParamName.equalsIgnoreCase(name)) {					
						// Example: extensible name "IN" with startIndex 1 and i 1 gives "IN1 :=
						// ${input1}," and then "(* IN2 := input2, IN3 := input3, ... *)", which
						// leaves both counters at 4 for the next parameter.
						String input = String.format(varTemplate, "", name + Integer.toString(startIndex++), i++); //$NON-NLS-1$											
						template.add(input);
						template.add(ICommonKeywords.EOL);
						template.add(whitespace);
						String comment = String.format(EXTENSIBLE_COMMENT, name + Integer.toString(startIndex++), i++, name + Integer.toString(startIndex++), i++);											
						template.add(comment);										
					} else {
						// The prefix argument is always empty here, so the text starts with the
						// name itself.
						String input = String.format(varTemplate, "", name, i++); //$NON-NLS-1$								
						template.add(input);
					}
					template.add(ICommonKeywords.EOL);
					template.add(whitespace);
				}
			}
		}
		return template;
	}
	
	public static String getFunctionTemplateFromLibrary(String whitespace, String functionName, boolean includeTemplateChars, boolean addSemiColon) {	
		// Resolves the library manager through the active project's AST controller, so an active
		// project is needed.
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		AstController controller = AccessHalUtility.getInstance().getASTController(pManager.getActiveProject());	
		LibraryManager libManager = controller.getLibManager();			
		return getFunctionTemplateFromLibrary(whitespace, functionName, includeTemplateChars, libManager, addSemiColon);		
	}
	
	/**
	 * Uses the same entry layout as the element-based overload, but reads a parsed section whose
	 * subtype chooses the input, inout or output format. Any other subtype yields an empty list.
	 * One declaration may list several names, and each name gets its own entry.
	 */
	private static List<String> getSubtemplate(PVariables variables, String whitespace, String inParam, String inOutParam, String outParam, String extensibleParamName, int startIndex) {
		List<String> template = new ArrayList<String>();		
		String varTemplate = ""; //$NON-NLS-1$
		List<PVariable> names = null;
	
		if(variables instanceof AInputVariables) {
			names = ((AInputVariables)variables).getVariable();
			varTemplate = inParam;
		} else if(variables instanceof AIOVariables) {
			names = ((AIOVariables)variables).getVariable();
			varTemplate = inOutParam;
		} else if(variables instanceof AOutputVariables) {
			names = ((AOutputVariables)variables).getVariable();
			varTemplate = outParam;
		}
		
		if(names != null) {
			int i = 1;
			for (PVariable variable : names) {
				for(TTkIdentifier id : variable.getVarNames()) {
					String name = id.getText();
					
					if(extensibleParamName != null && extensibleParamName.equalsIgnoreCase(name)) {					
						String input = String.format(varTemplate, "", name + Integer.toString(startIndex++), i++); //$NON-NLS-1$											
						template.add(input);
						template.add(ICommonKeywords.EOL);
						template.add(whitespace);
						String comment = String.format(EXTENSIBLE_COMMENT, name + Integer.toString(startIndex++), i++, name + Integer.toString(startIndex++), i++);											
						template.add(comment);					
					} else {
						String input = String.format(varTemplate, "", name, i++); //$NON-NLS-1$								
						template.add(input);
					}
					template.add(ICommonKeywords.EOL);
					template.add(whitespace);
				}
			}
		
		}
		return template;
	}
	
	/**
	 * Returns null when the library manager has no variable section for the function, which lets
	 * the caller fall back to the library element. Sections are appended in their declared order.
	 */
	public static String getFunctionTemplateFromLibraryManagerAdapter(String whitespace, String functionName, boolean includeTemplateChars, LibraryManager libManager, String extensibleParamName, int startIndex, boolean addSemiColon) {
		AFunctionVarSection varSection = libManager.getVarSectionFromLibraryManagerAdapter(functionName);
		if (varSection != null) {
			List<String> template = addStartOfFormalFuncCall(whitespace, functionName, true);
			String inputParam = INPUT_PARAM;
			String inoutParam = INOUT_PARAM;
			String outputParam = OUTPUT_PARAM;
			if (includeTemplateChars==false)
			{
				// Removing "${" and "}" turns "${input%d}" into "input%d", so the result is plain
				// text rather than editable placeholders.
				inputParam = inputParam.replace("${", ""); //$NON-NLS-1$ //$NON-NLS-2$
				inputParam = inputParam.replace("}", ""); //$NON-NLS-1$ //$NON-NLS-2$
				inoutParam = inoutParam.replace("${", ""); //$NON-NLS-1$ //$NON-NLS-2$
				inoutParam = inoutParam.replace("}", ""); //$NON-NLS-1$ //$NON-NLS-2$
				outputParam = outputParam.replace("${", ""); //$NON-NLS-1$ //$NON-NLS-2$
				outputParam = outputParam.replace("}", ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// The size is taken after the opening pieces, so any growth means at least one
			// parameter entry exists for the closing step to trim.
			int size = template.size();
			if (varSection.getVariables() != null) {
				for (PVariables variables : varSection.getVariables()) {
					template.addAll(getSubtemplate(variables, whitespace, inputParam, inoutParam, outputParam, extensibleParamName, startIndex));
				}
			}
			addEndOfFormalFuncCall(template, whitespace, template.size() > size, addSemiColon);
			return generatePattern(template);
		}
		return null;		
	}
	
	/**
	 * A startIndex of -1 is treated as no extensible parameter, and the name then stays empty. The
	 * AST section is tried first. Only when it is absent are the element's interface children
	 * read, and they are appended as inputs, then inouts, then outputs.
	 */
	public static String getFunctionTemplateFromLibrary(String whitespace, String functionName, boolean includeTemplateChars, LibraryManager libManager, boolean addSemiColon) {		
		int startIndex = -1;
		String extensibleParamName = ""; //$NON-NLS-1$
		
		ILibElement function = libManager.getFuncElemByName(functionName);	
	
		startIndex = libManager.getStartIndex(function);
		
		if(startIndex != -1) {
			extensibleParamName = libManager.getExtensibleParameterName(functionName);
		}
		
		// Subtemplate for AST, if one exists.
		String adapterTemplate = getFunctionTemplateFromLibraryManagerAdapter(whitespace, functionName, includeTemplateChars, libManager, extensibleParamName, startIndex, addSemiColon);
		if (adapterTemplate != null) {
			return adapterTemplate;
		}

		List<String> template = addStartOfFormalFuncCall(whitespace, functionName, true);				
						
		// Process input parameters
		ILibElement inputVars = function.getFirstElement("interface/inputVars", false); //$NON-NLS-1$
		// Process output parameteres
		ILibElement outputVars = function.getFirstElement("interface/outputVars", false); //$NON-NLS-1$		
		// Process inout parameters
		ILibElement inOutVars = function.getFirstElement("interface/inOutVars", false); //$NON-NLS-1$		
		
		String inputParam = INPUT_PARAM;
		String inoutParam = INOUT_PARAM;
		String outputParam = OUTPUT_PARAM;
		if (includeTemplateChars==false)
		{
			inputParam = inputParam.replace("${", ""); //$NON-NLS-1$ //$NON-NLS-2$
			inputParam = inputParam.replace("}", ""); //$NON-NLS-1$ //$NON-NLS-2$
			inoutParam = inoutParam.replace("${", ""); //$NON-NLS-1$ //$NON-NLS-2$
			inoutParam = inoutParam.replace("}", ""); //$NON-NLS-1$ //$NON-NLS-2$
			outputParam = outputParam.replace("${", ""); //$NON-NLS-1$ //$NON-NLS-2$
			outputParam = outputParam.replace("}", ""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		template.addAll(getSubtemplate(inputVars, inputParam, whitespace, extensibleParamName, startIndex));			
		template.addAll(getSubtemplate(inOutVars, inoutParam, whitespace, extensibleParamName, startIndex));	
		template.addAll(getSubtemplate(outputVars, outputParam, whitespace, extensibleParamName, startIndex));
		
		// If no parameters have been added, '(' and ')' need to be both part of a template
		addEndOfFormalFuncCall(template, whitespace, inputVars != null || outputVars != null || inOutVars != null, addSemiColon);
		return generatePattern(template);
	}
	
	/* (non-Javadoc)
	 * Generate a String out of template
	 */
	public static String generatePattern(List<String> template) {
		// Joins the pieces in list order with no separator, so an empty list gives an empty
		// string.
		String pattern = ""; //$NON-NLS-1$
		for (String s : template) {
			pattern += s;
		}	
		return pattern;
	}
}
