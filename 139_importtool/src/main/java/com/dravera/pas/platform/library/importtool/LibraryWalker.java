/*
 * Prints the descendants of a library element to standard output, recursing depth-first. Each
 * element gets a line with its name and id, plus a line with its data value. Lines are indented by
 * nesting depth, which is tracked in the indent field.
 */
package com.dravera.pas.platform.library.importtool;

import com.dravera.pas.platform.library.proxy.ILibElement;
import com.dravera.pas.platform.library.proxy.LibBinary;
import com.dravera.pas.platform.library.proxy.LibBoolean;
import com.dravera.pas.platform.library.proxy.LibDouble;
import com.dravera.pas.platform.library.proxy.LibInteger;
import com.dravera.pas.platform.library.proxy.LibReference;
import com.dravera.pas.platform.library.proxy.LibString;

/**
 * This walker is used to print a DDB library.
 */

public class LibraryWalker {

	private int indent = 0;

	public void printLibrary(ILibElement elem) {
			 
		for (ILibElement elemInner : elem.getChildren()) {
			indent();
			// Any child named "reference", in any case, is cast to LibReference, so every element
			// with that name must be one. Its target's name and id are printed after "==>".
			if (elemInner.getName().equalsIgnoreCase("reference")) {
				((LibReference)elemInner).getReferencedElement().getName();
				System.out.println("==> :"+((LibReference)elemInner).getReferencedElement().getName() +
					" id :"+((LibReference)elemInner).getReferencedElement().getId());
			} else {
				// Reassigning the parameter does not change the loop, because its iterator was
				// already taken from the original element's children.
				elem = elemInner;
				System.out.println(elemInner.getName()+ " id : "+elemInner.getId());
				if (elem.getData() != null)	{
					indent();
					
					if (elem.getData() instanceof LibString) {
						System.out.println("** : "+((LibString)elem.getData()).getValue());
					}
					if (elem.getData() instanceof LibBoolean) {
						System.out.println("** : "+((LibBoolean)elem.getData()).getValue());
					}
					if (elem.getData() instanceof LibBinary) {
						System.out.println("** : "+((LibBinary)elem.getData()).getValue());
					}
					if (elem.getData() instanceof LibDouble) {
						System.out.println("** : "+((LibDouble)elem.getData()).getValue());
					}
					if (elem.getData() instanceof LibInteger) {
						System.out.println("** :"+((LibInteger)elem.getData()).getValue());
					}

				}
				
			}
			// Raised only around the recursive call, so each level prints one space deeper. The
			// decrement restores the depth for the next sibling.
			indent++;

			printLibrary(elemInner);
		
			
			indent--;
		}
	}		
	
	/**
	 * Prints as many spaces as the current depth, and nothing at depth zero.
	 */
	private void indent() {
		String s = new String("");
		for (int i =0 ; i< indent; i++) {
			s = s + " ";
		}
		System.out.print(s);

	}
}
