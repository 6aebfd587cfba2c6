/*
 * Builds and edits a centered interval tree of TimeIntervalModel. Each CITNode keeps the intervals
 * that contain its pivot date, while intervals wholly after the pivot go right and those wholly
 * before go left. Construction recurses over the input list, and add places single intervals
 * later. filterByBlackoutDate cuts a blackout range out of the stored intervals: it collects
 * candidate nodes, splits each hit interval into its remaining pieces, reinserts those pieces from
 * the root and removes nodes left empty. Every edit starts from mRootNode, which remove reassigns
 * when the root itself goes away.
 */
package com.melrivel.personnel.structure;

import android.util.Log;

import com.melrivel.personnel.model.localmodel.TimeIntervalModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

public class CenteredIntervalTree {

    /**
     * Null for a tree built from an empty list, or once the last node has been removed.
     */
    private CITNode mRootNode = null;

    public void setRootNode(CITNode rootNode) {
        this.mRootNode = rootNode;
    }

    /**
     * An empty list gives a tree with a null root, and getTimeIntervals on it returns an empty
     * list.
     */
    public static CenteredIntervalTree constructCenteredIntervalTree(ArrayList<TimeIntervalModel> intervals) {

        if(intervals.size() == 0) {
            return new CenteredIntervalTree();
        }

        CenteredIntervalTree resultCenteredIntervalTree = new CenteredIntervalTree();
        CITNode rootNode = traversalConstruction(intervals);
        resultCenteredIntervalTree.setRootNode(rootNode);

        return resultCenteredIntervalTree;
    }

    /**
     * The pivot is the from date of the list's first interval, so the tree's shape follows the
     * input order and is not balanced. In a list sorted by start date, later intervals that start
     * after the first one and do not contain its start all go right, so the tree can become a
     * chain.
     */
    private static CITNode traversalConstruction(ArrayList<TimeIntervalModel> intervals){

        if(intervals.size() == 0){
            return null;
        }

        ArrayList<TimeIntervalModel> leftIntervals = new ArrayList<>();
        ArrayList<TimeIntervalModel> rightIntervals = new ArrayList<>();

        CITNode node = new CITNode();

        Date pivotPoint = intervals.get(0).getFromDate();
        node.setPivotPoint(pivotPoint);

        for (TimeIntervalModel interval : intervals) {

            if(interval.intersect(pivotPoint)) {
                node.addInterval(interval);
            }
            else if(interval.getFromDate().after(pivotPoint)) {
                rightIntervals.add(interval);
            }
            else if(interval.getToDate().before(pivotPoint)) {
                leftIntervals.add(interval);
            }
            else {
                // Reached only when an interval neither contains the pivot, nor starts after it,
                // nor ends before it; such an interval is logged and left out of the tree.
                Log.d("CenteredIntervalTree", "time interval doesn't belong anywhere");
            }
        }

        // Each side is built from its own sublist and linked back through the parent pointer,
        // which remove relies on to relink children.
        CITNode leftTree = traversalConstruction(leftIntervals);

        if(leftTree != null){
            leftTree.setParentNode(node);
        }
        node.setLeftNode(leftTree);

        CITNode rightTree = traversalConstruction(rightIntervals);

        if(rightTree != null){
            rightTree.setParentNode(node);
        }
        node.setRightNode(rightTree);

        return node;
    }

    public ArrayList<TimeIntervalModel> getTimeIntervals() {
        return getTimeIntervals(mRootNode);
    }

    /**
     * In-order walk: left subtree, then this node's intervals in from-sorted order, then right
     * subtree.
     */
    private ArrayList<TimeIntervalModel> getTimeIntervals(CITNode node) {
        ArrayList<TimeIntervalModel> result = new ArrayList<>();
        if(node == null) {
            return result;
        }
        if(node.getLeftNode() != null){
            result.addAll(getTimeIntervals(node.getLeftNode()));
        }
        result.addAll(node.getSortedByFromIntervals());

        // use DFS
        if(node.getRightNode() != null) {
            result.addAll(getTimeIntervals(node.getRightNode()));
        }
        return result;
    }

