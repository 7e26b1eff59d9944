package com.dravera.pas.iec1131.gui.editor.st.format.templates;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.internal.semantics.typelibs.Category;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.iec1131.gui.editor.IEC1131StandardTemplateFactory;
import com.dravera.pas.iec1131.gui.editor.st.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.editor.TemplateFactory;
import com.dravera.pas.iec1131.logic.editor.TemplateUtils;
import com.dravera.pas.iec1131.logic.navigate.HALNavigation;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.texteditor.format.templates.SSPTextTemplate;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.jface.text.templates.Template;

/**
 * Structured Text structured command specific template factory.
 */
public class StructuredTextStandardTemplateFactory extends IEC1131StandardTemplateFactory {

	private static String TEMPLATE_ST_VAR_EXPRESSION = "Expression"; //$NON-NLS-1$

	private static String TEMPLATE_ST_VAR_EXPRESSION1 = "Expression_1"; //$NON-NLS-1$

	private static String TEMPLATE_ST_VAR_EXPRESSION2 = "Expression_2"; //$NON-NLS-1$

	private static String TEMPLATE_ST_VAR_START = "Start_value"; //$NON-NLS-1$

	private static String TEMPLATE_ST_VAR_END = "Final_value"; //$NON-NLS-1$

	private static String TEMPLATE_ST_VAR_INCREMENT = "Increment_value"; //$NON-NLS-1$

	private static String TEMPLATE_ST_VAR_CONTROL_VARIABLE = "Control_variable"; //$NON-NLS-1$

	private static String TEMPLATE_ST_VAR_ELEMENT = "Element"; //$NON-NLS-1$


	public static final int IF = 1;

	public static final int IF_ELSE = 2;

	public static final int IF_ELSIF = 3;

	public static final int IF_ELSIF_ELSE = 4;

	public static final int CASE = 5;

	public static final int CASE_ELSE = 6;

	public static final int FOR = 7;

	public static final int FOR_BY = 8;

	public static final int WHILE = 9;

	public static final int REPEAT = 10;

	private static final String[] FORMAT_IF = {		"IF ${" + TEMPLATE_ST_VAR_EXPRESSION + "} THEN", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
													"	${cursor1};", "END_IF;" }; //$NON-NLS-1$ //$NON-NLS-2$

	private static final String[] FORMAT_IF_ELSE = {"IF ${" + TEMPLATE_ST_VAR_EXPRESSION + "} THEN", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
													"	${cursor1};", "ELSE", //$NON-NLS-1$ //$NON-NLS-2$
													"	${cursor2};", "END_IF;" }; //$NON-NLS-1$ //$NON-NLS-2$

	private static final String[] FORMAT_IF_ELSIF = {	"IF ${" + TEMPLATE_ST_VAR_EXPRESSION1 + "} THEN", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
														"	${cursor1};", "ELSIF ${" + TEMPLATE_ST_VAR_EXPRESSION2 + "} THEN", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
														"	${cursor2};", "END_IF;" }; //$NON-NLS-1$ //$NON-NLS-2$

	private static final String[] FORMAT_IF_ELSIF_ELSE = {	"IF ${" + TEMPLATE_ST_VAR_EXPRESSION1 + "} THEN", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
															"	${cursor1};", "ELSIF ${" + TEMPLATE_ST_VAR_EXPRESSION2 + "} THEN", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
															"	${cursor2};", "ELSE", //$NON-NLS-1$ //$NON-NLS-2$
															"	${cursor3};", "END_IF;" }; //$NON-NLS-1$ //$NON-NLS-2$

	private static final String[] FORMAT_CASE = {	"CASE ${" + TEMPLATE_ST_VAR_EXPRESSION + "} OF", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
													"	${" + TEMPLATE_ST_VAR_ELEMENT + "} : ${cursor1};", "END_CASE;" }; //$NON-NLS-1$ //$NON-NLS-2$

