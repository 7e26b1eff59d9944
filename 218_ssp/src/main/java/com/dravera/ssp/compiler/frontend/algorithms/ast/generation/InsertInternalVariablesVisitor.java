/*
 * Walks an AST and adds the internal symbols that later stages need to the symbol tables it
 * passes. Each symbol table met is remembered as the current table, and later callbacks insert
 * into it, so a table must be visited before the nodes whose symbols belong in it. Variables with
 * an edge class get two BOOL companions, and each IEC 61131 function gets a return-value variable
 * in its own table. Non-empty instruction lists get one accumulator per nesting depth, and
 * non-inline calls get a function return value if none exists yet. The if, for, case and while
 * traversals reset a NO_TRAVERSAL state to WORKING, so their end callback still runs and sibling
 * nodes are still visited.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.generation;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.EdgeClassEnum;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ForStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.StatementList;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.WhileStatement;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.AccuVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.FunctionReturnValue;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;

import java.util.List;

/**
 * Visitor takes an AST and generates some internal variables in the symbol tables
 * found in the AST. These are two internal BOOL variables for each edge-triggered
 * variable, the return value variable of each IEC 61131 function, an internal accu
 * variable for each level of nested instruction lists and an additional function
 * return value for each function that is called (the latter are checked for existence).
 */
public class InsertInternalVariablesVisitor extends StateControlledVisitor
{
   /**
    * The table most recently begun. Every insertion except the function return value goes here.
    */
   private  ISymbolTable m_symbolTable = null;
   /**
    * Only the first six characters are kept when the depth is appended, so the name never grows
    * across nesting levels.
    */
   private String m_accuVariableName = "__accu";
   /**
    * Starts at -1 so that the outermost instruction list gets depth 0 and the accumulator
    * "__accu0".
    */
   private int m_parenthesisDepth = -1;
   
   public InsertInternalVariablesVisitor()
   {
      super();
   }
   
   @Override
   public void actOnSymbolTableBegin(SymbolTable element)
   {
      m_symbolTable = element;
   }
   
   @Override
   public void actOnVariableBegin(Variable var)
   {
      // Only variables with an edge class other than NONE get the companions.
      if (var.getEdgeClass() != EdgeClassEnum.NONE)
      {
         // add state variable for edge detection, has same storage class as "var"
         String name = "__m" + var.getName();
         // For a variable X this adds "__mX" here and "__qX" below, both BOOL and both with X's
         // storage class.
         Variable stateVar = new Variable(name);
         TypeReference tref = new TypeReference(ETypes.BOOL.getTypeName());
         // The type reference is resolved to the internal BOOL type right away, unlike the
         // function return value type, which gets only a name.
         tref.setReferencedType(InternalTypes.lookupType(ETypes.BOOL.getTypeName()));
         stateVar.setDeclaredType(tref);
         stateVar.setStorageClass( var.getStorageClass() );
         m_symbolTable.add(stateVar);
         
         // add second internal BOOL variable, same storage class as "var"
         name = "__q" + var.getName();
         Variable retainVar = new Variable(name);
         tref = new TypeReference(ETypes.BOOL.getTypeName());
         tref.setReferencedType(InternalTypes.lookupType(ETypes.BOOL.getTypeName()));
         retainVar.setDeclaredType(tref);
         retainVar.setStorageClass( var.getStorageClass() );
         m_symbolTable.add(retainVar);
      }
   }
   
   @Override
   public void actOnInstructionListBegin(InstructionList element)
   {
      // Empty lists still increment the depth, so the unconditional decrement in
      // actOnInstructionListEnd keeps the count balanced.
      if (! element.getContainedStatements().isEmpty() )
      {

         m_parenthesisDepth++;
      
         // Depth 9 or more is reported as a problem, but the accumulator is still named and
         // inserted.
         if (m_parenthesisDepth >= 9)
         {
            reportNodeProblem(element, EProblemType.INTERNAL_ERROR, "There are too many levels of parenthesis");
         }         // change accu name according to level
         // For example, at depth 2 "__accu" plus 2 gives "__accu2".
         m_accuVariableName = m_accuVariableName.substring(0,6) + m_parenthesisDepth;
         // check if variable already exists
         if (m_symbolTable.lookup(m_accuVariableName) == null)
         {
            // insert accu
            AccuVariable accu = new AccuVariable(m_accuVariableName);
            TypeReference typeref = new TypeReference(ETypes.ACCUMULATOR.getTypeName());
            typeref.setReferencedType(InternalTypes.lookupType(ETypes.ACCUMULATOR.getTypeName()));
            accu.setDeclaredType(typeref);
            m_symbolTable.add(accu);
         }
      } else
          m_parenthesisDepth++;
   }
   
   @Override
   public void actOnInstructionListEnd(InstructionList element)
   {
      // Runs for empty and non-empty lists alike, matching the increment in both branches of the
      // begin callback.
      m_parenthesisDepth--;
   }
   
   @Override
   public void actOnIec61131FunctionBegin(Iec61131Function element)
   {
      // Uses the function's own symbol table, not the current one, so the return value is local to
      // the function.
      SymbolTable sytab = element.getSymbolTable();
      // return value always has same name as function, has the return type of the function
      // and is stored in RAM
      Variable variable = new Variable(element.getPouName());
      variable.setSymbolClass(SymbolClassEnum.RETURN_VALUE);
      variable.setStorageClass(StorageClassEnum.RAM);
      variable.setImplicit(true);
      variable.setDeclaredType(element.getTypeReference());
      sytab.add(variable);
   }
   