    public void filterByBlackoutDate( TimeIntervalModel blackoutDate) {

        Date blackoutFromDate = blackoutDate.getFromDate();
        Date blackoutToDate = blackoutDate.getToDate();

        // Collects nodes that may overlap the blackout from both ends; the set drops a node found
        // by both walks so it is processed once. It runs from the latest pivot down, so a node
        // emptied with two children takes the content of its successor after that was filtered.
        ArrayList<CITNode> fromPivotResult = filterByBlackoutFromDate(mRootNode, blackoutFromDate, blackoutToDate);
        ArrayList<CITNode> toPivotResult = filterByBlackoutToDate(mRootNode, blackoutToDate);

        // The comparator orders nodes by pivot, latest first, and also decides sameness, so two
        // nodes with equal pivot dates count as one entry.
        Set<CITNode> totalSet = new TreeSet<>((first, second) -> second.getPivotPoint().compareTo(first.getPivotPoint()));

        totalSet.addAll(fromPivotResult);
        totalSet.addAll(toPivotResult);

        for(CITNode node : totalSet) {
            // iterate over a copy, the node's lists are modified inside the loop
            for(TimeIntervalModel intervalModel : new ArrayList<>(node.getSortedByFromIntervals())) {
                if(intervalModel.hasBlackout(blackoutDate)) {
                    node.getSortedByFromIntervals().remove(intervalModel);
                    node.getSortedByToIntervals().remove(intervalModel);
                    // The pieces of the interval outside the blackout are inserted from the root;
                    // one may land back in this node, but the loop walks a copy taken earlier, so
                    // it is not rechecked here.
                    ArrayList<TimeIntervalModel> validIntervals = intervalModel.excludeBlackout(blackoutDate);
                    add(mRootNode, validIntervals);
                }
            }
            if( node.getSortedByFromIntervals().size() == 0 ){
                remove(node);
            }
        }
    }

    /**
     * Collects nodes whose to-sorted list head ends after the blackout start, walking both sides
     * while the pivot lies inside the blackout; get(0) needs each reached node to hold at least
     * one interval.
     */
    private ArrayList<CITNode> filterByBlackoutFromDate(CITNode node, Date fromDate, Date toDate) {

        ArrayList<CITNode> result = new ArrayList<>();

        if(node == null){
            return result;
        }

        if(node.getSortedByToIntervals().get(0).getToDate().compareTo(fromDate) > 0) {
            result.add(node);
        }
        // Both sides are taken while the pivot lies inside the blackout, so nodes between the
        // paths to its two ends are reached too.
        if(toDate.compareTo(node.getPivotPoint()) > 0) {
            result.addAll(filterByBlackoutFromDate(node.getRightNode(), fromDate, toDate));
        }
        if(fromDate.compareTo(node.getPivotPoint()) < 0){
            result.addAll(filterByBlackoutFromDate(node.getLeftNode(), fromDate, toDate));
        }
        return result;
    }

    /**
     * Follows a single path toward the blackout end, collecting nodes whose from-sorted head
     * starts before it. Example: root pivot 10, its right child 20, toDate 15: it checks 10, goes
     * right since 15 is after 10, checks 20, then goes to 20's left child since 15 is before 20. A
     * pivot equal to toDate ends the walk.
     */
    private ArrayList<CITNode> filterByBlackoutToDate(CITNode node, Date toDate) {

        ArrayList<CITNode> result = new ArrayList<>();
        if(node == null) {
            return result;
        }
        if(node.getSortedByFromIntervals().get(0).getFromDate().compareTo(toDate) < 0){
            result.add(node);
        }
        if(toDate.compareTo(node.getPivotPoint()) > 0) {
            result.addAll(filterByBlackoutToDate(node.getRightNode(), toDate) );
        }
        else if(toDate.compareTo(node.getPivotPoint()) < 0){
            result.addAll(filterByBlackoutToDate(node.getLeftNode(), toDate));
        }
        return result;
    }

    /**
     * Each piece starts again from the given root, so pieces may end up in different nodes.
     */
    private void add(CITNode root, ArrayList<TimeIntervalModel> validIntervals) {
        for(TimeIntervalModel interval : validIntervals) {
            add(root, interval);
        }
    }

