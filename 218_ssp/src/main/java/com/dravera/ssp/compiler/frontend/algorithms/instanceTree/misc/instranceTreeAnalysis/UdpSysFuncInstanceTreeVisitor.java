/*
 * Checks each POU node of the instance tree for calls to UDP system functions and reports an error
 * when a channel_A_only node's type uses them. The first time a type name is seen, its AST body is
 * walked with a fresh UdpSysFunctionAstWalker, and the result is cached per type name. Later
 * instances of the same type reuse the cached answer. A type that cannot be found in the AST, or a
 * forbidden use, adds an error and returns COMPLETE; otherwise the walk continues with WORKING.
 */
package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc.instranceTreeAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.instanceTree.InstanceTreeBaseVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.derivedData.PouNode;

import java.util.HashMap;

public class UdpSysFuncInstanceTreeVisitor extends InstanceTreeBaseVisitor {
	
	/**
	 * Cached per type name, so each POU type is walked by the AST walker at most once, however
	 * many instances of it appear in the tree.
	 */
	private HashMap<String, Boolean> udpUsageByPou = new HashMap<>();
	private Ast ast;

	public UdpSysFuncInstanceTreeVisitor(Ast ast) {
		super();
		this.ast = ast;
	}

	@Override
	public VisitorStateEnum actOnPouNodeBegin(PouNode currentPouNode) {
		if (!udpUsageByPou.containsKey(currentPouNode.getTypeName())) {
			// Pou was not yet started to walk
			IIec61131Pou pouToCheck = ast.getPouByName(currentPouNode.getTypeName());
			if (pouToCheck == null) {
				addError(EProblemType.INTERNAL_ERROR, String.format("Could not find pou %s",
						currentPouNode.getTypeName()));
				return VisitorStateEnum.COMPLETE;
			} else {
				// A new walker is created per type because the walker keeps its found flag and its
				// visited-function set for its whole life.
				UdpSysFunctionAstWalker udpSyscalls = new UdpSysFunctionAstWalker(this.ast);
				pouToCheck.acceptWalker(udpSyscalls);
				// The result is stored before the channel check, so a later instance of the same
				// type takes the cached branch even when this one reports an error.
				this.udpUsageByPou.put(currentPouNode.getTypeName(), udpSyscalls.containsUDPSystemFunctions());
				if ((currentPouNode.isChannelAonly()) && (udpSyscalls.containsUDPSystemFunctions())){
					addError(EProblemType.INTERNAL_ERROR,
							String.format("UDP System functions are not allowed to be called in '%s', since it is channel_A_only.",
							currentPouNode.getTypeName()));
					return VisitorStateEnum.COMPLETE;
				}
			}
		} else {
			// The get cannot yield null here: containsKey held, and only autoboxed primitive
			// booleans are put.
			if ((currentPouNode.isChannelAonly()) && (this.udpUsageByPou.get(currentPouNode.getTypeName()))){
				addError(EProblemType.INTERNAL_ERROR,
						String.format("UDP System functions are not allowed to be called in '%s', since it is channel_A_only.",
						currentPouNode.getTypeName()));
				return VisitorStateEnum.COMPLETE;
			}
		}
		
		return VisitorStateEnum.WORKING;
	}
	
	/**
	 * Clears only the recorded errors; the per-type cache in udpUsageByPou is kept.
	 */
	public void resetErrors() {
		clearErrors();
	}
}
