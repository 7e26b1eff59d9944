/*
 * Decides whether a value of one type can be converted or assigned to another, and reports this as
 * a TypeConvertableStatus or a boolean. isTypeConvertable is the central dispatcher. It resolves
 * each side through a UserDefinedResolver into its elementary and aggregate parts. Elementary
 * pairs then go to the conversion maps taken from TypeRoleChecker, subranges to bound comparisons,
 * and structures, function blocks, arrays and enums to structural checks. isTypeCompatible and
 * isTypeEqual build on its status, and structure comparison walks instance trees recursively
 * through two shared visitor fields that reset() clears.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.instancetree.degenerated.displayer.ITNameDisplayer;
import com.dravera.pas.hal.internal.visitors.ArrayRangesRetriever;
import com.dravera.pas.hal.internal.visitors.EnumValuesRetriever;
import com.dravera.pas.hal.internal.visitors.SubrangeSpecInitVisitor;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.TypeRecogniserUtils;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.hal.types.elementary.AElementaryRangeType;
import com.dravera.pas.hal.types.generic.GenericAny;
import com.dravera.pas.hal.types.other.UndefinedAccumulatorType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class TypeCompatibilityChecker {

  private static final Logger logger =
      Logger.getLogger(TypeCompatibilityChecker.class);

  private final boolean _debug = false;
  /**
   * Keyed by elementary type name; each list holds the names the key converts to without a
   * warning. Lookups use getTypeName() as given, so they are case-sensitive.
   */
  private final Map<String, List<String>> _typeConversionMap;
  /**
   * Conversions allowed with a warning. These are consulted only after _typeConversionMap has
   * rejected a pair, and they yield CONVERTABLE_WITH_WARNING.
   */
  private final Map<String, List<String>> _typeWarningConversionMap;
  /**
   * Names that count as the same type. Used for array base elements and for the base types of
   * subranges.
   */
  private final Map<String, List<String>> _typeEquivalentMap;
  private final AstController _astController;
  /**
   * Visitor reused for every leaf in itTypeMatch; it keeps its last result, so it is reset before
   * each apply.
   */
  private ITNodeTypeGetter _itTypeGetter;
  /**
   * Reused name visitor for instance-tree nodes; like _itTypeGetter, it is reset before every
   * apply.
   */
  private ITNameDisplayer _itNameGetter;

  /**
   * The three maps are fetched once from the TypeRoleChecker singleton and kept for the checker's
   * lifetime.
   */
  public TypeCompatibilityChecker(final AstController astController_) {
    this._astController = astController_;
    this._typeConversionMap =
        TypeRoleChecker.getInstance().getTypeConvertionMap();
    this._typeWarningConversionMap =
        TypeRoleChecker.getInstance().getWarningTypeConvertionMap();
    this._typeEquivalentMap =
        TypeRoleChecker.getInstance().getTypeEquivalentMap();
    this._itTypeGetter = new ITNodeTypeGetter(astController_);
    this._itNameGetter = new ITNameDisplayer();
  }

  /**
   * Clears the state held by the two shared instance-tree visitors.
   */
  public void reset() {
    this._itTypeGetter.reset();
    this._itNameGetter.reset();
  }

  /**
   * True only if srcType_ is compatible with every element. The &= keeps checking after a failure,
   * and an empty list gives true. Example: src INT against [INT, STRING] gives true & false =
   * false, provided INT and STRING are not compatible.
   */
  public boolean areTypesCompatible(final IType srcType_,
      final ArrayList<IType> list_) {
    boolean allTypesConvertable = true;

    Iterator<IType> itrList = list_.iterator();
    IType tempType = null;

    while (itrList.hasNext()) {
      tempType = itrList.next();

      // Each element is judged independently by isTypeCompatible.
      allTypesConvertable &= this.isTypeCompatible(srcType_, tempType);
    }

    return allTypesConvertable;
  }

  /**
   * A looser test built on isTypeConvertable: a CONVERTABLE status is accepted at once, and any
   * other status, including CONVERTABLE_WITH_WARNING, is re-judged below. Equal names (ignoring
   * case) leave the result true. Differing names are resolved to their parts. A null name on
   * either side gives false.
   */
  public boolean isTypeCompatible(final IType srcType_, final IType destType_) {

    // Accumulator types of undefined kind are rejected before any conversion lookup.
    if ((srcType_ instanceof UndefinedAccumulatorType)
        || (destType_ instanceof UndefinedAccumulatorType)) {
      return false;
    }

    boolean typesEquivalent = true;
    IType tempElemSrc = null;
    IType tempElemDest = null;
    IType tempAggSrc = null;
    IType tempAggDest = null;

    if (this.isTypeConvertable(srcType_,
        destType_) != TypeConvertableStatus.CONVERTABLE) {
      boolean testAgg1 = true;

      // test for the type names,if not generic
      if ((srcType_.getTypeName() != null)
          && (destType_.getTypeName() != null)) {
        if (!(srcType_.getTypeName().equalsIgnoreCase(
            destType_.getTypeName()))) {

          // A single resolver collects both sides, so resetValues() between the two recognitions
          // keeps the destination's parts from mixing with the source's.
          UserDefinedResolver resolver =
              new UserDefinedResolver(this._astController);

          // collect the structural types for first type
          srcType_.recogniseType(resolver);
          tempElemSrc = resolver.getElementaryIType();
          tempAggSrc = resolver.getAggregateType();

          resolver.resetValues();

          // collect the structural types for the second type
          destType_.recogniseType(resolver);
          tempElemDest = resolver.getElementaryIType();
          tempAggDest = resolver.getAggregateType();

          // Any aggregate on either side makes the pair incompatible here. With no aggregates, the
          // result stays true unless both elementary parts exist and isElemTypeCompatible rejects
          // them.
          if ((tempAggSrc == null) && (tempAggDest == null)) {
            // check the elementary types
            if ((tempElemSrc != null) && (tempElemDest != null)) {
              testAgg1 = this.isElemTypeCompatible(tempElemSrc, tempElemDest);
            }

          } else {
            testAgg1 = false;
          }

        } // end if
      } else {
        testAgg1 = false;
      }

      typesEquivalent = testAgg1;

    }

    return typesEquivalent;
  }

  /**
   * Both types must be elementary per TypeRecogniserUtils, otherwise the result is false. A pair
   * is accepted if either direction appears in the conversion map. Failing that, it is accepted if
   * the smallest common super type computed by TypeRoleChecker names a type found in the internal
   * library. Example: if INT lists DINT, then (DINT, INT) is also accepted through the reverse
   * lookup.
   */
  private boolean isElemTypeCompatible(final IType srcType_,
      final IType destType_) {

    boolean typesEquivalent = false;
    TypeRecogniserUtils typeRecogniser = new TypeRecogniserUtils();

    srcType_.recogniseType(typeRecogniser);
    boolean testType1 = typeRecogniser.isElementary();
    // Reset so the destination's recognition does not inherit the source's flag.
    typeRecogniser.resetValues();

    destType_.recogniseType(typeRecogniser);
    boolean testType2 = typeRecogniser.isElementary();

    if ((testType1) && (testType2)) {

      // directly check the convertion map
      if ((this._typeConversionMap.get(srcType_.getTypeName()).contains(
          destType_.getTypeName()))
          || (this._typeConversionMap.get(destType_.getTypeName()).contains(
              srcType_.getTypeName()))) {
        typesEquivalent = true;
      } else {
        // check for implicit type convertion

        TypeRoleChecker typeChecker = TypeRoleChecker.getInstance();

        // get the smallest common type
        String ssupertype =
            typeChecker.getSmallestCommonSuperTypeAnyMagAnyBit(srcType_,
                destType_);

        // should resolve to a base language type
        IType aSuper =
            this._astController.getLibManager().getTypeFromInternalLibraryByName(
                ssupertype);

        // Only the existence of the library type matters; the type itself is not used further.
        if (null != aSuper) {
          typesEquivalent = true;
        }

      }
    } // end if

    return typesEquivalent;
  }

  /**
   * Returns CONVERTABLE for the same instance or a GenericAny destination. Otherwise the route
   * depends on the names: differing names, equal names (ignoring case), or a null name on either
   * side. CANNOT_DETERMINE is returned when an input is null or when no branch sets a status.
   */
  public TypeConvertableStatus isTypeConvertable(final IType srcType_,
      final IType destType_) {
    TypeConvertableStatus returnValue = TypeConvertableStatus.CANNOT_DETERMINE;

    // One resolver serves both sides; resetValues() precedes each recognition so the parts read
    // afterwards belong to that side only.
    UserDefinedResolver resolverSrc = new UserDefinedResolver(this._astController);

    if (srcType_ != null && destType_ != null) {

      if (srcType_ == destType_) {
        returnValue = TypeConvertableStatus.CONVERTABLE;

      }  else if (destType_ instanceof GenericAny) {
        //anything is convertable to any
         returnValue = TypeConvertableStatus.CONVERTABLE;
    
      }  else {

        boolean aggOrSubRangeSrc = false;
        boolean aggOrSubRangeDest = false;

        resolverSrc.resetValues();
        srcType_.recogniseType(resolverSrc);
        resolverSrc.getElementaryType();
        IType tempElemSrc2 = resolverSrc.getElementaryIType();
        IType tempAggSrc1 = resolverSrc.getAggregateType();

        // Reference comparison with the UNDEFINED constant; any other aggregate name marks the
        // side as aggregate or subrange.
        if (resolverSrc.getAggregateTypeName() != CompositeTypeConstants.UNDEFINED) {
          aggOrSubRangeSrc = true;
        }

        resolverSrc.resetValues();
        destType_.recogniseType(resolverSrc);
        resolverSrc.getElementaryType();
        IType tempElemDest2 = resolverSrc.getElementaryIType();
        // The destination's non-elementary part is what checkSubrangeTypes compares a subrange
        // source against.
        IType tempNonElemDest2 = resolverSrc.getNonElementaryType();
        IType tempAggDest1 = resolverSrc.getAggregateType();

        if (resolverSrc.getAggregateTypeName() != CompositeTypeConstants.UNDEFINED) {
          aggOrSubRangeDest = true;
        }

        if ((srcType_.getTypeName() != null)
            && (destType_.getTypeName() != null)) {

          // typenames are case insensitive
          if (!(srcType_.getTypeName().equalsIgnoreCase(
              destType_.getTypeName()))) {

            // check here for "elementary or 'generic' types, check for
            // convertability between them;
            if (Utilities.areElemOrGenericTypes(srcType_,
                destType_)) {

              // Both sides are elementary or generic, so the conversion maps decide directly.
              returnValue = this.checkTypesImplicitlyConvertable(srcType_,
                  destType_);

            } else {
              // first elementary types
              if ((tempElemSrc2 != null) && (tempElemDest2 != null)) {

                // The subrange/complex route is taken when the underlying elementary types are not
                // both elementary or generic, or when either side is aggregate or subrange.
                // Example: an alias of INT against DINT, with no aggregates, skips this route and
                // is judged on INT and DINT by the maps.
                if (!Utilities.areElemOrGenericTypes(tempElemSrc2,
                    tempElemDest2) || aggOrSubRangeSrc || aggOrSubRangeDest) {

                  // general subrange check in case of aggregate and subrange
                  // types!
                  returnValue = this.checkSubrangeTypes(srcType_, destType_,
                      tempElemSrc2, tempElemDest2, tempAggSrc1, tempAggDest1,
                      tempNonElemDest2);

                  // CANNOT_DETERMINE means checkSubrangeTypes did not recognise a subrange
                  // pairing. Two non-elementary types then go to the structural comparison of
                  // their aggregate parts; anything else is rejected.
                  if (returnValue.compareTo(TypeConvertableStatus.CANNOT_DETERMINE) == 0) {
                    if ((!Utilities.isElemType(srcType_))
                        && (!Utilities.isElemType(destType_))) {

                      returnValue = this.checkComplexTypeCompatibility(
                          tempAggSrc1, tempAggDest1);

                    } else {
                      returnValue = TypeConvertableStatus.NOT_CONVERTABLE;
                    }
                  }

                } else {
                  // convert elementary given types
                  returnValue = this.checkTypesImplicitlyConvertable(
                      tempElemSrc2, tempElemDest2);

                }

              } else {
                // A missing elementary part on either side makes the pair non-convertable.
                returnValue = TypeConvertableStatus.NOT_CONVERTABLE;
              }
            }
            // end non-equal type names
          } else {
            // check for elementary types
            if ((Utilities.areElemTypes(srcType_,
                destType_))) {
              // Equal names that are both elementary need no further check.
              returnValue = TypeConvertableStatus.CONVERTABLE;
            } else {

              // If either elementary part is missing, the status stays CANNOT_DETERMINE.
              if ((tempElemSrc2 != null) && (tempElemDest2 != null)) {

                if (tempElemSrc2 != null && tempElemDest2 != null) {

                  // Names match, but two aggregates may still differ in content, so they are
                  // compared structurally.
                  if (aggOrSubRangeSrc && aggOrSubRangeDest) {
                    returnValue = this.checkComplexTypeCompatibility(srcType_,
                        destType_);
                  } else if ((Utilities.areElemTypes(tempElemSrc2,
                      tempElemDest2))) {

                    // Only one side is aggregate here, so the underlying elementary types are
                    // judged by the maps. If those are not both elementary, the status stays
                    // CANNOT_DETERMINE.
                    returnValue = this.checkTypesImplicitlyConvertable(
                        tempElemSrc2, tempElemDest2);

                  }
                } else {
                  returnValue = this.checkComplexTypeCompatibility(srcType_,
                      destType_);
                }

              }

            } // end check elementary types

          }

        } else {

          // convert subrange types
          returnValue = this.checkSubrangeTypes(srcType_, destType_,
              tempElemSrc2, tempElemDest2, tempAggSrc1, tempAggDest1,
              tempNonElemDest2);

          if (returnValue.compareTo(TypeConvertableStatus.CANNOT_DETERMINE) == 0) {
            returnValue = this.checkComplexTypeCompatibility(srcType_,
                destType_);
          }

        } // end convert subrange types

      }

    } else {
      // Null input is only logged; the method still returns CANNOT_DETERMINE.
      if (logger.isDebugEnabled()) {
        logger.debug("isTypeConvertable(IType, IType) - TypeCompatibilityChecker.java  isTypeConvertable "
            + "One of the input types is Null");
      }
    }

    return returnValue;
  }

  /**
   * Plain conversion first, then conversion with a warning, else NOT_CONVERTABLE. The initial
   * CONVERTABLE is always overwritten.
   */
  private TypeConvertableStatus checkTypesImplicitlyConvertable(
      final IType srcType_, final IType destType_) {
    TypeConvertableStatus compatibilityStatus = TypeConvertableStatus.CONVERTABLE;

    if (this.isElemTypeConvertable(srcType_, destType_)) {

      compatibilityStatus = TypeConvertableStatus.CONVERTABLE;

    } else if (this.isElemTypeConvertableWithWarning(srcType_, destType_)) {
      compatibilityStatus = TypeConvertableStatus.CONVERTABLE_WITH_WARNING;
    } else {
      compatibilityStatus = TypeConvertableStatus.NOT_CONVERTABLE;
    }

    return compatibilityStatus;
  }

  /**
   * Handles two shapes and returns CANNOT_DETERMINE for every other shape, so callers can fall
   * back. The first shape is a subrange source with a non-subrange destination aggregate, which is
   * checked by bounds. The second is a subrange destination: matching elementary base names yield
   * CONVERTABLE_WITH_WARNING, and differing bases are judged by the conversion maps.
   */
  private TypeConvertableStatus checkSubrangeTypes(final IType srcType_,
      final IType destType_, final IType tempElemSrc_,
      final IType tempElemDest_, final IType tempAggSrc_,
      final IType tempAggDest_, final IType tempNonElemDest_) {
    TypeConvertableStatus result = TypeConvertableStatus.CANNOT_DETERMINE;

    if ((srcType_ instanceof ASubrangeType)
        && (!(tempAggDest_ instanceof ASubrangeType))) {
      // src subrange a dest agg or elem
      result = this.checkSubrangeCompatibility(tempAggSrc_,
          tempNonElemDest_);
    } else if (destType_ instanceof ASubrangeType) {
      // Base names are compared ignoring case, e.g. a subrange of INT receiving an INT.
      if (tempElemSrc_.getTypeName().equalsIgnoreCase(
          tempElemDest_.getTypeName())) {
        result = TypeConvertableStatus.CONVERTABLE_WITH_WARNING;
      } else {
        result = this.checkTypesImplicitlyConvertable(tempElemSrc_,
            tempElemDest_);
      }
    }

    return result;
  }

  /**
   * Dispatches on the kind shared by both types. Mixed kinds, or kinds not listed, give
   * NOT_CONVERTABLE.
   */
  public TypeConvertableStatus checkComplexTypeCompatibility(
      final IType type1_, final IType type2_) {
    TypeConvertableStatus result = TypeConvertableStatus.CONVERTABLE;

    if (type1_ instanceof AStructureType
        && type2_ instanceof AStructureType) {

      // now that the structure types are equal by name, I just need to know
      // if they are equal by value
      IITNode node1 = this._astController.getDegeneratedInstanceTreeProxy().getITFor(
          (AStructureType) type1_, false);
      IITNode node2 = this._astController.getDegeneratedInstanceTreeProxy().getITFor(
          (AStructureType) type2_, false);

      if (!this.itTypeMatch(node1, node2)) {
        result = TypeConvertableStatus.NOT_CONVERTABLE;
      }
    } else if (type1_ instanceof AFunctionblockPou
        && type2_ instanceof AFunctionblockPou) {

      // Function-block trees are built from the AST nodes. The builder is reset between the two
      // builds so the second tree does not include the first.
      ITFromNodeBuilder treeBuilderSrc = new ITFromNodeBuilder(
          this._astController, false);
      type1_.getNode().apply(treeBuilderSrc);
      IITNode itTempNode1 = treeBuilderSrc.getIT();
      treeBuilderSrc.reset();
      type2_.getNode().apply(treeBuilderSrc);
      IITNode itTempNode2 = treeBuilderSrc.getIT();

      // now that the structure types are equal by name, I just need to know
      // if they are equal by value
      if (!this.itTypeMatch(itTempNode1, itTempNode2)) {
        result = TypeConvertableStatus.NOT_CONVERTABLE;
      }

    } else if (type1_ instanceof AArrayType
        && type2_ instanceof AArrayType) {

      // Array types compare by dimensions, bounds and base element.
      result = this.checkArrayCompatibility(type1_, type2_);

    } else if (type1_ instanceof ASubrangeType
        && type2_ instanceof ASubrangeType) {

      result = this.checkSubrangeCompatibility(type1_, type2_);

    } else if (type1_ instanceof AEnumeratedType
        && type2_ instanceof AEnumeratedType) {

      result = this.checkEnumCompatibility(type1_, type2_);

    } else {
      result = TypeConvertableStatus.NOT_CONVERTABLE;
    }

    return result;
  }

  /**
   * True for the same instance, or for two elementary types where the equivalence list of type1_'s
   * name contains type2_'s name upper-cased. Example: an INT type against one named "int" looks up
   * "INT". Null on either side gives false.
   */
  private boolean areTypesTheSame(IType type1_, IType type2_) {

    if ((type1_ != null) && (type2_ != null)) {
      if (type1_ == type2_) {
        return true;
      } else if ((Utilities.isElemType(type1_))
          && (Utilities.isElemType(type2_))) {

        if (TypeRoleChecker.getInstance().getTypeEquivalentMap().get(type1_.getTypeName()).contains(
            type2_.getTypeName().toUpperCase())) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Stricter than isTypeConvertable: the status must be CONVERTABLE, and then the elementary parts
   * are compared. identiesOnly_ demands the same instance, while otherwise equivalent names
   * suffice. If either elementary part is missing, the result stays true.
   */
  public boolean isTypeEqual(IType type1_, IType type2_, boolean identiesOnly_) {
    boolean result = true;

    if (this.isTypeConvertable(type1_,
        type2_) == TypeConvertableStatus.CONVERTABLE) {
      UserDefinedResolver resolverSrc = new UserDefinedResolver(this._astController);

      type1_.recogniseType(resolverSrc);
      IType etype1 = resolverSrc.getElementaryIType();
      resolverSrc.resetValues();
      type2_.recogniseType(resolverSrc);
      IType etype2 = resolverSrc.getElementaryIType();

      if ((etype1 != null) && (etype2 != null)) {
        if (identiesOnly_) {
          result = etype1 == etype2;
        } else if (identiesOnly_) {
          result = etype1 == etype2;
        } else {
          // the types only have to have equal type names
          result = this.areTypesTheSame(etype1, etype2);
        }
      }
    } else {
      result = false;
    }

    return result;
  }

  /**
   * tests the equality of two trees based on their types
   */
  private boolean itTypeMatch(IITNode node1_, IITNode node2_) {
    boolean result = true;

    // A node compared with itself via the same AST node matches at once. Leaves compare their
    // types and names. A leaf against an inner node, or inner nodes with different child counts,
    // never match. Otherwise children are compared pairwise in order.
    if (node1_.getASTNode() == node2_.getASTNode()) {
      // trivial case that returns, if the two given instances of the tree are
      // the same!
      result = true;
    } else if ((node1_.getChildren() == null)
        && (node2_.getChildren() == null)) {

      // test the elements
      IType type1;
      IType type2;

      // type1 is saved before the getter is reused for node2, whose type is then read straight
      // from _itTypeGetter in the branches below.
      this._itTypeGetter.reset();
      node1_.getASTNode().apply(this._itTypeGetter);
      type1 = this._itTypeGetter.getIType();

      String tempName1, tempName2;

      this._itNameGetter.reset();
      node1_.getASTNode().apply(this._itNameGetter);
      tempName1 = this._itNameGetter.getName();

      this._itTypeGetter.reset();
      node2_.getASTNode().apply(this._itTypeGetter);

      this._itNameGetter.reset();
      node2_.getASTNode().apply(this._itNameGetter);
      tempName2 = this._itNameGetter.getName();

      // recursive algorithm! types might be arrays themselves!
      if ((type1 instanceof AArrayType)
          && (this._itTypeGetter.getIType() instanceof AArrayType)) {
        if (this.checkArrayCompatibility(type1,
            this._itTypeGetter.getIType()) == TypeConvertableStatus.CONVERTABLE) {
          result = true;
        } else {
          result = false;
        }

      } else if (Utilities.isElemType(type1)) {

        // Elementary leaves need equivalent types and the same member name, ignoring case.
        result =
            this.areTypesTheSame(type1, this._itTypeGetter.getIType())
                && tempName1.equalsIgnoreCase(tempName2);

      } else if ((type1 instanceof AUserType)
          && (this._itTypeGetter.getIType() instanceof AUserType)) {
        // User-type leaves match by the referenced type's name alone, ignoring case; their content
        // is not walked.
        if (((AUserType) type1).getUserType().getName().getText().equalsIgnoreCase(
            ((AUserType) this._itTypeGetter.getIType()).getUserType().getName().getText())) {
          result = true;
        } else {
          result = false;
        }
      } else {
        result = false;
      }

    } else if ((node1_.getChildren() == null)
        && (node2_.getChildren() != null)) {

      result = false;

    } else if ((node1_.getChildren() != null)
        && (node2_.getChildren() == null)) {

      result = false;

    } else if ((node1_.getChildren() != null)
        && (node2_.getChildren() != null)
        && (node1_.getChildren().size() != node2_.getChildren().size())) {

      result = false;

    } else {
      // test all children, recursively
      Iterator<IITNode> itrNode1 = node1_.getChildren().iterator();
      Iterator<IITNode> itrNode2 = node2_.getChildren().iterator();
      IITNode tempChild1;
      IITNode tempChild2;
      // The loop stops at the first mismatch. Advancing itrNode2 alongside is possible because the
      // child counts were already found equal.
      while (result && itrNode1.hasNext()) {
        tempChild1 = itrNode1.next();
        tempChild2 = itrNode2.next();

        String tempName1, tempName2;

        this._itNameGetter.reset();
        tempChild1.getASTNode().apply(this._itNameGetter);
        tempName1 = this._itNameGetter.getName();

        this._itNameGetter.reset();
        tempChild2.getASTNode().apply(this._itNameGetter);
        tempName2 = this._itNameGetter.getName();

        // Children are matched by position, so the same members in a different order fail.
        // Example: {a: INT; b: BOOL} against {b: BOOL; a: INT} stops at a versus b.
        if (!tempName1.equalsIgnoreCase(tempName2)) {
          result = false;
        } else {
          result = this.itTypeMatch(tempChild1, tempChild2);
        }

      } // end while all children

    } // end else

    return result;
  }

  /**
   * Arrays must have the same number of dimensions and identical lower and upper bounds in each
   * dimension. Then their base types must be equal or listed as equivalent. Example: ARRAY[0..9]
   * OF INT against ARRAY[1..10] OF INT fails, because the lower bounds 0 and 1 differ even though
   * both hold ten elements.
   */
  private TypeConvertableStatus checkArrayCompatibility(final IType type1_,
      final IType type2_) {
    TypeConvertableStatus result = TypeConvertableStatus.CONVERTABLE;

    IType tempType;

    // in addition, check for the dimensions
    ArrayRangesRetriever arRetriever = new ArrayRangesRetriever();
    type1_.recogniseType(arRetriever);
    PArraySpecInit specInit = arRetriever.getSpecInit();

    // retrieve the ranges for the new array
    ArraySpecInitVisitor visitor =
        new ArraySpecInitVisitor(this._astController);
    specInit.apply(visitor);

    tempType = visitor.getArrayType();
    // The ranges are copied because the same visitor is reset and reused for the second array.
    ArrayList<ArraySpecInitVisitor.SubRange> subRangesUser =
        new ArrayList<ArraySpecInitVisitor.SubRange>(visitor.getSubRanges());

    // collect the ranges for the array type
    type2_.recogniseType(arRetriever);
    specInit = arRetriever.getSpecInit();
    // Without the reset, the second array's ranges would be added to the first one's.
    visitor.reset();
    specInit.apply(visitor);

    IType tempType2;
    tempType2 = visitor.getArrayType();

    // compare dimensions and ranges of the given arrays
    if (subRangesUser.size() == visitor.getSubRanges().size()) {
      // same number of dimensions
      boolean equal = true;
      int index = 0;
      Iterator<ArraySpecInitVisitor.SubRange> userItr =
          subRangesUser.iterator();
      while (equal && userItr.hasNext()) {
        // for each dimension check the ranges!
        ArraySpecInitVisitor.SubRange tempUser = userItr.next();
        ArraySpecInitVisitor.SubRange tempSys =
            (ArraySpecInitVisitor.SubRange) visitor.getSubRanges().get(index);
        // compute the value ranges
        if ((tempUser.getLower().compareTo(tempSys.getLower()) == 0)
            && (tempUser.getUpper().compareTo(tempSys.getUpper()) == 0)) {
          // array of same length
        } else {
          equal = false;
        }
        index++;
      } // end while compare all ranges

      if (!(equal)) {
        result = TypeConvertableStatus.NOT_CONVERTABLE;
      }

    } else {
      // different number of dimensions!
      result = TypeConvertableStatus.NOT_CONVERTABLE;
    }

    // ensure that both arrays have the same base element
    if ((result == TypeConvertableStatus.CONVERTABLE)
        && (tempType != null) && (tempType2 != null)
        && (!tempType.equals(tempType2))) {

      List<String> baseElements = null;

      baseElements = this._typeEquivalentMap.get(tempType.getTypeName());

      if ((baseElements != null)
          && (baseElements.contains(tempType2.getTypeName()))) {
        // can assume the two array types have the same value!
      } else {
        result = TypeConvertableStatus.NOT_CONVERTABLE;
      }
    }

    return result;
  }

  /**
   * type1_ must be a subrange. type2_ is either a subrange or an elementary range type carrying
   * its own bounds. Two subranges need equivalent base types and identical bounds. Example: 0..10
   * against 0..20 of INT is rejected because the upper bounds differ.
   */
  private TypeConvertableStatus checkSubrangeCompatibility(final IType type1_,
      final IType type2_) {
    TypeConvertableStatus result = TypeConvertableStatus.CONVERTABLE;

    BigInteger srcLower = null;
    BigInteger srcUpper = null;
    BigInteger destLower = null;
    BigInteger destUpper = null;
    IType srcType = null;
    IType destType = null;

    // One visitor serves both sides; its bounds and type are read right after each apply, before
    // the next apply replaces them.
    SubrangeSpecInitVisitor srVisitor =
        new SubrangeSpecInitVisitor(
            this._astController.getLibManager());

    // retrieve value info for the subrange type
    if (type1_ instanceof ASubrangeType) {
      ASubrangeType subrangeNode = (ASubrangeType) type1_;

      subrangeNode.getSubrangeSpecInit().apply(srVisitor);
      srcLower = srVisitor.getLowerBound();
      srcUpper = srVisitor.getUpperBound();
      srcType = srVisitor.getType();

    } else {
      System.out.println("TypeCompatibilityChecker.java  "
          + "checkSubrangeCompatibility Should be unreachable ");
      if (logger.isDebugEnabled()) {
        logger.debug("TypeCompatibilityChecker.java  "
            + "checkSubrangeCompatibility Should be unreachable ");
      }
      result = TypeConvertableStatus.NOT_CONVERTABLE;
    }

    if (type2_ instanceof ASubrangeType) {
      ASubrangeType subrangeNode = (ASubrangeType) type2_;
      subrangeNode.getSubrangeSpecInit().apply(srVisitor);
      destLower = srVisitor.getLowerBound();
      destUpper = srVisitor.getUpperBound();
      destType = srVisitor.getType();

    } else {
      // for elementary types!
      destType = type2_;
      // A non-subrange destination is read as an AElementaryRangeType to obtain its value bounds.
      AElementaryRangeType typeRange = (AElementaryRangeType) type2_;
      destLower = typeRange.getLowerBound();
      destUpper = typeRange.getUpperBound();
    }

    // now check the two ranges for given values according to type.
    if ((type1_ instanceof ASubrangeType)
        && (type2_ instanceof ASubrangeType)) {
      if ((this._typeEquivalentMap.get(srcType.getTypeName()).contains(
          destType.getTypeName()))
          && (srcLower.compareTo(destLower) == 0)
          && (srcUpper.compareTo(destUpper) == 0)) {

      } else {
        result = TypeConvertableStatus.NOT_CONVERTABLE;
      }
    } else {
      // When the destination is not a subrange, the source is rejected by its range if it
      // sticks out on either side. Otherwise the destination must also be an ANY_INT type.
      // For example, a source of 0..300 against a destination of 0..255 fails the range test,
      // because the upper bound exceeds.
      if ((srcLower.compareTo(destLower) < 0)
          || (srcUpper.compareTo(destUpper) > 0)) {
        result = TypeConvertableStatus.NOT_CONVERTABLE;
      } else {
        // check for anyint type, since value is already checked!
        if (!TypeRoleChecker.getInstance().isAnyInt(destType)) {
          result = TypeConvertableStatus.NOT_CONVERTABLE;
        }
      }
    }

    return result;
  }

  /**
   * Enumerations must have the same number of values with the same names in the same order,
   * ignoring case. The method returns at the first mismatch. Example: (RED, GREEN) against (green,
   * red) fails at the first pair, RED versus green.
   */
  private TypeConvertableStatus checkEnumCompatibility(final IType type1_,
      final IType type2_) {
    TypeConvertableStatus result = TypeConvertableStatus.CONVERTABLE;

    // check for the values of the enumerated type
    EnumValuesRetriever evRetriever = new EnumValuesRetriever();
    type1_.recogniseType(evRetriever);
    // The first list is copied before a fresh retriever is created for the second type.
    LinkedList<PEnumeratedValue> list =
        new LinkedList<PEnumeratedValue>(evRetriever.getValues());

    evRetriever = new EnumValuesRetriever();
    type2_.recogniseType(evRetriever);
    List<PEnumeratedValue> list2 = evRetriever.getValues();

    if (list.size() == list2.size()) {
      int index = 0;
      Iterator<PEnumeratedValue> itrEnum = list.iterator();
      PEnumeratedValue tempEnum;

      while (itrEnum.hasNext()) {
        tempEnum = itrEnum.next();
        if (tempEnum.getEnumValue().getText().equalsIgnoreCase(
            list2.get(index).getEnumValue().getText())) {
          // ok enums are convertable!
        } else {
          return TypeConvertableStatus.NOT_CONVERTABLE;
        }
        index++;
      }

    } else {
      result = TypeConvertableStatus.NOT_CONVERTABLE;
    }

    return result;
  }

  /**
   * Looks up the source name as a key and checks whether the destination name appears in its list.
   */
  private boolean isElemTypeConvertable(final IType srcType_,
      final IType destType_) {

    boolean typesEquivalent = false;
    // directly check the convertion map
    if ((this._typeConversionMap.get(srcType_.getTypeName()).contains(destType_.getTypeName()))) {
      typesEquivalent = true;

    }

    return typesEquivalent;
  }

  private boolean isElemTypeConvertableWithWarning(final IType srcType_,
      final IType destType_) {

    boolean typesEquivalent = false;

    // The containsKey guard makes a source name absent from the warning map give false.
    if ((this._typeWarningConversionMap.containsKey(srcType_.getTypeName()))
        && (this._typeWarningConversionMap.get(srcType_.getTypeName()).contains(
            destType_.getTypeName()))) {

      typesEquivalent = true;

    }

    return typesEquivalent;
  }
}
