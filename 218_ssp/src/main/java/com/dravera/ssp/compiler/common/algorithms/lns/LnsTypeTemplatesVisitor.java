/*
 * Builds LNS local variable and POU nodes from type templates, attaching each one to the node on
 * top of a node stack shared with the caller. templateStack tracks the template being walked,
 * which gives the origin name and the checkParamType flag for created nodes. Each structure object
 * pushes exactly one stack entry, which its End callback pops. For POU and FB pointer objects it
 * pushes the new POU node, then walks the consumptions, the productions and the referenced type
 * template with nested visitors that share the same stack.
 */
package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.model.lns.MscDataFE;

import java.util.LinkedList;

/**
 * Walks the type templates and creates local variable and POU nodes for all
 * objects that are neither global nor I/O objects. For POU objects the
 * consumptions, productions and the referenced type template are walked as
 * well.
 */
public class LnsTypeTemplatesVisitor extends ALnsInstanceTemplateVisitor {

	/**
	 * Source of the default templates used to resolve referenced types, and of the consumption and
	 * production templates walked under each POU.
	 */
	private final MscDataFE mscData;
	/**
	 * Innermost template on top; peek gives the template that owns the object being visited.
	 */
	private final LinkedList<IInstanceTemplate> templateStack = new LinkedList<IInstanceTemplate>();
	private final int sourceIndex;
	/**
	 * Only handed on to the nested visitors.
	 */
	private final String rootName;
	/**
	 * Holds the caller's list itself, not a copy, so the caller and every nested visitor see the
	 * same stack.
	 */
	private LinkedList<ALnsNode> nodeStack = null;

	public LnsTypeTemplatesVisitor(MscDataFE mscData, final LinkedList<ALnsNode> nodeStack, final String rootName,
			final int sourceIndex) {
		this.mscData = mscData;
		this.nodeStack = nodeStack;
		this.rootName = rootName;
		this.sourceIndex = sourceIndex;
	}

