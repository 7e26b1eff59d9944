/*
 * Turns parsed IEC 61131 declarations into function, function block or program model objects, then
 * attaches their bodies. visitParsePouDecl runs first and returns the POU. Later, exactly one of
 * the body methods fills in that same POU. Each create method makes a new declaration visitor that
 * writes variables into the new POU's symbol table and reads types from the AST's shared type
 * table. A body method adds a code frame and records the end position from the END_POU token. The
 * ST or IL work is handed to separate visitors.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.visitor;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.StatementList;
import com.dravera.ssp.compiler.frontend.model.ast.pous.AIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.parser.CToken;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser;

import org.antlr.v4.runtime.Token;
import org.apache.log4j.Logger;

public class Iec61131PouVisitor {

    /**
     * Replaced each time a create method runs, so it always points at the symbol table of the most
     * recently declared POU.
     */
    private Iec61131DeclVisitor declVisitor = null;
    private final String fileName;
    private Ast ast = null;

    /**
     * Passed to the constructor of every POU built here, including the fallback program.
     */
    private EProtectionState protectionState;

    protected static final Logger logger = Logger.getLogger(Iec61131PouVisitor.class);

    public Iec61131PouVisitor(Ast ast, String fileName, EProtectionState protectionState) {
        this.ast = ast;
        this.fileName = fileName;
        this.protectionState = protectionState;
    }

    /**
     * Alternatives are checked in the order function, function block, program. When none is
     * present, an unnamed Iec61131Program placed at the context's first token is returned instead.
     */
    public AIec61131Pou visitParsePouDecl(IEC61131Parser.ParsePouDeclContext context) {
        AIec61131Pou pou;
        boolean isDefaultProgram = false;

        if (context.functionDecl() != null) {
            pou = createFunction(context.functionDecl());

        } else if (context.functionBlockDecl() != null) {
            pou = createFunctionBlock(context.functionBlockDecl());

        } else if (context.programDecl() != null) {
            pou = createProgram(context.programDecl());

        } else {
            // Fallback for a context with no POU declaration: the program gets only start
            // coordinates, with no name, location or variables.
            CToken token = (CToken) context.getStart();
            pou = new Iec61131Program(protectionState);
            pou.setTextCoordinates(token);
            isDefaultProgram = true;
        }

        Token endToken = context.EOF().getSymbol();
        if (isDefaultProgram == false) {
            pou.setMaxConfigLine(endToken.getLine());
        }
        return pou;
    }

    /**
     * The END_POU keyword must match the POU's class, ignoring case. For example, end_function is
     * accepted for an Iec61131Function, but END_PROGRAM on a function block throws. An EOF-only
     * body leaves the POU untouched, and any other shape throws.
     */
    public void visitParsePouBodyIL(IEC61131Parser.ParsePouBodyILContext context, IIec61131Pou pou) {

        if (context.END_POU() != null) {
            Token endPouToken = context.END_POU().getSymbol();
            String tokenText = endPouToken.getText();
            if ((pou instanceof Iec61131FunctionBlock && tokenText.equalsIgnoreCase("END_FUNCTION_BLOCK"))
                    || (pou instanceof Iec61131Function && tokenText.equalsIgnoreCase("END_FUNCTION"))
                    || (pou instanceof Iec61131Program && tokenText.equalsIgnoreCase("END_PROGRAM"))) {

                // An empty body adds no code frame, but the end coordinates below are still set.
                if (context.instructionList() != null) {
                    InstructionList instructionList = new Iec61131IlVisitor().visitInstructionList(context.instructionList());
                    pou.getCodeFrameList().addFrame(instructionList);
                }
                // The end column comes from CToken, because a plain ANTLR Token has no end column.
                pou.setEndColumn(((CToken) endPouToken).getEndColumn());
                pou.setEndLine(endPouToken.getLine());
            } else {
                throw new InternalCompilerException("Unknown pou type");
            }
        } else if (context.EOF() != null) {
            // EOF was set, nothing to do.
        } else {
            throw new InternalCompilerException("Unknown pou type");
        }
    }

    /**
     * Same keyword rule and EOF handling as the IL body method, but the body is converted by
     * Iec61131StVisitor into a StatementList frame.
     */
    public void visitParsePouBodyST(IEC61131Parser.ParsePouBodySTContext context, IIec61131Pou pou) {

        if (context.END_POU() != null) {
            Token endPouToken = context.END_POU().getSymbol();
            String tokenText = endPouToken.getText();
            if ((pou instanceof Iec61131FunctionBlock && tokenText.equalsIgnoreCase("END_FUNCTION_BLOCK"))
                    || (pou instanceof Iec61131Function && tokenText.equalsIgnoreCase("END_FUNCTION"))
                    || (pou instanceof Iec61131Program && tokenText.equalsIgnoreCase("END_PROGRAM"))) {

                if (context.statementList() != null) {
                    StatementList statementList = new Iec61131StVisitor().visitStatementList(context.statementList());
                    pou.getCodeFrameList().addFrame(statementList);
                }
                pou.setEndColumn(((CToken) endPouToken).getEndColumn());
                pou.setEndLine(endPouToken.getLine());
            } else {
                throw new InternalCompilerException("Unknown pou type");
            }
        } else if (context.EOF() != null) {
            // EOF was set, nothing to do.
        } else {
            throw new InternalCompilerException("Unknown pou type");
        }
    }

    /**
     * With END_POU present, an empty InstructionList is added so the POU still carries a code
     * frame. Without END_POU, nothing changes.
     */
    public void visitParseDeclOnly(IEC61131Parser.ParseDeclOnlyContext context, IIec61131Pou pou) {
        if (context.END_POU() != null) {
            InstructionList instructionList = new InstructionList();
            pou.getCodeFrameList().addFrame(instructionList);
            Token endPouToken = context.END_POU().getSymbol();
            pou.setEndColumn(((CToken)endPouToken).getEndColumn());
            pou.setEndLine(endPouToken.getLine());
        }
    }

    /**
     * The first IDENTIFIER is the function name. The return type comes from an elementary type
     * name if present, otherwise from a second IDENTIFIER wrapped in a TypeReference, otherwise it
     * stays null.
     */
    private Iec61131Function createFunction(IEC61131Parser.FunctionDeclContext context) {
        Iec61131Function function = new Iec61131Function(this.protectionState);

        Token nameToken = context.IDENTIFIER(0).getSymbol();
        // The visitor is scoped as GLOBAL_POU on channel A and named after the function, so every
        // declaration below lands in this function's symbol table.
        this.declVisitor = new Iec61131DeclVisitor(fileName, nameToken.getText(), SymbolClassEnum.GLOBAL_POU, this.ast.getTypeTable(), function.getSymbolTable(), EChannelIDs.CHANNEL_A);

        TypeReference typeReference = null;

        if (context.elementaryTypeName() != null) {
            typeReference = this.declVisitor.visitElementaryTypeName(context.elementaryTypeName());

        } else if (context.IDENTIFIER(1) != null) {
            CToken token = (CToken) context.IDENTIFIER(1).getSymbol();
            typeReference = new TypeReference(token);
        }

        function.setPouName(nameToken.getText());
        function.setLocation(new SourceLocation(this.fileName));
        // Start coordinates come from the FUNCTION keyword, not from the name token.
        CToken functionToken = (CToken) context.FUNCTION().getSymbol();
        function.setStartColumn(functionToken.getStartColumn());
        function.setStartLine(functionToken.getLine());
        function.setTypeReference(typeReference);

        // Input/output sections are visited before the function-local sections, so their entries
        // enter the symbol table first.
        for (IEC61131Parser.IoVarDeclsContext ioVarDecls : context.ioVarDecls()) {
            this.declVisitor.visitIoVarDecls(ioVarDecls);
        }

        for (IEC61131Parser.FunctionVarDeclsContext functionVarDecls : context.functionVarDecls()) {
            this.declVisitor.visitFunctionVarDecls(functionVarDecls);
        }
        return function;
    }

    /**
     * Built like a function but with no return type. After the I/O sections it visits the "other"
     * variable sections, and it starts at the FUNCTION_BLOCK keyword.
     */
    private Iec61131FunctionBlock createFunctionBlock(IEC61131Parser.FunctionBlockDeclContext context) {
        Iec61131FunctionBlock functionBlock = new Iec61131FunctionBlock(this.protectionState);

        Token nameToken = context.IDENTIFIER().getSymbol();
        this.declVisitor = new Iec61131DeclVisitor(fileName, nameToken.getText(), SymbolClassEnum.GLOBAL_POU, ast.getTypeTable(), functionBlock.getSymbolTable(), EChannelIDs.CHANNEL_A);

        functionBlock.setPouName(nameToken.getText());
        functionBlock.setLocation(new SourceLocation(this.fileName));
        CToken functionBlockToken = (CToken) context.FUNCTION_BLOCK().getSymbol();
        functionBlock.setStartColumn(functionBlockToken.getStartColumn());
        functionBlock.setStartLine(functionBlockToken.getLine());
        for (IEC61131Parser.IoVarDeclsContext ioVarDecls : context.ioVarDecls()) {
            this.declVisitor.visitIoVarDecls(ioVarDecls);
        }

        for (IEC61131Parser.OtherVarDeclsContext otherVarDecls : context.otherVarDecls()) {
            this.declVisitor.visitOtherVarDecls(otherVarDecls);
        }
        return functionBlock;
    }

    /**
     * Same steps as the function block, with the start position taken from the PROGRAM keyword.
     */
    private Iec61131Program createProgram(IEC61131Parser.ProgramDeclContext context) {

        Iec61131Program program = new Iec61131Program(this.protectionState);

        Token nameToken = context.IDENTIFIER().getSymbol();
        this.declVisitor = new Iec61131DeclVisitor(fileName, nameToken.getText(), SymbolClassEnum.GLOBAL_POU, ast.getTypeTable(), program.getSymbolTable(), EChannelIDs.CHANNEL_A);

        program.setPouName(nameToken.getText());
        program.setLocation(new SourceLocation(this.fileName));
        CToken programToken = (CToken) context.PROGRAM().getSymbol();
        program.setStartColumn(programToken.getStartColumn());
        program.setStartLine(programToken.getLine());
        for (IEC61131Parser.IoVarDeclsContext ioVarDecls : context.ioVarDecls()) {
            this.declVisitor.visitIoVarDecls(ioVarDecls);
        }

        for (IEC61131Parser.OtherVarDeclsContext otherVarDecls : context.otherVarDecls()) {
            this.declVisitor.visitOtherVarDecls(otherVarDecls);
        }
        return program;
    }
}
