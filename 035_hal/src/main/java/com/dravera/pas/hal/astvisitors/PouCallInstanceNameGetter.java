package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;

/*
* Get the instancename of the actual POU-Call by visiting it.
*/
public class PouCallInstanceNameGetter extends AnalysisAdapter
{
   /**
    * Null unless a call case matched and a name was found; an LD call without a variable operand
    * leaves it null.
    */
   private String _varName = null;
   private boolean _isFBCall = false;
   private boolean _isFunctionCall = false;

   /*
    * Getter of extracted variable name.
    */
   public String getVarName()
   {
      return _varName;
   }

   /*
    * Getter if it is a FB-Call.
    */
   public boolean isFBCall()
   {
      return _isFBCall;

   }

   /*
    * Getter if it is a Function-Call.
    */
   public boolean isFunctionCall()
   {
      return _isFunctionCall;
   }

   /*
    * Method to reset all cached flags / values.
    */
   public void reset()
   {
      // Call this between visits, because the case methods set flags and never clear them.
      _varName = null;
      _isFBCall = false;
      _isFunctionCall = false;
   }

   /*
    * Extract the name and set fbcall-flag (IL)
    *
    * @param node
    */
   public void caseACalcIlOperation(ACalcIlOperation node)
   {
      // The cast assumes the FB name is always a variable reference; any other node type throws
      // ClassCastException.
      _varName = ((AVariableReference)node.getFbName()).getName().getText();
      _isFBCall = true;
   }

   /*
    * Extract the name and set fbcall-flag (IL)
    *
    * @param node
    */
   public void caseACalcnIlOperation(ACalcnIlOperation node)
   {
      _varName = ((AVariableReference)node.getFbName()).getName().getText();
      _isFBCall = true;
   }

   /*
    * Extract the name and set fbcall-flag (IL)
    *
    * @param node
    */
   public void caseACalIlOperation(ACalIlOperation node)
   {
      _varName = ((AVariableReference)node.getFbName()).getName().getText();
      _isFBCall = true;
   }

   /*
    * Extract the name and set fbcall-flag (IL)
    *
    * @param node
    */
   public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
   {
      _varName = ((AVariableReference)node.getFbName()).getName().getText();
      _isFBCall = true;
   }

   /*
    * Extract the name and set fbcall-flag (IL)
    *
    * @param node
    */
   public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
   {
      _varName = ((AVariableReference)node.getFbName()).getName().getText();
      _isFBCall = true;
   }

   /*
    * Extract the name and set fbcall-flag (IL)
    *
    * @param node
    */
   public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node)
   {
      _varName = ((AVariableReference)node.getFbName()).getName().getText();
      _isFBCall = true;
   }

   /*
    * Extract the name and set fbcall-flag (ST)
    *
    * @param node
    */
   public void caseAFbInvocationStatement(AFbInvocationStatement node)
   {
      _varName = ((AVariableReference)node.getFbName()).getName().getText();
      _isFBCall = true;
   }

   /*
    * Extract the name and set fbcall-flag (LD)
    *
    * @param node
    */
   public void caseACalLDNode(ACalLDNode node)
   {
      // Each level of the LD operand is checked before casting, so unexpected shapes leave the
      // name unset instead of throwing.
      if (node.getVarref() instanceof AOperandIdable)
      {
         AOperandIdable varop = (AOperandIdable)node.getVarref();
         // The Object casts allow an instanceof test between types the compiler treats as
         // unrelated.
         if ((Object)varop.getOperand() instanceof AVariableOperand)
         {
            AVariableOperand varop2 = (AVariableOperand)(Object)varop.getOperand();
            AVariableReference varNode = (AVariableReference)varop2
               .getVariableReference();
            if (varNode != null)
            {
               if (varNode.getName() != null)
               {
                  _varName = varNode.getName().getText();
               }
            }
         }
      }
      // The FB flag is set even when no name could be extracted.
      _isFBCall = true;
   }

   /*
    * Set function-call-flag (LD)
    *
    * @param node
    */
   public void caseAFuncLDNode(AFuncLDNode node)
   {
      // Function calls have no instance, so only the flag is set and the name stays null.
      _isFunctionCall = true;
   }

   /*
    * Set function-call-flag (IL)
    *
    * @param node
    */
   public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
   {
      _isFunctionCall = true;
   }

   /*
    * Set function-call-flag (ST)
    *
    * @param node
    */
   public void caseAFunctionExpression(AFunctionExpression node)
   {
      _isFunctionCall = true;
   }

   /*
    * Set function-call-flag (IL)
    *
    * @param node
    */
   public void caseAFunctionIlOperation(AFunctionIlOperation node)
   {
      _isFunctionCall = true;
   }
}
