/*
 * Supplies text and icons for the tracing rules tree. The root container shows a fixed text and a
 * container icon, and each trace rule shows its name and a rule icon. Icons get an error or
 * warning overlay from tracing markers, but only when the owning project is active. Other elements
 * fall back to the standard EMF edit item providers. Registration as a workspace listener makes
 * the labels refresh whenever tracing markers change.
 */
package com.dravera.pas.tracing.gui.ui.projecttree;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.tracing.control.errorhandling.TRMarkerUtil;
import com.dravera.pas.tracing.control.internal.resources.Messages;
import com.dravera.pas.tracing.gui.TracingRulesPlugin;
import com.dravera.pas.tracing.model.TRRootContainer;
import com.dravera.pas.tracing.model.TraceRule;

import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.edit.EMFEditPlugin;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * <p>
 * A simple label provider that takes the elements name and optionally decorates
 * its image with error or warning overlays derived from the tracing markers.
 * </p>
 *
 */
public class TracingRulesNodeLabelProvider extends AdapterFactoryLabelProvider implements IResourceChangeListener {

	/**
	 * Creates the label provider and registers it for resource change events.
	 */
	public TracingRulesNodeLabelProvider() {
		// use standard composed factory
		super(new ComposedAdapterFactory(EMFEditPlugin.getComposedAdapterFactoryDescriptorRegistry()));
		// Only POST_CHANGE events are received, so markers already show the finished change when
		// labels are recomputed.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
	}

	@Override
	public Image getImage(Object element) {
		if (element instanceof TRRootContainer) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
					.getPasProject((TRRootContainer) element);
			Image image = TracingRulesPlugin.getTracingContainerImage();
			// Error takes precedence over warning: the warning check runs only when no error is
			// found, so a project with both shows just the error overlay. Inactive projects never
			// get an overlay.
			if (pasProject.isActive() && TRMarkerUtil.containsError(pasProject)) {
				image = TracingRulesPlugin.getErrorOverlayedImage(image);
			} else if (pasProject.isActive() && TRMarkerUtil.containsWarning(pasProject)) {
				image = TracingRulesPlugin.getWarningOverlayedImage(image);
			}
			return image;
		}
		if (element instanceof TraceRule) {
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((TraceRule) element);
			Image image = TracingRulesPlugin.getTracingImage();
			// Same precedence as the container, but markers are checked for this single rule
			// rather than the whole project.
			if (pasProject.isActive() && TRMarkerUtil.containsError(pasProject, (TraceRule)element)) {
				image = TracingRulesPlugin.getErrorOverlayedImage(image);
			} else if (pasProject.isActive() && TRMarkerUtil.containsWarning(pasProject, (TraceRule)element)) {
				image = TracingRulesPlugin.getWarningOverlayedImage(image);
			}
			return image;
		}
		// Anything other than the container or a rule uses the item providers from the composed
		// EMF registry.
		return super.getImage(element);
	}
	
	@Override
	public String getText(Object element) {
		if (element instanceof TRRootContainer) {
			return Messages.TRACINGRULESNODE_TEXT;
		}
		if (element instanceof TraceRule) {
			return ((TraceRule) element).getName();
		}
		return super.getText(element);
	}

	@Override
	public void resourceChanged(IResourceChangeEvent event) {
		if (TRMarkerUtil.containsTRMarkerChange(event)) {
			// Resource events can arrive on a non-UI thread, where Display.getCurrent() is null,
			// so the refresh is posted asynchronously to the UI thread.
			if (Display.getCurrent() == null) {
				Display.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						fireLabelProviderChanged();

					}
				});
			} else {
				// Already on the UI thread, so listeners are notified at once.
				fireLabelProviderChanged();
			}
		}

	}

}
