package com.evdatix.qtt.ui.adapter.constacts.tree;

import com.evdatix.qtt.mvp.model.entity.ContactsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the contacts tree: its children (linked by NodeHelper), its depth (roots are level 1)
 * and whether it is expanded.
 */
public abstract class Node<T> {
    private final List<Node> childrenList = new ArrayList<>();
    private int level = 1;
    private boolean isExpand;

    public abstract T get_id();

    public abstract T get_parentId();

    public abstract ContactsModel getContactsModel();

    public int get_level() {
        return level;
    }

    void set_level(int level) {
        this.level = level;
    }

    public List<Node> get_childrenList() {
        return childrenList;
    }

    public boolean isLeaf() {
        return childrenList.isEmpty();
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setIsExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }
}
