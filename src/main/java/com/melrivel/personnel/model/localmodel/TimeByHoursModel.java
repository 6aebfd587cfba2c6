package com.melrivel.personnel.model.localmodel;

import com.melrivel.personnel.util.StringCapUtil;

/**
 * One "time by hours" option of an overtime or comp time type.
 */
public class TimeByHoursModel {
    /**
     * There are no setters; id identifies the option, and name is shown through toString.
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    /**
     * Shows the name through CapWords for display in spinners.
     */
    @Override
    public String toString() {
        return StringCapUtil.CapWords(name);
    }
}
