/*
 * An EMF XMI resource that turns on modification tracking and supplies its own tracking adapter,
 * which ignores changes to transient features and stops forwarding once the resource is already
 * modified. Loading, saving and the XML helper come from factory overrides that return
 * PlatformXMILoadImpl, PlatformXMISaveImpl and a PlatformXMIHelper bound to this resource.
 * Serialization always uses IDs and UUIDs. setIsLoading lets outside callers set the inherited
 * isLoading flag directly.
 */
package com.dravera.pas.platform.core.xmi.impl;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLLoad;
import org.eclipse.emf.ecore.xmi.XMLSave;

/**
 * @pas.implementation
 */
public class PlatformXMIResourceImpl extends PlatformXMIResourceWithOptions {

	public static final String OPTION_SAVE_CRC = "PAS_OPTION_SAVE_CRC"; //$NON-NLS-1$
	public static final String SAVE_CRC_YES = "Y"; //$NON-NLS-1$
	public static final String SAVE_CRC_NO = "N"; //$NON-NLS-1$

	private static Logger logger = null;

	protected static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PlatformXMIResourceImpl.class);
		}
		return logger;
	}

	/**
	 * Standard constructor
	 */
	public PlatformXMIResourceImpl(URI uri){
		super(uri);
		
		setTrackingModification(true);
	}

	@Override
	protected Adapter createModificationTrackingAdapter() {
		return new ResourceImpl.ModificationTrackingAdapter() {

			@Override
			public void notifyChanged(Notification notification) {

				// Once the resource is marked modified, later notifications are dropped early,
				// since setting the flag again would change nothing.
				if (PlatformXMIResourceImpl.this.isModified()) {
					return;
				}

				// A transient feature is always notified but does not trigger
				// setModified
				Object feature = notification.getFeature();
				// Transient features are not persisted, so a change to one must not mark the
				// resource dirty.
				if (feature instanceof EStructuralFeature && (((EStructuralFeature) feature).isTransient())) {
					return;
				}

				super.notifyChanged(notification);
			}
		};
	}

	@Override
	protected XMLLoad createXMLLoad() {
		return new PlatformXMILoadImpl(createXMLHelper());
	}

	@Override
	protected XMLSave createXMLSave() {
		return new PlatformXMISaveImpl(createXMLHelper());
	}

	@Override
	protected XMLHelper createXMLHelper() {
		return new PlatformXMIHelper(this);
	}

	@Override
	protected boolean useIDs() {
		return true;
	}

	@Override
	protected boolean useUUIDs() {
		return true;
	}

	public void setIsLoading(boolean val) {
		isLoading = val;
	}
}
