/*
 * Walks a structure type and builds the hover text listing its elements. The text starts with the
 * structure's type name, then has one indented "name:type" line for each array, simple, subrange
 * or user-typed element. Enum and string elements are left out. Each printable type name comes
 * from one shared PrintableTypeNameGetter, which is reset before each element. The buffer is never
 * cleared, so a second structure visited by the same instance is appended after the first;
 * getStructContentAsString returns whatever has accumulated.
 */
package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.PUserType;
import com.dravera.pas.platform.gui.texteditor.utils.ICommonKeywords;

public class StructElementsHoverVisitor extends DepthFirstAdapter
{
  /**
   * Built once from the AstController and reused for every element, which is why
   * addStructElemInformation resets it before each type is recognised.
   */
  private PrintableTypeNameGetter _tng;
  
  /**
   * Only ever appended to; nothing in the class clears it.
   */
  private StringBuilder _allStructElems = new StringBuilder ();

  public StructElementsHoverVisitor (AstController astController)
  {
    _tng = new PrintableTypeNameGetter (astController);
  }

  public void caseAStructureType(AStructureType node) {
	  // The type name is appended before the super call, because the element handlers reached
	  // during that traversal append their lines after it.
	  _allStructElems.append(node.getTypeName());
	  super.caseAStructureType(node);
	  
  }
  
  public void caseAArrayStructElementDeclaration (AArrayStructElementDeclaration node)
  {
    // Unlike the other element handlers, this passes the array type node itself as the IType and
    // checks only that the node exists. It does not call super, so nothing below the element is
    // visited.
    PArrayType arrayType = node.getArrayType ();
    if (arrayType != null)
    {
      addStructElemInformation (arrayType.getName ().getText (), arrayType);
    }
  }

  public void caseASimpleStructElementDeclaration (ASimpleStructElementDeclaration node)
  {
    PSimpleType simpleType = node.getSimpleType ();
    // Both the type node and its resolved type must be present; otherwise the element is left out
    // of the hover without notice.
    if (simpleType != null && simpleType.getType () != null)
    {
      addStructElemInformation (simpleType.getName ().getText (), simpleType.getType ());
    }
  }


  public void caseASubrangeStructElementDeclaration (ASubrangeStructElementDeclaration node)
  {
    PSubrangeType subRangeType = node.getSubrangeType ();
    // Same rule as for simple elements: an unresolved subrange type leaves the element out.
    if (subRangeType != null && subRangeType.getType () != null)
    {
      addStructElemInformation (subRangeType.getName ().getText (), subRangeType.getType ());
    }
  }

  public void caseAUserTypeStructElementDeclaration (AUserTypeStructElementDeclaration node)
  {
    PUserType userType = node.getUserType ();
    // A user type that did not resolve to a type leaves the element out of the hover.
    if (userType != null && userType.getType () != null)
    {
      addStructElemInformation (userType.getName ().getText (), userType.getType ());
    }
  }

  public void caseAEnumStructElementDeclaration (AEnumStructElementDeclaration node)
  {
    // enum elements are not shown in the hover
  }

  public void caseAStringStructElementDeclaration (AStringStructElementDeclaration node)
  {
    // string elements are not shown in the hover
  }
  
  /**
   * Renders one element line. For example, an element "count" whose getter output is INT adds EOL,
   * two spaces and "count:INT".
   */
  private void addStructElemInformation (String varName, IType type)
  {
    // Clears what the getter recorded for the previous element, so the name read below belongs to
    // this type only.
    _tng.reset ();
    type.recogniseType (_tng);
    String varType = _tng.getPrintableTypeName ();
    // Each element starts on a new line, so the first element follows the structure name on the
    // line below it.
    _allStructElems.append (ICommonKeywords.EOL);
    _allStructElems.append (" ").append (" ");
    _allStructElems.append (varName).append (":").append (varType);
  }

  
  public String getStructContentAsString ()
  {
    return _allStructElems.toString ();
  }
  
}
