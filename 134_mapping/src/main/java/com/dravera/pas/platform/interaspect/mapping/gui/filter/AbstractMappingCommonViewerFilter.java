/*
 * Empty abstract JFace ViewerFilter that the connection-node mapping filters share as a common
 * base type; it adds no behavior.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.filter;

import org.eclipse.jface.viewers.ViewerFilter;

public abstract class AbstractMappingCommonViewerFilter extends ViewerFilter {

}
