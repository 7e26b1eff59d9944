/*
 * Cross-checks three independently built maps from deployable leaf node to the task that runs it,
 * and fails hard when they disagree. run builds a shadow map by replaying the deployment list
 * against the node tree. It builds a right-hand map from the tasks held by each target's resources
 * and a left-hand map from each leaf's own deployed task. It then compares them with Map.equals.
 * On a mismatch all three maps are rendered as text, logged at error level and thrown as a
 * RuntimeException. Every helper is static and works only on freshly built LinkedHashMaps, so no
 * state is shared between calls.
 */
package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.deployment2.deploymentModel.DisabledDeployment;
import com.dravera.pas.platform.deployment2.deploymentModel.IDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SingleDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.SplitDeployment2;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.PLCResource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.jdt.annotation.NonNull;

class DeploymentControllerSafetyLoop
{
  
  @SuppressWarnings("null")
  protected static void run(final @NonNull DeployableItemNode[] rootNodes, final @NonNull Collection<@NonNull AbstractDeploymentTarget> deploymentTargets, final @NonNull List<@NonNull IDeployment2> deployments)
  {
    final Map<DeployableItemNode, Task> shadowTaskMap = getShadowTaskMap(rootNodes, deployments);
    final Map<DeployableItemNode, Task> rightHandTaskMap = getRHTaskmap(deploymentTargets);
    final Map<DeployableItemNode, Task> leftHandTaskMap = getLHTaskMap(rootNodes);
    
    // Map.equals compares entry sets, so insertion order does not matter, only the same
    // node-to-task pairs. Shadow and left-hand maps are each compared against the right-hand map,
    // which makes all three equal when both tests pass.
    if (!rightHandTaskMap.equals(shadowTaskMap) || !rightHandTaskMap.equals(leftHandTaskMap))
    {
      final String log = new StringBuilder("There was a problem with the deployment safetyloop:\n") //$NON-NLS-1$
      .append("shadowTaskMap:\n") //$NON-NLS-1$
      .append(getTaskMapAsString(shadowTaskMap))
      .append("rightHandTaskMap:\n") //$NON-NLS-1$
      .append(getTaskMapAsString(rightHandTaskMap))
      .append("leftHandTaskMap:\n") //$NON-NLS-1$
      .append(getTaskMapAsString(leftHandTaskMap))
      .toString();
      
      getLogger().error(log);
      // The exception carries the same text that was logged, so the caller sees all three maps.
      throw new RuntimeException(log);
    }
  }
  
  /**
   * Emits one tab-indented line per entry, with the display name followed by the hash code in
   * parentheses so entries with equal names can be told apart in the log. An empty map yields an
   * empty string.
   */
  public static String getTaskMapAsString(final @NonNull Map<DeployableItemNode, Task> map)
  {
    String log = ""; //$NON-NLS-1$
    for (final Map.Entry<DeployableItemNode, Task> entry : map.entrySet())
    {
      log += new StringBuilder("\t") //$NON-NLS-1$
      .append(entry.getKey().getEditorDisplayName())
      .append('(')
      .append(entry.getKey().hashCode())
      .append(") -->") //$NON-NLS-1$
      .append(entry.getKey().getEditorDisplayName())
      .append('(')
      .append(entry.getKey().hashCode())
      .append(")\n") //$NON-NLS-1$
      .toString();
    }
    return log;
  }
  
  public static Logger getLogger()
  {
    return PlatformCorePlugin.getLogger(DeploymentControllerSafetyLoop.class);
  }
  
  /**
   * Left-hand view: only leaves that report isDeployed and return a non-null deployed leaf task
   * get an entry. Order follows the set returned by NodeUtils.collectAllLeaves.
   */
  private static @NonNull Map<DeployableItemNode, Task> getLHTaskMap(final @NonNull DeployableItemNode[] deploymentRootNodes)
  {
    final @NonNull Map<DeployableItemNode, Task> taskMap = new LinkedHashMap<>();
    final @NonNull Set<DeployableItemNode> leafNodes = NodeUtils.collectAllLeaves(deploymentRootNodes);
    
    for (final @NonNull DeployableItemNode leafNode : leafNodes)
      if (leafNode.isDeployed())
      {
        final Task t = leafNode.getDeployedLeafTask();
        if (t != null)
          taskMap.put(leafNode, t);
      }
    
    removeNodesWithNoTask(taskMap);
    
    return taskMap;
  }
  
