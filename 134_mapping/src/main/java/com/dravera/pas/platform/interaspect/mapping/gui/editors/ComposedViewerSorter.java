package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.ICMSharedTableService;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MappingSide;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.model.Project;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * This viewer sorter comprises the column sort functionality of two
 * {@link ICMSharedTableViewerSorter}. One ViewerSorter is responsible for the LHS
 * property, and another one for the RHS property. The center column index determines
 * which sorter has to be used for the current column. The <code>compare</code> functions
 * then delegate the comparison to a property-specific sorter.
 *
 */
public class ComposedViewerSorter extends ViewerSorter {

	/**
	 * The current PASProject.
	 */
	private final IPasProject pasProject;

	/**
	 * The viewer sorter to sort the items on the left side of the table.
	 */
	private final ICMSharedTableViewerSorter lhsViewerSorter;

	/**
	 * The viewer sorter to sort the items on the right side of the table.
	 */
	private final ICMSharedTableViewerSorter rhsViewerSorter;

	/**
	 * The index of the center column in the table.
	 */
	private final int centerIndex;

	/**
	 * The currently sorted table column.
	 */
	private int currentIndex = 2;

	/**
	 * Whether the sorting is to be reversed.
	 */
	private boolean descendingOrder;

	/**
	 * Creates a new {@link ComposedViewerSorter}.
	 *
	 * @param project
	 *            The current PAS-Project.
	 * @param mappingType
	 *            The mapping type of the mapping. Needed to retrieve the LHS/RHS
	 *            property.
	 * @param centerIndex
	 *            The index of the center column in the table.
	 */
	public ComposedViewerSorter(Project project, CompleteMappingEditorConstants.MappingType mappingType,
			int centerIndex) {
		this.pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		ICMSharedTableService serv = ICMSharedTableService.getInstance();
		lhsViewerSorter = serv.getViewerSorter(pasProject, mappingType.getSideType(MappingSide.LEFT));
		rhsViewerSorter = serv.getViewerSorter(pasProject, mappingType.getSideType(MappingSide.RIGHT));
		this.centerIndex = centerIndex;
	}

	/**
	 * Sets the column to sort elements by.
	 *
	 * The {@link ComposedViewerSorter} will only keep track of new column index and
	 * whether they should be sorted in descending order.
	 *
	 * @param index
	 *            The column index to sort elements by.
	 */
	public void setColumn(int index) {
		// Clicking the column already sorted flips the direction; any other column starts
		// ascending. With the default of 2, the first click on column 2 sorts it descending.
		if (index == currentIndex) {
			descendingOrder = !descendingOrder;
		} else {
			currentIndex = index;
			descendingOrder = false;
		}
	}

	/**
	 * Compares the two given mappings by delegating the comparison to the
	 * appropriate {@link ICMSharedTableViewerSorter}.
	 *
	 * @param viewer
	 *            the viewer, passed on to the delegate sorter.
	 * @param e1
	 *            first mapping.
	 * @param e2
	 *            second mapping.
	 */
	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		int result = 0;
		if (e1 instanceof Mapping && e2 instanceof Mapping) {
			Mapping lhs = (Mapping) e1;
			Mapping rhs = (Mapping) e2;
			LinkResolverService resolver = LinkResolverService.getInstance();
			// Column layout around the center: the column right after the center shows RHS marker
			// severity, and later columns map to RHS sorter columns from 0. Example with
			// centerIndex 5: column 6 is severity, column 7 is RHS column 0.
			if (currentIndex > centerIndex) {
				if (currentIndex == centerIndex + 1) {
					int l = MappingMarkerUtil.getSeverity(pasProject, lhs, lhs.getTwo());
					int r = MappingMarkerUtil.getSeverity(pasProject, rhs, rhs.getTwo());
					// Subtracting r from l puts higher severities first in ascending order.
					result = r - l;
				} else {
					// The delegate's column is set before each comparison because both sorters are
					// shared and hold only one current column.
					rhsViewerSorter.setColumn(currentIndex - centerIndex - 2);
					Object rhsValue1 = resolver.resolve(pasProject, lhs.getTwo()).getInterface();
					Object rhsValue2 = resolver.resolve(pasProject, rhs.getTwo()).getInterface();
					// When the link resolves to no interface, the raw mapping end is compared
					// instead, so the delegate must accept both kinds of object.
					result = rhsViewerSorter.compare(viewer, rhsValue1 == null ? lhs.getTwo() : rhsValue1,
							rhsValue2 == null ? rhs.getTwo() : rhsValue2);
				}
			} else if (currentIndex < centerIndex && currentIndex > 0) {
				// Column 1 is the LHS severity; LHS columns from 2 upward map to LHS sorter
				// columns from 0.
				if (currentIndex == 1) {
					int l = MappingMarkerUtil.getSeverity(pasProject, lhs, lhs.getOne());
					int r = MappingMarkerUtil.getSeverity(pasProject, rhs, rhs.getOne());
					result = r - l;
				} else {
					Object lhsValue1 = resolver.resolve(pasProject, lhs.getOne()).getInterface();
					Object lhsValue2 = resolver.resolve(pasProject, rhs.getOne()).getInterface();
					lhsViewerSorter.setColumn(currentIndex - 2);
					result = lhsViewerSorter.compare(viewer,
							lhsValue1 == null ? lhs.getOne() : lhsValue1, lhsValue2 == null ? rhs.getOne() : lhsValue2);
				}
			}
			// Reversal is applied after delegation, so the delegates only ever sort ascending.
			if (descendingOrder) {
				result = -result;
			}
		}
		// Elements that are not both Mapping instances compare as equal, so agree mappings keep
		// their relative order.
		return result;
	}
}
