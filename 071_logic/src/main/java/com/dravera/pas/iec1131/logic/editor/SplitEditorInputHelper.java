package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.platform.gui.texteditor.logic.AbstractReconciler;

import org.eclipse.ui.IEditorInput;

/**
 * Provides helper functions for a {@link org.eclipse.ui.IEditorInput}.
 */
public class SplitEditorInputHelper
{
  
  /**
   * Top-IEditorInput.
   */
  private IEditorInput _topEditorInput;
  /**
   * Bottom-IEditorInput.
   */
  private IEditorInput _bottomEditorInput;

  /**
   * Constructor.
   * 
   * @param topEditorInput see {@link #_topEditorInput}.
   * @param bottomEditorInput see {@link #_bottomEditorInput}.
   */
  public SplitEditorInputHelper(IEditorInput topEditorInput, IEditorInput bottomEditorInput)
  {
    _topEditorInput = topEditorInput;
    _bottomEditorInput = bottomEditorInput;
  }
  
  /**
   * Top-IEditorInput.
   * 
   * @return Top-IEditorInput.
   */
  public IEditorInput getTopEditorInput()
  {
    return _topEditorInput;
  }
  
  /**
   * Bottom-IEditorInput.
   * 
   * @return Bottom-IEditorInput.
   */
  public IEditorInput getBottomEditorInput()
  {
    return _bottomEditorInput;
  }

  /**
   * Halts the current thread while this editor helper is reconciled.
   * 
   * @throws InterruptedException
   *           occurs on concurrency problems.
   */
  public void waitWhileReconciling() throws InterruptedException
  {
    // Waits on the top input, then the bottom one. Both must be POUEditorInputs whose strategy is
    // an AbstractReconciler, or the casts throw.
    POUEditorInput pouEditorInput = (POUEditorInput) _topEditorInput;
    ((AbstractReconciler) pouEditorInput.getReconcilingStrategy()).waitWhileReconcile();

    pouEditorInput = (POUEditorInput) _bottomEditorInput;
    ((AbstractReconciler) pouEditorInput.getReconcilingStrategy()).waitWhileReconcile();
  }

  /**
   * Has to be called when the {@link com.dravera.pas.iec1131.logic.editor.SplitEditorInput} is going to
   * be disposed.
   */
  public void dispose()
  {
    // Only drops references; the inputs themselves are not disposed here.
    _topEditorInput = null;
    _bottomEditorInput = null;
  }
}
