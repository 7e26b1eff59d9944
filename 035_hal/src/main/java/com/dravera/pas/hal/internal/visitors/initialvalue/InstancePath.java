/*
 * Keeps the current instance path as a list of strings used as a stack, where an element counts as
 * an array index when its first character is a digit.
 */
package com.dravera.pas.hal.internal.visitors.initialvalue;

import java.util.ArrayList;
import java.util.List;

class InstancePath {
		private final List<String> elements;

		InstancePath() {
			this.elements = new ArrayList<String>();
		}
		
		private int lastIndex() {
			return this.elements.size()-1;
		}

		/**
		 * Counts the trailing run of index elements; for example, [s, a, 1, 0] gives 2, and the
		 * first name stops the count.
		 */
		public int getCurrentDimension(){
			int dimension=0;
			List<String> temp= getInstancePathCopy();

			while(!temp.isEmpty() && Character.isDigit(temp.get(temp.size()-1).charAt(0))){
					temp.remove(temp.size()-1);			
					dimension++;
			}	

			return dimension;
		}

		public void addElement(final String name) {
			this.elements.add(name);
		}

		/**
		 * These last-element operations expect a non-empty path, since lastIndex is -1 when the
		 * path is empty.
		 */
		public void removeLastElement() {
			this.elements.remove(lastIndex());
		}

		public void setLastElement(final String name) {
			this.elements.set(lastIndex(), name);
		}

		public boolean isLastElementADigit() {
			return Character.isDigit(this.elements.get(lastIndex()).charAt(0));
		}

		public boolean isEmpty() {
			return this.elements.isEmpty();
		}

		public int getLastElementAsDigit() {
			return Integer.parseInt(this.elements.get(lastIndex()));
		}
		
		public void incrementLastElement() {
			// Parses the last element, adds one and writes it back, so "9" becomes "10".
			this.elements.set(lastIndex(),Integer.valueOf(getLastElementAsDigit() + 1).toString());
		}

		public List<String> getInstancePathCopy() {
			return new ArrayList<String>(this.elements);
		}
		
		@Override
		public String toString() {
			return this.elements.toString();
		}

	}
