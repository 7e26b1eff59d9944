/*
 * Supplies tree content that shows, under each EthipIOPoint, the ICMInterface containing it, and
 * keeps the tree current by listening to interface-model events. inputChanged takes a Project,
 * moves the listener registration from the old project's IAMServicesController to the new one, and
 * stores the TreeViewer that the event handlers later refresh. Attribute and connection events are
 * turned into tree elements to refresh, and each refresh runs on the SWT display thread through
 * syncExec and is skipped once the tree is disposed. dispose removes the listener registration.
 */
package com.dravera.pas.ethip.mapping.cnf.provider;

import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;

public class EthipICMCommonViewProvider implements ITreeContentProvider, IAMListener {
	
	/**
	 * Controller of the current input project; it is null until inputChanged receives a non-null
	 * input, and null again after the old input is removed. attributeChanged and dispose both use
	 * it.
	 */
	private IAMServicesController _iamServicesController;
	/**
	 * Set by each inputChanged call; the event handlers refresh through it, so they rely on
	 * inputChanged having run first.
	 */
	TreeViewer treeViewer;
	
	@Override
	public Object[] getChildren(Object parentElement) {
		// Only an EthipIOPoint has a child, the single ICMInterface that contains it; every other
		// element, including null, yields an empty array.
		if(parentElement != null && parentElement instanceof EthipIOPoint){
			EthipIOPoint connectionNodeWrapper = (EthipIOPoint)parentElement;
			ArrayList<ICMInterface> icmInterfaces = new ArrayList<ICMInterface>();
			icmInterfaces.add(connectionNodeWrapper.getContainingICMInterface());
			return icmInterfaces.toArray();
		}else{
			return Collections.EMPTY_LIST.toArray();
		}
	}

	@Override
	public Object getParent(Object element) {
		// Uses the EMF class check, so an EthipIOPoint maps to its model parent and every other
		// element reports no parent.
		if(EthipPackage.eINSTANCE.getEthipIOPoint().isInstance(element)){
			return ((EthipIOPoint)element).getParent();
		}
		return null;
	}

	@Override
	public boolean hasChildren(Object element) {
		Object[] obj = getChildren(element);
		// Derived from getChildren, so this is true only for EthipIOPoint elements.
		return (obj == null) ? false : (obj.length > 0);
	}
	
	

	@Override
	public Object[] getElements(Object inputElement) {
		// Top-level elements are computed as the children of the input, so the input must itself
		// be an EthipIOPoint for anything to appear.
		return getChildren(inputElement);
	}

	@Override
	public void dispose() {
		if (_iamServicesController !=null) {
			_iamServicesController.removeIAMListener(this);
		}
	}

	@Override
	public void inputChanged(Viewer sourceViewer, Object oldInput, Object newInput) {
		
		treeViewer = (TreeViewer) sourceViewer;
		
		// Deregister from the previous project's controller before dropping the reference,
		// otherwise that controller would keep calling this provider; the assert checks that the
		// stored controller belongs to the old project.
		if(oldInput!=null)
		{	
			assert _iamServicesController == IAMServicesControllerImpl.getInstance((Project)oldInput);
			_iamServicesController.removeIAMListener(this);
			_iamServicesController = null;
		}
		
		if(newInput!=null)
		{	
			// There is one controller per project, obtained through getInstance; the inputs are
			// cast to Project, so any other input type throws ClassCastException.
			_iamServicesController = IAMServicesControllerImpl.getInstance((Project)newInput);
			_iamServicesController.addIAMListener(this);
		}

	}

	/**
	 * Interface additions and removals trigger no refresh here.
	 */
	@Override
	public void interfaceAdded(List<IMInterface> interfaces) {
		
	}

	@Override
	public void interfaceRemoved(List<IMInterface> interfaces) {
		
	}

	@Override
	public void attributeChanged(List<InterfaceAttributeChangedTransferObject> attributeChanges) {
		
		// A set, so an interface reached by several changes is refreshed only once.
		HashSet<Object> _toRefresh = new HashSet<Object>();
		
		for (InterfaceAttributeChangedTransferObject attr : attributeChanges) {
			// A changed interface holding an EthipIMVariable is refreshed directly; otherwise the
			// ICMInterfaces connected to it under aspect ID 13 that hold an EthipIMVariable are
			// refreshed instead. Changed interfaces that are not ICMInterfaces are ignored.
			if (attr.getInterface() instanceof ICMInterface) {
				ICMInterface _changing = (ICMInterface)attr.getInterface();
				if(EthipPackage.eINSTANCE.getEthipIMVariable().isInstance(_changing.getContainedDomainObject())){
					_toRefresh.add(_changing);
				}
				else {
					List<IMInterface> _interfacesConnectedToChanging = _iamServicesController.getConnectedInterfacesByAspectID(_changing, 13);
					for(IMInterface interfaceConnectedToChanging : _interfacesConnectedToChanging) {
						// Interfaces connected under aspect 13 that are not ICMInterfaces are
						// skipped.
						if (!(interfaceConnectedToChanging instanceof ICMInterface)) {
							continue;
						}
						ICMInterface icmInterfaceConnectedToChanging = (ICMInterface) interfaceConnectedToChanging;
						if(EthipPackage.eINSTANCE.getEthipIMVariable().isInstance(icmInterfaceConnectedToChanging.getContainedDomainObject())){
							_toRefresh.add(icmInterfaceConnectedToChanging);
						}
					}
				}	
			}				
		}
		
		Display _display = Display.getDefault();
		if (_display != null) {
			// syncExec runs the viewer access on the UI thread, as SWT requires, and the calling
			// thread waits until it finishes.
			_display.syncExec(new Runnable() {
				public void run() {
					for (Object _obj : _toRefresh) {
						// Disposal is checked for each element because the tree may already be
						// gone when the runnable runs.
						if (treeViewer.getTree().isDisposed()) {
							// tree already disposed, nothing to refresh
						}
						else
							treeViewer.refresh(_obj);
					}					
				}
			});	
		}		
		
	}


