/*
 * Computes a human-readable type name by acting as the callback target of type recognition: each
 * type kind calls its own is... method, and that method stores a string in one shared field that
 * the caller reads afterwards with getPrintableTypeName. Elementary and generic type objects
 * report their own names. Arrays and subranges are rebuilt from spec visitors into an element-type
 * or base-type name plus range text. Anonymous enumerations are spelled out as their value list.
 * Simple types that sit inside a structure element declaration are routed through a
 * UserDefinedResolver. An instance keeps its result and its resolver state between visits, so a
 * caller that reuses it should call reset before visiting the next node.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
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
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.i18nresources.HALMessages;
import com.dravera.pas.hal.internal.visitors.SubrangeSpecInitVisitor;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.hal.types.elementary.ElementaryBoolType;
import com.dravera.pas.hal.types.elementary.ElementaryByteType;
import com.dravera.pas.hal.types.elementary.ElementaryDIntType;
import com.dravera.pas.hal.types.elementary.ElementaryDWordType;
import com.dravera.pas.hal.types.elementary.ElementaryDateAndTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryDateType;
import com.dravera.pas.hal.types.elementary.ElementaryFixedType;
import com.dravera.pas.hal.types.elementary.ElementaryIntType;
import com.dravera.pas.hal.types.elementary.ElementaryLFixedType;
import com.dravera.pas.hal.types.elementary.ElementaryLIntType;
import com.dravera.pas.hal.types.elementary.ElementaryLRealType;
import com.dravera.pas.hal.types.elementary.ElementaryLWordType;
import com.dravera.pas.hal.types.elementary.ElementaryRealType;
import com.dravera.pas.hal.types.elementary.ElementarySIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeBoolType;
import com.dravera.pas.hal.types.elementary.ElementarySafeByteType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDateAndTimeType;
import com.dravera.pas.hal.types.elementary.ElementarySafeDateType;
import com.dravera.pas.hal.types.elementary.ElementarySafeFixedType;
import com.dravera.pas.hal.types.elementary.ElementarySafeIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLFixedType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLRealType;
import com.dravera.pas.hal.types.elementary.ElementarySafeLWordType;
import com.dravera.pas.hal.types.elementary.ElementarySafeRealType;
import com.dravera.pas.hal.types.elementary.ElementarySafeSIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementarySafeTimeType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUIntType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUdintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUlintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeUsintType;
import com.dravera.pas.hal.types.elementary.ElementarySafeWordType;
import com.dravera.pas.hal.types.elementary.ElementaryStringType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeOfDayType;
import com.dravera.pas.hal.types.elementary.ElementaryTimeType;
import com.dravera.pas.hal.types.elementary.ElementaryUIntType;
import com.dravera.pas.hal.types.elementary.ElementaryUdintType;
import com.dravera.pas.hal.types.elementary.ElementaryUlintType;
import com.dravera.pas.hal.types.elementary.ElementaryUsintType;
import com.dravera.pas.hal.types.elementary.ElementaryWideStringType;
import com.dravera.pas.hal.types.elementary.ElementaryWordType;
import com.dravera.pas.hal.types.generic.GenericAny;
import com.dravera.pas.hal.types.generic.GenericAny_Bit;
import com.dravera.pas.hal.types.generic.GenericAny_Date;
import com.dravera.pas.hal.types.generic.GenericAny_Derived;
import com.dravera.pas.hal.types.generic.GenericAny_Elementary;
import com.dravera.pas.hal.types.generic.GenericAny_FixedPoint;
import com.dravera.pas.hal.types.generic.GenericAny_Int;
import com.dravera.pas.hal.types.generic.GenericAny_Magnitude;
import com.dravera.pas.hal.types.generic.GenericAny_Num;
import com.dravera.pas.hal.types.generic.GenericAny_Point;
import com.dravera.pas.hal.types.generic.GenericAny_Real;
import com.dravera.pas.hal.types.generic.GenericAny_String;
import com.dravera.pas.hal.types.other.UndefinedAccumulatorType;

import java.util.LinkedList;

/**
 * Takes a node as a parameter and sets the printable name of the type for that
 * node. Abstracts the type of the node.
 */
