/*
 * Command that, when executed, gives a rung a stored number, and reports that same rung as the
 * affected rung and as both the affected object and the new object.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.commands;

import com.dravera.pas.iec1131.gui.editor.ld.model.commands.IAffected;
import com.dravera.pas.iec1131.gui.editor.ld.model.commands.ICommand;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import java.util.ArrayList;
import java.util.List;

public class RungNumberCommand implements ICommand,IAffected{

	private Rung _rung;
	private int _rungNumber;
	
	public RungNumberCommand(Rung rung,int rungNumber) {
		_rung = rung;
		_rungNumber = rungNumber;
	}
	
	public void execute() {
		_rung.setNumber(_rungNumber);		
	}

	public Rung getAffectedRung() {
		return _rung;
	}

	/**
	 * Builds a fresh one-element list on each call, so a caller can change it without touching
	 * this command; getNewObjects builds the same single-rung list.
	 */
	public List<Object> getAffectedObjects() {
		List<Object> objects = new ArrayList<Object>();
		objects.add(_rung);
		return objects;
	}

	public List<Object> getNewObjects() {
		List<Object> objects = new ArrayList<Object>();
		objects.add(_rung);
		return objects;
	}
}
