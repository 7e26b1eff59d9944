/*
 * Reports formal parameters that are named in a call but do not resolve to a declared parameter of
 * the callee. The in/out hooks maintain a stack of the enclosing call-like nodes: function
 * expressions, FB invocations, LD function and call nodes, IL call operations, user-defined
 * variables and user types. Each node is pushed before its children are visited and popped
 * afterwards, so the top of the stack is always the innermost one. Each parameter or
 * struct-initialiser case records an input or output direction before descending. When the walk
 * reaches a parameter reference, caseAParamVariableReference uses the recorded direction and the
 * callee name from validCall to add the matching error, or to remove stale ones.
 * setErrorsFromCollection drives incremental runs by re-walking changed variables and types.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AInLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AVarStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.decorate.parameters.ParamDirection;
import com.dravera.pas.hal.internal.semantics.errorsetting.SetErrorFromCollectionUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;

/**
 * Walks a comp emitting VAR_FORMAL_INPUT_PARAM_NOT_DECL/VAR_FORMAL_OUTPUT_PARAM_NOT_DECL
 */
public class FormalParamUsedButNotDeclared extends ErrorSetter
{
   /**
    * The innermost call-like node is on top. For f(g(x := 1)), g is on top while x is being
    * visited, and f is on top again after g is popped.
    */
   private Deque<TextNode> _callStack = new ArrayDeque<TextNode>();   
   /**
    * Holds the direction of the most recently entered parameter case. It is never reset, so a
    * reference outside any parameter case sees whatever was set last, or null before the first
    * one.
    */
   private ParamDirection _direction;
   
   public FormalParamUsedButNotDeclared( AstController ctrler )
   {
      super( ctrler );
   }

   /**
    *  Visits the changed user defined variables and user types
    */
   @Override
   public void setErrorsFromCollection()
   {
      // Called with this visitor and the controller before the two loops below.
      SetErrorFromCollectionUtils.incrementalParameterEffected( this, _astCtrler );
      
      // Only AUserDefinedVariable instances are re-walked; other kinds of changed variables are
      // ignored here.
      for( PVariable var : _astCtrler.getDecorationManager().getChangedVars() )
      {
         if (var instanceof AUserDefinedVariable)
         {
            // Visiting also removes errors that no longer apply
            var.apply(this);
         }
      }
      
      // Changed user types are re-walked through their node. This visits their struct
      // initialisers, where any unresolved member name is reported.
      for( IType type : _astCtrler.getDecorationManager().getChangedTypes() )
      {
         if( type instanceof AUserType )
         {
            type.getNode().apply( this );
         }
      }

   }
   
   /**
    * The inherited case method calls in, then visits the children, then calls out. Pushing here
    * and popping in the matching out keeps the stack balanced for every nesting depth.
    */
   public void inAFunctionExpression(AFunctionExpression node)
   {
      _callStack.push(node);
   }
   
   /**
    * The case overrides in this group only delegate to super, which is what triggers the in and
    * out hooks around the children.
    */
   @Override
   public void caseAFunctionExpression(AFunctionExpression node)
   {
      super.caseAFunctionExpression(node);
   }
   
   public void outAFunctionExpression(AFunctionExpression node)
   {
      popStack();
   }
   
   public void inAFbInvocationStatement(AFbInvocationStatement node)
  {
      _callStack.push(node);
  }
   
   @Override
   public void caseAFbInvocationStatement(AFbInvocationStatement node)
   {
      super.caseAFbInvocationStatement(node);
   }
   
   public void outAFbInvocationStatement(AFbInvocationStatement node)
  {
      popStack();
  }

   public void inAFuncLDNode(AFuncLDNode node)
   {
      _callStack.push(node);
   }
   
   @Override
   public void caseAFuncLDNode(AFuncLDNode node)
   {
      super.caseAFuncLDNode(node);
   }
   
   public void outAFuncLDNode(AFuncLDNode node)
   {
      popStack();
   }
   
   public void inACalLDNode(ACalLDNode node)
   {
      _callStack.push(node);
   }
   
   @Override
   public void caseACalLDNode(ACalLDNode node)
   {
      super.caseACalLDNode(node);
   }
   
   public void outACalLDNode(ACalLDNode node)
   {
      popStack();
   }
   
   public void inAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
   {
      _callStack.push(node);
   }
   
   @Override
   public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
   {
      super.caseAFormalFuncCallIlOperation(node);
   }
   
