package com.dravera.pas.iec1131.gui.editor.format;

import com.dravera.pas.iec1131.gui.editor.DecoratingVarsInfo;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;
import com.dravera.pas.platform.gui.texteditor.format.ICodeSyntaxProvider;
import com.dravera.pas.platform.gui.texteditor.format.TokenManager;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.rules.EndOfLineRule;
import org.eclipse.jface.text.rules.ICharacterScanner;
import org.eclipse.jface.text.rules.IRule;
import org.eclipse.jface.text.rules.IToken;
import org.eclipse.jface.text.rules.MultiLineRule;
import org.eclipse.jface.text.rules.NumberRule;
import org.eclipse.jface.text.rules.RuleBasedScanner;
import org.eclipse.jface.text.rules.SingleLineRule;
import org.eclipse.jface.text.rules.Token;

/**
 * Code scanner of the IEC 61131-3 text editors: comments, pragmas, strings and numbers, the
 * keywords, types and constants of the language's syntax provider, and the variables the AST
 * decorated (their token type by line, column and name, {@link DecoratingVarsInfo}).
 */
public class CommonTextEditorCodeScanner extends RuleBasedScanner {

	private final TokenManager _tokenManager;

	private final ICodeSyntaxProvider _syntaxProvider;

	private final ASourceEditor _editor;

	/**
	 * Keyword, type and constant sets hold upper-case words, so lookups do not depend on the case
	 * used in the text.
	 */
	private final Set<String> _keywords = new HashSet<String>();

	private final Set<String> _types = new HashSet<String>();

	private final Set<String> _constants = new HashSet<String>();

	/** The decorations by matcher ("line_pos_lowercasename"). */
	private volatile Map<String, DecoratingVarsInfo> _decorations = Collections.emptyMap();

	private IPasProject _project;

	public CommonTextEditorCodeScanner(String editorId, ICodeSyntaxProvider syntaxProvider, ASourceEditor editor) {
		_tokenManager = TokenManager.getInstance(editorId);
		_syntaxProvider = syntaxProvider;
		_editor = editor;
		addUpper(_keywords, syntaxProvider.getKeywords());
		addUpper(_types, syntaxProvider.getTypes());
		addUpper(_constants, syntaxProvider.getConstants());

		List<IRule> rules = new ArrayList<IRule>();
		rules.add(new MultiLineRule("(*", "*)", token(TokenManager.COMMENT_TOKEN)));
		rules.add(new EndOfLineRule("//", token(TokenManager.COMMENT_TOKEN)));
		rules.add(new MultiLineRule("{", "}", token(TokenManager.PRAGMAS_TOKEN)));
		// The dollar sign is the string escape, so $' does not end a string.
		rules.add(new SingleLineRule("'", "'", token(TokenManager.STRING_TOKEN), '$'));
		rules.add(new SingleLineRule("\"", "\"", token(TokenManager.STRING_TOKEN), '$'));
		rules.add(new NumberRule(token(TokenManager.CONSTANT_TOKEN)));
		rules.add(new IdentifierRule());
		setRules(rules.toArray(new IRule[rules.size()]));
		// Characters that match no rule get the default token.
		setDefaultReturnToken(token(TokenManager.DEFAULT_TOKEN));
	}

	private static void addUpper(Set<String> set, List<String> words) {
		if (words != null) {
			for (String w : words) {
				set.add(w.toUpperCase(Locale.ENGLISH));
			}
		}
	}

	/**
	 * Falls back to UNDEFINED when the manager has no token of that name.
	 */
	private IToken token(String name) {
		IToken t = _tokenManager.getToken(name);
		return t != null ? t : Token.UNDEFINED;
	}

	public ICodeSyntaxProvider getSyntaxProvider() {
		return _syntaxProvider;
	}

	public ASourceEditor getEditor() {
		return _editor;
	}

	public IPasProject getProject() {
		return _project;
	}

	/**
	 * Sets the variables to decorate, as the AST found them in the section.
	 *
	 * @param names The decorations by matcher; null removes all.
	 * @param project The project of the POU.
	 */
	public void updateSemanticDecorations(Map<String, DecoratingVarsInfo> names, IPasProject project) {
		// The map is copied, so later changes of the caller's map do not reach the scanner.
		_decorations = names != null ? new HashMap<String, DecoratingVarsInfo>(names)
				: Collections.<String, DecoratingVarsInfo> emptyMap();
		_project = project;
	}

	/** The token of a word starting at the given document offset. */
	private IToken wordToken(String word, int offset) {
		String upper = word.toUpperCase(Locale.ENGLISH);
		// A word is classed in order: keyword, constant, type, then a decoration. A keyword never
		// takes a variable's colour.
		if (_keywords.contains(upper) || _syntaxProvider.isKeyword(upper)) {
			return token(TokenManager.KEYWORD_TOKEN);
		}
		if (_constants.contains(upper)) {
			return token(TokenManager.CONSTANT_TOKEN);
		}
		if (_types.contains(upper)) {
			return token(TokenManager.TYPE_TOKEN);
		}
		if (!_decorations.isEmpty() && fDocument != null) {
			try {
				int line = fDocument.getLineOfOffset(offset);
				int column = offset - fDocument.getLineOffset(line);
				// Key example: "Motor" at offset 42, on line index 3 starting at offset 38, looks
				// up "4_5_motor".
				DecoratingVarsInfo info = _decorations.get(new StringBuilder().append(line + 1).append('_')
						.append(column + 1).append('_').append(word.toLowerCase()).toString());
				if (info != null && info.getTokenType() != null) {
					IToken t = _tokenManager.getToken(info.getTokenType());
					if (t != null) {
						return t;
					}
				}
			} catch (BadLocationException e) {
				// the document changed meanwhile: the word keeps its plain colour
			}
		}
		return token(TokenManager.DEFAULT_TOKEN);
	}

	/** An identifier or keyword: a letter or underscore, then letters, digits and underscores. */
	private class IdentifierRule implements IRule {

		public IToken evaluate(ICharacterScanner scanner) {
			// The token offset is set before the rules run, so it is the document offset of the
			// word's first character.
			int start = getTokenOffset();
			int c = scanner.read();
			// Anything other than a letter or underscore is unread, so the next rule sees the same
			// character.
			if (c == ICharacterScanner.EOF || !(Character.isLetter(c) || c == '_')) {
				scanner.unread();
				return Token.UNDEFINED;
			}
			StringBuilder word = new StringBuilder();
			while (c != ICharacterScanner.EOF && (Character.isLetterOrDigit(c) || c == '_')) {
				word.append((char) c);
				c = scanner.read();
			}
			// Unreads the character that ended the word, so it is scanned again as part of the
			// next token.
			scanner.unread();
			return wordToken(word.toString(), start);
		}
	}
}
