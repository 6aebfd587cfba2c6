package com.melrivel.personnel.structure;

import com.melrivel.personnel.model.localmodel.TimeIntervalModel;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;

import static org.junit.Assert.assertEquals;

/**
 * The balanced interval tree cuts blackouts out of the intervals it holds, like the one the leave
 * blocks use. Times are minutes.
 */
public class BalancedCenteredIntervalTreeTest {

    private static TimeIntervalModel interval(long from, long to) {
        // Minutes become epoch milliseconds, so interval(10, 20) runs from 600000 to 1200000 ms.
        return new TimeIntervalModel(new Date(from * 60000), new Date(to * 60000));
    }

    private static BalancedCenteredIntervalTree tree(long... fromTo) {
        ArrayList<TimeIntervalModel> intervals = new ArrayList<>();
        for (int i = 0; i < fromTo.length; i += 2) {
            // Arguments pair up as from, to; an odd count throws on the missing end.
            intervals.add(interval(fromTo[i], fromTo[i + 1]));
        }
        BalancedCenteredIntervalTree tree = new BalancedCenteredIntervalTree();
        tree.add(intervals);
        return tree;
    }

    private static String cut(BalancedCenteredIntervalTree tree, long... blackouts) {
        for (int i = 0; i < blackouts.length; i += 2) {
            // Blackouts are cut in the order given, and what is left is printed back in minutes,
            // as "[10-15]".
            tree.filterByBlackoutDate(interval(blackouts[i], blackouts[i + 1]));
        }
        ArrayList<String> intervals = new ArrayList<>();
        for (TimeIntervalModel model : tree.getTimeIntervals()) {
            intervals.add(model.getFromDate().getTime() / 60000 + "-" + model.getToDate().getTime() / 60000);
        }
        return intervals.toString();
    }

    @Test
    public void aTreeStillWorksAfterAnotherIsMade() {
        BalancedCenteredIntervalTree first = tree(10, 20);
        // This tree is built and dropped; cutting the first tree must not be affected by it.
        tree(30, 40);
        // The 15-25 blackout trims 10-20 to 10-15.
        assertEquals("[10-15]", cut(first, 15, 25));
    }

    @Test
    public void aNodeKeepsItsIntervalsByStartAndByEnd() {
        // Both share the node's pivot; the one ending later comes after.
        assertEquals("[10-15, 10-20]", cut(tree(10, 15, 10, 20)));
        // 5-12 joins the node of 10-40 last by its end, which must not hide 10-40's end from the
        // 30-55 blackout.
        assertEquals("[5-12, 10-30, 55-60]", cut(tree(50, 60, 10, 40, 5, 12), 30, 55));
    }

    @Test
    public void aBlackoutReachesNodesOffThePathsToItsEnds() {
        // 30-35 and 50-55 sit under 20 and 60, off the paths to 18 and to 65.
        assertEquals("[10-15, 70-75]",
                cut(tree(40, 45, 20, 25, 60, 65, 10, 15, 30, 35, 50, 55, 70, 75), 18, 65));
    }

    @Test
    public void aNodeEmptiedByABlackoutIsPassedByTheNext() {
        // 5-25 removes all of 10-20, so 30-40 then meets a node holding nothing.
        assertEquals("[]", cut(tree(10, 20), 5, 25, 30, 40));
    }

    @Test
    public void intervalsStayFoundWhenTheTreeRotates() {
        // Adding 140-150 lifts 120 above 80, whose 80-170 holds 120.
        assertEquals("[80-160, 120-130, 140-150, 165-170]", cut(tree(80, 170, 120, 130, 140, 150), 160, 165));
        // Adding 110-150, what 100-110 leaves of 50-150, lifts 80 above 60 before 60-120 is cut.
        assertEquals("[50-100, 60-100, 80-90, 110-120, 110-150]", cut(tree(60, 120, 80, 90, 50, 150), 100, 110));
    }
}
