/*
 * Sorts document converter maps by document name, with case-sensitive String ordering.
 */
package com.dravera.pas.sspbuildsystem.logic.util.internal;

import com.dravera.pas.sspbuildsystem.document.converter.map.model.DocumentConverterMap;

import java.util.Comparator;

/**
 * Compares {@link DocumentConverterMap} document names.
 */
public class DocumentConverterMapComparator implements Comparator<DocumentConverterMap>
{

  @Override
  public int compare(DocumentConverterMap o1, DocumentConverterMap o2)
  {
    // A null document name on either side throws NullPointerException instead of sorting first or
    // last.
    return o1.getDocumentName().compareTo(o2.getDocumentName());
  }

}
