package com.dravera.pas.pmulti.diagram.custom.properties;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.util.PlatformModelLogicUtil;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypeImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * The Class ComponentBlockTypePropertySource.
 */
public class ComponentBlockTypePropertySource implements IPropertySource {

  /** The component block type. */
  private ComponentBlockType _componentBlockType;
  private Page _page;

  /** The original property source. */
  private IPropertySource _originalPropertySource;

  /** The descriptors. */
  private List<IPropertyDescriptor> _descriptors;

  /**
   * Instantiates a new component block type property source.
   * 
   * @param object
   *            the object
   * @param originalPropertySource
   *            the original property source
   */
  public ComponentBlockTypePropertySource(Object object, IPropertySource originalPropertySource) {
    // Both arguments are required; the object must also be a ComponentBlockTypeImpl or the cast
    // below throws ClassCastException.
    if ((object == null) || (originalPropertySource == null)) {
      throw new IllegalArgumentException("Arguments for this constructor cannot be null.");
    }

    this._originalPropertySource = originalPropertySource;

    ComponentBlockTypeImpl componentBlockTypeImpl = (ComponentBlockTypeImpl) object;
    this._componentBlockType = componentBlockTypeImpl;
    // The page is taken from the wrapped object once here; comment and review values are read from
    // and written to this page, not the block type.
    this._page = componentBlockTypeImpl.getWrappedObject().getPage();
    // Transform the original list of property descriptors to one accepted by us.
    // The main idea is to copy the given descriptors to the given list but overriding some.
    this._descriptors = new ArrayList<IPropertyDescriptor>();
    // Descriptor order follows the original source; only "name", "comment" and "author" are
    // replaced, all others are passed through as-is.
    for (IPropertyDescriptor pd : originalPropertySource.getPropertyDescriptors()) {
      Object id = pd.getId();
      String displayName = pd.getDisplayName();
      if ("name".equals(id)) {
        ComponentBlockTypePropertyDescriptor tpd =
          new ComponentBlockTypePropertyDescriptor(componentBlockTypeImpl, id.toString(), displayName);
        this._descriptors.add(tpd);
      } else if ("comment".equals(id)) {
        ComponentBlockTypePropertyDescriptor tpd =
          new ComponentBlockTypePropertyDescriptor(componentBlockTypeImpl, id.toString(), displayName);
        this._descriptors.add(tpd);
      } else if ("author".equals(id)) {
        ComponentBlockTypePropertyDescriptor tpd =
          new ComponentBlockTypePropertyDescriptor(componentBlockTypeImpl, id.toString(), displayName);
        // Only the author descriptor keeps the original label provider; name and comment use the
        // defaults of the new descriptor.
        ILabelProvider labelProvider = pd.getLabelProvider();
        tpd.setLabelProvider(labelProvider);

        this._descriptors.add(tpd);
      } else {
        this._descriptors.add(pd);
      }
    }
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.ui.views.properties.IPropertySource#getEditableValue()
   */
  @Override
  public Object getEditableValue() {
    // We do not need an editable value and therefore we return the original one.
    return this._originalPropertySource.getEditableValue();
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.ui.views.properties.IPropertySource#getPropertyDescriptors()
   */
  @Override
  public IPropertyDescriptor[] getPropertyDescriptors() {
    // Returns a fresh array each call, so callers cannot change the internal list.
    return this._descriptors.toArray(new IPropertyDescriptor[this._descriptors.size()]);
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.ui.views.properties.IPropertySource#getPropertyValue(java.lang.Object)
   */
  @Override
  public Object getPropertyValue(Object id) {

    if (this._componentBlockType != null) {
      // Comment and review values come from the page; with no page they fall through to the
      // original source.
      if (id.equals("comment") && (this._page != null)) {
        String comment = null;
        comment = this._page.getComment();
        return comment;
      } else if (id.equals("reviewerName") && (this._page != null)) {
        // Null reviewer name or date is shown as an empty string so the cell never displays null.
        return (this._page.getReviewerName() != null) ? this._page.getReviewerName() : "";
      } else if (id.equals("reviewDate") && (this._page != null)) {
        return (this._page.getReviewDate() != null) ? this._page.getReviewDate() : "";
      } else if (id.equals("name")) {
        return this._componentBlockType.getName();
      } else if (id.equals("author")) {

        return this._componentBlockType.getAuthor();

      }
    }
    // Reached for any unhandled id, and also for page-based ids when the page is null.
    return this._originalPropertySource.getPropertyValue(id);
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.ui.views.properties.IPropertySource#isPropertySet(java.lang.Object)
   */
  @Override
  public boolean isPropertySet(Object id) {
    // just to make sure that the cell editor is filled with the wanted value
    if ("comment".equals(id)) {
      // Reporting comment and name as not set keeps the properties view from offering a reset to
      // default for them.
      return false;
    }
    if ("name".equals(id)) {
      return false;
    }
    return this._originalPropertySource.isPropertySet(id);
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.ui.views.properties.IPropertySource#resetPropertyValue(java.lang.Object)
   */
  public void resetPropertyValue(Object id) {
    // The comment cannot be reset.
    if (!"comment".equals(id)) {
      // Every id except comment, including name, is reset through the original source.
      this._originalPropertySource.resetPropertyValue(id);
    }
  }

  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.ui.views.properties.IPropertySource#setPropertyValue(java.lang.Object, java.lang.Object)
   */
  public void setPropertyValue(Object id, Object value) {

    // A null value throws NullPointerException in toString for comment, reviewer and author;
    // reviewDate must be a Date or the cast throws.
    if ("comment".equals(id)) {
      PageUpdater.updateComment(_page, value.toString());
    } else if ("reviewerName".equals(id)) {
      PageUpdater.updateReviewer(_page, value.toString());
    } else if ("reviewDate".equals(id)) {
      PageUpdater.updateReviewedTime(_page, (Date) value);
    }

    else if ("author".equals(id)) {

      // The author change is saved to the resource at once, unlike the page updates here, which
      // are left to PageUpdater.
      PlatformModelLogicUtil.setAuthor(_componentBlockType, value.toString());
      PlatformLogicPlugin.getProjectManager().saveResourceOf(_componentBlockType);
    }
  }

}
