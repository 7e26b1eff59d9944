package com.dravera.pas.iec1131.report.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.iec1131.gui.editor.FancifyVisitor;
import com.dravera.pas.iec1131.gui.editor.sfc.common.CommentPostionFinder;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.POUEditorInput;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.editor.SplitEditorInput;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.GlobalVariablesImpl;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.iec1131.model.impl.TypeDefinitionsImpl;
import com.dravera.pas.iec1131.report.internal.resouces.ResourceMessages;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.birt.report.engine.api.script.IReportContext;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.editors.text.EditorsUI;

/**
 *
 * Utility class
 *
 *
 */
public class ReportUtils {

	/**
	 * Line break regular expression
	 */
	public final static String LINE_SPLIT_REGEX = "\r\n|\r|\n";

	/**
	 * Word divider regular expression
	 */
	private final static String WORD_SPLIT_REGEX = "\\W"; // any non word character

	/**
	 * Numbered line formatting string
	 */
	private static final String NUMBERED_LINE_FORMAT_TEMPLATE = "%%%dd %%s";

	/**
	 * Size of a horizontal tab in characters
	 */
	private static final int TAB_SIZE = 4;

	/**
	 * The line length (in characters) after which a line with text is wrapped.
	 * This constant is used when generating a report
	 */
	private final static int MAX_LINE_LENGTH_REPORT = 119;

	/**
	 * The line length (in characters) after which a line with text is wrapped.
	 * This constant is used when printing
	 */
	private final static int MAX_LINE_LENGTH_PRINT = 138;

	/**
	 * Key that identifies the current POU number
	 */
	public final static String POU_NUMBER_KEY = "POU_NUMBER";

	public final static String LD_NODE_IDENTIFIER_PROVIDER = "ld.node.identifier.provider";

	/**
	 * Shared static state set per report context; print and generate runs write different values,
	 * so a later run changes wrapping of an earlier one.
	 */
	private static int maxLineLength;

	/**
	 * Returns the list of POUs to be reported
	 * 
	 * @param engine
	 * @return Returns the list of POUs to be reported
	 */
	public static List<POU> getPOUsForReport(IReportContext engine) {
		List<POU> pous = null;

		// Who is the caller?
		Object option = engine.getRenderOption().getOption("PRINT_REPORT");
		// Printing is signalled only by the exact string "YES"; any other value takes the generate
		// path.
		if ((option != null) && (option.equals("YES"))) {
			// Print - get list from active editor
			Object object = engine.getAppContext().get("activeEditor");
			if (object instanceof IEditorPart) {
				pous = getPOUsForReport((IEditorPart) object);
			}

			// Print output is wider than a generated report, so wrapping uses the larger limit.
			maxLineLength = MAX_LINE_LENGTH_PRINT;
		} else {
			// Generate - get list from global variable; compute only if non-existing
			Object object = engine.getAppContext().get("pasProject");
			// Cached in a report global so the project scan runs once per report run rather than
			// once per access.
			Object list = engine.getGlobalVariable("POUSS");
			if ((list == null) && (object instanceof IPasProject)) {
				list = getPOUsForReport(((IPasProject) object).getModel());
				engine.setGlobalVariable("POUSS", list);
			}
			// Unchecked cast; whatever is stored under "POUSS" must be a List of POU. Null is
			// returned if no project is in the app context.
			pous = (List<POU>) list;
			maxLineLength = MAX_LINE_LENGTH_REPORT;
		}

		return pous;
	}

