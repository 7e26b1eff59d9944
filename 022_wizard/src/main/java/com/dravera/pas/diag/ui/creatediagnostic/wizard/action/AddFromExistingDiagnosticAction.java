/*
 * Opens the wizard that attaches an existing diagnostic item to a page shown in the diagram
 * editor. run first offers to save a dirty editor through ensureEditorSaved, then reads the page
 * from the active page edit part and derives a link from a single selected node. It passes the
 * page's interface type and that link to AddExistingDiagnosticWizard. isEnabled gates the menu
 * entry on the edit feature, on the page having diagnostic items and on the selection being an
 * interface or the editor.
 */
package com.dravera.pas.diag.ui.creatediagnostic.wizard.action;

import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.AddExistingDiagnosticWizard;
import com.dravera.pas.diag.ui.creatediagnostic.wizard.resources.Messages;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.List;

import org.apache.log4j.Level;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.editparts.AbstractEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;

/**
 * Action to open the AddExistingDiagnosticWizard
 *
 *
 */
public class AddFromExistingDiagnosticAction extends AbstractDiagnosticEditorAction {

	public AddFromExistingDiagnosticAction() {
		super(Messages.getString("addExistingDiagnostic_MENU_LABEL")); //$NON-NLS-1$
	}

	@Override
    public void run() {
		// The log entry is written before the save prompt, so it is recorded even when the user
		// declines to save.
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Using existing diagnostic item"); //$NON-NLS-1$
		if(!ensureEditorSaved(false)){
			return;
		}
		PageEditPart pep = PMultiDiagContributionItems.getPMultiEditor();
		Page page = (Page) ((Diagram) pep.getModel()).getElement();

		// Get currently selected interface in PMultiEditor diagram (block or ladder editor)
		Link selectedInterfaceLink = null;
		// Only one selected part whose model is a Node yields a link; any other selection leaves
		// selectedInterfaceLink null, and the wizard opens with no preselected interface.
		List list = PMultiDiagContributionItems.getSelectedEditParts();
		if(list.size() == 1 && ((AbstractEditPart) list.get(0)).getModel() instanceof Node){
			Object obj = ((Node) ((AbstractEditPart) list.get(0)).getModel()).getElement();

			if(obj instanceof BlockInterface){
				BlockInterface bi = (BlockInterface) obj;
				selectedInterfaceLink = bi.getLink();
			}else if(obj instanceof AbstractLadderBlock){
				AbstractLadderBlock ladder = (AbstractLadderBlock) obj;
				// For a ladder block the first input interface is used; the first output interface
				// is taken only when the block has no inputs.
				EList<InputInterface> iInterfaces = ladder.getInputInterfaces();
				if(iInterfaces.isEmpty()){
					EList<OutputInterface> oInterfaces = ladder.getOutputInterfaces();
					selectedInterfaceLink = oInterfaces.get(0).getLink();
				}else{
					selectedInterfaceLink = iInterfaces.get(0).getLink();
				}
			}
		}

		IMInterface im = null;
		// A top page is described by its page definition type, any other page by its CB type;
		// either one is cast to IMInterface for the wizard.
		Object pageDefinitionType;
		if(page.isTopPage()){
			pageDefinitionType = page.getPageDefinition().getPageDefinitionType();
		}else{
			pageDefinitionType = page.getCbType();
		}

		// Width 200 is not negative, so setPageSize(200, 300) is applied to the dialog.
		openDialogWithWizard(new AddExistingDiagnosticWizard((IMInterface) pageDefinitionType, selectedInterfaceLink), 200, 300);
	}

	/**
	 * Will return true when editing is allowed, diagnostic items exist for the page and an interface or the editor is selected
	 */
	@Override
    public boolean isEnabled() {
        PageEditPart pep = PMultiDiagContributionItems.getPMultiEditor();
        // Outside a PMulti page editor (e.g. the hardware configuration editor) there is nothing to add to.
        if (pep == null) {
            return false;
        }
        Page page = (Page) ((Diagram) pep.getModel()).getElement();
        DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(page);
		IAuthenticationService authenticationService =
				(IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class);
		// The feature expression is evaluated on the page's diagnostic aspect, with false as the
		// third argument.
		boolean isEnable = authenticationService.evaluateFeatureExpression(diagAspect,
				"EDIT_FS_ST_PROJECT", //$NON-NLS-1$
				false);
		// Disabled when the page has no diagnostic items, because there is nothing to choose from.
		if (isEnable && (!(diagAspect.getDiagnosticItems().isEmpty()))) {
			return PMultiDiagContributionItems.checkSelectedIsInterfaceOrEditor();
		}
		return false;
	}

}
