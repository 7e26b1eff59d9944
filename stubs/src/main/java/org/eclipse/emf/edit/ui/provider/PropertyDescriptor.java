// Stand-in for org.eclipse.emf.edit.ui.provider.PropertyDescriptor (EMF Edit UI), which Maven
// Central does not serve. It adapts an EMF item property descriptor to the JFace/UI property
// sheet, with the members the callers use.
package org.eclipse.emf.edit.ui.provider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

/**
 * Wraps an {@link IItemPropertyDescriptor} for one object so that the property sheet can show
 * and edit the property.
 */
public class PropertyDescriptor implements IPropertyDescriptor
{
  /**
   * The object whose property is described.
   */
  protected Object object;

  /**
   * The EMF descriptor that does the real work.
   */
  protected IItemPropertyDescriptor itemPropertyDescriptor;

  public PropertyDescriptor(Object object, IItemPropertyDescriptor itemPropertyDescriptor)
  {
    this.object = object;
    this.itemPropertyDescriptor = itemPropertyDescriptor;
  }

  public String getCategory()
  {
    return itemPropertyDescriptor.getCategory(object);
  }

  public String getDescription()
  {
    return itemPropertyDescriptor.getDescription(object);
  }

  public String getDisplayName()
  {
    return itemPropertyDescriptor.getDisplayName(object);
  }

  public String[] getFilterFlags()
  {
    return itemPropertyDescriptor.getFilterFlags(object);
  }

  public Object getHelpContextIds()
  {
    return itemPropertyDescriptor.getHelpContextIds(object);
  }

  public Object getId()
  {
    return itemPropertyDescriptor.getId(object);
  }

  public ILabelProvider getLabelProvider()
  {
    return getEditLabelProvider();
  }

  /**
   * A label provider that renders values through the item descriptor's label provider. Images
   * are shown only when that provider already hands out SWT images.
   */
  protected ILabelProvider getEditLabelProvider()
  {
    final IItemLabelProvider itemLabelProvider = itemPropertyDescriptor.getLabelProvider(object);
    return new LabelProvider()
      {
        @Override
        public String getText(Object element)
        {
          return itemLabelProvider.getText(element);
        }

        @Override
        public Image getImage(Object element)
        {
          // Images that are not SWT images are dropped here; EMF's label provider turns them into
          // images through ExtendedImageRegistry.
          Object image = itemLabelProvider.getImage(element);
          return image instanceof Image ? (Image)image : null;
        }
      };
  }

  public boolean isCompatibleWith(IPropertyDescriptor anotherProperty)
  {
    if (anotherProperty instanceof PropertyDescriptor)
    {
      PropertyDescriptor other = (PropertyDescriptor)anotherProperty;
      return itemPropertyDescriptor.isCompatibleWith(object, other.object, other.itemPropertyDescriptor);
    }
    return false;
  }

  /**
   * Picks an editor from the feature: a combo for properties with a list of choices or boolean
   * values, a text editor that converts through the data type for other attributes, and none for
   * read-only properties.
   */
  public CellEditor createPropertyEditor(Composite composite)
  {
    // Only single-valued editors are made here: a many-valued feature gets a combo or text editor
    // for one value, while EMF's descriptor opens a FeatureEditorDialog for a list of values.
    if (!itemPropertyDescriptor.canSetProperty(object))
    {
      return null;
    }

    Object genericFeature = itemPropertyDescriptor.getFeature(object);
    Collection<?> choiceOfValues = itemPropertyDescriptor.getChoiceOfValues(object);
    if (choiceOfValues != null)
    {
      return new ChoiceCellEditor(composite, new ArrayList<Object>(choiceOfValues), getEditLabelProvider());
    }

    if (genericFeature instanceof EAttribute)
    {
      EClassifier type = ((EStructuralFeature)genericFeature).getEType();
      if (type instanceof EDataType)
      {
        EDataType eDataType = (EDataType)type;
        Class<?> instanceClass = eDataType.getInstanceClass();
        if (instanceClass == Boolean.class || instanceClass == Boolean.TYPE)
        {
          List<Object> booleans = new ArrayList<Object>();
          booleans.add(Boolean.FALSE);
          booleans.add(Boolean.TRUE);
          return new ChoiceCellEditor(composite, booleans, getEditLabelProvider());
        }
        if (eDataType.isSerializable())
        {
          return new EDataTypeCellEditor(eDataType, composite, itemPropertyDescriptor.isMultiLine(object));
        }
      }
    }
    return null;
  }

  /**
   * A combo box whose value is one of the given objects rather than an index.
   */
  protected static class ChoiceCellEditor extends ComboBoxCellEditor
  {
    protected final List<Object> choices;

    public ChoiceCellEditor(Composite parent, List<Object> choices, ILabelProvider labelProvider)
    {
      super(parent, labels(choices, labelProvider), SWT.READ_ONLY);
      this.choices = choices;
    }

    private static String[] labels(List<Object> choices, ILabelProvider labelProvider)
    {
      String[] labels = new String[choices.size()];
      for (int i = 0; i < labels.length; i++)
      {
        String text = labelProvider.getText(choices.get(i));
        labels[i] = text == null ? "" : text;
      }
      return labels;
    }

    @Override
    protected Object doGetValue()
    {
      Integer index = (Integer)super.doGetValue();
      return index != null && index.intValue() >= 0 && index.intValue() < choices.size() ? choices.get(index.intValue()) : null;
    }

    @Override
    protected void doSetValue(Object value)
    {
      super.doSetValue(Integer.valueOf(choices.indexOf(value)));
    }
  }

  /**
   * A text editor that turns the text into a value of the data type, and rejects text the data
   * type cannot read.
   */
  protected static class EDataTypeCellEditor extends TextCellEditor
  {
    protected final EDataType eDataType;

    public EDataTypeCellEditor(final EDataType eDataType, Composite parent, boolean multiLine)
    {
      super(parent, multiLine ? SWT.MULTI | SWT.WRAP | SWT.V_SCROLL : SWT.SINGLE);
      this.eDataType = eDataType;
      setValidator(new ICellEditorValidator()
        {
          public String isValid(Object value)
          {
            if (value instanceof String && !eDataType.isInstance(value))
            {
              try
              {
                EcoreUtil.createFromString(eDataType, (String)value);
              }
              catch (RuntimeException exception)
              {
                return exception.getMessage() == null ? exception.toString() : exception.getMessage();
              }
            }
            return null;
          }
        });
    }

    @Override
    protected Object doGetValue()
    {
      try
      {
        return EcoreUtil.createFromString(eDataType, (String)super.doGetValue());
      }
      catch (RuntimeException exception)
      {
        // Text that the data type cannot read has no value; the validator reports it.
        return null;
      }
    }

    @Override
    protected void doSetValue(Object value)
    {
      String text = value == null ? "" : EcoreUtil.convertToString(eDataType, value);
      super.doSetValue(text == null ? "" : text);
    }
  }
}
