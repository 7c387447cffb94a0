/*
 * Lists education entries from an EducationListResponse, one row each, showing the entry's name
 * and an icon picked by its type. onBindViewHolder fills each row from the entry at its position.
 * Each holder registers its own click handler once, in its constructor. On a tap, the handler
 * looks up the entry at the holder's current position and forwards it to educationItemClick with
 * the fields its type needs.
 */
package com.mivino.tafa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivino.tafa.R;
import com.mivino.tafa.service.response.EducationListResponse;
import com.mivino.tafa.utilities.AppFonts;

import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class EducationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    private EducationListResponse educationListResponse;
    /**
     * Holds whichever entry was bound last and is overwritten on every bind, so it does not
     * identify any particular row. The click handler reads its own local entry instead.
     */
    private EducationListResponse.ResultBean result;
    private educationItemClick itemClick;
    private Context context;

    public EducationListAdapter(EducationListResponse educationListResponse, educationItemClick itemClick, Context context) {
        this.educationListResponse = educationListResponse;
        this.itemClick = itemClick;
        this.context = context;
    }

    /**
     * link carries the web link for LINK and unknown types, and the PDF address for PDF and AUDIO.
     * audio is non-null only for AUDIO entries.
     */
    public interface educationItemClick {
        void onClick(String categoryId, String title,String type,String link, List<EducationListResponse.Audio>audio);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_education_item, parent, false);
        return new educationListHolder(view);
    }

    public class educationListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView chapterTitleTV;
        private ImageView typeIV;

        public educationListHolder(View itemView) {
            super(itemView);
            chapterTitleTV = itemView.findViewById(R.id.chapterTitleTV);
            typeIV = itemView.findViewById(R.id.typeIV);
            // The listener is set once per holder rather than on each bind, so the entry is
            // resolved when the tap happens, not when the row was bound.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the row view has this listener, so every tap that reaches here passes the
            // check.
            if (v.getId() == itemView.getId()){
                // Using the holder's current adapter position means a row that moved since it was
                // bound still reports the entry now at its place.
                EducationListResponse.ResultBean result = educationListResponse.getResult().get(getAdapterPosition());
                // Type matching is exact and case-sensitive: "link" would fall through to the
                // final branch, and a null type throws NullPointerException.
                if (result.getType().equals("LINK")){
                    itemClick.onClick(result.getId(), result.getName(),result.getType() ,result.getLink(),null);
                }else if (result.getType().equals("PDF")){
                    itemClick.onClick(result.getId(), result.getName(),result.getType() ,result.getPdf(),null);
                }else if (result.getType().equals("AUDIO")){
                    // AUDIO entries send their PDF field as the link, together with their audio
                    // list.
                    itemClick.onClick(result.getId(), result.getName(),result.getType() ,result.getPdf(),result.getAudio());
                }else{
                    // Any other type, such as CONTENT, is reported like LINK, with the link field
                    // and no audio.
                    itemClick.onClick(educationListResponse.getResult().get(getAdapterPosition()).getId(),
                            educationListResponse.getResult().get(getAdapterPosition()).getName(),
                            educationListResponse.getResult().get(getAdapterPosition()).getType(),
                            educationListResponse.getResult().get(getAdapterPosition()).getLink(),null);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof educationListHolder) {
            this.result = educationListResponse.getResult().get(position);
            educationListHolder eHolder = (educationListHolder) holder;
            eHolder.chapterTitleTV.setText(result.getName());
            eHolder.chapterTitleTV.setTypeface(AppFonts.Museo);
            // The four types map to four icons. Any other type sets no background, so a recycled
            // row keeps the icon it showed before.
            if (result.getType().equals("CONTENT")){
                eHolder.typeIV.setBackground(context.getResources().getDrawable(R.drawable.content_image));
            }else if (result.getType().equals("PDF")){
                eHolder.typeIV.setBackground(context.getResources().getDrawable(R.drawable.pdf_image));
            }else if (result.getType().equals("LINK")){
                eHolder.typeIV.setBackground(context.getResources().getDrawable(R.drawable.link_image));
            } else if (result.getType().equals("AUDIO")){
                eHolder.typeIV.setBackground(context.getResources().getDrawable(R.drawable.music_image));
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null response yields an empty list.
        return educationListResponse != null ? educationListResponse.getResult().size() : 0;
    }
}
