/*
 * Fills FragmentSecurityFormBinding from the security form layout. A static table gives each view
 * with an id a slot, mapBindings walks the root once into a 49-slot array, and the private
 * constructor casts each slot into the base class's fields. No views are set from variables, so
 * binding work is only forwarding to the included toolbar binding. mDirtyFlags tracks pending
 * work: invalidateAll sets it and schedules a rebind, executeBindings clears it and runs the
 * toolbar, and onFieldChange sets the toolbar bit when the toolbar reports a change.
 */
package com.mivino.tafa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivino.tafa.R;

public class FragmentSecurityFormBindingImpl extends FragmentSecurityFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 49 slots: 0 is the root LinearLayout, 1 the toolbar include, and 2–48 the views with
        // ids. The count must equal the 49 passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        // The include sits in the root, slot 0, and its binding is stored in slot 1, which is why
        // bindings[1] is later cast to ViewToolBarBinding rather than to a View.
        sIncludes.setIncludes(0, 
            new String[] {"view_tool_bar"},
            new int[] {1},
            new int[] {R.layout.view_tool_bar});
        // Keys are view ids and values are slots in the bindings array; a new view with an id
        // needs its own slot here, a larger slot count, and a cast at the matching place in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainContainer, 2);
        sViewsWithIds.put(R.id.form1, 3);
        sViewsWithIds.put(R.id.mainTitle, 4);
        sViewsWithIds.put(R.id.case1, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.case2, 7);
        sViewsWithIds.put(R.id.position, 8);
        sViewsWithIds.put(R.id.case3, 9);
        sViewsWithIds.put(R.id.unit, 10);
        sViewsWithIds.put(R.id.form2, 11);
        sViewsWithIds.put(R.id.mainTitle2, 12);
        sViewsWithIds.put(R.id.case4, 13);
        sViewsWithIds.put(R.id.phoneNumber, 14);
        sViewsWithIds.put(R.id.case5, 15);
        sViewsWithIds.put(R.id.officePhone, 16);
        sViewsWithIds.put(R.id.case6, 17);
        sViewsWithIds.put(R.id.personalPhone, 18);
        sViewsWithIds.put(R.id.case7, 19);
        sViewsWithIds.put(R.id.emailText, 20);
        sViewsWithIds.put(R.id.form3, 21);
        sViewsWithIds.put(R.id.mainTitle3, 22);
        sViewsWithIds.put(R.id.case8, 23);
        sViewsWithIds.put(R.id.date, 24);
        sViewsWithIds.put(R.id.preEvent, 25);
        sViewsWithIds.put(R.id.form4, 26);
        sViewsWithIds.put(R.id.mainTitle4, 27);
        sViewsWithIds.put(R.id.check1, 28);
        sViewsWithIds.put(R.id.check2, 29);
        sViewsWithIds.put(R.id.check2Tv, 30);
        sViewsWithIds.put(R.id.check3, 31);
        sViewsWithIds.put(R.id.check3Tv, 32);
        sViewsWithIds.put(R.id.check4, 33);
        sViewsWithIds.put(R.id.form5, 34);
        sViewsWithIds.put(R.id.mainTitle5, 35);
        sViewsWithIds.put(R.id.case10, 36);
        sViewsWithIds.put(R.id.threeBoxED, 37);
        sViewsWithIds.put(R.id.form7, 38);
        sViewsWithIds.put(R.id.mainTitle7, 39);
        sViewsWithIds.put(R.id.selectPhotoBtn, 40);
        sViewsWithIds.put(R.id.selectVideoBtn, 41);
        sViewsWithIds.put(R.id.postItemPhoto, 42);
        sViewsWithIds.put(R.id.postImage, 43);
        sViewsWithIds.put(R.id.postRemove, 44);
        sViewsWithIds.put(R.id.postItemVideo, 45);
        sViewsWithIds.put(R.id.postVideo, 46);
        sViewsWithIds.put(R.id.postVideoRemove, 47);
        sViewsWithIds.put(R.id.sendBtn, 48);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Finds every mapped view in one pass over root, then hands the array to the private
     * constructor.
     */
    public FragmentSecurityFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parameter order of the base constructor, not the slot order, so
     * bindings[5] (case1) comes first; each cast must match the view's class in the layout, or a
     * ClassCastException is thrown when the binding is built.
     */
    private FragmentSecurityFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, because only the included toolbar binding is observed, as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.CheckBox) bindings[29]
            , (com.mivino.tafa.helper.customviews.TextViewWithFont) bindings[30]
            , (android.widget.CheckBox) bindings[31]
            , (com.mivino.tafa.helper.customviews.TextViewWithFont) bindings[32]
            , (android.widget.CheckBox) bindings[33]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[2]
            , (com.mivino.tafa.helper.customviews.TextViewWithFont) bindings[4]
            , (com.mivino.tafa.helper.customviews.TextViewWithFont) bindings[12]
            , (com.mivino.tafa.helper.customviews.TextViewWithFont) bindings[22]
            , (com.mivino.tafa.helper.customviews.TextViewWithFont) bindings[27]
            , (com.mivino.tafa.helper.customviews.TextViewWithFont) bindings[35]
            , (com.mivino.tafa.helper.customviews.TextViewWithFont) bindings[39]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.VideoView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.EditText) bindings[25]
            , (com.mivino.tafa.helper.customviews.TextViewWithFont) bindings[40]
            , (com.mivino.tafa.helper.customviews.TextViewWithFont) bindings[41]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.EditText) bindings[37]
            , (ViewToolBarBinding) bindings[1]
            , (android.widget.EditText) bindings[10]
            );
        // The root LinearLayout has no public field; it is kept here and its tag cleared before
        // setRootTag stores this binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the toolbar binding, so a rebind the toolbar
        // requests is routed through this one.
        setContainedBinding(this.toolBar);
        setRootTag(root);
        // Schedules the first bind; field initializers have already run, so the all-ones start
        // value of mDirtyFlags is replaced here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the whole-layout bit; the toolbar bit 0x1 is not needed because
                // the toolbar is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, means work is pending; with none, the toolbar's own state
            // decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar binding uses the same owner as this one.
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the toolbar, is handled; any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((ViewToolBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(ViewToolBarBinding ToolBar, int fieldId) {
        // Only fieldId 0 sets the toolbar bit 0x1; other field ids are ignored. Returning true
        // asks the base class to schedule a rebind.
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
            // Flags are cleared under the lock before the work, so a change that arrives while the
            // toolbar binds sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings synchronously as part of this pass.
        executeBindingsOn(toolBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored: any id is reported as set and the value is dropped.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolBar
        flag 1 (0x2L): null
    flag mapping end*/
}
