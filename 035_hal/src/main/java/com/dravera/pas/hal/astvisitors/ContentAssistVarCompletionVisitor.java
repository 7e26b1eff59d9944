/*
 * Computes variable-name completions for one ladder-diagram element inside a single POU. The
 * constructor resolves the POU and its instance-tree root. Applying the visitor to an LD node
 * dispatches to a case method that chooses the variable contexts to offer, fetches leaves through
 * ContentAssistCompletionUtils, filters them by type and records each hit as name to type name in
 * a shared map. Contacts and coils keep BOOL leaves, comparisons keep operand-compatible leaves,
 * call boxes keep instances of the called type, and prime inputs and outputs match the wired call
 * parameter. getCompletionsFound returns everything gathered, sorted by name.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AJmpLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeCompatibilityChecker;
import com.dravera.pas.hal.types.TypeRoleChecker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ContentAssistVarCompletionVisitor extends AnalysisAdapter
{
  private final AstController _astCtrler;
  /**
   * Accumulates across every case method run on this instance. A repeated name keeps its first
   * insertion position but takes the latest type name; the insertion order does not reach callers,
   * because getCompletionsFound sorts again.
   */
  private LinkedHashMap<String, String> _prefixToValidCompletionsMap = new LinkedHashMap<>();
  private IITNode _itRootForPOU;
  private PElem _pou;
  private static final String FALSE = "FALSE";
  private static final String TRUE = "TRUE";

  /**
   * Both fields are set once here, so one visitor serves one POU, and every case method draws its
   * candidates from _itRootForPOU.
   */
  public ContentAssistVarCompletionVisitor(AstController astCtrler, String POUKey)
  {
    _astCtrler = astCtrler;
    _pou = astCtrler.getElemById(POUKey);
    _itRootForPOU = _astCtrler.getDegeneratedInstanceTreeProxy().getITFor(_pou, true);
  }

  @Override
  public void caseANOCLDNode(ANOCLDNode node)
  {
    processContact();
  }

  /**
   * Contacts are offered only OUTPUT_VAR leaves of BOOL type, with no exclude list. The literals
   * TRUE and FALSE are added as well, both mapped to the BOOL type name from the internal library.
   */
  private void processContact()
  {
    ArrayList<VarContextGetter.VariableContext> includeCtxs = new ArrayList<>();
    includeCtxs.add(VarContextGetter.VariableContext.OUTPUT_VAR);
    getCompletionOfTypeBool(ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, includeCtxs, null));
    _prefixToValidCompletionsMap.put(TRUE, _astCtrler.getLibManager().getTypeFromInternalLibraryByName("BOOL").getTypeName()) ;
    _prefixToValidCompletionsMap.put(FALSE, _astCtrler.getLibManager().getTypeFromInternalLibraryByName("BOOL").getTypeName()) ;
  }

  /**
   * Keeps a leaf only when its type resolves and TypeRoleChecker classes it as BOOL; all other
   * leaves are skipped without notice.
   */
  private void getCompletionOfTypeBool(final TreeMap<String, IITNode> leafnodesMap)
  {
    for (Map.Entry<String, IITNode> entry : leafnodesMap.entrySet())
    {
      IType itNodeType = ContentAssistCompletionUtils.getItNodeType(entry.getValue());
      if (itNodeType != null && TypeRoleChecker.getInstance().isBool(itNodeType))
        _prefixToValidCompletionsMap.put(entry.getKey(), itNodeType.getTypeName());
    }
  }

  @Override
  public void caseANCCLDNode(ANCCLDNode node)
  {
    processContact();
  }

  @Override
  public void caseAPTSCCoilLDNode(APTSCCoilLDNode node)
  {
    processContact();
  }

  @Override
  public void caseAPTSCLDNode(APTSCLDNode node)
  {
    processContact();
  }

  @Override
  public void caseANTSCCoilLDNode(ANTSCCoilLDNode node)
  {
    processContact();
  }

  @Override
  public void caseANTSCLDNode(ANTSCLDNode node)
  {
    processContact();
  }

  @Override
  public void caseACoilLDNode(ACoilLDNode node)
  {
    processCoils();
  }

  /**
   * Coils get INPUT_VAR leaves, with six other contexts passed as exclusions, and the same BOOL
   * filter as contacts. Unlike contacts, they get no TRUE or FALSE literal.
   */
  private void processCoils()
  {
    ArrayList<VarContextGetter.VariableContext> includeCtxs = new ArrayList<>();
    includeCtxs.add(VarContextGetter.VariableContext.INPUT_VAR);
    ArrayList<VarContextGetter.VariableContext> excludeCtxs = new ArrayList<>();
    excludeCtxs.add(VarContextGetter.VariableContext.OUTPUT_VAR);
    excludeCtxs.add(VarContextGetter.VariableContext.IN_OUT_VAR);
    excludeCtxs.add(VarContextGetter.VariableContext.TEMP_VAR);
    excludeCtxs.add(VarContextGetter.VariableContext.LOCAL_VAR);
    excludeCtxs.add(VarContextGetter.VariableContext.EXTERNAL_VAR);
    excludeCtxs.add(VarContextGetter.VariableContext.FUNC_RET_VAR);

    getCompletionOfTypeBool(ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, includeCtxs, excludeCtxs));
  }

  @Override
  public void caseASCoilLDNode(ASCoilLDNode node)
  {
    processCoils();
  }

  @Override
  public void caseANCoilLDNode(ANCoilLDNode node)
  {
    processCoils();
  }

  @Override
  public void caseARSCoilLDNode(ARSCoilLDNode node)
  {
    processCoils();
  }

  /**
   * The comparison type comes from Utilities.getTypeForCompare over both operands. The ordering
   * comparisons >, >=, < and <= pass isEquivCompare false, so only the compatible-and-elementary
   * test applies to them.
   */
  @Override
  public void caseAGtLDNode(AGtLDNode node) // ">"
  {
    ArrayList<VarContextGetter.VariableContext> includeCtxs = new ArrayList<>();
    includeCtxs.add(VarContextGetter.VariableContext.OUTPUT_VAR);
    final TreeMap<String, IITNode> leafnodesMap = ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, includeCtxs, null);
    IType typeToCompare = Utilities.getTypeForCompare(node.getFirstOperand(), node.getSecondOperand());
    getCompareCompletions(typeToCompare, leafnodesMap, false);
  }

  @Override
  public void caseAGeLDNode(AGeLDNode node) // ">="
  {
    ArrayList<VarContextGetter.VariableContext> includeCtxs = new ArrayList<>();
    includeCtxs.add(VarContextGetter.VariableContext.OUTPUT_VAR);
    final TreeMap<String, IITNode> leafnodesMap = ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, includeCtxs, null);
    IType typeToCompare = Utilities.getTypeForCompare(node.getFirstOperand(), node.getSecondOperand());
    getCompareCompletions(typeToCompare, leafnodesMap, false);
  }

  /**
   * With a known typeToCompare, a leaf is kept when isTypeCompatible(leafType, typeToCompare)
   * holds and, for equivalence compares, the leaf type is not an AFunctionblockPou. If that first
   * test fails, the else branch still accepts a compatible type that isAnyElementary approves.
   * Example: for "=", a compatible function block fails the first test and is kept only if it also
   * counts as elementary. When typeToCompare is null, no filtering happens and every leaf with a
   * resolved type is added.
   */
  private void getCompareCompletions(IType typeToCompare, final TreeMap<String, IITNode> leafnodesMap, boolean isEquivCompare)
  {
    TypeCompatibilityChecker typeCompatibilityChecker = new TypeCompatibilityChecker(_astCtrler);

    for (Map.Entry<String, IITNode> entry : leafnodesMap.entrySet())
    {
      IType itNodeType = ContentAssistCompletionUtils.getItNodeType(entry.getValue());
      if (itNodeType != null)
      {
        if (typeToCompare != null)
        {
          if (isEquivCompare && typeCompatibilityChecker.isTypeCompatible(itNodeType, typeToCompare) &&
              !(itNodeType instanceof AFunctionblockPou))
          {
            _prefixToValidCompletionsMap.put(entry.getKey(), itNodeType.getTypeName());
          }
          else if (typeCompatibilityChecker.isTypeCompatible(itNodeType, typeToCompare) &&
              TypeRoleChecker.getInstance().isAnyElementary(itNodeType))
            _prefixToValidCompletionsMap.put(entry.getKey(), itNodeType.getTypeName());
        }
        else
          _prefixToValidCompletionsMap.put(entry.getKey(), itNodeType.getTypeName());
      }
    }
  }

  @Override
  public void caseALtLDNode(ALtLDNode node) // "<"
  {
    ArrayList<VarContextGetter.VariableContext> includeCtxs = new ArrayList<>();
    includeCtxs.add(VarContextGetter.VariableContext.OUTPUT_VAR);
    final TreeMap<String, IITNode> leafnodesMap = ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, includeCtxs, null);
    IType typeToCompare = Utilities.getTypeForCompare(node.getFirstOperand(), node.getSecondOperand());
    getCompareCompletions(typeToCompare, leafnodesMap, false);
  }

  @Override
  public void caseALeLDNode(ALeLDNode node) // "<="
  {
    ArrayList<VarContextGetter.VariableContext> includeCtxs = new ArrayList<>();
    includeCtxs.add(VarContextGetter.VariableContext.OUTPUT_VAR);
    final TreeMap<String, IITNode> leafnodesMap = ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, includeCtxs, null);
    IType typeToCompare = Utilities.getTypeForCompare(node.getFirstOperand(), node.getSecondOperand());
    getCompareCompletions(typeToCompare, leafnodesMap, false);
  }

  /**
   * Equality and inequality pass isEquivCompare true, which also admits compatible non-elementary
   * types other than function blocks.
   */
  @Override
  public void caseAEqLDNode(AEqLDNode node) // "="
  {
    ArrayList<VarContextGetter.VariableContext> includeCtxs = new ArrayList<>();
    includeCtxs.add(VarContextGetter.VariableContext.OUTPUT_VAR);
    final TreeMap<String, IITNode> leafnodesMap = ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, includeCtxs, null);
    IType typeToCompare = Utilities.getTypeForCompare(node.getFirstOperand(), node.getSecondOperand());
    getCompareCompletions(typeToCompare, leafnodesMap, true);
  }

  @Override
  public void caseANeLDNode(ANeLDNode node) // "!="
  {
    ArrayList<VarContextGetter.VariableContext> includeCtxs = new ArrayList<>();
    includeCtxs.add(VarContextGetter.VariableContext.OUTPUT_VAR);
    final TreeMap<String, IITNode> leafnodesMap = ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, includeCtxs, null);
    IType typeToCompare = Utilities.getTypeForCompare(node.getFirstOperand(), node.getSecondOperand());
    getCompareCompletions(typeToCompare, leafnodesMap, true);
  }

  /**
   * Offers the instances whose type is exactly the type this call box references.
   */
  @Override
  public void caseACalLDNode(ACalLDNode node)
  {
    ArrayList<VarContextGetter.VariableContext> includeCtxs = new ArrayList<>();
    includeCtxs.add(VarContextGetter.VariableContext.LOCAL_VAR);

    ArrayList<VarContextGetter.VariableContext> excludeCtxs = new ArrayList<>();
    // getLeafNodes takes the contexts of nested instances' members first, then those of the POU's
    // own variables: no nested members, and of the POU's own variables only LOCAL_VAR (the instances).
    final TreeMap<String, IITNode> leafnodesMap = ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, excludeCtxs, includeCtxs);
    // No leaf passed the context filter, so there is nothing to offer.
    if (leafnodesMap.entrySet() == null || leafnodesMap.entrySet().size() <= 0)
      return;

    // Returns early if the call's type reference is missing at any of its three levels. The cast
    // treats getTyperef() as an ATypeRefIdable.
    if ((ATypeRefIdable) node.getTyperef() == null || ((ATypeRefIdable) node.getTyperef()).getTypeReference() == null
            || ((ATypeRefIdable) node.getTyperef()).getTypeReference().getType() == null)
      return;

    IType typeToMatch = ((ATypeRefIdable) node.getTyperef()).getTypeReference().getType();

    for (Map.Entry<String, IITNode> entry : leafnodesMap.entrySet())
    {
      IType itNodeType = ContentAssistCompletionUtils.getItNodeType(entry.getValue());
      // This is reference identity, not compatibility: a leaf qualifies only if its resolved type
      // is the same IType object as the called type, so a merely convertible type does not count.
      if (itNodeType != null && itNodeType == typeToMatch)
        _prefixToValidCompletionsMap.put(entry.getKey(), itNodeType.getTypeName());
    }
  }

  /**
   * Function and jump nodes add no completions.
   */
  @Override
  public void caseAFuncLDNode(AFuncLDNode node)
  {
  }

  @Override
  public void caseAJmpLDNode(AJmpLDNode node)
  {
  }

  /**
   * Finds the block call through the node's first output. It then finds the input parameter wired
   * to this prime by comparing each mapped prime with inputNode.getIdable() by reference.
   * Candidates are OUTPUT_VAR leaves checked with reverseComp true, and a BOOL parameter also gets
   * TRUE and FALSE.
   */
  public void caseAPrimeInputLDNode(APrimeInputLDNode inputNode)
  {
    TextNode POUCallNode = Utilities.getContainingPOUCall((TextNode) inputNode.getNodeOutputs().get(0));
    // Without a containing call there is no parameter to match, so nothing is added.
    if (POUCallNode == null)
      return;

    ArrayList<VarContextGetter.VariableContext> includeCtxs = new ArrayList<>();
    includeCtxs.add(VarContextGetter.VariableContext.OUTPUT_VAR);
    final TreeMap<String, IITNode> leafnodesMap = ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, includeCtxs, null);
    LDParameterToPrimeInOutGetter parametToPrimeLoc = new LDParameterToPrimeInOutGetter();
    POUCallNode.apply(parametToPrimeLoc);
    IType typeToCompare = null;
    // Stops at the first matching parameter that has a variable; a match without a variable is
    // skipped. If no parameter qualifies, typeToCompare stays null and no literals are added.
    for (AParamVariableReference elemKey : parametToPrimeLoc.getInParamTOPrimeMap().keySet())
    {
      if (parametToPrimeLoc.getInParamTOPrimeMap().get(elemKey) == inputNode.getIdable())
      {
        if (elemKey.getVariable() != null)
        {
          typeToCompare = elemKey.getVariable().getType();
          _prefixToValidCompletionsMap.putAll(ContentAssistCompletionUtils.getCompatibleCompletions(_astCtrler,
                  leafnodesMap, typeToCompare, true));
          break;
        }
      }
    }
    if (typeToCompare != null && TypeRoleChecker.getInstance().isBool(typeToCompare))
    {
      _prefixToValidCompletionsMap.put(TRUE, _astCtrler.getLibManager().getTypeFromInternalLibraryByName("BOOL").getTypeName()) ;
      _prefixToValidCompletionsMap.put(FALSE, _astCtrler.getLibManager().getTypeFromInternalLibraryByName("BOOL").getTypeName()) ;
    }
  }

  /**
   * Mirrors the prime-input case. It reaches the call through the node's first input, searches the
   * output-parameter map, draws INPUT_VAR leaves with the same exclusions as coils and checks them
   * with reverseComp false. No TRUE or FALSE literals are added here.
   */
  public void caseAPrimeOutputLDNode(APrimeOutputLDNode node)
  {
    TextNode POUCallNode = Utilities.getContainingPOUCall((TextNode) node.getNodeInputs().get(0));
    if (POUCallNode == null)
      return;

    ArrayList<VarContextGetter.VariableContext> includeCtxs = new ArrayList<>();
    includeCtxs.add(VarContextGetter.VariableContext.INPUT_VAR);
    ArrayList<VarContextGetter.VariableContext> excludeCtxs = new ArrayList<>();
    excludeCtxs.add(VarContextGetter.VariableContext.OUTPUT_VAR);
    excludeCtxs.add(VarContextGetter.VariableContext.IN_OUT_VAR);
    excludeCtxs.add(VarContextGetter.VariableContext.TEMP_VAR);
    excludeCtxs.add(VarContextGetter.VariableContext.LOCAL_VAR);
    excludeCtxs.add(VarContextGetter.VariableContext.EXTERNAL_VAR);
    excludeCtxs.add(VarContextGetter.VariableContext.FUNC_RET_VAR);
    final TreeMap<String, IITNode> leafnodesMap = ContentAssistCompletionUtils.getLeafNodes(_itRootForPOU, includeCtxs, excludeCtxs);

    LDParameterToPrimeInOutGetter parametToPrimeLoc = new LDParameterToPrimeInOutGetter();
    POUCallNode.apply(parametToPrimeLoc);
    IType typeToCompare = null;
    for (AParamVariableReference elemKey : parametToPrimeLoc.getOutParamTOPrimeMap().keySet())
    {
      if (parametToPrimeLoc.getOutParamTOPrimeMap().get(elemKey) == node.getIdable())
      {
        if (elemKey.getVariable() != null)
        {
          typeToCompare = elemKey.getVariable().getType();
          _prefixToValidCompletionsMap.putAll(ContentAssistCompletionUtils.getCompatibleCompletions(_astCtrler,
                  leafnodesMap, typeToCompare, false));
          break;
        }
      }
    }
  }

  /**
   * Returns a new LinkedHashMap in ascending key order; later visits keep adding to the underlying
   * map, not to the returned one.
   */
  public Map<String, String> getCompletionsFound()
  {
    return sortByKeys(_prefixToValidCompletionsMap);
  }

  /**
   * Sorts by String natural order, which is case-sensitive, so uppercase names sort ahead of
   * lowercase ones. Example: keys b, TRUE, a come out as TRUE, a, b.
   */
  private Map<String, String> sortByKeys(Map<String, String> map)
  {
    List<String> keys = new LinkedList<String>(map.keySet());
    Collections.sort(keys);

    Map<String, String> sortedMap =
            new LinkedHashMap<String, String>();
    for (String key : keys)
    {
      sortedMap.put(key, map.get(key));
    }
    return sortedMap;
  }
}
