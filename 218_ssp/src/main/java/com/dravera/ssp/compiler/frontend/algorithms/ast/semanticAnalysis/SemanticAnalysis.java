/*
 * Runs a fixed sequence of semantic checks over one Ast and collects the problems they find. Each
 * check gets a fresh checker that walks the whole tree or one of its parts: the type table, the
 * POU table or the software configuration. The sequence stops at the first checker that reports
 * errors, and that checker's errors are copied into the shared problems list. Later checks
 * therefore only run on trees that passed every earlier one. An InternalCompilerException from any
 * stage becomes a single INTERNAL_ERROR problem.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.common.CompilerVariations;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.frontend.generators.ArrayDeclarationVisitor;
import com.dravera.ssp.compiler.frontend.generators.StructDeclarationVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IProblem;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.Problem;

import java.util.ArrayList;

/**
 * Performs the semantic Analysis of an abstract Syntax Tree using its Visitor interface.
 *
 */
public class SemanticAnalysis 
{
	private final Ast ast;
	
	/**
	 * Filled only by analyse. Entries are appended and never removed, so a second analyse call
	 * adds to what is already there.
	 */
	private final ArrayList<IProblem> problems;

	/**
	 * Passed on to the array, struct and variable checkers, which are the only ones here that take
	 * it.
	 */
	private final CompilerVariations variations;
	
	/**
	 * Default Constructor.
	 * 
	 * @param the_ast
	 * @param instantitationInputData
	 * @param pCompilerVariations
	 */
	public SemanticAnalysis(final Ast the_ast,
							final ArrayList<String> instantitationInputData,
							final CompilerVariations pCompilerVariations)
	{
		// Starts empty, so getErrors called before analyse returns an empty list.
		problems = new ArrayList<>();
		
		this.ast = the_ast;
		this.variations = pCompilerVariations;
	}
	
