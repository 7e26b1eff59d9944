package com.dravera.pas.iec1131.aparameters.control.filter;

import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.function.Predicate;

/**
 * Checks if a link contains a type with the given name.
 */
public class TypePredicate implements Predicate<ApplicationParameter> {

  /**
   * Lower-cased once here so that the comparison ignores case. Passing null throws.
   */
  private String typeName;


  /**
   * Creates a new {@link TypePredicate} with the given type name.
   * 
   * @param typeName
   *          Type to check for.
   */
  public TypePredicate(String typeName) {
    this.typeName= typeName.toLowerCase();
  }


  /**
   * Matches when any element of the link has the type, for example both "INT" and "int" match
   * "Int". An element with a null type throws.
   */
  @Override
  public boolean test(ApplicationParameter p) {
    Predicate<Link> typeMatchPredicate= l -> l.getType()
                                              .toLowerCase()
                                             .equals(typeName);
    boolean matchFound= p.getInstanceLink()
                         .getElementsAsList()
                         .stream()
                         .anyMatch(typeMatchPredicate);
    return matchFound;
  }
}
