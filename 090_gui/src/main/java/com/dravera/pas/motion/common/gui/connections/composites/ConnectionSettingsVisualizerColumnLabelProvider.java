package com.dravera.pas.motion.common.gui.connections.composites;

import com.dravera.pas.motion.common.gui.connections.visu.ConnectionSettingsVisualizerFactory;
import com.dravera.pas.motion.common.gui.connections.visu.IConnectionSettingsVisualizer;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Column label provider that turns ConnectionSettings into text, an icon and a tooltip through a
 * visualizer, with separate detail levels for the cell text and the tooltip.
 */
public class ConnectionSettingsVisualizerColumnLabelProvider extends ColumnLabelProvider 
{
  /**
   * Enums defining the level of detail that shall be returned.
   */
  public static enum ConnectionSettingsVisualizerDetail
  {
    NONE,
    TYPE,
    INFO,
    EXT_INFO,
    MAJOR_DETAIL,
    MINOR_DETAIL,
    ULTIMATE,
    COMMENT
  }
  
  /**
   * Attribute states whether to display the label and the value for a visualizable.
   * As default the label is not provided together with the value. 
   */
  private boolean _labeled = false;
  
  /**
   * Attribute states which level of detail of the visualizable shall be returned as string.
   * As default the detail info of level INFO is returned. 
   */
  private ConnectionSettingsVisualizerDetail _detail = ConnectionSettingsVisualizerDetail.INFO;
  
  /**
   * By default the tooltip shows full details, while the cell shows the INFO level.
   */
  private ConnectionSettingsVisualizerDetail _tooltipDetail = ConnectionSettingsVisualizerDetail.ULTIMATE;
  
  /**
   * Attribute states whether the icon is provided.
   * As default the icon is not provided.
   */
  private boolean _icon;

  
  // Getters and Setters
  
  /**
   * Returns the detail of information provided from the visualizable.
   * 
   * @return the detail of information provided from the visualizable.
   */
  public ConnectionSettingsVisualizerDetail getDetail()
  {
    return _detail;
  }

  /**
   * Sets the detail of information to retrieve from the visualizable.
   * 
   * @param detail the detail of information to retrieve from the visualizable.
   */
  public void setDetail(ConnectionSettingsVisualizerDetail detail)
  {
    _detail = detail;
  }

  /**
   * Returns whether the label and the value for a visualizable shall be displayed.
   * 
   * @return whether the label and the value for a visualizable shall be displayed.
   */
  public boolean isLabeled()
  {
    return _labeled;
  }

  /**
   * Sets whether the label and the value for a visualizable shall be displayed.
   * 
   * @param labeled whether the label and the value for a visualizable shall be displayed.
   */
  public void setLabeled(boolean labeled)
  {
    _labeled = labeled;
  }

  /**
   * Returns whether the icon is provided.
   * 
   * @return  whether the icon is provided.
   */
  public boolean providesIcon()
  {
    return _icon;
  }

  /**
   * Sets whether to retreive the icon.
   * 
   * @param icon whether to retreive the icon.
   */
  public void setIcon(boolean icon)
  {
    _icon = icon;
  }
  
  /**
  * Gets the _tooltipDetail.
  * @return the _tooltipDetail
  */
  public ConnectionSettingsVisualizerDetail getToolTipDetail()
  {
    return _tooltipDetail;
  }

  /**
   * @param tooltipDetail
   */
  public void setTooltipDetail(ConnectionSettingsVisualizerDetail tooltipDetail)
  {
    _tooltipDetail = tooltipDetail;
  }
  
  /*
   * Provided methods
   */
  
  protected ConnectionSettings elementObject2ConnectionSettings(Object element){
    // Any element that is not ConnectionSettings, including null, leads to null text and no image.
    if(element instanceof ConnectionSettings)
    {
      return (ConnectionSettings)element;
    }
    return null;
  }
  
  /**
   * LabelProvider implementation to retrieve the text for the value-cell.
   *
   * {@inheritDoc}
   */
  @Override
  public String getText(Object element)
  {
    return getDetailTextFromConnectionSettingsVisualizer(getDetail(), element);
  }
  
  /**
   * Returns null when the element is not ConnectionSettings or no visualizer exists for it. NONE
   * yields an empty string.
   */
  protected String getDetailTextFromConnectionSettingsVisualizer(ConnectionSettingsVisualizerDetail requiredDetail, Object element){
    String text = null;
    ConnectionSettings cs = elementObject2ConnectionSettings(element);
    if(cs != null)
    {
      // A fresh visualizer is created for every call, so each cell and tooltip request builds its
      // own.
      IConnectionSettingsVisualizer csv = ConnectionSettingsVisualizerFactory.createConnectionSettingsVisualizer(cs);
      if(csv != null)
      {
        switch(requiredDetail){
          case NONE: text ="";
          break;
          case TYPE: text = csv.getType();
          break;
          case INFO: text = csv.getConnectionInfo(isLabeled());
          break;
          // The same labeled flag is passed for both arguments of the extended info.
          case EXT_INFO: text = csv.getExtendedConnectionInfo(isLabeled(), isLabeled());
          break;
          case MAJOR_DETAIL: text = csv.getMajorConnectionDetailInfo(isLabeled());
          break;
          case MINOR_DETAIL: text = csv.getMinorConnectionDetailsInfo(isLabeled());
          break;
          case ULTIMATE: text = csv.getFullConnectionDetailsInfo(isLabeled());
          break;
          case COMMENT: text = csv.getConnectionComment();
        }
      }
    }
    return text;

  }

  /**
   * LabelProivder affiliation to retreive an icon for the value-cell.
   * Only valid if the property providesIcon returns true.
   * 
   * {@inheritDoc}
   */
  @Override
  public Image getImage(Object element) 
  {
    Image img = null;
    // Icons are off by default, so getImage returns null until setIcon(true) is called.
    if(providesIcon())
    {
      ConnectionSettings cs = elementObject2ConnectionSettings(element);
      if(cs != null)
      {
        IConnectionSettingsVisualizer csv = ConnectionSettingsVisualizerFactory.createConnectionSettingsVisualizer(cs);
        if(csv != null)
        {
          img = csv.getConnectionImage();
        }
      }
    }
    return img;
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.viewers.ColumnLabelProvider#getToolTipText(java.lang.Object)
   */
  @Override
  public String getToolTipText(Object element)
  {
    return getDetailTextFromConnectionSettingsVisualizer(getToolTipDetail(), element);
  }
  
  
}
