/*
 * Fills the cross reference table for a deployment category: one row per deployed node found for
 * the result's content objects, in four columns for deployed object, device, resource and task.
 * The content provider flattens the nodes from DeploymentCrossReferenceUtilities.getDeployedNodes
 * into DeploymentCrossReferenceBean rows, the label provider maps each bean to column text by
 * index, and goTo opens a selected row in the deployment editor. Project and result data are fixed
 * at construction and shared by both inner providers.
 */
package com.dravera.pas.platform.deployment2.crossreference;

import com.dravera.pas.platform.deployment2.logic.crossReference.DeploymentCrossReferenceBean;
import com.dravera.pas.platform.deployment2.logic.crossReference.DeploymentCrossReferenceUtilities;
import com.dravera.pas.platform.deployment2.ui.DeploymentUIPlugin;
import com.dravera.pas.platform.deployment2.ui.Messages;
import com.dravera.pas.platform.interaspect.services.logicaladdress.AbstractCrossReferenceTableRenderer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The Class DeploymentCrossReferenceTableRenderer.
 */
public class DeploymentCrossReferenceTableRenderer extends AbstractCrossReferenceTableRenderer {
  
  /** The _data. */
  private ICrossReferenceResultData _data;
  /**
   * Project used for every node lookup and for editor navigation; set once in the constructor.
   */
  private IPasProject _project;
  /**
   * Gets the project.
   *
   * @return the project
   */
  public IPasProject getProject() {
    return _project;
  }
  
  /**
   * Instantiates a new deployment cross reference table renderer.
   *
   * @param project the project
   * @param data the data
   */
  public DeploymentCrossReferenceTableRenderer( IPasProject project,ICrossReferenceResultData data) {
    super();
    _project = project;
    _data = data;
  }

  @Override
  public void setInput( TableViewer viewer ) {

  }

  @SuppressWarnings("rawtypes")
  @Override
  public IStructuredContentProvider getContentProvider() {
    // A new provider is built on every call; it reads _data each time getElements runs, so rows
    // reflect the contents at that moment.
    return new DeploymentContentProvider();
  }

  @Override
  public ITableLabelProvider getLabelProvider() {
    return new DeploymentLabelProvider();
  }
  
  @Override
  public void createColumns( Composite parent, TableViewer viewer ) {
    String[] titles = { Messages.Cross_Reference_Column_Deployed_Object,
      Messages.Cross_Reference_Column_Device,
      Messages.Cross_Reference_Column_Resource,
      Messages.Cross_Reference_Column_Task };
    // Widths in pixels by position: column 0 is 200 wide, column 1 is 125, and columns 2 and 3 are
    // 100 each; titles and widths must stay in the same order as the indices handled in
    // getColumnText.
    int[] bounds = {200,125,100,100};
    createTableViewerColumn( viewer,titles[0],bounds[0],0);
    createTableViewerColumn( viewer,titles[1],bounds[1],1);
    createTableViewerColumn( viewer,titles[2],bounds[2],2);
    createTableViewerColumn( viewer,titles[3],bounds[3],3);
  }

  /**
   * Creates the table viewer column.
   *
   * @param viewer the viewer
   * @param title the title
   * @param bound the bound
   * @param colNumber the col number
   * @return the table viewer column
   */
  private TableViewerColumn createTableViewerColumn(TableViewer viewer,String title, int bound, int colNumber) {
    // Columns are appended in the order they are created, so the call order in createColumns fixes
    // their initial position; users can then resize and move them.
    final TableViewerColumn  viewerColumn = new TableViewerColumn(viewer, SWT.NONE);
    final TableColumn column = viewerColumn.getColumn();
    column.setText(title);
    column.setWidth(bound);
    column.setResizable(true);
    column.setMoveable(true);
    return viewerColumn;
  }

  /**
   * The Class DeploymentContentProvider. Für jeden deployed Node wird eine Zeile in eine Tabelle geschrieben.
   */
  class DeploymentContentProvider implements IStructuredContentProvider {
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    @Override
    public void dispose() {

    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    @Override
    public void inputChanged( Viewer viewer, Object oldInput, Object newInput ) {

    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    @Override
    public Object[] getElements( Object inputElement ) {
      // Rows are produced only when the viewer input is a DeploymentCrossReferenceTableRenderer;
      // any other input yields an empty array. For contents [a, b] with two nodes for a and one
      // for b, the table gets three rows: a's two, then b's.
      if ( inputElement instanceof DeploymentCrossReferenceTableRenderer ) {
        List<DeploymentCrossReferenceBean> beans = new ArrayList<DeploymentCrossReferenceBean>();
        for ( Object obj :_data.getContents() ) {
          beans.addAll( DeploymentCrossReferenceUtilities.getDeployedNodes(obj,getProject()) );
        }
        return beans.toArray();
      }
      return Collections.emptyList().toArray();
    }
  }

  /**
   * The Class DeploymentLabelProvider.
   */
  class DeploymentLabelProvider extends LabelProvider implements ITableLabelProvider {

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
     */
    @Override
    public Image getColumnImage( Object element, int columnIndex ) {
      // No column shows an image.
      return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
     */
    @Override
    public String getColumnText( Object element, int columnIndex ) {
      // Null elements, non-bean elements and column indices outside 0 to 3 all show an empty
      // string.
      if(element != null){
        if(element instanceof DeploymentCrossReferenceBean){
          DeploymentCrossReferenceBean deployObj = (DeploymentCrossReferenceBean)element;
          if(columnIndex == 0){
           return deployObj.getDeployedObject();
          } else if(columnIndex == 1){
            return deployObj.getDeviceName();
          } else if(columnIndex == 2){
            return deployObj.getResourceName();
          } else if(columnIndex == 3){
           return deployObj.getTaskName();
          }
        }
      }
      return ""; //$NON-NLS-1$
    }
  }
   
  @Override
  public void goTo( Object object ) {
    // The object must be a DeploymentCrossReferenceBean, otherwise the cast throws
    // ClassCastException.
    DeploymentCrossReferenceBean deploymentObj = (DeploymentCrossReferenceBean)object;
    Link link = deploymentObj.getNodeLink();
    // A node link whose domain is MULTI is replaced by the link of the deployed object itself
    // before the editor is asked to highlight it.
    if(link.getDomain() == Link.Domain.MULTI){
      link = deploymentObj.getDeployedObjectLink();
    }
    DeploymentUIPlugin.highlightLinkInDeploymentEditor(getProject(), link);
  }

}
