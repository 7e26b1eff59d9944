/*
 * Dumps the LNS tree to standard output while an ALnsVisitor traversal runs. Begin and end
 * callbacks for global, IO, local and system variables, resources, tasks, pseudo POUs, pseudo
 * tasks and the class nodes print the node and then return what the base visitor decides, so
 * traversal control stays with ALnsVisitor. POU callbacks print nothing and return NO_TRAVERSAL.
 * printNodeInfo recurses into all children, so each begin and end callback writes the node's whole
 * subtree, and deeper nodes appear again in every ancestor's dump.
 */
package com.dravera.pas.iec1131.service.namespaceretrieval.visitor.debug;

import com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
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
import com.dravera.ssp.compiler.common.model.lns.LnsSystemVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskProcessingTimeClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskStateClassNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

/**
 * The Class LnsDebugVisitor.
 */
public class LnsDebugVisitor extends ALnsVisitor {
	
	/**
	 * Every callback passes an empty prefix, so the visited node starts at column zero. Calling
	 * super after printing keeps the base class's traversal decision for this node.
	 */
	@Override
	public VisitorStateEnum visitGlobalVariableBegin(
			LnsGlobalVariableNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitGlobalVariableBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitGlobalVariableClassBegin(
			LnsGlobalVariableClassNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitGlobalVariableClassBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitGlobalVariableClassEnd(
			LnsGlobalVariableClassNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitGlobalVariableClassEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitGlobalVariableEnd(LnsGlobalVariableNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitGlobalVariableEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitIOVariableBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitIOVariableEnd(LnsIOVariableNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitIOVariableEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitLocalVariableBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitLocalVariableEnd(lnsNode);
	}

	/**
	 * Unlike the other callbacks, a POU node is not printed and the base class is not consulted.
	 * NO_TRAVERSAL is returned directly, and ALnsVisitor defines its effect on descending into the
	 * POU.
	 */
	@Override
	public VisitorStateEnum visitPouNodeBegin(LnsPouNode lnsNode) {
		return VisitorStateEnum.NO_TRAVERSAL;
	}

	/**
	 * The end of a POU likewise prints nothing and returns NO_TRAVERSAL without asking the base
	 * class.
	 */
	@Override
	public VisitorStateEnum visitPouNodeEnd(LnsPouNode lnsNode) {
		return VisitorStateEnum.NO_TRAVERSAL;
	}

	@Override
	public VisitorStateEnum visitPseudoPouNodeBegin(LnsPseudoPouNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitPseudoPouNodeBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitPseudoPouNodeEnd(LnsPseudoPouNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitPseudoPouNodeEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitPseudoTaskNodeBegin(LnsPseudoTaskNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitPseudoTaskNodeBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitPseudoTaskNodeEnd(LnsPseudoTaskNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitPseudoTaskNodeEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitResourceClassNodeBegin(
			LnsResourceClassNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitResourceClassNodeBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitResourceClassNodeEnd(
			LnsResourceClassNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitResourceClassNodeEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitResourceNodeBegin(LnsResourceNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitResourceNodeBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitResourceNodeEnd(LnsResourceNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitResourceNodeEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitTaskClassBegin(LnsTaskClassNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitTaskClassBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitTaskClassEnd(LnsTaskClassNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitTaskClassEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitTaskNodeBegin(LnsTaskNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitTaskNodeBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitTaskNodeEnd(LnsTaskNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitTaskNodeEnd(lnsNode);
	}
	
	/**
	 * System variable callbacks follow the same print-then-delegate pattern as the other variable
	 * kinds.
	 */
	@Override
	public VisitorStateEnum visitSystemVariableBegin(LnsSystemVariableNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitSystemVariableBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitSystemVariableEnd(LnsSystemVariableNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitSystemVariableEnd(lnsNode);
	}
	
	
	@Override
	public VisitorStateEnum visitTaskProcessingTimeClassBegin(
			LnsTaskProcessingTimeClassNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitTaskProcessingTimeClassBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitTaskProcessingTimeClassEnd(
			LnsTaskProcessingTimeClassNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitTaskProcessingTimeClassEnd(lnsNode);
	}

	@Override
	public VisitorStateEnum visitTaskStateClassBegin(LnsTaskStateClassNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitTaskStateClassBegin(lnsNode);
	}

	@Override
	public VisitorStateEnum visitTaskStateClassEnd(LnsTaskStateClassNode lnsNode) {
		printNodeInfo(lnsNode, "");
		return super.visitTaskStateClassEnd(lnsNode);
	}
	
	/**
	 * Prints the node info.
	 * 
	 * @param node
	 *            the node
	 * @param prepend
	 *            the prepend
	 */
	private void printNodeInfo(ALnsNode node, String prepend) {
		// The header checks are independent ifs, not else-if. A node that is an instance of
		// several of these types prints one header per match, and a node matching none prints only
		// the fields below.
		if (node instanceof LnsGlobalVariableClassNode) {
			System.out.println(prepend + "------ GLOBAL VAR CLASS NODE ");
		}
		if (node instanceof LnsResourceClassNode) {
			System.out.println(prepend + "------ RESOURCE CLASS NODE ");
		}
		if (node instanceof LnsTaskClassNode) {
			System.out.println(prepend + "------ TASK CLASS NODE ");
		}
		if (node instanceof LnsTaskProcessingTimeClassNode) {
			System.out.println(prepend + "------ TASK PROCESSING TIME CLASS NODE ");
		}
		if (node instanceof LnsTaskStateClassNode) {
			System.out.println(prepend + "------ TASK STATE CLASS NODE ");
		}
		if (node instanceof LnsGlobalVariableNode) {
			System.out.println(prepend + "------ GLOBAL VAR NODE ");
		}
		if (node instanceof LnsIOVariableNode) {
			System.out.println(prepend + "------ IO VAR NODE ");
		}
		if (node instanceof LnsLocalVariableNode) {
			System.out.println(prepend + "------ LOCAL VARIABLE NODE ");
		}
		if (node instanceof LnsSystemVariableNode) {
			System.out.println(prepend + "------ SYSTEM VARIABLE NODE ");
		}
		// The cast to Object changes only the compile-time type used by the instanceof check. At
		// run time it tests the same object as the other checks.
		if ((Object) node instanceof LnsPouNode) {
			System.out.println(prepend + "------ POU NODE ");
		}
		if (node instanceof LnsResourceNode) {
			System.out.println(prepend + "------ RESOURCE NODE ");
		}
		if (node instanceof LnsTaskNode) {
			System.out.println(prepend + "------ TASK NODE ");
		}
		// Fields carry the current prefix so they line up under the header. The getter results are
		// concatenated as they are, so a null value appears as the text null.
		System.out.println(prepend + "Inst. Object name: " + node.getInstanceObjectName());
		System.out.println(prepend + "Inst. Template name: " + node.getInstanceTemplateName());
		System.out.println(prepend + "Name: " + node.getName());
		System.out.println(prepend + "Ref. name: " + node.getReferenceName());
		System.out.println(prepend + "Type name: " + node.getTypeName());
		// getChildNodes() is called twice, once for the count and once for the loop. The printed
		// count matches the lines that follow only if both calls see the same list.
		int noChildren = node.getChildNodes().size();
		System.out.println(prepend + "Children: " + noChildren);
		if (noChildren > 0) {
			for (ILnsNode child : node.getChildNodes()) {
				// Each level adds one tab, so a child of the visited node gets "\t" and a
				// grandchild gets "\t\t". The cast throws ClassCastException for any child that is
				// an ILnsNode but not an ALnsNode.
				printNodeInfo((ALnsNode)child, prepend + "\t");
			}
		} else {
			// A leaf ends with a blank separator: println of "\n" writes two line breaks. The
			// prefix is not added here, so the separator is not indented.
			System.out.println("\n");
		}
	}
}
