/*
 * Builds an LNS configuration from an FE2 instance tree. An InstanceTreeWalker first runs an
 * LNSBuilderAction over the tree to produce the LNS root node. One LnsWalker then applies a fixed
 * sequence of visitors to that root, swapping the visitor between passes, so each pass sees the
 * tree as changed by the passes before it. After every pass the visitor's error list is checked,
 * and the first non-empty list is returned as an MscLnsConfigurationError, skipping the remaining
 * passes. If every pass succeeds, the root is wrapped in an LnsTree and returned as an
 * LnsConfiguration.
 */
package com.dravera.ssp.compiler.frontend2.generators;

import com.dravera.ssp.compiler.common.algorithms.lns.LnsArrayVisitorDyn;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsDeletionVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsInstanceIdVisitorDyn;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsMarkPseudoNodesVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsPropertiesVisitorDyn;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsProtectedBlockDeletionVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsWalker;
import com.dravera.ssp.compiler.common.errors.FrontendControllerException;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.ILnsVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationResult;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsConfiguration;
import com.dravera.ssp.compiler.common.model.lns.LnsTree;
import com.dravera.ssp.compiler.common.model.lns.MscLnsConfigurationError;
import com.dravera.ssp.compiler.frontend.model.lns.MscDataFE;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeWalker;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.actions.LNSBuilderAction;

public class LnsConfigurationGeneratorFE2 {

	/**
	 * Create LNS configuration for FE2 model 
	 * @param instanceTree
	 * @throws FrontendControllerException 
	 */
	public IMscLnsConfigurationResult generateLnsConfiguration(TreeNode<InstanceTreeData> instanceTree, MscDataFE mscData) throws FrontendControllerException {
		return buildLnsConfiguration(instanceTree, mscData);
	}

	private IMscLnsConfigurationResult buildLnsConfiguration(TreeNode<InstanceTreeData> instanceTree, MscDataFE mscData) {
		// The action both receives the instance walker's callbacks and holds the tree it builds,
		// so this same instance must be the one read for the root afterwards.
		LNSBuilderAction lnsBuilderAction = new LNSBuilderAction(mscData);

		//Build the LNS via Tree Walker
		InstanceTreeWalker instanceTreeWalker = new InstanceTreeWalker();
		instanceTreeWalker.assignAction(lnsBuilderAction);
		instanceTreeWalker.walkNode(instanceTree);

		// The root is read only after walkNode has finished, because the action builds the tree
		// during the walk.
		ALnsNode rootNode = lnsBuilderAction.getLnsTree();
		
		ILnsVisitor visitor = new LnsPropertiesVisitorDyn();
		// One walker is reused for all passes; setVisitor replaces its visitor, so each error
		// check reads only the list of the pass that just ran.
		LnsWalker walker = new LnsWalker(visitor);
		
		if(rootNode != null){
			rootNode.acceptWalker(walker);

			// A null or empty list lets the next pass run; any entry stops the pipeline and
			// returns only this pass's errors.
			if(((visitor.getErrors() != null) && (visitor.getErrors().size() > 0))) {
				return new MscLnsConfigurationError(visitor.getErrors());			
			}			
			
			// The deletion pass runs here and again after the instance-id, array and pseudo-node
			// passes, so the second run sees the tree as changed by those passes.
			visitor = new LnsDeletionVisitor();
			walker.setVisitor(visitor);
			rootNode.acceptWalker(walker);
			
			if(((visitor.getErrors() != null) && (visitor.getErrors().size() > 0))) {
				return new MscLnsConfigurationError(visitor.getErrors());			
			}		
			
			visitor = new LnsInstanceIdVisitorDyn();
			walker.setVisitor(visitor);
			rootNode.acceptWalker(walker);
			
			if(((visitor.getErrors() != null) && (visitor.getErrors().size() > 0))) {
				return new MscLnsConfigurationError(visitor.getErrors());			
			}

			visitor = new LnsArrayVisitorDyn();
			walker.setVisitor(visitor);
			rootNode.acceptWalker(walker);

			if(((visitor.getErrors() != null) && (visitor.getErrors().size() > 0))) {
				return new MscLnsConfigurationError(visitor.getErrors());			
			}
			
			visitor = new LnsMarkPseudoNodesVisitor();
			walker.setVisitor(visitor);
			rootNode.acceptWalker(walker);

			if(((visitor.getErrors() != null) && (visitor.getErrors().size() > 0))) {
				return new MscLnsConfigurationError(visitor.getErrors());			
			}

			visitor = new LnsDeletionVisitor();
			walker.setVisitor(visitor);
			rootNode.acceptWalker(walker);
			
			if(((visitor.getErrors() != null) && (visitor.getErrors().size() > 0))) {
				return new MscLnsConfigurationError(visitor.getErrors());			
			}
			
			// Only this visitor receives the instance tree: for each POU node it searches below
			// the root's direct children for an instance node whose type and instance names match
			// case-insensitively, and copies that node's protection state; unmatched POU nodes
			// keep theirs.
			visitor = new LnsProtectedPouVisitorFE2(instanceTree);
			walker.setVisitor(visitor);
			rootNode.acceptWalker(walker);

			if(((visitor.getErrors() != null) && (visitor.getErrors().size() > 0))) {
				return new MscLnsConfigurationError(visitor.getErrors());			
			}

			// Runs last, after protection states have been copied onto the POU nodes by the
			// previous pass.
			visitor = new LnsProtectedBlockDeletionVisitor();
			walker.setVisitor(visitor);
			rootNode.acceptWalker(walker);

			if(((visitor.getErrors() != null) && (visitor.getErrors().size() > 0))) {
				return new MscLnsConfigurationError(visitor.getErrors());			
			}

			LnsTree lnsTree = new LnsTree();
			lnsTree.setRootNode(rootNode);
			return new LnsConfiguration(lnsTree);
		}
		// Reached only when the builder action produced no root node.
		throw new InternalCompilerException("Could not find root node.");

	}
}
