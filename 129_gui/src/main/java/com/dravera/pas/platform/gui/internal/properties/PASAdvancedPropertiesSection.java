/*
 * Advanced tab of the tabbed property sheet that acts as its own property source provider.
 * getPropertySource finds the EMF adapter factory of the project owning the selected object,
 * adapts the object to IItemPropertySource and wraps it in PlatformPropertySource. createControls
 * installs this section on the page's root entry and sets a PlatformPropertiesSorter reflectively.
 * The constructor registers the section as a property change listener on PlatformLogicPlugin and
 * dispose removes it. On an edited-project event it stamps the active project's last modification
 * date and refreshes the page later on the display thread.
 */
package com.dravera.pas.platform.gui.internal.properties;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.providers.PlatformComposedAdapterFactoryBuilder;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.PropertySheetEntry;
import org.eclipse.ui.views.properties.tabbed.AdvancedPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

@SuppressWarnings({ "restriction" })
public class PASAdvancedPropertiesSection extends AdvancedPropertySection implements org.eclipse.ui.views.properties.IPropertySourceProvider, IPropertyChangeListener {

	private static Logger logger = null;

	// The logger is created on the first call and reused after that.
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PASAdvancedPropertiesSection.class);
        }
        return logger;
    }

	public PASAdvancedPropertiesSection() {
		super();

		// Paired with the removal in dispose.
		PlatformLogicPlugin.getDefault().addPropertyChangeListener(this);
	}
	
    // Returns null when no adapter factory can be found or the object cannot be adapted, and the
    // sheet then shows no properties for it.
    @Override
    public IPropertySource getPropertySource(Object object) {
    	
		AdapterFactory af = null;
		try {
			// getAdapterFactory dereferences the project without a null check. For example, a
			// non-EObject selected while there is no active project and no project with a model
			// leaves the project null, and the resulting NullPointerException is logged here.
			af = getAdapterFactory(object);
		} catch (NullPointerException e) {
			ExceptionLogger.handledException("Cannot get adapter factory to display project properties in Properties View" , e);
		}
		
		if (af != null) {

			IItemPropertySource ips = (IItemPropertySource) af.adapt(object, IItemPropertySource.class);

			if (ips != null) {
				// A project reported corrupt on disk has its property files reloaded first. If the
				// reload fails, null is returned so nothing is shown. All remaining branches
				// return the same wrapper.
				if (IPasProject.class.isAssignableFrom(object.getClass())) {
					if (((IPasProject) object).isProjectCorruptOnDisk()) {
						try {
							((PasProject) object).loadProjectPropertFiles();
						} catch (RuntimeException e) {
							ExceptionLogger.logCustomException("Project Corrupt or Deleted on Disk : ", e);
							return null;
						}
						
						return new PlatformPropertySource(object, ips);
					} else if (!((IPasProject) object).isEclipseProjectOpen()) {
						return new PlatformPropertySource(object, ips);
					}
				}
				return new PlatformPropertySource(object, ips);
			}
		}

		return null;
	
    }
    
	// Picks the project this way: an EObject maps to the project containing it; anything else uses
	// the active project, or, when there is none, the first listed project that has a model.
	@SuppressWarnings("rawtypes")
	protected AdapterFactory getAdapterFactory(Object object) {
		
		IProjectManager man = PlatformLogicPlugin.getProjectManager();
		IPasProject proj = null;
		
		if (object == null) {
			return null;
		}
		
		try {
			if (EObject.class.isAssignableFrom(object.getClass())) {
				proj = man.getPasProject((EObject) object);
			} else if (man.getActivePasProject() == null) {
				List<IPasProject> list = man.getProjects();
				for (IPasProject pasProject : list) {
					if (pasProject.hasModel()) {
						proj = pasProject;
						break;
					}
				}
			} else {
				proj = man.getActivePasProject();
			}
		} catch (RuntimeException e) {
			ExceptionLogger.handledException("Properties could not be found?" , e);
			return null;
		}
		
		// proj can still be null here, which raises the NullPointerException that
		// getPropertySource catches.
		TransactionalEditingDomain ed = proj.getTransactionalEditingDomain();
		
		if (Objects.nonNull(ed)) {
			// Requires the transactional editing domain to be an AdapterFactoryEditingDomain.
			AdapterFactoryEditingDomain afed = (AdapterFactoryEditingDomain) ed;
			return afed.getAdapterFactory();
		} else {
			return null;
		}
	}
    
    // Used as the root entry's provider in createControls, so a subclass can swap in another
    // provider by overriding this.
    protected org.eclipse.ui.views.properties.IPropertySourceProvider getPropertySourceProvider() {
		return this;
	}
	
	@Override
	public void createControls(final Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {

		super.createControls(parent, tabbedPropertySheetPage);
		
		page.setPropertySourceProvider(new AdapterFactoryContentProvider(PlatformComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory()));
		
		// A new root entry replaces the page's root, so entries are built from getPropertySource
		// rather than from the composed factory provider set just before.
		final PropertySheetEntry root = new PropertySheetEntry();

		root.setPropertySourceProvider(getPropertySourceProvider());
		page.setRootEntry(root);

		// setSorter is not public, so it is invoked reflectively
		Method[] methods = page.getClass().getDeclaredMethods();

		// Every declared method named setSorter is invoked with a fresh sorter. If the call fails,
		// it is logged and the page keeps its default order.
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().equals("setSorter")){
				methods[i].setAccessible(true);
				try { 
					
					PlatformPropertiesSorter platformPropertiesSorter = new PlatformPropertiesSorter(); 
					methods[i].invoke(page, platformPropertiesSorter);
					 
				} catch (Exception e) {
					ExceptionLogger.logException(e);
				}
			}
		}
		
		// Mouse-wheel input over the property tree moves focus to the section's parent composite.
		page.getControl().addListener(SWT.MouseWheel, new Listener() {
			public void handleEvent(Event event) {
				parent.forceFocus();
			}
		});
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Nothing happens unless the event has a property name, an active project exists and the
		// name is EDITED_PASPROJECT_PROPERTY.
		if (event == null || event.getProperty() == null) {
			return;
		}
		if(PlatformLogicPlugin.getProjectManager().getActivePasProject() != null) {
			if(event.getProperty().compareTo("EDITED_PASPROJECT_PROPERTY") == 0) {
				// The current time is formatted with the project's DATE_FORMAT and stored as
				// LAST_MOD_DATE.
				PlatformLogicPlugin.getProjectManager().getActivePasProject().setProperty(IPasProject.Prop.LAST_MOD_DATE, IPasProject.Prop.DATE_FORMAT.format(new Date() ) );
				if (page != null) {
					// The refresh runs later on the display thread, and page is checked again
					// there because it may have changed before the runnable runs.
					Display.getDefault().asyncExec(new Runnable() {
						@Override
						public void run() {
							if(page != null) {
								page.refresh();
							} 
						}
					});
				}
			}
		}
	}

	@Override
	public void dispose() {
		PlatformLogicPlugin.getDefault().removePropertyChangeListener(this);
		super.dispose();
	}

	@Override
	public void refresh() {
		// After each refresh the look and feel is reapplied, but only when the page control is an
		// SWT Tree.
		if (page != null) {
			page.refresh();

			Control control = page.getControl();

			if (control instanceof Tree) {
				PilzLookAndFeelUtils.applyPilzLookAndFeelToTree((Tree) control);
			}
		}
	}
}
