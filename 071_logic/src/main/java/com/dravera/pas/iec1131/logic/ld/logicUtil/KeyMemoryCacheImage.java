/*
 * Value object with no setters that pairs a project name, an element name and a default flag.
 * equals and hashCode cover all three fields, so it can serve as a hash-map key. Keys built
 * without a project have a null project name and equal each other when the other two fields match.
 */
package com.dravera.pas.iec1131.logic.ld.logicUtil;

import com.dravera.pas.platform.logic.resources.IPasProject;

class KeyMemoryCacheImage
{

	private String _projectName;
	private String _elementName;
	private boolean _keyDefault;
	
	KeyMemoryCacheImage(final String elementName, final boolean keyDefault)
	{
		this(null, elementName, keyDefault);
	}
	
	/**
	 * Only the project's name is kept, not the project. A null project gives the same null name as
	 * the two-argument constructor.
	 */
	KeyMemoryCacheImage(final IPasProject projectName, final String elementName, final boolean keyDefault)
	{
		if(projectName != null)
		{
			this._projectName = projectName.getName();
		}
		this._elementName = elementName;
		this._keyDefault = keyDefault;
	}

	

	public String getProjectName()
	{
		return _projectName;
	}



	public String getElementName()
	{
		return _elementName;
	}



	@Override
	public int hashCode()
	{
		// Standard 31-multiplier hash over the same three fields equals compares, keeping equal
		// keys in the same bucket.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((_elementName == null) ? 0 : _elementName.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (_keyDefault ? 1231 : 1237);
		result = prime * result + ((_projectName == null) ? 0 : _projectName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null)
		{
			return false;
		}
		if (getClass() != obj.getClass())
		{
			return false;
		}
		KeyMemoryCacheImage other = (KeyMemoryCacheImage) obj;
		// Null-tolerant comparison: two null element names count as equal, and null never equals a
		// non-null name.
		if (_elementName == null)
		{
			if (other._elementName != null)
			{
				return false;
			}
		}
		else if (!_elementName.equals(other._elementName))
		{
			return false;
		}
		if (_keyDefault != other._keyDefault)
		{
			return false;
		}
		if (_projectName == null)
		{
			if (other._projectName != null)
			{
				return false;
			}
		}
		else if (!_projectName.equals(other._projectName))
		{
			return false;
		}
		return true;
	}

	@Override
	public String toString()
	{
		return "KeyMemoryCacheImage [_projectName=" + _projectName + ", _elementName=" + _elementName + ", _keyDefault=" + _keyDefault + "]";
	}

	public boolean isKeyDefault()
	{
		return _keyDefault;
	}

	
	
}