   @Override
   public void actOnFunctionCallExpressionBegin(FunctionCallExpression element)
   {
      // Inline calls are skipped and get no return-value symbol.
      if (!element.isInline())
         declareFunctionReturnValue(element.getReferencedFunction());
   }
   @Override
   public void actOnFunctionCallInstructionBegin(FunctionCallInstruction element)
   {
      if (!element.isInline())
         declareFunctionReturnValue(element.getReferencedFunction());
   }
   private void declareFunctionReturnValue(FunctionReference funcRef)
   {
      // TODO: move this functionality to a separate visitor
      String varName = null;
      String typeName = null;
      // If either lookup throws, the error is reported and processing continues with the names not
      // yet read.
      try
      {
         varName = funcRef.getName();
         typeName = funcRef.getTypeName();
      } catch (InternalCompilerException ex)
      {
         ex.printStackTrace();
         reportInternalError(ex, funcRef);
      }
      // The symbol is added only when the current table has nothing under that name, so repeated
      // calls to the same function declare it once.
      List funcList = m_symbolTable.lookup(varName);
      if (funcList == null || funcList.size() == 0)
      {
         FunctionReturnValue frv = new FunctionReturnValue(varName);
         // The type reference carries only the type name and is not resolved here.
         frv.setDeclaredType(new TypeReference(typeName));
         m_symbolTable.add(frv);
      }
   }

   /**
    * The begin callback may set NO_TRAVERSAL to skip the children. Resetting it to WORKING
    * afterwards lets the end callback run and keeps the walk going for the following nodes.
    */
   @Override
   public void traverseIfBranch(IfBranch element)
   {
      actOnIfBranchBegin(element);
      Expression expr = element.getExpression();
      StatementList statements = element.getStatementList();
      // The condition is walked before the branch statements.
      if (getState() == VisitorStateEnum.WORKING && expr != null) expr.acceptWalker(this);
      if (getState() == VisitorStateEnum.WORKING && statements != null) statements.acceptWalker(this);
      if (getState() == VisitorStateEnum.NO_TRAVERSAL) setState(VisitorStateEnum.WORKING);
      if (getState() == VisitorStateEnum.WORKING) actOnIfBranchEnd(element);
   }
   
   @Override
   public void traverseForStatement(ForStatement element)
   {
      actOnForStatementBegin(element);
      VariableReference controlVar = element.getControlVariable();
      Expression initialExpr = element.getInitExpr();
      Expression finalExpr = element.getFinalExpr();
      Expression loopExpr = element.getLoopExpr();
      StatementList statements = element.getStatementList();
      // Children are walked in a fixed order: control variable, initial, final and step
      // expressions, then the body. Each step is checked against the state, so a callback that
      // changes it stops the remaining steps.
      if (getState() == VisitorStateEnum.WORKING && controlVar != null) controlVar.acceptWalker(this);
      if (getState() == VisitorStateEnum.WORKING && initialExpr != null) initialExpr.acceptWalker(this);
      if (getState() == VisitorStateEnum.WORKING && finalExpr != null) finalExpr.acceptWalker(this);
      if (getState() == VisitorStateEnum.WORKING && loopExpr != null) loopExpr.acceptWalker(this);
      if (getState() == VisitorStateEnum.WORKING && statements != null) statements.acceptWalker(this);
      if (getState() == VisitorStateEnum.NO_TRAVERSAL) setState(VisitorStateEnum.WORKING);
      if (getState() == VisitorStateEnum.WORKING) actOnForStatementEnd(element);
   }
   
   @Override
   public void traverseCaseStatement(CaseStatement element)
   {
      actOnCaseStatementBegin(element);
      Expression selectorExpr = element.getCondition();
      // The selector is walked first, then each branch in list order.
      if (getState() == VisitorStateEnum.WORKING && selectorExpr != null) selectorExpr.acceptWalker(this);
      if (getState() == VisitorStateEnum.WORKING)
         for (CaseBranch br : element.getContainedBranches())
         {
            br.acceptWalker(this);
         }
      // As in the other traversals, NO_TRAVERSAL only suppresses this node's children and does not
      // affect the end callback.
      if (getState() == VisitorStateEnum.NO_TRAVERSAL) setState(VisitorStateEnum.WORKING);
      if (getState() == VisitorStateEnum.WORKING) actOnCaseStatementEnd(element);
   }

   @Override
   public void traverseWhileStatement(WhileStatement element)
   {
      actOnWhileStatementBegin(element);
      Expression expr = element.getCondition();
      StatementList statements = element.getStatementList();

      // The loop condition is walked before the loop body.
      if (getState() == VisitorStateEnum.WORKING && expr != null) expr.acceptWalker(this);
      if (getState() == VisitorStateEnum.WORKING && statements != null) statements.acceptWalker(this);
      if (getState() == VisitorStateEnum.NO_TRAVERSAL) setState(VisitorStateEnum.WORKING);
      if (getState() == VisitorStateEnum.WORKING) actOnWhileStatementEnd(element);
   }
}
