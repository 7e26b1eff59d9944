package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.interfaces.ILnsVisitor;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouTypesClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceNode;
import com.dravera.ssp.compiler.common.model.lns.LnsSystemVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskProcessingTimeClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskStateClassNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Base implementation of ILnsVisitor that returns WORKING for every visit
 * and collects errors.
 * Prevents code doubling.
 * 
 *
 */
public abstract class ALnsVisitor implements ILnsVisitor {

	
    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitGlobalVariableBegin(LnsGlobalVariableNode node) {
		// Every visit callback defaults to WORKING, so subclasses override only the node kinds
		// they handle and the traversal continues past all others.
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitGlobalVariableClassBegin(LnsGlobalVariableClassNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitGlobalVariableClassEnd(LnsGlobalVariableClassNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitGlobalVariableEnd(LnsGlobalVariableNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitIOVariableEnd(LnsIOVariableNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitPouNodeBegin(LnsPouNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitPouNodeEnd(LnsPouNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitPseudoPouNodeBegin(LnsPseudoPouNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitPseudoPouNodeEnd(LnsPseudoPouNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitPseudoTaskNodeBegin(LnsPseudoTaskNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitPseudoTaskNodeEnd(LnsPseudoTaskNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitResourceClassNodeBegin(LnsResourceClassNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitResourceClassNodeEnd(LnsResourceClassNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitResourceNodeBegin(LnsResourceNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitResourceNodeEnd(LnsResourceNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitTaskClassBegin(LnsTaskClassNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitTaskClassEnd(LnsTaskClassNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitTaskNodeBegin(LnsTaskNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitTaskNodeEnd(LnsTaskNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitSystemVariableBegin(LnsSystemVariableNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitSystemVariableEnd(LnsSystemVariableNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitPouTypesClassBegin(LnsPouTypesClassNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitPouTypesClassEnd(LnsPouTypesClassNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitTaskProcessingTimeClassBegin(LnsTaskProcessingTimeClassNode tptcNode) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitTaskProcessingTimeClassEnd(LnsTaskProcessingTimeClassNode tptcNode) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitTaskStateClassBegin(LnsTaskStateClassNode node) {
		return VisitorStateEnum.WORKING;
	}

    /**
     * Overridden for convenience. Simply returns WORKING. 
     */
	@Override
	public VisitorStateEnum visitTaskStateClassEnd(LnsTaskStateClassNode node) {
		return VisitorStateEnum.WORKING;
	}

	/**
	 * Allocated eagerly, but it is protected, so a subclass may set it to null. The null checks
	 * below cover that case.
	 */
	protected ArrayList<Exception> errors = new ArrayList<Exception>();
	
	/**
	 * Returns the errors that appeared during the transformation
	 * 
	 * @return a list of {@link Exception} occurred during transformation
	 */
	@Override
	public List<Exception> getErrors() {
		// Returns the live list when present, and a new unstored empty list otherwise.
		if (errors == null) {
			return new ArrayList<Exception>();
		}
		return errors;
	}
	
	/**
	 * Recreates the list if a subclass has nulled it, so errors are never dropped.
	 */
	protected void addError(Exception ce) {
		if (errors == null) {
			errors = new ArrayList<Exception>();
		}
		errors.add(ce);
	}
	
}
