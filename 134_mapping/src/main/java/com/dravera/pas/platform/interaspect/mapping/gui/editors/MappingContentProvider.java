/*
 * Supplies the rows of the mapping table from the mapper of the project that is set as the viewer
 * input. inputChanged must run first, because it resolves a Project or IPasProject input to its
 * mapper and then refreshes the viewer. That refresh calls getElements, which gathers the ordinary
 * and agree mappings into one array.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;

/**
 * The content provider for the mapping editor.
 *
 *
 */
public class MappingContentProvider implements IStructuredContentProvider {

	/**
	 * The current instance of the mapper.
	 */
	private IMapper mapper;

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang
	 * .Object)
	 */
	public Object[] getElements(final Object inputElement) {
		// Plain mappings come first and agree mappings after them. The combined list goes through
		// the dummy PASconnect filter before it is turned into the returned array.
		List<BaseMapping> baseMapping = new ArrayList<BaseMapping>();
		List<Mapping> filteredMappings = mapper.getMappings();
		baseMapping.addAll(filteredMappings);
		List<AgreeMapping> agreeMappings = mapper.getAgreeMappings();
		baseMapping.addAll(agreeMappings);
		PASconnectUtils.filterDummyPasConnectMappings(baseMapping);
		return baseMapping.toArray();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
		// nothing to do
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface
	 * .viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
		IPasProject pasProject = null;
		if (newInput instanceof Project) {
			Project project = (Project) newInput;
			pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		} else if (newInput instanceof IPasProject) {
			pasProject = (IPasProject) newInput;
		}

		// Any other input, including null, keeps the previous mapper and triggers no refresh.
		if (pasProject != null) {
			mapper = MapperFactory.getMapper(pasProject);
			refreshViewer(viewer);
		}
	}

	/**
	 * Refreshes the viewer.
	 *
	 * @param viewer
	 *            The TableViewer.
	 */
	private void refreshViewer(final Viewer viewer) {
		// Display.getCurrent() is null off the UI thread. In that case the refresh is posted
		// asynchronously to the default display; on the UI thread it runs at once.
		if (Display.getCurrent() == null) {
			Display.getDefault().asyncExec(new Runnable() {

				@Override
				public void run() {
					viewer.refresh();
				}
			});
		} else {
			viewer.refresh();
		}
	}
}
