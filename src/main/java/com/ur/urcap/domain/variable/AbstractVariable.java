/*
 * Wraps a program variable (the "real variable") behind the Variable API, keeping a name that
 * follows the real variable once one is attached. Subclasses decide how the real variable is
 * created or found, through createAndSetRealVariable and getRealVariable overrides, and which
 * looked-up entities count as theirs, through isNamedEntity. isRegistered combines these with the
 * naming and lookup services. Equality and hashing follow the real variable when one is set.
 * Persistence writes a "Variable" node holding a key and the real variable, and the static read
 * helpers take that node apart again.
 */
package com.ur.urcap.domain.variable;

import com.ur.polyscope.viewfacade.NamedEntity;
import com.ur.urcap.api.domain.variable.Variable;
import com.ur.view.polyscope.persistence.PersistReader;
import com.ur.view.polyscope.persistence.PersistWriter;
import com.ur.view.polyscope.persistence.XmlSerializable;

import gui.installation.VariableLookupService;
import gui.program.EntityFactory;

import java.util.Collection;

public abstract class AbstractVariable implements Variable, XmlSerializable {

	protected String variableName;
	/**
	 * Null until the second constructor or setRealVariable attaches one; subclasses may fill it
	 * lazily in their getRealVariable overrides.
	 */
	private gui.program.Variable realVariable = null;
	protected VariableLookupService variableLookupService;
	protected EntityFactory entityFactory;

	private static final String XML_VARIABLE_NODE = "variable";
	private static final String XML_ELEMENT_NAME = "Variable";

	public AbstractVariable(String suggestedName, EntityFactory entityFactory, VariableLookupService variableLookupService) {
		this.entityFactory = entityFactory;
		this.variableName = suggestedName;
		this.variableLookupService = variableLookupService;
	}

	public AbstractVariable(gui.program.Variable realVariable, EntityFactory entityFactory, VariableLookupService variableLookupService) {
		this(realVariable.getName(), entityFactory, variableLookupService);
		this.realVariable = realVariable;
	}

	public abstract Type getType();

	public String getDisplayName() {
		return getName();
	}

	public String getName() {
		// Refreshes the cached name first, so a rename of the real variable shows here; with no
		// real variable the suggested name is returned as given.
		updateName();
		return variableName;
	}

	private void updateName() {
		if (getRealVariable() != null) {
			// getRealVariable is called first because subclass overrides may attach a variable
			// during that call, which this line then reads through the field.
			this.variableName = realVariable.getName();
		}
	}

	public String getScriptName() {
		// Only a variable whose real variable the lookup service still knows under its name yields
		// a script name; any other state throws.
		if (isRegistered()) {
			return getRealVariable().getScriptName();
		}
		throw new IllegalArgumentException("Cannot use variable not in data model nor program tree");
	}

	public abstract gui.program.Variable createAndSetRealVariable();

	public void setRealVariable(gui.program.Variable realVariable) {
		this.realVariable = realVariable;
		updateName();
	}

	public gui.program.Variable getRealVariable() {
		return realVariable;
	}

	@SuppressWarnings("unchecked")
	public boolean isRegistered() {
		// Both checks must pass, a real variable and its current name in use; then at least one
		// entity of that name must be accepted by the subclass's isNamedEntity.
		if (getRealVariable() != null && entityFactory.getNamingService().isNameUsed(gui.program.Variable.class, getName())) {
			Collection<NamedEntity> varList = variableLookupService.getVariablesByName(getName());

			for (NamedEntity namedEntity : varList) {
				if (isNamedEntity(namedEntity)) {
					return true;
				}
			}
		}
		return false;
	}

	protected abstract boolean isNamedEntity(NamedEntity namedEntity);

	@Override
	public boolean equals(Object other) {
		// With no real variable on this side, equality falls back to identity, so two unattached
		// wrappers with the same name are unequal.
		if (other instanceof AbstractVariable && getRealVariable() != null) {
			return this.getRealVariable().equals(((AbstractVariable) other).getRealVariable());
		}
		return super.equals(other);
	}

	@Override
	public int hashCode() {
		// Kept in step with equals: wrappers around the same real variable hash alike.
		if (getRealVariable() != null) {
			return getRealVariable().hashCode();
		}
		return super.hashCode();
	}

	public String toString() {
		return getDisplayName();
	}

	@Override
	public void write(PersistWriter writer, String key) {
		writer.startNode(XML_ELEMENT_NAME);
		writer.addAttribute("key", key);
		// Goes through getRealVariable, so subclasses that look up lazily can attach a variable
		// before it is written.
		writer.writeNodeWithValue(XML_VARIABLE_NODE, getRealVariable());
		writer.endNode();
	}

	/**
	 * Matches only the exact, case-sensitive element name "Variable".
	 */
	public static boolean canRead(String nodeName) {
		return XML_ELEMENT_NAME.equals(nodeName);
	}

	public static String readKey(PersistReader reader) {
		return reader.getStringAttribute("key");
	}

	public static gui.program.Variable readValue(PersistReader reader) {
		return (gui.program.Variable) reader.readValueFromChildNode(gui.program.Variable.class);
	}

}
