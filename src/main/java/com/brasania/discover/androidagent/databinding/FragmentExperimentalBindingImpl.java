/*
 * Implements the fragment_experimental binding. Views are gathered into nineteen slots, then
 * either handed to the base fields or kept privately, and refreshed from ExperimentalViewModel.
 * setViewModel and invalidateAll set dirty bits under the object lock and request a rebind.
 * executeBindings later takes the bits, reads five values from the model and writes them to the
 * switch and four text views. Those values refresh only when one of those two calls runs, since no
 * observable field is watched.
 */
package com.brasania.discover.androidagent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brasania.discover.androidagent.R;

public class FragmentExperimentalBindingImpl extends FragmentExperimentalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 18 come from these ids. Slot 0 is the root, and slots 1 to 5 are the views
        // with expressions, found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.experimental_mode_swt, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
        sViewsWithIds.put(R.id.experimental_title, 9);
        sViewsWithIds.put(R.id.experimental_status_img, 10);
        sViewsWithIds.put(R.id.delete_btn, 11);
        sViewsWithIds.put(R.id.start_experimental_btn, 12);
        sViewsWithIds.put(R.id.experimentalStatus, 13);
        sViewsWithIds.put(R.id.worker_title, 14);
        sViewsWithIds.put(R.id.principal_status_img, 15);
        sViewsWithIds.put(R.id.start_btn, 16);
        sViewsWithIds.put(R.id.principal_delete_btn, 17);
        sViewsWithIds.put(R.id.principalStatus, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public FragmentExperimentalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers the root, the five bound views and the thirteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentExperimentalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slots are picked out of
        // order. For example, experimentalAble, the third argument, is slot 1, and
        // experimentalModeSwt, the fourth, is slot 7.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            );
        // Tags are cleared on every view that carries an expression before setRootTag ties the
        // root to this binding.
        this.experimentalAble.setTag(null);
        this.lastExperimentalReportText.setTag(null);
        this.lastPrincipalReportText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 4 and 5 have no base field, so they are kept here for executeBindings to write the
        // version and version code into.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the single 0x2 bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than OR-ing them, so a pending viewModel bit is
                // dropped. Both bits fall under the 0x3 mask, so executeBindings() still refreshes everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first pass, and again after each setViewModel
            // or invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted. Other ids return false, and a value that isn't an
        // ExperimentalViewModel fails the cast.
        if (1 == variableId) {
            setViewModel((com.brasania.discover.androidagent.ui.experimental.ExperimentalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.brasania.discover.androidagent.ui.experimental.ExperimentalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps any bit already pending. notifyPropertyChanged uses the same id 1 that
            // setVariable accepts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _mainVar, int _mainVarFieldId) {
        // Zero observable fields were registered in the constructor, so this returns false and no
        // rebind starts from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset in one locked step, so a setViewModel that arrives during this
        // pass sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLastExperimental = null;
        java.lang.String viewModelLastPrincipal = null;
        java.lang.String viewModelGetVersion = null;
        java.lang.String viewModelGetVersionCode = null;
        com.brasania.discover.androidagent.ui.experimental.ExperimentalViewModel viewModel = mViewModel;
        // These defaults are what a null view model binds: the switch unchecked and every text
        // null.
        boolean viewModelExperimentalWorkAble = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // All five getters are called on each pass where either bit is set, whichever one
                // changed.
                if (viewModel != null) {
                    // read viewModel.lastExperimentalReport
                    viewModelLastExperimental = viewModel.getLastExperimentalReport();
                    // read viewModel.lastReport
                    viewModelLastPrincipal = viewModel.getLastReport();
                    // read viewModel.version
                    viewModelGetVersion = viewModel.getVersion();
                    // read viewModel.versionCode
                    viewModelGetVersionCode = viewModel.getVersionCode();
                    // read viewModel.experimentalWorkAble
                    viewModelExperimentalWorkAble = viewModel.getExperimentalWorkAble();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapters receive every value. For example, a model reporting
            // experimentalWorkAble true checks the switch, and false or a null model unchecks it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.experimentalAble, viewModelExperimentalWorkAble);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastExperimentalReportText, viewModelLastExperimental);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastPrincipalReportText, viewModelLastPrincipal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGetVersion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelGetVersionCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
