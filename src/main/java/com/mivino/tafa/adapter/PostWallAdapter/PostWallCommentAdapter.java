/*
 * Displays the comments of a post, one row_post_comment_item row per entry of the response's
 * result list. Each row shows the commenter's name, comment, date and profile picture. A delete
 * icon appears only on the user's own comments. Tapping it sends the comment id to the
 * commentItemClick listener. setDeleteId removes that comment from the same result list and
 * redraws every row.
 */
package com.mivino.tafa.adapter.PostWallAdapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivino.tafa.R;
import com.mivino.tafa.helper.PreferencesHelper;
import com.mivino.tafa.service.response.PostWallCommentResponse;
import com.mivino.tafa.utilities.AppFonts;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostWallCommentAdapter extends RecyclerView.Adapter<PostWallCommentAdapter.postWallCommentHolder> {

    /**
     * Must be non-null once rows are counted, because getItemCount reads its result list without a
     * check; a null result list shows zero rows.
     */
    private PostWallCommentResponse response;
    private commentItemClick itemClick;

    public PostWallCommentAdapter(PostWallCommentResponse response,commentItemClick itemClick) {

        this.response = response;
        this.itemClick = itemClick;
    }

    /**
     * TextUtils.equals also matches when both ids are null; only the first match is removed.
     */
    public void setDeleteId(String delete_id) {

        if (response != null) {

            for (PostWallCommentResponse.ResultBean comment : response.getResult()) {

                if (TextUtils.equals(comment.getId(), delete_id)) {

                    response.getResult().remove(comment);
                    notifyDataSetChanged();
                    // The loop stops at once so the for-each never continues over the list it just
                    // changed.
                    break;

                }
            }
        }
    }

    @Override
    public postWallCommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_post_comment_item, parent, false);

        return new postWallCommentHolder(v);
    }

    @Override
    public void onBindViewHolder(postWallCommentHolder holder, int position) {

        if (holder instanceof postWallCommentHolder) {

            holder.txt_name.setText(response.getResult().get(position).getName());
            holder.txt_user_comment.setText(response.getResult().get(position).getComment());
            holder.txt_user_comment_date.setText(response.getResult().get(position).getCreated_at());
            // An empty profile image URL loads nothing and clears the picture the holder showed.
            Picasso.get().load(TextUtils.isEmpty(response.getResult().get(position).getLinkedin_profileimageurl()) ? null : response.getResult().get(position).getLinkedin_profileimageurl()).into(holder.img_profile_pic);
            // The delete icon is shown only for comments whose attendee id equals the id in
            // PreferencesHelper.
            holder.comment_delete.setVisibility(response.getResult().get(position).getAttendee_id().equals(PreferencesHelper.getUserId()) ? View.VISIBLE : View.GONE);

            holder.txt_name.setTypeface(AppFonts.Museo);
            holder.txt_user_comment.setTypeface(AppFonts.Oswald_Regular);
            holder.txt_user_comment_date.setTypeface(AppFonts.Oswald_Regular);

        }
    }

    @Override
    public int getItemCount() {

        return response.getResult() != null ? response.getResult().size() : 0;
    }

    public class postWallCommentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView txt_name, txt_user_comment, txt_user_comment_date;
        CircleImageView img_profile_pic;
        ImageView comment_delete;

        public postWallCommentHolder(View v){
            super(v);

            txt_name = v.findViewById(R.id.txt_name);
            txt_user_comment = v.findViewById(R.id.txt_user_comment);
            txt_user_comment_date = v.findViewById(R.id.txt_user_comment_date);
            img_profile_pic = v.findViewById(R.id.img_profile_pic);
            comment_delete = v.findViewById(R.id.comment_delete);


            // Only the delete icon takes taps in a comment row.
            comment_delete.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // itemClick has no null guard, so the constructor must receive a listener. A row left
            // without a position by a refresh ignores the tap.
            if (getAdapterPosition() != RecyclerView.NO_POSITION)
                itemClick.onDeleteComment(response.getResult().get(getAdapterPosition()).getId());
        }
    }

    /**
     * Receives the id of the comment whose delete icon was tapped.
     */
    public interface commentItemClick {
        void onDeleteComment(String comment_id);
    }
}
