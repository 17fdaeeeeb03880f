/*
 * Concrete binding for fragment_main. The constructor pulls the layout's views into a ten-slot
 * array, passes the typed ones to the base class and schedules a first bind. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and, if any of them is set, writes the view model's version
 * into versionValueText.
 */
package com.brasania.discover.androidagent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasania.discover.androidagent.R;

/**
 * Only versionValueText is bound, to MainViewModel.getVersion. The other views are looked up but
 * never updated.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots of the views found by id. Slot 0 (root) and slot 1 (versionValueText) are not listed
     * here; the constructor clears the tags those two views carry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dispositive_img, 2);
        sViewsWithIds.put(R.id.experimental_btn, 3);
        sViewsWithIds.put(R.id.urlText, 4);
        sViewsWithIds.put(R.id.userIDText, 5);
        sViewsWithIds.put(R.id.lastReportText, 6);
        sViewsWithIds.put(R.id.sendInventoryBtn, 7);
        sViewsWithIds.put(R.id.rescanBtn, 8);
        sViewsWithIds.put(R.id.errorLogBtn, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must match sViewsWithIds: errorLogBtn was put at 9, so bindings[9] is cast to
        // Button. A shifted index would bind the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.versionValueText.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of the catch-all bit; executeBindings tests 0x3, so this bit
                // alone rewrites the version text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a new binding reports pending work until its
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((com.brasania.discover.androidagent.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brasania.discover.androidagent.ui.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending catch-all bit. Listeners of property 1 are told, then a
            // rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _mainVar, int _mainVarFieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under one lock, so a setViewModel arriving during this pass sets fresh
        // bits and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersion = null;
        com.brasania.discover.androidagent.ui.main.MainViewModel viewModel = mViewModel;

        // Example: after setViewModel alone the flags are 0x1, and after invalidateAll they are
        // 0x2. Both pass the 0x3 mask, while 0 skips the update.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.version
                    viewModelVersion = viewModel.getVersion();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With no view model the text is set to null, which shows as empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionValueText, viewModelVersion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
