/*
 * Lists notifications from a NotificationsResponse. Each row shows the notification's name, its
 * broadcast date reformatted for display and a Picasso-loaded image. All of this is set up in
 * onBindViewHolder, which also attaches a click listener that reports the notification's id to
 * notificationsItemClick.
 */
package com.mivino.tafa.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivino.tafa.R;
import com.mivino.tafa.service.response.NotificationsResponse;
import com.mivino.tafa.utilities.AppFonts;
import com.squareup.picasso.Picasso;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class NotificationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The format in which broadcast dates arrive, used here only for parsing.
     */
    private DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    private NotificationsResponse notificationList;
    private notificationsItemClick itemClick;

    public NotificationsAdapter(NotificationsResponse notificationList, notificationsItemClick itemClick) {
        this.notificationList = notificationList;
        this.itemClick = itemClick;
    }

    public interface notificationsItemClick {
        /**
         * Callers receive only the tapped notification's id.
         */
        void onClick(String notificationId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification_item, parent, false);
        return new notificationHolder(view);
    }

    public class notificationHolder extends RecyclerView.ViewHolder  {

        private TextView name, date;
        private ImageView image;

        public notificationHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            date = itemView.findViewById(R.id.date);
            image = itemView.findViewById(R.id.image);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof notificationHolder) {
            final notificationHolder nhHolder = (notificationHolder) holder;
            nhHolder.name.setText(this.notificationList.getResult().get(position).getName());
            nhHolder.name.setTypeface(AppFonts.Museo);
            nhHolder.date.setTypeface(AppFonts.Oswald_Regular);
            // The output shows day, full month name, hour and minute, with the month name in the
            // default locale. A broadcast date that does not match the input pattern makes
            // parseDateTime throw IllegalArgumentException.
            DateTimeFormatter formatter = DateTimeFormat.forPattern("dd MMMM, HH:mm");
            nhHolder.date.setText(formatter.print(format.parseDateTime(this.notificationList.getResult().get(position).getBroadcast_date())));
            Picasso.get().load(this.notificationList.getResult().get(position).getImageurl()).into(nhHolder.image);
            // A new listener is attached on every bind and captures the bind-time position. The id
            // is fetched from the list at tap time using that position.
            nhHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClick.onClick(notificationList.getResult().get(position).getId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null response gives an empty list.
        return notificationList != null ? notificationList.getResult().size() : 0;
    }
}