   public void outAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node)
   {
      popStack();
   }

   public void inACalcIlOperation(ACalcIlOperation node)
   {
      _callStack.push(node);
   }
   
   @Override
   public void caseACalcIlOperation(ACalcIlOperation node)
   {
      super.caseACalcIlOperation(node);
   }
   
   public void outACalcIlOperation(ACalcIlOperation node)
   {
      popStack();
   }
   
   public void inACalcnIlOperation(ACalcnIlOperation node)
   {
      _callStack.push(node);
   }
   
   @Override
   public void caseACalcnIlOperation(ACalcnIlOperation node)
   {
      super.caseACalcnIlOperation(node);
   }
   
   public void outACalcnIlOperation(ACalcnIlOperation node)
   {
      popStack();
   }
   
   public void inACalIlOperation(ACalIlOperation node)
   {
      _callStack.push(node);
   }
   
   @Override
   public void caseACalIlOperation(ACalIlOperation node)
   {
      super.caseACalIlOperation(node);
   }
   
   public void outACalIlOperation(ACalIlOperation node)
   {
      popStack();
   }
   
   /**
    * Pushed so that struct-element initialisers inside a variable declaration take their type name
    * from this variable.
    */
   public void inAUserDefinedVariable(AUserDefinedVariable node)
   {
      _callStack.push(node);
   }
   
   @Override
   public void caseAUserDefinedVariable(AUserDefinedVariable node)
   {
      super.caseAUserDefinedVariable(node);
   }
   
   /**
    * Pops directly rather than through popStack; the effect is the same.
    */
   public void outAUserDefinedVariable(AUserDefinedVariable node)
   {
      _callStack.pop();
   }
   
   /**
    * Pushed so that struct initialisers inside a user type resolve against that type's name.
    */
   public void inAUserType(AUserType node)
   {
      _callStack.push(node);
   }
   
   @Override
   public void caseAUserType(AUserType node)
   {
      super.caseAUserType(node);
   }
   
   public void outAUserType(AUserType node)
   {
      _callStack.pop();
   }
   
   /**
    * ArrayDeque.pop throws on an empty deque. Pairing every push with exactly one pop keeps the
    * stack non-empty while nodes are inside a call.
    */
   private void popStack()
   {
      _callStack.pop();
   }
   
   /**
    * Returns the name of the callee for the top stack entry, or null if no name can be found. The
    * stack must not be empty, because peek then returns null.
    */
   private String validCall()
   {
      PouFromCallGetter pouGetter = new PouFromCallGetter();
      // The POU lookup runs for every top entry, but its result is used only in the final branch.
      _callStack.peek().apply(pouGetter);
      // For variables and user types, the name comes from the resolved user type. Each link in the
      // chain is null-checked, so an unresolved type yields null.
      if( _callStack.peek() instanceof AUserDefinedVariable)
      {
         if(((AUserDefinedVariable)_callStack.peek()).getUserType() != null 
               && ((AUserDefinedVariable)_callStack.peek()).getUserType().getType() != null
               && ((AUserDefinedVariable)_callStack.peek()).getUserType().getType().getTypeName() != null)   
         {
            return ((AUserDefinedVariable)_callStack.peek()).getUserType().getType().getTypeName();
         }
      }
      else if(_callStack.peek() instanceof AUserType)
      {
         if(((AUserType)_callStack.peek()).getUserType() != null 
               && ((AUserType)_callStack.peek()).getUserType().getType() != null
               && ((AUserType)_callStack.peek()).getUserType().getType().getTypeName() != null)
         {
            return ((AUserType)_callStack.peek()).getUserType().getType().getTypeName();
         }
      }
      else
      {
         // For call nodes, the lookup finds the called POU. PouNameGetter then reads its name, and
         // null is returned when either step yields nothing.
         TextNode pou = pouGetter.getPou();
         if(pou != null)
         {
            PouNameGetter pouNameGetter = new PouNameGetter();
            pou.apply(pouNameGetter);
            if (pouNameGetter.getName() != null)
            {
               return pouNameGetter.getName();
            }
         }
      }
      return null;
   }
   
   /**
    * The direction cases in this group set the field before calling super, so any parameter
    * reference nested below sees the direction of its own assignment.
    */
   @Override
   public void caseAInputIlParam(AInputIlParam node) 
   {
      _direction = ParamDirection.INPUT;
      super.caseAInputIlParam(node);
   }
   
   /**
    * Ladder (LD) output assignments are classified as OUTPUT.
    */
   @Override
   public void caseAOutLDParamAssignment(AOutLDParamAssignment node)
   {
      _direction = ParamDirection.OUTPUT;
      super.caseAOutLDParamAssignment(node);
   }
   
   @Override
   public void caseAInLDParamAssignment(AInLDParamAssignment node)
   {
      _direction = ParamDirection.INPUT;
      super.caseAInLDParamAssignment(node);
   }
   
   @Override
   public void caseAOutputIlParam(AOutputIlParam node)
   {
      _direction = ParamDirection.OUTPUT;
      super.caseAOutputIlParam(node);
   }
   
   /**
    * Negated IL output parameters count as OUTPUT, the same as plain IL outputs.
    */
   @Override
   public void caseANoutputIlParam(ANoutputIlParam node)
   {
      _direction = ParamDirection.OUTPUT;
      super.caseANoutputIlParam(node);
   }
   
   @Override
   public void caseAInputParamAssignment(AInputParamAssignment node) 
   {
      _direction = ParamDirection.INPUT;
      super.caseAInputParamAssignment(node);
   }
   
   /**
    * Inverted output assignments count as OUTPUT, so unresolved names there get the output error.
    */
   @Override
   public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node)
   {
      _direction = ParamDirection.OUTPUT;
      super.caseAInvertedOutputParamAssignment(node);
   }
   
   @Override
   public void caseAOutputParamAssignment(AOutputParamAssignment node)
   {
      _direction = ParamDirection.OUTPUT;
      super.caseAOutputParamAssignment(node);
   }
   
   /**
    * All five kinds of struct element initialiser count as INPUT, so an unresolved member name
    * there gets the input error.
    */
   @Override
   public void caseAArrayStructElemInit(AArrayStructElemInit node)
   {
      _direction = ParamDirection.INPUT;
      super.caseAArrayStructElemInit(node);
   }
   
   @Override
   public void caseAEnumStructElemInit(AEnumStructElemInit node)
   {
      _direction = ParamDirection.INPUT;
      super.caseAEnumStructElemInit(node);
   }
   
   @Override
   public void caseALiteralStructElemInit(ALiteralStructElemInit node)
   {
      _direction = ParamDirection.INPUT;
      super.caseALiteralStructElemInit(node);
   }
   
   @Override
   public void caseAStructElemInit(AStructElemInit node)
   {
      _direction = ParamDirection.INPUT;
      super.caseAStructElemInit(node);
   }
   
   @Override
   public void caseAVarStructElemInit(AVarStructElemInit node)
   {
      _direction = ParamDirection.INPUT;
      super.caseAVarStructElemInit(node);
   }
         
   @Override
   public void caseAParamVariableReference(AParamVariableReference node)
   {
      // Children are visited first; the error logic then looks only at this node.
      super.caseAParamVariableReference(node);
      // A null variable means the name did not resolve. If validCall also gives no callee name,
      // the else branch runs and clears errors instead of adding one.
      if(node.getVariable() == null && validCall() != null)
      {
         // The arguments are the parameter name and then the callee name. For F(X := 1) where F
         // declares no X, they are X and F.
         ArrayList<String> arguments = new ArrayList<String>();
         arguments .add(node.getName().getText());
         arguments.add(validCall());
         TextPosition pos = Utilities.createTextPositionFromNode(node.getName());
         
         // Output parameters get the output error, all others the input error
         if( _direction == ParamDirection.OUTPUT )
         {
            // In graphical code the error is tied to the id of the enclosing LD node rather than
            // to a text position.
            if( Utilities.isGraphLanguage( node ) )
            {
               PIdable ldNode = Utilities.ReverseUpToPIdableLDNode(node);
               IdableTextError ite = new IdableTextError( ErrorCodes.VAR_FORMAL_OUTPUT_PARAM_NOT_DECL, arguments, ldNode.getNodeId().getText() );
               
               if( Utilities.ReverseUpToPSfcNodeOrParameter( node ) != null )
               {
                  // Within SFC the error gets the position of the parameter name
                  ite.setPosition( pos );
               }

               node.addError( ite );
            }
            else
            {
               node.addError(new TextError(ErrorCodes.VAR_FORMAL_OUTPUT_PARAM_NOT_DECL, arguments, pos));
            }
         }
         else
         {
            if( Utilities.isGraphLanguage( node ) )
            {
               PIdable ldNode = Utilities.ReverseUpToPIdableLDNode(node);
               IdableTextError ite = new IdableTextError( ErrorCodes.VAR_FORMAL_INPUT_PARAM_NOT_DECL, arguments, ldNode.getNodeId().getText() );
               
               if( Utilities.ReverseUpToPSfcNodeOrParameter( node ) != null )
               {
                  // Within SFC the error gets the position of the parameter name
                  ite.setPosition( pos );
               }

               node.addError( ite );
            }
            else
            {
               node.addError(new TextError(ErrorCodes.VAR_FORMAL_INPUT_PARAM_NOT_DECL, arguments, pos));
            }
         }
      }
      else
      {
         // Both codes are removed, so a reference that now resolves, or whose callee name is no
         // longer found, drops either stale error.
         HashSet<ErrorCodes> removableErrorCodes = new HashSet<ErrorCodes>();
         removableErrorCodes.add(ErrorCodes.VAR_FORMAL_INPUT_PARAM_NOT_DECL);
         removableErrorCodes.add(ErrorCodes.VAR_FORMAL_OUTPUT_PARAM_NOT_DECL);
         removeError(node, removableErrorCodes);
      }
   }
   
   @Override
   public void caseAUnrecognisedElem(AUnrecognisedElem node) 
   {
     // NOOP to prevent visiting children
   }
   
   public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
   {
      // NOOP to prevent any recursion
   }

   @Override
   public void caseAUnrecognisedCodeSection(AUnrecognisedCodeSection node) 
   {
      // NOOP to prevent visiting children
   }

   public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) 
   {
      // NOOP to prevent any recursion
   }
}