	private static final String[] FORMAT_CASE_ELSE = {	"CASE ${" + TEMPLATE_ST_VAR_EXPRESSION + "} OF", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
														"	${" + TEMPLATE_ST_VAR_ELEMENT + "} : ${cursor1};", //$NON-NLS-1$ //$NON-NLS-2$
														"ELSE", "	${cursor2};", "END_CASE;" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private static final String[] FORMAT_FOR = {"FOR ${" + TEMPLATE_ST_VAR_CONTROL_VARIABLE + "} := ${" + TEMPLATE_ST_VAR_START + "} TO ${" + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
												TEMPLATE_ST_VAR_END + "} DO", "	${cursor1};", "END_FOR;" }; //$NON-NLS-1$ //$NON-NLS-2$
	
	private static final String[] FORMAT_FOR_BY = {	"FOR ${" + TEMPLATE_ST_VAR_CONTROL_VARIABLE + "} := ${" + TEMPLATE_ST_VAR_START + "} TO ${" + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
													TEMPLATE_ST_VAR_END + "} BY ${" + TEMPLATE_ST_VAR_INCREMENT + "} DO", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
													"	${cursor1};", "END_FOR;" }; //$NON-NLS-1$ //$NON-NLS-2$

	private static final String[] FORMAT_WHILE = {"WHILE ${" + TEMPLATE_ST_VAR_EXPRESSION + "} DO", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
													"	${cursor1};", "END_WHILE;" }; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * In the REPEAT template the body cursor stays on the REPEAT line, and the end condition is
	 * placed on the line after UNTIL.
	 */
	private static final String[] FORMAT_REPEAT = {	"REPEAT ${cursor1}; UNTIL", //$NON-NLS-1$
													"	${" + TEMPLATE_ST_VAR_EXPRESSION + "}", "END_REPEAT;" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	private static Logger logger = null;

	/**
	 * Returns the logger instance.
	 *
	 * @return logger instance.
	 */
	public static Logger getLogger() {

		// The logger is created on first use. The check is not synchronized, so two threads
		// arriving at the same time may each create one, and the last assignment wins.
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(StructuredTextStandardTemplateFactory.class);
		}
		return logger;
	}

	/**
	 * Generates a template based on a given identifier.
	 *
	 * @param whiteSpace
	 *            The whitespace to be used.
	 * @param templateType
	 *            This value defines which template will be generated. The numbers
	 *            are explained in the corresponding class or method.
	 *
	 * @return The generated template.
	 */
	public Template generateTemplate(int templateType, String whiteSpace) {
		// Every template in this class is registered under the Structured Text template context,
		// so the content assist for that context is the only place it is offered.
		String context = StructuredTextTemplateProvider.CONTEXT_ST_TEMPLATE.getId();

		// The numbers from IF (1) to REPEAT (10) are the valid values. Any other value returns
		// null and does not throw, so callers that add the result to a list must pass only these
		// constants.
		switch (templateType) {
		case IF:
			return new SSPTextTemplate(ResourceMessages.TEMPLATE_ST_IF_NAME, ResourceMessages.TEMPLATE_ST_IF_DESCRIPTION,
					context, generatePattern(FORMAT_IF, whiteSpace), false);
		case IF_ELSE:
			return new SSPTextTemplate(ResourceMessages.TEMPLATE_ST_IF_ELSE_NAME,
					ResourceMessages.TEMPLATE_ST_IF_ELSE_DESCRIPTION, context,
					generatePattern(FORMAT_IF_ELSE, whiteSpace), false);
		case IF_ELSIF:
			return new SSPTextTemplate(ResourceMessages.TEMPLATE_ST_IF_ELSIF_NAME,
					ResourceMessages.TEMPLATE_ST_IF_ELSIF_DESCRIPTION, context,
					generatePattern(FORMAT_IF_ELSIF, whiteSpace), false);
		case IF_ELSIF_ELSE:
			return new SSPTextTemplate(ResourceMessages.TEMPLATE_ST_IF_ELSIF_ELSE_NAME,
					ResourceMessages.TEMPLATE_ST_IF_ELSIF_ELSE_DESCRIPTION, context,
					generatePattern(FORMAT_IF_ELSIF_ELSE, whiteSpace), false);
		case CASE:
			return new SSPTextTemplate(ResourceMessages.TEMPLATE_ST_CASE_NAME,
					ResourceMessages.TEMPLATE_ST_CASE_DESCRIPTION, context,
					generatePattern(FORMAT_CASE, whiteSpace), false);
		case CASE_ELSE:
			return new SSPTextTemplate(ResourceMessages.TEMPLATE_ST_CASE_ELSE_NAME,
					ResourceMessages.TEMPLATE_ST_CASE_ELSE_DESCRIPTION, context,
					generatePattern(FORMAT_CASE_ELSE, whiteSpace), false);
		case FOR:
			return new SSPTextTemplate(ResourceMessages.TEMPLATE_ST_FOR_NAME,
					ResourceMessages.TEMPLATE_ST_FOR_DESCRIPTION, context,
					generatePattern(FORMAT_FOR, whiteSpace), false);
		case FOR_BY:
			return new SSPTextTemplate(ResourceMessages.TEMPLATE_ST_FOR_BY_NAME,
					ResourceMessages.TEMPLATE_ST_FOR_BY_DESCRIPTION, context,
					generatePattern(FORMAT_FOR_BY, whiteSpace), false);
		case WHILE:
			return new SSPTextTemplate(ResourceMessages.TEMPLATE_ST_WHILE_NAME,
					ResourceMessages.TEMPLATE_ST_WHILE_DESCRIPTION, context,
					generatePattern(FORMAT_WHILE, whiteSpace), false);
		case REPEAT:
			return new SSPTextTemplate(ResourceMessages.TEMPLATE_ST_REPEAT_NAME,
					ResourceMessages.TEMPLATE_ST_REPEAT_DESCRIPTION, context,
					generatePattern(FORMAT_REPEAT, whiteSpace), false);
		default:
			return null;
		}
	}

	/**
	 * Generates a template based on a given identifier.
	 *
	 * @param id
	 *            This value defines which template will be generated. The numbers
	 *            are explained in the corresponding class or method.
	 *
	 * @return The generated template.
	 */
	public Template generateTemplate(int id) {
		return generateTemplate(id, ""); //$NON-NLS-1$
	}

	/**
	 * Generates all Templates of Structured-Text-Command type for the current POU.
	 *
	 * @param whiteSpace
	 *            The whitespace to be used.
	 *
	 * @return The generated templates.
	 */
	public Template[] generateAllTemplates(String whiteSpace) {
		POU pou = getPou();
		return generateAllTemplates(whiteSpace, pou);
	}

	/**
	 * Generates all Templates of Structured-Text-Command type for the given POU.
	 *
	 * @param whiteSpace
	 *            The whitespace to be used.
	 * @param pou
	 *            The POU the templates are generated for.
	 *
	 * @return The generated templates.
	 */
	public Template[] generateAllTemplates(String whiteSpace, POU pou) {

		List<Template> templates = new ArrayList<>();

		// With no POU, or with no AST controller for its project, an empty array is returned. In
		// that case not even the ten fixed statement templates are offered.
		if (pou == null) {
			return new Template[0];
		}

		// The POU name is upper-cased and trimmed once here. It is later compared against function
		// names and FB type names so that the POU never offers a call to itself.
		String pouName = pou.getName().toUpperCase().trim();

		// The controller is stored in the field before the standard templates are built.
		// getFunctionsFromAST() and the library lookups below read it, so this assignment must
		// come first.
		_controller = AstControllerFactory.getInstance().getAstController(pou.getProject());
		if (_controller == null) {
			return new Template[0];
		}

		Template template = null;

		template = generateTemplate(IF, whiteSpace);
		templates.add(template);

		template = generateTemplate(IF_ELSE, whiteSpace);
		templates.add(template);

		template = generateTemplate(IF_ELSIF, whiteSpace);
		templates.add(template);

		template = generateTemplate(IF_ELSIF_ELSE, whiteSpace);
		templates.add(template);

		template = generateTemplate(CASE, whiteSpace);
		templates.add(template);

		template = generateTemplate(CASE_ELSE, whiteSpace);
		templates.add(template);

		template = generateTemplate(FOR, whiteSpace);
		templates.add(template);

		template = generateTemplate(FOR_BY, whiteSpace);
		templates.add(template);

		template = generateTemplate(WHILE, whiteSpace);
		templates.add(template);

		template = generateTemplate(REPEAT, whiteSpace);
		templates.add(template);

		/*
		 * function call templates
		 */
		HashMap<String, ArrayList<AFunctionVarSection>> astFunctions = getFunctionsFromAST();

		// This list is changed in place by the removeAll calls below. Abstract type conversion
		// functions and arithmetic functions are dropped, so they get no call template of their
		// own.
		List<String> libraryFunctions = _controller.getLibManager().getAllExternalLibraryFunctions();

		/*
		 * remove abstract type conversion functions
		 */
		Collection<String> abstractTypeConvFunctions = _controller.getLibManager()
				.getLibElementsByCategory(Collections.singletonList(Category.ABSTRACT_TYPE_CONVERSION));

		libraryFunctions.removeAll(abstractTypeConvFunctions);

		/*
		 * remove arithmetic functions
		 */
		Collection<String> arithmeticFunctions = _controller.getLibManager()
				.getLibElementsByCategory(Collections.singletonList(Category.ARITHMETIC));
		libraryFunctions.removeAll(arithmeticFunctions);

		if (astFunctions != null) {

			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pou);
			
			// A user function gets a formal call template only when three things hold. It is not
			// in a hidden program, it does not share a name with a remaining library function, and
			// it is not the current POU itself.
			for (String function : astFunctions.keySet()) {

				// Only the first section stored for each name is used. Both the hidden-program
				// check and the call template are based on it.
				AFunctionVarSection section = astFunctions.get(function).get(0);

				Program programFromID = ProjectNavigation.getProgramFromID(section.getId(), pasProject.getModel());
				if (programFromID != null && ((Program) programFromID).isHidden()) {
					continue;
				}

				String functionName = section.getName().toString().trim();

				/*
				 * Only look for POUs that meet the following criteria: - Not in std lib - Not
				 * the current POU
				 */
				if (libraryFunctions.contains(functionName) || functionName.toUpperCase().equalsIgnoreCase(pouName)) {
					continue;
				}

				template = generateFormalFunctionCallTemplate(whiteSpace, functionName,
						Utilities.getContainingElem(section));
				templates.add(template);

			}
		}

		String currentWord = getCurrentWord();

		List<String> filteredLibraryFunctions = new ArrayList<>();

		// When a word is being typed, only library functions whose names start with it, ignoring
		// case, are kept. When no word is being typed, all remaining library functions are
		// offered. Only library functions are filtered here; the user functions above and the FB
		// instances below are not filtered by the current word.
		if (!currentWord.isEmpty()) {
			/*
			 * only look for library functions that are similar to the given prefix
			 */

			for (String libraryFunction : libraryFunctions) {

				if (libraryFunction.toUpperCase().startsWith(currentWord.toUpperCase())) {
					filteredLibraryFunctions.add(libraryFunction);
				}

			}
		} else {
			filteredLibraryFunctions.addAll(libraryFunctions);
		}

		// The controller is fetched again here for the same project. After the null check above,
		// this is expected to give the same controller.
		AstController controller = AstControllerFactory.getInstance()
				.getAstController(pou.getProject());
		
		LibraryManager libManager = controller.getLibManager();
		
		for (String libraryFunction : filteredLibraryFunctions) {
			template = generateLibraryFunctionTemplate(whiteSpace, libraryFunction, libManager);
			templates.add(template);
		}

		/*
		 * load the FBs declarations
		 */
		Set<PVariable> fbVars = getFbVars(pou, controller);

		for (PVariable fbVarDef : fbVars) {

			String fbName;
			// Only variables whose type is a function block POU get a call template. Instances of
			// the POU's own type are skipped.
			if (fbVarDef.getType() instanceof AFunctionblockPou) {
				AFunctionblockPou fbPou = (AFunctionblockPou) fbVarDef.getType();
				fbName = HALNavigation.getTypeName(fbPou).toUpperCase().trim();
				if (fbName.equalsIgnoreCase(pouName)) {
					continue;
				}
				/*
				 * Make sure we have a name
				 */
				LinkedList<TTkIdentifier> fbVarNames = fbVarDef.getVarNames();
				if (fbVarNames != null) {
					// A single declaration can name several variables, for example "a, b : MyFB;".
					// Each of those variables gets its own call template.
					for(TTkIdentifier fbVarName : fbVarNames) {
					template = generateFormalFBCallTemplate(whiteSpace, fbVarName.getText(), fbVarDef.getType());
					templates.add(template);
					}

				}
			}
		}

		// The order of the result follows the order in which templates were added. The ten
		// statement templates come first, then user functions, then library functions, then FB
		// instances.
		int size = templates.size();
		Template[] array = new Template[size];
		templates.toArray(array);
		return array;

	}

