/*
 * Builds global-variable and POU nodes under whichever node is on top of a shared node stack while
 * a walker visits instance templates. Template begin and end push and pop a local template stack,
 * so the innermost template's name is available when an object is reached. Non-IO base objects
 * become leaf global-variable nodes. Structure objects become child nodes that stay pushed on the
 * shared stack while nested visitors fill them, then are popped. For POU and FB_PTR objects,
 * consumptions, then productions, then the object's type template are walked, and all of them
 * share this stack, ioName and index.
 */
package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.model.lns.MscDataFE;

import java.util.LinkedList;

public class LnsGlobalTemplatesVisitor extends ALnsInstanceTemplateVisitor {

	// ===== Members ============================================================
	
	private final LinkedList<ALnsNode> nodeStack;
	/**
	 * The innermost template is on top. The peek calls below assume that at least one template
	 * begin has been seen before any object.
	 */
	private final LinkedList<IInstanceTemplate> templateStack = new LinkedList<IInstanceTemplate>();
	/**
	 * Supplies the default templates used to resolve type templates, and the consumption and
	 * production templates walked for each POU.
	 */
	private final MscDataFE data;
	private final String ioName;
	private final int index;
	
	
	
	// ===== Construction =======================================================
	
	public LnsGlobalTemplatesVisitor(final MscDataFE data, final LinkedList<ALnsNode> nodeStack, final String ioName, final int index) {
		super();
		this.data = data;
		this.nodeStack = nodeStack;
		this.ioName = ioName;
		this.index = index;
	}
	
	

	// ===== ALnsInstanceTemplateVisitor Interface ==============================

	@Override
	public VisitorStateEnum actOnInstanceTemplateBegin(final IInstanceTemplate template) {
		// Popped again in actOnInstanceTemplateEnd, so objects always see their directly enclosing
		// template.
		this.templateStack.push(template);
		
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnInstanceTemplateEnd(final IInstanceTemplate template) {
		this.templateStack.pop();
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnBaseObjectBegin(final IInstanceObject object) {
		// IO objects get no node from this visitor, but WORKING lets the walk continue.
		if(object.isIoObject()) {
			return VisitorStateEnum.WORKING;
		}
		
		// The last flag is true when the enclosing template is implicitly declared, REDEFINED or
		// ARRAY. The node is attached to the top of the shared stack, which the caller must have
		// seeded with a parent, since peek on an empty LinkedList returns null.
		final LnsGlobalVariableNode node = LnsUtil.createGlobalVariableNode(this.templateStack.peek().getName(), object, this.index, (this.templateStack.peek().isImplcitDeclared() || this.templateStack.peek().getTypeEnum() == ETypeData.REDEFINED || this.templateStack.peek().getTypeEnum() == ETypeData.ARRAY));
		final ALnsNode parentNode = this.nodeStack.peek();
		parentNode.addChildNode(node);
		
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnStructureObjectBegin(final IInstanceObject object) {
		// IO structures are neither given a node nor descended into.
		if(object.isIoObject()) {
			return VisitorStateEnum.NO_TRAVERSAL;
		}

		// function pointers get no node
		if(object.getTypeEnum() == ETypeData.FCT_PTR) {
				return VisitorStateEnum.NO_TRAVERSAL;
		}
				
		
		// All instances of a pou contain all consumptions and productions
		if((object.getTypeEnum() == ETypeData.FB_PTR) || (object.getTypeEnum() == ETypeData.POU)) {
			// Pushing the POU node makes every node created by the nested walks below its
			// descendant.
			final LnsPouNode node = LnsUtil.createPouNode(this.templateStack.peek().getName(), object, this.index);
			this.nodeStack.peek().addChildNode(node);
			this.nodeStack.push(node);

			// Child order follows call order: consumption nodes first, then production nodes, then
			// the members of the POU type.
			walkConsumptions();
			walkProductions();
			
			walkTypeTemplate(object);

			// Each push in this method is matched by a pop, so sibling objects attach to the same
			// parent as before.
			this.nodeStack.pop();
		
		} else {
						
			// Same flag rule as for base objects. The node stays pushed while its type template
			// supplies its members.
			final LnsGlobalVariableNode node = LnsUtil.createGlobalVariableNode(this.templateStack.peek().getName(), object, this.index, (this.templateStack.peek().isImplcitDeclared() || this.templateStack.peek().getTypeEnum() == ETypeData.REDEFINED || this.templateStack.peek().getTypeEnum() == ETypeData.ARRAY));
			this.nodeStack.peek().addChildNode(node);
			this.nodeStack.push(node);

			walkTypeTemplate(object);

			this.nodeStack.pop();	
		}
		// Every branch returns NO_TRAVERSAL. Members of handled structures have already been
		// walked by the nested type walk, and skipped ones get no nodes at all.
		return VisitorStateEnum.NO_TRAVERSAL;
	}



	// ===== Functional Methods =================================================
	
	private void walkTypeTemplate(final IInstanceObject object) {

		final String referenceName = object.getReferenceName();
		// Resolves the object's type by its reference name among the default templates.
		final IInstanceTemplate template = (IInstanceTemplate) this.data.getDefaultTemplates().getInstanceTemplateByName(referenceName);

		// A fresh type visitor shares the node stack, so type members land under the node just
		// pushed by the caller.
		final LnsTypeTemplatesVisitor visitor = new LnsTypeTemplatesVisitor(this.data, this.nodeStack, this.ioName, this.index); 
		final ILnsInstanceTemplateWalker walker = new LnsInstanceTemplateWalker(visitor, this.data.getDefaultTemplates());

		template.acceptWalker(walker);
	}
	
	
	private void walkConsumptions() {

		// A fresh IO visitor is created for each walk, so its cached instance prefix is computed
		// from the current POU's stack and not reused from an earlier POU.
		final LnsIOTemplatesVisitor visitor = new LnsIOTemplatesVisitor(this.data, this.nodeStack, this.ioName, this.index); 
		final ILnsInstanceTemplateWalker walker = new LnsInstanceTemplateWalker(visitor, this.data.getDefaultTemplates());
		this.data.getConsumptions().acceptWalker(walker);
	}
	
	
	private void walkProductions() {

		final LnsIOTemplatesVisitor visitor = new LnsIOTemplatesVisitor(this.data, this.nodeStack, this.ioName, this.index); 
		final ILnsInstanceTemplateWalker walker = new LnsInstanceTemplateWalker(visitor, this.data.getDefaultTemplates());
		this.data.getProductions().acceptWalker(walker);
	}
}
