/*
 * String options and arbitrary typed objects both go into one TypedOptionsSection. getOptions
 * hands that section on, for example to build a TypedProgramNodeModel.
 */
package com.ur.view.polyscope.module.urcaps;

import com.ur.util.persist.TypedOptionsSection;

/**
 * Holds information about the data model of a URCap node that has been unmarshalled
 */
public class UnmarshalledDataModel {
    private final TypedOptionsSection optionsSection;

    public UnmarshalledDataModel() {
        optionsSection = new TypedOptionsSection();
    }

    public UnmarshalledDataModel(TypedOptionsSection optionsSection){
        // The section is stored by reference, so the setters below write into the caller's
        // section.
        this.optionsSection = optionsSection;
    }

    public void setOption(String key, String value) {
        optionsSection.setString(key, value);
    }

    public TypedOptionsSection getOptions() {
        return optionsSection;
    }

    public void setTypedOption(String key, Object value) {
        optionsSection.setObject(key, value);
    }
}