	/**
	 * The library template text is built by TemplateUtils from the library manager's definition of
	 * the function. The function name itself is used as the template name.
	 */
	private SSPTextTemplate generateLibraryFunctionTemplate(String whiteSpace, String functionName,
			LibraryManager libManager) {
		String template = TemplateUtils.getFunctionTemplateFromLibrary(whiteSpace, functionName, true, libManager,
				true);
		String context = StructuredTextTemplateProvider.CONTEXT_ST_TEMPLATE.getId();
		return new SSPTextTemplate(functionName, ResourceMessages.TEMPLATE_FUNCTION_CALL_DESCRIPTION, context,
				template, false);
	}

	/**
	 * The call text begins with the instance name and an opening parenthesis. The formal parameter
	 * list that follows comes from the FB type's node, with each parameter line indented by one
	 * tab. The displayed name is the instance name followed by "(...)".
	 */
	private SSPTextTemplate generateFormalFBCallTemplate(String whiteSpace, String fbVarName, IType type) {
		String leadingWhiteSpace = "\t"; //$NON-NLS-1$
		String startFormalCall = fbVarName + '(';
		StringBuilder template = new StringBuilder();
		template.append(startFormalCall);
		template.append(TemplateFactory.getFormalCallTemplate(whiteSpace, Utilities.getContainingElem(type.getNode()),
				leadingWhiteSpace, true));
		String context = StructuredTextTemplateProvider.CONTEXT_ST_TEMPLATE.getId();
		return new SSPTextTemplate(fbVarName + "(...)", //$NON-NLS-1$
				ResourceMessages.TEMPLATE_FUNCTION_BLOCK_CALL_DESCRIPTION, context, template.toString(), false);
	}

