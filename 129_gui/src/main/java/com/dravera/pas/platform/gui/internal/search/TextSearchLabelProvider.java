package com.dravera.pas.platform.gui.internal.search;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.impl.ProjectImpl;

import org.eclipse.emf.edit.EMFEditPlugin;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.jface.viewers.AbstractTreeViewer;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.search.ui.text.Match;
import org.eclipse.swt.graphics.Image;

/**
 * LabelProvider of the Search Input Page
 * 
 * 
 */
public class TextSearchLabelProvider extends LabelProvider {

	/**
	 * Used to count the matches shown for an element.
	 */
	private final TextSearchResultPage fPage;

	/**
	 * The default display of the rows that the search handlers leave to it (the POU container and
	 * the program above a match): the labels and icons of the models' item providers.
	 */
	private final AdapterFactoryLabelProvider defaultDisplay = new AdapterFactoryLabelProvider(
			new ComposedAdapterFactory(EMFEditPlugin.getComposedAdapterFactoryDescriptorRegistry()));

	public TextSearchLabelProvider(TextSearchResultPage page) {
		fPage = page;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object object) {

		// Projects are labeled by their project name, not by the extensions.
		if(object instanceof ProjectImpl)
		{
			ProjectImpl projectImpl =  (ProjectImpl)object;
			return PlatformLogicPlugin.getProjectManager().getPasProject(projectImpl).getName();
		}
		else if(object instanceof SearchInformation)
		{
			SearchInformation searchInfor =  (SearchInformation)object;
			// Search entries are labeled only by the extensions and may get null.
			return TextSearchExtManager.getInstance().getResultsTreeLabel(searchInfor);
		}

		Match[] match = fPage.getDisplayedMatches(object);
		
		String implsLabel = useDefaultDisplay(object) ? defaultDisplay.getText(object)
				: TextSearchExtManager.getInstance().getResultsTreeLabel(object);
		// appending number of matches for each result.
		String result = null;

		int count = match.length;
		// The count is appended only above one match, e.g. "Label (3 Matches)"; one or zero
		// matches shows the plain label.
		if (count > 1) {
			result = implsLabel + " (" + count + " "
					+ PASMessages.TextSearchResult_VIEW_Matches + ")";
		} else {
			result = implsLabel;
		}

		return result;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.BaseLabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) 
	{

		if (element instanceof ProjectImpl) {
			// the project's icon from its item provider, as the default display draws it
			return defaultDisplay.getImage(element);
		}
		else if (element instanceof SearchInformation) 
		{
			// Every search entry gets the same line match icon.
			return PlatformUIPlugin.getDefault().getBundledImage("/icons/full/etool16/line_match.gif");
		}
		else if (useDefaultDisplay(element))
		{
			return defaultDisplay.getImage(element);
		}
		else
		{
			Image implsLabel = TextSearchExtManager.getInstance().getResultsTreeImage(element);
			return implsLabel;
		}

	}

	/**
	 * Whether every search handler leaves the element to the default display.
	 */
	private boolean useDefaultDisplay(Object element) {
		return TextSearchExtManager.getInstance().useDefaultDisplay((AbstractTreeViewer) fPage.getViewer(), element);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.BaseLabelProvider#dispose()
	 */
	public void dispose() {
		((ComposedAdapterFactory) defaultDisplay.getAdapterFactory()).dispose();
		defaultDisplay.dispose();
		super.dispose();
	}

}