  /**
   * Right-hand view: walks target, resource, task, then the leaves of each task's deployed node
   * tree, unwrapping each leaf to its inner DeployableItemNode. If one inner node appears under
   * two tasks, the later put replaces the earlier one.
   */
  private static @NonNull Map<DeployableItemNode, Task> getRHTaskmap(final @NonNull Collection<@NonNull AbstractDeploymentTarget> deploymentTargets)
  {
    final @NonNull Map<DeployableItemNode, Task> taskMap = new LinkedHashMap<>();
    
    for (final @NonNull AbstractDeploymentTarget target : deploymentTargets)
      for (final @NonNull PLCResource resource : target.getResources())
        for (final @NonNull Task t : resource.getTasks())
        {
          final Set<DeployedNode> leaves = NodeUtils.collectAllLeaves(t.getDeployedNodes());
          for (final IDeploymentNode leaf : leaves)
            taskMap.put(((DeployedNode)leaf).getInnerNode(), t);
        }
    
    return taskMap;
  }
  
  /**
   * Shadow view: gathers leaves of all roots in post order, drops those under disabled
   * deployments, and then assigns each remaining deployment's task to every leaf at or below its
   * link. Deployments are visited in ascending link order, so a parent link such as "plc/p1" is
   * handled before "plc/p1/f". A leaf "plc/p1/f/x" first gets the parent's task and is then
   * overwritten by the deeper one, so the most specific deployment wins.
   */
  private static @NonNull Map<DeployableItemNode, Task> getShadowTaskMap(final @NonNull DeployableItemNode[] rootNodes, final @NonNull List<@NonNull IDeployment2> deployments)
  {
    final @NonNull List<@NonNull DeployableItemNode> nodesPO = new ArrayList<>();
    for (final @NonNull DeployableItemNode node : rootNodes)
      NodeUtils.getLeavesPostOrder(node, nodesPO);
    removeDisabled(nodesPO, deployments);
    
    
    final List<IDeployment2> sortedDeployments = getHierarchicallySortedDeployments(deployments);
    
    final @NonNull Map<DeployableItemNode, Task> taskMap = new LinkedHashMap<>();
    for (final @NonNull IDeployment2 deployment : sortedDeployments)
    {
      // The early break relies on the leaves under one link being adjacent in nodesPO. After the
      // first match, the first non-matching leaf ends the scan for this deployment.
      boolean foundFirstInstance = false;
      for (final @NonNull DeployableItemNode node : nodesPO)
        if (hierarchicallyContains(deployment.getTypelessLowercaseLink(), node.getTypelessLowercaseLink()))
        {
          foundFirstInstance = true;
          @SuppressWarnings("null")
          Task t = getTask(deployment, node.isFS());
          taskMap.put(node, t);
        }
        else if (foundFirstInstance)
          break;
    }
    
    // Drops entries whose deployment supplied no task, because the other two maps never hold null
    // values.
    removeNodesWithNoTask(taskMap);
    
    return taskMap;
  }
  
  /**
   * Throws IllegalStateException for any type other than split or single. Disabled deployments
   * never arrive here because getHierarchicallySortedDeployments filters them out first.
   */
  private static Task getTask(final @NonNull IDeployment2 deployment, boolean isFS)
  {
    Task t = null;
    if (deployment instanceof SplitDeployment2)
    {
      final SplitDeployment2 splitDeployment = (SplitDeployment2)deployment;
      
      t = (isFS) ? splitDeployment.getFSTask() : splitDeployment.getSTTask();
    }
    else if (deployment instanceof SingleDeployment2)
      t = ((SingleDeployment2)deployment).getTask();
    else
      throw new IllegalStateException("Shoudl be either split or single deployment."); //$NON-NLS-1$
    return t;
  }
  
