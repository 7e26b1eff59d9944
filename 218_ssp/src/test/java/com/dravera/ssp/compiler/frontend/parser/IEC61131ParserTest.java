/*
 * Each test builds a fresh lexer and parser through createParser. createParser records syntax
 * errors into syntaxErrors and keeps the lexer in a field. The test then calls one entry rule and
 * checks the shape of the resulting tree. The index-based assertions depend on the exact order of
 * declarations and statements in DECLARATION, BODY and IL_BODY, so editing those texts means
 * updating the indices. The two error strategy tests install InternalErrorStrategy and read the
 * problems it collects from the parser.
 */
package com.dravera.ssp.compiler.frontend.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.CaseChangingCharStream;

import java.util.ArrayList;
import java.util.List;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.junit.Test;

/**
 * Parses small documents the way the AST generators do (lower case character stream, CToken
 * factory) and checks the parse trees the visitors rely on.
 */
public class IEC61131ParserTest {

    /**
     * The text holds one declaration of each kind: an edge-qualified input; a multi-name output
     * with an initial value; a RETAIN block with array, string, enumeration and incompletely
     * located variables; and a temp block.
     */
    private static final String DECLARATION = String.join("\n",
            "PROGRAM Main",
            "VAR_INPUT",
            "  start : BOOL;",
            "  trigger : SAFEBOOL R_EDGE;",
            "END_VAR",
            "VAR_OUTPUT",
            "  out1, out2 : INT := -5;",
            "END_VAR",
            "VAR RETAIN",
            "  counter : DINT := 0;",
            "  timer : TON;",
            "  values : ARRAY[0..9] OF INT := [1, 2, 8(0)];",
            "  text : STRING(20) := 'hello';",
            "  color : (Red, Green, Blue) := Green;",
            "  sensor AT %I* : BOOL;",
            "END_VAR",
            "VAR_TEMP",
            "  i : INT;",
            "END_VAR",
            "");

    /**
     * Six top-level statements follow the comment: an assignment, an IF with one ELSIF, a CASE, a
     * FOR, a timer call and an assignment from LIMIT. END_PROGRAM closes the body.
     */
    private static final String BODY = String.join("\n",
            "(* structured text *)",
            "counter := counter + 1;",
            "IF start AND out1 > 3 THEN",
            "  out1 := 10 * (out2 - 2) MOD 3;",
            "ELSIF counter >= 100 THEN",
            "  counter := 0;",
            "ELSE",
            "  out2 := -out1;",
            "END_IF;",
            "CASE counter OF",
            "  1, 2: out1 := 1;",
            "  3..10: out1 := INT#-2;",
            "ELSE",
            "  out1 := 0;",
            "END_CASE;",
            "FOR i := 0 TO 9 BY 1 DO",
            "  values[i] := i ** 2;",
            "END_FOR;",
            "timer(IN := start, PT := T#5s, Q => out2);",
            "out2 := LIMIT(0, out1, 100);",
            "END_PROGRAM",
            "");

    /**
     * The text holds seven instructions: a labelled LD, a parenthesised AND expression spread over
     * three lines, ST, S, CAL, a JMPC back to the label, and RET.
     */
    private static final String IL_BODY = String.join("\n",
            "loop: LD start",
            "      AND( out1",
            "      OR out2",
            "      )",
            "      ST out1",
            "      S out2",
            "      CAL timer(IN := start, PT := T#1s)",
            "      JMPC loop",
            "      RET",
            "END_FUNCTION_BLOCK",
            "");

    /**
     * The listener installed in createParser fills this list. JUnit creates a new test instance
     * for each test, so the list starts empty every time.
     */
    private final List<String> syntaxErrors = new ArrayList<>();
    /**
     * The lexer is kept so a test can inspect it after parsing, as parsesProgramDeclaration does
     * with _hitEOF.
     */
    private IEC1131Lexer lexer;