public class PrintableTypeNameGetter extends TypeRecogniserAdapter {

  /**
   * Result of the latest callback; it is null after construction and after reset. The array
   * callback writes it only while it is still null, so a reused instance keeps its previous name
   * for an array unless reset is called first. Every other callback overwrites it unconditionally.
   */
  private String _printableTypeName;
  /**
   * Controller given to the array spec visitor, and the source of the library manager for
   * subranges. With the no-argument constructor it starts null, and setAstControllerforNode fills
   * it from the first array or subrange node visited. That controller is then kept for every later
   * node.
   */
  private IAstController _astController = null;
  /**
   * Resolver for simple types declared inside structure elements. It is cleared with resetValues
   * before each use and in reset, so values from one visit do not leak into the next.
   */
  private UserDefinedResolver _udtr;
  /**
   * Only the array callback reads this flag. When true the bracketed subrange text goes between
   * the array keyword and OF; when false only the keyword, OF and the element type remain.
   */
  private boolean _includeRange = true;

  /**
   * Constructor for the PrintableTypeNameGetter.
   * 
   * @param astController
   *          associated AstController to use for the Node
   */
  public PrintableTypeNameGetter(IAstController astController) {
    super();
    _astController = astController;

    // The resolver is built from the controller passed here. A controller picked up later from a
    // node goes only into _astController and is not handed to this resolver.
    _udtr = new UserDefinedResolver(_astController);
  }

  // CHECKSTYLE:OFF
  /**
   * Alternative Constructor for the PrintableTypeNameGetter.
   * 
   * @param astController
   *          associated AstController to use for the Node
   * @param includeRange
   *          flag for include the range in the printable name
   */
  //CHECKSTYLE:ON
  public PrintableTypeNameGetter(IAstController astController, boolean includeRange) {
    super();
    _astController = astController;

    _udtr = new UserDefinedResolver(_astController);
    // The range flag is set last. With the other two constructors it keeps its default of true.
    _includeRange = includeRange;
  }

  /**
   * Constructor for the PrintableTypeNameGetter.
   * Declaration with no AstController. (IAstController will be determined on the fly from the node's analysis.)
   * 
   */
  public PrintableTypeNameGetter() {
    super();
    // Neither the controller field nor the resolver gets a controller here. Arrays and subranges
    // therefore take the controller from the node they are given, through setAstControllerforNode.
    _udtr = new UserDefinedResolver();
  }

  /**
   * Returns whatever the last matching callback stored, or null if no callback has written a name
   * since construction or the last reset.
   */
  public String getPrintableTypeName() {
    return _printableTypeName;
  }

  /**
   * Clears both the stored name and the resolver's collected values so the instance can serve
   * another node. This is needed before reusing the instance for an array, because the array
   * callback skips all work when a name is already present.
   */
  public void reset() {
    _udtr.resetValues();
    _printableTypeName = null;
  }