  /**
   * Keys are gathered first and removed afterwards, because removing from the map while iterating
   * its entrySet with a for-each loop would throw ConcurrentModificationException.
   */
  private static void removeNodesWithNoTask(final @NonNull Map<DeployableItemNode, Task> taskMap)
  {
    final @NonNull List<@NonNull DeployableItemNode> nodesToRemove = new ArrayList<>();
    for (final Map.Entry<DeployableItemNode, Task> entry : taskMap.entrySet())
      if (entry.getValue() == null)
        nodesToRemove.add(entry.getKey());
    
    for (final @NonNull DeployableItemNode nodeToRemove : nodesToRemove)
      taskMap.remove(nodeToRemove);
  }
  
  /**
   * Returns a new list without DisabledDeployment entries, sorted by String.compareTo on the
   * typeless lowercase link. A shorter prefix therefore sorts before its extensions. The input
   * list is left unchanged.
   */
  private static List<IDeployment2> getHierarchicallySortedDeployments(final @NonNull List<@NonNull IDeployment2> deplolyments)
  {
    final List<IDeployment2> sortedDeployments = new ArrayList<>();
    for (final @NonNull IDeployment2 deployment : deplolyments)
      if (!(deployment instanceof DisabledDeployment))
        sortedDeployments.add(deployment);
    
    Collections.sort(sortedDeployments, new Comparator<IDeployment2>() {
      
      @SuppressWarnings("null")
      @Override
      public int compare(final IDeployment2 first, final IDeployment2 second)
      {
        return first.getTypelessLowercaseLink().compareTo(second.getTypelessLowercaseLink());
      }
    });
    return sortedDeployments;
  }
  
  /**
   * For each disabled deployment, removes every leaf at or below its link from nodesPO, using the
   * same adjacent-run scan with early break as the shadow map.
   */
  private static void removeDisabled(final @NonNull List<@NonNull DeployableItemNode> nodesPO, final @NonNull List<@NonNull IDeployment2> deployments)
  {
    final @NonNull List<IDeploymentNode> nodesToRemove = new ArrayList<>();
    for (final IDeployment2 deployment : deployments)
      if (deployment instanceof DisabledDeployment)
      {
        boolean foundFirstInstance = false;
        for (final @NonNull IDeploymentNode node : nodesPO)
          if (hierarchicallyContains(deployment.getTypelessLowercaseLink(), node.getTypelessLowercaseLink()))
          {
            foundFirstInstance = true;
            nodesToRemove.add(node);
          }
          else if (foundFirstInstance)
            break;
      }
    
    nodesPO.removeAll(nodesToRemove);
  }
  
  /**
   * Matches equality or a prefix followed by '/'. For example, parent "a/b" contains "a/b" and
   * "a/b/c" but not "a/bc", so siblings sharing a name prefix are not confused.
   */
  private static boolean hierarchicallyContains(final @NonNull String parent, final @NonNull String child)
  {
    if (child.equals(parent) || child.startsWith(parent + '/'))
      return true;
    else
      return false;
  }
  
  /**
   * Writes each deployment link to standard error, followed by blank lines.
   */
  @SuppressWarnings("unused")
  private static void printDep(final @NonNull Collection<@NonNull IDeployment2> deployments)
  {
    for (final IDeployment2 deployment : deployments)
      System.err.println(deployment.getTypelessLowercaseLink());
    System.err.println("\n\n"); //$NON-NLS-1$
  }
  
  @SuppressWarnings("unused")
  private static void print(final @NonNull Collection<IDeploymentNode> nodes)
  {
    for (final IDeploymentNode node : nodes)
      System.err.println(node.getTypelessLowercaseLink());
    System.err.println("\n\n"); //$NON-NLS-1$
  }
}
