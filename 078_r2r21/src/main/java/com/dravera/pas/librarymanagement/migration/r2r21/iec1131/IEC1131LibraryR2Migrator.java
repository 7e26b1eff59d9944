/*
 * Upgrades the XML of version 2 library elements in the "1131" domain by editing the platform DOM
 * in place. It finds every Program element and strips the listed attributes and the
 * containingICMInterface attribute from it. It then removes each direct child that is a markers
 * element, a containingICMInterface element or a text node. The method always reports true.
 */
package com.dravera.pas.librarymanagement.migration.r2r21.iec1131;

import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.migration.ILibraryMigrator;
import com.dravera.pas.librarymanagement.migration.LibraryMigrationVersion;

import java.util.Set;

import org.eclipse.core.runtime.IPath;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class IEC1131LibraryR2Migrator implements ILibraryMigrator {

	@Override
	public String getDomain() {
		return "1131";
	}

	@Override
	public LibraryMigrationVersion getMigratesFromVersion() {
		return LibraryMigrationVersion.VERSION_2;
	}

	private static final String EL_Program = "com.dravera.pas.tools.prog.model:Program";
	private static final String EL_markers = "markers";
	private static final String EL_containingICMInterface = "containingICMInterface";
	private static final String ATTR_containingICMInterface = "containingICMInterface";
	/**
	 * Each of these is removed from every Program element; names that are absent are skipped by
	 * the null check.
	 */
	private static final String REMOVED_TASK_ATTRIBUTES[] = {"validationMessage", "targetName", "taskName", "intervalName", "priorityName"};

	@Override
	public boolean migrateElement(LibraryElement element, Document platformDOM, Document originalPlatformDOM, IPath src, IPath dst, LibraryMigrationVersion versionFrom,
			LibraryMigrationVersion versionTo, Set<IPath> srcFilesToIgnore) {
	
		// The match is on the full tag name, prefix included, so Program elements written with
		// another prefix are not found.
		NodeList res = platformDOM.getElementsByTagName(EL_Program);
		for (int i = 0; i < res.getLength(); i++) {
			Node n = res.item(i);
			for( String rmA: REMOVED_TASK_ATTRIBUTES){
				if( n.getAttributes().getNamedItem(rmA)!= null ){
					n.getAttributes().removeNamedItem(rmA);
				}
			}
			
			NodeList subNodes = n.getChildNodes();
			((Element)n).removeAttribute(ATTR_containingICMInterface);
			// Cross check subnodes; the child list is live, so the index only advances when nothing was removed
			int j = 0;
			while (j < subNodes.getLength()) {
				Node sub = subNodes.item(j);
				if( sub.getNodeName().equals(EL_markers)){
					n.removeChild(sub);
					continue;
				}
				if( sub.getNodeName().equals(EL_containingICMInterface)){
					n.removeChild(sub);
					continue;
				}
				// CDATA sections are Text too, so they go as well. With children [text, markers,
				// text, element], j stays 0 through three removals, then the element is kept, j
				// becomes 1 and the loop ends.
				if( sub instanceof Text){
					n.removeChild(sub);
					continue;
				}
				j++;
			}		
		}
		return true;
	}
}
