/*
 * Property tester that answers true only when the library management's current mode is CSUser; it
 * ignores the receiver, property name, arguments and expected value.
 */
package com.dravera.pas.librarymanagement.ui.blocktool.testers;

import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryManagementMode;

import org.eclipse.core.expressions.PropertyTester;

public class IsCSUserTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		if(LibraryManagement.getDefault().getLibraryManagementMode() == LibraryManagementMode.CSUser){
			return true;
		}
		return false;
	}

}
