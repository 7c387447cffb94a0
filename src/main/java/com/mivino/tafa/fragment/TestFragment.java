/*
 * Shows the fragment_test layout, with no data or listeners.
 */
package com.mivino.tafa.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivino.tafa.R;
import com.mivino.tafa.fragment.Home.BaseFragment;

public class TestFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment host.
        return inflater.inflate(R.layout.fragment_test, container, false);
    }


}