	/**
	 * Returns the list of POUs from a project to be reported
	 * 
	 * @param project
	 */
	public static List<POU> getPOUsForReport(Project project) {
		Comparator<POU> comparator = (POU pou1, POU pou2) -> pou1.getName().toLowerCase()
				.compareTo(pou2.getName().toLowerCase());

		// Modules
		List<POU> pous = new ArrayList<POU>();

		// Global Variables
		POU pou = (POU) project.getChild(GlobalVariables.class);
		if (pou != null) {
			pous.add(pou);
		}

		// User defined data types; sorted by name, case insensitive
		List<POU> typeDefinitions = ProjectNavigation.getTypeDefinitions(project);
		typeDefinitions.sort(comparator);
		for (Object object : typeDefinitions) {
			if (object instanceof Program) {
				Program program = (Program) object;
				// contains() guards against adding the global variables POU or a type definition
				// twice.
				if (!pous.contains(program) && !program.isHidden()) {
					pous.add(program);
				}
			}
		}

		// User defined programs; sorted by folder, then name, case insensitive
		SortedMap<String, POU> userPOUs = new TreeMap<String, POU>();
		for (POU pou2 : ProjectNavigation.getPOUsFromProject(project)) {
			if ((pou2 instanceof Program) && ((Program) pou2).isHidden()) {
				continue;
			}
			// Key is folder path plus lowercased name, so POUs sort by folder then name; two POUs
			// with the same folder and case-insensitive name keep only the last one.
			userPOUs.put(pou2.getFolder().getFullPath().toString() + pou2.getName().toLowerCase(), pou2);
		}
		pous.addAll(userPOUs.values());

		// Used library blocks
		AstController controller = AstControllerFactory.getInstance().getAstController(project);
		List<String> usedLibraryBlocks = controller.getLibManager().getUsedPilzBlocks();
		List<String> allFbTypes = controller.getLibManager().getAllLibFBsForDeclaration();
		for (String name : usedLibraryBlocks) {
			Program program = ProjectNavigation.getPOUByName(project, name);
			// A library block is added only once, only if it resolves to a library program and is
			// a declarable FB type.
			if (program != null && !pous.contains(program) && program.isInLibrary() && allFbTypes.contains(program.getName())) {
				pous.add(program);
			}
		}

		return pous;
	}

	/**
	 * Returns the list of POUs to be reported
	 * 
	 * @param editor
	 */
	public static List<POU> getPOUsForReport(IEditorPart editor) {
		List<POU> pous = new ArrayList<POU>();

		// Only one POU in the current editor
		IEditorInput input = editor.getEditorInput();
		if (input instanceof SplitEditorInput) {
			SplitEditorInput splitInput = (SplitEditorInput) input;
			// Only the first input of a split editor is reported.
			input = (IEditorInput) splitInput.getEditorInputs()[0];
		}
		if ((input instanceof POUEditorInput)) {
			POUEditorInput pouInput = (POUEditorInput) input;
			pous.add(pouInput.getPOU());
		}

		return pous;
	}

	/**
	 * Returns the line contents per type definitions, variables and code
	 * 
	 * @param pou
	 * @return Returns the line contents per type definitions, variables and code
	 */
	public static Map<EditorSections, String[]> getPOUContents(POU pou) {
		Map<EditorSections, String[]> map = new EnumMap<EditorSections, String[]>(EditorSections.class);

		// Type definitions
		if (pou instanceof TypeDefinitionsImpl) {
			putPOUContent(pou, EditorSections.TYPE_SECTION, map);

			// Variable declarations
		} else if (pou instanceof ProgramImpl) {
			putPOUContent(pou, EditorSections.VAR_SECTION, map);

			// Code
			putPOUContent(pou, EditorSections.CODE_SECTION, map);

			// Global Variables POU
		} else if (pou instanceof GlobalVariablesImpl) {
			putPOUContent(pou, EditorSections.GLOBAL_SECTION, map);
		}

		// Line Numbering
		if (EditorsUI.getPreferenceStore().getBoolean("lineNumberRuler")) {

			// Count all lines
			int totalLines = 0;
			for (String[] array : map.values()) {
				totalLines = totalLines + array.length;
			}
			int digits = String.valueOf(totalLines).length();

			// Round up tab size
			digits = (digits / TAB_SIZE + 1) * TAB_SIZE - 1;

			// Prepare formatting string
			String format = String.format(NUMBERED_LINE_FORMAT_TEMPLATE, digits);

			// Insert number of lines
			int lineNumber = 1;
			// EnumMap iterates in enum declaration order, so numbering runs continuously across
			// sections in that order, and arrays are edited in place.
			for (String[] array : map.values()) {
				for (int i = 0; i < array.length; i++) {
					array[i] = String.format(format, lineNumber++, array[i]);
				}
			}
		}

		return map;
	}

	/**
	 * Wraps overly long words in the lines and returns a map with renamed words
	 * 
	 * @param lines
	 * @return Returns a map with renamed words
	 */
	public static Map<String, String> wrap(String[] lines) {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (int i = 0; i < lines.length; i++) {
			lines[i] = wrap(lines[i], map);
		}

		return map;
	}

