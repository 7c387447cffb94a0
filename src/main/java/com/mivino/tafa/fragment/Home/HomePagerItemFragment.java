/*
 * Draws one page of the home module grid. newInstance puts the modules, copied into an ArrayList
 * so they can be stored as Serializable, into the arguments along with the column and row counts,
 * and onCreateView reads them back, so a recreated page still has them. Only the click listener
 * lives in a field. Once the table has been laid out with a height, setModules fills it with row
 * TableRows of up to column cells each, registers each cell's badge view with
 * NotificationCountHelper, and the badges are refreshed. A tap on a cell sends that cell's module
 * to the listener.
 */
package com.mivino.tafa.fragment.Home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.mivino.tafa.R;
import com.mivino.tafa.databinding.FragmentHomePagerItemBinding;
import com.mivino.tafa.helper.GlideBinding;
import com.mivino.tafa.helper.IModuleClicked;
import com.mivino.tafa.helper.NotificationCountHelper;
import com.mivino.tafa.service.response.InitResponse;

import java.util.ArrayList;
import java.util.List;

public class HomePagerItemFragment extends BaseFragment
        implements View.OnTouchListener {

    private List<InitResponse.ResultBean.ModulesBean> mModules;
    private IModuleClicked mListener;
    /**
     * Measured table height; 0 means the grid has not yet been built for the current view.
     */
    private int wiHeight = 0;
    private int row, column;
    private FragmentHomePagerItemBinding mBinding;
    private LayoutInflater mInflater;

    public HomePagerItemFragment() {
    }

    public static HomePagerItemFragment newInstance(List<InitResponse.ResultBean.ModulesBean> modules, int column, int row, IModuleClicked listener) {
        HomePagerItemFragment fragment = new HomePagerItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("modules", new ArrayList<>(modules));
        args.putInt("column", column);
        args.putInt("row", row);
        fragment.setArguments(args);
        fragment.mListener = listener;
        return fragment;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_pager_item, container, false);
        mInflater = inflater;
        // Reset for each new view, so the layout callback builds the grid into the fresh table
        // instead of skipping it.
        wiHeight = 0;
        mModules = (List<InitResponse.ResultBean.ModulesBean>) getArguments().getSerializable("modules");
        column = getArguments().getInt("column");
        row = getArguments().getInt("row");
        // A page the system recreates has no listener of its own; the activity is the one it had.
        if (mListener == null) mListener = (IModuleClicked) getActivity();
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The table height is known only after layout, so the grid is built from a layout
        // callback, once the table has a height (a page the system restores is laid out at zero
        // height until its pager places it). The listener stays registered, and once wiHeight
        // holds a non-zero height, later layouts of this view skip setModules.
        mBinding.table.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    if (wiHeight == 0 && mBinding.table.getHeight() > 0) {
                        wiHeight = mBinding.table.getHeight();
                        setModules();
                        NotificationCountHelper.upDateBadge();
                    }
                });
    }

    /**
     * Modülleri tablo yüksekliğine göre boyutlanan ikonlarla satır satır tabloya yerleştirir.
     */
    @SuppressLint("WrongConstant")
    private void setModules() {
        int index = 0;
        // Each icon is half the height of one row, in pixels with integer division: a 900 px table
        // with 3 rows gives 900 / 3 / 2 = 150.
        int itemSize = ((wiHeight / row)) / 2;
        for (int i = 0; i < row; i++) {
            TableRow tableRow = new TableRow(getContext());
            tableRow.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.MATCH_PARENT,
                    1.0f));
            for (int ii = 0; ii < column; ii++) {
                // Cells past the end of the list are skipped, but every row is still added. For
                // example, 2 modules on a 3 × 3 page fill two cells of the first row and leave the
                // other two rows empty.
                if (index >= mModules.size()) {
                    continue;
                }
                InitResponse.ResultBean.ModulesBean module = mModules.get(index);
                TableRow item = (TableRow) mInflater.inflate(R.layout.menu_item, null);
                tableRow.addView(item);

                ImageView imageView = item.findViewById(R.id.icon);
                TextView textView = item.findViewById(R.id.title);
                TextView badge = item.findViewById(R.id.badge);
                // Registers the badge view under the module type in NotificationCountHelper's
                // static list, so a later upDateBadge call can reach it. Each build of the grid
                // adds one entry per cell.
                NotificationCountHelper.list.add(new NotificationCountHelper.counterItem(module.getType(), badge));
                FrameLayout layoutParent = (FrameLayout) imageView.getParent();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                GlideBinding.setImageResource(imageView, mModules.get(index).getIcon_url());
                textView.setText(mModules.get(index).getModule_name());
                layoutParams.width = itemSize;
                layoutParams.height = itemSize;
                imageView.setLayoutParams(layoutParams);
                index++;
                // The click handler captures this cell's module rather than index, so each cell
                // reports its own module even though index keeps changing.
                layoutParent.setOnClickListener(view -> mListener.onMenuItemClick(module));
                layoutParent.setOnTouchListener(this);
            }
            mBinding.table.addView(tableRow);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            v.animate().translationY(15f).translationX(15f).setDuration(0);
        // ACTION_CANCEL is handled as well, so a press the pager takes over for a swipe still
        // springs back instead of staying offset.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
            v.animate().translationY(0).translationX(0).setDuration(50);
        return false;
    }
}
