/*
 * Keeps time intervals in a centered interval tree balanced as a red-black tree: each node holds
 * the intervals that meet its pivot date, with earlier intervals to the left and later ones to the
 * right. Batch add walks down from the root and stores an interval at the first pivot it meets, or
 * else hangs a new Red node whose pivot is the interval's From date; fix then rebalances with
 * rotations that also lift intervals to the raised node. filterByBlackoutDate collects nodes
 * through two pivot-guided walks, cuts out each interval hit by the blackout and re-adds the
 * remaining pieces through add. All trees share the static sentinel for empty children.
 */
package com.melrivel.personnel.structure;

import com.melrivel.personnel.model.localmodel.TimeIntervalModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

// Balanced Centered Interval Tree
public class BalancedCenteredIntervalTree {

    /**
     * Shared by every tree instance, and made once, so the nodes of every tree compare against
     * the same sentinel.
     */
    public static final BalancedCITNode sNil = new BalancedCITNode();

    /**
     * Starts as sNil for an empty tree; rotations and fix update it when another node moves to the
     * top.
     */
    private BalancedCITNode mRoot;

    // 构造函数
    public BalancedCenteredIntervalTree() {
        mRoot = sNil;
    }

    // 获取 CIT 中所有区间
    public ArrayList<TimeIntervalModel> getTimeIntervals() {
        return getTimeIntervals(mRoot);
    }

    // 递归获取 CIT 中所有区间
    private ArrayList<TimeIntervalModel> getTimeIntervals(BalancedCITNode root) {
        // In-order walk: left subtree, then this node's intervals in From order, then the right
        // subtree; the sNil checks before each recursion only skip calls that would return an
        // empty list.
        ArrayList<TimeIntervalModel> timeIntervals = new ArrayList<>();

        if (root == sNil) {
            return timeIntervals;
        }

        // 获取左节点的 timeInts
        if (root.getLeftNode() != sNil) {
            timeIntervals.addAll(getTimeIntervals(root.getLeftNode()));
        }

        // 获取当前节点的 timeInts
        timeIntervals.addAll(root.getSortedByFromIntervals());

        // 获取右节点的 timeInts
        if (root.getRightNode() != sNil) {
            timeIntervals.addAll(getTimeIntervals(root.getRightNode()));
        }

        return timeIntervals;
    }

    // 过滤休假时间 blackout
    public void filterByBlackoutDate(TimeIntervalModel blackoutTime) {
        // Example in day numbers: root pivot 10, blackout [8,12]; the From walk goes both left and
        // right since 8 < 10 < 12, the To walk goes right only since 12 > 10, so both walks can
        // return the same node.
        Date blackoutFromDate = blackoutTime.getFromDate();
        Date blackoutToDate = blackoutTime.getToDate();
        ArrayList<BalancedCITNode> fromResult = filterByBlackoutFromDate(mRoot, blackoutFromDate, blackoutToDate);
        ArrayList<BalancedCITNode> toResult = filterByBlackoutToDate(mRoot, blackoutToDate);

        // 去掉重复
        Set<BalancedCITNode> needFiltNodes = new HashSet<>();
        // The set compares nodes by identity, since the node class defines no equals; its
        // iteration order does not matter because pieces are re-added only after the loop.
        needFiltNodes.addAll(fromResult);
        needFiltNodes.addAll(toResult);

        ArrayList<TimeIntervalModel> addModels = new ArrayList<>();
        for (BalancedCITNode node : needFiltNodes) {
            // 遍历副本，循环中会修改节点的区间列表
            for (TimeIntervalModel model : new ArrayList<>(node.getSortedByFromIntervals())) {
                if (model.hasBlackout(blackoutTime)) { // 有休假
                    // Removing from both lists keeps the node's two orderings holding the same
                    // intervals.
                    node.getSortedByFromIntervals().remove(model);
                    node.getSortedByToIntervals().remove(model);

                    // The parts of the interval outside the blackout go back through add.
                    addModels.addAll(model.excludeBlackout(blackoutTime));
                }
            }
        }
        // Only once every node is cut: a rotation on adding can move intervals between nodes.
        add(addModels);
    }

