/*
 * Wraps one project's comparison text as a compare element: the name comes from the project, the
 * type is plain text and there is no image. Each getContents call returns a fresh stream over the
 * string's bytes in the platform default charset, so the text can be read any number of times.
 */
package com.dravera.pas.iec1131.aparameters.compare;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.swt.graphics.Image;

public class ApplicationParametersCompareItem implements ITypedElement, IStreamContentAccessor {

    private final IPasProject _pasProject;

    private final String _contents;

    public ApplicationParametersCompareItem(IPasProject pasProject, String contents) {
	_pasProject = pasProject;
	_contents = contents;
    }

    @Override
    public String getName() {
	return _pasProject.getName();
    }

    @Override
    public Image getImage() {
	return null;
    }

    @Override
    public String getType() {
	return "txt";
    }

    @Override
    public InputStream getContents() {
	return new ByteArrayInputStream(_contents.getBytes());
    }
}
