/*
 * Holds one node of a centered interval tree: a pivot date, left, right and parent links, and the
 * same intervals kept in two lists under two orderings. addInterval inserts into both lists
 * together. replace copies another node's pivot and intervals but leaves the links alone, so a
 * node can take over its successor's content without moving in the tree.
 */
package com.melrivel.personnel.structure;

import com.melrivel.personnel.model.localmodel.TimeIntervalModel;

import java.util.ArrayList;
import java.util.Date;

public class CITNode {

    private Date mPivotPoint = null;

    private CITNode mLeftNode = null;
    private CITNode mRightNode = null;
    private CITNode mParentNode = null;

    private ArrayList<TimeIntervalModel> mSortedByFromIntervals = new ArrayList<>();

    private ArrayList<TimeIntervalModel> mSortedByToIntervals = new ArrayList<>();

    /**
     * Fills this node's own lists instead of taking the other node's list objects, so later edits
     * to one node's lists do not change the other's.
     */
    public void replace(CITNode node){
        this.mPivotPoint = node.getPivotPoint();
        this.mSortedByFromIntervals.clear();
        this.mSortedByFromIntervals.addAll(node.getSortedByFromIntervals());
        this.mSortedByToIntervals.clear();
        this.mSortedByToIntervals.addAll(node.getSortedByToIntervals());
    }

    public void addInterval(TimeIntervalModel interval) {
        mSortedByFromIntervals.add(insertedFromIndex(interval), interval);
        mSortedByToIntervals.add(insertedToIndex(interval), interval);
    }

    /**
     * Linear scan: the interval goes before the first element whose compareFromTo against it is
     * positive, so elements comparing equal stay ahead and ties keep insertion order; with no such
     * element it goes last.
     */
    private int insertedFromIndex(TimeIntervalModel interval) {
        if(mSortedByFromIntervals.size() == 0) {
            return 0;
        }
        for(int i = 0; i < mSortedByFromIntervals.size(); i++) {
            if(mSortedByFromIntervals.get(i).compareFromTo(interval) > 0) {
                return i;
            }
        }
        return mSortedByFromIntervals.size();
    }

    /**
     * Same scan for the second list, stopping at the first element whose compareToFrom against the
     * new interval is negative.
     */
    private int insertedToIndex(TimeIntervalModel interval) {
        if(mSortedByToIntervals.size() == 0) {
            return 0;
        }
        for(int i = 0; i < mSortedByToIntervals.size(); i++) {
            if(mSortedByToIntervals.get(i).compareToFrom(interval) < 0) {
                return i;
            }
        }
        return mSortedByToIntervals.size();
    }

    public Date getPivotPoint() {
        return mPivotPoint;
    }

    public CITNode getLeftNode() {
        return mLeftNode;
    }

    public CITNode getRightNode() {
        return mRightNode;
    }

    public void setLeftNode(CITNode leftNode) {
        this.mLeftNode = leftNode;
    }

    public void setRightNode(CITNode rightNode) {
        this.mRightNode = rightNode;
    }

    public void setPivotPoint(Date pivotPoint) {
        this.mPivotPoint = pivotPoint;
    }

    /**
     * Returns the leftmost node of the right subtree; a right child must exist, because it is
     * dereferenced before the loop.
     */
    public CITNode findMin() {
        // select min from right node
        CITNode parent = this.getRightNode();
        CITNode child = this.getRightNode().getLeftNode();

        while (child != null) {
            parent = child;
            child = child.getLeftNode();
        }

        return parent;
    }

    public ArrayList<TimeIntervalModel> getSortedByFromIntervals() {
        return mSortedByFromIntervals;
    }

    public ArrayList<TimeIntervalModel> getSortedByToIntervals() {
        return mSortedByToIntervals;
    }

    public CITNode getParentNode() {
        return mParentNode;
    }

    /**
     * Stores the given list object itself, unsorted, so its order is whatever the caller gives.
     */
    public void setSortedByFromIntervals(ArrayList<TimeIntervalModel> intervals) {
        this.mSortedByFromIntervals = intervals;
    }

    public void setSortedByToIntervals(ArrayList<TimeIntervalModel> intervals) {
        this.mSortedByToIntervals = intervals;
    }

    public void setParentNode(CITNode parentNode){
        this.mParentNode =  parentNode;
    }
}