    // 筛选该时间区间的 fromDate 是否与 date 有 blackout
    private ArrayList<BalancedCITNode> filterByBlackoutFromDate(BalancedCITNode root, Date blackoutFromDate, Date blackoutToDate) {
        // Collects candidate nodes for the start side of the blackout, listing a node before its
        // right and then its left subtree; reaching sNil yields an empty list.
        ArrayList<BalancedCITNode> needHandleNodes = new ArrayList<>();

        if (root == sNil) {
            return needHandleNodes;
        }

        // A node emptied by a blackout or a rotation holds nothing to cut, but its pivot still
        // leads the walk.
        if (!root.getSortedByToIntervals().isEmpty()) {
            // 取最大值进行比较
            TimeIntervalModel model = root.getSortedByToIntervals().get(0);
            // Index 0 of the To list is treated as the latest end. A node is kept when anything in
            // it ends after the blackout starts.
            Date maxDate = model.getToDate();
            if (maxDate.compareTo(blackoutFromDate) > 0) {
                needHandleNodes.add(root);
            }
        }

        // Both sides are followed while the pivot lies inside the blackout, so nodes between the
        // paths to its two ends are reached too.
        if (blackoutToDate.compareTo(root.getPivotPoint()) > 0) {
            needHandleNodes.addAll(filterByBlackoutFromDate(root.getRightNode(), blackoutFromDate, blackoutToDate));
        }
        // In day numbers, with pivot 10: blackout [5,15] goes both ways, [12,20] only right, and
        // [2,6] only left, since 2 is before 10 but 6 is not after it.
        if (blackoutFromDate.compareTo(root.getPivotPoint()) < 0) {
            needHandleNodes.addAll(filterByBlackoutFromDate(root.getLeftNode(), blackoutFromDate, blackoutToDate));
        }

        return needHandleNodes;
    }

    // 筛选该时间区间的 toDate 是否与 date 有 blackout
    private ArrayList<BalancedCITNode> filterByBlackoutToDate(BalancedCITNode root, Date blackoutToDate) {
        // Follows a single path toward the blackout end and keeps each node on it whose earliest
        // start, index 0 of its From list, lies strictly before that end.
        ArrayList<BalancedCITNode> needHandleNodes = new ArrayList<>();

        if (root == sNil) {
            return needHandleNodes;
        }

        if (!root.getSortedByFromIntervals().isEmpty()) {
            // 取最小值进行比较
            TimeIntervalModel model = root.getSortedByFromIntervals().get(0);
            Date minDate = model.getFromDate();
            if (minDate.compareTo(blackoutToDate) < 0) {
                needHandleNodes.add(root);
            }
        }

        // A date equal to the pivot ends the recursion at this node.
        if (blackoutToDate.compareTo(root.getPivotPoint()) > 0) {
            needHandleNodes.addAll(filterByBlackoutToDate(root.getRightNode(), blackoutToDate));
        } else if (blackoutToDate.compareTo(root.getPivotPoint()) < 0) {
            needHandleNodes.addAll(filterByBlackoutToDate(root.getLeftNode(), blackoutToDate));
        }

        return needHandleNodes;
    }

    /**
     * Splices out a node in the usual red-black way: a node with at most one child is removed
     * itself, otherwise the successor from findMin is removed and its pivot and intervals are
     * copied into nodeToDelete, replacing that node's own.
     */
    private void rbDelete(BalancedCITNode nodeToDelete) {
        BalancedCITNode yNode;
        BalancedCITNode xNode;
        if (nodeToDelete.getLeftNode() == sNil || nodeToDelete.getRightNode() == sNil) {
            yNode = nodeToDelete;
        } else {
            yNode = nodeToDelete.findMin();
        }

        if (yNode.getLeftNode() != sNil) {
            xNode = yNode.getLeftNode();
        } else {
            xNode = yNode.getRightNode();
        }

        // When y has no children, xNode is sNil, and this sets the parent of the sentinel shared
        // by all trees.
        xNode.setParentNode(yNode.getParentNode());

        if (yNode.getParentNode() == null) {
            mRoot = xNode;
        } else if (yNode.getParentNode().getLeftNode() == yNode) {
            yNode.getParentNode().setLeftNode(xNode);
        } else {
            yNode.getParentNode().setRightNode(xNode);
        }

        if (yNode != nodeToDelete) {
            nodeToDelete.replace(yNode);
        }

        // Removing a Red node leaves every path's black count unchanged, so rbFixup is called only
        // after a Black node is removed.
        if (yNode.getColor() == BalancedCITNode.Color.Black) {
            rbFixup(xNode);
        }
    }

