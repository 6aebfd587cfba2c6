/*
 * Tracks which leave time blocks are selected and turns calendar data into the list of selectable
 * blocks. Selections live in one map keyed by LeaveScheduleModel.getKey(), which every method
 * reads or changes, and each addition is also pushed to an observable LiveData. Block lists come
 * from parsing each day's events and blackouts into TimeIntervalModel objects, cutting the
 * blackouts out of the events (through CenteredIntervalTree, or through excludeBlackout in
 * getLeaveTimeBlockViewModels1), and wrapping each remaining interval in a LeaveTimeBlockViewModel
 * marked selected when its key is in the map. The three-argument builder expects the lists
 * produced by getCalendarTimeIntervalModels and getBlackoutTimeIntervalModels.
 */
package com.melrivel.personnel.service;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melrivel.personnel.model.localmodel.BlackoutModel;
import com.melrivel.personnel.model.localmodel.LeaveScheduleModel;
import com.melrivel.personnel.model.localmodel.TimeIntervalModel;
import com.melrivel.personnel.model.submodel.BlackoutData;
import com.melrivel.personnel.model.submodel.CalendarData;
import com.melrivel.personnel.model.submodel.EventData;
import com.melrivel.personnel.model.submodel.StaffData;
import com.melrivel.personnel.structure.CenteredIntervalTree;
import com.melrivel.personnel.viewModel.LeaveTimeBlockViewModel;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

public class LeaveTimeBlockService {

    /**
     * Only "SINGLE_SELECT", compared ignoring case, changes behaviour: addLeaveScheduleModel then
     * empties the map first. Any other value keeps adding to the selection.
     */
    private String type = "MULTIPLE_SELECT";
    /**
     * Holds one entry per key, so adding a model whose key is already present replaces the stored
     * one.
     */
    HashMap<String, LeaveScheduleModel> mLeaveScheduleModelDictionary;

    /**
     * Emits each model passed to addLeaveScheduleModel; removals and bulk replacement emit
     * nothing.
     */
    MutableLiveData<LeaveScheduleModel> mAddLeaveScheduleModel;

    public LeaveTimeBlockService() {
        mLeaveScheduleModelDictionary = new HashMap<>();
        mAddLeaveScheduleModel = new MutableLiveData<>();
    }

    public LiveData<LeaveScheduleModel> getAddLeaveScheduleModel() {
        return mAddLeaveScheduleModel;
    }

    /**
     * A null type makes the next addLeaveScheduleModel call throw, because equalsIgnoreCase is
     * called on it.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * In SINGLE_SELECT mode the map is cleared first, so at most one selection remains. setValue
     * must run on the main thread, as LiveData requires.
     */
    public void addLeaveScheduleModel(LeaveScheduleModel leaveScheduleModel) {
        if(type.equalsIgnoreCase("SINGLE_SELECT")) {
            mLeaveScheduleModelDictionary.clear();
        }
        mLeaveScheduleModelDictionary.put(leaveScheduleModel.getKey(), leaveScheduleModel);
        mAddLeaveScheduleModel.setValue(leaveScheduleModel);
    }

    /**
     * Removal is silent: observers of the LiveData are not told.
     */
    public void removeLeaveScheduleModel(LeaveScheduleModel leaveScheduleModel) {
        String key = leaveScheduleModel.getKey();
        if(mLeaveScheduleModelDictionary.containsKey(key)) {
            mLeaveScheduleModelDictionary.remove(key);
        }
    }

    /**
     * Replaces the whole selection with the given list; entries that share a key keep only the
     * last one, and no LiveData update is sent.
     */
    public void updateLeaveScheduleModelsFromNewLeaveScheduleActivity(ArrayList<LeaveScheduleModel> leaveScheduleModels) {
        mLeaveScheduleModelDictionary.clear();

        for(LeaveScheduleModel lsm : leaveScheduleModels) {
            mLeaveScheduleModelDictionary.put(lsm.getKey(), lsm);
        }
    }

    public boolean isSelected(LeaveScheduleModel leaveScheduleModel) {
        return mLeaveScheduleModelDictionary.containsKey(leaveScheduleModel.getKey());
    }

