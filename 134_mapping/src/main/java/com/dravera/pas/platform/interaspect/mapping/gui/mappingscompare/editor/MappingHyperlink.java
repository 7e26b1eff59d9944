/*
 * Opens the complete mapping editor on the element named by one side of a mapping line in the
 * compare view. When clicked, open resolves the stored text through LinkResolverService into a
 * LinkResult and shows any error in a dialog. Otherwise it opens the editor for the project,
 * switches to the first page and the stored mapping type, and selects the resolved interface in
 * the left or right viewer. The scrolled composite's show-focused-control flag is turned on only
 * for that selection and then put back.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare.editor;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingMultiPageEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.widget.MappingCommonViewer;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants.MappingType;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver.DisplayFormat;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.hyperlink.IHyperlink;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * A class for hyper link in mappings compare editor. A link represents a pseudo address or a Namespace address
 * on either left or right hand side.
 */
public class MappingHyperlink implements IHyperlink {
	/**
	 * Span of the clicked side within the compare document, as computed by the detector; text
	 * holds the characters in that span.
	 */
	private final IRegion          region;
	private final String           text;
	private final MappingType      type;
	private final IPasProject project;
	/**
	 * True for the part before the separator, which makes open use the LHS viewer instead of the
	 * RHS one.
	 */
	private final boolean          left;

	public MappingHyperlink(IRegion region, String text, MappingType type, IPasProject project,
			                boolean left) {
		this.region  = region;
		this.text    = text;
		this.type    = type;
		this.project = project;
		this.left    = left;
	}

	@Override
	public IRegion getHyperlinkRegion() {
		return region;
	}

	@Override
	public String getTypeLabel() {
		return null;
	}

	@Override
	public String getHyperlinkText() {
		return null;
	}

	@Override
	public void open() {
		LinkResult result = resolveLink();
		if (result == null) {
			return;
		}

		Object itp = result.getInterface();

		// A missing interface or an error message stops here with an error dialog on the active
		// shell.
		if ((itp == null) || (result.getError() != null)) {
			Shell shell = Display.getCurrent().getActiveShell();
			MessageDialog.openError(shell, PASMessages.DefaultDialogHeader_TITLE, result.getError());
			return;
		}

		// The input carries only the project; the mapping type and side are applied after the
		// editor is open.
		ICMMappingEditorInput cmMappingEditorInput =
			new ICMMappingEditorInput(project);
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			IEditorPart part = page.openEditor(cmMappingEditorInput, "com.dravera.pas.platform.interaspect.mapping.gui");
			// If the opened part is some other kind of editor, it stays open but nothing is
			// selected in it.
			if (part instanceof MappingMultiPageEditor) {
				MappingMultiPageEditor multiPageEditor = (MappingMultiPageEditor)part;
				multiPageEditor.setActivePage(0);
				// The combo index is the enum ordinal minus one; for example, the constant with
				// ordinal 3 selects combo item 2.
				CompleteMappingEditor completeMappingEditor = multiPageEditor.getCompleteMappingEditor();
				// select the required mapping type combo box item.
				completeMappingEditor.selectMappingTypeCombo(type.ordinal() - 1);

				MappingCommonViewer viewer = left ? completeMappingEditor.getLHSMappingCommonViewer() :
					                                completeMappingEditor.getRHSMappingCommonViewer();
				ScrolledComposite control = (ScrolledComposite)completeMappingEditor.getControl();
				// The original flag is kept so it can be restored after the selection, leaving the
				// composite's setting as it was.
				boolean showFocusedControl = control.getShowFocusedControl();

				// enable show focused control property if it is not already set.
				if (showFocusedControl == false) {
					control.setShowFocusedControl(true);
				}
				
				/*
				 * select the element in the viewer that represents the specified
				 * address
				 */
				viewer.select(itp);
				
				// reset showFocusedControl flag. 
				if (showFocusedControl == false) {
					control.setShowFocusedControl(false);
				}
			}
		} catch (PartInitException ex) {
			ExceptionLogger.logException(ex);
		}
	}

	/**
	 * Parses the text in the GEN_NAMESPACE_NAME_NO_PROJ display format against the project and
	 * resolves the resulting Link. It returns null when the text does not parse, and open then
	 * does nothing.
	 */
	private LinkResult resolveLink() {
		LinkResolverService resolverService = LinkResolverService.getInstance();

		Link link = resolverService.getLinkFromDisplayableFormat(project,
				DisplayFormat.GEN_NAMESPACE_NAME_NO_PROJ, text);
		if (link == null) {
			return null;
		}
		LinkResult result = resolverService.resolve(project, link);
		return result;
	}
}
