// Stand-in for the multilevel tree list's adapter: links the flat nodes into a tree by id/pId,
// shows the nodes whose ancestors are all expanded (indented by depth), toggles a node on a tap on
// its row, and checks or unchecks a node together with everything under it.
package com.multilevel.treelist;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class TreeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    private final List<Node> all = new ArrayList<>();
    private final List<Node> shown = new ArrayList<>();
    private final int defaultExpandLevel, iconExpand, iconNoExpand;

    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        this(mTree, context, datas, defaultExpandLevel, -1, -1);
    }

    /** iconExpand shows on a collapsed node (it can expand), iconNoExpand on an expanded one. */
    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel,
                               int iconExpand, int iconNoExpand) {
        mContext = context;
        this.defaultExpandLevel = defaultExpandLevel;
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        addData(datas);
    }

    public abstract void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Node node = shown.get(position);
        // Indented by depth from the row's own start padding, which the tag keeps.
        if (!(holder.itemView.getTag() instanceof Integer)) holder.itemView.setTag(holder.itemView.getPaddingStart());
        holder.itemView.setPaddingRelative((Integer) holder.itemView.getTag()
                        + (int) (node.level * 20 * mContext.getResources().getDisplayMetrics().density),
                holder.itemView.getPaddingTop(), holder.itemView.getPaddingEnd(), holder.itemView.getPaddingBottom());
        holder.itemView.setOnClickListener(v -> {
            if (node.isLeaf()) return;
            node.expand = !node.expand;
            refresh();
        });
        onBindViewHolder(node, holder, position);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        refresh(); // the caller may change expand states between construction and attaching
    }

    public List<Node> getAllNodes() {
        return all;
    }

    /** Adds nodes (any list of Node); the new ones start expanded above defaultExpandLevel. */
    public void addData(List datas) {
        List<Node> added = new ArrayList<>();
        for (Object o : datas) added.add((Node) o);
        all.addAll(added);
        for (Node n : all) n.children.clear();
        List<Node> roots = new ArrayList<>();
        for (Node n : all) {
            Node parent = null;
            for (Node p : all) if (p != n && p.id != null && p.id.equals(n.parentId)) parent = p;
            if (parent == null) roots.add(n);
            else parent.children.add(n);
        }
        setLevel(roots, 0);
        for (Node n : added) n.expand = n.level < defaultExpandLevel;
        refresh();
    }

    public void setChecked(Node node, boolean checked) {
        node.checked = checked;
        for (Object child : node.children) setChecked((Node) child, checked);
        notifyDataSetChanged();
    }

    private void setLevel(List<Node> nodes, int level) {
        for (Node n : nodes) {
            n.level = level;
            setLevel(n.children, level + 1);
        }
    }

    private void refresh() {
        shown.clear();
        for (Node n : all) if (n.level == 0) show(n);
        notifyDataSetChanged();
    }

    private void show(Node node) {
        node.icon = node.isLeaf() ? -1 : node.expand ? iconNoExpand : iconExpand;
        shown.add(node);
        if (node.expand) for (Object child : node.children) show((Node) child);
    }
}