	@Override
	public VisitorStateEnum actOnInstanceTemplateBegin(IInstanceTemplate currentTemplate) {
		templateStack.push(currentTemplate);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnInstanceTemplateEnd(IInstanceTemplate currentTemplate) {
		templateStack.pop();
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnBaseObjectBegin(IInstanceObject currentObject) {
		if (currentObject.isGlobalSymbol() || currentObject.isIoObject()) {
			return VisitorStateEnum.WORKING;
		}
		if (currentObject.getSymbolClass() == SymbolClassEnum.TEMPORARY) {
			return VisitorStateEnum.WORKING;
		}
		// Objects whose pure element name starts with two underscores get no node, like globals,
		// I/O objects and temporaries.
		if (currentObject.getPureElementName().startsWith("__")) {
			return VisitorStateEnum.WORKING;
		}

		// ////////////////////////////////////////////////////////////////////
		// Base objects become local variables.
		// ////////////////////////////////////////////////////////////////////
		final boolean checkParamType = templateStack.peek().isImplcitDeclared()
				|| templateStack.peek().getTypeEnum() == ETypeData.REDEFINED
				|| templateStack.peek().getTypeEnum() == ETypeData.ARRAY;
		// checkParamType is true when the owning template is implicitly declared or of type
		// REDEFINED or ARRAY; it is passed on to LnsUtil.
		LnsLocalVariableNode node = LnsUtil.createLocalVariableNode(templateStack.peek().getName(), currentObject,
				sourceIndex, checkParamType);

		// /////////////////////////////////////////////////
		// And add it to the current parent node
		// /////////////////////////////////////////////////
		nodeStack.peek().addChildNode(node);
		// Base objects are added but not pushed, so the current parent stays on top for the next
		// sibling.
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnStructureObjectBegin(IInstanceObject currentObject) {
		if (currentObject.isGlobalSymbol() || currentObject.isIoObject()) {
			// Every branch of this method pushes exactly one entry, a node or a null placeholder,
			// to keep the pop in actOnStructureObjectEnd balanced; null always comes with
			// NO_TRAVERSAL.
			nodeStack.push(null);
			return VisitorStateEnum.NO_TRAVERSAL;
		}

		if (currentObject.getTypeEnum() == ETypeData.FCT_PTR) {
			nodeStack.push(null);
			return VisitorStateEnum.NO_TRAVERSAL;
		}

		if (currentObject.getSymbolClass() == SymbolClassEnum.TEMPORARY) {
			nodeStack.push(null);
			return VisitorStateEnum.NO_TRAVERSAL;
		}

		if (currentObject.getTypeEnum() != ETypeData.FB_PTR && currentObject.getTypeEnum() != ETypeData.POU) {
			// ////////////////////////////////////////////////////////////////////
			// Objects that are neither FB pointers nor POUs become local variables.
			// ////////////////////////////////////////////////////////////////////
			final boolean checkParamType = templateStack.peek().isImplcitDeclared()
					|| templateStack.peek().getTypeEnum() == ETypeData.REDEFINED
					|| templateStack.peek().getTypeEnum() == ETypeData.ARRAY;
			LnsLocalVariableNode node = LnsUtil.createLocalVariableNode(templateStack.peek().getName(), currentObject,
					sourceIndex, checkParamType);

			// /////////////////////////////////////////////////
			// And add it to the current parent node
			// /////////////////////////////////////////////////
			nodeStack.peek().addChildNode(node);
			// Pushed and returned with WORKING, so members visited beneath this structure attach
			// to this local variable node.
			nodeStack.push(node);
			return VisitorStateEnum.WORKING;
		} else {
			boolean isDiagnosticPou = false;
			final String nameOfOriginTemplate = templateStack.peek().getName();

			// /////////////////////////////////////////////////////////////////////////////
			// DiagnosticPous are skipped: check whether the current object
			// references a DiagnosticPou type template.
			// /////////////////////////////////////////////////////////////////////////////
			final IInstanceTemplate typeTemplate = ((IInstanceTemplate) mscData.getDefaultTemplates()
					.getInstanceTemplateByName(currentObject.getReferenceName()));
			// A referenced template that is not found does not count as diagnostic, so that object
			// still gets a POU node.
			if (typeTemplate != null && typeTemplate.getPouType() == PouTypeEnum.DIAGNOSTIC_POU) {
				isDiagnosticPou = true;
			}
			if (isDiagnosticPou == false) {
				final LnsPouNode node = LnsUtil.createPouNode(nameOfOriginTemplate, currentObject, sourceIndex);

				// /////////////////////////////////////////////////
				// And add it to the current parent node
				// /////////////////////////////////////////////////
				nodeStack.peek().addChildNode(node);
				// Must be on top before the three walks, so the nested visitors, which receive the
				// same stack, find it as the current parent.
				nodeStack.push(node);

				// //////////////////////////////////////////////////////////////
				// Walk the consumptions and productions, then the type template
				// of the POU.
				// //////////////////////////////////////////////////////////////
				walkConsumptions();
				walkProductions();
				expandTypeTemplate(currentObject);

			} else {
				nodeStack.push(null);
			}
		}
		// Also returned after a POU node is built, because its contents came from the nested walks
		// rather than from descending into the object.
		return VisitorStateEnum.NO_TRAVERSAL;
	}

	@Override
	public VisitorStateEnum actOnStructureObjectEnd(IInstanceObject currentObject) {
		nodeStack.pop();
		return VisitorStateEnum.WORKING;
	}

	private void walkConsumptions() {
		final LnsIOTemplatesVisitor aVis = new LnsIOTemplatesVisitor(mscData, nodeStack, rootName, sourceIndex);
		// The whole consumption set from mscData is walked for each POU, with a fresh
		// LnsIOTemplatesVisitor each time.
		final ILnsInstanceTemplateWalker aWlk = new LnsInstanceTemplateWalker(aVis, mscData.getDefaultTemplates());
		mscData.getConsumptions().acceptWalker(aWlk);
	}

	private void walkProductions() {
		final LnsIOTemplatesVisitor aVis = new LnsIOTemplatesVisitor(mscData, nodeStack, rootName, sourceIndex);
		final ILnsInstanceTemplateWalker aWlk = new LnsInstanceTemplateWalker(aVis, mscData.getDefaultTemplates());
		mscData.getProductions().acceptWalker(aWlk);
	}

	private void expandTypeTemplate(IInstanceObject currentObject) {
		final String fbTypeName = currentObject.getReferenceName();
		final IInstanceTemplate fbTemplate = (IInstanceTemplate) mscData.getDefaultTemplates()
				.getInstanceTemplateByName(fbTypeName);

		// /////////////////////////////
		// Walk over the referenced type template
		// /////////////////////////////
		final LnsTypeTemplatesVisitor aVis = new LnsTypeTemplatesVisitor(mscData, nodeStack, rootName, sourceIndex);
		// The nested visitor starts with an empty templateStack, and a template that is not found
		// leaves the POU node without children from its type.
		final ILnsInstanceTemplateWalker aWlk = new LnsInstanceTemplateWalker(aVis, mscData.getDefaultTemplates());

		if (fbTemplate != null) {
			fbTemplate.acceptWalker(aWlk);
		}
	}
}
