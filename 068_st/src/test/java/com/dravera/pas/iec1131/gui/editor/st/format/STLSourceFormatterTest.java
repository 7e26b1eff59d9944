/*
 * Checks STLSourceFormatter directly. format joins its arguments with CRLF and formats them with
 * no POU, and each test compares the result against expected lines joined the same way.
 */
package com.dravera.pas.iec1131.gui.editor.st.format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The ST editor's Format (STLTextEditorFormattingStrategy.performFullFormat): blocks indented by
 * their nesting, ELSE and UNTIL lines at their block's level, keywords in upper case; comments,
 * strings and blank lines as they were, and a keyword in a comment opens no block.
 */
public class STLSourceFormatterTest {

	private static String format(String... lines) throws Exception {
		return new STLSourceFormatter(String.join("\r\n", lines), null).reformatDocument();
	}

	@Test
	public void blocksAreIndentedByNestingAndKeywordsUpperCased() throws Exception {
		// else drops to 0 and reopens 1, so for sits at 1 and its body at 2. The leading spaces of
		// "  repeat" are trimmed, and until returns to 0 before END_REPEAT closes the block.
		assertEquals(String.join("\r\n",
				"IF a > b THEN",
				"\tx := 1; (* if not *)",
				"ELSE",
				"\tFOR i := 1 TO 3 DO",
				"\t\ty := y + i;",
				"\tEND_FOR;",
				"END_IF;",
				"",
				"REPEAT",
				"\tn := n - 1;",
				"UNTIL n = 0",
				"END_REPEAT;"),
				format("if a > b then", "   x := 1; (* if not *)", "else", "for i := 1 to 3 do", "y := y + i;",
						"end_for;", "end_if;", "", "  repeat", "n := n - 1;", "until n = 0", "end_repeat;"));
	}

	@Test
	public void commentsAndStringsOpenNoBlock() throws Exception {
		// The comment's second line keeps its own three spaces, and the 'if' inside the string is
		// stripped before the first word is taken.
		assertEquals(String.join("\r\n",
				"(* if the press stops",
				"   then wait *)",
				"s := 'if';",
				"x := 0;"),
				format("(* if the press stops", "   then wait *)", "s := 'if';", "  x := 0;"));
	}

	@Test
	public void escapedQuoteEndsNoString() throws Exception {
		// 'it$'s if' is one literal because $' is an escape, so the line opens nothing and the IF
		// block after it indents from 0.
		assertEquals(String.join("\r\n",
				"s := 'it$'s if';",
				"IF x THEN",
				"\ty := 1;",
				"END_IF;"),
				format("s := 'it$'s if';", "if x then", "y := 1;", "end_if;"));
	}
}
