/*
 * Builds the draw2d figure for a ladder model object by dispatching on its type through the
 * LldSwitch base. createFigure clears _figure, runs doSwitch, and returns the figure the matching
 * case stored, so an object with no case gives null. Contact, coil, jump and return figures get
 * their context from getUIContext, which subclasses can override. Rail and call figures take no
 * context, and socket figures are told whether they are their call symbol's first socket. The
 * result passes through the shared _figure field, so calls on one instance must not overlap.
 */
package com.dravera.pas.iec1131.gui.editor.ld;

import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CallInstructionFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CoilFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.EQContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.GEContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.GTContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.GroundRailFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InterfaceFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.JMPFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.LEContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.LTContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.NEContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.NTSCoilFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.NTSContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.NegatedCoilFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.NegatedContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.PTSCoilFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.PTSContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.PowerRailFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.RESETCoilFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.RETFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.SETCoilFigure;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

import org.eclipse.draw2d.IFigure;

public class FigureFactory<T> extends LldSwitch<PLadderObject> {

	/**
	 * Holds the figure from the last createFigure call until the next reset.
	 */
	protected IFigure _figure;
	
	public FigureFactory()
	{		
	}
	
	/**
	 * Public, so callers can drop the reference to the last figure; createFigure also calls it
	 * before each dispatch.
	 */
	public void reset() { _figure = null; }
	
	/**
	 * Returns EDITOR here. Overriding it changes the context passed to every figure constructor
	 * that takes one, such as those for contacts, coils, JMP and RET.
	 */
	protected UIContext getUIContext(){ return UIContext.EDITOR; }

	public IFigure createFigure(Object node) {
		// Clearing first lets an object with no case return null instead of the previous object's
		// figure.
		reset();
		
		// Any other object, including null, skips dispatch and returns null.
		if (node instanceof PLadderObject) {
			doSwitch((PLadderObject) node);
		}
		
		return _figure;
	}

	@Override
	public PLadderObject casePowerRail(PowerRail object) {
		// Rails are built without a UI context.
		_figure = new PowerRailFigure();
		return object;
	}

	@Override
	public PLadderObject caseGroundRail(GroundRail object) {
		_figure = new GroundRailFigure();
		return object;
	}
	
	@Override
	public PLadderObject caseNormalContact(NormalContact object) {
		_figure = new ContactFigure(getUIContext());
		return object;
	}

	@Override
	public PLadderObject caseNegatedContact(NegatedContact object) {
		_figure = new NegatedContactFigure(getUIContext());
		return object;
	}
	
	@Override
	public PLadderObject caseNormalCoil(NormalCoil object) {
		_figure = new CoilFigure(getUIContext());
		return object;
	}
	
	@Override
	public PLadderObject caseNegatedCoil(NegatedCoil object) {
		_figure = new NegatedCoilFigure(getUIContext());
		return object;
	}
	
	@Override
	public PLadderObject casePositiveTransitionContact(PositiveTransitionContact object) {
		_figure = new PTSContactFigure(getUIContext());
		return object;
	}
	
	@Override
	public PLadderObject caseNegativeTransitionContact(NegativeTransitionContact object) {
		_figure = new NTSContactFigure(getUIContext());
		return object;
	}
	
	@Override
	public PLadderObject casePositiveTransitionCoil(PositiveTransitionCoil object) {
		_figure = new PTSCoilFigure(getUIContext());
		return object;
	}
	
	@Override
	public PLadderObject caseNegativeTransitionCoil(NegativeTransitionCoil object) {
		_figure = new NTSCoilFigure(getUIContext());
		return object;
	}
	
	@Override
	public PLadderObject caseSetCoil(SetCoil object) {
		_figure = new SETCoilFigure(getUIContext());
		return object;
	}
	
	@Override
	public PLadderObject caseResetCoil(ResetCoil object) {
		_figure = new RESETCoilFigure(getUIContext());
		return object;
	}
	
	@Override
	public PLadderObject caseNamedCallSymbol(NamedCallSymbol object) {
		// Named and plain call symbols share CallInstructionFigure, built without a UI context.
		_figure = new CallInstructionFigure();
		return object;
	}
	
	@Override
	public PLadderObject caseCallSymbol(CallSymbol object) {
		_figure = new CallInstructionFigure();
		return object;
	}

	@Override
	public PLadderObject caseInputSocket(InputSocket object) {
		// The flag comes from isFirstInputSocket and is true only for the first input of a call
		// symbol.
		_figure = new InterfaceFigure(InterfaceFigure.SocketType.INPUT, isFirstInputSocket(object));
		return object;
	}
	
	@Override
	public PLadderObject caseOutputSocket(OutputSocket object) {
		_figure = new InterfaceFigure(InterfaceFigure.SocketType.OUTPUT, isFirstOutputSocket(object));
		return object;
	}
	
	@Override
	public PLadderObject caseJmp(Jmp object) {
		_figure = new JMPFigure(getUIContext());
		return object;
	}
	
	@Override
	public PLadderObject caseReturn(Return object) {
		_figure = new RETFigure(getUIContext());
		return object;
	}
	
	@Override
	public PLadderObject caseEQContact(EQContact object) {
		// Each of the six comparison contacts maps to its own figure class and gets the UI
		// context.
		_figure = new EQContactFigure(getUIContext());
		return object;
	}

	@Override
	public PLadderObject caseNEContact(NEContact object) {
		_figure = new NEContactFigure(getUIContext());
		return object;
	}

	@Override
	public PLadderObject caseGTContact(GTContact object) {
		_figure = new GTContactFigure(getUIContext());
		return object;
	}

	@Override
	public PLadderObject caseLTContact(LTContact object) {
		_figure = new LTContactFigure(getUIContext());
		return object;
	}

	@Override
	public PLadderObject caseGEContact(GEContact object) {
		_figure = new GEContactFigure(getUIContext());
		return object;
	}

	@Override
	public PLadderObject caseLEContact(LEContact object) {
		_figure = new LEContactFigure(getUIContext());
		return object;
	}
	
	/**
	 * True only when the parent is a CallSymbol and the socket is at index 0 of its input list.
	 * With inputs [a, b], a gives true and b gives false. A parent of another kind, a null parent,
	 * or a socket not in the list (indexOf -1) gives false.
	 */
	protected boolean isFirstInputSocket(InputSocket socket){
		boolean isFirstInput = false;
		INode parent = socket.getParent();
		if(parent instanceof CallSymbol) {
			isFirstInput = parent.getInputSockets().indexOf(socket) == 0; 
		}
		return isFirstInput;
	}
	
	/**
	 * Mirror of isFirstInputSocket over the parent's output sockets, with the same cases that give
	 * false.
	 */
	protected boolean isFirstOutputSocket(OutputSocket socket){
		boolean isFirstOutput = false;
		INode parent = socket.getParent();
		if(parent instanceof CallSymbol) {
			isFirstOutput = parent.getOutputSockets().indexOf(socket) == 0; 
		}
		return isFirstOutput;
	}
}