    private void rbFixup(BalancedCITNode node) {
        while (node != mRoot && node.getColor() == BalancedCITNode.Color.Black) {
        }
    }

    // 删除某个节点
    private void delete(BalancedCITNode toDelete) {
        // Unlinks a node with at most one non-sentinel child and moves that child into its place;
        // when a left child is present, it is the one kept.
        BalancedCITNode child;

        if (toDelete.getLeftNode() == sNil) {
            child = toDelete.getRightNode();
        } else {
            child = toDelete.getLeftNode();
        }

        // A node with no parent is the root: with no children the tree becomes empty, otherwise
        // the child becomes a Black root and no further balancing is needed.
        if (toDelete.getParentNode() == null) {
            if (toDelete.getLeftNode() == sNil) {
                if (toDelete.getRightNode() == sNil) {
                    mRoot = sNil;
                    return;
                }
            }

            // 删除的是 root
            child.setParentNode(null);
            mRoot = child;
            child.setColor(BalancedCITNode.Color.Black);
            return;
        }

        // 在这里修复需要删除节点位置
        if (toDelete.getParentNode().getLeftNode() == toDelete) {
            toDelete.getParentNode().setLeftNode(child);
        } else {
            toDelete.getParentNode().setRightNode(child);
        }

        // The parent link is written only to a real child, so the shared sentinel is left as it
        // is.
        if (child != sNil) {
            child.setParentNode(toDelete.getParentNode());
        }

        // Removing a Black node shortens each path through it by one black; painting a Red child
        // Black restores the count directly, otherwise delete_case rebalances starting from the
        // child.
        if (toDelete.getColor() == BalancedCITNode.Color.Black) { // 被删除的节点为黑色
            if (child.getColor() == BalancedCITNode.Color.Red) { // child 为红色
                child.setColor(BalancedCITNode.Color.Black);
            } else { // 删除后红黑树平衡处理
                delete_case(child);
            }
        }
    }

    // 删除后重新平衡红黑树
    private void delete_case(BalancedCITNode node) {
        // node 为新的 root
        if (node.getParentNode() == null) {
            node.setColor(BalancedCITNode.Color.Black);
            return;
        }

        // case 1: 兄弟为红色节点
        if (node.getSibling().getColor() == BalancedCITNode.Color.Red) {
            // Red sibling: the parent turns Red and the sibling Black, then the sibling is rotated
            // above the parent, so node gets a Black sibling and the cases below apply.
            node.getParentNode().setColor(BalancedCITNode.Color.Red);
            node.getSibling().setColor(BalancedCITNode.Color.Black);

            // 旋转
            if (node == node.getParentNode().getLeftNode()) {
                leftRotate(node.getSibling());
            } else {
                rightRotate(node.getSibling());
            }
        }

        // case 2: 父亲、兄弟、双侄子都是黑节点
        if (node.getParentNode().getColor() == BalancedCITNode.Color.Black
                && node.getSibling().getColor() == BalancedCITNode.Color.Black
                && node.getSibling().getLeftNode().getColor() == BalancedCITNode.Color.Black
                && node.getSibling().getRightNode().getColor() == BalancedCITNode.Color.Black) {
            // Painting the sibling Red removes one black from its side to match node's side; the
            // whole parent subtree is then one black short, so the check repeats from the parent.
            node.getSibling().setColor(BalancedCITNode.Color.Red);
            delete_case(node.getParentNode());
        } else if (node.getParentNode().getColor() == BalancedCITNode.Color.Red // case 3: 父亲为红色、兄弟为黑
                && node.getSibling().getColor() == BalancedCITNode.Color.Black
                && node.getSibling().getLeftNode().getColor() == BalancedCITNode.Color.Black
                && node.getSibling().getRightNode().getColor() == BalancedCITNode.Color.Black) {
            // Swapping the colors of a Red parent and a Black sibling adds a black on node's side
            // while the sibling's side keeps its count, which ends the rebalancing.
            node.getSibling().setColor(BalancedCITNode.Color.Red);
            node.getParentNode().setColor(BalancedCITNode.Color.Black);
        } else { // case 4. sibling is black, sl is red, sr is black
            if (node.getSibling().getColor() == BalancedCITNode.Color.Black) {
                if (node == node.getParentNode().getLeftNode() // case 4.1: node 为 parent 左节点, sibling 为黑，sl 为红，sr 为黑
                    && node.getSibling().getLeftNode().getColor() == BalancedCITNode.Color.Red
                    && node.getSibling().getRightNode().getColor() == BalancedCITNode.Color.Black) {
                    // Inner nephew Red: it is rotated above the sibling with the colors swapped,
                    // so the Red nephew ends on the outer side for the final rotation.
                    node.getSibling().setColor(BalancedCITNode.Color.Red);
                    node.getSibling().getLeftNode().setColor(BalancedCITNode.Color.Black);
                    rightRotate(node.getSibling().getLeftNode());
                } else if (node == node.getParentNode().getRightNode() // case 4.2: node 为 parent 右节点, sibling 为黑，sl 为黑，sr 为红
                        && node.getSibling().getLeftNode().getColor() == BalancedCITNode.Color.Black
                        && node.getSibling().getRightNode().getColor() == BalancedCITNode.Color.Red) {
                    node.getSibling().setColor(BalancedCITNode.Color.Red);
                    node.getSibling().getRightNode().setColor(BalancedCITNode.Color.Black);
                    leftRotate(node.getSibling().getRightNode());
                }
            }

            // sibling 和 parent 交换颜色
            node.getSibling().setColor(node.getParentNode().getColor());
            node.getParentNode().setColor(BalancedCITNode.Color.Black);

            // The outer nephew turns Black and the sibling is rotated into the parent's place,
            // which gives node's side the missing black while the sibling's side keeps its count.
            if (node == node.getParentNode().getLeftNode()) { // left rotate
                node.getSibling().getRightNode().setColor(BalancedCITNode.Color.Black);
                leftRotate(node.getSibling());
            } else { // right rotate
                node.getSibling().getLeftNode().setColor(BalancedCITNode.Color.Black);
                rightRotate(node.getSibling());
            }
        }
    }