  /**
   * Builds the array name only when no name is stored yet. The element part comes from
   * ArraySpecInitVisitor: if the element resolves to an IType, that type's name is used; otherwise
   * the raw identifier text from the source is used. For example, if the subrange text is 1..10
   * and the element is INT, the result is the array keyword followed by [1..10] OF INT, or by OF
   * INT when ranges are excluded.
   */
  @Override
  public void isAArrayType(AArrayType node) {
    super.isAArrayType(node);

    if (_printableTypeName == null) {
      // The controller has to be known before the spec visitor is created, because the visitor
      // receives it in its constructor.
      setAstControllerforNode(node);
      // we have direct arrays
      // create the type
      ArraySpecInitVisitor arraySpecInitVisitor = new ArraySpecInitVisitor(_astController);
      // Walking the array spec fills the visitor with the element type, the element identifier and
      // the subrange that the branches below read.
      node.getArraySpecInit().apply(arraySpecInitVisitor);

      IType arrayType = arraySpecInitVisitor.getArrayType();

      // A null element type means the visitor could not resolve the element to an IType. In that
      // case the element identifier's text is printed instead, and the range part is built the
      // same way in both branches.
      if (arrayType != null) {
        if (_includeRange) {
          _printableTypeName =
            CompositeTypeConstants.ARRAY.get() 
            + " [" + Utilities.getStringForSubrange(arraySpecInitVisitor) + 
            "] OF " + arrayType.getTypeName();
        } else {
          _printableTypeName =
            CompositeTypeConstants.ARRAY.get() 
            + " OF "
            + arrayType.getTypeName();
        }
      } else {
        if (_includeRange) {
          _printableTypeName =
            CompositeTypeConstants.ARRAY.get() 
            + " [" + Utilities.getStringForSubrange(arraySpecInitVisitor) + 
            "] OF " + arraySpecInitVisitor.getArrayTypeIdentifier().getText();

        } else {
          _printableTypeName =
            CompositeTypeConstants.ARRAY.get() 
            + " OF "
            + arraySpecInitVisitor.getArrayTypeIdentifier().getText();
        }

      }
    }
  }

