/*
 * Gathers the variables declared in a POU's variable sections and skips the contents of type and
 * code sections. Each declared name is added to _allVariablesNames and mapped to its declaring
 * node in _validVariables. Input, output, in-out, external and function return variables are also
 * kept in their own lists. handelIndividualVariable additionally picks out function block
 * instances and located variables. All collections persist across visits until reset is called,
 * and the getters hand out the live collections, not copies.
 */
package com.dravera.pas.iec1131.logic.compiler.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Set;

@Deprecated
public class ValidVariableVisitor extends DepthFirstAdapter
{
  /**
   * Keyed by the name token in declaration order. When one PVariable declares several names, each
   * of those names maps to the same node.
   */
  private LinkedHashMap<TTkIdentifier, TextNode> _validVariables = new LinkedHashMap<TTkIdentifier, TextNode> ();

  private ArrayList<PExternalVariable> _externalVariables = new ArrayList<PExternalVariable> ();

  private Set<AUserDefinedVariable> _fbVariables = new HashSet<AUserDefinedVariable> ();

  private ArrayList<PVariable> _funcRetVariables = new ArrayList<PVariable> ();

  private ArrayList<PVariable> _inputVariables = new ArrayList<PVariable> ();

  private ArrayList<PVariable> _outputVariables = new ArrayList<PVariable> ();

  private ArrayList<PVariable> _inOutVariables = new ArrayList<PVariable> ();

  private ArrayList<PVariable> _locatedVariables = new ArrayList<PVariable> ();

  /**
   * Plain name texts in visit order; a name declared twice appears twice.
   */
  private ArrayList<String> _allVariablesNames = new ArrayList<String> ();

  /**
   * Empties every collection in place. Because the getters return these same objects, lists
   * already held by callers are emptied too.
   */
  public void reset ()
  {
    _validVariables.clear ();
    _externalVariables.clear ();
    _fbVariables.clear ();
    _funcRetVariables.clear ();
    _inputVariables.clear ();
    _outputVariables.clear ();
    _inOutVariables.clear ();
    _locatedVariables.clear ();
    _allVariablesNames.clear ();
  }

  public LinkedHashMap<TTkIdentifier, TextNode> getValidVariables ()
  {
    return _validVariables;
  }

  /**
   * @return the _allVariablesNames
   */
  public ArrayList<String> getVariablesNames ()
  {
    return _allVariablesNames;
  }

  /**
   * @return the _fbVariables
   */
  public Set<AUserDefinedVariable> getFbVariables ()
  {
    return _fbVariables;
  }

  /**
   * @return the _funcRetVariables
   */
  public ArrayList<PVariable> getFuncRetVariables ()
  {
    return _funcRetVariables;
  }

  /**
   * @return the _inputVariables
   */
  public ArrayList<PVariable> getInputVariables ()
  {
    return _inputVariables;
  }

  /**
   * @return the _outputVariables
   */
  public ArrayList<PVariable> getOutputVariables ()
  {
    return _outputVariables;
  }

  /**
   * @return the _inOutVariables
   */
  public ArrayList<PVariable> getInOutVariables ()
  {
    return _inOutVariables;
  }

  /**
   * @return the _locatedVariables
   */
  public ArrayList<PVariable> getLocatedVariables ()
  {
    return _locatedVariables;
  }

  /**
   * @return the _externalVariables
   */
  public ArrayList<PExternalVariable> getExternalVariables ()
  {
    return _externalVariables;
  }

  public void caseAFunctionVarSection (AFunctionVarSection node)
  {
    // The single return variable is wrapped in a one-element list so it goes through the same
    // recording as section variables. The super call then lets the other handlers process the
    // variable sections nested in this section.
    LinkedList<PVariable> miniList = new LinkedList<PVariable> ();
    miniList.add (node.getReturnVariable ());
    _funcRetVariables.add (node.getReturnVariable ());
    handelIndividualVariable (miniList);
    super.caseAFunctionVarSection (node);
  }

  public void caseAOrdinaryVariables (AOrdinaryVariables node)
  {
    // The ordinary, temp and global handlers do not call super, so nothing below the variable list
    // is visited.
    if (node.getVariable () != null)
    {
      handelIndividualVariable (node.getVariable ());
    }
  }

  public void caseATempVariables (ATempVariables node)
  {
    if (node.getVariable () != null)
    {
      handelIndividualVariable (node.getVariable ());
    }
  }

  public void caseAGlobalVariables (AGlobalVariables node)
  {
    if (node.getVariable () != null)
    {
      handelIndividualVariable (node.getVariable ());
    }
  }

  public void caseAExternalVariables (AExternalVariables node)
  {
    if (node.getExternalVariable () != null)
    {
      // External variables bypass handelIndividualVariable. Each one contributes exactly one name
      // and is never checked for a function block type or a location prefix.
      for (PExternalVariable exVar : node.getExternalVariable ())
      {
        _allVariablesNames.add (exVar.getName ().getText ());
        _validVariables.put (exVar.getName (), exVar);
      }
      _externalVariables.addAll (node.getExternalVariable ());
    }
  }

  public void caseAInputVariables (AInputVariables node)
  {
    if (node.getVariable () != null)
    {
      handelIndividualVariable (node.getVariable ());
      // Input variables are recorded both by name and in the input list; the order of these two
      // steps does not change the result.
      _inputVariables.addAll (node.getVariable ());
    }
  }

  public void caseAOutputVariables (AOutputVariables node)
  {
    if (node.getVariable () != null)
    {
      handelIndividualVariable (node.getVariable ());
      _outputVariables.addAll (node.getVariable ());
    }
  }

  public void caseAIOVariables (AIOVariables node)
  {
    if (node.getVariable () != null)
    {
      handelIndividualVariable (node.getVariable ());
      _inOutVariables.addAll (node.getVariable ());
    }
  }

  /**
   * Records names, function block instances and located variables of the given variables.
   */
  private void handelIndividualVariable (LinkedList<PVariable> variables)
  {
    for (int i = 0; i < variables.size (); i++)
    {
      PVariable v = variables.get (i);
      LinkedList<TTkIdentifier> varNameList = v.getVarNames ();
      // A variable without a name list still goes through the function block and location checks
      // below.
      if (varNameList != null)
      {
        for (int p = 0; p < varNameList.size (); p++)
        {
          _allVariablesNames.add (varNameList.get (p).getText ());
          _validVariables.put (varNameList.get (p), v);
        }
      }
      // A variable whose type node is a function block POU counts as an instance. The cast
      // requires such a variable to be an AUserDefinedVariable.
      if (v.getType () != null && v.getType () instanceof AFunctionblockPou)
        _fbVariables.add ((AUserDefinedVariable) v);
      // Any variable with a location prefix counts as located, whichever section declared it.
      if (v.getLocationPrefix () != null)
        _locatedVariables.add (v);
    }
  }

  /**
   * Overriding without calling super stops traversal here, so elements declared inside types are
   * never collected as variables.
   */
  public void caseATypeSection (ATypeSection node)
  {
    // the content of type sections is not visited
  }
  
  /**
   * Likewise stops traversal, so no variable usage inside code reaches the handlers above.
   */
  public void caseACodeSection (ACodeSection node)
  {
    // the content of code sections is not visited
  }
}