    // 批量添加时间区间
    public void add(ArrayList<TimeIntervalModel> timeIntervals) {
        if (timeIntervals.size() == 0) {
            return;
        }

        // For an empty tree, the first interval's From date becomes the Black root's pivot and the
        // interval is stored there directly; the rest go through the recursive add. Example: [3,7]
        // then [9,12] gives root pivot 3, and [9,12] starts after 3, so unless it meets that pivot
        // it hangs as a Red right child with pivot 9.
        if (mRoot == sNil) { // mRoot 为空
            mRoot = new BalancedCITNode(BalancedCITNode.Color.Black);
            mRoot.setPivotPoint(timeIntervals.get(0).getFromDate());
            mRoot.addInterval(timeIntervals.get(0));
            for (int i = 1; i < timeIntervals.size(); i++) {
                add(mRoot, timeIntervals.get(i));
            }
        } else { // mRoot 不为空
            for (int i = 0; i < timeIntervals.size(); i++) {
                add(mRoot, timeIntervals.get(i));
            }
        }
    }

    // 添加新节点
    // parent: 新插入节点的父节点
    // node: 需要补充新插入节点的节点
    // model: 需要插入的时间区间
    // isLeft: 新插入节点 为  父节点的左节点或右节点
    private void add(BalancedCITNode parent, BalancedCITNode node, TimeIntervalModel model, boolean isLeft) {
        // Same placement as add(root, interval), but the parent and side are carried down, so the
        // new node is linked where the walk left the tree; a null parent makes it the root.
        if (node == sNil) { // 添加新节点
            BalancedCITNode newNode = new BalancedCITNode(BalancedCITNode.Color.Red);
            newNode.setPivotPoint(model.getFromDate());
            newNode.addInterval(model);

            // 如果 parent 为空，表示添加的这个节点是 root
            if (parent == null) {
                mRoot = newNode;
            } else {
                if (isLeft) {
                    parent.setLeftNode(newNode);
                } else {
                    parent.setRightNode(newNode);
                }

                newNode.setParentNode(parent);
            }

            fix(newNode); // 需要修复红黑树
            return; // 这里需要 return
        }

        Date pivotPoint = node.getPivotPoint();
        if (model.intersect(pivotPoint)) { // model 与节点重叠
            node.addInterval(model);
            return; // 这里也需要 return
        }

        if (model.getFromDate().compareTo(pivotPoint) > 0) { // 新添加的区间在 pivotPoint 之后
            add(node, node.getRightNode(), model, false); // 遍历右节点
        }

        if (model.getToDate().compareTo(pivotPoint) < 0) { // 新添加的区间在 pivotPoint 之前
            add(node, node.getLeftNode(), model, true); // 遍历左节点
        }
    }

