package com.dravera.pas.iec1131.logic.contentassist;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.apache.log4j.Logger;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;

/**
 * Class which supplies internal method for the ContentAssist Extension Point
 * under Editor.
 * 
 * 
 */
public class ContentAssistUtils {

	// Postions for a ":=" or "=>" assistance.
	public enum AssistPosition {
		LEFTPARAM, RIGHTINPUT, RIGHTOUTPUT
	}

	private static Logger logger = null;

	private static char CHAR_UNDERSCORE = '_';

	private static char CHAR_DOT = '.';

	private static char CHAR_OPEN_BRACKET = '(';

	private static char CHAR_CLOSE_BRACKET = ')';

	private static char CHAR_COMMA = ',';

	private static char END_LINE_N = '\n';

	private static char END_LINE_R = '\r';

	private static char CHAR_EQUALS = '=';

	private static char CHAR_ARRAY_START = '[';

	private static char CHAR_ARRAY_END = ']';

	public static Logger getLogger() {
		if (logger == null) {

			logger = PlatformCorePlugin.getLogger(ContentAssistUtils.class);

		}
		return logger;
	}

	/**
	 * Find the stated Program from the bracketed string representation.
	 * 
	 * @param callString
	 * @return
	 */
	public static Program getPouFromBracketString(String callString) {

		String[] temp = null;

		temp = callString.split("[(]");
		return ProjectNavigation.getPOUByName(temp[0]);

	}

	/**
	 * Finds the word start that's relevant to a dot, open or close
	 * bracket, or "=" character, if present.
	 * 
	 * @param doc
	 *            IDocument input from ContentAssist
	 * @param cursorOffset
	 *            int input from ContentAssist
	 * @return int representing new starting position as above if one is present
	 *         or 0
	 */
	public static int getWordStartOffset(IDocument document, int cursorOffset) {

		// just search backwards to start

		try {
			boolean foundNonWhiteCharFlag = false;
			int index = cursorOffset - 1;
			// Offset 0 is never read, so a word starting at the very beginning of the document
			// yields 0 through the fall-through.
			while (index > 0) {
				char c = document.getChar(index);
				if (isLineSeparator(document, index)) {
					return 0;
				}

				if (c == CHAR_DOT || c == CHAR_OPEN_BRACKET || c == CHAR_CLOSE_BRACKET || c == CHAR_EQUALS) {
					return index;
				}

				// Special check to tell between searching for a variable and a
				// dot
				if (foundNonWhiteCharFlag && Character.isWhitespace(c)) {
					int i = index;
					do {
						if (isLineSeparator(document, i)) {
							return 0;
						}
						i--;
					} while (i > 0 && Character.isWhitespace(document.getChar(i)));
					if (document.getChar(i) == CHAR_DOT) {
						return i;
					} else {
						return index;
					}
				}
				// The flag reflects only the character just read, so whitespace directly after
				// another separator does not trigger the dot check.
				foundNonWhiteCharFlag = Character.isJavaIdentifierPart(c);

				index--;
			}
			return 0;
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
		}
		return 0;
	}

	/**
	 * Finds the next position relative to the cursor that is relevant to
	 * beginning or end of a whitespace character or first substantial word
	 * character.
	 * 
	 * @param doc
	 *            IDocument input from ContentAssist
	 * @param cursorOffset
	 *            int input from ContentAssist
	 * @return int representing new starting position as above if one is present
	 *         or the cursor offset
	 */
	public static int getLastSpaceOffset(IDocument document, int cursorOffset) {
		try {
			// Reads the character before the cursor, so a cursor offset of 0 ends in
			// BadLocationException and the cursor offset is returned.
			char charAtOffset = document.getChar(cursorOffset - 1);
			if (Character.isWhitespace(charAtOffset)) {
				return cursorOffset;
			} else {
				// Returns the offset just after the nearest whitespace, or the cursor offset if a
				// line separator or offset 0 is reached first.
				for (int index = cursorOffset - 1; index > 0; index--) {
					char c = document.getChar(index);
					if (isLineSeparator(document, index)) {
						return cursorOffset;
					}
					if (Character.isWhitespace(c)) {
						return index + 1;
					}
				}
			}
			return cursorOffset;
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
			return cursorOffset;
		}

	}

	/**
	 * Checks if the specified position in document directly follows a line
	 * separator.
	 * 
	 * @param document
	 *            containing the line separator
	 * @param offset
	 *            position in document
	 * @return <code>true</code> if a line separator ends directly before the
	 *         specified offset, <code>false</code> otherwise
	 */
	private static boolean isLineSeparator(IDocument document, int offset) {
		// An offset equal to the length is allowed, because the separator is checked in the
		// characters ending just before the offset.
		if (offset < 0 || offset > document.getLength()) {
			return false;
		}
		// Compares against the platform separator, so on a system whose separator is "\n" a "\r\n"
		// pair still matches on its "\n" alone.
		final char[] newLineChars = System.lineSeparator().toCharArray();
		try {
			int i = newLineChars.length;
			while (i > 0) {
				// For "\r\n" this compares offset-2 with '\r' and then offset-1 with '\n'.
				if (document.getChar(offset - i) != newLineChars[newLineChars.length - i]) {
					return false;
				}

				i--;
			}
			return true;
		} catch (BadLocationException e) {
			return false;
		}
	}

