/*
 * Collects information about an array type while it is visited. It records the marker "ARRAY", the
 * text of each dimension subrange and the name of the element type. Afterwards getTypeNameFromType
 * returns "ARRAY", or null if no array node was met. getElementaryInfoForArray wraps the element
 * type name and the subrange strings into a map with one entry.
 */
package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public class TypeNameFromITypeGetter extends DepthFirstAdapter
{
  private static final String ARRAY = "ARRAY";

  private String _typeNameFromType = null;

  private String _elementaryTypeNameFromType = null;

  /**
   * Subranges from every visited array are appended here and never cleared.
   */
  private ArrayList<String> subRangesArray = new ArrayList<String>();

  public void caseAArrayType (AArrayType node)
  {
    // Children are traversed first, and the array is recorded afterwards.
    super.caseAArrayType (node);
    _typeNameFromType = ARRAY;
    // get subranges
    LinkedList<PSubrange> subRanges = node.getArraySpecInit ().getSpecification ().getSubranges ();
    for (PSubrange sbRange : subRanges)
      subRangesArray.add (sbRange.toString ());
    // get elementary type
    if (node.getType () != null)
    {
      _elementaryTypeNameFromType = node.getType ().getTypeName ();
    }
  }

  public String getTypeNameFromType ()
  {
    return _typeNameFromType;
  }

  public HashMap<String, ArrayList<String>> getElementaryInfoForArray ()
  {
    HashMap<String, ArrayList<String>> elementaryInfo = new HashMap<String, ArrayList<String>> ();
    // The key is null when the array had no element type; HashMap accepts a null key.
    elementaryInfo.put (_elementaryTypeNameFromType, subRangesArray);
    return elementaryInfo;
  }
}