    // add 需要插入的节点
    private void add(BalancedCITNode root, TimeIntervalModel timeInt) {
        // Places one interval: at the first node on the path whose pivot it meets, or else in a
        // new Red leaf whose pivot is the interval's From date; when From is not after To, at most
        // one of the two branches below runs.
        Date rootPivot = root.getPivotPoint();

        if (timeInt.intersect(rootPivot)) { // 两个区间有交集
            root.addInterval(timeInt); // 将区间添加给节点
            return;
        }

        if (timeInt.getFromDate().compareTo(rootPivot) > 0) { // time 在 root 右边
            BalancedCITNode right = root.getRightNode();
            if (right == sNil) {
                BalancedCITNode node = new BalancedCITNode(BalancedCITNode.Color.Red);
                node.setPivotPoint(timeInt.getFromDate());
                node.addInterval(timeInt);
                root.setRightNode(node);
                node.setParentNode(root);

                fix(node);
            } else {
                add(right, timeInt);
            }
        }

        if (timeInt.getToDate().compareTo(rootPivot) < 0) {
            BalancedCITNode left = root.getLeftNode();
            if (left == sNil) {
                BalancedCITNode node = new BalancedCITNode(BalancedCITNode.Color.Red);
                // The left leaf also takes the interval's From date as pivot. Example: parent
                // pivot 10 and interval [2,6]; 6 is before 10, so the new leaf gets pivot 2.
                node.setPivotPoint(timeInt.getFromDate());
                node.addInterval(timeInt);
                root.setLeftNode(node);
                node.setParentNode(root);

                fix(node);
            } else {
                add(left, timeInt);
            }
        }
    }

