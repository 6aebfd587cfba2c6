/*
 * Declares access to a list of calendar entries.
 */
package com.melrivel.personnel.repository;

import com.melrivel.personnel.model.submodel.CalendarData;

import java.util.ArrayList;

public interface IRepository {
    ArrayList<CalendarData> getCalendarDataArrayList();
}
