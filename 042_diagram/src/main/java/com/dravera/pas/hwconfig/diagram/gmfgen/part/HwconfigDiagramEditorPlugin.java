package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import com.dravera.pas.hwconfig.diagram.gmfgen.providers.HwconfigEditPartProvider;
import com.dravera.pas.hwconfig.diagram.internal.services.palette.HwconfigDynamicPaletteFactory;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.provider.HwconfigItemProviderAdapterFactory;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.EditPartService;
import org.eclipse.gmf.runtime.diagram.ui.services.palette.PaletteService;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the hardware configuration diagram editor.
 * 
 * @generated
 */
public class HwconfigDiagramEditorPlugin extends AbstractUIPlugin {

	/**
	 * @generated
	 */
	public static final String ID = "com.dravera.pas.hwconfig.diagram"; //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final PreferencesHint DIAGRAM_PREFERENCES_HINT = new PreferencesHint(ID);

	/**
	 * The property of the event that tells the editors which module to select.
	 */
	public static final String MODULE_SELECTION_EVENT = "MODULE_SELECTION_EVENT"; //$NON-NLS-1$

	/**
	 * @generated
	 */
	private static HwconfigDiagramEditorPlugin instance;

	/**
	 * @generated
	 */
	private ComposedAdapterFactory adapterFactory;

	/**
	 * @generated
	 */
	private HwconfigDocumentProvider myDocumentProvider;

	private final ListenerList<IPropertyChangeListener> propertyChangeListeners = new ListenerList<IPropertyChangeListener>();

	private Logger logger;

	/**
	 * @generated
	 */
	public HwconfigDiagramEditorPlugin() {
		instance = this;
	}

	/**
	 * @generated
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		instance = this;
		adapterFactory = createAdapterFactory();
		// the diagram's edit parts and the module palette (the GMF services of the stand-in runtime)
		EditPartService.getInstance().addProvider(new HwconfigEditPartProvider());
		PaletteService.getInstance().addProvider(HwconfigDiagramEditor.ID, new HwconfigDynamicPaletteFactory());
	}

	/**
	 * @generated
	 */
	public void stop(BundleContext context) throws Exception {
		if (adapterFactory != null) {
			adapterFactory.dispose();
		}
		adapterFactory = null;
		instance = null;
		super.stop(context);
	}

	/**
	 * @generated
	 */
	public static HwconfigDiagramEditorPlugin getInstance() {
		return instance;
	}

	/**
	 * @generated
	 */
	protected ComposedAdapterFactory createAdapterFactory() {
		List<AdapterFactory> factories = new ArrayList<AdapterFactory>();
		fillItemProviderFactories(factories);
		return new ComposedAdapterFactory(factories);
	}

	/**
	 * @generated
	 */
	protected void fillItemProviderFactories(List<AdapterFactory> factories) {
		factories.add(new HwconfigItemProviderAdapterFactory());
		factories.add(new ResourceItemProviderAdapterFactory());
		factories.add(new ReflectiveItemProviderAdapterFactory());
	}

	/**
	 * @generated
	 */
	public ComposedAdapterFactory getItemProvidersAdapterFactory() {
		if (adapterFactory == null) {
			adapterFactory = createAdapterFactory();
		}
		return adapterFactory;
	}

	/**
	 * @generated
	 */
	public HwconfigDocumentProvider getDocumentProvider() {
		if (myDocumentProvider == null) {
			myDocumentProvider = new HwconfigDocumentProvider();
		}
		return myDocumentProvider;
	}

	/**
	 * @return the logger of this plug-in
	 */
	public Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ID);
		}
		return logger;
	}

	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		propertyChangeListeners.add(listener);
	}

	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		propertyChangeListeners.remove(listener);
	}

	/**
	 * Tells the listening editors (the active hardware configuration editor) to select the module.
	 */
	public void setModuleSelection(Module module) {
		PropertyChangeEvent event = new PropertyChangeEvent(this, MODULE_SELECTION_EVENT, null, module);
		for (IPropertyChangeListener listener : propertyChangeListeners) {
			listener.propertyChange(event);
		}
	}
}
