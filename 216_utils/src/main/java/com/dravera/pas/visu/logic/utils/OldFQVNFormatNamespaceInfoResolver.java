/*
 * Extends the IEC 1131 namespace resolver so that an array type vertex adds one ".%d" placeholder
 * per dimension to the shared namespace builder, for example ".%d.%d.%d" for three ranges.
 */
package com.dravera.pas.visu.logic.utils;

import com.dravera.pas.iec1131.service.namespaceretrieval.IEC1131NamespaceInfoResolver;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;

public class OldFQVNFormatNamespaceInfoResolver extends IEC1131NamespaceInfoResolver
{
  private static final String ARRAY_INDEX_FORMAT_SPECIFIER = ".%d";

  public void inArrayTypeVertex(NSArrayTypeVertex v)
  {
    IRange[] ranges = v.getRanges();

    for (int i = 0; i < ranges.length; i++)
    {
      _pasNSBuilder.append(ARRAY_INDEX_FORMAT_SPECIFIER);
    }
  }

}
