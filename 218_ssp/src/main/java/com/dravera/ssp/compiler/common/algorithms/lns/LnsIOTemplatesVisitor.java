/*
 * Walks consumption or production templates and attaches IO variable nodes for objects that belong
 * to the instance whose path is on the shared node stack. The stack path, with class qualifiers
 * removed, is computed once and compared, ignoring case, with each object's instance path. At the
 * IO level itself, top-level elements without a dot also get a node. An object is linked at most
 * once through its LNS link flag. Structure nodes stay pushed while their type template is walked
 * by a type visitor.
 */
package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.model.lns.MscDataFE;

import java.util.LinkedList;

public class LnsIOTemplatesVisitor extends ALnsInstanceTemplateVisitor {

	// ===== Members ============================================================
	
	private final LinkedList<ALnsNode> nodeStack;
	private final LinkedList<IInstanceTemplate> templateStack = new LinkedList<IInstanceTemplate>();
	private final String ioName;
	private final MscDataFE data;
	private final int index;
	/**
	 * Lazily filled on the first createIoNode call. It stays fixed afterwards because every push
	 * made here is popped before the next object is handled.
	 */
	private String instancePrefix = null;
	
	// ===== Construction =======================================================
	
	public LnsIOTemplatesVisitor(final MscDataFE data, final LinkedList<ALnsNode> nodeStack, final String ioName, final int index) {
		super();
		this.data = data;
		this.nodeStack = nodeStack;
		this.ioName = ioName;
		this.index = index;
	}



	// ===== ALnsInstanceTemplateVisitor Interface ==============================

	@Override
	public VisitorStateEnum actOnInstanceTemplateBegin(final IInstanceTemplate template) {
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
		if(object.getTypeEnum()==ETypeData.VALID_BIT) {
			// die generierten Zugriffsdaten für den Consumptions/Productions setzen sich nur aus den anderen Consumptions/Productions zusammen.
			// Daten (z.B.: ValidBIts) die vom Compiler aus den eigentlichen Consumption/Productions angelegt werden sind zum Zugriff nicht nötig.
			return VisitorStateEnum.NO_TRAVERSAL; 
		}
		
		// The link flag is set only when a node was actually created. Objects that did not match
		// this instance stay free for a later walk from another instance.
		if(!object.isLnsNodeLinked()) {
			final ALnsNode node = createIoNode(object);
			
			if(node != null) {
				this.nodeStack.peek().addChildNode(node);
				object.setLnsNodeLink();			
			}
		}

		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum actOnStructureObjectBegin(final IInstanceObject object) {
			
		// Same once-only rule as for base objects. The flag is set only after the structure's
		// members have been walked.
		if(!object.isLnsNodeLinked()) {

			ALnsNode node = createIoNode(object);
			
			if(node != null) {
				this.nodeStack.peek().addChildNode(node);
				this.nodeStack.push(node);

				walkTypeTemplate(object);

				this.nodeStack.pop();
				
				object.setLnsNodeLink();
			}
		}

		// Every path returns NO_TRAVERSAL. Members come from the nested type walk, or get no node
		// when the structure did not match.
		return VisitorStateEnum.NO_TRAVERSAL;
	}



	// ===== Functional Methods =================================================
	
	private ALnsNode createIoNode(final IInstanceObject object) {
		
		if(this.instancePrefix == null) {
			// Reads the stack from bottom to top, so the prefix follows the path from the root
			// down to the current instance.
			this.instancePrefix = LnsUtil.getNameWithoutClassQualifiers(this.nodeStack.descendingIterator());
		}
		
		ALnsNode node = null;

		// Case is ignored, so a prefix "A.B." matches an instance path "a.b.". A matching object
		// is named by its pure element name.
		if(this.instancePrefix.equalsIgnoreCase(object.getInstancePath())) {
			
			final String name = this.templateStack.peek().getName();
			node = LnsUtil.createIOVariableNode(object.getPureElementName(), name, object, this.index, (this.templateStack.peek().isImplcitDeclared() || this.templateStack.peek().getTypeEnum() == ETypeData.REDEFINED || this.templateStack.peek().getTypeEnum() == ETypeData.ARRAY));

			// Marked as an extension only below the IO level, and only when the object extends
			// another object.
			if(!this.instancePrefix.equalsIgnoreCase(this.ioName + ".") && (object.getExtensionOf()!=null) ) {
				node.setExtention();
			}
			
		} else if(this.instancePrefix.equalsIgnoreCase(this.ioName + ".") && !object.getElementName().contains(".")) {
			
				final String name = this.templateStack.peek().getName();
				node = LnsUtil.createIOVariableNode(object.getElementName(), name, object, this.index, (this.templateStack.peek().isImplcitDeclared() || this.templateStack.peek().getTypeEnum() == ETypeData.REDEFINED || this.templateStack.peek().getTypeEnum() == ETypeData.ARRAY));
		}

		// The result is null when neither case applies. Callers then add nothing and leave the
		// object unlinked.
		return node;
	}
	

	private void walkTypeTemplate(final IInstanceObject object) {

		final String referenceName = object.getReferenceName();
		final IInstanceTemplate template = (IInstanceTemplate) this.data.getDefaultTemplates().getInstanceTemplateByName(referenceName);
		
		// The type visitor shares the stack, so structure members land under the node pushed by
		// actOnStructureObjectBegin.
		final LnsTypeTemplatesVisitor visitor = new LnsTypeTemplatesVisitor(this.data, this.nodeStack, this.ioName, this.index); 
		final ILnsInstanceTemplateWalker walker = new LnsInstanceTemplateWalker(visitor, this.data.getDefaultTemplates());
		template.acceptWalker(walker);
	}
	
	
	
}
