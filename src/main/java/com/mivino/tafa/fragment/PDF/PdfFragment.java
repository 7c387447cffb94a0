/*
 * Displays a PDF from a Uri in a PDF view, with a spacing of 8 between pages and invalid pages
 * drawn in black, plus a back icon that pops the navigation stack.
 */
package com.mivino.tafa.fragment.PDF;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mivino.tafa.R;
import com.mivino.tafa.databinding.FragmentPdfBinding;
import com.mivino.tafa.fragment.Home.BaseFragment;
import com.mivino.tafa.helper.NavigationHelper;

public class PdfFragment extends BaseFragment implements View.OnClickListener
{
    private FragmentPdfBinding mBinding;
    private Uri mUri;

    /**
     * The Uri is kept in the arguments, so a fragment the system recreates gets it back.
     */
    public static PdfFragment newInstance(Uri uri)
    {
        PdfFragment fragment=new PdfFragment();
        Bundle args=new Bundle();
        args.putParcelable("uri",uri);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // getArguments returns null unless the fragment was given arguments, as newInstance does,
        // so creating it any other way fails here.
        mUri=getArguments().getParcelable("uri");
        mBinding= DataBindingUtil.inflate(inflater,R.layout.fragment_pdf,container,false);
        setData();
        return mBinding.getRoot();
    }

    private void setData()
    {
        mBinding.toolBar.backIV.setOnClickListener(this);
        // The chained calls only configure the view; load() starts rendering with those settings.
        mBinding.pdfView
                .fromUri(mUri)
                .invalidPageColor(Color.BLACK)
                .spacing(8)
                .load();
    }

    @Override
    public void onClick(View v)
    {
        if(v.getId()==mBinding.toolBar.backIV.getId())
        {
            NavigationHelper.popBackStack();
        }
    }
}