    /**
     * Selected rows get the map's own model instance, so the row and the map hold the same object;
     * unselected rows have their current model reset.
     */
    public void updateSelection(ArrayList<LeaveTimeBlockViewModel> timeBlockList) {
        for(LeaveTimeBlockViewModel model : timeBlockList) {

            String key = model.getLeaveScheduleModel().getKey();
            if (mLeaveScheduleModelDictionary.containsKey(key)) {
                model.setSelected(true);
                model.setLeaveScheduleModel(mLeaveScheduleModelDictionary.get(key));
            } else {
                model.setSelected(false);
                model.getLeaveScheduleModel().reset();
            }
        }
    }

    /**
     * Returns a new list, so changing it leaves the map alone; its order follows HashMap iteration
     * and is unspecified.
     */
    public ArrayList<LeaveScheduleModel> getLeaveScheduleModels() {
        return new ArrayList<>(mLeaveScheduleModelDictionary.values());
    }

    /**
     * Returns the map itself, so changes made through it alter the selection that every other
     * method sees.
     */
    public HashMap<String, LeaveScheduleModel> getLeaveScheduleModelDictionary() {
        return mLeaveScheduleModelDictionary;
    }

    /**
     * Builds the selectable time blocks from the events of every calendar day except the last,
     * with all blackout periods cut out. The given model is dropped from the selection when it
     * no longer matches any remaining block.
     */
    public ArrayList<LeaveTimeBlockViewModel> getLeaveTimeBlockViewModels(ArrayList<CalendarData> calendarDataList, LeaveScheduleModel newLeaveScheduleModel) {
        int length = calendarDataList.size();

        ArrayList<TimeIntervalModel> blocks = new ArrayList<>();
        ArrayList<TimeIntervalModel> blackouts = new ArrayList<>();

        for(int i = 0; i < length; i++) {
            CalendarData calendarData = calendarDataList.get(i);


            // Events of the last day are skipped, but that day's blackouts below are still
            // collected and applied to the tree.
            if(i < length -1) {

                for (EventData eventData : calendarData.getEvent_data()) {
                    try {
                        blocks.add(new TimeIntervalModel(eventData));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            for(BlackoutData blackoutData : calendarData.getBlackout_data()) {

                try {
                    blackouts.add(new TimeIntervalModel(blackoutData, calendarData.getDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }


        // Every blackout is applied to the tree before the surviving intervals are read back.
        CenteredIntervalTree tree = CenteredIntervalTree.constructCenteredIntervalTree(blocks);

        for(TimeIntervalModel tim : blackouts) {
            tree.filterByBlackoutDate(tim);
        }

        ArrayList<TimeIntervalModel> filteredTimeBlocks = tree.getTimeIntervals();

        // A null model passes this check, so nothing is removed.
        if(!isSelectedLeaveScheduleModelInFilteredTime(filteredTimeBlocks, newLeaveScheduleModel)) {
            removeLeaveScheduleModel(newLeaveScheduleModel);
        }

        ArrayList<LeaveTimeBlockViewModel> leaveTimeBlockViewModels = new ArrayList<>();
        ArrayList<String> oldKeys = new ArrayList<>();
        for(TimeIntervalModel tim : filteredTimeBlocks) {
            // Each row gets a fresh model carrying the interval's id, and that model is kept when
            // the block is not selected.
            LeaveScheduleModel lsm = new LeaveScheduleModel(tim.getFromDate(),tim.getToDate());
            lsm.setId(tim.getId());
            LeaveTimeBlockViewModel leaveTimeBlockViewModel = new LeaveTimeBlockViewModel(lsm);

            leaveTimeBlockViewModel.setDate(lsm.getFromDate());
            leaveTimeBlockViewModel.setFromTime(lsm.getFromTime());
            leaveTimeBlockViewModel.setToTime(lsm.getToTime());
            leaveTimeBlockViewModel.setOvernightDay(lsm.getOvernightDay());

            if(mLeaveScheduleModelDictionary.containsKey(tim.getKey())) {
                leaveTimeBlockViewModel.setSelected(true);
                LeaveScheduleModel selectedLeaveScheduleModel = mLeaveScheduleModelDictionary.get(tim.getKey());
                // When the interval's key is not just its from and to dates concatenated, a model
                // built from those dates replaces the stored selection. addLeaveScheduleModel then
                // posts it to observers and, in SINGLE_SELECT mode, clears the map first.
                if(!tim.getKey().equals(tim.getFromDate().toString() + tim.getToDate().toString())) {
                    selectedLeaveScheduleModel = new LeaveScheduleModel(tim.getFromDate(), tim.getToDate());
                    oldKeys.add(tim.getKey());
                    addLeaveScheduleModel(selectedLeaveScheduleModel);
                }
                leaveTimeBlockViewModel.setLeaveScheduleModel(selectedLeaveScheduleModel);

            } else {
                leaveTimeBlockViewModel.setSelected(false);
            }

            leaveTimeBlockViewModels.add(leaveTimeBlockViewModel);
        }

        // Old keys are removed only after the loop, so another block with the same key still finds
        // its selection during the pass.
        for(String key : oldKeys) {
            mLeaveScheduleModelDictionary.remove(key);
        }

        return leaveTimeBlockViewModels;
    }

    /**
     * Works like the calendar-data builder, but takes already parsed event and blackout intervals.
     * Each model in leaveScheduleModels that matches no surviving block is dropped; null entries
     * are skipped.
     */
    public ArrayList<LeaveTimeBlockViewModel> getLeaveTimeBlockViewModels(ArrayList<TimeIntervalModel> calendarTimeIntervalModels, ArrayList<TimeIntervalModel> blackoutTimeIntervalModels, ArrayList<LeaveScheduleModel> leaveScheduleModels) {

        CenteredIntervalTree tree = CenteredIntervalTree.constructCenteredIntervalTree(calendarTimeIntervalModels);

        for(TimeIntervalModel tim : blackoutTimeIntervalModels) {
            tree.filterByBlackoutDate(tim);
        }

        ArrayList<TimeIntervalModel> filteredTimeBlocks = tree.getTimeIntervals();

        for(LeaveScheduleModel newLeaveScheduleModel : leaveScheduleModels) {
            if (!isSelectedLeaveScheduleModelInFilteredTime(filteredTimeBlocks, newLeaveScheduleModel)) {
                removeLeaveScheduleModel(newLeaveScheduleModel);
            }
        }

        ArrayList<LeaveTimeBlockViewModel> leaveTimeBlockViewModels = new ArrayList<>();
        ArrayList<String> oldKeys = new ArrayList<>();
        for(TimeIntervalModel tim : filteredTimeBlocks) {
            LeaveScheduleModel lsm = new LeaveScheduleModel(tim.getFromDate(),tim.getToDate());
            lsm.setId(tim.getId());
            LeaveTimeBlockViewModel leaveTimeBlockViewModel = new LeaveTimeBlockViewModel(lsm);

            leaveTimeBlockViewModel.setDate(lsm.getFromDate());
            leaveTimeBlockViewModel.setFromTime(lsm.getFromTime());
            leaveTimeBlockViewModel.setToTime(lsm.getToTime());
            leaveTimeBlockViewModel.setOvernightDay(lsm.getOvernightDay());

            if(mLeaveScheduleModelDictionary.containsKey(tim.getKey())) {
                leaveTimeBlockViewModel.setSelected(true);
                LeaveScheduleModel selectedLeaveScheduleModel = mLeaveScheduleModelDictionary.get(tim.getKey());
                if(!tim.getKey().equals(tim.getFromDate().toString() + tim.getToDate().toString())) {
                    selectedLeaveScheduleModel = new LeaveScheduleModel(tim.getFromDate(), tim.getToDate());
                    // The interval's id is carried over, matching the id set on the row's fresh
                    // model.
                    selectedLeaveScheduleModel.setId(tim.getId());
                    oldKeys.add(tim.getKey());
                    addLeaveScheduleModel(selectedLeaveScheduleModel);
                }
                leaveTimeBlockViewModel.setLeaveScheduleModel(selectedLeaveScheduleModel);

            } else {
                leaveTimeBlockViewModel.setSelected(false);
            }

            leaveTimeBlockViewModels.add(leaveTimeBlockViewModel);
        }

        for(String key : oldKeys) {
            mLeaveScheduleModelDictionary.remove(key);
        }


        return leaveTimeBlockViewModels;
    }

    /**
     * Parses the events of every day but the last. A list with zero or one day yields an empty
     * result.
     */
    public ArrayList<TimeIntervalModel> getCalendarTimeIntervalModels(ArrayList<CalendarData> calendarDataList) {
        int length = calendarDataList.size();

        ArrayList<TimeIntervalModel> blocks = new ArrayList<>();

        for(int i = 0; i < length; i++) {
            CalendarData calendarData = calendarDataList.get(i);


            if(i < length -1) {

                for (EventData eventData : calendarData.getEvent_data()) {
                    try {
                        blocks.add(new TimeIntervalModel(eventData));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return blocks;
    }

    /**
     * Unlike the event list, blackouts are read from every day including the last, and each is
     * tied to its day's date.
     */
    public ArrayList<TimeIntervalModel> getBlackoutTimeIntervalModels(ArrayList<CalendarData> calendarDataList) {
        int length = calendarDataList.size();

        ArrayList<TimeIntervalModel> blackouts = new ArrayList<>();

        for(int i = 0; i < length; i++) {
            CalendarData calendarData = calendarDataList.get(i);
            for(BlackoutData blackoutData : calendarData.getBlackout_data()) {

                try {
                    blackouts.add(new TimeIntervalModel(blackoutData, calendarData.getDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return blackouts;
    }

    /**
     * A linear scan that compares the model's key with each interval's key, so both classes must
     * build keys in the same format for a selection to survive. A null model counts as present.
     */
    private boolean isSelectedLeaveScheduleModelInFilteredTime(ArrayList<TimeIntervalModel> parsedTimeIntervals , LeaveScheduleModel leaveScheduleModel) {
        if(leaveScheduleModel == null)
            return true;
        String newSelectedLeaveScheduleKey = leaveScheduleModel.getKey();

        for(TimeIntervalModel tim: parsedTimeIntervals) {
            if(tim.getKey().equals(newSelectedLeaveScheduleKey))
                return true;
        }
        return false;
    }

    /**
     * Builds the block list without the tree: the events of each day except the last are cut by
     * the blackouts of that day and the next through excludeBlackout. Rows built here get no id,
     * and the selection is looked up by the new model's key without changing the map.
     */
    public ArrayList<LeaveTimeBlockViewModel> getLeaveTimeBlockViewModels1(ArrayList<CalendarData> calendarDataList) {
        ArrayList<LeaveTimeBlockViewModel> leaveTimeBlockViewModels = new ArrayList<>();
        int length = calendarDataList.size();

        ArrayList<TimeIntervalModel> blocks = new ArrayList<>();

        for(int i = 0; i < length-1; i++) {
            ArrayList<BlackoutModel> currentBlackouts = new ArrayList<>();
            ArrayList<BlackoutModel> nextBlackouts = new ArrayList<>();
            for(BlackoutData blackoutData : calendarDataList.get(i).getBlackout_data()) {

                try {
                    currentBlackouts.add(new BlackoutModel(blackoutData, calendarDataList.get(i).getDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            for(BlackoutData blackoutData : calendarDataList.get(i+1).getBlackout_data()) {
                try {
                    nextBlackouts.add(new BlackoutModel(blackoutData, calendarDataList.get(i+1).getDate()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            CalendarData calendarData = calendarDataList.get(i);
            for(EventData eventData : calendarData.getEvent_data()) {

                try {
                    TimeIntervalModel timeIntervalModel = new TimeIntervalModel(eventData);
                    // Blackouts dated on the next day are merged in, so they cut this day's events
                    // wherever the times overlap.
                    currentBlackouts.addAll(nextBlackouts);
                    blocks.addAll(excludeBlackout(timeIntervalModel, currentBlackouts));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }

        for(TimeIntervalModel timeIntervalModel : blocks) {
            LeaveScheduleModel leaveScheduleModel = new LeaveScheduleModel(timeIntervalModel.getFromDate(),timeIntervalModel.getToDate());
            LeaveTimeBlockViewModel leaveTimeBlockViewModel = new LeaveTimeBlockViewModel(leaveScheduleModel);

            leaveTimeBlockViewModel.setDate(leaveScheduleModel.getFromDate());
            leaveTimeBlockViewModel.setFromTime(leaveScheduleModel.getFromTime());
            leaveTimeBlockViewModel.setToTime(leaveScheduleModel.getToTime());
            leaveTimeBlockViewModel.setOvernightDay(leaveScheduleModel.getOvernightDay());

            if(mLeaveScheduleModelDictionary.containsKey(leaveScheduleModel.getKey())) {
                leaveTimeBlockViewModel.setSelected(true);
                leaveTimeBlockViewModel.setLeaveScheduleModel(mLeaveScheduleModelDictionary.get(leaveScheduleModel.getKey()));
            } else {
                leaveTimeBlockViewModel.setSelected(false);
            }

            leaveTimeBlockViewModels.add(leaveTimeBlockViewModel);

        }

        return leaveTimeBlockViewModels;
    }

    /**
     * Splits the source interval around each blackout in turn and returns the remaining pieces.
     * For 09:00–17:00 with a blackout of 12:00–13:00, the result is 09:00–12:00 and 13:00–17:00.
     * With 08:00–10:00 it is 10:00–17:00 alone, and a blackout covering the whole interval leaves
     * nothing.
     */
    private ArrayList<TimeIntervalModel> excludeBlackout(TimeIntervalModel sourceTimeInterval, ArrayList<BlackoutModel> blackoutModels) {
        ArrayList<TimeIntervalModel> res = new ArrayList<>();
        res.add(sourceTimeInterval);

        for(BlackoutModel blackoutModel : blackoutModels) {
            // Walking backwards means that pieces appended in this pass, and the shift caused by
            // remove(i), only touch indices above i, which have already been visited.
            for(int i = res.size() - 1; i >= 0; i-- ) {
                TimeIntervalModel timeIntervalModel = res.get(i);
                // The comparisons are strict, so an interval that only touches the blackout, such
                // as one ending at 17:00 against a blackout starting at 17:00, is kept whole.
                if(timeIntervalModel.getFromDate().compareTo(blackoutModel.getToDate()) < 0 && timeIntervalModel.getToDate().compareTo(blackoutModel.getFromDate()) > 0) {
                    if(blackoutModel.getFromDate().compareTo(timeIntervalModel.getFromDate()) > 0) {
                        res.add(new TimeIntervalModel(timeIntervalModel.getFromDate(), blackoutModel.getFromDate()));
                    }
                    if(blackoutModel.getToDate().compareTo(timeIntervalModel.getToDate()) < 0) {
                        res.add(new TimeIntervalModel(blackoutModel.getToDate(), timeIntervalModel.getToDate()));
                    }
                    // The split interval is removed after its pieces are added; when no piece was
                    // added, it simply disappears.
                    res.remove(i);

                }
            }
        }
        return res;
    }

    /**
     * Collects, from every day including the last, a model for each event whose staff list
     * contains staffId. Events that fail to parse are logged and skipped.
     */
    private ArrayList<LeaveScheduleModel> getLeaveScheduleModels(ArrayList<CalendarData> calendarDataList, int staffId) {
        ArrayList<LeaveScheduleModel> leaveScheduleModels = new ArrayList<>();
        for (CalendarData calendarData : calendarDataList) {
            for (EventData event : calendarData.getEvent_data()) {
                if (staffInEventData(event, staffId)) {
                    try {
                        leaveScheduleModels.add(new LeaveScheduleModel(event));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return leaveScheduleModels;
    }

    /**
     * Matches on the int staff id, so an event with an empty staff list never matches.
     */
    private boolean staffInEventData(EventData eventData, int staff_id) {
        for (StaffData staffData : eventData.getStaffs()) {
            if (staffData.getStaff_id() == staff_id)
                return true;
        }
        return false;
    }
}
