/*
 * Supplies the HWCONFIG tree of the ICM mapping viewer and keeps it current by listening to
 * interface-model events. inputChanged must run before children of a Module are requested, because
 * it binds the project's IAMServicesController and the ICMMappingCommonViewer that getChildren and
 * the refresh helpers rely on. The tree runs from module containers to modules, then STRUCT ICM
 * interfaces, then their sub-variables, and getParent maps IO points and ICM interfaces back to
 * their modules. Listener callbacks move to the UI thread through Display.syncExec: attribute
 * changes refresh the affected HWCONFIG rows, and connection changes refresh both ends of each
 * connection, expanding them when a connection is added.
 */
package com.dravera.pas.hwconfig.mapping.ui.internal.provider;

import com.dravera.pas.hwconfig.mapping.ui.provider.HwconfigModelComposedAdapterFactoryBuilder;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.widget.ICMMappingCommonViewer;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.platform.interaspect.services.util.StructUtils;
import com.dravera.pas.platform.model.Project;

import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;

/**
 * 
 * Content provider for the HWCONFIG side of the ICM mapping common viewer.
 * It refreshes the viewer when interface attributes or connections change.
 *
 */
public class HwconfigICMCommonViewerContentProvider implements ITreeContentProvider, IAMListener {
	//----------------------------------------
	//              Attributes
	//----------------------------------------

	private IAMServicesController iamServicesController;
	/**
	 * Set in inputChanged; read by getChildren for the hide-simple-structs setting and by every
	 * refresh.
	 */
	private ICMMappingCommonViewer viewer;
	
	//----------------------------------------
	//              Public Methods
	//----------------------------------------

	@Override
	public Object[] getChildren(Object node) {
		// Stays null for any node type not handled below, and hasChildren treats null as a leaf.
		Object[] children = null;

		if (node instanceof ModuleContainer) {
			// Module containers delegate to the EMF.Edit item provider from the shared composed
			// adapter factory; if no ITreeItemContentProvider adapter comes back, children stay
			// null.
			HwconfigModelComposedAdapterFactoryBuilder builder = HwconfigModelComposedAdapterFactoryBuilder.getSingleton();
			ComposedAdapterFactory factory = builder.getComposedAdapterFactory();
			Object adapter = factory.adapt(node, ITreeItemContentProvider.class);
			if (adapter instanceof ITreeItemContentProvider) {
				ITreeItemContentProvider contentProvider = (ITreeItemContentProvider) adapter;
				children = contentProvider.getChildren(node).toArray();
			}
		}
		else if (node instanceof Module) {
			EList<IOPoint> ioPoints = HwconfigModelUtils.getIOPoints((Module) node);
			// Collects distinct STRUCT interfaces, in first-seen order, across every IO point of
			// the module.
			BasicEList<ICMInterface> structs = new BasicEList<ICMInterface>();
			// Triple nested loop
			for (IOPoint ioPoint : ioPoints) {
				for (Structure structure : ioPoint.getStructures()) {
					// Go through all the leaf variables
					EList<HwconfigIMVariable> hwconfigVariables = new BasicEList<HwconfigIMVariable>();
					// A structure without a process image adds no variables; otherwise leaves are
					// taken from status, pii, control and pio, in that order.
					ProcessImage processImage = structure.getProcessImageAny();
					if (processImage != null) {
						hwconfigVariables.addAll(processImage.getStatus());
						hwconfigVariables.addAll(processImage.getPii());
						hwconfigVariables.addAll(processImage.getControl());
						hwconfigVariables.addAll(processImage.getPio());
					}
					// Then get all the containing ICM Interfaces for them
					EList<ICMInterface> icmInterfaces = new BasicEList<ICMInterface>();
					for (HwconfigIMVariable hwconfigIMVariable : hwconfigVariables) {
						// Needs iamServicesController, which inputChanged binds only for a Project
						// input; leaves whose containing interface is not an ICMInterface are
						// dropped.
						IMInterface imInterface = iamServicesController.getContainingInterface(hwconfigIMVariable);
						if (imInterface instanceof ICMInterface) {
							icmInterfaces.add((ICMInterface) imInterface);
						}
					}
					// Now get all the STRUCTs for them
					for (ICMInterface icmInterface : icmInterfaces) {
						// Several leaves can lead to the same STRUCT, so the contains check before
						// addUnique keeps each STRUCT once.
						IMAbstractVariable struct = StructUtils.getStructGivenLeaf(icmInterface);
						if (struct instanceof ICMInterface && struct != null) {
							if (structs.contains(struct) == false) {
								structs.addUnique((ICMInterface)struct);
							}
						}
					}
				}
			}
			children = structs.toArray();
		}
		else if (node instanceof ICMInterface) {
			ICMInterface icmInterface = (ICMInterface) node;
			if (icmInterface.isComplexVariable()) {
				EList<IMAbstractVariable> subVariables = icmInterface.getSubVariables();
				// A complex interface with exactly one sub-variable shows no children when the
				// viewer hides simple structs; with any other count, its sub-variables are shown.
				if (subVariables.size() != 1 || viewer.isHideSimpleStucts() == false) {
					children = subVariables.toArray();
				}
			}
		}

		return children;
	}

