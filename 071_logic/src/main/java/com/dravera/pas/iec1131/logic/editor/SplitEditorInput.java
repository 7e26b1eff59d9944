package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;

import java.io.File;

import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Proxy-class for an Editor split at the bottom.
 */
public class SplitEditorInput implements IEditorInput
{
  /**
   * Helper-Object for event handling.
   */
  private SplitEditorInputHelper _helper;

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean exists()
  {
    // not used
    return false;
  }

  /**
   * 
   * {@inheritDoc}
   */
  @Override
  public ImageDescriptor getImageDescriptor()
  {
    // not used
    return null;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public String getName()
  {
    // show the name of the bottom editor input
    return _helper.getBottomEditorInput().getName();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IPersistableElement getPersistable()
  {
    // not used
    return null;
  }

  /**
   * See {@link POUEditorInput#getToolTipText()}.
   */
  @Override
  public String getToolTipText()
  {
    String tooltip = null;
    // POU inputs show their hierarchy path joined to the name with the platform file separator.
    // Other inputs show just the name.
    if (_helper.getBottomEditorInput() instanceof POUEditorInput)
    {
      // tooltip shows POU-hierarchy and the filename
      POU pou = ((POUEditorInput) _helper.getBottomEditorInput()).getPOU();
      String path = ProjectNavigation.getHierarchyPathForDisplay(pou);
      tooltip = path + File.separator + _helper.getBottomEditorInput().getName();
    }
    else
    {
      tooltip = _helper.getBottomEditorInput().getName();
    }
    return tooltip;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object getAdapter(Class adapter)
  {
    // ResourceMapping comes from the top editor's POU. Every other adapter comes from the bottom
    // input, and only when the result is an instance of the requested type.
    if (adapter == ResourceMapping.class)
    {
      // return adapter for the POU of the top editor input
      if (_helper != null && _helper.getTopEditorInput() instanceof POUEditorInput)
      {
        return ((POUEditorInput) _helper.getTopEditorInput()).getPOU().getAdapter(adapter);
      }
    }
    else
    {
      if (_helper != null && adapter.isInstance(_helper.getBottomEditorInput().getAdapter(adapter)))
      {
        return _helper.getBottomEditorInput().getAdapter(adapter);
      }
    }
    return null;
  }

  /**
   * Constructor.
   * 
   * @param helper
   *          Used for event handling
   */
  public SplitEditorInput(SplitEditorInputHelper helper)
  {
    _helper = helper;
  }

  /**
   * accessor for all passed top- and bottom-editor-inputs.
   * 
   * @return IEditorInput[] 0=top editor and 1=bottom editor.
   */
  public IEditorInput[] getEditorInputs()
  {
    // Both slots stay null after dispose, since the helper is then null.
    IEditorInput[] inputs = new IEditorInput[2];
    if (_helper != null)
    {
      inputs[0] = _helper.getTopEditorInput();
      inputs[1] = _helper.getBottomEditorInput();
    }
    return inputs;
  }

  @Override
  public boolean equals(Object obj)
  {
    boolean ret = false;

    if ((obj instanceof SplitEditorInput))
    {
      SplitEditorInput passedInput = ((SplitEditorInput) obj);

      IEditorInput[] passedInputs = passedInput.getEditorInputs();
      // Only POU bottom inputs can be equal; any other type is not equal.
      if (!(passedInputs[1] instanceof POUEditorInput))
      {
        return ret;
      }
      POUEditorInput passedBottomEditorInput = ((POUEditorInput) passedInputs[1]);

      // With an empty bottom editor we don't have any input
      if (passedBottomEditorInput == null)
      {
        return ret;
      }

      IEditorInput[] thisInputs = getEditorInputs();
      if (!(thisInputs[1] instanceof POUEditorInput))
      {
        return ret;
      }
      POUEditorInput thisBottomEditorInput = ((POUEditorInput) thisInputs[1]);

      // Equality uses only the bottom POU and its type; top inputs are ignored. hashCode is not
      // overridden to match.
      if (thisBottomEditorInput.getPOU().equals(passedBottomEditorInput.getPOU())
              && thisBottomEditorInput.getType().equals(passedBottomEditorInput.getType()))
      {
        ret = true;
      }
    }

    return ret;
  }

  /**
   * Handles the dispose of the <code>SplitEditorInputHelper</code>
   */
  public void dispose()
  {
    // After dispose, getName, getToolTipText and waitWhileReconcile throw NullPointerException
    // because the helper is null.
    _helper.dispose();
    _helper = null;
  }

  /**
   * Let the reconciling strategy forced.
   */
  public void forceReconcile()
  {
    IEditorInput[] inputs = getEditorInputs();
    POUEditorInput topEditorInput = ((POUEditorInput) inputs[0]);

    IReconcilingStrategy topStrategy = topEditorInput.getReconcilingStrategy();

    // forced in the current thread
    topStrategy.reconcile(null);
  }

  /**
   * Halts the current thread while this editor input is reconciled.
   * 
   * @throws InterruptedException
   *           occurs on concurrency problems.
   */
  public void waitWhileReconcile() throws InterruptedException
  {
    _helper.waitWhileReconciling();
  }
}
