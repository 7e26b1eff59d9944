/*
 * Builds the tree shown by the mapping viewer over the hardware configuration. Module containers
 * list their children through the EMF item provider. Modules list the structure variables that
 * enclose the variables in their I/O points' process images. Complex variables list their
 * sub-variables. getElements and hasChildren both go through getChildren, where null means no
 * children. The viewer reference comes from inputChanged and is read only for complex variables,
 * so inputChanged must run before such a node is expanded.
 */
package com.dravera.pas.hwconfig.mapping.ui.internal.provider;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.logic.logicaladdress.HwconfigAbsVarWrapper;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.widget.MappingCommonViewer;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class HwconfigMappingCommonViewerContentProvider implements ITreeContentProvider {

	/**
	 * Set by inputChanged when the viewer is a MappingCommonViewer.
	 */
	private MappingCommonViewer viewer;

	@SuppressWarnings({ "unchecked" })
	public Object[] getChildren(Object parentElement) {

		// Stays null for elements of any other type, for a container that cannot be adapted, and
		// for a simple variable.
		Object[] ret = null;

		if (parentElement instanceof ModuleContainer) {

			// If the plugin's adapter factory does not return a tree item provider for the
			// container, the result stays null.
			Object adaptedHWPrO = HwconfigDiagramEditorPlugin.getInstance().getItemProvidersAdapterFactory().adapt(parentElement,
					ITreeItemContentProvider.class);
			if (adaptedHWPrO instanceof ITreeItemContentProvider) {
				ITreeItemContentProvider hwConfigPrO = (ITreeItemContentProvider) adaptedHWPrO;
				ret = ((ITreeItemContentProvider)hwConfigPrO).getChildren(parentElement).toArray();
			}

		} else if (parentElement instanceof Module) {

			EList<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints((Module) parentElement);

			BasicEList<IMAbstractVariable> structs = new BasicEList<IMAbstractVariable>();

			for (IOPoint ioPoint : ioPoints) {

				for (Structure structure : ioPoint.getStructures()) {

					EList<HwconfigIMVariable> hwconfigVariables = new BasicEList<HwconfigIMVariable>();

					// A structure without a process image adds no variables.
					ProcessImage processImage = structure.getProcessImageAny();
					if (processImage != null) {
						// All four variable lists of the process image are gathered into one list
						// before filtering.
						hwconfigVariables.addAll(processImage.getStatus());
						hwconfigVariables.addAll(processImage.getPii());
						hwconfigVariables.addAll(processImage.getControl());
						hwconfigVariables.addAll(processImage.getPio());
					}

					EList<IMAbstractVariable> iMAbstractVariables = new BasicEList<IMAbstractVariable>();

					// only add hwconfig variables, so we don't need to care about
					// generic IMAbstractVariables
					for (HwconfigIMVariable hwconfigIMVariable : hwconfigVariables) {
						// Variables without a name are left out.
						if (hwconfigIMVariable instanceof IMAbstractVariable && hwconfigIMVariable.getName() != null) {
							iMAbstractVariables.add(hwconfigIMVariable);
						}
					}

					// iterate through each process variable of a structure
					for (IMAbstractVariable iMAbstractVariable : iMAbstractVariables) {
						// Each leaf is replaced by its enclosing structure variable, so several
						// leaves of one structure can yield one node. A null result is never
						// wrapped and fails the instanceof test below, so it is skipped.
						Object structGivenLeaf = StructUtils.getStructGivenLeaf(iMAbstractVariable);
						// wrap it, to avoid problems on sorting
						if (structGivenLeaf != null) // FIXME: Null here is
														// completly unhandled
														// by hwconfig
							structGivenLeaf = new HwconfigAbsVarWrapper((IMAbstractVariable) structGivenLeaf);

						// the previous if and this one depend on the
						// implementation behavior of the hwconfig impl of getStructGivenLeaf
						if ((structGivenLeaf instanceof IMAbstractVariable && !structs.contains(structGivenLeaf))) {
							structs.addUnique((IMAbstractVariable) structGivenLeaf);
						}
					}
				}
			}
			ret = structs.toArray();
		} else if (parentElement instanceof IMAbstractVariable) {
			IMAbstractVariable parentVariable = (IMAbstractVariable) parentElement;
			// Simple variables return null, so they show as leaves.
			if (parentVariable.isComplexVariable()) {
				EList<IMAbstractVariable> children = parentVariable.getSubVariables();
				// A complex variable with exactly one sub-variable shows no children when the
				// viewer hides simple structs. With any other count, the sub-variables are
				// returned; zero gives an empty array.
				if (children.size() != 1 ||
						!viewer.isHideSimpleStucts()) {
					ret = children.toArray();
				}
			}
		}

		return ret;
	}


	public Object getParent(Object element) {
		if (element instanceof IMAbstractVariable) {
			
			// Asks first for the enclosing structure through this provider; only when there is
			// none does it fall back to the enclosing IOModule.
			Object parentStruct = MappingUtilities.getParent(this, (IMInterface) element);
			if(parentStruct != null) return parentStruct;
			
			IOModule module = (IOModule) MappingUtilities.getParent((PBaseObject) element, IOModule.class);
			return module;
		} else if (element instanceof IOModule) {
			// A module's parent is its ModuleContainer; any other element has no parent.
			return MappingUtilities.getParent((PBaseObject) element, ModuleContainer.class);
		}
		return null;
	}

	public boolean hasChildren(Object element) {
		// Builds the full child array on every call, so checking a module walks all of its process
		// images.
		Object[] children = getChildren(element);
		if (children != null && children.length > 0) {
			return true;
		}
		return false;
	}

	public Object[] getElements(Object inputElement) {
		// The input element is handled like any parent, so the input should be a container, a
		// module or a variable.
		return getChildren(inputElement);
	}

	public void dispose() {
		// nothing to do
	}

	/**
	 * With any other viewer type, the field keeps its earlier value.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		if (viewer instanceof MappingCommonViewer) {
			this.viewer = (MappingCommonViewer)viewer;
		}
	}
}