	/**
	 * Returns the position of the closest letter or digit searching
	 * backwards or 0 if a "\r\n" line break is reached first.
	 * 
	 * @param doc
	 *            of the relevant code, context given for position.
	 * @param offset
	 *            the offest where we are starting the search.
	 * @return an integer of the latest identifier.
	 */
	public static int getClosestIdentifier(IDocument doc, int offset) {
		try {
			for (int n = offset; n >= 0; n--) {
				// An offset at the document length is moved back by one so the last character is
				// read rather than raising BadLocationException.
				if (n == doc.getLength()) {
					n--;
				}
				char c = doc.getChar(n);
				if (Character.isLetterOrDigit(c)) {
					return n;
				}
				// Only a "\r\n" pair stops the search; a lone '\n' is skipped over like any other
				// non-identifier character.
				if (c == END_LINE_N) {
					if (doc.getChar(n - 1) == END_LINE_R) {
						return 0;
					}
				}
			}
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
		}
		return 0;
	}

	/**
	 * Find the start of this identifier from any given offset.
	 * 
	 * @param doc
	 *            containing the buffer.
	 * @param offset
	 *            the offset where we are starting from.
	 * @return int if valid or 0 if not able.
	 */

	public static int findWordStart(IDocument doc, int offset) {
		int startOfWord = 0;

		// find the word we're currently in, search backwards to find ., or ( or
		// whitespace
		try {
			// The character at offset itself is not read, so the word ends at the cursor; if the
			// scan reaches offset 0 the start stays 0.
			for (int n = offset - 1; n >= 0; n--) {
				char c = doc.getChar(n);
				if (!Character.isLetterOrDigit(c) && c != CHAR_UNDERSCORE) {
					startOfWord = n + 1;
					break;
				}
			}
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
		}
		return startOfWord;
	}

	/**
	 * Returns the position for just after the last open bracket.
	 * 
	 * @param doc
	 * @param offset
	 * @return integer of the start position of the first open bracket searching
	 *         backwards or -1 if not found.
	 */
	public static int findPositionForLastOpenBracket(IDocument doc, int offset) {
		int startOfWord = -1;

		try {
			// Unlike findWordStart, the character at offset itself is checked, so a '(' exactly at
			// offset is found.
			for (int n = offset; n >= 0; n--) {
				if (n == doc.getLength()) {
					n--;
				}
				char c = doc.getChar(n);
				if (c == CHAR_OPEN_BRACKET) {
					startOfWord = n + 1;
					break;
				}
			}
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
		}
		return startOfWord;
	}

	/**
	 * Find position of the given character searching backwards from the buffer
	 * position given.
	 * 
	 * @param doc
	 * @param offset
	 * @param character
	 * @return position of the character or -1 if not found
	 */
	public static int findPositionForLastChar(IDocument doc, int offset, char character) {
		int startOfWord = -1;

		try {
			for (int n = offset; n >= 0; n--) {
				if (n == doc.getLength()) {
					n--;
				}
				char c = doc.getChar(n);
				if (c == character) {
					startOfWord = n;
					break;
				}
			}
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
		}
		return startOfWord;
	}

	/**
	 * Return the index of a continous dotted string.
	 * 
	 * 
	 * @param doc
	 * @param offset
	 * @return
	 */
	public static int findContinousDottedStringStart(IDocument doc, int offset) {
		int startOfWord = 0;

		try {
			int lastCharPos = offset;

			boolean spaceInPlay = false;
			// Walks back over identifiers, dots, spaces and bracketed array indexes; a space
			// between two identifier parts ends the chain at the later part.
			for (int n = offset - 1; n >= 0; n--) {
				char c = doc.getChar(n);
				if (partOfIdentifier(c)) {
					if (spaceInPlay) {
						// lastCharPos starts at offset, so it may read the character under the
						// cursor; a space before a dot, as in "a .b", does not end the chain.
						if (lastCharPos < doc.getLength() && partOfIdentifier(doc.getChar(lastCharPos))) {
							return lastCharPos;
						}
					}
					spaceInPlay = false;
					lastCharPos = n;
				} else if (Character.isSpaceChar(c)) {
					spaceInPlay = true;
				} else if (c == CHAR_DOT) {
					spaceInPlay = false;
					lastCharPos = n;
				} else if (c == CHAR_ARRAY_END) {

					// skip the array index back to its opening bracket
					while (c != CHAR_ARRAY_START && n > 0) {
						lastCharPos = n;
						c = doc.getChar(--n);

					}

				} else {
					// Start is the position after the first character that cannot belong to a
					// dotted chain; it stays 0 when the scan reaches the document start.
					startOfWord = n + 1;
					break;
				}
			}
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
		}
		return startOfWord;
	}

