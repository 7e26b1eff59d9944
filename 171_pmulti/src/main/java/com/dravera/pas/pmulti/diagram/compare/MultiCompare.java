package com.dravera.pas.pmulti.diagram.compare;

import com.dravera.pas.pmulti.diagram.custom.internal.providers.MultiComposedAdapterFactoryBuilder;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.compare.MultiCompareController;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.domain.ICompareEditingDomain;
import org.eclipse.emf.compare.domain.impl.EMFCompareEditingDomain;
import org.eclipse.emf.compare.ide.ui.internal.configuration.EMFCompareConfiguration;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.osgi.util.NLS;

public class MultiCompare
{

	/**
	 * Creates the compare editor input for the given pair of multi pages.
	 * 
	 * @param multiPair
	 *            the ordered pair of pages to compare.
	 * @param isFSComparison
	 *            whether this is a file system comparison.
	 * @return the compare editor input.
	 */
	protected static CompareEditorInput getEditorInput(ComparePair<Page> multiPair, boolean isFSComparison)
	{
		
		// Create new comparison
		Comparison comparison = MultiCompareController.getInstance().doCompare(multiPair.getLeft(),
				multiPair.getRight());

		// Create an edit domain independently of any opened editor:
		ICompareEditingDomain editingDomain = EMFCompareEditingDomain.create(multiPair.getLeft(),
				multiPair.getRight(), null);

		// The registry-backed factory supplies item providers for any registered model, and the
		// multi factory added after it adds the providers for the multi page model.
		ComposedAdapterFactory adapterFactory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
		adapterFactory.addAdapterFactory(MultiComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());

		
		// Create the compare configuration
		EMFCompareConfiguration configuration = new EMFCompareConfiguration(new CompareConfiguration());
		// Both sides are read-only, so this input only displays differences and never merges them
		// back into either page.
		configuration.setLeftEditable(false);
		configuration.setRightEditable(false);

		// The same pair drives the comparison, the editing domain and the title, so left and right
		// must keep one order throughout.
		CompareEditorInput input = new MultiComparisonEditorInput(configuration, comparison, editingDomain,
				adapterFactory, multiPair, isFSComparison);

		// Set the title
		input.setTitle(NLS.bind(PASmultiMessages.Multi_Diff_Viewer_Compare_Tab_Title,
				new Object[]{MultiCompareViewerUtils.getDisplayLabel(multiPair.getLeft()),
				MultiCompareViewerUtils.getDisplayLabel(multiPair.getRight())}));

		// Return the created compare editor input
		return input;
	}

}
