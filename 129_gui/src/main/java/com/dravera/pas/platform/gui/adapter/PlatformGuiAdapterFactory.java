/*
 * Adapter factory that lets the property sheet show tabbed pages and follow the problem view. For
 * IPropertySheetPage requests from a CompareEditor or PlatformProblemView it builds a
 * TabbedPropertySheetPage bound to a fixed contributor id. For IContributedContentsView requests
 * from a PlatformPropertySheet it points the sheet at the open problem view when that view opts
 * in. Any other pairing returns null.
 */
package com.dravera.pas.platform.gui.adapter;

import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;
import com.dravera.pas.platform.gui.internal.view.properties.PlatformPropertySheet;

import org.eclipse.compare.internal.CompareEditor;
import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.part.IContributedContentsView;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/** This adapter factory supplies the PropertySheetPage for being rendered as "better" "Tabbed property sheet page"
 * 
 */
public class PlatformGuiAdapterFactory implements IAdapterFactory
{
	private static final Class<?> PROPERTY_SHEET_PAGE__CLASS         =    IPropertySheetPage.class;
	private static final Class<?> CONTRIBUTED_CONTENT_VIEW__CLASS    =    IContributedContentsView.class;
		
	/**
	 * One contributor instance is shared by every page this factory creates; its id decides which
	 * tabbed property contributions those pages show.
	 */
	final ITabbedPropertySheetPageContributor propertySheetPageContributor = new ITabbedPropertySheetPageContributor()
	{
		public String getContributorId()
		{
			return "com.dravera.pas.platform.gui.internal.control.ProjView";
		}
	};

	@SuppressWarnings ("unchecked")
	public Object getAdapter(final Object adaptableObject, final Class adapterType)
	{
		if (adapterType == PROPERTY_SHEET_PAGE__CLASS && 
			(adaptableObject instanceof CompareEditor || adaptableObject instanceof PlatformProblemView))
		{
			return new TabbedPropertySheetPage(this.propertySheetPageContributor);
		}		
		
		if (adapterType == CONTRIBUTED_CONTENT_VIEW__CLASS && adaptableObject instanceof PlatformPropertySheet)
		{
			IWorkbenchPartSite	 site =  ((PlatformPropertySheet)adaptableObject).getSite();
			// Without a site there is no workbench page to search, so no contributing part is
			// offered.
			if (site != null)
			{
				// The view is found by the standard problem view id and counts only if it is a
				// PlatformProblemView that has opted in through isIncludedAsPropertySource.
				final IViewPart  probView  =  site.getPage().findView("org.eclipse.ui.views.ProblemView");
				if  (probView instanceof PlatformProblemView  &&  ((PlatformProblemView)probView).isIncludedAsPropertySource())
				{
					// The property sheet then treats the problem view as the part whose contents
					// it shows.
					return  new IContributedContentsView()
					{
						public IWorkbenchPart getContributingPart()
						{
							return  probView;
						}
					};
				}
			}
		}
		
		return null;
	}


	@SuppressWarnings ("unchecked")
	public Class[]  getAdapterList()
	{
		// This list must name every adapterType that getAdapter handles, so the adapter manager
		// routes those requests here.
		return new Class[]  { PROPERTY_SHEET_PAGE__CLASS, CONTRIBUTED_CONTENT_VIEW__CLASS  };
	}
}
