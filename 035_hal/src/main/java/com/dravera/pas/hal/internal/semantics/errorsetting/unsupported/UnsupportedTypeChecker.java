/*
 * Marks unsupported types and type forms with errors. String and wide-string constants, and simple
 * types, variables, external variables and array specifications of string, wide-string and
 * SAFE-prefixed types, all hand a type name to one helper. That helper raises
 * TYPE_UNSUPPORTED_TYPE with the name as its only argument. Enumerations found at several sites
 * share a second helper, and anonymous subrange types use a third. The first two build an id-keyed
 * error for graphical code and a position-based one for text, while the subrange helper always
 * uses a position. After each iteration the user-defined type resolver is reset.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.unsupported;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AEnumArrayInitElemValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;

/** 
 * Class that should set the error, that PraSto doesn't support specific types
 *
 */
public class UnsupportedTypeChecker extends ErrorSetter
{

  /**
   * Created from the same controller; in this class only postIterate uses it, clearing its values
   * after each iteration.
   */
  private UserDefinedResolver _udtresolver;
	
	public UnsupportedTypeChecker(AstController ctrler)
	{
		super(ctrler);
		_udtresolver = new UserDefinedResolver(_astCtrler);
	}
	@Override
	protected void postIterate() 
	{
	    // The inherited post-iteration step runs before the resolver is cleared.
	    super.postIterate();
	    _udtresolver.resetValues();
	}

	   @Override
	  public void caseAStringConstant(AStringConstant node)
	  {
	    // For constants the reported name is looked up in the internal library by the key STRING
	    // or WSTRING, so the error shows the library type's own name.
	    setUnSupportedDataTypeError(node, _astCtrler.getLibManager().getTypeFromInternalLibraryByName("STRING").getTypeName());
	  }
	  
	  @Override
	  public void caseAWideStringConstant(AWideStringConstant node)
	  {
	    setUnSupportedDataTypeError(node, _astCtrler.getLibManager().getTypeFromInternalLibraryByName("WSTRING").getTypeName());
	  }
	  
  @Override
  public void caseASafeLrealSimpleType(ASafeLrealSimpleType node)
  {
    // Simple-type cases report the name given by the node's own type object, except
    // ASafeRealSimpleType, which passes the fixed name SAFEREAL.
    setUnSupportedDataTypeError(node, node.getType().getTypeName()); 
  }
  
  @Override
  public void caseAStringType(AStringType node)
  {
    setUnSupportedDataTypeError(node, node.getType().getTypeName());   
  }
  
  @Override
  public void caseAWideStringType(AWideStringType node)
  {
    setUnSupportedDataTypeError(node, node.getType().getTypeName());   
  }
  
  @Override
  public void caseASafeTimeSimpleType(ASafeTimeSimpleType node)
  {
    setUnSupportedDataTypeError(node, node.getType().getTypeName());   
  }
  
  @Override
  public void caseASafeDateSimpleType(ASafeDateSimpleType node)
  {
    setUnSupportedDataTypeError(node, node.getType().getTypeName());   
  }
  
