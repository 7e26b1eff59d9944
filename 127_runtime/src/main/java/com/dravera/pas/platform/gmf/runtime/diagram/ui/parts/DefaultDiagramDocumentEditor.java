/*
 * Diagram editor that chooses a file or storage document provider by input type. When the
 * graphical viewer is configured, it adds one layer to each of two layer stacks of the root edit
 * part. It also acts as a selection provider by forwarding every selection call to the diagram
 * graphical viewer.
 */
package com.dravera.pas.platform.gmf.runtime.diagram.ui.parts;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.providers.DefaultDiagramFileDocumentProvider;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.providers.DefaultDiagramStorageDocumentProvider;

import org.eclipse.draw2d.DelegatingLayout;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.LayeredPane;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;

public class DefaultDiagramDocumentEditor
	extends DiagramDocumentEditor
	implements ISelectionProvider {

	public DefaultDiagramDocumentEditor(boolean flyoutPaletteEnabled) {
		super(flyoutPaletteEnabled);
	}

	protected void setDocumentProvider(IEditorInput input) {
		// File inputs get the file provider. Any other input, null included, fails the instanceof
		// test and gets the storage provider.
		if (input instanceof IFileEditorInput)
			setDocumentProvider(new DefaultDiagramFileDocumentProvider());
		else
			setDocumentProvider(new DefaultDiagramStorageDocumentProvider());
	}

	protected void configureGraphicalViewer() {
		// The standard viewer setup runs first, and only then is the root edit part read and its
		// layers changed.
		super.configureGraphicalViewer();

		DiagramRootEditPart root =
			(DiagramRootEditPart) getDiagramGraphicalViewer()
				.getRootEditPart();

		// Add a layer for external node labels above the primary layer
		LayeredPane printableLayers =
			(LayeredPane) root.getLayer("Printable Layers");
		// DelegatingLayout places each child through the locator given as its constraint, so
		// figures added to this layer need a locator to be positioned.
		FreeformLayer linkLabelsLayer = new FreeformLayer();
		linkLabelsLayer.setLayoutManager(new DelegatingLayout());
		// The new layer goes directly after the primary layer in the printable stack, so it paints
		// above it. It is found later by its key.
		printableLayers.addLayerAfter(
			linkLabelsLayer,
			"External Node Labels",
			"Primary Layer");

		// Add a disabled scaled feedback layer above the unprintable decoration layer
		LayeredPane scalableLayers = (LayeredPane) root.getLayer("Scalable Layers");
		FreeformLayer scaledFeedbackLayer = new FreeformLayer();
		// A disabled layer is skipped when mouse targets are searched, so feedback drawn here does
		// not intercept clicks on the diagram.
		scaledFeedbackLayer.setEnabled(false);
		scalableLayers.addLayerAfter(
			scaledFeedbackLayer,
			"Scaled Feedback Layer",
			"Decoration Unprintable Layer");

	}

//	============== ISelectionProvider methods ==============
	
	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		// The listeners and the selection belong to the graphical viewer, so these methods need it
		// to exist when they are called.
		getDiagramGraphicalViewer().addSelectionChangedListener(listener);
	}

	public ISelection getSelection() {
		return getDiagramGraphicalViewer().getSelection();
	}

	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		getDiagramGraphicalViewer().removeSelectionChangedListener(listener);
	}

	public void setSelection(ISelection selection) {
		getDiagramGraphicalViewer().setSelection(selection);
	}
}
