/*
 * Gathers content-assist candidates from a POU's instance tree. getLeafNodes walks the tree from a
 * root with a ContentAssistLeafGetter filtered by variable contexts and returns the leaves keyed
 * by name. getItNodeType resolves the type of one leaf from its AST node. getCompatibleCompletions
 * combines both and keeps each leaf whose type the TypeCompatibilityChecker reports as CONVERTABLE
 * against a given type. Every method is static and keeps no state between calls.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.adapter.ITNodeTypeGetter;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ContentAssistLeafGetter;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeCompatibilityChecker;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeConvertableStatus;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class ContentAssistCompletionUtils
{
  /**
   * Returns name to type-name pairs in ascending key order, since the result is a TreeMap.
   * reverseComp only swaps the argument order given to isTypeConvertable: true puts the leaf type
   * first, false puts typeToCompare first. Leaves whose type resolves to null are left out of the
   * result.
   */
  public static Map<String, String> getCompatibleCompletions(final AstController astCtrler, final TreeMap<String, IITNode> leafnodesMap,
                                                             IType typeToCompare, boolean reverseComp)
  {
    TypeCompatibilityChecker typeCompatibilityChecker = new TypeCompatibilityChecker(astCtrler);
    TreeMap<String, String> matchingCompletions = new TreeMap<String, String>();
    for (Map.Entry<String, IITNode> entry : leafnodesMap.entrySet())
    {
      IType itNodeType = getItNodeType(entry.getValue());
      TypeConvertableStatus typeConvertableStatus;
      if (reverseComp)
        typeConvertableStatus = typeCompatibilityChecker.isTypeConvertable(itNodeType, typeToCompare);
      else
        typeConvertableStatus = typeCompatibilityChecker.isTypeConvertable(typeToCompare, itNodeType);

      if (itNodeType != null && typeConvertableStatus.equals(TypeConvertableStatus.CONVERTABLE))
        matchingCompletions.put(entry.getKey(), itNodeType.getTypeName());
    }
    return matchingCompletions;
  }

  /**
   * Array nodes yield the getter's non-elementary type, and every other node yields its plain
   * IType. reset clears the getter before it walks the node's AST.
   */
  public static IType getItNodeType(IITNode itNode)
  {
    IAstController ast = itNode.getASTNode().getAstControllerFor();
    ITNodeTypeGetter typeGetter = new ITNodeTypeGetter(ast);
    typeGetter.reset();
    itNode.getASTNode().apply(typeGetter);
    if (itNode instanceof ITArrayNode)
      return typeGetter.getNonElementaryType();
    else
      return typeGetter.getIType();
  }

  public static TreeMap<String, IITNode> getLeafNodes(IITNode itRoot, ArrayList<VarContextGetter.VariableContext> includedCtxs,
                                                      ArrayList<VarContextGetter.VariableContext> excludedCtxs)
  {
    ContentAssistLeafGetter leafGet = new ContentAssistLeafGetter(itRoot, includedCtxs, excludedCtxs);
    itRoot.apply(leafGet);
    return leafGet.getLeafNodesMap();
  }
}
