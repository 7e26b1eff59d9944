/*
 * Helpers for array initial values: parsing repeat counts, and climbing from a node inside an
 * array initializer to the array type that initializer belongs to. The climb stops at the first
 * struct element init, user-defined variable or array type it meets. It then descends one element
 * type for each array init element it crossed on the way up.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.function.Function;

public class InitialValueUtils {
  private static final String EMPTY = "";
  private static final String UNDERSCORE = "_";
  /**
   * Parses a repeat count after removing digit separators, so "1_000" gives 1000; text that is not
   * a decimal long after that throws NumberFormatException.
   */
  public static Function<String, Long> FUNCTION_GET_REPEAT_VALUE =
      (str) -> Long.parseLong(str.replaceAll(UNDERSCORE, EMPTY));

  /**
   * Walks up from the parent of the given node to the array type its initializer belongs to,
   * resolving one element type level per enclosing nested array initializer.
   */
  public static PArrayType getCorrespondingArray(Node node) {
    // The parent must be a TextNode; the climb starts there, so a starting parent that is itself
    // an array init element is not counted.
    TextNode tmp = (TextNode) node.parent();
    PArrayType result = null;
    int nestingDepth = 0;
    UserDefinedResolver udv = new UserDefinedResolver();

    // If the top of the tree is reached without a match, null is returned.
    while (tmp.parent() instanceof TextNode) {
      // An unrecognised element or an aspect ends the search with null.
      if (tmp instanceof AUnrecognisedElem || tmp instanceof AAspect) break;
      else if (tmp instanceof AArrayStructElemInit) {
        AArrayStructElemInit structElemInit = (AArrayStructElemInit) tmp;
        if (structElemInit.getElement() != null) {
          IType type = structElemInit.getElement().getType();
          if (structElemInit.getElement() != null && type != null) {
            if (type.getNode() instanceof PArrayType) {
              // An array type held directly by the element is returned without the nesting descent
              // used in the other branches.
              result = (PArrayType) type.getNode();
            } else if (type instanceof AUserType) {
              AUserType userType = (AUserType) type;
              if (userType.getType() != null
                  && userType.getType().getNode() instanceof PArrayType) {
                result = (PArrayType) userType.getType().getNode();
                // Resetting the resolver first means only this call's outcome is read. With
                // nestingDepth 1 the loop runs once and takes the element type, which is the inner
                // array for an array of arrays. A level that is not an array leaves result
                // unchanged.
                for (int i = 0; i < nestingDepth; i++) {
                  udv.resetValues();
                  result.recogniseType(udv);
                  if (udv.getNonElementaryType() instanceof PArrayType) {
                    result = (PArrayType) udv.getNonElementaryType();
                  }
                }
                break;
              }
            }
          }
        }
        // The first struct element init reached ends the search, giving null if no array type was
        // found.
        break;
      } else if (tmp instanceof AUserDefinedVariable) {
        AUserDefinedVariable var = (AUserDefinedVariable) tmp;
        // The declared type is resolved, so a user type name that stands for an array type
        // through another user type name finds that array type too.
        udv.resetValues();
        if (var.getType() != null) {
          var.getType().recogniseType(udv);
        }
        if (udv.getAggregateType() instanceof PArrayType) {
          result = (PArrayType) udv.getAggregateType();
          for (int i = 0; i < nestingDepth; i++) {
            udv.resetValues();
            result.recogniseType(udv);
            if (udv.getNonElementaryType() instanceof PArrayType) {
              result = (PArrayType) udv.getNonElementaryType();
            }
          }
          break;
        }
        break;
      } else if (tmp instanceof AArrayType) {
        result = (PArrayType) tmp;
        for (int i = 0; i < nestingDepth; i++) {
          udv.resetValues();
          result.recogniseType(udv);
          if (udv.getNonElementaryType() instanceof PArrayType) {
            result = (PArrayType) udv.getNonElementaryType();
          }
        }
        break;
      } else {
        tmp = (TextNode) tmp.parent();
        if (tmp instanceof AArrayInitElem) {
          nestingDepth++;
        }
      }
    }
    return result;
  }
}
