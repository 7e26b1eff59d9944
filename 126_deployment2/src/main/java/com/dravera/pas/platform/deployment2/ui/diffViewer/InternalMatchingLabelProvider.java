/*
 * Produces text and images for deployment diff elements that arrive wrapped in an
 * IPasObjectProvider. Each text call unwraps the element to its PAS object and takes the name from
 * whichever known deployment type matches. Other types are handed to the EMF adapter-factory label
 * provider, which is built on one shared composed factory. getNodeIdText returns the inner node's
 * lowercase link for deployed nodes instead of their display name.
 */
package com.dravera.pas.platform.deployment2.ui.diffViewer;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.logic.DetatchedDevice;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorTargetSelection;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;

import org.eclipse.emf.edit.EMFEditPlugin;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.graphics.Image;

public class InternalMatchingLabelProvider extends AdapterFactoryLabelProvider {
	/**
	 * One composed factory built from the global EMF descriptor registry, shared by the lazily
	 * created instance and any instance made with the public constructor.
	 */
	private static final ComposedAdapterFactory FACTORY = new ComposedAdapterFactory(
			EMFEditPlugin.getComposedAdapterFactoryDescriptorRegistry());

	private static InternalMatchingLabelProvider instance = null;
	
	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static InternalMatchingLabelProvider getInstance() {
		if(instance == null) {
			instance = new InternalMatchingLabelProvider();
		}
		return instance;
	}
	
	public InternalMatchingLabelProvider() {
		super(FACTORY);
	}

	@Override
	public Image getImage(Object object) {
		return super.getImage(object);
	}

	public String getNodeIdText(Object object) {
		Object node = getRawObject(object);
		// Only deployed nodes use the typeless lowercase link of their inner node. Every other
		// element falls back to getText, which passes the original wrapper because getText unwraps
		// it again itself.
		if(node instanceof DeployedNode) {
			return ((DeployedNode) node).getInnerNode().getTypelessLowercaseLink();
		} else {
			return getText(object);
		}
	}
	
	@Override
	public String getText(Object object) {
		object = getRawObject(object);
		// The first matching branch wins, so the order matters for any object that is an instance
		// of more than one of these types; the unwrapped object goes to the EMF provider when
		// nothing matches.
		if (object instanceof DeploymentEditorDiffNode) {
			return object.toString();
		} else if(object instanceof DeploymentEditorDiffSubNode) {
			return ((DeploymentEditorDiffSubNode)object).getName();
		} else if(object instanceof DeploymentEditorPropSubNode) {
			return ((DeploymentEditorPropSubNode)object).getName();
		} else if (object instanceof Task) {
			return ((Task) object).getName();
		} else if (object instanceof DeployedNode) {
			return ((DeployedNode) object).getName();
		} else if (object instanceof PLCResource) {
			return ((PLCResource) object).getName();
		} else if (object instanceof DetatchedDevice) {
			return ((DetatchedDevice) object).getName();
		} else if (object instanceof IDeploymentEditorTargetSelection) {
			return ((IDeploymentEditorTargetSelection) object).getName();
		} else {
			return super.getText(object);
		}
	}
	
	private Object getRawObject(Object object) {
		// Every argument must be an IPasObjectProvider; anything else throws ClassCastException.
		return ((IPasObjectProvider) object).getPasObject();
	}
}