  /**
   * Plain simple types hand the node to getNameForAliasedTypeOrStructElement, which picks the name
   * by where the node sits in the tree. This early group of callbacks, from BOOL through LWORD,
   * does not call the adapter's super method first.
   */
  @Override
  public void isABoolSimpleType(ABoolSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isAByteSimpleType(AByteSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isADateSimpleType(ADateSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isADintSimpleType(ADintSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);

  }

  @Override
  public void isADwordSimpleType(ADwordSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  /**
   * The safe variants of the simple types follow the same path. A safe type inside a structure
   * element is therefore resolved exactly like its plain counterpart.
   */
  @Override
  public void isASafeBoolSimpleType(ASafeBoolSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isASafeByteSimpleType(ASafeByteSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isASafeDateSimpleType(ASafeDateSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isASafeDintSimpleType(ASafeDintSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isASafeDwordSimpleType(ASafeDwordSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isASafeIntSimpleType(ASafeIntSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isASafeLintSimpleType(ASafeLintSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isASafeLrealSimpleType(ASafeLrealSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isASafeLwordSimpleType(ASafeLwordSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isASafeRealSimpleType(ASafeRealSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isASafeSintSimpleType(ASafeSintSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isASafeTimeSimpleType(ASafeTimeSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isASafeUdintSimpleType(ASafeUdintSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isASafeUintSimpleType(ASafeUintSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isASafeUlintSimpleType(ASafeUlintSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isASafeUsintSimpleType(ASafeUsintSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isASafeWordSimpleType(ASafeWordSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  /**
   * The safe fixed-point types are handled like the other safe types. The plain FIXED and LFIXED
   * node callbacks come last among the node callbacks.
   */
  @Override
  public void isASafeFixedSimpleType(ASafeFixedSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isASafeLfixedSimpleType(ASafeLfixedSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isAEnumeratedType(AEnumeratedType node) {
    super.isAEnumeratedType(node);

    // A named enumeration prints its type name and ignores its values.
    if (node.getTypeName() != null) {
      _printableTypeName = node.getTypeName();
    } else {
      // format like "(Off,On,Chk1,Chk2)"

      _printableTypeName = "(";
      // An anonymous enumeration prints its values in declaration order, separated by commas,
      // inside parentheses.
      LinkedList<PEnumeratedValue> enumValues = node.getEnumValues();

      if (enumValues != null) {
        for (PEnumeratedValue pEnumeratedValue : enumValues) {
          // Each value's text is followed by a comma. For values A and B, the loop builds (A,B,
          // with a trailing comma.
          _printableTypeName = _printableTypeName + pEnumeratedValue.getEnumValue().getText();
          _printableTypeName = _printableTypeName + ",";
        }
      }
      // Dropping the last character removes that trailing comma before the closing parenthesis is
      // added, so the A and B example ends as (A,B).
      _printableTypeName = _printableTypeName.substring(0, _printableTypeName.length() - 1);
      _printableTypeName = _printableTypeName + ")";
    }
  }

  /**
   * Function blocks print the text of the POU's name node, and this happens after the adapter's
   * default handling.
   */
  @Override
  public void isAFunctionblockPou(AFunctionblockPou node) {
    super.isAFunctionblockPou(node);
    _printableTypeName = node.getName().getText();

  }

  @Override
  public void isAIntSimpleType(AIntSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isALintSimpleType(ALintSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isALrealSimpleType(ALrealSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isALwordSimpleType(ALwordSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  /**
   * Program POUs, unlike function blocks, go through the simple-type path. Their name therefore
   * comes from getTypeName, unless the node sits under a structure element declaration.
   */
  @Override
  public void isAProgramPou(AProgramPou node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isARealSimpleType(ARealSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isASintSimpleType(ASintSimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  /**
   * String nodes are named the same way as the simple types. Any length specification is not added
   * here.
   */
  @Override
  public void isAStringType(AStringType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  /**
   * Structure types print their declared type name directly. They get neither the
   * structure-element check used by the simple types nor a call to the adapter's super method.
   */
  @Override
  public void isAStructureType(AStructureType node) {
    _printableTypeName = node.getTypeName();
  }

  /**
   * Prints the base type name followed by the bounds in parentheses. For example, base type INT
   * with bounds 0 and 100 gives INT(0..100). Unlike the array callback, this one recomputes the
   * name even when one is already stored.
   */
  @Override
  public void isASubrangeType(ASubrangeType node) {
    setAstControllerforNode(node);
    // The controller is cast to AstController to reach the library manager. If the controller is
    // some other IAstController implementation, this line throws ClassCastException.
    SubrangeSpecInitVisitor visit = new SubrangeSpecInitVisitor(((AstController) _astController).getLibManager());
    // Applying the visitor to the whole subrange node fills in the base type and both bounds read
    // below.
    node.apply(visit);

    IType subrangeType = visit.getType();

    // The bounds are concatenated as whatever the visitor returns, and .. separates them, so their
    // textual form decides how the range looks.
    _printableTypeName = subrangeType.getTypeName() + "(" + visit.getLowerBound() + ".." + visit.getUpperBound() + ")";

  }

  @Override
  public void isATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isATimeSimpleType(ATimeSimpleType node) {
    // From TIME onward, the simple-type callbacks run the adapter's default handling before
    // choosing the name.
    super.isATimeSimpleType(node);
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isAUdintSimpleType(AUdintSimpleType node) {
    super.isAUdintSimpleType(node);
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isAUintSimpleType(AUintSimpleType node) {
    super.isAUintSimpleType(node);
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isAUlintSimpleType(AUlintSimpleType node) {
    super.isAUlintSimpleType(node);
    getNameForAliasedTypeOrStructElement(node);
  }

  /**
   * This is the case the helper's AUserType cast expects: a user type reference whose parent is a
   * user-type structure element declaration prints the referenced type's identifier.
   */
  @Override
  public void isAUserType(AUserType node) {
    super.isAUserType(node);
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isAUsintSimpleType(AUsintSimpleType node) {
    super.isAUsintSimpleType(node);
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isAWideStringType(AWideStringType node) {
    super.isAWideStringType(node);
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isAWordSimpleType(AWordSimpleType node) {
    super.isAWordSimpleType(node);
    getNameForAliasedTypeOrStructElement(node);
  }

  @Override
  public void isAFixedSimpleType(AFixedSimpleType node) {
    super.isAFixedSimpleType(node);
    getNameForAliasedTypeOrStructElement(node);

  }

  @Override
  public void isALfixedSimpleType(ALfixedSimpleType node) {
    super.isALfixedSimpleType(node);
    getNameForAliasedTypeOrStructElement(node);
  }

  /**
   * Sets the printable name for a type that is either used directly or as a
   * struct element declaration.
   * 
   * @param type
   *          IType
   */
  private void getNameForAliasedTypeOrStructElement(IType type) {

    // only get the UserDefined typeName if the StructelementDeclaration is NOT
    // a UserDefined StructElementDeclaration
    if (!(type.getNode().parent() instanceof PStructElementDeclaration)) {
      // Outside any structure element declaration, the name is just the one the type object
      // reports, for example for a variable declared directly with a simple type.
      _printableTypeName = type.getTypeName();

    } else if (type.getNode().parent() instanceof AUserTypeStructElementDeclaration) {
      // Under a user-type structure element, the node is cast to AUserType. This branch therefore
      // requires that only AUserType nodes appear under that parent kind. The printed name is the
      // identifier text of the user type it refers to.
      _printableTypeName = ((AUserType) type.getNode()).getUserType().getName().getText();
    } else {
      // Any other structure element goes through the resolver. The resolver is cleared first so
      // values from an earlier call cannot be mixed in.
      _udtr.resetValues();
      // The type recognises itself into the resolver, which is what makes the non-elementary type
      // available on the next line.
      type.recogniseType(_udtr);
      // The printed name comes from the non-elementary type the resolver found, rather than from
      // the simple type node itself.
      _printableTypeName = _udtr.getNonElementaryType().getTypeName();
    }
  }

  /**
   * Elementary type objects, as opposed to parse-tree nodes, run the adapter's default handling
   * and then print the name they report. The remaining elementary callbacks, BYTE through LFIXED,
   * repeat this pattern.
   */
  @Override
  public void isElementaryBoolType(ElementaryBoolType elementaryBoolType) {
    super.isElementaryBoolType(elementaryBoolType);
    _printableTypeName = elementaryBoolType.getTypeName();
  }

  @Override
  public void isElementaryByteType(ElementaryByteType elementaryByteType) {
    super.isElementaryByteType(elementaryByteType);
    _printableTypeName = elementaryByteType.getTypeName();
  }

  @Override
  public void isElementaryDateAndTimeType(ElementaryDateAndTimeType elementaryDateAndTimeType) {
    super.isElementaryDateAndTimeType(elementaryDateAndTimeType);
    _printableTypeName = elementaryDateAndTimeType.getTypeName();
  }

  @Override
  public void isElementaryDateType(ElementaryDateType elementaryDateType) {
    super.isElementaryDateType(elementaryDateType);
    _printableTypeName = elementaryDateType.getTypeName();
  }

  @Override
  public void isElementaryDintType(ElementaryDIntType elementaryDintType) {
    super.isElementaryDintType(elementaryDintType);
    _printableTypeName = elementaryDintType.getTypeName();
  }

  @Override
  public void isElementaryDwordType(ElementaryDWordType elementaryDwordType) {
    super.isElementaryDwordType(elementaryDwordType);
    _printableTypeName = elementaryDwordType.getTypeName();
  }

  @Override
  public void isElementaryIntType(ElementaryIntType elementaryIntType) {
    super.isElementaryIntType(elementaryIntType);
    _printableTypeName = elementaryIntType.getTypeName();
  }

  @Override
  public void isElementaryLintType(ElementaryLIntType elementaryLintType) {
    super.isElementaryLintType(elementaryLintType);
    _printableTypeName = elementaryLintType.getTypeName();
  }

  @Override
  public void isElementaryLrealType(ElementaryLRealType elementaryLrealType) {
    super.isElementaryLrealType(elementaryLrealType);
    _printableTypeName = elementaryLrealType.getTypeName();
  }

  @Override
  public void isElementaryLwordType(ElementaryLWordType elementaryLwordType) {
    super.isElementaryLwordType(elementaryLwordType);
    _printableTypeName = elementaryLwordType.getTypeName();
  }

  @Override
  public void isElementaryRealType(ElementaryRealType elementaryRealType) {
    super.isElementaryRealType(elementaryRealType);
    _printableTypeName = elementaryRealType.getTypeName();
  }

  @Override
  public void isElementarySintType(ElementarySIntType elementarySintType) {
    super.isElementarySintType(elementarySintType);
    _printableTypeName = elementarySintType.getTypeName();
  }

  @Override
  public void isElementaryStringType(ElementaryStringType elementaryStringType) {
    super.isElementaryStringType(elementaryStringType);
    _printableTypeName = elementaryStringType.getTypeName();
  }

  @Override
  public void isElementaryTimeOfDayType(ElementaryTimeOfDayType elementaryTimeOfDayType) {
    super.isElementaryTimeOfDayType(elementaryTimeOfDayType);
    _printableTypeName = elementaryTimeOfDayType.getTypeName();
  }

  @Override
  public void isElementaryTimeType(ElementaryTimeType elementaryTimeType) {
    super.isElementaryTimeType(elementaryTimeType);
    _printableTypeName = elementaryTimeType.getTypeName();
  }

  @Override
  public void isElementaryUdintType(ElementaryUdintType elementaryUdintType) {
    super.isElementaryUdintType(elementaryUdintType);
    _printableTypeName = elementaryUdintType.getTypeName();
  }

  @Override
  public void isElementaryUintType(ElementaryUIntType elementaryUintType) {
    super.isElementaryUintType(elementaryUintType);
    _printableTypeName = elementaryUintType.getTypeName();
  }

  @Override
  public void isElementaryUlintType(ElementaryUlintType elementaryUlintType) {
    super.isElementaryUlintType(elementaryUlintType);
    _printableTypeName = elementaryUlintType.getTypeName();
  }

  @Override
  public void isElementaryUsintType(ElementaryUsintType elementaryUsintType) {
    super.isElementaryUsintType(elementaryUsintType);
    _printableTypeName = elementaryUsintType.getTypeName();
  }

  @Override
  public void isElementaryWideStringType(ElementaryWideStringType elementaryWideStringType) {
    super.isElementaryWideStringType(elementaryWideStringType);
    _printableTypeName = elementaryWideStringType.getTypeName();
  }

  @Override
  public void isElementaryWordType(ElementaryWordType elementaryWordType) {
    super.isElementaryWordType(elementaryWordType);
    _printableTypeName = elementaryWordType.getTypeName();
  }

  @Override
  public void isElementaryFixedType(ElementaryFixedType elementaryFixedType) {
    super.isElementaryFixedType(elementaryFixedType);
    _printableTypeName = elementaryFixedType.getTypeName();
  }

  @Override
  public void isElementaryLFixedType(ElementaryLFixedType elementaryLFixedType) {
    super.isElementaryLFixedType(elementaryLFixedType);
    _printableTypeName = elementaryLFixedType.getTypeName();
  }

  /**
   * The safe elementary types print their own type names in the same way, each after its super
   * call.
   */
  @Override
  public void isElementarySafeBoolType(ElementarySafeBoolType elementarySafeBoolType) {
    super.isElementarySafeBoolType(elementarySafeBoolType);
    _printableTypeName = elementarySafeBoolType.getTypeName();
  }

  @Override
  public void isElementarySafeByteType(ElementarySafeByteType elementarySafeByteType) {
    super.isElementarySafeByteType(elementarySafeByteType);
    _printableTypeName = elementarySafeByteType.getTypeName();
  }

  @Override
  public void isElementarySafeDateAndTimeType(ElementarySafeDateAndTimeType elementarySafeDateAndTimeType) {
    super.isElementarySafeDateAndTimeType(elementarySafeDateAndTimeType);
    _printableTypeName = elementarySafeDateAndTimeType.getTypeName();
  }

  @Override
  public void isElementarySafeDateType(ElementarySafeDateType elementarySafeDateType) {
    super.isElementarySafeDateType(elementarySafeDateType);
    _printableTypeName = elementarySafeDateType.getTypeName();
  }

  @Override
  public void isElementarySafeDintType(ElementarySafeDIntType elementarySafeDintType) {
    super.isElementarySafeDintType(elementarySafeDintType);
    _printableTypeName = elementarySafeDintType.getTypeName();
  }

  @Override
  public void isElementarySafeDwordType(ElementarySafeDWordType elementarySafeDwordType) {
    super.isElementarySafeDwordType(elementarySafeDwordType);
    _printableTypeName = elementarySafeDwordType.getTypeName();
  }

  @Override
  public void isElementarySafeIntType(ElementarySafeIntType elementarySafeIntType) {
    super.isElementarySafeIntType(elementarySafeIntType);
    _printableTypeName = elementarySafeIntType.getTypeName();
  }

  @Override
  public void isElementarySafeLintType(ElementarySafeLIntType elementarySafeLintType) {
    super.isElementarySafeLintType(elementarySafeLintType);
    _printableTypeName = elementarySafeLintType.getTypeName();
  }

  @Override
  public void isElementarySafeLrealType(ElementarySafeLRealType elementarySafeLrealType) {
    super.isElementarySafeLrealType(elementarySafeLrealType);
    _printableTypeName = elementarySafeLrealType.getTypeName();
  }

  @Override
  public void isElementarySafeLwordType(ElementarySafeLWordType elementarySafeLwordType) {
    super.isElementarySafeLwordType(elementarySafeLwordType);
    _printableTypeName = elementarySafeLwordType.getTypeName();
  }

  @Override
  public void isElementarySafeRealType(ElementarySafeRealType elementarySafeRealType) {
    super.isElementarySafeRealType(elementarySafeRealType);
    _printableTypeName = elementarySafeRealType.getTypeName();
  }

  @Override
  public void isElementarySafeSintType(ElementarySafeSIntType elementarySafeSintType) {
    super.isElementarySafeSintType(elementarySafeSintType);
    _printableTypeName = elementarySafeSintType.getTypeName();
  }

  @Override
  public void isElementarySafeTimeOfDayType(ElementarySafeTimeOfDayType elementarySafeTimeOfDayType) {
    super.isElementarySafeTimeOfDayType(elementarySafeTimeOfDayType);
    _printableTypeName = elementarySafeTimeOfDayType.getTypeName();
  }

  @Override
  public void isElementarySafeTimeType(ElementarySafeTimeType elementarySafeTimeType) {
    super.isElementarySafeTimeType(elementarySafeTimeType);
    _printableTypeName = elementarySafeTimeType.getTypeName();
  }

  @Override
  public void isElementarySafeUdintType(ElementarySafeUdintType elementarySafeUdintType) {
    super.isElementarySafeUdintType(elementarySafeUdintType);
    _printableTypeName = elementarySafeUdintType.getTypeName();
  }

  @Override
  public void isElementarySafeUintType(ElementarySafeUIntType elementarySafeUintType) {
    super.isElementarySafeUintType(elementarySafeUintType);
    _printableTypeName = elementarySafeUintType.getTypeName();
  }

  @Override
  public void isElementarySafeUlintType(ElementarySafeUlintType elementarySafeUlintType) {
    super.isElementarySafeUlintType(elementarySafeUlintType);
    _printableTypeName = elementarySafeUlintType.getTypeName();
  }

  @Override
  public void isElementarySafeUsintType(ElementarySafeUsintType elementarySafeUsintType) {
    super.isElementarySafeUsintType(elementarySafeUsintType);
    _printableTypeName = elementarySafeUsintType.getTypeName();
  }

  @Override
  public void isElementarySafeWordType(ElementarySafeWordType elementarySafeWordType) {
    super.isElementarySafeWordType(elementarySafeWordType);
    _printableTypeName = elementarySafeWordType.getTypeName();
  }

  @Override
  public void isElementarySafeFixedType(ElementarySafeFixedType elementarySafeFixedType) {
    super.isElementarySafeFixedType(elementarySafeFixedType);
    _printableTypeName = elementarySafeFixedType.getTypeName();
  }

  @Override
  public void isElementarySafeLFixedType(ElementarySafeLFixedType elementarySafeLFixedType) {
    super.isElementarySafeLFixedType(elementarySafeLFixedType);
    _printableTypeName = elementarySafeLFixedType.getTypeName();
  }

  /**
   * The undefined accumulator type prints its own name and does not call the adapter's default
   * handling.
   */
  @Override
  public void isAUndefinedAccumulatorType(UndefinedAccumulatorType node) {
    _printableTypeName = node.getTypeName();
  }

  /**
   * Generic types run the adapter's handling first and then print the name reported by the generic
   * type object.
   */
  @Override
  public void isGenericAny_Bit(GenericAny_Bit genericAny_Bit) {
    super.isGenericAny_Bit(genericAny_Bit);
    _printableTypeName = genericAny_Bit.getTypeName();
  }

  @Override
  public void isGenericAny_Date(GenericAny_Date genericAny_Date) {
    super.isGenericAny_Date(genericAny_Date);
    _printableTypeName = genericAny_Date.getTypeName();
  }

  @Override
  public void isGenericAny_Derived(GenericAny_Derived genericAny_Derived) {
    super.isGenericAny_Derived(genericAny_Derived);
    _printableTypeName = genericAny_Derived.getTypeName();
  }

  @Override
  public void isGenericAny_Elementary(GenericAny_Elementary genericAny_Elementary) {
    super.isGenericAny_Elementary(genericAny_Elementary);
    _printableTypeName = genericAny_Elementary.getTypeName();
  }

  @Override
  public void isGenericAny_Int(GenericAny_Int genericAny_Int) {
    super.isGenericAny_Int(genericAny_Int);
    _printableTypeName = genericAny_Int.getTypeName();
  }

  @Override
  public void isGenericAny_Magnitude(GenericAny_Magnitude genericAny_Magnitude) {
    super.isGenericAny_Magnitude(genericAny_Magnitude);
    _printableTypeName = genericAny_Magnitude.getTypeName();
  }

  @Override
  public void isGenericAny_Num(GenericAny_Num genericAny_Num) {
    super.isGenericAny_Num(genericAny_Num);
    _printableTypeName = genericAny_Num.getTypeName();
  }

  @Override
  public void isGenericAny_Real(GenericAny_Real genericAny_Real) {
    super.isGenericAny_Real(genericAny_Real);
    _printableTypeName = genericAny_Real.getTypeName();
  }

  @Override
  public void isGenericAny_String(GenericAny_String genericAny_String) {
    super.isGenericAny_String(genericAny_String);
    _printableTypeName = genericAny_String.getTypeName();
  }

  @Override
  public void isGenericAny_FixedPoint(GenericAny_FixedPoint genericAny_FixedPoint) {
    super.isGenericAny_FixedPoint(genericAny_FixedPoint);
    _printableTypeName = genericAny_FixedPoint.getTypeName();
  }

  /**
   * The generic point type is the only generic type whose printed name comes from the HALMessages
   * resource instead of its own getTypeName.
   */
  @Override
  public void isGenericAny_Point(GenericAny_Point genericAny_Point) {
    super.isGenericAny_Point(genericAny_Point);
    _printableTypeName = HALMessages.MSG_ANY_POINT_NAME;
  }

  /**
   * The plain generic type is handled last and, like the other generics, prints its own type name.
   */
  @Override
  public void isGenericAny(GenericAny genericAny) {
    super.isGenericAny(genericAny);
    _printableTypeName = genericAny.getTypeName();
  }

  /**
   * Fills the controller only when none is set yet. A non-null controller from the constructor is
   * never replaced, and the first node's controller is kept for all later nodes visited by the
   * same instance.
   */
  private void setAstControllerforNode(TextNode node) {
    if (_astController == null) {
      // The controller is taken from the node itself. This is the only way the no-argument
      // constructor ever gains one.
      _astController = node.getAstControllerFor();
    }
  }

}
