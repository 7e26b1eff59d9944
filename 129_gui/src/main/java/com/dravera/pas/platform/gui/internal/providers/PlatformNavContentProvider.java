/*
 * Content provider for the project tree. The project manager's visible projects form the top
 * level. Each open, non-corrupt project shows its model children followed by those supplied by the
 * projectTreeChildren extension providers. getChildren, getElements and hasChildren all go through
 * getPasProjectChildren. The provider also listens for project close and pre-delete events and
 * asks every child provider to dispose what it supplied for that project.
 */
package com.dravera.pas.platform.gui.internal.providers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * PAS specific AdapterFactoryContentProvider, needed to redefine
 * hasChildren(object);
 * 
 */
public class PlatformNavContentProvider extends AdapterFactoryContentProvider implements IPasEventListener {

	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PlatformNavContentProvider.class);
		}
		return logger;
	}

	/**
	 * Providers are loaded once per content provider instance, and their order decides the order
	 * of the extra children.
	 */
	private List<IProjectTreeChildrenProvider> childProviders = //
			new ExtensionHelper("com.dravera.pas.platform.gui.projectTreeChildren") //$NON-NLS-1$
					.getList();

	public PlatformNavContentProvider() {
		super(PlatformComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
		// Only the two event types handled in handleEvent are subscribed to.
		PasNotifier.getInstance().addListener(this, new String[] { "com.dravera.pas.platform.logic.project.close", //$NON-NLS-1$
				"com.dravera.pas.platform.logic.project.predelete" }); //$NON-NLS-1$
	}

	/**
	 * Delegates to {@link #getPasProjectChildren(Object)}.
	 */
	public Object[] getChildren(Object object) {
		return getPasProjectChildren(object);
	}

	
	/**
	 * Provides the visible projects of a project manager, or the children of an opened,
	 * non-corrupt project including those of the registered children providers.
	 */
	public Object[] getPasProjectChildren(Object parentElement) {
		try {
			// Hidden projects are left out: a manager with three projects, one of them hidden,
			// gives two elements.
			if (parentElement instanceof IProjectManager) {
				IProjectManager man = (IProjectManager) parentElement;
				List<IPasProject> projects = man.getProjects();
				List<IPasProject> filteredProject = new ArrayList<IPasProject>();
				for (IPasProject p : projects) {
					if (!p.isHiddenInGui()) {
						filteredProject.add(p);
					}
				}
				return filteredProject.toArray();
			} else if (IPasProject.class.isAssignableFrom(parentElement.getClass())
					&& ((IPasProject) parentElement).isEclipseProjectOpen() && !((PasProject) parentElement).isProjectCorruptOnDisk()) {

				IPasProject pasProj = (IPasProject) parentElement;
				Project pasProject = pasProj.getModel();
				List<Object> children = new ArrayList<Object>(pasProject.getChildren());
				for (IProjectTreeChildrenProvider childProvider : childProviders) {
					Collection<Object> providedChildren = childProvider.getChildren((IPasProject) parentElement);
					// A provider that returns null adds nothing; any children it does return are
					// appended after the model children.
					if (providedChildren != null) {
						children.addAll(providedChildren);
					}
				}
				return children.toArray();
			}
		} catch (Throwable t) {
			ExceptionLogger.logException(t);
			getLogger().error("can't get pas project children", t); //$NON-NLS-1$
		}
		return new Object[0];
	}


	/**
	 * Parents are not resolved; always returns null.
	 */
	public Object getParent(Object element) {
		return null;
	}

	/**
	 * Redefines hasChildren for PAS domain
	 */
	public boolean hasChildren(Object object) {

		// Closed or corrupt projects report no children without building the list; otherwise the
		// full child list is computed just to check that it is non-empty.
		if (IPasProject.class.isAssignableFrom(object.getClass())) {

			// test if opened
			if (!((IPasProject) object).isEclipseProjectOpen()) {
				return false;
			}
			
			// test if corrupt on disk
			if (((PasProject) object).isProjectCorruptOnDisk()) {
				return false;
			}
		}

		if (this.getChildren(object).length > 0) {
			return true;
		}

		return false;
	}

	/**
	 * Returns the children of the input element.
	 */
	public Object[] getElements(Object object) {
		return getChildren(object);
	}

	/**
	 * Does nothing at moment
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	@Override
	public void handleEvent(IPasEvent event) {
		IPasProject pasProject = event.getProject();
		// Events are ignored in shadow mode and for hidden projects, so their provider children
		// are not disposed here.
		if (PlatformLogicPlugin.getProjectManager().isShadowMode() || pasProject.isHiddenInGui()) {
			return;
		}
		switch (event.getType()) {
			case "com.dravera.pas.platform.logic.project.close" : //$NON-NLS-1$
			case "com.dravera.pas.platform.logic.project.predelete" : //$NON-NLS-1$
				for (IProjectTreeChildrenProvider provider : childProviders) {
					provider.dispose(pasProject);
				}
				break;
			default :
				break;
		}

	}

}
