/*
 * GEF creation factory for component blocks, whose type is either given when the factory is built
 * or taken from the project view's selection each time getNewObject is called. A static check
 * rejects a drop that would place a type inside itself. It matches the dropped type by id or name
 * against the page's type, then searches the dropped type's page, at any depth, for a block of the
 * page's type.
 */
package com.dravera.pas.pmulti.diagram.custom.we.gef;

import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.providers.PmultiElementTypes;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Makes a component block, an instance of a component block type: the type dropped from the
 * project view (the one selected there), or the given one.
 */
public class ComponentBlockFactory implements CreationFactory {

	/**
	 * Null means the project view selection is read at each getNewObject call.
	 */
	private final ComponentBlockType type;

	/**
	 * A factory of the type selected in the project view.
	 */
	public ComponentBlockFactory() {
		this(null);
	}

	public ComponentBlockFactory(ComponentBlockType type) {
		this.type = type;
	}

	/**
	 * @return a new component block of the factory's type, or null if there is no type
	 */
	public Object getNewObject() {
		// The fixed type wins. The selection is read only when there is no type and the viewer
		// exists, and only its first element counts, which must be a ComponentBlockType.
		ComponentBlockType cbType = type;
		if (cbType == null && ProjectViewManager.getCommonViewer() != null) {
			ISelection selection = ProjectViewManager.getCommonViewer().getSelection();
			if (selection instanceof IStructuredSelection && ((IStructuredSelection) selection).getFirstElement() instanceof ComponentBlockType) {
				cbType = (ComponentBlockType) ((IStructuredSelection) selection).getFirstElement();
			}
		}
		return cbType == null ? null : getNewCB(cbType);
	}

	public Object getObjectType() {
		return PmultiElementTypes.CompoundBlock_2017;
	}

	/**
	 * @return a new component block of the type
	 */
	public CompoundBlock getNewCB(ComponentBlockType cbType) {
		CompoundBlock block = PmultiFactory.eINSTANCE.createCompoundBlock();
		block.setCbType(cbType);
		// The type id is set to the type's name, which isType also accepts.
		block.setTypeId(cbType.getName());
		return block;
	}

	/**
	 * @return whether a component block of the type (id or name) would be placed on the page of the
	 *         same type, or of a type that the dropped type contains (a component block inside
	 *         itself)
	 */
	public static boolean isDroppingCBTypeInTheSameCBType(String typeId, PageDefinition pageDef) {
		// Missing input gives false, so such drops are not rejected by this check.
		if (typeId == null || pageDef == null || pageDef.getPage() == null || pageDef.getPage().getCbType() == null) {
			return false;
		}
		ComponentBlockType pageType = pageDef.getPage().getCbType();
		// Direct case: the dropped type is the page's own type.
		if (isType(pageType, typeId)) {
			return true;
		}
		// Indirect case. Example: the page is of type T, and the dropped type U has a page holding
		// a V block whose page holds a T block. Dropping U into T would then nest T in itself, so
		// the result is true.
		ComponentBlockType dropped = findType(pageType, typeId);
		return dropped != null && contains(dropped, pageType, new HashSet<ComponentBlockType>());
	}

	private static boolean isType(ComponentBlockType type, String typeId) {
		return typeId.equals(type.getId()) || typeId.equals(type.getName());
	}

	private static ComponentBlockType findType(ComponentBlockType sibling, String typeId) {
		// The program is the project's PasMultiProgram child; no project gives null.
		PasMultiProgram program = sibling.getProject() == null ? null
				: (PasMultiProgram) sibling.getProject().getChild(PasMultiProgram.class);
		if (program == null || program.getComponentBlockTypesContainer() == null) {
			return null;
		}
		// The first type whose id or name matches is returned.
		for (PBaseObject child : program.getComponentBlockTypesContainer().getChildren()) {
			if (child instanceof ComponentBlockType && isType((ComponentBlockType) child, typeId)) {
				return (ComponentBlockType) child;
			}
		}
		return null;
	}

	/**
	 * @return whether the page of the type holds (at any depth) a component block of the other type
	 */
	private static boolean contains(ComponentBlockType type, ComponentBlockType other, Set<ComponentBlockType> seen) {
		// seen.add returns false for a type already searched, which stops cycles between types and
		// repeated searches. A type without a wrapped object or page holds nothing.
		if (!seen.add(type) || type.getWrappedObject() == null || type.getWrappedObject().getPage() == null) {
			return false;
		}
		for (AbstractBlock block : type.getWrappedObject().getPage().getBlocks()) {
			if (block instanceof CompoundBlock) {
				ComponentBlockType inner = ((CompoundBlock) block).getCbType();
				// Types are compared by identity, and the recursion shares one seen set across all
				// branches.
				if (inner == other || (inner != null && contains(inner, other, seen))) {
					return true;
				}
			}
		}
		return false;
	}
}
