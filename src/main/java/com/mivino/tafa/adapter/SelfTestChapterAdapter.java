/*
 * A RecyclerView adapter that lists self-test chapters, one row per entry in the response's result
 * list, with each name shown in the Museo typeface. A tap on a row's title goes through the holder
 * to the selfTestItemClick callback. The callback gets that chapter's id and name, read from the
 * response at the holder's current adapter position.
 */
package com.mivino.tafa.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivino.tafa.R;
import com.mivino.tafa.service.response.SelfTestChapterResponse;
import com.mivino.tafa.utilities.AppFonts;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SelfTestChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private SelfTestChapterResponse         selfTestChapterResponse;
    /**
     * Overwritten on every bind with the entry being bound, so it holds only the most recently
     * bound chapter, not the tapped one.
     */
    private SelfTestChapterResponse.ResultBean result;
    private DateTimeFormatter               format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    private selfTestItemClick               itemClick;

    public SelfTestChapterAdapter(SelfTestChapterResponse selfTestChapterResponse, selfTestItemClick itemClick)
    {
        this.selfTestChapterResponse = selfTestChapterResponse;
        this.itemClick = itemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_self_test_chapter, parent, false);
        return new selfTestHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        // onCreateViewHolder always returns a selfTestHolder, so this check passes for every row.
        if (holder instanceof selfTestHolder)
        {
            result = selfTestChapterResponse.getResult().get(position);
            selfTestHolder chapterHolder = (selfTestHolder) holder;
            chapterHolder.chapterTitleTV.setText(result.getName());
            chapterHolder.chapterTitleTV.setTypeface(AppFonts.Museo);
        }
    }

    @Override
    public int getItemCount()
    {
        // A null response gives an empty list. When a response is set, its result list must be
        // non-null.
        return selfTestChapterResponse != null
                ? selfTestChapterResponse.getResult().size()
                : 0;
    }

    public class selfTestHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private TextView chapterTitleTV;

        public selfTestHolder(View view)
        {
            super(view);
            chapterTitleTV = view.findViewById(R.id.chapterTitleTV);
            // Only the title view gets the listener, so taps elsewhere in the row do nothing.
            chapterTitleTV.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            if (v.getId() == chapterTitleTV.getId())
            {
                // Reads the position at click time and looks the entry up in the response again
                // rather than using the shared result field. This keeps id and name matched to the
                // row actually tapped.
                itemClick.onClick(selfTestChapterResponse.getResult().get(getAdapterPosition()).getId(), selfTestChapterResponse.getResult().get(getAdapterPosition()).getName());
            }
        }
    }

    /**
     * Receives the tapped chapter's id and name as strings.
     */
    public interface selfTestItemClick
    {
        void onClick(String id, String name);
    }

}
