package com.dravera.pas.iec1131.logic.resourcemapping;

import com.dravera.pas.iec1131.model.util.ModelIconsUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.ADeletedPBaseObject;

import org.eclipse.swt.graphics.Image;

/**
 * A deleted IEC1131 Base Object.
 */
public class IEC131DeletedPBaseObject extends ADeletedPBaseObject
{
  /** Serial Version */
  private static final long serialVersionUID = 1L;
  
  /** The Type */
  private ModelIconsUtils.Type type;

  /**
   * Constructor.
   * 
   * @param id Id
   */
  IEC131DeletedPBaseObject(String id)
  {
    super(id);
  }
  
  /**
   * @return the type
   */
  public ModelIconsUtils.Type getType()
  {
    return type;
  }
  
  /**
   * @param type the type to set
   */
  public void setType(ModelIconsUtils.Type type)
  {
    this.type = type;
  }
  
  /**
   * Gets the image for this deleted object
   * @return the image
   */
  protected Image getImage()
  {
    // Returns null when no type has been set. Each non-null call creates a new SWT image, which
    // the caller then owns and must dispose.
    Image image = null;
    ModelIconsUtils.Type metaType = getType();
    if(null != metaType)
    {
      image = ModelIconsUtils.getDefaultImageForType(metaType).createImage();
    }
    return image;
  }
}
