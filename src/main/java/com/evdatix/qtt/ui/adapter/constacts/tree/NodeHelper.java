package com.evdatix.qtt.ui.adapter.constacts.tree;

import java.util.ArrayList;
import java.util.List;

public class NodeHelper {
    /**
     * Links every node to its children (in list order) and sets the levels; returns the roots,
     * i.e. the nodes whose parent is not in the list, which are the rows shown before any expand.
     */
    public static List<Node> sortNodes(List<? extends Node> nodes) {
        List<Node> roots = new ArrayList<>();
        for (Node node : nodes) node.get_childrenList().clear();
        for (Node node : nodes) {
            Node parent = null;
            for (Node p : nodes) {
                if (p != node && p.get_id() != null && p.get_id().equals(node.get_parentId())) {
                    parent = p;
                    break;
                }
            }
            if (parent == null) roots.add(node);
            else parent.get_childrenList().add(node);
        }
        for (Node root : roots) setLevel(root, 1);
        return roots;
    }

    private static void setLevel(Node node, int level) {
        node.set_level(level);
        for (Object child : node.get_childrenList()) setLevel((Node) child, level + 1);
    }
}
