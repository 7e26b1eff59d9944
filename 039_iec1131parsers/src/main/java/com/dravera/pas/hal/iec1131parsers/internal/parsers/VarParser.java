/*
 * Parses variable declaration text into a Start tree, then passes that tree through six post
 * processors in a fixed order, each walking it through apply. A caller either supplies a lexer or
 * lets the no-argument constructor create one, then calls parse(PushbackReader), which points the
 * inherited parser at the reader and runs parse(). A ParserException, LexerException or
 * IOException is logged, printed and swallowed, so the result is null. Exceptions of other types,
 * including runtime ones thrown by a post processor, are not caught and reach the caller.
 */
package com.dravera.pas.hal.iec1131parsers.internal.parsers;

import com.dravera.pas.hal.iec1131parsers.internal.extensions.CommentAndPragmaPostProcessor;
import com.dravera.pas.hal.iec1131parsers.internal.extensions.LiteralsPostProcessor;
import com.dravera.pas.hal.iec1131parsers.internal.extensions.PositionPostProcessor;
import com.dravera.pas.hal.iec1131parsers.internal.extensions.SyntaxErrorPostProcessor;
import com.dravera.pas.hal.iec1131parsers.internal.extensions.UnaryNegateExpressionPostProcessor;
import com.dravera.pas.hal.iec1131parsers.internal.extensions.UnrecElemPostProcessor;
import com.dravera.pas.hal.iec1131parsers.node.Start;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.iec1131parsers.var.lexer.Lexer;
import com.dravera.pas.hal.iec1131parsers.var.lexer.LexerException;
import com.dravera.pas.hal.iec1131parsers.var.parser.Parser;
import com.dravera.pas.hal.iec1131parsers.var.parser.ParserException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.io.IOException;
import java.io.PushbackReader;

/**
 * 
 * VAR (variable declaration) parser that runs the generated {@link Parser} and then applies the post processors to the resulting tree.
 * 
 * {@link UnrecElemPostProcessor} sanitizes parser output so that syntactically incorrect sections are marked as unrecognised elements.
 * 
 */	
public class VarParser extends Parser {
	public VarParser(Lexer lexer) {

		// Keeps the given lexer; the input itself is still supplied later, for example through
		// parse(PushbackReader).
		super(lexer);
	}
	public VarParser() {
		// Builds a fresh Lexer with no arguments, so each parser made this way has a lexer of its
		// own.
		super.setLexer(new Lexer());
	}
	
	
	/**
	 * Points the inherited parser at a new reader before parsing, which allows one instance to
	 * parse several inputs.
	 */
	public Start parse(PushbackReader reader)
	{
		super.setReader(reader);
		return parse();
	}
	
	@Override
	public Start parse()
	{
		// Stays null when parsing throws, so callers receive null instead of an exception.
		Start tree = null;
		
		try {
			// A throw here skips every post processor below.
			tree = super.parse();
			
			// The order matters: positions are fixed first, and unrecognised sections are wrapped
			// before syntax errors are handled.
			tree.apply(new PositionPostProcessor());
			tree.apply(new UnrecElemPostProcessor(ParserType.VAR));
			tree.apply(new SyntaxErrorPostProcessor());
			tree.apply(new CommentAndPragmaPostProcessor(ParserType.VAR));
			tree.apply(new LiteralsPostProcessor());
			tree.apply(new UnaryNegateExpressionPostProcessor());
		} catch (ParserException e) {
			// All three handlers do the same thing and then fall through to return null.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (LexerException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	
		return tree;
	}
	
}