    private IEC61131Parser createParser(String text, boolean il) {
        CaseChangingCharStream stream = new CaseChangingCharStream(CharStreams.fromString(text), false);
        lexer = new IEC1131Lexer(stream);
        // The token factory and the lexer are tied to each other, so the lexer emits CToken
        // objects; channelAOnlyPragmaMarksTokens relies on this when it casts.
        CTokenFactory tokenFactory = new CTokenFactory(stream, "test");
        tokenFactory.setLexer(lexer);
        lexer.setTokenFactory(tokenFactory);
        // Newlines are ignored for structured text but kept as tokens for instruction list, where
        // each instruction ends at its line.
        lexer.setIgnoreNewLines(!il);
        IEC61131Parser parser = new IEC61131Parser(new CommonTokenStream(lexer));
        parser.setTokenFactory(tokenFactory);
        // The default listener is removed so syntax errors go only into syntaxErrors, which the
        // assertions print as their message.
        parser.removeErrorListeners();
        parser.addErrorListener(new BaseErrorListener() {
            @Override
            public void syntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line,
                    int charPositionInLine, String msg, RecognitionException e) {
                syntaxErrors.add(line + ":" + charPositionInLine + " " + msg);
            }
        });
        return parser;
    }

    @Test
    public void identifierHasTheTokenTypeTheVisitorsExpect() {
        // The IDENTIFIER token type is pinned to the same constant in both the parser and the
        // lexer, so a grammar change that renumbers tokens fails here.
        assertEquals(189, IEC61131Parser.IDENTIFIER);
        assertEquals(189, IEC1131Lexer.IDENTIFIER);
    }

    @Test
    public void parsesProgramDeclaration() {
        IEC61131Parser parser = createParser(DECLARATION, false);
        IEC61131Parser.ParsePouDeclContext ctx = parser.parsePouDecl();

        assertTrue(syntaxErrors.toString(), syntaxErrors.isEmpty());
        // The lexer reached the end of its input, so the whole declaration was consumed, not just
        // a prefix of it.
        assertTrue(lexer._hitEOF);
        IEC61131Parser.ProgramDeclContext program = ctx.programDecl();
        assertNotNull(program);
        assertEquals("Main", program.IDENTIFIER().getText());
        // The two I/O blocks are VAR_INPUT and VAR_OUTPUT; the two other blocks are VAR RETAIN and
        // VAR_TEMP.
        assertEquals(2, program.ioVarDecls().size());
        assertEquals(2, program.otherVarDecls().size());
        // the storage qualifier directly follows the block keyword
        assertEquals("RETAIN", program.otherVarDecls(0).varDecls().getChild(1).getText());
        // inputDecl(1) is trigger, the R_EDGE input. varDecl1(5) is sensor, which comes after
        // counter, timer, values, text and color.
        assertNotNull(program.ioVarDecls(0).inputDecls().inputDecl(1).edgeDecl());
        assertNotNull(program.otherVarDecls(0).varDecls().varDecl1(5).incomplLocatedVarDecl());
    }

    @Test
    public void parsesStructuredTextBody() {
        IEC61131Parser parser = createParser(BODY, false);
        IEC61131Parser.ParsePouBodySTContext ctx = parser.parsePouBodyST();

        assertTrue(syntaxErrors.toString(), syntaxErrors.isEmpty());
        assertNotNull(ctx.END_POU());
        IEC61131Parser.StatementListContext statements = ctx.statementList();
        // There is one semicolon per statement; END_IF, END_CASE and END_FOR each take the
        // semicolon that closes their statement.
        assertEquals(6, statements.statement().size());
        assertEquals(6, statements.SEMI().size());
        assertNotNull(statements.statement(0).assignmentStatement());
        assertNotNull(statements.statement(1).ifStatement());
        assertEquals(1, statements.statement(1).ifStatement().ELSIF().size());
        assertNotNull(statements.statement(2).caseStatement());
        assertNotNull(statements.statement(3).forStatement());
        assertNotNull(statements.statement(4).fbInvocation());
        // IN, PT and the output assignment Q => out2 all count as parameter assignments, which
        // gives 3.
        assertEquals(3, statements.statement(4).fbInvocation().paramAssignment().size());
        // a call inside an expression is a function call, a plain name a variable
        IEC61131Parser.PrimaryExpressionContext call = statements.statement(5).assignmentStatement().expression()
                .xorExpression(0).andExpression(0).comparison(0).equExpression(0).addExpression(0).term(0)
                .powerExpression(0).unaryExpression(0).unaryExpression2().primaryExpression();
        // The chain descends one precedence level per call, from expression down to
        // primaryExpression, for the single operand LIMIT(0, out1, 100).
        assertNotNull(call.functionCall());
        assertNull(call.enumeratedInitValue());
    }

    @Test
    public void parsesInstructionListBody() {
        IEC61131Parser parser = createParser(IL_BODY, true);
        IEC61131Parser.ParsePouBodyILContext ctx = parser.parsePouBodyIL();

        assertTrue(syntaxErrors.toString(), syntaxErrors.isEmpty());
        // The three lines of AND( ... ) form a single instruction at index 1, so ST is at index 2
        // and RET at index 6.
        List<IEC61131Parser.IlInstructionContext> instructions = ctx.instructionList().ilInstruction();
        assertEquals("loop", instructions.get(0).IDENTIFIER().getText());
        assertNotNull(instructions.get(0).ilSimpleOperation().ilSimpleOperator().LD());
        assertNotNull(instructions.get(1).ilExpression());
        assertNotNull(instructions.get(2).ilSimpleOperation().ilSimpleOperator().ST());
        assertNotNull(instructions.get(3).ilSimpleOperation().ilSimpleOperator().S());
        assertNotNull(instructions.get(4).ilFBCall());
        assertNotNull(instructions.get(5).ilJumpOperation().JMPC());
        assertNotNull(instructions.get(6).ilReturnOperator());
    }

    @Test
    public void ilOperatorsAreIdentifiersInStructuredText() {
        // st, ld and s are IL operator names used here as variables, and S as a parameter name of
        // r; in structured text they must parse as plain identifiers.
        IEC61131Parser parser = createParser("st := ld + s;\nr(S := TRUE);\n", false);
        parser.parsePouBodyST();
        assertTrue(syntaxErrors.toString(), syntaxErrors.isEmpty());
    }

    @Test
    public void channelAOnlyPragmaMarksTokens() {
        IEC61131Parser parser = createParser("a := 1;\n{channelAonly start}\nb := 2;\n{channelAonly end}\nc := 3;", false);
        IEC61131Parser.StatementListContext statements = parser.parsePouBodyST().statementList();

        assertFalse(((CToken) statements.statement(0).getStart()).isChannelAOnly());
        assertTrue(((CToken) statements.statement(1).getStart()).isChannelAOnly());
        assertFalse(((CToken) statements.statement(2).getStart()).isChannelAOnly());
    }

    @Test
    public void errorStrategyRecordsProblems() {
        IEC61131Parser parser = createParser("x := ;\n", false);
        parser.setErrorHandler(new InternalErrorStrategy(parser));
        parser.parsePouBodyST();

        assertEquals(1, parser.getErrors().size());
        assertEquals(1, parser.getErrors().get(0).getLocation().getStartLine());
        assertEquals(6, parser.getErrors().get(0).getLocation().getStartColumn());
    }

    @Test
    public void errorStrategyReportsAMismatchAfterAMissingToken() {
        IEC61131Parser parser = createParser("PROGRAM Main\nVAR\n a : INT\n b : INT;\nEND_VAR\nVAR\n c : INT 5;\nEND_VAR\n", false);
        parser.setErrorHandler(new InternalErrorStrategy(parser));
        parser.parsePouDecl();

        assertEquals(2, parser.getErrors().size());
        assertEquals(7, parser.getErrors().get(1).getLocation().getStartLine());
    }
}
