/*
 * Lists second-hand items from a SecondHandResponse. Each row shows the item's name, the date part
 * of created_at, its description, its price grouped with dots plus " TL", and either a thumbnail
 * or a placeholder border. A delete button appears only on items whose attendee id equals the
 * stored user id. Taps on a row report the item's id and name, and taps on the delete button
 * report its id. setDelete removes an item by id from the same shared list that binding and click
 * handling read from.
 */
package com.mivino.tafa.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivino.tafa.R;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.service.response.SecondHandResponse;
import com.mivino.tafa.utilities.AppFonts;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class SecondHandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The item bound most recently, overwritten on every bind, so it does not belong to any one
     * row.
     */
    private SecondHandResponse.ResultBean response;
    private DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    private SecondHandResponse secondHandResponse;
    private seconHandItemClick itemClick;

    public SecondHandAdapter(SecondHandResponse secondHandResponse, seconHandItemClick itemClick) {
        this.secondHandResponse = secondHandResponse;
        this.itemClick = itemClick;
    }

    /**
     * Removes the first item whose id equals delete_id and redraws the list. If nothing matches,
     * or the response is null, nothing happens. The break is required: continuing a for-each loop
     * after removing from its list would throw ConcurrentModificationException.
     */
    public void setDelete(String delete_id){
        if (secondHandResponse != null){
            for (SecondHandResponse.ResultBean item : secondHandResponse.getResult()){
                if (item.getId().equals(delete_id)){
                    secondHandResponse.getResult().remove(item);
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    public interface seconHandItemClick {
        /**
         * onClick receives the item's id and name; onDeleteClick receives only the id.
         */
        void onClick(String notificationId,String title);
        void onDeleteClick(String id);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_secon_hand_item, parent, false);
        return new secondHandHolder(view);
    }

    public class secondHandHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView name, date, description, price;
        private CircleImageView image;
        private ImageView delete,image_border;

        public secondHandHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            date = itemView.findViewById(R.id.date);
            image = itemView.findViewById(R.id.image);
            delete = itemView.findViewById(R.id.delete);
            description = itemView.findViewById(R.id.description);
            price = itemView.findViewById(R.id.price);
            image_border = itemView.findViewById(R.id.image_border);
            // Fonts are the same for every item, so they are set once per holder instead of on
            // each bind.
            name.setTypeface(AppFonts.Museo);
            date.setTypeface(AppFonts.Oswald_Regular);
            description.setTypeface(AppFonts.Oswald_Regular);
            price.setTypeface(AppFonts.Oswald_Regular);
            // The row and the delete button share this handler, which tells them apart by view id.
            itemView.setOnClickListener(this);
            delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A row left without a position by a refresh ignores the tap.
            if (getAdapterPosition() == RecyclerView.NO_POSITION){
                return;
            }
            // The delete button is checked first, so a tap on it is never also reported as a row
            // tap.
            if (v.getId() == delete.getId()){
                itemClick.onDeleteClick(secondHandResponse.getResult().get(getAdapterPosition()).getId());
            }else if (v.getId() == itemView.getId()){
                itemClick.onClick(secondHandResponse.getResult().get(getAdapterPosition()).getId(),secondHandResponse.getResult().get(getAdapterPosition()).getName());
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof secondHandHolder) {
            secondHandHolder nhHolder = (secondHandHolder) holder;
            this.response = secondHandResponse.getResult().get(position);
            // Only the text before the first space is shown, so a value "A B" displays as "A", and
            // a value without a space is shown whole.
            nhHolder.date.setText(response.getCreated_at().split(" ")[0]);
            nhHolder.description.setText(response.getDescription());
            nhHolder.name.setText(response.getName());
            // The price must be non-null, since formatMoney reads its length.
            nhHolder.price.setText(formatMoney(response.getPrice()) + " TL");
            // A null or empty thumbnail takes the else branch.
            if (response.getThumb() != null && response.getThumb().length() > 0) {
                nhHolder.image_border.setVisibility(View.GONE);
                // Relative upload paths are served from the backend host
                if (response.getThumb().startsWith("/upload")){
                    Picasso.get().load("http://app-host.example"+response.getThumb()).into(nhHolder.image);
                }else{
                    Picasso.get().load(response.getThumb()).into(nhHolder.image);
                }
            }else{
                // Items with no thumbnail show the border view instead of an image; the picture of
                // the item the holder showed before is cleared.
                Picasso.get().load((String) null).into(nhHolder.image);
                nhHolder.image_border.setVisibility(View.VISIBLE);
            }
            // Visibility is set in both directions because holders are recycled, so a row that
            // once showed the delete button must hide it again for an item that isn't the user's.
            nhHolder.delete.setVisibility(response.getAttendee_id().equals(PreferencesHelper.getUserId()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null result list gives zero rows, but secondHandResponse itself must be non-null here,
        // unlike in setDelete.
        return secondHandResponse.getResult() != null ? secondHandResponse.getResult().size() : 0;
    }

    // Groups the digits in threes separated by dots, e.g. "1234567" -> "1.234.567"
    private String formatMoney(String text) {
        String returnText;
        // Values of three characters or fewer need no separator and are returned unchanged.
        if (text.length() <= 3) {
            returnText = text;
        } else {
            // l is the size of the leading group. For "1234567", l is 1, so the prefix is "1" and
            // two three-digit groups follow. For "123456", l is 0 and the prefix is empty.
            int l = text.length() % 3;
            returnText = "" + text.substring(0, l);
            while (l + 3 <= text.length()) {
                returnText += ("." + text.substring(l, l + 3));
                l += 3;
            }
            // When the length is a multiple of three, the loop starts with a dot, as in
            // ".123.456", and stripping it gives "123.456".
            if (returnText.startsWith(".")) {
                returnText = returnText.substring(1, returnText.length());
            }
        }
        return returnText;
    }
}
