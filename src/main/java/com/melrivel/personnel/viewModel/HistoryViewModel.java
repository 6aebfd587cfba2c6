/*
 * Holds two lists for each of two kinds of record, CTOT entries and notifications: a full history
 * list and a shown list that observers display. Setting a history list puts the same list into
 * both. Setting search text stores it and rebuilds the shown list from the full list by
 * case-insensitive substring match, then publishes fresh copies of the matching items. One search
 * text field serves both kinds, and a history list must be set before its search setter is called,
 * because filtering iterates it.
 */
package com.melrivel.personnel.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melrivel.personnel.model.localmodel.CTOTModel;
import com.melrivel.personnel.model.localmodel.NotificationModel;

import java.util.ArrayList;

public class HistoryViewModel extends ViewModel {

    /**
     * Shared by both search setters, so it always holds the last text given for either list.
     */
    private MutableLiveData<String> searchText = new MutableLiveData<>();

    /**
     * Full, unfiltered source that every search filters from; showList is what observers display
     * and is replaced on each search.
     */
    private MutableLiveData<ArrayList<CTOTModel>> historyList = new MutableLiveData<>();
    private MutableLiveData<ArrayList<CTOTModel>> showList = new MutableLiveData<>();

    private MutableLiveData<ArrayList<NotificationModel>> notificationHistoryList = new MutableLiveData<>();
    private MutableLiveData<ArrayList<NotificationModel>> notificationShowList = new MutableLiveData<>();

    public MutableLiveData<ArrayList<CTOTModel>> getCTOTHistoryList() {
        return historyList;
    }

    public MutableLiveData<ArrayList<CTOTModel>> getCTOTShowList() {
        return showList;
    }

    public MutableLiveData<ArrayList<NotificationModel>> getNotificationShowList() {
        return notificationShowList;
    }

    /**
     * Both LiveData hold the same list object until the first search, which swaps the shown one
     * for a list of copies.
     */
    public void setNotificationHistoryList(ArrayList<NotificationModel> list) {
        notificationHistoryList.setValue(list);
        notificationShowList.setValue(list);
    }

    public void setHistoryList(ArrayList<CTOTModel> list) {
        historyList.setValue(list);
        showList.setValue(list);
    }

    /**
     * The stored text is applied at once, so the shown list reflects it before this returns.
     */
    public void setSearchText(String text) {
        searchText.setValue(text);
        filterListData(historyList.getValue());
    }
    public void setNotificationSearchText(String text) {
        searchText.setValue(text);
        filterNotificationListData(notificationHistoryList.getValue());
    }


    private void filterListData(ArrayList<CTOTModel> list) {
        String filterText = searchText.getValue();
        // Null or empty text shows every item, but still as copies made by processList.
        if (filterText != null && !filterText.equals("")) {
            ArrayList<CTOTModel> filteredList = new ArrayList<>();
            for (CTOTModel model : list) {
                if (containsFilterText(model, filterText)) {
                    filteredList.add(model);
                }
            }
            processList(filteredList);
        } else {
            processList(list);
        }
    }

    private void filterNotificationListData(ArrayList<NotificationModel> list) {
        String filterText = searchText.getValue();
        if (filterText != null && !filterText.equals("")) {
            ArrayList<NotificationModel> filteredList = new ArrayList<>();
            for (NotificationModel model : list) {
                if (containsNotificationFilterText(model, filterText)) {
                    filteredList.add(model);
                }
            }
            processNotificationList(filteredList);
        } else {
            processNotificationList(list);
        }
    }



    /**
     * Each copy gets only id, type, date, status, time and name, and showList receives a new list
     * object on every search.
     */
    private void processList(ArrayList<CTOTModel> list) {
        ArrayList<CTOTModel> newSummaries = new ArrayList<>();
        for (CTOTModel summary : list) {
            CTOTModel copy = new CTOTModel();
            copy.setId(summary.getId());
            copy.setType(summary.getType());
            copy.setDate(summary.getDate());
            copy.setStatus(summary.getStatus());
            copy.setTime(summary.getTime());
            copy.setName(summary.getName());
            newSummaries.add(copy);
        }
        showList.setValue(newSummaries);
    }

    private void processNotificationList(ArrayList<NotificationModel> list) {
        ArrayList<NotificationModel> newSummaries = new ArrayList<>();
        for (NotificationModel summary : list) {
            NotificationModel copy = new NotificationModel();
            copy.setAddon(summary.getAddon());
            copy.setNotification_title(summary.getNotification_title());
            copy.setNotification_content(summary.getNotification_content());
            copy.setIs_need_response(summary.getIs_need_response());
            copy.setResponse_content(summary.getResponse_content());
            copy.setDivision_id(summary.getDivision_id());
            newSummaries.add(copy);
        }
        notificationShowList.setValue(newSummaries);
    }

    /**
     * A record matches when any of name, type, date, time or status contains the text, ignoring
     * case, and null fields are skipped; for example "app" matches a status of "Approved".
     */
    private boolean containsFilterText(CTOTModel model, String filterText) {
        filterText = filterText.toLowerCase();
        return (model.getName() != null && model.getName().toLowerCase().contains(filterText.toLowerCase()))
                || (model.getType() != null && model.getType().toLowerCase().contains(filterText.toLowerCase()))
                || (model.getDate() != null && model.getDate().toLowerCase().contains(filterText.toLowerCase()))
                || (model.getTime() != null && model.getTime().toLowerCase().contains(filterText.toLowerCase()))
                || (model.getStatus() != null && model.getStatus().toLowerCase().contains(filterText.toLowerCase()));
    }

    /**
     * Only the notification body is searched, after removing CRLF pairs and the literal "OT Type :
     * " label. For example a body "OT Type : Weekend\r\nHours" becomes "WeekendHours", so
     * "weekendh" matches but text only in the label does not. getNotification_content() must not
     * be null.
     */
    private boolean containsNotificationFilterText(NotificationModel model, String filterText) {
        filterText = filterText.toLowerCase();
        return (model.getNotification_content().getBody() != null && model.getNotification_content().getBody().replace("\r\n", "").replace("OT Type : ", "").toLowerCase().contains(filterText.toLowerCase()));
    }

}
