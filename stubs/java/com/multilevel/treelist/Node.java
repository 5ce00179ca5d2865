// Stand-in for the multilevel tree list's node: one entry of a flat list, linked to its parent by pId.
package com.multilevel.treelist;

import java.util.ArrayList;
import java.util.List;

public class Node<T, B> {
    final T id, parentId;
    private final String name;
    private final B bean;
    int icon = -1, level;
    boolean checked, expand;
    final List<Node> children = new ArrayList<>();

    public Node(T id, T pId, String name, B bean) {
        this.id = id;
        this.parentId = pId;
        this.name = name;
        this.bean = bean;
    }

    public T getId() {
        return id;
    }

    public T getPId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public B getBean() {
        return bean;
    }

    /** The expand/collapse icon, -1 for a leaf or when the adapter has no icons. */
    public int getIcon() {
        return icon;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public List<Node> getChildren() {
        return children;
    }
}
