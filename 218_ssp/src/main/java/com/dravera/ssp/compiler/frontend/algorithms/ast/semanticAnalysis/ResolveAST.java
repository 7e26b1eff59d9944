/*
 * Runs the resolve phase over a parsed AST as a fixed sequence of passes. They are inline call
 * extraction, internal variable insertion, pou type generation, array index checks and reference
 * resolution, followed by recursive type detection, unary operator chains and literal values. Type
 * checks follow over the type table and the global symbol table, then the accu pass, a type check
 * of the pou table and implicit conversion fixing. Each pass runs only if every earlier pass
 * reported no error. The first failing pass copies its problems into listOfErrors, and resolve
 * returns false. A full run marks the AST resolved, after which resolve throws.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.CalcLiteralValuesVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.ExtractInlineFunctionVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.InsertInternalVariablesVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.ast.generation.PouTypesGenerator;
import com.dravera.ssp.compiler.frontend.algorithms.ast.misc.ProblemExtractionVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Resolve phase for the frontend. This phase checks the semantic correctness and extracts inline function calls.
 *
 */
public class ResolveAST {

    private final Ast theAst;
    private final ArrayList<IProblem> listOfErrors = new ArrayList<>();
    private final ArrayList<String> sourceNames;
    private final CompilerVariations compilerVariations;

    /**
     * In lib mode an AST whose parse is not completed is accepted, while a null AST is rejected in
     * either mode.
     */
    public ResolveAST(Ast ast, ArrayList<String> sourceNames, boolean isLibMode, CompilerVariations compilerVariations) {
        this.theAst = ast;
        this.sourceNames = sourceNames;
        this.compilerVariations = compilerVariations;

        if(theAst == null || !isLibMode && !getTheAst().isParsedCompleted()) {
            throw new InternalCompilerException("AST has not been generated.");
        }
    }

