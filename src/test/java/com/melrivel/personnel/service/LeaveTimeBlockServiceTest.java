package com.melrivel.personnel.service;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrivel.personnel.model.submodel.CalendarData;
import com.melrivel.personnel.viewModel.LeaveTimeBlockViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/**
 * The leave, switch and substitute screens offer a shift's time blocks with every blackout cut
 * out of them.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveTimeBlockServiceTest {

    /**
     * Every shift shares one hr_sched_data_id. Only the times differ.
     */
    private static String work(String from, String fromTime, String to, String toTime) {
        return "{\"calendar_type_id\":\"3\",\"calendar_type_name\":\"Work\",\"hr_sched_data_id\":\"77001\","
                + "\"from_date\":\"" + from + "\",\"from_time\":\"" + fromTime + "\","
                + "\"to_date\":\"" + to + "\",\"to_time\":\"" + toTime + "\",\"staffs\":[]}";
    }

    /**
     * Each day carries exactly one blackout. The date has the " 12:00:00 AM" suffix the service
     * parses.
     */
    private static String day(String date, String blackoutFrom, String blackoutTo, String... events) {
        return "{\"date\":\"" + date + " 12:00:00 AM\",\"is_holiday\":false,\"holiday_name\":\"\","
                + "\"blackout_data\":[{\"from_time\":\"" + blackoutFrom + "\",\"to_time\":\"" + blackoutTo
                + "\",\"staff_type\":\"Officer\"}],\"event_data\":[" + String.join(",", events) + "]}";
    }

    @Test
    public void shiftsAreSplitAroundTheBlackoutsOfTheirDayAndOfTheNextDay() {
        // As GetCalendar returns them. The last day lends only its blackout: its own shift is
        // not offered, but its 02:00-03:00 blackout cuts the night shift that runs into it.
        String json = "[" + day("03/05/2024", "12:00", "13:00",
                        work("03/05/2024", "08:00", "03/05/2024", "17:00"),
                        work("03/05/2024", "22:00", "03/06/2024", "06:00"))
                + "," + day("03/06/2024", "02:00", "03:00",
                        work("03/06/2024", "08:00", "03/06/2024", "17:00")) + "]";
        // The 12:00-13:00 blackout splits the day shift in two. The night shift ends at
        // Wednesday's 02:00 blackout, which adds the "( Wed )" suffix, and resumes at 03:00.
        assertEquals("[Tue 5 08:00-12:00, Tue 5 13:00-17:00, Tue 5 22:00-02:00( Wed ), Wed 6 03:00-06:00]",
                blocks(json));
    }

    @Test
    public void aShiftInsideAnotherIsCutWithIt() {
        // The 08:00-13:00 shift shares a tree node with the 09:00-10:00 one it holds, and only
        // the 08:00-13:00 one reaches into the 12:00-14:30 blackout.
        String json = "[" + day("03/05/2024", "12:00", "14:30",
                        work("03/05/2024", "14:00", "03/05/2024", "15:00"),
                        work("03/05/2024", "09:00", "03/05/2024", "10:00"),
                        work("03/05/2024", "08:00", "03/05/2024", "13:00"))
                + "," + day("03/06/2024", "23:00", "23:30") + "]";
        // The trailing Wednesday only supplies a 23:00 blackout that touches nothing. The
        // 14:00-15:00 shift loses its first half hour to the blackout.
        assertEquals("[Tue 5 08:00-12:00, Tue 5 09:00-10:00, Tue 5 14:30-15:00]", blocks(json));
    }

    @Test
    public void aShiftWhollyInsideTheBlackoutIsRemovedWhateverItsPlaceInTheTree() {
        // The 10:00-11:00 shift sits below the 09:00 one, off the tree's paths to the
        // blackout's two ends.
        String json = "[" + day("03/05/2024", "08:30", "12:30",
                        work("03/05/2024", "12:00", "03/05/2024", "13:00"),
                        work("03/05/2024", "09:00", "03/05/2024", "09:30"),
                        work("03/05/2024", "10:00", "03/05/2024", "11:00"))
                + "," + day("03/06/2024", "23:00", "23:30") + "]";
        // The 09:00-09:30 and 10:00-11:00 shifts lie within 08:30-12:30 and vanish. 12:00-13:00
        // keeps 12:30-13:00.
        assertEquals("[Tue 5 12:30-13:00]", blocks(json));
    }

    @Test
    public void aBlackoutOverTheRootShiftAndTheNextCutsBoth() {
        // The root's 12:00-13:00 shift goes whole, and the root takes the 14:00-18:00 shift of
        // the node after it. In a hash set the two nodes' order changes from run to run, so the
        // same blocks are asked for eight times.
        String json = "[" + day("03/05/2024", "11:00", "15:00",
                        work("03/05/2024", "12:00", "03/05/2024", "13:00"),
                        work("03/05/2024", "08:00", "03/05/2024", "09:00"),
                        work("03/05/2024", "14:00", "03/05/2024", "18:00"))
                + "," + day("03/06/2024", "23:00", "23:30") + "]";
        for (int run = 0; run < 8; run++) {
            // 12:00-13:00 lies wholly in 11:00-15:00. 14:00-18:00 keeps 15:00-18:00.
            assertEquals("[Tue 5 08:00-09:00, Tue 5 15:00-18:00]", blocks(json));
        }
    }

    @Test
    public void aShiftHoldingTheStartOfTheRootsNewShiftIsCutLater() {
        // Tuesday's blackout empties the root, which takes the 14:00-15:00 shift from under the
        // 16:00 node; the 13:30-16:30 shift held at that node holds 14:00 too.
        String json = "[" + day("03/05/2024", "12:00", "13:00",
                        work("03/05/2024", "12:00", "03/05/2024", "13:00"),
                        work("03/05/2024", "08:00", "03/05/2024", "09:00"))
                + "," + day("03/06/2024", "13:00", "13:45",
                        work("03/06/2024", "16:00", "03/06/2024", "17:00"),
                        work("03/06/2024", "13:30", "03/06/2024", "16:30"),
                        work("03/06/2024", "14:00", "03/06/2024", "15:00"))
                + "," + day("03/07/2024", "23:00", "23:30") + "]";
        // Tuesday's 12:00-13:00 shift is blacked out whole. Wednesday's 13:00-13:45 blackout trims
        // only 13:30-16:30.
        assertEquals("[Tue 5 08:00-09:00, Wed 6 13:45-16:30, Wed 6 14:00-15:00, Wed 6 16:00-17:00]", blocks(json));
    }

    private static String blocks(String json) {
        // The TypeToken subclass keeps the element type, so Gson builds CalendarData objects
        // rather than maps.
        ArrayList<CalendarData> days = new Gson().fromJson(json, new TypeToken<ArrayList<CalendarData>>() {}.getType());
        ArrayList<String> blocks = new ArrayList<>();
        for (LeaveTimeBlockViewModel block : new LeaveTimeBlockService().getLeaveTimeBlockViewModels(days, null)) {
            // The overnight suffix is empty for same-day blocks and "( Wed )" for blocks ending on
            // the next day.
            blocks.add(block.getDate() + " " + block.getFromTime() + "-" + block.getToTime() + block.getOvernightDay());
        }
        return blocks.toString();
    }
}
