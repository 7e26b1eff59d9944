package com.dravera.pas.iec1131.gui.compare;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.SFCDiagram;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.osgi.util.NLS;

/**
 * Common hard-coded source filtering done for comparing different programming
 * sources
 * 
 */
public class CompareFSUtils {

	public static String getGlobalVariablesContents(IPasProject project, String source) throws BadLocationException {

		Collection<String> globalNotOnFSNames = new ArrayList<>();
		// A set, so a declaration object listed under several names is collected once, in
		// first-seen order.
		Collection<PVariable> globalNotOnFSVariables = new LinkedHashSet<>();
		for (Map.Entry<String, ? extends Collection<PVariable>> entry : getAllGlobals(project).entrySet()) {
			// Keys are later matched against upper-cased token text in contains, so a name only
			// matches if it is stored in upper case.
			if (!DeploymentUtilities.isGlobalOnFS(project, entry.getKey())) {
				globalNotOnFSNames.add(entry.getKey());
				globalNotOnFSVariables.addAll(entry.getValue());
			}
		}

		// Variable regions come from AST positions in the source. Each blank keeps every
		// character's offset, so applying one region never shifts the positions of the others or
		// of the comments blanked afterwards.
		IDocument document = new Document(source);
		blankVariables(document, getRegionsToBlank(globalNotOnFSNames, globalNotOnFSVariables));
		return blankComments(document.get());
	}

	public static String getPouContents(POU pou) throws BadLocationException, NoSuchAlgorithmException {

		// Without COMPARE permission, no source is returned at all; the result is only a message
		// bound with the program's code CRC.
		if (!PermissionsUtils.canDo(pou, FeatureEnumeration.COMPARE)) {
			String crc = CRCUtils.calculateCRC((Program) pou).getCodeCrcForDisplay();
			return NLS.bind(ResourceMessages.MSG_Compare_Protected_Contents, crc);
		}

		// Only the first map entry is read: its key is the declaration header and its value is the
		// body, or null when there is none.
		Map.Entry<String, String> entry = SourceFileUtils.getEitherOpenOrClosedPOUSources(pou).entrySet().iterator()
				.next();
		String header = blankComments(entry.getKey());

		String code;
		if (entry.getValue() == null) {
			// With no body the result is only the comment-blanked header, with no EOL appended.
			return header;
		} else if (((Program) pou).getLanguage() == POULanguage.LD) {
			LadderDiagram ladderDiagram = SourceFileUtils.getLadderDiagramModel((Program) pou);
			ProgramType programType = ((Program) pou).getType();
			String crc = MD5Calculator.stripCRC(CRCUtils.getCRCForLD(ladderDiagram, programType));
			code = NLS.bind(ResourceMessages.MSG_Compare_LadderDiagram_Contents, crc);
		} else if (((Program) pou).getLanguage() == POULanguage.SFC) {
			SFCDiagram sfcDiagram = SourceFileUtils.getSfcDiagramModel((Program) pou);
			ProgramType programType = ((Program) pou).getType();
			String crc = MD5Calculator.stripCRC(CRCUtils.getCRCForSFC(sfcDiagram, programType));
			code = NLS.bind(ResourceMessages.MSG_Compare_SfcDiagram_Contents, crc);
		} else {
			code = blankComments(entry.getValue());
		}

		// Header and code are joined with one EOL.
		return new StringBuilder(header).append(ICommonKeywords.EOL).append(code).toString();
	}

	private static Map<String, ? extends Collection<PVariable>> getAllGlobals(IPasProject project) {

		// first look for the AST for the active project
		AstController astCntrl = getAstController(project);
		// No AST exists for an inactive project, so a new controller is created against the
		// library root and then filled from the sources saved in the project.
		if (astCntrl == null) {
			// if not available then create one from the project's saved
			// sources
			astCntrl = AstControllerFactory.getInstance().createAstControllerForInactiveProject(project.getModel(),
					Library.getInstance().getRootElement());

			AccessHalUtility.getAstOfSavedSrcsFromProject(project, astCntrl);
		}

		HashMap<String, ArrayList<PVariable>> glVars = astCntrl.getVariableDeclCollectorProxy().getAllGlobals();

		return glVars;
	}

	private static String blankComments(String text) {

		Matcher commMatcher = HalPouSourceUtils.PATTERN_COMMENT_AND_PRAGMA.matcher(text);
		StringBuilder textBuilder = new StringBuilder(text);
		while (commMatcher.find()) {
			for (int i = commMatcher.start(); i < commMatcher.end(); i++) {
				char ch = textBuilder.charAt(i);
				if (!Character.isWhitespace(ch)) {
					textBuilder.setCharAt(i, ' ');
				}
			}
		}

		return textBuilder.toString();
	}

	public static String getGlobalVariablesSource(GlobalVariables globalVariables) {

		IFile sourceFile = globalVariables.getFolder().getFile(globalVariables.getSourceFileLocation());
		StringBuffer contents = new StringBuffer();
		// If the file cannot be resolved, the result is an empty string; otherwise only the global
		// section for this id is loaded into the buffer.
		if (sourceFile != null)
			HalPouSourceUtils.loadFileContents(globalVariables.getId(), EditorSections.GLOBAL_SECTION.name(),
					sourceFile, contents);
		return contents.toString();

	}

