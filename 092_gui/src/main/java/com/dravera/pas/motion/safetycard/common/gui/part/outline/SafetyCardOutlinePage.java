/*
 * Shows a safety card as an outline tree and keeps the tree in step with the model. The
 * constructor builds OutlineData from the card and attaches an EMF content adapter. Any change in
 * the card or its contents then calls update, which schedules a refresh and a full expansion on
 * the display thread. createControl installs the content and label providers, sets OutlineData as
 * the input and registers a listener that passes the chosen OutlineItem to the SafetyCardPart
 * behind the editor wrapper. dispose removes the adapter again.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.outline;

import com.dravera.pas.motion.common.gui.outline.ATreeOutlinePage;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardEditorWrapper;
import com.dravera.pas.motion.safetycard.common.gui.part.SafetyCardPart;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.ILabelDecorator;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class SafetyCardOutlinePage extends ATreeOutlinePage implements Observer {

  private static final int EDITOR_NODE_LEVEL = 2;
  private final SafetyCard _safetyCard;
  private final OutlineData _outlineData;
  private final SafetyCardEditorWrapper _editor;
  private OutlineViewContentProvider _outlineViewContentProvider;
  private SafetyCardContentAdapter _safetyCardContentAdapter;

  public SafetyCardOutlinePage(final SafetyCard safetyCard, final SafetyCardEditorWrapper safetyCardEditorWrapper) {
    _safetyCard = safetyCard;

    // The adapter is created and attached here, before createControl, so model changes can arrive
    // while no viewer exists yet; update checks for that case.
    _safetyCardContentAdapter = new SafetyCardContentAdapter();
    _editor = safetyCardEditorWrapper;

    _outlineData = new OutlineData(_safetyCard);
    observerModelForAllChanges(_safetyCard);
  }

  @Override
  public void createControl(final Composite parent) {
    super.createControl(parent);

    final TreeViewer viewer = getTreeViewer();

    _outlineViewContentProvider = new OutlineViewContentProvider();
    viewer.setContentProvider(_outlineViewContentProvider);

    final OutlineViewLabelProvider outlineViewLabelProvider = new OutlineViewLabelProvider();
    final ILabelDecorator decorator = PlatformUI.getWorkbench().getDecoratorManager().getLabelDecorator();

    // Labels come from OutlineViewLabelProvider, and the workbench's label decorator may then
    // change them.
    viewer.setLabelProvider(new DecoratingLabelProvider(outlineViewLabelProvider, decorator));

    viewer.setInput(_outlineData);
    viewer.setAutoExpandLevel(EDITOR_NODE_LEVEL);
    // Opens every node whatever the auto-expand depth, the same as update does after each refresh.
    viewer.expandAll();

    addSelectionListener();
  }

  private void observerModelForAllChanges(final SafetyCard safetyCard) {
    safetyCard.eAdapters().add(_safetyCardContentAdapter);
  }

  @Override
  public void dispose() {
    // Removing the adapter from the card also makes EContentAdapter detach from the card's
    // contents, so later model edits stop refreshing this page.
    _safetyCard.eAdapters().remove(_safetyCardContentAdapter);
    super.dispose();
  }

  protected int getTreeStyle() {
    // SINGLE allows only one selected item at a time, which matches the listener reading just the
    // first element.
    return SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL;
  }

  /**
   * Refreshes the tree asynchronously. Called by the content adapter whenever
   * the safety card model changes.
   */
  public void update(final Observable o, final Object arg) {

    final TreeViewer treeViewer = getTreeViewer();
    // The tree is checked here and again inside the runnable, because asyncExec runs it later, and
    // by then the page may have been disposed.
    if (treeViewer != null && !treeViewer.getTree().isDisposed()) {
      final Display display = GUIUtils.getDisplay();
      display.asyncExec(new Runnable() {
        public void run() {
          final boolean treeIsDisposed = treeViewer.getTree().isDisposed();
          if (!treeIsDisposed) {
            treeViewer.refresh();
            treeViewer.expandAll();
          }
        }
      });
    }
  }

  private void addSelectionListener() {
    final TreeViewer viewer = getTreeViewer();
    if (viewer != null) {
      viewer.addSelectionChangedListener(new ISelectionChangedListener() {
        public void selectionChanged(final SelectionChangedEvent event) {
          final IStructuredSelection thisSelection = (IStructuredSelection) event.getSelection();
          final Object firstElement = thisSelection.getFirstElement();

          // An empty selection gives a null first element and is ignored. The editor wrapper's
          // component must be a SafetyCardPart, or the cast fails.
          if (firstElement != null && firstElement instanceof OutlineItem) {
            final OutlineItem item = (OutlineItem) firstElement;
            ((SafetyCardPart) _editor.getComponent()).handleSelectionFromOutline(item);
          }
        }
      });
    }
  }

  public TreeViewer getOutlineTreeViewer() {
    return (this.getTreeViewer());
  }

  /**
   * Internal Adapter to observe all changes of the safetycard
   */
  private class SafetyCardContentAdapter extends EContentAdapter {
    @Override
    public void notifyChanged(final Notification notification) {
      // Calling super first keeps the adapter attached to children that this change adds or
      // removes, so later edits to those children are seen too.
      super.notifyChanged(notification);
      SafetyCardOutlinePage.this.update(null, null);
    }
  }
}