	/**
	 * Initiate Semantic Analysis. Will add the list of detected problems into the list
	 * returned by {@link #getErrors()}. The checks stop at the first check that reports problems.
	 * 
	 * @return - <b>false</b> if there are problems detected. 
	 * 
	 */
	public boolean analyse() 
	{
		// One try block covers every stage, so an internal exception thrown at any point skips all
		// remaining checks.
		try
		{
			InlineFunctionCheckVisitor inlineFunctionCheckVisitor = new InlineFunctionCheckVisitor();
			ast.acceptWalker(inlineFunctionCheckVisitor);
		
			if (inlineFunctionCheckVisitor.hasError())
			{
				problems.addAll(inlineFunctionCheckVisitor.getErrors());
				return false;
			}
						
			// A single DoubleDeclarationVisitor is walked over three scopes in turn: type table,
			// POU table, then software configuration. reset is called before each reuse.
			DoubleDeclarationVisitor typeTableDoubleDeclarationVisitor = new DoubleDeclarationVisitor();
	
			ast.getTypeTable().acceptWalker(typeTableDoubleDeclarationVisitor);
			if (typeTableDoubleDeclarationVisitor.hasError())
			{
				problems.addAll(typeTableDoubleDeclarationVisitor.getErrors());
				return false;
			}
			
			typeTableDoubleDeclarationVisitor.reset();
			// Start at Root POU Table for identification of double declaration of Pous 
			ast.getPouTable().acceptWalker(typeTableDoubleDeclarationVisitor);
			if (typeTableDoubleDeclarationVisitor.hasError()) 
			{
				problems.addAll(typeTableDoubleDeclarationVisitor.getErrors());
				return false;
			}
			
			typeTableDoubleDeclarationVisitor.reset();
			// Start at SW Configuration for identification of double declarations
			ast.getSWConfiguration().acceptWalker(typeTableDoubleDeclarationVisitor);
			if (typeTableDoubleDeclarationVisitor.hasError()) 
			{
				problems.addAll(typeTableDoubleDeclarationVisitor.getErrors());
				return false;
			}

			// From this point on, the full tree is walked again by each new checker.
			final ArrayDeclarationVisitor arrayVisitor = new ArrayDeclarationVisitor(variations);
			ast.acceptWalker(arrayVisitor);

			if (arrayVisitor.hasError())
			{
				this.problems.addAll(arrayVisitor.getErrors());
				return false;
			}

			final StructDeclarationVisitor structVisitor = new StructDeclarationVisitor(variations);
			ast.acceptWalker(structVisitor);

			if (structVisitor.hasError())
			{
				this.problems.addAll(structVisitor.getErrors());
				return false;
			}

			final VariableCheckVisitor variableCheckVisitor = new VariableCheckVisitor(variations);
			ast.acceptWalker(variableCheckVisitor);
			if (variableCheckVisitor.hasError()) 
			{
				problems.addAll(variableCheckVisitor.getErrors());
				return false;
			}
	
			final QoDCheckVisitor qoDCheckVisitor = new QoDCheckVisitor();
			ast.acceptWalker(qoDCheckVisitor);
			if (qoDCheckVisitor.hasError()) 
			{
				problems.addAll(qoDCheckVisitor.getErrors());
				return false;
			}
			
			// Receives the type table but walks only the POU table.
			final EnumDeclVisitor enumDeclVisitor = new EnumDeclVisitor(ast.getTypeTable());
			ast.getPouTable().acceptWalker(enumDeclVisitor);
			if (enumDeclVisitor.hasError()) 
			{
				problems.addAll(enumDeclVisitor.getErrors());
				return false;
			}
	
			final InfiniteJumpLoopVisitor infiniteLoopCheckVisitor = new InfiniteJumpLoopVisitor();
			ast.acceptWalker(infiniteLoopCheckVisitor);
			if (infiniteLoopCheckVisitor.hasError()) 
			{
				problems.addAll(infiniteLoopCheckVisitor.getErrors());
				return false;
			}
		
			// setTypeTable must come before acceptWalker, because the walk needs the table already
			// set.
			ParameterAssignmentCheckVisitor binaryExpressionTypeCheckVisitor = new ParameterAssignmentCheckVisitor();
			binaryExpressionTypeCheckVisitor.setTypeTable(ast.getTypeTable());
			ast.acceptWalker(binaryExpressionTypeCheckVisitor);
			if (binaryExpressionTypeCheckVisitor.hasError()) 
			{
				problems.addAll(binaryExpressionTypeCheckVisitor.getErrors());
				return false;	
			}
						
			// Each remaining stage only runs once every stage above it has reported nothing.
			ILSyntaxChecker ilInstructionCheckVisitor = new ILSyntaxChecker();
			ast.acceptWalker(ilInstructionCheckVisitor);
			if (ilInstructionCheckVisitor.hasError()) 
			{
				problems.addAll(ilInstructionCheckVisitor.getErrors());
				return false;
			}
			
			final FunctionReturnValueVisitor functionReturnValuevisitor = new FunctionReturnValueVisitor();
			ast.acceptWalker(functionReturnValuevisitor);
			if (functionReturnValuevisitor.hasError()) 
			{
				problems.addAll(functionReturnValuevisitor.getErrors());
				return false;
			}
	
			ILJmpTypeVisitor jmpTypeCheckVisitor = new ILJmpTypeVisitor();
			ast.acceptWalker(jmpTypeCheckVisitor);
			if (jmpTypeCheckVisitor.hasError()) 
			{
				problems.addAll(jmpTypeCheckVisitor.getErrors());
				return false;
			}
	
			LoopCheckVisitor breakContinueCheckVisitor = new LoopCheckVisitor();
			ast.acceptWalker(breakContinueCheckVisitor);
			if (breakContinueCheckVisitor.hasError()) 
			{
				problems.addAll(breakContinueCheckVisitor.getErrors());
				return false;
			}
	
			ArraySubscriptTypeCheckVisitor arraySubscriptTypeCheckVisitor = new ArraySubscriptTypeCheckVisitor();
			ast.acceptWalker(arraySubscriptTypeCheckVisitor);
			if (arraySubscriptTypeCheckVisitor.hasError()) 
			{
				problems.addAll(arraySubscriptTypeCheckVisitor.getErrors());
				return false;
			}
	
			ControlStatementCheckVisitor sfcCheckVisitor = new ControlStatementCheckVisitor();
			ast.acceptWalker(sfcCheckVisitor);
			if (sfcCheckVisitor.hasError()) 
			{
				problems.addAll(sfcCheckVisitor.getErrors());
				return false;
			}

			// The last two checks are not visitors. They are built from the whole Ast and driven
			// by their own walk method, but report errors through the same hasError and getErrors
			// pair. For VarConfigSemanticChecks, hasError is true once its list holds at least one
			// problem.
			VarConfigSemanticChecks varConfigSemanticChecks = new VarConfigSemanticChecks(ast);
			varConfigSemanticChecks.walk();
			if(varConfigSemanticChecks.hasError())
			{
				problems.addAll(varConfigSemanticChecks.getErrors());
				return false;
			}
			
			DiagPouIOLocationChecks diagPouIOLocationChecks = new DiagPouIOLocationChecks(ast);
			diagPouIOLocationChecks.walk();
			if (diagPouIOLocationChecks.hasError()) 
			{
				problems.addAll(diagPouIOLocationChecks.getErrors());
				return false;
			}
			// Reached only when every stage passed, and then this call adds nothing to the
			// problems list.
			return true;
		} 
		catch (InternalCompilerException e) 
		{
			// Falls through to return false, so an internal error counts as a failed analysis.
			addInternalError(e);
		}
		return false;
	}

	/**
	 * @return the errors
	 */
	public ArrayList<IProblem> getErrors() 
	{
		// Returns the live list rather than a copy, so changes made by the caller are seen by
		// later analyse calls.
		return problems;
	}

	private void addInternalError(InternalCompilerException e) 
	{
		// No source location is set, because the exception carries only a message.
		final Problem p = new Problem();
		p.setErrorText(e.getMessage());
		p.setProblemType(EProblemType.INTERNAL_ERROR);
		problems.add(p);
	}
	
	/**
	 * @return the theAst
	 */
	public Ast getTheAst() 
	{
		return ast;
	}
}
