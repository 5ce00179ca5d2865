/*
 * Concrete binding for ac_apply_meet that attaches the form's click listeners to its two
 * variables. mapBindings fills a 24-slot array: the root goes at slot 0, and each view with an id
 * goes at its slot in sViewsWithIds. The private constructor hands those views to the base fields.
 * The activity owns dirty bit 0x1 and the view model owns 0x2, while invalidateAll also sets a
 * shared bit, 0x4. A setter sets its own bit and requests a rebind; executeBindings takes and
 * clears all flags under the lock, then resets only the listeners whose bits were set.
 */
package com.evdatix.qtt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdatix.qtt.BR;
import com.evdatix.qtt.R;

public class AcApplyMeetBindingImpl extends AcApplyMeetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped through a table; the title bar is found as a plain slot
        // view and bound afterwards.
        sIncludes = null;
        // Slot 0 is the root; each id below gets the next slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_bar, 1);
        sViewsWithIds.put(R.id.et_title, 2);
        sViewsWithIds.put(R.id.tv_title_limit, 3);
        sViewsWithIds.put(R.id.tv_start_time, 4);
        sViewsWithIds.put(R.id.tv_end_time, 5);
        sViewsWithIds.put(R.id.tv_room, 6);
        sViewsWithIds.put(R.id.rb_qrcode, 7);
        sViewsWithIds.put(R.id.rb_sd, 8);
        sViewsWithIds.put(R.id.tv_minutes_people, 9);
        sViewsWithIds.put(R.id.rv_minutes, 10);
        sViewsWithIds.put(R.id.tv_host_people, 11);
        sViewsWithIds.put(R.id.rv_host, 12);
        sViewsWithIds.put(R.id.tv_discipline, 13);
        sViewsWithIds.put(R.id.tv_select_people, 14);
        sViewsWithIds.put(R.id.tv_people_number, 15);
        sViewsWithIds.put(R.id.rv_people, 16);
        sViewsWithIds.put(R.id.tv_copy_people, 17);
        sViewsWithIds.put(R.id.rv_copy, 18);
        sViewsWithIds.put(R.id.et_introduction, 19);
        sViewsWithIds.put(R.id.tv_content_limit, 20);
        sViewsWithIds.put(R.id.cb_sms, 21);
        sViewsWithIds.put(R.id.cb_app, 22);
        sViewsWithIds.put(R.id.btn_apply, 23);
    }

    public AcApplyMeetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root plus the 23 views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private AcApplyMeetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes views in the alphabetical order of its fields, so each index
        // here must match that id's slot in sViewsWithIds; for example, btnApply is slot 23 and
        // etTitle is slot 2. The title bar slot holds the included layout's root view, which is
        // wrapped in an LCommonTitleBarBinding.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[23]
            , (android.widget.CheckBox) bindings[22]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[2]
            , (bindings[1] != null) ? LCommonTitleBarBinding.bind((View) bindings[1]) : null
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, so data binding can find the binding from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x7 sets both variable bits and the shared bit 0x4, so the first executeBindings
                // sets every listener.
                mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a variable bit or the shared one, means executeBindings has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids come from the generated BR class; any other id leaves both variables unchanged
        // and makes the method return false.
        if (BR.activity == variableId) {
            setActivity((com.evdatix.qtt.ui.activity.home.meeting.ApplyMeetActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.evdatix.qtt.mvvm.viewmodel.ApplyMeetVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.evdatix.qtt.ui.activity.home.meeting.ApplyMeetActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // Only the activity bit is set, so the next pass resets the activity listeners and
            // leaves the discipline listener alone unless 0x2 or 0x4 is also set.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that activity changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.evdatix.qtt.mvvm.viewmodel.ApplyMeetVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Only the view-model bit is set, so the next pass resets only the discipline listener
            // unless another bit is also set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags and setting them to zero under the lock means a setter that runs
            // during this pass marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the listeners use the values current for
        // this pass.
        final com.evdatix.qtt.ui.activity.home.meeting.ApplyMeetActivity activity = mActivity;
        final com.evdatix.qtt.mvvm.viewmodel.ApplyMeetVM viewModel = mViewModel;
        // 0x5 is the activity bit plus the shared bit. For example, after setViewModel alone the
        // flags are 0x2, this test fails, and the activity listeners stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            // The form's pickers and the submit button call back into the activity.
            View.OnClickListener people = activity == null ? null : v -> activity.getPeople(v);
            // When the activity is null, each listener is set to null, which removes any earlier
            // listener.
            this.tvStartTime.setOnClickListener(activity == null ? null : v -> activity.selectStartTime());
            this.tvEndTime.setOnClickListener(activity == null ? null : v -> activity.selectEndTime());
            this.tvRoom.setOnClickListener(activity == null ? null : v -> activity.selectRoom());
            // The four people pickers share one listener, which passes the clicked view on to
            // getPeople.
            this.tvMinutesPeople.setOnClickListener(people);
            this.tvHostPeople.setOnClickListener(people);
            this.tvSelectPeople.setOnClickListener(people);
            this.tvCopyPeople.setOnClickListener(people);
            this.btnApply.setOnClickListener(activity == null ? null : v -> activity.applyMeet());
        }
        // 0x6 is the view-model bit plus the shared bit.
        if ((dirtyFlags & 0x6L) != 0) {
            // The discipline list is loaded by the view model; its result opens the picker.
            this.tvDiscipline.setOnClickListener(viewModel == null ? null : v -> viewModel.meetingDiscipline());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
