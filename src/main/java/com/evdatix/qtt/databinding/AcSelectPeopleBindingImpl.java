/*
 * Concrete binding for ac_select_people. It maps the root and ten id'd views into eleven slots,
 * hands them to AcSelectPeopleBinding and keeps one word of dirty bits for its two variables.
 * setActivity and setViewModel store the value, set their bit, announce the change and request a
 * rebind, and setVariable dispatches to them by BR id. executeBindings takes and clears the bits
 * under the lock. When the activity bit or the full-rebind bit is set, it sets the confirm
 * button's click listener from the current activity.
 */
package com.evdatix.qtt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdatix.qtt.BR;
import com.evdatix.qtt.R;

public class AcSelectPeopleBindingImpl extends AcSelectPeopleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each id below gets the next slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title_bar, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.tv_name_search_box, 6);
        sViewsWithIds.put(R.id.tb, 7);
        sViewsWithIds.put(R.id.vp, 8);
        sViewsWithIds.put(R.id.tv_people, 9);
        sViewsWithIds.put(R.id.btn_confirm, 10);
    }

    public AcSelectPeopleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root in slot 0 plus the ten ids in sViewsWithIds. Slot numbers follow that
        // table, not the constructor's parameter order, so the arguments below read slots out of
        // sequence.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AcSelectPeopleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is wrapped as a title-bar binding only if it was filled; otherwise null is passed
        // for llTitleBar.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (bindings[1] != null) ? LCommonTitleBarBinding.bind((View) bindings[1]) : null
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is activity, 0x2 is viewModel and 0x4 is a full rebind. 0x7 sets all three,
                // so the next executeBindings treats every variable as changed.
                mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for BR.activity or BR.viewModel and false for any other id. The cast throws
        // ClassCastException when the value has the wrong type for its id.
        boolean variableSet = true;
        if (BR.activity == variableId) {
            setActivity((com.evdatix.qtt.ui.activity.home.meeting.SelectPeopleActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.evdatix.qtt.mvvm.viewmodel.SelectPeopleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.evdatix.qtt.ui.activity.home.meeting.SelectPeopleActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for BR.activity, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.evdatix.qtt.mvvm.viewmodel.SelectPeopleVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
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
            // Reading and zeroing the flags together under the lock means a setter running during
            // the bind sets a fresh bit and gets its own later rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the listener captures the activity seen at bind time; a later
        // setActivity replaces it on its own rebind.
        final com.evdatix.qtt.ui.activity.home.meeting.SelectPeopleActivity activity = mActivity;
        // 0x5 is the activity bit plus the full-rebind bit. After only setActivity the flags are
        // 0x1, 0x1 & 0x5 is nonzero, and the listener is reset. After only setViewModel they are
        // 0x2, 0x2 & 0x5 is 0, and the listener is left alone. A null activity clears the
        // listener.
        if ((dirtyFlags & 0x5L) != 0) {
            // Confirm returns the checked people to the caller.
            this.btnConfirm.setOnClickListener(activity == null ? null : v -> activity.clickShow());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
