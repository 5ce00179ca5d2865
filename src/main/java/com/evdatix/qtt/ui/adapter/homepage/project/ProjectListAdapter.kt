/*
 * Fills project list rows from ProjectListEntity with the customer name, a type label looked up by
 * defendType, the maintainer name, the start time and the content. One adapter-wide status picks
 * the icon for every row. A row tap goes to onCallBack with its position and entity.
 */
package com.evdatix.qtt.ui.adapter.homepage.project

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.evdatix.qtt.R
import com.evdatix.qtt.databinding.ItemProjectListNewBinding
import com.evdatix.qtt.mvvm.model.project.ProjectListEntity
import com.evdatix.qtt.ui._base_new.BaseVBRVAdapter
import com.evdatix.qtt.ui._base_new.BaseVBRVVH
import com.evdatix.qtt.ui.fragment.homepage.xiaoguan.ProjectListFragment

class ProjectListAdapter(mContext: Context, list: List<ProjectListEntity>) : BaseVBRVAdapter<ProjectListEntity, ItemProjectListNewBinding>(mContext, list as MutableList<ProjectListEntity>){

    var onCallBack : OnCallBack?= null
    /**
     * "1" shows ic_client_list_icon on every row and any other value shows the not-selected icon;
     * a change only affects rows bound afterwards.
     */
    var status = "1";
    override fun getViewBinding(parent: ViewGroup, viewType: Int): ItemProjectListNewBinding {
        var binding = ItemProjectListNewBinding.inflate(LayoutInflater.from(mContext),parent,false)
        return binding

    }

    override fun convert(
        vh: BaseVBRVVH<ItemProjectListNewBinding>,
        position: Int,
        data: ProjectListEntity
    ) {
        vh.vb.tvClientName.text = data.customer?.customerName;
        // A missing or empty entry in the fragment's type map leaves the label blank, clearing any
        // text a reused row held.
        val tp = ProjectListFragment.mapProjectType.get(data.defendType)
        if (null!=tp&& tp.isNotEmpty()){
            vh.vb.tvType.text = tp
        }else{
            vh.vb.tvType.text = ""
        }

        vh.vb.tvWeiHuRen.text = data.defendUser?.name;
        if ("1".equals(status)){
            vh.vb.ivIcon.setImageResource(R.drawable.ic_client_list_icon);
        }else{
            vh.vb.ivIcon.setImageResource(R.drawable.ic_client_list_icon_no_selected);
        }

        vh.vb.tvCreateDate.text = data.startTime;

        vh.vb.tvContent.text = data.defendSituactionContent;
        vh.vb.llMain.setOnClickListener {

            // Taps are ignored while no callback is set.
            if (null!=onCallBack)
                onCallBack!!.onItemClick(position,data)
        }
    }


    interface OnCallBack{
        fun onItemClick(position: Int,data:ProjectListEntity)
    }
}
