/*
 * Tree-list adapter for picking people, where each row has a checkbox, an optional icon and a
 * name. Check state can be set in bulk from comma-separated id strings or by tapping a row. A tap
 * reports to the listener the ids of the leaf nodes under the tapped node, together with the new
 * state. Tree building, expanding and the per-node setChecked logic come from the
 * TreeRecyclerAdapter base class.
 */
package com.evdatix.qtt.ui.adapter.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.multilevel.treelist.Node;
import com.multilevel.treelist.TreeRecyclerAdapter;
import com.evdatix.qtt.R;

import java.util.List;

public class SimpleTreeRecyclerAdapter extends TreeRecyclerAdapter {
    private OnSelectChangeListener onCheckChangeListener;


    public SimpleTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, int pIcon, int eIcon) {
        super(mTree, context, datas, defaultExpandLevel, pIcon, eIcon);
    }

    public SimpleTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    /**
     * Checks every node whose id, as a string, matches one of the comma-separated ids; for "3,7"
     * nodes 3 and 7 are checked and unknown ids are ignored. Null or empty input does nothing.
     */
    public void setChecked(String ids) {
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        String[] idArr = ids.split(",");
        List<Node> allNodes = getAllNodes();
        for (Node node : allNodes) {
            for (String id : idArr) {
                if (id.equals(node.getId().toString())) {
                    setChecked(node, true);
                }
            }
        }
    }

    /**
     * Works like setChecked(String) but clears the matching nodes instead.
     */
    public void setUnChecked(String ids) {
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        String[] idArr = ids.split(",");
        List<Node> allNodes = getAllNodes();
        for (Node node : allNodes) {
            for (String id : idArr) {
                if (id.equals(node.getId().toString())) {
                    setChecked(node, false);
                }
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = new MyHoder(View.inflate(mContext, R.layout.item_for_select_people, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final Node node, RecyclerView.ViewHolder viewHolder, int position) {
        final MyHoder holder = (MyHoder) viewHolder;

        // The listener is set again on every bind because holders are recycled between nodes, and
        // it must capture the node now shown. A CheckBox toggles itself before its click listener
        // runs, so isChecked already gives the new state.
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setChecked(node, holder.cb.isChecked());
                if (onCheckChangeListener != null) {
                    onCheckChangeListener.selectChange(getCheckedChangeIds(node), holder.cb.isChecked());
                }
            }
        });

        if (node.isChecked()) {
            holder.cb.setChecked(true);
        } else {
            holder.cb.setChecked(false);
        }
        // An icon of -1 means none; INVISIBLE rather than GONE keeps the icon's space, so the
        // label stays in the same place.
        if (node.getIcon() == -1) {
            holder.icon.setVisibility(View.INVISIBLE);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(node.getIcon());
        }
        holder.label.setText(node.getName());
    }

    /**
     * 得到所有子节点id拼接（遍历子节点对象）
     */
    public <T, B> String getCheckedChangeIds(Node<T, B> curNode) {

        // Recurses down to the leaves and joins only leaf ids. A node with leaf child 4 and a
        // branch holding leaves 5 and 6 yields "4,5,6", and a leaf yields just its own id.
        StringBuilder sb = new StringBuilder();
        if (!curNode.isLeaf()) {
            for (Node node : curNode.getChildren()) {
                String ids = getCheckedChangeIds(node);
                if (!TextUtils.isEmpty(sb)) {
                    sb.append(",");
                }
                sb.append(ids);
            }
        } else {
            if (!TextUtils.isEmpty(sb)) {
                sb.append(",");
            }
            sb.append(curNode.getId().toString());
        }

        return sb.toString();
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public SimpleTreeRecyclerAdapter setOnSelectChangeListener(OnSelectChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
        return this;
    }

    class MyHoder extends RecyclerView.ViewHolder {

        public CheckBox cb;
        public TextView label;
        public ImageView icon;

        public MyHoder(View itemView) {
            super(itemView);
            cb = (CheckBox) itemView.findViewById(R.id.cb_check);
            label = (TextView) itemView.findViewById(R.id.tv_name);
            icon = (ImageView) itemView.findViewById(R.id.icon);
        }
    }

    public interface OnSelectChangeListener {
        void selectChange(String selectIds, boolean isChecked);
    }
}
