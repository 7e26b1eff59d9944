/*
 * Turns a finished instance tree into an InstanceConfigurationList. A depth-first walk from the
 * root collects an external reference for each external variable of each node and a function
 * reference for each FUNCTION node. The same walk records which task each program runs in and the
 * first pseudo POU instance name under each task. The function references are then sorted by
 * referenced instance name, ignoring case. Finally a zero initializer is built for each variable
 * path, with the task's pseudo POU instance name inserted after the path's first entry.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree.generators;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IExternalReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IFunctionReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IVariableInitializer;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.ExternalReference;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.FunctionReference;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.Initializer;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.InstanceConfigurationList;
import com.dravera.ssp.compiler.common.model.instanceConfiguration.VariableInitializer;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.model.ast.symbols.ExternalSymbol;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeNodeEnum;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.TreeMap;

public class InstanceConfigurationBuilder
{
  private final InstanceConfigurationList configList;

  private final TreeNode<InstanceTreeData> root;

  private ArrayList<IFunctionReference> functionReferences = null;

  private ArrayList<IExternalReference> externalReferences = null;

  private ArrayList<IVariableInitializer> varInitializers = null;
  
  /**
   * Each inner list is one variable path: a first entry, then a program instance name, then nested
   * instance names, ending with the variable's local name.
   */
  private final ArrayList<ArrayList<String>> variablePaths;
  
  /**
   * Maps a program or diagnostic POU instance name to the type name of the task node visited most
   * recently before it.
   */
  private final LinkedHashMap<String, String> taskNameByInstance = new LinkedHashMap<String, String>();
  
  /**
   * Type name of the last TASK_NODE met in the pre-order walk; a PSEUDO_POU node needs a task node
   * to have been met before it.
   */
  private String currentTaskName = null;

  /**
   * Maps a lower-cased task name to the instance name of the first pseudo POU found under that
   * task; later ones for the same task are not recorded.
   */
  private TreeMap<String, String> pseudoPouInstances = new TreeMap<String, String>();  
  
  public InstanceConfigurationBuilder(TreeNode<InstanceTreeData> treeRoot, ArrayList<ArrayList<String>> variablePaths)
  {
    this.root = treeRoot;
    this.configList = new InstanceConfigurationList();
    this.functionReferences = new ArrayList<IFunctionReference>();
    this.externalReferences = new ArrayList<IExternalReference>();
    this.varInitializers = new ArrayList<IVariableInitializer>();
    // configList holds these same list objects, so the clears and adds made later show through it.
    this.configList.setPointerOffsets(this.externalReferences);
    this.configList.setVarInitializers(this.varInitializers);
    this.variablePaths = variablePaths;
  }

  public void generateInstanceConfiuration()
  {
    this.functionReferences.clear();
    this.externalReferences.clear();
    this.varInitializers.clear();
    // The function references are filled here but handed to configList only after the sort.
    collectConfig(this.root);

    Collections.sort(this.functionReferences, new RefInstanceNameComparator());
    this.configList.setFunctionReferences(this.functionReferences);

    addVariableInitializers();
     
  }

  
  private void collectConfig(TreeNode<InstanceTreeData> current)
  {
    if (!current.getNodeData().getExternalVariables().isEmpty())
    {
      for (Symbol variable : current.getNodeData().getExternalVariables())
      {
        ExternalReference phead = new ExternalReference();
        // "exec:" and "task:" are removed wherever they occur in the ID.
        phead.setInstancePath(stripPrefixes(current.getNodeData().getSspID()));
        phead.setLocalName(variable.getName());
        phead.setMemoryLocation(toLocationType(variable.getLocation()));

        // An ExternalSymbol refers to a global by its bare name. Any other variable refers to
        // itself under this node's path, e.g. path res.prog and variable x give res.prog.x.
        if (variable instanceof ExternalSymbol)
        {
          phead.setReferencedInstance(variable.getName());
        }
        else
        {
          phead.setReferencedInstance(phead.getInstancePath()
            + "." + variable.getName());
        }
        this.externalReferences.add(phead);

      }
    }

    if (current.getNodeData().getNodeType() == InstanceTreeNodeEnum.TASK_NODE)
    {
      this.currentTaskName = current.getNodeData().getTypeName();
    }
    else if (current.getNodeData().getNodeType() == InstanceTreeNodeEnum.PSEUDO_POU)
    {
      if (!this.pseudoPouInstances.containsKey(this.currentTaskName.toLowerCase()))
      {
        this.pseudoPouInstances.put(this.currentTaskName.toLowerCase(),
          current.getNodeData().getInstanceName());
      }     
    }
    else if (current.getNodeData().getNodeType() == InstanceTreeNodeEnum.PROGRAM
      || current.getNodeData().getNodeType() == InstanceTreeNodeEnum.DIAGNOSTIC_POU)
    {
      this.taskNameByInstance.put(current.getNodeData().getInstanceName(), this.currentTaskName);
    }
    
    
    // function instances
    if (current.getNodeData().getNodeType() == InstanceTreeNodeEnum.FUNCTION)
    {
      FunctionReference functionReference = new FunctionReference();
      functionReference.setTaskNumber(current.getNodeData().getTaskNumber());

      functionReference.setFunctionRefName(current.getNodeData().getTypeName());

      functionReference.setLocalName(current.getNodeData().getInstanceName());

      functionReference.setReferencedInstance(stripPrefixes(current.getNodeData()
        .getSspID()));

      // The instance name is removed where it occurs as ".name" at the end of the path.
      functionReference.setInstanceName(stripPrefixesAndSuffix(current.getNodeData()
        .getSspID(), current.getNodeData().getInstanceName()));

      this.functionReferences.add(functionReference);
    }

    for (TreeNode<InstanceTreeData> child : current.getNodes())
    {
      collectConfig(child);
    }
  }

  private void addVariableInitializers()
  {
    if (this.variablePaths != null)
    {
      for (ArrayList<String> path : this.variablePaths)
      {
        StringBuilder instPathBuilder = new StringBuilder();      
        // findPseudoInstanceName reads path.get(1), so each path needs at least two entries.
        instPathBuilder.append(path.get(0));
        String pseudoInstanceName = findPseudoInstanceName(path);
        if (pseudoInstanceName != null)
        {
          instPathBuilder.append(".");
          instPathBuilder.append(pseudoInstanceName);
        }
        
        // Example: path [R, prog1, fb1, x], with prog1 under a task whose first pseudo instance is
        // cfg1, gives instance path R.cfg1.prog1.fb1 and local name x. With no match the path is
        // R.prog1.fb1.
        for (int i = 1; i < path.size() - 1; i++)
        {
          instPathBuilder.append(".");
          instPathBuilder.append(path.get(i));
        }
        
        VariableInitializer initializer = new VariableInitializer();
        // Every collected variable gets the same initializer text "0".
        Initializer initValue = new Initializer("0");
        initializer.setInitializer(initValue);
        initializer.setInstancePath(instPathBuilder.toString());
        initializer.setLocalName(path.get(path.size() - 1));
        
        this.varInitializers.add(initializer);
        
      }
    }
  }
  
  private String findPseudoInstanceName(ArrayList<String> path)
  {
    // The instance name must match exactly, but the task name is matched lower-cased, as
    // pseudoPouInstances is keyed.
    String taskTypeName = this.taskNameByInstance.get(path.get(1));
    if (taskTypeName != null)
    {
      String key = taskTypeName.toLowerCase();
      if (this.pseudoPouInstances.containsKey(key))
        return this.pseudoPouInstances.get(key);
    }
    
    return null;
  }

  private static LocationTypeEnum toLocationType(Symbol.Location location)
  {
    switch (location)
    {
    case UNSPECIFIED:
      return LocationTypeEnum.UNSPECIFIED_LOCATION;
    case INPUT:
      return LocationTypeEnum.INPUT_LOCATION;
    case OUTPUT:
      return LocationTypeEnum.OUTPUT_LOCATION;
    case MEMORY:
      return LocationTypeEnum.MEMORY_LOCATION;
    default:
      return null;
    }
  }

  private String stripPrefixesAndSuffix(String instancePath, String instanceName)
  {
    String path = instancePath.replace("exec:", "").replace("task:", "");
    String suffix = "." + instanceName;
    // E.g. "task:T.prog.f" with name f gives "T.prog". A path that does not end in ".f" is
    // returned with only the prefixes removed.
    return path.endsWith(suffix) ? path.substring(0, path.length() - suffix.length()) : path;
  }

  private String stripPrefixes(String instancePath)
  {
    return instancePath.replace("exec:", "").replace("task:", "");
  }

  public InstanceConfigurationList getInstanceConfigList()
  {
    return this.configList;
  }

  private class RefInstanceNameComparator implements Comparator<IFunctionReference>
  {

    @Override
    public int compare(IFunctionReference o1, IFunctionReference o2)
    {
      // Case-insensitive, so "Abc" and "abc" compare equal. Collections.sort is stable, so such
      // entries keep their collection order.
      return o1.getReferencedInstanceName().compareToIgnoreCase(o2.getReferencedInstanceName());
    }

  }

}
