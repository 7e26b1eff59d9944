/*
 * Creates the lld model objects on request and resolves which factory instance the rest of the
 * model should share. init() first asks the global EMF package registry for a factory already
 * registered under this model's namespace URI and only builds a fresh LldFactoryImpl if none is
 * found or the lookup throws. Generic creation goes through create(EClass), which reads the
 * classifier ID and hands off to one of the typed createX methods; each of those just instantiates
 * the matching Impl class. getLldPackage and the static getPackage give access to the package
 * metadata this factory serves.
 */
package com.dravera.pas.iec1131.gui.editor.ld.model.lld.impl;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GroundRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldFactory;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LldPackage;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NamedCallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Note;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PowerRail;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ResetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.SetCoil;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class LldFactoryImpl extends EFactoryImpl implements LldFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static LldFactory init() {
		try {
			// The registry lookup comes first so that every caller of init() gets the same factory
			// object once one is registered, rather than each building its own; the cast assumes
			// whatever is registered for this namespace implements LldFactory.
			LldFactory theLldFactory = (LldFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/lld/1.0"); 
			if (theLldFactory != null) {
				return theLldFactory;
			}
		}
		catch (Exception exception) {
			// Any failure during lookup or cast is only logged through the Ecore plugin, not
			// rethrown, so init() still falls back to a usable factory below.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached both when the registry holds nothing for the namespace and after a logged
		// exception; this instance is not put into the registry here, so a later init() will
		// repeat the lookup.
		return new LldFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public LldFactoryImpl() {
		super();
	}

	/**
	 * Reflective entry point used by EMF, for example when loading a resource, to build an
	 * instance from its metaclass rather than a typed method.
	 */
	public EObject create(EClass eClass) {
		// The switch is keyed on the classifier's numeric ID within this package, so these case
		// numbers must stay in step with the IDs the package assigns. IDs 3, 6, 7, 25, 33 and 35
		// have no case here and fall through to the exception, as does any classifier from another
		// package.
		switch (eClass.getClassifierID()) {
			case 0: return createLadderDiagram();
			case 1: return createRung();
			case 2: return createPowerRail();
			case 4: return createInputSocket();
			case 5: return createOutputSocket();
			case 8: return createGroundRail();
			case 9: return createNormalContact();
			case 10: return createNegatedContact();
			case 11: return createPositiveTransitionContact();
			case 12: return createNegativeTransitionContact();
			case 13: return createNormalCoil();
			case 14: return createNegatedCoil();
			case 15: return createSetCoil();
			case 16: return createResetCoil();
			case 17: return createPositiveTransitionCoil();
			case 18: return createNegativeTransitionCoil();
			case 19: return createNamedCallSymbol();
			case 20: return createEQContact();
			case 21: return createPrimeInput();
			case 22: return createPrimeOutput();
			case 23: return createPLadderObject();
			case 24: return createJmp();
			case 26: return createCallSymbol();
			case 27: return createGTContact();
			case 28: return createLTContact();
			case 29: return createLEContact();
			case 30: return createNEContact();
			case 31: return createGEContact();
			case 32: return createReturn();
			case 34: return createWithName();
			case 36: return createPLadderDiagramElement();
			case 37: return createComment();
			case 38: return createNote();
			// For example, passing a classifier whose ID is 3 raises IllegalArgumentException
			// carrying that classifier's name, rather than returning null.
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each typed createX method follows this same pattern: it calls the Impl's no-argument
	 * constructor and returns it. Nothing else is set, so the new object has no container and
	 * empty features until a caller adds it to a containment reference.
	 */
	public LadderDiagram createLadderDiagram() {
		LadderDiagramImpl ladderDiagram = new LadderDiagramImpl();
		return ladderDiagram;
	}

	public Rung createRung() {
		RungImpl rung = new RungImpl();
		return rung;
	}

	public PowerRail createPowerRail() {
		PowerRailImpl powerRail = new PowerRailImpl();
		return powerRail;
	}

	public InputSocket createInputSocket() {
		InputSocketImpl inputSocket = new InputSocketImpl();
		return inputSocket;
	}

	public OutputSocket createOutputSocket() {
		OutputSocketImpl outputSocket = new OutputSocketImpl();
		return outputSocket;
	}

	public GroundRail createGroundRail() {
		GroundRailImpl groundRail = new GroundRailImpl();
		return groundRail;
	}

	public NormalContact createNormalContact() {
		NormalContactImpl normalContact = new NormalContactImpl();
		return normalContact;
	}

	public NegatedContact createNegatedContact() {
		NegatedContactImpl negatedContact = new NegatedContactImpl();
		return negatedContact;
	}

	public PositiveTransitionContact createPositiveTransitionContact() {
		PositiveTransitionContactImpl positiveTransitionContact = new PositiveTransitionContactImpl();
		return positiveTransitionContact;
	}

	public NegativeTransitionContact createNegativeTransitionContact() {
		NegativeTransitionContactImpl negativeTransitionContact = new NegativeTransitionContactImpl();
		return negativeTransitionContact;
	}

	public NormalCoil createNormalCoil() {
		NormalCoilImpl normalCoil = new NormalCoilImpl();
		return normalCoil;
	}

	public NegatedCoil createNegatedCoil() {
		NegatedCoilImpl negatedCoil = new NegatedCoilImpl();
		return negatedCoil;
	}

	public SetCoil createSetCoil() {
		SetCoilImpl setCoil = new SetCoilImpl();
		return setCoil;
	}

	public ResetCoil createResetCoil() {
		ResetCoilImpl resetCoil = new ResetCoilImpl();
		return resetCoil;
	}

	public PositiveTransitionCoil createPositiveTransitionCoil() {
		PositiveTransitionCoilImpl positiveTransitionCoil = new PositiveTransitionCoilImpl();
		return positiveTransitionCoil;
	}

	public NegativeTransitionCoil createNegativeTransitionCoil() {
		NegativeTransitionCoilImpl negativeTransitionCoil = new NegativeTransitionCoilImpl();
		return negativeTransitionCoil;
	}

	public NamedCallSymbol createNamedCallSymbol() {
		NamedCallSymbolImpl namedCallSymbol = new NamedCallSymbolImpl();
		return namedCallSymbol;
	}

	public EQContact createEQContact() {
		EQContactImpl eqContact = new EQContactImpl();
		return eqContact;
	}

	public PrimeInput createPrimeInput() {
		PrimeInputImpl primeInput = new PrimeInputImpl();
		return primeInput;
	}

	public PrimeOutput createPrimeOutput() {
		PrimeOutputImpl primeOutput = new PrimeOutputImpl();
		return primeOutput;
	}

	public PLadderObject createPLadderObject() {
		PLadderObjectImpl pLadderObject = new PLadderObjectImpl();
		return pLadderObject;
	}

	public Jmp createJmp() {
		JmpImpl jmp = new JmpImpl();
		return jmp;
	}

	public CallSymbol createCallSymbol() {
		CallSymbolImpl callSymbol = new CallSymbolImpl();
		return callSymbol;
	}

	public GTContact createGTContact() {
		GTContactImpl gtContact = new GTContactImpl();
		return gtContact;
	}

	public LTContact createLTContact() {
		LTContactImpl ltContact = new LTContactImpl();
		return ltContact;
	}

	public LEContact createLEContact() {
		LEContactImpl leContact = new LEContactImpl();
		return leContact;
	}

	public NEContact createNEContact() {
		NEContactImpl neContact = new NEContactImpl();
		return neContact;
	}

	public GEContact createGEContact() {
		GEContactImpl geContact = new GEContactImpl();
		return geContact;
	}

	/**
	 * The return type is spelled with its full package path, but it is the same Return interface
	 * imported at the top; ReturnImpl is the object built.
	 */
	public com.dravera.pas.iec1131.gui.editor.ld.model.lld.Return createReturn() {
		ReturnImpl rturn = new ReturnImpl();
		return rturn;
	}

	public WithName createWithName() {
		WithNameImpl withName = new WithNameImpl();
		return withName;
	}

	public PLadderDiagramElement createPLadderDiagramElement() {
		PLadderDiagramElementImpl pLadderDiagramElement = new PLadderDiagramElementImpl();
		return pLadderDiagramElement;
	}

	public Comment createComment() {
		CommentImpl comment = new CommentImpl();
		return comment;
	}

	public Note createNote() {
		NoteImpl note = new NoteImpl();
		return note;
	}

	/**
	 * The package comes from EFactoryImpl's getEPackage and is cast to LldPackage, so this only
	 * succeeds once the factory has been bound to an LldPackage; before that it returns whatever
	 * the superclass holds, which may be null.
	 */
	public LldPackage getLldPackage() {
		return (LldPackage)getEPackage();
	}

	/**
	 * Static shortcut that skips the factory instance entirely and returns the package singleton
	 * LldPackage.eINSTANCE directly; marked deprecated, so getLldPackage on an instance is the
	 * route the annotation favours.
	 */
	@Deprecated
	public static LldPackage getPackage() {
		return LldPackage.eINSTANCE;
	}

}
