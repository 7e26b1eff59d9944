/*
 * Shows mapping cross-reference results as a six-column table and lets the user navigate from a
 * row to its mapping. The constructor captures the result data and the project from its request
 * details. setInput hands the data's contents to the viewer, whose array content provider turns
 * them into rows, and the inner label provider computes each cell from a
 * CrossReferenceMappingObject. goTo opens a row's mapping in the active workbench page, and
 * getActions offers the source and target navigation actions that report themselves enabled.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.crossreference;

import com.dravera.pas.platform.gui.references.actions.GoToSourceAction;
import com.dravera.pas.platform.gui.references.actions.GoToTargetAction;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.AbstractCrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceMappingObject;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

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
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;

public class MappingCrossReferenceTableRenderer extends AbstractCrossReferenceTableRenderer {

    private IPasProject _project;
    /**
     * Package-visible field that is the single source of both the table rows and the cached
     * project.
     */
    ICrossReferenceResultData _data;

    public MappingCrossReferenceTableRenderer( ICrossReferenceResultData data ) {
        _data = data;
        // The project is read once here, so the request details must already be present when the
        // renderer is built. All later calls use this cached value.
        _project = _data.getCrossReferenceRequestDetails().getProject();
    }

    @Override
    public void setInput( TableViewer viewer ) {
        // getContents must return something the content provider accepts; getContentProvider
        // supplies an ArrayContentProvider, which takes arrays or collections.
        viewer.setInput( _data.getContents() );
    }

    public IPasProject getProject() {
        return _project;
    }

    public IStructuredContentProvider getContentProvider() {
        return new ArrayContentProvider();
    }

    public ITableLabelProvider getLabelProvider() {
        return new MappingLabelProvider();
    }

    @Override
    public void createColumns( Composite parent, TableViewer viewer ) {
        String[] titles = {
            PluginTexts.Cross_Ref_Column_Referenced_Object, PluginTexts.Cross_Ref_Column_Other_Side,
            PluginTexts.Cross_Ref_Column_Device, PluginTexts.Cross_Ref_Column_EquipID,
            PluginTexts.Cross_Ref_Column_Address, PluginTexts.Cross_Ref_Column_LocDesc
        };

        // Widths in pixels, matched to titles by index: the two link columns get 250 each and the
        // four location columns get 80 each.
        int[] bounds = { 250, 250, 80, 80, 80, 80 };

        // first column is for the Referenced Object
        createTableViewerColumn( viewer, titles[0], bounds[0], 0, true );

        // second column is for the Other Side
        createTableViewerColumn( viewer, titles[1], bounds[1], 1, true );

        // third column is for the Device
        createTableViewerColumn( viewer, titles[2], bounds[2], 2, true );

        // fourth column is for the Equipment ID
        createTableViewerColumn( viewer, titles[3], bounds[3], 3, true );

        // fifth column is for the Address
        createTableViewerColumn( viewer, titles[4], bounds[4], 4, true );

        // sixth column is for the Location Description
        createTableViewerColumn( viewer, titles[5], bounds[5], 5, true );
    }

    private TableViewerColumn createTableViewerColumn( TableViewer viewer, String title, int bound, final int colNumber,
            boolean isResizeable ) {
        final TableViewerColumn viewerColumn = new TableViewerColumn( viewer, SWT.NONE );
        final TableColumn column = viewerColumn.getColumn();
        column.setText( title );
        column.setWidth( bound );
        column.setResizable( isResizeable );
        // Columns keep the order set in createColumns; the user can resize them but not drag them.
        column.setMoveable( false );
        return viewerColumn;
    }

    class MappingLabelProvider extends LabelProvider implements ITableLabelProvider {

        public Image getColumnImage( Object element, int columnIndex ) {
            return null;
        }

        /**
         * Cells default to the empty string, so non-mapping elements, indexes outside 0 to 5 and
         * rows without a location bean all show blank. Columns 0 and 1 format the instance link
         * and the mapped-to link through the link resolver in the renderer's project. Columns 2 to
         * 5 read fields of the location bean.
         */
        public String getColumnText( Object element, int columnIndex ) {
            String ret = "";

            if ( element instanceof CrossReferenceMappingObject ) {
                CrossReferenceMappingObject mapping = ( CrossReferenceMappingObject ) element;
                LinkResolverService linkResolverSrv = LinkResolverService.getInstance();

                if ( columnIndex == 0 ) {
                    ret = linkResolverSrv.getDisplayableFormat( getProject(), mapping.getInstanceFormat(),
                            mapping.getInstanceLink() );
                }

                else if ( columnIndex == 1 ) {
                    ret = linkResolverSrv.getDisplayableFormat( getProject(), mapping.getMappedToFormat(),
                            mapping.getMappedToLink() );
                }

                else if ( columnIndex == 2 ) {
                    if ( mapping.getLocationBean() != null ) {
                        ret = mapping.getLocationBean().getTextFor();
                    }

                    else {
                        ret = "";
                    }
                }

                else if ( columnIndex == 3 ) {
                    if ( mapping.getLocationBean() != null ) {
                        ret = mapping.getLocationBean().getEquipmentId();
                    }

                    else {
                        ret = "";
                    }
                }

                else if ( columnIndex == 4 ) {
                    if ( mapping.getLocationBean() != null ) {
                        String physicalLocation = mapping.getLocationBean().getPhysicalLocation();
                        // Unlike the other location columns, the physical location is not shown
                        // raw; it is passed through NamingObjectsUtil together with the project.
                        ret = NamingObjectsUtil.displayTheSameNameProjectInLocationInfo( _project, physicalLocation );
                    }

                    else {
                        ret = "";
                    }
                }

                else if ( columnIndex == 5 ) {
                    if ( mapping.getLocationBean() != null ) {
                        ret = mapping.getLocationBean().getLocationDescription();
                    }

                    else {
                        ret = "";
                    }
                }

            }
            return ret;
        }

    }

    /*
     * (non-Javadoc)
     * @seecom.pilz.pas.platform.interaspect.services.logicaladdress.
     * AbstractCrossReferenceTableRenderer#goTo(java.lang.Object)
     */
    @Override
    public void goTo( Object object ) {
        if ( object instanceof CrossReferenceMappingObject ) {
            // The page is taken from the active part of the active window, so a window, page and
            // part must be active when goTo runs. Objects of other types are ignored.
            IWorkbenchPart activePart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                    .getActivePart();
            IWorkbenchPage page = activePart.getSite().getPage();
            IPasProject project = getProject();
            MappingUtilities.openMapping( page, project, ( ( CrossReferenceMappingObject ) object ).getMapping() );
        }
    }

    /*
     * (non-Javadoc)
     * @seecom.pilz.pas.platform.interaspect.services.logicaladdress.
     * AbstractCrossReferenceTableRenderer#getActions(
     * org.eclipse.jface.viewers.TableViewer)
     */
    @Override
    public List<IAction> getActions( TableViewer tableViewer ) {
        // Each action is built against the viewer and project and kept only if it is enabled at
        // this moment. The list therefore holds zero, one or two actions, with source before
        // target.
        List<IAction> actionList = new ArrayList<IAction>();
        GoToSourceAction goToSourceAction = new GoToSourceAction( tableViewer, _project );
        if ( goToSourceAction.isEnabled() ) {
            actionList.add( goToSourceAction );
        }

        GoToTargetAction goToTargetAction = new GoToTargetAction( tableViewer, _project );
        if ( goToTargetAction.isEnabled() ) {
            actionList.add( goToTargetAction );
        }
        return actionList;
    }
}
