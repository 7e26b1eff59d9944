package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.pmulti.diagram.custom.preferences.DefaultActions;
import com.dravera.pas.pmulti.diagram.custom.preferences.PagePreferences;
import com.dravera.pas.pmulti.diagram.custom.utils.MultiLinkNotifierListener;
import com.dravera.pas.pmulti.diagram.providers.PmultiEditPartProvider;
import com.dravera.pas.pmulti.diagram.providers.PmultiViewProvider;

import org.apache.log4j.Logger;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.services.editpart.EditPartService;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the multi program diagram editor.
 * 
 * @generated
 */
public class PmultiDiagramEditorPlugin extends AbstractUIPlugin {

	/**
	 * @generated
	 */
	public static final String ID = "com.dravera.pas.pmulti.diagram"; //$NON-NLS-1$

	/**
	 * @generated
	 */
	public static final PreferencesHint DIAGRAM_PREFERENCES_HINT = new PreferencesHint(ID);

	/**
	 * The link events the diagram follows: changed, refactored, added and removed model objects.
	 */
	private static final String[] LINK_EVENTS = {
			"com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent", //$NON-NLS-1$
			"com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent", //$NON-NLS-1$
			"com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent", //$NON-NLS-1$
			"com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent" }; //$NON-NLS-1$

	/**
	 * @generated
	 */
	private static PmultiDiagramEditorPlugin instance;

	/**
	 * @generated
	 */
	private PmultiDocumentProvider myDocumentProvider;

	private MultiLinkNotifierListener linkListener;

	private Logger logger;

	/**
	 * @generated
	 */
	public PmultiDiagramEditorPlugin() {
		instance = this;
	}

	/**
	 * @generated
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);
		instance = this;
		// the page size and default actions of new pages, before any preference page is opened
		PagePreferences.initDefaults(getPreferenceStore());
		DefaultActions.initDefaults(getPreferenceStore());
		// the diagram's edit parts (the GMF edit part service of the stand-in runtime)
		EditPartService.getInstance().addProvider(new PmultiEditPartProvider());
		// the views of the pages (the diagrams of pages printed or exported off screen)
		ViewService.getInstance().addProvider(new PmultiViewProvider());
		// the open diagrams follow the changes of the types and POUs their blocks stand for
		linkListener = new MultiLinkNotifierListener();
		PasNotifier.getInstance().addListener(linkListener, LINK_EVENTS);
	}

	/**
	 * @generated
	 */
	public void stop(BundleContext context) throws Exception {
		if (linkListener != null) {
			PasNotifier.getInstance().removeListener(linkListener, LINK_EVENTS);
			linkListener = null;
		}
		instance = null;
		super.stop(context);
	}

	/**
	 * @generated
	 */
	public static PmultiDiagramEditorPlugin getInstance() {
		return instance;
	}

	/**
	 * @generated
	 */
	public PmultiDocumentProvider getDocumentProvider() {
		if (myDocumentProvider == null) {
			myDocumentProvider = new PmultiDocumentProvider();
		}
		return myDocumentProvider;
	}

	/**
	 * Returns an image descriptor for the image file at the given plug-in relative path.
	 * 
	 * @generated
	 */
	public static ImageDescriptor getBundledImageDescriptor(String path) {
		return AbstractUIPlugin.imageDescriptorFromPlugin(getInstance().getBundle().getSymbolicName(), path);
	}

	/**
	 * Returns the image at the given plug-in relative path, kept in the plug-in's image registry.
	 * 
	 * @generated
	 */
	public Image getBundledImage(String path) {
		Image image = getImageRegistry().get(path);
		if (image == null) {
			ImageDescriptor descriptor = getBundledImageDescriptor(path);
			if (descriptor == null) {
				descriptor = ImageDescriptor.getMissingImageDescriptor();
			}
			getImageRegistry().put(path, descriptor);
			image = getImageRegistry().get(path);
		}
		return image;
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

	/**
	 * @generated
	 */
	public void logError(String error, Throwable throwable) {
		getLogger().error(error, throwable);
	}
}
