/*
 * Turns a double-click in the compare tree into a drill-down on a pair of compare elements. If the
 * selected DiffNode holds a compare element on both sides, that pair goes straight to the
 * facilitator. If only one side is a model reference, the listener takes that side's model and
 * climbs the parent DiffNodes. It stops at the nearest ancestor whose two sides are model
 * references and where either side holds that same model. The drill-down then runs on that
 * ancestor. Other selections do nothing.
 */
package com.dravera.pas.device.gui.compare.editor.tree.listeners;

import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.device.gui.compare.provider.model.IModelReferenceCompareElement;

import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * The Class DeviceCompareDoubleClickListener.
 *  
 */
public class DeviceCompareDoubleClickListener implements IDoubleClickListener {

	/** The drilldown facilitator. */
	private final DeviceCategoryDrillDownFacilitator _drilldownFacilitator;

	/**
	 * Instantiates a new device compare double click listener.
	 *
	 * @param drilldownFacilitator the drilldown category facilitator
	 */
	public DeviceCompareDoubleClickListener(DeviceCategoryDrillDownFacilitator drilldownFacilitator) {
		_drilldownFacilitator = drilldownFacilitator;
	}

	@Override
	public void doubleClick(DoubleClickEvent event) {

		final ISelection selection = event.getSelection();
		if (selection != null && selection instanceof IStructuredSelection) {
			final IStructuredSelection structSel = (IStructuredSelection)selection;

			// Only the first selected element is used, and it must be a DiffNode.
			if (structSel.getFirstElement() != null && structSel.getFirstElement() instanceof DiffNode) {
				final Object first = structSel.getFirstElement();
				final DiffNode selectedNode = (DiffNode)first;
				/* Case that both sides exist*/
				if (selectedNode.getLeft() != null && selectedNode.getRight() != null && selectedNode.getLeft() instanceof IDeviceCompareElement
						&& selectedNode.getRight() instanceof IDeviceCompareElement) {
					// Both sides go to the facilitator, which decides whether a compare can
					// actually be opened.
					_drilldownFacilitator.doDrillDown((IDeviceCompareElement)selectedNode.getLeft(), (IDeviceCompareElement)selectedNode.getRight());
				}
				/* Case that one side exists whereas the other side does not*/
				else if (selectedNode.getLeft() != null && selectedNode.getLeft() instanceof IModelReferenceCompareElement || selectedNode.getRight() != null
						&& selectedNode.getRight() instanceof IModelReferenceCompareElement) {
					// The left side wins when it is present, and the right side is used only when
					// the left is null.
					EObject parentModel;
					if (selectedNode.getLeft() != null) {
						parentModel = ((IModelReferenceCompareElement)selectedNode.getLeft()).getModel();
					}
					else {
						parentModel = ((IModelReferenceCompareElement)selectedNode.getRight()).getModel();
					}
					// A null result means the climb reached a node with neither side set, and the
					// double-click is then ignored.
					DiffNode comparableParentNode = getParentModule(selectedNode, parentModel);
					if (comparableParentNode == null) {
						return;
					}
					else {
						// The matched ancestor must hold compare elements on both sides before the
						// drill-down runs.
						if (comparableParentNode.getLeft() != null && comparableParentNode.getRight() != null && comparableParentNode.getLeft() instanceof IDeviceCompareElement
								&& comparableParentNode.getRight() instanceof IDeviceCompareElement) {
							_drilldownFacilitator.doDrillDown((IDeviceCompareElement)comparableParentNode.getLeft(), (IDeviceCompareElement)comparableParentNode.getRight());
						}
					}
				}
			}
		}
	}

	/**
	 * Get the module of the selection.
	 *
	 */
	private DiffNode getParentModule(DiffNode selectedNode, EObject parentModel) {
		DiffNode parentDiffNode = (DiffNode)selectedNode.getParent();
		// The models are compared with ==, so only the same model instance matches, not an equal
		// copy.
		if (parentDiffNode.getLeft() != null && parentDiffNode.getRight() != null && parentDiffNode.getLeft() instanceof IModelReferenceCompareElement
				&& parentDiffNode.getRight() instanceof IModelReferenceCompareElement
				&& (((IModelReferenceCompareElement)parentDiffNode.getLeft()).getModel() == parentModel || ((IModelReferenceCompareElement)parentDiffNode.getRight()).getModel() == parentModel)) {
			return parentDiffNode;
		}
		else {
			if(parentDiffNode.getLeft() == null && parentDiffNode.getRight() == null){
				return null;
			}else{
				// Each call climbs one level, so the search ends at the first matching ancestor or
				// at the first parent with both sides null.
				return getParentModule(parentDiffNode, parentModel);
			}
		}
	}

}