	@Override
	public Object getParent(Object node) {
		Object parent = null;
		if (node instanceof IOPoint) {
			parent = HwconfigModelUtils.getModule((IOPoint) node);
		}
		else if (node instanceof ICMInterface) {
			ICMInterface icmInterface = (ICMInterface) node;
			// For an interface with sub-variables, its first leaf is used to reach the IO point
			// and module.
			if (icmInterface.getSubVariables().isEmpty() == false) {
				icmInterface = StructUtils.getFirstLeafICMInterface(icmInterface);
			}
			IMInterface imInterface = icmInterface.getContainedDomainObject();
			// The parent stays null when the contained object is not a HwconfigIMVariable, and for
			// all other node types.
			if (imInterface instanceof HwconfigIMVariable) {
				HwconfigIMVariable hwconfigIMVariable = (HwconfigIMVariable) imInterface;
				IOPoint ioPoint = HwconfigModelUtils.getIOPoint(hwconfigIMVariable);
				parent = HwconfigModelUtils.getModule(ioPoint);
			}
		}
		return parent;
	}

	@Override
	public boolean hasChildren(Object node) {
		// Builds the full child list, so for a Module this walks every IO point and structure.
		Object[] children = getChildren(node);
		if (children != null && children.length > 0) {
			return true;
		}
		return false;
	}

	@Override
	public Object[] getElements(Object node) {
		// Top-level elements follow the same rules as the children of the input object.
		return getChildren(node);
	}

	@Override
	public void dispose() {
		if (iamServicesController != null) {
			iamServicesController.removeIAMListener(this);
		}
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// The viewer is replaced only when it is an ICMMappingCommonViewer; otherwise the earlier
		// one is kept.
		if ((Object) viewer instanceof ICMMappingCommonViewer) {
			this.viewer = (ICMMappingCommonViewer) (Object) viewer;
		}
		// The listener is removed from the old controller before a new one is bound, so events
		// from the previous project stop reaching this provider.
		if (oldInput != null && iamServicesController != null) {
			iamServicesController.removeIAMListener(this);
			iamServicesController = null;
		}
		if (newInput != null) {
			// An input that is not a Project leaves the provider without a controller.
			if (newInput instanceof Project) {
				iamServicesController = IAMServicesControllerImpl.getInstance((Project)newInput);
				iamServicesController.addIAMListener(this);
			}
		}
	}

	//----------------------------------------
	//       Public IAMListener Methods
	//----------------------------------------

	@Override
	public void attributeChanged(final List<InterfaceAttributeChangedTransferObject> changes) {
		// syncExec runs the update on the UI thread and blocks the notifying thread until it
		// finishes; without a display, nothing is refreshed.
		Display display = Display.getDefault();
		if (display != null) {
			display.syncExec(new Runnable() {
				@Override
				public void run() {
					internalAttributeChanged(changes);
				}
			});
		}
	}