	/**
	 * The start of the call comes back from TemplateUtils as a list of strings and is appended
	 * one by one. It is followed by the formal parameter list of the function's containing
	 * element, with each line indented by one tab.
	 */
	private SSPTextTemplate generateFormalFunctionCallTemplate(String whiteSpace, String functionName, PElem funcElem) {
		List<String> startFormalCall = TemplateUtils.addStartOfFormalFuncCall(whiteSpace, functionName, false);
		StringBuilder template = new StringBuilder();
		startFormalCall.forEach(c -> template.append(c));
		String leadingWhiteSpace = "\t"; //$NON-NLS-1$
		template.append(TemplateFactory.getFormalCallTemplate(whiteSpace, funcElem, leadingWhiteSpace, true));

		String context = StructuredTextTemplateProvider.CONTEXT_ST_TEMPLATE.getId();
		return new SSPTextTemplate(functionName, ResourceMessages.TEMPLATE_FUNCTION_CALL_DESCRIPTION, context,
				template.toString(), false);
	}

	/**
	 * Generates all Templates of Structured-Text-Command type.
	 *
	 * @return The generated templates.
	 */
	public Template[] generateAllTemplates() {
		return generateAllTemplates(""); //$NON-NLS-1$
	}

	/**
	 * Generates a pattern following a specific format, given as an array of
	 * strings.
	 *
	 * @param format
	 *            The format to be used.
	 * @param whiteSpace
	 *            The whitespace to be used.
	 *
	 * @return The generated pattern.
	 */
	public String generatePattern(String[] format, String whiteSpace) {
		// The pattern is built from the format array, one array element per line. Whitespace goes
		// in front of every line except the first, and a newline goes after every line. For
		// example, FORMAT_IF with "  " gives "IF ${Expression} THEN\n  \t${cursor1};\n
		// END_IF;\n".
		String pattern = "";
		for (int counter = 0; counter < format.length; counter++) {
			if (counter != 0) {
				pattern += whiteSpace;
			}
			pattern += format[counter] + "\n"; //$NON-NLS-1$
		}
		return pattern;
	}

	/**
	 * Indicates if a character is an operator or a whitespace.
	 * 
	 * @param c
	 *            The character which shall be checked.
	 * 
	 * @return {@code true} if the character is an operator or a whitespace,
	 *         otherwise {@code false}.
	 */
	@Override
	protected boolean isNonWordCharacter(char c) {

		if (Character.isWhitespace(c) ||
				c == '\n' ||
				c == '+' ||
				c == '-' ||
				c == '*' ||
				c == '/' ||
				c == '%' ||
				c == '=' ||
				c == '>' ||
				c == ',')
		{
			return true;
		}

		return false;
	}
}
