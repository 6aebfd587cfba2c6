/*
 * Stores one node of a red-black interval tree: a pivot date plus the intervals placed at that
 * pivot, held in two lists, one ordered for From and one for To. addInterval keeps both lists
 * ordered using linear insertion-point searches, and the tree class links nodes through the parent
 * and child setters. Empty children point to the tree's shared sentinel, built by the no-argument
 * constructor, so leaf tests compare against that single object. The grandparent, uncle, sibling
 * and successor helpers serve the tree's rebalancing and deletion.
 */
package com.melrivel.personnel.structure;

import com.melrivel.personnel.model.localmodel.TimeIntervalModel;

import java.util.ArrayList;
import java.util.Date;

// Balanced Centered Interval Tree 中的节点
public class BalancedCITNode {

    enum Color { // 定义颜色
        Red, Black
    }

    private Date mPivotPoint; // pivot 中心点

    private BalancedCITNode mLeftNode; // 左节点
    private BalancedCITNode mRightNode; // 右节点
    private BalancedCITNode mParentNode; // 父节点

    private Color mColor; // 颜色

    private ArrayList<TimeIntervalModel> mSortedByFromIntervals; // item 中区间按 From 的值排序
    private ArrayList<TimeIntervalModel> mSortedByToIntervals; // item 中区间按 To 的值排序

    /**
     * Children start as the tree's static sentinel.
     */
    public BalancedCITNode(Color color) {
        mPivotPoint = null;
        mLeftNode = BalancedCenteredIntervalTree.sNil;
        mRightNode = BalancedCenteredIntervalTree.sNil;
        mParentNode = null;
        mSortedByFromIntervals = new ArrayList<>();
        mSortedByToIntervals = new ArrayList<>();
        mColor = color;
    }

    /**
     * Builds the sentinel: its children are itself, so a walk that steps past a leaf stays on it,
     * and it is Black with no pivot and no interval lists.
     */
    public BalancedCITNode() {
        mLeftNode = this;
        mRightNode = this;
        mParentNode = null;
        mSortedByFromIntervals = null;
        mSortedByToIntervals = null;
        mColor = Color.Black;
    }

    // 替代 给删除使用
    public void replace(BalancedCITNode node) {
        // Copies only the pivot and the intervals from node; this node keeps its own links and
        // color, and its lists are refilled in place rather than shared with node.
        mPivotPoint = node.getPivotPoint();
        mSortedByFromIntervals.clear();
        mSortedByFromIntervals.addAll(node.getSortedByFromIntervals());
        mSortedByToIntervals.clear();
        mSortedByToIntervals.addAll(node.getSortedByToIntervals());
    }

    /**
     * Each list gets the same interval object at its own search position, so any removal has to
     * take it out of both lists.
     */
    public void addInterval(TimeIntervalModel interval) {
        mSortedByFromIntervals.add(insertedFromIndex(interval), interval);
        mSortedByToIntervals.add(insertedToIndex(interval), interval);
    }

    /**
     * Returns the first index whose element compares above the new interval by compareFromTo, so
     * the new one goes after any equal entries; if there is no such element it is appended.
     */
    private int insertedFromIndex(TimeIntervalModel interval) {
        if (mSortedByFromIntervals.size() == 0) {
            return 0;
        }

        for (int i = 0; i < mSortedByFromIntervals.size(); i++) {
            if (mSortedByFromIntervals.get(i).compareFromTo(interval) > 0) {
                return i;
            }
        }
        return mSortedByFromIntervals.size();
    }

    /**
     * Mirror search for the To list: stops at the first element whose compareToFrom against the
     * new interval is negative, and otherwise appends.
     */
    private int insertedToIndex(TimeIntervalModel interval) {
        if (mSortedByToIntervals.size() == 0) {
            return 0;
        }

        for (int i = 0; i < mSortedByToIntervals.size(); i++) {
            if (mSortedByToIntervals.get(i).compareToFrom(interval) < 0) {
                return i;
            }
        }
        return mSortedByToIntervals.size();
    }

    public Date getPivotPoint() {
        return mPivotPoint;
    }

    public BalancedCITNode getLeftNode() {
        return mLeftNode;
    }

    public BalancedCITNode getRightNode() {
        return mRightNode;
    }

    public void setLeftNode(BalancedCITNode leftNode) {
        mLeftNode = leftNode;
    }

    public void setRightNode(BalancedCITNode rightNode) {
        mRightNode = rightNode;
    }

    public void setPivotPoint(Date pivotPoint) {
        mPivotPoint = pivotPoint;
    }

    public BalancedCITNode getParentNode() {
        return mParentNode;
    }

    public Color getColor() {
        return mColor;
    }

    public void setColor(Color color) {
        mColor = color;
    }

    public void setParentNode(BalancedCITNode parentNode) {
        mParentNode = parentNode;
    }

    public ArrayList<TimeIntervalModel> getSortedByFromIntervals() {
        return mSortedByFromIntervals;
    }

    public void setSortedByFromIntervals(ArrayList<TimeIntervalModel> sortedByFromIntervals) {
        mSortedByFromIntervals = sortedByFromIntervals;
    }

    public ArrayList<TimeIntervalModel> getSortedByToIntervals() {
        return mSortedByToIntervals;
    }

    public void setSortedByToIntervals(ArrayList<TimeIntervalModel> sortedByToIntervals) {
        mSortedByToIntervals = sortedByToIntervals;
    }

    /**
     * True for the sentinel, and also for a Black node whose pivot has not been set yet.
     */
    public boolean isNull() {
        return (mPivotPoint == null && mColor == Color.Black);
    }

    public BalancedCITNode getGrandpa() {
        if (mParentNode == null) {
            return null;
        }

        return mParentNode.getParentNode();
    }

    /**
     * Null when there is no grandparent; otherwise the grandparent's other child, which may be the
     * sentinel.
     */
    public BalancedCITNode getUncle() {
        BalancedCITNode grandpa = getGrandpa();
        if (grandpa == null) {
            return null;
        }

        if (mParentNode == grandpa.getLeftNode()) {
            return grandpa.getRightNode();
        } else {
            return grandpa.getLeftNode();
        }
    }

    // 返回兄弟节点
    public BalancedCITNode getSibling() {
        // Requires a parent; the sibling returned may be the sentinel.
        if (mParentNode.getLeftNode() == this) {
            return mParentNode.getRightNode();
        } else {
            return mParentNode.getLeftNode();
        }
    }

    /**
     * Returns the leftmost node of the right subtree, which is the in-order successor when a right
     * child exists; with no right child the loop never runs and sNil comes back, because the
     * sentinel's left child is itself.
     */
    public BalancedCITNode findMin() {
        BalancedCITNode current = this.getRightNode();
        while (current.getLeftNode() != BalancedCenteredIntervalTree.sNil) {
            current = current.getLeftNode();
        }

        return current;
    }
}