	@Override
	public void connectionAdded(List<IACConnection> conns) {
		// Added connections are refreshed and expanded, while removed ones are only refreshed.
		refresh(conns, true);
	}

	@Override
	public void connectionRemoved(List<IACConnection> conns) {
		refresh(conns, false);
	}

	@Override
	public void interfaceAdded(List<IMInterface> interfaces) {
	}

	@Override
	public void interfaceRemoved(List<IMInterface> interfaces) {
	}

	//----------------------------------------
	//      Private Methods
	//----------------------------------------

	private void internalAttributeChanged(List<InterfaceAttributeChangedTransferObject> changes) {
		for (InterfaceAttributeChangedTransferObject change : changes) {
			IMInterface imInterface = change.getInterface();
			if (imInterface instanceof ICMInterface == false) {
				continue;
			}
			ICMInterface icmInterface = (ICMInterface) imInterface;
			// An interface that wraps a HWCONFIG variable is a row of this tree and is refreshed
			// directly.
			if (icmInterface.getContainedDomainObject() instanceof HwconfigIMVariable) {
				// Simple change on ICM side, just refresh that one
				viewer.refresh(icmInterface);
				continue;
			}

			// Refresh all the other variables that have a mapping relation with the changed domain object
			List<IMInterface> connectedIMInterfaces = iamServicesController.getConnectedInterfacesByAspectID(icmInterface, 3);
			for (IMInterface connectedIMInterface : connectedIMInterfaces) {
				// The containing interface is cast to ICMInterface without a check; null results
				// and non-HWCONFIG interfaces are skipped.
				ICMInterface connectedICMInterface = (ICMInterface) iamServicesController.getContainingInterface(connectedIMInterface);
				if (connectedICMInterface != null && connectedICMInterface.getContainedDomainObject() instanceof HwconfigIMVariable) {
					viewer.refresh(connectedICMInterface);
				}
			}
		}
	}

	private void refresh(final List<IACConnection> conns, final boolean expand) {
		Display display = Display.getDefault();
		if (display != null) {
			display.syncExec(new Runnable() {
				@Override
				public void run() {
					internalRefresh(conns, expand);
				}
			});
		}
	}

	private void internalRefresh(List<IACConnection> conns, boolean expand) {
		for (IACConnection conn : conns) {
			IMInterface imInterfaceOne = conn.getIMInterfaceOne();
			IMInterface imInterfaceTwo = conn.getIMInterfaceTwo();
			// A connection with an aspect-3 end refreshes both ends and their parents. When both
			// ends are aspect 3, each end is refreshed twice, and connections with no aspect-3 end
			// are ignored.
			if (imInterfaceOne.getAspectID() == 3) {
				// Refresh left side
				refreshWithParent((IMAbstractVariable) imInterfaceOne, expand);
				refreshWithParent((IMAbstractVariable) imInterfaceTwo, expand);
			}
			if (imInterfaceTwo.getAspectID() == 3) {
				// Refresh right side
				refreshWithParent((IMAbstractVariable) imInterfaceTwo, expand);
				refreshWithParent((IMAbstractVariable) imInterfaceOne, expand);
			}
		}
	}

	private void refreshWithParent(IMAbstractVariable variable, boolean expand) {
		// The parent is refreshed first, then the variable itself; a variable without a parent
		// refreshes only itself.
		IMAbstractVariable variableParent = variable.getVariableParent();
		if (variableParent != null) {
			refresh(variableParent, expand);
		}
		refresh(variable, expand);
	}

	private void refresh(Object object, boolean expand) {
		viewer.refresh(object);
		// On add, reveal scrolls the row into view and setExpandedState opens it, so the newly
		// connected variable is visible.
		if (expand) {
			viewer.reveal(object);
			viewer.setExpandedState(object, true);
		}
	}
}