	/**
	 * Puts the line contents of an editor section into the map
	 * 
	 * @param pou
	 * @param section
	 */
	private static void putPOUContent(POU pou, EditorSections section, Map<EditorSections, String[]> map) {
		if ((SourceFileUtils.isSFCEditor(pou, section)) && (section == EditorSections.CODE_SECTION)) {
			// SFC Code section
			IPasProject activePasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			AstController astCtrl = AstControllerFactory.getInstance().getAstController(activePasProject.getModel());
			PElem element = astCtrl.getElemById(pou.getId());
			boolean containsErrors = Utilities.containsErrorOfSeverity(element, ErrorCodes.Severity.ERROR);
			String text = "";
			// SFC code with errors is replaced by a message line, preceded by an empty line from
			// the separator.
			if (containsErrors) {
				text = System.lineSeparator() + ResourceMessages.SFC_Code_Section_Not_Printed;
			} else {
				text = modifySfcContentForVariableDecorating(pou, SourceFileUtils.getSfcPouAsTextual(pou));
			}
			// Limit -1 keeps trailing empty lines so line counts and numbering match the editor.
			map.put(section, text.split(LINE_SPLIT_REGEX, -1));
		} else if (!SourceFileUtils.isLadderEditor(pou, section)) {// not Ladder Editor section
			String text = SourceFileUtils.getEditorSection(pou, section);
			map.put(section, text.split(LINE_SPLIT_REGEX, -1));
		}
	}

	/**
	 * Wraps safe variables in SFC code with span tags
	 * <p>
	 * Safe variables outside of comments are marked with span tags so they can be highlighted
	 * differently; the assignment markers are removed from the content
	 * 
	 * @param pou
	 * @param content
	 * @return content
	 */
	private static String modifySfcContentForVariableDecorating(POU pou, String content) {
		PSection pSection = AccessHalUtility.getInstance().getCorrrectAstSection(pou, EditorSections.CODE_SECTION);
		FancifyVisitor fancifyVisitor = new FancifyVisitor(pou.getProject());
		pSection.apply(fancifyVisitor);

		Map<String, List<DecoratingVarsInfo>> fancifyInfoAsMap = fancifyVisitor.getSfcFancifyInfoAsMap();

		for (String key : fancifyInfoAsMap.keySet()) {
			String positionString = "<" + key + ">";

			if (!content.contains(positionString)) { // check if the assignment is marked in the content
				continue;
			}

			// Each assignment is bracketed by two "<key>" markers; the text between the first and
			// last occurrence is the assignment.
			int startIndex = content.indexOf(positionString, 0);
			int lastIndex = content.lastIndexOf(positionString);
			String assignmentText = content.substring(startIndex + positionString.length(), lastIndex);
			String editedAssignmentText = "";
			Document document = new Document(assignmentText);
			CommentPostionFinder commentPostionFinder = new CommentPostionFinder(assignmentText);
			List<CommentPostionFinder.CommentLocationInfo> locOfComments = commentPostionFinder.getCommentLocations();
			try {
				// Document line texts include their delimiters, so concatenating edited lines
				// rebuilds the text with original line breaks.
				for (int line = 0; line < document.getNumberOfLines(); line++) { // per line in assignment
					List<CommentPostionFinder.CommentLocationInfo> commentsOnLine = new ArrayList<>();
					int currentLine = line;
					locOfComments.stream().filter(cInfo -> cInfo.getLine() == currentLine).forEach(commentInfo -> {
						commentsOnLine.add(commentInfo);
					});
					String currentLineText = document.get(document.getLineOffset(line), document.getLineLength(line));
					String editedLineText = currentLineText;

					for (DecoratingVarsInfo varInfo : fancifyInfoAsMap.get(key)) {
						if (!varInfo.getTokenType().equals("SAFE_VARIABLE")
								&& !varInfo.getTokenType().equals("DIAG_SAFE_VARIABLE")
										&& !varInfo.getTokenType().equals("AP_SAFE_VARIABLE_TOKEN")) {
							continue;
						}
						// The variable name goes into the regex unquoted; names are treated as
						// identifier text.
						Pattern pattern = Pattern.compile("\\b" + varInfo.getName() + "(\\b)");
						Matcher m = pattern.matcher(currentLineText);

						while (m.find()) { // if variable is within assignment text
							int varIndexInLabel = m.start();
							boolean isVarWithinComment = false;
							for (CommentPostionFinder.CommentLocationInfo commentsLocation : commentsOnLine) { // if variable is within comment
								// A match counts as commented out only when it lies fully inside
								// one comment range on the same line.
								if (varIndexInLabel >= commentsLocation.getStartIndexInLine()
										&& varIndexInLabel + varInfo.getName().length() <= commentsLocation
												.getEndIndexInLine()) {
									isVarWithinComment = true;
									break;
								}
							}
							if(isVarWithinComment){
								continue;
							}

							// The negative lookahead skips a name already followed by "</span>",
							// so repeated matches wrap the next unwrapped occurrence rather than
							// the same one again.
							String oldText = ("\\b" + varInfo.getName() + "\\b(?!<\\/span>)");
							String newText = ("<span SAFE_VARIABLE>" + varInfo.getName()
									+ "</span>");
							// Matches are found on the unedited line but replaced on the edited
							// one, so each found match wraps one further occurrence in order.
							editedLineText = editedLineText.replaceFirst(oldText, newText);
						}
					}
					editedAssignmentText = editedAssignmentText + editedLineText;
				}
				// Replaces every occurrence of the assignment text in the content, not only the
				// marked one; markers are removed afterwards.
				content = content.replace(assignmentText, editedAssignmentText);
				content = content.replaceAll(positionString, "");
			} catch (BadLocationException e) {
				ExceptionLogger.logException(e);
			}
		}
		return content;
	}

