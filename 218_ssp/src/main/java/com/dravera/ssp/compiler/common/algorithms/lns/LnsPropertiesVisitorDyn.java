/*
 * Propagates storage, symbol and I/O location classes down the LNS tree and folds variable nodes
 * into their parents during one visit. Each Begin callback lets the node inherit from the node on
 * top of nodeStack and then pushes it. Each End callback pops it, so the top is the parent again,
 * and variable nodes then merge into that parent. The stack mirrors the ancestor chain only while
 * Begin and End calls are strictly paired and nested, and nodes are marked with the delete flag
 * rather than removed from the tree.
 */
package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.StorageClassEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.LinkedList;

public class LnsPropertiesVisitorDyn extends ALnsVisitor {
    /**
     * Ancestor chain of the node being visited, with the nearest enclosing node on top; Begin
     * pushes and End pops, so an unmatched call shifts every later parent lookup.
     */
    private final LinkedList<ALnsNode> nodeStack = new LinkedList<ALnsNode>();

    @Override
    public VisitorStateEnum visitGlobalVariableBegin(LnsGlobalVariableNode lnsGlobalVariableNode) {
        // Runs before the push, so peek inside inheritFromParent sees the enclosing node rather
        // than this one; an enclosing node must already be on the stack.
        inheritFromParent(lnsGlobalVariableNode);
        nodeStack.push(lnsGlobalVariableNode);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitGlobalVariableClassBegin(LnsGlobalVariableClassNode lnsGlobalVariableClassNode) {
        nodeStack.push(lnsGlobalVariableClassNode);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitGlobalVariableClassEnd(LnsGlobalVariableClassNode lnsGlobalVariableClassNode) {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitGlobalVariableEnd(LnsGlobalVariableNode lnsGlobalVariableNode) {
        // Popping first is what makes peek in mergeIntoParent return the parent; merging before
        // the pop would merge the node into itself.
        nodeStack.pop();
        mergeIntoParent(lnsGlobalVariableNode);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode lnsIOVariableNode) {
        inheritFromParent(lnsIOVariableNode);

        // VALID_BIT I/O variables are only flagged on entry; they are still pushed, so children
        // visited below them see them as parent.
        if (lnsIOVariableNode.getType() == ETypeData.VALID_BIT) {
            lnsIOVariableNode.setDeleteFlag(true);
        }

        nodeStack.push(lnsIOVariableNode);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitIOVariableEnd(LnsIOVariableNode lnsIOVariableNode) {
        nodeStack.pop();
        mergeIntoParent(lnsIOVariableNode);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode lnsLocalVariableNode) {
        inheritFromParent(lnsLocalVariableNode);
        nodeStack.push(lnsLocalVariableNode);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode lnsLocalVariableNode) {
        nodeStack.pop();
        mergeIntoParent(lnsLocalVariableNode);

        // ACC nodes are deleted now.
        if (lnsLocalVariableNode.getType() == ETypeData.ACCUMULATOR) {
            lnsLocalVariableNode.setDeleteFlag(true);
        }

        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitPouNodeBegin(LnsPouNode lnPouNode) {
        // POU, task and pseudo task nodes inherit like variables, but their End callbacks only
        // pop, so they are never merged into a parent.
        inheritFromParent(lnPouNode);
        nodeStack.push(lnPouNode);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitPouNodeEnd(LnsPouNode lnPouNode) {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitPseudoPouNodeBegin(LnsPseudoPouNode lnsPseudoPouNode) {
        // Pseudo POU, resource, resource class, task class and global variable class nodes neither
        // inherit nor merge; they are pushed only so their children find them as parent.
        nodeStack.push(lnsPseudoPouNode);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitPseudoPouNodeEnd(LnsPseudoPouNode lnsPseudoPouNode) {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitPseudoTaskNodeBegin(LnsPseudoTaskNode lnsPseudoTaskNode) {
        inheritFromParent(lnsPseudoTaskNode);
        nodeStack.push(lnsPseudoTaskNode);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitPseudoTaskNodeEnd(LnsPseudoTaskNode LnsPseudoTaskNode) {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitResourceClassNodeBegin(LnsResourceClassNode lnResourceClassNode) {
        nodeStack.push(lnResourceClassNode);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitResourceClassNodeEnd(LnsResourceClassNode lnResourceClassNode) {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitResourceNodeBegin(LnsResourceNode lnResourceNode) {
        nodeStack.push(lnResourceNode);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitResourceNodeEnd(LnsResourceNode lnResourceNode) {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitTaskClassBegin(LnsTaskClassNode lnTaskClassNode) {
        nodeStack.push(lnTaskClassNode);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitTaskClassEnd(LnsTaskClassNode lnTaskClassNode) {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitTaskNodeBegin(LnsTaskNode lnTaskNode) {
        inheritFromParent(lnTaskNode);
        nodeStack.push(lnTaskNode);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitTaskNodeEnd(LnsTaskNode lnTaskNode) {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    /**
     * A node missing either its storage or its symbol class takes all three classes from the
     * parent, overwriting the one it had; for example, storage UNDEFINED with symbol INPUT under
     * an OUTPUT parent ends with symbol OUTPUT.
     */
    private void inheritFromParent(ALnsNode aLnsNode) {
        ALnsNode parent = nodeStack.peek();

        if (aLnsNode.getStorageClass() == StorageClassEnum.UNDEFINED
                || aLnsNode.getSymbolClass() == SymbolClassEnum.UNDEFINED) {
            aLnsNode.setStorageClass(parent.getStorageClass());
            aLnsNode.setSymbolClass(parent.getSymbolClass());
            aLnsNode.setIOLocationClass(parent.getIOLocationClass());
        }

        // A RETAIN_PERSISTENT parent overrides the storage class even when the node had its own,
        // so persistence reaches the whole subtree as each level inherits in turn.
        if (parent.getStorageClass() == StorageClassEnum.RETAIN_PERSISTENT) {
            aLnsNode.setStorageClass(parent.getStorageClass());
        }

    }

    /**
     * Only nodes reporting removingRequired are folded in: their task number, type and type name
     * replace the parent's, and their counts are appended. When several children merge, the last
     * one's task number and type win while the counts keep accumulating.
     */
    private void mergeIntoParent(ALnsNode node) {
        if (node.removingRequired()) {
            ALnsNode parent = nodeStack.peek();
            parent.setTaskNumber(node.getTaskNumber());
            parent.setType(node.getType());
            parent.setTypeName(node.getTypeName());

            IRange[] mergedCount = mergeCounts(parent, node);
            parent.setCount(mergedCount);

            node.setDeleteFlag(true);
        }
    }

    /**
     * Concatenates the parent's ranges and then the child's. If one side is null or empty, the
     * other array itself is returned, so the result may be null. Example: parent [a, b] and child
     * [c] give size 3; i = 0 and 1 copy the parent, and at i = 2 j resets to 0, so merged[2] =
     * child[0], giving [a, b, c].
     */
    private IRange[] mergeCounts(ALnsNode parent, ALnsNode child) {
        final IRange[] parentCount = parent.getCount();
        final IRange[] childCount = child.getCount();

        if ((parentCount == null) || (0 == parentCount.length)) {
            return childCount;
        }

        if ((childCount == null) || (0 == childCount.length)) {
            return parentCount;
        }

        int mergedCountSize = parentCount.length + childCount.length;
        IRange[] merged = new IRange[mergedCountSize];

        for (int i = 0, j = 0; i < mergedCountSize; ++i, ++j) {
            if (i < parentCount.length) {
                merged[i] = parentCount[j];
            } else {
                // j ran in step with i through the parent part, so it must restart at 0 for the
                // first child element.
                if (i == parentCount.length) {
                    j = 0;
                }
                merged[i] = childCount[j];
            }
        }

        return merged;
    }

}
