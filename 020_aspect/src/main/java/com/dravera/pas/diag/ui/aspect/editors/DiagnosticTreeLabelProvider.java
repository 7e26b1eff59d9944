/*
 * Supplies text and images for the diagnostic tree's columns, for diagnostics and for their
 * instance wrappers; any other element gets empty text and no name image. A diagnostic shows its
 * own ID and the information for its type. An instance shows its parent's ID and the information
 * of its configuration, so columns 2 to 4 can differ between a diagnostic and its instances.
 * Images are returned only while the plug-in is running.
 */
package com.dravera.pas.diag.ui.aspect.editors;

import com.dravera.pas.diag.ui.aspect.Activator;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticLogicalAddressUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diagnostic.model.DiagnosticID;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels of the diagnostic tree. Columns: 0 diagnostic (name, or the instance path of an instance),
 * 1 diagnostic ID, 2 priority, 3 scope, 4 short text, 5 enabled.
 */
public class DiagnosticTreeLabelProvider extends LabelProvider implements ITableLabelProvider {

	public static final int NAME_COLUMN = 0;

	public static final int DID_COLUMN = 1;

	public static final int PRIORITY_COLUMN = 2;

	public static final int SCOPE_COLUMN = 3;

	public static final int TEXT_COLUMN = 4;

	public static final int ENABLED_COLUMN = 5;

	/**
	 * One shared instance; it holds no state of its own, so every viewer can use it.
	 */
	private static final DiagnosticTreeLabelProvider INSTANCE = new DiagnosticTreeLabelProvider();

	public static DiagnosticTreeLabelProvider getInstance() {
		return INSTANCE;
	}

	/**
	 * Viewers without columns get the same text and image as the name column.
	 */
	@Override
	public String getText(Object element) {
		return getColumnText(element, NAME_COLUMN);
	}

	@Override
	public Image getImage(Object element) {
		return getColumnImage(element, NAME_COLUMN);
	}

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// Only diagnostics get an icon in the name column; instances get none.
		if (columnIndex == NAME_COLUMN && element instanceof DiagnosticItem && Activator.getDefault() != null) {
			return Activator.getImage("DIAGNOSTIC", "/icons/diagnostic.png"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (columnIndex == ENABLED_COLUMN && Activator.getDefault() != null) {
			// An element that is neither a diagnostic nor an instance counts as disabled and shows
			// the unchecked image.
			boolean enabled = element instanceof DiagnosticItem ? ((DiagnosticItem) element).isEnabled()
					: element instanceof DiagnosticTreeInstanceWrapper && ((DiagnosticTreeInstanceWrapper) element).isEnabled();
			return enabled ? Activator.getImage("CHECKED", "/icons/checked.gif") //$NON-NLS-1$ //$NON-NLS-2$
					: Activator.getImage("UNCHECKED", "/icons/unchecked.gif"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof DiagnosticItem) {
			DiagnosticItem item = (DiagnosticItem) element;
			switch (columnIndex) {
			case NAME_COLUMN:
				return GUIUtils.getDisplayName(item);
			case DID_COLUMN:
				return toString(item.getDiagnosticID());
			default:
				// Priority, scope and text come from the diagnostic's information for its type.
				// The enabled column falls through to empty text, because it shows only an image.
				return getInformationText(item.getDiagnosticInformationForType(), columnIndex);
			}
		}
		if (element instanceof DiagnosticTreeInstanceWrapper) {
			DiagnosticTreeInstanceWrapper instance = (DiagnosticTreeInstanceWrapper) element;
			switch (columnIndex) {
			case NAME_COLUMN:
				// An instance is named by its logical address in instance-path format, resolved
				// against its parent diagnostic.
				return DiagnosticLogicalAddressUtils.INSTANCE.getDisplayableFormat(instance.getParentDiagnosticItem(),
						ILinkResolver.DisplayFormat.INSTANCE_PATH, instance.getLogicalAddress());
			case DID_COLUMN:
				return toString(instance.getParentDiagnosticItem().getDiagnosticID());
			default:
				// An instance without a configuration object shows empty priority, scope and text.
				return getInformationText(instance.getDiagInstanceModelObject() == null ? null
						: instance.getDiagInstanceModelObject().getDiagnosticInformation(), columnIndex);
			}
		}
		return ""; //$NON-NLS-1$
	}

	private static String getInformationText(DiagnosticInformation information, int columnIndex) {
		if (information == null) {
			return ""; //$NON-NLS-1$
		}
		switch (columnIndex) {
		case PRIORITY_COLUMN:
			return DiagUtils.getInstance().getName(information.getPriority(), PSRType.PRIORITY);
		case SCOPE_COLUMN:
			return DiagUtils.getInstance().getName(information.getScope(), PSRType.SCOPE);
		case TEXT_COLUMN:
			// The short text holds a text reference; when the lookup yields null or an empty
			// string, the raw stored value is shown instead.
			String text = DiagUtils.getInstance().lookUpTextRef(information.getShortText());
			return text != null && !text.isEmpty() ? text : nonNull(information.getShortText());
		default:
			return ""; //$NON-NLS-1$
		}
	}

	/** the diagnostic ID as kind-class-number, e.g. "E-1-12" */
	public static String toString(DiagnosticID did) {
		if (did == null) {
			return ""; //$NON-NLS-1$
		}
		// A missing class or number prints as empty, so kind C with class "3" and no number gives
		// "C-3-".
		return did.getKindPart() + "-" + nonNull(did.getClassPart()) + "-" + nonNull(did.getNumberPart()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String nonNull(String s) {
		return s == null ? "" : s; //$NON-NLS-1$
	}
}
