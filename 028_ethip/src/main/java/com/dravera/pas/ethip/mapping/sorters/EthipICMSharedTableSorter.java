/*
 * Sorts shared-table rows of ICM interfaces by the text the Ethernet/IP mapping label provider
 * shows in the chosen column, ignoring case. Rows compare as equal unless both wrap an IM
 * interface whose EClass belongs to EthipPackage.
 */
package com.dravera.pas.ethip.mapping.sorters;

import com.dravera.pas.platform.logic.resources.IPasProject;

import com.dravera.pas.ethip.mapping.providers.EthipMappingLabelProvider;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.ICMSharedTableViewerSorter;

import org.eclipse.jface.viewers.Viewer;

public class EthipICMSharedTableSorter extends ICMSharedTableViewerSorter {
	/**
	 * Column index from the last setColumn call; it starts at 0, so the first column is used until
	 * a column is chosen.
	 */
	private int propertyIndex = 0;

	public EthipICMSharedTableSorter(IPasProject pasProject) {
		super(pasProject);
	}

	@Override
	public void setColumn(int column) {
		propertyIndex = column;
	}

	@Override
	public int compare(Viewer viewer, Object e1, Object e2) {
		ICMInterface icm1 = (ICMInterface) e1;
		ICMInterface icm2 = (ICMInterface) e2;

		IMInterface imInterface1 = icm1.getContainedDomainObject();
		IMInterface imInterface2 = icm2.getContainedDomainObject();

		int rc = 0;

		// If either side has no contained domain object, or its EClass is not among EthipPackage's
		// contents, rc stays 0 and the pair counts as equal.
		if (imInterface1 != null && imInterface2 != null
				&& EthipPackage.eINSTANCE.eContents().contains(imInterface1.eClass())
				&& EthipPackage.eINSTANCE.eContents().contains(
						imInterface2.eClass())) {
			EthipMappingLabelProvider labelProvider = new EthipMappingLabelProvider();
			String name1 = labelProvider.getColumnText(icm1, propertyIndex);
			String name2 = labelProvider.getColumnText(icm2, propertyIndex);

			// Null text counts as an empty string, so it sorts before any non-empty text. For
			// "abc" and "ABD", comparing 'c' with 'd' gives a negative result.
			rc = ((name1 == null ? "" : name1).compareToIgnoreCase(name2 == null ? "" : name2));
		}
		return rc;

	}
}
