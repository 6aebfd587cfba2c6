package com.melrivel.personnel.model.submodel;

import com.melrivel.personnel.util.StringCapUtil;

/**
 * Source option of an overtime or comp time request.
 */
public class CTOTSourceData {
    /**
     * source_id identifies the option; source_name is shown capitalised through toString.
     */
    private String source_id;
    private String source_name;

    public String getSource_id() {
        return source_id;
    }

    /**
     * Shows the name through CapWords for display in spinners.
     */
    @Override
    public String toString() {
        return StringCapUtil.CapWords(source_name);
    }
}
