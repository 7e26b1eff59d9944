package com.dravera.ssp.compiler.frontend.generators.lns;

import com.dravera.ssp.compiler.common.algorithms.lns.LnsArrayVisitorDyn;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsDeletionVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsInstanceIdVisitorDyn;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsMarkPseudoNodesVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsPropertiesVisitorDyn;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsProtectedBlockDeletionVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsWalker;
import com.dravera.ssp.compiler.common.interfaces.ILnsVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationResult;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsConfiguration;
import com.dravera.ssp.compiler.common.model.lns.LnsTree;
import com.dravera.ssp.compiler.common.model.lns.MscLnsConfigurationError;
import com.dravera.ssp.compiler.frontend.algorithms.LnsInstanceTreeVisitor;
import com.dravera.ssp.compiler.frontend.algorithms.LnsProtectedPouVisitorFE;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeStandardVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTree;
import com.dravera.ssp.compiler.frontend.model.lns.MscDataFE;

/**
 * Generator for the LNS configuration.
 */
public class LnsConfigurationGeneratorFE {

	/**
	 * Entry point for the LNS configuration generation.
	 * Will call the single steps.
	 */
	public IMscLnsConfigurationResult generateLnsConfiguration(IInstanceTree instanceTree, MscDataFE _mscData) {
		return buildLnsConfiguration(instanceTree, _mscData);
	}

	/**
	 * Build the LNS configuration from the Instance tree.
	 */
	private IMscLnsConfigurationResult buildLnsConfiguration(IInstanceTree _instanceTree, MscDataFE _mscData) {

		// Walk the instance tree
		LnsInstanceTreeVisitor instanceTreeVisitor = new LnsInstanceTreeVisitor(_mscData);
		// The instance tree visitor builds the LNS tree as a side effect of this walk; the tree
		// can be read only after the walk returns.
		_instanceTree.acceptWalker(new InstanceTreeStandardVisitor(instanceTreeVisitor));
		// Get generated LNS tree
		ALnsNode lnsTree = instanceTreeVisitor.getLnsTree();

		// Each pass reports errors through this one reference, so each error check reads the
		// visitor that has just run.
		ILnsVisitor visitor;

		// Walk properties
		visitor = new LnsPropertiesVisitorDyn();
		// Get a new walker. The visitor is replaced for each following step.
		final LnsWalker walker = new LnsWalker(visitor);
		// The LNS tree may be null; every pass skips the walk and its error check then sees only
		// an empty or null list.
		if (lnsTree != null) {
			lnsTree.acceptWalker(walker);
		}
		// Check for property errors.
		if ((visitor.getErrors() != null) && (visitor.getErrors().size() > 0)) {
			// The first pass with errors ends generation, so later passes never run on a tree that
			// failed an earlier step.
			return new MscLnsConfigurationError(visitor.getErrors());
		}

		// Delete related
		visitor = new LnsDeletionVisitor();
		// Reusing the walker keeps its setup and swaps only the visitor, so each pass walks the
		// tree with the same traversal.
		walker.setVisitor(visitor);
		if (lnsTree != null) {
			lnsTree.acceptWalker(walker);
		}
		// Check for errors.
		if ((visitor.getErrors() != null) && (visitor.getErrors().size() > 0)) {
			return new MscLnsConfigurationError(visitor.getErrors());
		}

		// Build instance IDs
		visitor = new LnsInstanceIdVisitorDyn();
		walker.setVisitor(visitor);
		if (lnsTree != null) {
			lnsTree.acceptWalker(walker);
		}
		// Check for errors.
		if ((visitor.getErrors() != null) && (visitor.getErrors().size() > 0)) {
			return new MscLnsConfigurationError(visitor.getErrors());
		}

		// Build array information
		visitor = new LnsArrayVisitorDyn();
		walker.setVisitor(visitor);
		if (lnsTree != null) {
			lnsTree.acceptWalker(walker);
		}
		// Check for errors.
		if ((visitor.getErrors() != null) && (visitor.getErrors().size() > 0)) {
			return new MscLnsConfigurationError(visitor.getErrors());
		}

		// Mark pseudoNodes
		visitor = new LnsMarkPseudoNodesVisitor();
		// Pseudo nodes are marked after instance IDs and arrays are built, so those passes still
		// see the nodes.
		walker.setVisitor(visitor);
		if (lnsTree != null) {
			lnsTree.acceptWalker(walker);
		}
		// Check for errors.
		if ((visitor.getErrors() != null) && (visitor.getErrors().size() > 0)) {
			return new MscLnsConfigurationError(visitor.getErrors());
		}

		// Delete related once more
		visitor = new LnsDeletionVisitor();
		// The second deletion pass runs after pseudo nodes are marked, so it can act on that
		// marking.
		walker.setVisitor(visitor);
		if (lnsTree != null) {
			lnsTree.acceptWalker(walker);
		}
		// Check for errors.
		if ((visitor.getErrors() != null) && (visitor.getErrors().size() > 0)) {
			return new MscLnsConfigurationError(visitor.getErrors());
		}

		// Do protected POUs
		visitor = new LnsProtectedPouVisitorFE(_instanceTree);
		// This pass needs the instance tree as well as the LNS tree, and it runs before protected
		// block nodes are deleted.
		walker.setVisitor(visitor);
		if (lnsTree != null) {
			lnsTree.acceptWalker(walker);
		}
		// Check for errors.
		if ((visitor.getErrors() != null) && (visitor.getErrors().size() > 0)) {
			return new MscLnsConfigurationError(visitor.getErrors());
		}

		// Delete protected block nodes
		visitor = new LnsProtectedBlockDeletionVisitor();
		walker.setVisitor(visitor);
		if (lnsTree != null) {
			lnsTree.acceptWalker(walker);
		}
		// Check for errors.
		if ((visitor.getErrors() != null) && (visitor.getErrors().size() > 0)) {
			return new MscLnsConfigurationError(visitor.getErrors());
		}

		// Create the LnsConfiguration
		LnsTree configTree = new LnsTree();
		// A null root is stored unchanged when no LNS tree was built.
		configTree.setRootNode(lnsTree);
		LnsConfiguration lnsConfig = new LnsConfiguration(configTree);
		return lnsConfig;
	}
}
