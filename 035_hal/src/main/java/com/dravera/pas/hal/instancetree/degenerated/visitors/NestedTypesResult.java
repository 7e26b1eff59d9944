/*
 * Pairs the outcome of a nested-type check with the name of the containing element, both fixed by
 * the constructor since no setters exist.
 */
package com.dravera.pas.hal.instancetree.degenerated.visitors;

public class NestedTypesResult
{
  public enum ResultType
  {
    HAS_NESTED_TYPES,
    HAS_MULTIDIM_ARRAY_INSIDE_TYPE,
    NO_NESTED_TYPES
  }

  private ResultType _resultType;
  private String _containingElemName;

  public NestedTypesResult(ResultType rt, String containingElemName)
  {
    _resultType = rt;
    _containingElemName = containingElemName;
  }

  public ResultType getResultType()
  {
    return _resultType;
  }

  public String getContainingElemName() { return _containingElemName;}

  public boolean hasNestedTypesUsage() {

    // Only NO_NESTED_TYPES gives false, so a multidimensional array inside a type or a null result
    // type counts as usage.
    if (this._resultType!=ResultType.NO_NESTED_TYPES)
      return true;
    else
      return false;

  }
}