    /**
     * Walks down like a binary search tree insert: an interval containing the pivot stops at the
     * current node, one starting after it goes right, and one ending before it goes left. An empty
     * side gets a new leaf whose pivot is the interval's own from date. The root must not be null.
     * An interval that matches none of the three tests is dropped without a log, unlike in
     * construction.
     */
    private void add(CITNode root, TimeIntervalModel interval) {

        Date pivotPoint = root.getPivotPoint();
        if(interval.intersect(pivotPoint)) {
            root.addInterval(interval);
            return;
        }
        if(interval.getFromDate().compareTo(pivotPoint) > 0) {
            CITNode rightNode = root.getRightNode();
            if(rightNode == null){
                rightNode = new CITNode();
                rightNode.setPivotPoint(interval.getFromDate());
                rightNode.addInterval(interval);
                root.setRightNode(rightNode);
                rightNode.setParentNode(root);
            }
            else{
                add(rightNode, interval);
            }
        }
        if(interval.getToDate().compareTo(pivotPoint) < 0){
            CITNode leftNode = root.getLeftNode();
            if(leftNode == null){
                leftNode = new CITNode();
                leftNode.setPivotPoint(interval.getFromDate());
                leftNode.addInterval(interval);
                root.setLeftNode(leftNode);
                leftNode.setParentNode(root);
            }
            else{
                add(leftNode, interval);
            }
        }
    }

    /**
     * Unlinks a node from the tree, relinking any single child to the parent, or making it the
     * root when the node was the root.
     */
    private void remove(CITNode node){

        // Leaf: only the parent's matching link is cleared; a node with no parent is the root.
        if(node.getRightNode() == null && node.getLeftNode() == null){
            if(node.getParentNode() == null){
                mRootNode = null;
            }
            else if(node.getParentNode().getLeftNode() == node){
                node.getParentNode().setLeftNode(null);
            }
            else if (node.getParentNode().getRightNode() == node) {
                node.getParentNode().setRightNode(null);
            }
        }
        else if(node.getRightNode() == null && node.getLeftNode() != null) {
            CITNode parentNode = node.getParentNode();
            CITNode leftNode = node.getLeftNode();
            if(parentNode == null) {
                mRootNode = leftNode;
            }
            else if(parentNode.getLeftNode() == node) {
                parentNode.setLeftNode(leftNode);
            }
            else if(parentNode.getRightNode() == node) {
                parentNode.setRightNode(leftNode);
            }
            leftNode.setParentNode(parentNode);
        }
        else if(node.getRightNode() != null && node.getLeftNode() == null) {
            CITNode parentNode = node.getParentNode();
            CITNode rightNode = node.getRightNode();
            if(parentNode == null) {
                mRootNode = rightNode;
            }
            else if(parentNode.getLeftNode() == node) {
                parentNode.setLeftNode(rightNode);
            }
            else if(parentNode.getRightNode() == node) {
                parentNode.setRightNode(rightNode);
            }
            rightNode.setParentNode(parentNode);
        }
        else if(node.getRightNode() != null && node.getLeftNode() != null) {

            // minNode is the leftmost node of the right subtree, so it has no left child and the
            // recursive remove below takes the leaf or right-child branch, never this one again.
            CITNode minNode = node.findMin();

            // The node keeps its place and links and takes over the successor's pivot and
            // intervals; the successor's own node is then unlinked.
            node.replace(minNode);
            remove(minNode);

            // The nodes on the way down to it may hold intervals that contain its pivot, which
            // now belong to this node; a node they leave empty is removed too.
            for(CITNode pathNode = node.getRightNode(); pathNode != null; pathNode = pathNode.getLeftNode()) {
                for(TimeIntervalModel intervalModel : new ArrayList<>(pathNode.getSortedByFromIntervals())) {
                    if(intervalModel.intersect(node.getPivotPoint())) {
                        pathNode.getSortedByFromIntervals().remove(intervalModel);
                        pathNode.getSortedByToIntervals().remove(intervalModel);
                        node.addInterval(intervalModel);
                    }
                }
                if(pathNode.getSortedByFromIntervals().size() == 0) {
                    remove(pathNode);
                }
            }
        }
    }
}