	/**
	 * Wraps overly long words in a line by inserting spaces
	 * 
	 * @param line
	 * @param renamedWords
	 */
	private static String wrap(String line, Map<String, String> renamedWords) {
		String result = line;
		for (String word : line.split(WORD_SPLIT_REGEX)) {
			// maxLineLength is set by getPOUsForReport(IReportContext); if that has not run yet it
			// is 0 and every non-empty word counts as too long.
			if (word.length() > maxLineLength) {

				// An overly long word; chop it in groups of equal length
				StringBuilder builder = new StringBuilder();
				int fromIndex = 0;

				// Offset is measured on the tab-expanded line, so a word after tabs gets less room
				// on its first chunk; only the first occurrence of the word is found.
				int offset = convertTabsToSpaces(line).indexOf(word);
				// The first chunk ends where the line would reach maxLineLength; later chunks are
				// maxLineLength long. Example: max 119, offset 10, word of 250 chars gives chunks
				// 109, 119 and 22.
				int toIndex = maxLineLength - offset % maxLineLength;

				while (toIndex < word.length()) {
					builder.append(word.substring(fromIndex, toIndex));
					builder.append(' ');
					fromIndex = toIndex;
					toIndex += maxLineLength;
				}
				builder.append(word.substring(fromIndex));

				String wrappedWord = builder.toString();
				if (renamedWords != null) {
					renamedWords.put(word, wrappedWord);
				}
				// The word is used as a regex here; a word from "\W" splitting holds only word
				// characters, so it matches literally. Only the first occurrence is replaced per
				// long word.
				result = result.replaceFirst(word, wrappedWord);
			}
		}

		return result;
	}

	/**
	 * Converts tabs to spaces
	 * 
	 * @param s
	 * @return Converted String
	 */
	private final static String convertTabsToSpaces(String s) {
		StringBuilder builder = new StringBuilder();
		for (char c : s.toCharArray()) {
			if (c == '\t') {
				// Tab character
				int indent = (builder.length() / TAB_SIZE + 1) * TAB_SIZE;
				for (int i = builder.length(); i < indent; i++) {
					builder.append(' ');
				}
			} else {
				builder.append(c);
			}
		}

		return builder.toString();
	}


	/**
	 * Returns the current POU number
	 * 
	 * @param engine
	 * @return Returns the current POU number
	 */
	public static int getCurrentPOUNumber(IReportContext engine) {
		int pouNumber = 0;

		// Current POU number
		Object value = engine.getParameterValue(POU_NUMBER_KEY);
		if (value instanceof Integer) {
			pouNumber = ((Integer) value).intValue();
		}

		return pouNumber;
	}

	/**
	 * Returns the current LD program
	 * 
	 * @param engine
	 * @return Returns the current LD program wrapped in optional container
	 */
	public static Optional<Program> getCurrentLadderPOU(IReportContext engine) {
		List<POU> pous = getPOUsForReport(engine);
		int pouNumber = getCurrentPOUNumber(engine);

		Optional<Program> currentLDProgramOptional = Optional.empty();
		// Throws if the POU number is out of range of the report list, including when no POU
		// number parameter was set and the list is empty.
		POU pou = pous.get(pouNumber);
		if (pou instanceof Program) {
			if (((Program) pou).getLanguage() == POULanguage.LD) {
				currentLDProgramOptional = Optional.of((Program) pou);
			}
		}
		return currentLDProgramOptional;
	}
}
