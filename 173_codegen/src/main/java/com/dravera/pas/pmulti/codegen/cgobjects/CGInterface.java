/*
 * Wraps one interface instance of the transient instance tree. For an input, it finds the
 * interface instance of the output it is wired to under the same parent block instance. The answer
 * is rebuilt on every call from the model connection and from the instance controller of the
 * block's project, so nothing is cached and each result is a new wrapper.
 */
package com.dravera.pas.pmulti.codegen.cgobjects;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

/**
 * An interface instance of a block instance as the code generation sees it.
 */
public class CGInterface {

	private final TInterfaceInstance _instance;

	/**
	 * @param instance the interface instance
	 */
	public CGInterface(TInterfaceInstance instance) {
		_instance = instance;
	}

	/**
	 * @return the interface instance
	 */
	public TInterfaceInstance getTransientInstance() {
		return _instance;
	}

	/**
	 * @return the block interface of the instance
	 */
	public BlockInterface getInterface() {
		return _instance.getBlockInterface();
	}

	/**
	 * @return the name of the interface instance
	 */
	public String getName() {
		return _instance.getName();
	}

	/**
	 * The output interface instance wired to this input on the same page instance: the interface
	 * instance of the connected output in the sibling block instance that holds the output's
	 * block.
	 *
	 * @return the connected output, or null if the input is not connected to a block's output
	 *         on the same page instance
	 */
	public CGInterface getDirectlyConnectedOutputInterface() {
		BlockInterface blockInterface = getInterface();
		// Only input interfaces with a connection can have a source; outputs and unwired inputs
		// stop here.
		if (!(blockInterface instanceof InputInterface) || ((InputInterface) blockInterface).getConnection() == null) {
			return null;
		}
		OutputInterface output = ((InputInterface) blockInterface).getConnection().getOutputInterface();
		TBlockInstance block = _instance.getBlock();
		if (output == null || block == null) {
			return null;
		}
		MultiInstanceController controller = MultiInstanceController.getInstance(block.getProject());
		TBlockInstance parent = block.getParent();
		if (parent == null) {
			return null;
		}
		// The wired output belongs to a model block. The matching sibling is the one whose block
		// is that very object, compared by identity, and within it the interface instance of that
		// exact output is taken.
		for (TBlockInstance sibling : controller.findAllChildBlockInstances(parent)) {
			AbstractBlock siblingBlock = sibling.getAbstractBlock();
			if (siblingBlock != null && siblingBlock == output.getParent()) {
				for (TInterfaceInstance ii : sibling.getInterfaceInstances()) {
					if (ii.getBlockInterface() == output) {
						// This is a new wrapper, so compare results by getTransientInstance, not
						// by the CGInterface object.
						return new CGInterface(ii);
					}
				}
			}
		}
		return null;
	}

}
