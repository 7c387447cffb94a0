/*
 * Fills the home screen binding from a view tree and keeps its dirty state in step with the
 * included module binding. The public constructor maps the tree into a six-slot array through
 * mapBindings, using the static include and id tables, and then hands each slot to the parent
 * constructor in the order that constructor expects. mDirtyFlags is read and written under the
 * instance lock. invalidateAll sets bit 0x2, a whole-object change reported for the included
 * binding sets bit 0x1, and executeBindings clears both bits and then runs the included layout's
 * bindings. The layout declares no variables, so setVariable returns true for any id and stores
 * nothing.
 */
package com.mivino.tafa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivino.tafa.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the included home_module_loyout binding, and 2-5 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // mapBindings fills slot 1 inside the root (index 0) by binding home_module_loyout, so
        // that slot holds a HomeModuleLoyoutBinding and not a View.
        sIncludes.setIncludes(0, 
            new String[] {"home_module_loyout"},
            new int[] {1},
            new int[] {R.layout.home_module_loyout});
        // Each slot number here must match the bindings index cast in the private constructor; for
        // example, R.id.versiyonCode goes to slot 5, which is read back as the TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeImageIV, 2);
        sViewsWithIds.put(R.id.headerImageIV, 3);
        sViewsWithIds.put(R.id.footerImageIV, 4);
        sViewsWithIds.put(R.id.versiyonCode, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must equal the size given to IncludedLayouts above, or the slot indexes would not
        // line up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in the parent's parameter order, not in slot order: footer 4, header 3,
        // home 2, include 1, text 5.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (HomeModuleLoyoutBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the root carried from inflation; setRootTag below then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        // Links the included binding to this one, so that a rebind it requests is scheduled
        // through this binding.
        setContainedBinding(this.homeLoyout);
        setRootTag(root);
        // Marks everything dirty, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment and not an OR, so a pending 0x1 bit is replaced;
                // executeBindings clears every bit anyway.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full rebind also reaches its views.
        homeLoyout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true when this binding has flags set; otherwise it asks the included
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (homeLoyout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        homeLoyout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the included binding, is handled; any other id returns false and
        // asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeLoyout((HomeModuleLoyoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeLoyout(HomeModuleLoyoutBinding HomeLoyout, int fieldId) {
        // fieldId 0 means that the whole object changed; a change to a single property id returns
        // false.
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
            // The flags are cleared before the work, so a change that arrives during the pass sets
            // a bit that causes another pass.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings within this same pass.
        executeBindingsOn(homeLoyout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id is reported as set and nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeLoyout
        flag 1 (0x2L): null
    flag mapping end*/
}
