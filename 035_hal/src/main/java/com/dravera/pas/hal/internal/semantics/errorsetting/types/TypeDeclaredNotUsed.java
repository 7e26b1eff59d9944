/*
 * Reports declared types, function blocks and functions whose reference list is empty as declared
 * but not used, and removes that error from those whose list is null or non-empty.
 * setErrorsFromCollection goes through the user-defined types and function definitions gathered by
 * the AstController's collector proxies. For each unreferenced type it applies this visitor to the
 * type node, so the matching case method decides whether to report it. The same case methods run
 * when the visitor walks a tree. There _withinStruct, raised and lowered by the structure enter
 * and leave hooks, keeps members of a structure from being reported. Programs and global
 * declaration elements have empty case methods, so their contents are not walked.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.types;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class creates Errors for a types which has been declared but not used
 * by anyone.
 * 
 */
public class TypeDeclaredNotUsed extends ErrorSetter
{
  /**
   * Depth of the structure declarations being visited: 0 at top level, 1 inside one structure, 2
   * inside a structure nested in another. Every type case method reports only at 0, so a member
   * type with no references of its own is not flagged.
   */
  private int _withinStruct = 0;
  
  public TypeDeclaredNotUsed(AstController astCtrler)
  {
    super(astCtrler);
  }
  
  /**
   * Runs two passes, types first and then functions. In each pass an entry whose reference list is
   * null or non-empty only loses its old error, while an entry whose list is empty is checked
   * again. For example, a type with references [a, b] is cleared, while one with [] is visited
   * and, at depth 0, gets TYPE_DECLARED_NOT_USED.
   */
  public void setErrorsFromCollection()
  {
    // The map's keys are not used; each value is taken as the list of types gathered under one
    // key.
    Iterator iter = _astCtrler.getUserDefinedTypeCollectorProxy().getAllUserDefinedTypes().values().iterator();
    while(iter.hasNext())
    {
      // The raw iterator needs this unchecked cast; a value that is not an ArrayList fails here
      // with a ClassCastException.
      ArrayList<IType> userDefinedTypes = (ArrayList<IType>)(iter.next());
      for(IType aType:userDefinedTypes)
      {
        // A null reference list counts the same as a used type: no error is set, and only an
        // existing one is removed.
        if(aType.getTypeRef() == null || aType.getTypeRef().size() != 0)
        {
          // Clearing here drops a not-used error left from an earlier run once the type has gained
          // references.
          removeError(aType.getNode(), ErrorCodes.TYPE_DECLARED_NOT_USED);
        } 
        else
        {
          // Visiting the node runs the matching case method below, which adds the error only when
          // the type is not nested inside a structure; the error of an earlier check goes first.
          removeError(aType.getNode(), ErrorCodes.TYPE_DECLARED_NOT_USED);
          aType.getNode().apply(this);
        }
      }
    }
    
    // Second pass: function definitions, judged on their definition reference list and reported
    // with the function error code instead of the type one.
    Iterator allFunctionsIter = _astCtrler.getFuncCollectorProxy().getAllFunctionDefinitions().values().iterator();
    while (allFunctionsIter.hasNext())
    {
      ArrayList<AFunctionVarSection> functions = (ArrayList<AFunctionVarSection>)(allFunctionsIter.next());
      for (AFunctionVarSection function: functions)
      {
        if(function.getFunctionDefinitionRef() == null || function.getFunctionDefinitionRef().size() != 0)
        {
          removeError(function, ErrorCodes.TYPE_FUNC_DECLARED_NOT_USED);
        }
        else
        {
          // Unlike caseAFunctionVarSection, this path does not check the name first, so each
          // collected function is expected to carry a non-null name identifier.
          removeError(function, ErrorCodes.TYPE_FUNC_DECLARED_NOT_USED);
          createErrorFunc(function,function.getName()); 
        }
      }
    }
  }
  
 
  
  /**
   * A function block is reported when its reference list is present and empty, regardless of
   * _withinStruct; a null list means no error. Because the inherited case method is not called,
   * nothing inside the function block is walked by this visitor.
   */
  public void caseAFunctionblockPou(AFunctionblockPou node)
  {
    if (node.getTypeRef() != null)
    {
      if (node.getTypeRef().size() == 0)
      {
        createError(node, node.getName());
      }
    }
  }
  
  /**
   * Entering a structure raises the depth, so the members walked between this hook and
   * outAStructureType are not reported.
   */
  public void inAStructureType(AStructureType node)
  {
    super.inAStructureType(node);
    _withinStruct++;
  }
  
  /**
   * Leaving lowers the depth again, which keeps the counter balanced so that later sibling types
   * are checked at the depth they were reached at.
   */
  public void outAStructureType(AStructureType node)
  {
    super.outAStructureType(node);
    _withinStruct--;
  }
  
