package com.dravera.pas.iec1131.aparameters.predicates;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.PouTypeGetter;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.types.PouSpecificType;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.function.Predicate;

/**
 * Accepts a link when it points to a global variable, or when its first path element after the
 * domain names a POU whose type is PROGRAM.
 */
public class GlobalOrProgramRootedPredicate implements Predicate<Link> {

	private AstController astController;

	/**
	 * @brief initializes class, sets variable astController
	 * @param astController can be used to ask for a specific pou
	 */
	public GlobalOrProgramRootedPredicate(AstController astController) {
		this.astController = astController;
	}	
	
	
	/**
	 * @brief Returns true if actual link is rooted in a program instance
	 *        or is a global variable.
	 * @param link actual link to test.
	 * @return true if condition is fulfilled
	 */
	@Override
	public boolean test(Link link) {
		
		// The global check runs before the domain check, so a global link passes whatever its
		// domain.
		if (LogicUtils.isLinkToGlobalVar(link)){
			return true;
		} else if (!link.getDomain().equals(Link.Domain.IEC1131)) {
			return false;
		}
		
		// The head is dropped first so that the root instance element becomes the head; its type
		// is the POU name looked up below.
		link = link.removeHead();
		String rootInstanceName = link.getHead().getType();
		
		// find pou with that name
		NamedPouGetter npg = new NamedPouGetter(rootInstanceName);
		astController.apply(npg);
		PElem pElem = npg.getNamedPouAsElem();
		
		// A name with no matching POU yields false rather than an error.
		if(pElem != null){
			// get type of pou
			PouTypeGetter typeGetter = new PouTypeGetter();
			pElem.apply(typeGetter);
			
			// if "PROGRAM", then return true
			if(typeGetter.getPouType() == PouSpecificType.PROGRAM){
				return true;
			}
		}
		
		return false;
	}

}
