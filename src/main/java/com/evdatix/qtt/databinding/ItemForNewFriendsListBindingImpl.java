/*
 * Concrete binding for the new-friend row. It maps the inflated views into numbered slots, stores
 * them in the base fields, and writes the entry's getName and getRequestMsg values into two text
 * views. Pending work is kept as bits in a dirty-flag word guarded by the object lock: 0x1 marks a
 * newly set entry and 0x2 marks a full invalidation. setFriend and invalidateAll set these bits
 * and request a rebind. executeBindings later zeroes the word and rewrites the texts if either bit
 * was set.
 */
package com.evdatix.qtt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdatix.qtt.BR;
import com.evdatix.qtt.R;

public class ItemForNewFriendsListBindingImpl extends ItemForNewFriendsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root (found by its layout tag); the ids take slots from 1.
        sViewsWithIds = new SparseIntArray();
        // Each value is the index this view takes in the array that mapBindings fills, so it must
        // match the index cast in the private constructor.
        sViewsWithIds.put(R.id.btAgree, 1);
        sViewsWithIds.put(R.id.ivItemContactsPersonnelPhoto, 2);
        sViewsWithIds.put(R.id.tvDelete, 3);
        sViewsWithIds.put(R.id.tvItemContactsPersonnelName, 4);
        sViewsWithIds.put(R.id.tvItemContactsPersonnelSign, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemForNewFriendsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemForNewFriendsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once the views are mapped. setRootTag then links the root
        // view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit, so the first pass writes both texts even before any entry is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the word instead of ORing into it, so a pending 0x1 bit is
                // dropped. That loses nothing, because 0x2 alone already passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first binding pass, and again after each setFriend
            // or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the friend variable is known here, and any other id returns false. A value that is
        // not a ContactsModel fails the cast with ClassCastException.
        if (BR.friend == variableId) {
            setFriend((com.evdatix.qtt.mvp.model.entity.ContactsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFriend(@Nullable com.evdatix.qtt.mvp.model.entity.ContactsModel friend) {
        this.mFriend = friend;
        synchronized(this) {
            // Example: flags 0 become 0x1, and 0x1 & 0x3 is 1, so the next pass rewrites both
            // texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.friend);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock. A setFriend that arrives during this
            // pass therefore sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both texts come from the same entry.
        com.evdatix.qtt.mvp.model.entity.ContactsModel friend = mFriend;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null friend passes null to both setText calls, which empties both texts.
            this.tvItemContactsPersonnelName.setText(friend != null ? friend.getName() : null);
            this.tvItemContactsPersonnelSign.setText(friend != null ? friend.getRequestMsg() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
