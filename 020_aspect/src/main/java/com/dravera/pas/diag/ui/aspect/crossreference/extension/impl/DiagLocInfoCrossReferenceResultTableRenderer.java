package com.dravera.pas.diag.ui.aspect.crossreference.extension.impl;

import com.dravera.pas.diag.ui.aspect.propertiesview.TextAndRemedySection;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.AbstractCrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.LanguageSwitchHelper;

import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.PropertySheet;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabContents;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This class represents the Table renderer for the Location information diagnostic information cross-reference.
 */
public class DiagLocInfoCrossReferenceResultTableRenderer extends AbstractCrossReferenceTableRenderer {
	/** Holder for the pas project. */
	private IPasProject _project;

	/** Holder for the cross-reference result data. */
	ICrossReferenceResultData _data;
	
	/** Property Sheet view name */
	private static String PROPERTY_SHEET_VIEW_NAME = "com.dravera.pas.PropertySheet";

	/** Location tab name. */
	private static String LOCATION_TAB_NAME = "com.dravera.pas.diag.ui.aspect.tabs.locationTab";
	
	/** Remedy tab name */
	private static String REMEDY_TAB_NAME = "com.dravera.pas.diag.ui.aspect.tabs.remedyTab";
	
	/**
	 * Constructor.
	 *
	 * @param project IPasProject
	 * @param data ICrossReferenceResultData
	 */
	public DiagLocInfoCrossReferenceResultTableRenderer(IPasProject project,ICrossReferenceResultData data) {
		_project=project;
		_data=data;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDialogTableRenderer#getProject()
	 */
	public IPasProject getProject() {
		return _project;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDialogTableRenderer#getActions(
	 * org.eclipse.jface.viewers.TableViewer)
	 */
	public List<IAction> getActions(TableViewer tableViewer) {
		return Collections.emptyList();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDialogTableRenderer#setInput(
	 * org.eclipse.jface.viewers.TableViewer)
	 */
	public void setInput(TableViewer viewer) {
		viewer.setInput(_data.getContents());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDialogTableRenderer#
	 * getContentProvider()
	 */
	public IStructuredContentProvider getContentProvider() {
		return new ArrayContentProvider();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDialogTableRenderer#
	 * getLabelProvider()
	 */
	public ITableLabelProvider getLabelProvider() {
		return new DiagLabelProvider();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDialogTableRenderer#
	 * createColumns(org.eclipse.swt.widgets.Composite, org.eclipse.jface.viewers.TableViewer)
	 */
	public void createColumns(Composite parent, TableViewer viewer) {
		// Column 0 shows the secondary variable and column 1 the item name; the label provider
		// relies on this order.
		String[] titles = { AspectMessages.Cross_Reference_Secondary_Var, AspectMessages.Cross_Reference_Column_Name };
		int[] bounds = { 300, 300 };
		createTableViewerColumn(viewer, titles[0], bounds[0], 0);
		createTableViewerColumn(viewer, titles[1], bounds[1], 1);
	}

	/**
	 * @param viewer TableViewer
	 * @param title String
	 * @param bound int
	 * @param colNumber int
	 * @return TableViewerColumn
	 */
	private TableViewerColumn createTableViewerColumn(TableViewer viewer, String title, int bound, final int colNumber) {
		final TableViewerColumn viewerColumn = new TableViewerColumn(viewer, SWT.NONE);
		final TableColumn column = viewerColumn.getColumn();
		column.setText(title);
		column.setWidth(bound);
		column.setResizable(true);
		column.setMoveable(true);
		return viewerColumn;
	}

	/**
	 * This class provides the labels corresponding to the location information as well as names of diagnostic items.
	 */
	class DiagLabelProvider extends LabelProvider implements ITableLabelProvider {
		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
		 */
		public String getColumnText(Object element, int columnIndex) {
			String name;
			// Rows that are not LocationInformation get empty text in every column.
			if (element instanceof LocationInformation) {
				LocationInformation locInfo = (LocationInformation) element;
				if (columnIndex == 0) {
					name = locInfo.getSecondaryVariableString();
					return name;
				} else if (columnIndex == 1) {
					// For remedy locations the name becomes "item.remedyText", for example
					// "Item1.Check wiring".
					DiagnosticItem diagItem = getDiagItemFromLocInfo(locInfo);
					name = diagItem.getName();
					EObject container = locInfo.eContainer();
					if (container instanceof Remedy) {
						Remedy remedy = (Remedy) container;
						String rem = getRemedyString(remedy);
						name = name+"."+rem;
					}
					return name;
				}
			}
			return "";
		}
	}
	
	/**
	 * Open the corresponding diagnostic editor and navigate to location or remedy tab.
	 * 
	 * @param object Object 
	 */
	public void goTo(Object object) {
		// Cast assumes the aspect is the DiagnosticAspectImpl implementation.
		DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) DiagPersistenceUtils
				.getDiagnosticsAspect(getProject().getModel());
		// The object is expected to be a LocationInformation; any other row type fails the cast.
		DiagnosticInfoDeciderConfig didc = getDIDCFromLocInfo((LocationInformation)object);
		DiagnosticItem item = getDiagItemFromLocInfo((LocationInformation)object);
		// The editor is opened and selected first so the property sheet shows this item before a
		// tab is chosen.
		DiagCrossReferenceProvider.goTo(diagAspect,item,didc);
		try {
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().
					getActivePage();
			PropertySheet view = (PropertySheet) page.showView(PROPERTY_SHEET_VIEW_NAME); 
			// The tab is only switched when the view provides a tabbed page.
			TabbedPropertySheetPage tpPage = (TabbedPropertySheetPage) view.getAdapter(TabbedPropertySheetPage.class);
			if(tpPage != null){
				selectCorrectPropertyTab(tpPage,(LocationInformation)object);
			}
		} catch (PartInitException e) {
			ExceptionLogger.logException(e);
		}
	}
	
	/**
	 * Find and return the diagnostic item containing the given location information
	 * 
	 * @param locInfo 
	 * 				LocationInformation
	 * @return DiagnosticItem
	 */
	private DiagnosticItem getDiagItemFromLocInfo(LocationInformation locInfo){
		DiagnosticItem di = null;
		// The number of eContainer steps depends on the parent: two above a DiagnosticInformation,
		// four above a Remedy. If the parent is neither, null is returned.
		EObject container = locInfo.eContainer();
		if(container instanceof DiagnosticInformation){
			// The cast requires the grandparent of the DiagnosticInformation to be the item.
			di = (DiagnosticItem)container.eContainer().eContainer();
		}
		if(container instanceof Remedy){
			di = (DiagnosticItem)container.eContainer().eContainer().eContainer().eContainer();
		}
		return di;
	}
	
	/**
	 * Find and return the diagnostic info decider configuration containing the location information
	 * @param locInfo
	 * @return DiagnosticInfoDecider configuration
	 */
	private DiagnosticInfoDeciderConfig getDIDCFromLocInfo(LocationInformation locInfo){
		// For a DiagnosticInformation parent the config is one level up; for a Remedy it is three
		// levels up. Otherwise the result is null.
		DiagnosticInfoDeciderConfig di = null;
		EObject container = locInfo.eContainer();
		if(container instanceof DiagnosticInformation){
			di = (DiagnosticInfoDeciderConfig)container.eContainer();
		}
		if(container instanceof Remedy){
			di = (DiagnosticInfoDeciderConfig)container.eContainer().eContainer().eContainer();
		}
		return di;
	}
	
	/**
	 * Set the property sheet page to the location or remedy tab according to the given location information
	 * 
	 * @param tpPage
	 * @param locInfo
	 */
	private void selectCorrectPropertyTab(TabbedPropertySheetPage tpPage,LocationInformation locInfo){
		EObject container = locInfo.eContainer();
		
		if(container instanceof DiagnosticInformation){
			// A location under DiagnosticInformation opens the location tab. A location under a
			// Remedy opens the remedy tab with that remedy's text selected.
			tpPage.setSelectedTab(LOCATION_TAB_NAME);
		}
		if(container instanceof Remedy){
			Remedy r = (Remedy)container;
			tpPage.setSelectedTab(REMEDY_TAB_NAME);
			// The current tab is read only after setSelectedTab so that its sections belong to the
			// remedy tab.
			TabContents tc = tpPage.getCurrentTab();
			ISection[] sections = tc.getSections();
			// The first section of the remedy tab is expected to be a TextAndRemedySection.
			TextAndRemedySection section = (TextAndRemedySection) sections[0];
			// The text passed here is the same localized string shown in the table, so the
			// selection matches what the user saw.
			section.selectRemedyText(getRemedyString(r));
		}
}
	
	/**
	 * Returns the value of the remedy
	 * 
	 * @param r
	 * @return the localized remedy text, or the raw remedy text if no localized value exists
	 */
	private String getRemedyString(Remedy r) {
		// The remedy text is used as a resource key for the current UI locale.
		String remText = LibraryManagement.getDefault().getLibraryManager().getLibraryResourceManager().getResourceValue(r.getText(), LanguageSwitchHelper.getLocale());
		// Without a localized value, the raw text itself is shown.
		if (remText == null) {
			remText = r.getText();
		}
		return remText;
	}
}
