/*
 * Creates and sets up the filtering palette viewer for an editor's edit domain.
 * createPaletteViewer gets a PaletteWithFilterViewer from the factory enum and creates its SWT
 * control. It then configures the viewer with a context menu holding favourites actions, the
 * filter-aware edit part factory, an optional focus listener from the editor, and a key handler,
 * before hooking it. Configuration needs the control to exist, because the focus listener is
 * attached to viewer.getControl().
 */
package com.dravera.pas.platform.gui.palette.filter;

import com.dravera.pas.platform.gui.palette.favourites.FavouritesUtil;
import com.dravera.pas.platform.gui.palette.favourites.PASPaletteViewerKeyHandler;

import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.ui.palette.PaletteContextMenuProvider;
import org.eclipse.gef.ui.palette.PaletteViewer;
import org.eclipse.gef.ui.palette.PaletteViewerProvider;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorPart;

/**
 * Custom {@link PaletteViewerProvider}, which is also providing the {@link PASPaletteViewerKeyHandler}.<br>
 * 
 */
public class PaletteWithFilterViewerProvider extends PaletteViewerProvider {

    /**
     * Create a new PaletteWithFilterViewerProvider instance.
     * 
     * @param graphicalViewerDomain EditDomain for the {@link PaletteViewerProvider} editpart
     */
    public PaletteWithFilterViewerProvider(EditDomain graphicalViewerDomain) {
        super(graphicalViewerDomain);
    }

    @Override
    protected void configurePaletteViewer(PaletteViewer viewer) {
        viewer.setContextMenu(new PaletteContextMenuProvider(viewer) {
            @Override
            public void buildContextMenu(IMenuManager menu) {
                // The default palette menu entries are contributed before the favourites actions,
                // so those actions follow them in the menu.
                super.buildContextMenu(menu);

                // Add favourites actions
                FavouritesUtil.contributeRemoveAllAction(menu, getPaletteViewer());
                FavouritesUtil.contributeActions(menu, getPaletteViewer());
            }
        });
        // With this factory the palette root gets a SliderPaletteWithFilterEditPart paired with a
        // DefaultPaletteFilterHandler for this viewer.
        viewer.setEditPartFactory(new PaletteWithFilterEditPartFactory());

        // Add the associated editor's focus listener to the viewer to get focus events.
        EditDomain editDomain = getEditDomain();
        // Only a DefaultEditDomain exposes its editor part here; with any other domain no editor
        // focus listener is added.
        if (editDomain instanceof DefaultEditDomain) {
            IEditorPart associatedEditor = ((DefaultEditDomain) editDomain).getEditorPart();
            if (associatedEditor instanceof IEditorWithPalette) {
                FocusListener focusListener = ((IEditorWithPalette) associatedEditor).getPaletteFocusListener();
                // Per the IEditorWithPalette contract, a null listener means the editor wants no
                // focus events.
                if (focusListener != null) {
                    viewer.getControl().addFocusListener(focusListener);
                }
            }
        }
        viewer.setKeyHandler(new PASPaletteViewerKeyHandler(viewer));
    }

    @Override
    public PaletteViewer createPaletteViewer(Composite parent) {
        PaletteViewer pViewer = PaletteWithFilterViewerFactory.INSTANCE.createPaletteViewer();
        // The control must exist before configurePaletteViewer runs, since that method adds a
        // listener to it.
        pViewer.createControl(parent);

        configurePaletteViewer(pViewer);
        hookPaletteViewer(pViewer);
        return pViewer;
    }

}
