/*
 * Holds one link from a Note source to an INode target, plus a draw2d figure for the target. Each
 * setter stores its value as given with no check, and each getter returns null until its setter
 * has been called.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.model;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Note;

import org.eclipse.draw2d.IFigure;

public class NoteConnection {

  private INode _target;

  private Note _source;

  private IFigure targetFigure;

  public void setSource(Note source) {
    this._source = source;
  }

  public void setTarget(INode target) {
    this._target = target;
  }

  public void setTargetFigure(IFigure target) {
    this.targetFigure = target;
  }

  public IFigure getTargetFigure() {
    return this.targetFigure;
  }

  public Note getSource() {
    return _source;
  }

  public INode getTarget() {
    return _target;
  }

}
