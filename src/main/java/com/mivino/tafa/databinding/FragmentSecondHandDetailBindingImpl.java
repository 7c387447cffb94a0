/*
 * Fills the detail-screen binding from a view tree rooted in a RelativeLayout, whose inner
 * LinearLayout at slot 1 holds the included toolbar. mapBindings resolves the root into a
 * fourteen-slot array, and the private constructor casts slots 2 to 13 into the superclass fields
 * in its parameter order, so the slot table and the cast list must change together. The toolbar
 * binding is its only observed field, and invalidation, pending checks, the lifecycle owner and
 * execution all reach that nested binding. With no variables, executeBindings just clears
 * mDirtyFlags and rebinds the toolbar.
 */
package com.mivino.tafa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivino.tafa.R;

public class FragmentSecondHandDetailBindingImpl extends FragmentSecondHandDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 14 covers the root at 0, the LinearLayout at 1, the toolbar at 2 and the eleven id
        // views at 3 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include sits under slot 1, the inner LinearLayout rather than the root, and its
        // binding lands in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"view_tool_bar"},
            new int[] {2},
            new int[] {R.layout.view_tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerLL, 3);
        sViewsWithIds.put(R.id.seconHandPager, 4);
        sViewsWithIds.put(R.id.pageIndicator, 5);
        sViewsWithIds.put(R.id.nameTV, 6);
        sViewsWithIds.put(R.id.descriptionTV, 7);
        sViewsWithIds.put(R.id.priceTV, 8);
        sViewsWithIds.put(R.id.dateTV, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.call_barRL, 11);
        sViewsWithIds.put(R.id.second_hand_usernameTV, 12);
        sViewsWithIds.put(R.id.call, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentSecondHandDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSecondHandDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (com.rd.PageIndicatorView) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (ViewToolBarBinding) bindings[2]
            );
        // Slots 0 and 1 are not in sViewsWithIds, so they are held privately and their mapping
        // tags are cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the toolbar so that its changes arrive at onFieldChange as local field 0.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 bit rather than adding to it, since both bits lead to
                // the toolbar being rebound.
                mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the nested toolbar also counts, even when this binding's own flags
        // are zero.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((ViewToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(ViewToolBarBinding ToolBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1, and other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, as there are no variable fields to set.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