    /**
     * Executes the resolve phase. The errors that are discovered are collected and can be retrieved by @see ResolveAST#getErrors()
     *
     * @return true, if the AST was resolved without errors, otherwise false
     */
    public boolean resolve() {
        // This check sits outside the try, so its exception reaches the caller instead of becoming
        // an entry in the error list.
        if(theAst.isResolved()) {
            throw new InternalCompilerException("AST has already been resolved.");
        }

        try {
            ExtractInlineFunctionVisitor extractInlineVisitor = new ExtractInlineFunctionVisitor(this.compilerVariations);
            theAst.acceptWalker(extractInlineVisitor);
            if (extractInlineVisitor.hasError()) {
                // Some passes leave their problems on AST nodes, gathered by extractProblems;
                // others hand back their own getErrors list.
                listOfErrors.addAll((extractProblems()));
                return false;
            }

            InsertInternalVariablesVisitor insertInternalVariablesVisitor = new InsertInternalVariablesVisitor();
            theAst.acceptWalker(insertInternalVariablesVisitor);
            if (insertInternalVariablesVisitor.hasError()) {
                listOfErrors.addAll((extractProblems()));
                return false;
            }

            // Receives the type table and source names, and walks only the pou table rather than
            // the whole AST.
            PouTypesGenerator pouTypesGeneratorVisitor = new PouTypesGenerator(theAst.getTypeTable(), this.sourceNames);
            theAst.getPouTable().acceptWalker(pouTypesGeneratorVisitor);
            if (pouTypesGeneratorVisitor.hasError()) {
                listOfErrors.addAll(pouTypesGeneratorVisitor.getErrors());
                return false;
            }

            ArrayIndexVisitor arrayIndexVisitor = new ArrayIndexVisitor();
            theAst.acceptWalker(arrayIndexVisitor);
            if (arrayIndexVisitor.hasError()) {
                listOfErrors.addAll(extractProblems());
                return false;
            }

            ResolveReferencesVisitor resolveReferencesVisitor = new ResolveReferencesVisitor(theAst);
            theAst.acceptWalker(resolveReferencesVisitor);
            if (resolveReferencesVisitor.hasError()) {
                listOfErrors.addAll(resolveReferencesVisitor.getErrors());
                return false;
            }

            RecursiveDeclarationChecker recursiveDeclarationChecker = new RecursiveDeclarationChecker();
            recursiveDeclarationChecker.checkTypes(theAst.getTypeTable());
            if(recursiveDeclarationChecker.hasError()) {
                listOfErrors.addAll(recursiveDeclarationChecker.getErrors());
                return false;
            }

            ResolveUnaryOperatorChains resolveUnaryOperatorChains = new ResolveUnaryOperatorChains();
            theAst.acceptWalker(resolveUnaryOperatorChains);
            if(resolveUnaryOperatorChains.hasError()) {
                listOfErrors.addAll(resolveUnaryOperatorChains.getErrors());
                return false;
            }

            CalcLiteralValuesVisitor calcLiteralValuesVisitor = new CalcLiteralValuesVisitor(theAst.getTypeTable());
            theAst.acceptWalker(calcLiteralValuesVisitor);
            if (calcLiteralValuesVisitor.hasError()) {
                listOfErrors.addAll(calcLiteralValuesVisitor.getErrors());
                return false;
            }

            // This first TypeCheckVisitor gets no type table and walks the type table itself. The
            // next two instances are given the type table and walk the global symbol table and,
            // after ResolveAccuVisitor, the pou table.
            TypeCheckVisitor elementaryTypeCheckVisitor = new TypeCheckVisitor();
            theAst.getTypeTable().acceptWalker(elementaryTypeCheckVisitor);
            if(elementaryTypeCheckVisitor.hasError()) {
                listOfErrors.addAll(elementaryTypeCheckVisitor.getErrors());
                return false;
            }

            TypeCheckVisitor typeCheckVisitor = new TypeCheckVisitor(theAst.getTypeTable());
            theAst.getSWConfiguration().getGlobalSymbolTable().acceptWalker(typeCheckVisitor);
            if(typeCheckVisitor.hasError()) {
                listOfErrors.addAll(typeCheckVisitor.getErrors());
                return false;
            }

            ResolveAccuVisitor accuVisitor = new ResolveAccuVisitor();
            theAst.acceptWalker(accuVisitor);
            if(accuVisitor.hasError()) {
                listOfErrors.addAll(accuVisitor.getErrors());
                return false;
            }

            typeCheckVisitor = new TypeCheckVisitor(theAst.getTypeTable());
            theAst.getPouTable().acceptWalker(typeCheckVisitor);
            if(typeCheckVisitor.hasError()) {
                listOfErrors.addAll(typeCheckVisitor.getErrors());
                return false;
            }

            // Its errors are not checked, so nothing it reports can stop setResolved.
            ImplicitConversionFixerVisitor implicitConversionFixerVisitor = new ImplicitConversionFixerVisitor();
            theAst.getPouTable().acceptWalker(implicitConversionFixerVisitor);

            // Reached only when every checked pass succeeded. An early return leaves the AST
            // unresolved, so resolve may be called again, and it appends to the same list.
            theAst.setResolved();

            return true;
        } catch (InternalCompilerException ice) {
            addInternalError(ice);
            return false;
        }
    }

    private LinkedList<IProblem> extractProblems() {
        ProblemExtractionVisitor problemExtractionVisitor = new ProblemExtractionVisitor();
        theAst.acceptWalker(problemExtractionVisitor);

        // If the failing pass left no problem on any node, a placeholder INTERNAL_ERROR with a
        // trace log is returned. This way a pass reported through this method never fails with an
        // empty problem list.
        if (problemExtractionVisitor.getAllErrors().isEmpty()) {
            Problem problem = new Problem();
            problem.setProblemType(EProblemType.INTERNAL_ERROR);
            problem.setErrorText("Syntax Error... check the logger");
            problem.addTraceLog();

            LinkedList<IProblem> internalErrors = new LinkedList<>();
            internalErrors.add(problem);
            return internalErrors;
        } else {
            return problemExtractionVisitor.getAllErrors();
        }
    }


    public ArrayList<IProblem> getErrors() {
        // Returns the live list, which is never cleared, so the caller sees any additions from
        // later resolve calls.
        return listOfErrors;
    }

    private void addInternalError(InternalCompilerException ice) {
        Problem internal = new Problem();
        internal.setErrorText(ice.getMessage());
        internal.setProblemType(EProblemType.INTERNAL_ERROR);
        // The problem gets only a message and a type, with no node attached.
        listOfErrors.add(internal);
    }

    public Ast getTheAst(){
        return this.theAst;
    }
}