	/**
	 * When every name in a declaration is not on FS, the whole declaration is blanked. Otherwise
	 * only the runs of names not on FS are blanked. Because lines are 1-based, a region line of 0
	 * marks a run that has not started yet.
	 */
	private static Collection<Region> getRegionsToBlank(Collection<String> globalNotOnFSNames,
			Collection<PVariable> globalNotOnFSVariables) {

		Collection<Region> regions = new ArrayList<>();
		for (PVariable globalNotOnFSVariable : globalNotOnFSVariables) {
			Region region;
			Collection<? extends Token> varNames = globalNotOnFSVariable.getVarNames();
			if (containsGlobalOnFs(varNames, globalNotOnFSNames)) {
				// only the names not on FS are blanked, the declaration
				// itself stays
				region = new Region();
				Token previousOnFSVarName = null;
				for (Token varName : varNames) {
					if (contains(globalNotOnFSNames, varName)) {
						// The start is taken from the first name of a run, and the end moves
						// forward with each following name in that run.
						if (region.getLine() == 0) {
							region.setLine(varName.getLine());
							region.setPos(varName.getPos());
						}
						region.setLineEnd(varName.getLineEnd());
						region.setPosEnd(varName.getPosEnd());
					} else {
						// A run ends at the start of the next name that is on FS, so the separator
						// is blanked too. For example, with names A, B where only A is not on FS,
						// the region covers "A, ".
						if (region.getLine() > 0) {
							region.setLineEnd(varName.getLine());
							region.setPosEnd(varName.getPos());
							regions.add(region);
							region = new Region();
						}
						previousOnFSVarName = varName;
					}
				}

				if (region.getLine() > 0) {
					// For a run left open after the last name, the start moves back to the end of
					// the preceding name that is on FS, so the separator before it is blanked. For
					// example, with A, B where only B is not on FS, the region covers ", B".
					if (previousOnFSVarName != null) {
						// Set it to the end of the last component which
						// was on FS
						region.setLine(previousOnFSVarName.getLineEnd());
						region.setPos(previousOnFSVarName.getPosEnd());
					}

					regions.add(region);
				}

			} else {
				// The whole declaration's span comes from the node's own start and end positions.
				regions.add(new Region(globalNotOnFSVariable));
			}

		}
		return regions;
	}

	private static void blankVariables(IDocument document, Collection<Region> regions) throws BadLocationException {

		for (Region region : regions) {
			int offset = toOffset(document, region.getLine(), region.getPos());
			int length = toOffset(document, region.getLineEnd(), region.getPosEnd()) - offset;
			blank(document, offset, length);
		}
	}

	private static AstController getAstController(IPasProject project) {

		return AstControllerFactory.getInstance().getAstController(project.getModel());
	}

	private static boolean containsGlobalOnFs(Collection<? extends Token> varNames, Collection<String> globalNotOnFSNames) {

		for (Token varName : varNames) {
			// Returns true at the first name that is on FS; it returns false only when every name
			// is not on FS.
			if (!contains(globalNotOnFSNames, varName))
				return true;
		}

		return false;
	}

	private static boolean contains(Collection<String> globalNotOnFSNames, Token varName) {

		// Token text is upper-cased before the lookup, so the comparison ignores case only if the
		// collected names are upper case.
		return globalNotOnFSNames.contains(varName.getText().toUpperCase());
	}

	private static Collection<Region> getRegionsToBlank(Collection<? extends TextNode> comments) {

		return comments.stream().map(comment -> new Region(comment)).collect(Collectors.toList());
	}

	// line and pos are 1-based
	private static int toOffset(IDocument document, short line, short pos) throws BadLocationException {

		return document.getLineOffset(line - 1) + pos - 1;
	}

	private static void blank(IDocument document, int offset, int length) throws BadLocationException {

		// Whitespace, line breaks included, is copied unchanged, so the replacement has the same
		// length and the document's line structure is preserved.
		StringBuilder builder = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			char c = document.getChar(offset + i);
			builder.append(Character.isWhitespace(c) ? c : ' ');
		}
		document.replace(offset, length, builder.toString());
	}

	/**
	 * A span of 1-based line/position pairs, stored as short as the tokens supply them. A region
	 * made with the no-argument constructor is all zeros until setLine marks its start.
	 */
	private static class Region {

		private short _line;
		private short _lineEnd;
		private short _pos;
		private short _posEnd;

		public Region() {
		}

		public Region(TextNode textNode) {

			this._line = textNode.getLine();
			this._lineEnd = textNode.getLineEnd();
			this._pos = textNode.getPos();
			this._posEnd = textNode.getPosEnd();
		}

		public short getLine() {
			return _line;
		}

		public void setLine(short line) {
			_line = line;
		}

		public short getLineEnd() {
			return _lineEnd;
		}

		public void setLineEnd(short lineEnd) {
			_lineEnd = lineEnd;
		}

		public short getPos() {
			return _pos;
		}

		public void setPos(short pos) {
			_pos = pos;
		}

		public short getPosEnd() {
			return _posEnd;
		}

		public void setPosEnd(short posEnd) {
			_posEnd = posEnd;
		}
	}
}