    // 重新平衡红黑树
    private void fixedRedBlackTree(BalancedCITNode node) {
        // Insertion rebalancing driven by the uncle found through getUncle(parent); if node is the
        // root or its parent is Black, nothing needs to change.
        BalancedCITNode parent = node.getParentNode();

        // 当 node 为 root 时，不需要做进一步操作
        if (parent == null) {
            return;
        }

        // 如果父节点为黑色，新插入为红色，这种情况下，红黑平衡验证
        if (parent.getColor() == BalancedCITNode.Color.Black) {
            return;
        }

        // node 为红色，parent 为红色，在 CBT 中
        BalancedCITNode uncleNode = null;
        try {
            uncleNode = getUncle(parent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Red uncle: parent and uncle turn Black and the grandparent turns Red, keeping black
        // counts, and the check repeats from the grandparent, whose own parent may be Red.
        if (uncleNode.getColor() == BalancedCITNode.Color.Red) {
            parent.setColor(BalancedCITNode.Color.Black);
            uncleNode.setColor(BalancedCITNode.Color.Black);
            parent.getParentNode().setColor(BalancedCITNode.Color.Red);
            fixedRedBlackTree(parent.getParentNode());
        } else if (uncleNode.getColor() == BalancedCITNode.Color.Black && parent.getRightNode() == node) {
            leftRotate(node); // 左旋平衡
            node.setColor(BalancedCITNode.Color.Black);

            BalancedCITNode grandFather = node.getParentNode();
            if (grandFather != null) {
                grandFather.setColor(BalancedCITNode.Color.Red);
                rightRotate(grandFather); // 右旋平衡
            }
        } else if (uncleNode.getColor() == BalancedCITNode.Color.Black && parent.getLeftNode() == node) {
            parent.setColor(BalancedCITNode.Color.Black);

            BalancedCITNode grandFather = parent.getParentNode();
            if (grandFather != null) {
                grandFather.setColor(BalancedCITNode.Color.Red);
                rightRotate(grandFather); // 右旋平衡
            }
        }
    }

    // 修复 Interval Tree
    private void fix(BalancedCITNode node) {
        // Reaching the root ends the walk: the node is recorded as mRoot and painted Black, which
        // also absorbs a Red pushed up by the uncle case.
        if (node.getParentNode() == null) { // node 为 root
            mRoot = node;
            node.setColor(BalancedCITNode.Color.Black);
            return;
        }

        // parent 为红色时
        if (node.getParentNode().getColor() == BalancedCITNode.Color.Red) {
            // Only a Red parent breaks the rules, since new nodes are Red; with the root kept
            // Black, a Red parent has a parent of its own, and an absent uncle is sNil, which
            // counts as Black.
            BalancedCITNode uncle = node.getUncle();
            if (uncle.getColor() == BalancedCITNode.Color.Red) { // uncle 为红
                node.getParentNode().setColor(BalancedCITNode.Color.Black); // father 设为黑
                uncle.setColor(BalancedCITNode.Color.Black); // uncle 设为黑
                node.getGrandpa().setColor(BalancedCITNode.Color.Red); // grandfather 设为红
                fix(node.getGrandpa()); // 将 grandfather fix
            } else if (node.getParentNode().getRightNode() == node
                    && node.getGrandpa().getLeftNode() == node.getParentNode()) { // node 在 father 右, father 在 grandfather 左
                // Zig-zag: two rotations raise node above both its parent and grandparent; node
                // then turns Black, with the old parent on its left and the old grandparent on its
                // right, both Red.
                leftRotate(node); // 左旋使 node 置于 father 之上
                rightRotate(node); // 右旋使 node 置于 grandfather 之上
                node.setColor(BalancedCITNode.Color.Black); // node 变成黑色
                node.getLeftNode().setColor(BalancedCITNode.Color.Red); // 左孩子变成红色
                node.getRightNode().setColor(BalancedCITNode.Color.Red); // 右孩子变成红色
            } else if (node.getParentNode().getLeftNode() == node
                    && node.getGrandpa().getRightNode() == node.getParentNode()) { // node 在 father 左，father 在 grandfather 右
                // Mirror zig-zag: here the old grandparent ends on node's left and the old parent
                // on its right.
                rightRotate(node); // 右旋使 node 置于 father 之上
                leftRotate(node); // 左旋使 node 置于 grandfather 之上
                node.setColor(BalancedCITNode.Color.Black);
                node.getLeftNode().setColor(BalancedCITNode.Color.Red);
                node.getRightNode().setColor(BalancedCITNode.Color.Red);
            } else if (node.getParentNode().getLeftNode() == node
                    && node.getGrandpa().getLeftNode() == node.getParentNode()) { // node 在 father 左, father 在 grandfather 左
                // Straight line on the left: the parent, now Black, is rotated above the
                // grandparent, now Red, so the subtree keeps a single Black at its top.
                node.getParentNode().setColor(BalancedCITNode.Color.Black);
                node.getGrandpa().setColor(BalancedCITNode.Color.Red);
                rightRotate(node.getParentNode());
            } else if (node.getParentNode().getRightNode() == node
                    && node.getGrandpa().getRightNode() == node.getParentNode()) {
                node.getParentNode().setColor(BalancedCITNode.Color.Black);
                node.getGrandpa().setColor(BalancedCITNode.Color.Red);
                leftRotate(node.getParentNode());
            }
        }
    }

    /**
     * Raises node, which must be its parent's right child, above that parent; a node with no
     * parent is only recorded as the root. The parent takes node's old left subtree as its right
     * child, and liftIntervals then moves intervals from the lowered parent up to node, e.g.
     * [8,15] at pivot 10 moves up to a raised pivot 14 when intersect reports it meeting 14.
     */
    private void leftRotate(BalancedCITNode node) {
        if (node.getParentNode() == null) {
            mRoot = node;
            return;
        }

        BalancedCITNode parent = node.getParentNode();
        BalancedCITNode grandFather = node.getGrandpa();

        BalancedCITNode leftTree = node.getLeftNode();
        parent.setRightNode(leftTree);
        if (leftTree != sNil) {
            leftTree.setParentNode(parent);
        }
        node.setLeftNode(parent);

        parent.setParentNode(node);
        // Checked before node's own parent link is rewritten, so mRoot follows the raised node
        // when the old parent was the root.
        if (mRoot == parent) {
            mRoot = node;
        }

        node.setParentNode(grandFather);
        if (grandFather != null) {
            if (grandFather.getLeftNode() == parent) {
                grandFather.setLeftNode(node);
            } else {
                grandFather.setRightNode(node);
            }
        }
        liftIntervals(parent, node);
    }

    /**
     * Mirror of leftRotate for a node that is its parent's left child; it has no branch for a
     * missing parent, so node must have one.
     */
    private void rightRotate(BalancedCITNode node) {
        BalancedCITNode parent = node.getParentNode();
        BalancedCITNode grandFather = node.getGrandpa();

        BalancedCITNode rightTree = node.getRightNode();
        parent.setLeftNode(rightTree);
        if (rightTree != sNil) {
            rightTree.setParentNode(parent);
        }
        node.setRightNode(parent);

        parent.setParentNode(node);
        if (mRoot == parent) {
            mRoot = node;
        }

        node.setParentNode(grandFather);
        if (grandFather != null) {
            if (grandFather.getLeftNode() == parent) {
                grandFather.setLeftNode(node);
            } else {
                grandFather.setRightNode(node);
            }
        }
        liftIntervals(parent, node);
    }

    // The lowered node's intervals that contain the raised node's pivot move up to it, as every
    // interval has to sit at the highest node whose pivot it contains.
    private void liftIntervals(BalancedCITNode lowered, BalancedCITNode raised) {
        // Walks a copy because matching intervals are removed from the list being read;
        // addInterval places each one at its sorted position in raised.
        for (TimeIntervalModel model : new ArrayList<>(lowered.getSortedByFromIntervals())) {
            if (model.intersect(raised.getPivotPoint())) {
                lowered.getSortedByFromIntervals().remove(model);
                lowered.getSortedByToIntervals().remove(model);
                raised.addInterval(model);
            }
        }
    }

    // 左旋转
    private void leftRotate(BalancedCITNode rightNode, BalancedCITNode parentNode, BalancedCITNode gNode) {
        // Rotates rightNode above parentNode and hangs it under gNode through replace; unlike the
        // one-argument rotations, it moves no intervals.
        BalancedCITNode leftTree = rightNode.getLeftNode();
        parentNode.setRightNode(leftTree); // 设置 left tree 为 pivot 右节点
        leftTree.setParentNode(parentNode); // 设置 pivot 为 leftTree 的 parent

        replace(gNode, parentNode, rightNode);

        rightNode.setLeftNode(parentNode); // 设置 pivot 为 node 左节点
        parentNode.setParentNode(rightNode); // 设置 node 为 pivot 的 parent

        if (parentNode == mRoot) { // 如果 pivot 为 mRoot
            mRoot = rightNode; // 替换掉 mRoot
        }
    }

    // 右旋转
    private void rightRotate(BalancedCITNode intentNode, BalancedCITNode leftNode, BalancedCITNode parentNode, BalancedCITNode gNode) {
        // Moves leftNode into parentNode's slot under parentNode's own parent; gNode is not read.
        replace(parentNode.getParentNode(), parentNode, leftNode);

        BalancedCITNode rightTree = null;
        try {
            rightTree = otherChild(leftNode, intentNode); // 获取 leftNode 中 intentNode 之外的另一子树
        } catch (Exception e) {
            e.printStackTrace();
        }
        // parentNode's left becomes the subtree taken from leftNode; the next replace still finds
        // rightTree listed under leftNode and puts parentNode in that slot.
        replace(parentNode, leftNode, rightTree);

        replace(leftNode, rightTree, parentNode);

        if (parentNode == mRoot) {
            mRoot = leftNode;
        }
    }

    // 获取伯父节点
    private BalancedCITNode getUncle(BalancedCITNode parent) throws Exception {
        // Returns sNil when parent is the root, so a node with no grandparent sees a Black uncle.
        BalancedCITNode grandFather = parent.getParentNode();
        if (grandFather == null) {
            return sNil;
        } else {
            return otherChild(grandFather, parent);
        }
    }

    // 找到另一支，这里会抛出异常
    private BalancedCITNode otherChild(BalancedCITNode parent, BalancedCITNode child) throws Exception {
        // Matches by identity and throws a plain Exception when child is under neither link,
        // meaning the parent and child links disagree.
        if (parent.getLeftNode() == child) {
            return parent.getRightNode();
        } else if (parent.getRightNode() == child) {
            return parent.getLeftNode();
        } else {
            throw new Exception();
        }
    }

    // 用 newNode 替换 parentNode 的子节点 oldNode，并设置 newNode 的父节点
    private void replace(BalancedCITNode parentNode, BalancedCITNode oldNode, BalancedCITNode newNode) {
        // When oldNode is neither child no link changes, yet newNode's parent is still set to
        // parentNode.
        if (parentNode.getLeftNode() == oldNode) {
            parentNode.setLeftNode(newNode);
        } else if (parentNode.getRightNode() == oldNode) {
            parentNode.setRightNode(newNode);
        }

        newNode.setParentNode(parentNode);
    }
}
