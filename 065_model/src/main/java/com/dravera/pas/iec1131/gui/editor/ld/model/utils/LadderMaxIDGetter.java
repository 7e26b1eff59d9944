/*
 * Scans the identifiers of ladder diagram model objects, one object per case call, and keeps two
 * results: the largest numeric ID seen and a list of objects whose ID does not parse as an int.
 * Each case method takes the object's own ID, drops its first underscore, and passes the parsed
 * number to checkMaxID, or passes the object to handleLongID on NumberFormatException. Most cases
 * then repeat this for objects the node refers to, such as labels, variable names and type
 * references, and call updateChildIDs to cover every input and output socket and its socket
 * identifier. Both results build up in fields that are never reset, so getMaxID and
 * getIDsToShorten give meaningful values only after all objects of interest have been passed
 * through the switch, and a reused instance carries values over.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithID;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class LadderMaxIDGetter extends LLDSwitchStopable<EObject> {

	/**
	 * Passed to replaceFirst, which takes a regular expression; an underscore has no special
	 * meaning there, so it matches one literal underscore.
	 */
	private static final String USCORE = "_";
	private static final String EMPTY = "";

	/**
	 * Starts at 0 and only grows, so zero or negative IDs never change it, and it stays 0 when no
	 * ID parses. The field is package-private, so code in the same package can read or write it
	 * without the getter.
	 */
	int _maxID = 0;

	/** The objects whose IDs can not be converted using the common method.*/
	private List<IWithID> _IDsToShorten = null;

	/**
	 * @return the _IDsToShorten
	 */
	public List<IWithID> getIDsToShorten() {
		// The list is created only on the first unparsable ID, so this returns null rather than an
		// empty list when every visited ID parsed.
		return _IDsToShorten;
	}

	/**
	 * Holds the largest value from all visited IDs, including referenced objects and socket
	 * identifiers, not only the top-level objects.
	 */
	public int getMaxID() {
		return _maxID;
	}

	@Override
	public EObject caseLadderDiagram(LadderDiagram object) {
		try {
			// For example "_42" becomes "42" and parses to 42, while "_12_3" becomes "12_3" and
			// fails because only the first underscore is removed. An ID of only "_" becomes the
			// empty string, which also fails to parse. A null ID makes replaceFirst throw
			// NullPointerException, which this catch does not handle.
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			// Integer.parseInt accepts a leading sign, so "_-7" parses to -7 and is neither
			// counted nor listed, while "_3000000000" is outside int range, throws, and is listed
			// instead.
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			// Every ID that fails to parse for any reason, whether it has letters, extra
			// underscores or too many digits, goes to the same list.
			handleLongID(object);
		}
		return object;
	}

	/**
	 * Shared by every case method as the failure path; it accepts any IWithID, so a referenced
	 * label, variable or type can be listed in place of the node that refers to it.
	 */
	private void handleLongID(IWithID object) {
		// remember the object if its ID could not be parsed as a number.
		if (_IDsToShorten == null) {
			// Created on demand, which is why the getter can return null.
			_IDsToShorten = new ArrayList<IWithID>();
		}
		// The list has no duplicate check, so an object passed through this class more than once
		// appears once per visit.
		_IDsToShorten.add(object);
	}

	private void checkMaxID(int  objID) {
		// A strict comparison, so a repeated ID of equal value leaves the maximum unchanged; with
		// the starting value 0, visiting IDs 5, 3 and 9 in turn leaves 9.
		if (objID > _maxID) {
			_maxID = objID;
		}
	}

	/**
	 * Handles the sockets, which the case methods do not reach directly. Each socket contributes
	 * two IDs, its own and that of its socket identifier, and each of the two is checked on its
	 * own, so one can be listed while the other counts toward the maximum.
	 */
	private void updateChildIDs(INode node) {
		for (InputSocket socket : node.getInputSockets()) {
			try {
				String id = socket.getId().replaceFirst(USCORE, EMPTY);
				checkMaxID(Integer.parseInt(id));
			} catch (NumberFormatException e) {
				handleLongID(socket);
			}

			try {
				// The socket identifier is read through the socket, so a socket whose identifier
				// is null makes this line throw NullPointerException, which is not a
				// NumberFormatException and passes out of the method.
				String id = socket.getSocketIdentifier().getId().replaceFirst(USCORE, EMPTY);
				checkMaxID(Integer.parseInt(id));
			} catch (NumberFormatException e) {
				// The identifier object, not the socket, is recorded here, so the list may hold
				// the socket, its identifier, or both.
				handleLongID(socket.getSocketIdentifier());
			}
		}
		// Output sockets get the same two checks as input sockets, in the same order.
		for (OutputSocket socket : node.getOutputSockets()) {
			try {
				String id = socket.getId().replaceFirst(USCORE, EMPTY);
				checkMaxID(Integer.parseInt(id));
			} catch (NumberFormatException e) {
				handleLongID(socket);
			}

			try {
				String id = socket.getSocketIdentifier().getId().replaceFirst(USCORE, EMPTY);
				checkMaxID(Integer.parseInt(id));
			} catch (NumberFormatException e) {
				handleLongID(socket.getSocketIdentifier());
			}
		}
	}

	@Override
	public EObject caseRung(Rung object) {
		// A rung checks its own ID and its label's ID but is not passed to updateChildIDs, so no
		// sockets are read for it.
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
				handleLongID(object);
		}
		try {
			// getLabel must not return null here: a null label throws NullPointerException from
			// this line, outside the NumberFormatException catch.
			String id = object.getLabel().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getLabel());
		}
		return object;
	}
	
	@Override
	public EObject caseJmp(Jmp object) {
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		try {
			// A jump covers its own ID, its label's ID and then its sockets, the same label
			// handling as for a rung plus the socket pass.
			String id = object.getLabel().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getLabel());
		}
		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject casePowerRail(PowerRail object) {
		try {
			// Power rails carry only their own ID plus sockets; the sockets are covered by the
			// call below.
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject caseGroundRail(GroundRail object) {
		try {
			// Ground rails are treated the same as power rails: own ID, then all sockets.
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject caseComment(Comment object) {
		// A comment contributes only its own ID; it has no referenced objects and is not passed to
		// updateChildIDs.
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		return object;
	}

	@Override
	public EObject caseReturn(Return object) {
		try {
			// A return node has no referenced objects here, only its own ID and its sockets.
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject caseCallSymbol(CallSymbol object) {
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		try {
			// The type reference carries its own ID, which counts toward the same maximum as node
			// IDs, and the type object itself is listed if that ID does not parse.
			String id = object.getType().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getType());
		}

		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject caseNamedCallSymbol(NamedCallSymbol object) {
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		try {
			// A named call symbol covers three IDs before its sockets: its own, its variable
			// name's and its type's, each parsed and recorded on its own.
			String id = object.getVarName().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getVarName());
		}
		try {
			String id = object.getType().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getType());
		}

		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject caseNormalContact(NormalContact object) {
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		try {
			// Each single-variable contact and coil below follows this pattern: own ID, then the
			// variable name's ID, then the sockets. A variable name shared by several nodes is
			// checked once per node that refers to it.
			String id = object.getVarName().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getVarName());
		}

		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject caseNormalCoil(NormalCoil object) {
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		try {
			// A normal coil uses the same variable-name handling as a normal contact.
			String id = object.getVarName().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getVarName());
		}

		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject casePrimeInput(PrimeInput object) {
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		try {
			// A prime input is handled as a single-variable node: its variable name's ID counts
			// like any other.
			String id = object.getVarName().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getVarName());
		}

		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject casePrimeOutput(PrimeOutput object) {
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		try {
			// A prime output mirrors the prime input, with its variable name checked before the
			// sockets.
			String id = object.getVarName().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getVarName());
		}

		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject caseNegatedContact(NegatedContact object) {
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		try {
			// A negated contact is handled the same way as a normal contact.
			String id = object.getVarName().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getVarName());
		}

		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject caseNegatedCoil(NegatedCoil object) {
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		try {
			// A negated coil is handled the same way as a normal coil.
			String id = object.getVarName().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getVarName());
		}

		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject casePositiveTransitionCoil(PositiveTransitionCoil object) {
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		try {
			// A positive transition coil checks its variable name, then its sockets.
			String id = object.getVarName().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getVarName());
		}

		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject casePositiveTransitionContact(PositiveTransitionContact object) {
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		try {
			// A positive transition contact follows the same variable-name and socket steps.
			String id = object.getVarName().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getVarName());
		}

		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject caseNegativeTransitionCoil(NegativeTransitionCoil object) {
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		try {
			// A negative transition coil is handled like the positive one.
			String id = object.getVarName().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getVarName());
		}

		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject caseNegativeTransitionContact(NegativeTransitionContact object) {
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		try {
			// A negative transition contact is handled like the positive one.
			String id = object.getVarName().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getVarName());
		}

		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject caseSetCoil(SetCoil object) {
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		try {
			// A set coil checks its variable name's ID, then its sockets.
			String id = object.getVarName().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getVarName());
		}

		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject caseResetCoil(ResetCoil object) {
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		try {
			// A reset coil checks its variable name's ID, then its sockets.
			String id = object.getVarName().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getVarName());
		}

		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject caseEQContact(EQContact object) {
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		try {
			// Comparison contacts refer to two variables instead of one; the first and the second
			// are checked separately, so one can count toward the maximum while the other is
			// listed.
			String id = object.getFirstVar().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getFirstVar());
		}
		try {
			// A null second variable throws NullPointerException here, which is not caught, the
			// same as any other null reference.
			String id = object.getSecondVar().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getSecondVar());
		}

		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject caseNEContact(NEContact object) {
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		try {
			// A not-equal contact uses the same two-variable handling as an equal contact.
			String id = object.getFirstVar().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getFirstVar());
		}
		try {
			String id = object.getSecondVar().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getSecondVar());
		}

		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject caseLEContact(LEContact object) {
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		try {
			// A less-or-equal contact covers both variables, then its sockets.
			String id = object.getFirstVar().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getFirstVar());
		}
		try {
			String id = object.getSecondVar().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getSecondVar());
		}

		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject caseGTContact(GTContact object) {
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		try {
			// A greater-than contact covers both variables, then its sockets.
			String id = object.getFirstVar().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getFirstVar());
		}
		try {
			String id = object.getSecondVar().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getSecondVar());
		}

		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject caseLTContact(LTContact object) {
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		try {
			// A less-than contact covers both variables, then its sockets.
			String id = object.getFirstVar().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getFirstVar());
		}
		try {
			String id = object.getSecondVar().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getSecondVar());
		}

		updateChildIDs(object);
		return object;
	}

	@Override
	public EObject caseGEContact(GEContact object) {
		try {
			String id = object.getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object);
		}
		try {
			String id = object.getFirstVar().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getFirstVar());
		}
		try {
			String id = object.getSecondVar().getId().replaceFirst(USCORE, EMPTY);
			checkMaxID(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			handleLongID(object.getSecondVar());
		}

		// As in every socket-bearing case, the sockets are handled last, after the node's own and
		// referenced IDs.
		updateChildIDs(object);
		return object;
	}
}
