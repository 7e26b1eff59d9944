package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Keeps the views of a hardware configuration diagram in step with its model: one node for each
 * module container, holding one compartment, which holds one node for each module, in the order
 * of the model. Views of elements that are gone are removed.
 * 
 * @generated NOT
 */
public class HwconfigDiagramUpdater {

	private HwconfigDiagramUpdater() {
	}

	/**
	 * @return a new diagram of the hardware device, with the views of its containers and modules
	 */
	public static Diagram createDiagram(HardwareDevice hardwareDevice, String name) {
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.setType(HardwareDeviceEditPart.MODEL_ID);
		diagram.setElement(hardwareDevice);
		diagram.setName(name);
		synchronize(diagram);
		return diagram;
	}

	/**
	 * Whether the views of the diagram differ from its model.
	 */
	public static boolean needsSynchronize(Diagram diagram) {
		if (!(diagram.getElement() instanceof HardwareDevice)) {
			return false;
		}
		HardwareDevice hardwareDevice = (HardwareDevice) diagram.getElement();
		List<View> containerViews = children(diagram);
		if (!sameElements(containerViews, hardwareDevice.getDeviceParts())) {
			return true;
		}
		for (View containerView : containerViews) {
			ModuleContainer container = (ModuleContainer) containerView.getElement();
			View compartment = getCompartment(containerView);
			if (compartment == null || !sameElements(children(compartment), container.getModules())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Brings the views of the diagram in step with its model.
	 */
	public static void synchronize(Diagram diagram) {
		if (!(diagram.getElement() instanceof HardwareDevice)) {
			return;
		}
		HardwareDevice hardwareDevice = (HardwareDevice) diagram.getElement();
		List<View> containerViews = synchronizeChildren(diagram, hardwareDevice.getDeviceParts());
		for (View containerView : containerViews) {
			View compartment = getCompartment(containerView);
			if (compartment == null) {
				compartment = createNode(HwconfigVisualIDRegistry.getCompartmentVisualID(), containerView.getElement());
				containerView.insertChild(compartment);
			}
			synchronizeChildren(compartment, ((ModuleContainer) containerView.getElement()).getModules());
		}
	}

	private static View getCompartment(View containerView) {
		for (Object child : containerView.getChildren()) {
			View view = (View) child;
			if (HwconfigVisualIDRegistry.getVisualID(view) == HwconfigVisualIDRegistry.getCompartmentVisualID()) {
				return view;
			}
		}
		return null;
	}

	private static List<View> children(View parent) {
		List<View> result = new ArrayList<View>();
		for (Object child : parent.getChildren()) {
			result.add((View) child);
		}
		return result;
	}

	private static boolean sameElements(List<View> views, List<? extends EObject> elements) {
		if (views.size() != elements.size()) {
			return false;
		}
		for (int i = 0; i < views.size(); i++) {
			if (views.get(i).getElement() != elements.get(i)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Makes the children of the parent view the views of the elements, in their order, keeping
	 * the views that exist already.
	 */
	private static List<View> synchronizeChildren(View parent, List<? extends EObject> elements) {
		List<View> existing = children(parent);
		List<View> result = new ArrayList<View>();
		for (EObject element : elements) {
			View view = null;
			for (View candidate : existing) {
				if (candidate.getElement() == element) {
					view = candidate;
					break;
				}
			}
			if (view == null) {
				int visualID = HwconfigVisualIDRegistry.getNodeVisualID(element);
				if (visualID == -1) {
					continue;
				}
				view = createNode(visualID, element);
			}
			result.add(view);
		}
		for (View view : existing) {
			if (!result.contains(view)) {
				parent.removeChild(view);
			}
		}
		for (int i = 0; i < result.size(); i++) {
			View view = result.get(i);
			if (view.eContainer() != parent) {
				parent.insertChildAt(view, i);
			} else if (parent.getChildren().indexOf(view) != i) {
				parent.getPersistedChildren().move(i, view);
			}
		}
		return result;
	}

	private static Node createNode(int visualID, EObject element) {
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setType(HwconfigVisualIDRegistry.getType(visualID));
		node.setElement(element);
		return node;
	}
}
