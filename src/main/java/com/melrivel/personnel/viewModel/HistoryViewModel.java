package com.melrivel.personnel.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melrivel.personnel.model.localmodel.CTOTModel;
import com.melrivel.personnel.model.localmodel.NotificationModel;

import java.util.ArrayList;

public class HistoryViewModel extends ViewModel {

    private MutableLiveData<String> searchText = new MutableLiveData<>();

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

    public void setNotificationHistoryList(ArrayList<NotificationModel> list) {
        notificationHistoryList.setValue(list);
        notificationShowList.setValue(list);
    }

    public void setHistoryList(ArrayList<CTOTModel> list) {
        historyList.setValue(list);
        showList.setValue(list);
    }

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



    private void processList(ArrayList<CTOTModel> list) {
        ArrayList<CTOTModel> newSummaries = new ArrayList<>();
        for (CTOTModel summary : list) {
            CTOTModel temp = new CTOTModel();
            temp.setId(summary.getId());
            temp.setType(summary.getType());
            temp.setDate(summary.getDate());
            temp.setStatus(summary.getStatus());
            temp.setTime(summary.getTime());
            temp.setName(summary.getName());
            newSummaries.add(temp);
        }
        showList.setValue(newSummaries);
    }

    private void processNotificationList(ArrayList<NotificationModel> list) {
        ArrayList<NotificationModel> newSummaries = new ArrayList<>();
        for (NotificationModel summary : list) {
            NotificationModel temp = new NotificationModel();
            temp.setAddon(summary.getAddon());
            temp.setNotification_title(summary.getNotification_title());
            temp.setNotification_content(summary.getNotification_content());
            temp.setIs_need_response(summary.getIs_need_response());
            temp.setResponse_content(summary.getResponse_content());
            temp.setDivision_id(summary.getDivision_id());
            newSummaries.add(temp);
        }
        notificationShowList.setValue(newSummaries);
    }

    private boolean containsFilterText(CTOTModel model, String filterText) {
        filterText = filterText.toLowerCase();
        return (model.getName() != null && model.getName().toLowerCase().contains(filterText.toLowerCase()))
                || (model.getType() != null && model.getType().toLowerCase().contains(filterText.toLowerCase()))
                || (model.getDate() != null && model.getDate().toLowerCase().contains(filterText.toLowerCase()))
                || (model.getTime() != null && model.getTime().toLowerCase().contains(filterText.toLowerCase()))
                || (model.getStatus() != null && model.getStatus().toLowerCase().contains(filterText.toLowerCase()));
    }

    private boolean containsNotificationFilterText(NotificationModel model, String filterText) {
        filterText = filterText.toLowerCase();
        return (model.getNotification_content().getBody() != null && model.getNotification_content().getBody().replace("\r\n", "").replace("OT Type : ", "").toLowerCase().contains(filterText.toLowerCase()));
    }

}
