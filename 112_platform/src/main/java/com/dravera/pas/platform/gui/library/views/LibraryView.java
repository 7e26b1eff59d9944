package com.dravera.pas.platform.gui.library.views;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.lib.model.impl.LibraryImpl;
import com.dravera.pas.platform.library.gui.internal.PASMessages;
import com.dravera.pas.platform.library.gui.internal.providers.LibraryAdapterFactoryLabelProvider;
import com.dravera.pas.platform.library.gui.internal.providers.LibraryAdaptorFactoryContentProvider;
import com.dravera.pas.platform.library.logic.dragAndDrop.LibraryExtensionPointManager;
import com.dravera.pas.platform.library.logic.manager.LibrariesManager;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.part.ViewPart;

/**
 * This is the main view of the Library Management.
 *
 */
public class LibraryView extends ViewPart {

    private TreeViewer _treeViewer;
    private Job _loadJob;

    /**
     * This is a callback that will allow us
     * to create the viewer and initialize it.
     *
     * @param parent The Composite to create the viewer.
     */
    public void createPartControl(final Composite parent) {

        // Any exception while building the view is logged and swallowed, so the view may show
        // without drag and drop.
        try {
            createTreeViewer(parent);

            //	do this is in a  Job so it does not 'block' the Workspace until loading is complete
            _loadJob = new Job(PASMessages.MSG_LoadingLibrary){
                // Runs on a worker thread; only the library loading happens here, no widget
                // access.
                protected IStatus run(IProgressMonitor monitor) {

                    //	load the view input in the background job
                    final Object viewInput = LibrariesManager.getInstance().getViewInput();

                    //	call UI-Thread and set view-input
                    Display.getDefault().syncExec(
                        new Runnable() {
                            @Override
                            public void run() {

                                // Widget calls must stay inside this runnable because SWT allows
                                // them only on the UI thread.
                                parent.setLayoutData(
                                    new GridData(GridData.FILL_BOTH));

                                _treeViewer.setContentProvider(
                                    new LibraryAdaptorFactoryContentProvider());
                                _treeViewer.setLabelProvider(
                                    new LibraryAdapterFactoryLabelProvider());
                                // Providers are set first because setInput needs the content
                                // provider to read the input.
                                _treeViewer.setInput(viewInput);

                                // Created after the input is set so the menu is registered against
                                // a populated viewer.
                                createContextMenu();

                            }
                        }
                    );

                    return Status.OK_STATUS;
                }
            };
            // Scheduled before drag and drop is installed, so drops may be attempted while the
            // tree is still empty.
            _loadJob.schedule();
                // Drag and Drop
            final int operations = DND.DROP_COPY | DND.DROP_MOVE;
            // Both directions use LocalSelectionTransfer, so drags only work within the same
            // application.
            final Transfer[] types = new Transfer[]{LocalSelectionTransfer.getTransfer()};

            _treeViewer.addDropSupport(operations, types, new SystemLibraryViewDropAdapter(_treeViewer));
            _treeViewer.addDragSupport(operations, types, new SystemLibraryDragListener(_treeViewer));
        } catch (Exception exp) {
            ExceptionLogger.logException(exp);
            exp.printStackTrace();
        }

    }

    /**
     * Creates the context menu for the view.
     */
    private void createContextMenu() {

        // Create menu manager.
        final MenuManager menuMgr = new MenuManager();
        // The menu is emptied before each display, so fillContextMenu rebuilds it every time.
        menuMgr.setRemoveAllWhenShown(true);
        menuMgr.addMenuListener(new IMenuListener() {
            public void menuAboutToShow(final IMenuManager mgr) {
                fillContextMenu(mgr);
            }
        });

        // Create menu.
        final Menu menu = menuMgr.createContextMenu(_treeViewer.getControl());
        _treeViewer.getControl().setMenu(menu);

        // Register menu for extension.
        getSite().registerContextMenu(menuMgr, _treeViewer);
    }

    private void fillContextMenu(final IMenuManager mgr) {

        // Only the additions marker is added, leaving the content to contributions registered
        // through the site.
        mgr.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
    }

    /**
     * No focus handling.
     */
    public void setFocus() {
    }

    private void createTreeColumns(final Tree tree) {
        final GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.grabExcessVerticalSpace = true;
        // Span of 3 assumes a three-column grid layout in the parent.
        gridData.horizontalSpan = 3;
        tree.setLayoutData(gridData);

        tree.setLinesVisible(true);
        tree.setHeaderVisible(true);


        // Two fixed columns, 150 and 400 pixels wide, with visible headers but no header text.
        final TreeColumn column = new TreeColumn(tree, SWT.LEFT, 0);
        column.setWidth(150);

        final TreeColumn column2 = new TreeColumn(tree, SWT.LEFT, 1);
        column2.setWidth(400);
    }