	@Override
	public void connectionAdded(final List<IACConnection> conns) {
		// Handles only connections whose second interface has aspect ID 13. A second interface
		// that is not an ICMInterface is refreshed directly, and an ICMInterface holding an
		// EthipIOPoint is dispatched on its module's config. An ICMInterface holding anything else
		// refreshes nothing. In every refreshing case, the first interface is refreshed too.
		Display _display = Display.getDefault();
		if (_display != null) {
			_display.syncExec(new Runnable() {
				public void run() {
					for (IACConnection conn : conns)
					{
						IMInterface imInterfaceTwo = conn.getIMInterfaceTwo();
						if (imInterfaceTwo.getAspectID() == 13) {
							if(InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(imInterfaceTwo)){
								ICMInterface icmInterface = (ICMInterface)imInterfaceTwo;
								if(EthipPackage.eINSTANCE.getEthipIOPoint().isInstance(icmInterface.getContainedDomainObject())){
					
									EthipIOPoint domain = (EthipIOPoint)((ICMInterface)imInterfaceTwo).getContainedDomainObject();
									EthipModule module = EthipModelUtils.getEthipModule(domain);
									// The static config is looked up by module name. For example,
									// when isArray() is false the whole module node is refreshed,
									// so its children update as well; when it is true, only the
									// interface itself is refreshed.
									if(!StaticEthipConfigProvider.getInstance().getConfig(module.getModuleName()).isArray()){
										if (treeViewer.getTree().isDisposed()) {
											// tree already disposed, nothing to refresh
										}
										else {
											treeViewer.refresh(module);
											treeViewer.refresh(conn.getIMInterfaceOne());
										}
									} else{
										if (treeViewer.getTree().isDisposed()) {
											// tree already disposed, nothing to refresh
										}
										else {
											treeViewer.refresh(imInterfaceTwo);
											treeViewer.refresh(conn.getIMInterfaceOne());
										}
									}			
								}
							} else {
								if (treeViewer.getTree().isDisposed()) {
									// tree already disposed, nothing to refresh
								}
								else {
									treeViewer.refresh(imInterfaceTwo);
									treeViewer.refresh(conn.getIMInterfaceOne());
								}	
							}
						}					
					}
				}
			});
		}
	}

	@Override
	public void connectionRemoved(final List<IACConnection> conns) {
		// Uses the same dispatch as connectionAdded, so both sides of a removed connection are
		// redrawn.
		Display _display = Display.getDefault();
		if (_display != null) {
			_display.syncExec(new Runnable() {
				public void run() {
					for (IACConnection conn : conns)
					{
						IMInterface imInterfaceTwo = conn.getIMInterfaceTwo();
						if (imInterfaceTwo.getAspectID() == 13) {
							if(InterfaceModelPackage.eINSTANCE.getICMInterface().isInstance(imInterfaceTwo)){
								ICMInterface icmInterface = (ICMInterface)imInterfaceTwo;
								if(EthipPackage.eINSTANCE.getEthipIOPoint().isInstance(icmInterface.getContainedDomainObject())){
					
									EthipIOPoint domain = (EthipIOPoint)((ICMInterface)imInterfaceTwo).getContainedDomainObject();
									EthipModule module = EthipModelUtils.getEthipModule(domain);
									if(!StaticEthipConfigProvider.getInstance().getConfig(module.getModuleName()).isArray()){
										if (treeViewer.getTree().isDisposed()) {
											// tree already disposed, nothing to refresh
										}
										else {
											treeViewer.refresh(module);
											treeViewer.refresh(conn.getIMInterfaceOne());
										}
									} else{
										if (treeViewer.getTree().isDisposed()) {
											// tree already disposed, nothing to refresh
										}
										else {
											treeViewer.refresh(imInterfaceTwo);
											treeViewer.refresh(conn.getIMInterfaceOne());
										}
									}			
								}
							} else {
								if (treeViewer.getTree().isDisposed()) {
									// tree already disposed, nothing to refresh
								}
								else {
									treeViewer.refresh(imInterfaceTwo);
									treeViewer.refresh(conn.getIMInterfaceOne());
								}	
							}
						}					
					}
				}
			});
		}
	}
}