  @Override
  public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node)
  {
    setUnSupportedDataTypeError(node, node.getType().getTypeName());   
  }  
  
  @Override
  public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node)
  {
    setUnSupportedDataTypeError(node, node.getType().getTypeName());   
  }
  
  @Override
  public void caseASafeRealSimpleType(ASafeRealSimpleType node)
  {
    setUnSupportedDataTypeError(node, "SAFEREAL");     
  }
	  
	  /**
	   * Variable cases pass fixed names, and each plain variable case and its external counterpart
	   * use the same string; for example, ASafeTodVariable and ASafeTodExternalVariable both
	   * report SAFETIME_OF_DAY.
	   */
	  @Override
	  public void caseASafeLrealVariable(ASafeLrealVariable node)
	  {
	    setUnSupportedDataTypeError(node, "SAFELREAL"); 
	  }
	  
	  @Override
	  public void caseAStringVariable(AStringVariable node)
	  {
	    setUnSupportedDataTypeError(node, "STRING");	    
	  }
	  
	  @Override
	  public void caseAWideStringVariable(AWideStringVariable node)
	  {
	    setUnSupportedDataTypeError(node, "WSTRING");     
	  }
	  
	  @Override
	  public void caseASafeTimeVariable(ASafeTimeVariable node)
	  {
	    setUnSupportedDataTypeError(node, "SAFETIME");   
	  }
	  
	  @Override
	  public void caseASafeDateVariable(ASafeDateVariable node)
	  {
	    setUnSupportedDataTypeError(node, "SAFEDATE");   
	  }
	  
	  @Override
	  public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node)
	  {
	    setUnSupportedDataTypeError(node, "SAFEDATE_AND_TIME");
	  }
	  
	  @Override
	  public void caseASafeTodVariable(ASafeTodVariable node)
	  {
	    setUnSupportedDataTypeError(node, "SAFETIME_OF_DAY");
	  }
	  

	  @Override
	  public void caseASafeRealVariable(ASafeRealVariable node)
	  {
	    setUnSupportedDataTypeError(node, "SAFEREAL");
	  }
	  
	  
	  /**
	   * External-variable cases give the same error argument as the matching plain variable case,
	   * so users see the same type name for both declaration forms.
	   */
	  @Override
	  public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node)
	  {
	    setUnSupportedDataTypeError(node, "SAFELREAL");
	  }
	  
	  @Override
	  public void caseAStringExternalVariable(AStringExternalVariable node)
	  {
	    setUnSupportedDataTypeError(node, "STRING");        
	  }
	  
	  @Override
	  public void caseAWideStringExternalVariable(AWideStringExternalVariable node)
	  {
	    setUnSupportedDataTypeError(node, "WSTRING");        
	  }
	  
	  @Override
	  public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node)
	  {
	    setUnSupportedDataTypeError(node, "SAFETIME");
	  }
	  
	  @Override
    public void caseASafeDateExternalVariable(ASafeDateExternalVariable node)
    {
      setUnSupportedDataTypeError(node, "SAFEDATE");
    }
    
    @Override
    public void caseASafeDateAndTimeExternalVariable(ASafeDateAndTimeExternalVariable node)
    {
      setUnSupportedDataTypeError(node, "SAFEDATE_AND_TIME");
    }
	  
	  @Override
	  public void caseASafeTodExternalVariable(ASafeTodExternalVariable node)
	  {
	    setUnSupportedDataTypeError(node, "SAFETIME_OF_DAY");
	  }
	  
	  /**
	   * Array-specification cases report the element type by fixed name and attach the error to
	   * the specification node, not to the variable that declares the array.
	   */
	  public void caseASafeLrealArraySpecification(ASafeLrealArraySpecification node)
	  {
	    setUnSupportedDataTypeError(node, "SAFELREAL");
	  }
	  
	  public void caseAStringArraySpecification(AStringArraySpecification node)
	  {
	    setUnSupportedDataTypeError(node, "STRING");
	  }
	  
	  public void caseAWideStringArraySpecification(AWideStringArraySpecification node)
	  {
	    setUnSupportedDataTypeError(node, "WSTRING");
	  }

    public void caseASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node)
    {
      setUnSupportedDataTypeError(node, "SAFETIME_OF_DAY");
    }
    
    public void caseASafeTimeArraySpecification(ASafeTimeArraySpecification node)
    {
      setUnSupportedDataTypeError(node, "SAFETIME");
    }
    
    public void caseASafeDateArraySpecification(ASafeDateArraySpecification node)
    {
      setUnSupportedDataTypeError(node, "SAFEDATE");
    }
    
    public void caseASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node)
    {
      setUnSupportedDataTypeError(node, "SAFEDATE_AND_TIME");
    }
	  
    public void caseASafeRealArraySpecification(ASafeRealArraySpecification node)
    {
      setUnSupportedDataTypeError(node, "SAFEREAL");
    }
	  
	  
  /**
   * The error is placed on the case condition node itself.
   */
  public void caseAEnumCaseCondition(AEnumCaseCondition node)
  {
    createEnumUnsupportedError(node);
  }
  
  public void caseAEnumArrayInitElemValue(AEnumArrayInitElemValue node)
  {
	// The error is placed on the parent of the element value, cast to TextNode, so the report
	// covers the enclosing element rather than only the value.
	createEnumUnsupportedError((TextNode) node.parent());
  }
  
  @Override
  public void caseAEnumeratedValueRef(AEnumeratedValueRef node)
  {
	// A reference with a non-null enum value declaration is left without an error.
	if(node.getEnumValueDecl() == null)
	{
		//enum types or no enum value specification are not allowed, so it is okay to generate
		//an error
		createEnumUnsupportedError(node);
	}
  }
  
	  @Override
	  public void caseAEnumeratedType(AEnumeratedType node)
	  {
      // Every enumerated type node reached is reported as a whole.
      createEnumUnsupportedError(node);
	  }
	  
	  @Override
	  public void caseAEnumVariable(AEnumVariable node)
	  {
		// The error is placed on the variable's anonymous type node, not on the variable node.
		createEnumUnsupportedError(node.getAnonType());
	  }
	  
	  public void caseASubrangeVariable(ASubrangeVariable node)
	  {
		// As with enumerations, the error is placed on the anonymous type node rather than on the
		// variable.
		setUnsupportedAnonymousSubrangeType(node.getAnonType());
	  }
	  
	  /**
	   * Unlike the other two helpers, this one has no graphical branch, so the error always
	   * carries a text position built from curNode.
	   */
	  private void setUnsupportedAnonymousSubrangeType(TextNode curNode)
	  {
	    TextError error = null;
	    TextPosition tp = null;
	    tp = Utilities.createTextPositionFromNode(curNode);
        error = new TextError(ErrorCodes.TYPE_UNSUPPORTED_ANONYMOUS_TYPE_RANGE, tp);
  	    curNode.addError(error); 
	  }
	  
	  private void createEnumUnsupportedError(TextNode curNode)
	  {
      TextPosition tp = null;
      TextError error = null;
      // In graphical code the error is keyed by the id text of the nearest PIdable LD node above
      // curNode. A text position is added only when an SFC node or parameter is found above it; tp
      // stays null in this branch.
      if(Utilities.isGraphLanguage(curNode))
	  {
		  PIdable node = Utilities.ReverseUpToPIdableLDNode(curNode);
		  error = new IdableTextError(ErrorCodes.TYPE_UNSUPPORTED_ANONYMOUS_TYPE_ENUM, node.getNodeId().getText());
		  if(Utilities.ReverseUpToPSfcNodeOrParameter(curNode) != null)
		  {
			  error.setPosition(Utilities.createTextPositionFromNode(curNode));
		  }
	  }
		  else
		  {
	            // In textual code the error carries the text position of curNode.
	            tp = Utilities.createTextPositionFromNode(curNode);
	            error = new TextError(ErrorCodes.TYPE_UNSUPPORTED_ANONYMOUS_TYPE_ENUM, tp);
		  }
   	  curNode.addError(error);
	  }
	  
	  
	  private void setUnSupportedDataTypeError(TextNode curNode, String type)
	  {
	    TextPosition tp = null;
	    TextError error = null;
	    // The type name is wrapped in a one-element list, the argument form both
	    // TYPE_UNSUPPORTED_TYPE constructors below take; a STRING variable, for example, yields
	    // the list [STRING].
	    ArrayList<String> typeAsList= new ArrayList<String>();
	    typeAsList.add(type);
  	    // Uses the same graphical/textual split as the enum helper: an id-keyed IdableTextError
  	    // with an optional position, or else a TextError at curNode's position.
  	    if(Utilities.isGraphLanguage(curNode))
  	    {
  	    	PIdable node = Utilities.ReverseUpToPIdableLDNode(curNode);
  	    	error = new IdableTextError(ErrorCodes.TYPE_UNSUPPORTED_TYPE, typeAsList, node.getNodeId().getText());
  	    	if(Utilities.ReverseUpToPSfcNodeOrParameter(curNode) != null)
  	    	{
  	    		error.setPosition(Utilities.createTextPositionFromNode(curNode));
  	    	}
  	    }
  	    else
  	    {
            tp = Utilities.createTextPositionFromNode(curNode);
            error = new TextError(ErrorCodes.TYPE_UNSUPPORTED_TYPE, typeAsList, tp);
  	    }
  	    // One error is added to the visited node on each call.
  	    curNode.addError(error);
	  }
}
