/*
 * JAXB-bound model of an exported project: a Project root holds one Property and one Devices
 * element, Devices holds any number of Device entries, each Device has its own Property list and
 * one Modules element, and each Module holds a Property list. propOrder fixes the order of child
 * elements in the XML. List-valued members have no setters; their getters create the list lazily
 * and return it live, so callers build the tree by adding to those lists.
 */
package com.dravera.pas.hwconfig.ui.internal.xml.schema.generated;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Java-Klasse für anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"property","devices"})
@XmlRootElement(name = "Project")
public class Project {

	// required = true marks these elements as mandatory in the XML mapping; the field itself stays
	// null until a setter is called.
	@XmlElement(name = "Property", required = true)
	protected Property property;
	@XmlElement(name = "Devices", required = true)
	protected Devices devices;
	
	public Property getProperty() {
		return property;
	}

	public void setProperty(Property value) {
		this.property = value;
	}

	public Devices getDevices() {
		return devices;
	}

	public void setDevices(Devices value) {
		this.devices = value;
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "device" })
	public static class Devices {

		@XmlElement(name = "Device")
		protected List<Project.Devices.Device> device;

		public List<Project.Devices.Device> getDevice() {
			// Created on first access, so the returned list is never null and additions stay in
			// the object.
			if (device == null) {
				device = new ArrayList<Project.Devices.Device>();
			}
			return this.device;
		}

		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "property", "modules" })
		public static class Device {

			@XmlElement(name = "Property")
			protected List<Property> property;
			// Unlike the Property list, Modules is a single required element per Device.
			@XmlElement(name = "Modules", required = true)
			protected Project.Devices.Device.Modules modules;

			public List<Property> getProperty() {
				if (property == null) {
					property = new ArrayList<Property>();
				}
				return this.property;
			}

			public Project.Devices.Device.Modules getModules() {
				return modules;
			}

			public void setModules(Project.Devices.Device.Modules value) {
				this.modules = value;
			}

			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "", propOrder = { "module" })
			public static class Modules {

				@XmlElement(name = "Module")
				protected List<Project.Devices.Device.Modules.Module> module;

				public List<Project.Devices.Device.Modules.Module> getModule() {
					if (module == null) {
						module = new ArrayList<Project.Devices.Device.Modules.Module>();
					}
					return this.module;
				}

				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(name = "", propOrder = { "property" })
				public static class Module {

					@XmlElement(name = "Property")
					protected List<Property> property;

					public List<Property> getProperty() {
						if (property == null) {
							property = new ArrayList<Property>();
						}
						return this.property;
					}

				}

			}

		}

	}

}
