package com.melrivel.personnel.model.localmodel;

/**
 * One region, team or staff entry of the staff filter. position tells which level it is on (0
 * region, 1 team, 2 staff) and parentCode is the code of the entry above it.
 */
public class CategoryItem {
    private String code;
    private String description;
    /**
     * Region entries (position 0) have no entry above. Nothing here gives parentCode a default, so
     * it stays null unless set.
     */
    private String parentCode;
    private int itemType;
    private int position;
    /**
     * Selection is kept per entry; setting it does not change the entries above or below.
     */
    private boolean isSelected;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
