/*
 * Holds a level code and name, set through the two-argument constructor or the setters.
 */
package com.melrivel.personnel.model.submodel;

public class AssignToGroupsData {
    private String level_code;
    private String level_name;

    /**
     * The no-argument constructor leaves both fields null.
     */
    public AssignToGroupsData() {

    }

    public AssignToGroupsData(String level_code, String level_name) {
        this.level_code = level_code;
        this.level_name = level_name;
    }

    public String getLevel_code() {
        return level_code;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_code(String level_code) {
        this.level_code = level_code;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    /**
     * Returns only the name, so anything that renders this object as text shows just the level
     * name; a null name returns null.
     */
    @Override
    public String toString() {
        return level_name;
    }
}