  /**
   * Every type case method follows this rule: report only at depth 0 and only when the reference
   * list is empty. Example: a type of this kind declared at top level with references [] gets the
   * error, while the same type with one reference, or declared as a structure member at depth 1,
   * gets none. The reference list is read without a null check, so these methods rely on it being
   * present.
   */
  public void caseARealSimpleType(ARealSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
      this.createError(node, node.getName());
    }
  }
  
  public void caseAIntSimpleType(AIntSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
      this.createError(node, node.getName());
    }
  }
  
  /**
   * User, array, subrange and enumerated types share the simple-type rule; none of them call the
   * inherited case method, so their children are not visited.
   */
  public void caseAUserType(AUserType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
      this.createError(node, node.getName());
    }
  }
  
  public void caseAArrayType(AArrayType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseAStructureType(AStructureType node)
  {
    // The check comes after the inherited visit, during which the enter and leave hooks raise and
    // then lower the depth. A top-level structure therefore reads 0 here and can be reported,
    // while a structure nested in another reads at least 1 and is not. Its members are visited at
    // depth 1 or more.
    super.caseAStructureType(node);
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASubrangeType(ASubrangeType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseAEnumeratedType(AEnumeratedType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseABoolSimpleType(ABoolSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseAByteSimpleType(AByteSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseAWordSimpleType(AWordSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseADwordSimpleType(ADwordSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseALwordSimpleType(ALwordSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASintSimpleType(ASintSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseADintSimpleType(ADintSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseALintSimpleType(ALintSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseAUdintSimpleType(AUdintSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseAUintSimpleType(AUintSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseAUlintSimpleType(AUlintSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseAUsintSimpleType(AUsintSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseADateSimpleType(ADateSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseALrealSimpleType(ALrealSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseATimeSimpleType(ATimeSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseAStringType(AStringType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseAWideStringType(AWideStringType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseAFixedSimpleType(AFixedSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseALfixedSimpleType(ALfixedSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  //------ SAFE -----
    
  public void caseASafeBoolSimpleType(ASafeBoolSimpleType node)
  {
    // The SAFE variants below apply the same depth and empty-list rule as their plain counterparts
    // above and add the same TYPE_DECLARED_NOT_USED code.
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASafeByteSimpleType(ASafeByteSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASafeDateSimpleType(ASafeDateSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASafeDintSimpleType(ASafeDintSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASafeDwordSimpleType(ASafeDwordSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASafeIntSimpleType(ASafeIntSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASafeLintSimpleType(ASafeLintSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASafeLrealSimpleType(ASafeLrealSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASafeLwordSimpleType(ASafeLwordSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASafeRealSimpleType(ASafeRealSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASafeSintSimpleType(ASafeSintSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASafeTimeSimpleType(ASafeTimeSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASafeUdintSimpleType(ASafeUdintSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASafeUintSimpleType(ASafeUintSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASafeUlintSimpleType(ASafeUlintSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASafeUsintSimpleType(ASafeUsintSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASafeWordSimpleType(ASafeWordSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASafeFixedSimpleType(ASafeFixedSimpleType node)
  {
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  public void caseASafeLfixedSimpleType(ASafeLfixedSimpleType node)
  {
    // Last of the SAFE kinds; a new type kind needs its own case method with this rule, or it is
    // handled by the inherited case method instead.
    if ((_withinStruct == 0) && (node.getTypeRef().size() == 0))
    {
    	this.createError(node, node.getName());
    }
  }
  
  /**
   * Reports a function whose name is present with non-empty text and whose definition reference
   * list exists and is empty. A missing or empty name, or a null list, yields no error. This is
   * the traversal counterpart of the second pass in setErrorsFromCollection.
   */
  public void caseAFunctionVarSection(AFunctionVarSection node)
  {
    if ((node.getName() != null) && (node.getName().getText().length() > 0) && node.getFunctionDefinitionRef() != null)
    {
      if (node.getFunctionDefinitionRef().size() == 0)
      {
        this.createErrorFunc(node, node.getName());
        return;
      }      
    }
  }
  
  /**
   * Empty body: the contents of a program are not walked, so nothing inside a program is checked
   * by traversal.
   */
  public void caseAProgramPou(AProgramPou node)
  {}
  
  /**
   * Likewise, global declaration elements and everything beneath them are skipped during
   * traversal.
   */
  public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node)
  {}
  
  /**
   * Builds a TYPE_DECLARED_NOT_USED error whose single text part is the identifier's text and
   * attaches it to the declaration node; a null identifier produces no error.
   */
  private void createError(TextNode node, TTkIdentifier id)
  {
    if (id != null)
    {
      ArrayList<String> errorTextParts = new ArrayList<String>();
      errorTextParts.add(id.getText());
      // The position comes from the name token, so the error points at the type's name rather than
      // at the whole declaration.
      TextPosition pos = Utilities.createTextPositionFromNode(id);     
      TextError err = new TextError(ErrorCodes.TYPE_DECLARED_NOT_USED, errorTextParts, pos);
      node.addError(err);
    }
  }
  
  /**
   * Same construction with TYPE_FUNC_DECLARED_NOT_USED, but without a null guard, so callers must
   * check or guarantee the name.
   */
  private void createErrorFunc(TextNode node, TTkIdentifier id)
  {
    ArrayList<String> errorTextParts = new ArrayList<String>();
    errorTextParts.add(id.getText());
    TextPosition pos = Utilities.createTextPositionFromNode(id);     
    TextError err = new TextError(ErrorCodes.TYPE_FUNC_DECLARED_NOT_USED, errorTextParts, pos);
    node.addError(err);
  }
  
}