    private void createTreeViewer(final Composite parent) {
        _treeViewer = new TreeViewer(parent);
        _treeViewer.getTree().setLayoutData(
                    new GridData(GridData.FILL_BOTH));
        // Hash lookup maps elements to tree items by equals and hashCode, so elements must
        // implement them consistently.
        _treeViewer.setUseHashlookup(true);
        final Tree tree = _treeViewer.getTree();
        createTreeColumns(tree);
    }

    /**
     * <code>SystemLibraryViewDropAdapter</code> enables dropping library elements onto a library.
     *
     */
    private class SystemLibraryViewDropAdapter extends ViewerDropAdapter {


        /**
         * Constructor.
         * @param viewer - that receives the drop
         */
        public SystemLibraryViewDropAdapter(final TreeViewer viewer) {
            super(viewer);
        }

        /**
         * Callback method, when an element is dropped.
         *
         * @param data the data passed to the drop
         *
         * @see org.eclipse.jface.viewers.ViewerDropAdapter#performDrop(java.lang.Object)
         */
        public boolean performDrop(final Object data) {
            boolean successful = false;

            // Only tree selections are accepted; anything else makes the drop fail.
            if (data instanceof TreeSelection) {

                    final TreeSelection selection = (TreeSelection)data;

                    final List elements = selection.toList();
                        final LibraryExtensionPointManager libHandler = LibraryExtensionPointManager.getInstance();
                        // All dropped elements go to the system library as one list; the drop
                        // target itself is not passed on.
                        successful = libHandler.addToSystemLibrary(elements);
            }

            return successful;
        }



        /**
         * Callback method, to check if data could be dropped.
         *
         * @param target target of the drop
         * @param operation performed operation
         * @param transferType type of data
         *
         * @return true, if drop is allowed
         *
         * @see org.eclipse.jface.viewers.ViewerDropAdapter#validateDrop(java.lang.Object,
         *      int, org.eclipse.swt.dnd.TransferData)
         */
        public boolean validateDrop(final Object target, final int operation, final TransferData transferType) {
            if (LocalSelectionTransfer.getTransfer().isSupportedType(transferType)
                    && target != null) {
                // only allow drops onto libraries
                if (target.getClass().getName().endsWith(LibraryImpl.class.getName())) {
                    return true;
                }
            }
            return false;
        }
    }

    private class SystemLibraryDragListener extends DragSourceAdapter {

        private StructuredViewer _viewer;

            public SystemLibraryDragListener(
            final StructuredViewer viewer) {
            _viewer = viewer;
        }

             /**
             * Add the selection to the transfer.
             *
             * @param event drag event
             *
             * @see
             * org.eclipse.swt.dnd.DragSourceAdapter#dragSetData(org.eclipse.swt.dnd.DragSourceEvent)
             */
            public void dragSetData(final DragSourceEvent event) {
            if (LocalSelectionTransfer.getTransfer()
                    .isSupportedType(event.dataType)) {

                // The cast fails if the viewer ever returns a non-structured selection.
                final IStructuredSelection selection =
                    (IStructuredSelection) _viewer.getSelection();

                event.data = selection;
            }
        }

        /**
             * Set the selection to the transfer and check the validity of drop operation.
             *
             * @param event drag event
             *
             * @see
             * org.eclipse.swt.dnd.DragSourceAdapter#dragStart(org.eclipse.swt.dnd.DragSourceEvent)
             */
            public void dragStart(final DragSourceEvent event) {
                boolean doIt = true;
            final IStructuredSelection selection =
                (IStructuredSelection) _viewer.getSelection();
            // The selection is published before validation, so it stays set in the transfer even
            // when the drag is cancelled.
            LocalSelectionTransfer.getTransfer().setSelection(selection);

            // Check if all selected objects are valid.
            for (final Object element : selection.toList()) {
                    // A single non-library element cancels the whole drag.
                    if (!(element instanceof LibraryElement)) {
                    event.doit = false;
                    return;
                }

                // Only evaluated inside the loop, so an empty selection skips it and leaves the
                // drag allowed.
                doIt &= !_viewer.getSelection().isEmpty();
            }

            event.doit = doIt;
        }
        }
}
