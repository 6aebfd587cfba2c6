/*
 * Holds six plain string fields behind getters and setters, with no parsing, checks or defaults,
 * so any field read before its setter runs is null.
 */
package com.melrivel.personnel.model.localmodel;

/**
 * One row of the overtime/comp time, switch or substitute history. The id opens the matching
 * detail screen.
 */
public class CTOTModel {
    private String id;
    private String type;
    private String name;
    private String status;
    /**
     * Date and time are kept as two separate strings, so sorting or comparing rows by them works
     * only on their text unless a caller parses them first.
     */
    private String date;
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