	/**
	 * 
	 * @param c
	 *            A character to be tested.
	 * @return true if this character is a letter, digit or underscore, false
	 *         otherwise.
	 */
	private static boolean partOfIdentifier(char c) {
		if (!Character.isLetterOrDigit(c) && c != CHAR_UNDERSCORE) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Finds the word string associated with the cursor offset.
	 * 
	 * @param doc
	 *            Document of IDocument type passed from inherited
	 *            contentAssist.
	 * @param offset
	 *            Int value of cursor position in Text.
	 * @return String of assumed word at this position.
	 */
	public static String getCurrentWord(IDocument doc, int offset) {
		int startOfWord = -1;
		int wordLength = -1;
		String documentWord = "";
		try {
			startOfWord = findWordStart(doc, offset);
			wordLength = offset - startOfWord;
			documentWord = doc.get(startOfWord, wordLength);
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
		}
		// Spaces are removed from the extracted word before it is returned.
		return documentWord.replaceAll(" ", "");
	}

	/**
	 * Returns the words from the document including the offset of startOfWord.
	 * 
	 * @param doc
	 * @param startOfWord
	 * @param length
	 * @return string of the words supplied.
	 */
	public static String getCurrentWord(IDocument doc, int startOfWord, int length) {
		String documentWord = "";
		try {
			documentWord = doc.get(startOfWord, length);
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
		}
		return documentWord;
	}

	/**
	 * Concatenates to arrays.
	 * 
	 * @param a
	 *            first array
	 * @param b
	 *            second array to concatenate onto first
	 * @return concatenated array a, b
	 */
	public static ICompletionProposal[] arrayConcat(ICompletionProposal[] a, ICompletionProposal[] b) {
		// Neither argument may be null; the result holds all of a followed by all of b.
		ICompletionProposal[] returns = new ICompletionProposal[a.length + b.length];

		System.arraycopy(a, 0, returns, 0, a.length);
		System.arraycopy(b, 0, returns, a.length, b.length);
		return returns;
	}

	/**
	 * Returns the contextual position of the offest in relation to a possible
	 * ":=", "=>" situation.
	 * 
	 * param doc Document to be searched.
	 * 
	 * @param offset
	 *            of currently parsed word to possibly advance button presses on.
	 * @return AssistPosition type if this location follows an assignment
	 *         construction, or null if not correct.
	 */
	public static AssistPosition getPositionInRelationToParameter(IDocument doc, int offset) {
		try {
			// A cursor on ':' or directly before '>' yields null, because the operator itself is
			// being typed.
			if (offset == doc.getLength() || doc.getChar(offset) != ':') {
				// The length check keeps getChar(offset + 1) from running past the end of the
				// document.
				if (doc.getLength() <= offset + 1 || doc.getChar(offset + 1) != '>') {
					for (int n = offset; n >= 0; n--) {
						if (n == doc.getLength()) {
							n--;
						}
						char c = doc.getChar(n);

						if (c == CHAR_EQUALS) {
							// For "x := y" the '=' is preceded by ':' giving RIGHTINPUT; for "x =>
							// y" it is followed by '>' giving RIGHTOUTPUT.
							if (doc.getChar(n - 1) == ':') {
								return AssistPosition.RIGHTINPUT;
							} else if (doc.getChar(n + 1) == '>') {
								return AssistPosition.RIGHTOUTPUT;
							}
						}

						else if (n != offset) {
							if (c == CHAR_COMMA || c == CHAR_OPEN_BRACKET) {
								break;
							}
						}
					}
					// Reached when a ',' or '(' comes before any assignment '=', or when the
					// document start is reached.
					return AssistPosition.LEFTPARAM;
				}
			}
		} catch (BadLocationException e) {
		}

		// BadLocationException is ignored here, so any out-of-range access also yields null.
		return null;
	}

	/**
	 * Returns the string for the external variable part of an assignment.
	 * 
	 * @param doc
	 *            Document of code in edit window.
	 * @param offset
	 *            Int point for starting the backwards search from.
	 * @return Returns the program section represented by the offset if any.
	 */
	public static String getLHSName(IDocument doc, int offset) {
		String result = null;
		int endOfLHS;
		try {
			for (int n = offset; n >= 0; n--) {
				if (n == doc.getLength()) {
					n--;
				}
				char c = doc.getChar(n);

				if (c == CHAR_EQUALS) {
					// Takes the identifier ending nearest before the '=' and extracts it back to
					// its start.
					endOfLHS = findPositionofLastIdentifier(doc, n);
					result = getCurrentWord(doc, endOfLHS);
					break;
				}
			}
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
			result = null;
		}
		return result;
	}

	/**
	 * Finds the last position of a end identifier from any given offset.
	 * 
	 * @param doc
	 *            containing the buffer.
	 * @param offset
	 *            the offset where we are starting from.
	 * @return integer containing the location of the last identifier from this
	 */
	public static int findPositionofLastIdentifier(IDocument doc, int offset) {
		try {
			for (int n = offset; n >= 0; n--) {
				if (n == doc.getLength()) {
					n--;
				}
				char c = doc.getChar(n);
				if (partOfIdentifier(c)) {
					// Returns one past the identifier character so the value can serve as an
					// exclusive word end for getCurrentWord.
					return n + 1;
				}
			}
		} catch (BadLocationException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
		}
		return 0;
	}

}
