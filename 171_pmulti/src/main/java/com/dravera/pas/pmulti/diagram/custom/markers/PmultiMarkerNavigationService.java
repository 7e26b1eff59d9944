/*
 * Each public entry works out a page definition, either from the element's page or by looking a
 * block up by id, and passes it to open. open runs the open-page action, fetches the editor of
 * that page, then selects and reveals the edit part of the element. Edit parts are matched by the
 * identity of the semantic element behind their notation view, found by scanning the viewer's
 * whole edit part registry. The same lookup maps a selection made in one viewer of a page onto
 * another viewer of it.
 */
package com.dravera.pas.pmulti.diagram.custom.markers;

import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageAction;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Goes to a block or an interface of a multi page (from a problem marker, the instance tree or
 * the cross reference): opens the page's editor (showing the given instance) and selects it.
 */
public final class PmultiMarkerNavigationService {

	private PmultiMarkerNavigationService() {
	}

	/**
	 * @return the selection of the page edit part's viewer that shows the same elements as the given
	 *         edit parts (of another viewer of the page); empty for none
	 */
	public static ISelection getSelectionForBlockEditPartList(PageEditPart pageEditPart, List<?> editParts) {
		// Parts that are not views, or whose element has no edit part in the target viewer, are
		// skipped, so the result may be shorter than the input or empty.
		List<Object> selection = new ArrayList<Object>();
		if (pageEditPart != null && pageEditPart.getViewer() != null && editParts != null) {
			for (Object part : editParts) {
				if (part instanceof EditPart && ((EditPart) part).getModel() instanceof View) {
					EditPart found = findEditPart(pageEditPart.getViewer(), ((View) ((EditPart) part).getModel()).getElement());
					if (found != null) {
						selection.add(found);
					}
				}
			}
		}
		return new StructuredSelection(selection);
	}

	/**
	 * Opens the block's page as the parent of the instance and selects the block.
	 */
	public static void navigateTo(AbstractBlock block, TBlockInstance instance) {
		// A block that is on no page gives a null page definition, and open then returns at once.
		PageDefinition pageDef = block.getPage() == null ? null : block.getPage().getPageDefinition();
		// The page is opened in the context of the instance's parent; with no instance it opens
		// without one.
		open(pageDef, instance == null ? null : instance.getParent(), block);
	}

	/**
	 * Opens the block's page and selects the block.
	 * 
	 * @param id the id of the block
	 */
	public static void navigateTo(AbstractBlock block, String id) {
		open(block.getPage() == null ? null : block.getPage().getPageDefinition(), null, block);
	}

	/**
	 * Opens the interface's page and selects the interface.
	 */
	public static void navigateTo(BlockInterface blockInterface) {
		// Delegates with no instance, so the page opens without an instance context.
		navigateTo(blockInterface, null);
	}

	/**
	 * Opens the interface's page as the parent of the block instance and selects the interface.
	 */
	public static void navigateTo(BlockInterface blockInterface, TBlockInstance instance) {
		PageDefinition pageDef = blockInterface.getPage() == null ? null : blockInterface.getPage().getPageDefinition();
		open(pageDef, instance == null ? null : instance.getParent(), blockInterface);
	}

	/**
	 * Opens the page and selects the block of the id (none for an empty id).
	 */
	public static void navigateToBlock(PageDefinition pageDef, String blockId) {
		AbstractBlock block = null;
		// A null page or a null or empty id skips the search, but open still runs with a null
		// element, so the page opens with nothing selected; the first block whose id matches wins.
		if (pageDef != null && blockId != null && !blockId.isEmpty()) {
			for (AbstractBlock candidate : pageDef.getPage().getBlocks()) {
				if (blockId.equals(candidate.getId())) {
					block = candidate;
					break;
				}
			}
		}
		open(pageDef, null, block);
	}

	private static void open(PageDefinition pageDef, TBlockInstance pageInstance, EObject element) {
		if (pageDef == null) {
			return;
		}
		// The page must be opened before its editor is looked up, since the lookup that follows
		// only finds an editor that already exists.
		new OpenPageAction().run(pageDef, pageInstance, null);
		PmultiDiagramEditor editor = PmultiDiagramEditor.getDiagramEditor(pageDef);
		// With no editor or no element the page is shown without a selection.
		if (editor == null || element == null) {
			return;
		}
		EditPart part = findEditPart(editor.getViewer(), element);
		if (part != null) {
			editor.getViewer().setSelection(new StructuredSelection(part));
			// Reveal scrolls the viewer so the newly selected part is in view.
			editor.getViewer().reveal(part);
		}
	}

	private static EditPart findEditPart(EditPartViewer viewer, EObject element) {
		if (viewer == null || element == null) {
			return null;
		}
		// Linear scan over every registered edit part; the first one whose view's element is the
		// same object (compared with ==, not equals) is returned.
		for (Object part : viewer.getEditPartRegistry().values()) {
			if (part instanceof EditPart && ((EditPart) part).getModel() instanceof View
					&& ((View) ((EditPart) part).getModel()).getElement() == element) {
				return (EditPart) part;
			}
		}
		return null;
	}
}
