/*
 * Builds a dotted path name for each program-organisation instance while the instance tree is
 * walked, and stores it on the node as its SSP ID. Each enter action pushes one segment onto a
 * shared list, and the matching leave action pops the last one, so the list always holds the path
 * from the resource down to the current node. Resource, task, pseudo POU, FB, diagnostic, program
 * and function nodes each add a segment. All but the resource and task nodes also receive the
 * joined path as their ID.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree.actions;

import com.dravera.ssp.compiler.frontend2.model.instanceTree.ATreeNodeAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.EWalkerControl;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.ArrayList;

public class InstanceNameAction extends ATreeNodeAction {
    /**
     * Stack of path segments for the currently open nodes. Leave actions remove the last element,
     * so each needs its matching enter first; on an empty list remove(-1) throws
     * IndexOutOfBoundsException.
     */
    private final ArrayList<String> pathSegments = new ArrayList<>();

    @Override
    public EWalkerControl enterResourceAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        // The resource segment ends in a dot so the task segment can follow directly. No leave
        // override here removes it.
        pathSegments.add("exec:" + node.getNodeData().getTypeName() + ".");

        return ret;
    }

    @Override
    public EWalkerControl enterTaskAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        // Tasks add a segment but get no SSP ID of their own. For resource type R1 and task T1 the
        // list is "exec:R1." then "task:T1".
        pathSegments.add("task:" + node.getNodeData().getTypeName());

        return ret;
    }

    @Override
    public EWalkerControl leaveTaskAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        pathSegments.remove(pathSegments.size() - 1);

        return ret;
    }

    @Override
    public EWalkerControl enterPseudoPouAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        pathSegments.add("." + node.getNodeData().getInstanceName());

        // Continuing the example, program instance P gets "exec:R1.task:T1.P".
        node.getNodeData().setSspID(buildSspId());

        return ret;
    }

    @Override
    public EWalkerControl leavePseudoPouAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        pathSegments.remove(pathSegments.size() - 1);

        return ret;
    }

    @Override
    public EWalkerControl enterFBAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        pathSegments.add("." + node.getNodeData().getInstanceName());

        node.getNodeData().setSspID(buildSspId());

        return ret;
    }

    @Override
    public EWalkerControl leaveFBAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        pathSegments.remove(pathSegments.size() - 1);

        return ret;
    }

    @Override
    public EWalkerControl enterDiagAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        pathSegments.add("." + node.getNodeData().getInstanceName());

        node.getNodeData().setSspID(buildSspId());

        return ret;
    }

    @Override
    public EWalkerControl leaveDiagAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        pathSegments.remove(pathSegments.size() - 1);

        return ret;
    }

    @Override
    public EWalkerControl enterProgAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        pathSegments.add("." + node.getNodeData().getInstanceName());

        node.getNodeData().setSspID(buildSspId());

        return ret;
    }

    @Override
    public EWalkerControl leaveProgAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        pathSegments.remove(pathSegments.size() - 1);

        return ret;
    }

    @Override
    public EWalkerControl enterFctAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        // Functions use their type name plus "__instance__" instead of an instance name, so type
        // ADD under P gives "exec:R1.task:T1.P.ADD__instance__".
        pathSegments.add("." + node.getNodeData().getTypeName() + "__instance__");

        node.getNodeData().setSspID(buildSspId());

        return ret;
    }

    @Override
    public EWalkerControl leaveFctAction(TreeNode<InstanceTreeData> node) {
        var ret = EWalkerControl.CONTINUE_WALKING;

        pathSegments.remove(pathSegments.size() - 1);

        return ret;
    }

    /**
     * Concatenates the segments in list order without separators, because each segment carries its
     * own leading or trailing dot.
     */
    private String buildSspId() {
        var builder = new StringBuilder();
        for (String s : pathSegments) {
            builder.append(s);
        }
        return builder.toString();
    }
}
